/*
 * Joins the ManagementPolicy operations with CORBA Policy and Object to form the reference type
 * that ManagementPolicyHelper narrows to.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface ManagementPolicy extends ManagementPolicyOperations, org.omg.CORBA.Policy, org.omg.CORBA.Object
	{
	}
