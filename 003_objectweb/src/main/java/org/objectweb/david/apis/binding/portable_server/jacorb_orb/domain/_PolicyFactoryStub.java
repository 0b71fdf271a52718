/*
 * CORBA client stub for the PolicyFactory interface, with five operations that each return a
 * policy object reference. Each operation first checks for a colocated servant and, if the ORB
 * supplies one, calls it directly between _servant_preinvoke and _servant_postinvoke. Otherwise it
 * marshals the arguments into a request, invokes it, and narrows the returned reference to the
 * expected policy type, releasing the reply in a finally block. User-exception replies are mapped:
 * only create_policy recognizes PolicyError, and every other id becomes UNKNOWN. A
 * RemarshalException makes the operation call itself again with the same arguments.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.PolicyErrorHelper;
import org.omg.CORBA.PolicyHelper;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _PolicyFactoryStub extends ObjectImpl implements PolicyFactory {
    /**
     * Repository id list reported by _ids; it holds only the PolicyFactory id from its helper and
     * is shared by every stub instance.
     */
    private static String[] ids = { PolicyFactoryHelper.id() };

    @Override
    public Policy create_policy(int type, Any val) throws PolicyError {
        if (_is_local()) {
            // Colocated servant: invoke it directly when the ORB hands one out
            ServantObject _servant = _servant_preinvoke("create_policy", PolicyFactoryOperations.class);
            // A null servant means the ORB declined direct dispatch, so control falls through to
            // the remote request path even though the reference is local.
            if (_servant != null) {
                try {
                    return ((PolicyFactoryOperations) _servant.servant).create_policy(type, val);
                } finally {
                    // Runs whether the servant returns or throws, so each successful preinvoke is
                    // paired with exactly one postinvoke.
                    _servant_postinvoke(_servant);
                }
            }
        }
        // Passing true asks for a reply, so _invoke waits for either the result or an exception.
        OutputStream _output = _request("create_policy", true);
        // Arguments go out in the declared IDL order, type as an unsigned long and then the any;
        // the server reads them back in that order, so swapping these writes breaks unmarshalling.
        _output.write_ulong(type);
        _output.write_any(val);
        try {
            InputStream _input = _invoke(_output);
            try {
                // The reply body is a generic object reference, narrowed here to Policy.
                Policy _result = PolicyHelper.narrow(_input.read_Object());
                return _result;
            } finally {
                // Releasing in finally hands the reply back to the ORB even when reading or
                // narrowing throws.
                _releaseReply(_input);
            }
        } catch (ApplicationException _exception) {
            InputStream _input = _exception.getInputStream();
            // The exception's repository id comes first in the reply body and must be consumed
            // before its fields can be read.
            String _exception_id = _input.read_string();
            if (_exception_id.equals("IDL:omg.org/CORBA/PolicyError:1.0")) {
                // The helper reads the remaining PolicyError fields; the reply is released only
                // after that read, because releasing first would discard the data.
                PolicyError _user_exception = PolicyErrorHelper.read(_input);
                _releaseReply(_input);
                throw _user_exception;
            }
            _releaseReply(_input);
            // Any id other than PolicyError surfaces to the caller as a CORBA UNKNOWN system
            // exception.
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _exception) {
            // On a remarshal request the whole call repeats, including the local-servant check, so
            // a forwarded target is tried afresh.
            return create_policy(type, val);
        }
    }

    @Override
    public InitialMapPolicy createInitialMapPolicy(short whichOne) {
        if (_is_local()) {
            ServantObject _servant = _servant_preinvoke("createInitialMapPolicy", PolicyFactoryOperations.class);
            if (_servant != null) {
                try {
                    return ((PolicyFactoryOperations) _servant.servant).createInitialMapPolicy(whichOne);
                } finally {
                    _servant_postinvoke(_servant);
                }
            }
        }
        OutputStream _output = _request("createInitialMapPolicy", true);
        // whichOne is sent as a CORBA short with no range check here; the receiving servant
        // decides what each value means.
        _output.write_short(whichOne);
        try {
            InputStream _input = _invoke(_output);
            try {
                InitialMapPolicy _result = InitialMapPolicyHelper.narrow(_input.read_Object());
                return _result;
            } finally {
                _releaseReply(_input);
            }
        } catch (ApplicationException _exception) {
            InputStream _input = _exception.getInputStream();
            // This operation declares no user exceptions, so the id is read only to advance the
            // stream and the reply always becomes UNKNOWN.
            _input.read_string();
            _releaseReply(_input);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _exception) {
            return createInitialMapPolicy(whichOne);
        }
    }

    @Override
    public ConflictResolutionPolicy createConflictResolutionPolicy(short whichOne) {
        if (_is_local()) {
            ServantObject _servant = _servant_preinvoke("createConflictResolutionPolicy", PolicyFactoryOperations.class);
            if (_servant != null) {
                try {
                    return ((PolicyFactoryOperations) _servant.servant).createConflictResolutionPolicy(whichOne);
                } finally {
                    _servant_postinvoke(_servant);
                }
            }
        }
        OutputStream _output = _request("createConflictResolutionPolicy", true);
        // Marshalled the same way as in createInitialMapPolicy: a single short and nothing else.
        _output.write_short(whichOne);
        try {
            InputStream _input = _invoke(_output);
            try {
                ConflictResolutionPolicy _result = ConflictResolutionPolicyHelper.narrow(_input.read_Object());
                return _result;
            } finally {
                _releaseReply(_input);
            }
        } catch (ApplicationException _exception) {
            InputStream _input = _exception.getInputStream();
            _input.read_string();
            _releaseReply(_input);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _exception) {
            return createConflictResolutionPolicy(whichOne);
        }
    }

    @Override
    public PropertyPolicy createPropertyPolicy() {
        if (_is_local()) {
            ServantObject _servant = _servant_preinvoke("createPropertyPolicy", PolicyFactoryOperations.class);
            if (_servant != null) {
                try {
                    return ((PolicyFactoryOperations) _servant.servant).createPropertyPolicy();
                } finally {
                    _servant_postinvoke(_servant);
                }
            }
        }
        // No arguments, so the request body carries nothing beyond what _request writes.
        OutputStream _output = _request("createPropertyPolicy", true);
        try {
            InputStream _input = _invoke(_output);
            try {
                PropertyPolicy _result = PropertyPolicyHelper.narrow(_input.read_Object());
                return _result;
            } finally {
                _releaseReply(_input);
            }
        } catch (ApplicationException _exception) {
            InputStream _input = _exception.getInputStream();
            _input.read_string();
            _releaseReply(_input);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _exception) {
            // Retried by recursion, so repeated remarshal replies nest one call deeper each time.
            return createPropertyPolicy();
        }
    }

    @Override
    public MetaPropertyPolicy createMetaPropertyPolicy() {
        if (_is_local()) {
            ServantObject _servant = _servant_preinvoke("createMetaPropertyPolicy", PolicyFactoryOperations.class);
            if (_servant != null) {
                try {
                    return ((PolicyFactoryOperations) _servant.servant).createMetaPropertyPolicy();
                } finally {
                    _servant_postinvoke(_servant);
                }
            }
        }
        OutputStream _output = _request("createMetaPropertyPolicy", true);
        try {
            InputStream _input = _invoke(_output);
            try {
                MetaPropertyPolicy _result = MetaPropertyPolicyHelper.narrow(_input.read_Object());
                return _result;
            } finally {
                _releaseReply(_input);
            }
        } catch (ApplicationException _exception) {
            InputStream _input = _exception.getInputStream();
            _input.read_string();
            _releaseReply(_input);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _exception) {
            return createMetaPropertyPolicy();
        }
    }

    @Override
    public String[] _ids() {
        // Returns the shared static array itself rather than a copy.
        return ids;
    }
} // class _PolicyFactoryStub
