/*
 * Declares the contract for a jonas-config-property element built from two child elements, a
 * property name and a property value. Each child is read and replaced through its own getter and
 * setter. The element can also be marshalled to a file, stream or writer, and callers can set the
 * DOCTYPE and encoding written with it.
 */
package org.objectweb.jonas_rar.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the jonas-config-property element and its child elements.
 */
public interface JonasConfigProperty extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-config-property";

    public static final String[] ZEUS_ATTRIBUTES = {};

    /**
     * XML names of the two child elements, matching the name and value accessors below; there are
     * no attributes.
     */
    public static final String[] ZEUS_ELEMENTS = {"jonas-config-property-name", "jonas-config-property-value"};

    public JonasConfigPropertyName getJonasConfigPropertyName();

    public void setJonasConfigPropertyName(JonasConfigPropertyName value);

    public JonasConfigPropertyValue getJonasConfigPropertyValue();

    public void setJonasConfigPropertyValue(JonasConfigPropertyValue value);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
