package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Remote reference type for the naming operations of a domain.
 */
public interface DomainNamingContext extends DomainNamingContextOperations, org.omg.CORBA.Object
	{
	}
