/*
 * Carries a Domain reference for out and inout parameters; _read narrows through DomainHelper, so
 * a reference to a non-Domain object raises BAD_PARAM there.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class DomainHolder
    implements org.omg.CORBA.portable.Streamable
{
    public Domain value;
    public DomainHolder () {
    }
    public DomainHolder (Domain val) {
        value = val;
    }

    public void _read (org.omg.CORBA.portable.InputStream is) {
        value = DomainHelper.narrow(is.read_Object());
    }

    public void _write (org.omg.CORBA.portable.OutputStream os) {
        os.write_Object (value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return DomainHelper.type ();
    }
}
