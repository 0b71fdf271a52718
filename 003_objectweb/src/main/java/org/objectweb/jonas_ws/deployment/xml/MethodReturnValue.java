package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Constants and accessors for the method-return-value element. Its only attribute is id, and
 * ZEUS_ELEMENTS is empty, so it has no child elements and its content is the text reached through
 * getValue and setValue. The marshal methods write the object as XML to a file, stream or Writer.
 * setDocType and setOutputEncoding only set what the header says when marshalling: the DOCTYPE and
 * the encoding name, with UTF-8 assumed if none is given. With a Writer, the actual encoding is
 * the Writer's. Extending Serializable makes every implementation serializable.
 */
public interface MethodReturnValue extends Serializable {

  /** Name of the XML element. */
  public final static java.lang.String ZEUS_XML_NAME = "method-return-value";

  /** Names of the XML attributes. */
  public final static String[] ZEUS_ATTRIBUTES = { "id" };

  /** Names of the child XML elements. */
  public final static String[] ZEUS_ELEMENTS = {
    
  };

  /**
  *  This accessor method returns the The actual return type must be in the method-return-value 
  *  which can only be one.
  *
  *  @return  The The actual return type must be in the method-return-value which
  *           can only be one.
  */
  public String getValue();

  /**
  *  This mutator method sets the The actual return type must be in the method-return-value
  *  which can only be one.
  *
  *  @param value_  The The actual return type must be in the method-return-value
  *                 which can only be one.
  */
  public void setValue(String value_);

  /**
  *  This accessor method returns the The method-return-value's id attribute.
  *
  *  @return  The The method-return-value's id attribute.
  */
  public String getId();

  /**
  *  This mutator method sets the The method-return-value's id attribute.
  *
  *  @param id_  The The method-return-value's id attribute.
  */
  public void setId(String id_);

  /**
  *  Marshals this object to the specified file. The marshaller provides
  *  many features to control the marshalling process. The DOCTYPE header can
  *  be set via the <b><a href="#setDocType(java.lang.String,java.lang.String,java.lang.String)">setDocType()</a></b> method, and the
  *  output encoding can be set using the <b><a href="#setOutputEncoding(java.lang.String)">setOutputEncoding()</a></b>
  *  method.
  *
  *  @param  file      The file to marshal to.
  *  @throws IOException An I/O error occurred while writing to the file.
  *
  *  @see #setDocType(java.lang.String,java.lang.String,java.lang.String)
  *  @see #setOutputEncoding(java.lang.String)
  *
  */
  public void marshal(File file) throws IOException ;

  /**
  *  Marshals this object to the specified OutputStream. The marshaller provides
  *  many features to control the marshalling process. The DOCTYPE header can
  *  be set via the <b><a href="#setDocType(java.lang.String,java.lang.String,java.lang.String)">setDocType()</a></b> method, and the
  *  output encoding can be specified via the <b><a href="#setOutputEncoding(java.lang.String)">setOutputEncoding()</a></b>
  *  method.
  *
  *  @param  out      The OutputStream to marshal to.
  *  @throws IOException An I/O error occurred while writing to the OutputStream.
  *
  *  @see #setDocType(java.lang.String,java.lang.String,java.lang.String)
  *  @see #setOutputEncoding(java.lang.String)
  *
  */
  public void marshal(OutputStream out) throws IOException ;

  /**
  *  Marshals this object to the specified Writer. The marshaller provides
  *  many features to control the marshalling process. The DOCTYPE header can
  *  be set via the <b><a href="#setDocType(java.lang.String,java.lang.String,java.lang.String)">setDocType()</a></b> method, and the
  *  output encoding will be taken from the Writer.
  *
  *  @param  out      The Writer to marshal to.
  *  @throws IOException An I/O error occurred while writing to the Writer.
  *
  *  @see #setDocType(java.lang.String,java.lang.String,java.lang.String)
  *  @see #setOutputEncoding(java.lang.String)
  *
  */
  public void marshal(Writer out) throws IOException ;

  /**
  *  Stores the contents of the DOCTYPE header for marshalling. This method should NOT
  *  be used directly.
  *
  *  @param rootName     The name of the root element of the document, as per the DOCTYPE header.
  *  @param publicId     The public ID of the document, as per the DOCTYPE header.
  *  @param systemId     The system ID of the document, as per the DOCTYPE header.
  */
  public void setDocType(String rootName, String publicId, String systemId);

  /**
  *  Stores the document's output encoding for marshalling. This method should NOT be
  *  used directly. If this is not specified, UTF-8 encoding is assumed.
  *
  *  @param outputEncoding      The name of the encoding to use, e.g. "UTF8".
  */
  public void setOutputEncoding(String outputEncoding);

}
