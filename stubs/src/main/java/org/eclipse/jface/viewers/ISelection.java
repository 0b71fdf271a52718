package org.eclipse.jface.viewers;

/** Stand-in for the JFace selection interface. */
public interface ISelection {
}
