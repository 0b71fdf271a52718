package com.brarario.lomboz.xml.lomboz.impl;

import com.brarario.lomboz.xml.lomboz.Attribute;
import com.brarario.lomboz.xml.lomboz.LombozPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>Attribute</b> (features delegated reflectively).
 */
public class AttributeImpl extends EObjectImpl implements Attribute {
	protected AttributeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LombozPackage.eINSTANCE.getAttribute();
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

} //AttributeImpl
