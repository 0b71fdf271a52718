/*
 * Combines the meta-policy operations with ManagementPolicy, so a MetaPolicy reference is also a
 * ManagementPolicy and a CORBA object.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface MetaPolicy extends MetaPolicyOperations, ManagementPolicy, org.omg.CORBA.Object
	{
	}
