/*
 * Declares the contract for a service-ref XML element. It has an id attribute, single children
 * such as the description, display name, icons, service-ref name, service interface, WSDL and
 * mapping files and a ServiceQname, and two repeatable children, port component refs and handlers.
 * The repeatable children are reached as lists with add and remove helpers. It also offers the
 * same marshal overloads and the same DOCTYPE and output encoding setters as ServiceQname.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

public interface ServiceRef extends Serializable {
    static final String ZEUS_XML_NAME = "service-ref";


    static final String[] ZEUS_ATTRIBUTES = new String[] {"id"};


    /**
     * The repeatable port-component-ref and handler elements map to the two list properties below.
     */
    static final String[] ZEUS_ELEMENTS = new String[] {"description", "display-name", "small-icon", "large-icon", "service-ref-name", "service-interface", "wsdl-file", "jaxrpc-mapping-file", "service-qname", "port-component-ref", "handler"};




    public Description getDescription() ;

    public void setDescription(Description newValue) ;

    public DisplayName getDisplayName() ;

    public void setDisplayName(DisplayName newValue) ;

    public SmallIcon getSmallIcon() ;

    public void setSmallIcon(SmallIcon newValue) ;

    public LargeIcon getLargeIcon() ;

    public void setLargeIcon(LargeIcon newValue) ;

    public ServiceRefName getServiceRefName() ;

    public void setServiceRefName(ServiceRefName newValue) ;

    public ServiceInterface getServiceInterface() ;

    public void setServiceInterface(ServiceInterface newValue) ;

    public WsdlFile getWsdlFile() ;

    public void setWsdlFile(WsdlFile newValue) ;

    public JaxrpcMappingFile getJaxrpcMappingFile() ;

    public void setJaxrpcMappingFile(JaxrpcMappingFile newValue) ;

    public ServiceQname getServiceQname() ;

    public void setServiceQname(ServiceQname newValue) ;

    public List getPortComponentRefList() ;

    /**
     * Replaces the whole list; addPortComponentRef and removePortComponentRef change single
     * entries.
     */
    public void setPortComponentRefList(List newValue) ;

    public void addPortComponentRef(PortComponentRef newValue) ;

    public void removePortComponentRef(PortComponentRef oldValue) ;

    public List getHandlerList() ;

    /**
     * Replaces the whole list; addHandler and removeHandler change single entries.
     */
    public void setHandlerList(List newValue) ;

    public void addHandler(Handler newValue) ;

    public void removeHandler(Handler oldValue) ;

    public String getId() ;

    public void setId(String newValue) ;

    public void marshal(File file) throws IOException ;

    public void marshal(OutputStream out) throws IOException ;

    public void marshal(Writer out) throws IOException ;

    public void setDocType(String rootElement, String publicId, String systemId) ;

    public void setOutputEncoding(String encoding) ;
}
