/*
 * Runs a CORBA domain service example in one process. A server ORB bound to a loopback port serves
 * two SmallDomain objects and a SmallPolicy. A client ORB turns their stringified references back
 * into stubs. The client registers a membership listener on root, adds sales as a child and the
 * policy as a member, stores the policy and reads it back by type, then triggers
 * PolicyTypeAlreadyDefined and ClosesCycle. Both ORBs are shut down in finally, whatever the calls
 * do.
 */
package examples;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.*;
import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle;
import org.omg.CORBA.Any;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Serves domain-service objects on one ORB (127.0.0.1, a free port) and calls them through the
 * generated stubs from a second ORB, over loopback. The servants below are the library
 * caller's part and are kept small.
 * Usage: DomainService
 */
public class DomainService {

  public static void main(String[] args) throws Exception {
    int port;
    // Port 0 lets the system choose a free loopback port; its number is kept and the socket closed
    // so the server ORB can bind it.
    try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = s.getLocalPort();
    }
    Properties sp = new Properties();
    sp.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
    sp.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
    ORB server = ORB.init(new String[0], sp);
    POA poa = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
    // Activated before any reference is handed out, so requests to the servants can be dispatched.
    poa.the_POAManager().activate();

    // server side: two domains through DomainPOA, a policy through its Tie
    String rootIor = server.object_to_string(new SmallDomain("root")._this(server));
    String salesIor = server.object_to_string(new SmallDomain("sales")._this(server));
    // The policy is served through a Tie that forwards each call to SmallPolicy, so SmallPolicy
    // needs no POA base class; its type is the management policy id constant.
    String policyIor = server.object_to_string(
        new ManagementPolicyPOATie(new SmallPolicy(MANAGEMENT_POLICY_ID.value, "managed by the root"), poa)._this(server));
    System.out.println("server ORB on 127.0.0.1:" + port);

