/*
 * Adds two string attributes to the standard Policy operations, each declared as a getter and
 * setter pair.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface ManagementPolicyOperations extends org.omg.CORBA.PolicyOperations, org.omg.CORBA.portable.IDLEntity
	{
		public String short_description();
		public void short_description(String arg);
		public String long_description();
		public void long_description(String arg);
	}
