/*
 * Streamable box for one MetaPropertyPolicy reference. _read replaces value with a narrowed
 * reference, _write sends the current value, and _type reports the helper's TypeCode.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class MetaPropertyPolicyHolder
        implements org.omg.CORBA.portable.Streamable
{
  public MetaPropertyPolicy value = null;

  public MetaPropertyPolicyHolder ()
  {
  }

  public MetaPropertyPolicyHolder (MetaPropertyPolicy initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MetaPropertyPolicyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MetaPropertyPolicyHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MetaPropertyPolicyHelper.type ();
  }

}
