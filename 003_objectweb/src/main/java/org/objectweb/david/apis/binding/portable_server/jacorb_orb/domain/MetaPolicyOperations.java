/*
 * Adds a managedTypes query returning an int array to ManagementPolicyOperations.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface MetaPolicyOperations  extends ManagementPolicyOperations, org.omg.CORBA.portable.IDLEntity
{
  int[] managedTypes ();
} // interface MetaPolicyOperations
