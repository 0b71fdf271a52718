package com.brarario.lomboz.xml.lomboz;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object <b>Ejb Definition</b>: an optional session, entity and
 * message-driven bean.
 */
public interface EjbDefinition extends EObject {
	SessionBean getSession();

	void setSession(SessionBean value);

	EntityBean getEntity();

	void setEntity(EntityBean value);

	MessageDrivenBean getMessageDriven();

	void setMessageDriven(MessageDrivenBean value);

} // EjbDefinition
