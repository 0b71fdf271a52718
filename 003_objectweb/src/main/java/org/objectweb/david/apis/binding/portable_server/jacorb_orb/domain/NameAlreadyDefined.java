/*
 * CORBA user exception carrying a single name string, left null by the no-argument constructor.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class NameAlreadyDefined
        extends org.omg.CORBA.UserException
{
  public String name = null;

  public NameAlreadyDefined ()
  {
  } // ctor

  public NameAlreadyDefined (String newName)
  {
    this.name = newName;
  } // ctor

} // class NameAlreadyDefined
