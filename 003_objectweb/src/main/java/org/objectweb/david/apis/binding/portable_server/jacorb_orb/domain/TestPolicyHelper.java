/*
 * Converts TestPolicy object references to and from CORBA Anys and marshalling streams, and
 * narrows generic object references to TestPolicy. The interface TypeCode is built once in the
 * static initializer from the repository id, then returned by type(), which insert also stamps on
 * the Any. Writing and reading use write_Object and read_Object, and read passes each reference
 * through narrow, so callers get a TestPolicy or null.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class TestPolicyHelper {
	/**
	 * Static initializers run in textual order, so this is set before the static block below uses
	 * it to create the TypeCode.
	 */
	static ORB _orb = ORB.init();
	static TypeCode _type = null;
	public static String _id = "IDL:domain/TestPolicy:1.0";
	
	public static String id() {
		return _id;
	}
	
	public static void insert(Any any, org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy value) {
		any.type(TestPolicyHelper.type());
		org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
		TestPolicyHelper.write(_out, value);
		// read_value hands the written value to the Any; the stream alone is never read back.
		any.read_value(_out.create_input_stream(), any.type());
	}
	
	public static org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy extract(org.omg.CORBA.Any any) {
		return TestPolicyHelper.read(any.create_input_stream());
	}
	
	public static org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy read(org.omg.CORBA.portable.InputStream stream) {
		return org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicyHelper.narrow(stream.read_Object());
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream stream, org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy value) {
		stream.write_Object(value);
	}
	
	public static org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy narrow(org.omg.CORBA.Object object) {
		// Null and references that already implement TestPolicy fall through to the cast below.
		// Only other references are checked with _is_a, which may consult the remote object.
		if (object != null && !(object instanceof org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy)) {
			if (object._is_a(TestPolicyHelper.id())) {
				org.omg.CORBA.portable.Delegate del = ((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate();
				// A matching reference gets a fresh stub that shares its delegate, so calls made
				// through the stub reach the same target.
				org.omg.CORBA.portable.ObjectImpl obj = new org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain._TestPolicyStub();
				obj._set_delegate(del);
				return (org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy)obj;
			} else {
				throw new BAD_PARAM();
			}
		}
		return (org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy)object;
	}
	
	public static org.omg.CORBA.TypeCode type() {
		return _type;
	}
	
	static {
		_type = _orb.create_interface_tc(TestPolicyHelper.id(), "TestPolicy");
	}
}
