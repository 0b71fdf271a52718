package org.eclipse.jface.dialogs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.swt.widgets.Shell;

/** Stand-in for the JFace message dialog: an error dialog is printed and recorded, not shown. */
public class MessageDialog {

    private static final List<String> openedErrors = new CopyOnWriteArrayList<String>();

    public static void openError(Shell parent, String title, String message) {
        System.err.println("[error dialog] " + title + ": " + message);
        openedErrors.add(title + ": " + message);
    }

    /** The error dialogs opened so far, "title: message" each (stand-in only). */
    public static List<String> getOpenedErrors() {
        return openedErrors;
    }
}
