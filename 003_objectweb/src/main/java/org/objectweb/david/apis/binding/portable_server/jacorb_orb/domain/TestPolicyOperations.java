/*
 * Declares TestPolicy's own operations, a description attribute, testFunction and toString, on top
 * of the CORBA Policy operations.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface TestPolicyOperations extends org.omg.CORBA.PolicyOperations, org.omg.CORBA.portable.IDLEntity {
	String description();

	void description(String value);

	String testFunction();

	String toString();
}
