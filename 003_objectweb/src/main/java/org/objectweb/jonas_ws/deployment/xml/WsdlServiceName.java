package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Contract for the <wsdl-service-name> element: the namespaceURI and localpart children, an id
 * attribute, and writing the element as XML.
 */
public interface WsdlServiceName 
    extends Serializable 
{

    // XML representation constants
    public static final String ZEUS_XML_NAME = "wsdl-service-name";

    /**
     * Attribute names of the element as they appear in the XML.
     */
    public static final String[] ZEUS_ATTRIBUTES = new String[] { 
        "id" };

    /**
     * Child element names of the element, in the order listed.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] { 
        "namespaceURI", 
        "localpart" };



    // public Methods  

    /**
     *  return namespaceURI (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public NamespaceURI getNamespaceURI();
    /**
     *  set namespaceURI (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public void setNamespaceURI(NamespaceURI namespaceURI);

    /**
     *  return localpart (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public Localpart getLocalpart();
    /**
     *  set localpart (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public void setLocalpart(Localpart localpart);



    // getter/setter methods

    /**
     *  return id (an attribute of the <wsdl-service-name> tag)
     **/
    public String getId();
    /**
     *  set id (an attribute of the <wsdl-service-name> tag)
     **/
    public void setId(String id);

        

    // Methods for Marshalling
    public void marshal(File file)
        throws IOException;

    public void marshal(OutputStream stream)
        throws IOException;

    /**
     * The File and OutputStream forms write to the same kind of output as this Writer form.
     */
    public void marshal(Writer w)
        throws IOException;

    
    // DOCTYPE related methods.
    public void setDocType(String name, String publicId, String systemId);

    /**
     *  When 'marshalling' (i.e., outputting the XML to a file or writer), the 
     *  encoding declared in the XML header. 
     **/
    public void setOutputEncoding(String encoding);

}
