package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.DomainManagerHelper;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Server-side skeleton for ORBDomain. Its own seven operations are matched by their full names
 * before anything else: DomainPOA's switch probes only a few characters, and isLocalTo,
 * addToODMCache and removeFromODMCache would reach keys of Domain operations there. Every other
 * name goes to DomainPOA._invoke.
 */
public abstract class ORBDomainPOA extends DomainPOA implements ORBDomainOperations {

  /**
   * Repository ids reported by _all_interfaces, ORBDomain first, then those of Domain.
   */
  private static String[] _ids = {
    ORBDomainHelper.id(),
    DomainHelper.id(),
    DomainManagerHelper.id(),
    GraphNodeHelper.id(),
    MembershipHelper.id(),
    DomainNamingContextHelper.id(),
    DomainFactoryHelper.id(),
    PolicyFactoryHelper.id(),
    ObjectDomainMapperHelper.id(),
  };

  public ORBDomain _this() {
    return ORBDomainHelper.narrow(_this_object());
  }

  public ORBDomain _this(ORB orb) {
    return ORBDomainHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String _method,
						     org.omg.CORBA.portable.InputStream _istream,
						     org.omg.CORBA.portable.ResponseHandler _handler)
    throws org.omg.CORBA.SystemException {
    // Arguments are read in the order _ORBDomainStub writes them.
    switch (_method) {
    case "insertLocalDomain": {
      insertLocalDomain(DomainHelper.narrow(_istream.read_Object()));
      return _handler.createReply();
    }
    case "isLocalTo": {
      boolean _ret = isLocalTo(DomainHelper.narrow(_istream.read_Object()));
      org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
      _ostream.write_boolean(_ret);
      return _ostream;
    }
    case "removeLocalDomain": {
      removeLocalDomain(DomainHelper.narrow(_istream.read_Object()));
      return _handler.createReply();
    }
    case "updateODMCache": {
      org.omg.CORBA.Object oRef = _istream.read_Object();
      int _vSize0 = _istream.read_ulong();
      Domain[] domains = new Domain[_vSize0];
      for (int _i0 = 0; _i0 < _vSize0; _i0++) {
	domains[_i0] = DomainHelper.narrow(_istream.read_Object());
      }
      updateODMCache(oRef, domains);
      return _handler.createReply();
    }
    case "invalidateODMCache": {
      invalidateODMCache(_istream.read_Object());
      return _handler.createReply();
    }
    case "addToODMCache": {
      org.omg.CORBA.Object oRef = _istream.read_Object();
      addToODMCache(oRef, DomainHelper.narrow(_istream.read_Object()));
      return _handler.createReply();
    }
    case "removeFromODMCache": {
      org.omg.CORBA.Object oRef = _istream.read_Object();
      removeFromODMCache(oRef, DomainHelper.narrow(_istream.read_Object()));
      return _handler.createReply();
    }
    default:
      return super._invoke(_method, _istream, _handler);
    }
  }

  public String[] _all_interfaces(POA poa, byte[] objid) {
    return _ids;
  }
}
