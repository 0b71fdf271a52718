/*
 * Declares the jonas-resource element as a pair of child values, res-ref-name and jndi-name, plus
 * methods to write it out as a standalone XML document with a chosen DOCTYPE and character
 * encoding.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * jonas-resource element: binds a res-ref-name of the web application to the JNDI name of the resource.
 */
public interface JonasResource extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-resource";

    public static final String[] ZEUS_ATTRIBUTES = new String[] {};

    /**
     * Child element names in the order they appear in the document; no attributes are declared for
     * this element.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] {
        "res-ref-name",
        "jndi-name",
    };

    public ResRefName getResRefName();

    public void setResRefName(ResRefName resRefName);

    public JndiName getJndiName();

    public void setJndiName(JndiName jndiName);

    public void marshal(File f) throws IOException;

    public void marshal(OutputStream o) throws IOException;

    public void marshal(Writer w) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);

}
