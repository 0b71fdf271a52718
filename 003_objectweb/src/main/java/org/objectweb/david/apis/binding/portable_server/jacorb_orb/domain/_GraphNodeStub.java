/*
 * Client-side proxy for the GraphNode interface: each method carries one operation either straight
 * to a servant in the same process or across the ORB as a request and reply. Every method takes
 * the same path: fetch the delegate, try the local shortcut through servant_preinvoke with the
 * GraphNodeOperations class, and otherwise marshal the arguments into a request stream, invoke it,
 * unmarshal the reply and release it. A RemarshalException makes a method call itself again with
 * the same arguments. An ApplicationException becomes a declared user exception in insertChild and
 * insertParent, and CORBA UNKNOWN everywhere else. The static graphNodeOperationsClass is shared
 * by all methods and filled on the first local call through loadClass, while _ids reports the one
 * repository id this stub answers to.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * The stub keeps no per-instance fields of its own; all connection state lives in the delegate
 * inherited from ObjectImpl, so a delegate must be set before any method runs, or _get_delegate
 * fails with BAD_OPERATION.
 */
public class _GraphNodeStub extends org.omg.CORBA.portable.ObjectImpl
        implements org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNode {

    /**
     * Asks the node whether it is a root; there are no arguments, and the reply body is a single
     * boolean.
     */
    public boolean isRoot() {
        // The delegate is read once and used for both the local check and the remote request, so
        // one call never mixes two delegates.
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        // is_local is true only when the target servant lives in this ORB; in every other case
        // control drops straight to the remote marshalling below.
        if (_d.is_local(this)) {
            // The operation name and the expected class go to the delegate; the ternary loads
            // GraphNodeOperations on the first use, stores it in the static cache, and reuses the
            // cached Class on every later call.
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "isRoot",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            // A null ServantObject means the delegate declined the local call, so the code falls
            // through to the remote path instead of failing.
            if (_servant != null) {
                try {
                    // A direct Java call on the servant, with no marshalling, so any runtime
                    // exception the servant throws reaches the caller unchanged.
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .isRoot();
                } finally {
                    // Placed in finally so that every successful servant_preinvoke is matched by
                    // exactly one servant_postinvoke, even when the servant throws.
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        // The true flag asks for a response, so invoke waits for the reply; the string must match
        // the operation name the server dispatches on.
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "isRoot", true);
        try {
            // A normal reply comes back as this stream; a user-exception reply arrives as
            // ApplicationException and a forward or retry request as RemarshalException, handled
            // by the catch blocks.
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The reply body for isRoot holds only the boolean, so one read consumes it all.
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                // Releasing hands the reply stream back to the ORB, also when reading the result
                // fails.
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            // The exception stream begins with the repository id string; it is read only to
            // consume it, because isRoot declares no user exceptions to match it against.
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            // The stream is released before throwing, so any user exception from isRoot surfaces
            // as UNKNOWN with this fixed message and no stream is left held.
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            // A retry re-enters from the top, so the locality check and servant lookup run again
            // with whatever the delegate now points at.
            return isRoot();
        }
    }

    /**
     * Fetches the domain at the root of the graph this node belongs to, as an object reference.
     */
    public Domain getRootDomain() {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "getRootDomain",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .getRootDomain();
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getRootDomain", true);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                // read_Object yields an untyped reference, and DomainHelper.narrow turns it into a
                // Domain before it is returned.
                Domain _ret = DomainHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            // The id read above is discarded; getRootDomain has no declared user exceptions, so
            // every one maps to UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            return getRootDomain();
        }
    }

    /**
     * Looks up the policy that applies to this node for the given policy type and returns it as a
     * Policy reference.
     */
    public org.omg.CORBA.Policy getEffectiveDomainPolicy(int type) {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "getEffectiveDomainPolicy",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .getEffectiveDomainPolicy(type);
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getEffectiveDomainPolicy", true);
        // The argument is written after the request header and before invoke, in the order the
        // server reads it; a negative Java int goes out with the same bits, read as a large
        // unsigned value.
        _ostream.write_ulong(type);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                // PolicyHelper.narrow converts the generic reference read from the reply into the
                // standard CORBA Policy type.
                org.omg.CORBA.Policy _ret = org.omg.CORBA.PolicyHelper.narrow(_istream.read_Object());
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            // The retry passes the same type value again, so the request is rebuilt from scratch,
            // including the written argument.
            return getEffectiveDomainPolicy(type);
        }
    }

    /**
     * Adds a child domain under this node; unlike most methods here, it can report two user
     * exceptions that are unmarshalled and rethrown as typed Java exceptions.
     */
    public void insertChild(Domain child)
            throws org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle,
            org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.NameAlreadyDefined {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "insertChild",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .insertChild(child);
                    // Without this return, the method would go on to send a remote request after
                    // the local call had already done the work.
                    return;
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "insertChild", true);
        // The child is sent as an object reference, so the server receives a reference to the same
        // Domain, not a copy of its state.
        _ostream.write_Object(child);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            // A void operation has no reply body, so the stream is released at once without
            // reading anything.
            _d.releaseReply(this, _istream);
            return;
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            // The id is compared with exact string equality; an id that differs in any character,
            // version included, falls through to UNKNOWN.
            java.lang.String _id = _istream.read_string();
            if (_id.equals(
                    "IDL:domain/GraphNode/ClosesCycle:1.0")) {
                // After the id, the same stream holds the exception's fields, so the helper reads
                // the body from where the id read stopped.
                org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle _user_excep = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycleHelper
                        .read(_istream);
                // Release comes before the throw, because after the throw nothing else in this
                // method would reach the stream.
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            // Checked only when the id was not ClosesCycle; the two ids cannot both match, so
            // their order does not change the result.
            if (_id.equals(
                    "IDL:domain/NameAlreadyDefined:1.0")) {
                org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.NameAlreadyDefined _user_excep = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.NameAlreadyDefinedHelper
                        .read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            _d.releaseReply(this, _istream);
            // Reached for any id other than the two declared ones; that id has been read but the
            // rest of the exception body is left unread.
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            // The void retry calls itself and then returns, so a success on the retry ends the
            // method with no second request.
            insertChild(child);
            return;
        }
    }

    /**
     * Asks whether the given domain is a direct child of this node; the domain travels as a
     * reference and the answer as a boolean.
     */
    public boolean hasChild(Domain aDomain) {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "hasChild",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .hasChild(aDomain);
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "hasChild", true);
        // The single argument is marshalled before invoke, in the order the server reads it.
        _ostream.write_Object(aDomain);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            // Retrying with the same aDomain reference repeats the question and returns whatever
            // the new attempt answers.
            return hasChild(aDomain);
        }
    }

    /**
     * Asks whether the given domain can be reached from this node; the shown code only forwards
     * the question, and the answer is decided by the servant.
     */
    public boolean isReachable(Domain aDomain) {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "isReachable",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .isReachable(aDomain);
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "isReachable", true);
        // The target domain is sent as an object reference, the only argument in the request body.
        _ostream.write_Object(aDomain);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            return isReachable(aDomain);
        }
    }

    /**
     * Returns the node's children as an array built from a length-prefixed sequence in the reply.
     */
    public Domain[] getChilds() {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "getChilds",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .getChilds();
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getChilds", true);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The sequence starts with its element count; read as ulong into a signed int, a
                // count above Integer.MAX_VALUE comes out negative, and the allocation below then
                // throws NegativeArraySizeException.
                int _vSize0 = _istream.read_ulong();
                // The array is sized from the count, so a count of 0 gives an empty array and the
                // loop never runs.
                Domain[] _ret = new Domain[_vSize0];
                // For a count of 2, the loop reads two references in order into slots 0 and 1, and
                // the stream is then fully consumed.
                for (int _i0 = 0; _i0 < _vSize0; _i0++) {
                    // Each element is narrowed on its own, so the returned array holds typed
                    // Domain references in the order the server sent them.
                    _ret[_i0] = DomainHelper.narrow(_istream.read_Object());
                }
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            return getChilds();
        }
    }

    /**
     * Returns the number of children as a single unsigned long from the reply.
     */
    public int getChildCount() {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "getChildCount",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .getChildCount();
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getChildCount", true);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                // The unsigned value is stored in a Java int with the same bits, so only counts up
                // to Integer.MAX_VALUE read back as positive.
                int _ret = _istream.read_ulong();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            return getChildCount();
        }
    }

    /**
     * Removes a child from this node; it declares no user exceptions, so any exception reply
     * becomes UNKNOWN.
     */
    public void deleteChild(Domain child) {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "deleteChild",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .deleteChild(child);
                    // Returning here keeps the local path from also sending the remote request.
                    return;
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "deleteChild", true);
        _ostream.write_Object(child);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            // No reply body to read for a void operation, so release follows invoke at once.
            _d.releaseReply(this, _istream);
            return;
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            // The id is read and discarded, since deleteChild has no exceptions to match it
            // against.
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            deleteChild(child);
            return;
        }
    }

    /**
     * Mirrors insertChild from the other side: it links this node under the given parent domain
     * and reports the same two user exceptions.
     */
    public void insertParent(Domain parentDomain)
            throws org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle,
            org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.NameAlreadyDefined {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "insertParent",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .insertParent(parentDomain);
                    return;
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "insertParent", true);
        // The parent domain is written as the only argument, after the request header.
        _ostream.write_Object(parentDomain);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            _d.releaseReply(this, _istream);
            return;
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            // The id selects which helper reads the rest of the stream; only the two ids below map
            // to typed exceptions.
            java.lang.String _id = _istream.read_string();
            if (_id.equals(
                    "IDL:domain/GraphNode/ClosesCycle:1.0")) {
                // ClosesCycleHelper reads the exception body that follows the id, and the result
                // is thrown after release.
                org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle _user_excep = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycleHelper
                        .read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            if (_id.equals(
                    "IDL:domain/NameAlreadyDefined:1.0")) {
                // NameAlreadyDefinedHelper reads its body from the same position, after the id.
                org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.NameAlreadyDefined _user_excep = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.NameAlreadyDefinedHelper
                        .read(_istream);
                _d.releaseReply(this, _istream);
                throw _user_excep;
            }
            _d.releaseReply(this, _istream);
            // Any other id ends in UNKNOWN, with the stream released first.
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            // The retry sends the same parentDomain reference again.
            insertParent(parentDomain);
            return;
        }
    }

    /**
     * Removes the given parent link from this node; it has no declared user exceptions.
     */
    public void deleteParent(Domain parentDomain) {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "deleteParent",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .deleteParent(parentDomain);
                    return;
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "deleteParent", true);
        _ostream.write_Object(parentDomain);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            // Void reply: the stream is only released, never read.
            _d.releaseReply(this, _istream);
            return;
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            // Retry of the void call, followed by return.
            deleteParent(parentDomain);
            return;
        }
    }

    /**
     * Asks whether the given domain is a direct parent of this node, answered with a boolean.
     */
    public boolean hasParent(Domain parentDomain) {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "hasParent",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .hasParent(parentDomain);
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "hasParent", true);
        // The parent domain goes into the request as a reference, before invoke.
        _ostream.write_Object(parentDomain);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                boolean _ret = _istream.read_boolean();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            return hasParent(parentDomain);
        }
    }

    /**
     * Returns the node's parents, read the same way as getChilds: an element count followed by
     * that many references.
     */
    public Domain[] getParents() {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "getParents",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .getParents();
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getParents", true);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                // A count of 0 yields an empty array; a count above Integer.MAX_VALUE comes out
                // negative and makes the allocation throw.
                int _vSize0 = _istream.read_ulong();
                Domain[] _ret = new Domain[_vSize0];
                for (int _i0 = 0; _i0 < _vSize0; _i0++) {
                    // Each reference is narrowed to Domain as it is read, keeping the server's
                    // order.
                    _ret[_i0] = DomainHelper.narrow(_istream.read_Object());
                }
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            return getParents();
        }
    }

    /**
     * Returns the number of parents as an unsigned long stored in a Java int.
     */
    public int getParentCount() {
        org.omg.CORBA.portable.Delegate _d = this._get_delegate();
        if (_d.is_local(this)) {
            org.omg.CORBA.portable.ServantObject _servant = _d.servant_preinvoke(this,
                    "getParentCount",
                    graphNodeOperationsClass == null
                            ? (graphNodeOperationsClass = loadClass(
                                    "org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations"))
                            : graphNodeOperationsClass);
            if (_servant != null) {
                try {
                    return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodeOperations) _servant.servant)
                            .getParentCount();
                } finally {
                    _d.servant_postinvoke(this,
                            _servant);
                }
            }
        }
        org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getParentCount", true);
        try {
            org.omg.CORBA.portable.InputStream _istream = _d.invoke(this, _ostream);
            try {
                // Same bits as the wire value, so values above Integer.MAX_VALUE come back
                // negative.
                int _ret = _istream.read_ulong();
                return _ret;
            } finally {
                _d.releaseReply(this, _istream);
            }
        } catch (org.omg.CORBA.portable.ApplicationException _e) {
            org.omg.CORBA.portable.InputStream _istream = _e.getInputStream();
            _istream.read_string();
            _d.releaseReply(this, _istream);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _e) {
            return getParentCount();
        }
    }

    /**
     * One repository id, taken from GraphNodeHelper when the class loads and shared by every stub
     * instance.
     */
    private static java.lang.String[] _ids = {
            GraphNodeHelper.id()
    };

    /**
     * Returns the static array itself, not a copy, so every stub hands out the same array object.
     */
    public java.lang.String[] _ids() {
        return _ids;
    }

    /**
     * Class.forName resolves the name through this class's defining loader; the checked
     * ClassNotFoundException becomes an unchecked NoClassDefFoundError with the same message,
     * which lets the call sit inside the ternary expressions above without a try block.
     */
    static java.lang.Class loadClass(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Null until the first local call in any method sets it; as a static field it is shared by all
     * instances and all methods, so later local calls skip the lookup.
     */
    static java.lang.Class graphNodeOperationsClass;

}
