package org.eclipse.core.runtime;

/** Stand-in for the Eclipse status: a severity, the plug-in id, a code, a message, a cause. */
public class Status implements IStatus {

    private final int severity;
    private final String message;

    public Status(int severity, String pluginId, int code, String message, Throwable exception) {
        this.severity = severity;
        this.message = message;
    }

    public int getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }
}
