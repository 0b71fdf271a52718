package org.eclipse.core.resources;

/** Stand-in for the Eclipse workspace file interface. */
public interface IFile extends IResource {
}
