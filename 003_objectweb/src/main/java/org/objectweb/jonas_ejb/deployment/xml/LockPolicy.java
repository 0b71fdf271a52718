/*
 * Declares the contract for a lock-policy element holding only a text value. It can be marshalled
 * to a file, stream or writer after a DOCTYPE and an output encoding are chosen. The element name
 * is a constant, and the attribute and child-element name arrays are empty.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;



public interface LockPolicy extends java.io.Serializable {


  public static final java.lang.String ZEUS_XML_NAME="lock-policy";


  public static final java.lang.String[] ZEUS_ATTRIBUTES=new java.lang.String[] {};



  public static final java.lang.String[] ZEUS_ELEMENTS=new java.lang.String[] {};


  public java.lang.String getValue();


  public void setValue(java.lang.String value);


  public void marshal(File f)
  throws IOException
  ;


  public void marshal(OutputStream out)
  throws IOException
  ;


  public void marshal(Writer out)
  throws java.io.IOException
  ;


  public void setDocType(String name, String publicId, String systemId);


  public void setOutputEncoding(String encoding);

}
