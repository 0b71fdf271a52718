/*
 * Checks that a jonas-web-app descriptor survives a round trip: it is unmarshalled from a
 * classpath resource or an inline string, marshalled to a StringWriter, and unmarshalled again.
 * Both reads of the resource go through check, so any field that marshal drops or alters fails the
 * test. Further tests cover escaping of & in element text and in a namespace URI, and how
 * HostImpl's static prototype relates to parsed text. The prototype test changes shared static
 * state, so it resets that state in a finally block.
 */
package org.objectweb.jonas_web.deployment.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.junit.Test;

/**
 * A jonas-web-app document is read, written and read again.
 */
public class JonasWebAppTest {

  /**
   * Expected content of the resource document. It runs on the first parse and again on the reparse
   * of the marshalled output. Port must stay null after the reparse, so marshal must write no port
   * element when none was read.
   */
  private static void check(JonasWebApp app) {
    assertEquals("localhost", app.getHost().getValue());
    assertEquals("/hello", app.getContextRoot().getValue());
    assertNull(app.getPort());

    // The list is raw, so each element is cast. Exactly one resource is expected.
    List resources = app.getJonasResourceList();
    assertEquals(1, resources.size());
    JonasResource resource = (JonasResource) resources.get(0);
    assertEquals("jdbc/db", resource.getResRefName().getValue());
    assertEquals("jdbc_1", resource.getJndiName().getValue());

    assertEquals(1, app.getJonasServiceRefList().size());
    JonasServiceRef ref = (JonasServiceRef) app.getJonasServiceRefList().get(0);
    assertEquals("service/hello", ref.getServiceRefName().getValue());
    assertEquals("hello", ref.getJndiName().getValue());
    List params = ref.getJonasInitParamList();
    // The two params must keep document order. The second value holds a literal '<', which marshal
    // has to escape for the reparse to yield "x<y" again.
    assertEquals(2, params.size());
    JonasInitParam first = (JonasInitParam) params.get(0);
    JonasInitParam second = (JonasInitParam) params.get(1);
    assertEquals("a", first.getParamName().getValue());
    assertEquals("1", first.getParamValue().getValue());
    assertEquals("b", second.getParamName().getValue());
    assertEquals("x<y", second.getParamValue().getValue());
  }

  @Test
  public void readWriteRead() throws Exception {
    // The resource is decoded explicitly as UTF-8, not in the platform's default charset.
    JonasWebApp app = JonasWebAppImpl.unmarshal(
        new InputStreamReader(getClass().getResourceAsStream("/jonas-web-app.xml"), "UTF-8"));
    check(app);

    StringWriter out = new StringWriter();
    app.marshal(out);
    check(JonasWebAppImpl.unmarshal(new StringReader(out.toString())));
  }

  /** A value holding & is written as &amp; and reads back the same. */
  @Test
  public void ampersandInValueComesBack() throws Exception {
    JonasWebApp app = JonasWebAppImpl.unmarshal(new StringReader(
        "<jonas-web-app><context-root>/tom&amp;jerry</context-root></jonas-web-app>"));
    StringWriter out = new StringWriter();
    app.marshal(out);
    // A bare & is not well-formed XML, so this reparse succeeds only if marshal wrote it back as
    // &amp;. The value read back is the unescaped "/tom&jerry".
    assertEquals("/tom&jerry", JonasWebAppImpl.unmarshal(new StringReader(out.toString())).getContextRoot().getValue());
  }

  /** A namespace URI holding & is written escaped, so the output reads back. */
  @Test
  public void namespaceWithAmpersandComesBack() throws Exception {
    JonasWebApp app = JonasWebAppImpl.unmarshal(new StringReader(
        "<jonas-web-app xmlns=\"urn:a?b&amp;c\"><host>localhost</host></jonas-web-app>"));
    StringWriter out = new StringWriter();
    app.marshal(out);
    // Only the host is asserted. What is really tested is that the output parses at all, which
    // needs the xmlns attribute value to be escaped.
    assertEquals("localhost", JonasWebAppImpl.unmarshal(new StringReader(out.toString())).getHost().getValue());
  }

  /** With a prototype set for an element, parsed or not, its parsed text replaces the prototype's text. */
  @Test
  public void prototypeTextIsNotKeptInFrontOfParsedText() throws Exception {
    HostImpl prototype = new HostImpl();
    prototype.setValue("proto");
    // setPrototype is static, so it affects every HostImpl that later unmarshal calls create,
    // until it is reset.
    HostImpl.setPrototype(prototype);
    try {
      JonasWebApp app = JonasWebAppImpl.unmarshal(new StringReader(
          "<jonas-web-app><host>localhost</host></jonas-web-app>"));
      assertEquals("localhost", app.getHost().getValue());
      // Second case: the prototype is now an instance built by parsing, holding "localhost". The
      // new parse must give "example", not the two texts joined.
      HostImpl.setPrototype((HostImpl) app.getHost());
      assertEquals("example", JonasWebAppImpl.unmarshal(new StringReader(
          "<jonas-web-app><host>example</host></jonas-web-app>")).getHost().getValue());
    } finally {
      // Restores the shared static so other tests see no prototype.
      HostImpl.setPrototype(null);
    }
  }
}
