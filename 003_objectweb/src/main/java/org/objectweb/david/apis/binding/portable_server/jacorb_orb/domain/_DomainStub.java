/*
 * Lets callers use a Domain object through one Java type whether its servant lives in this process
 * or behind the ORB. Each operation starts by asking the delegate whether the target is local. If
 * servant_preinvoke then yields a servant, the operation calls DomainOperations on it directly and
 * pairs that call with servant_postinvoke. Otherwise it opens a two-way request, writes the
 * arguments in parameter order, invokes it, decodes the reply and releases the reply stream. A
 * user-exception reply is matched by repository id against the exceptions that operation declares,
 * and a remarshal request makes the method start over.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle;
import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycleHelper;
import org.omg.CORBA.Any;
import org.omg.CORBA.DomainManagerHelper;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.PolicyErrorHelper;
import org.omg.CORBA.PolicyHelper;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for Domain: calls the servant directly when it is co-located,
 * otherwise marshals a request through the delegate.
 */
public class _DomainStub extends ObjectImpl
        implements Domain
   {

    /**
     * Returns the policy of the given type; the other methods repeat this shape. The local path
     * runs only when is_local is true and preinvoke also hands back a servant. Otherwise control
     * drops through to marshalling a request.
     */
    public Policy get_domain_policy(int policy_type)
    {
        // The delegate is the only per-instance state this stub uses; each method fetches it
        // again, so a delegate replaced between calls is picked up.
        Delegate _d = _get_delegate();
        // is_local alone does not decide the path: servant_preinvoke below may still return null,
        // and then the remote branch is taken even for a co-located target.
        if (_d.is_local(this)) {
            // The operation name and the expected DomainOperations class let the ORB check the
            // servant before it is handed out for a direct call.
            ServantObject _servant = _d.servant_preinvoke(this, "get_domain_policy", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).get_domain_policy(policy_type);
                } finally {
                    // Placing postinvoke in finally pairs it with every successful preinvoke, so
                    // it runs even when the servant throws; servant exceptions reach the caller
                    // unchanged.
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        // Passing true asks for a reply, so invoke below waits for the result instead of sending
        // one-way.
        OutputStream _ostream = _d.request(this, "get_domain_policy", true);
        // write_ulong sends the Java int's 32 bits as an unsigned value, so -1 goes out as
        // 4294967295 and 7 goes out as 7.
        _ostream.write_ulong(policy_type);
        try {
            // invoke returns the reply positioned at the return value; a user exception arrives as
            // ApplicationException, a retry request as RemarshalException, and system exceptions
            // are not caught here and reach the caller.
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The reply carries an object reference that PolicyHelper.narrow turns into a
                // Policy; a reference of another type fails there instead of at first use.
                Policy _ret = PolicyHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                // The reply stream is handed back to the ORB in finally, so it is released even
                // when reading or narrowing throws.
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            // An exception reply begins with the repository id string, and nothing else can be
            // read until that id has been consumed.
            InputStream _istream = _e.getInputStream();
            // This operation declares no user exceptions, so the id is read and dropped, and any
            // user exception the server raises reaches the caller as UNKNOWN.
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // RemarshalException means the delegate wants the request rebuilt, for example after
            // the target moved. The method therefore starts again from the top, including the
            // local check, with the same argument.
            return get_domain_policy(policy_type);
        }
    }

    /**
     * Forwards isRoot and returns the boolean the target reports; no arguments go on the wire.
     */
    public boolean isRoot()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "isRoot", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).isRoot();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        // With no in parameters, the stream carries only what request wrote for the operation
        // name.
        OutputStream _ostream = _d.request(this, "isRoot", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // A boolean reply is a single octet, read straight into the return value with no
                // narrowing.
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            // Any user exception reply is surfaced as UNKNOWN after its stream is released,
            // because isRoot declares none.
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // Each remarshal adds one level of recursion, and the result of the repeated call is
            // returned as is.
            return isRoot();
        }
    }

    /**
     * Returns the Domain reference the target reports as its root; nothing is sent besides the
     * operation name.
     */
    public Domain getRootDomain()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getRootDomain", DomainOperations.class);
            if (_servant != null) {
                try {
                    // The local servant's result is returned without narrowing, because it is
                    // already a Domain in this process.
                    return ((DomainOperations) _servant.servant).getRootDomain();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getRootDomain", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // On the remote path the generic reference is narrowed with DomainHelper, so the
                // caller always gets the Domain type.
                Domain _ret = DomainHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getRootDomain();
        }
    }

    /**
     * Same wire shape as get_domain_policy, a ulong type in and a Policy reference out. Only the
     * operation name differs, so the servant alone decides how the answer differs.
     */
    public Policy getEffectiveDomainPolicy(int type)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getEffectiveDomainPolicy", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getEffectiveDomainPolicy(type);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getEffectiveDomainPolicy", true);
        // The type is the only argument and goes out as an unsigned 32-bit value.
        _ostream.write_ulong(type);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                Policy _ret = PolicyHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry resends the same type value and returns whatever the repeated call
            // produces.
            return getEffectiveDomainPolicy(type);
        }
    }

    /**
     * Links a child into the target. Besides the local and remote paths, this method rebuilds two
     * declared user exceptions, ClosesCycle and NameAlreadyDefined, from an exception reply.
     */
    public void insertChild(Domain child) throws ClosesCycle, NameAlreadyDefined
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "insertChild", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).insertChild(child);
                    // The local call returns here once postinvoke has run; ClosesCycle or
                    // NameAlreadyDefined thrown by the servant passes straight to the caller.
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "insertChild", true);
        // The child is marshalled as an object reference, so the server receives a reference to
        // it, not its state.
        _ostream.write_Object(child);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            // A void reply has no body, so the stream is released right away; no finally is needed
            // because nothing is read between invoke and release.
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            // Unlike the operations without user exceptions, the id is kept here, since it selects
            // which exception to rebuild.
            String _id = _istream.read_string();
            // Ids are compared by exact string equality, so the same exception raised under a
            // different repository id or version ends in the UNKNOWN branch below.
            if (_id.equals("IDL:domain/GraphNode/ClosesCycle:1.0")) {
                // The exception body is read with its helper before releaseReply, because the
                // stream must not be used after it is released.
                ClosesCycle _user_excep = ClosesCycleHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
                // Second declared exception, decoded and thrown the same way once the first id has
                // failed to match.
                NameAlreadyDefined _user_excep = NameAlreadyDefinedHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            // Any id that matches neither declared exception still releases the stream before
            // UNKNOWN is thrown, so each exit path releases exactly once.
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry repeats the void call, and any ClosesCycle or NameAlreadyDefined it raises
            // propagates to this caller.
            insertChild(child);
            return;
        }
    }

    /**
     * Sends one Domain reference and returns the boolean answer; no user exceptions are declared.
     */
    public boolean hasChild(Domain aDomain)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "hasChild", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).hasChild(aDomain);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "hasChild", true);
        // The queried domain is written as a reference, and the server compares references on its
        // side.
        _ostream.write_Object(aDomain);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry sends the same reference again.
            return hasChild(aDomain);
        }
    }

    /**
     * Same wire shape as hasChild, one reference in and one boolean out. The two differ only in
     * the operation name, so whatever sets them apart is decided by the servant.
     */
    public boolean isReachable(Domain aDomain)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "isReachable", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).isReachable(aDomain);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "isReachable", true);
        // The single reference argument is written before invoke, because the request body must be
        // complete when it is sent.
        _ostream.write_Object(aDomain);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return isReachable(aDomain);
        }
    }

    /**
     * Returns the child references as an array decoded from an IDL sequence in the reply.
     */
    public Domain[] getChilds()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getChilds", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getChilds();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getChilds", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // A sequence arrives as a ulong element count followed by that many elements.
                // read_ulong yields a Java int, so a count above 2147483647 appears negative and
                // the array allocation throws NegativeArraySizeException.
                int _vSize0 = _istream.read_ulong();
                // Example: a count of 3 allocates Domain[3] and fills it from three references
                // read in order. A count of 0 gives a zero-length array, not null, on this path.
                Domain[] _ret = new Domain[_vSize0];
                for (int _i0 = 0; _i0 < _vSize0; _i0++) {
                    // Each element is narrowed on its own, so a single reference of the wrong type
                    // fails the whole call while the finally still releases the reply.
                    _ret[_i0] = DomainHelper.narrow(_istream.read_Object());
                }
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getChilds();
        }
    }

    /**
     * Returns the child count reported by the target. This is a separate round trip from
     * getChilds, so the two results can disagree if the graph changes between the calls.
     */
    public int getChildCount()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getChildCount", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getChildCount();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getChildCount", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The count is read as an IDL unsigned long into a signed int.
                int _ret = _istream.read_ulong();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getChildCount();
        }
    }

    /**
     * Removes a child link on the target. No user exceptions are declared, so any that the server
     * raises surfaces as UNKNOWN.
     */
    public void deleteChild(Domain child)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "deleteChild", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).deleteChild(child);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "deleteChild", true);
        // The child to remove goes out as an object reference.
        _ostream.write_Object(child);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            // The empty reply is released at once, since a void operation reads nothing from it.
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            deleteChild(child);
            return;
        }
    }

    /**
     * Mirrors insertChild, both on the wire and in exception handling: it sends the parent
     * reference and rebuilds ClosesCycle or NameAlreadyDefined from an exception reply.
     */
    public void insertParent(Domain parentDomain) throws ClosesCycle, NameAlreadyDefined
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "insertParent", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).insertParent(parentDomain);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "insertParent", true);
        // The proposed parent is the only argument, marshalled as a reference.
        _ostream.write_Object(parentDomain);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            // The id is kept so that the two checks below can pick the matching helper.
            String _id = _istream.read_string();
            // The same repository id strings as insertChild are matched, so both methods decode
            // identical exception types.
            if (_id.equals("IDL:domain/GraphNode/ClosesCycle:1.0")) {
                ClosesCycle _user_excep = ClosesCycleHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
                NameAlreadyDefined _user_excep = NameAlreadyDefinedHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry repeats the insertion, and a declared exception from the repeated call
            // passes through unchanged.
            insertParent(parentDomain);
            return;
        }
    }

    /**
     * Removes a parent link; same layout as deleteChild, one reference in and an empty reply, with
     * no user exceptions.
     */
    public void deleteParent(Domain parentDomain)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "deleteParent", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).deleteParent(parentDomain);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "deleteParent", true);
        // The parent to drop is marshalled as a reference before the request is sent.
        _ostream.write_Object(parentDomain);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            deleteParent(parentDomain);
            return;
        }
    }

    /**
     * Sends one reference and returns a boolean; the counterpart of hasChild for parent links.
     */
    public boolean hasParent(Domain parentDomain)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "hasParent", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).hasParent(parentDomain);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "hasParent", true);
        // The candidate parent goes out as the sole argument.
        _ostream.write_Object(parentDomain);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return hasParent(parentDomain);
        }
    }

    /**
     * Returns parent references decoded from a sequence, in the same way getChilds decodes
     * children.
     */
    public Domain[] getParents()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getParents", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getParents();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getParents", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The leading ulong is the element count; zero yields an empty array, not null.
                int _vSize0 = _istream.read_ulong();
                Domain[] _ret = new Domain[_vSize0];
                for (int _i0 = 0; _i0 < _vSize0; _i0++) {
                    // Each parent is narrowed to Domain as it is read, in the order the server
                    // wrote them.
                    _ret[_i0] = DomainHelper.narrow(_istream.read_Object());
                }
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getParents();
        }
    }

    /**
     * Returns the parent count reported by the target, fetched in a round trip of its own.
     */
    public int getParentCount()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getParentCount", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getParentCount();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getParentCount", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The unsigned count lands in a signed int.
                int _ret = _istream.read_ulong();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getParentCount();
        }
    }

    /**
     * Takes any CORBA object, not just a Domain, and returns the domains the target reports for it
     * as a sequence.
     */
    public Domain[] getDomains(org.omg.CORBA.Object obj)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getDomains", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getDomains(obj);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getDomains", true);
        // The object is marshalled as a plain reference; the remote path does no type check on it.
        _ostream.write_Object(obj);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // Sequence decoding: the count first, then that many Domain references.
                int _vSize0 = _istream.read_ulong();
                Domain[] _ret = new Domain[_vSize0];
                for (int _i0 = 0; _i0 < _vSize0; _i0++) {
                    _ret[_i0] = DomainHelper.narrow(_istream.read_Object());
                }
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry resends the same object reference.
            return getDomains(obj);
        }
    }

    /**
     * Returns a Policy for an object and a policy type. It is the first operation here that sends
     * two arguments.
     */
    public Policy getPolicy(org.omg.CORBA.Object obj, int type)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getPolicy", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getPolicy(obj, type);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getPolicy", true);
        // Arguments are written object first, then type. The server reads them in that order, so
        // swapping these writes would garble the request.
        _ostream.write_Object(obj);
        _ostream.write_ulong(type);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The Policy reference in the reply is narrowed before it is returned.
                Policy _ret = PolicyHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getPolicy(obj, type);
        }
    }

    /**
     * Attribute getter. The local branch names the operation NameAutoPrefix, while the remote
     * request uses _get_NameAutoPrefix, the CORBA form for reading an attribute.
     */
    public String NameAutoPrefix()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "NameAutoPrefix", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).NameAutoPrefix();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        // The _get_ prefix marks this as an attribute read on the wire; the plain name would
        // address a different operation.
        OutputStream _ostream = _d.request(this, "_get_NameAutoPrefix", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The attribute value arrives as a string in the reply body.
                String _ret = _istream.read_string();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return NameAutoPrefix();
        }
    }

    /**
     * Attribute setter that shares its Java name with the getter; the String parameter selects
     * this overload.
     */
    public void NameAutoPrefix(String value)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            // Getter and setter pass the same name to servant_preinvoke; only the remote operation
            // names tell them apart.
            ServantObject _servant = _d.servant_preinvoke(this, "NameAutoPrefix", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).NameAutoPrefix(value);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        // _set_NameAutoPrefix is the wire operation for writing the attribute; the new value is
        // its only argument.
        OutputStream _ostream = _d.request(this, "_set_NameAutoPrefix", true);
        _ostream.write_string(value);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry writes the same value again.
            NameAutoPrefix(value);
            return;
        }
    }

    /**
     * Getter for the separator attribute, read remotely through _get_separator and returned as a
     * string.
     */
    public String separator()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "separator", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).separator();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        // Attribute read, so the wire name carries the _get_ prefix.
        OutputStream _ostream = _d.request(this, "_get_separator", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                String _ret = _istream.read_string();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return separator();
        }
    }

    /**
     * Setter for the separator attribute; the remote request is _set_separator with the string
     * value.
     */
    public void separator(String value)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "separator", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).separator(value);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        // Attribute write, so the wire name carries the _set_ prefix.
        OutputStream _ostream = _d.request(this, "_set_separator", true);
        _ostream.write_string(value);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            separator(value);
            return;
        }
    }

    /**
     * Inserts a member under a given name. The string is written before the reference, following
     * parameter order, and only NameAlreadyDefined is recognised among user exceptions.
     */
    public void insertMemberWithName(String objName, org.omg.CORBA.Object obj) throws NameAlreadyDefined
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "insertMemberWithName", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).insertMemberWithName(objName, obj);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "insertMemberWithName", true);
        // Name first, then object; the server unmarshals in this order.
        _ostream.write_string(objName);
        _ostream.write_Object(obj);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            String _id = _istream.read_string();
            // NameAlreadyDefined is the only declared exception; every other id falls through to
            // UNKNOWN.
            if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
                NameAlreadyDefined _user_excep = NameAlreadyDefinedHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            insertMemberWithName(objName, obj);
            return;
        }
    }

    /**
     * Renames a member, sending the old name and then the new one as strings. InvalidName and
     * NameAlreadyDefined are recognised, checked in that order.
     */
    public void renameMember(String oldName, String newName) throws InvalidName, NameAlreadyDefined
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "renameMember", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).renameMember(oldName, newName);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "renameMember", true);
        // Swapping these two writes would rename in the opposite direction, because the server
        // reads them by position.
        _ostream.write_string(oldName);
        _ostream.write_string(newName);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            String _id = _istream.read_string();
            // InvalidName is tested first; the order only matters for speed, since each id can
            // match at most one branch.
            if (_id.equals("IDL:domain/InvalidName:1.0")) {
                InvalidName _user_excep = InvalidNameHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
                NameAlreadyDefined _user_excep = NameAlreadyDefinedHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry resends both names in the same order.
            renameMember(oldName, newName);
            return;
        }
    }

    /**
     * Sends an object reference and returns the string the target reports for it.
     */
    public String getNameOf(org.omg.CORBA.Object obj)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getNameOf", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getNameOf(obj);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getNameOf", true);
        // The object is sent as a reference, so the server looks it up by reference.
        _ostream.write_Object(obj);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                String _ret = _istream.read_string();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getNameOf(obj);
        }
    }

    /**
     * Looks up a name and returns the object as a plain CORBA reference. Unlike the
     * Domain-returning lookups, the result is not narrowed, so a reference of any interface type
     * passes through.
     */
    public org.omg.CORBA.Object resolveName(String objName)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "resolveName", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).resolveName(objName);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "resolveName", true);
        // The name is the only argument.
        _ostream.write_string(objName);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // No helper is applied; the caller narrows the result if it needs a specific type.
                org.omg.CORBA.Object _ret = _istream.read_Object();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return resolveName(objName);
        }
    }

    /**
     * Sends a child name and returns the Domain reference from the reply, narrowed with
     * DomainHelper.
     */
    public Domain findChild(String childName)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "findChild", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).findChild(childName);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "findChild", true);
        // The child name goes out as a string.
        _ostream.write_string(childName);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                Domain _ret = DomainHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return findChild(childName);
        }
    }

    /**
     * Renames a child domain. The layout matches renameMember, old name then new name, and the
     * same two user exceptions are recognised.
     */
    public void renameChildDomain(String oldName, String newName) throws InvalidName, NameAlreadyDefined
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "renameChildDomain", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).renameChildDomain(oldName, newName);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "renameChildDomain", true);
        // Old name first, new name second, matching the server's reading order.
        _ostream.write_string(oldName);
        _ostream.write_string(newName);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            String _id = _istream.read_string();
            // Ids are checked in the same order as in renameMember, InvalidName and then
            // NameAlreadyDefined.
            if (_id.equals("IDL:domain/InvalidName:1.0")) {
                InvalidName _user_excep = InvalidNameHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
                NameAlreadyDefined _user_excep = NameAlreadyDefinedHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            renameChildDomain(oldName, newName);
            return;
        }
    }

    /**
     * Returns a narrowed Domain for a path string and declares one user exception, InvalidName.
     */
    public Domain resolveDomainPathName(String pathname) throws InvalidName
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "resolveDomainPathName", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).resolveDomainPathName(pathname);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "resolveDomainPathName", true);
        // The whole path goes out as a single string; any splitting into parts happens on the
        // server.
        _ostream.write_string(pathname);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // releaseReply runs once on each path: in the inner finally after a normal reply,
                // or in the catch after an exception reply.
                Domain _ret = DomainHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            String _id = _istream.read_string();
            // An InvalidName reply is rebuilt and thrown; any other user exception becomes
            // UNKNOWN.
            if (_id.equals("IDL:domain/InvalidName:1.0")) {
                InvalidName _user_excep = InvalidNameHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return resolveDomainPathName(pathname);
        }
    }

    /**
     * Returns the target's path names, decoded from a sequence of strings.
     */
    public String[] getPathNames()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getPathNames", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getPathNames();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getPathNames", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The element count comes first; zero gives an empty array.
                int _vSize0 = _istream.read_ulong();
                String[] _ret = new String[_vSize0];
                for (int _i0 = 0; _i0 < _vSize0; _i0++) {
                    // The elements are strings, read with read_string and without narrowing.
                    _ret[_i0] = _istream.read_string();
                }
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getPathNames();
        }
    }

    /**
     * Creates a domain from initial members, initial policies and a name. The local branch passes
     * the caller's arrays to the servant directly, while the remote branch copies their contents
     * into the request.
     */
    public Domain createDomain(org.omg.CORBA.Object[] initialMembers, Policy[] initialPolicies, String name)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "createDomain", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant)
                            .createDomain(initialMembers, initialPolicies, name);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "createDomain", true);
        // Reading length means a null array throws NullPointerException here, before invoke, so
        // nothing is sent.
        int _vSize0 = initialMembers.length;
        // Each IDL sequence goes out as its length followed by its elements, the layout the reply
        // decoders read. Example: two members and no policies write 2, member0, member1, then 0,
        // then the name.
        _ostream.write_ulong(_vSize0);
        for (int _i0 = 0; _i0 < _vSize0; _i0++) {
            _ostream.write_Object(initialMembers[_i0]);
        }
        int _vSize1 = initialPolicies.length;
        _ostream.write_ulong(_vSize1);
        for (int _i1 = 0; _i1 < _vSize1; _i1++) {
            // Policies are object references, so each is written with write_Object. The order of
            // members, policies and name must match the server's reading order.
            _ostream.write_Object(initialPolicies[_i1]);
        }
        // The name comes last, after both sequences.
        _ostream.write_string(name);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The new domain comes back as a reference and is narrowed to Domain.
                Domain _ret = DomainHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry remarshals from the caller's arrays, so it sends whatever they hold at
            // that moment.
            return createDomain(initialMembers, initialPolicies, name);
        }
    }

    /**
     * Asks the target to create a domain with no arguments and returns the narrowed reference.
     */
    public Domain createEmptyDomain()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "createEmptyDomain", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).createEmptyDomain();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "createEmptyDomain", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The result is narrowed with DomainHelper, as in the other factory calls.
                Domain _ret = DomainHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return createEmptyDomain();
        }
    }

    /**
     * Sends the domain to act on as an argument; the stub that receives the call is only the
     * target of the request.
     */
    public void destroy(Domain aDomain)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "destroy", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).destroy(aDomain);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "destroy", true);
        // The domain to destroy travels as a reference.
        _ostream.write_Object(aDomain);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            // The reply is void, so it is released as soon as invoke returns.
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            destroy(aDomain);
            return;
        }
    }

    /**
     * Follows the standard create_policy shape: a ulong type and an any value in, a Policy
     * reference out, with PolicyError as the declared exception.
     */
    public Policy create_policy(int type, Any initValue) throws PolicyError
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "create_policy", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).create_policy(type, initValue);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "create_policy", true);
        _ostream.write_ulong(type);
        // write_any sends the any's TypeCode along with its value, so the server can decode the
        // value without knowing its type in advance.
        _ostream.write_any(initValue);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                Policy _ret = PolicyHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            String _id = _istream.read_string();
            // This id is in the omg.org namespace, unlike the domain exceptions, and its body is
            // decoded with the standard PolicyErrorHelper.
            if (_id.equals("IDL:omg.org/CORBA/PolicyError:1.0")) {
                PolicyError _user_excep = PolicyErrorHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry resends the same type and the same Any instance.
            return create_policy(type, initValue);
        }
    }

    /**
     * Sends a short selector and returns the reply narrowed with InitialMapPolicyHelper.
     */
    public InitialMapPolicy createInitialMapPolicy(short whichOne)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "createInitialMapPolicy", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).createInitialMapPolicy(whichOne);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "createInitialMapPolicy", true);
        // whichOne goes out as an IDL short, a signed 16-bit value; its meaning is set by the
        // servant.
        _ostream.write_short(whichOne);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // Narrowing checks the returned reference against InitialMapPolicy rather than
                // plain Policy.
                InitialMapPolicy _ret = InitialMapPolicyHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return createInitialMapPolicy(whichOne);
        }
    }

    /**
     * Same layout as createInitialMapPolicy, a short in and a narrowed reference out, using a
     * different helper.
     */
    public ConflictResolutionPolicy createConflictResolutionPolicy(short whichOne)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "createConflictResolutionPolicy", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).createConflictResolutionPolicy(whichOne);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "createConflictResolutionPolicy", true);
        // The selector is written as a short.
        _ostream.write_short(whichOne);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The narrowing helper is chosen to match the declared return type.
                ConflictResolutionPolicy _ret = ConflictResolutionPolicyHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return createConflictResolutionPolicy(whichOne);
        }
    }

    /**
     * Factory without arguments whose reply reference is narrowed to PropertyPolicy.
     */
    public PropertyPolicy createPropertyPolicy()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "createPropertyPolicy", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).createPropertyPolicy();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "createPropertyPolicy", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // PropertyPolicyHelper performs the narrowing.
                PropertyPolicy _ret = PropertyPolicyHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return createPropertyPolicy();
        }
    }

    /**
     * Factory without arguments whose reply reference is narrowed to MetaPropertyPolicy.
     */
    public MetaPropertyPolicy createMetaPropertyPolicy()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "createMetaPropertyPolicy", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).createMetaPropertyPolicy();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "createMetaPropertyPolicy", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // MetaPropertyPolicyHelper performs the narrowing.
                MetaPropertyPolicy _ret = MetaPropertyPolicyHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return createMetaPropertyPolicy();
        }
    }

    /**
     * Records a set of domains for an object. The reference is written first and the domains
     * follow as a sequence.
     */
    public void insertMapping(org.omg.CORBA.Object obj, Domain[] dms)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "insertMapping", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).insertMapping(obj, dms);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "insertMapping", true);
        _ostream.write_Object(obj);
        // Example: obj with a two-element dms writes obj, 2, dms[0], dms[1]. A null dms throws
        // here, before any request is sent.
        int _vSize0 = dms.length;
        _ostream.write_ulong(_vSize0);
        for (int _i0 = 0; _i0 < _vSize0; _i0++) {
            _ostream.write_Object(dms[_i0]);
        }
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            // The retry resends the current contents of dms.
            insertMapping(obj, dms);
            return;
        }
    }

    /**
     * Sends one object reference and expects an empty reply; no user exceptions are declared.
     */
    public void deleteMapping(org.omg.CORBA.Object obj)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "deleteMapping", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).deleteMapping(obj);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "deleteMapping", true);
        // The object whose entry is affected goes out as a reference.
        _ostream.write_Object(obj);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            deleteMapping(obj);
            return;
        }
    }

    /**
     * Returns the domains recorded for an object, decoded from a sequence of references.
     */
    public Domain[] getMapping(org.omg.CORBA.Object obj)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getMapping", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getMapping(obj);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getMapping", true);
        _ostream.write_Object(obj);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // Sequence count first; zero gives an empty array.
                int _vSize0 = _istream.read_ulong();
                Domain[] _ret = new Domain[_vSize0];
                for (int _i0 = 0; _i0 < _vSize0; _i0++) {
                    // Each domain reference is narrowed as it is read.
                    _ret[_i0] = DomainHelper.narrow(_istream.read_Object());
                }
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getMapping(obj);
        }
    }

    /**
     * One object reference in, one boolean out.
     */
    public boolean hasMapping(org.omg.CORBA.Object obj)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "hasMapping", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).hasMapping(obj);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "hasMapping", true);
        _ostream.write_Object(obj);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return hasMapping(obj);
        }
    }

    /**
     * Sends an object and a domain and returns the boolean answer.
     */
    public boolean areMapped(org.omg.CORBA.Object obj, Domain dm)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "areMapped", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).areMapped(obj, dm);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "areMapped", true);
        // Object first, domain second; the server reads them in this order.
        _ostream.write_Object(obj);
        _ostream.write_Object(dm);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return areMapped(obj, dm);
        }
    }

    /**
     * Sends an object and a domain, in that order, with an empty reply.
     */
    public void addToMapping(org.omg.CORBA.Object obj, Domain dm)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "addToMapping", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).addToMapping(obj, dm);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "addToMapping", true);
        // Same argument order as areMapped and removeFromMapping.
        _ostream.write_Object(obj);
        _ostream.write_Object(dm);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            addToMapping(obj, dm);
            return;
        }
    }

    /**
     * Sends an object and a domain, in that order, with an empty reply; the counterpart of
     * addToMapping.
     */
    public void removeFromMapping(org.omg.CORBA.Object obj, Domain dm)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "removeFromMapping", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).removeFromMapping(obj, dm);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "removeFromMapping", true);
        // Object first, domain second.
        _ostream.write_Object(obj);
        _ostream.write_Object(dm);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            removeFromMapping(obj, dm);
            return;
        }
    }

    /**
     * Getter for the name attribute; the remote operation is _get_name and the reply is a string.
     */
    public String name()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "name", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).name();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        // _get_ marks an attribute read; the local branch uses the plain name instead.
        OutputStream _ostream = _d.request(this, "_get_name", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                String _ret = _istream.read_string();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return name();
        }
    }

    /**
     * Setter for the name attribute, sent remotely as _set_name with the new value.
     */
    public void name(String value)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            // Getter and setter pass the same name to servant_preinvoke.
            ServantObject _servant = _d.servant_preinvoke(this, "name", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).name(value);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        // _set_ marks an attribute write on the wire.
        OutputStream _ostream = _d.request(this, "_set_name", true);
        _ostream.write_string(value);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            name(value);
            return;
        }
    }

    /**
     * Sends a policy type as a ulong and returns a boolean.
     */
    public boolean hasPolicyOfType(int type)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "hasPolicyOfType", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).hasPolicyOfType(type);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "hasPolicyOfType", true);
        // The type is written as an unsigned 32-bit value, as in the other type-keyed calls.
        _ostream.write_ulong(type);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return hasPolicyOfType(type);
        }
    }

    /**
     * Sends a policy as an object reference. PolicyTypeAlreadyDefined is the one declared
     * exception.
     */
    public void set_domain_policy(Policy policy) throws PolicyTypeAlreadyDefined
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "set_domain_policy", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).set_domain_policy(policy);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "set_domain_policy", true);
        // The policy is marshalled as a reference, so the server receives a reference to it, not a
        // copy of its state.
        _ostream.write_Object(policy);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            String _id = _istream.read_string();
            // A matching id is decoded with PolicyTypeAlreadyDefinedHelper and thrown; any other
            // id becomes UNKNOWN.
            if (_id.equals("IDL:domain/PolicyTypeAlreadyDefined:1.0")) {
                PolicyTypeAlreadyDefined _user_excep = PolicyTypeAlreadyDefinedHelper.read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            set_domain_policy(policy);
            return;
        }
    }

    /**
     * Same request layout as set_domain_policy but with no declared user exceptions, so any user
     * exception reply here becomes UNKNOWN.
     */
    public void overwrite_domain_policy(Policy policy)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "overwrite_domain_policy", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).overwrite_domain_policy(policy);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "overwrite_domain_policy", true);
        // The policy is the only argument and goes out as a reference.
        _ostream.write_Object(policy);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            overwrite_domain_policy(policy);
            return;
        }
    }

    /**
     * Sends a policy type and expects an empty reply.
     */
    public void deletePolicyOfType(int type)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "deletePolicyOfType", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).deletePolicyOfType(type);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "deletePolicyOfType", true);
        // The type goes out as an unsigned 32-bit value.
        _ostream.write_ulong(type);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            deletePolicyOfType(type);
            return;
        }
    }

    /**
     * Returns the target's policies, decoded from a sequence of references.
     */
    public Policy[] getPolicies()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getPolicies", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getPolicies();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getPolicies", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // Sequence count first; zero gives an empty array.
                int _vSize0 = _istream.read_ulong();
                Policy[] _ret = new Policy[_vSize0];
                for (int _i0 = 0; _i0 < _vSize0; _i0++) {
                    // Each element is narrowed to Policy as it is read.
                    _ret[_i0] = PolicyHelper.narrow(_istream.read_Object());
                }
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getPolicies();
        }
    }

    /**
     * Returns the policy count, fetched in a round trip separate from getPolicies.
     */
    public int getPolicyCount()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getPolicyCount", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getPolicyCount();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getPolicyCount", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The unsigned count lands in a signed int.
                int _ret = _istream.read_ulong();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getPolicyCount();
        }
    }

    /**
     * Sends any CORBA object as a member reference and expects an empty reply.
     */
    public void insertMember(org.omg.CORBA.Object obj)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "insertMember", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).insertMember(obj);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "insertMember", true);
        // The object is written as a plain reference.
        _ostream.write_Object(obj);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            insertMember(obj);
            return;
        }
    }

    /**
     * Sends an object reference and expects an empty reply, mirroring insertMember.
     */
    public void deleteMember(org.omg.CORBA.Object obj)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "deleteMember", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).deleteMember(obj);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "deleteMember", true);
        _ostream.write_Object(obj);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            deleteMember(obj);
            return;
        }
    }

    /**
     * Sends an object reference and returns the boolean answer.
     */
    public boolean hasMember(org.omg.CORBA.Object obj)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "hasMember", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).hasMember(obj);
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "hasMember", true);
        _ostream.write_Object(obj);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return hasMember(obj);
        }
    }

    /**
     * Returns the members as plain CORBA objects decoded from a sequence, without narrowing.
     */
    public org.omg.CORBA.Object[] getMembers()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getMembers", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getMembers();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getMembers", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // Sequence count first; zero gives an empty array.
                int _vSize0 = _istream.read_ulong();
                org.omg.CORBA.Object[] _ret = new org.omg.CORBA.Object[_vSize0];
                for (int _i0 = 0; _i0 < _vSize0; _i0++) {
                    // Members can be of any interface type, so they are stored as read, with no
                    // helper applied.
                    _ret[_i0] = _istream.read_Object();
                }
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getMembers();
        }
    }

    /**
     * Returns the member count in a round trip separate from getMembers.
     */
    public int getMemberCount()
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "getMemberCount", DomainOperations.class);
            if (_servant != null) {
                try {
                    return ((DomainOperations) _servant.servant).getMemberCount();
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "getMemberCount", true);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The unsigned count lands in a signed int.
                int _ret = _istream.read_ulong();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            return getMemberCount();
        }
    }

    /**
     * Sends the listener as an object reference; the stub keeps no record of it.
     */
    public void addMembershipListener(MembershipListener listener)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "addMembershipListener", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).addMembershipListener(listener);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "addMembershipListener", true);
        // The listener is marshalled as a reference.
        _ostream.write_Object(listener);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            addMembershipListener(listener);
            return;
        }
    }

    /**
     * Sends the listener reference to be removed and expects an empty reply.
     */
    public void removeMembershipListener(MembershipListener listener)
    {
        Delegate _d = _get_delegate();
        if (_d.is_local(this)) {
            ServantObject _servant = _d.servant_preinvoke(this, "removeMembershipListener", DomainOperations.class);
            if (_servant != null) {
                try {
                    ((DomainOperations) _servant.servant).removeMembershipListener(listener);
                    return;
                } finally {
                    _d.servant_postinvoke(this, _servant);
                }
            }
        }
        OutputStream _ostream = _d.request(this, "removeMembershipListener", true);
        // The listener is marshalled as a reference.
        _ostream.write_Object(listener);
        try {
            InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (ApplicationException _e) {
            InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new UNKNOWN("Unknown exception identifier");
        } catch (RemarshalException _e) {
            removeMembershipListener(listener);
            return;
        }
    }
    
   /**
    * Repository ids returned by _ids(), with Domain's own id first. The array is static and shared
    * by every stub instance.
    */
   private static String[] _ids = {DomainHelper.id(), DomainManagerHelper.id(), GraphNodeHelper.id(), MembershipHelper.id(), DomainNamingContextHelper.id(), DomainFactoryHelper.id(), PolicyFactoryHelper.id(), ObjectDomainMapperHelper.id()};

   /**
    * Creates the stub without a delegate; until one is attached through _set_delegate,
    * _get_delegate throws BAD_OPERATION, so every operation fails.
    */
   public _DomainStub()
   {
   }


    /**
     * Gives the ORB runtime the repository ids this reference supports.
     */
    @Override
   public String[] _ids()
   {

      // The shared static array is returned as is, so each caller receives the same array object.
      return _ids;

   }

}
