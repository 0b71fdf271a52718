package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
  * Interface ServiceEndpointInterfaceMapping contains the mapping between 
  * a WSDL <tt>&lt;wsdl:portType&gt;</tt> and its corresponding implementation type, 
  * called <em>Service Endpoint Interface</em>. 
  * 
  * Two types of mappings are distinguished:
  * <ul>
  *   <li>The mapping between a WSDL <tt>&lt;wsdl:portType&gt;</tt> and a Java type;
  * 		for this mapping, an instance of WsdlPortType should be used.</li>
  *   <li>The mapping between a WSDL <tt>&lt;wsdl:binding&gt;</tt> and a Java type;
  * 		for this mapping, an instance of WsdlBinding should be used.</li>
  * </ul>
  * 
  * A fully qualified class for the <em>Service Endpoint Interface</em> is needed in any case.
  * 
  */
public interface ServiceEndpointInterfaceMapping  extends Serializable {
    
  
   /**
    * An array containing all XML attributes of this element.
    */    
    public final static String[] ZEUS_ATTRIBUTES = {
        "id"    
    };

    
    /**
     * An array containing all subelements of this element.
     */
    public final static String[] ZEUS_ELEMENTS = { 
        "service-endpoint-interface",
        "wsdl-port-type",
        "wsdl-binding",
        "service-endpoint-method-mapping" 
    };

    
    /**
     * The xml tag corresponding to this xml type
     */
    public final static String ZEUS_XML_NAME = "service-endpoint-interface-mapping";
    
    
    /**
     * Returns the element holding the fully qualified name of the Java type implementing the
     * <em>Service Endpoint Interface</em>. 
     * Note that only interface types can be mapped.
     */
    public ServiceEndpointInterface getServiceEndpointInterface(); 
    
    
    /**
     * Sets the element holding the fully qualified name of the Java type implementing the
     * <em>Service Endpoint Interface</em>. 
     * Note that only interface types can be mapped.
     */
    public void setServiceEndpointInterface( ServiceEndpointInterface serviceEndpointInterface ); 
    
    
    
    /**
     * Returns the mapping between a <tt>&lt;wsdl:portType&gt;</tt> and a Java type.
     * 
     * @return an instance of WsdlPortType or <code>null</code>, if no such mapping is defined.  
     */
    public WsdlPortType getWsdlPortType(); 
    
    
    /**
     * Sets the mapping between a <tt>&lt;wsdl:portType&gt;</tt> and a Java type.
     * 
     * @param wsdlPortType the mapping between a port type and a Java type. 
     */
    public void setWsdlPortType( WsdlPortType wsdlPortType ); 
    

 
    /**
     * Returns the mapping between a <tt>&lt;wsdl:binding&gt;</tt> and a Java type.
     * 
     * @return an instance of WsdlBinding or <code>null</code>, if no such mapping is defined.  
     */
    public WsdlBinding getWsdlBinding(); 
    
    
    /**
     * Sets the mapping between a <tt>&lt;wsdl:binding&gt;</tt> and a Java type.
     * 
     * @param wsdlBinding the mapping between a binding and a Java type. 
     */
    public void setWsdlBinding( WsdlBinding wsdlBinding ); 
    
    
	/**
     * Provides access to the mapped Java types and methods for this <em>Service Endpoint Interface</em>.
     * 
     * @return a List containing instances of ServiceEndpointMethodMapping or <code>null</code>,
     * 		if no Java types and methods mapped for this <em>Service Endpoint Interface</em>.  
     */
    public List getServiceEndpointMethodMappingList();


    /**
     * Stores references to the mapped Java types and methods for this <em>Service Endpoint Interface</em>.
     * 
     * @param serviceEndpointMethodMappingList a List containing instances of ServiceEndpointMethodMapping.
     */
	public void setServiceEndpointMethodMappingList( List serviceEndpointMethodMappingList );
	
	
    /**
     * Adds a mapping between a service endpoint method and a Java type and method.
     * 
     * @param serviceEndpointMethodMapping the mapping between a service endpoint method
     * 		and a Java type and method.
     */
    public void addServiceEndpointMethodMapping( ServiceEndpointMethodMapping serviceEndpointMethodMapping );


    /**
     * Removes a mapping between a service endpoint method and a Java type and method.
     * 
     * @param serviceEndpointMethodMapping the mapping between a service endpoint method and
     * a Java type and method.
     */
    public void removeServiceEndpointMethodMapping( ServiceEndpointMethodMapping serviceEndpointMethodMapping ); 
    

    /**
	 * Returns the value of field 'Id' (an xsd:ID), based on the &lt;xsd:attribute&gt; with
	 * the name <tt>"id"</tt>
	 */
    public String getId(); 
    
    
    /**
     * Sets the value of the &lt;xsd:attribute&gt; whose name is "id".
     */
    public void setId( String id ); 
    
    
    /**
     * Marshals a ServiceEndpointInterfaceMapping object model to an XML file.
     *
     * @param file the File to write the XML document to
     */
	public void marshal( File file ) throws IOException;
	
	
	/**
   	 * Method marshal
	 *
     *
     * @param output the OutputStream to marshal to
     *
     * @throws java.io.IOException if an IOException occurs during marshalling
     */
    public void marshal( OutputStream output ) throws IOException;
    
    
	/**
   	 * Method marshal
	 *
     *
     * @param writer the Writer to marshal to
     *
     * @throws java.io.IOException if an IOException occurs during marshalling
     */
    public void marshal( Writer writer ) throws IOException;


    /**
     * Sets the String representing the DOCTYPE for this XML, given
     * a public identifier, a system identifier and a name. 
     * 
     * @param name The name of the DOCTYPE
     * @param publicId The public identifier for this DTD
     * @param systemId The system identifier for this DTD
     */
    public void setDocType( final String name, final String publicId, final String systemId );


    /**
     * Sets the encoding to be used by the marshal() method.
     * 
     * @param outputEncoding the name of the character encoding to be used when marshalling this object.
     */
    public void setOutputEncoding( final String outputEncoding );
	
    
} // ServiceEndpointInterfaceMapping
