/*
 * Client-side CORBA proxy for the InitialMapToDefaultDomainPolicy interface: every method forwards
 * one call to the object the reference points at and returns the decoded reply. Each method first
 * asks its delegate whether the target lives in this process; if so, and servant_preinvoke yields
 * a servant, it calls the operations interface directly and always calls servant_postinvoke
 * afterwards. Otherwise it marshals the arguments into a request, invokes it, unmarshals the
 * result and releases the reply stream. On a RemarshalException a method calls itself again with
 * the same arguments, and any ApplicationException is turned into CORBA UNKNOWN.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Extending ObjectImpl provides _get_delegate(), which every method uses to reach the ORB that
 * carries the call.
 */
public class _InitialMapToDefaultDomainPolicyStub extends org.omg.CORBA.portable.ObjectImpl implements org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapToDefaultDomainPolicy {

	/**
	 * Repository ids, most derived first, then the inherited interfaces down to CORBA Policy; the
	 * order tells which interfaces this reference claims to support.
	 */
	private static String[] _ids_ = {
		InitialMapToDefaultDomainPolicyHelper.id(),
		InitialMapPolicyHelper.id(),
		ManagementPolicyHelper.id(),
		org.omg.CORBA.PolicyHelper.id()
	};

	/**
	 * Returns the shared static array directly, so all stub instances report the same ids.
	 */
	public String[] _ids() {
		return _ids_;
	}

	/**
	 * Passed to servant_preinvoke so the delegate can check that a local servant implements the
	 * operations interface before it is cast.
	 */
	private static java.lang.Class _opsClass = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapToDefaultDomainPolicyOperations.class;

