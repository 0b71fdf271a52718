/*
 * Binds a service-impl-bean XML element to an object that holds an optional id and at most one
 * ejb-link and one servlet-link child. It reads that element with a SAX parser and writes it back
 * as text. Unmarshalling makes a fresh instance the parser's content, lexical and error handler.
 * SAX events then go to whichever node currentUNode names, so once a link starts, its events go to
 * that child object until control is handed back. The DOCTYPE and namespace prefixes seen while
 * parsing are kept and replayed by marshal. The resolver, error handler and prototype are static,
 * so every instance shares them.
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
public class ServiceImplBeanImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, ServiceImplBean {
  
  private EjbLink ejbLink;
  private ServletLink servletLink;
  private String id;
  // Marks that setId was called; the id attribute is written only when this is true and id is
  // non-null.
  private boolean idSet;
  
  // Holds the whole DOCTYPE declaration built by startDTD, or an empty string for none; marshal
  // writes it unchanged.
  private String docTypeString;
  private String outputEncoding;
  // Node that receives SAX events: this object while its own element is handled, or the child link
  // being parsed.
  private Unmarshallable currentUNode;
  // Node to hand control back to at this element's end tag; null when this object is the parse
  // root.
  private Unmarshallable parentUNode;
  // Becomes true once the own start tag is read, so a later element with the same name is not
  // taken for this one.
  private boolean thisNodeHandled = false;
  // Set by startDTD when a DOCTYPE with a name is seen; error and fatalError check it when
  // validating.
  private boolean hasDTD;
  private boolean validate;
  // Prefix-to-URI map filled by startPrefixMapping; each entry is written back as an xmlns
  // attribute in HashMap order, so their order in the output is not fixed.
  private Map namespaceMappings;
  // Static, so a resolver or handler set once applies to every later unmarshal of this class.
  private static EntityResolver entityResolver;
  private static ErrorHandler errorHandler;
  
  // Template that newInstance clones; being static, setting it affects every later newInstance and
  // unmarshal.
  private static ServiceImplBeanImpl prototype = null;
  
  public static void setPrototype(ServiceImplBeanImpl prototypeObject) {
    ServiceImplBeanImpl.prototype = prototypeObject;
  }
  
  // Starts from a clone of the prototype when one is set, with its own copy of the namespace map,
  // otherwise from the constructor defaults. Returns null if cloning is refused.
  public static ServiceImplBeanImpl newInstance() {
    ServiceImplBeanImpl object;
    try {
      if (prototype != null) {
        object = (ServiceImplBeanImpl)prototype.clone();
        // Object.clone is shallow, so without this copy the new instance would share the
        // prototype's map and add parsed prefixes to it.
        object.namespaceMappings = new HashMap(prototype.namespaceMappings);
        // The clone copies the flag, so it is cleared to let the new instance read its own start
        // tag.
        object.thisNodeHandled = false;
      } else {
        object = new ServiceImplBeanImpl();
      }
    } catch (CloneNotSupportedException e) {
      object = null;
    }
    return object;
  }
  
  public ServiceImplBeanImpl() {
    this.idSet = false;
    this.docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new HashMap();
  }
  
  public EjbLink getEjbLink() {
    return this.ejbLink;
  }
  
  public void setEjbLink(EjbLink ejbLink) {
      this.ejbLink = ejbLink;
  }
  public ServletLink getServletLink() {
    return this.servletLink;
  }
  
  public void setServletLink(ServletLink servletLink) {
      this.servletLink = servletLink;
  }
  public String getId() {
    return this.id;
  }
  
  public void setId(String id) {
    this.id = id;
    this.idSet = true;
  }
  
  // Reuses startDTD, so the same DOCTYPE formatting applies, and a non-empty name also sets
  // hasDTD.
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
    // An encoding name the JVM does not support makes this constructor throw
    // UnsupportedEncodingException, which is an IOException.
    Writer writer = new OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8");
    marshal(writer);
  }
  
  // Closes the writer when done, which also closes the file or stream given to the other
  // overloads. The encoding in the declaration is only a label; the bytes come from the writer's
  // own charset, which for the File and OutputStream overloads is outputEncoding, or UTF-8 if
  // unset.
  public void marshal(Writer writer) throws IOException {
    
    writer.write("<?xml version=\"1.0\" ");
    if (outputEncoding != null) {
      writer.write("encoding=\"");
      writer.write(outputEncoding);
      writer.write("\"?>\n\n");
    } else {
      writer.write("encoding=\"UTF-8\"?>\n\n");
    }
    // When no DOCTYPE was set this is empty, which leaves a blank line before the element.
    writer.write(docTypeString);
    writer.write("\n");
    writeXMLRepresentation(writer, "");
    
    writer.flush();
    writer.close();
  }
  
  // Writes the element at the given indent and its children two spaces deeper. With id a, only an
  // ejb-link and an empty indent, the output is <service-impl-bean id="a">, then the link at two
  // spaces, then </service-impl-bean>. Open and close tags are written even when there are no
  // links.
  protected void writeXMLRepresentation(Writer writer, String indent) throws IOException {
    
    writer.write(indent);
    writer.write("<");
    String prefixedQName = "service-impl-bean";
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
      // Each namespace declaration is followed by a newline and padding, so several prefixes land
      // on separate lines inside the start tag.
      writer.write("\"\n        ");
    }
    if (idSet && id != null) {
      writer.write(" id=\"");
      writer.write(escapeAttributeValue(id));
      writer.write("\"");
    }
    writer.write(">");
    writer.write("\n");
    // Because of these casts, a link set through the setters must be an EjbLinkImpl or a
    // ServletLinkImpl, or marshalling throws ClassCastException.
    if (ejbLink != null) {
		((EjbLinkImpl)ejbLink).writeXMLRepresentation(writer, new StringBuffer(indent).append("  ").toString());
	}
	if (servletLink != null) {
		((ServletLinkImpl)servletLink).writeXMLRepresentation(writer, new StringBuffer(indent).append("  ").toString());
	}
    writer.write(indent);
    writer.write("</");
    writer.write(prefixedQName);
    writer.write(">\n");
  }
  
  // Escapes only the double quote, the ampersand and the less-than sign; every other character,
  // including '>' and the apostrophe, passes through.
  private String escapeAttributeValue(String value) {
    String escaped = value;
    // Each quote, ampersand and less-than sign is replaced in place, and the scan resumes past the
    // inserted entity's leading '&'. The rest of the entity holds none of them, so nothing is
    // replaced twice: a"b becomes a&quot;b.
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
    // Same in-place scan as above for &, < and >. The rest of each inserted entity holds none of
    // them, so x<y becomes x&lt;y.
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
  
  
  
  // Applies to parsers created by later unmarshal calls; while it is null the parser keeps its own
  // default resolver.
  public static void setEntityResolver(EntityResolver resolver) {
    ServiceImplBeanImpl.entityResolver = resolver;
  }
  
  // Receives the warnings and errors that warning, error and fatalError forward; see error for the
  // case where it is bypassed.
  public static void setErrorHandler(ErrorHandler handler) {
    ServiceImplBeanImpl.errorHandler = handler;
  }
  
  // The file stream is closed here whether parsing succeeds or fails; the document is not
  // validated.
  public static ServiceImplBean unmarshal(File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), false);
    } finally {
      in.close();
    }
  }
  
  public static ServiceImplBean unmarshal(File file, boolean validate) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), validate);
    } finally {
      in.close();
    }
  }
  
  public static ServiceImplBean unmarshal(InputStream stream) throws IOException {
    return unmarshal(new InputSource(stream), false);
  }
  
  public static ServiceImplBean unmarshal(InputStream stream, boolean validate) throws IOException {
    return unmarshal(new InputSource(stream), validate);
  }
  
  public static ServiceImplBean unmarshal(Reader reader) throws IOException {
    return unmarshal(reader, false);
  }
  
  public static ServiceImplBean unmarshal(Reader reader, boolean validate) throws IOException {
    return unmarshal(new InputSource(reader), validate);
  }
  
  // Every public overload ends here. The new instance is made its own current node with no parent,
  // so it is the root that events are routed from. It is returned even when the input held no
  // service-impl-bean element.
  private static ServiceImplBean unmarshal(InputSource source, boolean validate) throws IOException {
    ServiceImplBeanImpl object = newInstance();
    XMLReader parser = null;
    object.setValidating(validate);
    object.setCurrentUNode(object);
    object.setParentUNode(null);
    // The system property org.xml.sax.driver can select another SAX parser class; Xerces is used
    // when the property is unset.
    String parserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
    try {
      parser = XMLReaderFactory.createXMLReader(parserClass);
      if (entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }
      parser.setErrorHandler(object);
      // Registering as lexical handler makes the parser call startDTD, which captures the DOCTYPE
      // for marshal and sets hasDTD for the error checks.
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", object);
      parser.setContentHandler(object);
    } catch (SAXException e) {
      // A failure to create or configure the parser surfaces as an IOException that carries only
      // the SAX message.
      throw new IOException(new StringBuffer("Could not load XML parser: ").append(e.getMessage()).toString());
    }
    try {
      parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
      // With namespaces on, startElement gets local names and startPrefixMapping is called; with
      // namespace-prefixes off, xmlns attributes are kept out of attrs.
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
      // Parse errors, including the fixed no-DTD message thrown by error and fatalError, reach the
      // caller as an IOException.
      throw new IOException(new StringBuffer("Error parsing XML document: ").append(e.getMessage()).toString());
    }
    return (ServiceImplBean)object;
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
  
  // Not forwarded to children, so mappings declared anywhere in the document are collected here; a
  // later mapping for the same prefix replaces the earlier URI.
  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    namespaceMappings.put(prefix, uri);
  }
  
  // While a child link is current, every start tag goes to it. Otherwise the own element records
  // its id. The first ejb-link or servlet-link creates a child, makes it current and forwards this
  // start tag to it, so the child reads its own attributes. A second link of the same kind, and
  // any other element, is ignored.
  public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) throws SAXException {
    Unmarshallable childUNode = null;
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      currentUNode.startElement(namespaceURI, localName, qName, attrs);
      return;
    }
    if (localName.equals("service-impl-bean") && !thisNodeHandled) {
      int length = attrs.getLength();
      for (int i = 0; i < length; i++) {
        String attrName = attrs.getLocalName(i);
        String attrValue = attrs.getValue(i);
        if (attrName.equals("id")) {
          setId(attrValue);
        }
      }
      thisNodeHandled = true;
    } else if (localName.equals("ejb-link") && ejbLink == null) {
		childUNode = EjbLinkImpl.newInstance();
		childUNode.setParentUNode(getCurrentUNode());
		childUNode.setCurrentUNode(childUNode);
		// From here on every event goes to the child until something sets this node's currentUNode
		// back to this.
		setCurrentUNode(childUNode);
		childUNode.startElement(namespaceURI, localName, qName, attrs);
		ejbLink = (EjbLinkImpl)childUNode;
	} else if (localName.equals("servlet-link") && servletLink == null) {
		childUNode = ServletLinkImpl.newInstance();
		childUNode.setParentUNode(getCurrentUNode());
		childUNode.setCurrentUNode(childUNode);
		setCurrentUNode(childUNode);
		childUNode.startElement(namespaceURI, localName, qName, attrs);
		servletLink = (ServletLinkImpl)childUNode;
	}
  }
  
  // Forwards end tags while a child is current. At its own end tag a nested instance hands control
  // back to its parent; the root has no parent, so nothing happens.
  public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      currentUNode.endElement(namespaceURI, localName, qName);
      return;
    }
    
    Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
    if (parentUNode != null && localName.equals("service-impl-bean")) {
      parentUNode.setCurrentUNode(parentUNode);
    }
  }
  
  // Text is forwarded to a current child; text placed directly inside this element is not kept.
  public void characters(char[] chars, int offset, int length) throws SAXException {
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      currentUNode.characters(chars, offset, length);
      return;
    }
    String str = new String(chars, offset, length);
    }
  
  public void comment(char[] chars, int offset, int length) throws SAXException {
  }
  
  // Warnings are dropped when no handler is set.
  public void warning(SAXParseException exception) throws SAXException {
    if (errorHandler != null) {
      errorHandler.warning(exception);
    }
  }
  
  public void error(SAXParseException exception) throws SAXException {
    // With validation on and no DOCTYPE seen, any error is replaced by this fixed message and the
    // parser's own exception is dropped. Otherwise, if no handler is set, the error is thrown when
    // validating and ignored when not.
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
  // the declaration but leaves hasDTD as it was.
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
