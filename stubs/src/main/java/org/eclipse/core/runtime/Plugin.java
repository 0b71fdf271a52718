package org.eclipse.core.runtime;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Stand-in for the Eclipse plug-in base class. The bundle is a folder on disk that
 * {@link Platform#startBundle} activates: the instance keeps that folder and its state
 * location, &lt;workspace&gt;/.metadata/.plugins/&lt;bundle id&gt;.
 */
public abstract class Plugin {

    private final File bundleFolder;
    private final File stateFolder;

    protected Plugin() {
        bundleFolder = Platform.startingFolder;
        stateFolder = Platform.startingState;
    }

    /** The plug-in's own folder in the workspace metadata, created on demand. */
    public final IPath getStateLocation() {
        stateFolder.mkdirs();
        return new Path(stateFolder.getPath());
    }

    /** The file URL of an entry of the bundle, null when there is none. */
    public final URL find(IPath path) {
        File entry = new File(bundleFolder, path.toString());
        if (!entry.exists()) {
            return null;
        }
        try {
            return new URL("file", null, entry.getPath());
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
