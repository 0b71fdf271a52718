package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Contract for the remote element: text content plus an optional id attribute, with the same
 * marshal and doctype methods as the other element types.
 */
public interface Remote extends Serializable
{
  
  /**
   * Tag name used when the element is written and matched when it is parsed.
   */
  static final String ZEUS_XML_NAME = "remote";

  /**
   * The only attribute this element defines; it matches getId and setId below.
   */
  public static final String[] ZEUS_ATTRIBUTES = { "id" };

  /**
   * Empty, so this element holds text only and has no child elements.
   */
  public static final String[] ZEUS_ELEMENTS = { };

  
  
  
  /**
   * Gets the contents of this XML element.
   * 
   */
  public String getValue();


  /**
   * Sets the contents of this XML element.
   * 
   */
  public void setValue(String value);
  

  /**
   * Gets the attribute <code>id</code> for this XML element.
   * 
   */
  public String getId();

  

  /**
   * Sets the attribute <code>id</code> for this XML element.
   * 
   */
  public void setId(String id);
  
  
  
  
 
  /**
   * 
   * Set the document type declaration.
   * This type can be either <code>null</code>,
   * which means that no document type declaration
   * is output during marshalling.
   * Otherwise it must be a valid XML document type
   * declaration as defined in the XML 1.0 specification.
   * For example:
   * <pre>
   * 
   * &lt;!DOCTYPE ejb-jar_1_1 PUBLIC 
   *     "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN" 
   *     "http://java.sun.com/j2ee/dtd/ejb-jar.dtd"&gt;
   * 
   * </pre>
   * 
   */
  public void setDocType(String rootName, String publicId, String systemId);
  
  
  

  /**
   * Serializes this sub tree to the specified file.
   *
   * @throws IOException if this serialization failed.

   */
  public void marshal(File f) throws IOException;

  /**
   * Serializes this sub tree to the specified stream.
   *
   * @throws IOException if this serialization failed.
   */
  public void marshal(OutputStream os) throws IOException;

  /**
   * Serializes this sub tree to the specified writer.
   *
   * @throws IOException if this serialization failed.

   */
  public void marshal(Writer out) throws IOException;
  
  
  
  
  
  
  /**
   * 
   * Set the output encoding to be used by the XML serialization
   * performed by the <code>marshal</code> methods.
   * If this string is <code>null</code>, the default XML output
   * encoding is used by the marshalling process (i.e. UTF-8).
   * 
   * 
   */
  public void setOutputEncoding(String encoding);
  
  
}
