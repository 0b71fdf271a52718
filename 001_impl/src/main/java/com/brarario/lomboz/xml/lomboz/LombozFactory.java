package com.brarario.lomboz.xml.lomboz;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model: creates the model objects of the Lomboz package.
 */
public interface LombozFactory extends EFactory {
	LombozFactory eINSTANCE = new com.brarario.lomboz.xml.lomboz.impl.LombozFactoryImpl();

	DocumentRoot createDocumentRoot();

	EjbDefinition createEjbDefinition();

	EntityBean createEntityBean();

	FieldMapping createFieldMapping();

	SessionBean createSessionBean();

	MessageDrivenBean createMessageDrivenBean();

	LombozPackage getLombozPackage();

} //LombozFactory
