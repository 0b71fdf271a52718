/*
 * Marshals the DomainList sequence, which goes on the wire as a ulong count followed by that many
 * object references; insert and extract route an Any through the same write and read.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class DomainListHelper
{
  static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
  static org.omg.CORBA.TypeCode _type;
  public static String id () {
     return _id;
  }
  public static void insert (org.omg.CORBA.Any a, Domain[]t) {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    // read_value hands the written value to the Any; the stream alone is never read back.
    a.read_value(_out.create_input_stream(), a.type());
  }
  public static Domain[]extract (org.omg.CORBA.Any a) {
    return read (a.create_input_stream ());
  }
  public static Domain[]read (org.omg.CORBA.portable.InputStream istream) {
    // For an empty list the count is 0 and an empty array is returned; each element is narrowed
    // separately, so one non-Domain reference raises BAD_PARAM for the whole read.
    int _vSize2 = istream.read_ulong();
    Domain[]_result=new Domain[_vSize2];
    for (int _i2 = 0;_i2 < _vSize2;_i2++) {
      _result[_i2]=DomainHelper.narrow(
                                                          istream.read_Object());
    }
    return _result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Domain[]value) {
    int _vSize3 = value.length;
    ostream.write_ulong (_vSize3);
    for (int _i3 = 0;_i3 < _vSize3;_i3++) {
      ostream.write_Object (value[_i3]);
    }
  }
  public static String _id = "IDL:domain/DomainList:1.0";

  static {
    // The TypeCode aliases DomainList to a sequence with bound 0, which CORBA treats as unbounded;
    // the element TypeCode comes from DomainHelper.type.
    _type = _orb.create_alias_tc(_id, "DomainList", _orb.create_sequence_tc(0, org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainHelper.type()));
  } // static

  public static org.omg.CORBA.TypeCode type () {
    return _type;
  }

}
