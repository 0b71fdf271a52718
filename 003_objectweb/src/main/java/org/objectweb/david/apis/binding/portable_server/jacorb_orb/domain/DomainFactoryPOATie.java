/*
 * Lets an object that only implements DomainFactoryOperations be served without extending the
 * skeleton. Each operation the skeleton dispatches is forwarded unchanged to the held delegate,
 * and _default_POA decides where _this activates the servant.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class DomainFactoryPOATie
 extends DomainFactoryPOA
{

  private DomainFactoryOperations _delegate;
  private org.omg.PortableServer.POA _poa;

  /**
   * The POA given to the constructor, where _this() activates this servant; without one, the
   * root POA as before.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (_poa != null)
      return _poa;
    return super._default_POA ();
  }


  public DomainFactoryPOATie (DomainFactoryOperations delegate) {
    _delegate = delegate;
  }

  public DomainFactoryPOATie (DomainFactoryOperations delegate, org.omg.PortableServer.POA poa) {
    _delegate = delegate;
    _poa = poa;
  }

  public DomainFactory _this () {
    return DomainFactoryHelper.narrow
      (_this_object());
  }

  public DomainFactory _this (org.omg.CORBA.ORB orb) {
    return DomainFactoryHelper.narrow
      (_this_object(orb));
  }

  public DomainFactoryOperations _delegate () {
    return _delegate;
  }

  /**
   * Replaces the delegate, so requests dispatched after this call go to the new object; the POA
   * choice is unaffected.
   */
  public void _delegate (DomainFactoryOperations delegate) {
    _delegate = delegate;
  }
  /**
   * Arrays and the name reach the delegate exactly as the skeleton unmarshalled them.
   */
  public Domain createDomain(org.omg.CORBA.Object[]initialMembers,org.omg.CORBA.Policy[]initialPolicies,String name) {
    return _delegate.createDomain(initialMembers,initialPolicies,name);
  } // createDomain

  public Domain createEmptyDomain() {
    return _delegate.createEmptyDomain(
		);
  } // createEmptyDomain

  public void destroy(Domain aDomain) {
    _delegate.destroy(aDomain);
  } // destroy

}
