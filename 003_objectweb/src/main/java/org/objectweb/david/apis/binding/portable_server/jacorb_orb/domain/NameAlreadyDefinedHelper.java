/*
 * Marshals NameAlreadyDefined values to and from CORBA streams and Any containers, and supplies
 * their repository id and TypeCode. The static block builds the TypeCode once at class load
 * through the singleton ORB. insert and the holder's _write go through write, while extract and
 * the holder's _read go through read, so every path shares one encoding: a single string.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NameAlreadyDefinedHelper
{
    static ORB _orb = ORB.init () ;
    static TypeCode _type = null ;
    public static String _id = "IDL:domain/NameAlreadyDefined:1.0" ;
    static
    {
	int _nbMemb = 0 ;
	_type = _orb.create_recursive_tc(_id) ;
	_nbMemb = 1 ;
	StructMember [] members = new StructMember [_nbMemb] ;
	members[0] = new StructMember() ;
	members[0].name = "name" ;
	members[0].type = _orb.get_primitive_tc(TCKind.tk_string) ;
	// This struct TypeCode replaces the one assigned a few lines above, so type() returns a struct
	// named NameAlreadyDefined with exactly one string member, name.
	_type = _orb.create_struct_tc(_id,"NameAlreadyDefined",members) ;
    }
    public static String id() { return _id ; }
    public static void insert(Any any, NameAlreadyDefined value)
    {
	any.type(_type) ;
	org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
	write(_out, value);
	// read_value hands the written value to the Any; the stream alone is never read back.
	any.read_value(_out.create_input_stream(), any.type());
    }
    public static NameAlreadyDefined extract(Any any)
    { return read(any.create_input_stream()) ; }
    public static NameAlreadyDefined read(InputStream istream)
    {
	NameAlreadyDefined _result = new NameAlreadyDefined () ;
	_result.name = istream.read_string() ;
	return _result ;
    }
    public static void write(OutputStream ostream,
			     NameAlreadyDefined value)
    {
	ostream.write_string(value.name) ;
    }
    public static TypeCode type()
    {
	return _type ;
    }
}
