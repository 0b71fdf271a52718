/*
 * Declares the data model of a webservice-description deployment element: single-valued child
 * elements with getter and setter pairs, a repeating port-component child held as a List, an id
 * attribute, and methods that write the element as XML to a file, byte stream or character writer.
 * ZEUS_XML_NAME, ZEUS_ATTRIBUTES and ZEUS_ELEMENTS hold the element's tag, attribute and child
 * names as plain strings. Extending Serializable lets implementations also travel through Java
 * serialization.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * The webservice-description element: a name, the WSDL file, the JAX-RPC mapping file and the port
 * components of one web service.
 */
public interface WebserviceDescription extends Serializable {
    /**
     * Tag name of this element in the XML.
     */
    public static final String ZEUS_XML_NAME = "webservice-description";
    /**
     * Attribute names of the element; id is reached through getId and setId below.
     */
    public static final String[] ZEUS_ATTRIBUTES = { "id" };
    /**
     * port-component may repeat and gets list accessors; the others hold one value each.
     */
    public static final String[] ZEUS_ELEMENTS = { "description", "display-name", "small-icon",
                                                   "large-icon", "webservice-description-name",
                                                   "wsdl-file", "jaxrpc-mapping-file",
                                                   "port-component" };

    public Description getDescription();
    public void setDescription(Description description);
    public DisplayName getDisplayName();
    public void setDisplayName(DisplayName displayName);
    public SmallIcon getSmallIcon();
    public void setSmallIcon(SmallIcon smallIcon);
    public LargeIcon getLargeIcon();
    public void setLargeIcon(LargeIcon largeIcon);
    public WebserviceDescriptionName getWebserviceDescriptionName();
    public void setWebserviceDescriptionName(WebserviceDescriptionName webserviceDescriptionName);
    public WsdlFile getWsdlFile();
    public void setWsdlFile(WsdlFile wsdlFile);
    public JaxrpcMappingFile getJaxrpcMappingFile();
    public void setJaxrpcMappingFile(JaxrpcMappingFile jaxrpcMappingFile);
    /**
     * The List is raw, so its type does not restrict entries to PortComponent.
     */
    public List getPortComponentList();
    public void setPortComponentList(List portComponentList);
    public void addPortComponent(PortComponent portComponent);
    public void removePortComponent(PortComponent portComponent);
    public String getId();
    public void setId(String id);

    public void marshal(File file) throws IOException;
    public void marshal(OutputStream out) throws IOException;
    public void marshal(Writer out) throws IOException;
    /**
     * Takes the name, public identifier and system identifier of a document type declaration.
     */
    public void setDocType(String name, String publicId, String systemId);
    public void setOutputEncoding(String encoding);
}
