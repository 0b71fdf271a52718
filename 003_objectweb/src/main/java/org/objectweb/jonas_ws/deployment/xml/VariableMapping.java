/*
 * Declares the variable-mapping element's model: accessors for its id attribute and its three
 * child elements, plus marshal overloads that write it as XML to a file, stream or writer after
 * optional DOCTYPE and encoding settings.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * The variable-mapping element: a Java variable (or public data member) and the XML element it
 * maps to.
 */
public interface VariableMapping extends Serializable {
    public static final String ZEUS_XML_NAME = "variable-mapping";
    public static final String[] ZEUS_ATTRIBUTES = { "id" };
    /**
     * Child element names, in the same order in which the implementation writes them.
     */
    public static final String[] ZEUS_ELEMENTS = { "java-variable-name", "data-member", "xml-element-name" };

    public JavaVariableName getJavaVariableName();
    public void setJavaVariableName(JavaVariableName javaVariableName);
    public DataMember getDataMember();
    public void setDataMember(DataMember dataMember);
    public XmlElementName getXmlElementName();
    public void setXmlElementName(XmlElementName xmlElementName);
    public String getId();
    public void setId(String id);

    /**
     * All three overloads end with the target closed, because the Writer version closes its
     * writer.
     */
    public void marshal(File file) throws IOException;
    public void marshal(OutputStream out) throws IOException;
    public void marshal(Writer out) throws IOException;
    public void setDocType(String name, String publicId, String systemId);
    public void setOutputEncoding(String encoding);
}
