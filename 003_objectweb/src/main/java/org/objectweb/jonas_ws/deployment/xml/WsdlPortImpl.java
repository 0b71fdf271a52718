package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Represents an XML data structure.
 */
public class WsdlPortImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, WsdlPort
{
  /** Value of zeus:element property. */
  private NamespaceURI namespaceURI;
  
  /** Value of zeus:element property. */
  private Localpart localpart;
  
  /** Value of zeus:attribute property. */
  private String id;
  private boolean zeus_IdSet;
  
  /** Saved handed in document type string. */
  private String docTypeString;
  
  /** Output encoding string, e.g UTF-8. */
  private String outputEncoding;

  /** The UNode being currently processed. */
  private Unmarshallable zeus_currentUNode;

  /** The parent UNode of the current unmarshallable. */
  private Unmarshallable zeus_parentUNode;

  /** True once the start element of this node has been handled. */
  private boolean zeus_thisNodeHandled = false;

  /** True if we had a DTD. */
  private boolean hasDTD;

  /** If true, then validate XML document.*/
  private boolean validate;

  /** Maps prefix to corresponding namespace URI at this point. */
  private Map namespaceMappings;

  /** Resolver for entities of the SAX XML parser; install one with setEntityResolver(). */
  private static EntityResolver entityResolver;

  /** Use this to catch errors. By default, this is null, and thus some errors thrown from the SAX parser may not be caught. */
  private static ErrorHandler errorHandler;

  /** Holder for prototype instance. */
  private static WsdlPortImpl prototype = null;

  /** Set prototype. */
  public static void setPrototype(WsdlPortImpl prototype) {
    // Static, so it affects every later newInstance() and unmarshal() call.
    WsdlPortImpl.prototype = prototype;
  }

  /** Factory method to create a new instance. */
  public static WsdlPortImpl newInstance()  {
    try {
      // clone() is the plain Object copy, so a clone shares reference fields with the
      // prototype, except namespaceMappings, which is copied.
      if (prototype != null) {
        WsdlPortImpl copy = (WsdlPortImpl) prototype.clone();
        copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
        copy.zeus_thisNodeHandled = false;
        return copy;
      }
      return new WsdlPortImpl();
    } catch (CloneNotSupportedException e) {
      // Returns null if cloning fails, so callers of newInstance may get null.
      return null;
    }
  }

  /** Constructor for class WsdlPortImpl. */
  public WsdlPortImpl()  {
    zeus_IdSet = false;
    docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new HashMap();
  }
 
  public NamespaceURI getNamespaceURI()  {
    return this.namespaceURI;
  }
  public void setNamespaceURI( NamespaceURI namespaceURI ) {
    this.namespaceURI = namespaceURI;
  }
  
  public Localpart getLocalpart()  {
    return this.localpart;
  }
  public void setLocalpart( Localpart localpart ) {
    this.localpart = localpart;
  }
  
  public String getId()  {
    return id;
  }
  public void setId( String id ) {
    this.id = id;
    zeus_IdSet = true;
  }

  /**
   * Reuses startDTD. For example, ("a", null, "a.dtd") gives <!DOCTYPE a SYSTEM "a.dtd">, and an
   * empty or null docType clears the line.
   */
  public void setDocType( String docType, String publicId, String systemId )  {
    try  {
      startDTD( docType, publicId, systemId );
    } catch (SAXException e)  {
      ;
    }
  }
  
  

  /** Sets the encoding written in the XML declaration. */
  public void setOutputEncoding( String outputEncoding)  {
    this.outputEncoding = outputEncoding;
  }

  /** Writes the created XML document to the given file. */
  public void marshal( File file )  throws IOException {
    OutputStream out = new FileOutputStream(file);
    try {
      marshal( out );
    } finally {
      out.close();
    }
  }
  
  /** Writes the created XML document to the given stream. */
  public void marshal( OutputStream outputStream )  throws IOException {
    marshal( new OutputStreamWriter(outputStream, outputEncoding != null ? outputEncoding : "UTF-8") );
  }
  
  /** Writes the created XML document to the given writer and closes it. */
  public void marshal( Writer writer )  throws IOException {
    // When outputEncoding is null the declaration names UTF-8. Only the declaration text changes
    // here; the writer's own encoding does not.
    writer.write("<?xml version=\"1.0\" ");
    if (outputEncoding != null) {
      writer.write("encoding=\"");
      writer.write(outputEncoding);
      writer.write("\"?>\n\n");
    } else {
      writer.write("encoding=\"UTF-8\"?>\n\n");
    }
    // docTypeString is empty unless a DOCTYPE was parsed or set, so by default only a blank line
    // is written.
    writer.write(docTypeString);
    writer.write("\n");   
    writeXMLRepresentation(writer, "");
    writer.flush();
    // The writer is always closed, including the ones built by the File and OutputStream
    // overloads.
    writer.close();
  }

