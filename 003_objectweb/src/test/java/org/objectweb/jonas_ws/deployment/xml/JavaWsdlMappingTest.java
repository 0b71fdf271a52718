/*
 * Tests JavaWsdlMappingUnmarshaller.unmarshal, whose boolean argument turns validation on. The
 * mapping resource is read, marshalled and read back, and check asserts the same expected tree
 * each time. A validating parse of a document without DOCTYPE must fail with an IOException. A
 * byte stream must be decoded in the encoding its XML declaration names. A non-validating parse
 * must ignore the DTD that a DOCTYPE refers to. The helper only asserts that a list holds exactly
 * one element and returns it, which keeps check short.
 */
package org.objectweb.jonas_ws.deployment.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.junit.Test;

/**
 * A java-wsdl-mapping document read through JavaWsdlMappingUnmarshaller, written back with
 * marshal and read again.
 */
public class JavaWsdlMappingTest {

  /**
   * Opens a fresh reader on each call, because one unmarshal consumes the stream. No charset is
   * given, so the platform default applies.
   */
  private static InputStreamReader doc() {
    return new InputStreamReader(JavaWsdlMappingTest.class.getResourceAsStream("/jonas_ws/mapping.xml"));
  }

  @Test
  public void readsWritesAndReadsBackTheSameMapping() throws IOException {
    // false turns validation off. The resource is read as plain well-formed XML.
    JavaWsdlMapping mapping = JavaWsdlMappingUnmarshaller.unmarshal(doc(), false);
    check(mapping);

    StringWriter out = new StringWriter();
    mapping.marshal(out);
    check(JavaWsdlMappingUnmarshaller.unmarshal(new StringReader(out.toString()), false));
  }

