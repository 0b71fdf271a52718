package org.eclipse.core.runtime;

/** Stand-in for the Eclipse path interface (members the action and the plug-in call). */
public interface IPath {
    String lastSegment();

    IPath removeFirstSegments(int count);

    java.io.File toFile();

    /** The path with '/' separators. */
    String toString();
}
