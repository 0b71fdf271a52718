/*
 * Client-side proxy for a MetaPropertyPolicy object that sends each interface call either over the
 * ORB or directly to a servant in the same process. Every method first asks its delegate whether
 * the target is local. If it is not, the method marshals the arguments into a request, invokes it,
 * unmarshals the reply and releases it. If it is local, the method asks servant_preinvoke for the
 * servant, casts it to MetaPropertyPolicyOperations and calls it directly, pairing the call with
 * servant_postinvoke, and falls back to the marshalled path when no servant is handed out. A
 * RemarshalException restarts the whole method, and application exceptions become CORBA UNKNOWN
 * except the one user exception that put recognizes.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.PolicyHelper;

/**
 * The stub relies on ObjectImpl for storing the delegate and for _get_delegate, so it can only
 * work once the ORB has attached a delegate to it.
 */
public class _MetaPropertyPolicyStub extends org.omg.CORBA.portable.ObjectImpl implements MetaPropertyPolicy
{

  /**
   * Getter of the policy_type attribute: on the wire the operation is named _get_policy_type,
   * while servant_preinvoke below is given the bare attribute name.
   */
  public int policy_type()
  {
    // The delegate is fetched again on each call, so a retry after remarshalling sees whatever
    // delegate the ORB has installed in the meantime.
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    // is_local chooses between marshalling and in-process dispatch; a target reported as remote
    // never reaches servant_preinvoke.
    if (! _d.is_local(this))
    {
      // The true flag asks for a response, so invoke waits for a result or an exception before
      // returning.
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_policy_type", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          // IDL unsigned long maps to Java int, so a type value above 2147483647 arrives negative;
          // for example 4294967295 reads as -1.
          int _ret = _istream.read_ulong();
          return _ret;
        }
        finally {
          // The reply is released even when reading the return value fails.
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        // The exception's stream starts with the repository id of the raised exception, and
        // reading it here consumes that id even though this operation declares no user exception
        // to match.
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        // With nothing to match, every application exception is reported as the system exception
        // UNKNOWN, and only after the reply has been released.
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // RemarshalException means the request must be built again; the recursive call starts over
        // from _get_delegate, including the locality test, rather than reusing this stream.
        return policy_type();
      }
    }

