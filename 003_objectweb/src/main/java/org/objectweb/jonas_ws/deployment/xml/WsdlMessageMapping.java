/*
 * Declares the contract for a wsdl-message-mapping XML element: an id attribute plus four child
 * objects, one of them a WsdlMessage, each reached through a getter and setter pair. As with
 * WsdlMessage, marshal writes the element as an XML document to a file, stream or writer, using a
 * DOCTYPE and output encoding set beforehand.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface WsdlMessageMapping extends Serializable
{

	public static final String ZEUS_XML_NAME = "wsdl-message-mapping";

    public static final String[] ZEUS_ATTRIBUTES = new String[] {
        "id"
    };

    /**
     * The wsdl-message entry matches WsdlMessage.ZEUS_XML_NAME, the element that getWsdlMessage
     * returns.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] {
        "wsdl-message", "wsdl-message-part-name", "parameter-mode", "soap-header"
    };

    public WsdlMessage getWsdlMessage();

    public void setWsdlMessage(WsdlMessage value);

    public WsdlMessagePartName getWsdlMessagePartName();

    public void setWsdlMessagePartName(WsdlMessagePartName value);

    public ParameterMode getParameterMode();

    public void setParameterMode(ParameterMode value);

    public SoapHeader getSoapHeader();

    public void setSoapHeader(SoapHeader value);

    public String getId();

    public void setId(String value);

	public void marshal(File file) throws IOException;

	public void marshal(OutputStream stream) throws IOException;

	public void marshal(Writer writer) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String outputEncoding);

}
