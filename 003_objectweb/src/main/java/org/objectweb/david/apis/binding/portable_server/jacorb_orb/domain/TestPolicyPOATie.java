/*
 * Servant that implements the TestPolicy skeleton by forwarding every operation, toString
 * included, to a separate TestPolicyOperations object, so the implementation need not extend the
 * POA class. The delegate can be replaced at any time through _delegate(TestPolicyOperations), and
 * an optional POA given to the constructor overrides _default_POA.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.PortableServer.POA;

public class TestPolicyPOATie extends TestPolicyPOA {
	private TestPolicyOperations _delegate;

	private POA _poa;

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

	public TestPolicyPOATie(TestPolicyOperations delegate) {
		// With this constructor _poa stays null, so _default_POA falls back to the superclass.
		_delegate = delegate;
	}

	public TestPolicyPOATie(TestPolicyOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy _this() {
		return org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicyHelper.narrow(_this_object());
	}

	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy _this(org.omg.CORBA.ORB orb) {
		return org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicyHelper.narrow(_this_object(orb));
	}

	public TestPolicyOperations _delegate() {
		return _delegate;
	}

	public void _delegate(TestPolicyOperations delegate) {
		// Later requests go to the new delegate, and passing null makes each forwarded call throw
		// NullPointerException.
		_delegate = delegate;
	}

	public int policy_type() {
		return _delegate.policy_type();
	}

	public org.omg.CORBA.Policy copy() {
		return _delegate.copy();
	}

	public void destroy() {
		_delegate.destroy();
	}

	public String description() {
		return _delegate.description();
	}

	public void description(String value) {
		_delegate.description(value);
	}

	public String testFunction() {
		return _delegate.testFunction();
	}

	public String toString() {
		return _delegate.toString();
	}
}
