/*
 * Round-trips a jonas-security element through unmarshal and marshal, to a character writer and to
 * a byte stream with a declared encoding.
 */
package org.objectweb.jonas_client.deployment.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

/**
 * A jonas-security element is read, written and read again.
 */
public class JonasSecurityTest {

  /**
   * A password of "a<b" shows that an escaped < in the input is read back as a plain character.
   */
  private static void check(JonasSecurity security) {
    assertEquals("jaas.config", security.getJaasfile().getValue());
    assertEquals("client", security.getJaasentry().getValue());
    assertEquals("alice", security.getUsername().getValue());
    assertEquals("a<b", security.getPassword().getValue());
  }

  @Test
  public void readWriteRead() throws Exception {
    // The resource comes from the classpath root and is read as UTF-8.
    JonasSecurity security = JonasSecurityImpl.unmarshal(
        new InputStreamReader(getClass().getResourceAsStream("/jonas-security.xml"), "UTF-8"));
    check(security);

    StringWriter out = new StringWriter();
    security.marshal(out);
    String xml = out.toString();
    // The failure message is the whole written document.
    assertTrue(xml, xml.contains("<password>a&lt;b</password>"));
    // Reading the written text must give the same four values again.
    check(JonasSecurityImpl.unmarshal(new StringReader(xml)));
  }

  /** Written to a stream, the text is escaped and encoded as the declaration says. */
  @Test
  public void ampersandAndDeclaredEncodingInStreamOutput() throws Exception {
    JonasSecurity security = JonasSecurityImpl.unmarshal(
        new StringReader("<jonas-security><username>Z\u00e9 &amp; co</username></jonas-security>"));
    // Set before marshal; the bytes are then decoded with the same charset, in which é is a single
    // byte.
    security.setOutputEncoding("ISO-8859-1");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    security.marshal(out);
    String xml = new String(out.toByteArray(), "ISO-8859-1");
    assertTrue(xml, xml.contains("<username>Z\u00e9 &amp; co</username>"));
    // On reading, &amp; turns back into a single &.
    assertEquals("Z\u00e9 & co", JonasSecurityImpl.unmarshal(new StringReader(xml)).getUsername().getValue());
  }
}
