package org.objectweb.jonas.ns;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the deployment descriptor types of this namespace, reduced to the class that the
 * Lomboz model refers to (a dynamic class, made by the package's plain factory).
 */
public interface NsPackage extends EPackage {
	String eNS_URI = "http://www.objectweb.org/jonas/ns";

	EClass getJonasEjbJarType();

} //NsPackage
