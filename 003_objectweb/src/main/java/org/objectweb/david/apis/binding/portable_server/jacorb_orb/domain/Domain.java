package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Remote reference type of a domain. It is a CORBA DomainManager and joins the graph, membership,
 * naming, factory and mapping interfaces.
 */
public interface Domain extends DomainOperations, org.omg.CORBA.DomainManager, GraphNode, Membership,
	DomainNamingContext, DomainFactory, PolicyFactory, ObjectDomainMapper, org.omg.CORBA.Object
	{
	}
