/*
 * Declares the contract for the jonas-security element: a bean holding one jaasfile, jaasentry,
 * username and password child, each read and replaced through a getter and setter. It adds methods
 * that write the element as an XML document to a file, an output stream or a writer. setDocType
 * and setOutputEncoding shape the header those marshal methods write.
 */
package org.objectweb.jonas_client.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface JonasSecurity extends Serializable {
  static final String ZEUS_XML_NAME = "jonas-security";

  static final java.lang.String[] ZEUS_ATTRIBUTES = { };

  /**
   * Child element names, listed in the same order as the accessors below; the element declares no
   * attributes.
   */
  static final java.lang.String[] ZEUS_ELEMENTS = { "jaasfile", "jaasentry", "username", "password" };

  org.objectweb.jonas_client.deployment.xml.Jaasfile getJaasfile();

  void setJaasfile(
    org.objectweb.jonas_client.deployment.xml.Jaasfile jaasfile);

  org.objectweb.jonas_client.deployment.xml.Jaasentry getJaasentry();

  void setJaasentry(
    org.objectweb.jonas_client.deployment.xml.Jaasentry jaasentry);

  org.objectweb.jonas_client.deployment.xml.Username getUsername();

  void setUsername(
    org.objectweb.jonas_client.deployment.xml.Username username);

  org.objectweb.jonas_client.deployment.xml.Password getPassword();

  void setPassword(
    org.objectweb.jonas_client.deployment.xml.Password password);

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
