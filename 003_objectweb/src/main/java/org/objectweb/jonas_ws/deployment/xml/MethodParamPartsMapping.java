/*
 * Declares accessors for the mapping element's three child objects (param-position, param-type and
 * wsdl-message-mapping) and its id attribute, plus marshal overloads for a file, a stream or a
 * writer.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * The method-param-parts-mapping element: the position and type of a method parameter and the WSDL
 * message part it maps to.
 */
public interface MethodParamPartsMapping extends Serializable {
    public static final String ZEUS_XML_NAME = "method-param-parts-mapping";
    public static final String[] ZEUS_ATTRIBUTES = { "id" };
    /**
     * Child element names, in the same order as the accessor pairs declared below.
     */
    public static final String[] ZEUS_ELEMENTS = { "param-position", "param-type",
                                                   "wsdl-message-mapping" };

    public ParamPosition getParamPosition();
    public void setParamPosition(ParamPosition paramPosition);
    public ParamType getParamType();
    public void setParamType(ParamType paramType);
    public WsdlMessageMapping getWsdlMessageMapping();
    public void setWsdlMessageMapping(WsdlMessageMapping wsdlMessageMapping);
    public String getId();
    public void setId(String id);

    public void marshal(File file) throws IOException;
    public void marshal(OutputStream out) throws IOException;
    public void marshal(Writer out) throws IOException;
    /**
     * The doctype is given in three parts, a root name, a public id and a system id, not as one
     * finished declaration line.
     */
    public void setDocType(String name, String publicId, String systemId);
    public void setOutputEncoding(String outputEncoding);
}
