/*
 * Converts ORBDomain object references to and from streams and Any values, and narrows plain CORBA
 * references to ORBDomain. read and the holder both unmarshal a bare reference and pass it through
 * narrow, while write sends the reference unchanged. The interface TypeCode is built once at class
 * load.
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

public class ORBDomainHelper
{
    static ORB _orb = ORB.init () ;
    static TypeCode _type = null ;
    public static String _id = "IDL:domain/ORBDomain:1.0";
    static
    {
	_type = _orb.create_interface_tc(_id, "ORBDomain") ;
    }
    public static String id() { return _id ; }
    public static void insert(Any any, ORBDomain value)
    {
	any.type(_type) ;
	org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
	write(_out, value);
	// read_value hands the written value to the Any; the stream alone is never read back.
	any.read_value(_out.create_input_stream(), any.type());
    }
    public static ORBDomain extract(Any any)
    { return read(any.create_input_stream()) ; }
    public static ORBDomain read(InputStream istream)
    {
	return narrow(istream.read_Object()) ;
    }
    public static void write(OutputStream ostream,
			     ORBDomain value)
    {
	ostream.write_Object(value) ;
    }
    public static ORBDomain narrow(org.omg.CORBA.Object obj)
    {
	if (obj == null)
	    return null ;
	else if (obj instanceof ORBDomain)
	    return (ORBDomain)obj ;
	else if (!obj._is_a(_id))
	    throw new BAD_PARAM () ;
	else {
	    // The new stub shares obj's delegate, so both refer to the same target without a second
	    // lookup. obj must be an ObjectImpl for this cast to succeed.
	    Delegate delegate = ((ObjectImpl)obj)._get_delegate() ;
	    _ORBDomainStub result = new _ORBDomainStub () ;
	    result._set_delegate(delegate) ;
	    return (ORBDomain)result ;
	}
    }
    public static TypeCode type()
    {
	return _type ;
    }
}