  protected void writeXMLRepresentation( Writer writer, String indent ) throws IOException {
    writer.write(indent);
    writer.write("<");
    writer.write("wsdl-port");
    
    // Write namespace 
    for (Iterator i = namespaceMappings.keySet().iterator(); i.hasNext();) {
      String key = (String)i.next();
      String value = (String)namespaceMappings.get(key);
      writer.write(" xmlns");
      // An empty prefix is written as the default namespace, xmlns="...".
      if (!key.trim().equals("")) {
        writer.write(":");
        writer.write(key);
      }
      writer.write("=\"");
      writer.write(escapeAttributeValue(value));
      writer.write("\"\n        ");
    }

    // Output fields for Attributes
    if (zeus_IdSet && id != null)  {
      writer.write(" id=\"");
      writer.write(escapeAttributeValue(id));
      writer.write("\"");
    }
    writer.write(">");
    writer.write("\n");

    // Output fields for Element(s)
    if (namespaceURI != null) 
      ((NamespaceURIImpl)namespaceURI).writeXMLRepresentation( 
        writer, new StringBuffer(indent).append("  ").toString());
    
    if (localpart != null) 
      ((LocalpartImpl)localpart).writeXMLRepresentation( 
        writer, new StringBuffer(indent).append("  ").toString());
    
    writer.write(indent);
    writer.write("</");
    writer.write("wsdl-port");
    writer.write(">\n");   
  }
  
  /** Escape double quote, ampersand and less-than chars. */
  private String escapeAttributeValue( String s ) {
    String sx = s;
    // Example: a"b becomes a&quot;b. Scanning goes on past the inserted text's leading &, and the
    // rest holds no quote, & or <, so nothing is replaced twice.
    for (int i=0; i<sx.length(); i++) {
      if (sx.charAt(i) == '"')
        sx = new StringBuffer()
                 .append(sx.substring(0,i))
                 .append("&quot;")
                 .append(sx.substring(i+1))
                 .toString();
      else if (sx.charAt(i) == '&')
        sx = new StringBuffer()
                 .append(sx.substring(0,i))
                 .append("&amp;")
                 .append(sx.substring(i+1))
                 .toString();
      else if (sx.charAt(i) == '<')
        sx = new StringBuffer()
                 .append(sx.substring(0,i))
                 .append("&lt;")
                 .append(sx.substring(i+1))
                 .toString();
    }
    return sx; 
  }

  private String escapeTextValue( String s ) {
    String sx = s;
    for (int i=0; i<sx.length(); i++) {
      if (sx.charAt(i) == '&')
        sx = new StringBuffer()
                 .append(sx.substring(0,i))
                 .append("&amp;")
                 .append(sx.substring(i+1))
                 .toString();
      else if (sx.charAt(i) == '<')
        sx = new StringBuffer()
                 .append(sx.substring(0,i))
                 .append("&lt;")
                 .append(sx.substring(i+1))
                 .toString();
      else if (sx.charAt(i) == '>')
        sx = new StringBuffer()
                 .append(sx.substring(0,i))
                 .append("&gt;")
                 .append(sx.substring(i+1))
                 .toString();
    }
    return sx; 
  }
  
  
  /** Set entity resolver for SAX XML parser. */
  public static void setEntityResolver( EntityResolver entityResolver )  {
    // Static; applies to every later unmarshal call.
    WsdlPortImpl.entityResolver = entityResolver;
  }
  
  /** Set error handler for SAX XML parser. */
  public static void setErrorHandler( ErrorHandler errorHandler )  {
    // Static; applies to every later unmarshal call that reaches warning, error or fatalError.
    WsdlPortImpl.errorHandler = errorHandler;
  }

