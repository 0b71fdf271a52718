package org.eclipse.ui.plugin;

import org.eclipse.core.runtime.Plugin;

/** Stand-in for the Eclipse UI plug-in base class. */
public abstract class AbstractUIPlugin extends Plugin {
}
