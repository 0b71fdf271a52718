/*
 * Lets any MetaPolicyOperations object serve MetaPolicy requests without extending the skeleton.
 * MetaPolicyPOA's _invoke decodes a request and calls one of the methods here, and each of them
 * passes the call straight to the delegate and returns its result. The delegate and an optional
 * POA are set at construction, and the delegate can be swapped later through
 * _delegate(MetaPolicyOperations).
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class MetaPolicyPOATie extends MetaPolicyPOA
{
  // Constructeurs

  public MetaPolicyPOATie (MetaPolicyOperations delegate)
  {
    _delegate = delegate;
  }

  public MetaPolicyPOATie (MetaPolicyOperations delegate, org.omg.PortableServer.POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }


  // Attributs et opérations publics

  public MetaPolicy _this ()
  {
    return MetaPolicyHelper.narrow(_this_object());
  } // _this

  public MetaPolicy _this (org.omg.CORBA.ORB orb)
  {
    return MetaPolicyHelper.narrow(_this_object(orb));
  } // _this

  public MetaPolicyOperations _delegate ()
  {
    return _delegate;
  }

  /**
   * Replaces the target of every later forwarded call; while the delegate is null, each forwarded
   * call throws NullPointerException.
   */
  public void _delegate (MetaPolicyOperations delegate)
  {
    _delegate = delegate;
  }

  public int[] managedTypes ()
  {
    return _delegate.managedTypes(  );
  }

  public void short_description (String newShortDescription)
  {
    _delegate.short_description( newShortDescription);
  }

  public String short_description ()
  {
    return _delegate.short_description(  );
  }

  public void long_description (String newLongDescription)
  {
    _delegate.long_description( newLongDescription);
  }

  public String long_description ()
  {
    return _delegate.long_description(  );
  }

  public int policy_type ()
  {
    return _delegate.policy_type(  );
  }

  public void destroy ()
  {
    _delegate.destroy(  );
  }

  public org.omg.CORBA.Policy copy ()
  {
    return _delegate.copy(  );
  }

  private MetaPolicyOperations _delegate;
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
} // class MetaPolicyPOATie
