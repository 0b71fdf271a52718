/*
 * Tests the generated helpers by putting values into an Any, reading back the TypeCode the helper
 * wrote, and extracting the value again. The last test checks that a tie servant is activated on
 * the POA it was given. All tests share one pair of ORBs, which is created before the first test
 * and closed after the last. Domains are made with _this on the server ORB, and the tie's policy
 * is called through the client ORB.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import static org.junit.Assert.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.POA;

/**
 * Helpers put values into an Any and take them out again, with TypeCodes that describe them; a
 * Tie activates its servant on the POA it was given.
 */
public class HelperAnyTest {
  /**
   * Shared by every test in the class, so no test may shut these ORBs down itself.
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

  @Test
  public void referenceInsertThenExtract() {
    // _this on the server ORB activates the servant implicitly on that ORB's root POA and returns
    // its reference.
    Domain d = new SmallDomain("in an any")._this(orbs.server);
    Any any = orbs.server.create_any();
    DomainHelper.insert(any, d);
    assertEquals(TCKind.tk_objref, any.type().kind());
    // The extracted reference is a working object: name() goes to the SmallDomain servant.
    assertEquals("in an any", DomainHelper.extract(any).name());
  }

  @Test
  public void structExceptionInsertThenExtract() throws Exception {
    Any any = orbs.server.create_any();
    NameAlreadyDefinedHelper.insert(any, new NameAlreadyDefined("twice"));
    // member_type(0) is the TypeCode of the exception's first field, the name string.
    assertEquals(TCKind.tk_string, any.type().member_type(0).kind());
    assertEquals("twice", NameAlreadyDefinedHelper.extract(any).name);

    // The same Any is reused, and insert replaces both its value and its TypeCode.
    PolicyTypeAlreadyDefinedHelper.insert(any, new PolicyTypeAlreadyDefined(113));
    assertEquals(TCKind.tk_ulong, any.type().member_type(0).kind());
    assertEquals(113, PolicyTypeAlreadyDefinedHelper.extract(any).type);
  }

  @Test
  public void sequenceInsertThenExtract() throws Exception {
    Any any = orbs.server.create_any();
    NameListHelper.insert(any, new String[] {"a", "b"});
    // The list type is an alias, so content_type() steps from the alias to the sequence it names.
    assertEquals(TCKind.tk_sequence, any.type().content_type().kind());
    assertArrayEquals(new String[] {"a", "b"}, NameListHelper.extract(any));

    Domain d = new SmallDomain("listed")._this(orbs.server);
    DomainListHelper.insert(any, new Domain[] {d, d});
    // Two steps are needed: the alias leads to a sequence, and that sequence holds object
    // references.
    assertEquals(TCKind.tk_objref, any.type().content_type().content_type().kind());
    Domain[] back = DomainListHelper.extract(any);
    assertEquals(2, back.length);
    assertEquals("listed", back[1].name());

    // These helpers are only asked for their TypeCodes: each is an alias over the kind checked.
    assertEquals(TCKind.tk_string, NameHelper.type().content_type().kind());
    assertEquals(TCKind.tk_sequence, PolicyTypeListHelper.type().content_type().kind());
    assertEquals(TCKind.tk_sequence, ObjectListHelper.type().content_type().kind());
  }

  @Test
  public void tieActivatesOnItsOwnPoa() throws Exception {
    // The child shares the root's POA manager, which is already active, so requests reach it at
    // once; implicit activation lets _this activate the tie.
    POA child = orbs.poa.create_POA("ties", orbs.poa.the_POAManager(), 
        new org.omg.CORBA.Policy[] {orbs.poa.create_implicit_activation_policy(ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION)});
    MetaPropertyPolicyPOATie tie = new MetaPropertyPolicyPOATie(new SmallPolicy(META_PROPERTY_POLICY_ID.value), child);
    MetaPropertyPolicy p = tie._this(orbs.server);
    // Getting the tie itself back from the child POA shows the activation happened there and not
    // on the root POA.
    assertSame(tie, child.reference_to_servant(p));
    // The call goes out through the client ORB's copy of the reference, and the tie hands
    // policy_type to the SmallPolicy.
    assertEquals(META_PROPERTY_POLICY_ID.value, MetaPropertyPolicyHelper.narrow(orbs.remote(p)).policy_type());
  }
}
