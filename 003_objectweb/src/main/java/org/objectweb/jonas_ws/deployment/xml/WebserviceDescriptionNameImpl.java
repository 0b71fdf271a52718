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
import java.util.Set;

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
 * Element class for webservice-description-name: holds the text content and an optional id attribute, parses itself
 * with SAX and writes itself back as XML.
 */
public class WebserviceDescriptionNameImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, WebserviceDescriptionName {

  /**
   * Value of the contents of this XML element.
   * 
   */
  private String value;

  /**
   * 
   * Indicates whether the contents of this XML element has been set
   * explicitly.
   * 
   */
  private boolean zeus_ValueSet = false;

  /**
   * Value of the <code>id</code> attribute.
   * 
   */
  private String id;

  /**
   * Indicates whether the attribute <code>id</code>
   * has been set explicitly.
   * 
   */
  private boolean zeus_IdSet;

  /**
   * 
   * String that represents the document type.
   * If it's empty, no document type is set.
   */
  private String docTypeString = "";

  /**
   * 
   * String that indicates the output encoding.
   * If it's <code>null</code>, the default output encoding 
   * for XML is used.
   */
  private String outputEncoding;

    private Unmarshallable zeus_currentUNode;

    private Unmarshallable zeus_parentUNode;

 /**
  * 
  * Indicates whether this instance has been filled
  * during an unmarshalling process.
  */
  private boolean zeus_thisNodeHandled = false;

  /** 
   * 
   * Indicates whether a valid document type declartion
   * has been encountered.
   */
  private boolean hasDTD = false;

  /**
   * 
   * Indicates whether the XML is validated during unmarshalling.
   * If the parsed XML document is not valid and
   * validate is set to <code>true</code>, the unmarshal methods
   * will throw an <code>IOException</code>.
   */
  private boolean validate = false;

  /**
   * Namespace prefix to URI binding for the serialized document.
   */
  private Map namespaceMappings;

  /**
   * Static, so one resolver and one error handler apply to every unmarshal call on this class.
   */
  private static EntityResolver entityResolver;

  private static ErrorHandler errorHandler;

  /**
   * While this is null, newInstance() uses the constructor; once set, every new instance is a
   * clone of it.
   */
  private static WebserviceDescriptionNameImpl prototype = null;

  /**
   * 
   * Set the static prototype of <code>WebserviceDescriptionNameImpl</code>.
   * This prototype is used by the static factory method
   * <code>newInstance()</code> to create new instances of
   * <code>WebserviceDescriptionNameImpl</code>.

   *
   */
  public static void setPrototype(WebserviceDescriptionNameImpl p)
  {
    prototype = p;
  }

  /** 
   * 
   * Factory method to create new instances of <code>WebserviceDescriptionNameImpl</code>.
   * If non-null, the static prototype of <code>WebserviceDescriptionNameImpl</code> 
   * is cloned (using <code>clone()</code>), and the clone gets its own copy
   * of the prototype's namespace mappings.
   * Otherwise, a new <code>WebserviceDescriptionNameImpl</code> instance is created 
   * using <code>new</code> and returned.

   *
   */
  public static WebserviceDescriptionNameImpl newInstance()
  {
    WebserviceDescriptionNameImpl clone = null;
    try
    {
      if (prototype != null)
      {
        clone = (WebserviceDescriptionNameImpl)(prototype.clone());
        clone.namespaceMappings = new HashMap(prototype.namespaceMappings);
        clone.zeus_thisNodeHandled = false;
      }
      else
      {
        clone = new WebserviceDescriptionNameImpl();
      }
    }
    catch (CloneNotSupportedException e)
    {
      // we continue and return the null value.
    }

    return clone;
  }

  public WebserviceDescriptionNameImpl() {
    super();
    zeus_ValueSet = false;
    zeus_IdSet = false;
    docTypeString = "";
    hasDTD = false;
    this.validate = false;
    // Filled by startPrefixMapping during parsing and written back as xmlns declarations on
    // marshal.
    this.namespaceMappings= new HashMap <String,String>();
  }

// fields and accessors of data content

  /**
   * Gets the contents of this XML element.
   * 
   */
  public String getValue() {
    return value;
  }

  /**
   * Sets the contents of this XML element.
   * 
   */
  public void setValue(String value) {
    this.value = value;
    zeus_ValueSet = true;
  }

 // fields and accessors of attribute childs 

