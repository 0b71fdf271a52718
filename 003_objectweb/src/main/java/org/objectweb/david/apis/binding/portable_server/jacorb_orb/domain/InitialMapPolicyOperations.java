package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * An InitialMapPolicy informs on which domain to insert a freshly created object reference.
 */
public interface InitialMapPolicyOperations extends ManagementPolicyOperations, org.omg.CORBA.portable.IDLEntity
{

  /**
   * What is the strategy used to determine a domain for a new object reference ?
   */
  short strategy ();

  //	constants (for the return value of strategy()
  short DEFAULT_DOMAIN = 1;
  /**
   * The values strategy() may return; no others are defined here.
   */
  short TYPE_DOMAINS = 2;

  /**
   * Returns the domains that a freshly created reference is inserted into.
   */
  Domain [] OnReferenceCreation (org.omg.CORBA.Object newReference, Domain rootDomain);
}
