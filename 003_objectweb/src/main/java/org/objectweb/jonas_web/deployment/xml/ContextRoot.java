package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Value-only element named "context-root". It declares no attributes, so it has
 * no id.
 */
public interface ContextRoot extends Serializable
{
    public static final String ZEUS_XML_NAME = "context-root";

    /**
     * Empty: the context-root element carries no attributes and no child elements.
     */
    public static final String[] ZEUS_ATTRIBUTES = new String[]
    {};

    public static final String[] ZEUS_ELEMENTS = new String[]
    {};

    public String getValue();

    public void setValue(String value);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String rootElement, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
