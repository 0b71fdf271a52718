package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Contract for the package-mapping element: an optional id attribute and two child elements,
 * package-type and namespaceURI, reached through getPackageType and getNamespaceURI.
 * ZEUS_XML_NAME, ZEUS_ATTRIBUTES and ZEUS_ELEMENTS list the XML names of the element, its
 * attributes and its children.
 */
public interface PackageMapping
    extends Serializable {

    /** Field ZEUS_XML_NAME */
    public static final String ZEUS_XML_NAME = "package-mapping";

    /** Field ZEUS_ATTRIBUTES */
    public static final String[] ZEUS_ATTRIBUTES = {
        "id" };

    /** Field ZEUS_ELEMENTS */
    public static final String[] ZEUS_ELEMENTS = {
        "package-type", "namespaceURI" };

    /**
     * Method getPackageType
     *
     *
     */
    public PackageType getPackageType();

    /**
     * Method setPackageType
     *
     *
     * @param packageType
     *
     */
    public void setPackageType(PackageType packageType);

    /**
     * Method getNamespaceURI
     *
     *
     */
    public NamespaceURI getNamespaceURI();

    /**
     * Method setNamespaceURI
     *
     *
     * @param namespaceURI
     *
     */
    public void setNamespaceURI(NamespaceURI namespaceURI);

    /**
     * Method getId
     *
     *
     */
    public String getId();

    /**
     * Method setId
     *
     *
     * @param id
     *
     */
    public void setId(String id);

    /**
     * Method marshal
     *
     *
     * @param file
     *
     * @throws IOException
     *
     */
    public void marshal(File file)
        throws IOException;

    /**
     * Method marshal
     *
     *
     * @param out
     *
     * @throws IOException
     *
     */
    public void marshal(OutputStream out)
        throws IOException;

    /**
     * Method marshal
     *
     *
     * @param out
     *
     * @throws IOException
     *
     */
    public void marshal(Writer out)
        throws IOException;

    /**
     * Method setDocType
     *
     *
     * @param name
     * @param publicId
     * @param systemId
     *
     */
    public void setDocType(String name, String publicId, String systemId);

    /**
     * Method setOutputEncoding
     *
     *
     * @param encoding
     *
     */
    public void setOutputEncoding(String encoding);
}
