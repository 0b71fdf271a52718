/*
 * Joins the listener callbacks with CORBA Object to form the reference type that
 * MembershipListenerHelper narrows to.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface MembershipListener extends MembershipListenerOperations, org.omg.CORBA.Object
	{
	}
