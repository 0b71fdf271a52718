/*
 * Declares the bean for a jonas-ejb-ref element: an optional ejb-ref-name child and an optional
 * jndi-name child, each with a getter and setter. Its marshal methods write the bean as a
 * standalone XML document, using the DOCTYPE and encoding set before the call.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the jonas-ejb-ref element and its child elements.
 */
public interface JonasEjbRef extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-ejb-ref";

    public static final String[] ZEUS_ATTRIBUTES = {};

    /**
     * Order matches the implementation's output.
     */
    public static final String[] ZEUS_ELEMENTS = {"ejb-ref-name", "jndi-name"};

    public EjbRefName getEjbRefName();

    public void setEjbRefName(EjbRefName value);

    public JndiName getJndiName();

    public void setJndiName(JndiName value);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
