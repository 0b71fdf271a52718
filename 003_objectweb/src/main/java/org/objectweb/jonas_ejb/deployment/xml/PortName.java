/*
 * Declares a port-name element model: a text value, an optional id attribute, marshalling to a
 * file, stream or writer, and settings for the DOCTYPE and output encoding used when writing.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface PortName
    extends Serializable
{
    final String ZEUS_XML_NAME = "port-name";
    final String[] ZEUS_ATTRIBUTES = { "id" };
    final String[] ZEUS_ELEMENTS  = {};

    String getValue();
    
    void setValue(String value);
	
    String getId();
	
    void setId(String id);
	
    void marshal(File f) throws IOException;

    void marshal(OutputStream s) throws IOException;

    void marshal(Writer w) throws IOException;

    public void setDocType(String rootName, String publicId, String dtdUri);

    public void setOutputEncoding(String outputEncoding);
}