    // client side: a second ORB, which also serves the membership listener
    Properties cp = new Properties();
    // Only the host is set: this ORB has to serve the listener object that the root domain calls
    // back.
    cp.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
    ORB client = ORB.init(new String[0], cp);
    // Without this activation the root domain's callback to the listener could not be dispatched
    // on the client side.
    POAHelper.narrow(client.resolve_initial_references("RootPOA")).the_POAManager().activate();
    try {
      Domain root = DomainHelper.narrow(client.string_to_object(rootIor));
      Domain sales = DomainHelper.narrow(client.string_to_object(salesIor));
      ManagementPolicy policy = ManagementPolicyHelper.narrow(client.string_to_object(policyIor));

      // Lets main wait for the listener, which is called from the server side during insertMember;
      // _this(client) activates the listener on the client ORB so root gets a reference back to
      // it.
      CountDownLatch told = new CountDownLatch(1);
      root.addMembershipListener(new MembershipListenerPOATie(new MembershipListenerOperations() {
        public void memberAdded(org.omg.CORBA.Object newbie) {
          System.out.println("listener: member added (oneway call from the domain)");
          told.countDown();
        }
        public void memberRemoved(org.omg.CORBA.Object exMember) {
        }
      })._this(client));

      // insertChild first asks sales whether root is reachable from it (it has no children, so
      // no), then checks names; root then reports hasChild true and 1 child.
      root.insertChild(sales);
      System.out.println("root has child sales: " + root.hasChild(sales) + ", children: " + root.getChildCount());
      root.insertMember(policy);
      // Waits at most 10 seconds for the callback, and main goes on either way.
      told.await(10, TimeUnit.SECONDS);
      System.out.println("root members: " + root.getMemberCount());

      root.set_domain_policy(policy);
      // get_domain_policy looks the policy up by its type and returns it as a Policy, which narrow
      // turns back into a ManagementPolicy stub.
      ManagementPolicy got = ManagementPolicyHelper.narrow(root.get_domain_policy(MANAGEMENT_POLICY_ID.value));
      System.out.println("policy " + got.policy_type() + ": " + got.short_description());

      try {
        // Same policy type a second time: set_domain_policy refuses it and the exception carries
        // that type.
        root.set_domain_policy(policy);
      } catch (PolicyTypeAlreadyDefined e) {
        System.out.println("user exception: PolicyTypeAlreadyDefined, type " + e.type);
      }
      try {
        // Trace: sales.insertChild(root) asks root.isReachable(sales); root's only child is sales,
        // which is equivalent, so it returns true and ClosesCycle is thrown.
        sales.insertChild(root);
      } catch (ClosesCycle e) {
        System.out.println("user exception: ClosesCycle");
      }
    } finally {
      // shutdown(true) waits for requests in progress before the server ORB stops; the client ORB
      // is destroyed after it.
      server.shutdown(true);
      client.destroy();
    }
  }

  /** A policy with a type and a description. */
  static class SmallPolicy implements ManagementPolicyOperations {
    /**
     * The type is fixed at construction; both descriptions can be changed through their attribute
     * setters, the long one starting empty.
     */
    final int type;
    String shortDescription, longDescription = "";

    SmallPolicy(int type, String description) {
      this.type = type;
      this.shortDescription = description;
    }

    public int policy_type() { return type; }
    public Policy copy() { throw new NO_IMPLEMENT(); }
    public void destroy() { }
    public String short_description() { return shortDescription; }
    public void short_description(String v) { shortDescription = v; }
    public String long_description() { return longDescription; }
    public void long_description(String v) { longDescription = v; }
  }

  /** A domain keeping its children, members, policies and listeners in memory. */
  static class SmallDomain extends DomainPOA {
    String name;
    final List<Domain> children = new ArrayList<>();
    final List<org.omg.CORBA.Object> members = new ArrayList<>();
    /**
     * Keyed by policy type in insertion order, so a domain holds at most one policy per type.
     */
    final Map<Integer, Policy> policies = new LinkedHashMap<>();
    final List<MembershipListener> listeners = new ArrayList<>();

    SmallDomain(String name) { this.name = name; }

    public String name() { return name; }
    public void name(String name) { this.name = name; }
    public void insertChild(Domain child) throws ClosesCycle, NameAlreadyDefined {
      // If this domain can already be reached from the new child, adding the child would close a
      // loop; _this(_orb()) passes this servant's own reference.
      if (child.isReachable(_this(_orb()))) throw new ClosesCycle();
      // Children are told apart by name: a second child with a name already present throws
      // NameAlreadyDefined even when it is a different domain.
      for (Domain c : children) if (c.name().equals(child.name())) throw new NameAlreadyDefined(child.name());
      children.add(child);
    }
    public boolean hasChild(Domain d) {
      // _is_equivalent compares object references, not names.
      for (Domain c : children) if (c._is_equivalent(d)) return true;
      return false;
    }
    public boolean isReachable(Domain d) {
      // Depth-first search down the children, one remote isReachable call per child; it ends
      // because insertChild refuses any child that would close a cycle.
      for (Domain c : children) if (c._is_equivalent(d) || c.isReachable(d)) return true;
      return false;
    }
    public Domain[] getChilds() { return children.toArray(new Domain[0]); }
    public int getChildCount() { return children.size(); }
    public void insertMember(org.omg.CORBA.Object obj) {
      members.add(obj);
      // Each listener is called in registration order, inside this call and before it returns.
      for (MembershipListener l : listeners) l.memberAdded(obj);
    }
    public org.omg.CORBA.Object[] getMembers() { return members.toArray(new org.omg.CORBA.Object[0]); }
    public int getMemberCount() { return members.size(); }
    public void addMembershipListener(MembershipListener l) { listeners.add(l); }
    public void removeMembershipListener(MembershipListener l) { listeners.remove(l); }
    public void set_domain_policy(Policy pol) throws PolicyTypeAlreadyDefined {
      // A policy whose type is already present is refused, never replaced.
      if (policies.containsKey(pol.policy_type())) throw new PolicyTypeAlreadyDefined(pol.policy_type());
      policies.put(pol.policy_type(), pol);
    }
    /**
     * Returns null for a type that was never set.
     */
    public Policy get_domain_policy(int type) { return policies.get(type); }

    // not used by this example
    public boolean hasMember(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
    public void deleteMember(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
    public int getPolicyCount() { throw new NO_IMPLEMENT(); }
    public Policy[] getPolicies() { throw new NO_IMPLEMENT(); }
    public void deletePolicyOfType(int type) { throw new NO_IMPLEMENT(); }
    public void overwrite_domain_policy(Policy pol) { throw new NO_IMPLEMENT(); }
    public boolean hasPolicyOfType(int type) { throw new NO_IMPLEMENT(); }
    public int getParentCount() { throw new NO_IMPLEMENT(); }
    public Domain[] getParents() { throw new NO_IMPLEMENT(); }
    public boolean hasParent(Domain p) { throw new NO_IMPLEMENT(); }
    public void deleteParent(Domain p) { throw new NO_IMPLEMENT(); }
    public void insertParent(Domain p) { throw new NO_IMPLEMENT(); }
    public void deleteChild(Domain c) { throw new NO_IMPLEMENT(); }
    public Policy getEffectiveDomainPolicy(int type) { throw new NO_IMPLEMENT(); }
    public Domain getRootDomain() { throw new NO_IMPLEMENT(); }
    public boolean isRoot() { throw new NO_IMPLEMENT(); }
    public Policy getPolicy(org.omg.CORBA.Object o, int type) { throw new NO_IMPLEMENT(); }
    public Domain[] getDomains(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
    public String[] getPathNames() { throw new NO_IMPLEMENT(); }
    public Domain resolveDomainPathName(String dpn) { throw new NO_IMPLEMENT(); }
    public void renameChildDomain(String o, String n) { throw new NO_IMPLEMENT(); }
    public Domain findChild(String n) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.Object resolveName(String n) { throw new NO_IMPLEMENT(); }
    public String getNameOf(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
    public void renameMember(String o, String n) { throw new NO_IMPLEMENT(); }
    public void insertMemberWithName(String n, org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
    public void separator(String v) { throw new NO_IMPLEMENT(); }
    public String separator() { throw new NO_IMPLEMENT(); }
    public void NameAutoPrefix(String v) { throw new NO_IMPLEMENT(); }
    public String NameAutoPrefix() { throw new NO_IMPLEMENT(); }
    public void destroy(Domain d) { throw new NO_IMPLEMENT(); }
    public Domain createEmptyDomain() { throw new NO_IMPLEMENT(); }
    public Domain createDomain(org.omg.CORBA.Object[] m, Policy[] p, String n) { throw new NO_IMPLEMENT(); }
    public MetaPropertyPolicy createMetaPropertyPolicy() { throw new NO_IMPLEMENT(); }
    public PropertyPolicy createPropertyPolicy() { throw new NO_IMPLEMENT(); }
    public ConflictResolutionPolicy createConflictResolutionPolicy(short w) { throw new NO_IMPLEMENT(); }
    public InitialMapPolicy createInitialMapPolicy(short w) { throw new NO_IMPLEMENT(); }
    public Policy create_policy(int type, Any val) { throw new NO_IMPLEMENT(); }
    public void removeFromMapping(org.omg.CORBA.Object o, Domain d) { throw new NO_IMPLEMENT(); }
    public void addToMapping(org.omg.CORBA.Object o, Domain d) { throw new NO_IMPLEMENT(); }
    public boolean areMapped(org.omg.CORBA.Object o, Domain d) { throw new NO_IMPLEMENT(); }
    public boolean hasMapping(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
    public Domain[] getMapping(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
    public void deleteMapping(org.omg.CORBA.Object o) { throw new NO_IMPLEMENT(); }
    public void insertMapping(org.omg.CORBA.Object o, Domain[] d) { throw new NO_IMPLEMENT(); }
  }
}
