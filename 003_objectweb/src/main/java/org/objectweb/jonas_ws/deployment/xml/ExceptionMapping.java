package org.objectweb.jonas_ws.deployment.xml;

/**
 * Model of an exception-mapping element: an id attribute plus exception-type, wsdl-message and
 * constructor-parameter-order children, each held as a single value. It extends Serializable, so
 * implementations can pass through Java serialization only if every field they hold, including the
 * child element objects, is serializable as well.
 */
public interface ExceptionMapping extends java.io.Serializable {

    /**
     * To be used when generating XML that expects this object's
     * element name to be <code>exception-mapping</code>
     */
    public static final String ZEUS_XML_NAME = "exception-mapping";
    /**
     * Attribute names exactly as they appear in the XML. Here only id is listed, and it maps to
     * getId and setId.
     */
    public static final String[] ZEUS_ATTRIBUTES = new String[] {
        "id"
    };
    /**
     * Child element names as written in the XML, listed in the same order as the getter and setter
     * pairs declared below. Code that walks these names to reach the matching accessors relies on
     * that order, so a new child element should be added here and given its accessors in the same
     * position.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] {
        "exception-type", "wsdl-message", "constructor-parameter-order"
    };


    /**
     * Retrieves the value of the field with the name <em>ExceptionType</em>
     *
     * @return Return the value of the field with the name <em>ExceptionType</em>
     */
    public org.objectweb.jonas_ws.deployment.xml.ExceptionType getExceptionType();

    /**
     * Modifies the field <em>ExceptionType</em>.
     * <p> Type of the field = Element </P>
     *
     * @param _exceptionType New value of the field with the name
     * <em>ExceptionType</em>.
     */
    public void setExceptionType(org.objectweb.jonas_ws.deployment.xml.ExceptionType _exceptionType);

    /**
     * Retrieves the value of the field with the name <em>wsdl-message</em>
     *
     * @return Return the value of the field with the name <em>wsdl-message</em>
     */
    public org.objectweb.jonas_ws.deployment.xml.WsdlMessage getWsdlMessage();

    /**
     * Modifies the field <em>wsdl-message</em>.
     * <p> Type of the field = Element </P>
     *
     * @param _wsdlMessage New value of the field with the name
     * <em>wsdl-message</em>.
     */
    public void setWsdlMessage(org.objectweb.jonas_ws.deployment.xml.WsdlMessage _wsdlMessage);

    /**
     * Retrieves the value of the field with the name
     * <em>constructor-parameter-order</em>
     *
     * @return Return the value of the field with the name
     * <em>constructor-parameter-order</em>
     */
    public org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrder getConstructorParameterOrder();

    /**
     * Modifies the field <em>constructor-parameter-order</em>.
     * <p> Type of the field = Element </P>
     *
     * @param _constructorParameterOrder New value of the field with the name
     * <em>constructor-parameter-order</em>.
     */
    public void setConstructorParameterOrder(org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrder _constructorParameterOrder);

    /**
     * Retrieves the value of the field <em>Id</em>
     *
     * @return Return the value of the field with the name <em>Id</em>
     */
    public java.lang.String getId();

    /**
     * Modifies the value of the field <em>Id</em>
     *
     * @param _id New value of the field with the name <em>Id</em>
     */
    public void setId(java.lang.String _id);


    //-------------------------------------------------------------------------
    // Marshalling
    //-------------------------------------------------------------------------

    /**
     * Marshal the object to a File.
     *
     * @param file the File to write the object model to
     */
    public void marshal(java.io.File file) throws java.io.IOException;

    /**
     * Marshal the object to an OutputStream
     *
     * @param stream an OutputStream to write the XML to.
     */
    public void marshal(java.io.OutputStream stream)
            throws java.io.IOException;

    /**
     * Marshal the object to a Writer
     *
     * @param writer the Writer to write XML characters to
     */
    public void marshal(java.io.Writer writer)
            throws java.io.IOException;

    /**
     * Sets the DOCTYPE reference string for this instance of exception-mapping.
     *
     * @param name the name of the Document Type element (the root element)
     * @param publicID the public ID for this document type
     * @param systemID the system ID (typically a URI to the DTD file)
     */
    public void setDocType(java.lang.String name,
                           java.lang.String publicID,
                           java.lang.String systemID);

    /**
     * Sets the encoding that will be used when marshalling this
     * object to an output context. This should be a valid encoding
     * type as described in the XML 1.0 documentation, section 4.3.3
     *
     * @param encoding a W3C-valid character encoding string.
     */
    public void setOutputEncoding(java.lang.String encoding);

}
