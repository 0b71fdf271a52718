/*
 * Holder that lets an object-reference sequence be passed as an out or inout argument. _read and
 * _write use the same layout as the list helper, a ulong count followed by each reference, and
 * _type reports that helper's TypeCode.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

final public class ObjectListHolder implements org.omg.CORBA.portable.Streamable {

	public org.omg.CORBA.Object[] value;

	public ObjectListHolder() {
	}

	public ObjectListHolder(org.omg.CORBA.Object[] val) {
		value = val;
	}

	public void _read(org.omg.CORBA.portable.InputStream is) {

		// A negative value here means a count above the int range, and it is refused with MARSHAL.
		int _value_size = is.read_ulong();
		if (_value_size < 0)
			throw new org.omg.CORBA.MARSHAL();
		java.util.ArrayList _list = new java.util.ArrayList();
		for (int k = 0; k < _value_size; k++)
			_list.add(is.read_Object());
		value = (org.omg.CORBA.Object[]) _list.toArray(new org.omg.CORBA.Object[_list.size()]);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {

		int _value_size = value.length;
		os.write_ulong(_value_size);
		for (int k = 0; k < value.length; k++)
			os.write_Object(value[k]);
	}

	public org.omg.CORBA.TypeCode _type() {
		return ObjectListHelper.type();
	}
}
