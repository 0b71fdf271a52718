/*
 * Declares the handles to the Lomboz EJB definition model's metadata: its namespace URI, the
 * singleton package, integer class IDs, and one accessor per class and per feature. Each typed
 * accessor in the Impl classes fetches its feature from eINSTANCE and passes it to eGet or eSet.
 * LombozFactoryImpl.create switches on the class IDs. These handles are what tie the model
 * objects, the factory and the XML loader together.
 */
package com.brarario.lomboz.xml.lomboz;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model: the meta objects of a Lomboz EJB definition document.
 */
public interface LombozPackage extends EPackage {
	/**
	 * Saved documents declare this URI for the lomboz prefix, as the test's expected root element
	 * shows.
	 */
	String eNS_URI = "http://lomboz.brarario.com/xml/lomboz";

	/**
	 * LombozPackageImpl.init fills this the first time the interface is used; the test expects the
	 * same object from a second init call and from the package registry.
	 */
	LombozPackage eINSTANCE = com.brarario.lomboz.xml.lomboz.impl.LombozPackageImpl.init();

	/**
	 * The class IDs, as given in createPackageContents.
	 */
	int DOCUMENT_ROOT = 0;

	/**
	 * Each ID must equal the case label in LombozFactoryImpl.create; if they differ, create builds
	 * the wrong object for a class or throws.
	 */
	int EJB_DEFINITION = 1;

	int ENTITY_BEAN = 2;

	int FIELD_MAPPING = 3;

	int SESSION_BEAN = 4;

	int MESSAGE_DRIVEN_BEAN = 5;

	int ATTRIBUTE = 6;

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_Ejb();

	EReference getDocumentRoot_Server();

	EClass getEjbDefinition();

	EReference getEjbDefinition_Session();

	EReference getEjbDefinition_Entity();

	EReference getEjbDefinition_MessageDriven();

	EClass getEntityBean();

	EReference getEntityBean_EntityEjb();

	/**
	 * Relationships, methods and Java attributes have no typed accessor on EntityBean, so they can
	 * be reached only through eGet and eSet with these features.
	 */
	EReference getEntityBean_Relationships();

	EReference getEntityBean_FieldMappings();

	EAttribute getEntityBean_TableName();

	EAttribute getEntityBean_DataSourceName();

	EReference getEntityBean_Methods();

	EReference getEntityBean_JavaAttributes();

	EClass getFieldMapping();

	EReference getFieldMapping_FieldName();

	EReference getFieldMapping_FieldType();

	EReference getFieldMapping_ColumnName();

	EReference getFieldMapping_JdbcType();

	EReference getFieldMapping_SqlType();

	EAttribute getFieldMapping_ReadOnly();

	EAttribute getFieldMapping_PrimaryKey();

	EClass getSessionBean();

	EReference getSessionBean_SessionEjb();

	EReference getSessionBean_Methods();

	EReference getSessionBean_JavaAttributes();

	EClass getMessageDrivenBean();

	EReference getMessageDrivenBean_MessageDrivenEjb();

	EReference getMessageDrivenBean_MessageDestination();

	EReference getMessageDrivenBean_Methods();

	EReference getMessageDrivenBean_JavaAttributes();

	EClass getAttribute();

	EReference getAttribute_Visibility();

	EReference getAttribute_Name();

	EReference getAttribute_Type();

	LombozFactory getLombozFactory();

} //LombozPackage
