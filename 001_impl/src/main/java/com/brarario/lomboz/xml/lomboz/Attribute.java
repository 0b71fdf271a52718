package com.brarario.lomboz.xml.lomboz;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object <b>Attribute</b>: a bean's Java attribute.
 */
public interface Attribute extends EObject {
} // Attribute
