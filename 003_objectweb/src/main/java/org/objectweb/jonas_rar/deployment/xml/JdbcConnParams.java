/*
 * Declares a serializable jdbc-conn-params node with two optional children, a check level and a
 * test statement, which can be written as an XML document to a file, byte stream or character
 * writer.
 */
package org.objectweb.jonas_rar.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface JdbcConnParams
    extends Serializable
{

    public String ZEUS_XML_NAME = "jdbc-conn-params";

    public String[] ZEUS_ATTRIBUTES = new String[] { };

    /**
     * Child element names, in the order the implementation writes the children.
     */
    public String[] ZEUS_ELEMENTS = new String[] { "jdbc-check-level", "jdbc-test-statement" };

    public abstract JdbcCheckLevel getJdbcCheckLevel();

    public abstract void setJdbcCheckLevel(JdbcCheckLevel param);

    public abstract JdbcTestStatement getJdbcTestStatement();

    public abstract void setJdbcTestStatement(JdbcTestStatement param);

    public abstract void setDocType(String publicId, String systemId, String dtdName);

    public abstract void setOutputEncoding(String encoding);

    public abstract void marshal(File outputFile)
        throws IOException;

    public abstract void marshal(OutputStream out)
        throws IOException;

    public abstract void marshal(Writer outputWriter)
        throws IOException;
}
