package org.objectweb.jonas_ws.deployment.xml;

import java.io.IOException;

/**
 * Interface RootTypeQname
 *
 *
 */
public interface RootTypeQname extends java.io.Serializable {

    /**
     * XML element name for this type. RootTypeQnameImpl writes and matches exactly this tag, so
     * changing it alone breaks round-tripping between marshal and unmarshal.
     */
    public static final java.lang.String ZEUS_XML_NAME = "root-type-qname";

    /**
     * Only "id" is recognised as an attribute. Any other attribute on the element is ignored when
     * reading and never written.
     */
    public static final java.lang.String[] ZEUS_ATTRIBUTES = { "id", };

    /**
     * Child elements in the order marshal writes them: namespaceURI first, then localpart. Each
     * appears at most once; the reader keeps only the first of each.
     */
    public static final java.lang.String[] ZEUS_ELEMENTS = { "namespaceURI",
            "localpart", };

    /**
     * Method getNamespaceURI
     *
     * @return
     *
     */
    public NamespaceURI getNamespaceURI();

    /**
     * Method setNamespaceURI
     *
     * @param namespaceURI
     *
     */
    public void setNamespaceURI(NamespaceURI namespaceURI);

    /**
     * Method getLocalpart
     *
     * @return
     *
     */
    public Localpart getLocalpart();

    /**
     * Method setLocalpart
     *
     * @param localpart
     *
     */
    public void setLocalpart(Localpart localpart);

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
