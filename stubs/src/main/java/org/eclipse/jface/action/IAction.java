package org.eclipse.jface.action;

/** Stand-in for the JFace action interface (only passed to the delegate). */
public interface IAction {
}
