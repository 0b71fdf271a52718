/*
 * Static support for a sequence of unsigned longs held as int[]. It builds an alias TypeCode once,
 * uses a count-prefixed array encoding, and moves values into and out of an Any through read and
 * write.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public class PolicyTypeListHelper {

	static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();

	static TypeCode _type;

	public static String _id = "IDL:domain/PolicyTypeList:1.0";

	static {
		_type = _orb.create_alias_tc(_id, "PolicyTypeList", _orb.create_sequence_tc(0, _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong)));
	}

	public static String id() {
		return _id;
	}

	public static void insert(Any a, int[] t) {
		a.type(_type);
		org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
		write(_out, t);
		// read_value hands the written value to the Any; the stream alone is never read back.
		a.read_value(_out.create_input_stream(), a.type());
	}

	public static int[] extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	public static int[] read(org.omg.CORBA.portable.InputStream istream) {

		int _result_size = istream.read_ulong();
		if (_result_size < 0)
			throw new org.omg.CORBA.MARSHAL();
		// Capacity grows with the data actually read rather than trusting the count. For 3000
		// elements, 1024 are read, the array grows to 2048, then to min(3000, 4096) = 3000, and
		// the last 952 fill it, leaving an exactly sized array. A count of 0 returns an empty
		// array.
		int[] _result = new int[Math.min(_result_size, 1024)];
		int _count = 0;
		while (_count < _result_size) {
			if (_count == _result.length) {
				// The long arithmetic keeps the doubling from overflowing int before the cap is
				// applied.
				int[] _grown = new int[(int) Math.min((long) _result_size, 2L * _result.length)];
				System.arraycopy(_result, 0, _grown, 0, _count);
				_result = _grown;
			}
			int _n = _result.length - _count;
			istream.read_ulong_array(_result, _count, _n);
			_count += _n;
		}
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, int[] value) {

		int _value_size = value.length;
		ostream.write_ulong(_value_size);
		ostream.write_ulong_array(value, 0, value.length);
	}

	public static TypeCode type() {
		return _type;
	}
}