    // The operations class is loaded lazily: the first local dispatch stores it in the static
    // field and later calls reuse it. A null ServantObject means the delegate will not hand out
    // the servant for this call.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "policy_type", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    // Without a servant the call falls back to exactly the same marshalled request as the remote
    // branch, so when the interface changes both copies must be changed together.
    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_policy_type", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        // invoke sends the request built just above; the stream from request must not be reused
        // after this point.
        _istream = _d.invoke(this, _ostream);
        try {
          int _ret = _istream.read_ulong();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // The retry re-enters the method from the top, so it may take the local branch this time
        // if the delegate now reports the target as local.
        return policy_type();
      }
    }

    try {
      // The servant is called with no marshalling, so its return value and any runtime exception
      // reach the caller unchanged.
      return ((MetaPropertyPolicyOperations) _so.servant).policy_type();
    }
    finally {
      // servant_postinvoke is in finally so every preinvoke that handed out a servant is matched
      // by exactly one postinvoke, even when the servant throws.
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Asks the target for a copy of the policy and returns it typed as org.omg.CORBA.Policy.
   */
  public org.omg.CORBA.Policy copy()
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "copy", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          // read_Object yields a plain object reference, and PolicyHelper.narrow turns it into a
          // Policy reference before the reply is released.
          org.omg.CORBA.Policy _ret = PolicyHelper.narrow(_istream.read_Object());
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // A retry builds a fresh copy request; no partial result from the failed attempt is kept.
        return copy();
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "copy", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "copy", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          // The local-fallback branch decodes the reference the same way as the remote branch, so
          // both return the same kind of Policy reference.
          org.omg.CORBA.Policy _ret = PolicyHelper.narrow(_istream.read_Object());
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return copy();
      }
    }

    try {
      // Locally the servant's own copy result is returned with no narrowing, because it is already
      // typed as Policy.
      return ((MetaPropertyPolicyOperations) _so.servant).copy();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * destroy takes no arguments and returns nothing, yet its request still expects a response so
   * that failures on the target show up here.
   */
  public void destroy()
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "destroy", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        // The reply has no body to read, so it is released as soon as invoke returns.
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        // As in the other operations, the id is only read to advance the stream; the caller always
        // sees UNKNOWN.
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // A void operation retries by calling itself and then returns, because there is no value
        // to pass back.
        destroy();
        return;
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "destroy", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "destroy", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        destroy();
        return;
      }
    }

    // Local destroy acts on the servant directly; postinvoke still runs if the servant throws.
    try {
      ((MetaPropertyPolicyOperations) _so.servant).destroy();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Getter of the short_description attribute, sent on the wire as _get_short_description.
   */
  public String short_description()
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_short_description", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          // The string is fully decoded before the finally releases the reply, so the returned
          // value does not depend on the stream.
          String _ret = _istream.read_string();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return short_description();
      }
    }

    // The getter and setter both call servant_preinvoke with the same name, short_description;
    // only the marshalled request distinguishes _get_ from _set_.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "short_description", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_short_description", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          String _ret = _istream.read_string();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return short_description();
      }
    }

    try {
      return ((MetaPropertyPolicyOperations) _so.servant).short_description();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Setter of short_description, sent on the wire as _set_short_description, with the new value as
   * its only argument.
   */
  public void short_description(String value)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_set_short_description", true);
      // Arguments go into the stream after request and before invoke, because invoke is what sends
      // the stream.
      _ostream.write_string(value);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // The retry passes the same value, so the whole request, argument included, is rebuilt
        // from scratch.
        short_description(value);
        return;
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "short_description", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_set_short_description", true);
      _ostream.write_string(value);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        short_description(value);
        return;
      }
    }

    // The local setter hands the caller's String straight to the servant.
    try {
      ((MetaPropertyPolicyOperations) _so.servant).short_description(value);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Getter of the long_description attribute, sent as _get_long_description.
   */
  public String long_description()
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_long_description", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          // The returned string is read before the reply is released in the finally.
          String _ret = _istream.read_string();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return long_description();
      }
    }

    // As with short_description, servant_preinvoke gets the attribute name without the _get_
    // prefix used on the wire.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "long_description", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_long_description", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          String _ret = _istream.read_string();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return long_description();
      }
    }

    try {
      return ((MetaPropertyPolicyOperations) _so.servant).long_description();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Setter of long_description, sent as _set_long_description with the value as its only argument.
   */
  public void long_description(String value)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_set_long_description", true);
      // The value is the only argument, so it is the only thing written before invoke.
      _ostream.write_string(value);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        long_description(value);
        return;
      }
    }

    // Getter and setter both call servant_preinvoke under the same name, long_description.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "long_description", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_set_long_description", true);
      _ostream.write_string(value);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        long_description(value);
        return;
      }
    }

    try {
      ((MetaPropertyPolicyOperations) _so.servant).long_description(value);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Getter of the managedTypes attribute, a sequence of unsigned longs received as an int array.
   */
  public int[] managedTypes()
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_managedTypes", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          int _ret[] = null;
          {
            // A sequence arrives as an unsigned long count followed by that many elements; a count
            // of 3 gives new int[3], filled by one read_ulong_array call.
            int vSize = _istream.read_ulong();
            // A count of zero gives an empty array, never null. A count that reads as a negative
            // int makes this allocation throw NegativeArraySizeException, and the finally still
            // releases the reply.
            _ret = new int[vSize];
            _istream.read_ulong_array(_ret,0,vSize);
          }
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return managedTypes();
      }
    }

    // Local dispatch is named managedTypes, not _get_managedTypes.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "managedTypes", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_managedTypes", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          int _ret[] = null;
          {
            int vSize = _istream.read_ulong();
            // This decoding must stay in step with the remote branch and with the writer in
            // setManagedTypes.
            _ret = new int[vSize];
            _istream.read_ulong_array(_ret,0,vSize);
          }
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return managedTypes();
      }
    }

    try {
      // Locally the servant's own array reference is returned; the stub makes no copy.
      return ((MetaPropertyPolicyOperations) _so.servant).managedTypes();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Getter of the name attribute, sent as _get_name.
   */
  public String name()
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_name", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          String _ret = _istream.read_string();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // The retry calls name() with no argument, which is this getter and not the setter below.
        return name();
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "name", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_name", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          String _ret = _istream.read_string();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return name();
      }
    }

    try {
      return ((MetaPropertyPolicyOperations) _so.servant).name();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Setter of the name attribute, sent as _set_name; Java overloading on the argument list
   * separates it from the getter.
   */
  public void name(String value)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_set_name", true);
      // The new name is the only argument written into the request.
      _ostream.write_string(value);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        name(value);
        return;
      }
    }

    // Getter and setter both call servant_preinvoke under the single name name.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "name", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_set_name", true);
      _ostream.write_string(value);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        name(value);
        return;
      }
    }

    try {
      ((MetaPropertyPolicyOperations) _so.servant).name(value);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Unlike the attribute accessors, this is an ordinary operation, so its wire name and its
   * preinvoke name are both setPolicyType.
   */
  public void setPolicyType(int type)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "setPolicyType", true);
      // The int is written as an IDL unsigned long, the same encoding policy_type reads back, so
      // -1 written here reads back as -1.
      _ostream.write_ulong(type);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        setPolicyType(type);
        return;
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "setPolicyType", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "setPolicyType", true);
      _ostream.write_ulong(type);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        setPolicyType(type);
        return;
      }
    }

    try {
      ((MetaPropertyPolicyOperations) _so.servant).setPolicyType(type);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * put is the only method here that declares a user exception, PropertyAlreadyDefined.
   */
  public void put(String name, String value) throws PropertyAlreadyDefined
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "put", true);
      // name is written before value; reversing these lines would swap the two arguments for the
      // receiver.
      _ostream.write_string(name);
      _ostream.write_string(value);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        // The repository id read from the exception stream decides the mapping: only this exact id
        // becomes PropertyAlreadyDefined, and any other id still becomes UNKNOWN.
        if (_id.equals("IDL:domain/PropertyAlreadyDefined:1.0")) {
          // The helper reads the exception's members from the same stream, right after the id
          // consumed above, so that id must be read first.
          PropertyAlreadyDefined _user_excep = PropertyAlreadyDefinedHelper.read(_istream);
          _d.releaseReply(this, _istream);
          // The reply is released before the throw, because nothing after the throw could release
          // it.
          throw _user_excep;
        }
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // A retry resends both arguments; if the first attempt never reached the target, no
        // property has been defined yet.
        put(name, value);
        return;
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "put", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "put", true);
      _ostream.write_string(name);
      _ostream.write_string(value);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        if (_id.equals("IDL:domain/PropertyAlreadyDefined:1.0")) {
          PropertyAlreadyDefined _user_excep = PropertyAlreadyDefinedHelper.read(_istream);
          _d.releaseReply(this, _istream);
          throw _user_excep;
        }
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        put(name, value);
        return;
      }
    }

    // Locally the servant throws PropertyAlreadyDefined itself, and the exception passes through
    // the finally to the caller unchanged.
    try {
      ((MetaPropertyPolicyOperations) _so.servant).put(name,value);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Returns the property names as a String array decoded from an IDL sequence of strings.
   */
  public String[] getPropertyNames()
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getPropertyNames", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          String _ret[] = null;
          {
            // There is no bulk read for strings, so the count is followed by one read_string per
            // element; a count of 2 allocates String[2] and fills index 0, then index 1.
            int vSize = _istream.read_ulong();
            _ret = new String[vSize];
            for (int _i0=0;_i0<vSize;_i0++)
            {
              _ret[_i0] = _istream.read_string();
            }
          }
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return getPropertyNames();
      }
    }

    // The operations class may already be cached from an earlier local call on any stub, since the
    // field is static.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "getPropertyNames", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getPropertyNames", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          String _ret[] = null;
          {
            int vSize = _istream.read_ulong();
            _ret = new String[vSize];
            for (int _i0=0;_i0<vSize;_i0++)
            {
              _ret[_i0] = _istream.read_string();
            }
          }
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return getPropertyNames();
      }
    }

    try {
      // Locally the servant's array is returned as is, without a copy.
      return ((MetaPropertyPolicyOperations) _so.servant).getPropertyNames();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Looks up one property by name; the name is the only argument sent.
   */
  public String getValueOfProperty(String name)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getValueOfProperty", true);
      _ostream.write_string(name);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          // No user exception is declared, so a failure on the target can reach the caller only as
          // UNKNOWN or another system exception.
          String _ret = _istream.read_string();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return getValueOfProperty(name);
      }
    }

    // Local dispatch passes the name straight to the servant, with no marshalling.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "getValueOfProperty", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getValueOfProperty", true);
      _ostream.write_string(name);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          String _ret = _istream.read_string();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return getValueOfProperty(name);
      }
    }

    try {
      return ((MetaPropertyPolicyOperations) _so.servant).getValueOfProperty(name);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Replaces the value of a named property; the reply has no body.
   */
  public void changeValueOfProperty(String name, String newValue)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "changeValueOfProperty", true);
      // name is written before newValue, the order the receiver reads them in.
      _ostream.write_string(name);
      _ostream.write_string(newValue);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // The retry resends the same name and newValue.
        changeValueOfProperty(name, newValue);
        return;
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "changeValueOfProperty", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "changeValueOfProperty", true);
      _ostream.write_string(name);
      _ostream.write_string(newValue);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        changeValueOfProperty(name, newValue);
        return;
      }
    }

    try {
      ((MetaPropertyPolicyOperations) _so.servant).changeValueOfProperty(name,newValue);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Asks the target whether a property with this name exists.
   */
  public boolean containsProperty(String name)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "containsProperty", true);
      _ostream.write_string(name);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          // An IDL boolean is one octet on the wire, decoded here into a Java boolean.
          boolean _ret = _istream.read_boolean();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return containsProperty(name);
      }
    }

    // If no servant is handed out, the fallback below sends the same containsProperty request.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "containsProperty", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "containsProperty", true);
      _ostream.write_string(name);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          boolean _ret = _istream.read_boolean();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return containsProperty(name);
      }
    }

    try {
      return ((MetaPropertyPolicyOperations) _so.servant).containsProperty(name);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Removes a named property; unlike put, no user exception is declared, so any application
   * exception becomes UNKNOWN.
   */
  public void removeProperty(String name)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "removeProperty", true);
      _ostream.write_string(name);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        // The reply has no body, so it is released as soon as invoke returns.
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        removeProperty(name);
        return;
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "removeProperty", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "removeProperty", true);
      _ostream.write_string(name);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        removeProperty(name);
        return;
      }
    }

    try {
      ((MetaPropertyPolicyOperations) _so.servant).removeProperty(name);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Returns the number of properties held by the target.
   */
  public int getPropertyCount()
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getPropertyCount", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          // The count is read as a signed IDL long, unlike policy_type and the sequence counts,
          // which are read as unsigned longs.
          int _ret = _istream.read_long();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return getPropertyCount();
      }
    }

    // The operation name and the operations class passed here follow the same pattern as every
    // other method.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "getPropertyCount", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "getPropertyCount", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
          int _ret = _istream.read_long();
          return _ret;
        }
        finally {
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        return getPropertyCount();
      }
    }

    try {
      return ((MetaPropertyPolicyOperations) _so.servant).getPropertyCount();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Sends a new managedTypes sequence through an ordinary operation rather than an attribute
   * setter.
   */
  public void setManagedTypes(int[] types)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "setManagedTypes", true);
      {
        // types must not be null: types.length would throw NullPointerException here, after the
        // request stream was created but before invoke sends anything.
        int vSize = types.length;
        // The count comes first, as managedTypes expects when reading; for {4, 7} this writes 2,
        // then 4 and 7.
        _ostream.write_ulong(vSize);
        _ostream.write_ulong_array(types,0,vSize);
      }
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // The retry marshals the same array again, so changes the caller made to it in the
        // meantime would be sent.
        setManagedTypes(types);
        return;
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "setManagedTypes", metaPropertyPolicyOperationsClass == null ? (metaPropertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPropertyPolicyOperations")) : metaPropertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "setManagedTypes", true);
      {
        int vSize = types.length;
        _ostream.write_ulong(vSize);
        _ostream.write_ulong_array(types,0,vSize);
      }
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        _d.releaseReply(this, _istream);
        return;
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        String _id = _istream.read_string();
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        setManagedTypes(types);
        return;
      }
    }

    // The local servant receives the caller's array itself, not a copy.
    try {
      ((MetaPropertyPolicyOperations) _so.servant).setManagedTypes(types);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * The repository ids this stub reports through _ids; the first entry is this interface's own id.
   */
  private static String _ids[] = { 
      MetaPropertyPolicyHelper.id(),
      MetaPolicyHelper.id(),
      ManagementPolicyHelper.id(),
      PolicyHelper.id(),
      PropertyPolicyHelper.id(),
  };

  /**
   * Returns the static array itself, shared by every stub, so callers must not modify its entries.
   */
  public String[] _ids()
  {
    return _ids;
  }

  /**
   * Starts as null; the first local dispatch fills it through loadClass, and later dispatches read
   * the cached Class.
   */
  static Class metaPropertyPolicyOperationsClass;
  /**
   * Resolves a class by name with Class.forName, turning a missing class into NoClassDefFoundError
   * so the call sites need no checked-exception handling.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // The error keeps the original exception's message, which names the class that could not be
      // found.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
