package com.brarario.lomboz.xml.lomboz;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object <b>Session Bean</b>.
 */
public interface SessionBean extends EObject {
	/**
	 * An object of the j2ee package's <code>SessionBeanType</code>.
	 */
	EObject getSessionEjb();

	void setSessionEjb(EObject value);

} // SessionBean
