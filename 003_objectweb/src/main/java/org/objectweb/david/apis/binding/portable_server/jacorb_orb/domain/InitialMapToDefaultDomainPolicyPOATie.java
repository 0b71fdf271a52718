/*
 * Tie servant that lets any InitialMapToDefaultDomainPolicyOperations object serve requests
 * without extending the skeleton. The inherited _invoke dispatches into these methods, and each
 * one forwards unchanged to the held delegate. The delegate can be swapped at runtime through
 * _delegate(x), and calls made afterwards go to the new one. An optional POA given at construction
 * decides where _this() activates the servant.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class InitialMapToDefaultDomainPolicyPOATie extends InitialMapToDefaultDomainPolicyPOA
{

  // Constructors

  private InitialMapToDefaultDomainPolicyOperations _delegate;

  /**
   * Stays null unless the two-argument constructor was used; in that case _default_POA returns it.
   */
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
  public InitialMapToDefaultDomainPolicyPOATie(InitialMapToDefaultDomainPolicyOperations delegate) {
    _delegate = delegate;
  }
  public InitialMapToDefaultDomainPolicyPOATie(InitialMapToDefaultDomainPolicyOperations delegate, org.omg.PortableServer.POA poa) {
    _delegate = delegate;
    _poa = poa;
  }
  public InitialMapToDefaultDomainPolicy _this() {
    // Narrows through the helper, so the caller gets a reference typed as
    // InitialMapToDefaultDomainPolicy.
    return InitialMapToDefaultDomainPolicyHelper.narrow(super._this_object());
  }
  public InitialMapToDefaultDomainPolicy _this(org.omg.CORBA.ORB orb) {
    return InitialMapToDefaultDomainPolicyHelper.narrow(super._this_object(orb));
  }
  public InitialMapToDefaultDomainPolicyOperations _delegate() {
    return _delegate;
  }
  /**
   * Replaces the target for every forwarded call made after this one.
   */
  public void _delegate(InitialMapToDefaultDomainPolicyOperations delegate) {
    _delegate = delegate;
  }
  public Domain [] OnReferenceCreation (org.omg.CORBA.Object newReference, Domain rootDomain) {
    return _delegate.OnReferenceCreation (newReference, rootDomain);
  }

  public short strategy() {
    return _delegate.strategy();
  }

  public void long_description(String value) {
    _delegate.long_description(value);
  }

  public String long_description() {
    return _delegate.long_description();
  }

  public void short_description(String value) {
    _delegate.short_description(value);
  }

  public String short_description() {
    return _delegate.short_description();
  }

  public void destroy() {
    _delegate.destroy();
  }

  public org.omg.CORBA.Policy copy() {
    return _delegate.copy();
  }

  // This attribute is part of Policy
  public int policy_type() {
    return _delegate.policy_type();
  }

  public Domain getDefaultDomain() {
    return _delegate.getDefaultDomain();
  }

  public void setDefaultDomain(Domain defaultDomain) {
    _delegate.setDefaultDomain(defaultDomain);
  }

}
