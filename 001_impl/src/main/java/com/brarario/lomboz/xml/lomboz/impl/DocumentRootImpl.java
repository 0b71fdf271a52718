package com.brarario.lomboz.xml.lomboz.impl;

import com.brarario.lomboz.xml.lomboz.DocumentRoot;
import com.brarario.lomboz.xml.lomboz.EjbDefinition;
import com.brarario.lomboz.xml.lomboz.LombozPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>Document Root</b>. Features are delegated
 * reflectively: no feature is static, so every value is kept in the object's settings, and the
 * derived ejb feature is read from and written to the mixed feature map.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	protected DocumentRootImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LombozPackage.eINSTANCE.getDocumentRoot();
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

	public EjbDefinition getEjb() {
		return (EjbDefinition) eGet(LombozPackage.eINSTANCE.getDocumentRoot_Ejb(), true);
	}

	public void setEjb(EjbDefinition newEjb) {
		eSet(LombozPackage.eINSTANCE.getDocumentRoot_Ejb(), newEjb);
	}

} //DocumentRootImpl
