/*
 * User exception carrying one string, name, which is set by the one-argument constructor and is
 * otherwise null.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class InvalidName extends org.omg.CORBA.UserException
{
  public String name = null;

  public InvalidName ()
  {
  } // ctor

  public InvalidName (String _name)
  {
    name = _name;
  } // ctor

} // class InvalidName
