package org.objectweb.jonas_ejb.deployment.xml;

import java.io.Serializable;

/**
 * Contract for the port-component-ref element: an id attribute and two child elements, held as
 * ServiceEndpointInterface and PortComponentLink objects, plus the marshalling methods and DOCTYPE
 * and encoding setters. Unlike PortComponentLink it declares no text value of its own.
 * ZEUS_ELEMENTS lists the child tag names with service-endpoint-interface before
 * port-component-link, and ZEUS_ATTRIBUTES holds only id. Extending Serializable marks every
 * implementation as Serializable.
 */
public interface PortComponentRef
extends Serializable {
	
	
	/**
	 * 
	 * 
	 * 
	 * @return the value of field 'serviceEndpointInterface'.
	 */
	public org.objectweb.jonas_ejb.deployment.xml.ServiceEndpointInterface getServiceEndpointInterface();
	
	/**
	 * 
	 * 
	 * 
	 * @param serviceEndpointInterface the value of field
	 * 'serviceEndpointInterface'.
	 */
	public void setServiceEndpointInterface(org.objectweb.jonas_ejb.deployment.xml.ServiceEndpointInterface serviceEndpointInterface);
	
	/**
	 * 
	 * 
	 * 
	 * @return the value of field 'portComponentLink'.
	 */
	public org.objectweb.jonas_ejb.deployment.xml.PortComponentLink getPortComponentLink();
	
	/**
	 * 
	 * 
	 * 
	 * @param portComponentLink the value of field
	 * 'portComponentLink'.
	 */
	public void setPortComponentLink(org.objectweb.jonas_ejb.deployment.xml.PortComponentLink portComponentLink);
	
	/**
	 * 
	 * 
	 * 
	 * @return the value of XML Attribute field 'id'.
	 */
	public java.lang.String getId();
	
	/**
	 * 
	 * 
	 * 
	 * @param id the value of XML Attribute field 'id'.
	 */
	public void setId(java.lang.String id);
	
	//-- Own Methods
	/**
	 * Marshals this object out to XML to the specified Java File
	 * object.
	 * 
	 * @param outputFile The Java File object to write our object
	 * to (in XML).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public void marshal(java.io.File outputFile) 
	throws java.io.IOException;
	
	/**
	 * Marshals this object out to XML to the specified Java OutputStream
	 * object.
	 * 
	 * @param outputStream The I/O Stream to write our object to (in XML).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public void marshal(java.io.OutputStream outputStream) 
	throws java.io.IOException;
	
	/**
	 * Marshals this object out to XML to the specified Java Writer
	 * object.
	 * 
	 * @param writer The Java I/O Writer to write our object to (in
	 * XML).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public void marshal(java.io.Writer writer) 
	throws java.io.IOException;
	
	/**
	 * Allows this XML marshalling object's DOCTYPE declaration to
	 * be set.
	 * 
	 * @param rootName The name of the root XML tag.
	 * @param publicID "The public ID from the document's DOCTYPE
	 * definition.
	 * @param systemID The system ID from the document's DOCTYPE
	 * definition.
	 */
	public void setDocType(java.lang.String rootName,
	java.lang.String publicID,
	java.lang.String systemID);
	
	/**
	 * Allows this XML marshalling object's output encoding to
	 * be set.
	 * 
	 * @param encoding The output encoding to use when marshalling
	 * the Java object into XML (default is UTF-8).
	 */
	public void setOutputEncoding(java.lang.String encoding);
	
	//--- Constants
	/** The XML element name used to uniquely identify objects
	 * of this type. */
	public static final String ZEUS_XML_NAME = "port-component-ref";
	/** The XML attribute names that may be contained within
	 * an XML instance of this object. */
	public static final String[] ZEUS_ATTRIBUTES = {"id"};
	/** The XML element names that may be contained within
	 * an XML instance of this object. */
	public static final String[] ZEUS_ELEMENTS = {"service-endpoint-interface", "port-component-link"};
	
	
} //-- class PortComponentRef
