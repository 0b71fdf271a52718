/*
 * Declares the contract for a wsdl-message XML element: getters and setters for its id attribute
 * and its namespaceURI and localpart children, plus marshal methods that write the element as an
 * XML document to a file, byte stream or character writer, using the DOCTYPE and encoding set
 * beforehand through setDocType and setOutputEncoding.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface WsdlMessage extends Serializable
{

	public static final String ZEUS_XML_NAME = "wsdl-message";

    public static final String[] ZEUS_ATTRIBUTES = new String[] {
        "id"
    };

    /**
     * Lists the child element names in the same order the implementation writes them.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] {
        "namespaceURI", "localpart"
    };

    public NamespaceURI getNamespaceURI();

    public void setNamespaceURI(NamespaceURI value);

    public Localpart getLocalpart();

    public void setLocalpart(Localpart value);

    public String getId();

    public void setId(String value);

	public void marshal(File file) throws IOException;

	public void marshal(OutputStream stream) throws IOException;

	public void marshal(Writer writer) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String outputEncoding);

}
