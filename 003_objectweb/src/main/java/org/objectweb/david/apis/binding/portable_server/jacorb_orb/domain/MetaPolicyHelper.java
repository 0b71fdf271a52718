/*
 * Converts MetaPolicy object references to and from CORBA streams and Any values, and narrows
 * plain CORBA objects to MetaPolicy. A singleton ORB and an interface TypeCode built from the
 * repository id are set up once when the class loads. read always ends in narrow, so a value read
 * back is null, the same local object, or a stub sharing the remote reference's delegate.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class MetaPolicyHelper
{
  static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init ();
  static org.omg.CORBA.TypeCode _type;
  public static String id ()
  {
    return _id;
  } // id

  /**
   * Static initializers run in textual order, so this id is assigned before the static block below
   * passes it to create_interface_tc; moving the block above this line would build the TypeCode
   * from null.
   */
  public static String _id =  "IDL:domain/MetaPolicy:1.0";

  static
  {
    _type = _orb.create_interface_tc (_id, "MetaPolicy");
  }

  public static void insert (org.omg.CORBA.Any any, MetaPolicy s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
    write(_out, s);
    // read_value hands the written value to the Any; the stream alone is never read back.
    any.read_value(_out.create_input_stream(), any.type());
  } // insert

  public static MetaPolicy extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  } // extract

  public static MetaPolicy read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MetaPolicy s)
  {
    ostream.write_Object (s);
  } // write

  public static MetaPolicy narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return (MetaPolicy) null;
    }
    else
    if (obj instanceof MetaPolicy)
    {
      return (MetaPolicy) obj;
    }
    else
    if (!obj._is_a (id ()))
    {
      throw new org.omg.CORBA.BAD_PARAM ();
    }
    else
    {
      // This branch runs only after _is_a has confirmed the id. The new stub reuses the object's
      // delegate, so its calls reach the same target as obj.
      org.omg.CORBA.portable.Delegate dele = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
      _MetaPolicyStub stub = new _MetaPolicyStub ();
      stub._set_delegate(dele);
      return (MetaPolicy) stub;
    }
  } // narrow

  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  } // type

}
