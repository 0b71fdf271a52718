/*
 * Holds a NameList string array for out and inout arguments. It marshals the array with its own
 * copy of NameListHelper's count-then-strings loop and reports NameListHelper's TypeCode.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NameListHolder implements Streamable
{
    public String[] value ;
    public NameListHolder()
    {
    }
    public NameListHolder(String[] val)
    {
	value = val ;
    }
    public void _read(InputStream input)
    {
	int _vSize12 = input.read_ulong() ;
	value = new String [_vSize12] ;
	for(int _i12 =0; _i12 < _vSize12 ; _i12++)
	    value[_i12] = input.read_string() ;
    }
    public void _write(OutputStream output)
    {
	// value must be non-null here, because its length becomes the ulong count; a null array throws
	// NullPointerException before anything is written.
	int _vSize13 = value.length ;
	output.write_ulong(_vSize13) ;
	for(int _i13 = 0; _i13 < _vSize13 ; _i13++)
	    output.write_string(value[_i13]) ;
    }
    public TypeCode _type()
    {
	return NameListHelper.type() ;
    }
}
