/*
 * Declares the data and output operations of a service-interface element: its text value, an
 * optional id attribute, and marshal methods that write it as XML to a file, stream or writer with
 * a chosen DOCTYPE and encoding.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface ServiceInterface extends Serializable {

// ------------------------------------------- Interface Variables

    String ZEUS_XML_NAME = "service-interface";
    /**
     * Names id as the only attribute; the element list that follows is empty.
     */
    String[] ZEUS_ATTRIBUTES = {
        "id"
    };
    String[] ZEUS_ELEMENTS = {
    };

// ------------------------------------------ getValue and setValue methods

    String getValue();
    void setValue(String v);

// ---------------------------------------------- getId and setId methods

    String getId();
    void setId(String id);

// -------------------------------------------------------- marshal methods

    void marshal(File f) throws IOException;
    void marshal(OutputStream out) throws IOException;
    void marshal(Writer out) throws IOException;
    public void setDocType(String name, String publicId, String systemId);
    public void setOutputEncoding(String enc);
}
