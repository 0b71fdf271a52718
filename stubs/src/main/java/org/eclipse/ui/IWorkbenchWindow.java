package org.eclipse.ui;

/** Stand-in for the Eclipse workbench window interface. */
public interface IWorkbenchWindow {
    ISelectionService getSelectionService();
}
