package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * An InitialMapPolicy informs on which domain to insert a freshly created object reference.
 */
public abstract class InitialMapPolicyPOA extends org.omg.PortableServer.Servant
 implements InitialMapPolicyOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Repository ids reported by _all_interfaces, most derived first. Each one must match a type
   * this servant really implements.
   */
  private static String [] _ids = { 
    InitialMapPolicyHelper.id (), 
    ManagementPolicyHelper.id (), 
    org.omg.CORBA.PolicyHelper.id () };

  /**
   * Returns the servant's reference already narrowed to InitialMapPolicy.
   */
  public InitialMapPolicy _this() 
  {
    return InitialMapPolicyHelper.narrow(super._this_object());
  }

  public InitialMapPolicy _this(org.omg.CORBA.ORB orb) 
  {
    return InitialMapPolicyHelper.narrow(super._this_object(orb));
  }

  /**
   * Keys are chosen from the characters at positions 0, 1, 5 and 6 only, so a new operation must
   * differ from the others at those positions. For example, "_get_strategy" has 'g' at 1, 's' at 5
   * and 't' at 6, which gives 2. "_set_long_description" has 's' at 1 and 'l' at 5, which gives 5.
   */
  protected int _getMethodSwitchKey(String method) {
        int key  = -1;
        // A name whose first character is not listed keeps -1 and ends in BAD_OPERATION.
        switch(method.charAt(0)) {
        case 'O': key = 8;break;
        case 'c': key = 6;break;
        case 'd': key = 7;break;
        case '_':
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
    // Each case reads its arguments first and only then asks the handler for a reply stream.
    // Results are written only after createReply.
    switch(keyMethod) {

      // This attribute is part of Policy
      case 0: // _get_policy_type
      {
        // Sent as an unsigned long, so a negative int arrives at the peer as a large unsigned
        // value with the same bits.
        int _result = this.policy_type ();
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
        // Arguments are read in the order the caller wrote them, newReference then rootDomain. A
        // rootDomain that is not a Domain raises BAD_PARAM.
        org.omg.CORBA.Object newReference=_input.read_Object();
        Domain rootDomain=DomainHelper.narrow(_input.read_Object());

        Domain [] _result = this.OnReferenceCreation (newReference, rootDomain);
        _out = handler.createReply();
	// A sequence is sent as its length and then each element. For example, two domains become 2,
	// ref, ref.
	_out.write_ulong (_result.length);
        for (int _i0=0; _i0<_result.length; _i0++)
          _out.write_Object ((org.omg.CORBA.Object)_result[_i0]);
	break;
      }

    	default:
      		throw new org.omg.CORBA.BAD_OPERATION();
      }
    return _out;
  }

  // Type-specific CORBA::Object operations
  public String [] _all_interfaces (org.omg.PortableServer.POA poa, byte [] objectId)
  {
    // The same array is returned whatever POA or object id is passed.
    return _ids;
  }

  // service operations of InitialMapPolicy
  public abstract Domain [] OnReferenceCreation (org.omg.CORBA.Object newReference, Domain rootDomain);
  public abstract short strategy ();
  public abstract void long_description (String value);
  public abstract String long_description ();
  public abstract void short_description (String value);
  public abstract String short_description ();
  public abstract void destroy ();
  public abstract org.omg.CORBA.Policy copy ();
  public abstract int policy_type ();
} // class InitialMapPolicyPOA
