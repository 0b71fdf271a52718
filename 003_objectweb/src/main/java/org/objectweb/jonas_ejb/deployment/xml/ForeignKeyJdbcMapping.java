/*
 * Declares the contract for a foreign-key-jdbc-mapping XML element. The element has no attributes
 * and two optional child elements, one for each getter and setter pair. It can write itself out as
 * a complete XML document through the marshal overloads, with a DOCTYPE and output encoding chosen
 * beforehand.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface ForeignKeyJdbcMapping extends Serializable {

    public static final String ZEUS_XML_NAME =
        "foreign-key-jdbc-mapping";
    public static final String[] ZEUS_ATTRIBUTES = new String[] 
    {
    };
    /**
     * Child element names, listed in the order the implementation writes them when marshalling.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] 
    {
        //Element:
        "foreign-key-jdbc-name",

        //Element:
        "key-jdbc-name",
    };

    public ForeignKeyJdbcName getForeignKeyJdbcName();
    public void setForeignKeyJdbcName(ForeignKeyJdbcName foreignKeyJdbcName);

    public KeyJdbcName getKeyJdbcName();
    public void setKeyJdbcName(KeyJdbcName keyJdbcName);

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
