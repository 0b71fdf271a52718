package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Interface class for port-component-name element declaration.
 */
public interface PortComponentName extends Serializable {
	/**
	 * Element name this type is read from and written as.
	 */
	public final String ZEUS_XML_NAME = "port-component-name";
	/**
	 * Only id is recognised as an attribute.
	 */
	public final String[] ZEUS_ATTRIBUTES = { "id" };
	/**
	 * Empty, since the element holds only the text exposed through getValue and setValue.
	 */
	public final String[] ZEUS_ELEMENTS = {};

	/**
	 * Get the "value" element.
	 * 
	 * @return Value of the "value" element.
	 */
	public String getValue();

	/**
	 * Set the "value" element.
	 * 
	 * @param value
	 *            Value for the "value" element.
	 */
	public void setValue(String value);

	/**
	 * Get the "id" attribute.
	 * 
	 * @return Value of the "id" attribute.
	 */
	public String getId();

	/**
	 * Set the "id" attribute.
	 * 
	 * @param id
	 *            Value for the "id" attribute.
	 */
	public void setId(String id);

	/**
	 * Marshal this object to the supplied file.
	 * 
	 * @param file
	 *            File to marshal to.
	 */
	public void marshal(File file) throws IOException;

	/**
	 * Marshal this object to the supplied output stream.
	 * 
	 * @param stream
	 *            Stream to marshal to.
	 */
	public void marshal(OutputStream stream) throws IOException;

	/**
	 * Marshal this object to the supplied writer.
	 * 
	 * @param writer
	 *            Writer to marshal to.
	 */
	public void marshal(Writer writer) throws IOException;

	/**
	 * Set the document type information for the XML document representation.
	 * 
	 * @param name
	 *            Name of the document root element.
	 * @param publicId
	 *            Public ID for the DTD.
	 * @param systemId
	 *            System ID for the DTD.
	 */
	public void setDocType(String name, String publicId, String systemId);

	/**
	 * Set the output encoding for the XML document representation.
	 * 
	 * @param outputEncoding
	 *            Character encoding to use.
	 */
	public void setOutputEncoding(String outputEncoding);

}
