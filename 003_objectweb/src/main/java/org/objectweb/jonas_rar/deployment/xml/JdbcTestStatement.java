/*
 * Declares a serializable jdbc-test-statement node that holds one text value, with doctype and
 * encoding settings and marshal methods writing it as an XML document.
 */
package org.objectweb.jonas_rar.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface JdbcTestStatement
    extends Serializable
{

    public String ZEUS_XML_NAME = "jdbc-test-statement";

    public String[] ZEUS_ATTRIBUTES = new String[] { };

    /**
     * Empty: this element has no attributes and no child elements.
     */
    public String[] ZEUS_ELEMENTS = new String[] { };

    public abstract String getValue();

    public abstract void setValue(String s);

    public abstract void setDocType(String publicId, String systemId, String dtdName);

    public abstract void setOutputEncoding(String encoding);

    public abstract void marshal(File outputFile)
        throws IOException;

    public abstract void marshal(OutputStream out)
        throws IOException;

    public abstract void marshal(Writer outputWriter)
        throws IOException;
}
