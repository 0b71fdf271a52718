package org.objectweb.jonas.wtp.adapter.ui;

import org.eclipse.core.runtime.Path;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in: the bundle activator that the platform creates, known to the plug-in's classes
 * through {@link #getInstance()}.
 */
public class JonasWtpAdapterUiPlugin extends AbstractUIPlugin {

    /** The plug-in id, as in META-INF/MANIFEST.MF. */
    public static final String PLUGIN_ID = "org.objectweb.jonas.wtp.adapter.ui";

    /** the shared instance */
    private static JonasWtpAdapterUiPlugin plugin;

    /**
     * The constructor, called by the platform when it activates the bundle.
     */
    public JonasWtpAdapterUiPlugin() {
        plugin = this;
    }

    /**
     * @return the shared instance
     */
    public static JonasWtpAdapterUiPlugin getInstance() {
        return plugin;
    }

    /**
     * @return the folder where the plug-in is installed, the one that holds buildfiles/
     */
    public static String getInstallPath() {
        String path = getInstance().find(new Path("/")).getPath();
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
