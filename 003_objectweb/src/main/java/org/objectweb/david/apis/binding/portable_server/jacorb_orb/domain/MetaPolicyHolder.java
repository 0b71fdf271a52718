/*
 * Streamable box for one MetaPolicy reference. _read, _write and _type all defer to
 * MetaPolicyHelper, and value stays null until it is set or read.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class MetaPolicyHolder
        implements org.omg.CORBA.portable.Streamable
{
  public MetaPolicy value = null;

  public MetaPolicyHolder ()
  {
  }

  public MetaPolicyHolder (MetaPolicy initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MetaPolicyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MetaPolicyHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MetaPolicyHelper.type ();
  }

}
