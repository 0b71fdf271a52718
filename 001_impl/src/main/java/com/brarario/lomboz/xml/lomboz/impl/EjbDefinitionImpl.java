/*
 * Implements the EJB definition as a reflective object. Each accessor looks up its feature in
 * LombozPackage.eINSTANCE and hands it to eGet or eSet, so the session, entity and message-driven
 * beans live in the object's settings rather than in Java fields. The three slots are independent;
 * in the test, a slot that was never set reads back as null after a save and load.
 */
package com.brarario.lomboz.xml.lomboz.impl;

import com.brarario.lomboz.xml.lomboz.EjbDefinition;
import com.brarario.lomboz.xml.lomboz.EntityBean;
import com.brarario.lomboz.xml.lomboz.LombozPackage;
import com.brarario.lomboz.xml.lomboz.MessageDrivenBean;
import com.brarario.lomboz.xml.lomboz.SessionBean;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>Ejb Definition</b> (features delegated reflectively).
 */
public class EjbDefinitionImpl extends EObjectImpl implements EjbDefinition {
	protected EjbDefinitionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LombozPackage.eINSTANCE.getEjbDefinition();
	}

	/**
	 * Zero places every feature outside the static range, so EObjectImpl serves all of them from
	 * its dynamic settings.
	 */
	protected int eStaticFeatureCount() {
		return 0;
	}

	public SessionBean getSession() {
		// The true argument asks eGet to resolve a proxy before returning the value.
		return (SessionBean) eGet(LombozPackage.eINSTANCE.getEjbDefinition_Session(), true);
	}

	public void setSession(SessionBean newSession) {
		eSet(LombozPackage.eINSTANCE.getEjbDefinition_Session(), newSession);
	}

	public EntityBean getEntity() {
		return (EntityBean) eGet(LombozPackage.eINSTANCE.getEjbDefinition_Entity(), true);
	}

	public void setEntity(EntityBean newEntity) {
		eSet(LombozPackage.eINSTANCE.getEjbDefinition_Entity(), newEntity);
	}

	public MessageDrivenBean getMessageDriven() {
		return (MessageDrivenBean) eGet(LombozPackage.eINSTANCE.getEjbDefinition_MessageDriven(), true);
	}

	public void setMessageDriven(MessageDrivenBean newMessageDriven) {
		eSet(LombozPackage.eINSTANCE.getEjbDefinition_MessageDriven(), newMessageDriven);
	}

} //EjbDefinitionImpl
