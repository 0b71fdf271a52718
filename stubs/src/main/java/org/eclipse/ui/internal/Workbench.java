package org.eclipse.ui.internal;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;

/** Stand-in for the Eclipse workbench: one window, no display. */
public final class Workbench implements IWorkbench {

    private static final Workbench instance = new Workbench();

    private final WorkbenchWindow window = new WorkbenchWindow();

    public static Workbench getInstance() {
        return instance;
    }

    /**
     * Returns the same window on any thread, unlike Eclipse, which returns null off the UI thread.
     */
    public IWorkbenchWindow getActiveWorkbenchWindow() {
        return window;
    }
}