  /**
   * Gets the attribute <code>id</code> for this XML element.
   * 
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the attribute <code>id</code> for this XML element.
   * 
   */
  public void setId(String id) {
    this.id = id;
    // The flag, with a non-null id, decides whether writeXMLRepresentation emits the id attribute.
    zeus_IdSet = true;
  }

  /**
   * 
   * Set the document type declaration.
   * This type can be either <code>null</code>,
   * which means that no document type declaration
   * is output during marshalling.
   * Otherwise it must be a valid XML document type
   * declaration as defined in the XML 1.0 specification.
   * For example:
   * <pre>
   * 
   * &lt;!DOCTYPE ejb-jar_1_1 PUBLIC 
   *     "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN" 
   *     "http://java.sun.com/j2ee/dtd/ejb-jar.dtd"&gt;
   * 
   * </pre>
   * 
   */
  public void setDocType(String rootName, String publicId, String systemId)
  {
	  try
	  {
		  // startDTD also sets hasDTD; a null or empty rootName clears the doctype but leaves
		  // hasDTD as it was.
		  startDTD(rootName, publicId, systemId);
	  }
	  catch (SAXException e)
	  {
		  // startDTD never throws a SAXException
	  }
  }

  /**
   * 
   * Set the output encoding to be used by the XML serialization
   * performed by the <code>marshal</code> methods.
   * If this string is <code>null</code>, the default XML output
   * encoding is used by the marshalling process (i.e. UTF-8).
   * 
   * 
   */
  public void setOutputEncoding(String encoding)
  {
    this.outputEncoding = encoding;
  }

  public void marshal(File f) throws IOException {
    OutputStream out= new FileOutputStream(f);
    try {
      marshal(out);
    } finally {
      out.close();
    }
  }

  public void marshal(OutputStream os) throws IOException {
    // marshal(Writer) closes this writer, which also closes the caller's stream.
    OutputStreamWriter osw= new OutputStreamWriter(os, outputEncoding != null ? outputEncoding : "UTF-8");
    marshal(osw);
  }

  public void marshal(Writer out) throws IOException {
    // Write XML header
    out.write("<?xml version=\"1.0\" ");

    // Write encoding info, if set by the user.
    // Otherwise UTF-8 is used by default.
    if (outputEncoding != null) {
    	out.write("encoding=\"");
    	out.write(outputEncoding);
    	out.write("\"?>\n\n");
    }
    else
    	out.write("encoding=\"UTF-8\"?>\n\n");

    // Write the doctype, if set
    out.write(docTypeString);
    // Written even when docTypeString is empty, which leaves a blank line after the header.
    out.write("\n");

    // Write the contents
    writeXMLRepresentation(out, "");

    // Flush output
    out.flush();
    // The writer is closed here, so nothing more can be written to it after marshalling.
    out.close();
  }

  protected void writeXMLRepresentation(Writer out, String ind) throws IOException {
    out.write(ind);
    out.write("<webservice-description-name");
    // First write namespace informations
    Set namespaceEntries= this.namespaceMappings.keySet();
    // HashMap order is unspecified, so several declarations may come out in a different order from
    // run to run.
    for (Iterator it= namespaceEntries.iterator(); it.hasNext();) {
      String prefix= (String)it.next();
      String uri= (String)this.namespaceMappings.get(prefix);
      out.write(" " + "xmlns");
      // A blank prefix is the default namespace: prefix "" gives xmlns="u", prefix "j" gives
      // xmlns:j="u".
      if (!prefix.trim().equals("")) {
        out.write(":");
        out.write(prefix);
      }
      out.write("=\"");
      out.write(escapeAttributeValue(uri));
      out.write("\"\n        ");
    }
    // Next, write the attribute ids
    if (this.zeus_IdSet && this.id != null) {
      out.write(" id=\"");
      out.write(escapeAttributeValue(this.id));
      out.write("\"");
    }

    // The contents having character data

    if(getValue() != null){
      out.write(">");
      out.write(escapeTextValue(getValue()));
      out.write("</webservice-description-name>\n");
    }
    // The contents not having character data
    else 
      out.write("/>\n");
  }

  private String escapeAttributeValue(String s) {
    String res= s;
    // Each entity replaces one character and the loop then resumes past the entity's leading
    // ampersand; the rest holds no quote, ampersand or less-than sign, so nothing is escaped twice:
    // a"b&c becomes a&quot;b&amp;c.
    for (int i= 0; i < res.length(); i++) {
      char c= res.charAt(i);
      if (c == '\"') {
        res= res.substring(0,i) + "&quot;" + res.substring(i+1);
      } else if (c == '&') {
        res= res.substring(0,i) + "&amp;" + res.substring(i+1);
      } else if (c == '<') {
        res= res.substring(0,i) + "&lt;" + res.substring(i+1);
      }
    }
    return res;
  }

