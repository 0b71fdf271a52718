package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/*****************************************************************************
 * <p>
 * This interface is annotated by ZEUS.
 * </p>
 * <br>
 * 
 * XML Document structure is:<br>
 * <code>
 * &lt;service-impl-bean id="ID"&gt;
 *   &lt;ejb-link</code><em>EJB-LINK-STRUCTURE</em><code>&lt;/ejb-link&gt;
 *   &lt;servlet-link</code><em>SERVLET-LINK-STRUCTURE</em><code>&lt;/servlet-link&gt;
 * &lt;/service-impl-bean&gt;
 * </code> <br>
 *****************************************************************************/

public interface ServiceImplBean extends Serializable {
  /**
   * The XML element name that this type maps to.
   */
  public final static String ZEUS_XML_NAME = "service-impl-bean";

  /**
   * Attribute names read from and written to the element.
   */
  public final static String[] ZEUS_ATTRIBUTES = { "id" };

  /**
   * Child element names, in the order shown in the document structure above.
   */
  public final static String[] ZEUS_ELEMENTS = { "ejb-link", "servlet-link" };

  /**
   * Return <code>EjbLink</code> object.
   * 
   * @return the <code>EjbLink</code> object.
   */
  EjbLink getEjbLink();

  /**
   * Set the <code>EjbLink</code> object.
   */
  void setEjbLink(EjbLink ejbLink);

  /**
   * Return <code>ServletLink</code> object.
   * 
   * @return the <code>ServletLink</code> object.
   */
  ServletLink getServletLink();

  /**
   * Set the <code>ServletLink</code> object.
   */
  void setServletLink(ServletLink servletLink);

  /**
   * @return the id
   */
  String getId();

  /**
   * @param id
   *          the id to set
   */
  void setId(String id);

  // Marshalling methods

  /**
   * Marshal to a file.
   * 
   * @param file
   *          a <code>File</code> object.
   */
  public void marshal(File file) throws IOException;

  /**
   * Marshal to an output stream.
   * 
   * @param os
   *          an <code>OutputStream</code> object.
   */
  public void marshal(OutputStream os) throws IOException;

  /**
   * Marshal to a writer.
   * 
   * @param w
   *          a <code>Writer</code> object.
   */
  public void marshal(Writer w) throws IOException;

  /**
   * Set the DocType of the Java Class. This method is called internally when a class is
   * unmarshalled.
   * 
   * @param name
   *          the document's name of the DOCTYPE element
   * @param publicId
   *          the document's public identifier for locating the DTD externally
   * @param systemId
   *          the document's identifier for locating the DTD externally
   */
  public void setDocType(String name, String publicId, String systemId);

  /**
   * Set the outputEncoding for the XML writer. This value is used as the encoding value in the XML
   * declaration at the beginning of the XML document; and is the encoding that the XML writer uses
   * when creating the actual bytes on the output stream.
   * <p>
   * This method must be called before marshalling has started.
   * 
   * @param outputEncoding
   *          the output encoding format of the XML document.
   */
  public void setOutputEncoding(String outputEncoding);

}
