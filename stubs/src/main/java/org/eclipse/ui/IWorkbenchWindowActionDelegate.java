package org.eclipse.ui;

/** Stand-in for the Eclipse action delegate of a workbench window action set. */
public interface IWorkbenchWindowActionDelegate extends IActionDelegate {
    void init(IWorkbenchWindow window);

    void dispose();
}
