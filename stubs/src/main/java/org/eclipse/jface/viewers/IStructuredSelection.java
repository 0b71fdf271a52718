package org.eclipse.jface.viewers;

/** Stand-in for the JFace structured selection interface. */
public interface IStructuredSelection extends ISelection {
    Object getFirstElement();
}
