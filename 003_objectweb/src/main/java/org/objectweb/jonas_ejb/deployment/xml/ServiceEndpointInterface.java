package org.objectweb.jonas_ejb.deployment.xml;

import java.io.IOException;

/**
 * Interface ServiceEndpointInterface
 *
 *
 */
public interface ServiceEndpointInterface extends java.io.Serializable {

    /**
     * XML element name for this type. Reading and writing code must use this same tag for
     * documents to round-trip.
     */
    public static final java.lang.String ZEUS_XML_NAME = 
            "service-endpoint-interface";

    /**
     * "id" is the only attribute listed for this element.
     */
    public static final java.lang.String[] ZEUS_ATTRIBUTES = { "id", };

    /**
     * No child elements are listed. The element's content is carried as one string through
     * getValue and setValue instead.
     */
    public static final java.lang.String[] ZEUS_ELEMENTS = {  };

    /**
     * Method getValue
     *
     * @return
     *
     */
    public java.lang.String getValue();

    /**
     * Method setValue
     *
     * @param value
     *
     */
    public void setValue(java.lang.String value);

    /**
     * Method getId
     *
     * @return
     *
     */
    public java.lang.String getId();

    /**
     * Method setId
     *
     * @param id
     *
     */
    public void setId(java.lang.String id);

    /**
     * Method marshal
     *
     * @param file
     * @exception IOException
     *
     */
    public void marshal(java.io.File file) throws java.io.IOException;

    /**
     * Method marshal
     *
     * @param stream
     * @exception IOException
     *
     */
    public void marshal(java.io.OutputStream stream) 
            throws java.io.IOException;

    /**
     * Method marshal
     *
     * @param writer
     * @exception IOException
     *
     */
    public void marshal(java.io.Writer writer) throws java.io.IOException;

    /**
     * Method setDocType
     *
     * @param name
     * @param publicId
     * @param systemId
     *
     */
    public void setDocType(java.lang.String name, java.lang.String publicId,
            java.lang.String systemId);

    /**
     * Method setOutputEncoding
     *
     * @param outputEncoding
     *
     */
    public void setOutputEncoding(java.lang.String outputEncoding);
}
