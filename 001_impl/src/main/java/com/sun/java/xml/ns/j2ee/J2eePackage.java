package com.sun.java.xml.ns.j2ee;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the J2EE deployment descriptor types, reduced to the classes that the
 * Lomboz model refers to. These classes have no Java interface of their own: their objects are
 * dynamic EObjects, made by the package's factory. The string types (<code>string</code>,
 * <code>java-identifierType</code>, <code>fully-qualified-classType</code>,
 * <code>java-typeType</code>) hold their text in <code>value</code>; the bean types hold nothing.
 */
public interface J2eePackage extends EPackage {
	String eNS_URI = "http://java.sun.com/xml/ns/j2ee";

	J2eePackage eINSTANCE = com.sun.java.xml.ns.j2ee.impl.J2eePackageImpl.init();

	EClass getEntityBeanType();

	EClass getRelationshipsType();

	EClass getMethodType();

	EClass getJavaIdentifierType();

	EClass getFullyQualifiedClassType();

	EClass getSessionBeanType();

	EClass getMessageDrivenBeanType();

	EClass getMessageDestinationType();

	EClass getString();

	/**
	 * The text of a <code>string</code>, inherited by the other string types.
	 */
	EAttribute getString_Value();

	EClass getJavaTypeType();

} //J2eePackage
