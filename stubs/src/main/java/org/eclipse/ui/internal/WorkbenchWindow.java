package org.eclipse.ui.internal;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchWindow;

/** Stand-in for the Eclipse workbench window: its selection service keeps what was last selected. */
public class WorkbenchWindow implements IWorkbenchWindow, ISelectionService {

    private ISelection selection;

    public ISelectionService getSelectionService() {
        return this;
    }

    public ISelection getSelection() {
        return selection;
    }

    /** What a view selected (stand-in only). */
    public void setSelection(ISelection selection) {
        this.selection = selection;
    }
}
