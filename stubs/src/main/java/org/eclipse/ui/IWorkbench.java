package org.eclipse.ui;

/** Stand-in for the Eclipse workbench interface. */
public interface IWorkbench {
    IWorkbenchWindow getActiveWorkbenchWindow();
}
