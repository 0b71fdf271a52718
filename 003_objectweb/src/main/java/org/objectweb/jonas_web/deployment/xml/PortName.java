/*
 * Declares a port-name element holding a text value and an optional id attribute, plus output of
 * it as an XML document to a file, stream or writer with a chosen DOCTYPE and encoding; the ZEUS_
 * constants give the element name, its one attribute and no child elements.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface  PortName extends Serializable {
    public static final String ZEUS_XML_NAME = "port-name";
    public static final String[] ZEUS_ATTRIBUTES = {"id"};
    public static final String[] ZEUS_ELEMENTS = {};
    public String getValue();
    public void setValue(String value);
    public String getId();
    public void setId(String value);
    public void marshal(File file) throws IOException;
    public void marshal(OutputStream stream) throws IOException;
    public void marshal(Writer writer) throws IOException;
    public void setDocType(String name, String publicId, String systemId);
    public void setOutputEncoding(String enc);
}
