/*
 * Imitates an Eclipse workspace file as a slash-separated path under its project.
 */
package org.eclipse.core.internal.resources;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/** Stand-in for the Eclipse workspace's file: a path inside a project folder. */
public class File implements IFile {

    private final Project project;
    private final String path;

    public File(Project project, String path) {
        this.project = project;
        this.path = path.replace('\\', '/');
    }

    public IProject getProject() {
        return project;
    }

    public IPath getLocation() {
        return new Path(project.getLocation() + "/" + path);
    }

    public IPath getFullPath() {
        return new Path(project.getFullPath() + "/" + path);
    }

    public String toString() {
        return "L" + getFullPath();
    }
}
