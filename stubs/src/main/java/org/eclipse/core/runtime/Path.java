package org.eclipse.core.runtime;

/** Stand-in for the Eclipse path: '/'-separated segments, absolute when it starts with '/'. */
public class Path implements IPath {

    private final String path;

    public Path(String path) {
        String p = path.replace('\\', '/');
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        this.path = p;
    }

    /**
     * For an empty or root path this stub returns "", unlike Eclipse, which returns null.
     */
    public String lastSegment() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public IPath removeFirstSegments(int count) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        for (int i = 0; i < count && p.length() > 0; i++) {
            int slash = p.indexOf('/');
            p = slash < 0 ? "" : p.substring(slash + 1);
        }
        return new Path(p);
    }

    public java.io.File toFile() {
        return new java.io.File(path);
    }

    public String toString() {
        return path;
    }
}
