package org.objectweb.jonas_rar.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for logEnabled
 */
public interface LogEnabled extends Serializable {
    /**
     * The XML element's name, when marshalled
     */
    public String ZEUS_XML_NAME = "log-enabled";

    /**
     * The XML element's attributes, when marshalled
     */
    public String[] ZEUS_ATTRIBUTES = {};

    /**
     * The XML element's child elementes, when marshalled
     */
    public String[] ZEUS_ELEMENTS = {};

    /**
     * Get the value of value.
     * 
     * @return value of value.
     */
    public String getValue();

    /**
     * Set the value of value.
     * 
     * @param v Value to assign to value.
     */
    public void setValue(String v);

    /**
     * Convenience method that creates a FileWriter and calls the marshal method.
     */
    public void marshal(File f) throws IOException;

    /**
     * Convenience method that creates an OutputStreamWriter for the given parameter and calls the marshal method.
     */
    public void marshal(OutputStream os) throws IOException;

    /**
     * Marshal the object to XML. Declares the output encoding if one was set, UTF-8 otherwise.
     */
    public void marshal(Writer w) throws IOException;

    /**
     * Set the DOCTYPE of this class.
     * 
     * @param name The name of the root element.
     * @param publicId The public identifier. May be null.
     * @param systemId The system identifier.
     */
    public void setDocType(String name, String publicId, String systemId);

    /**
     * Set the output encoding of this class. Used when marshalling.
     * 
     * @param outputEncoding The output encoding.
     */
    public void setOutputEncoding(String outputEncoding);
}
