/*
 * Every Domain is also a factory, since DomainOperations extends this interface; only createDomain
 * takes initial members, policies and a name.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Creates and destroys domains.
 */
public interface DomainFactoryOperations extends org.omg.CORBA.portable.IDLEntity
{
  Domain createDomain (org.omg.CORBA.Object[] initialMembers, org.omg.CORBA.Policy[] initialPolicies, String name);

  Domain createEmptyDomain ();

  void destroy (Domain aDomain);
} // interface DomainFactoryOperations
