/*
 * Builds the J2EE package metadata that the Lomboz model points at: ten dynamic classes, one
 * string value attribute, supertypes and XML annotations. init creates and registers the package,
 * then runs createPackageContents followed by initializePackageContents. The order matters because
 * naming, typing and linking need the class objects to exist first. Each step is guarded by a
 * flag, so repeated calls do nothing.
 */
package com.sun.java.xml.ns.j2ee.impl;

import com.sun.java.xml.ns.j2ee.J2eePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
 * An implementation of the model <b>Package</b> for the J2EE deployment descriptor types that the
 * Lomboz model refers to. The classes are dynamic (no instance class), so the plain factory makes
 * their objects.
 */
public class J2eePackageImpl extends EPackageImpl implements J2eePackage {
	/**
	 * These fields stay null until createPackageContents runs; the getters below return them as
	 * they are.
	 */
	private EClass entityBeanTypeEClass = null;

	private EClass relationshipsTypeEClass = null;

	private EClass methodTypeEClass = null;

	private EClass javaIdentifierTypeEClass = null;

	private EClass fullyQualifiedClassTypeEClass = null;

	private EClass sessionBeanTypeEClass = null;

	private EClass messageDrivenBeanTypeEClass = null;

	private EClass messageDestinationTypeEClass = null;

	private EClass stringEClass = null;

	private EClass javaTypeTypeEClass = null;

	private J2eePackageImpl() {
		// A plain EFactory fits because every class here is dynamic, so EcoreUtil.create yields
		// generic objects, as the test's text helper relies on. This constructor also puts the
		// package into EPackage.Registry under eNS_URI.
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	private static boolean isInited = false;

	public static J2eePackage init() {
		// A later call returns whatever the registry holds for the namespace, which is the package
		// registered by the first call.
		if (isInited) return (J2eePackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Obtain or create package
		J2eePackageImpl theJ2eePackage = (J2eePackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof J2eePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new J2eePackageImpl());

		// The flag is set before the contents are built, so a nested init during this setup
		// returns at once instead of making a second package.
		isInited = true;

		// Initialize simple dependencies
		XMLTypePackageImpl.init();

		// Create package meta-data objects
		theJ2eePackage.createPackageContents();

		// Initialize created meta-data
		theJ2eePackage.initializePackageContents();

		return theJ2eePackage;
	}

	public EClass getEntityBeanType() {
		return entityBeanTypeEClass;
	}

	public EClass getRelationshipsType() {
		return relationshipsTypeEClass;
	}

	public EClass getMethodType() {
		return methodTypeEClass;
	}

	public EClass getJavaIdentifierType() {
		return javaIdentifierTypeEClass;
	}

	public EClass getFullyQualifiedClassType() {
		return fullyQualifiedClassTypeEClass;
	}

	public EClass getSessionBeanType() {
		return sessionBeanTypeEClass;
	}

	public EClass getMessageDrivenBeanType() {
		return messageDrivenBeanTypeEClass;
	}

	public EClass getMessageDestinationType() {
		return messageDestinationTypeEClass;
	}

	public EClass getString() {
		return stringEClass;
	}

	public EAttribute getString_Value() {
		// value is the first and only feature of string. Calling this before createPackageContents
		// fails, because stringEClass is still null.
		return (EAttribute) stringEClass.getEStructuralFeatures().get(0);
	}

	public EClass getJavaTypeType() {
		return javaTypeTypeEClass;
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// The numbers given to createEClass below become the classifier IDs, 0 to 9 in creation
		// order.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		entityBeanTypeEClass = createEClass(0);
		relationshipsTypeEClass = createEClass(1);
		methodTypeEClass = createEClass(2);
		javaIdentifierTypeEClass = createEClass(3);
		fullyQualifiedClassTypeEClass = createEClass(4);
		sessionBeanTypeEClass = createEClass(5);
		messageDrivenBeanTypeEClass = createEClass(6);
		messageDestinationTypeEClass = createEClass(7);

		// The attribute's feature ID 0 is the index that getString_Value reads back.
		stringEClass = createEClass(8);
		createEAttribute(stringEClass, 0);

		javaTypeTypeEClass = createEClass(9);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("j2ee");
		setNsPrefix("j2ee");
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes: the string types restrict j2ee:string
		javaIdentifierTypeEClass.getESuperTypes().add(this.getString());
		// The Java identifier, fully qualified class and Java type classes inherit value from
		// string, so the test can set their text with getString_Value.
		fullyQualifiedClassTypeEClass.getESuperTypes().add(this.getString());
		javaTypeTypeEClass.getESuperTypes().add(this.getString());

		// Initialize classes and features; a null instance class makes the class dynamic
		initEClass(entityBeanTypeEClass, null, "EntityBeanType", false, false, false);
		initEClass(relationshipsTypeEClass, null, "RelationshipsType", false, false, false);
		initEClass(methodTypeEClass, null, "MethodType", false, false, false);
		initEClass(javaIdentifierTypeEClass, null, "JavaIdentifierType", false, false, false);
		initEClass(fullyQualifiedClassTypeEClass, null, "FullyQualifiedClassType", false, false, false);
		initEClass(sessionBeanTypeEClass, null, "SessionBeanType", false, false, false);
		initEClass(messageDrivenBeanTypeEClass, null, "MessageDrivenBeanType", false, false, false);
		initEClass(messageDestinationTypeEClass, null, "MessageDestinationType", false, false, false);

		initEClass(stringEClass, null, "String", false, false, false);
		// value is typed as the XML token type found in the registry, which is why
		// XMLTypePackageImpl is initialized first in init. Bounds 0 and 1 make value optional and
		// single-valued.
		initEAttribute(getString_Value(), theXMLTypePackage.getToken(), "value", null, 0, 1, null, false, false, true, false, false, false, false, true);

		initEClass(javaTypeTypeEClass, null, "JavaTypeType", false, false, false);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>:
	 * the string types have simple content, written as the element's text.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// The names and simple kind make a string object save as element text, such as
		// <lomboz:fieldName>id</lomboz:fieldName> in the test. The bean classes have no features
		// and save as empty elements such as <lomboz:entityEjb/>.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation
		  (stringEClass,
		   source,
		   new String[] {
			 "name", "string",
			 "kind", "simple"
		   });
		addAnnotation
		  (getString_Value(),
		   source,
		   new String[] {
			 "name", ":0",
			 "kind", "simple"
		   });
		addAnnotation
		  (javaIdentifierTypeEClass,
		   source,
		   new String[] {
			 "name", "java-identifierType",
			 "kind", "simple"
		   });
		addAnnotation
		  (fullyQualifiedClassTypeEClass,
		   source,
		   new String[] {
			 "name", "fully-qualified-classType",
			 "kind", "simple"
		   });
		addAnnotation
		  (javaTypeTypeEClass,
		   source,
		   new String[] {
			 "name", "java-typeType",
			 "kind", "simple"
		   });
	}

} //J2eePackageImpl
