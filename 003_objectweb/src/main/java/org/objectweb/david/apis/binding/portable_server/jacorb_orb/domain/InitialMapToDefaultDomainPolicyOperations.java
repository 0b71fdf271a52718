package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

 /**
  * data for InitialMapToDefaultDomainPolicy
  */
public interface InitialMapToDefaultDomainPolicyOperations extends InitialMapPolicyOperations, org.omg.CORBA.portable.IDLEntity
{

  /**
   * Returns the default domain to the servant
   */
  Domain getDefaultDomain ();

  /**
   * Changes the default domain to the servant
   */
  void setDefaultDomain (Domain defaultDomain);
}
