/*
 * Merges MetaPolicy and PropertyPolicy operations and adds setManagedTypes, which takes an int
 * array.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface MetaPropertyPolicyOperations  extends MetaPolicyOperations, PropertyPolicyOperations, org.omg.CORBA.portable.IDLEntity
{
  void setManagedTypes (int[] types);
} // interface MetaPropertyPolicyOperations
