/*
 * Server-side skeleton for InitialMapToDefaultDomainPolicy. The ORB hands each request to _invoke,
 * which maps the operation name to a key, reads the arguments, calls the matching abstract method
 * a subclass implements, and writes the result into the reply. Besides the default-domain getter
 * and setter, it serves the operations inherited from InitialMapPolicy, ManagementPolicy and
 * Policy, with attribute reads and writes arriving under _get_ and _set_ names. _this gives a
 * typed reference to the servant.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class InitialMapToDefaultDomainPolicyPOA extends org.omg.PortableServer.Servant
 implements InitialMapToDefaultDomainPolicyOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Repository ids from the most derived type down to CORBA Policy, which _all_interfaces reports
   * so the servant answers is_a checks for each base type.
   */
  private static String [] _ids = { 
    InitialMapToDefaultDomainPolicyHelper.id (), 
    InitialMapPolicyHelper.id (), 
    ManagementPolicyHelper.id (), 
    org.omg.CORBA.PolicyHelper.id () };

  public InitialMapToDefaultDomainPolicy _this() 
  {
    // _this_object yields a reference for this servant, activating it under the POA's policies
    // when needed; narrowing types it.
    return InitialMapToDefaultDomainPolicyHelper.narrow(super._this_object());
  }

  public InitialMapToDefaultDomainPolicy _this(org.omg.CORBA.ORB orb) 
  {
    return InitialMapToDefaultDomainPolicyHelper.narrow(super._this_object(orb));
  }

  /**
   * Maps an operation name to a dispatch key by looking at no more than three characters: the
   * first, and for _get_ and _set_ names the sixth and seventh. For example, _get_strategy has 's'
   * at index 5 and 't' at index 6, giving 2, while _get_short_description has 'h' at index 6,
   * giving 1. Names that fit no branch keep -1.
   */
  protected int _getMethodSwitchKey(String method) {
        int key  = -1;
        switch(method.charAt(0)) {
        case 'O': key = 8;break;
        case 'c': key = 6;break;
        case 'd': key = 7;break;
        // Among this interface's operation names, getDefaultDomain and setDefaultDomain alone
        // start with g and s, so one character is enough to pick them.
        case 'g': key = 9;break;
        case 's': key = 10;break;
        case '_':
                        // The second character separates attribute reads (_get_) from writes
                        // (_set_).
                        switch(method.charAt(1)) {
                    case 'g':
                        switch(method.charAt(5)) {
                    case 's':
                        switch(method.charAt(6)) {

                            case 'h': key = 1;break;
                            case 't': key = 2;break;
                        }
                        break;
                    case 'p': key = 0;break;
                    case 'l': key = 3;break;
                    }
                    break;
                    case 's':
                        switch(method.charAt(5)) {
                    case 's': key = 4;break;
                    case 'l': key = 5;break;
                    }
                    break;
                }
                break;
        }
        return key;
   }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    // Check whether the method exists for this object
    int keyMethod = _getMethodSwitchKey(method);
    switch(keyMethod) {

      // This attribute is part of Policy
      case 0: // _get_policy_type
      {
        int _result = this.policy_type ();
        // createReply is reached only after the servant method returns, so a call that throws
        // never opens a reply stream.
        _out = handler.createReply();
        _out.write_ulong (_result);
        break;
      }

      case 1: // short_description
      {

        String _result = this.short_description ();
        _out = handler.createReply();
        _out.write_string (_result);
        break;
      }

      case 4: // short_description
      {
        // Setter cases read their argument before calling the servant, then send an empty reply.
        String _arg0=_input.read_string();
        this.short_description (_arg0);
        _out = handler.createReply();
        break;
      }

      case 3: // long_description
      {

        String _result = this.long_description ();
        _out = handler.createReply();
        _out.write_string (_result);
        break;
      }

      case 5: // long_description
      {
        String _arg0=_input.read_string();
        this.long_description (_arg0);
        _out = handler.createReply();
        break;
      }

      // which strategy to use
      case 2: // strategy
      {
        short _result = this.strategy ();
        _out = handler.createReply();
        _out.write_short (_result);
        break;
      }

      // Returns a copy of the Policy with the same value as this policy.
      // Note that it is left to the implementor of this interface to
      // decide whether the same object or a new object reference
      // will be returned.
      case 6: // copy
      {

        org.omg.CORBA.Policy _result = this.copy ();
        _out = handler.createReply();
        _out.write_Object ((org.omg.CORBA.Object)_result);
        break;
      }

      // Destroys this Policy in its entirety
      case 7: // destroy
      {

        this.destroy ();
        _out = handler.createReply();
        break;
      }

      case 8: // OnReferenceCreation
      {
        // Arguments are read in declaration order, newReference and then rootDomain; swapping the
        // reads would misread the stream.
        org.omg.CORBA.Object newReference=_input.read_Object();
        Domain rootDomain=DomainHelper.narrow(_input.read_Object());

        Domain [] _result = this.OnReferenceCreation (newReference, rootDomain);
        _out = handler.createReply();
        // A sequence goes out as its length followed by each element; three domains give a ulong 3
        // and then three object references.
        _out.write_ulong (_result.length);
        for (int _i0=0; _i0<_result.length; _i0++)
          _out.write_Object ((org.omg.CORBA.Object)_result[_i0]);
        break;
      }

      // Returns the default domain to the servant
      case 9: // getDefaultDomain
      {

        Domain _result = this.getDefaultDomain ();
        _out = handler.createReply();
        _out.write_Object ((org.omg.CORBA.Object)_result);
        break;
      }

      // Changes the default domain to the servant
      case 10: // setDefaultDomain
      {
        Domain defaultDomain=DomainHelper.narrow(_input.read_Object());

        this.setDefaultDomain (defaultDomain);
        _out = handler.createReply();
        break;
      }

        // Key -1, meaning no name matched, ends here, and the caller receives BAD_OPERATION.
        default:
                throw new org.omg.CORBA.BAD_OPERATION();
      }
    return _out;
  }

  // Type-specific CORBA::Object operations
  public String [] _all_interfaces (org.omg.PortableServer.POA poa, byte [] objectId)
  {
    // The same static array is returned for every POA and object id.
    return _ids;
  }

  // service operations of InitialMapToDefaultDomainPolicy
  public abstract void setDefaultDomain (Domain defaultDomain);
  /**
   * Each abstract method is the target of one dispatch case; a subclass such as the tie class
   * supplies the behavior.
   */
  public abstract Domain getDefaultDomain ();
  public abstract Domain [] OnReferenceCreation (org.omg.CORBA.Object newReference, Domain rootDomain);
  public abstract short strategy ();
  public abstract void long_description (String value);
  public abstract String long_description ();
  public abstract void short_description (String value);
  public abstract String short_description ();
  public abstract void destroy ();
  public abstract org.omg.CORBA.Policy copy ();
  public abstract int policy_type ();
} // class InitialMapToDefaultDomainPolicyPOA
