/*
 * Moves MetaPropertyPolicy references through CORBA streams and Any values, and narrows generic
 * objects to that type. A singleton ORB and an interface TypeCode named by the repository id are
 * created once at class load. read always ends in narrow, which returns null, the object itself,
 * or a new stub.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class MetaPropertyPolicyHelper
{
  static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init ();
  static org.omg.CORBA.TypeCode _type;
  public static String id ()
  {
    return _id;
  } // id

  /**
   * Must stay above the static block: static initializers run top to bottom, and the block reads
   * this id to build the TypeCode.
   */
  public static String _id =  "IDL:domain/MetaPropertyPolicy:1.0";

  static
  {
    _type = _orb.create_interface_tc (_id, "MetaPropertyPolicy");
  }

  public static void insert (org.omg.CORBA.Any any, MetaPropertyPolicy s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
    write(_out, s);
    // read_value hands the written value to the Any; the stream alone is never read back.
    any.read_value(_out.create_input_stream(), any.type());
  } // insert

  /**
   * Reads the Any's contents without comparing its TypeCode to type(); a reference that fails the
   * _is_a check is rejected by narrow with BAD_PARAM.
   */
  public static MetaPropertyPolicy extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  } // extract

  public static MetaPropertyPolicy read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MetaPropertyPolicy s)
  {
    ostream.write_Object (s);
  } // write

  public static MetaPropertyPolicy narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return (MetaPropertyPolicy) null;
    }
    else
    if (obj instanceof MetaPropertyPolicy)
    {
      return (MetaPropertyPolicy) obj;
    }
    else
    if (!obj._is_a (id ()))
    {
      throw new org.omg.CORBA.BAD_PARAM ();
    }
    else
    {
      // A reference that passed _is_a but is not a local MetaPropertyPolicy is wrapped: the stub
      // takes over obj's delegate rather than copying any state.
      org.omg.CORBA.portable.Delegate dele = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
      _MetaPropertyPolicyStub stub = new _MetaPropertyPolicyStub ();
      stub._set_delegate(dele);
      return (MetaPropertyPolicy) stub;
    }
  } // narrow

  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  } // type

}
