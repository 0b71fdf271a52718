package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * An InitialMapPolicy informs on which domain to insert a freshly created object reference.
 */
public class InitialMapPolicyPOATie extends InitialMapPolicyPOA
{

  // Constructors

  private InitialMapPolicyOperations _delegate;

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
  /**
   * Tie that forwards every operation to a delegate, so the implementation need not extend the POA
   * class. The delegate must be set before a request arrives, or each call throws
   * NullPointerException.
   */
  public InitialMapPolicyPOATie(InitialMapPolicyOperations delegate) {
    _delegate = delegate;
  }
  public InitialMapPolicyPOATie(InitialMapPolicyOperations delegate, org.omg.PortableServer.POA poa) {
    _delegate = delegate;
    _poa = poa;
  }
  public InitialMapPolicy _this() {
    return InitialMapPolicyHelper.narrow(super._this_object());
  }
  public InitialMapPolicy _this(org.omg.CORBA.ORB orb) {
    return InitialMapPolicyHelper.narrow(super._this_object(orb));
  }
  public InitialMapPolicyOperations _delegate() {
    return _delegate;
  }
  /**
   * Swapping the delegate redirects later calls without changing the servant or its reference.
   */
  public void _delegate(InitialMapPolicyOperations delegate) {
    _delegate = delegate;
  }
  /**
   * Pure forwarding: results and exceptions come straight from the delegate.
   */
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

}
