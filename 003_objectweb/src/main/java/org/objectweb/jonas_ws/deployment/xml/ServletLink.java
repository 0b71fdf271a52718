/*
 * Declares the contract for the servlet-link XML element, which holds a text value and an optional
 * id attribute but no child elements. The element can be written out as an XML document with a
 * chosen DOCTYPE and output encoding.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface ServletLink extends Serializable {

	/**
	 * Name of the XML element.
	 */
	public static final String ZEUS_XML_NAME = "servlet-link";

	/** List of XML attributes. */
	public static final String[] ZEUS_ATTRIBUTES = { "id" };

	/** List of XML elements. */
	public static final String[] ZEUS_ELEMENTS = {};

	public String getValue();

	public void setValue(String value);

	public String getId();

	public void setId(String id);

	public void marshal(File file) throws IOException;

	public void marshal(OutputStream out) throws IOException;

	public void marshal(Writer out) throws IOException;

	public void setDocType(String dtName, String dtPublicId, String dtSystemId);

    public void setOutputEncoding(String outputEncoding);

}
