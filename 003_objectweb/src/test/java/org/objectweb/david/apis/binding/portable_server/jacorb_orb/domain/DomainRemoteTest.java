/*
 * Runs Domain, ORBDomain, policy and listener calls through generated stubs between two ORBs in
 * one process, and once on the server ORB itself. One LoopbackOrbs holds both ORBs; it is built
 * once before the tests and closed after them, and every test shares it. Most tests make fresh
 * domains through remoteDomain, so no test depends on another's objects. Each test checks both the
 * results of calls and the user exceptions and fields that come back across the wire.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_POLICY_TYPE;
import org.omg.CORBA.PolicyError;

/**
 * Domain objects served on one ORB and called through the generated stubs from another, over
 * 127.0.0.1, and from the server ORB itself (co-located).
 */
public class DomainRemoteTest {
  /**
   * The server ORB hosts the servants, the client ORB makes the calls and hosts the listener, and
   * remote gives the client's view of a server reference.
   */
  static LoopbackOrbs orbs;

  @BeforeClass
  public static void start() throws Exception {
    orbs = new LoopbackOrbs();
  }

  @AfterClass
  public static void stop() throws Exception {
    orbs.close();
  }

  /** A new domain, served through DomainPOA, as the client ORB sees it. */
  private static Domain remoteDomain(String name) {
    Domain local = new SmallDomain(name)._this(orbs.server);
    // Narrowing the client-side reference makes every later call go through the Domain stub, not
    // the servant.
    return DomainHelper.narrow(orbs.remote(local));
  }

  @Test
  public void graphRaisesClosesCycleAndNameAlreadyDefined() throws Exception {
    Domain root = remoteDomain("root");
    Domain a = remoteDomain("a");
    Domain b = remoteDomain("b");
    root.insertChild(a);
    a.insertChild(b);
    assertTrue(root.hasChild(a));
    // b is a grandchild, so hasChild, which checks direct children, is false while isReachable,
    // which follows the tree, is true.
    assertFalse(root.hasChild(b));
    assertTrue(root.isReachable(b));
    assertEquals(1, root.getChilds().length);
    assertEquals("a", root.getChilds()[0].name());
    try {
      // root → a → b already holds, so making root a child of b would close the loop b → root → a
      // → b.
      b.insertChild(root);
      fail("cycle accepted");
    } catch (ClosesCycle expected) {
    }
    try {
      // A different object is refused because its name matches an existing child; the count
      // staying 1 below shows nothing was added.
      root.insertChild(remoteDomain("a"));
      fail("second child named a accepted");
    } catch (NameAlreadyDefined e) {
      assertEquals("a", e.name);
    }
    assertEquals(1, root.getChildCount());
  }

  @Test
  public void namingResolvesPathsAndRaisesInvalidName() throws Exception {
    Domain root = remoteDomain("root");
    Domain sub = remoteDomain("sub");
    root.insertChild(sub);
    assertEquals("sub", root.resolveDomainPathName("/sub").name());
    try {
      // "/sub" resolves but "/sub/none" does not, and the exception carries the whole path asked
      // for.
      root.resolveDomainPathName("/sub/none");
      fail("unknown path resolved");
    } catch (InvalidName e) {
      assertEquals("/sub/none", e.name);
    }
    root.insertMemberWithName("x", sub);
    assertTrue(root.resolveName("x")._is_equivalent(sub));
    try {
      // The name x is already taken, so a second insert under x fails even with a different
      // member.
      root.insertMemberWithName("x", root);
      fail("name defined twice");
    } catch (NameAlreadyDefined e) {
      assertEquals("x", e.name);
    }
  }

  @Test
  public void membersAndOnewayListener() throws Exception {
    Domain d = remoteDomain("members");
    // Oneway calls return at once, so the latch waits up to ten seconds for the callback; the
    // array lets the anonymous listener hand back the object it got.
    CountDownLatch added = new CountDownLatch(1);
    org.omg.CORBA.Object[] seen = new org.omg.CORBA.Object[1];
    MembershipListenerOperations l = new MembershipListenerOperations() {
      public void memberAdded(org.omg.CORBA.Object o) { seen[0] = o; added.countDown(); }
      public void memberRemoved(org.omg.CORBA.Object o) { }
    };
    // the listener lives on the client ORB; the domain calls it back oneway
    d.addMembershipListener(new MembershipListenerPOATie(l)._this(orbs.client));
    Domain other = remoteDomain("other");
    d.insertMember(other);
    assertTrue(added.await(10, TimeUnit.SECONDS));
    assertTrue(seen[0]._is_equivalent(other));
    assertTrue(d.hasMember(other));
    assertEquals(1, d.getMembers().length);
    assertTrue(d.getMembers()[0]._is_equivalent(other));
  }

