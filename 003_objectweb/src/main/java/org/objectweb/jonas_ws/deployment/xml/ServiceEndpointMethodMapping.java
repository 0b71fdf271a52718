/*
 * Declares the accessors for a service-endpoint-method-mapping element: single java-method-name,
 * wsdl-operation and wsdl-return-value-mapping children, a list of method-param-parts-mapping
 * children, an id attribute, and marshal methods that write the element as XML.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

public interface ServiceEndpointMethodMapping extends Serializable {

  /**
   * Element name, followed by the names of the attribute and child elements it may carry, listed
   * in the same order as the getters.
   */
  public final static String ZEUS_XML_NAME = "service-endpoint-method-mapping";

  public final static String[] ZEUS_ATTRIBUTES = { "id" };
  public final static String[] ZEUS_ELEMENTS = { "java-method-name", "wsdl-operation", "method-param-parts-mapping", "wsdl-return-value-mapping" };

  public JavaMethodName getJavaMethodName();
  public void setJavaMethodName(JavaMethodName javaMethodName);
  public WsdlOperation getWsdlOperation();
  public void setWsdlOperation(WsdlOperation wsdlOperation);
  /**
   * Only method-param-parts-mapping is held as a list; add and remove change it one entry at a
   * time.
   */
  public List getMethodParamPartsMappingList();
  public void setMethodParamPartsMappingList(List methodParamPartsMapping);
  public void addMethodParamPartsMapping(MethodParamPartsMapping methodParamPartsMapping);
  public void removeMethodParamPartsMapping(MethodParamPartsMapping methodParamPartsMapping);
  public WsdlReturnValueMapping getWsdlReturnValueMapping();
  public void setWsdlReturnValueMapping(WsdlReturnValueMapping wsdlReturnValueMapping);
  public String getId();
  public void setId(String id);
  public void marshal(File file) throws IOException;
  public void marshal(OutputStream out) throws IOException;
  public void marshal(Writer out) throws IOException;
  public void setDocType(String rootElementName, String publicId, String systemId);
  public void setOutputEncoding(String encoding);
}
