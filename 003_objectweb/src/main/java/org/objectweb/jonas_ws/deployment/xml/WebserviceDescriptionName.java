package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * An interface describing a <code>webserviceDescriptionName</code> class
 * suitable for use by Zeus generated code.
 *
 */
public interface WebserviceDescriptionName extends Serializable
{
    /**
     * The name of the XML element that is bound to this class
     */
    public static final String ZEUS_XML_NAME = "webservice-description-name";

    /**
     * The XML attributes in a string array
     */
    public static final String[] ZEUS_ATTRIBUTES = {
        "id", };

    /**
     * The XML elements (children) in a string array
     */
    public static final String[] ZEUS_ELEMENTS =
    {
    };

    /**
     * Gets the value of value.
     *
     * @return the value of value
     */
    public String getValue();
    /**
     * Sets the value of value.
     *
     * @param value Value to assign to this.value
     */
    public void setValue(String value);
    /**
     * Gets the value of id.
     *
     * @return the value of id
     */
    public String getId();
    /**
     * Sets the value of id.
     *
     * @param id Value to assign to this.id
     */
    public void setId(String id);
      /**
     * Marshalls this class out to the named file
     *
     * @param aFile the file write to.
     * @exception IOException if anything happens to thwart this plan
     */
    public void marshal(File aFile) throws IOException;

    /**
     * Marshalls this class out to the named stream
     *
     * @param anOutputStream the stream write to.
     * @exception IOException if anything happens to thwart this plan
     */
    public void marshal(OutputStream anOutputStream) throws IOException;

    /**
     * Marshalls this class out to the named Writer
     *
     * @param aWriter the Writer write to.
     * @exception IOException if anything happens to thwart this plan
     */
    public void marshal(Writer aWriter) throws IOException;

   /**
     * If you wish your output XML to have a DOCTYPE, then invoke this 
     * method with the appropriate arguments before outputing your XML.
     * The DOCTYPE element is output as-is, no validation is performed on it, so
     * be careful what you set it to.
     * 
     * @param name the name of the DTD
     * @param publicId the public identifier pointing to the DTD
     * @param systemId the system identifier pointing to the DTD 
     */  
    public void setDocType(String name, String publicId, String systemId);
    
    /**
     * Sets the default encoding to use for the output
     * 
     * @param anEncoding the default encoding to use
     */
     public void setOutputEncoding(String anEncoding);
}
