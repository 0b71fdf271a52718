/*
 * Declares the bean for a jdbc-mapping element. It holds an optional jndi-name child, an optional
 * jdbc-table-name child, and marshal methods that write the bean as a standalone XML document,
 * shaped by any earlier setDocType and setOutputEncoding calls.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the jdbc-mapping element and its child elements.
 */
public interface JdbcMapping extends Serializable {

    public static final String ZEUS_XML_NAME = "jdbc-mapping";

    public static final String[] ZEUS_ATTRIBUTES = {};

    /**
     * Child element names, listed in the order the implementation writes them.
     */
    public static final String[] ZEUS_ELEMENTS = {"jndi-name", "jdbc-table-name"};

    public JndiName getJndiName();

    public void setJndiName(JndiName value);

    public JdbcTableName getJdbcTableName();

    public void setJdbcTableName(JdbcTableName value);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
