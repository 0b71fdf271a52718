/*
 * Declares an element named sql-type that holds one text value and can write itself out as an XML
 * document to a file, byte stream or character writer.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface SqlType extends Serializable {

  String ZEUS_XML_NAME = "sql-type";
  String[] ZEUS_ATTRIBUTES = new String[ 0 ];
  String[] ZEUS_ELEMENTS = new String[ 0 ];

  String getValue();
  void setValue(String value);

  void marshal(File destination) throws IOException;
  void marshal(OutputStream destination) throws IOException;
  void marshal(Writer destination) throws IOException;

  /**
   * In SqlTypeImpl, a null or empty name clears the DOCTYPE line that marshal writes.
   */
  void setDocType(String name, String publicId, String systemId);


  void setOutputEncoding(String outputEncoding);


}
