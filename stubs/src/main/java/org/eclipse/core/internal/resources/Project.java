/*
 * Imitates an Eclipse project backed by a folder, whose name serves as the project name.
 */
package org.eclipse.core.internal.resources;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/** Stand-in for the Eclipse workspace's project: a project folder on disk, named after it. */
public class Project implements IProject {

    private final java.io.File folder;

    public Project(java.io.File folder) {
        this.folder = folder.getAbsoluteFile();
    }

    public IProject getProject() {
        return this;
    }

    public IPath getLocation() {
        return new Path(folder.getPath());
    }

    public IPath getFullPath() {
        return new Path("/" + folder.getName());
    }

    public IFile getFile(String path) {
        return new File(this, path);
    }

    public String toString() {
        return "P" + getFullPath();
    }
}
