/*
 * Defines the ORBDomain reference type as its own operations plus Domain's, on a CORBA object.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface ORBDomain extends ORBDomainOperations, org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain, org.omg.CORBA.Object {} ;
