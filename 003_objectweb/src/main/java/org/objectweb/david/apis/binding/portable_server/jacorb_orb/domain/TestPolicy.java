package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Remote reference type of the test policy; it is a CORBA Policy.
 */
public interface TestPolicy extends TestPolicyOperations, org.omg.CORBA.Policy, org.omg.CORBA.Object
	{
	}
