/*
 * Static marshalling support for a sequence of plain object references. It builds the alias
 * TypeCode once, writes and reads the count-prefixed sequence, and moves values into and out of an
 * Any through those same read and write methods.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public class ObjectListHelper {

	/**
	 * ORB.init() without arguments gives the singleton ORB, which is used here only to build
	 * TypeCodes.
	 */
	static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();

	static TypeCode _type;

	public static String _id = "IDL:domain/ObjectList:1.0";

	static {
		// A bound of 0 makes the sequence unbounded.
		_type = _orb.create_alias_tc(_id, "ObjectList", _orb.create_sequence_tc(0, _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_objref)));
	}

	public static String id() {
		return _id;
	}

	public static void insert(Any a, org.omg.CORBA.Object[] t) {
		a.type(_type);
		org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
		write(_out, t);
		// read_value hands the written value to the Any; the stream alone is never read back.
		a.read_value(_out.create_input_stream(), a.type());
	}

	public static org.omg.CORBA.Object[] extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.Object[] read(org.omg.CORBA.portable.InputStream istream) {

		// A count above the int range reads as negative and is refused with MARSHAL.
		int _result_size = istream.read_ulong();
		if (_result_size < 0)
			throw new org.omg.CORBA.MARSHAL();
		java.util.ArrayList _list = new java.util.ArrayList();
		for (int k = 0; k < _result_size; k++)
			_list.add(istream.read_Object());
		return (org.omg.CORBA.Object[]) _list.toArray(new org.omg.CORBA.Object[_list.size()]);
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, org.omg.CORBA.Object[] value) {

		int _value_size = value.length;
		ostream.write_ulong(_value_size);
		for (int k = 0; k < value.length; k++)
			ostream.write_Object(value[k]);
	}

	public static TypeCode type() {
		return _type;
	}
}
