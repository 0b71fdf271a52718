/*
 * Contract for a service-interface element object: text value and id accessors, plus marshalling
 * to a file, stream or writer with a chosen DOCTYPE and output encoding. The constants give the
 * element name, its single attribute id, and an empty child element list.
 */
package org.objectweb.jonas_ejb.deployment.xml;

public interface ServiceInterface extends java.io.Serializable 
{public final static String ZEUS_XML_NAME="service-interface";
public final static String[] ZEUS_ATTRIBUTES= {"id"};
public final static String[] ZEUS_ELEMENTS= {};public java.lang.String getValue();
public void setValue(java.lang.String value);public java.lang.String getId();
public void setId(java.lang.String id);
public void marshal(java.io.File file) throws java.io.IOException;
public void marshal(java.io.OutputStream out) throws java.io.IOException;
public void marshal(java.io.Writer out) throws java.io.IOException;
public void setDocType(java.lang.String name,java.lang.String publicId,java.lang.String systemId) ;
public void setOutputEncoding(java.lang.String outputEncoding);
}
