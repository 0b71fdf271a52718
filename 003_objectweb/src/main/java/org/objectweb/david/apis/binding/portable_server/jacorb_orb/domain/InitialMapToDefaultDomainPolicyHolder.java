/*
 * Streamable wrapper for an InitialMapToDefaultDomainPolicy reference in out and inout parameters;
 * value starts null and is replaced by _read.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class InitialMapToDefaultDomainPolicyHolder implements org.omg.CORBA.portable.Streamable
{
  public InitialMapToDefaultDomainPolicy value = null;

  public InitialMapToDefaultDomainPolicyHolder ()
  {
  }

  public InitialMapToDefaultDomainPolicyHolder (InitialMapToDefaultDomainPolicy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Narrowing here means a reference that is not this type raises BAD_PARAM instead of being
    // kept.
    value = InitialMapToDefaultDomainPolicyHelper.narrow (i.read_Object ());
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    o.write_Object (value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return InitialMapToDefaultDomainPolicyHelper.type ();
  }

}
