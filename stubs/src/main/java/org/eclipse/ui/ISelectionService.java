package org.eclipse.ui;

import org.eclipse.jface.viewers.ISelection;

/** Stand-in for the Eclipse selection service interface. */
public interface ISelectionService {
    ISelection getSelection();
}
