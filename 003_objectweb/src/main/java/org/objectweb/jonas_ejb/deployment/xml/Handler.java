/*
 * Declares the contract for a serializable handler element. Six single-valued children each have a
 * getter and a setter, and four repeating children each have a list getter, a list setter, and add
 * and remove. The type also carries the id attribute and the same marshal, setDocType and
 * setOutputEncoding output methods as the text-only elements. The ZEUS constants name the tag, its
 * one attribute and its child elements.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * Generated interface for the handler element and its child elements.
 */
public interface Handler extends Serializable {

    public static final String ZEUS_XML_NAME = "handler";

    /**
     * id is the only attribute and is read and written through getId and setId.
     */
    public static final String[] ZEUS_ATTRIBUTES = {"id"};

    /**
     * Child element names, listed in the same order as the accessors below. The first six are
     * single-valued and the last four repeat.
     */
    public static final String[] ZEUS_ELEMENTS = {"description", "display-name", "small-icon", "large-icon", "handler-name", "handler-class", "init-param", "soap-header", "soap-role", "port-name"};

    public Description getDescription();

    public void setDescription(Description value);

    public DisplayName getDisplayName();

    public void setDisplayName(DisplayName value);

    public SmallIcon getSmallIcon();

    public void setSmallIcon(SmallIcon value);

    public LargeIcon getLargeIcon();

    public void setLargeIcon(LargeIcon value);

    public HandlerName getHandlerName();

    public void setHandlerName(HandlerName value);

    public HandlerClass getHandlerClass();

    public void setHandlerClass(HandlerClass value);

    /**
     * init-param can repeat, so it is reached through a list and through add and remove, unlike
     * the single-valued children above.
     */
    public List getInitParamList();

    public void setInitParamList(List list);

    public void addInitParam(InitParam value);

    public void removeInitParam(InitParam value);

    public List getSoapHeaderList();

    public void setSoapHeaderList(List list);

    public void addSoapHeader(SoapHeader value);

    public void removeSoapHeader(SoapHeader value);

    public List getSoapRoleList();

    public void setSoapRoleList(List list);

    public void addSoapRole(SoapRole value);

    public void removeSoapRole(SoapRole value);

    public List getPortNameList();

    public void setPortNameList(List list);

    public void addPortName(PortName value);

    public void removePortName(PortName value);

    public String getId();

    public void setId(String id);

    /**
     * The three marshal overloads take a file, a stream or a writer, with the encoding chosen
     * through setOutputEncoding.
     */
    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
