package org.eclipse.jface.viewers;

/** Stand-in for the JFace structured selection, as a viewer hands it to the workbench. */
public class StructuredSelection implements IStructuredSelection {

    private final Object[] elements;

    public StructuredSelection(Object... elements) {
        this.elements = elements;
    }

    public Object getFirstElement() {
        return elements.length == 0 ? null : elements[0];
    }
}
