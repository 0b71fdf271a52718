package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle;
import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycleHelper;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DomainManagerHelper;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Server-side skeleton for the Domain interface and the interfaces it extends. A concrete servant
 * subclasses it and implements the abstract operations. _invoke unmarshals each request's
 * arguments, calls the matching operation and marshals the reply.
 */
public abstract class DomainPOA  extends Servant implements DomainOperations, InvokeHandler {
  
  /**
   * Repository ids reported by _all_interfaces. By CORBA convention the first entry is the most
   * derived interface, so DomainHelper.id() stays first. The rest are the interfaces whose
   * operations _invoke also dispatches.
   */
  private static String[] _ids = { 
    DomainHelper.id(),
	DomainManagerHelper.id(),
	GraphNodeHelper.id(),
	MembershipHelper.id(),
	DomainNamingContextHelper.id(),
	DomainFactoryHelper.id(),
	PolicyFactoryHelper.id(),
	ObjectDomainMapperHelper.id(),
  };

  /**
   * Returns a typed reference to this servant by narrowing the untyped reference supplied by the
   * POA machinery.
   */
  public Domain _this() {
    return DomainHelper.narrow(
			       _this_object());
  }

  /**
   * Same as _this(), but against the given ORB, for use when the servant is not yet tied to one.
   */
  public Domain _this(ORB orb) {
    return DomainHelper.narrow(
			       _this_object(orb));
  }

