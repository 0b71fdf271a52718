package com.brarario.lomboz.xml.lomboz;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object <b>Message Driven Bean</b>.
 */
public interface MessageDrivenBean extends EObject {
} // MessageDrivenBean
