package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the element &amp;lt;param-value&amp;gt;. It is used to
 * determine the value of a parameter.
 */
public interface ParamValue extends Serializable {
    /** Name of the corresponding XML element. */
    public final static String ZEUS_XML_NAME = "param-value";
    /** Attributes of the corresponding XML element (if any). */
    public final static String[] ZEUS_ATTRIBUTES = { "id" };
    /** Elements of the corresponding XML element (if any). */
    public final static String[] ZEUS_ELEMENTS = {};

    /**
     * Generated getter method for the content of the element.
     */
    public String getValue();

    /**
     * Generated setter method for the content of the element.
     */
    public void setValue(String value);

    /**
     * Generated getter for the attribute id.
     */
    public String getId();

    /**
     * Generated setter for the attribute id.
     */
    public void setId(String id);

    /**
     * marshal the instance of this class, using the given java.io.File as the data
     * target.
     */
    public void marshal(File f) throws IOException;

    /**
     * marshal the instance of this class, using the given java.io.OutputStream as
     * the data target.
     */
    public void marshal(OutputStream s) throws IOException;

    /**
     * marshal the instance of this class, using the given java.io.Writer as the
     * data target.
     */
    public void marshal(Writer w) throws IOException;

    /** Set the DOCTYPE reference for marshaled output of this document. */
    public void setDocType(String rootName, String publicID, String systemID);

    /** Set the output encoding to use for marshaling this document. */
    public void setOutputEncoding(String encoding);

}
