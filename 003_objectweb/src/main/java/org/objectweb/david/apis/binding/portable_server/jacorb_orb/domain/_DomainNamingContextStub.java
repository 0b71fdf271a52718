/*
 * A client-side proxy for a remote naming context of domains, where each method forwards one call
 * either directly to a colocated servant or over the ORB as a request. Every method first asks the
 * delegate from _get_delegate whether the target is local. If it is, the method obtains a
 * ServantObject through servant_preinvoke, casts its servant to DomainNamingContextOperations and
 * calls it, and always pairs that call with servant_postinvoke. Otherwise, or when no servant
 * object comes back, it marshals the arguments into a request stream, invokes it, reads the result
 * and releases the reply. User exceptions are decoded by repository id, unrecognised ids become
 * UNKNOWN, and a RemarshalException restarts the whole call.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Extends ObjectImpl so the ORB can attach a delegate that carries each instance's connection
 * state; both fields declared here are static: the repository id list and the cached operations
 * Class.
 */
public class _DomainNamingContextStub extends org.omg.CORBA.portable.ObjectImpl implements DomainNamingContext
{

  /**
   * Reads the NameAutoPrefix attribute; the local path returns the servant's value directly, and
   * the remote path sends the attribute get operation with no arguments and decodes one string.
   */
  public String NameAutoPrefix ()
  {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                // is_local decides whether a colocated servant may be called without marshalling;
                // a false answer goes straight to the request path below.
                if (_d.is_local(this))
                {
                        // The operations Class is looked up once, cached in the static field and
                        // passed as the expected servant type; the operation name given here is
                        // the bare attribute name, while the remote path uses the _get_ form.
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "NameAutoPrefix", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        // A null ServantObject means the servant cannot be used locally for this
                        // call, so control falls through to the marshalled request rather than
                        // failing.
                        if (_so != null)
                        {
                                try {
                                        return ((DomainNamingContextOperations)_so.servant).NameAutoPrefix ();
                                } finally {
                                        // servant_postinvoke must follow every servant_preinvoke
                                        // that returned a servant, so it sits in finally and runs
                                        // even when the servant throws.
                                        _d.servant_postinvoke(this, _so);
                                }
                        }
                }

                // Attribute reads travel as the attribute name prefixed with _get_; the true flag
                // asks for a reply, which invoke then waits for.
                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "_get_NameAutoPrefix", true);
                org.omg.CORBA.portable.InputStream _is;

