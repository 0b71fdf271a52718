/*
 * Carries a NameAlreadyDefined value as an out or inout argument and hands both directions of
 * marshalling to NameAlreadyDefinedHelper, so its wire form matches helper-written values exactly.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NameAlreadyDefinedHolder implements Streamable
{
    /**
     * Must be set before _write, since the helper dereferences value.name.
     */
    public NameAlreadyDefined value ;
    public NameAlreadyDefinedHolder()
    {
    }
    public NameAlreadyDefinedHolder(NameAlreadyDefined val)
    {
	value = val ;
    }
    public void _read(InputStream input)
    {
	this.value = NameAlreadyDefinedHelper.read(input) ;
    }
    public void _write(OutputStream output)
    {
	NameAlreadyDefinedHelper.write(output,value) ;
    }
    public TypeCode _type()
    {
	return NameAlreadyDefinedHelper.type() ;
    }
}
