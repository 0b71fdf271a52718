package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Represents an XML data structure.
 */
public interface WsdlPortType extends Serializable {
  /** XML name. */
  public static final String ZEUS_XML_NAME = "wsdl-port-type";

  /** Zeus attributes. */
  public static final String[] ZEUS_ATTRIBUTES = { "id" };

  /** Zeus elements. */
  public static final String[] ZEUS_ELEMENTS = { "namespaceURI", "localpart" };
  
  /**
   * Accessors for the child elements named in ZEUS_ELEMENTS.
   */
  public NamespaceURI getNamespaceURI( );
  public void setNamespaceURI( NamespaceURI namespaceURI );
  
  public Localpart getLocalpart( );
  public void setLocalpart( Localpart localpart );
  
  /**
   * Value of the id attribute named in ZEUS_ATTRIBUTES.
   */
  public String getId( );
  public void setId( String id );
  /** Writes the created XML document to the given file. */
  public void marshal( File file ) throws IOException;
  /** Writes the created XML document to the given stream. */
  public void marshal( OutputStream outputStream ) throws IOException;
  /** Writes the created XML document to the given writer. */
  public void marshal( Writer writer ) throws IOException;
  
  /**
   * Sets the DOCTYPE line that marshal writes ahead of the root element.
   */
  public void setDocType( String docType, String publicId, String systemId );
  
  /** Sets the encoding written in the XML declaration. */
  public void setOutputEncoding( String outputEncoding);
}
