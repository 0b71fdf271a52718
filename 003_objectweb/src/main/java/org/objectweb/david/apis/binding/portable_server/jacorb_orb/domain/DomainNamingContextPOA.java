/*
 * Serves a domain's naming-context requests on the server side. The ORB passes each request to
 * _invoke, which turns the operation name into a key from 0 to 11, reads the arguments in the
 * client's order, calls the abstract operation, and writes either a normal reply or an exception
 * reply. The two attributes arrive as operation names made of _get_ or _set_ followed by the
 * attribute name, so each attribute has a getter case and a setter case. _this activates the
 * servant through inherited logic and narrows the reference to DomainNamingContext.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class DomainNamingContextPOA extends org.omg.PortableServer.Servant
 implements DomainNamingContextOperations, org.omg.CORBA.portable.InvokeHandler
{
  static private final String[] _ids_ = {
    DomainNamingContextHelper.id ()
  };
  public DomainNamingContext _this () {
    return DomainNamingContextHelper.narrow
      (_this_object());
  }
  public DomainNamingContext _this (org.omg.CORBA.ORB orb) {
    return DomainNamingContextHelper.narrow
      (_this_object(orb));
  }
  /**
   * Reads single characters chosen to tell names apart. resolveName and resolveDomainPathName
   * agree up to index 6 and differ at index 7 ('N' or 'D'), giving 7 or 8. renameMember and
   * renameChildDomain differ at index 6 ('M' or 'C'), and getNameOf and getPathNames differ at
   * index 3.
   */
  protected int _getMethodSwitchKey (String _methName) {
  switch (_methName.charAt (0)) {
    case 'g':
      switch (_methName.charAt (3)) {
        case 'N':
          return 9;
        case 'P':
          return 10;
        default:
          return -1;
        
      }
    case 'f':
      return 11;
    case 'i':
      return 4;
    case 'r':
      switch (_methName.charAt (2)) {
        case 's':
          switch (_methName.charAt (7)) {
            case 'D':
              return 8;
            case 'N':
              return 7;
            default:
              return -1;
            
          }
        case 'n':
          switch (_methName.charAt (6)) {
            case 'C':
              return 6;
            case 'M':
              return 5;
            default:
              return -1;
            
          }
        default:
          return -1;
        
      }
    // For attribute accessors, index 1 separates _get from _set and index 5 is the first letter of
    // the attribute name, so _set_separator gives 3 and _get_NameAutoPrefix gives 0.
    case '_':
      switch (_methName.charAt (1)) {
        case 's':
          switch (_methName.charAt (5)) {
            case 'N':
              return 2;
            case 's':
              return 3;
            default:
              return -1;
            
          }
        case 'g':
          switch (_methName.charAt (5)) {
            case 'N':
              return 0;
            case 's':
              return 1;
            default:
              return -1;
            
          }
        default:
          return -1;
        
      }
    // Any other first letter gives -1, which _invoke turns into BAD_OPERATION.
    default:
      return -1;
    
  }
}
  public org.omg.CORBA.portable.OutputStream _invoke(
      String _method,
      org.omg.CORBA.portable.InputStream _istream,
      org.omg.CORBA.portable.ResponseHandler _handler)
    throws org.omg.CORBA.SystemException 
    {
      switch (_getMethodSwitchKey (_method)) {
        case 0: {

    String _ret = null;
    _ret = NameAutoPrefix();
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    _ostream.write_string (_ret);
    return _ostream;
        }
        case 1: {

    String _ret = null;
    _ret = separator();
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    _ostream.write_string (_ret);
    return _ostream;
        }
        // A setter's reply carries no body; the empty reply still completes the call for the
        // client.
        case 2: {
    String value=_istream.read_string();
    NameAutoPrefix(value);
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    return _ostream;
        }
        case 3: {
    String value=_istream.read_string();
    separator(value);
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    return _ostream;
        }
        case 4: {
    String objName = _istream.read_string ();
    org.omg.CORBA.Object obj = _istream.read_Object ();

    // _ostream stays null until either the normal reply or the exception reply is created, so the
    // path that ran decides what is returned.
    org.omg.CORBA.portable.OutputStream _ostream = null;
    try {
    insertMemberWithName(objName, obj);
      _ostream = _handler.createReply();
    } catch (NameAlreadyDefined _e) {
    // A user exception goes back in an exception reply whose body starts with the exception's
    // repository id, followed by its fields, so the client can pick the matching helper to read
    // it.
    _ostream = _handler.createExceptionReply();
    String _eString = "IDL:domain/NameAlreadyDefined:1.0";
      _ostream.write_string(_eString);
    NameAlreadyDefinedHelper.write(_ostream,_e);
    }
    return _ostream;
        }
        case 5: {
    String oldName = _istream.read_string ();
    String newName = _istream.read_string ();

    org.omg.CORBA.portable.OutputStream _ostream = null;
    try {
    // InvalidName and NameAlreadyDefined each have their own catch block that writes its own id;
    // any other exception propagates out of _invoke.
    renameMember(oldName, newName);
      _ostream = _handler.createReply();
    } catch (InvalidName _e) {
    _ostream = _handler.createExceptionReply();
    String _eString = "IDL:domain/InvalidName:1.0";
      _ostream.write_string(_eString);
    InvalidNameHelper.write(_ostream,_e);
    } catch (NameAlreadyDefined _e) {
    _ostream = _handler.createExceptionReply();
    String _eString = "IDL:domain/NameAlreadyDefined:1.0";
      _ostream.write_string(_eString);
    NameAlreadyDefinedHelper.write(_ostream,_e);
    }
    return _ostream;
        }
        case 6: {
    String oldName = _istream.read_string ();
    String newName = _istream.read_string ();

    org.omg.CORBA.portable.OutputStream _ostream = null;
    try {
    renameChildDomain(oldName, newName);
      _ostream = _handler.createReply();
    } catch (InvalidName _e) {
    _ostream = _handler.createExceptionReply();
    String _eString = "IDL:domain/InvalidName:1.0";
      _ostream.write_string(_eString);
    InvalidNameHelper.write(_ostream,_e);
    } catch (NameAlreadyDefined _e) {
    _ostream = _handler.createExceptionReply();
    String _eString = "IDL:domain/NameAlreadyDefined:1.0";
      _ostream.write_string(_eString);
    NameAlreadyDefinedHelper.write(_ostream,_e);
    }
    return _ostream;
        }
        case 7: {
    String objName = _istream.read_string ();

    org.omg.CORBA.Object _ret = null;
    _ret = resolveName(objName);
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    _ostream.write_Object (_ret);
    return _ostream;
        }
        case 8: {
    String pathname = _istream.read_string ();

    Domain _ret = null;
    org.omg.CORBA.portable.OutputStream _ostream = null;
    try {
    // The result is written only after resolveDomainPathName returns, so when it raises
    // InvalidName the exception reply holds no Domain.
    _ret = resolveDomainPathName(pathname);
      _ostream = _handler.createReply();
      _ostream.write_Object (_ret);
    } catch (InvalidName _e) {
    _ostream = _handler.createExceptionReply();
    String _eString = "IDL:domain/InvalidName:1.0";
      _ostream.write_string(_eString);
    InvalidNameHelper.write(_ostream,_e);
    }
    return _ostream;
        }
        case 9: {
    org.omg.CORBA.Object obj = _istream.read_Object ();

    String _ret = null;
    _ret = getNameOf(obj);
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    _ostream.write_string (_ret);
    return _ostream;
        }
        case 10: {

    String[] _ret = null;
    _ret = getPathNames();
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    // A string sequence is written as a ulong count followed by each string; an empty array writes
    // only the count 0.
    int _vSize0 = _ret.length;
    _ostream.write_ulong (_vSize0);
    for (int _i0 = 0;_i0 < _vSize0;_i0++) {
    _ostream.write_string (_ret[_i0]);
    }
    return _ostream;
        }
        case 11: {
    String childName = _istream.read_string ();

    Domain _ret = null;
    _ret = findChild(childName);
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    _ostream.write_Object (_ret);
    return _ostream;
        }
            default:
                throw new org.omg.CORBA.BAD_OPERATION ();
      }
    }
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] obj_id) {
    return _ids_;
  }
}
