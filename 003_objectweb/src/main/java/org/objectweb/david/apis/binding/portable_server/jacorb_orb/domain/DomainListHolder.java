/*
 * Holds a Domain array for out and inout parameters, with the same count-then-references layout as
 * DomainListHelper.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class DomainListHolder
    implements org.omg.CORBA.portable.Streamable
{
    public Domain[] value;
    public DomainListHolder () {
    }
    public DomainListHolder (Domain[] val) {
        value = val;
    }

    public void _read (org.omg.CORBA.portable.InputStream is) {
            int _vSize0 = is.read_ulong();
            // the sequence length comes from the stream, so the array is sized to match it
            if (_vSize0 >= 0) {
                value = new Domain[_vSize0];
            }
            for (int _i0 = 0;_i0 < _vSize0;_i0++) {
                value[_i0] = DomainHelper.narrow(
                                                                   is.read_Object());
            }

    }

    public void _write (org.omg.CORBA.portable.OutputStream os) {
        int _vSize1 = value.length;
        os.write_ulong (_vSize1);
        for (int _i1 = 0;_i1 < _vSize1;_i1++) {
            os.write_Object (value[_i1]);
        }

    }

    public org.omg.CORBA.TypeCode _type () {
          return DomainListHelper.type ();
    }
}
