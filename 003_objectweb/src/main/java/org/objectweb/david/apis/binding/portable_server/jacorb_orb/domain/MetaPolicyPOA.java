/*
 * Server-side skeleton for MetaPolicy. A request reaches _invoke with its operation name, and
 * _getMethodSwitchKey turns that name into a case number. The matching case decodes any argument
 * from the request stream, calls one of the abstract methods a subclass supplies, and writes the
 * result into a reply from the ResponseHandler. Unknown names end in BAD_OPERATION. The static id
 * list answers _all_interfaces for every instance.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class MetaPolicyPOA extends org.omg.PortableServer.Servant
        implements MetaPolicyOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Repository ids of MetaPolicy and the two interfaces it reports, most derived first;
   * _all_interfaces returns this array unchanged whatever POA or object id it is given.
   */
  private static String[] __ids = {
          MetaPolicyHelper.id(), ManagementPolicyHelper.id(), org.omg.CORBA.PolicyHelper.id()};

  public MetaPolicy _this ()
  {
    return MetaPolicyHelper.narrow(_this_object());
  } // _this

  public MetaPolicy _this (org.omg.CORBA.ORB orb)
  {
    return MetaPolicyHelper.narrow(_this_object(orb));
  } // _this

  /**
   * Picks a key from a few characters rather than comparing whole strings, so it relies on the
   * names being this interface's operations. For example, "_get_managedTypes" has '_' at 0, 'g' at
   * 1 and 'm' at 5, giving 3, while any name starting with 'c' gives 6 and 'd' gives 7.
   */
  protected int _getMethodSwitchKey (final String method)
  {
    switch (method.charAt(0))
    {
      case 'c' :
        return 6;

      case 'd' :
        return 7;

      case '_' :
        if (method.charAt(1) == 'g')
        {
          if (method.charAt(5) == 'l')
            return 2;
          else
          if (method.charAt(5) == 's')
            return 1;
          else
          if (method.charAt(5) == 'p')
            return 0;
          else
          if (method.charAt(5) == 'm')
            return 3;
          else
            return -1;
        }
        else
        if (method.charAt(1) == 's')
        {
          if (method.charAt(5) == 's')
            return 4;
          else
          if (method.charAt(5) == 'l')
            return 5;
          else
            return -1;
        }
        else
          return -1;

      default :
        return -1;
    }
  } // _getMethodSwitchKey

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) 
          throws org.omg.CORBA.SystemException
  {
    // A key of -1 reaches the default case and raises BAD_OPERATION before any reply is created.
    final int __methodKey = _getMethodSwitchKey(method);
    org.omg.CORBA.portable.OutputStream __result = null;
    org.omg.CORBA.portable.OutputStream __out = null;
    switch (__methodKey)
    {
      case 0: // _get_policy_type
      {

        int __ret = policy_type();
        __out = handler.createReply();
        __out.write_ulong(__ret);
        __result = __out;
        break;
      } // case 

      case 1: // _get_short_description
      {

        String __ret = short_description();
        __out = handler.createReply();
        __out.write_string(__ret);
        __result = __out;
        break;
      } // case 

      case 2: // _get_long_description
      {

        String __ret = long_description();
        __out = handler.createReply();
        __out.write_string(__ret);
        __result = __out;
        break;
      } // case 

      case 3: // _get_managedTypes
      {

        int __ret[] = managedTypes();
        __out = handler.createReply();
        // A sequence goes out as its length and then its elements, so {4, 9} is written as 2, 4,
        // 9.
        int __vSize0 = __ret.length;
        __out.write_ulong(__vSize0);
        __out.write_ulong_array(__ret, 0, __vSize0);
        __result = __out;
        break;
      } // case 

      case 4: // _set_short_description
      {

        // Attribute setters read their one string argument before calling the servant, and send
        // back an empty reply.
        String value = _input.read_string();
        short_description(value);
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      case 5: // _set_long_description
      {

        String value = _input.read_string();
        long_description(value);
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      case 6: // copy
      {

        org.omg.CORBA.Policy __ret = copy();
        __out = handler.createReply();
        __out.write_Object(__ret);
        __result = __out;
        break;
      } // case 

      case 7: // destroy
      {

        destroy();
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return __result;
  } // _invoke


  // Attributs et opérations publics
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objid)
    {
        return __ids;
    }

  public abstract int[] managedTypes ();
  public abstract void short_description (String value);
  public abstract String short_description ();
  public abstract void long_description (String value);
  public abstract String long_description ();
  public abstract int policy_type ();
  public abstract void destroy ();
  public abstract org.omg.CORBA.Policy copy ();
} // class MetaPolicyPOA
