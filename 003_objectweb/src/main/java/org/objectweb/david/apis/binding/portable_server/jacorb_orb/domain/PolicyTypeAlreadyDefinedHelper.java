/*
 * Static support for the exception with a single type field. It builds a struct TypeCode naming
 * that one ulong member, reads and writes just the member value, and moves values into and out of
 * an Any through those methods.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public class PolicyTypeAlreadyDefinedHelper {

	static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();

	static TypeCode _type;

	public static String _id = "IDL:domain/PolicyTypeAlreadyDefined:1.0";

	static {
		_type = _orb.create_recursive_tc(_id);

		int _nbMemb = 1;
		org.omg.CORBA.StructMember []_members = new org.omg.CORBA.StructMember[_nbMemb];
		_members[0] = new org.omg.CORBA.StructMember();

                _members[0].name = "type";
		_members[0].type = _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong);
		// Replaces the earlier _type value, so type() returns this struct TypeCode with its one
		// member.
		_type = _orb.create_struct_tc(_id, "PolicyTypeAlreadyDefined", _members);
	}

	public static String id() {
		return _id;
	}

	public static void insert(Any a, PolicyTypeAlreadyDefined t) {
		a.type(_type);
		org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
		write(_out, t);
		// read_value hands the written value to the Any; the stream alone is never read back.
		a.read_value(_out.create_input_stream(), a.type());
	}

	public static PolicyTypeAlreadyDefined extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	public static PolicyTypeAlreadyDefined read(org.omg.CORBA.portable.InputStream istream) {

		PolicyTypeAlreadyDefined _result = new PolicyTypeAlreadyDefined();

		// No repository id is read before the value. An int field holds the ulong, so wire values
		// above 2147483647 appear negative.
		_result.type = istream.read_ulong();
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, PolicyTypeAlreadyDefined value) {

		ostream.write_ulong(value.type);
	}

	public static TypeCode type() {
		return _type;
	}
}
