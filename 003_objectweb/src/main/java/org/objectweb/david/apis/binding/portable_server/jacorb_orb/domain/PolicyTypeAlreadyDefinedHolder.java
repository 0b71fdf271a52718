/*
 * Holder for the exception value as an out or inout argument. _read and _write delegate to the
 * helper, so the stream carries only the ulong member, and _type reports the helper's struct
 * TypeCode.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

final public class PolicyTypeAlreadyDefinedHolder implements org.omg.CORBA.portable.Streamable {

	public PolicyTypeAlreadyDefined value;

	public PolicyTypeAlreadyDefinedHolder() {
	}

	public PolicyTypeAlreadyDefinedHolder(PolicyTypeAlreadyDefined val) {
		value = val;
	}

	public void _read(org.omg.CORBA.portable.InputStream is) {
		value = PolicyTypeAlreadyDefinedHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		PolicyTypeAlreadyDefinedHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return PolicyTypeAlreadyDefinedHelper.type();
	}
}
