package org.eclipse.ui;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/** Stand-in for the Eclipse action delegate interface. */
public interface IActionDelegate {
    void run(IAction action);

    void selectionChanged(IAction action, ISelection selection);
}
