/*
 * Implements a domain in memory as a CORBA servant, so tests can drive the generated stubs and
 * skeletons. Children, members, policies, local domains and the object-to-domain mapping are each
 * kept in plain collections. References are compared with _is_equivalent through indexOf, because
 * two stubs for the same object need not be equal Java objects. insertChild and isReachable call
 * other domains through their references, so walking the graph can turn into nested remote calls.
 * create_policy and createPropertyPolicy activate SmallPolicy ties on this servant's default POA
 * and return their references.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_POLICY_TYPE;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;

/**
 * The library caller's part in the tests: a domain servant keeping its graph, members, policies,
 * mappings and cache in memory. Operations the tests do not reach raise NO_IMPLEMENT.
 */
class SmallDomain extends ORBDomainPOA {
  /**
   * findChild and resolveDomainPathName match children on what name() returns, so renaming a
   * domain changes how it is found.
   */
  String name;
  final List<Domain> children = new ArrayList<>();
  /**
   * Keeps insertion order, so getMembers returns members in the order they were added; members
   * added without a name get keys m0, m1 and so on.
   */
  final Map<String, org.omg.CORBA.Object> members = new LinkedHashMap<>();
  /**
   * Holds at most one policy per type, keyed by the policy_type the policy reported when it was
   * set.
   */
  final Map<Integer, Policy> policies = new LinkedHashMap<>();
  final List<MembershipListener> listeners = new ArrayList<>();
  /**
   * mapped and mappedTo are parallel lists: the object at index i maps to the array at index i, so
   * every add or remove must change both.
   */
  final List<org.omg.CORBA.Object> mapped = new ArrayList<>();
  final List<Domain[]> mappedTo = new ArrayList<>();
  final List<Domain> local = new ArrayList<>();
  /** Thread of the last call, to tell a co-located call from a dispatched one. */
  Thread lastCaller;

  SmallDomain(String name) { this.name = name; }

  /**
   * Inside a request this yields the reference of the request's target, which is this domain.
   */
  private Domain self() { return _this(_orb()); }

  /**
   * A linear search that returns the first equivalent entry, or -1 when there is none.
   */
  private static int indexOf(List<? extends org.omg.CORBA.Object> l, org.omg.CORBA.Object o) {
    for (int i = 0; i < l.size(); i++) if (l.get(i)._is_equivalent(o)) return i;
    return -1;
  }

  // graph
  public void insertChild(Domain child) throws ClosesCycle, NameAlreadyDefined {
    // Records the current thread so a test can tell a co-located call from one dispatched on an
    // ORB thread.
    lastCaller = Thread.currentThread();
    // A cycle would form if the child is this domain or can already reach it: if A has child B,
    // B.insertChild(A) fails because A.isReachable(B) is true.
    if (child._is_equivalent(self()) || child.isReachable(self())) throw new ClosesCycle();
    // Child names must be unique among the children; the check uses the child's current name().
    if (findChild(child.name()) != null) throw new NameAlreadyDefined(child.name());
    children.add(child);
  }
  public boolean hasChild(Domain d) { return indexOf(children, d) >= 0; }
  public boolean isReachable(Domain d) {
    // Depth-first through remote calls; it ends because insertChild never lets a cycle form.
    for (Domain c : children) if (c._is_equivalent(d) || c.isReachable(d)) return true;
    return false;
  }
  public Domain[] getChilds() { return children.toArray(new Domain[0]); }
  public int getChildCount() { return children.size(); }
  /**
   * Removes only the first equivalent child; a child that is not there is ignored.
   */
  public void deleteChild(Domain child) { int i = indexOf(children, child); if (i >= 0) children.remove(i); }
  public Domain findChild(String childName) {
    for (Domain c : children) if (c.name().equals(childName)) return c;
    return null;
  }
  /**
   * Splits the path on "/" and follows one child per part: "/a/b" gives "", "a" and "b", which
   * lead from this domain to child a and then to a's child b.
   */
  public Domain resolveDomainPathName(String path) throws InvalidName {
    Domain d = self();
    for (String part : path.split("/")) {
      // Empty parts, such as from a leading or doubled slash, leave the current domain unchanged.
      d = part.isEmpty() ? d : d.findChild(part);
      // An unknown part fails with the whole path, not just the part that was missing.
      if (d == null) throw new InvalidName(path);
    }
    return d;
  }

