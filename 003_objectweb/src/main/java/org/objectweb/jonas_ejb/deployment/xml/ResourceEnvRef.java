/*
 * Declares the bean contract for the resource-env-ref element: access to its optional id attribute
 * and to its description, resource-env-ref-name and resource-env-ref-type children as typed beans,
 * plus the DOCTYPE, output encoding and marshal methods used to write it as XML to a file, stream
 * or writer.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the resource-env-ref element and its child elements.
 */
public interface ResourceEnvRef extends Serializable {

    public static final String ZEUS_XML_NAME = "resource-env-ref";

    public static final String[] ZEUS_ATTRIBUTES = {"id"};

    /**
     * Child element names, in the same order the implementation writes its children.
     */
    public static final String[] ZEUS_ELEMENTS = {"description", "resource-env-ref-name", "resource-env-ref-type"};

    public Description getDescription();

    public void setDescription(Description value);

    public ResourceEnvRefName getResourceEnvRefName();

    public void setResourceEnvRefName(ResourceEnvRefName value);

    public ResourceEnvRefType getResourceEnvRefType();

    public void setResourceEnvRefType(ResourceEnvRefType value);

    public String getId();

    public void setId(String id);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
