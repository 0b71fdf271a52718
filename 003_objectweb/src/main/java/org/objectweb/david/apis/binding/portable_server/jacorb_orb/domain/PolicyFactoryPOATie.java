/*
 * Tie servant for the policy factory. The inherited _invoke dispatches each request to these
 * methods, which forward it to a held delegate and return its result. PolicyError from
 * create_policy passes through for the skeleton to turn into an exception reply.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class PolicyFactoryPOATie extends PolicyFactoryPOA {

	/**
	 * Receives every forwarded call. It is set by the constructors or replaced with
	 * _delegate(ops), and a replacement affects calls dispatched afterwards.
	 */
	private PolicyFactoryOperations _delegate;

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
	 * Without a POA argument, _poa stays null and _default_POA uses the inherited one.
	 */
	public PolicyFactoryPOATie(PolicyFactoryOperations delegate) {
		_delegate = delegate;
	}

	public PolicyFactoryPOATie(PolicyFactoryOperations delegate, org.omg.PortableServer.POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public PolicyFactory _this() {
		return PolicyFactoryHelper.narrow(_this_object());
	}

	public PolicyFactory _this(org.omg.CORBA.ORB orb) {
		return PolicyFactoryHelper.narrow(_this_object(orb));
	}

	public PolicyFactoryOperations _delegate() {
		return _delegate;
	}

	public void _delegate(PolicyFactoryOperations delegate) {
		_delegate = delegate;
	}

	public org.omg.CORBA.Policy create_policy(int type, org.omg.CORBA.Any initValue) throws org.omg.CORBA.PolicyError {
		return _delegate.create_policy(type, initValue);
	}

	public InitialMapPolicy createInitialMapPolicy(short whichOne) {
		return _delegate.createInitialMapPolicy(whichOne);
	}

	public ConflictResolutionPolicy createConflictResolutionPolicy(short whichOne) {
		return _delegate.createConflictResolutionPolicy(whichOne);
	}

	public PropertyPolicy createPropertyPolicy() {
		return _delegate.createPropertyPolicy();
	}

	public MetaPropertyPolicy createMetaPropertyPolicy() {
		return _delegate.createMetaPropertyPolicy();
	}
}
