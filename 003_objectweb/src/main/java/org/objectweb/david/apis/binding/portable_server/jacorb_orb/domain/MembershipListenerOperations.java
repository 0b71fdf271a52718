/*
 * Declares two callbacks, each taking the affected member as a plain object reference.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface MembershipListenerOperations extends org.omg.CORBA.portable.IDLEntity
	{
		public void memberRemoved(org.omg.CORBA.Object exMember);
		public void memberAdded(org.omg.CORBA.Object newbie);
	}
