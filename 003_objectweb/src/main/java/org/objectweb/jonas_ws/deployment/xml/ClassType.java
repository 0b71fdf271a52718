package org.objectweb.jonas_ws.deployment.xml;

/**
 * An XML class-type element holding a text value and an optional id attribute.
 */
public interface ClassType extends java.io.Serializable {
    /**
     * This is the element name used in XML. ZEUS_ATTRIBUTES lists its only attribute, and
     * ZEUS_ELEMENTS is empty because it has no child elements.
     */
    public static final String ZEUS_XML_NAME = "class-type";
    public static final String[] ZEUS_ATTRIBUTES = new String[] {
      "id"
    };
    public static final String[] ZEUS_ELEMENTS = new String[] {
    };

    /**
     * @return Returns the value of the element.
     */
    public java.lang.String getValue();

    /**
     * Sets the Java value of the element
     * 
     * @param value The java value of the ClassType to set.
     */
    public void setValue(java.lang.String value);

    /**
     * Returns the value of the 'id' attribute.
     * 
     * @return the value of the 'id' attribute
     */
    public java.lang.String getId();

    /**
     * Sets the value of the 'id' attribute.
     * 
     * @param id the new id
     */
    public void setId(java.lang.String id);

    /**
     * The marshal forms write this element out as a complete XML document.
     */
    public void marshal(java.io.File file) throws java.io.IOException;

    public void marshal(java.io.OutputStream outStream) throws java.io.IOException;

    public void marshal(java.io.Writer writer) throws java.io.IOException;

    /**
     * Sets the DOCTYPE written when marshalling.
     * 
     * @param qName
     * @param publicId
     * @param systemId
     */
    public void setDocType(java.lang.String qName, java.lang.String publicId, java.lang.String systemId);

    /**
     * Sets the encoding declared in the XML header when marshalling.
     * 
     * @param encoding
     */
    public void setOutputEncoding(java.lang.String encoding);
}
