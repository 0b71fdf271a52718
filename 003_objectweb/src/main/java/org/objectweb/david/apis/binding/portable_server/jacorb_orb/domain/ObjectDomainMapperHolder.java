/*
 * Holds an ObjectDomainMapper reference for out and inout arguments. It reads through
 * ObjectDomainMapperHelper.narrow, so an incompatible reference raises BAD_PARAM, and it writes
 * value directly with write_Object.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ObjectDomainMapperHolder implements Streamable
{
    public ObjectDomainMapper value ;
    public ObjectDomainMapperHolder()
    {
    }
    public ObjectDomainMapperHolder(ObjectDomainMapper val){
	value = val ;
    }
    public void _read(InputStream input)
    {
	value = ObjectDomainMapperHelper.narrow(input.read_Object()) ;
    }
    public void _write(OutputStream output)
    {
	output.write_Object(value) ;
    }
    public TypeCode _type()
    {
	return ObjectDomainMapperHelper.type() ;
    }
}
