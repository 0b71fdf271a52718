package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Content object for a port-component-ref element. It has an optional id attribute and two
 * optional child elements, and can be written back out as an XML document.
 */
public interface PortComponentRef extends 
Serializable
 {

    /**
     * Tag name written when marshalling. Unmarshalling matches elements by this local name.
     */
    public final static String ZEUS_XML_NAME = "port-component-ref";

    public final static String[] ZEUS_ATTRIBUTES = {
        "id"};

    /**
     * Child element names, in the order the implementation writes them.
     */
    public final static String[] ZEUS_ELEMENTS = {
        "service-endpoint-interface", 
        "port-component-link"};
 

    public 
ServiceEndpointInterface getServiceEndpointInterface();

    public 
void setServiceEndpointInterface(ServiceEndpointInterface vServiceEndpointInterface);
 

    public 
PortComponentLink getPortComponentLink();

    public 
void setPortComponentLink(PortComponentLink vPortComponentLink);
 

    public 
String getId();

    /**
     * In the implementation, calling this, even with null, is what makes marshalling emit the id
     * attribute.
     */
    public 
void setId(String vId);
 

    /**
    * Sets the DOCTYPE declaration written when marshalling.
     * @param vRootName contains the name of the root element, if the documebt were to be written as 
     * a DTD. For our example, this could be "family".
     * @param vPublic contains the public name for the DTD, if a public 
     *      external resource exists. If this value is null, it is assumed that 
     *      this document has a system DTD.
     * @param vSystem contains a system-dependent location for the DTD that is 
     *       needed to interpret this document. In our example, this might be 
     *       "family.dtd".
     */
    public 
void setDocType(String vRootName, String vPublic, String vSystem);
 

    /**
    * Causes the document encoding to be set in the generated
    * XML.  The default is UTF-8.
     * @param vOutputEncoding contains the value of the encoding attribute to be written 
     *      into the output document.
     */
    public 
void setOutputEncoding(String vOutputEncoding);
 

    /**
    * Marshalls the XML representation of the object into the given file.
     * @param vFile is the file to marshal into.
     * @throws IOException is thrown whenever a problem occurs writing to the
     * file.
     */
    public 
void marshal(File vFile) 
 throws IOException;
 

    /**
    * Marshalls the XML representation of the object into the given
    * OutputStream.
     * @param vStream is the output stream to maraschal into.
     * @throws IOException is thrown whenever a problem occurs writing to the
     * file.
     */
    public 
void marshal(OutputStream vStream) 
 throws IOException;
 

    /**
    * Marshalls the XML representation of the object into the given
    * Writer.
     * @param vWriter is the writer to use to writer out the XML content. 
     * @throws IOException is thrown whenever a problem occurs writing to the
     * file.
     */
    public 
void marshal(Writer vWriter) 
 throws IOException;
 
}