                try {
                        // invoke sends the request and blocks for the reply; an
                        // ApplicationException or RemarshalException raised here is handled by the
                        // catch clauses below.
                        _is = _d.invoke(this, _os);

                        try {
                                final String _ret = _is.read_string();

                                return _ret;
                        } finally {
                                // The reply is released even when reading the result fails.
                                _d.releaseReply(this, _is);
                        }
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        // This attribute declares no user exceptions, so the repository id at the
                        // head of the stream is read only to consume it, the reply is released,
                        // and the caller sees UNKNOWN.
                        _is = _ex.getInputStream();

                        _is.read_string();

                        _d.releaseReply(this, _is);

                        throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        // RemarshalException signals that the request must be sent again; the
                        // method calls itself, which repeats the locality check and rebuilds the
                        // request from scratch.
                        return NameAutoPrefix ();
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                // rethrow throws the SystemException unchanged, and its generic throws clause
                // keeps the compiler from demanding a declaration on this method.
                rethrow (_e);
                // The compiler cannot tell that rethrow never returns, so this throw gives the
                // non-void method a terminating statement; it is never reached at run time.
                throw new Error("unreached");
        }
  }

  /**
   * Sets NameAutoPrefix: the local path hands the value to the servant, and the remote path writes
   * it as the single string argument of the _set_ operation and expects an empty reply.
   */
  public void NameAutoPrefix (final String value)
  {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "NameAutoPrefix", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        ((DomainNamingContextOperations)_so.servant).NameAutoPrefix (value);
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }

                                // Returning here keeps a completed local call from also being sent
                                // as a remote request.
                                return;
                        }
                }

                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "_set_NameAutoPrefix", true);
                org.omg.CORBA.portable.InputStream _is;

                // The argument is written after request creates the stream and before invoke sends
                // it; written later, it would not be part of the request.
                _os.write_string (value);

                try {
                        _is = _d.invoke(this, _os);
                        // A set reply carries no result, so the reply is released as soon as
                        // invoke returns.
                        _d.releaseReply(this, _is);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        _is.read_string();

                        _d.releaseReply(this, _is);

                        throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        // The retry has no result to pass on, so the method simply ends after the
                        // recursive call completes.
                        NameAutoPrefix (value);
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
        }
  }

  /**
   * Same pattern as the NameAutoPrefix getter, for the separator attribute: a local servant call
   * or a _get_separator request that decodes one string.
   */
  public String separator ()
  {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "separator", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        return ((DomainNamingContextOperations)_so.servant).separator ();
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }
                        }
                }

                // The operation name must be spelled exactly as the receiving side dispatches it,
                // here the attribute name with the _get_ prefix.
                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "_get_separator", true);
                org.omg.CORBA.portable.InputStream _is;

                try {
                        _is = _d.invoke(this, _os);

                        try {
                                final String _ret = _is.read_string();

                                return _ret;
                        } finally {
                                _d.releaseReply(this, _is);
                        }
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        _is.read_string();

                        _d.releaseReply(this, _is);

                        throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        return separator ();
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
                throw new Error("unreached");
        }
  }

  /**
   * Writes the separator attribute; it mirrors the NameAutoPrefix setter, using _set_separator and
   * one string argument.
   */
  public void separator (final String value)
  {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "separator", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        ((DomainNamingContextOperations)_so.servant).separator (value);
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }

                                return;
                        }
                }

                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "_set_separator", true);
                org.omg.CORBA.portable.InputStream _is;

                _os.write_string (value);

                try {
                        _is = _d.invoke(this, _os);
                        _d.releaseReply(this, _is);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        _is.read_string();

                        _d.releaseReply(this, _is);

                        throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        separator (value);
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
        }
  }

  /**
   * Binds obj under objName in the remote context; the only user exception decoded is
   * NameAlreadyDefined, which is thrown to the caller with its contents read from the reply.
   */
  public void insertMemberWithName (final String objName, final org.omg.CORBA.Object obj) throws NameAlreadyDefined
        {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "insertMemberWithName", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        ((DomainNamingContextOperations)_so.servant).insertMemberWithName (objName, obj);
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }

                                return;
                        }
                }

                // insertMemberWithName is an operation, not an attribute, so its name goes out
                // without a _get_ or _set_ prefix.
                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "insertMemberWithName", true);
                org.omg.CORBA.portable.InputStream _is;

                // Arguments are marshalled in declaration order, name then object reference, and
                // the receiving side must read them in that same order.
                _os.write_string (objName);
                _os.write_Object (obj);

                try {
                        _is = _d.invoke(this, _os);
                        _d.releaseReply(this, _is);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        // The first string in an exception reply is the repository id used to
                        // choose which exception to decode.
                        final String _id = _is.read_string();

                        // Matching is an exact string comparison, so an id with any other version
                        // suffix falls to the UNKNOWN branch.
                        if (_id.equals("IDL:domain/NameAlreadyDefined:1.0"))
                        {
                                // The helper decodes the exception from the same stream, so the
                                // reply is released only after it has been read and before the
                                // exception is thrown.
                                final NameAlreadyDefined _user_excep = NameAlreadyDefinedHelper.read (_is);

                                _d.releaseReply(this, _is);

                                throw _user_excep;
                        }
                        else
                        {
                                _d.releaseReply(this, _is);

                                throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                        }
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        // The retried call declares the same exceptions, so a NameAlreadyDefined
                        // from the second attempt reaches the caller unchanged.
                        insertMemberWithName (objName, obj);
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
        }
  }

  /**
   * Renames a member of the remote context; oldName is written before newName, and InvalidName or
   * NameAlreadyDefined are decoded from the reply by id.
   */
  public void renameMember (final String oldName, final String newName) throws InvalidName, NameAlreadyDefined
        {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "renameMember", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        ((DomainNamingContextOperations)_so.servant).renameMember (oldName, newName);
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }

                                return;
                        }
                }

                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "renameMember", true);
                org.omg.CORBA.portable.InputStream _is;

                _os.write_string (oldName);
                _os.write_string (newName);

                try {
                        _is = _d.invoke(this, _os);
                        _d.releaseReply(this, _is);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        final String _id = _is.read_string();

                        // Ids are tested in turn, InvalidName first and then NameAlreadyDefined;
                        // an id matching neither is reported as UNKNOWN after the reply is
                        // released.
                        if (_id.equals("IDL:domain/InvalidName:1.0"))
                        {
                                final InvalidName _user_excep = InvalidNameHelper.read (_is);

                                _d.releaseReply(this, _is);

                                throw _user_excep;
                        }
                        else
                        if (_id.equals("IDL:domain/NameAlreadyDefined:1.0"))
                        {
                                final NameAlreadyDefined _user_excep = NameAlreadyDefinedHelper.read (_is);

                                _d.releaseReply(this, _is);

                                throw _user_excep;
                        }
                        else
                        {
                                _d.releaseReply(this, _is);

                                throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                        }
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        renameMember (oldName, newName);
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
        }
  }

  /**
   * Looks up the name under which obj is bound by sending the object reference and decoding the
   * returned string; no user exceptions are declared.
   */
  public String getNameOf (final org.omg.CORBA.Object obj)
  {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "getNameOf", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        return ((DomainNamingContextOperations)_so.servant).getNameOf (obj);
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }
                        }
                }

                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "getNameOf", true);
                org.omg.CORBA.portable.InputStream _is;

                // write_Object marshals an object reference rather than the object's state.
                _os.write_Object (obj);

                try {
                        _is = _d.invoke(this, _os);

                        try {
                                final String _ret = _is.read_string();

                                return _ret;
                        } finally {
                                _d.releaseReply(this, _is);
                        }
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        _is.read_string();

                        _d.releaseReply(this, _is);

                        throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        return getNameOf (obj);
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
                throw new Error("unreached");
        }
  }

  /**
   * The inverse of getNameOf: sends a name and returns the bound object as a plain
   * org.omg.CORBA.Object, without narrowing it to a specific interface.
   */
  public org.omg.CORBA.Object resolveName (final String objName)
  {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "resolveName", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        return ((DomainNamingContextOperations)_so.servant).resolveName (objName);
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }
                        }
                }

                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "resolveName", true);
                org.omg.CORBA.portable.InputStream _is;

                _os.write_string (objName);

                try {
                        _is = _d.invoke(this, _os);

                        try {
                                // read_Object yields an untyped reference, so a caller needing a
                                // typed interface must narrow it.
                                final org.omg.CORBA.Object _ret = _is.read_Object();

                                return _ret;
                        } finally {
                                _d.releaseReply(this, _is);
                        }
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        _is.read_string();

                        _d.releaseReply(this, _is);

                        throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        return resolveName (objName);
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
                throw new Error("unreached");
        }
  }

  /**
   * Asks the remote context for a child domain by name and returns it narrowed to Domain.
   */
  public Domain findChild (final String childName)
  {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "findChild", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        return ((DomainNamingContextOperations)_so.servant).findChild (childName);
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }
                        }
                }

                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "findChild", true);
                org.omg.CORBA.portable.InputStream _is;

                _os.write_string (childName);

                try {
                        _is = _d.invoke(this, _os);

                        try {
                                // The narrow through DomainHelper runs inside the try, so the
                                // reply is still released in finally if reading or narrowing
                                // fails.
                                final Domain _ret = DomainHelper.narrow(_is.read_Object ());

                                return _ret;
                        } finally {
                                _d.releaseReply(this, _is);
                        }
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        _is.read_string();

                        _d.releaseReply(this, _is);

                        throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        return findChild (childName);
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
                throw new Error("unreached");
        }
  }

  /**
   * Renames a child domain; it marshals and decodes exactly like renameMember, but under the
   * renameChildDomain operation name.
   */
  public void renameChildDomain (final String oldName, final String newName) throws InvalidName, NameAlreadyDefined
        {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "renameChildDomain", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        ((DomainNamingContextOperations)_so.servant).renameChildDomain (oldName, newName);
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }

                                return;
                        }
                }

                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "renameChildDomain", true);
                org.omg.CORBA.portable.InputStream _is;

                _os.write_string (oldName);
                _os.write_string (newName);

                try {
                        _is = _d.invoke(this, _os);
                        _d.releaseReply(this, _is);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        final String _id = _is.read_string();

                        if (_id.equals("IDL:domain/InvalidName:1.0"))
                        {
                                final InvalidName _user_excep = InvalidNameHelper.read (_is);

                                _d.releaseReply(this, _is);

                                throw _user_excep;
                        }
                        else
                        if (_id.equals("IDL:domain/NameAlreadyDefined:1.0"))
                        {
                                final NameAlreadyDefined _user_excep = NameAlreadyDefinedHelper.read (_is);

                                _d.releaseReply(this, _is);

                                throw _user_excep;
                        }
                        else
                        {
                                _d.releaseReply(this, _is);

                                throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                        }
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        renameChildDomain (oldName, newName);
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
        }
  }

  /**
   * Resolves a path string to a Domain; unlike findChild, it declares InvalidName, which is
   * decoded from the reply when it is raised remotely.
   */
  public Domain resolveDomainPathName (final String pathname) throws InvalidName
        {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "resolveDomainPathName", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        return ((DomainNamingContextOperations)_so.servant).resolveDomainPathName (pathname);
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }
                        }
                }

                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "resolveDomainPathName", true);
                org.omg.CORBA.portable.InputStream _is;

                _os.write_string (pathname);

                try {
                        _is = _d.invoke(this, _os);

                        try {
                                final Domain _ret = DomainHelper.narrow(_is.read_Object ());

                                return _ret;
                        } finally {
                                _d.releaseReply(this, _is);
                        }
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        final String _id = _is.read_string();

                        // Only InvalidName is recognised here, so NameAlreadyDefined or any other
                        // id becomes UNKNOWN.
                        if (_id.equals("IDL:domain/InvalidName:1.0"))
                        {
                                final InvalidName _user_excep = InvalidNameHelper.read (_is);

                                _d.releaseReply(this, _is);

                                throw _user_excep;
                        }
                        else
                        {
                                _d.releaseReply(this, _is);

                                throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                        }
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        // The retry's result is returned directly, so a successful second attempt
                        // looks to the caller like a single call.
                        return resolveDomainPathName (pathname);
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
                throw new Error("unreached");
        }
  }

  /**
   * Fetches a list of path strings, which the reply encodes as an IDL sequence: a length followed
   * by that many strings.
   */
  public String[] getPathNames ()
  {
        try {
                final org.omg.CORBA.portable.Delegate _d = _get_delegate ();

                if (_d.is_local(this))
                {
                        final org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "getPathNames", domainNamingContextOperationsClass != null ? domainNamingContextOperationsClass : (domainNamingContextOperationsClass = classForName ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainNamingContextOperations")));

                        if (_so != null)
                        {
                                try {
                                        return ((DomainNamingContextOperations)_so.servant).getPathNames ();
                                } finally {
                                        _d.servant_postinvoke(this, _so);
                                }
                        }
                }

                // No arguments are written, so the request consists of the operation name alone.
                final org.omg.CORBA.portable.OutputStream _os = _d.request(this, "getPathNames", true);
                org.omg.CORBA.portable.InputStream _is;

                try {
                        _is = _d.invoke(this, _os);

                        try {
                                // read_ulong returns a Java int that is used as the array size;
                                // for example, a length of 3 creates a three-slot array for the
                                // loop to fill, and 0 yields an empty array. A length above
                                // Integer.MAX_VALUE arrives negative and the allocation throws
                                // NegativeArraySizeException.
                                final String _ret[] = new String[_is.read_ulong()];

                                // Strings are read in the order sent, so index i of the result
                                // holds the i-th element written by the sender.
                                for (int _ret_vC = 0; _ret_vC < _ret.length; ++_ret_vC)
                                {
                                        _ret[_ret_vC] = _is.read_string ();
                                }

                                return _ret;
                        } finally {
                                _d.releaseReply(this, _is);
                        }
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                        _is = _ex.getInputStream();

                        _is.read_string();

                        _d.releaseReply(this, _is);

                        throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
                } catch (final org.omg.CORBA.portable.RemarshalException _ex) {
                        return getPathNames ();
                }
        } catch (final org.omg.CORBA.SystemException _e) {
                rethrow (_e);
                throw new Error("unreached");
        }
  }

  /**
   * The repository ids this stub claims to support, built once from DomainNamingContextHelper.id
   * when the class is initialised.
   */
  private static String[] _ids =
        {
                DomainNamingContextHelper.id ()
        };

  /**
   * Required by ObjectImpl; it returns the shared static array itself, not a copy, so a change to
   * it would be seen by every stub.
   */
  public String[] _ids ()
  {
          return _ids;
  }

  /**
   * Loads a class by name and turns the checked ClassNotFoundException into a
   * NoClassDefFoundError, so the lazy lookups inside each method need no try block of their own.
   */
  static Class classForName(final String className)
  {
          try {
                  return Class.forName(className);
          } catch (final ClassNotFoundException e) {
                  // Only the exception message is kept; the ClassNotFoundException is not attached
                  // as a cause.
                  throw new NoClassDefFoundError(e.getMessage());
          }
  }

  /**
   * A lazily filled cache for the operations interface; it is neither volatile nor synchronized,
   * so concurrent first calls may each call classForName and store the result.
   */
  static Class domainNamingContextOperationsClass;

  // Rethrows the given throwable unchanged, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
          // The cast to the type variable is erased and never checked, so any Throwable, checked
          // or not, leaves here as it is, and the declared RuntimeException return value is never
          // produced.
          throw (T)t;
  }
}
