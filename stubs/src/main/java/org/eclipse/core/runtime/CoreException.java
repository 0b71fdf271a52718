package org.eclipse.core.runtime;

/** Stand-in for the Eclipse checked exception (only named in throws clauses). */
public class CoreException extends Exception {
}
