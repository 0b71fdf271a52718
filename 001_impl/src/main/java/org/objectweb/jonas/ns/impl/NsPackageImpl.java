package org.objectweb.jonas.ns.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.objectweb.jonas.ns.NsPackage;

/**
 * An implementation of the model <b>Package</b> for the deployment descriptor type that the
 * Lomboz model refers to.
 */
public class NsPackageImpl extends EPackageImpl implements NsPackage {
	private EClass jonasEjbJarTypeEClass = null;

	private NsPackageImpl() {
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	private static boolean isInited = false;

	public static NsPackage init() {
		if (isInited) return (NsPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Obtain or create package
		NsPackageImpl theNsPackage = (NsPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof NsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new NsPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theNsPackage.createPackageContents();

		// Initialize created meta-data
		theNsPackage.initializePackageContents();

		return theNsPackage;
	}

	public EClass getJonasEjbJarType() {
		return jonasEjbJarTypeEClass;
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		jonasEjbJarTypeEClass = createEClass(0);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("ns");
		setNsPrefix("ns");
		setNsURI(eNS_URI);

		// Initialize classes; a null instance class makes the class dynamic
		initEClass(jonasEjbJarTypeEClass, null, "JonasEjbJarType", false, false, false);

		// Create resource
		createResource(eNS_URI);
	}

} //NsPackageImpl
