/*
 * Declares the contract for the env-entry element bean: an optional id attribute, up to one each
 * of four child element beans reached through getters and setters, and marshalling of the whole
 * element as an XML document to a file, stream or writer.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the env-entry element and its child elements.
 */
public interface EnvEntry extends Serializable {

    public static final String ZEUS_XML_NAME = "env-entry";

    public static final String[] ZEUS_ATTRIBUTES = {"id"};

    /**
     * The child element names, in the order the implementation writes them; each one maps to a
     * getter and setter pair below.
     */
    public static final String[] ZEUS_ELEMENTS = {"description", "env-entry-name", "env-entry-type", "env-entry-value"};

    public Description getDescription();

    public void setDescription(Description value);

    public EnvEntryName getEnvEntryName();

    public void setEnvEntryName(EnvEntryName value);

    public EnvEntryType getEnvEntryType();

    public void setEnvEntryType(EnvEntryType value);

    public EnvEntryValue getEnvEntryValue();

    public void setEnvEntryValue(EnvEntryValue value);

    public String getId();

    public void setId(String id);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
