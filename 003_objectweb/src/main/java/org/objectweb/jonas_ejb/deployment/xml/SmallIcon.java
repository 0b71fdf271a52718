/*
 * Declares the contract for a small-icon XML element, which holds text and an optional id
 * attribute and no child elements; implementations write it out through the marshal overloads,
 * using the doctype and output encoding given by the setters.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface SmallIcon extends Serializable {
    String ZEUS_XML_NAME = "small-icon";

    String[] ZEUS_ATTRIBUTES = {
        "id",
    };

    String[] ZEUS_ELEMENTS = {
        
    };


    public String getValue();

    public void setValue(String value);
    public String getId();

    public void setId(String id);
    public void marshal(File file) throws IOException;
    public void marshal(OutputStream os) throws IOException;
    public void marshal(Writer w) throws IOException;
    public void setDocType(String rootComponentName,
                           String publicId,
                           String systemId);

    public void setOutputEncoding(String encoding);
}
