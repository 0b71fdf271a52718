/*
 * Binds a service-interface element, a text-only element with an optional id attribute, to an
 * object. It reads that element with a SAX parser and writes it back as XML. Unmarshalling makes a
 * fresh instance the parser's content, lexical and error handler. The id comes from the start tag,
 * and the text between the tags is collected by characters and fixed at the end tag. The DOCTYPE
 * and namespace prefixes seen while parsing are kept and replayed by marshal. The resolver, error
 * handler and prototype are static, so every instance shares them.
 */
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

@SuppressWarnings({"unchecked","unused"})
public class ServiceInterfaceImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, ServiceInterface {
  
  // Element text, built up piece by piece by characters; when it is null, marshal writes a
  // self-closing tag.
  private String value;
  private boolean valueSet;
  private String id;
  // Marks that setId was called; the id attribute is written only when this is true and id is
  // non-null.
  private boolean idSet;
  
  // Whole DOCTYPE declaration built by startDTD, or an empty string for none; marshal writes it
  // unchanged.
  private String docTypeString;
  private String outputEncoding;
  // Receives SAX events; unmarshal sets it to this object, and this class never creates children.
  private Unmarshallable currentUNode;
  // Node whose currentUNode is reset at this element's end tag; null when this object is the parse
  // root.
  private Unmarshallable parentUNode;
  // Becomes true once the own start tag is read, so a later element with the same name does not
  // reset the id or the text.
  private boolean thisNodeHandled = false;
  // Set by startDTD when a DOCTYPE with a name is seen; checked by error and fatalError when
  // validating.
  private boolean hasDTD;
  private boolean validate;
  // Prefix-to-URI map from startPrefixMapping, written back as xmlns attributes in HashMap order,
  // so the order is not fixed.
  private Map namespaceMappings;
  // Static, so a resolver or handler set once applies to every later unmarshal of this class.
  private static EntityResolver entityResolver;
  private static ErrorHandler errorHandler;
  
  // Template for newInstance; being static, setting it affects every later newInstance and
  // unmarshal.
  private static ServiceInterfaceImpl prototype = null;
  
  public static void setPrototype(ServiceInterfaceImpl prototypeObject) {
    ServiceInterfaceImpl.prototype = prototypeObject;
  }
  
  // Starts from a clone of the prototype when one is set, with its own copy of the namespace map,
  // otherwise from the constructor defaults. Returns null if cloning is refused.
  public static ServiceInterfaceImpl newInstance() {
    ServiceInterfaceImpl object;
    try {
      if (prototype != null) {
        object = (ServiceInterfaceImpl)prototype.clone();
        // Object.clone is shallow, so the map is copied to keep parsed prefixes out of the
        // prototype.
        object.namespaceMappings = new HashMap(prototype.namespaceMappings);
        object.thisNodeHandled = false;
      } else {
        object = new ServiceInterfaceImpl();
      }
    } catch (CloneNotSupportedException e) {
      object = null;
    }
    return object;
  }
  
  public ServiceInterfaceImpl() {
    this.valueSet = false;
    this.idSet = false;
    this.docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new HashMap();
  }
  
  public String getValue() {
    return this.value;
  }
  
  public void setValue(String value) {
    this.value = value;
    this.valueSet = true;
  }
  
  
  public String getId() {
    return this.id;
  }
  
  public void setId(String id) {
    this.id = id;
    this.idSet = true;
  }
  
  // Delegates to startDTD, so a non-empty name also sets hasDTD and the same DOCTYPE format is
  // used.
  public void setDocType(String name, String publicId, String systemId) {
    try {
      startDTD(name, publicId, systemId);
    } catch (SAXException e) {
      //Nothing to do
    }
  }
  
  public void setOutputEncoding(String encoding) {
    this.outputEncoding = encoding;
  }
  
  public void marshal(File file) throws IOException {
    OutputStream out = new FileOutputStream(file);
    try {
      marshal(out);
    } finally {
      out.close();
    }
  }
  
