/*
 * Carries one DomainNamingContext reference for out and inout parameters. _read narrows through
 * DomainNamingContextHelper, which can raise BAD_PARAM, and _type reports that helper's interface
 * TypeCode.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class DomainNamingContextHolder
    implements org.omg.CORBA.portable.Streamable
{
    public DomainNamingContext value;
    public DomainNamingContextHolder () {
    }
    public DomainNamingContextHolder (DomainNamingContext val) {
        value = val;
    }

    public void _read (org.omg.CORBA.portable.InputStream is) {
        value = DomainNamingContextHelper.narrow(
                                                                            is.read_Object());
    }

    public void _write (org.omg.CORBA.portable.OutputStream os) {
        os.write_Object (value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return DomainNamingContextHelper.type ();
    }
}
