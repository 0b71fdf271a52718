/*
 * Declares the serializable contract for a service-interface element that holds a text value and
 * an optional id, with methods that write it as XML to a file, stream or writer using a chosen
 * DOCTYPE and encoding. The constants name the element, its one attribute and an empty list of
 * child elements.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface ServiceInterface extends Serializable { 
  
  
   /**
    * Constants
    */
  
   
   static final String ZEUS_XML_NAME = "service-interface";
  
  
   /**
    * Attributes
    */
  
  static final String[] ZEUS_ATTRIBUTES = {"id"};
   
  
  
   /**
    * Elements
    */
  
  static final String[] ZEUS_ELEMENTS = new String[] {}; 
   
  
  String getValue();
  
  void setValue(String value);
  
  
  String getId();
  
  void setId(String id);
  
  
  void marshal(File file) throws IOException;
  
  void marshal(OutputStream stream) throws IOException;
  
  void marshal(Writer writer) throws IOException;
  
  void setDocType(String name, String publicId, String systemId);
  
  void setOutputEncoding(String encoding);
}
