/*
 * Converts DomainNamingContext references to and from stream and Any form. read narrows each
 * incoming reference and write sends it as a plain object reference. insert and extract build on
 * those two, using the interface TypeCode created once at class load.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class DomainNamingContextHelper
{
  static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
  static org.omg.CORBA.TypeCode _type;
  public static String id () {
     return _id;
  }
  public static void insert (org.omg.CORBA.Any a, DomainNamingContext t) {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    // read_value hands the written value to the Any; the stream alone is never read back.
    a.read_value(_out.create_input_stream(), a.type());
  }
  public static DomainNamingContext extract (org.omg.CORBA.Any a) {
    return read (a.create_input_stream ());
  }
  public static DomainNamingContext read (org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream.read_Object());
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, DomainNamingContext value) {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  /**
   * Returns null and local implementations as they are. Any other reference is asked through
   * _is_a; on success it is wrapped in a _DomainNamingContextStub that shares its delegate, and
   * otherwise it is rejected with BAD_PARAM.
   */
  public static DomainNamingContext narrow(org.omg.CORBA.Object obj) {
    if (obj == null || obj instanceof DomainNamingContext) {
       return (DomainNamingContext)obj;
    } else if (obj._is_a(id())) {
      org.omg.CORBA.portable.Delegate d
        = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      org.omg.CORBA.portable.ObjectImpl o
        = new _DomainNamingContextStub();
      o._set_delegate (d);
      return (DomainNamingContext)o;
    } else {
       throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  /**
   * Declared before the static block because that block reads it, and static initializers run in
   * textual order.
   */
  public static String _id = "IDL:domain/DomainNamingContext:1.0";

  static {
    _type = _orb.create_interface_tc(_id, "DomainNamingContext");
  } // static

  public static org.omg.CORBA.TypeCode type () {
    return _type;
  }

}
