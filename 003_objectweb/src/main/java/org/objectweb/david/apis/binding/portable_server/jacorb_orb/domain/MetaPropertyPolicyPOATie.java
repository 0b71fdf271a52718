/*
 * Adapts any MetaPropertyPolicyOperations object into a servant. The inherited _invoke decodes
 * each request and calls a method here, and each of those forwards the call to the delegate
 * unchanged, returning its result or letting its exception through. Construction takes the
 * delegate and, optionally, the POA that _default_POA reports. The one-argument _delegate method
 * swaps the delegate, and the getter of the same name exposes the current one.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class MetaPropertyPolicyPOATie extends MetaPropertyPolicyPOA
{
  // Constructeurs

  public MetaPropertyPolicyPOATie (MetaPropertyPolicyOperations delegate)
  {
    _delegate = delegate;
  }

  public MetaPropertyPolicyPOATie (MetaPropertyPolicyOperations delegate, org.omg.PortableServer.POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }


  // Attributs et opérations publics

  public MetaPropertyPolicy _this ()
  {
    // _this_object gives this servant's object reference, which narrow hands back as is or wraps
    // in a MetaPropertyPolicy stub.
    return MetaPropertyPolicyHelper.narrow(_this_object());
  } // _this

  public MetaPropertyPolicy _this (org.omg.CORBA.ORB orb)
  {
    return MetaPropertyPolicyHelper.narrow(_this_object(orb));
  } // _this

  public MetaPropertyPolicyOperations _delegate ()
  {
    return _delegate;
  }

  /**
   * Takes effect for the next forwarded call; with a null delegate, each forwarded call throws
   * NullPointerException.
   */
  public void _delegate (MetaPropertyPolicyOperations delegate)
  {
    _delegate = delegate;
  }

  public int policy_type ()
  {
    return _delegate.policy_type(  );
  }

  public org.omg.CORBA.Policy copy ()
  {
    return _delegate.copy(  );
  }

  public void destroy ()
  {
    _delegate.destroy(  );
  }

  public void short_description (String value)
  {
    _delegate.short_description( value);
  }

  public String short_description ()
  {
    return _delegate.short_description(  );
  }

  public void long_description (String value)
  {
    _delegate.long_description( value);
  }

  public String long_description ()
  {
    return _delegate.long_description(  );
  }

  public int[] managedTypes ()
  {
    return _delegate.managedTypes(  );
  }

  public String name ()
  {
    return _delegate.name(  );
  }

  public void name (String newName)
  {
    this._delegate.name(newName);
  }

  public void setPolicyType (int type)
  {
    _delegate.setPolicyType( type);
  }

  /**
   * PropertyAlreadyDefined from the delegate passes through here to MetaPropertyPolicyPOA._invoke,
   * which sends it back as an exception reply.
   */
  public void put (String name, String value)
          throws PropertyAlreadyDefined
  {
    _delegate.put( name, value);
  }

  public String[] getPropertyNames ()
  {
    return _delegate.getPropertyNames(  );
  }

  public String getValueOfProperty (String name)
  {
    return _delegate.getValueOfProperty( name);
  }

  public void changeValueOfProperty (String name, String newValue)
  {
    _delegate.changeValueOfProperty( name, newValue);
  }

  public boolean containsProperty (String name)
  {
    return _delegate.containsProperty( name);
  }

  public void removeProperty (String name)
  {
    _delegate.removeProperty( name);
  }

  public int getPropertyCount ()
  {
    return _delegate.getPropertyCount(  );
  }

  public void setManagedTypes (int[] types)
  {
    _delegate.setManagedTypes( types);
  }

  private MetaPropertyPolicyOperations _delegate;
  private org.omg.PortableServer.POA _poa;

  /**
   * The POA given to the constructor, where _this() activates this servant; without one, the
   * root POA as before.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (_poa != null)
      return _poa;
    return super._default_POA ();
  }
} // class MetaPropertyPolicyPOATie
