/*
 * Marshals the Name type, an IDL alias of string, so Name values travel as plain Java Strings. The
 * TypeCode built once at class load is an alias TypeCode that wraps the primitive string TypeCode.
 * insert tags the Any with it before writing, and read and write each handle one string, so an Any
 * holding a Name carries the alias TypeCode rather than a bare string one.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NameHelper
{
    static ORB _orb = ORB.init () ;
    static TypeCode _type = null ;
    public static String _id = "IDL:domain/Name:1.0" ;
    static
    {
	_type = _orb.create_alias_tc(_id, "Name", _orb.get_primitive_tc(TCKind.tk_string)) ;
    }
    public static String id() { return _id ; }
    public static void insert(Any any, String value)
    {
	any.type(_type) ;
	org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
	write(_out, value);
	// read_value hands the written value to the Any; the stream alone is never read back.
	any.read_value(_out.create_input_stream(), any.type());
    }
    public static String extract(Any any)
    { return read(any.create_input_stream()) ; }
    public static String read(InputStream istream)
    {
	String _result ;
	_result = istream.read_string() ;
	return _result ;
    }
    public static void write(OutputStream ostream,
			     String value)
    {
	ostream.write_string(value) ;
    }
    public static TypeCode type()
    {
	return _type ;
    }
}
