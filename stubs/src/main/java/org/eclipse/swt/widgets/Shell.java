package org.eclipse.swt.widgets;

/** Stand-in for the SWT shell: the parent of a dialog, no window here. */
public class Shell {
}
