package com.brarario.lomboz.xml.lomboz;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object <b>Document Root</b>: holds the document's
 * <code>&lt;lomboz:EJB&gt;</code> element.
 */
public interface DocumentRoot extends EObject {
	EjbDefinition getEjb();

	void setEjb(EjbDefinition value);

} // DocumentRoot
