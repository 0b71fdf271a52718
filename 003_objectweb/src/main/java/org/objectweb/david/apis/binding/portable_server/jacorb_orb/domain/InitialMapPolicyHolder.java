/*
 * Carries an InitialMapPolicy reference as a Streamable for out and inout parameters; value stays
 * null until it is set or read.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class InitialMapPolicyHolder implements org.omg.CORBA.portable.Streamable
{
  public InitialMapPolicy value = null;

  public InitialMapPolicyHolder ()
  {
  }

  public InitialMapPolicyHolder (InitialMapPolicy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Narrows the incoming reference, so an object of another type raises BAD_PARAM instead of
    // being stored.
    value = InitialMapPolicyHelper.narrow (i.read_Object ());
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    o.write_Object (value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return InitialMapPolicyHelper.type ();
  }

}