  @Test
  public void validatingWithoutDoctypeAsksForADtd() {
    // Validation errors reach the caller as an IOException. The test matches part of the message
    // text, so it breaks if that wording changes.
    try {
      JavaWsdlMappingUnmarshaller.unmarshal(doc(), true);
      fail("a document without DOCTYPE must not validate");
    } catch (IOException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("no DTD has been specified"));
    }
  }

  /** A stream is decoded in the encoding that the document declares. */
  @Test
  public void streamIsReadInItsDeclaredEncoding() throws IOException {
    // The text is encoded in ISO-8859-1, which is also what the declaration names, so é is a
    // single byte 0xE9. Read as UTF-8, that lone byte would be malformed, so the expected "café"
    // proves the declaration was honoured. This is the InputStream overload, which has only the
    // bytes to go on.
    byte[] doc = ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><java-wsdl-mapping id=\"caf\u00e9\"/>")
        .getBytes("ISO-8859-1");
    assertEquals("caf\u00e9", JavaWsdlMappingUnmarshaller.unmarshal(new ByteArrayInputStream(doc), false).getId());
  }

  /** Without validation, the DTD that a DOCTYPE names is not read: one that is not at hand does no harm. */
  @Test
  public void doctypeDtdIsNotReadWithoutValidation() throws IOException {
    // The DTD that the DOCTYPE names is not at hand. The parse returns id "m1" only if that DTD is
    // not fetched while validation is off.
    assertEquals("m1", JavaWsdlMappingUnmarshaller.unmarshal(new StringReader(
        "<!DOCTYPE java-wsdl-mapping SYSTEM \"absent.dtd\"><java-wsdl-mapping id=\"m1\"/>"), false).getId());
  }

  /**
   * Expected tree of the mapping resource. Every nested list must hold exactly one element, except
   * the variable mappings, which must be two and in document order.
   */
  private static void check(JavaWsdlMapping m) {
    assertEquals("m1", m.getId());

    PackageMapping pm = (PackageMapping) only(m.getPackageMappingList());
    assertEquals("t.hello", pm.getPackageType().getValue());
    assertEquals("urn:t", pm.getNamespaceURI().getValue());

    JavaXmlTypeMapping tm = (JavaXmlTypeMapping) only(m.getJavaXmlTypeMappingList());
    assertEquals("t.hello.Greeting", tm.getClassType().getValue());
    assertEquals("Greeting", tm.getRootTypeQname().getLocalpart().getValue());
    assertEquals("complexType", tm.getQnameScope().getValue());
    List vars = tm.getVariableMappingList();
    assertEquals(2, vars.size());
    VariableMapping v1 = (VariableMapping) vars.get(0);
    VariableMapping v2 = (VariableMapping) vars.get(1);
    assertEquals("text", v1.getJavaVariableName().getValue());
    // data-member carries no value. Only its presence here and its absence on the second variable
    // show that it survived the write.
    assertNotNull(v1.getDataMember());
    assertEquals("msg", v1.getXmlElementName().getValue());
    // The id attribute of a nested element, not only the root's, must come through marshal.
    assertEquals("v2", v2.getId());
    assertEquals("count", v2.getJavaVariableName().getValue());
    assertNull(v2.getDataMember());
    assertEquals("n", v2.getXmlElementName().getValue());

    ExceptionMapping em = (ExceptionMapping) only(m.getExceptionMappingList());
    assertEquals("t.hello.HelloException", em.getExceptionType().getValue());
    assertEquals("Fault", em.getWsdlMessage().getLocalpart().getValue());
    // The constructor parameter order holds a list of element names; exactly one, "reason", is
    // expected.
    assertEquals("reason",
        ((ElementName) only(em.getConstructorParameterOrder().getElementNameList())).getValue());

    ServiceInterfaceMapping sim = (ServiceInterfaceMapping) only(m.getServiceInterfaceMappingList());
    assertEquals("t.hello.HelloService", sim.getServiceInterface().getValue());
    assertEquals("HelloService", sim.getWsdlServiceName().getLocalpart().getValue());
    PortMapping port = (PortMapping) only(sim.getPortMappingList());
    assertEquals("HelloPort", port.getPortName().getValue());
    assertEquals("Hello", port.getJavaPortName().getValue());

    ServiceEndpointInterfaceMapping sei =
        (ServiceEndpointInterfaceMapping) only(m.getServiceEndpointInterfaceMappingList());
    assertEquals("t.hello.Hello", sei.getServiceEndpointInterface().getValue());
    assertEquals("Hello", sei.getWsdlPortType().getLocalpart().getValue());
    // Both parts of the wsdl-binding qname are checked, so marshal must keep the namespace URI as
    // well as the local part.
    assertEquals("urn:t", sei.getWsdlBinding().getNamespaceURI().getValue());
    assertEquals("HelloBinding", sei.getWsdlBinding().getLocalpart().getValue());
    ServiceEndpointMethodMapping method =
        (ServiceEndpointMethodMapping) only(sei.getServiceEndpointMethodMappingList());
    assertEquals("greet", method.getJavaMethodName().getValue());
    assertEquals("greetOp", method.getWsdlOperation().getValue());
    MethodParamPartsMapping param = (MethodParamPartsMapping) only(method.getMethodParamPartsMappingList());
    // The parameter position is held as text, so it is compared with the string "0", not a number.
    assertEquals("0", param.getParamPosition().getValue());
    assertEquals("java.lang.String", param.getParamType().getValue());
    WsdlMessageMapping msg = param.getWsdlMessageMapping();
    assertEquals("greetRequest", msg.getWsdlMessage().getLocalpart().getValue());
    assertEquals("who", msg.getWsdlMessagePartName().getValue());
    // Parameter mode and the optional soap-header qname must both come back after the write.
    assertEquals("INOUT", msg.getParameterMode().getValue());
    assertEquals("hdr", msg.getSoapHeader().getLocalpart().getValue());
    WsdlReturnValueMapping ret = method.getWsdlReturnValueMapping();
    assertEquals("int", ret.getMethodReturnValue().getValue());
    assertEquals("greetResponse", ret.getWsdlMessage().getLocalpart().getValue());
    assertEquals("result", ret.getWsdlMessagePartName().getValue());
  }

  /**
   * Fails unless the list has exactly one element, then returns it, so callers can cast straight
   * away.
   */
  private static Object only(List list) {
    assertEquals(1, list.size());
    return list.get(0);
  }
}
