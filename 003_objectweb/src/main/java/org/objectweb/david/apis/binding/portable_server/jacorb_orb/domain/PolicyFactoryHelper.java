/*
 * Static support for policy factory references. It holds a TypeCode built once from the repository
 * id, marshals the reference, and moves it into and out of an Any through the read and write
 * methods. read uses narrow to turn a generic reference into the typed interface.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public class PolicyFactoryHelper {

	static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();

	static TypeCode _type;

	public static String _id = "IDL:domain/PolicyFactory:1.0";

	static {
		_type = _orb.create_interface_tc(_id, "PolicyFactory");
	}

	public static String id() {
		return _id;
	}

	public static void insert(Any a, PolicyFactory t) {
		a.type(_type);
		org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
		write(_out, t);
		// read_value hands the written value to the Any; the stream alone is never read back.
		a.read_value(_out.create_input_stream(), a.type());
	}

	public static PolicyFactory extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	public static PolicyFactory read(org.omg.CORBA.portable.InputStream istream) {
		return narrow(istream.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, PolicyFactory value) {
		ostream.write_Object(value);
	}

	/**
	 * Null, and references that already implement the interface, come back as they are. Otherwise
	 * _is_a, which may consult the object itself, decides: a match gets a new stub sharing the
	 * original's delegate, and a mismatch throws BAD_PARAM.
	 */
	public static PolicyFactory narrow(org.omg.CORBA.Object obj) {

		if(obj == null || obj instanceof PolicyFactory) 
			return (PolicyFactory) obj;

		if(obj._is_a(id())) {
			org.omg.CORBA.portable.Delegate d = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			org.omg.CORBA.portable.ObjectImpl o = new _PolicyFactoryStub();
			o._set_delegate(d);
			return (PolicyFactory) o;
		}
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	public static TypeCode type() {
		return _type;
	}
}