  /** Reads XML and creates object(s). */
  public static WsdlPort unmarshal( File file ) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal( new InputSource(in), false );
    } finally {
      in.close();
    }
  }

  /** Reads XML and creates object(s). */
  public static WsdlPort unmarshal( File file, boolean validate ) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal( new InputSource(in), validate );
    } finally {
      in.close();
    }
  }

  /** Reads XML and creates object(s). */
  public static WsdlPort unmarshal( InputStream inputStream ) throws IOException {
    return unmarshal( new InputSource(inputStream), false );
  }

  /** Reads XML and creates object(s). */
  public static WsdlPort unmarshal( InputStream inputStream, boolean validate ) throws IOException {
    return unmarshal( new InputSource(inputStream), validate );
  }

  /** Reads XML and creates object(s). */
  public static WsdlPort unmarshal( Reader reader ) throws IOException {
    return unmarshal(reader, false);
  }

  /** Reads XML and creates object(s). */
  public static WsdlPort unmarshal( Reader reader, boolean validation) throws IOException {
    return unmarshal( new InputSource(reader), validation );
  }

  private static WsdlPort unmarshal( InputSource inputSource, boolean validation) throws IOException {
    // Create new marshal object
    WsdlPortImpl wsdlPort = newInstance();
    wsdlPort.setValidating( validation );
    wsdlPort.setCurrentUNode( wsdlPort );
    wsdlPort.setParentUNode( null );

    // Create new SAX XML parser
    XMLReader xmlReader = null;
    // The parser class comes from the standard SAX driver property, with Xerces as the fallback.
    String xmlReaderClassName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

    // Try to create new XMLreader object and set them up.
    try {
      xmlReader = XMLReaderFactory.createXMLReader(xmlReaderClassName);
      if (entityResolver != null)  xmlReader.setEntityResolver( entityResolver );
      xmlReader.setErrorHandler( wsdlPort );
      // Registering as lexical handler is what makes the parser call startDTD, which sets hasDTD
      // and docTypeString; without it, validation errors would always report a missing DTD.
      xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", wsdlPort);
      xmlReader.setContentHandler( wsdlPort );
    } catch (SAXException e)  {
      // Only the SAX message is kept; the cause is not chained.
      throw new IOException("Could not load XML parser: " + e.getMessage());
    }

    // Do not expand external general entities; parsers without this feature go on as before
    try {
      // A parser that rejects this feature throws, and the exception is ignored so parsing still
      // proceeds.
      xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validation);
    } catch (SAXException e)  {
      ;
    }
    
    // Try to parse the document
    try {
      // Features must be set before parse() is called to take effect for this document.
      xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(validation));
      xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
      xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      xmlReader.parse( inputSource );
    } catch (SAXException e)  {
      throw new IOException("Error parsing XML document: " + e.getMessage()); 
    }

    return wsdlPort;
  }

  /** Gets the parent UNode. */
  public Unmarshallable getParentUNode()  {
    return zeus_parentUNode;
  }
  
  /** Sets the parent UNode. */
  public void setParentUNode( Unmarshallable zeus_parentUNode )  {
    this.zeus_parentUNode = zeus_parentUNode;
  }

  /** Gets the current UNode being process. */
  public Unmarshallable getCurrentUNode()  {
    return zeus_currentUNode;
  }
  
  /** Sets the current UNode being processed. */
  public void setCurrentUNode( Unmarshallable zeus_currentUNode )  {
    this.zeus_currentUNode = zeus_currentUNode;
  }
  
  /** Set the Validation flag. */
  public void setValidating( boolean validate ) {
    this.validate = validate;
  }

  public void startDocument() throws SAXException {
  }

  public void setDocumentLocator(Locator locator) {
  }

  public void startPrefixMapping(String prefix, String uri) throws SAXException  {
    // Mappings from the whole document collect here. A repeated prefix keeps the last URI, and all
    // of them are written back on the root tag.
    namespaceMappings.put(prefix, uri);
  }

  /**
   * While a child object is current, every start tag goes to it, so nested elements are filled in
   * by the child rather than by this object.
   */
  public void startElement( String namespaceURI, String localName, String qName, Attributes attrs ) throws SAXException  {
    // If currentUNode is not this object, then pass control down to children.
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      currentUNode.startElement( namespaceURI, localName, qName, attrs );
      return;
    }

    // Load the attributes
    if (localName.equals( "wsdl-port") && !zeus_thisNodeHandled) {
      int attrCount = attrs.getLength();
      for (int i = 0; i < attrCount; i++) {
        String name = attrs.getLocalName(i);
        String value = attrs.getValue(i);
        if (name.equals("id")) {
          setId(value);
        }
      }
      zeus_thisNodeHandled = true;
      return;
    }
  
    // Only the first namespaceURI element becomes a child; a later one is not stored and the first
    // is kept.
    if (localName.equals( "namespaceURI") && (getNamespaceURI() == null)) {
      // Create a new child object
      //
      // Direct all further events to this new child object
      // by changing the currentUNode to point to it.
      NamespaceURIImpl namespaceURIImpl = NamespaceURIImpl.newInstance(); // create the child object
      // The parent must be read before setCurrentUNode below; after that call getCurrentUNode()
      // returns the child, not this object.
      namespaceURIImpl.setParentUNode( getCurrentUNode() );    // setup its inverse pointer
      namespaceURIImpl.setCurrentUNode( namespaceURIImpl );        // create its instance
      setCurrentUNode( namespaceURIImpl );                     // change the currentUNode to the new instance
      // The child needs to see its own start tag so that it marks itself handled and reads its
      // attributes.
      namespaceURIImpl.startElement( namespaceURI, localName, qName, attrs ); 
                                                     // tell the new instance this event which started it all
      setNamespaceURI( (NamespaceURI) namespaceURIImpl );    // store it.
      return;
    } 
  
    if (localName.equals( "localpart") && (getLocalpart() == null)) {
      // Create a new child object
      //
      // Direct all further events to this new child object
      // by changing the currentUNode to point to it.
      LocalpartImpl localpart = LocalpartImpl.newInstance(); // create the child object
      localpart.setParentUNode( getCurrentUNode() );    // setup its inverse pointer
      localpart.setCurrentUNode( localpart );        // create its instance
      setCurrentUNode( localpart );                     // change the currentUNode to the new instance
      localpart.startElement( namespaceURI, localName, qName, attrs ); 
                                                     // tell the new instance this event which started it all
      setLocalpart( (Localpart) localpart );        // store it.
      return;
    }

  }
  
  public void endElement( String namespaceURI, String localName, String qName ) throws SAXException  {
    // If currentUNode is not this object, then pass control down to children.
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      currentUNode.endElement( namespaceURI, localName, qName );
      return;
    }

    // If were are at the end of this element, then we need to tell our parent (if it exists)
    // and pop back one level in UNode object creation.
    Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
    if (parentUNode != null && localName.equals( "wsdl-port")) {
      // We have a parent to pop to, so pop one level.
      parentUNode.setCurrentUNode( parentUNode );   
    }
  }

  public void characters(char[] chars, int start, int length) throws SAXException  {
    // If currentUNode is not this object, then pass control down to children.
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      currentUNode.characters( chars, start, length );
    } else {
      // Text directly inside the wsdl-port tag is not kept.
      String s = new String(chars, start, length);
    }
  }

  public void comment(char[] chars, int start, int length) throws SAXException {}
  
  public void warning(SAXParseException exception) throws SAXException  {
    // Without an installed handler, warnings are dropped and parsing goes on.
    if (errorHandler != null)  {
      errorHandler.warning( exception );
    }
  }

  public void error(SAXParseException exception) throws SAXException  {
    // With validation on and no DOCTYPE seen, any parser error is replaced by this message and
    // parsing stops.
    if (validate && !hasDTD) {
      throw new SAXException( 
      "Validation is turned on, but no DTD has been specified in the input XML document. " + 
      "Please supply a DTD through a DOCTYPE reference.");
    }
    if (errorHandler != null)  {
      errorHandler.error( exception );
    } else if (validate) {
      throw exception;
    }
  }

  public void fatalError(SAXParseException exception) throws SAXException  {
    if (validate && !hasDTD) {
      throw new SAXException(
      "Validation is turned on, but no DTD has been specified in the input XML document. " +
      "Please supply a DTD through a DOCTYPE reference.");
    }
    if (errorHandler != null)  {
      errorHandler.fatalError( exception );
    }
  }
  
  public void startDTD(String name, String publicId, String systemId) throws SAXException {
    if (name != null && !name.equals("")) {
      hasDTD = true;
      boolean publicIdSpecified = false;
      StringBuffer docTypeBuffer = new StringBuffer();
      docTypeBuffer.append("<!DOCTYPE ").append(name);
      // When both ids are given, SYSTEM is left out: ("a", "p", "s") gives <!DOCTYPE a PUBLIC "p"
      // "s">.
      if (publicId != null && !publicId.equals("")) {
        publicIdSpecified = true;
        docTypeBuffer.append(" PUBLIC \"").append(publicId).append("\"");
      }
      if (systemId != null && !systemId.equals("")) {
        if (!publicIdSpecified) {
          docTypeBuffer.append(" SYSTEM");
        }
        docTypeBuffer.append(" \"").append(systemId).append("\"");
      }
      docTypeBuffer.append(">");
      docTypeString = docTypeBuffer.toString();
    } else {
      docTypeString = "";
    }
  }
  public void endDTD() throws SAXException {} 
  public void startEntity(String name) throws SAXException {}
  public void endEntity(String name) throws SAXException {}
  public void startCDATA() throws SAXException {}
  public void endCDATA() throws SAXException {}
}
