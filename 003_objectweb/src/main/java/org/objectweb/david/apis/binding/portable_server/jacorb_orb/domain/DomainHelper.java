/*
 * Converts Domain references to and from stream and Any form. write puts a plain object reference
 * on the stream and read narrows it back to Domain. insert and extract reuse these two with the
 * interface TypeCode built once at class load.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class DomainHelper
{
  static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
  static org.omg.CORBA.TypeCode _type;
  public static String id () {
     return _id;
  }
  public static void insert (org.omg.CORBA.Any a, Domain t) {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    // read_value hands the written value to the Any; the stream alone is never read back.
    a.read_value(_out.create_input_stream(), a.type());
  }
  public static Domain extract (org.omg.CORBA.Any a) {
    return read (a.create_input_stream ());
  }
  public static Domain read (org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream.read_Object());
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, Domain value) {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  /**
   * Null and local Domain objects come back unchanged. Otherwise _is_a asks the object whether it
   * supports the Domain id; on yes, its delegate moves onto a new _DomainStub that targets the
   * same object, and on no, BAD_PARAM is raised.
   */
  public static Domain narrow(org.omg.CORBA.Object obj) {
    if (obj == null || obj instanceof Domain) {
       return (Domain)obj;
    } else if (obj._is_a(id())) {
      org.omg.CORBA.portable.Delegate d
        = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      org.omg.CORBA.portable.ObjectImpl o
        = new _DomainStub();
      o._set_delegate (d);
      return (Domain)o;
    } else {
       throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  /**
   * Must stay above the static block, because static initializers run in textual order and the
   * block reads _id.
   */
  public static String _id = "IDL:domain/Domain:1.0";

  static {
    _type = _orb.create_interface_tc(_id, "Domain");
  } // static

  public static org.omg.CORBA.TypeCode type () {
    return _type;
  }

}
