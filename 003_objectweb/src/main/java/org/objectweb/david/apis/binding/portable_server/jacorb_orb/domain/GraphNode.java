package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Remote reference type for a node of the domain graph.
 */
public interface GraphNode extends GraphNodeOperations, org.omg.CORBA.Object
	{
	}
