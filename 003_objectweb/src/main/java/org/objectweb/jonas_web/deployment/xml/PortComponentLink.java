/*
 * Declares a port-component-link element with an id attribute and text: ZEUS_ATTRIBUTES lists id,
 * ZEUS_ELEMENTS is empty, and the methods access value and id, set DOCTYPE and encoding, and
 * marshal to a file, stream or writer.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface PortComponentLink extends Serializable
{
    public static final String ZEUS_XML_NAME = "port-component-link";

    public static final String[] ZEUS_ATTRIBUTES = new String[]
    { "id" };

    public static final String[] ZEUS_ELEMENTS = new String[]
    {};

    public String getValue();

    public void setValue(String value);

    public String getId();

    public void setId(String id);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String rootElement, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
