/*
 * Declares how an xml-element-name element, holding a text value and an optional id attribute, is
 * read and written. The ZEUS_ constants list its element name, attributes and child elements.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface XmlElementName extends Serializable {
    String ZEUS_XML_NAME = "xml-element-name";
    String[] ZEUS_ATTRIBUTES = {
        "id"
    };
    /**
     * Empty, because the element holds text rather than child elements.
     */
    String[] ZEUS_ELEMENTS = {
    };

    String getValue();
    void setValue(String value);
 
    String getId();
    void setId(String value);
 
    void marshal(File outputFile) throws IOException;
    void marshal(OutputStream outputStream) throws IOException;
    void marshal(Writer writer) throws IOException;
    void setDocType(String name, String publicId, String systemId);
    void setOutputEncoding(String encoding);
}
