package org.objectweb.jonas_ws.deployment.xml;

/**
 * An XML constructor-parameter-order element, made of an ordered list of element-name children
 * with no attributes and no text of its own.
 */
public interface ConstructorParameterOrder extends java.io.Serializable {
    /**
     * This is the element name used in XML. ZEUS_ATTRIBUTES is empty, and ZEUS_ELEMENTS names the
     * only kind of child element.
     */
    public static final String ZEUS_XML_NAME = "constructor-parameter-order";
    public static final String[] ZEUS_ATTRIBUTES = new String[] {
    };
    public static final String[] ZEUS_ELEMENTS = new String[] {
      "element-name",
    };

    /**
     * Returns the list of element names.
     * 
     * @return Returns the value of list <code>Object</code>.
     */
    public java.util.List getElementNameList();

    /**
     * Replaces the list of element names.
     * 
     * @param elementNameList
     */
    public void setElementNameList(java.util.List elementNameList);

    /**
     * Appends an element name to the list.
     * 
     * @param name
     */
    public void addElementName(ElementName name);

    /**
     * Removes an element name from the list.
     * 
     * @param name
     */
    public void removeElementName(ElementName name);

    /**
     * The marshal forms write this element and all its children out as a complete XML document.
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
