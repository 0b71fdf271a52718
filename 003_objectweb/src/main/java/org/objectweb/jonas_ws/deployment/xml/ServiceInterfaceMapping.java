/*
 * Declares the contract for the service-interface-mapping XML element: an optional id attribute,
 * one service interface, one WSDL service name and a list of port mappings, which can be written
 * out as an XML document.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

public interface ServiceInterfaceMapping extends Serializable {

	/**
	 * Name of the XML element.
	 */
	public static final String ZEUS_XML_NAME = "service-interface-mapping";

	/** List of XML attributes. */
	public static final String[] ZEUS_ATTRIBUTES = { "id" };

	/** List of XML elements. */
	public static final String[] ZEUS_ELEMENTS = { "service-interface", "wsdl-service-name", "port-mapping" };

	public ServiceInterface getServiceInterface();

	public void setServiceInterface(ServiceInterface serviceInterface);

	public WsdlServiceName getWsdlServiceName();

	public void setWsdlServiceName(WsdlServiceName wsdlServiceName);

	/**
	 * ServiceInterfaceMappingImpl casts each entry to PortMappingImpl when writing, so entries
	 * must be of that type.
	 */
	public List getPortMappingList();

	public void setPortMappingList(List portMappingList);

	public void addPortMapping(PortMapping portMapping);

	public void removePortMapping(PortMapping portMapping);

	public String getId();

	public void setId(String id);

	public void marshal(File file) throws IOException;

	public void marshal(OutputStream out) throws IOException;

	public void marshal(Writer out) throws IOException;

	/**
	 * In ServiceInterfaceMappingImpl, a null or empty name clears the DOCTYPE, and a public id
	 * makes it PUBLIC; a system id alone makes it SYSTEM.
	 */
	public void setDocType(String dtName, String dtPublicId, String dtSystemId);

	public void setOutputEncoding(String outputEncoding);

}
