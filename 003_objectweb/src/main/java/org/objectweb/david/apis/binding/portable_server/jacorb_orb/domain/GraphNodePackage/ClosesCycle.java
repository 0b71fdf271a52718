package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage;

/**
 * User exception raised when inserting a child or a parent would make the domain graph cyclic.
 * It carries no members.
 */
public final class ClosesCycle extends org.omg.CORBA.UserException
{
  public ClosesCycle ()
  {
  } // ctor

} // class ClosesCycle