  // members
  public void insertMember(org.omg.CORBA.Object obj) {
    lastCaller = Thread.currentThread();
    // The generated key counts the members already stored: the third unnamed member gets m2.
    members.put("m" + members.size(), obj);
    // Listeners are told in order of registration, after the member is stored, and each call is a
    // request to the listener's own ORB.
    for (MembershipListener l : listeners) l.memberAdded(obj);
  }
  public void insertMemberWithName(String objName, org.omg.CORBA.Object obj) throws NameAlreadyDefined {
    // Unlike insertMember, this tells no listener.
    if (members.containsKey(objName)) throw new NameAlreadyDefined(objName);
    members.put(objName, obj);
  }
  public org.omg.CORBA.Object resolveName(String objName) { return members.get(objName); }
  /**
   * Copies the values into a list so the same equivalence search can be used.
   */
  public boolean hasMember(org.omg.CORBA.Object obj) { return indexOf(new ArrayList<>(members.values()), obj) >= 0; }
  public org.omg.CORBA.Object[] getMembers() { return members.values().toArray(new org.omg.CORBA.Object[0]); }
  public int getMemberCount() { return members.size(); }
  public void addMembershipListener(MembershipListener l) { listeners.add(l); }
  public void removeMembershipListener(MembershipListener l) { listeners.remove(l); }
  public String name() { return name; }
  public void name(String name) { this.name = name; }

  // policies
  public void set_domain_policy(Policy pol) throws PolicyTypeAlreadyDefined {
    // A second policy of the same type is refused, and the exception carries that type.
    if (policies.containsKey(pol.policy_type())) throw new PolicyTypeAlreadyDefined(pol.policy_type());
    policies.put(pol.policy_type(), pol);
  }
  public Policy get_domain_policy(int type) { return policies.get(type); }
  public Policy[] getPolicies() { return policies.values().toArray(new Policy[0]); }
  public Policy create_policy(int type, Any val) throws PolicyError {
    SmallPolicy p = new SmallPolicy(type);
    // The type decides how the Any is read: a string for the management policy, a PolicyTypeList
    // for the meta-property policy; any other type fails with BAD_POLICY_TYPE.
    if (type == MANAGEMENT_POLICY_ID.value) p.shortDescription = val.extract_string();
    else if (type == META_PROPERTY_POLICY_ID.value) p.managed = PolicyTypeListHelper.extract(val);
    else throw new PolicyError(BAD_POLICY_TYPE.value);
    // One reference type serves every kind of policy, because the tie answers to all of their
    // operations.
    return serve(p);
  }
  public PropertyPolicy createPropertyPolicy() { return serve(new SmallPolicy(PROPERTY_POLICY_ID.value)); }

  /**
   * Activates a policy on this servant's POA. Inside a request this ORB's _this() answers with the
   * target of the request, so the POA is asked directly.
   */
  private MetaPropertyPolicy serve(SmallPolicy p) {
    try {
      // servant_to_reference activates the new tie on the default POA and returns its reference.
      return MetaPropertyPolicyHelper.narrow(_default_POA().servant_to_reference(new MetaPropertyPolicyPOATie(p)));
    } catch (org.omg.CORBA.UserException e) {
      // The POA's user exceptions are not declared by the IDL operations, so they are turned into
      // a system exception.
      throw new org.omg.CORBA.INTERNAL(e.toString());
    }
  }

  // object-domain mapping
  public void insertMapping(org.omg.CORBA.Object obj, Domain[] dms) { mapped.add(obj); mappedTo.add(dms); }
  /**
   * Returns an empty array for an unmapped object, and for a mapped one the array that was stored.
   */
  public Domain[] getMapping(org.omg.CORBA.Object obj) {
    // insertMapping appends without looking for an earlier entry, so the first entry for the
    // object is the one found.
    int i = indexOf(mapped, obj);
    return i < 0 ? new Domain[0] : mappedTo.get(i);
  }
  public boolean hasMapping(org.omg.CORBA.Object obj) { return indexOf(mapped, obj) >= 0; }

