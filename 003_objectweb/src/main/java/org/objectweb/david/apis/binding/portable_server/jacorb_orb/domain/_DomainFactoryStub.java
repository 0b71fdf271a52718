/*
 * Client-side proxy that sends DomainFactory calls to an object reference through the CORBA
 * portable Delegate. Each operation first asks the delegate whether the target is co-located. If
 * it is, the proxy gets the servant with servant_preinvoke, calls DomainFactoryOperations
 * directly, and pairs that call with servant_postinvoke. Otherwise it writes the arguments into a
 * request stream, invokes it, reads any result and releases the reply. All three operations share
 * the lazily loaded operations Class.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.portable.ServantObject;

public class _DomainFactoryStub
		extends
			org.omg.CORBA.portable.ObjectImpl
		implements
			DomainFactory {
	/**
	 * Repository ids returned by _ids(); the array holds only the DomainFactory id taken from the
	 * helper.
	 */
	private static String[] _ids = {DomainFactoryHelper.id()};
	/**
	 * Null until the first local call, which stores the class that loadClass returns.
	 */
	static Class domainFactoryOperationsClass;

	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain createDomain(
			org.omg.CORBA.Object[] initialMembers,
			org.omg.CORBA.Policy[] initialPolicies, String name) {
		org.omg.CORBA.portable.Delegate _d = _get_delegate();
		if (_d.is_local(this)) {
			// Loads the operations interface once and reuses it afterwards. servant_preinvoke may
			// return null, and then the call falls through to the remote path below.
			ServantObject _servant = _d
					.servant_preinvoke(this, "createDomain",
							(domainFactoryOperationsClass == null
									? (domainFactoryOperationsClass = _DomainFactoryStub
											.loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainFactoryOperations"))
									: domainFactoryOperationsClass));
			if (_servant != null) {
				try {
					return ((DomainFactoryOperations) _servant.servant)
							.createDomain(initialMembers, initialPolicies, name);
				} finally {
					// Runs whether the servant call returns or throws, so the delegate always gets
					// the servant back.
					_d.servant_postinvoke(this, _servant);
				}
			}
		}
		org.omg.CORBA.portable.InputStream _istream = null;
		org.omg.CORBA.portable.OutputStream _ostream = _d.request(this,
				"createDomain", true);
		// Each sequence is written as an unsigned length followed by its elements. For example,
		// two members produce ulong 2 and then two object references. A null array throws
		// NullPointerException here, before any request is sent.
		int _vSize0 = initialMembers.length;
		_ostream.write_ulong(_vSize0);
		for (int _i0 = 0; _i0 < _vSize0; _i0++) {
			_ostream.write_Object(initialMembers[_i0]);
		}
		int _vSize1 = initialPolicies.length;
		_ostream.write_ulong(_vSize1);
		for (int _i1 = 0; _i1 < _vSize1; _i1++) {
			_ostream.write_Object(initialPolicies[_i1]);
		}
		// The server reads in the same order as these writes: members, then policies, then name.
		_ostream.write_string(name);

		try {
			_istream = _d.invoke(this, _ostream);
			try {
				// The reply carries an object reference, which the helper narrows to Domain.
				org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain _ret = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainHelper
						.narrow(_istream.read_Object());
				return _ret;
			} finally {
				// The reply stream is released whether narrowing succeeds or throws.
				_d.releaseReply(this, _istream);
			}
		} catch (org.omg.CORBA.portable.ApplicationException _e) {
			// This operation declares no user exceptions, so the repository id is read off the
			// stream and the failure is reported as UNKNOWN.
			_istream = _e.getInputStream();
			_istream.read_string();
			_d.releaseReply(this, _istream);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _e) {
			// The delegate asked for the request to be rebuilt, so the whole call is repeated with
			// the same arguments, including the local check.
			return createDomain(initialMembers, initialPolicies, name);
		}

	}

	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain createEmptyDomain() {
		org.omg.CORBA.portable.Delegate _d = _get_delegate();
		if (_d.is_local(this)) {
			ServantObject _servant = _d
					.servant_preinvoke(this, "createEmptyDomain",
							(domainFactoryOperationsClass == null
									? (domainFactoryOperationsClass = _DomainFactoryStub
											.loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainFactoryOperations"))
									: domainFactoryOperationsClass));
			if (_servant != null) {
				try {
					return ((DomainFactoryOperations) _servant.servant)
							.createEmptyDomain();
				} finally {
					_d.servant_postinvoke(this, _servant);
				}
			}
		}
		org.omg.CORBA.portable.InputStream _istream = null;
		// There are no arguments to marshal, so the request is invoked as created.
		org.omg.CORBA.portable.OutputStream _ostream = _d.request(this,
				"createEmptyDomain", true);

		try {
			_istream = _d.invoke(this, _ostream);
			try {
				org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain _ret = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainHelper
						.narrow(_istream.read_Object());
				return _ret;
			} finally {
				_d.releaseReply(this, _istream);
			}
		} catch (org.omg.CORBA.portable.ApplicationException _e) {
			_istream = _e.getInputStream();
			_istream.read_string();
			_d.releaseReply(this, _istream);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _e) {
			return createEmptyDomain();
		}

	}

	public void destroy(
			org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain) {
		org.omg.CORBA.portable.Delegate _d = _get_delegate();
		if (_d.is_local(this)) {
			ServantObject _servant = _d
					.servant_preinvoke(this, "destroy",
							(domainFactoryOperationsClass == null
									? (domainFactoryOperationsClass = _DomainFactoryStub
											.loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainFactoryOperations"))
									: domainFactoryOperationsClass));
			if (_servant != null) {
				try {
					((DomainFactoryOperations) _servant.servant).destroy(aDomain);
					return;
				} finally {
					_d.servant_postinvoke(this, _servant);
				}
			}
		}
		org.omg.CORBA.portable.InputStream _istream = null;
		org.omg.CORBA.portable.OutputStream _ostream = _d.request(this,
				"destroy", true);
		_ostream.write_Object(aDomain);

		try {
			_istream = _d.invoke(this, _ostream);
			// There is no result to read, so the reply is released at once.
			_d.releaseReply(this, _istream);
			return;
		} catch (org.omg.CORBA.portable.ApplicationException _e) {
			_istream = _e.getInputStream();
			_istream.read_string();
			_d.releaseReply(this, _istream);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _e) {
			// Retries after a remarshal; the method returns once the recursive call finishes.
			destroy(aDomain);
		}

	}

	// Type-specific CORBA::Object operations
	public String[] _ids() {
		return _ids;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, which is unchecked, so the stub methods
	 * need no throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
