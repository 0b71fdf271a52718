package org.eclipse.swt.widgets;

/** Stand-in for the SWT shell: the parent of a dialog, no window here. */
public class Shell {

    /** Releases the shell; with no window there is nothing to release. */
    public void dispose() {
    }
}
