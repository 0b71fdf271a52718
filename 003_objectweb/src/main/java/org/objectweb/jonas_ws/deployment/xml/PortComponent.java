/*
 * Declares the contract for an in-memory port-component element. It has a getter and setter pair
 * for each single-valued child and for the id attribute. Handlers get list accessors plus add and
 * remove. Marshal overloads write the element as XML to a file, stream or writer, and setDocType
 * and setOutputEncoding carry the output options.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * The port-component element of a webservice-description: its name, WSDL port, endpoint interface,
 * implementation bean and handlers.
 */
public interface PortComponent extends Serializable {
    /**
     * Tag name of the element this interface models; ZEUS_ATTRIBUTES and ZEUS_ELEMENTS list its
     * attribute and child element names.
     */
    public static final String ZEUS_XML_NAME = "port-component";
    public static final String[] ZEUS_ATTRIBUTES = { "id" };
    /**
     * handler may repeat and gets list accessors; the others hold one value each.
     */
    public static final String[] ZEUS_ELEMENTS = { "description", "display-name", "small-icon",
                                                   "large-icon", "port-component-name", "wsdl-port",
                                                   "service-endpoint-interface", "service-impl-bean",
                                                   "handler" };

    public Description getDescription();
    public void setDescription(Description description);
    public DisplayName getDisplayName();
    public void setDisplayName(DisplayName displayName);
    public SmallIcon getSmallIcon();
    public void setSmallIcon(SmallIcon smallIcon);
    public LargeIcon getLargeIcon();
    public void setLargeIcon(LargeIcon largeIcon);
    public PortComponentName getPortComponentName();
    public void setPortComponentName(PortComponentName portComponentName);
    public WsdlPort getWsdlPort();
    public void setWsdlPort(WsdlPort wsdlPort);
    public ServiceEndpointInterface getServiceEndpointInterface();
    public void setServiceEndpointInterface(ServiceEndpointInterface serviceEndpointInterface);
    public ServiceImplBean getServiceImplBean();
    public void setServiceImplBean(ServiceImplBean serviceImplBean);
    /**
     * The List is raw, so the compiler does not check its entries; addHandler and removeHandler
     * are the typed way to change it.
     */
    public List getHandlerList();
    public void setHandlerList(List handlerList);
    public void addHandler(Handler handler);
    public void removeHandler(Handler handler);
    public String getId();
    public void setId(String id);

    /**
     * Every overload declares IOException, so write failures reach the caller.
     */
    public void marshal(File file) throws IOException;
    public void marshal(OutputStream stream) throws IOException;
    public void marshal(Writer writer) throws IOException;
    public void setDocType(String name, String publicId, String systemId);
    public void setOutputEncoding(String outputEncoding);
}
