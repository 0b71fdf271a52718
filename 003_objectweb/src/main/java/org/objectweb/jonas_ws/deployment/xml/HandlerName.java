/*
 * Declares the model of a handler-name element: a string value and an optional id attribute, plus
 * methods that write it as an XML document to a file, byte stream or writer with a chosen DOCTYPE
 * and encoding.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface HandlerName extends Serializable {
  
  public static final String ZEUS_XML_NAME =
    "handler-name";
  public static final String[] ZEUS_ATTRIBUTES =
    new String[] {"id"};
  /**
   * No child element names are listed; the content is reached through getValue and setValue.
   */
  public static final String[] ZEUS_ELEMENTS =
    new String[] {};
  
  public String getValue();
  
  public void setValue(String value);
  
  public String getId();
  
  public void setId(String id);
  
  public void marshal(File file)
  throws IOException;
  
  public void marshal(OutputStream out)
  throws IOException;
  
  public void marshal(Writer out)
  throws IOException;
  
  public void setDocType(String name, String publicId, String systemId);
  
  public void setOutputEncoding(String encoding);
  
}
