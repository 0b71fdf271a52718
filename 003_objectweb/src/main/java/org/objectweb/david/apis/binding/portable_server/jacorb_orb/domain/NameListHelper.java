/*
 * Marshals NameList, an alias of an unbounded string sequence, as a Java String array. write emits
 * a ulong count followed by each string in order, and read reverses that. Both must change
 * together with NameListHolder, which repeats the same loop inline. For example, {"a","b"} goes
 * out as 2, "a", "b". An empty array writes only a 0 and reads back as a zero-length array.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NameListHelper
{
    static ORB _orb = ORB.init() ;
    static TypeCode _type = null ;
    public static String _id = "IDL:domain/NameList:1.0";
    static
    {
        // A sequence bound of 0 marks the sequence as unbounded.
        _type = _orb.create_alias_tc(_id, "NameList", _orb.create_sequence_tc(0, _orb.get_primitive_tc(TCKind.tk_string))) ;
    }
    public static String id() { return _id ; }
    public static void insert(Any any, String[] value)
    {
	any.type(_type) ;
	org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
	write(_out, value);
	// read_value hands the written value to the Any; the stream alone is never read back.
	any.read_value(_out.create_input_stream(), any.type());
    }
    public static String[] extract(Any any)
    { return read(any.create_input_stream()) ; }
    public static String[] read(InputStream istream)
    {
	String _result[] ;
	// read_ulong puts the unsigned 32-bit count into a Java int, so a count of 2^31 or more
	// arrives negative and the allocation below throws NegativeArraySizeException.
	int _vSize14 = istream.read_ulong() ;
	_result = new String [_vSize14] ;
	for(int _i14 = 0; _i14 < _vSize14 ; _i14++)
	    _result[_i14] = istream.read_string() ;
	return _result ;
    }
    public static void write(OutputStream ostream,
			     String[] value)
    {
	int _vSize15 = value.length ;
	ostream.write_ulong(_vSize15) ;
	for(int _i15 = 0; _i15 < _vSize15 ; _i15++)
	    ostream.write_string(value[_i15]) ;
    }
    public static TypeCode type()
    {
	return _type ;
    }
}
