/*
 * Combines MetaPolicy and PropertyPolicy into one CORBA object type with
 * MetaPropertyPolicyOperations.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface MetaPropertyPolicy extends MetaPropertyPolicyOperations, MetaPolicy, PropertyPolicy, org.omg.CORBA.Object
{
} // interface MetaPropertyPolicy
