package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage;

/**
 * Static helpers for the ClosesCycle exception. It has no members, so read and write move no
 * data; the repository id ahead of an exception body is left to the stubs and skeletons.
 */
public class ClosesCycleHelper
{
  static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init ();
  static org.omg.CORBA.TypeCode _type;
  public static String _id = "IDL:domain/GraphNode/ClosesCycle:1.0";

  static
  {
    _type = _orb.create_struct_tc (_id, "ClosesCycle", new org.omg.CORBA.StructMember[0]);
  }

  public static String id ()
  {
    return _id;
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, ClosesCycle that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ClosesCycle extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static ClosesCycle read (org.omg.CORBA.portable.InputStream istream)
  {
    return new ClosesCycle ();
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ClosesCycle value)
  {
  }

}
