package org.objectweb.jonas_client.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Contract for the jaasentry element: plain text content, no attributes, no child elements. The
 * marshal methods write it as a standalone XML document.
 */
public interface Jaasentry extends Serializable {

    /**
     * Tag name written and matched by implementations.
     */
    public final static String ZEUS_XML_NAME = "jaasentry" ;
    /**
     * Both lists are empty, so the element carries neither attributes nor children.
     */
    public final static String[] ZEUS_ATTRIBUTES = {
    } ;
    public final static String[] ZEUS_ELEMENTS = 
    {
    } ;
    
     /** Method getValue 
     *
     *
     * @return The value value
     */
    public String getValue();
    
    /** Method setValue 
     *
     *
     * @param value The new value value
     */
    public void setValue(String value);
    
    /** Method marshal 
     *
     *
     * @param file The new file value
     *
     * @exception IOException 
     */
    public void marshal(File file) throws IOException;

    /** Method marshal 
     *
     *
     * @param file The new file value
     *
     * @exception IOException 
     */
    public void marshal(OutputStream file) throws IOException;

    /** Method marshal 
     *
     *
     * @param writer The new writer value
     *
     * @exception IOException 
     */
    public void marshal(Writer writer) throws IOException;

    /** Method setDocType 
     *
     *
     * @param rootTag The new rootTag value
     * @param pub The new pub value
     * @param sys The new sys value
     */
    public void setDocType(String rootTag, 
                           String pub, 
                           String sys);

    /** Method setOutputEncoding 
     *
     *
     * @param outputEncoding The new outputEncoding value
     */
    public void setOutputEncoding(String outputEncoding);
    
}
