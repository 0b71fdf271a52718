package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * User exception raised by put when the property is already defined in the policy. It carries no
 * members.
 */
public final class PropertyAlreadyDefined extends org.omg.CORBA.UserException
{
  public PropertyAlreadyDefined ()
  {
  } // ctor

} // class PropertyAlreadyDefined