	public int policy_type() {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		// A local target still needs servant_preinvoke to hand over a servant; when it returns
		// null the method drops through to the marshalled remote path below.
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "policy_type", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					return guardedOperations.policy_type();
				} finally {
					// Runs whether the servant call returns or throws, so each successful
					// servant_preinvoke is paired with exactly one servant_postinvoke.
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		// The attribute read goes out under the name "_get_policy_type" while the local path uses
		// "policy_type"; the true flag asks for a reply, which the read below depends on.
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "_get_policy_type", true);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			try {
				// The reply carries an unsigned 32-bit value read into a Java int, so values above
				// 2147483647 arrive negative, e.g. 4294967295 becomes -1.
				int _ret = _input.read_ulong();
				return _ret;
			} finally {
				// Releasing in finally returns the reply stream to the delegate even when reading
				// the result fails.
				_delegate.releaseReply(this, _input);
			}
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			// No user exceptions are declared for this operation, so the stub reads the
			// exception's id string only to consume it, releases the stream and reports UNKNOWN
			// instead.
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			// The delegate asks for the request to be rebuilt, so the method starts over from the
			// local check with the same arguments.
			return policy_type();
		}
	} // policy_type

	public org.omg.CORBA.Policy copy() {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "copy", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					return guardedOperations.copy();
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "copy", true);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			try {
				// The reply holds a generic object reference; narrowing it to Policy checks and
				// converts its type before it is returned.
				org.omg.CORBA.Policy _ret = org.omg.CORBA.PolicyHelper.narrow(_input.read_Object());
				return _ret;
			} finally {
				_delegate.releaseReply(this, _input);
			}
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			return copy();
		}
	} // copy

	public void destroy() {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "destroy", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					guardedOperations.destroy();
				// Returning inside the try makes the finally run postinvoke and keeps control from
				// falling through to the remote path, which would otherwise invoke destroy a
				// second time.
				return;
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "destroy", true);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			// destroy returns nothing, so the reply carries no body and the stream is released as
			// soon as invoke returns.
			_delegate.releaseReply(this, _input);
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			// Retrying discards nothing, since destroy has no arguments to rebuild.
			destroy();
		}
	} // destroy

	public String short_description() {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "short_description", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					return guardedOperations.short_description();
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		// Same pattern as policy_type, but the reply body is one string.
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "_get_short_description", true);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			try {
				String _ret = _input.read_string();
				return _ret;
			} finally {
				_delegate.releaseReply(this, _input);
			}
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			return short_description();
		}
	} // short_description
	
	public void short_description(String _short_description) {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			// The local path passes the plain attribute name for both the getter and this setter;
			// only the remote request below tells the two apart by prefix.
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "short_description", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					guardedOperations.short_description(_short_description);
				return;
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		// The "_set_" prefix marks the remote request as an attribute write; the new value is the
		// only body written.
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "_set_short_description", true);
		_output.write_string(_short_description);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			_delegate.releaseReply(this, _input);
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			// The retry passes the caller's original value again, so a fresh request is marshalled
			// with it.
			short_description(_short_description);
		}
	} // short_description

	public String long_description() {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "long_description", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					return guardedOperations.long_description();
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "_get_long_description", true);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			try {
				String _ret = _input.read_string();
				return _ret;
			} finally {
				_delegate.releaseReply(this, _input);
			}
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			return long_description();
		}
	} // long_description
	
	public void long_description(String _long_description) {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "long_description", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					guardedOperations.long_description(_long_description);
				return;
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		// Like the short_description setter, one string forms the whole request body and the reply
		// carries nothing back.
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "_set_long_description", true);
		_output.write_string(_long_description);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			_delegate.releaseReply(this, _input);
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			long_description(_long_description);
		}
	} // long_description
	
	public short strategy() {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "strategy", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					return guardedOperations.strategy();
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "_get_strategy", true);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			try {
				// strategy travels as a signed 16-bit short, so the reply is read with read_short
				// rather than an integer width.
				short _ret = _input.read_short();
				return _ret;
			} finally {
				_delegate.releaseReply(this, _input);
			}
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			return strategy();
		}
	} // strategy

	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain[] OnReferenceCreation(org.omg.CORBA.Object ref, org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain root_domain) {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "OnReferenceCreation", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					return guardedOperations.OnReferenceCreation(ref, root_domain);
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "OnReferenceCreation", true);
		// Arguments are written in declaration order, ref then root_domain; the receiving side
		// reads them in that same order.
		_output.write_Object(ref);
		_output.write_Object(root_domain);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			try {
				// The sequence arrives as a length prefix followed by that many object references;
				// a length of 0 yields an empty array and the loop does not run.
				int len = _input.read_ulong() ;

				Domain[] _ret = new Domain[len] ;
				for (int i=0;i<len;i++)
				     _ret[i] =org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainHelper.narrow(_input.read_Object());
				return _ret;
			} finally {
				_delegate.releaseReply(this, _input);
			}
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			// Both arguments are re-sent unchanged on retry, since the previous request stream is
			// not reused.
			return OnReferenceCreation(ref, root_domain);
		} // try/catch
	} // OnReferenceCreation
	
	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain getDefaultDomain() {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "getDefaultDomain", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					return guardedOperations.getDefaultDomain();
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		// No arguments are written, so the request body is empty and only the returned reference
		// is read.
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "getDefaultDomain", true);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			try {
				// Narrowing turns the generic reference into a Domain proxy before it reaches the
				// caller.
				org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain _ret = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainHelper.narrow(_input.read_Object());
				return _ret;
			} finally {
				_delegate.releaseReply(this, _input);
			}
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			return getDefaultDomain();
		}
	} // getDefaultDomain

	public void setDefaultDomain(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain default_domain) {
		org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
		if(_delegate.is_local(this) == true) {
			org.omg.CORBA.portable.ServantObject guardedServant = _delegate.servant_preinvoke(this, "setDefaultDomain", _opsClass);
			if(guardedServant != null) {
				try {
					InitialMapToDefaultDomainPolicyOperations guardedOperations = (InitialMapToDefaultDomainPolicyOperations)guardedServant.servant;
					guardedOperations.setDefaultDomain(default_domain);
				return;
				} finally {
					_delegate.servant_postinvoke(this, guardedServant);
				}	
			}
		}
		// The new default domain is written as an object reference, so the receiving side gets a
		// reference to the domain rather than a copy of its state.
		org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "setDefaultDomain", true);
		_output.write_Object(default_domain);
		try {
			org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
			_delegate.releaseReply(this, _input);
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
			org.omg.CORBA.portable.InputStream _input = _exception.getInputStream();
			_input.read_string();
			_delegate.releaseReply(this, _input);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		} catch (org.omg.CORBA.portable.RemarshalException _exception) {
			// The retry sends the same default_domain reference again in a newly built request.
			setDefaultDomain(default_domain);
		}
	} // setDefaultDomain
}
