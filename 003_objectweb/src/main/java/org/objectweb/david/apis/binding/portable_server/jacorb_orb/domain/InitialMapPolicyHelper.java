/*
 * Converts InitialMapPolicy references to and from CORBA streams and Any values, and narrows
 * generic object references to that type. insert and extract go through write and read, which send
 * the reference as a plain object and narrow it on the way back in. The TypeCode built once at
 * class load is what insert stamps on each Any.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class InitialMapPolicyHelper
{


// --------------------------------------------------------------------
// Insert/Extract
// --------------------------------------------------------------------

  public static void insert (org.omg.CORBA.Any a, InitialMapPolicy that)
  {
    a.type (_type);
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, that);
    // read_value hands the written value to the Any; the stream alone is never read back.
    a.read_value(_out.create_input_stream(), a.type());
  }

  public static InitialMapPolicy extract (org.omg.CORBA.Any a)
  {
    // Reads back through read, so the Any's contents are narrowed. A reference whose object denies
    // this repository id raises BAD_PARAM.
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

  public static String _id = "IDL:domain/InitialMapPolicy:1.0";

  static
  {
    // Runs after _orb and _id are assigned, because static initializers run in textual order;
    // placed above them, it would pass null values.
    _type = _orb.create_interface_tc (_id, "InitialMapPolicy");
  }

  public static InitialMapPolicy read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, InitialMapPolicy value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static InitialMapPolicy narrow (org.omg.CORBA.Object obj)
  {
    // Null passes through as null, and a local object already of this type is returned as is.
    // Otherwise the object is asked about the repository id and, if it agrees, its delegate is
    // wrapped in a new stub so calls go through that same delegate.
    if (obj == null)
      return null;
    else if (obj instanceof InitialMapPolicy)
      return (InitialMapPolicy)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _InitialMapPolicyStub stub = new _InitialMapPolicyStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
