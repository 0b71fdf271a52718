/*
 * Tests WebserviceDescriptionImpl.unmarshal, which takes an InputStream or a Reader, together with
 * marshal. A resource document is read, written and read back, with check asserting the same
 * values each time, and the written text is also searched for escaped angle brackets. Further
 * tests cover & in text, an id cleared with null that marshal must drop, and a byte stream decoded
 * in its declared encoding.
 */
package org.objectweb.jonas_ws.deployment.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.junit.Test;

/**
 * A webservice-description with a port-component and a handler, read with unmarshal, written
 * back with marshal and read again.
 */
public class WebserviceDescriptionTest {

  @Test
  public void readsWritesAndReadsBackTheSameDescription() throws IOException {
    // Uses the InputStream overload, so the parser takes the encoding from the document itself.
    WebserviceDescription ws =
        WebserviceDescriptionImpl.unmarshal(getClass().getResourceAsStream("/jonas_ws/webservice.xml"));
    check(ws);

    StringWriter out = new StringWriter();
    ws.marshal(out);
    String xml = out.toString();
    // Checks the written text itself, not just the reparse: < and > in display-name must be
    // written as &lt; and &gt;.
    assertTrue(xml, xml.contains("<display-name>Hello &lt;ws&gt;</display-name>"));
    check(WebserviceDescriptionImpl.unmarshal(new StringReader(xml)));
  }

  private static void check(WebserviceDescription ws) {
    assertEquals("ws1", ws.getId());
    // The model holds the unescaped value, with literal angle brackets.
    assertEquals("Hello <ws>", ws.getDisplayName().getValue());
    // The description element is absent, and marshal must not add an empty one.
    assertNull(ws.getDescription());
    assertEquals("HelloService", ws.getWebserviceDescriptionName().getValue());
    assertEquals("WEB-INF/wsdl/Hello.wsdl", ws.getWsdlFile().getValue());
    assertEquals("WEB-INF/mapping.xml", ws.getJaxrpcMappingFile().getValue());

    PortComponent pc = (PortComponent) only(ws.getPortComponentList());
    assertEquals("HelloPort", pc.getPortComponentName().getValue());
    assertEquals("urn:t", pc.getWsdlPort().getNamespaceURI().getValue());
    assertEquals("HelloPort", pc.getWsdlPort().getLocalpart().getValue());
    assertEquals("t.hello.Hello", pc.getServiceEndpointInterface().getValue());
    // The service-impl-bean holds an ejb-link, so servlet-link must stay null on both reads.
    assertEquals("HelloBean", pc.getServiceImplBean().getEjbLink().getValue());
    assertNull(pc.getServiceImplBean().getServletLink());

    Handler h = (Handler) only(pc.getHandlerList());
    assertEquals("h1", h.getId());
    assertEquals("Logger", h.getHandlerName().getValue());
    assertEquals("t.hello.LogHandler", h.getHandlerClass().getValue());
    List params = h.getInitParamList();
    // Two init params are expected, in document order, and each is checked by name and value.
    assertEquals(2, params.size());
    assertEquals("level", ((InitParam) params.get(0)).getParamName().getValue());
    assertEquals("info", ((InitParam) params.get(0)).getParamValue().getValue());
    assertEquals("file", ((InitParam) params.get(1)).getParamName().getValue());
    assertEquals("log.txt", ((InitParam) params.get(1)).getParamValue().getValue());
    assertEquals("trace", ((SoapHeader) only(h.getSoapHeaderList())).getLocalpart().getValue());
    assertEquals("urn:t:logger", ((SoapRole) only(h.getSoapRoleList())).getValue());
  }

  /**
   * Fails unless the list has exactly one element, then returns it.
   */
  private static Object only(List list) {
    assertEquals(1, list.size());
    return list.get(0);
  }

  /** A description holding & is written as &amp; and reads back the same. */
  @Test
  public void ampersandInValueComesBack() throws IOException {
    WebserviceDescription ws = WebserviceDescriptionImpl.unmarshal(new StringReader(
        "<webservice-description><description>a &amp; b</description></webservice-description>"));
    StringWriter out = new StringWriter();
    ws.marshal(out);
    // The reparse parses only if marshal escaped the &, and it must give back "a & b".
    assertEquals("a & b", WebserviceDescriptionImpl.unmarshal(new StringReader(out.toString())).getDescription().getValue());
  }

  /** An id cleared with setId(null) is left out of the output. */
  @Test
  public void idClearedWithNullIsLeftOut() throws IOException {
    WebserviceDescription ws = WebserviceDescriptionImpl.unmarshal(new StringReader(
        "<webservice-description id=\"ws1\"><description>d</description></webservice-description>"));
    // After setId(null), marshal must write no id attribute at all. The reparse then gives null,
    // not an empty string.
    ws.setId(null);
    StringWriter out = new StringWriter();
    ws.marshal(out);
    assertNull(WebserviceDescriptionImpl.unmarshal(new StringReader(out.toString())).getId());
  }

  /** A stream is decoded in the encoding that the document declares. */
  @Test
  public void streamIsReadInItsDeclaredEncoding() throws IOException {
    // é encoded in ISO-8859-1 is the single byte 0xE9. The expected "café" shows the declared
    // encoding, not UTF-8, was used to decode it.
    byte[] doc = ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"
        + "<webservice-description><description>caf\u00e9</description></webservice-description>").getBytes("ISO-8859-1");
    assertEquals("caf\u00e9", WebserviceDescriptionImpl.unmarshal(new ByteArrayInputStream(doc)).getDescription().getValue());
  }
}
