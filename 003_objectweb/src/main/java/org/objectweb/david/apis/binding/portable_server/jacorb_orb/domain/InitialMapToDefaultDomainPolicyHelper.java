/*
 * Converts InitialMapToDefaultDomainPolicy references to and from CORBA streams and Any values,
 * and narrows generic references to this type. write sends the reference as a plain object and
 * read narrows what it reads, while insert and extract wrap both around an Any. The interface
 * TypeCode is built once when the class loads, and insert stamps it on each Any.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class InitialMapToDefaultDomainPolicyHelper
{


// --------------------------------------------------------------------
// Insert/Extract
// --------------------------------------------------------------------

  public static void insert (org.omg.CORBA.Any a, InitialMapToDefaultDomainPolicy that)
  {
    a.type (_type);
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, that);
    // read_value hands the written value to the Any; the stream alone is never read back.
    a.read_value(_out.create_input_stream(), a.type());
  }

  public static InitialMapToDefaultDomainPolicy extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * The argument-less ORB.init() gives the singleton ORB, used here only to build the TypeCode.
   */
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

  public static String _id = "IDL:domain/InitialMapToDefaultDomainPolicy:1.0";

  static
  {
    // Must follow the _orb and _id initializers, since static initialization runs top to bottom;
    // earlier, both would still be null.
    _type = _orb.create_interface_tc (_id, "InitialMapToDefaultDomainPolicy");
  }

  public static InitialMapToDefaultDomainPolicy read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, InitialMapToDefaultDomainPolicy value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static InitialMapToDefaultDomainPolicy narrow (org.omg.CORBA.Object obj)
  {
    // Four outcomes: null gives null; a local object of this type is cast; an object that denies
    // the id raises BAD_PARAM; any other object has its delegate reused by a new
    // _InitialMapToDefaultDomainPolicyStub.
    if (obj == null)
      return null;
    else if (obj instanceof InitialMapToDefaultDomainPolicy)
      return (InitialMapToDefaultDomainPolicy)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _InitialMapToDefaultDomainPolicyStub stub = new _InitialMapToDefaultDomainPolicyStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
