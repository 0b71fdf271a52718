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

public class MethodParamPartsMappingImpl
extends DefaultHandler
implements
    Cloneable,
    Unmarshallable,
    LexicalHandler,
    MethodParamPartsMapping
{

  /** 
  *  A prototype of MethodParamPartsMappingImpl used to compile the set of
  *  default initial values for new MethodParamPartsMappingImpl instances.
  */
  private static MethodParamPartsMappingImpl prototype = null;

  /** 
  *  Sets the prototype of MethodParamPartsMappingImpl used
  *  to compile the set of default initial values for new
  *  MethodParamPartsMappingImpl instances. This method takes a
  *  MethodParamPartsMappingImpl whose property values will be used as
  *  defaults for newly-created MethodParamPartsMappingImpl's.
  *
  *  @param newPrototype    A MethodParamPartsMappingImpl used as the prototype.
  */
  public static void setPrototype(MethodParamPartsMappingImpl newPrototype) {
    MethodParamPartsMappingImpl.prototype = newPrototype;
  } // setPrototype


  /** 
  *  Generates a new instance of MethodParamPartsMappingImpl
  *  using the setPrototype() method
  *  to establish the initial values for the new instance. If the prototype
  *  is null, then the new instance will be initialized empty.
  *
  *  @return  A new MethodParamPartsMappingImpl, or null if the prototype could not be cloned.
  */
  public static MethodParamPartsMappingImpl newInstance() {
    if (null != prototype) {
      try {
        // Object.clone copies fields shallowly. The new instance therefore shares the prototype's
        // child objects, and also takes its id, DOCTYPE and parse flags except the handled flag. It
        // gets its own copy of the namespaceMappings map.
        MethodParamPartsMappingImpl copy = (MethodParamPartsMappingImpl)prototype.clone();
        copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
        copy.zeus_thisNodeHandled = false;
        return copy;
      } catch (CloneNotSupportedException cnse) {
        // This exception should not possibly occur because this class implements Cloneable
        return null;
      }
    }
    return new MethodParamPartsMappingImpl();
  } // newInstance

  /**  Contains a representation of the input or output of an operation encoded in a message. */
  private ParamPosition paramPosition;

  /**  Describes the type of an input or output parameter. */
  private ParamType paramType;

  /**  References a WSDL message. */
  private WsdlMessageMapping wsdlMessageMapping;

  /**  The method-param-parts-mapping's id attribute. */
  private String id;


  /** True if "id" has been set. */
  private boolean zeus_IdSet;

  /** Used to store the contents of the DOCTYPE header for marshalling. */
  private String docTypeString;

  /** Used to store the document's encoding for marshalling. */
  private String outputEncoding;

  /** Keeps track of the current object during SAX parsing. */
  private org.objectweb.jonas_ws.deployment.xml.Unmarshallable zeus_currentUNode;

  /** Keeps track of the current object's parent during SAX parsing. */
  private org.objectweb.jonas_ws.deployment.xml.Unmarshallable zeus_parentUNode;

  /** Used to keep track of handled or ignored nodes. */
  private boolean zeus_thisNodeHandled = false;

  /** This is turned to true after the DOCTYPE has been reported. */
  private boolean hasDTD;

  /** If this is true then validation will be assumed to be on. */
  private boolean validate;

  /** Maps namespace prefixes to namespace URIs during SAX parsing. */
  private Map namespaceMappings;

  /** Used to specify the EntityResolver to be used by the internal SAX parser. */
  private static EntityResolver entityResolver;

  /** Used to specify the ErrorHandler to be used by the internal SAX parser. */
  private static ErrorHandler errorHandler;

  /**
  *  Constructor for MethodParamPartsMappingImpl. This constructor initializes a new instance
  *  of MethodParamPartsMappingImpl with no content, no DOCTYPE header and
  *  validation turned off.
  *
  *  @see org.objectweb.jonas_ws.deployment.xml.MethodParamPartsMappingImpl#newInstance()
  *  @see org.objectweb.jonas_ws.deployment.xml.MethodParamPartsMappingImpl#setPrototype(org.objectweb.jonas_ws.deployment.xml.MethodParamPartsMappingImpl)
  */
  public MethodParamPartsMappingImpl() {
    zeus_IdSet = false;
    // An empty DOCTYPE makes marshal write only a blank line where the header would go.
    docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new HashMap();
  } // ctor

  /**
  *  This accessor method returns the Contains a representation of the input
  *  or output of an operation encoded in a message..
  *
  *  @return  The Contains a representation of the input or output of an operation
  *           encoded in a message..
  */
  public ParamPosition getParamPosition() {
    return paramPosition;
  } // getParamPosition

  /**
  *  This mutator method sets the Contains a representation of the input or
  *  output of an operation encoded in a message..
  *
  *  @param paramPosition_  The Contains a representation of the input or output
  *                         of an operation encoded in a message..
  */
  public void setParamPosition(ParamPosition paramPosition_) {
    paramPosition = paramPosition_;
  } // setParamPosition

  /**
  *  This accessor method returns the Describes the type of an input or output parameter..
  *
  *  @return  The Describes the type of an input or output parameter..
  */
  public ParamType getParamType() {
    return paramType;
  } // getParamType

  /**
  *  This mutator method sets the Describes the type of an input or output
  *  parameter..
  *
  *  @param paramType_  The Describes the type of an input or output parameter..
  */
  public void setParamType(ParamType paramType_) {
    paramType = paramType_;
  } // setParamType

  /**
  *  This accessor method returns the References a WSDL message..
  *
  *  @return  The References a WSDL message..
  */
  public WsdlMessageMapping getWsdlMessageMapping() {
    return wsdlMessageMapping;
  } // getWsdlMessageMapping

  /**
  *  This mutator method sets the References a WSDL message..
  *
  *  @param wsdlMessageMapping_  The References a WSDL message..
  */
  public void setWsdlMessageMapping(WsdlMessageMapping wsdlMessageMapping_) {
    wsdlMessageMapping = wsdlMessageMapping_;
  } // setWsdlMessageMapping

  /**
  *  This accessor method returns the The method-param-parts-mapping's id attribute..
  *
  *  @return  The The method-param-parts-mapping's id attribute..
  */
  public String getId() {
    return id;
  } // getId

  /**
  *  This mutator method sets the The method-param-parts-mapping's id attribute..
  *
  *  @param id_  The The method-param-parts-mapping's id attribute..
  */
  public void setId(String id_) {
    id = id_;
    // The flag becomes true even when the id is null, and it never goes back to false.
    zeus_IdSet = true;
  } // setId

  /**
  *  Stores the contents of the DOCTYPE header for marshalling. This method should NOT be invoked
  *  by the user.
  *
  *  @param rootName     The name of the root element, as per the DOCTYPE header.
  *  @param publicId     The public ID of the document, as per the DOCTYPE header.
  *  @param systemId     The system ID of the document, as per the DOCTYPE header.
  */
  public void setDocType(String rootName, String publicId, String systemId) {
    // This reuses startDTD, so hasDTD is set as well. As shown, startDTD throws nothing, so the
    // empty catch is never reached.
    try {
      startDTD(rootName, publicId, systemId);
    } catch (SAXException se) {}
  } // setDocType

  /**
  *  Stores the document's output encoding for marshalling. This method should NOT be invoked
  *  by the user. If this is not specified, UTF-8 encoding is assumed.
  *
  *  @param outputEncoding      The name of the encoding to use, e.g. "UTF8".
  */
  public void setOutputEncoding(String outputEncoding) {
    this.outputEncoding = outputEncoding;
  } // setOutputEncoding

  /**
  *  Marshals this object to the specified file.
  *  The marshaller provides many features to control the marshalling process. The DOCTYPE header can
  *  be set via the setDocType() method, and the
  *  output encoding can be set using the setOutputEncoding()
  *  method.
  *
  *  @param  file     The file to marshal to.
  *  @throws IOException An I/O error occurred while writing to the file.
  *
  *  @see org.objectweb.jonas_ws.deployment.xml.MethodParamPartsMappingImpl#setDocType(java.lang.String,java.lang.String,java.lang.String)
  *  @see org.objectweb.jonas_ws.deployment.xml.MethodParamPartsMappingImpl#setOutputEncoding(java.lang.String)
  *
  */
  public void marshal(File file)
    throws IOException
  {
    OutputStream out = new FileOutputStream(file);
    try {
      marshal(out);
    } finally {
      out.close();
    }
  } // marshal

  /**
  *  Marshals this object to the specified OutputStream.
  *  The marshaller provides many features to control the marshalling process. The DOCTYPE header can
  *  be set via the setDocType() method, and the
  *  output encoding can be specified via the setOutputEncoding()
  *  method.
  *
  *  @param  out      The OutputStream to marshal to.
  *  @throws IOException An I/O error occurred while writing to the OutputStream.
  *
  *  @see org.objectweb.jonas_ws.deployment.xml.MethodParamPartsMappingImpl#setDocType(java.lang.String,java.lang.String,java.lang.String)
  *  @see org.objectweb.jonas_ws.deployment.xml.MethodParamPartsMappingImpl#setOutputEncoding(java.lang.String)
  *
  */
  public void marshal(OutputStream out)
    throws IOException
  {
    marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
  } // marshal

  /**
  *  Marshals this object to the specified Writer.
  *  The marshaller provides many features to control the marshalling process. The DOCTYPE header can
  *  be set via the setDocType() method, and the
  *  output encoding will be taken from the Writer.
  *
  *  @param  out      The Writer to marshal to.
  *  @throws IOException An I/O error occurred while writing to the Writer.
  *
  *  @see org.objectweb.jonas_ws.deployment.xml.MethodParamPartsMappingImpl#setDocType(java.lang.String,java.lang.String,java.lang.String)
  *  @see org.objectweb.jonas_ws.deployment.xml.MethodParamPartsMappingImpl#setOutputEncoding(java.lang.String)
  *
  */
  public void marshal(Writer out)
    throws IOException
  {
    out.write("<?xml version=\"1.0\" ");
    // The declared encoding is only the text of the header; the characters are encoded by the
    // Writer. The Writer is closed at the end, and any stream under it is closed with it.
    if (outputEncoding != null) {
      out.write("encoding=\"");
      out.write(outputEncoding);
      out.write("\"?>\n\n");
    } else {
      out.write("encoding=\"UTF-8\"?>\n\n");
    }
    out.write(docTypeString);
    out.write("\n");
    writeXMLRepresentation(out, "");
    out.flush();
    out.close();
  } // marshal

  /** This writes a tree of XML nodes to an output stream. */
  protected void writeXMLRepresentation(Writer out, String indent)
    throws IOException
  {
    out.write(indent);
    out.write("<method-param-parts-mapping");
    // Every prefix seen while parsing, including those declared on nested elements, is written on
    // this element. An empty or blank prefix becomes a default xmlns declaration.
    Iterator mapIter = namespaceMappings.keySet().iterator();
    while (mapIter.hasNext()) {
         String nextPrefix = (String) mapIter.next();
         String nextUri = (String) namespaceMappings.get(nextPrefix);
         out.write(" xmlns");
         if (!nextPrefix.trim().equals("")) {
             out.write(":");
             out.write(nextPrefix);
         }
         out.write("=\"");
         out.write(escapeAttributeValue(nextUri));
         out.write("\"\n        ");
    }
    // The id is written whenever setId was called with a non-null value, even one from parsing.
    if (zeus_IdSet && id != null) {
        out.write(" id=\"");
        out.write(escapeAttributeValue(id));
        out.write("\"");
    }
    out.write(">");
    out.write("\n");
    // Children are written in a fixed order, each indented two more spaces. They must be the Impl
    // classes, because any other implementation set through the setters fails these casts.
    if (paramPosition != null) {
      ((ParamPositionImpl)paramPosition).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }
    if (paramType != null) {
      ((ParamTypeImpl)paramType).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }
    if (wsdlMessageMapping != null) {
      ((WsdlMessageMappingImpl)wsdlMessageMapping).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }
    out.write(indent);
    out.write("</method-param-parts-mapping>\n");
  } // writeXMLRepresentation

  /** Escapes an attribute value. */
  private String escapeAttributeValue(String value) {
    // The double quote, & and < are replaced, for values written inside the double-quoted
    // attributes below. Example: a"b becomes a&quot;b. The index then moves on past the inserted
    // entity's leading &, so nothing is replaced twice.
    String newStr = value;
    for (int i=0; i<newStr.length(); i++) {
      char next = newStr.charAt(i);
      if (next == '"') {
        newStr = new StringBuffer().append(newStr.substring(0, i)).append("&quot;")
            .append(newStr.substring(i+1)).toString();
      }
      else if (next == '&') {
        newStr = new StringBuffer().append(newStr.substring(0, i)).append("&amp;")
            .append(newStr.substring(i+1)).toString();
      }
      else if (next == '<') {
        newStr = new StringBuffer().append(newStr.substring(0, i)).append("&lt;")
            .append(newStr.substring(i+1)).toString();
      }
    }
    return newStr;
  } // escapeAttributeValue

  /** Escapes a text value. */
  private String escapeTextValue(String value) {
    String newStr = value;
    for (int i=0; i<newStr.length(); i++) {
      char next = newStr.charAt(i);
      if (next == '&') {
        newStr = new StringBuffer().append(newStr.substring(0, i)).append("&amp;")
            .append(newStr.substring(i+1)).toString();
      }
      else if (next == '<') {
        newStr = new StringBuffer().append(newStr.substring(0, i)).append("&lt;")
            .append(newStr.substring(i+1)).toString();
      }
      else if (next == '>') {
        newStr = new StringBuffer().append(newStr.substring(0, i)).append("&gt;")
            .append(newStr.substring(i+1)).toString();
      }
    }
    return newStr;
  } // escapeTextValue

  /**
  *  Sets the instance of EntityResolver to be used
  *  by the internal SAX parser.
  *
  *  @param resolver    The instance of EntityResolver to be used
  *                     by the internal SAX parser.
  */
  public static void setEntityResolver(EntityResolver resolver) {
    // These are static, so every unmarshal call in the process uses the same resolver and handler.
    // The handler is not given to the parser; this class forwards warnings and errors to it.
    entityResolver = resolver;
  } // setEntityResolver

  /**
  *  Sets the instance of ErrorHandler to be used
  *  by the internal SAX parser.
  *
  *  @param handler    The instance of ErrorHandler to be used
  *                     by the internal SAX parser.
  */
  public static void setErrorHandler(ErrorHandler handler) {
    errorHandler = handler;
  } // setErrorHandler

  /**
  *  Unmarshals an instance of MethodParamPartsMappingImpl from file.
  *  Please note that this method does not perform validation.
  *
  *  @param  file  A File object denoting the file to unmarshal from.
  *  @return      A MethodParamPartsMappingImpl representative of the tree.
  *  @throws IOException An I/O error occured during reading or parsing of the file.
  */
  public static MethodParamPartsMapping unmarshal(File file)
    throws java.io.IOException
  {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), false);
    } finally {
      in.close();
    }
  } // unmarshal

  /**
  *  Unmarshals an instance of MethodParamPartsMappingImpl from file.
  *  Validation is performed if the <code>validate</code> argument is true.
  *
  *  @param  file      A File object for the file to unmarshal.
  *  @param  validate  Turns on validation.
  *  @return          A MethodParamPartsMappingImpl representative of the tree.
  *  @throws IOException An I/O error occured during reading or parsing of the file.
  */
  public static MethodParamPartsMapping unmarshal(File file, boolean validate)
    throws java.io.IOException
  {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), validate);
    } finally {
      in.close();
    }
  } // unmarshal

  /**
  *  Unmarshals an instance of MethodParamPartsMappingImpl from an InputStream.
  *  Please note that validation is not performed.
  *
  *  @param  in        The InputStream to unmarshal from.
  *  @return          A MethodParamPartsMappingImpl representative of the tree.
  *  @throws IOException An I/O error occured during reading or parsing of the XML source.
  */
  public static MethodParamPartsMapping unmarshal(InputStream in)
    throws java.io.IOException
  {
    return unmarshal(new InputSource(in), false);
  } // unmarshal

  /**
  *  Unmarshals an instance of MethodParamPartsMappingImpl from an InputStream.
  *  Validation is performed if the <code>validate</code> argument is true.
  *
  *  @param  in        The InputStream to unmarshal from.
  *  @param  validate  Turns on validation.
  *  @return          A MethodParamPartsMappingImpl representative of the tree.
  *  @throws IOException An I/O error occured during reading or parsing of the XML source.
  */
  public static MethodParamPartsMapping unmarshal(InputStream in, boolean validate)
    throws java.io.IOException
  {
    return unmarshal(new InputSource(in), validate);
  } // unmarshal

  /**
  *  Unmarshals an instance of MethodParamPartsMappingImpl from a Reader.
  *  Please note that this method does not perform validation.
  *
  *  @param  reader    The Reader to unmarshal from.
  *  @return          A MethodParamPartsMappingImpl representative of the tree.
  *  @throws IOException An I/O error occured during reading or parsing of the XML source.
  */
  public static MethodParamPartsMapping unmarshal(Reader reader)
    throws java.io.IOException
  {
    return unmarshal(reader, false);
  } // unmarshal

  /**
  *  Unmarshals an instance of MethodParamPartsMappingImpl from a Reader.
  *  Validation is performed if the <code>validate</code> argument is true.
  *
  *  @param  reader    The Reader to unmarshal from.
  *  @param  validate  Turns on validation.
  *  @return          A MethodParamPartsMappingImpl representative of the tree.
  *  @throws IOException An I/O error occured during reading or parsing of the XML source.
  */
  public static MethodParamPartsMapping unmarshal(Reader reader, boolean validate)
    throws java.io.IOException
  {
    return unmarshal(new InputSource(reader), validate);
  } // unmarshal

  private static MethodParamPartsMapping unmarshal(InputSource source, boolean validate)
    throws java.io.IOException
  {
    // Turn the input into an instance tree using SAX...
    MethodParamPartsMappingImpl root = MethodParamPartsMappingImpl.newInstance();
    root.setValidating(validate);

    // Initialize the current and parent nodes
    root.setCurrentUNode(root);
    root.setParentUNode(null);

    XMLReader parser = null;

    // Try to find out if a special SAX driver has been set
    String driverName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

    try {
      // Create an XMLReader from the parser name
      parser = XMLReaderFactory.createXMLReader(driverName);

      // Set the entity resolver
      if (entityResolver != null)
        parser.setEntityResolver(entityResolver);

      // Set the error handler
      parser.setErrorHandler(root);

      // Set the lexical handler
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", root);

      // Set the content handler
      parser.setContentHandler(root);

    } catch (SAXException saxe) {
      throw new IOException("Could not load XML parser: " + saxe.getMessage());
    }

    // Turning this feature off is best effort: parsers that reject it go on with their default.
    try {
      // Keep external general entities out of the parsed document
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      try {
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
      } catch (SAXException ignored) {
        // a parser other than Xerces may not know this feature
      }
    } catch (SAXException saxe) {
      // The parser does not support this feature
    }

    try {
      // Use the new XMLReader's parse() method
      parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
      // Namespace processing must stay on because startElement matches on localName. With prefixes
      // off, xmlns attributes are not passed as attributes; they arrive through startPrefixMapping
      // instead.
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      parser.parse(source);
    } catch (SAXException saxe) {
      // Exceptions thrown from error() and fatalError() also come out here, and only their message
      // is kept in the IOException.
      throw new IOException("Error parsing XML document: " + saxe.getMessage());
    }
    return root;
  } // unmarshal


  /**
  *  getParentUNode Method.
  *  @return The parent node of this Unmarshallable.
  */
  public org.objectweb.jonas_ws.deployment.xml.Unmarshallable getParentUNode() {
    return zeus_parentUNode;
  } // getParentUNode

  /**
  *  setParentUNode Method.
  *  @param parent The parent node for this Unmarshallable.
  */
  public void setParentUNode(org.objectweb.jonas_ws.deployment.xml.Unmarshallable parent) {
    zeus_parentUNode = parent;
  } // setParentUNode

  /**
  *  getCurrentUNode Method.
  *  @return The curent node of this Unmarshallable.
  */
  public org.objectweb.jonas_ws.deployment.xml.Unmarshallable getCurrentUNode() {
    return zeus_currentUNode;
  } // getCurrentUNode

  /**
  *  setCurrentUNode Method.
  *  @param current The current node for this Unmarshallable.
  */
  public void setCurrentUNode(org.objectweb.jonas_ws.deployment.xml.Unmarshallable current) {
    zeus_currentUNode = current;
  } // setCurrentUNode


  /** Turns validation on or off for unmarshalling. */
  public void setValidating(boolean validate) {
    this.validate = validate;
  } // setValidating


  //--------------------------------------------------------------------------
  // SAX ContentHandler implementation
  //--------------------------------------------------------------------------
  /** The startDocument method. */
  public void startDocument() throws SAXException {}

  /** The setDocumentLocator method. */
  public void setDocumentLocator (Locator locator) {}

  /** The startPrefixMapping method. */
  public void startPrefixMapping (String prefix, String uri) throws SAXException {
    // A later mapping for the same prefix replaces the earlier one.
    namespaceMappings.put(prefix, uri);
  }

  /** The startElement method. */
  public void startElement (String namespaceURI, String localName, String qName,
      Attributes atts) throws SAXException
  {
    // While a child object is being parsed it is the current node, and every event is forwarded to
    // it until it hands control back. This object only handles events when it is its own current
    // node.
    Unmarshallable currentNode = getCurrentUNode();
    if (currentNode != this) {
      currentNode.startElement(namespaceURI, localName, qName, atts);
      return;
    }
    // The flag means only the first element with this name sets the id. A nested element with the
    // same name is then not taken for the root again.
    if (localName.equals("method-param-parts-mapping") && !zeus_thisNodeHandled) {
      int attrsLen = atts.getLength();
      for (int i=0; i<attrsLen; i++) {
          String name = atts.getLocalName(i);
          String value = atts.getValue(i);
          if (name.equals("id")) {
            setId(value );
          }
      }
      zeus_thisNodeHandled = true;
    } else if (localName.equals("param-position") && paramPosition == null) {
      ParamPositionImpl newInstance = ParamPositionImpl.newInstance();
      newInstance.setParentUNode(getCurrentUNode());
      newInstance.setCurrentUNode(newInstance);
      setCurrentUNode(newInstance);
      newInstance.startElement(namespaceURI, localName, qName, atts);
      paramPosition = newInstance;
    } else if (localName.equals("param-type") && paramType == null) {
      ParamTypeImpl newInstance = ParamTypeImpl.newInstance();
      newInstance.setParentUNode(getCurrentUNode());
      newInstance.setCurrentUNode(newInstance);
      setCurrentUNode(newInstance);
      newInstance.startElement(namespaceURI, localName, qName, atts);
      paramType = newInstance;
    } else if (localName.equals("wsdl-message-mapping") && wsdlMessageMapping == null) {
      WsdlMessageMappingImpl newInstance = WsdlMessageMappingImpl.newInstance();
      newInstance.setParentUNode(getCurrentUNode());
      newInstance.setCurrentUNode(newInstance);
      setCurrentUNode(newInstance);
      newInstance.startElement(namespaceURI, localName, qName, atts);
      wsdlMessageMapping = newInstance;
    }
  } // startElement

  /** The endElement method. */
  public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
    Unmarshallable currentNode = getCurrentUNode();
    if (currentNode != this) {
      currentNode.endElement(namespaceURI, localName, qName);
      return;
    }
    // Reached only for this object's own closing tag. Control goes back to the parent, which is
    // the same hand-back the children do. For a root from unmarshal the parent is null, so nothing
    // changes.
    Unmarshallable parentNode = getCurrentUNode().getParentUNode();
    if (parentNode != null && localName.equals("method-param-parts-mapping"))
      parentNode.setCurrentUNode(parentNode);
  } // endElement

  /** The characters method. */
  public void characters(char[] ch, int start, int length) throws SAXException {
    Unmarshallable currentNode = getCurrentUNode();
    if (currentNode != this) {
      currentNode.characters(ch, start, length);
      return;
    }
    String newCharData = new String(ch, start, length);
  } // characters

  //--------------------------------------------------------------------------
  // SAX LexicalHandler implementation
  //--------------------------------------------------------------------------

  /** The comment method. */
  public void comment(char[] ch, int start, int length) throws SAXException {}

  /** The warning method. */
  public void warning(SAXParseException ex) throws SAXException {
    if (errorHandler != null)
      errorHandler.warning(ex);
  }

  /** The error method. */
  public void error(SAXParseException ex) throws SAXException {
    // With validation on and no DOCTYPE seen, any error becomes this fixed message before the
    // static handler is asked. With no static handler, warnings stop here, and errors are thrown
    // only when validating.
    if (validate && !hasDTD)
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    if (errorHandler != null)
      errorHandler.error(ex);
    else if (validate)
      throw ex;
  }

  /** The fatalError method. */
  public void fatalError(SAXParseException ex) throws SAXException {
    if (validate && !hasDTD)
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    if (errorHandler != null)
      errorHandler.fatalError(ex);
  }

  /** The startDTD method. */
  public void startDTD(java.lang.String name, java.lang.String publicId,
                       java.lang.String systemId) throws SAXException {
    // An empty or null name clears the stored header but leaves hasDTD as it is. Examples:
    // ("a","P","S") gives <!DOCTYPE a PUBLIC "P" "S">, and ("a",null,"S") gives <!DOCTYPE a SYSTEM
    // "S">.
    if (name == null || name.equals("")) {
      docTypeString = "";
      return;
    }
    hasDTD = true;
    StringBuffer buff = new StringBuffer();
    buff.append("<!DOCTYPE ").append(name);
    boolean publicPresent = false;
    if (publicId != null && !publicId.equals("")) {
      buff.append(" PUBLIC \"").append(publicId).append("\"");
      publicPresent = true;
    }
    if (systemId != null && !systemId.equals("")) {
      if (!publicPresent) buff.append(" SYSTEM");
      buff.append(" \"").append(systemId).append("\"");
    }
    buff.append(">");
    docTypeString = buff.toString();
  } // startDTD

  /** The endDTD method. */
  public void endDTD() throws SAXException {}

  /** The startEntity method. */
  public void startEntity(java.lang.String name) throws SAXException {}

  /** The endEntity method. */
  public void endEntity(java.lang.String name) throws SAXException {}

  /** The startCDATA method. */
  public void startCDATA() throws SAXException {}

  /** The endCDATA method. */
  public void endCDATA() throws SAXException {}


}
