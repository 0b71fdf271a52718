/*
 * Declares the contract for a handler-class XML element: read and set its text and id, choose a
 * DOCTYPE and output encoding, then marshal the element as a complete XML document to a file, byte
 * stream or character writer.
 */
package org.objectweb.jonas_ejb.deployment.xml;

/**
*This class encapsulates the handler-class element.
*/

public interface HandlerClass extends java.io.Serializable  {
    public static final java.lang.String ZEUS_XML_NAME = "handler-class";
    /**
     * The only attribute is id, and the empty element list means the text value is the whole
     * content.
     */
    public static final String[] ZEUS_ATTRIBUTES = {"id",};
    public static final String[] ZEUS_ELEMENTS = {};
    
    public java.lang.String getValue();
    public void setValue(final java.lang.String value);
    public java.lang.String getId();
    public void setId(final java.lang.String id);
    public void marshal(java.io.File outputFile) throws java.io.IOException;
    public void marshal(java.io.OutputStream out) throws java.io.IOException;
    public void marshal(java.io.Writer out) throws java.io.IOException;
    public void setDocType(String name, String pubId, String  sysId);
    public void setOutputEncoding(String encoding);
    
}
