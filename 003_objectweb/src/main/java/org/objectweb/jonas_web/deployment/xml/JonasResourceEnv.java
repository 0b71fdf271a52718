/*
 * Defines a serializable element with two children, resource-env-ref-name and jndi-name, along
 * with output methods that produce a complete XML document whose declaration and DOCTYPE come from
 * setOutputEncoding and setDocType.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * jonas-resource-env element: binds a resource-env-ref-name of the web application to the JNDI name of the
 * administered object.
 */
public interface JonasResourceEnv extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-resource-env";

    public static final String[] ZEUS_ATTRIBUTES = new String[] {};

    /**
     * Names of the two child elements in document order; the implementation writes them in this
     * same order.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] {
        "resource-env-ref-name",
        "jndi-name",
    };

    public ResourceEnvRefName getResourceEnvRefName();

    public void setResourceEnvRefName(ResourceEnvRefName resourceEnvRefName);

    public JndiName getJndiName();

    public void setJndiName(JndiName jndiName);

    public void marshal(File f) throws IOException;

    public void marshal(OutputStream o) throws IOException;

    public void marshal(Writer w) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);

}
