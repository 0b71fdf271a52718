/*
 * Holds an ORBDomain reference for out and inout arguments. _read narrows the incoming reference
 * through ORBDomainHelper, so a reference that is not an ORBDomain raises BAD_PARAM; _write sends
 * value as it stands.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ORBDomainHolder implements Streamable
{
    public ORBDomain value ;
    public ORBDomainHolder()
    {
    }
    public ORBDomainHolder(ORBDomain val){
	value = val ;
    }
    public void _read(InputStream input)
    {
	value = ORBDomainHelper.narrow(input.read_Object()) ;
    }
    public void _write(OutputStream output)
    {
	output.write_Object(value) ;
    }
    public TypeCode _type()
    {
	return ORBDomainHelper.type() ;
    }
}
