/*
 * Describes a handler-name element, a text value with an optional id, and its marshalling to file,
 * stream or writer. The constants name the element and its single id attribute, and say it has no
 * child elements.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface HandlerName extends Serializable {

	/**
	 * HandlerImpl.startElement compares local names with this value to recognise a handler-name
	 * child.
	 */
	public static final String ZEUS_XML_NAME = "handler-name";
	public static final String[] ZEUS_ATTRIBUTES = {
"id",
	};

	public static final String[] ZEUS_ELEMENTS = {};


	public String getValue();

	public void setValue(String value);

	public String getId();

	public void setId(String id);

	public void marshal(File file) throws IOException;

	public void marshal(OutputStream out) throws IOException;

	public void marshal(Writer out) throws IOException;

	public void setDocType(String docType, String publicId, String systemId);

	public void setOutputEncoding(String encoding);

}