  private String escapeTextValue(String s) {
    String res= s;
    // Same scheme as escapeAttributeValue: a<b&c becomes a&lt;b&amp;c.
    for (int i= 0; i < res.length(); i++) {
      char c= res.charAt(i);
      if (c == '<') {
        res= res.substring(0,i) + "&lt;" + res.substring(i+1);
      } else if (c == '>') {
        res= res.substring(0,i) + "&gt;" + res.substring(i+1);
      } else if (c == '&') {
        res= res.substring(0,i) + "&amp;" + res.substring(i+1);
      }
    }
    return res;
  }

  public static void setEntityResolver(EntityResolver res) {
    entityResolver= res;
  }

  public static void setErrorHandler(ErrorHandler handler) {
    errorHandler= handler;
  }

  public static WebserviceDescriptionName unmarshal(File f) throws IOException {
    InputStream in= new FileInputStream(f);
    try {
      return unmarshal(new InputSource(in), false);
    } finally {
      in.close();
    }
  }

  public static WebserviceDescriptionName unmarshal(File f, boolean validate) throws IOException {
    InputStream in= new FileInputStream(f);
    try {
      return unmarshal(new InputSource(in), validate);
    } finally {
      in.close();
    }
  }

  public static WebserviceDescriptionName unmarshal(InputStream is) throws IOException {
    return unmarshal(new InputSource(is), false);
  }

  public static WebserviceDescriptionName unmarshal(InputStream is, boolean validate) throws IOException {
    return unmarshal(new InputSource(is), validate);
  }

  public static WebserviceDescriptionName unmarshal(Reader reader) throws IOException {
    return unmarshal(reader, false);
  }

  public static WebserviceDescriptionName unmarshal(Reader reader, boolean validate) throws IOException {
    return unmarshal(new InputSource(reader), validate);
  }

