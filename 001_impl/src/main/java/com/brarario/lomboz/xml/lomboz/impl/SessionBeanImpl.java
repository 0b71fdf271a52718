/*
 * Implements the session bean reflectively. Its only typed accessor stores the j2ee session
 * descriptor, a dynamic object typed as EObject, through eGet and eSet. Its methods and Java
 * attributes can be reached only through the package's features.
 */
package com.brarario.lomboz.xml.lomboz.impl;

import com.brarario.lomboz.xml.lomboz.LombozPackage;
import com.brarario.lomboz.xml.lomboz.SessionBean;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>Session Bean</b> (features delegated reflectively).
 */
public class SessionBeanImpl extends EObjectImpl implements SessionBean {
	protected SessionBeanImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LombozPackage.eINSTANCE.getSessionBean();
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

	public EObject getSessionEjb() {
		return (EObject) eGet(LombozPackage.eINSTANCE.getSessionBean_SessionEjb(), true);
	}

	public void setSessionEjb(EObject newSessionEjb) {
		eSet(LombozPackage.eINSTANCE.getSessionBean_SessionEjb(), newSessionEjb);
	}

} //SessionBeanImpl
