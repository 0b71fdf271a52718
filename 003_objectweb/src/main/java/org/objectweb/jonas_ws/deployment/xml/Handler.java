/*
 * Declares the contract for a handler element: single child elements read and replaced through get
 * and set, repeated children kept in lists with get, set, add and remove, an id attribute, and
 * methods that write the element out as an XML document to a file, stream or writer. setDocType
 * and setOutputEncoding decide what that written document's DOCTYPE and header contain, so they
 * only affect output when called before marshal.
 */
package org.objectweb.jonas_ws.deployment.xml;

/**
*This class encapsulates the handler element.
*/

public interface Handler extends java.io.Serializable  {
    /**
     * Local name of the element this type stands for.
     */
    public static final java.lang.String ZEUS_XML_NAME = "handler";
    /**
     * Names of the attributes the element may carry; id is the only one.
     */
    public static final String[] ZEUS_ATTRIBUTES = {"id",};
    /**
     * Names of the child elements, in the same order HandlerImpl writes them.
     */
    public static final String[] ZEUS_ELEMENTS = {"description", "display-name", "small-icon", "large-icon", "handler-name", "handler-class", "init-param", "soap-header", "soap-role", "port-name",};
    
    public org.objectweb.jonas_ws.deployment.xml.Description getDescription();
    public void setDescription(final org.objectweb.jonas_ws.deployment.xml.Description description);
    public org.objectweb.jonas_ws.deployment.xml.DisplayName getDisplayName();
    public void setDisplayName(final org.objectweb.jonas_ws.deployment.xml.DisplayName displayName);
    public org.objectweb.jonas_ws.deployment.xml.SmallIcon getSmallIcon();
    public void setSmallIcon(final org.objectweb.jonas_ws.deployment.xml.SmallIcon smallIcon);
    public org.objectweb.jonas_ws.deployment.xml.LargeIcon getLargeIcon();
    public void setLargeIcon(final org.objectweb.jonas_ws.deployment.xml.LargeIcon largeIcon);
    public org.objectweb.jonas_ws.deployment.xml.HandlerName getHandlerName();
    public void setHandlerName(final org.objectweb.jonas_ws.deployment.xml.HandlerName handlerName);
    public org.objectweb.jonas_ws.deployment.xml.HandlerClass getHandlerClass();
    public void setHandlerClass(final org.objectweb.jonas_ws.deployment.xml.HandlerClass handlerClass);
    /**
     * Each list holds the repeated children of one kind in the order they were added or parsed;
     * add and remove change that list.
     */
    public java.util.List getInitParamList();
    public void setInitParamList(final java.util.List initParamList);
    public void addInitParam(final org.objectweb.jonas_ws.deployment.xml.InitParam initParam);
    public void removeInitParam(final org.objectweb.jonas_ws.deployment.xml.InitParam initParam);
    public java.util.List getSoapHeaderList();
    public void setSoapHeaderList(final java.util.List soapHeaderList);
    public void addSoapHeader(final org.objectweb.jonas_ws.deployment.xml.SoapHeader soapHeader);
    public void removeSoapHeader(final org.objectweb.jonas_ws.deployment.xml.SoapHeader soapHeader);
    public java.util.List getSoapRoleList();
    public void setSoapRoleList(final java.util.List soapRoleList);
    public void addSoapRole(final org.objectweb.jonas_ws.deployment.xml.SoapRole soapRole);
    public void removeSoapRole(final org.objectweb.jonas_ws.deployment.xml.SoapRole soapRole);
    public java.util.List getPortNameList();
    public void setPortNameList(final java.util.List portNameList);
    public void addPortName(final org.objectweb.jonas_ws.deployment.xml.PortName portName);
    public void removePortName(final org.objectweb.jonas_ws.deployment.xml.PortName portName);
    /**
     * The id attribute's value, or null when none was given.
     */
    public java.lang.String getId();
    public void setId(final java.lang.String id);
    /**
     * The three marshal forms write the same XML; the File form creates the file or replaces its
     * contents.
     */
    public void marshal(java.io.File outputFile) throws java.io.IOException;
    public void marshal(java.io.OutputStream out) throws java.io.IOException;
    public void marshal(java.io.Writer out) throws java.io.IOException;
    /**
     * Builds the DOCTYPE line from a root name and optional public and system identifiers; a null
     * or empty name removes the line.
     */
    public void setDocType(String name, String pubId, String  sysId);
    public void setOutputEncoding(String encoding);
    
}
