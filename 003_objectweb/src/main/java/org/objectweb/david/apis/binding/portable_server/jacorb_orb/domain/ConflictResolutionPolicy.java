package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Extends MetaPolicy, so a ConflictResolutionPolicy reference is also a ManagementPolicy and a
 * CORBA Policy.
 */
public interface ConflictResolutionPolicy extends ConflictResolutionPolicyOperations, MetaPolicy, org.omg.CORBA.Object
	{
	}