  @Test
  public void policiesThroughFactoryWithAny() throws Exception {
    Domain d = remoteDomain("policies");
    Any any = orbs.client.create_any();
    any.insert_string("managed here");
    // create_policy picks the policy from its type id and reads the Any to match: a string for the
    // management policy, a type list for the meta policy.
    ManagementPolicy mp = ManagementPolicyHelper.narrow(d.create_policy(MANAGEMENT_POLICY_ID.value, any));
    assertEquals("managed here", mp.short_description());
    assertEquals(MANAGEMENT_POLICY_ID.value, mp.policy_type());

    Any types = orbs.client.create_any();
    PolicyTypeListHelper.insert(types, new int[] {MANAGEMENT_POLICY_ID.value, PROPERTY_POLICY_ID.value});
    MetaPolicy meta = MetaPolicyHelper.narrow(d.create_policy(META_PROPERTY_POLICY_ID.value, types));
    assertArrayEquals(new int[] {MANAGEMENT_POLICY_ID.value, PROPERTY_POLICY_ID.value}, meta.managedTypes());

    try {
      // A type id that create_policy does not handle must give PolicyError with reason
      // BAD_POLICY_TYPE.
      d.create_policy(7, any);
      fail("unknown policy type accepted");
    } catch (PolicyError e) {
      assertEquals(BAD_POLICY_TYPE.value, e.reason);
    }

    PropertyPolicy pp = d.createPropertyPolicy();
    pp.put("colour", "blue");
    assertTrue(pp.containsProperty("colour"));
    assertEquals("blue", pp.getValueOfProperty("colour"));
    try {
      // A second put under an existing key is refused, not treated as an overwrite.
      pp.put("colour", "red");
      fail("property defined twice");
    } catch (PropertyAlreadyDefined expected) {
    }

    d.set_domain_policy(mp);
    assertEquals("managed here", ManagementPolicyHelper.narrow(d.get_domain_policy(MANAGEMENT_POLICY_ID.value)).short_description());
    try {
      // Only one domain policy per policy type may be set.
      d.set_domain_policy(mp);
      fail("policy type defined twice");
    } catch (PolicyTypeAlreadyDefined e) {
      assertEquals(MANAGEMENT_POLICY_ID.value, e.type);
    }
  }

  @Test
  public void orbDomainOperationsAndOdmSequences() throws Exception {
    SmallDomain impl = new SmallDomain("orb");
    // A tie around a new SmallDomain, activated on orbs.poa, serves the ORBDomain operations.
    ORBDomain od = ORBDomainHelper.narrow(orbs.remote(new ORBDomainPOATie(impl, orbs.poa)._this(orbs.server)));
    Domain a = remoteDomain("a");
    Domain b = remoteDomain("b");
    od.insertLocalDomain(a);
    assertTrue(od.isLocalTo(a));
    assertFalse(od.isLocalTo(b));
    od.removeLocalDomain(a);
    assertFalse(od.isLocalTo(a));

    od.updateODMCache(b, new Domain[] {a, b});
    Domain[] got = od.getMapping(b);
    assertEquals(2, got.length);
    assertTrue(got[1]._is_equivalent(b));
    od.removeFromODMCache(b, a);
    // The mapping for b goes [a, b], then [b] once a is removed; adding a gives [b, a], so the add
    // appends.
    od.addToODMCache(b, a);
    got = od.getMapping(b);
    assertTrue(got[0]._is_equivalent(b) && got[1]._is_equivalent(a));
    od.invalidateODMCache(b);
    assertFalse(od.hasMapping(b));
    // a Domain operation still reaches the delegate through DomainPOA's dispatch
    assertEquals("orb", od.name());
  }

  @Test
  public void colocatedCallRunsOnCallerThread() throws Exception {
    SmallDomain impl = new SmallDomain("here");
    Domain d = impl._this(orbs.server);
    // A call on the server ORB's own reference runs on the test thread, while the same call
    // through the client ORB runs on another thread.
    d.insertMember(d);
    assertSame(Thread.currentThread(), impl.lastCaller);
    assertEquals(1, d.getMemberCount());
    Domain viaClient = DomainHelper.narrow(orbs.remote(d));
    viaClient.insertMember(d);
    assertNotSame(Thread.currentThread(), impl.lastCaller);
  }
}
