/*
 * Joins the membership queries with CORBA Object to form the reference type that MembershipHelper
 * narrows to.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface Membership extends MembershipOperations, org.omg.CORBA.Object
	{
	}
