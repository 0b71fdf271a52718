/*
 * Declares the contract for one description element: a text value and an optional id attribute. It
 * can be written out as a complete XML document, with a DOCTYPE and an output encoding set
 * beforehand. The constants give the element name, its single attribute and its empty child list.
 */
package org.objectweb.jonas_ejb.deployment.xml;

public interface Description extends java.io.Serializable {
    public static final java.lang.String ZEUS_XML_NAME = "description";
    public static final java.lang.String[] ZEUS_ATTRIBUTES = new java.lang.String[] {"id"};
    public static final java.lang.String[] ZEUS_ELEMENTS = new java.lang.String[] {};

    public java.lang.String getValue();

    public void setValue(java.lang.String value);

    public java.lang.String getId();

    public void setId(java.lang.String id);

    public void marshal(java.io.File file) throws java.io.IOException;
    
    public void marshal(java.io.OutputStream out) throws java.io.IOException;
    
    public void marshal(java.io.Writer out) throws java.io.IOException;

    public void setDocType(java.lang.String rootElementName, java.lang.String publicId, java.lang.String systemId);

    public void setOutputEncoding(java.lang.String encoding);
}
