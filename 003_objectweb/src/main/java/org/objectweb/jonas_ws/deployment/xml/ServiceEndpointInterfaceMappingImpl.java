/*
 * Holds one service-endpoint-interface-mapping element and converts it to and from XML. The static
 * unmarshal methods get a root node from newInstance and register it as the SAX content, lexical
 * and error handler. Its startElement creates a node for each known child element, makes that node
 * current and forwards later events to it while it stays current. marshal writes the XML
 * declaration and any captured DOCTYPE, then calls writeXMLRepresentation, which writes this
 * element and asks each child to write itself one indent deeper. The prototype, entity resolver
 * and error handler are static and shared by all instances.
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
import java.util.LinkedList;
import java.util.List;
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

public class ServiceEndpointInterfaceMappingImpl extends DefaultHandler
    implements Cloneable, Unmarshallable, LexicalHandler, ServiceEndpointInterfaceMapping {

  /**
   * Template used by newInstance; null means plain construction. Because it is static, setting it
   * affects every later unmarshal in the process.
   */
  private static ServiceEndpointInterfaceMappingImpl prototype = null;

  public static void setPrototype(ServiceEndpointInterfaceMappingImpl proto) {
    prototype = proto;
  }

  /**
   * Each call returns a clone of the prototype if one has been set, otherwise a fresh instance.
   * A clone gets its own copies of the prototype's namespace map and method mapping list.
   * This is why unmarshal gets its root node from here rather than from the constructor.
   */
  public static ServiceEndpointInterfaceMappingImpl newInstance() {
    try {
      if (prototype != null) {
        ServiceEndpointInterfaceMappingImpl copy = (ServiceEndpointInterfaceMappingImpl) prototype.clone();
        // clone() is shallow, so without these copies the clone and the prototype would share one
        // namespace map and one list, and parsing into the clone would change the prototype.
        copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
        // Reset so the clone reads the attributes of its own root tag even if the prototype had
        // already handled one.
        copy.zeus_thisNodeHandled = false;
        copy.serviceEndpointMethodMappingList = new LinkedList(prototype.serviceEndpointMethodMappingList);
        return copy;
      }
      return new ServiceEndpointInterfaceMappingImpl();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  private ServiceEndpointInterface serviceEndpointInterface;

  private WsdlPortType wsdlPortType;

  private WsdlBinding wsdlBinding;

  /**
   * Holds the service-endpoint-method-mapping children in document order; unlike the other three
   * children, any number may occur.
   */
  private List serviceEndpointMethodMappingList;

  public ServiceEndpointInterfaceMappingImpl() {
    serviceEndpointMethodMappingList = new LinkedList();
    zeus_IdSet = false;
    docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new HashMap();
  }

  public ServiceEndpointInterface getServiceEndpointInterface() {
    return serviceEndpointInterface;
  }

  public void setServiceEndpointInterface(ServiceEndpointInterface serviceEndpointInterface) {
    this.serviceEndpointInterface = serviceEndpointInterface;
  }

  public WsdlPortType getWsdlPortType() {
    return wsdlPortType;
  }

  public void setWsdlPortType(WsdlPortType wsdlPortType) {
    this.wsdlPortType = wsdlPortType;
  }

  public WsdlBinding getWsdlBinding() {
    return wsdlBinding;
  }

  public void setWsdlBinding(WsdlBinding wsdlBinding) {
    this.wsdlBinding = wsdlBinding;
  }

  public List getServiceEndpointMethodMappingList() {
    return serviceEndpointMethodMappingList;
  }

  /**
   * Replaces the list reference itself, so later add, remove and marshal calls act on whatever
   * list is passed here.
   */
  public void setServiceEndpointMethodMappingList(List serviceEndpointMethodMappingList) {
    this.serviceEndpointMethodMappingList = serviceEndpointMethodMappingList;
  }

  public void addServiceEndpointMethodMapping(ServiceEndpointMethodMapping serviceEndpointMethodMapping) {
    serviceEndpointMethodMappingList.add(serviceEndpointMethodMapping);
  }

  public void removeServiceEndpointMethodMapping(ServiceEndpointMethodMapping serviceEndpointMethodMapping) {
    serviceEndpointMethodMappingList.remove(serviceEndpointMethodMapping);
  }

  private String id;

  /**
   * Records whether setId was ever called; writeXMLRepresentation writes the id attribute only
   * when it is true and id is non-null.
   */
  private boolean zeus_IdSet;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
    zeus_IdSet = true;
  }

  /**
   * DOCTYPE text written by marshal; empty until startDTD fills it, either while parsing or
   * through setDocType.
   */
  private String docTypeString;

  /**
   * Reuses the SAX startDTD callback to build the DOCTYPE text, which also sets hasDTD when the
   * root name is non-empty; the shown startDTD throws nothing.
   */
  public void setDocType(String rootElementName, String publicId, String systemId) {
    try {
      startDTD(rootElementName, publicId, systemId);
    } catch (SAXException e) {
    }
  }

  /**
   * Null means UTF-8, both for the byte encoding and in the XML declaration.
   */
  private String outputEncoding;

  public void setOutputEncoding(String encoding) {
    outputEncoding = encoding;
  }

  public void marshal(File file) throws IOException {
    OutputStream out = new FileOutputStream(file);
    try {
      marshal(out);
    } finally {
      // Closed in finally so the file handle is released even when writing fails.
      out.close();
    }
  }

  public void marshal(OutputStream out) throws IOException {
    // The byte encoding here and the one declared by marshal(Writer) come from the same value, so
    // the header always matches the bytes.
    marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
  }

  /**
   * Closes the writer when done, so the caller cannot keep writing to the same stream afterwards.
   */
  public void marshal(Writer out) throws IOException {
    out.write("<?xml version=\"1.0\" ");
    if (null != outputEncoding) {
      out.write("encoding=\"");
      out.write(outputEncoding);
      out.write("\"?>\n\n");
    } else {
      out.write("encoding=\"UTF-8\"?>\n\n");
    }
    // Empty when no DOCTYPE was set, which leaves only a blank line before the root element.
    out.write(docTypeString);
    out.write("\n");
    writeXMLRepresentation(out, "");
    out.flush();
    out.close();
  }

  protected void writeXMLRepresentation(Writer out, String prefix) throws IOException {
    String indent = "  ";
    out.write(prefix);
    out.write("<service-endpoint-interface-mapping");
    // Writes back each prefix-to-URI pair that startPrefixMapping recorded, so a re-marshalled
    // document keeps its namespace declarations; an empty or blank key is the default namespace
    // and yields a bare xmlns.
    for (Iterator i = namespaceMappings.keySet().iterator(); i.hasNext();) {
      String key = (String) i.next();
      String ns = (String) namespaceMappings.get(key);
      out.write(" xmlns");
      if (!key.trim().equals("")) {
        // A prefixed namespace (i.e. xmlns:xsi="...")
        out.write(":");
        out.write(key);
      }
      out.write("=\"");
      out.write(escapeAttributeValue(ns));
      out.write("\"\n        ");
    }
    if (zeus_IdSet && id != null) {
      out.write(" id=\"");
      out.write(escapeAttributeValue(id));
      out.write("\"");
    }
    out.write(">");
    out.write("\n");

    // Children are cast to their Impl classes to reach writeXMLRepresentation, so another
    // implementation set through a setter gives a ClassCastException. Each child gets the prefix
    // plus two spaces: root prefix "" gives children "  " and grandchildren "    ".
    if (null != serviceEndpointInterface) ((ServiceEndpointInterfaceImpl) serviceEndpointInterface)
        .writeXMLRepresentation(out, new StringBuffer(prefix).append(indent).toString());
    if (null != wsdlPortType) ((WsdlPortTypeImpl) wsdlPortType)
        .writeXMLRepresentation(out, new StringBuffer(prefix).append(indent).toString());
    if (null != wsdlBinding) ((WsdlBindingImpl) wsdlBinding)
        .writeXMLRepresentation(out, new StringBuffer(prefix).append(indent).toString());
    // Method mappings are always written after the three single children, in list order, wherever
    // they appeared in the parsed input.
    for (Iterator i = serviceEndpointMethodMappingList.iterator(); i.hasNext();) {
      ((ServiceEndpointMethodMappingImpl) i.next())
          .writeXMLRepresentation(out, new StringBuffer(prefix).append(indent).toString());
    }
    out.write(prefix);
    out.write("</service-endpoint-interface-mapping>\n");
  }

  /**
   * Double quotes, ampersands and less-than signs are replaced, so a"b becomes a&quot;b. After a
   * replacement, index i points at the '&' and then moves past it, so the inserted text is never
   * rescanned.
   */
  private String escapeAttributeValue(String originalText) {
    String newText = originalText;
    // The bound is re-read on each pass because every replacement makes newText longer; a"b grows
    // from 3 to 8 characters.
    for(int i = 0; i < newText.length(); i++) {
      char ch = newText.charAt(i);
      // Does this character need escaping?
      if (ch == '"') {
        // Yes - replace.
        newText = new StringBuffer()
            .append(newText.substring(0, i))
            .append("&quot;")
            .append(newText.substring(i+1)).toString();
      }
      else if (ch == '&') {
        // Yes - replace.
        newText = new StringBuffer()
            .append(newText.substring(0, i))
            .append("&amp;")
            .append(newText.substring(i+1)).toString();
      }
      else if (ch == '<') {
        // Yes - replace.
        newText = new StringBuffer()
            .append(newText.substring(0, i))
            .append("&lt;")
            .append(newText.substring(i+1)).toString();
      }
    }
    return newText;
  }

  /**
   * Example: a<b>c becomes a&lt;b&gt;c, and a&b becomes a&amp;b.
   */
  private String escapeTextValue(String originalText) {
    // Unlike escapeAttributeValue, double quotes are left alone and '>' is escaped.
    String newText = originalText;
    for(int i = 0; i < newText.length(); i++) {
      char ch = newText.charAt(i);
      // Does this character need escaping?
      if (ch == '&') {
        // Yes - replace.
        newText = new StringBuffer()
            .append(newText.substring(0, i))
            .append("&amp;")
            .append(newText.substring(i+1)).toString();
      }
      else if (ch == '<') {
        // Yes - replace.
        newText = new StringBuffer()
            .append(newText.substring(0, i))
            .append("&lt;")
            .append(newText.substring(i+1)).toString();
      }
      else if (ch == '>') {
        // Yes - replace.
        newText = new StringBuffer()
            .append(newText.substring(0, i))
            .append("&gt;")
            .append(newText.substring(i+1)).toString();
      }
    }
    return newText;
  }

  /**
   * Static, so one resolver and one handler apply to every parse in the process; the resolver is
   * read when the parser is built and the handler inside each error callback.
   */
  private static EntityResolver entityResolver;

  private static ErrorHandler errorHandler;

  public static void setEntityResolver(EntityResolver resolver) {
    entityResolver = resolver;
  }

  public static void setErrorHandler(ErrorHandler handler) {
    errorHandler = handler;
  }

  public static ServiceEndpointInterfaceMapping unmarshal(File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      // Parses without validation by default.
      return unmarshal(new InputSource(in), false);
    } finally {
      in.close();
    }
  }

  public static ServiceEndpointInterfaceMapping unmarshal(File file, boolean validate) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), validate);
    } finally {
      in.close();
    }
  }

  public static ServiceEndpointInterfaceMapping unmarshal(InputStream in) throws IOException {
    return unmarshal(new InputSource(in), false);
  }

  public static ServiceEndpointInterfaceMapping unmarshal(InputStream in, boolean validate) throws IOException {
    return unmarshal(new InputSource(in), validate);
  }

  public static ServiceEndpointInterfaceMapping unmarshal(Reader in) throws IOException {
    return unmarshal(in, false);
  }

  public static ServiceEndpointInterfaceMapping unmarshal(Reader in, boolean validate) throws IOException {
    return unmarshal(new InputSource(in), validate);
  }

  private static ServiceEndpointInterfaceMapping unmarshal(InputSource source, boolean validate) throws IOException {
    // The node starts as its own current node with no parent, so startElement handles the root tag
    // itself and the root's end tag does not hand control to any parent.
    ServiceEndpointInterfaceMappingImpl node = newInstance();
    node.setValidating(validate);
    node.setCurrentUNode(node);
    node.setParentUNode(null);

    XMLReader parser = null;

    // First, create the parser
    String driverName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
    try {
      parser = XMLReaderFactory.createXMLReader(driverName);
      if (entityResolver != null)
        parser.setEntityResolver(entityResolver);
      // The node receives errors itself, so error and fatalError can check for a missing DTD
      // before passing on to the static errorHandler.
      parser.setErrorHandler(node);
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", node);
      parser.setContentHandler(node);
    } catch (SAXException e) {
      throw new IOException("Could not load XML parser: " + e.getMessage());
    }

    try {
      // Namespace processing is on, so startElement can match on localName and startPrefixMapping
      // receives the declarations that writeXMLRepresentation later writes back.
      parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      // Do not expand external general entities from the document
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      // External entities stay off, and the parser is asked to load the external DTD only when
      // validating; a parser that lacks that feature is tolerated.
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      try {
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
      } catch (SAXException ignored) {
        // a parser other than Xerces may not know this feature
      }
      parser.parse(source);
    } catch (SAXException e) {
      // Every parse failure, including the SAXException from error when validating without a DTD,
      // surfaces as an IOException that keeps only the message.
      throw new IOException("Error parsing XML document: " + e.getMessage());
    }

    return node;
  }

  /**
   * The node that currently receives SAX events: this object at its own level, or a child while
   * that child's element is open.
   */
  private Unmarshallable zeus_currentUNode;

  /**
   * Node made current again when this element's end tag arrives; null for the root.
   */
  private Unmarshallable zeus_parentUNode;

  public Unmarshallable getParentUNode() {
    return zeus_parentUNode;
  }

  public void setParentUNode(Unmarshallable parentUNode) {
    zeus_parentUNode = parentUNode;
  }

  public Unmarshallable getCurrentUNode() {
    return zeus_currentUNode;
  }

  public void setCurrentUNode(Unmarshallable currentUNode) {
    zeus_currentUNode = currentUNode;
  }

  /**
   * Set after the first service-endpoint-interface-mapping start tag, so a later tag of that name
   * is not read as this node's own tag again.
   */
  private boolean zeus_thisNodeHandled = false;

  /**
   * True once startDTD saw a non-empty root name; error and fatalError use it to tell a missing
   * DOCTYPE apart from other validation errors.
   */
  private boolean hasDTD;

  private boolean validate;

  /**
   * Maps prefix to URI; a later declaration of the same prefix replaces the earlier one, and
   * scopes are not tracked because endPrefixMapping is not overridden.
   */
  private Map namespaceMappings;

  public void setValidating(boolean validate) {
    this.validate = validate;
  }

  public void startDocument() throws SAXException {
  }

  public void setDocumentLocator(Locator locator) {
  }

  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    namespaceMappings.put(prefix, uri);
  }

  public void startElement(String
      namespaceURI, String
      localName, String
      qName, Attributes atts)
      throws SAXException {
    Unmarshallable currentUNode = getCurrentUNode();
    // While a child is current, every start tag is forwarded unchanged, so nested elements reach
    // the deepest open child.
    if (currentUNode != this) {
      currentUNode.startElement(namespaceURI, localName, qName, atts);
      return;
    }

    // Handle the element if this is the current object
    if (localName.equals("service-endpoint-interface-mapping") && !zeus_thisNodeHandled) {
      int i = 0;
      int attCount = atts.getLength();
      while (i < attCount) {
        String attName = atts.getLocalName(i);
        String attValue = atts.getValue(i);

        // Only the id attribute is read; all other attributes are ignored.
        if (attName.equals("id")) {
          setId(attValue);
        }
        i++;
      }
      zeus_thisNodeHandled = true;
    }
    else if (localName.equals("service-endpoint-interface")
      && (serviceEndpointInterface == null)) {
      // Reached only while the field is null, so the first service-endpoint-interface is kept and
      // a second one is ignored.
      ServiceEndpointInterfaceImpl serviceEndpointInterface = ServiceEndpointInterfaceImpl.newInstance();
      // Order matters: the child records this node as parent and becomes current, then gets the
      // same start tag so it can read its own attributes.
      serviceEndpointInterface.setParentUNode(getCurrentUNode());
      serviceEndpointInterface.setCurrentUNode(serviceEndpointInterface);
      setCurrentUNode(serviceEndpointInterface);
      serviceEndpointInterface.startElement(namespaceURI, localName, qName, atts);
      this.serviceEndpointInterface = serviceEndpointInterface;
    }
    else if (localName.equals("wsdl-port-type")
      && (wsdlPortType == null)) {
      WsdlPortTypeImpl wsdlPortType = WsdlPortTypeImpl.newInstance();
      wsdlPortType.setParentUNode(getCurrentUNode());
      wsdlPortType.setCurrentUNode(wsdlPortType);
      setCurrentUNode(wsdlPortType);
      wsdlPortType.startElement(namespaceURI, localName, qName, atts);
      this.wsdlPortType = wsdlPortType;
    }
    else if (localName.equals("wsdl-binding")
      && (wsdlBinding == null)) {
      WsdlBindingImpl wsdlBinding = WsdlBindingImpl.newInstance();
      wsdlBinding.setParentUNode(getCurrentUNode());
      wsdlBinding.setCurrentUNode(wsdlBinding);
      setCurrentUNode(wsdlBinding);
      wsdlBinding.startElement(namespaceURI, localName, qName, atts);
      this.wsdlBinding = wsdlBinding;
    }
    else if (localName.equals("service-endpoint-method-mapping")) {
      // No null check here, so every method-mapping tag is appended; three tags add three entries
      // after whatever the prototype's list held.
      ServiceEndpointMethodMappingImpl serviceEndpointMethodMapping = ServiceEndpointMethodMappingImpl.newInstance();
      serviceEndpointMethodMapping.setParentUNode(getCurrentUNode());
      serviceEndpointMethodMapping.setCurrentUNode(serviceEndpointMethodMapping);
      setCurrentUNode(serviceEndpointMethodMapping);
      serviceEndpointMethodMapping.startElement(namespaceURI, localName, qName, atts);
      serviceEndpointMethodMappingList.add(serviceEndpointMethodMapping);
    }
  }

  public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      // Pass it on down
      currentUNode.endElement(namespaceURI, localName, qName);
      return;
    }

    // Equals zeus_parentUNode, because the current node is this; for the root it is null, so the
    // root's end tag changes nothing.
    Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
    if (parentUNode != null && localName.equals("service-endpoint-interface-mapping")) {
      // Handing control back to the parent lets it receive the sibling elements that follow.
      parentUNode.setCurrentUNode(parentUNode);
    }
  }

  public void characters(char[] text, int start, int length) throws SAXException {
    Unmarshallable currentUNode = getCurrentUNode();
    if (currentUNode != this) {
      // Text is forwarded while a child is current; text at this level is not stored.
      currentUNode.characters(text, start, length);
      return;
    }

    // Handle the characters if this is the current object
    String returnValue = new String(text, start, length);
  }

  public void comment(char[] text, int start, int length) throws SAXException {
  }

  public void warning(SAXParseException exception) throws SAXException {
    // Warnings go to the static handler when one is set and are otherwise dropped.
    if (errorHandler != null)
      errorHandler.warning(exception);
  }

  public void error(SAXParseException exception) throws SAXException {
    // A validating parse of a document without DOCTYPE reports errors; this check replaces them
    // with one explicit message that stops the parse.
    if (validate && !hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    // With no handler, an error stops the parse only when validating; a non-validating parse
    // carries on.
    if (errorHandler != null)
      errorHandler.error(exception);
    else if (validate)
      throw exception;
  }

  public void fatalError(SAXParseException exception) throws SAXException {
    if (validate && !hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    // With no handler set, nothing is thrown here.
    if (errorHandler != null)
      errorHandler.fatalError(exception);
  }

  /**
   * For name x, public id P and system id S this gives <!DOCTYPE x PUBLIC "P" "S">, and with only
   * S it gives <!DOCTYPE x SYSTEM "S">. An empty name clears the text but leaves hasDTD unchanged.
   */
  public void startDTD(String name, String publicId, String systemId) throws SAXException {
    if (name == null || name.equals(""))
      docTypeString = "";
    else {
      hasDTD = true;
      StringBuffer buf = new StringBuffer();
      boolean publicIdExists = false;
      buf.append("<!DOCTYPE ").append(name);
      if (publicId != null && !publicId.equals("")) {
        buf.append(" PUBLIC \"").append(publicId).append("\"");
        publicIdExists = true;
      }

      if (systemId != null && !systemId.equals("")) {
        if (!publicIdExists)
          buf.append(" SYSTEM");
        buf.append(" \"").append(systemId).append("\"");
      }

      buf.append(">");
      docTypeString = buf.toString();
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
