/*
 * Creates the Lomboz model objects, either through a typed create method or through
 * create(EClass), which picks the constructor from the class's classifier ID. The Impl
 * constructors are protected, so code outside the impl package (other than subclasses) gets these
 * objects only from this factory, reached as LombozFactory.eINSTANCE.
 */
package com.brarario.lomboz.xml.lomboz.impl;

import com.brarario.lomboz.xml.lomboz.Attribute;
import com.brarario.lomboz.xml.lomboz.DocumentRoot;
import com.brarario.lomboz.xml.lomboz.EjbDefinition;
import com.brarario.lomboz.xml.lomboz.EntityBean;
import com.brarario.lomboz.xml.lomboz.FieldMapping;
import com.brarario.lomboz.xml.lomboz.LombozFactory;
import com.brarario.lomboz.xml.lomboz.LombozPackage;
import com.brarario.lomboz.xml.lomboz.MessageDrivenBean;
import com.brarario.lomboz.xml.lomboz.SessionBean;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>. create(EClass), which the XML loader calls, hands
 * out the model objects, so that they fit the typed lists and references of the package.
 */
public class LombozFactoryImpl extends EFactoryImpl implements LombozFactory {
	/**
	 * Public and taking no arguments because LombozFactory.eINSTANCE is built with it.
	 */
	public LombozFactoryImpl() {
		super();
	}

	/**
	 * The choice rests on the classifier ID alone. ID 3, for example, yields a FieldMappingImpl,
	 * and any ID outside 0 to 6 throws IllegalArgumentException naming the class.
	 */
	public EObject create(EClass eClass) {
		// The IDs are the class IDs given in LombozPackageImpl.createPackageContents.
		switch (eClass.getClassifierID()) {
			case LombozPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case LombozPackage.EJB_DEFINITION: return createEjbDefinition();
			case LombozPackage.ENTITY_BEAN: return createEntityBean();
			case LombozPackage.FIELD_MAPPING: return createFieldMapping();
			case LombozPackage.SESSION_BEAN: return createSessionBean();
			case LombozPackage.MESSAGE_DRIVEN_BEAN: return createMessageDrivenBean();
			case LombozPackage.ATTRIBUTE: return createAttribute();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	public EjbDefinition createEjbDefinition() {
		EjbDefinitionImpl ejbDefinition = new EjbDefinitionImpl();
		return ejbDefinition;
	}

	public EntityBean createEntityBean() {
		EntityBeanImpl entityBean = new EntityBeanImpl();
		return entityBean;
	}

	public FieldMapping createFieldMapping() {
		FieldMappingImpl fieldMapping = new FieldMappingImpl();
		return fieldMapping;
	}

	public SessionBean createSessionBean() {
		SessionBeanImpl sessionBean = new SessionBeanImpl();
		return sessionBean;
	}

	public MessageDrivenBean createMessageDrivenBean() {
		MessageDrivenBeanImpl messageDrivenBean = new MessageDrivenBeanImpl();
		return messageDrivenBean;
	}

	/**
	 * createAttribute is not declared on LombozFactory, so a caller holding only the interface
	 * reaches it through create with the Attribute class.
	 */
	public Attribute createAttribute() {
		AttributeImpl attribute = new AttributeImpl();
		return attribute;
	}

	public LombozPackage getLombozPackage() {
		return (LombozPackage) getEPackage();
	}

} //LombozFactoryImpl
