package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Contract for a port-mapping element. It has an optional id attribute and at most one port-name
 * and one java-port-name child, and can be marshalled to a file, stream or writer.
 */
public interface PortMapping
  extends Serializable
{
    /**
     * Element name used for this type. ZEUS_ATTRIBUTES and ZEUS_ELEMENTS list its attribute and
     * child element names in document order.
     */
    public static final String ZEUS_XML_NAME = "port-mapping";

    /**
     * Field ZEUS_ATTRIBUTES
     */
    public static final String[] ZEUS_ATTRIBUTES =
    {
        "id"
    };

    /**
     * Field ZEUS_ELEMENTS
     */
    public static final String[] ZEUS_ELEMENTS =
    {
        "port-name",
        "java-port-name"
    };

    /**
     * Method getPortName
     *
     *
     * @return
     */
    public PortName getPortName();

    /**
     * Method setPortName
     *
     *
     * @param val
     */
    public void setPortName(PortName val);

    /**
     * Method getJavaPortName
     *
     *
     * @return
     */
    public JavaPortName getJavaPortName();

    /**
     * Method setJavaPortName
     *
     *
     * @param val
     */
    public void setJavaPortName(JavaPortName val);

    /**
     * Method getId
     *
     *
     * @return
     */
    public String getId();

    /**
     * Method setId
     *
     *
     * @param val
     */
    public void setId(String val);

    /**
     * Method marshal
     *
     *
     * @param file
     *
     * @throws IOException
     */
    public void marshal(File file)
      throws IOException;

    /**
     * Method marshal
     *
     *
     * @param stream
     *
     * @throws IOException
     */
    public void marshal(OutputStream stream)
      throws IOException;

    /**
     * Method marshal
     *
     *
     * @param writer
     *
     * @throws IOException
     */
    public void marshal(Writer writer)
      throws IOException;

    /**
     * Method setDocType
     *
     *
     * @param root
     * @param publicId
     * @param systemId
     */
    public void setDocType(String root, String publicId, String systemId);

    /**
     * Method setOutputEncoding
     *
     *
     * @param encoding
     */
    public void setOutputEncoding(String encoding);
}
