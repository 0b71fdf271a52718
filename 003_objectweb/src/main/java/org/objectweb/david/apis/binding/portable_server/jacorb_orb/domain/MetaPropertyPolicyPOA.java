/*
 * Dispatches incoming MetaPropertyPolicy requests to a servant implementation. _invoke maps the
 * operation name to one of nineteen keys through _getMethodSwitchKey. The chosen case reads the
 * arguments from the request stream in order, calls the matching abstract method, and writes a
 * normal reply carrying any result. For put only, it writes an exception reply when
 * PropertyAlreadyDefined is thrown. Names that map to no key raise BAD_OPERATION, and __ids holds
 * the five repository ids reported by _all_interfaces.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class MetaPropertyPolicyPOA extends org.omg.PortableServer.Servant
        implements MetaPropertyPolicyOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * This interface's id comes first; the same array is returned for every POA and object id.
   */
  private static String[] __ids = {
          MetaPropertyPolicyHelper.id(), MetaPolicyHelper.id(), ManagementPolicyHelper.id(), org.omg.CORBA.PolicyHelper.id(), PropertyPolicyHelper.id()};

  public MetaPropertyPolicy _this ()
  {
    return MetaPropertyPolicyHelper.narrow(_this_object());
  } // _this

  public MetaPropertyPolicy _this (org.omg.CORBA.ORB orb)
  {
    return MetaPropertyPolicyHelper.narrow(_this_object(orb));
  } // _this

  /**
   * Tells operations apart by the fewest characters that differ among this interface's names,
   * instead of comparing whole strings. "setManagedTypes" has 'M' at index 3, giving 13, and
   * "setPolicyType" has 'P', giving 12. "getPropertyNames" and "getPropertyCount" share 'P' at 3
   * and differ at 11: 'N' gives 15 and 'C' gives 16. Names starting with 'd', 'p' or 'r' are
   * settled by that letter alone.
   */
  protected int _getMethodSwitchKey (final String method)
  {
    switch (method.charAt(0))
    {
      case 's' :
        if (method.charAt(3) == 'M')
          return 13;
        else
        if (method.charAt(3) == 'P')
          return 12;
        else
          return -1;

      case 'd' :
        return 11;

      case 'p' :
        return 14;

      case 'c' :
        // Three operation names start with 'c'; the second letter splits off 'h' (key 10), then
        // the third splits 'p' (key 8) from 'n' (key 9).
        if (method.charAt(1) == 'o')
        {
          if (method.charAt(2) == 'p')
            return 8;
          else
          if (method.charAt(2) == 'n')
            return 9;
          else
            return -1;
        }
        else
        if (method.charAt(1) == 'h')
          return 10;
        else
          return -1;

      case 'g' :
        if (method.charAt(3) == 'P')
        {
          if (method.charAt(11) == 'N')
            return 15;
          else
          if (method.charAt(11) == 'C')
            return 16;
          else
            return -1;
        }
        else
        if (method.charAt(3) == 'V')
          return 17;
        else
          return -1;

      case 'r' :
        return 18;

      // Attribute accessors arrive as _get_ or _set_ followed by the attribute name, so index 1
      // picks getter or setter and index 5, the name's first letter, picks the attribute. For
      // example, "_set_name" yields 'n' and key 7.
      case '_' :
        if (method.charAt(1) == 's')
        {
          if (method.charAt(5) == 'n')
            return 7;
          else
          if (method.charAt(5) == 'l')
            return 6;
          else
          if (method.charAt(5) == 's')
            return 5;
          else
            return -1;
        }
        else
        if (method.charAt(1) == 'g')
        {
          if (method.charAt(5) == 'n')
            return 4;
          else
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
          return -1;

      default :
        return -1;
    }
  } // _getMethodSwitchKey

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) 
          throws org.omg.CORBA.SystemException
  {
    final int __methodKey = _getMethodSwitchKey(method);
    org.omg.CORBA.portable.OutputStream __result = null;
    org.omg.CORBA.portable.OutputStream __out = null;
    // No reply stream exists until the servant call returns, so an exception not caught below
    // leaves _invoke with nothing written.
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
        int __vSize0 = __ret.length;
        // The length goes first and then the elements, so {4, 9} is sent as 2, 4, 9.
        __out.write_ulong(__vSize0);
        __out.write_ulong_array(__ret, 0, __vSize0);
        __result = __out;
        break;
      } // case 

      case 4: // _get_name
      {

        String __ret = name();
        __out = handler.createReply();
        __out.write_string(__ret);
        __result = __out;
        break;
      } // case 

      case 5: // _set_short_description
      {

        String value = _input.read_string();
        short_description(value);
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      case 6: // _set_long_description
      {

        String value = _input.read_string();
        long_description(value);
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      case 7: // _set_name
      {

        String value = _input.read_string();
        name(value);
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      case 8: // copy
      {

        org.omg.CORBA.Policy __ret = copy();
        __out = handler.createReply();
        __out.write_Object(__ret);
        __result = __out;
        break;
      } // case 

      case 9: // containsProperty
      {

        String name = _input.read_string();
        boolean __ret = containsProperty(name);
        __out = handler.createReply();
        __out.write_boolean(__ret);
        __result = __out;
        break;
      } // case 

      case 10: // changeValueOfProperty
      {

        // Both strings are read before the call, name first, matching the order of the operation's
        // parameters.
        String name = _input.read_string();
        String newValue = _input.read_string();
        changeValueOfProperty(name, newValue);
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      case 11: // destroy
      {

        destroy();
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      case 12: // setPolicyType
      {

        // The type arrives as an unsigned long but is held in a Java int, so values above
        // 2147483647 appear negative.
        int type = _input.read_ulong();
        setPolicyType(type);
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      case 13: // setManagedTypes
      {

        // The leading length sizes the array before read_ulong_array fills it; a wire sequence 2,
        // 5, 9 becomes {5, 9}.
        int __vSize0 = _input.read_ulong();
        int types[] = new int[__vSize0];
        _input.read_ulong_array(types, 0, __vSize0);
        setManagedTypes(types);
        __out = handler.createReply();
        __result = __out;
        break;
      } // case 

      case 14: // put
      {

        // Reading the arguments sits inside the try, but only PropertyAlreadyDefined is caught;
        // any other exception leaves _invoke before a reply exists.
        try
        {
          String name = _input.read_string();
          String value = _input.read_string();
          put(name, value);
          __out = handler.createReply();
        }
        catch(PropertyAlreadyDefined _e)
        {
          // The exception reply starts with the exception's repository id, followed by
          // PropertyAlreadyDefinedHelper's encoding of the caught exception.
          __out = handler.createExceptionReply();
          String _eString = "IDL:domain/PropertyAlreadyDefined:1.0";
          __out.write_string(_eString);
          PropertyAlreadyDefinedHelper.write(__out, _e);
        }
        __result = __out;
        break;
      } // case 

      case 15: // getPropertyNames
      {

        String __ret[] = getPropertyNames();
        __out = handler.createReply();
        int __vSize0 = __ret.length;
        __out.write_ulong(__vSize0);
        // The stream offers no bulk string write, so each name follows the count on its own; {"a",
        // "b"} becomes 2, "a", "b".
        for (int __i0=0;__i0<__vSize0;++__i0)
          __out.write_string(__ret[__i0]);
        __result = __out;
        break;
      } // case 

      case 16: // getPropertyCount
      {

        int __ret = getPropertyCount();
        __out = handler.createReply();
        // The count is written as a signed long, unlike policy_type and the sequence lengths,
        // which use write_ulong.
        __out.write_long(__ret);
        __result = __out;
        break;
      } // case 

      case 17: // getValueOfProperty
      {

        String name = _input.read_string();
        String __ret = getValueOfProperty(name);
        __out = handler.createReply();
        __out.write_string(__ret);
        __result = __out;
        break;
      } // case 

      case 18: // removeProperty
      {

        String name = _input.read_string();
        removeProperty(name);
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

  /**
   * Each abstract method below is reached from exactly one _invoke case, and
   * MetaPropertyPolicyPOATie implements all of them by forwarding.
   */
  public abstract void setManagedTypes (int[] types);

    public abstract int[] managedTypes ();

    public abstract void long_description (String value);

    public abstract String long_description ();

    public abstract void short_description (String value);

    public abstract String short_description ();

    public abstract void destroy ();

    public abstract org.omg.CORBA.Policy copy ();

    public abstract int policy_type ();

    public abstract int getPropertyCount ();

    public abstract void removeProperty (String name);

    public abstract boolean containsProperty (String name);

    public abstract void changeValueOfProperty (String name, String newValue);

    public abstract String getValueOfProperty (String name);

    public abstract String[] getPropertyNames ();

    /**
     * This is the only operation whose declared exception _invoke turns into an exception reply
     * instead of letting it escape.
     */
    public abstract void put (String name, String value)
            throws PropertyAlreadyDefined;

    public abstract void setPolicyType (int type);

    public abstract void name (String value);

    public abstract String name ();
} // class MetaPropertyPolicyPOA
