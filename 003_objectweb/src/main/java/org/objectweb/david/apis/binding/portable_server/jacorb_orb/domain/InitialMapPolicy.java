package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Extends ManagementPolicy, so an InitialMapPolicy reference is also a CORBA Policy.
 */
public interface InitialMapPolicy extends InitialMapPolicyOperations, ManagementPolicy, org.omg.CORBA.Object
	{
	}
