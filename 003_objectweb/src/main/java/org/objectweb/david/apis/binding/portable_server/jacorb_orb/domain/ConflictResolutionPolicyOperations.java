package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Chooses the policy in effect when several overlapping domains each define one.
 */
public interface ConflictResolutionPolicyOperations extends MetaPolicyOperations, org.omg.CORBA.portable.IDLEntity
{
  /**
   * Read-only attribute, dispatched as _get_strategy.
   */
  short strategy ();

  org.omg.CORBA.Policy resolveConflict (Domain overlappingDMs[], int overlapType);
} // interface ConflictResolutionPolicyOperations
