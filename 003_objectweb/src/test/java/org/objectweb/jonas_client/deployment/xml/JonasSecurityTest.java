package org.objectweb.jonas_client.deployment.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

/**
 * J7: a jonas-security element is read, written and read again.
 */
public class JonasSecurityTest {

  private static void check(JonasSecurity security) {
    assertEquals("jaas.config", security.getJaasfile().getValue());
    assertEquals("client", security.getJaasentry().getValue());
    assertEquals("alice", security.getUsername().getValue());
    assertEquals("a<b", security.getPassword().getValue());
  }

  @Test
  public void readWriteRead() throws Exception {
    JonasSecurity security = JonasSecurityImpl.unmarshal(
        new InputStreamReader(getClass().getResourceAsStream("/jonas-security.xml"), "UTF-8"));
    check(security);

    StringWriter out = new StringWriter();
    security.marshal(out);
    String xml = out.toString();
    assertTrue(xml, xml.contains("<password>a&lt;b</password>"));
    check(JonasSecurityImpl.unmarshal(new StringReader(xml)));
  }
}
