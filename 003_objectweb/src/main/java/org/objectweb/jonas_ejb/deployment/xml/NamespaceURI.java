package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Contract for the namespaceURI element: text content plus an optional id attribute. ZEUS_XML_NAME
 * is the local name the implementation matches and writes; ZEUS_ELEMENTS is empty because the
 * element has no children.
 */
public interface NamespaceURI
    extends Serializable {

    /** Field ZEUS_XML_NAME */
    public static final String ZEUS_XML_NAME = "namespaceURI";

    /** Field ZEUS_ATTRIBUTES */
    public static final String[] ZEUS_ATTRIBUTES = {
        "id" };

    /** Field ZEUS_ELEMENTS */
    public static final String[] ZEUS_ELEMENTS = {
    };

    /**
     * Method getValue
     *
     *
     */
    public String getValue();

    /**
     * Method setValue
     *
     *
     * @param value
     *
     */
    public void setValue(String value);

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
