/*
 * Declares a package-type leaf element: a text value, an optional id attribute, and writing itself
 * out as XML with a chosen DOCTYPE and encoding. The constants name the element, list its single
 * attribute and give an empty list of child elements.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface PackageType extends Serializable
{
    public static final String ZEUS_XML_NAME = "package-type";

    public static final String[] ZEUS_ATTRIBUTES = {
        "id"
    };

    public static final String[] ZEUS_ELEMENTS = {
    };

    public String getValue();

    public void setValue(String value);

    //
    //  Attribute id
    //

    public String getId();

    public void setId(String id);
    


    public void marshal(File output)
        throws IOException;
    public void marshal(OutputStream output)
        throws IOException;
    public void marshal(Writer output)
        throws IOException;

    public void setDocType(String rootName, String publicId, String systemId);
    public void setOutputEncoding(String encoding);

}
