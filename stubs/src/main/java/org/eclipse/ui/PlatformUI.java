package org.eclipse.ui;

import org.eclipse.ui.internal.Workbench;

/** Stand-in for the Eclipse UI entry point: hands out the one workbench. */
public final class PlatformUI {

    private PlatformUI() {
    }

    public static IWorkbench getWorkbench() {
        return Workbench.getInstance();
    }
}
