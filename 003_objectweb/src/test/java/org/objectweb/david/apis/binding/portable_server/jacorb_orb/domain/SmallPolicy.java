/*
 * Holds the plain Java state behind a MetaPropertyPolicyPOATie: its type, descriptions, name,
 * managed types and named string properties. SmallDomain.create_policy writes shortDescription and
 * managed directly before the tie is activated.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import java.util.LinkedHashMap;
import java.util.Map;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.Policy;

/**
 * The library caller's policy in the tests, served through MetaPropertyPolicyPOATie: one class
 * answers as a ManagementPolicy, a MetaPolicy and a PropertyPolicy.
 */
class SmallPolicy implements MetaPropertyPolicyOperations {
  int type;
  /**
   * These start empty rather than null, since a CORBA string cannot carry null.
   */
  String shortDescription = "", longDescription = "", name = "";
  /**
   * The array that was passed in is kept as it is, not copied.
   */
  int[] managed = new int[0];
  final Map<String, String> props = new LinkedHashMap<>();

  SmallPolicy(int type) { this.type = type; }

  public int policy_type() { return type; }
  public void setPolicyType(int type) { this.type = type; }
  public Policy copy() { throw new NO_IMPLEMENT(); }
  public void destroy() { }
  public String short_description() { return shortDescription; }
  public void short_description(String v) { shortDescription = v; }
  public String long_description() { return longDescription; }
  public void long_description(String v) { longDescription = v; }
  public int[] managedTypes() { return managed; }
  public void setManagedTypes(int[] types) { managed = types; }
  public String name() { return name; }
  public void name(String v) { name = v; }
  public void put(String n, String v) throws PropertyAlreadyDefined {
    // put refuses a name that is already present, while changeValueOfProperty adds or replaces
    // without checking.
    if (props.containsKey(n)) throw new PropertyAlreadyDefined();
    props.put(n, v);
  }
  public String[] getPropertyNames() { return props.keySet().toArray(new String[0]); }
  /**
   * Returns null for an unknown name.
   */
  public String getValueOfProperty(String n) { return props.get(n); }
  public void changeValueOfProperty(String n, String v) { props.put(n, v); }
  public boolean containsProperty(String n) { return props.containsKey(n); }
  public void removeProperty(String n) { props.remove(n); }
  public int getPropertyCount() { return props.size(); }
}
