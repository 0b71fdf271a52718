/*
 * Builds and serves the Ecore metadata for the lomboz model: seven classes describing an EJB
 * definition, its session, entity and message-driven beans, field mappings, Java attributes and an
 * XML document root. The static init obtains the single package instance and initializes the three
 * packages it refers to. It then runs createPackageContents to make empty classes and features,
 * and initializePackageContents to fill in their types, bounds and flags and attach the XML
 * mapping annotations. The feature getters read features back by list position, so the creation
 * order in createPackageContents is the contract every getter and every init call depends on.
 * Three boolean flags make each phase run at most once.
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
import com.sun.java.xml.ns.j2ee.impl.J2eePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;
import org.objectweb.jonas.ns.impl.NsPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LombozPackageImpl extends EPackageImpl implements LombozPackage {
	/**
	 * Assigned by createPackageContents and null before it; every DocumentRoot feature getter
	 * dereferences it, so calling one of them first throws NullPointerException.
	 */
	private EClass documentRootEClass = null;

	/**
	 * Holds the EjbDefinition class, whose three bean references sit at positions 0 to 2.
	 */
	private EClass ejbDefinitionEClass = null;

	/**
	 * Holds the EntityBean class with seven features; only positions 3 and 4 are attributes.
	 */
	private EClass entityBeanEClass = null;

	/**
	 * Holds the FieldMapping class: five references followed by two boolean attributes.
	 */
	private EClass fieldMappingEClass = null;

	private EClass sessionBeanEClass = null;

	private EClass messageDrivenBeanEClass = null;

	/**
	 * Holds the Attribute class, whose three features are all references.
	 */
	private EClass attributeEClass = null;

	/**
	 * Private, so instances come only from init; passes the namespace URI and the shared factory
	 * instance to EPackageImpl.
	 */
	private LombozPackageImpl() {
		super("http://lomboz.brarario.com/xml/lomboz", LombozFactory.eINSTANCE);
	}

	/**
	 * Static, so it spans all instances: once true, init no longer builds anything and only looks
	 * the package up by its URI.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single package, building it on the first call: it reuses an instance already
	 * registered under the namespace URI if that is a LombozPackageImpl, otherwise constructs one,
	 * then initializes dependencies and runs the create and initialize phases in that order.
	 */
	public static LombozPackage init() {
		// On later or reentrant calls the registry entry is returned as is; if nothing is
		// registered under the URI, the cast passes null back to the caller.
		if (isInited) return (LombozPackage) EPackage.Registry.INSTANCE.get("http://lomboz.brarario.com/xml/lomboz");

		// Obtain or create package
		LombozPackageImpl theLombozPackage = (LombozPackageImpl) (EPackage.Registry.INSTANCE.get("http://lomboz.brarario.com/xml/lomboz") instanceof LombozPackageImpl ? EPackage.Registry.INSTANCE.get("http://lomboz.brarario.com/xml/lomboz") : new LombozPackageImpl());

		// Set before the dependencies are initialized, so if one of their init calls reaches back
		// into this method it returns early instead of building a second instance.
		isInited = true;

		// Initialize simple dependencies
		NsPackageImpl.init();
		// These packages must be in the registry before initializePackageContents looks them up by
		// URI and casts them; if one were absent, the null would only fail later at its first
		// getter call.
		J2eePackageImpl.init();
		// Needed for the string and boolean data types used by the EntityBean and FieldMapping
		// attributes.
		XMLTypePackageImpl.init();

		// Create package meta-data objects
		theLombozPackage.createPackageContents();

		// Initialize created meta-data
		theLombozPackage.initializePackageContents();

		// The caller receives the concrete instance typed as the model interface, with both phases
		// completed.
		return theLombozPackage;
	}

	/**
	 * Returns null until createPackageContents has run; the same holds for every class getter
	 * below.
	 */
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Position 0 was created with createEAttribute, which is what makes this cast hold; positions
	 * 1 to 4 are references.
	 */
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDocumentRoot_Ejb() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4 is the required Server reference into the ns package's type.
	 */
	public EReference getDocumentRoot_Server() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(4);
	}

	public EClass getEjbDefinition() {
		return ejbDefinitionEClass;
	}

	public EReference getEjbDefinition_Session() {
		return (EReference) ejbDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEjbDefinition_Entity() {
		return (EReference) ejbDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getEjbDefinition_MessageDriven() {
		return (EReference) ejbDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getEntityBean() {
		return entityBeanEClass;
	}

	public EReference getEntityBean_EntityEjb() {
		return (EReference) entityBeanEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEntityBean_Relationships() {
		return (EReference) entityBeanEClass.getEStructuralFeatures().get(1);
	}

	public EReference getEntityBean_FieldMappings() {
		return (EReference) entityBeanEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Positions 3 and 4 are the only attributes among EntityBean's features; reading them through
	 * an EReference cast would throw ClassCastException.
	 */
	public EAttribute getEntityBean_TableName() {
		return (EAttribute) entityBeanEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEntityBean_DataSourceName() {
		return (EAttribute) entityBeanEClass.getEStructuralFeatures().get(4);
	}

	public EReference getEntityBean_Methods() {
		return (EReference) entityBeanEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6 is the last EntityBean feature; adding a feature means extending both
	 * createPackageContents and this numbering.
	 */
	public EReference getEntityBean_JavaAttributes() {
		return (EReference) entityBeanEClass.getEStructuralFeatures().get(6);
	}

	public EClass getFieldMapping() {
		return fieldMappingEClass;
	}

	public EReference getFieldMapping_FieldName() {
		return (EReference) fieldMappingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFieldMapping_FieldType() {
		return (EReference) fieldMappingEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFieldMapping_ColumnName() {
		return (EReference) fieldMappingEClass.getEStructuralFeatures().get(2);
	}

	public EReference getFieldMapping_JdbcType() {
		return (EReference) fieldMappingEClass.getEStructuralFeatures().get(3);
	}

	public EReference getFieldMapping_SqlType() {
		return (EReference) fieldMappingEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Positions 5 and 6 are the boolean attributes, made unsettable in initializePackageContents
	 * so an absent value differs from false.
	 */
	public EAttribute getFieldMapping_ReadOnly() {
		return (EAttribute) fieldMappingEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getFieldMapping_PrimaryKey() {
		return (EAttribute) fieldMappingEClass.getEStructuralFeatures().get(6);
	}

	public EClass getSessionBean() {
		return sessionBeanEClass;
	}

	public EReference getSessionBean_SessionEjb() {
		return (EReference) sessionBeanEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSessionBean_Methods() {
		return (EReference) sessionBeanEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSessionBean_JavaAttributes() {
		return (EReference) sessionBeanEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMessageDrivenBean() {
		return messageDrivenBeanEClass;
	}

	public EReference getMessageDrivenBean_MessageDrivenEjb() {
		return (EReference) messageDrivenBeanEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMessageDrivenBean_MessageDestination() {
		return (EReference) messageDrivenBeanEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMessageDrivenBean_Methods() {
		return (EReference) messageDrivenBeanEClass.getEStructuralFeatures().get(2);
	}

	public EReference getMessageDrivenBean_JavaAttributes() {
		return (EReference) messageDrivenBeanEClass.getEStructuralFeatures().get(3);
	}

	public EClass getAttribute() {
		return attributeEClass;
	}

	/**
	 * Attribute's three references are each required with bounds 1..1 and none is a containment.
	 */
	public EReference getAttribute_Visibility() {
		return (EReference) attributeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAttribute_Name() {
		return (EReference) attributeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getAttribute_Type() {
		return (EReference) attributeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Casts the factory passed to the constructor; the cast holds because that instance is
	 * LombozFactory.eINSTANCE.
	 */
	public LombozFactory getLombozFactory() {
		return (LombozFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents, so a repeated call keeps the EClass objects the getters have
	 * already handed out.
	 */
	private boolean isCreated = false;

	/**
	 * Creates each class under its ID constant from LombozPackage and adds empty features numbered
	 * from 0; the numbers must run in the order the getters index, and each create call, attribute
	 * or reference, must match that getter's cast.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		// DocumentRoot: 0 is the mixed attribute, 1 and 2 the prefix map and schema location, 3
		// and 4 the ejb and Server elements.
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);
		createEReference(documentRootEClass, 4);

		// EjbDefinition has only references: session, entity, messageDriven.
		ejbDefinitionEClass = createEClass(EJB_DEFINITION);
		createEReference(ejbDefinitionEClass, 0);
		createEReference(ejbDefinitionEClass, 1);
		createEReference(ejbDefinitionEClass, 2);

		// EntityBean places references at 0 to 2 and 5 to 6 around the tableName and
		// dataSourceName attributes at 3 and 4; inserting a feature in between shifts every later
		// getter.
		entityBeanEClass = createEClass(ENTITY_BEAN);
		createEReference(entityBeanEClass, 0);
		createEReference(entityBeanEClass, 1);
		createEReference(entityBeanEClass, 2);
		createEAttribute(entityBeanEClass, 3);
		createEAttribute(entityBeanEClass, 4);
		createEReference(entityBeanEClass, 5);
		createEReference(entityBeanEClass, 6);

		// FieldMapping: references 0 to 4, then readOnly and primaryKey attributes at 5 and 6.
		fieldMappingEClass = createEClass(FIELD_MAPPING);
		createEReference(fieldMappingEClass, 0);
		createEReference(fieldMappingEClass, 1);
		createEReference(fieldMappingEClass, 2);
		createEReference(fieldMappingEClass, 3);
		createEReference(fieldMappingEClass, 4);
		createEAttribute(fieldMappingEClass, 5);
		createEAttribute(fieldMappingEClass, 6);

		sessionBeanEClass = createEClass(SESSION_BEAN);
		createEReference(sessionBeanEClass, 0);
		createEReference(sessionBeanEClass, 1);
		createEReference(sessionBeanEClass, 2);

		// MessageDrivenBean has four references: bean, destination, methods, javaAttributes.
		messageDrivenBeanEClass = createEClass(MESSAGE_DRIVEN_BEAN);
		createEReference(messageDrivenBeanEClass, 0);
		createEReference(messageDrivenBeanEClass, 1);
		createEReference(messageDrivenBeanEClass, 2);
		createEReference(messageDrivenBeanEClass, 3);

		attributeEClass = createEClass(ATTRIBUTE);
		createEReference(attributeEClass, 0);
		createEReference(attributeEClass, 1);
		createEReference(attributeEClass, 2);
	}

	/**
	 * Set before any work, so a nested call made during initialization returns at once.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in names, types, bounds and flags for every feature created earlier, then the resource
	 * and annotations; it must follow createPackageContents, since it reaches features only
	 * through the index-based getters.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("lomboz");
		// Prefix and namespace URI are what XML serialization writes; the URI is also the key init
		// uses in the registry.
		setNsPrefix("lomboz");
		setNsURI("http://lomboz.brarario.com/xml/lomboz");

		// Obtain other dependent packages
		NsPackageImpl theNsPackage = (NsPackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://www.objectweb.org/jonas/ns");
		// These casts rely on init having initialized each package first; a null registry entry
		// passes the cast and fails at the first getter call below.
		J2eePackageImpl theJ2eePackage = (J2eePackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://java.sun.com/xml/ns/j2ee");
		XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType");

		// Initialize classes and features
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", false, false, true);
		// Upper bound -1 means unbounded; the mixed feature map is not unique, so repeated entries
		// such as several text pieces are all kept, in order.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, false, false, true, false, false, false, false, true);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, true, false, true, true, false, false, false, false, true);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, true, false, true, true, false, false, false, false, true);
		// Upper bound -2 is Ecore's unspecified multiplicity; ejb is transient, volatile and
		// derived, so it is computed rather than held in its own stored slot.
		initEReference(getDocumentRoot_Ejb(), this.getEjbDefinition(), null, "ejb", null, 0, -2, null, true, true, true, true, false, false, true, true, true);
		// Server is required with lower bound 1, is not a containment and resolves proxies, so the
		// object it points to belongs to some other container.
		initEReference(getDocumentRoot_Server(), theNsPackage.getJonasEjbJarType(), null, "Server", null, 1, -1, null, false, false, true, false, true, false, true, false, true);

		initEClass(ejbDefinitionEClass, EjbDefinition.class, "EjbDefinition", false, false, true);
		// Each bean reference is optional, single-valued and a containment, so an EjbDefinition
		// owns at most one bean of each kind.
		initEReference(getEjbDefinition_Session(), this.getSessionBean(), null, "session", null, 0, 1, EjbDefinition.class, false, false, true, true, false, false, true, false, true);
		initEReference(getEjbDefinition_Entity(), this.getEntityBean(), null, "entity", null, 0, 1, EjbDefinition.class, false, false, true, true, false, false, true, false, true);
		initEReference(getEjbDefinition_MessageDriven(), this.getMessageDrivenBean(), null, "messageDriven", null, 0, 1, EjbDefinition.class, false, false, true, true, false, false, true, false, true);

		initEClass(entityBeanEClass, EntityBean.class, "EntityBean", false, false, true);
		// entityEjb is required with bounds 1..1; relationships is optional, while fieldMappings
		// and methods are optional, unbounded contained lists.
		initEReference(getEntityBean_EntityEjb(), theJ2eePackage.getEntityBeanType(), null, "entityEjb", null, 1, 1, EntityBean.class, false, false, true, true, false, false, true, false, true);
		initEReference(getEntityBean_Relationships(), theJ2eePackage.getRelationshipsType(), null, "relationships", null, 0, 1, EntityBean.class, false, false, true, true, false, false, true, false, true);
		initEReference(getEntityBean_FieldMappings(), this.getFieldMapping(), null, "fieldMappings", null, 0, -1, EntityBean.class, false, false, true, true, false, false, true, false, true);
		// Optional string attributes with no default value and not unsettable, so unset reads the
		// same as null.
		initEAttribute(getEntityBean_TableName(), theXMLTypePackage.getString(), "tableName", null, 0, 1, EntityBean.class, false, false, true, false, false, false, false, true);
		initEAttribute(getEntityBean_DataSourceName(), theXMLTypePackage.getString(), "dataSourceName", null, 0, 1, EntityBean.class, false, false, true, false, false, false, false, true);
		initEReference(getEntityBean_Methods(), theJ2eePackage.getMethodType(), null, "methods", null, 0, -1, EntityBean.class, false, false, true, true, false, false, true, false, true);
		// Unlike the other lists, javaAttributes is not a containment and resolves proxies, so its
		// Attribute objects must be contained elsewhere; the session and message-driven beans
		// declare it the same way.
		initEReference(getEntityBean_JavaAttributes(), this.getAttribute(), null, "javaAttributes", null, 0, -1, EntityBean.class, false, false, true, false, true, false, true, false, true);

		initEClass(fieldMappingEClass, FieldMapping.class, "FieldMapping", false, false, true);
		// fieldName and fieldType are required; columnName, jdbcType and sqlType are optional and,
		// like fieldName, typed as the J2EE Java identifier.
		initEReference(getFieldMapping_FieldName(), theJ2eePackage.getJavaIdentifierType(), null, "fieldName", null, 1, 1, FieldMapping.class, false, false, true, true, false, false, true, false, true);
		initEReference(getFieldMapping_FieldType(), theJ2eePackage.getFullyQualifiedClassType(), null, "fieldType", null, 1, 1, FieldMapping.class, false, false, true, true, false, false, true, false, true);
		initEReference(getFieldMapping_ColumnName(), theJ2eePackage.getJavaIdentifierType(), null, "columnName", null, 0, 1, FieldMapping.class, false, false, true, true, false, false, true, false, true);
		initEReference(getFieldMapping_JdbcType(), theJ2eePackage.getJavaIdentifierType(), null, "jdbcType", null, 0, 1, FieldMapping.class, false, false, true, true, false, false, true, false, true);
		initEReference(getFieldMapping_SqlType(), theJ2eePackage.getJavaIdentifierType(), null, "sqlType", null, 0, 1, FieldMapping.class, false, false, true, true, false, false, true, false, true);
		// Marked unsettable, unlike tableName, so eIsSet tells a missing readOnly from an explicit
		// false; primaryKey below follows the same rule.
		initEAttribute(getFieldMapping_ReadOnly(), theXMLTypePackage.getBoolean(), "readOnly", null, 0, 1, FieldMapping.class, false, false, true, true, false, false, false, true);
		initEAttribute(getFieldMapping_PrimaryKey(), theXMLTypePackage.getBoolean(), "primaryKey", null, 0, 1, FieldMapping.class, false, false, true, true, false, false, false, true);

		initEClass(sessionBeanEClass, SessionBean.class, "SessionBean", false, false, true);
		// sessionEjb is required, and methods is an optional contained list typed as the J2EE
		// method type, shared with the other two bean classes.
		initEReference(getSessionBean_SessionEjb(), theJ2eePackage.getSessionBeanType(), null, "sessionEjb", null, 1, 1, SessionBean.class, false, false, true, true, false, false, true, false, true);
		initEReference(getSessionBean_Methods(), theJ2eePackage.getMethodType(), null, "methods", null, 0, -1, SessionBean.class, false, false, true, true, false, false, true, false, true);
		initEReference(getSessionBean_JavaAttributes(), this.getAttribute(), null, "javaAttributes", null, 0, -1, SessionBean.class, false, false, true, false, true, false, true, false, true);

		initEClass(messageDrivenBeanEClass, MessageDrivenBean.class, "MessageDrivenBean", false, false, true);
		initEReference(getMessageDrivenBean_MessageDrivenEjb(), theJ2eePackage.getMessageDrivenBeanType(), null, "messageDrivenEjb", null, 1, 1, MessageDrivenBean.class, false, false, true, true, false, false, true, false, true);
		// The destination is optional and contained, unlike the required messageDrivenEjb above
		// it.
		initEReference(getMessageDrivenBean_MessageDestination(), theJ2eePackage.getMessageDestinationType(), null, "messageDestination", null, 0, 1, MessageDrivenBean.class, false, false, true, true, false, false, true, false, true);
		initEReference(getMessageDrivenBean_Methods(), theJ2eePackage.getMethodType(), null, "methods", null, 0, -1, MessageDrivenBean.class, false, false, true, true, false, false, true, false, true);
		initEReference(getMessageDrivenBean_JavaAttributes(), this.getAttribute(), null, "javaAttributes", null, 0, -1, MessageDrivenBean.class, false, false, true, false, true, false, true, false, true);

		initEClass(attributeEClass, Attribute.class, "Attribute", false, false, true);
		// All three Attribute features are required non-containment references to J2EE package
		// types, resolved through proxies.
		initEReference(getAttribute_Visibility(), theJ2eePackage.getString(), null, "visibility", null, 1, 1, Attribute.class, false, false, true, false, true, false, true, false, true);
		initEReference(getAttribute_Name(), theJ2eePackage.getJavaIdentifierType(), null, "name", null, 1, 1, Attribute.class, false, false, true, false, true, false, true, false, true);
		initEReference(getAttribute_Type(), theJ2eePackage.getJavaTypeType(), null, "type", null, 1, 1, Attribute.class, false, false, true, false, true, false, true, false, true);

		// Create resource
		createResource("http://lomboz.brarario.com/xml/lomboz");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Every annotation below uses this source key, which EMF's ExtendedMetaData reads when
		// mapping the model to XML; each string array alternates key and value.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";			
		// An empty name with kind mixed marks this class as the document root, whose features
		// stand for top-level elements and namespace attributes rather than a named type.
		addAnnotation
		  (documentRootEClass, 
		   source, 
		   new String[] {
			 "name", "",
			 "kind", "mixed"
		   });				
		// The wildcard kind lets the mixed map take any element as well as text.
		addAnnotation
		  (getDocumentRoot_Mixed(), 
		   source, 
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });				
		// Maps this feature to the xmlns declarations on the root element; the next one maps to
		// the xsi:schemaLocation attribute.
		addAnnotation
		  (getDocumentRoot_XMLNSPrefixMap(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "xmlns:prefix"
		   });				
		addAnnotation
		  (getDocumentRoot_XSISchemaLocation(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "xsi:schemaLocation"
		   });				
		// The root element is named EJB, and ##targetNamespace places it in this package's
		// namespace URI.
		addAnnotation
		  (getDocumentRoot_Ejb(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "EJB",
			 "namespace", "##targetNamespace"
		   });		
		// elementOnly means instances hold child elements but no text content; every non-root
		// class here uses it.
		addAnnotation
		  (ejbDefinitionEClass, 
		   source, 
		   new String[] {
			 "name", "ejbDefinition",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getEjbDefinition_Session(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "session",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getEjbDefinition_Entity(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "entity",
			 "namespace", "##targetNamespace"
		   });		
		// The XML element is message-driven while the feature is messageDriven; this annotation is
		// what links the two names when loading and saving.
		addAnnotation
		  (getEjbDefinition_MessageDriven(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "message-driven",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (entityBeanEClass, 
		   source, 
		   new String[] {
			 "name", "entityBean",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getEntityBean_EntityEjb(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "entityEjb",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getEntityBean_Relationships(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "relationships",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getEntityBean_FieldMappings(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "fieldMappings",
			 "namespace", "##targetNamespace"
		   });		
		// tableName and dataSourceName are attributes in Ecore but are written as child elements,
		// because their kind here is element.
		addAnnotation
		  (getEntityBean_TableName(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "tableName",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getEntityBean_DataSourceName(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "dataSourceName",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getEntityBean_Methods(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "methods",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (fieldMappingEClass, 
		   source, 
		   new String[] {
			 "name", "fieldMapping",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getFieldMapping_FieldName(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "fieldName",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getFieldMapping_FieldType(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "fieldType",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getFieldMapping_ColumnName(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "columnName",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getFieldMapping_JdbcType(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "jdbcType",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getFieldMapping_SqlType(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "sqlType",
			 "namespace", "##targetNamespace"
		   });		
		// Likewise the two boolean attributes map to child elements rather than XML attributes.
		addAnnotation
		  (getFieldMapping_ReadOnly(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "readOnly",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getFieldMapping_PrimaryKey(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "primaryKey",
			 "namespace", "##targetNamespace"
		   });		
		// The class maps to the XML type name sessionBean; message-driven beans follow the same
		// pattern below.
		addAnnotation
		  (sessionBeanEClass, 
		   source, 
		   new String[] {
			 "name", "sessionBean",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getSessionBean_SessionEjb(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "sessionEjb",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getSessionBean_Methods(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "methods",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (messageDrivenBeanEClass, 
		   source, 
		   new String[] {
			 "name", "messageDrivenBean",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getMessageDrivenBean_MessageDrivenEjb(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "messageDrivenEjb",
			 "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getMessageDrivenBean_MessageDestination(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "messageDestination",
			 "namespace", "##targetNamespace"
		   });		
		// methods is annotated identically on all three bean classes, each as a child element
		// named methods in the target namespace.
		addAnnotation
		  (getMessageDrivenBean_Methods(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "methods",
			 "namespace", "##targetNamespace"
		   });
	}

} //LombozPackageImpl