  /**
   * Maps an operation name to the case key used by _invoke. It probes only a few character
   * positions and never compares whole names. Every accepted name must reach a distinct key
   * through these probes, so a new operation has to be checked against all names that share its
   * probed characters. A name too short for a probed position throws
   * StringIndexOutOfBoundsException instead of returning -1, and an empty name already fails at
   * charAt(0). A string that is not an operation name but has the same probed characters as one
   * gets that operation's key.
   */
  protected int _getMethodSwitchKey(String _methName) {
    switch (_methName.charAt(0)) {
    case '_':
      switch (_methName.charAt(1)) {
      case 'g':
	// Attribute accessors arrive as "_get_x" or "_set_x", and index 5 is the first letter of the
	// attribute. "_get_name" gives 'n' and "_get_NameAutoPrefix" gives 'N', so the case of that
	// letter is what separates the two.
	switch (_methName.charAt(5)) {
	case 'N':
	  return 0x22;
	case 'n':
	  return 0x24;
	case 's':
	  return 0x23;
	default:
	  return -1;
	}
      case 's':
	switch (_methName.charAt(5)) {
	case 'N':
	  return 0x25;
	case 'n':
	  return 0x27;
	case 's':
	  return 0x26;
	default:
	  return -1;
	}
      default:
	return -1;
      }
    case 'a':
      switch (_methName.charAt(1)) {
      case 'd':
	switch (_methName.charAt(3)) {
	case 'M':
	  return 0x38;
	case 'T':
	  return 0x37;
	default:
	  return -1;
	}
      case 'r':
	return 0x36;
      default:
	return -1;
      }
    case 'c':
      // Every operation starting with 'c' begins with "create", so index 6 is the first letter
      // after it. "createDomain" gives 'D' and "create_policy" gives '_'.
      switch (_methName.charAt(6)) {
      case 'C':
	return 0x33;
      case 'D':
	return 0x2f;
      case 'E':
	return 0x30;
      case 'I':
	return 0x32;
      case 'M':
	return 0x35;
      case 'P':
	return 0x34;
      case '_':
	return 0x31;
      default:
	return -1;
      }
    case 'd':
      switch (_methName.charAt(2)) {
      case 'l':
	switch (_methName.charAt(6)) {
	case 'C':
	  return 0x1c;
	case 'M':
	  // For "deleteM...", index 7 separates "deleteMapping" ('a') from "deleteMember" ('e').
	  switch (_methName.charAt(7)) {
	  case 'a':
	    return 0x1f;
	  case 'e':
	    return 0x20;
	  default:
	    return -1;
	  }
	case 'P':
	  // For "deleteP...", index 7 separates "deleteParent" ('a') from "deletePolicyOfType" ('o').
	  switch (_methName.charAt(7)) {
	  case 'a':
	    return 0x1d;
	  case 'o':
	    return 0x1e;
	  default:
	    return -1;
	  }
	default:
	  return -1;
	}
      case 's':
	return 0x21;
      default:
	return -1;
      }
    case 'f':
      return 0x2e;
    case 'g':
      // Index 3 is the letter after "get". "get_domain_policy" has '_' there, which is how it
      // reaches key 0x0 alongside the camel-case getters.
      switch (_methName.charAt(3)) {
      case 'C':
	// "getChildCount" and "getChilds" share their first eight characters; index 8 is 'C' in the
	// first and 's' in the second.
	switch (_methName.charAt(8)) {
	case 'C':
	  return 0x4;
	case 's':
	  return 0x3;
	default:
	  return -1;
	}
      case 'D':
	return 0xb;
      case 'E':
	return 0x2;
      case 'M':
	switch (_methName.charAt(4)) {
	case 'a':
	  return 0xd;
	case 'e':
	  // Index 9 is the letter after "getMember": 'C' for "getMemberCount", 's' for "getMembers".
	  switch (_methName.charAt(9)) {
	  case 'C':
	    return 0xf;
	  case 's':
	    return 0xe;
	  default:
	    return -1;
	  }
	default:
	  return -1;
	}
      case 'N':
	return 0xc;
      case 'P':
	switch (_methName.charAt(4)) {
	case 'a':
	  switch (_methName.charAt(5)) {
	  case 'r':
	    // Index 9 follows "getParent": 'C' for "getParentCount", 's' for "getParents".
	    switch (_methName.charAt(9)) {
	    case 'C':
	      return 0x6;
	    case 's':
	      return 0x5;
	    default:
	      return -1;
	    }
	  case 't':
	    return 0x7;
	  default:
	    return -1;
	  }
	case 'o':
	  // Index 8 is 'i' in "getPolicies" and 'y' in both "getPolicy" and "getPolicyCount"; those
	  // two are told apart by length.
	  switch (_methName.charAt(8)) {
	  case 'i':
	    return 0xa;
	  case 'y':
	    // "getPolicy" has exactly 9 characters. Any longer name with the same probed characters,
	    // such as "getPolicyCount", goes to 0x9.
	    if (_methName.length() == 9) {
	      return 0x8;
	    } else {
	      return 0x9;
	    }
	  default:
	    return -1;
	  }
	default:
	  return -1;
	}
      case 'R':
	return 0x1;
      case '_':
	return 0x0;
      default:
	return -1;
      }
    case 'h':
      switch (_methName.charAt(3)) {
      case 'C':
	return 0x17;
      case 'M':
	switch (_methName.charAt(4)) {
	case 'a':
	  return 0x1a;
	case 'e':
	  return 0x1b;
	default:
	  return -1;
	}
      case 'P':
	switch (_methName.charAt(4)) {
	case 'a':
	  return 0x18;
	case 'o':
	  return 0x19;
	default:
	  return -1;
	}
      default:
	return -1;
      }
    case 'i':
      switch (_methName.charAt(1)) {
      case 'n':
	switch (_methName.charAt(6)) {
	case 'C':
	  return 0x12;
	case 'M':
	  // After "insertM", index 7 is 'a' for "insertMapping" and 'e' for both member inserts.
	  switch (_methName.charAt(7)) {
	  case 'a':
	    return 0x16;
	  case 'e':
	    // "insertMember" is 12 characters long; "insertMemberWithName" is longer and gets 0x15.
	    if (_methName.length() == 12) {
	      return 0x14;
	    } else {
	      return 0x15;
	    }
	  default:
	    return -1;
	  }
	case 'P':
	  return 0x13;
	default:
	  return -1;
	}
      case 's':
	// Index 3 follows "isR": 'e' in "isReachable", 'o' in "isRoot".
	switch (_methName.charAt(3)) {
	case 'e':
	  return 0x11;
	case 'o':
	  return 0x10;
	default:
	  return -1;
	}
      default:
	return -1;
      }
    case 'o':
      return 0x3a;
    case 'r':
      // Index 2 splits the 'r' names into "rem...", "ren..." and "res...". Each group is then
      // split at the first letter after "remove", "rename" or "resolve", which is index 6, 6 and
      // 7.
      switch (_methName.charAt(2)) {
      case 'm':
	switch (_methName.charAt(6)) {
	case 'F':
	  return 0x2c;
	case 'M':
	  return 0x2d;
	default:
	  return -1;
	}
      case 'n':
	switch (_methName.charAt(6)) {
	case 'C':
	  return 0x29;
	case 'M':
	  return 0x28;
	default:
	  return -1;
	}
      case 's':
	switch (_methName.charAt(7)) {
	case 'D':
	  return 0x2b;
	case 'N':
	  return 0x2a;
	default:
	  return -1;
	}
      default:
	return -1;
      }
    case 's':
      return 0x39;
    default:
      return -1;
    }
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String _method,
						     org.omg.CORBA.portable.InputStream _istream,
						     org.omg.CORBA.portable.ResponseHandler _handler)
    throws org.omg.CORBA.SystemException {
    // Keys from _getMethodSwitchKey select the case, and -1 falls through to BAD_OPERATION at the
    // end. Each case reads its arguments in the order the client wrote them, so the reads in a
    // case must follow the IDL parameter order.
    switch (_getMethodSwitchKey(_method)) {
      // get_domain_policy
    case 0x0: {
      int policy_type;
      // An IDL unsigned long is read into a Java int, so values above 2147483647 arrive negative;
      // 4294967295 is seen as -1. The same holds for every read_ulong below.
      policy_type = _istream.read_ulong();
      // invoking method
      org.omg.CORBA.Policy _ret = get_domain_policy(policy_type);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.GraphNode.getRootDomain
    case 0x1: {
      // invoking method
      Domain _ret = getRootDomain();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.GraphNode.getEffectiveDomainPolicy
    case 0x2: {
      int _type;
      _type = _istream.read_ulong();
      // invoking method
      org.omg.CORBA.Policy _ret = getEffectiveDomainPolicy(_type);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.GraphNode.getChilds
    case 0x3: {
      // invoking method
      Domain[] _ret = getChilds();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      int _vSize0 = _ret.length;
      // A sequence is written as its length followed by each element. A null array from the
      // implementation throws NullPointerException at _ret.length, before any element is written.
      _ostream.write_ulong(_vSize0);
      for(int _i0 = 0; _i0 < _vSize0; _i0++) {
	_ostream.write_Object(_ret[_i0]);
      }
      return _ostream;
    }
    // domain.GraphNode.getChildCount
    case 0x4: {
      // invoking method
      int _ret = getChildCount();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_ulong(_ret);
      return _ostream;
    }
    // domain.GraphNode.getParents
    case 0x5: {
      // invoking method
      Domain[] _ret = getParents();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      int _vSize0 = _ret.length;
      _ostream.write_ulong(_vSize0);
      for(int _i0 = 0; _i0 < _vSize0; _i0++) {
	_ostream.write_Object(_ret[_i0]);
      }
      return _ostream;
    }
    // domain.GraphNode.getParentCount
    case 0x6: {
      // invoking method
      int _ret = getParentCount();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_ulong(_ret);
      return _ostream;
    }
    // domain.GraphNode.getPathNames
    case 0x7: {
      // invoking method
      java.lang.String[] _ret = getPathNames();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      int _vSize0 = _ret.length;
      _ostream.write_ulong(_vSize0);
      for(int _i0 = 0; _i0 < _vSize0; _i0++) {
	_ostream.write_string(_ret[_i0]);
      }
      return _ostream;
    }
    // domain.Domain.getPolicy
    case 0x8: {
      org.omg.CORBA.Object policyHolder;
      policyHolder = _istream.read_Object();
      int type;
      type = _istream.read_ulong();
      // invoking method
      org.omg.CORBA.Policy _ret = getPolicy(policyHolder,type);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.Domain.getPolicyCount
    case 0x9: {
      // invoking method
      int _ret = getPolicyCount();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_ulong(_ret);
      return _ostream;
    }
    // domain.Domain.getPolicies
    case 0xa: {
      // invoking method
      org.omg.CORBA.Policy[] _ret = getPolicies();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      int _vSize0 = _ret.length;
      _ostream.write_ulong(_vSize0);
      for(int _i0 = 0; _i0 < _vSize0; _i0++) {
	_ostream.write_Object(_ret[_i0]);
      }
      return _ostream;
    }
    // domain.Domain.getDomains
    case 0xb: {
      org.omg.CORBA.Object objetToLookFor;
      objetToLookFor = _istream.read_Object();
      // invoking method
      Domain[] _ret = getDomains(objetToLookFor);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      int _vSize0 = _ret.length;
      _ostream.write_ulong(_vSize0);
      for(int _i0 = 0; _i0 < _vSize0; _i0++) {
	_ostream.write_Object(_ret[_i0]);
      }
      return _ostream;
    }
    // domain.Domain.getNameOf
    case 0xc: {
      org.omg.CORBA.Object objet;
      objet = _istream.read_Object();
      // invoking method
      java.lang.String _ret = getNameOf(objet);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_string(_ret);
      return _ostream;
    }
    // domain.Domain.getMapping
    case 0xd: {
      org.omg.CORBA.Object objetToLookFor;
      objetToLookFor = _istream.read_Object();
      // invoking method
      Domain[] _ret = getMapping(objetToLookFor);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      int _vSize0 = _ret.length;
      _ostream.write_ulong(_vSize0);
      for(int _i0 = 0; _i0 < _vSize0; _i0++) {
	_ostream.write_Object(_ret[_i0]);
      }
      return _ostream;
    }
    // domain.Membership.getMembers
    case 0xe: {
      // invoking method
      org.omg.CORBA.Object[] _ret = getMembers();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      int _vSize0 = _ret.length;
      _ostream.write_ulong(_vSize0);
      for(int _i0 = 0; _i0 < _vSize0; _i0++) {
	_ostream.write_Object(_ret[_i0]);
      }
      return _ostream;
    }
    // domain.Membership.getMemberCount
    case 0xf: {
      // invoking method
      int _ret = getMemberCount();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_ulong(_ret);
      return _ostream;
    }
    // domain.Domain.isRoot
    case 0x10: {
      // invoking method
      boolean _ret = isRoot();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_boolean(_ret);
      return _ostream;
    }
    // domain.GraphNode.isReachable
    case 0x11: {
      Domain desc;
      // The reference is narrowed before the call, so the operation receives a Domain rather than
      // a plain CORBA object.
      desc = DomainHelper.narrow(_istream.read_Object());
      // invoking method
      boolean _ret = isReachable(desc);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_boolean(_ret);
      return _ostream;
    }
    // domain.GraphNode.insertChild
    case 0x12: {
      Domain child;
      child = DomainHelper.narrow(_istream.read_Object());
      // The normal reply is created only after the operation returns, so a thrown user exception
      // never leaves a half-built normal reply behind.
      try {
      // invoking method
	insertChild(child);
      // setting out and/or inout parameters
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
	// setting return value
	return _ostream;
      } catch (ClosesCycle _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/GraphNode/ClosesCycle:1.0";
	// The exception's repository id is written ahead of its body. The client uses this id to
	// decide which exception to raise, so it must be the id the client side expects for
	// ClosesCycle.
	_ostream.write_string(_eString);
	// writing exception as a value
	ClosesCycleHelper.write(_ostream, _e);
	return _ostream;
      } catch (NameAlreadyDefined _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/NameAlreadyDefined:1.0";
	// Same layout, with the id for NameAlreadyDefined. insertChild can fail with either exception,
	// and the id alone tells them apart.
	_ostream.write_string(_eString);
	// writing exception as a value
	NameAlreadyDefinedHelper.write(_ostream, _e);
	return _ostream;
      }
    }
    // domain.GraphNode.insertParent
    case 0x13: {
      Domain parent;
      parent = DomainHelper.narrow(_istream.read_Object());
      try {
      // invoking method
	insertParent(parent);
      // setting out and/or inout parameters
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
	// setting return value
	return _ostream;
      } catch (ClosesCycle _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/GraphNode/ClosesCycle:1.0";
	_ostream.write_string(_eString);
	// writing exception as a value
	ClosesCycleHelper.write(_ostream, _e);
	return _ostream;
      } catch (NameAlreadyDefined _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/NameAlreadyDefined:1.0";
	_ostream.write_string(_eString);
	// writing exception as a value
	NameAlreadyDefinedHelper.write(_ostream, _e);
	return _ostream;
      }
    }
    // domain.Domain.insertMember
    case 0x14: {
      org.omg.CORBA.Object obj;
      obj = _istream.read_Object();
      // invoking method
      insertMember(obj);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.Domain.insertMemberWithName
    case 0x15: {
      java.lang.String objName;
      // The name is read before the object, matching the parameter order of insertMemberWithName.
      objName = _istream.read_string();
      org.omg.CORBA.Object obj;
      obj = _istream.read_Object();
      try {
      // invoking method
	insertMemberWithName(objName, obj);
      // setting out and/or inout parameters
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
	// setting return value
	return _ostream;
      } catch (NameAlreadyDefined _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/NameAlreadyDefined:1.0";
	_ostream.write_string(_eString);
	// writing exception as a value
	NameAlreadyDefinedHelper.write(_ostream, _e);
	return _ostream;
      }
    }
    // domain.Domain.insertMapping
    case 0x16: {
      org.omg.CORBA.Object object;
      object = _istream.read_Object();
      Domain[] dms;
      // The sequence length comes first and sizes the array. A length of 2^31 or more reads as
      // negative, and the allocation then throws NegativeArraySizeException. A length of zero
      // yields an empty array, which is still passed to insertMapping.
      int _vSize1 = _istream.read_ulong();
      dms = new Domain[_vSize1];
      for(int _i1 = 0; _i1 < _vSize1; _i1++) {
	dms[_i1] = DomainHelper.narrow(_istream.read_Object());
      }
      // invoking method
      insertMapping(object, dms);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.GraphNode.hasChild
    case 0x17: {
      Domain desc;
      desc = DomainHelper.narrow(_istream.read_Object());
      // invoking method
      boolean _ret = hasChild(desc);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_boolean(_ret);
      return _ostream;
    }
    // domain.Domain.hasParent
    case 0x18: {
      Domain parent;
      parent = DomainHelper.narrow(_istream.read_Object());
      // invoking method
      boolean _ret = hasParent(parent);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_boolean(_ret);
      return _ostream;
    }
    // domain.Domain.hasPolicyOfType
    case 0x19: {
      int type;
      type = _istream.read_ulong();
      // invoking method
      boolean _ret = hasPolicyOfType(type);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_boolean(_ret);
      return _ostream;
    }
    // domain.Domain.hasMapping
    case 0x1a: {
      org.omg.CORBA.Object objetToLookFor;
      objetToLookFor = _istream.read_Object();
      // invoking method
      boolean _ret = hasMapping(objetToLookFor);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_boolean(_ret);
      return _ostream;
    }
    // domain.Domain.hasMember
    case 0x1b: {
      org.omg.CORBA.Object object;
      object = _istream.read_Object();
      // invoking method
      boolean _ret = hasMember(object);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_boolean(_ret);
      return _ostream;
    }
    // domain.Domain.deleteChild
    case 0x1c: {
      Domain child;
      child = DomainHelper.narrow(_istream.read_Object());
      // invoking method
      deleteChild(child);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.Domain.deleteParent
    case 0x1d: {
      Domain parent;
      parent = DomainHelper.narrow(_istream.read_Object());
      // invoking method
      deleteParent(parent);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.Domain.deletePolicyOfType
    case 0x1e: {
      int type;
      type = _istream.read_ulong();
      // invoking method
      deletePolicyOfType(type);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.Domain.deleteMapping
    case 0x1f: {
      org.omg.CORBA.Object objetToLookFor;
      objetToLookFor = _istream.read_Object();
      // invoking method
      deleteMapping(objetToLookFor);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.Domain.deleteMember
    case 0x20: {
      org.omg.CORBA.Object memberToLookForAndDelete;
      memberToLookForAndDelete = _istream.read_Object();
      // invoking method
      deleteMember(memberToLookForAndDelete);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.DomainFactory.destroy
    case 0x21: {
      Domain d;
      d = DomainHelper.narrow(_istream.read_Object());
      // invoking method
      destroy(d);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain._get_NameAutoPrefix
    case 0x22: {
      // invoking method
      java.lang.String _ret = NameAutoPrefix();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_string(_ret);
      return _ostream;
    }
    // domain._get_separator
    case 0x23: {
      // invoking method
      java.lang.String _ret = separator();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_string(_ret);
      return _ostream;
    }
    // domain._get_name
    case 0x24: {
      // invoking method
      java.lang.String _ret = name();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_string(_ret);
      return _ostream;
    }
    // domain._set_NameAutoPrefix
    case 0x25: {
      java.lang.String value;
      value = _istream.read_string();
      // invoking method
      NameAutoPrefix(value);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain._set_separator
    case 0x26: {
      java.lang.String value;
      value = _istream.read_string();
      // invoking method
      separator(value);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain._set_name
    case 0x27: {
      java.lang.String value;
      value = _istream.read_string();
      // invoking method
      name(value);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.Domain.renameMember
    case 0x28: {
      java.lang.String oldName;
      oldName = _istream.read_string();
      java.lang.String newName;
      newName = _istream.read_string();
      // renameMember maps InvalidName and NameAlreadyDefined to separate exception replies, each
      // carrying its own repository id.
      try {
      // invoking method
	renameMember(oldName, newName);
      // setting out and/or inout parameters
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
	// setting return value
	return _ostream;
      } catch (InvalidName _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/InvalidName:1.0";
	_ostream.write_string(_eString);
	// writing exception as a value
	InvalidNameHelper.write(_ostream, _e);
	return _ostream;
      } catch (NameAlreadyDefined _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/NameAlreadyDefined:1.0";
	_ostream.write_string(_eString);
	// writing exception as a value
	NameAlreadyDefinedHelper.write(_ostream, _e);
	return _ostream;
      }
    }
    // domain.Domain.renameChildDomain
    case 0x29: {
      java.lang.String oldName;
      oldName = _istream.read_string();
      java.lang.String newName;
      newName = _istream.read_string();
      try {
      // invoking method
	renameChildDomain(oldName, newName);
      // setting out and/or inout parameters
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
	// setting return value
	return _ostream;
      } catch (InvalidName _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/InvalidName:1.0";
	_ostream.write_string(_eString);
	// writing exception as a value
	InvalidNameHelper.write(_ostream, _e);
	return _ostream;
      } catch (NameAlreadyDefined _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/NameAlreadyDefined:1.0";
	_ostream.write_string(_eString);
	// writing exception as a value
	NameAlreadyDefinedHelper.write(_ostream, _e);
	return _ostream;
      }
    }
    // domain.Domain.resolveName
    case 0x2a: {
      java.lang.String objName;
      objName = _istream.read_string();
      // invoking method
      org.omg.CORBA.Object _ret = resolveName(objName);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.Domain.resolveDomainPathName
    case 0x2b: {
      java.lang.String dpn;
      dpn = _istream.read_string();
      // The Domain is written only on success; InvalidName replaces the whole reply with an
      // exception reply.
      try {
      // invoking method
	Domain _ret = resolveDomainPathName(dpn);
      // setting out and/or inout parameters
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
	// setting return value
	_ostream.write_Object(_ret);
	return _ostream;
      } catch (InvalidName _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/InvalidName:1.0";
	_ostream.write_string(_eString);
	// writing exception as a value
	InvalidNameHelper.write(_ostream, _e);
	return _ostream;
      } 
    }
    // domain.Domain.removeFromMapping
    case 0x2c: {
      org.omg.CORBA.Object object;
      object = _istream.read_Object();
      Domain dm;
      dm = DomainHelper.narrow(_istream.read_Object());
      // invoking method
      removeFromMapping(object, dm);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.Membership.removeMembershipListener
    case 0x2d: {
      MembershipListener l;
      l = MembershipListenerHelper.narrow(_istream.read_Object());
      // invoking method
      removeMembershipListener(l);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.GraphNode.findChild
    case 0x2e: {
      java.lang.String childName;
      childName = _istream.read_string();
      // invoking method
      Domain _ret = findChild(childName);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.DomainFactory.createDomain
    case 0x2f: {
      org.omg.CORBA.Object[] initialMembers;
      // Two sequences and then a string are read, in the order of createDomain's parameters. Each
      // sequence carries its own length prefix, and an empty sequence arrives as a zero-length
      // array.
      int _vSize2 = _istream.read_ulong();
      initialMembers = new org.omg.CORBA.Object[_vSize2];
      for(int _i2 = 0; _i2 < _vSize2; _i2++) {
	initialMembers[_i2] = _istream.read_Object();
      }
      org.omg.CORBA.Policy[] initialPolicies;
      int _vSize3 = _istream.read_ulong();
      initialPolicies = new org.omg.CORBA.Policy[_vSize3];
      for(int _i3 = 0; _i3 < _vSize3; _i3++) {
	// Each initial policy is narrowed to Policy as it is read.
	initialPolicies[_i3] = org.omg.CORBA.PolicyHelper.narrow(_istream.read_Object());
      }
      java.lang.String initialName;
      initialName = _istream.read_string();
      // invoking method
      Domain _ret = createDomain(initialMembers,initialPolicies,initialName);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.DomainFactory.createEmptyDomain
    case 0x30: {
      // invoking method
      Domain _ret = createEmptyDomain();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.PolicyFactory.create_policy
    case 0x31: {
      int type;
      type = _istream.read_ulong();
      org.omg.CORBA.Any val;
      // The value arrives as an Any. Its content is not checked here; it is handed to
      // create_policy together with the type.
      val = _istream.read_any();
      try {
      // invoking method
	org.omg.CORBA.Policy _ret = create_policy(type, val);
      // setting out and/or inout parameters
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
	// setting return value
	_ostream.write_Object(_ret);
	return _ostream;
      } catch (org.omg.CORBA.PolicyError _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:omg.org/CORBA/PolicyError:1.0";
	// PolicyError is a standard CORBA exception, so its id carries the omg.org prefix rather than
	// the domain prefix used by the other exceptions.
	_ostream.write_string(_eString);
	// writing exception as a value
	org.omg.CORBA.PolicyErrorHelper.write(_ostream, _e);
	return _ostream;
      } 
    }
    // domain.PolicyFactory.createInitialMapPolicy
    case 0x32: {
      short whichOne;
      // whichOne is an IDL short and is read as a 16-bit Java short, as in the next case.
      whichOne = _istream.read_short();
      // invoking method
      InitialMapPolicy _ret = createInitialMapPolicy(whichOne);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.PolicyFactory.createConflictResolutionPolicy
    case 0x33: {
      short whichOne;
      whichOne = _istream.read_short();
      // invoking method
      ConflictResolutionPolicy _ret = createConflictResolutionPolicy(whichOne);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.PolicyFactory.createPropertyPolicy
    case 0x34: {
      // invoking method
      PropertyPolicy _ret = createPropertyPolicy();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.PolicyFactory.createMetaPropertyPolicy
    case 0x35: {
      // invoking method
      MetaPropertyPolicy _ret = createMetaPropertyPolicy();
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_Object(_ret);
      return _ostream;
    }
    // domain.DomainManager.areMapped
    case 0x36: {
      org.omg.CORBA.Object object;
      object = _istream.read_Object();
      Domain dm;
      dm = DomainHelper.narrow(_istream.read_Object());
      // invoking method
      boolean _ret = areMapped(object, dm);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      _ostream.write_boolean(_ret);
      return _ostream;
    }
    // domain.DomainManager.addToMapping
    case 0x37: {
      org.omg.CORBA.Object object;
      object = _istream.read_Object();
      Domain dm;
      dm = DomainHelper.narrow(_istream.read_Object());
      // invoking method
      addToMapping(object, dm);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.DomainManager.addMembershipListener
    case 0x38: {
      MembershipListener l;
      l = MembershipListenerHelper.narrow(_istream.read_Object());
      // invoking method
      addMembershipListener(l);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // domain.DomainManager.set_domain_policy
    case 0x39: {
      org.omg.CORBA.Policy pol;
      pol = org.omg.CORBA.PolicyHelper.narrow(_istream.read_Object());
      // Only set_domain_policy can fail here with PolicyTypeAlreadyDefined.
      // overwrite_domain_policy, in the next case, never builds an exception reply.
      try {
      // invoking method
	set_domain_policy(pol);
      // setting out and/or inout parameters
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
	// setting return value
	return _ostream;
      } catch (PolicyTypeAlreadyDefined _e) {
	// preparing exception reply
	org.omg.CORBA.portable.OutputStream _ostream = _handler.createExceptionReply();
	// writing exception identifier
	String _eString = "IDL:domain/PolicyTypeAlreadyDefined:1.0";
	_ostream.write_string(_eString);
	// writing exception as a value
	PolicyTypeAlreadyDefinedHelper.write(_ostream, _e);
	return _ostream;
      } 
    }
    // domain.DomainManager.overwrite_domain_policy
    case 0x3a: {
      org.omg.CORBA.Policy pol;
      pol = org.omg.CORBA.PolicyHelper.narrow(_istream.read_Object());
      // invoking method
      overwrite_domain_policy(pol);
      // setting out and/or inout parameters
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      // setting return value
      return _ostream;
    }
    // Reached for -1 from _getMethodSwitchKey, meaning the name matched none of the probed
    // characters.
    default:
      throw new BAD_OPERATION();
    }
  }

  /**
   * The poa and objid are not consulted, so every object incarnated by this servant reports the
   * same interfaces. The same array instance is returned on every call.
   */
  public String[] _all_interfaces(POA poa, byte[] objid) {
    return _ids;
  }

  /**
   * This operation removes a listener. It will not be notified when
   * changes occur.
   * @param l The listener.
   */
  public abstract void removeMembershipListener(MembershipListener l);

  /**
   * This operation registers a membership listener. The listener will
   * be notified of membership changes in the
   * domain. @param l Membership listener.
   */
  public abstract void addMembershipListener(MembershipListener l);

  /** Returns the number of members currently in the domain.   */
  public abstract int getMemberCount();

  /** This operation returns the current domain membership.
      
   * @return array of members in the domain.   */
  public abstract org.omg.CORBA.Object[] getMembers();

  /** Tests whether an object is a member of this domain.
      
   * @param obj the object to look for
   * @return true if the object is a member of this domain
   */
  public abstract boolean hasMember(org.omg.CORBA.Object obj);

  /** Removes an object from the domain.
      
   * @param obj object to remove from the domain.
   */
  public abstract void deleteMember(org.omg.CORBA.Object obj);

  /** This operation adds a member to a given domain.
      
   * @param obj the object to insert in the domain.   */
  public abstract void insertMember(org.omg.CORBA.Object obj);

  /**  Returns the total number of policies in the domain.   */
  public abstract int getPolicyCount();

  /**  Get the list of all the policies of the domain.
   *
   * @return array of policies of the domain.   */
  public abstract org.omg.CORBA.Policy[] getPolicies();

  /** Remove a policy of a given type from this domain.
      
   * @param type the type of the policy to delete
   */
  public abstract void deletePolicyOfType(int type);

  /**
   * Declares no exception, unlike set_domain_policy, so its dispatch case never builds an
   * exception reply.
   */
  public abstract void overwrite_domain_policy(org.omg.CORBA.Policy pol);

  /**  set a new policy for the domain.
      
   * @param pol the policy to add
   * @exception PolicyTypeAlreadyDefined if a policy of that type 
   * is already defined   */
  public abstract void set_domain_policy(org.omg.CORBA.Policy pol)
    throws PolicyTypeAlreadyDefined;

  /** check if a policy of the given type is defined for this domain.
      
   * @param type the type of the policy
   * @return true if such a policy is found.   */
  public abstract boolean hasPolicyOfType(int type);

  /**
   * Setter and getter of the name attribute, reached through "_set_name" (key 0x27) and
   * "_get_name" (key 0x24).
   */
  public abstract void name(java.lang.String name);

  public abstract java.lang.String name();

  /**
   * Reached through "get_domain_policy" (key 0x0). The policy type arrives as an IDL unsigned long
   * held in a Java int.
   */
  public abstract org.omg.CORBA.Policy get_domain_policy(int policyType);

  /**  Return the number of parents of this domain
   *
   * @return count of parents.
   */
  public abstract int getParentCount();

  /** This operation returns all the parents of this domain.
      
      
   * @return array of pointers to direct parents of this 
   * domain.   */
  public abstract Domain[] getParents();

  /** Return true if parent is a parent of this domain.
      
   * @param parent Domain suspected to be a parent of this domain. */
  public abstract boolean hasParent(Domain parent);

  /** Remove the parent from the list of this domain parents.
      
   * @param parent parent to be deleted. */
  public abstract void deleteParent(Domain parent);

  /**  Insert a parent domain in the graph.
   *
   * @param parent the domain to be inserted.
   * @exception ClosesCycle thrown if this operation 
   * causes the graph to contain a cycle.   
   * @exception NameAlreadyDefined thrown if the name of the domain
   * is already defined.   
   */
  public abstract void insertParent(Domain parent)
    throws ClosesCycle, NameAlreadyDefined;

  /** This operation removes a child domain from the set of domain
      children.
      
   * @param child child to remove from the children.  */
  public abstract void deleteChild(Domain child);

  /**  Return the number of children of this domain
   *
   * @return count of children.
   */
  public abstract int getChildCount();

  /**  return all the direct children of this domain.
   *
   * @return array of pointers to the direct children of
   * this domain.   */
  public abstract Domain[] getChilds();

  /** Find out if a given domain is reachable from the calling domain
      following the graph.
      
   * @param aDomain the searched domain.
   * @return true if the domain is reachable.   */
  public abstract boolean isReachable(Domain aDomain);

  /** Returns true if child is a direct child of this domain.
      
   * @param child Domain suspected to be a child of this domain.   */
  public abstract boolean hasChild(Domain child);

  /**  This operation adds a child to this domain.
   *
   * @param child child to add to this domain      
   * @exception ClosesCycle if adding the new child would create a 
   * cycle. 
   * @exception NameAlreadyDefined if there is already a child with 
   * that name.   */
  public abstract void insertChild(Domain child)
    throws ClosesCycle, NameAlreadyDefined;

  /**  get the domain policy in effect for the domain.
   *
   * @param type the type of policy that is required.
   * 
   * @return the effective policy.
   *
   */
  public abstract Policy getEffectiveDomainPolicy(int type);

  /**  get the root of the domain Hierarchy
   *
   * @return the root domain.   */
  public abstract Domain getRootDomain();

  /** Get true if this domain is the hierarchy root.
   *
   * @return true if this domain is the root, false otherwise   */
  public abstract boolean isRoot();

  /** Get the effective policy in this domain for a given policyHolder
      object.
      
   * @param policyHolder object for which the policy is requested.
   * @param type of the policy   */
  public abstract Policy getPolicy(org.omg.CORBA.Object policyHolder,
				   int type);

  /** get a list of domain for a given object.
      
      
   * @param objetToLookFor the object for which to look for domain 
   * (mapping).
   * @return a list of domains mapped to the object   */
  public abstract Domain[] getDomains(org.omg.CORBA.Object objetToLookFor);

  /** This operation returns the domain path names used when
      referencing that domain in the domain graph environment.
      
   * @return path names, where each element of the array is a level 
   * in the domain hierarchy.   */
  public abstract String[] getPathNames();

  /** This operation resolve a domain path name to a domain entity.
      
   * @param dpn domain path name
   * @return the domain to which the path is pointing to   */
  public abstract Domain resolveDomainPathName(java.lang.String dpn)
    throws InvalidName;

  /**  rename a domain child
   *
   * @param oldName the current name of the child
   * @param newName the new name of the child
   
   * @exception InvalidName, thrown if the name is not
   * a valid name
   * @exception NameAlreadyDefined is thrown if the new
   * name is already defined as a child domain   */
  public abstract void renameChildDomain(java.lang.String oldName,
					 java.lang.String newName)
    throws InvalidName, NameAlreadyDefined;

  /** find a child domain.
      
   * @param childName the name of the child to look for
   * @return the child domain   */
  public abstract Domain findChild(java.lang.String childName);

  /** resolve a name in the context of that domain.
      
   * @param objName the name of the object to resolve.
   * @return the object.   */
  public abstract org.omg.CORBA.Object resolveName(java.lang.String objName);

  /** This operation returns the name of an object in the scope of
      this domain. @param object object for which a name is requested.
      
   * @return name by which the object is known in the scope of this 
   * domain.  */
  public abstract java.lang.String getNameOf(org.omg.CORBA.Object object);

  /** Renames an object in the domain.
      
   * @param oldName Current name of the object.
   * @param newName New name of the object.    */
  public abstract void renameMember(java.lang.String oldName,
				    java.lang.String newName)
    throws InvalidName, NameAlreadyDefined;

  /** This operation adds a member to a given domain. @param
      objName name for the object in the scope of this domain.
      @param objectToBeInserted the object to insert in the domain.
      
   * @exception NameAlreadyDefined raised when the name given is already
   * defined in the domain. */
  public abstract void insertMemberWithName(java.lang.String objName,
					    org.omg.CORBA.Object objectToBeInserted)
    throws NameAlreadyDefined;

  /**
   * Setter and getter of the separator attribute, reached through "_set_separator" (key 0x26) and
   * "_get_separator" (key 0x23).
   */
  public abstract void separator(java.lang.String value);

  public abstract java.lang.String separator();

  /**
   * Setter and getter of NameAutoPrefix, reached through "_set_NameAutoPrefix" (key 0x25) and
   * "_get_NameAutoPrefix" (key 0x22).
   */
  public abstract void NameAutoPrefix(java.lang.String value);

  public abstract java.lang.String NameAutoPrefix();

  /**  destroy a domain
   *
   * @param d the domain to destroy  */
  public abstract void destroy(Domain d);

  /**  create an empty domain
   *
   * @return pointer to the domain. */
  public abstract Domain createEmptyDomain();

  /**   fill a new domain with objects and policies
   *
   * @param initialMembers array of initial members
   * @param initialPolicies array of initial policies   
   * @param name of the domain.
   *
   * @return pointer to the domain. */
  public abstract Domain createDomain(org.omg.CORBA.Object[] initialMembers,
				      org.omg.CORBA.Policy[] initialPolicies,
				      java.lang.String name);

  public abstract MetaPropertyPolicy createMetaPropertyPolicy();

  public abstract PropertyPolicy createPropertyPolicy();

  /**
   * whichOne arrives on the wire as an IDL short, for this factory and createInitialMapPolicy.
   */
  public abstract ConflictResolutionPolicy createConflictResolutionPolicy(short whichOne);

  public abstract InitialMapPolicy createInitialMapPolicy(short whichOne);

  /**  create a policy.
      
   * @param type the type of the policy     (PolicyType)
   * @param val the policy value, it is the responsibility of 
   * the caller to make sure that this parameter is setup 
   * accordingly to the type of the policy 
   * @return the policy object created.
   * @exception PolicyError if the policy cannot be created */
  public abstract org.omg.CORBA.Policy create_policy(int type,
						     org.omg.CORBA.Any val)
    throws org.omg.CORBA.PolicyError;

  /** Remove the mapping with a give object from this domain
      
   * @param object Object for which the mapping is to be removed
   * @param dm the domain to remove from the mapping
   */
  public abstract void removeFromMapping(org.omg.CORBA.Object object,
					 Domain dm);

  /** Add an object to a domain
      
   * @param object the object
   * @param dm the domain   */
  public abstract void addToMapping(org.omg.CORBA.Object object,
				    Domain dm);

  /**  test if an object is mapped to a domain
   *
   * @param object the object to be checked
   * @param dm the domain to be checked
   *
   * @return true if the object is mapped to the domain otherwise
   * return false.         
   */
  public abstract boolean areMapped(org.omg.CORBA.Object object,
				    Domain dm);

  /**  test if an object has a mapping
   *
   * @param objetToLookFor the object
   * @return true if the object is mapped
   */
  public abstract boolean hasMapping(org.omg.CORBA.Object objetToLookFor);

  /**  get the domains an object is mapped to
   *
   * @param objetToLookFor the object 
   * @return the domains mapped to the object
   */
  public abstract Domain[] getMapping(org.omg.CORBA.Object objetToLookFor);

  /**  remove a mapping for a give object
   *
   * @param objetToLookFor object to 
   * remove the mapping for.   */
  public abstract void deleteMapping(org.omg.CORBA.Object objetToLookFor);

  /** This operation adds a mapping between an object and domains.
      
   * @param object the object 
   * @param dms the domains to add to the 
   * mapping set.   */
  public abstract void insertMapping(org.omg.CORBA.Object object,
				     Domain[] dms);
}
