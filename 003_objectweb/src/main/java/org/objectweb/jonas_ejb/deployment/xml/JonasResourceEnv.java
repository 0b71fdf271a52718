/*
 * Declares the bean contract for a jonas-resource-env element. The element pairs a
 * resource-env-ref-name child with a jndi-name child and can be written to a file, stream or
 * writer with an optional DOCTYPE and output encoding.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the jonas-resource-env element and its child elements.
 */
public interface JonasResourceEnv extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-resource-env";

    public static final String[] ZEUS_ATTRIBUTES = {};

    /**
     * Child element names in schema order. The attribute array is empty because the element has
     * none.
     */
    public static final String[] ZEUS_ELEMENTS = {"resource-env-ref-name", "jndi-name"};

    public ResourceEnvRefName getResourceEnvRefName();

    public void setResourceEnvRefName(ResourceEnvRefName value);

    public JndiName getJndiName();

    public void setJndiName(JndiName value);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
