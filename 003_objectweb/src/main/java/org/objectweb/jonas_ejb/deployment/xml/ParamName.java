package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Contract for the param-name element: a text value plus an optional id attribute. It is written
 * by marshal and read back by ParamNameImpl.unmarshal, which uses ZEUS_XML_NAME for both the tag
 * it writes and the tag it matches.
 */
public interface ParamName extends Serializable {

	/**
	 * The XML name of this element
	 */
	public static final String ZEUS_XML_NAME = "param-name";

	/**
	 * Representation of list of field names as strings to enable easy 
	 * introspection and serialization
	 */
	public static final String ZEUS_ATTRIBUTES[]    = {"id"};
	/**
	 * This is empty because the element has no child elements, only text content and the id
	 * attribute.
	 */
	public static final String ZEUS_ELEMENTS[]      = {};

	
	public String getValue();
        
	
	public void setValue(String value) ;
       

	public String getId();
	public void setId(String value);
	

	public void marshal(File file) throws IOException;
	public void marshal(OutputStream stream)  throws IOException;
	public void marshal(Writer writer)  throws IOException;

	/**
	* This method can be used to provide information about the
	* public document type (DOCTYPE) of the XML document. This
	* makes it possible to regenerate the DOCTYPE specification.
	* <P>
	* @param <b>rootElementName</b> The name of the root element of the XML document.
	* @param <b>publicId</b> An external identifier of the document type. This can be null.
	* @param <b>systemId</b> A URL referencing the document type.
	*/
	public void setDocType(String rootElementName, String publicId, String systemId);

	/**
	* Sets the encoding declared in the XML header written by the
	* marshal methods. The default is "UTF-8".
	*/

	public void setOutputEncoding(String encoding);

}
