/*
 * Marshals the InvalidName exception as a struct with one string member and moves it in and out of
 * Any values. read builds a new exception and fills name from the stream, and write emits only
 * that string. insert and extract reuse them together with the struct TypeCode set up at class
 * load.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class InvalidNameHelper
{


// --------------------------------------------------------------------
// Insert/Extract
// --------------------------------------------------------------------

  public static void insert (org.omg.CORBA.Any a, InvalidName that)
  {
    a.type (_type);
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, that);
    // read_value hands the written value to the Any; the stream alone is never read back.
    a.read_value(_out.create_input_stream(), a.type());
  }

  public static InvalidName extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init ();
  static org.omg.CORBA.TypeCode _type;
  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return _id;
  }

  public static String _id = "IDL:domain/InvalidName:1.0";

  static
  {
    // _type ends as the struct TypeCode assigned at the end of this block, with one member, name,
    // of primitive string type.
    _type = _orb.create_recursive_tc(_id);
    int _nbMemb = 1;
    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[_nbMemb];
    _members[0] = new org.omg.CORBA.StructMember();
    _members[0].name = "name";
    _members[0].type = _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
    _type = _orb.create_struct_tc(_id, "InvalidName",_members);
  }

  public static InvalidName read (org.omg.CORBA.portable.InputStream istream)
  {
    InvalidName value = new InvalidName ();
    // Only name travels on the wire, so the exception that is read holds just that field.
    value.name = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, InvalidName value)
  {
    ostream.write_string (value.name);
  }

}
