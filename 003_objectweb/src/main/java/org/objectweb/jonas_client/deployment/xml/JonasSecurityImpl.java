/*
 * Reads and writes the jonas-security element. Parsing drives one SAX reader whose content, error
 * and lexical handler is the root object. startElement creates a child object for the first
 * jaasfile, jaasentry, username or password tag and makes it the current node, and later events
 * are forwarded to that node until the current node is set back to this object. Marshalling writes
 * the XML declaration, the stored doctype and then each non-null child at two more spaces of
 * indent. The prototype, entity resolver and error handler are static, so every parse in the JVM
 * shares them.
 */
package org.objectweb.jonas_client.deployment.xml;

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

public class JonasSecurityImpl extends DefaultHandler
                            implements Cloneable,
                                       Unmarshallable,
                                       LexicalHandler,
                                       JonasSecurity {
  /**
   * Each child field stays null until it is set or parsed. startElement fills a field only while
   * it is still null, so a repeated tag of the same name is ignored at this level.
   */
  private Jaasfile fjaasfile;

  private Jaasentry fjaasentry;

  private Username fusername;

  private Password fpassword;

  /**
   * Full DOCTYPE declaration written after the XML header; empty when none was parsed or set.
   */
  private String docTypeString;

  /**
   * Null means UTF-8 is used both for the stream writer and for the declared encoding.
   */
  private String outputEncoding;

  /**
   * The current Unmarshaller object that should be used as the handler of the next SAX event.
   */
  private Unmarshallable zeus_currentUNode;

  /**
   * The parent Unmarshaller of this object.
   */
  private Unmarshallable zeus_parentUNode;

  /**
   * Set once the opening jonas-security tag is consumed, so a nested element of the same name is
   * not taken as the root again.
   */
  private boolean zeus_thisNodeHandled = false;

  /**
   * Set by startDTD when a doctype name is present; error and fatalError read it to reject
   * validation without a DTD.
   */
  private boolean hasDTD;

  private boolean validate;

  /**
   * Prefix-to-URI pairs recorded by startPrefixMapping and written back as xmlns attributes on the
   * root tag.
   */
  private Map namespaceMappings;

  private static EntityResolver entityResolver;

  private static ErrorHandler errorHandler;

  /**
   * When set, newInstance clones this object instead of constructing a new one.
   */
  private static JonasSecurityImpl prototype = null;

  public static void setPrototype(JonasSecurityImpl newPrototype) {
    prototype = newPrototype;
  }

  /**
   * Object.clone gives a shallow copy, so the copy shares the prototype's child objects and
   * doctype text. It does get its own namespace map, and its handled flag is cleared so it can
   * consume a root tag again. Returns null if cloning fails.
   */
  public static JonasSecurityImpl newInstance() {
    try {
      if (prototype == null) {
        return new JonasSecurityImpl();
      }
      JonasSecurityImpl copy = (JonasSecurityImpl)prototype.clone();
      copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
      copy.zeus_thisNodeHandled = false;
      return copy;
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  /**
   * Starts with no doctype, validation off and an empty namespace map; outputEncoding stays null,
   * so marshalling defaults to UTF-8.
   */
  public JonasSecurityImpl() {
    super();

    docTypeString = "";

    hasDTD = false;
    validate = false;
    namespaceMappings = new HashMap();
  }

  public Jaasfile getJaasfile() {
    return fjaasfile;
  }

  public void setJaasfile(Jaasfile fjaasfile) {
    this.fjaasfile = fjaasfile;
  }

  public Jaasentry getJaasentry() {
    return fjaasentry;
  }

  public void setJaasentry(Jaasentry fjaasentry) {
    this.fjaasentry = fjaasentry;
  }

  public Username getUsername() {
    return fusername;
  }

  public void setUsername(Username fusername) {
    this.fusername = fusername;
  }

  public Password getPassword() {
    return fpassword;
  }

  public void setPassword(Password fpassword) {
    this.fpassword = fpassword;
  }

  /**
   * Reuses startDTD to build the DOCTYPE text and set hasDTD; a null or empty name clears the text
   * instead.
   */
  public void setDocType(String name, String publicId, String systemId) {
      try {
        startDTD(name, publicId, systemId);
      } catch(SAXException se) { }
  }

  public void setOutputEncoding(String encoding) {
    this.outputEncoding = encoding;
  }

  /**
   * On success marshal(Writer) already closes the chain; the finally closes the file when writing
   * fails.
   */
  public void marshal(File file) throws IOException {
    OutputStream out = new FileOutputStream(file);
    try {
      marshal(out);
    } finally {
      out.close();
    }
  }

  public void marshal(OutputStream out) throws IOException {
    // The same encoding name feeds the writer and, in marshal(Writer), the declared encoding, so
    // the declaration matches the bytes written.
    marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
  }

  /**
   * Writes the declaration, the doctype line, and the element tree from zero indent, then flushes
   * and closes the writer, so the caller's stream cannot be written to afterwards. With no
   * encoding set, output begins <?xml version="1.0" encoding="UTF-8"?> followed by a blank line.
   */
  public void marshal(Writer out) throws IOException { 
    out.write("<?xml version=\"1.0\" ");
    if (outputEncoding != null) {
      out.write("encoding=\"");
      out.write(outputEncoding);
      out.write("\"");
      out.write("?>\n\n");
    } else {
      out.write("encoding=\"UTF-8\"?>\n\n");
    }
    // With no doctype this still writes an empty line before the root tag.
    out.write(docTypeString);
    out.write("\n");
    writeXMLRepresentation(out, "");
    out.flush();
    out.close();
  }    

  protected void writeXMLRepresentation(Writer out, String indent)
      throws IOException {
    out.write(indent);
    out.write("<");
    out.write("jonas-security");

    // Each recorded namespace becomes an attribute followed by a newline and padding; e.g. prefix
    // a with URI x gives xmlns:a="x". HashMap iteration means the attribute order is not fixed.
    Iterator prefixes = namespaceMappings.keySet().iterator();
    while (prefixes.hasNext()) {
      String prefix = (String)prefixes.next();
      String uri = (String)namespaceMappings.get(prefix);
      out.write(" xmlns");
      // A blank prefix (the default namespace) yields a plain xmlns attribute.
      if (!prefix.trim().equals("")) {
        out.write(":");
        out.write(prefix);
      }
      out.write("=\"");
      out.write(escapeAttributeValue(uri));
      out.write("\"");
      out.write("\n        ");
    }

    out.write(">");
    out.write("\n");

    // Children are written in the fixed order jaasfile, jaasentry, username, password, whatever
    // order they were parsed in. The casts require each child to be the matching Impl class.
    if (fjaasfile != null) {
      ((JaasfileImpl)fjaasfile).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }
    if (fjaasentry != null) {
      ((JaasentryImpl)fjaasentry).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }
    if (fusername != null) {
      ((UsernameImpl)fusername).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }
    if (fpassword != null) {
      ((PasswordImpl)fpassword).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }

    out.write(indent);
    out.write("</");
    out.write("jonas-security");
    out.write(">\n");
  }

  /**
   * Replaces each double quote, & and <, e.g. a"b becomes a&quot;b.
   */
  private String escapeAttributeValue(String value) {
    String result = value;
    // After a replacement the index moves on from the inserted ampersand, which it has already
    // passed, so the new entity is not escaped again. For a"b, i=1 gives a&quot;b, and the scan
    // resumes at q. The > character is left as is.
    for (int i = 0; i < result.length(); i++) {
      if (result.charAt(i) == '"')
        result = result.substring(0, i) + "&quot;" + result.substring(i+1);
      else if (result.charAt(i) == '&')
        result = result.substring(0, i) + "&amp;" + result.substring(i+1);
      else if (result.charAt(i) == '<')
        result = result.substring(0, i) + "&lt;" + result.substring(i+1);
    }
    return result;
  }
  /**
   * Replaces &, < and >, e.g. a<b becomes a&lt;b.
   */
  private String escapeTextValue(String value) {
    String result = value;
    // Same index walk as escapeAttributeValue: for <>, i=0 gives &lt;>, then i reaches > at 4,
    // giving &lt;&gt;.
    for (int i = 0; i < result.length(); i++) {
      switch (result.charAt(i)) {
        case '&':
          result = result.substring(0, i) + "&amp;" + result.substring(i+1);
          break;
        case '<':
          result = result.substring(0, i) + "&lt;" + result.substring(i+1);
          break;
        case '>':
          result = result.substring(0, i) + "&gt;" + result.substring(i+1);
          break;
      }
    }
    return result;
  }

  /**
   * Static, so it applies to every later parse in this JVM.
   */
  public static void setEntityResolver(EntityResolver resolver) {
    entityResolver = resolver;
  }

  /**
   * Static and shared by all parses; warning, error and fatalError consult it.
   */
  public static void setErrorHandler(ErrorHandler handler) {
    errorHandler = handler;
  }

  /**
   * Non-validating; the input stream is closed after parsing whether or not parsing succeeds.
   */
  public static JonasSecurity unmarshal(File file) throws IOException {
      InputStream in = new FileInputStream(file);
      try {
        return unmarshal(new InputSource(in), false);
      } finally {
        in.close();
      }
  }

  public static JonasSecurity unmarshal(File file, boolean validate) throws IOException {
      InputStream in = new FileInputStream(file);
      try {
        return unmarshal(new InputSource(in), validate);
      } finally {
        in.close();
      }
  }

  public static JonasSecurity unmarshal(InputStream in) throws IOException {
      return unmarshal(new InputSource(in), false);
  }

  public static JonasSecurity unmarshal(InputStream in, boolean validate) throws IOException {
      return unmarshal(new InputSource(in), validate);
  }

  public static JonasSecurity unmarshal(Reader in) throws IOException {

      return unmarshal(in, false);
  }

  public static JonasSecurity unmarshal(Reader in, boolean validate) throws IOException {
      return unmarshal(new InputSource(in), validate);
  }

  /**
   * Gets a fresh root and makes it its own current node with no parent, so its endElement hands
   * control nowhere. SAX failures are rethrown as IOException carrying only the message text.
   */
  private static JonasSecurity unmarshal(InputSource source, boolean validate) throws IOException {

    JonasSecurityImpl jonasSecurity = JonasSecurityImpl.newInstance();
    jonasSecurity.setValidating(validate);
    jonasSecurity.setCurrentUNode(jonasSecurity);

    jonasSecurity.setParentUNode(null);

    XMLReader reader = null;

    // The org.xml.sax.driver system property picks the parser class, defaulting to Xerces.
    String readerClass =
        System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

    try {
      reader = XMLReaderFactory.createXMLReader(readerClass);
      if (entityResolver != null) reader.setEntityResolver(entityResolver);
      reader.setErrorHandler(jonasSecurity);
      // Registering as lexical handler makes the reader report the DOCTYPE through startDTD, which
      // records it for later marshalling and sets hasDTD.
      reader.setProperty("http://xml.org/sax/properties/lexical-handler", jonasSecurity);
      reader.setContentHandler(jonasSecurity);
    } catch (SAXException e) {
        throw new IOException( "Could not load XML parser: " + e.getMessage());
    }
    try {
        reader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
        // With namespaces on and prefixes off, startElement receives local names and xmlns
        // declarations arrive through startPrefixMapping rather than as attributes.
        reader.setFeature("http://xml.org/sax/features/namespaces", true);
        reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
        try {
          // External entities are not fetched, and the external DTD is loaded only when
          // validating. If the parser rejects one of these features, the rest of this group is
          // skipped but parsing still goes ahead.
          reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
          reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
        } catch (SAXException e) {
          // parser does not support this feature
        }

        reader.parse(source);
    } catch (SAXException e) {
        throw new IOException("Error parsing XML document: " + e.getMessage());
    }

    return jonasSecurity;
  }

  /**
   * Gets the parent Unmarshaller of this object.
   */
  public Unmarshallable getParentUNode() {
    return zeus_parentUNode;
  }

  /**
   * Sets the parent Unmarshaller of this object. To be called by the parent in its startElement().
   */
  public void setParentUNode(Unmarshallable parentUNode) {
    zeus_parentUNode = parentUNode;
  }

  /**
   * Gets the current Unmarshaller of this object. All SAX ( or other filter events )
   * will be delegated to the current Unmarshaller until the next is set.
   */
  public Unmarshallable getCurrentUNode() {
    return zeus_currentUNode;
  }

  /**
   * Sets the current Unmarshaller of this object. To be called by the child in its startElement().
   * Also to be used by a parent Unmarhsaller to temporary relinquish control over handling child
   * SAX events to a different Unmarshaller.
   */
  public void setCurrentUNode(Unmarshallable currentUNode) {
    zeus_currentUNode = currentUNode;
  }

  /**
   * Only error and fatalError read this; the reader's validation feature is set separately in
   * unmarshal.
   */
  public void setValidating(boolean validate) {
    this.validate = validate;
  }

  // SAX Handler methods

  public void startDocument() throws SAXException {
  }

  public void setDocumentLocator(Locator locator) { }

  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    // Not forwarded to a current child, so a namespace declared anywhere in the document lands
    // here and is written on the root tag; a prefix declared twice keeps the last URI.
    namespaceMappings.put(prefix, uri);
  }

  public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
      throws SAXException{
    // While a child is current the event goes to it. Otherwise the first jonas-security tag is
    // consumed, and the first tag of each child name gets a new child object that becomes current.
    // Any other tag, or a second tag of the same name, falls through and is ignored.
    Unmarshallable child = getCurrentUNode();
    if (child != this) {
      child.startElement(namespaceURI, localName, qName, attrs);
      return;
    }

    if (localName.equals("jonas-security") && !zeus_thisNodeHandled) {
      int length = attrs.getLength();
      for (int i=0; i<length; i++) {
        String attrName = attrs.getLocalName(i);
        String attrValue = attrs.getValue(i);
      }


      zeus_thisNodeHandled = true;
      return;
    } else if (localName.equals("jaasfile") && fjaasfile == null) {
      JaasfileImpl nodeImpl = JaasfileImpl.newInstance();

      // The parent is recorded while getCurrentUNode still returns this object. The child is then
      // made current so later events reach it, and it is handed the same start tag so it sees its
      // own opening element.
      nodeImpl.setParentUNode(getCurrentUNode());
      nodeImpl.setCurrentUNode(nodeImpl);
      setCurrentUNode(nodeImpl);

      nodeImpl.startElement(namespaceURI, localName, qName, attrs);
      // Filled once the child has the tag, so a later tag of the same name finds the field
      // non-null and is skipped.
      fjaasfile = (Jaasfile)nodeImpl;
      return;
    } else if (localName.equals("jaasentry") && fjaasentry == null) {
      JaasentryImpl nodeImpl = JaasentryImpl.newInstance();

      nodeImpl.setParentUNode(getCurrentUNode());
      nodeImpl.setCurrentUNode(nodeImpl);
      setCurrentUNode(nodeImpl);

      nodeImpl.startElement(namespaceURI, localName, qName, attrs);
      fjaasentry = (Jaasentry)nodeImpl;
      return;
    } else if (localName.equals("username") && fusername == null) {
      UsernameImpl nodeImpl = UsernameImpl.newInstance();

      nodeImpl.setParentUNode(getCurrentUNode());
      nodeImpl.setCurrentUNode(nodeImpl);
      setCurrentUNode(nodeImpl);

      nodeImpl.startElement(namespaceURI, localName, qName, attrs);
      fusername = (Username)nodeImpl;
      return;
    } else if (localName.equals("password") && fpassword == null) {
      PasswordImpl nodeImpl = PasswordImpl.newInstance();

      nodeImpl.setParentUNode(getCurrentUNode());
      nodeImpl.setCurrentUNode(nodeImpl);
      setCurrentUNode(nodeImpl);

      nodeImpl.startElement(namespaceURI, localName, qName, attrs);
      fpassword = (Password)nodeImpl;
      return;
    }

  }

  /**
   * When this object is current, only the closing jonas-security tag hands control back; end tags
   * of ignored children are skipped. A top-level parse has no parent, so nothing changes.
   */
  public void endElement(String namespaceURI, String localName, String qName)
    throws SAXException{
    Unmarshallable child = getCurrentUNode();
    // Forwarded while a child is current; this object acts only once it is current again.
    if (child != this) {
      child.endElement(namespaceURI, localName, qName);
      return;
    } else {
      Unmarshallable parent = getCurrentUNode().getParentUNode();
      if (parent != null && localName.equals("jonas-security")) parent.setCurrentUNode(parent);
    }
  }

  public void characters(char[] data, int offset, int length)
      throws SAXException{
    Unmarshallable child = getCurrentUNode();
    // Text goes to a current child; at this level it is not kept.
    if (child != this) {
      child.characters(data, offset, length);
      return;
    }

    String content = new String(data, offset, length);
  }

  public void comment(char[] data, int offset, int length) throws SAXException { }

  public void warning(SAXParseException exception) throws SAXException {
    // Warnings are dropped unless a static error handler is set.
    if (errorHandler != null) {
      errorHandler.warning(exception);
    }
  }
  public void error(SAXParseException exception) throws SAXException {
    // With validation on and no DOCTYPE seen, any recoverable error becomes a fixed SAXException
    // that ends the parse. Otherwise the static handler decides, and without one the error is
    // rethrown only when validating.
    if (validate && ! hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    if (errorHandler != null) {
      errorHandler.error(exception);
    } else if (validate) {
      throw exception;
    }
  }
  public void fatalError(SAXParseException exception) throws SAXException {
    if (validate && ! hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    // Without a handler the exception is not rethrown here.
    if (errorHandler != null) {
      errorHandler.fatalError(exception);
    }
  }

  public void startDTD(String name, String publicId, String systemId) throws SAXException {
    // Builds the text from its parts. Name jonas-security with system id x.dtd gives <!DOCTYPE
    // jonas-security SYSTEM "x.dtd">; adding public id p gives <!DOCTYPE jonas-security PUBLIC "p"
    // "x.dtd">. A null or empty name clears the text but leaves hasDTD as it was.
    if (name == null || name.equals("")) {
      docTypeString = "";
      return;
    }
    hasDTD = true;
    StringBuffer buffer = new StringBuffer();
    boolean publicDTD = false;
    buffer.append("<!DOCTYPE ").append(name);
    if (publicId != null && !publicId.equals("")) {
      publicDTD = true;
      buffer.append(" PUBLIC \"").append(publicId).append("\"");
    }
    if (systemId != null && !systemId.equals("")) {
      if (! publicDTD) {
        buffer.append(" SYSTEM");
      }
      buffer.append(" \"").append(systemId).append("\"");
    }
    buffer.append(">");
    docTypeString = buffer.toString();
  }
  public void endDTD() throws SAXException {
    // nothing to do
  }
  public void startEntity(String name) throws SAXException {
    // nothing to do
  }
  public void endEntity(String name) throws SAXException {
    // nothing to do
  }
  /**
   * CDATA boundaries need no handling here; the section's text still arrives through characters.
   */
  public void startCDATA() throws SAXException {
    // nothing to do
  }
  public void endCDATA() throws SAXException {
    // nothing to do
  }
}
