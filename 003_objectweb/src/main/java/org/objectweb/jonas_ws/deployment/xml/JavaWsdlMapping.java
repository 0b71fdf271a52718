package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * Contract for the java-wsdl-mapping element. It covers the id attribute, five lists of child
 * mappings, and writing the element out as an XML document.
 */
public interface JavaWsdlMapping extends Serializable {

  /**
   * Root element name this type reads and writes.
   */
  public static final String ZEUS_XML_NAME = "java-wsdl-mapping";
  /**
   * The only attribute name the element carries.
   */
  public static final String[] ZEUS_ATTRIBUTES = {"id"};
  /**
   * Names of the child elements. They are listed in the same order as the list properties declared
   * below, one list per name.
   */
  public static final String[] ZEUS_ELEMENTS = {"package-mapping","java-xml-type-mapping","exception-mapping","service-interface-mapping","service-endpoint-interface-mapping"};

  /**
   * The getPackageMappingList method was generated to support the property called package-mapping.
   */
  public List getPackageMappingList();

  /**
   * The setPackageMappingList method was generated to support the property called package-mapping.
   */
  public void setPackageMappingList(List list);

  /**
   * The addPackageMapping method was generated to support the property called package-mapping.
   */
  public void addPackageMapping(PackageMapping packageMapping);

  /**
   * The removePackageMapping method was generated to support the property called package-mapping.
   */
  public void removePackageMapping(PackageMapping packageMapping);

  /**
   * The getJavaXmlTypeMappingList method was generated to support the property called java-xml-type-mapping.
   */
  public List getJavaXmlTypeMappingList();

  /**
   * The setJavaXmlTypeMappingList method was generated to support the property called java-xml-type-mapping.
   */
  public void setJavaXmlTypeMappingList(List list);

  /**
   * The addJavaXmlTypeMapping method was generated to support the property called java-xml-type-mapping.
   */
  public void addJavaXmlTypeMapping(JavaXmlTypeMapping javaXmlTypeMapping);

  /**
   * The removeJavaXmlTypeMapping method was generated to support the property called java-xml-type-mapping.
   */
  public void removeJavaXmlTypeMapping(JavaXmlTypeMapping javaXmlTypeMapping);

  /**
   * The getExceptionMappingList method was generated to support the property called exception-mapping.
   */
  public List getExceptionMappingList();

  /**
   * The setExceptionMappingList method was generated to support the property called exception-mapping.
   */
  public void setExceptionMappingList(List list);

  /**
   * The addExceptionMapping method was generated to support the property called exception-mapping.
   */
  public void addExceptionMapping(ExceptionMapping exceptionMapping);

  /**
   * The removeExceptionMapping method was generated to support the property called exception-mapping.
   */
  public void removeExceptionMapping(ExceptionMapping exceptionMapping);

  /**
   * The getServiceInterfaceMappingList method was generated to support the property called service-interface-mapping.
   */
  public List getServiceInterfaceMappingList();

  /**
   * The setServiceInterfaceMappingList method was generated to support the property called service-interface-mapping.
   */
  public void setServiceInterfaceMappingList(List list);

  /**
   * The addServiceInterfaceMapping method was generated to support the property called service-interface-mapping.
   */
  public void addServiceInterfaceMapping(ServiceInterfaceMapping serviceInterfaceMapping);

  /**
   * The removeServiceInterfaceMapping method was generated to support the property called service-interface-mapping.
   */
  public void removeServiceInterfaceMapping(ServiceInterfaceMapping serviceInterfaceMapping);

  /**
   * The getServiceEndpointInterfaceMappingList method was generated to support the property called service-endpoint-interface-mapping.
   */
  public List getServiceEndpointInterfaceMappingList();

  /**
   * The setServiceEndpointInterfaceMappingList method was generated to support the property called service-endpoint-interface-mapping.
   */
  public void setServiceEndpointInterfaceMappingList(List list);

  /**
   * The addServiceEndpointInterfaceMapping method was generated to support the property called service-endpoint-interface-mapping.
   */
  public void addServiceEndpointInterfaceMapping(ServiceEndpointInterfaceMapping serviceEndpointInterfaceMapping);

  /**
   * The removeServiceEndpointInterfaceMapping method was generated to support the property called service-endpoint-interface-mapping.
   */
  public void removeServiceEndpointInterfaceMapping(ServiceEndpointInterfaceMapping serviceEndpointInterfaceMapping);

  /**
   * The getId method was generated to support the property called id.
   * @return String
   */
  public String getId();

  /**
   * The setId method was generated to support the property called id.
   * @param arg java.lang.String
   */
  public void setId(String arg);
 
  /**
   * The marshal overloads write this mapping as XML to a file, a byte stream or a character
   * writer.
   */
  public void marshal(File outputFile) throws IOException;

  public void marshal(OutputStream out) throws IOException;
  
  public void marshal(Writer out) throws IOException;

  /**
   * Sets the DOCTYPE that will be output with the marshalled objects. Overrides any previously set doctypes.
   */
  public void setDocType(String rootElement, String publicId, String systemId);

  /**
   * Encoding named in the XML declaration written by marshal.
   */
  public void setOutputEncoding(String outputEncoding);
}
