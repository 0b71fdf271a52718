package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Extends ManagementPolicy, so a PropertyPolicy reference is also a CORBA Policy.
 */
public interface PropertyPolicy extends PropertyPolicyOperations, ManagementPolicy, org.omg.CORBA.Object
	{
	}
