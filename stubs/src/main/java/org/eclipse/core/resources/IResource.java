package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

/** Stand-in for the Eclipse workspace resource interface (members the action calls). */
public interface IResource {
    IProject getProject();

    /** Absolute file system path. */
    IPath getLocation();

    /** Workspace path: /project/... */
    IPath getFullPath();
}
