/*
 * Declares a service-ref-name element that holds a text value and an optional id attribute and can
 * be written as XML to a file, byte stream or writer, with a settable DOCTYPE and output encoding.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 *        The service-ref-name element.
 */
@SuppressWarnings(value={})
public interface ServiceRefName extends Serializable {

    static final String ZEUS_XML_NAME="service-ref-name";
    static final String[] ZEUS_ATTRIBUTES={"id",};
    // Empty, as the element carries only a text value and no child elements.
    static final String[] ZEUS_ELEMENTS={};
    
	
	public  String getValue();
	public  void setValue(String value);
	public  String getId();
	public  void setId(String id);
	
	
	public void marshal(File f) throws IOException;
	
	public void marshal(OutputStream s) throws IOException;
	
	public void marshal(Writer w) throws IOException;
	
	public void setDocType(String name, String publicId, String systemId);
	
	public void setOutputEncoding(String enc);
    
    
	
}
