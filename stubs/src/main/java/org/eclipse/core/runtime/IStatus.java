package org.eclipse.core.runtime;

/** Stand-in for the Eclipse status interface. */
public interface IStatus {
    int ERROR = 0x04;

    int getSeverity();

    String getMessage();
}
