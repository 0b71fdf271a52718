package com.brarario.lomboz.xml.lomboz.impl;

import com.brarario.lomboz.xml.lomboz.LombozPackage;
import com.brarario.lomboz.xml.lomboz.MessageDrivenBean;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>Message Driven Bean</b> (features delegated
 * reflectively).
 */
public class MessageDrivenBeanImpl extends EObjectImpl implements MessageDrivenBean {
	protected MessageDrivenBeanImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LombozPackage.eINSTANCE.getMessageDrivenBean();
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

} //MessageDrivenBeanImpl