  public void marshal(OutputStream stream) throws IOException {
    // An unsupported encoding name makes this throw UnsupportedEncodingException, an IOException.
    Writer writer = new OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8");
    marshal(writer);
  }
  
  // Closes the writer when done, which also closes the file or stream given to the other
  // overloads. The declared encoding is only a label; the bytes come from the writer's own
  // charset, which for the File and OutputStream overloads is outputEncoding, or UTF-8 if unset.
  public void marshal(Writer writer) throws IOException {
    
    writer.write("<?xml version=\"1.0\" ");
    if (outputEncoding != null) {
      writer.write("encoding=\"");
      writer.write(outputEncoding);
      writer.write("\"?>\n\n");
    } else {
      writer.write("encoding=\"UTF-8\"?>\n\n");
    }
    writer.write(docTypeString);
    writer.write("\n");
    writeXMLRepresentation(writer, "");
    
    writer.flush();
    writer.close();
  }
  
  // Writes one line at the given indent. Text a<b with no id gives
  // <service-interface>a&lt;b</service-interface>. A null value gives <service-interface/>, and an
  // empty value gives an open and close pair.
  protected void writeXMLRepresentation(Writer writer, String indent) throws IOException {
    
    writer.write(indent);
    writer.write("<");
    String prefixedQName = "service-interface";
    writer.write(prefixedQName);
    Iterator prefixes = namespaceMappings.keySet().iterator();
    while (prefixes.hasNext()) {
      String prefix = (String)prefixes.next();
      String uri = (String)namespaceMappings.get(prefix);
      writer.write(" xmlns");
      if (prefix.trim().equals("")) {
        //Do not write the prefix, since it is empty
      } else {
        writer.write(":");
        writer.write(prefix);
      }
      writer.write("=\"");
      writer.write(escapeAttributeValue(uri));
      // A newline and padding follow each namespace declaration, so several prefixes land on
      // separate lines.
      writer.write("\"\n        ");
    }
    if (idSet && id != null) {
      writer.write(" id=\"");
      writer.write(escapeAttributeValue(id));
      writer.write("\"");
    }
    // The test is on the value itself, so after setValue(null) the self-closing form is written.
    if (getValue() != null) {
      writer.write(">");
      writer.write(escapeTextValue(getValue()));
      writer.write("</");
      writer.write(prefixedQName);
      writer.write(">\n");
    } else {
      writer.write("/>\n");
    }
  }
  
  // Escapes the double quote, the ampersand and the less-than sign in place, as escapeTextValue
  // does; a"b becomes a&quot;b, while '>' and the apostrophe pass through.
  private String escapeAttributeValue(String value) {
    String escaped = value;
    for (int i = 0; i < escaped.length(); i++) {
      char ch = escaped.charAt(i);
      if (ch == '"') {
        escaped = new StringBuffer().append(escaped.substring(0, i)).append("&quot;").append(escaped.substring(i+1)).toString();
      } else if (ch == '&') {
        escaped = new StringBuffer().append(escaped.substring(0, i)).append("&amp;").append(escaped.substring(i+1)).toString();
      } else if (ch == '<') {
        escaped = new StringBuffer().append(escaped.substring(0, i)).append("&lt;").append(escaped.substring(i+1)).toString();
      }
    }
    return escaped;
  }
  
  private String escapeTextValue(String value) {
    String escaped = value;
    // In-place scan for &, < and >: the scan moves past each inserted entity's leading '&', and the
    // rest of it holds none of them, so x<y becomes x&lt;y.
    for (int i = 0; i < escaped.length(); i++) {
      char ch = escaped.charAt(i);
      if (ch == '&') {
        escaped = new StringBuffer().append(escaped.substring(0, i)).append("&amp;").append(escaped.substring(i+1)).toString();
      } else if (ch == '<') {
        escaped = new StringBuffer().append(escaped.substring(0, i)).append("&lt;").append(escaped.substring(i+1)).toString();
      } else if (ch == '>') {
        escaped = new StringBuffer().append(escaped.substring(0, i)).append("&gt;").append(escaped.substring(i+1)).toString();
      }
    }
    return escaped;
  }
  
  
  
