/*
 * Holder for a policy factory reference used as an out or inout argument. _read narrows the
 * reference read from the stream through the helper, and _write sends it unchanged.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

final public class PolicyFactoryHolder implements org.omg.CORBA.portable.Streamable {

	public PolicyFactory value;

	public PolicyFactoryHolder() {
	}

	public PolicyFactoryHolder(PolicyFactory val) {
		value = val;
	}

	public void _read(org.omg.CORBA.portable.InputStream is) {
		value = PolicyFactoryHelper.narrow(is.read_Object());
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		os.write_Object(value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return PolicyFactoryHelper.type();
	}
}