  private static WebserviceDescriptionName unmarshal(InputSource input, boolean validate) throws IOException {
    // The new instance handles its own events and, as the root, has no parent to return control to
    // in endElement.
    WebserviceDescriptionNameImpl webserviceDescriptionName= newInstance();
    webserviceDescriptionName.setValidating(validate);
    webserviceDescriptionName.setCurrentUNode(webserviceDescriptionName);
    webserviceDescriptionName.setParentUNode(null);
    XMLReader parser= null;
    // get the value of the org.xml.sax.driver system property
    // uses a Xerces SAX parser as fallback
    String driver= System.getProperty("org.xml.sax.driver",
                                      "org.apache.xerces.parsers.SAXParser");
    // try to load the specified parser
    try {
      parser= XMLReaderFactory.createXMLReader(driver);
      if (entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }
      // This one instance serves as error, lexical and content handler for the whole parse.
      parser.setErrorHandler(webserviceDescriptionName);
      // Needed so the parser calls startDTD; without it hasDTD stays false and any validation
      // error is reported as a missing DTD.
      parser.setProperty("http://xml.org/sax/properties/lexical-handler",
                         webserviceDescriptionName);
      parser.setContentHandler(webserviceDescriptionName);
    } catch (SAXException saxe) {
     throw new IOException("Could not load XML parser: " + saxe.getMessage());
    }
    try {
      parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate).booleanValue());
      // With namespaces on, startElement receives the local name and prefixes arrive through
      // startPrefixMapping; with namespace-prefixes off, xmlns attributes are not in attrs.
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      // External general and parameter entities are not loaded while parsing.
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      try {
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
      } catch (SAXException ignored) {
        // a parser other than Xerces may not know this feature
      }
      parser.parse(input);
    } catch (SAXException se) {
      // Only the message of the SAXException is carried into the IOException.
      throw new IOException("Error parsing XML document: " + se.getMessage());
    }
    return webserviceDescriptionName;
  }

  public Unmarshallable getParentUNode() {
			return zeus_parentUNode;
		}

  public void setParentUNode(Unmarshallable u) {
			zeus_parentUNode= u;
		}

  public Unmarshallable getCurrentUNode() {
			return zeus_currentUNode;
		}

  public void setCurrentUNode(Unmarshallable u) {
			this.zeus_currentUNode= u;
		}

  public void setValidating(boolean v) {
    this.validate= v;
  }

  public void startDocument() throws SAXException {

  }

  public void setDocumentLocator(Locator locator) {

  }

  /**
   * A prefix seen again replaces the earlier URI; mappings from any element in the document all
   * end up on this element when marshalled.
   */
  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    this.namespaceMappings.put(prefix, uri);
  }

  public void startElement(String uri, String name, String qname, Attributes attrs) throws SAXException {
    int length;
    Unmarshallable currentUNode= getCurrentUNode();
    // While a child node is current, every event is passed to it unchanged.
    if(currentUNode != this) {
      currentUNode.startElement(uri, name, qname, attrs);
      return;
    }

      // Matched on the local name, so a prefixed webservice-description-name also matches; only the first matching
      // start tag has its attributes read.
      if(name.equals("webservice-description-name")&& !zeus_thisNodeHandled) {
        length= attrs.getLength();
        String aName= null;
        String aValue= null;
        for(int j=0;j<length;j++)
        {
          aName= attrs.getLocalName(j);
          aValue= attrs.getValue(j);
          if(aName.equals("id")){
            this.setId(aValue);
          }
        }
        // characters appends to value, so text copied from a prototype is cleared at the own start tag.
        this.value = null;
        zeus_thisNodeHandled=true;

      }

  }
  public void endElement(String uri, String name, String qname) throws SAXException {
    Unmarshallable currentUNode= getCurrentUNode();
    if(currentUNode != this) {
      currentUNode.endElement(uri, name, qname);
      return; 

    }

    // An element with no text becomes "" rather than staying null.
    if (this.value == null)
      this.value = "";

    // The current node is this here, so this element's own end tag hands control back to the
    // parent node, if any.
    Unmarshallable parentUNode= getCurrentUNode().getParentUNode();
    if (parentUNode != null && name.equals("webservice-description-name")) {
      parentUNode.setCurrentUNode(parentUNode);
    }

  }

  public void characters(char[] ary, int start, int length) throws SAXException {
    Unmarshallable currentUNode= getCurrentUNode();
    if(currentUNode != this) {
      currentUNode.characters(ary, start, length);
      return;
    }
    // A text run may arrive in several chunks, which are appended: "ab" then "cd" gives "abcd".
    String currentData = new String(ary, start, length);
    if (this.value == null) {
      this.value = currentData;
    } else {
      this.value = new StringBuffer(this.value).append(currentData).toString();
    }
  }

  public void comment(char[] ary, int start, int length) throws SAXException {

  }

  public void warning(SAXParseException e) throws SAXException {
    if (errorHandler != null) {
      errorHandler.warning(e);
    }
  }

  public void error(SAXParseException e) throws SAXException {
    // With validation on and no DOCTYPE seen, the parser's error is replaced by a message asking
    // for a DTD.
    if (this.validate && !this.hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    } else if (errorHandler != null) {
      errorHandler.error(e);
    } else if (this.validate) {
      throw e;
    }
  }

  public void fatalError(SAXParseException e) throws SAXException {
    if (this.validate && !this.hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    } else if (errorHandler != null) {
      errorHandler.fatalError(e);
    }
  }

  public void startDTD(String name, String publicID, String systemID) throws SAXException {
    // Examples: (r, p, s) gives <!DOCTYPE r PUBLIC "p" "s">, (r, null, s) gives <!DOCTYPE r SYSTEM
    // "s">, and (r, p, null) gives <!DOCTYPE r PUBLIC "p">.
    if (name == null || name.equals("")) {
      this.docTypeString = "";
    } else {
      this.hasDTD = true;
      StringBuffer buf= new StringBuffer();
      buf.append("<!DOCTYPE ").append(name);
      boolean havePublic= false;
      if (publicID != null && !publicID.equals("")) {
        buf.append(" PUBLIC \"").append(publicID).append("\"");
        havePublic= true;
      }
      if (systemID != null && !systemID.equals("")) {
        if (!havePublic) {
          buf.append(" SYSTEM");
        }
        buf.append(" \"").append(systemID).append("\"");
      }
      buf.append(">");
      this.docTypeString= buf.toString();
    }
  }

  public void endDTD() throws SAXException {

  }

  public void startEntity(String name) throws SAXException {

  }
  public void endEntity(String name) throws SAXException {

  }

  public void startCDATA() throws SAXException {

  }

  public void endCDATA() throws SAXException {

  }

}
