/*
 * Defines the ObjectDomainMapper reference type as its operations on a CORBA object.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface ObjectDomainMapper extends ObjectDomainMapperOperations, org.omg.CORBA.Object {} ;
