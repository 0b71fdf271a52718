/*
 * Client proxy that forwards InitialMapPolicy calls to the target object, either in-process or
 * through an ORB request. Each public method first asks the ORB delegate whether the target is
 * local. If it is, the method gets the servant with servant_preinvoke, calls the matching
 * InitialMapPolicyOperations method directly and releases it with servant_postinvoke in a finally
 * block. Otherwise it writes the arguments into a request, invokes it, reads the typed result and
 * releases the reply. Attribute reads and writes go out as "_get_"/"_set_" operations, and a
 * remarshal request makes the method call itself again.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.PolicyHelper;

/**
 *	Client stub for interface "InitialMapPolicy"
 */

public class _InitialMapPolicyStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements InitialMapPolicy
{

    //	Constructors

    public _InitialMapPolicyStub()
    {
        // No delegate is attached here; every method below calls _get_delegate, which only works
        // once the ORB or a helper has set one on this object.
        super();
    }


    /**
     * Cached Class of the Operations interface, filled by the first local call of any method and
     * shared by all instances of the stub; it is passed to servant_preinvoke as the type the
     * servant must have.
     */
    static java.lang.Class operationsClass;

    /**
     * Reads the strategy attribute as an IDL short, taking the local shortcut when possible and
     * the remote "_get_strategy" request otherwise.
     */
    public short strategy()
    {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        // Only a local target can skip marshalling; for a remote one the ORB gives false and
        // control goes straight to the request path.
        if (_delegate.is_local(this)) {
            // servant_preinvoke may return null even for a local target, and then the call falls
            // through to the normal remote request below.
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke(this, "strategy", operationsClass == null ? (operationsClass = classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapPolicyOperations")) : operationsClass);
            if (_so != null) {
                short _result;
                try {
                    _result = ((InitialMapPolicyOperations)_so.servant).strategy();
                } finally {
                    // Runs in finally so that the servant is released even if the servant method
                    // throws; every preinvoke in this class is paired this way.
                    _delegate.servant_postinvoke(this, _so);
                }
                return _result;
            }
        }
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            // The second argument true asks for a reply, which the getter needs in order to read
            // the value.
            org.omg.CORBA.portable.OutputStream _os = _request("_get_strategy", true);
            _is = _invoke(_os);
            try {
                // The reply body holds just the attribute value, so a single read_short decodes
                // the whole result.
                short _result = _is.read_short();
                return _result;
            } finally {
                // The reply is released whether or not the read succeeds, so a failed decode does
                // not keep the stream held.
                _releaseReply(_is);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            // The attribute declares no user exceptions, so the stub reads only the exception's
            // repository id from the reply, releases the reply and reports UNKNOWN.
            _is = _ex.getInputStream();
            _is.read_string();
            _releaseReply(_is);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {

            // A RemarshalException asks for the request to be sent again, so the whole method,
            // including the local check, is run anew.
            return strategy();
        }
    }

    /**
     * Asks the policy which domains a newly created reference belongs to; both arguments go out as
     * object references and the result comes back as a sequence.
     */
    public Domain[] OnReferenceCreation(org.omg.CORBA.Object newReference, Domain rootDomain)
    {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke(this, "OnReferenceCreation", operationsClass == null ? (operationsClass = classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapPolicyOperations")) : operationsClass);
            if (_so != null) {
                Domain[] _result;
                try {
                    _result = ((InitialMapPolicyOperations)_so.servant).OnReferenceCreation(newReference, rootDomain);
                } finally {
                    _delegate.servant_postinvoke(this, _so);
                }
                return _result;
            }
        }
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            // The operation has no "_get_" prefix because it is a plain operation, not an
            // attribute access.
            org.omg.CORBA.portable.OutputStream _os = _request("OnReferenceCreation", true);
            _os.write_Object(newReference);
            // Arguments are written in the order of the IDL signature, newReference first, and the
            // servant side reads them in that order.
            _os.write_Object(rootDomain);
            _is = _invoke(_os);
            try {
                Domain[] _result;
                // The sequence length comes first as an unsigned long; a length of 0 yields an
                // empty array and no further reads.
                int _l2 = _is.read_ulong();
                _result = new Domain[_l2];
                for (int i2 = 0; i2 < _l2; i2++) {
                    // Each element is read as a generic object reference and narrowed to Domain
                    // through DomainHelper.
                    _result[i2] = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainHelper.narrow(_is.read_Object());
                }
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            _is = _ex.getInputStream();
            _is.read_string();
            _releaseReply(_is);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {

            // The retry passes the same two references again, so the request is rebuilt from
            // scratch.
            return OnReferenceCreation(newReference, rootDomain);
        }
    }


    /**
     * Reads the policy type number; the IDL unsigned long arrives in a Java int.
     */
    public int policy_type()
    {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke(this, "policy_type", operationsClass == null ? (operationsClass = classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapPolicyOperations")) : operationsClass);
            if (_so != null) {
                int _result;
                try {
                    _result = ((InitialMapPolicyOperations)_so.servant).policy_type();
                } finally {
                    _delegate.servant_postinvoke(this, _so);
                }
                return _result;
            }
        }
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            // policy_type is an attribute of the base Policy interface, hence the "_get_" request
            // name.
            org.omg.CORBA.portable.OutputStream _os = _request("_get_policy_type", true);
            _is = _invoke(_os);
            try {
                int _result = _is.read_ulong();
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            _is = _ex.getInputStream();
            _is.read_string();
            _releaseReply(_is);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {

            return policy_type();
        }
    }

    /**
     * Asks the target for a copy of the policy; the remote reply is a plain reference narrowed to
     * Policy.
     */
    public org.omg.CORBA.Policy copy()
    {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke(this, "copy", operationsClass == null ? (operationsClass = classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapPolicyOperations")) : operationsClass);
            if (_so != null) {
                org.omg.CORBA.Policy _result;
                try {
                    _result = ((InitialMapPolicyOperations)_so.servant).copy();
                } finally {
                    _delegate.servant_postinvoke(this, _so);
                }
                return _result;
            }
        }
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            org.omg.CORBA.portable.OutputStream _os = _request("copy", true);
            _is = _invoke(_os);
            try {
                org.omg.CORBA.Policy _result;
                // PolicyHelper.narrow checks that the returned object supports the Policy
                // interface before it is handed back.
                _result = PolicyHelper.narrow(_is.read_Object());
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            _is = _ex.getInputStream();
            _is.read_string();
            _releaseReply(_is);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {

            return copy();
        }
    }

    /**
     * Asks the target to destroy the policy; there is no result, so the reply is only
     * acknowledged.
     */
    public void destroy()
    {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke(this, "destroy", operationsClass == null ? (operationsClass = classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapPolicyOperations")) : operationsClass);
            if (_so != null) {

                try {
                    ((InitialMapPolicyOperations)_so.servant).destroy();
                } finally {
                    _delegate.servant_postinvoke(this, _so);
                }
                return;
            }
        }
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            org.omg.CORBA.portable.OutputStream _os = _request("destroy", true);
            _is = _invoke(_os);
            // With no result to decode, the reply is released at once instead of inside a
            // try/finally.
            _releaseReply(_is);
            return;
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            _is = _ex.getInputStream();
            _is.read_string();
            _releaseReply(_is);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            // After the retried call returns, control falls to the end of the method, which
            // finishes it like the normal return.
            destroy();
        }
    }


    public String short_description()
    {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke(this, "short_description", operationsClass == null ? (operationsClass = classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapPolicyOperations")) : operationsClass);
            if (_so != null) {
                String _result;
                try {
                    _result = ((InitialMapPolicyOperations)_so.servant).short_description();
                } finally {
                    _delegate.servant_postinvoke(this, _so);
                }
                return _result;
            }
        }
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            org.omg.CORBA.portable.OutputStream _os = _request("_get_short_description", true);
            _is = _invoke(_os);
            try {
                String _result = _is.read_string();
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            _is = _ex.getInputStream();
            _is.read_string();
            _releaseReply(_is);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {

            return short_description();
        }
    }

    /**
     * Sets the short_description attribute; the local path uses the same operation name as the
     * getter.
     */
    public void short_description(String short_description)
    {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke(this, "short_description", operationsClass == null ? (operationsClass = classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapPolicyOperations")) : operationsClass);
            if (_so != null) {

                try {
                    ((InitialMapPolicyOperations)_so.servant).short_description(short_description);
                } finally {
                    _delegate.servant_postinvoke(this, _so);
                }
                return;
            }
        }
        org.omg.CORBA.portable.InputStream _is = null;
        // The request is built and written before the try block, so only exceptions raised by
        // _invoke reach the handlers below.
        org.omg.CORBA.portable.OutputStream _os = _request("_set_short_description", true);
        _os.write_string(short_description);
        try {
            _is = _invoke(_os);
            _releaseReply(_is);
            return;
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            _is = _ex.getInputStream();
            _is.read_string();
            _releaseReply(_is);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            // The retry sends the same string value again.
            short_description(short_description);
        }
    }

    /**
     * Reads the long_description attribute in the same way as the short_description getter.
     */
    public String long_description()
    {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke(this, "long_description", operationsClass == null ? (operationsClass = classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapPolicyOperations")) : operationsClass);
            if (_so != null) {
                String _result;
                try {
                    _result = ((InitialMapPolicyOperations)_so.servant).long_description();
                } finally {
                    _delegate.servant_postinvoke(this, _so);
                }
                return _result;
            }
        }
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            org.omg.CORBA.portable.OutputStream _os = _request("_get_long_description", true);
            _is = _invoke(_os);
            try {
                String _result = _is.read_string();
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            _is = _ex.getInputStream();
            _is.read_string();
            _releaseReply(_is);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {

            return long_description();
        }
    }

    /**
     * Sets the long_description attribute, marshalling the new string into a
     * "_set_long_description" request.
     */
    public void long_description(String long_description)
    {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke(this, "long_description", operationsClass == null ? (operationsClass = classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.InitialMapPolicyOperations")) : operationsClass);
            if (_so != null) {

                try {
                    ((InitialMapPolicyOperations)_so.servant).long_description(long_description);
                } finally {
                    _delegate.servant_postinvoke(this, _so);
                }
                return;
            }
        }
        org.omg.CORBA.portable.InputStream _is = null;
        // As in the other setter, the request is built outside the try, so only _invoke failures
        // are handled below.
        org.omg.CORBA.portable.OutputStream _os = _request("_set_long_description", true);
        _os.write_string(long_description);
        try {
            _is = _invoke(_os);
            _releaseReply(_is);
            return;
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            _is = _ex.getInputStream();
            _is.read_string();
            _releaseReply(_is);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            // The retry resends the same value through a fresh call of this method.
            long_description(long_description);
        }
    }


    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        InitialMapPolicyHelper.id(),
        ManagementPolicyHelper.id(),
        PolicyHelper.id()
    };

    /**
     * Returns the repository ids this stub supports, from InitialMapPolicy through
     * ManagementPolicy to Policy; the shared static array itself is returned, so callers must not
     * change it.
     */
    public String[] _ids()
    {
        return __ids;
    }

/**
 * Loads a class by name and turns the checked ClassNotFoundException into NoClassDefFoundError,
 * which lets it be called inline in the preinvoke arguments without a throws clause.
 */
final static Class classForName(String className)
    {
	try
	{
	    return Class.forName(className);
	}
	catch(java.lang.ClassNotFoundException ex)
	{
	    // The message of the original exception is kept so that the missing class name still shows
	    // in the error.
	    throw new java.lang.NoClassDefFoundError (ex.getMessage());
	}
    }
}
