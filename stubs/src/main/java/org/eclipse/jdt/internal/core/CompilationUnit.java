package org.eclipse.jdt.internal.core;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;

/** Stand-in for the Java model's compilation unit, as the package explorer selects it: a .java file. */
public class CompilationUnit {

    private final IFile file;

    public CompilationUnit(IFile file) {
        this.file = file;
    }

    public IResource getResource() {
        return file;
    }
}
