/*
 * Declares the contract for a foreign-key-jdbc-name element, which holds only a text value, with
 * no attributes or child elements according to its empty name arrays. Implementations expose that
 * value and can write the element as a standalone XML document with an optional DOCTYPE and a
 * chosen encoding.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface ForeignKeyJdbcName extends Serializable {

    public static final String ZEUS_XML_NAME =
        "foreign-key-jdbc-name";
    public static final String[] ZEUS_ATTRIBUTES = new String[] 
    {
    };
    public static final String[] ZEUS_ELEMENTS = new String[] 
    {
    };

    public String getValue();
    public void setValue(String value);

    public abstract void marshal(File file) throws IOException;

    public abstract void marshal(OutputStream ostream)
        throws IOException;

    public abstract void marshal(Writer writer) throws IOException;

    public abstract void setDocType(
        String rootElement,
        String publicId,
        String systemId);

    public abstract void setOutputEncoding(String encoding);
}
