/*
 * Marshals ObjectDomainMapper object references for streams and Any values, and narrows generic
 * CORBA references to the interface. Unmarshalled references, whether from read, extract or
 * ObjectDomainMapperHolder, always pass through narrow, while writes send the reference unchanged.
 * The interface TypeCode is created once, when the class loads, through the singleton ORB.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ObjectDomainMapperHelper
{
    static ORB _orb = ORB.init () ;
    static TypeCode _type = null ;
    public static String _id = "IDL:domain/ObjectDomainMapper:1.0";
    static
    {
	_type = _orb.create_interface_tc(_id, "ObjectDomainMapper") ;
    }
    public static String id() { return _id ; }
    public static void insert(Any any, ObjectDomainMapper value)
    {
	any.type(_type) ;
	org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
	write(_out, value);
	// read_value hands the written value to the Any; the stream alone is never read back.
	any.read_value(_out.create_input_stream(), any.type());
    }
    public static ObjectDomainMapper extract(Any any)
    { return read(any.create_input_stream()) ; }
    public static ObjectDomainMapper read(InputStream istream)
    {
	return narrow(istream.read_Object()) ;
    }
    public static void write(OutputStream ostream,
			     ObjectDomainMapper value)
    {
	ostream.write_Object(value) ;
    }
    public static ObjectDomainMapper narrow(org.omg.CORBA.Object obj)
    {
	// narrow tries the cheap cases first: null stays null and an existing ObjectDomainMapper is
	// returned as is, before any _is_a query is made.
	if (obj == null)
	    return null ;
	else if (obj instanceof ObjectDomainMapper)
	    return (ObjectDomainMapper)obj ;
	else if (!obj._is_a(_id))
	    throw new BAD_PARAM () ;
	else {
	    Delegate delegate = ((ObjectImpl)obj)._get_delegate() ;
	    // The stub reuses obj's delegate, so it refers to the same target as obj.
	    _ObjectDomainMapperStub result = new _ObjectDomainMapperStub () ;
	    result._set_delegate(delegate) ;
	    return (ObjectDomainMapper)result ;
	}
    }
    public static TypeCode type()
    {
	return _type ;
    }
}
