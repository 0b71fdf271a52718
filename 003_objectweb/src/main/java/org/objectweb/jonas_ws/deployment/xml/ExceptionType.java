package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Interface descriptor for ExceptionType.
 */
public interface ExceptionType extends Serializable
{
    /**
     * Element name written and matched for this type.
     */
    public static final String ZEUS_XML_NAME = "exception-type";

    /**
     * id is the only attribute this element carries.
     */
    public static final String[] ZEUS_ATTRIBUTES = { "id" };

    /**
     * No child elements are declared, so the element holds only its text, reached through getValue
     * and setValue.
     */
    public static final String[] ZEUS_ELEMENTS = {  };

    /** Getter for property value.
     * @return Value of property value.
     */
    public String getValue();

    /** Setter for property value.
     * @param value New value of property value.
     */
    public void setValue( String value);

    /** Getter for property id.
     * @return Value of property id.
     */
    public String getId();

    /** Setter for property id.
     * @param id New value of property id.
     */
    public void setId( String id);

    /**
     * Marshal this object to the specified File.
     *
     * @param file The file to write this object to.
     */
    public void marshal(File file) throws IOException;

    /**
     * Marshal this object to the specified OutputStream. No buffering
     * is provided.
     *
     * @param stream The OutputStream to write marshalled bytes to.
     */
    public void marshal(OutputStream stream) throws IOException;

    /**
     * Marshal this object to the specified Writer. No buffering
     * is provided.
     *
     * @param writer The Writer to write marshalled bytes to.
     */
    public void marshal(Writer writer) throws IOException;

    /**
     * Set the DOCTYPE string that will appear at the head of the output file,
     * if output via the marshal() methods.
     *
     * @param name The name of the DTD, e.g. 'base'.
     * @param publicId The PUBLIC ID of the DTD.
     * @param systemId The SYSTEM ID, if it needs to be provided. Use the
     * empty string if no SYSTEM ID is required.
     */
    public void setDocType(String name, String publicId, String systemId);

    /**
     * Set the encoding declared in the XML prolog of the output. UTF-8 is
     * declared if this method is not called.
     *
     * @param outputEncoding The string name of the encoding type. e.g. UTF-8,
     * ASCII.
     */
    public void setOutputEncoding(String outputEncoding);

}
