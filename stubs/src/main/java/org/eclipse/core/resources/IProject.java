package org.eclipse.core.resources;

/** Stand-in for the Eclipse workspace project interface. */
public interface IProject extends IResource {
    /** The file at this project-relative path. */
    IFile getFile(String path);
}
