/*
 * Client stub for PropertyPolicy. Every method follows the same three-way shape. A non-collocated
 * target gets a marshalled request. A collocated one asks servant_preinvoke for the servant and
 * calls it directly. When the ORB gives no servant back, it falls back to the very same marshalled
 * request. Within a request the order is fixed: request() builds the header, the arguments are
 * written, invoke() sends and waits, the result is read, and releaseReply() hands the stream back.
 * The only shared state is static: the lazily loaded PropertyPolicyOperations class used to check
 * servants, and the repository id array returned by _ids().
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.PolicyHelper;

/**
 * Client stub for PropertyPolicy, in the same form as _MetaPropertyPolicyStub: a marshalled
 * request when the object is remote or the ORB gives no servant, a direct call on the local
 * servant otherwise.
 */
public class _PropertyPolicyStub extends org.omg.CORBA.portable.ObjectImpl implements PropertyPolicy
{

  /**
   * Attribute getter for the policy type. On the wire the operation is _get_policy_type, while the
   * collocated call is announced under the Java name policy_type. The value travels as an IDL
   * unsigned long and lands in a Java int, so a wire value of 4294967295 reads back as -1, and
   * 2147483648 reads back as -2147483648.
   */
  public int policy_type()
  {
    // The delegate is fetched once per call and carries the ORB's binding for this reference; the
    // remote branch, the local branch and the fallback below all use this same delegate.
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    // A target the delegate reports as not local always takes the marshalled path; only a
    // collocated object may reach servant_preinvoke further down.
    if (! _d.is_local(this))
    {
      // The true flag asks for a reply, so invoke below waits for one; a getter writes no
      // arguments after the header.
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_policy_type", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        // invoke sends the request and returns the reply stream; a user exception reply arrives as
        // ApplicationException, and a request the ORB wants sent again arrives as
        // RemarshalException.
        _istream = _d.invoke(this, _ostream);
        try {
          int _ret = _istream.read_ulong();
          return _ret;
        }
        finally {
          // Releasing in finally gives the reply stream back even when reading the result throws,
          // so every exit after a successful invoke frees it.
          _d.releaseReply(this, _istream);
        }
      }
      catch(org.omg.CORBA.portable.ApplicationException _e) {
        _istream = _e.getInputStream();
        // Reading the repository id consumes it from the exception stream; policy_type declares no
        // user exceptions, so whatever id arrives ends in UNKNOWN.
        String _id = _istream.read_string();
        // The reply is released before throwing, since nothing more is read from it on this path.
        _d.releaseReply(this, _istream);
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        // The retry is a fresh call of this method, which fetches the delegate again and rebuilds
        // the request from the start rather than reusing the old stream.
        return policy_type();
      }
    }
    // The operations class is loaded by name on the first local call and kept in the static field,
    // so later calls of any method skip Class.forName; servant_preinvoke uses it to check that the
    // servant has the expected type.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "policy_type", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);
    // A null ServantObject means the ORB offers no direct servant for this call, so the request is
    // marshalled exactly as in the remote branch.
    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_get_policy_type", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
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
        return policy_type();
      }
    }
    try {
      // The cast matches the class passed to servant_preinvoke, so the servant's own policy_type
      // runs with no marshalling and its int is returned unchanged.
      return ((PropertyPolicyOperations) _so.servant).policy_type();
    }
    finally {
      // servant_postinvoke must pair with each servant_preinvoke that returned a ServantObject, so
      // it sits in finally and runs even when the servant throws.
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * copy is an operation rather than an attribute, so its wire name is plain copy with no _get_
   * prefix.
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
          // The reply holds a generic object reference, and PolicyHelper.narrow turns it into the
          // Policy type the signature promises.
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
        // Each RemarshalException re-issues the whole call with the same arguments, here none.
        return copy();
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "copy", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

    if (_so == null)
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "copy", true);
      org.omg.CORBA.portable.InputStream _istream = null;

      try {
        _istream = _d.invoke(this, _ostream);
        try {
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
      // In the collocated case the Policy the servant's copy returns is handed back directly, with
      // no reference passing through a stream.
      return ((PropertyPolicyOperations) _so.servant).copy();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * destroy has no result, so no read step sits between invoke and releaseReply.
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
        // The reply is released straight after invoke; when invoke throws instead, the catch
        // blocks below deal with the exception stream.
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
        // The retry is followed by return so that, after re-sending, the void method does not fall
        // through into the local branch.
        destroy();
        return;
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "destroy", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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

    // Even a void servant call keeps the finally, so postinvoke runs when the servant's destroy
    // throws.
    try {
      ((PropertyPolicyOperations) _so.servant).destroy();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Getter for short_description: the wire name is _get_short_description, and the reply body is a
   * single string.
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

    // The local call is announced as short_description both here and in the setter, so only the
    // wire names tell getter and setter apart.
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "short_description", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      return ((PropertyPolicyOperations) _so.servant).short_description();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Setter for short_description: the new value is the only argument, and a successful reply
   * carries no body.
   */
  public void short_description(String value)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "_set_short_description", true);
      // Arguments go after request() and before invoke(), in the order the receiving side reads
      // them.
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
        // The retry resends the same value through a new request.
        short_description(value);
        return;
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "short_description", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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

    try {
      ((PropertyPolicyOperations) _so.servant).short_description(value);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Getter for long_description, built the same way as the short_description getter but on
   * _get_long_description.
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "long_description", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      return ((PropertyPolicyOperations) _so.servant).long_description();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Setter for long_description: it writes one string under _set_long_description and reads
   * nothing back.
   */
  public void long_description(String value)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "long_description", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      ((PropertyPolicyOperations) _so.servant).long_description(value);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }


  /**
   * Getter for the name attribute that PropertyPolicyOperations declares; it is sent as _get_name
   * and read back as one string.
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
        return name();
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "name", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      return ((PropertyPolicyOperations) _so.servant).name();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Setter for name, sent as _set_name with the new value as its only argument.
   */
  public void name(String value)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "name", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      ((PropertyPolicyOperations) _so.servant).name(value);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * type is written with write_ulong, the same 32 bits seen as unsigned, so a Java -1 goes out as
   * 4294967295 and a policy_type getter reading it back as an int gives -1 again.
   */
  public void setPolicyType(int type)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      // setPolicyType is an ordinary operation, so its wire name is the Java method name itself.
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "setPolicyType", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      ((PropertyPolicyOperations) _so.servant).setPolicyType(type);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * put is the one operation in this stub that declares a user exception, so its
   * ApplicationException handling maps one repository id to a Java exception.
   */
  public void put(String name, String value) throws PropertyAlreadyDefined
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
    {
      org.omg.CORBA.portable.OutputStream _ostream = _d.request(this, "put", true);
      // name is written first and value second; the receiving side must read them in that order.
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
        // The id is compared with a literal that equals the _id held by
        // PropertyAlreadyDefinedHelper, so the two strings must change together.
        if (_id.equals("IDL:domain/PropertyAlreadyDefined:1.0")) {
          // The exception has no members, so the helper's read consumes no bytes and only builds a
          // fresh instance.
          PropertyAlreadyDefined _user_excep = PropertyAlreadyDefinedHelper.read(_istream);
          // The reply is released before the user exception is thrown, matching the UNKNOWN path
          // below.
          _d.releaseReply(this, _istream);
          throw _user_excep;
        }
        _d.releaseReply(this, _istream);
        // Any other id is not declared for put and is reported as UNKNOWN.
        throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
      }
      catch(org.omg.CORBA.portable.RemarshalException _e) {
        put(name, value);
        return;
      }
    }

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "put", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
        // In the fallback the retry also goes through put, so a PropertyAlreadyDefined raised on
        // the re-sent request still reaches the caller.
        put(name, value);
        return;
      }
    }

    try {
      ((PropertyPolicyOperations) _so.servant).put(name,value);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * The reply is an IDL sequence of strings: an unsigned count followed by that many strings. A
   * count of 0 gives an empty array, and a count of 3 reads exactly three strings in order.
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
            // The count lands in an int, so a count above 2147483647 reads as negative, and new
            // String[vSize] then throws NegativeArraySizeException.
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "getPropertyNames", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      // In the collocated case the servant's array is returned as is, without being copied through
      // a stream.
      return ((PropertyPolicyOperations) _so.servant).getPropertyNames();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Sends the property name and reads a single string back as its value.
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "getValueOfProperty", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      return ((PropertyPolicyOperations) _so.servant).getValueOfProperty(name);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * name is written before newValue, and the reply carries no body.
   */
  public void changeValueOfProperty(String name, String newValue)
  {
    org.omg.CORBA.portable.Delegate _d = _get_delegate();

    if (! _d.is_local(this))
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "changeValueOfProperty", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      ((PropertyPolicyOperations) _so.servant).changeValueOfProperty(name,newValue);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Sends the name and reads the answer back as an IDL boolean.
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "containsProperty", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      return ((PropertyPolicyOperations) _so.servant).containsProperty(name);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Sends only the name, and the reply carries no body.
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "removeProperty", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      ((PropertyPolicyOperations) _so.servant).removeProperty(name);
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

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
          // The count is read with read_long, the signed form, whereas policy_type uses
          // read_ulong; each reader must match how the receiving side writes that value.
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

    org.omg.CORBA.portable.ServantObject _so = _d.servant_preinvoke(this, "getPropertyCount", propertyPolicyOperationsClass == null ? (propertyPolicyOperationsClass = loadClass ("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.PropertyPolicyOperations")) : propertyPolicyOperationsClass);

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
      return ((PropertyPolicyOperations) _so.servant).getPropertyCount();
    }
    finally {
      _d.servant_postinvoke(this, _so);
    }
  }

  /**
   * Filling this array at class load calls PropertyPolicyHelper.id(), which loads that helper,
   * whose static initializers call ORB.init and create its TypeCode.
   */
  private static String _ids[] = { 
      PropertyPolicyHelper.id(),
      ManagementPolicyHelper.id(),
      PolicyHelper.id(),
  };
  /**
   * Hands out the static array itself, so every stub instance and every caller sees the same three
   * ids, most derived first.
   */
  public String[] _ids()
  {
    return _ids;
  }
  /**
   * Static, so once one local call has loaded the class, every method of every stub instance
   * reuses it.
   */
  static Class propertyPolicyOperationsClass;
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // A missing class becomes the unchecked NoClassDefFoundError carrying the same message, so
      // the stub methods need not declare a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