  // Applies to parsers created by later unmarshal calls; while it is null the parser keeps its
  // default resolver.
  public static void setEntityResolver(EntityResolver resolver) {
    ServiceInterfaceImpl.entityResolver = resolver;
  }
  
  // Receives what warning, error and fatalError forward, except where error and fatalError throw
  // the fixed no-DTD message.
  public static void setErrorHandler(ErrorHandler handler) {
    ServiceInterfaceImpl.errorHandler = handler;
  }
  
  // The file stream is closed here whether parsing succeeds or fails; the document is not
  // validated.
  public static ServiceInterface unmarshal(File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), false);
    } finally {
      in.close();
    }
  }
  
  public static ServiceInterface unmarshal(File file, boolean validate) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), validate);
    } finally {
      in.close();
    }
  }
  
  public static ServiceInterface unmarshal(InputStream stream) throws IOException {
    return unmarshal(new InputSource(stream), false);
  }
  
  public static ServiceInterface unmarshal(InputStream stream, boolean validate) throws IOException {
    return unmarshal(new InputSource(stream), validate);
  }
  
  public static ServiceInterface unmarshal(Reader reader) throws IOException {
    return unmarshal(reader, false);
  }
  
  public static ServiceInterface unmarshal(Reader reader, boolean validate) throws IOException {
    return unmarshal(new InputSource(reader), validate);
  }
  
  // Every public overload ends here. The new instance is made its own current node with no parent,
  // so it is the root. It is returned even when the input held no service-interface element.
  private static ServiceInterface unmarshal(InputSource source, boolean validate) throws IOException {
    ServiceInterfaceImpl object = newInstance();
    XMLReader parser = null;
    object.setValidating(validate);
    object.setCurrentUNode(object);
    object.setParentUNode(null);
    // The system property org.xml.sax.driver can choose another SAX parser; Xerces is used when it
    // is unset.
    String parserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
    try {
      parser = XMLReaderFactory.createXMLReader(parserClass);
      if (entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }
      parser.setErrorHandler(object);
      // As lexical handler, this object gets startDTD, which records the DOCTYPE for marshal and
      // sets hasDTD for the error checks.
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", object);
      parser.setContentHandler(object);
    } catch (SAXException e) {
      // A failure to create or configure the parser reaches the caller as an IOException with only
      // the SAX message.
      throw new IOException(new StringBuffer("Could not load XML parser: ").append(e.getMessage()).toString());
    }
    try {
      parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
      // Namespaces on gives startElement local names and calls to startPrefixMapping;
      // namespace-prefixes off keeps xmlns attributes out of attrs.
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      // Do not expand external general entities from the input document
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      try {
        // The external DTD is loaded only when validating, because validation needs it.
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
      } catch (SAXException ignored) {
        // a parser other than Xerces may not know this feature
      }
      parser.parse(source);
    } catch (SAXException e) {
      // Parse errors, including the no-DTD message from error and fatalError, surface as an
      // IOException.
      throw new IOException(new StringBuffer("Error parsing XML document: ").append(e.getMessage()).toString());
    }
    return (ServiceInterface)object;
  }
  
  public Unmarshallable getParentUNode() {
    return this.parentUNode;
  }
  
  public void setParentUNode(Unmarshallable parent) {
    this.parentUNode = parent;
  }
  
  public Unmarshallable getCurrentUNode() {
    return this.currentUNode;
  }
  
  public void setCurrentUNode(Unmarshallable current) {
    this.currentUNode = current; 
  }
  
  public void setValidating(boolean validate) {
    this.validate = validate;
  }
  
  public void startDocument() throws SAXException {
  }
  
  public void setDocumentLocator(Locator locator) {
  }
  
  // Not limited to the own element, so mappings declared anywhere in the document land here; a
  // repeated prefix keeps the last URI.
  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    namespaceMappings.put(prefix, uri);
  }
  
  // Only the first own start tag reads the id and clears the text. Elements with other names are
  // ignored, but their text still reaches characters because control never leaves this node.
  public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) throws SAXException {
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      currentUNode.startElement(namespaceURI, localName, qName, attrs);
      return;
    }
    if (localName.equals("service-interface") && !thisNodeHandled) {
      int length = attrs.getLength();
      for (int i = 0; i < length; i++) {
        String attrName = attrs.getLocalName(i);
        String attrValue = attrs.getValue(i);
        if (attrName.equals("id")) {
          setId(attrValue);
        }
      }
      // characters appends to value, so text copied from a prototype is cleared at the own start tag.
      this.value = null;
      thisNodeHandled = true;
    } 
  }
  
  public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      currentUNode.endElement(namespaceURI, localName, qName);
      return;
    }
    
    // An element with no text ends with an empty value rather than null, so a later marshal writes
    // an open and close pair instead of the self-closing form.
    if (value == null) {
        value = "";
    }
    // At its own end tag a nested instance hands control back to its parent; the root has no
    // parent, so nothing happens.
    Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
    if (parentUNode != null && localName.equals("service-interface")) {
      parentUNode.setCurrentUNode(parentUNode);
    }
  }
  
  // SAX may split one text run over several calls, so the pieces are appended. Whitespace is kept,
  // so <service-interface> x </service-interface> gives " x ".
  public void characters(char[] chars, int offset, int length) throws SAXException {
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      currentUNode.characters(chars, offset, length);
      return;
    }
    String str = new String(chars, offset, length);
    if (value == null) {
        value = str;
    } else {
        value = new StringBuffer(value).append(str).toString();
    }
  }
  
  public void comment(char[] chars, int offset, int length) throws SAXException {
  }
  
  // Warnings are dropped when no handler is set.
  public void warning(SAXParseException exception) throws SAXException {
    if (errorHandler != null) {
      errorHandler.warning(exception);
    }
  }
  
  // With validation on and no DOCTYPE seen, any error becomes this fixed message and the parser's
  // own exception is dropped. If no handler is set, the error is thrown when validating and
  // ignored when not.
  public void error(SAXParseException exception) throws SAXException {
    if (validate && ! hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    } else if (errorHandler != null) {
      errorHandler.error(exception);
    } else if (validate) {
      throw exception;
    }
  }
  
  // Unlike error, when no handler is set nothing is thrown here, even while validating.
  public void fatalError(SAXParseException exception) throws SAXException {
    if (validate && ! hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    } else if (errorHandler != null) {
      errorHandler.fatalError(exception);
    }
  }
  
  // A public id without a system id gives <!DOCTYPE root PUBLIC "P">. A null or empty name clears
  // the declaration but leaves hasDTD unchanged.
  public void startDTD(String name, String publicId, String systemId) throws SAXException {
    //is of format <!DOCTYPE root PUBLIC "publicId" "systemId"> or <!DOCTYPE root SYSTEM "systemId">
    if (name == null || name.equals("")) {
      docTypeString = "";
      return;
    }
    hasDTD = true;
    StringBuffer buffer = new StringBuffer();
    buffer.append("<!DOCTYPE ").append(name);
    boolean hasPublicId = false;
    if (publicId != null && ! publicId.equals("")) {
      buffer.append(" PUBLIC \"").append(publicId).append("\"");
      hasPublicId = true;
    }
    if (systemId != null && ! systemId.equals("")) {
      if (! hasPublicId) {
        buffer.append(" SYSTEM");
      }
      buffer.append(" \"").append(systemId).append("\"");
    }
    buffer.append(">");
    docTypeString = buffer.toString();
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
