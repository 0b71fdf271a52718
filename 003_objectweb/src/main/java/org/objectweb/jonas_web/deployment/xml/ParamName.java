package org.objectweb.jonas_web.deployment.xml;

import java.io.Serializable;

/**
 * Interface for the param-name element. ZEUS_XML_NAME is the tag written on output and matched on
 * input. ZEUS_ATTRIBUTES lists "id" as the only attribute read or written. ZEUS_ELEMENTS is empty
 * because the element has no children and carries text content only. Because the type is
 * Serializable, an unmarshalled instance can be passed on in serialized form.
 */
public interface ParamName extends Serializable {

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  /**
   * Field ZEUS_XML_NAME
   */
  public final static java.lang.String ZEUS_XML_NAME = "param-name";

  /**
   * Field ZEUS_ATTRIBUTES
   */
  public final static java.lang.String[] ZEUS_ATTRIBUTES = { "id", };

  /**
   * Field ZEUS_ELEMENTS
   */
  public final static java.lang.String[] ZEUS_ELEMENTS = {};

  //-----------/
  //- Methods -/
  //-----------/

  /**
   * Returns the value of field 'value'. The field 'value' has the
   * following description: internal content storage
   * 
   * @return the value of field 'value'.
   */
  public String getValue();

  /**
   * Sets the value of field 'value'. The field 'value' has the
   * following description: internal content storage
   * 
   * @param value the value of field 'value'.
   */
  public void setValue(String value);

  /**
   * Returns the value of field 'id'.
   * 
   * @return the value of field 'id'.
   */
  public String getId();

  /**
   * Sets the value of field 'id'.
   * 
   * @param id the value of field 'id'.
   */
  public void setId(String id);

  /**
   * Method marshal.
   * 
   * @param out
   * @throws java.io.IOException if an IOException occurs
   */
  public void marshal(java.io.File out) throws java.io.IOException;

  /**
   * Method marshal.
   * 
   * @param out
   * @throws java.io.IOException if an IOException occurs
   */
  public void marshal(java.io.OutputStream out) throws java.io.IOException;

  /**
   * Method marshal.
   * 
   * @param out
   * @throws java.io.IOException if an IOException occurs
   */
  public void marshal(java.io.Writer out) throws java.io.IOException;

  /**
   * Method setDocType.
   * 
   * @param rootElement
   * @param publicID
   * @param systemID
   */
  public void setDocType(java.lang.String rootElement, java.lang.String publicID,
                         java.lang.String systemID);

  /**
   * Method setOutputEncoding.
   * 
   * @param outputEncoding
   */
  public void setOutputEncoding(java.lang.String outputEncoding);

}
