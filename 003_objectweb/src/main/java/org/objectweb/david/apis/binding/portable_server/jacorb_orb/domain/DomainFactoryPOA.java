/*
 * Serves domain-factory requests on the server side. The ORB passes each request to _invoke, which
 * turns the operation name into a key. It then reads the arguments in the order the client wrote
 * them, calls the abstract operation that a subclass or tie provides, and writes the result into a
 * reply. _this activates the servant through inherited logic and narrows the reference to
 * DomainFactory.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class DomainFactoryPOA extends org.omg.PortableServer.Servant
 implements DomainFactoryOperations, org.omg.CORBA.portable.InvokeHandler
{
  static private final String[] _ids_ = {
    DomainFactoryHelper.id ()
  };
  public DomainFactory _this () {
    return DomainFactoryHelper.narrow
      (_this_object());
  }
  public DomainFactory _this (org.omg.CORBA.ORB orb) {
    return DomainFactoryHelper.narrow
      (_this_object(orb));
  }
  /**
   * Looks at single characters instead of whole names: createDomain and createEmptyDomain share
   * their first six characters, so index 6 ('D' or 'E') gives 0 or 1. A first letter 'd' gives 2,
   * and any other first letter gives -1, which _invoke turns into BAD_OPERATION.
   */
  protected int _getMethodSwitchKey (String _methName) {
  switch (_methName.charAt (0)) {
    case 'c':
      switch (_methName.charAt (6)) {
        case 'D':
          return 0;
        case 'E':
          return 1;
        default:
          return -1;
        
      }
    case 'd':
      return 2;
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
    // Arguments are read in declaration order: a count and that many member references, then a
    // count and that many references narrowed to Policy, then the name.
    int _vSize0 = _istream.read_ulong();
    org.omg.CORBA.Object[]initialMembers=new org.omg.CORBA.Object[_vSize0];
    for (int _i0 = 0;_i0 < _vSize0;_i0++) {
      initialMembers[_i0]=_istream.read_Object ();
    }
    int _vSize1 = _istream.read_ulong();
    org.omg.CORBA.Policy[]initialPolicies=new org.omg.CORBA.Policy[_vSize1];
    for (int _i1 = 0;_i1 < _vSize1;_i1++) {
      initialPolicies[_i1]=org.omg.CORBA.PolicyHelper.narrow(
                                                                                   _istream.read_Object());
    }
    String name = _istream.read_string ();

    Domain _ret = null;
    _ret = createDomain(initialMembers, initialPolicies, name);
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    _ostream.write_Object (_ret);
    return _ostream;
        }
        case 1: {

    Domain _ret = null;
    _ret = createEmptyDomain();
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
    _ostream.write_Object (_ret);
    return _ostream;
        }
        case 2: {
    Domain aDomain = DomainHelper.narrow(_istream.read_Object());
    destroy(aDomain);
    org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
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
