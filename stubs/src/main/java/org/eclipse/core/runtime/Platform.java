package org.eclipse.core.runtime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Stand-in for the Eclipse platform's bundle activation, the host side that a workbench plays:
 * {@link #startBundle} reads a bundle folder's META-INF/MANIFEST.MF and creates its
 * Bundle-Activator, which learns its folder and state location from here.
 */
public final class Platform {

    static File startingFolder;
    static File startingState;

    private Platform() {
    }

    /**
     * Activates the plug-in installed in bundleFolder for the workspace folder.
     *
     * @return the activator instance
     */
    public static synchronized Plugin startBundle(File bundleFolder, File workspace) throws Exception {
        Manifest manifest;
        try (InputStream in = new FileInputStream(new File(bundleFolder, "META-INF/MANIFEST.MF"))) {
            manifest = new Manifest(in);
        }
        Attributes main = manifest.getMainAttributes();
        String id = main.getValue("Bundle-SymbolicName").split(";")[0].trim();
        startingFolder = bundleFolder.getAbsoluteFile();
        startingState = new File(workspace.getAbsoluteFile(), ".metadata/.plugins/" + id);
        try {
            Class<?> activator = Class.forName(main.getValue("Bundle-Activator").trim());
            return (Plugin) activator.getDeclaredConstructor().newInstance();
        } finally {
            startingFolder = null;
            startingState = null;
        }
    }
}
