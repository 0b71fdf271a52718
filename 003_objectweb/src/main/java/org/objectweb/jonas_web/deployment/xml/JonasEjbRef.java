/*
 * Declares the typed view of one jonas-ejb-ref element. It holds the element's two children and
 * can write it back out as an XML document with an optional DOCTYPE and output encoding.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * jonas-ejb-ref element: binds an ejb-ref-name of the web application to the JNDI name of the bean.
 */
public interface JonasEjbRef extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-ejb-ref";

    public static final String[] ZEUS_ATTRIBUTES = new String[] {};

    /**
     * Child element names, listed in the order the implementation writes them: ejb-ref-name before
     * jndi-name.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] {
        "ejb-ref-name",
        "jndi-name",
    };

    public EjbRefName getEjbRefName();

    public void setEjbRefName(EjbRefName ejbRefName);

    public JndiName getJndiName();

    public void setJndiName(JndiName jndiName);

    public void marshal(File f) throws IOException;

    public void marshal(OutputStream o) throws IOException;

    public void marshal(Writer w) throws IOException;

    /**
     * Sets the DOCTYPE line that the marshal methods emit before the element.
     */
    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);

}
