/*
 * Declares a jonas-init-param element that holds a param-name and a param-value child, with
 * methods that write it out as a complete XML document to a file, an output stream or a writer.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Represents a jonas-init-param element.
 */
public interface JonasInitParam extends Serializable {

	/**
	 * Local element name that the implementation compares in startElement and endElement to
	 * recognise this element's own tags.
	 */
	static final String ZEUS_XML_NAME = "jonas-init-param";
	static final String[] ZEUS_ATTRIBUTES = {};
	/**
	 * Lists the child elements in document order: param-name, then param-value.
	 */
	static final String ZEUS_ELEMENTS[] = {
			"param-name",
			"param-value" };

	ParamName getParamName();
	void setParamName(ParamName paramName);

	ParamValue getParamValue();
	void setParamValue(ParamValue paramValue);

	void marshal(File output) throws IOException;

	void marshal(OutputStream output) throws IOException;

	void marshal(Writer output) throws IOException;

	void setDocType(String name, String publicId, String systemId);

	void setOutputEncoding(String encoding);

}
