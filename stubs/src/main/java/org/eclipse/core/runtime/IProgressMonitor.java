package org.eclipse.core.runtime;

/** Stand-in for the Eclipse progress monitor (only passed along). */
public interface IProgressMonitor {
}
