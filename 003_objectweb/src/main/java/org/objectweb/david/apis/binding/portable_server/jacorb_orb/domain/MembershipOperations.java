/*
 * Declares two queries keyed by an object reference: one returns an array of Domain references,
 * the other returns a Policy chosen by an integer type.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface MembershipOperations extends org.omg.CORBA.portable.IDLEntity
	{
		public Domain[] getDomains(org.omg.CORBA.Object to);
		public org.omg.CORBA.Policy getPolicy(org.omg.CORBA.Object to, int type);
	}