  // ORBDomain
  public void insertLocalDomain(Domain d) { local.add(d); }
  public boolean isLocalTo(Domain d) { return indexOf(local, d) >= 0; }
  public void removeLocalDomain(Domain d) { int i = indexOf(local, d); if (i >= 0) local.remove(i); }
  public void updateODMCache(org.omg.CORBA.Object o, Domain[] dms) { insertMapping(o, dms); }
  /**
   * Drops the object's first entry from both parallel lists at the same index.
   */
  public void invalidateODMCache(org.omg.CORBA.Object o) { int i = indexOf(mapped, o); if (i >= 0) { mapped.remove(i); mappedTo.remove(i); } }
  /**
   * Builds a new array one longer with d at the end: [A] becomes [A, d], and an unmapped object
   * gets [d].
   */
  public void addToODMCache(org.omg.CORBA.Object o, Domain d) {
    Domain[] old = getMapping(o);
    Domain[] now = java.util.Arrays.copyOf(old, old.length + 1);
    now[old.length] = d;
    // The old entry is removed first so that the new array is the one getMapping finds.
    invalidateODMCache(o);
    insertMapping(o, now);
  }
  /**
   * Removes the first entry equivalent to d and stores what is left, even when that is empty, so
   * hasMapping stays true.
   */
  public void removeFromODMCache(org.omg.CORBA.Object o, Domain d) {
    List<Domain> l = new ArrayList<>(java.util.Arrays.asList(getMapping(o)));
    int i = indexOf(l, d);
    if (i >= 0) l.remove(i);
    invalidateODMCache(o);
    insertMapping(o, l.toArray(new Domain[0]));
  }

  // not reached by the tests
  public boolean isRoot() { throw new NO_IMPLEMENT(); }
  public Domain getRootDomain() { throw new NO_IMPLEMENT(); }
  public Policy getEffectiveDomainPolicy(int type) { throw new NO_IMPLEMENT(); }
  public void insertParent(Domain p) { throw new NO_IMPLEMENT(); }
  public void deleteParent(Domain p) { throw new NO_IMPLEMENT(); }
  public boolean hasParent(Domain p) { throw new NO_IMPLEMENT(); }
  public Domain[] getParents() { throw new NO_IMPLEMENT(); }
  public int getParentCount() { throw new NO_IMPLEMENT(); }
  public Domain[] getDomains(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
  public Policy getPolicy(org.omg.CORBA.Object o, int type) { throw new NO_IMPLEMENT(); }
  public String NameAutoPrefix() { throw new NO_IMPLEMENT(); }
  public void NameAutoPrefix(String v) { throw new NO_IMPLEMENT(); }
  public String separator() { throw new NO_IMPLEMENT(); }
  public void separator(String v) { throw new NO_IMPLEMENT(); }
  public void renameMember(String o, String n) { throw new NO_IMPLEMENT(); }
  public String getNameOf(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
  public void renameChildDomain(String o, String n) { throw new NO_IMPLEMENT(); }
  public String[] getPathNames() { throw new NO_IMPLEMENT(); }
  public Domain createDomain(org.omg.CORBA.Object[] m, Policy[] p, String n) { throw new NO_IMPLEMENT(); }
  public Domain createEmptyDomain() { throw new NO_IMPLEMENT(); }
  public void destroy(Domain d) { throw new NO_IMPLEMENT(); }
  public InitialMapPolicy createInitialMapPolicy(short w) { throw new NO_IMPLEMENT(); }
  public ConflictResolutionPolicy createConflictResolutionPolicy(short w) { throw new NO_IMPLEMENT(); }
  public MetaPropertyPolicy createMetaPropertyPolicy() { throw new NO_IMPLEMENT(); }
  public void deleteMapping(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
  public boolean areMapped(org.omg.CORBA.Object o, Domain d) { throw new NO_IMPLEMENT(); }
  public void addToMapping(org.omg.CORBA.Object o, Domain d) { throw new NO_IMPLEMENT(); }
  public void removeFromMapping(org.omg.CORBA.Object o, Domain d) { throw new NO_IMPLEMENT(); }
  public void deleteMember(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
  public void overwrite_domain_policy(Policy p) { throw new NO_IMPLEMENT(); }
  public boolean hasPolicyOfType(int type) { throw new NO_IMPLEMENT(); }
  public void deletePolicyOfType(int type) { throw new NO_IMPLEMENT(); }
  public int getPolicyCount() { throw new NO_IMPLEMENT(); }
}
