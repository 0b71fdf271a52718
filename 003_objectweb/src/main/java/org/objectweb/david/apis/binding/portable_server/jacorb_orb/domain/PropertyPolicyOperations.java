package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * A named policy holding a set of string properties, under a policy type the caller sets.
 */
public interface PropertyPolicyOperations extends ManagementPolicyOperations, org.omg.CORBA.portable.IDLEntity
{
  /**
   * The getter and setter are one IDL attribute, dispatched as _get_name and _set_name.
   */
  String name ();

  void name (String value);

  /** type travels as an IDL unsigned long. */
  void setPolicyType (int type);

  /**
   * Adds a property.
   * @exception PropertyAlreadyDefined if a property of that name is already defined
   */
  void put (String name, String value) throws PropertyAlreadyDefined;

  String[] getPropertyNames ();

  String getValueOfProperty (String name);

  void changeValueOfProperty (String name, String newValue);

  boolean containsProperty (String name);

  void removeProperty (String name);

  int getPropertyCount ();
} // interface PropertyPolicyOperations
