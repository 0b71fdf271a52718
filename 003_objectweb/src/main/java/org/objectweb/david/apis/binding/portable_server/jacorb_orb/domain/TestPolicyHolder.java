/*
 * Carries a TestPolicy reference for out and inout parameters, marshalling it as an object
 * reference and reporting TestPolicyHelper's TypeCode.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.portable.Streamable;

public final class TestPolicyHolder implements Streamable {
	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy value;
			
	public TestPolicyHolder() {}
	
	public TestPolicyHolder(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy val) {
		value = val;
	}
	
	public void _read(org.omg.CORBA.portable.InputStream is) {
		// Because the reference is narrowed, one of another interface raises BAD_PARAM, while a
		// null reference leaves value null.
		value = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicyHelper.narrow(is.read_Object());
	}
	
	public void _write(org.omg.CORBA.portable.OutputStream os) {
		os.write_Object(value);
	}
	
	public org.omg.CORBA.TypeCode _type() {
		return org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicyHelper.type();
	}
}
