/*
 * Declares the contract for a large-icon XML element: a text value and an optional id attribute,
 * with marshal overloads to a file, stream or writer, plus setters for the doctype and output
 * encoding they write.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface LargeIcon extends Serializable {
  static final String ZEUS_XML_NAME = "large-icon";

  static final java.lang.String[] ZEUS_ATTRIBUTES = { "id" };

  static final java.lang.String[] ZEUS_ELEMENTS = { };

  String getValue();

  void setValue(
    String value);

  String getId();

  void setId(
    String id);

  public void marshal(
    File file)
      throws IOException;

  public void marshal(
    OutputStream out)
      throws IOException;

  public void marshal(
    Writer out)
      throws IOException;

  public void setDocType(
    String name,
    String publicId,
    String systemId);

  public void setOutputEncoding(
    String encoding);
}
