package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Remote reference type for the domain factory.
 */
public interface DomainFactory extends DomainFactoryOperations, org.omg.CORBA.Object
	{
	}
