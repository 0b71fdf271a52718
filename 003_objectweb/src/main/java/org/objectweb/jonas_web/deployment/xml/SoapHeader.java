package org.objectweb.jonas_web.deployment.xml;

import java.io.IOException;

/**
 * Contract for the soap-header element: an optional id attribute and two child elements,
 * namespaceURI and localpart. Each child is held as its own typed object.
 */
public interface SoapHeader extends java.io.Serializable {

    /**
     * Tag name of this element in XML; SoapHeaderImpl reads and writes the same literal.
     */
    public static final String ZEUS_XML_NAME = "soap-header";

    /**
     * Names of the XML attributes this element carries.
     */
    public static final String[] ZEUS_ATTRIBUTES = {
        "id"
    };

    /**
     * Child element names, in the order SoapHeaderImpl writes them. Output follows this order
     * whatever order the input had.
     */
    public static final String[] ZEUS_ELEMENTS = {
        "namespaceURI", "localpart"
    };

    /**
     * Returns the value of field 'namespaceURI'.
     * 
     * @return the value of field namespaceURI.
     */
    public org.objectweb.jonas_web.deployment.xml.NamespaceURI getNamespaceURI();

    /**
     * Sets the value of field 'namespaceURI'.
     * 
     * @param namespaceURI the value of field 'namespaceURI'.
     */
    public void setNamespaceURI(final org.objectweb.jonas_web.deployment.xml.NamespaceURI namespaceURI);

    /**
     * Returns the value of field 'localpart'.
     * 
     * @return the value of field localpart.
     */
    public org.objectweb.jonas_web.deployment.xml.Localpart getLocalpart();

    /**
     * Sets the value of field 'localpart'.
     * 
     * @param localpart the value of field 'localpart'.
     */
    public void setLocalpart(final org.objectweb.jonas_web.deployment.xml.Localpart localpart);

    /**
     * Returns the value of field 'id'.
     * 
     * @return the value of field id.
     */
    public java.lang.String getId();

    /**
     * Sets the value of field 'id'.
     * 
     * @param id the value of field 'id'.
     */
    public void setId(final java.lang.String id);

    /**
     * Marshals this object to the specified java.io.File.
     * 
     * @param file the file to marshal to.
     * @throws IOException
     */
    public void marshal(final java.io.File file)
            throws java.io.IOException;

    /**
     * Marshals this object to the specified Stream.
     * 
     * @param stream the stream to marshal to.
     * @throws IOException
     */
    public void marshal(final java.io.OutputStream stream)
            throws java.io.IOException;

    /**
     * Marshals this object to the specified Stream Writer. 
     * In order for this to be good XML, the DocType must be
     * set (see setDocType(...).
     * 
     * @param writer the writer to marshal to.
     * @throws IOException
     */
    public void marshal(final java.io.Writer writer)
            throws java.io.IOException;

    /**
     * Set the DocType of the root element.
     * 
     * @param name the name of the document.
     * @param publicId the public Id of the document.
     * @param systemId the system Id of the document.
     */
    public void setDocType(final java.lang.String name,
                           final java.lang.String publicId,
                           final java.lang.String systemId);

    /**
     * Specify the output encoding the marshaller should generate
     * (e.g. "UTF-8", "ISO-8859-1", etc.).
     * 
     * @param encoding the encoding for the output.
     */
    public void setOutputEncoding(final java.lang.String encoding);

}
