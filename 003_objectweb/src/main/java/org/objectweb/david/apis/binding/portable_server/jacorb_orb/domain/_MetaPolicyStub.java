/*
 * Client-side CORBA stub for the MetaPolicy interface. Each operation first tries a collocated
 * servant through _servant_preinvoke; if none is available, it marshals a request, invokes it and
 * unmarshals the reply. Attribute reads and writes travel as "_get_" or "_set_" requests, while
 * copy and destroy use their plain operation names. Every remote path handles errors the same way:
 * an application exception becomes UNKNOWN because no user exception is mapped here, and a
 * remarshal signal makes the whole method run again. The repository id list at the end lets the
 * ORB answer type checks for MetaPolicy, ManagementPolicy and Policy.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyHelper;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Request, invoke, reply-release and locality checks all go through the delegate inherited from
 * ObjectImpl, which the ORB must have set before any of these methods is called.
 */
public class _MetaPolicyStub extends ObjectImpl
  implements org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPolicy
{

  public int policy_type()
  {
    // Collocated call: dispatch straight to the local servant
    if (_is_local()) {
      // A null ServantObject means the local servant cannot take this call, so control falls
      // through to the remote request below instead of returning.
      ServantObject _so = _servant_preinvoke("policy_type", MetaPolicyOperations.class);
      if (_so != null) {
        try {
          return ((MetaPolicyOperations) _so.servant).policy_type();
        } finally {
          // Postinvoke runs in finally so the ORB's collocated-call bookkeeping is released even
          // when the servant throws.
          _servant_postinvoke(_so);
        }
      }
    }
    // The attribute getter is sent under the name "_get_policy_type"; passing true asks for a
    // reply, which _invoke then waits for.
    OutputStream _out = _request("_get_policy_type", true);
    try {
      InputStream _in = _invoke(_out);
      try {
        // The IDL unsigned long is read into a Java int, so values above 2147483647 come back
        // negative.
        int _result = _in.read_ulong();
        return _result;
      } finally {
        // Releasing in finally hands the reply stream back to the ORB even if unmarshalling the
        // result fails.
        _releaseReply(_in);
      }
    } catch(ApplicationException _ex) {
      InputStream _in = _ex.getInputStream();
      // The exception's repository id is read only to consume it; since this operation maps no
      // user exceptions, any exception is reported as UNKNOWN.
      _in.read_string();
      _releaseReply(_in);
      throw new UNKNOWN("Unknown exception identifier");
    } catch(RemarshalException _rm) {
      // On remarshal the call is retried from the top, including the locality check, so a
      // reference that now resolves to this process takes the collocated path.
      return policy_type();
    }
  } // policy_type

  public Policy copy()
  {
    if (_is_local()) {
      ServantObject _so = _servant_preinvoke("copy", MetaPolicyOperations.class);
      if (_so != null) {
        try {
          return ((MetaPolicyOperations) _so.servant).copy();
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    OutputStream _out = _request("copy", true);
    try {
      InputStream _in = _invoke(_out);
      try {
        // The reply carries an object reference; narrow checks that it supports Policy and returns
        // a typed reference to it.
        Policy _result = PolicyHelper.narrow(_in.read_Object());
        return _result;
      } finally {
        _releaseReply(_in);
      }
    } catch(ApplicationException _ex) {
      InputStream _in = _ex.getInputStream();
      _in.read_string();
      _releaseReply(_in);
      throw new UNKNOWN("Unknown exception identifier");
    } catch(RemarshalException _rm) {
      return copy();
    }
  } // copy

  public void destroy()
  {
    if (_is_local()) {
      ServantObject _so = _servant_preinvoke("destroy", MetaPolicyOperations.class);
      if (_so != null) {
        try {
          ((MetaPolicyOperations) _so.servant).destroy();
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    OutputStream _out = _request("destroy", true);
    try {
      InputStream _in = _invoke(_out);
      // Destroy has no result, so the reply is released at once without reading anything from it.
      _releaseReply(_in);
      return;
    } catch(ApplicationException _ex) {
      InputStream _in = _ex.getInputStream();
      _in.read_string();
      _releaseReply(_in);
      throw new UNKNOWN("Unknown exception identifier");
    } catch(RemarshalException _rm) {
      destroy();
      return;
    }
  } // destroy

  public java.lang.String short_description()
  {
    if (_is_local()) {
      ServantObject _so = _servant_preinvoke("short_description", MetaPolicyOperations.class);
      if (_so != null) {
        try {
          return ((MetaPolicyOperations) _so.servant).short_description();
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    OutputStream _out = _request("_get_short_description", true);
    try {
      InputStream _in = _invoke(_out);
      try {
        java.lang.String _result = _in.read_string();
        return _result;
      } finally {
        _releaseReply(_in);
      }
    } catch(ApplicationException _ex) {
      InputStream _in = _ex.getInputStream();
      _in.read_string();
      _releaseReply(_in);
      throw new UNKNOWN("Unknown exception identifier");
    } catch(RemarshalException _rm) {
      return short_description();
    }
  } // short_description

  public void short_description(java.lang.String newValue)
  {
    if (_is_local()) {
      ServantObject _so = _servant_preinvoke("short_description", MetaPolicyOperations.class);
      if (_so != null) {
        try {
          ((MetaPolicyOperations) _so.servant).short_description(newValue);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    OutputStream _out = _request("_set_short_description", true);
    // The new value has to be written into the request body before _invoke sends it.
    _out.write_string(newValue);
    try {
	InputStream _in = _invoke(_out);
	_releaseReply(_in);
	return;
    } catch(ApplicationException _ex) {
      InputStream _in = _ex.getInputStream();
      _in.read_string();
      _releaseReply(_in);
      throw new UNKNOWN("Unknown exception identifier");
    } catch(RemarshalException _rm) {
      // The retry passes the same newValue, which marshals it again into a fresh request.
      short_description(newValue);
      return;
    }
  } // short_description

  public java.lang.String long_description()
  {
    if (_is_local()) {
      ServantObject _so = _servant_preinvoke("long_description", MetaPolicyOperations.class);
      if (_so != null) {
        try {
          return ((MetaPolicyOperations) _so.servant).long_description();
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    OutputStream _out = _request("_get_long_description", true);
    try {
      InputStream _in = _invoke(_out);
      try {
        java.lang.String _result = _in.read_string();
        return _result;
      } finally {
        _releaseReply(_in);
      }
    } catch(ApplicationException _ex) {
      InputStream _in = _ex.getInputStream();
      _in.read_string();
      _releaseReply(_in);
      throw new UNKNOWN("Unknown exception identifier");
    } catch(RemarshalException _rm) {
      return long_description();
    }
  } // long_description

  public void long_description(java.lang.String newValue)
  {
    if (_is_local()) {
      ServantObject _so = _servant_preinvoke("long_description", MetaPolicyOperations.class);
      if (_so != null) {
        try {
          ((MetaPolicyOperations) _so.servant).long_description(newValue);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    OutputStream _out = _request("_set_long_description", true);
    _out.write_string(newValue);
    try {
	InputStream _in = _invoke(_out);
	_releaseReply(_in);
	return;
    } catch(ApplicationException _ex) {
      InputStream _in = _ex.getInputStream();
      _in.read_string();
      _releaseReply(_in);
      throw new UNKNOWN("Unknown exception identifier");
    } catch(RemarshalException _rm) {
      long_description(newValue);
      return;
    }
  } // long_description

  public int[] managedTypes()
  {
    if (_is_local()) {
      ServantObject _so = _servant_preinvoke("managedTypes", MetaPolicyOperations.class);
      if (_so != null) {
        try {
          return ((MetaPolicyOperations) _so.servant).managedTypes();
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    OutputStream _out = _request("_get_managedTypes", true);
    try {
      InputStream _in = _invoke(_out);
      try {
        // A sequence arrives as its length followed by its elements; for example, a length of 3 is
        // followed by three ulongs, which fill a new int[3].
        int _l_result = _in.read_ulong();
        int _result[] = new int[_l_result];
        _in.read_ulong_array(_result, 0, _l_result);
        return _result;
      } finally {
        _releaseReply(_in);
      }
    } catch(ApplicationException _ex) {
      InputStream _in = _ex.getInputStream();
      _in.read_string();
      _releaseReply(_in);
      throw new UNKNOWN("Unknown exception identifier");
    } catch(RemarshalException _rm) {
      return managedTypes();
    }
  } // managedTypes

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    MetaPolicyHelper.id(),
    ManagementPolicyHelper.id(),
    PolicyHelper.id()};

  /**
   * Returns the shared static id array, ordered from the most derived interface to Policy.
   */
  public String[] _ids()
  {
    return __ids;
  }
}
