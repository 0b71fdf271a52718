/*
 * Declares the contract for a serializable element-name node whose only data is its text, plus
 * marshal overloads for a file, stream or writer and setters for doctype and output encoding.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * The element-name element holds a text value, with no attribute and no child elements.
 */
public interface ElementName extends Serializable {
  static final String ZEUS_XML_NAME = "element-name";

  /**
   * Unlike ejb-link, which lists id here, this list is empty.
   */
  static final java.lang.String[] ZEUS_ATTRIBUTES = { };

  static final java.lang.String[] ZEUS_ELEMENTS = { };

  String getValue();

  void setValue(
    String value);

  public void marshal(
    File file)
      throws IOException;

  public void marshal(
    OutputStream out)
      throws IOException;

  public void marshal(
    Writer out)
      throws IOException;

  /**
   * Takes the root name and the public and system ids separately rather than a whole DOCTYPE
   * string.
   */
  public void setDocType(
    String name,
    String publicId,
    String systemId);

  public void setOutputEncoding(
    String encoding);
}
