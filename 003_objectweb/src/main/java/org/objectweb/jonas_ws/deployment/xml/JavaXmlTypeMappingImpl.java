/*
 * Models one java-xml-type-mapping element, with at most one class-type, root-type-qname and
 * qname-scope child and any number of variable-mapping children, and converts it to and from XML.
 * Marshalling writes the XML declaration, the stored DOCTYPE, then the element with its namespace
 * declarations and id; each child object writes itself two spaces deeper. Unmarshalling makes a
 * fresh instance the SAX content, lexical and error handler. startElement creates child objects
 * and makes each the current node, so later events go to it until its end tag hands control back.
 * The prototype, entity resolver and error handler are static and shared.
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

/**
 * Model of one java-xml-type-mapping element (a Java class mapped to an XML type, with its
 * variable mappings) that writes itself as XML and, as a SAX handler, builds itself from XML.
 */
public class JavaXmlTypeMappingImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, JavaXmlTypeMapping {
  
  /**
   * Child element object; it stays null until set, or until the first matching start tag during
   * parsing. A null child is simply not written.
   */
  private ClassType classType;
  private RootTypeQname rootTypeQname;
  private QnameScope qnameScope;
  /**
   * Entries are cast to VariableMappingImpl when written, so any VariableMapping added here has to
   * be that class.
   */
  private List variableMappingList;
  private String id;
  /**
   * Set by setId even for a null id; the id attribute is written only when this is set and id is
   * non-null.
   */
  private boolean zeus_IdSet;
  /**
   * Written verbatim after the XML declaration; the empty default leaves just a blank line there.
   */
  private String docTypeString;
  private String outputEncoding;
  /**
   * The node that receives forwarded SAX events: this node while its own content is parsed, a
   * child while inside that child's element.
   */
  private Unmarshallable zeus_currentUNode;
  /**
   * Null for the node the static unmarshal creates, which marks it as the root with no one to hand
   * control back to.
   */
  private Unmarshallable zeus_parentUNode;
  /**
   * Set by the first start tag of this element, so a later one does not read its attributes into
   * this node.
   */
  private boolean zeus_thisNodeHandled = false;
  /**
   * Set by startDTD when a non-empty DOCTYPE name arrives; error and fatalError read it together
   * with validate.
   */
  private boolean hasDTD;
  private boolean validate;
  /**
   * Prefix to URI pairs recorded by startPrefixMapping and written back as xmlns attributes, in
   * the HashMap's iteration order.
   */
  private Map namespaceMappings;
  
  /**
   * Static, so one resolver applies to every later unmarshal of this class.
   */
  private static EntityResolver entityResolver;
  
  /**
   * Static handler that warning, error and fatalError forward to; when it is null, warnings are
   * dropped.
   */
  private static ErrorHandler errorHandler;
  
  
  // When set, this prototype JavaXmlTypeMappingImpl instance acts as an
  // instance factory for later JavaXmlTypeMappingImpl creations.
  private static JavaXmlTypeMappingImpl prototype = null;
  
  /**
   * Affects every later newInstance call, including the one each unmarshal makes, so the
   * prototype's fields become the starting state of every parsed node.
   */
  public static void setPrototype(JavaXmlTypeMappingImpl unmarshallable) {
    prototype = unmarshallable;
  }
  
  /**
   * Clones the prototype when one is set, otherwise constructs directly. Returns null if cloning
   * throws. Object.clone copies fields shallowly, so each clone then gets its own copies of the
   * prototype's lists and map.
   */
  public static JavaXmlTypeMappingImpl newInstance() {
    try {
      if(prototype != null) {
        JavaXmlTypeMappingImpl copy = (JavaXmlTypeMappingImpl)prototype.clone();
        copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
        // Reset so the copy reads the id of its own start tag. The child fields classType,
        // rootTypeQname and qnameScope are shared with the prototype, not copied.
        copy.zeus_thisNodeHandled = false;
        // The new list holds the same VariableMapping objects as the prototype's list, and parsed
        // variable-mapping children are appended after them.
        copy.variableMappingList = new LinkedList(prototype.variableMappingList);
        return copy;
      }
      else
        return new JavaXmlTypeMappingImpl();
    }
    catch(CloneNotSupportedException e) {
      return null;
    }
  }
  
  /**
   * Starts with an empty mapping list and namespace map, no id, an empty DOCTYPE and validation
   * off.
   */
  public JavaXmlTypeMappingImpl() {
    variableMappingList = new LinkedList();
    zeus_IdSet = false;
    docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new HashMap();
  }
  
  public ClassType getClassType() {
    return classType;
  }
  
  public void setClassType(ClassType classType) {
    this.classType = classType;
  }
  
  public RootTypeQname getRootTypeQname() {
    return rootTypeQname;
  }
  
  public void setRootTypeQname(RootTypeQname rootTypeQname) {
    this.rootTypeQname = rootTypeQname;
  }
  
  public QnameScope getQnameScope() {
    return qnameScope;
  }
  
  public void setQnameScope(QnameScope qnameScope) {
    this.qnameScope = qnameScope;
  }
  
  public List getVariableMappingList() {
    return variableMappingList;
  }
  
  /**
   * Replaces the list reference itself, so later add, remove and marshal calls act on the caller's
   * list.
   */
  public void setVariableMappingList(List variableMappingList) {
    this.variableMappingList = variableMappingList;
  }
  
  /**
   * A List allows duplicates, so adding the same object twice writes it twice.
   */
  public void addVariableMapping(VariableMapping variableMapping) {
    this.variableMappingList.add(variableMapping);
  }
  
  /**
   * Removes the first entry equal to the argument; an absent one leaves the list unchanged.
   */
  public void removeVariableMapping(VariableMapping variableMapping) {
    this.variableMappingList.remove(variableMapping);
  }
  
  public String getId() {
    return id;
  }
  
  /**
   * Setting null still sets the flag, yet the attribute is then left out when writing.
   */
  public void setId(String id) {
    this.id = id;
    zeus_IdSet = true;
  }
  
  /**
   * Reuses startDTD to build the DOCTYPE string. A null or empty documentType clears it. The
   * interface takes the system id before the public id.
   */
  public void setDocType(String documentType, String systemID, String publicID) {
    try {
      startDTD(documentType, publicID, systemID);
    }
    catch(SAXException se) {
    }
  }
  
  /**
   * Null means UTF-8, both for the byte encoding in marshal(OutputStream) and for the label in the
   * XML declaration.
   */
  public void setOutputEncoding(String outputEncoding) {
    this.outputEncoding = outputEncoding;
  }
  
  /**
   * The finally block closes the file if writing throws; on success, marshal(Writer) has already
   * closed it through the writer.
   */
  public void marshal(File file)
  throws IOException {
    OutputStream out = new FileOutputStream(file);
    try {
      marshal(out);
    }
    finally {
      out.close();
    }
  }
  
  public void marshal(OutputStream out)
  throws IOException {
    // An unknown encoding name makes the OutputStreamWriter constructor throw
    // UnsupportedEncodingException, an IOException, before anything is written.
    marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
  }
  
  /**
   * The declaration's encoding label comes from outputEncoding, not from the writer, so a caller's
   * own Writer should use the same encoding. For example, outputEncoding ISO-8859-1 yields
   * encoding="ISO-8859-1". The writer is closed at the end and cannot be reused.
   */
  public void marshal(Writer out)
  throws IOException {
    out.write("<?xml version=\"1.0\" ");
    if(outputEncoding != null) {
      out.write("encoding=\"");
      out.write(outputEncoding);
      out.write("\"?>\n\n");
    }
    else
      out.write("encoding=\"UTF-8\"?>\n\n");
    out.write(docTypeString);
    out.write("\n");
    writeXMLRepresentation(out, "");
    out.flush();
    out.close();
  }
  
  /**
   * Children are written in a fixed order: class-type, root-type-qname, qname-scope, then the
   * variable-mappings in list order, each with indent plus two spaces. The element always gets an
   * explicit end tag, even with no children.
   */
  protected void writeXMLRepresentation(Writer out, String indent)
  throws IOException {
    out.write(indent);
    out.write("<java-xml-type-mapping");
    for(Iterator i = namespaceMappings.keySet().iterator(); i.hasNext(); ) {
      String prefix = (String)i.next();
      String uri = (String)namespaceMappings.get(prefix);
      out.write(" xmlns");
      // A blank prefix is the default namespace: prefix "" with URI urn:a gives xmlns="urn:a",
      // while prefix p gives xmlns:p="urn:a".
      if(!prefix.trim().equals("")) {
        out.write(":");
        out.write(prefix);
      }
      out.write("=\"");
      out.write(escapeAttributeValue(uri));
      out.write("\"\n        ");
    }
    if(zeus_IdSet && id != null) {
      out.write(" id=\"");
      out.write(escapeAttributeValue(id));
      out.write("\"");
    }
    out.write(">");
    out.write("\n");
    if(classType != null) {
      ClassTypeImpl classType_impl;
      // Each child must be the matching Impl class, since the cast throws ClassCastException
      // otherwise.
      classType_impl = (ClassTypeImpl)classType;
      classType_impl.writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }
    if(rootTypeQname != null) {
      RootTypeQnameImpl rootTypeQname_impl;
      rootTypeQname_impl = (RootTypeQnameImpl)rootTypeQname;
      rootTypeQname_impl.writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }
    if(qnameScope != null) {
      QnameScopeImpl qnameScope_impl;
      qnameScope_impl = (QnameScopeImpl)qnameScope;
      qnameScope_impl.writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
    }
    {
      VariableMappingImpl variableMappingList_impl;
      for(Iterator i = variableMappingList.iterator(); i.hasNext(); ) {
        variableMappingList_impl = (VariableMappingImpl)i.next();
        variableMappingList_impl.writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
      }
    }
    out.write(indent);
    out.write("</java-xml-type-mapping>\n");
  }
  
  /**
   * Replaces each double quote, & and < with &quot;, &amp; and &lt;, e.g. a"b becomes a&quot;b.
   * The scan moves on past the inserted entity's leading &, so nothing is replaced twice.
   */
  private String escapeAttributeValue(String value) {
    String escapedValue;
    char c;
    escapedValue = value;
    // The bound is re-read each pass because a replacement lengthens the string. For a"b, i=1
    // turns it into a&quot;b and i=2 then reads the q. The > character is left as it is.
    for(int i = 0; i < escapedValue.length(); i++) {
      c = escapedValue.charAt(i);
      if(c == '"') {
        escapedValue = new StringBuffer().append(escapedValue.substring(0, i))
        .append("&quot;")
        .append(escapedValue.substring(i + 1))
        .toString();
      }
      else if(c == '&') {
        escapedValue = new StringBuffer().append(escapedValue.substring(0, i))
        .append("&amp;")
        .append(escapedValue.substring(i + 1))
        .toString();
      }
      else if(c == '<') {
        escapedValue = new StringBuffer().append(escapedValue.substring(0, i))
        .append("&lt;")
        .append(escapedValue.substring(i + 1))
        .toString();
      }
    }
    return escapedValue;
  }
  
  /**
   * Replaces &, < and > with entities, e.g. a<b becomes a&lt;b.
   */
  private String escapeTextValue(String value) {
    String escapedValue;
    char c;
    escapedValue = value;
    // Unlike escapeAttributeValue, this escapes > and leaves double quotes unchanged.
    for(int i = 0; i < escapedValue.length(); i++) {
      c = escapedValue.charAt(i);
      if(c == '&') {
        escapedValue = new StringBuffer().append(escapedValue.substring(0, i))
        .append("&amp;")
        .append(escapedValue.substring(i + 1))
        .toString();
      }
      else if(c == '<') {
        escapedValue = new StringBuffer().append(escapedValue.substring(0, i))
        .append("&lt;")
        .append(escapedValue.substring(i + 1))
        .toString();
      }
      else if(c == '>') {
        escapedValue = new StringBuffer().append(escapedValue.substring(0, i))
        .append("&gt;")
        .append(escapedValue.substring(i + 1))
        .toString();
      }
    }
    return escapedValue;
  }
  
  /**
   * Installed on the parser only when non-null; otherwise the parser's own entity resolution
   * applies.
   */
  public static void setEntityResolver(EntityResolver resolver) {
    entityResolver = resolver;
  }
  
  /**
   * Stored statically, so it receives the warnings and errors of every later parse in this class.
   */
  public static void setErrorHandler(ErrorHandler handler) {
    errorHandler = handler;
  }
  
  /**
   * Parses without validation; the file stream is closed in finally whether parsing succeeds or
   * throws.
   */
  public static JavaXmlTypeMapping unmarshal(File file)
  throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), false);
    }
    finally {
      in.close();
    }
  }
  
  public static JavaXmlTypeMapping unmarshal(File file, boolean validate)
  throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), validate);
    }
    finally {
      in.close();
    }
  }
  
  /**
   * The caller owns the stream; this method does not close it itself.
   */
  public static JavaXmlTypeMapping unmarshal(InputStream in)
  throws IOException {
    return unmarshal(new InputSource(in), false);
  }
  
  public static JavaXmlTypeMapping unmarshal(InputStream in, boolean validate)
  throws IOException {
    return unmarshal(new InputSource(in), validate);
  }
  
  public static JavaXmlTypeMapping unmarshal(Reader reader)
  throws IOException {
    return unmarshal(reader, false);
  }
  
  public static JavaXmlTypeMapping unmarshal(Reader reader, boolean validate)
  throws IOException {
    return unmarshal(new InputSource(reader), validate);
  }
  
  /**
   * The new node becomes its own current node with a null parent, so it is the root of the event
   * routing and the object returned. Any SAXException from setup or parsing, including ones thrown
   * by this class's error callbacks, surfaces as an IOException with a prefixed message.
   */
  private static JavaXmlTypeMapping unmarshal(InputSource source, boolean validate)
  throws IOException {
    JavaXmlTypeMappingImpl topUnmarshalledNode;
    XMLReader xmlReader;
    
    topUnmarshalledNode = newInstance();
    topUnmarshalledNode.setValidating(validate);
    topUnmarshalledNode.setCurrentUNode((Unmarshallable)topUnmarshalledNode);
    topUnmarshalledNode.setParentUNode(null);
    {
      String driverName;
      
      // The org.xml.sax.driver system property picks the parser class, defaulting to Xerces. A
      // class that cannot be loaded ends in the IOException "Could not load XML parser".
      driverName = System.getProperty("org.xml.sax.driver",
      "org.apache.xerces.parsers.SAXParser");
      try {
        xmlReader = XMLReaderFactory.createXMLReader(driverName);
        if(entityResolver != null)
          xmlReader.setEntityResolver(entityResolver);
        xmlReader.setErrorHandler((ErrorHandler)topUnmarshalledNode);
        // The lexical handler is needed for startDTD to be called, which records the DOCTYPE and
        // sets hasDTD. A parser that rejects this property also fails setup.
        xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler",
          (LexicalHandler)topUnmarshalledNode);
        xmlReader.setContentHandler(topUnmarshalledNode);
      }
      catch(SAXException se) {
        throw new IOException(new StringBuffer()
        .append("Could not load XML parser: ")
        .append(se.getMessage())
        .toString());
      }
    }
    // Each feature gets its own try, so an unsupported one does not stop the next from being set.
    try {
      xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    }
    catch(SAXException se) {
      // The parser does not support this feature; keep its default.
    }
    try {
      xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    }
    catch(SAXException se) {
      // The parser does not support this feature; keep its default.
    }
    try {
      xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch(SAXException se) {
      // The parser does not support this feature; keep its default.
    }
    try {
      xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
      // With namespaces on, startElement receives local names, which its branches compare. With
      // namespace-prefixes off, xmlns attributes stay out of the attribute lists, so declarations
      // arrive only through startPrefixMapping.
      xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
      xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      xmlReader.parse(source);
      // The top node is returned even if the root element had another name; that name matches no
      // branch in startElement.
      return topUnmarshalledNode;
    }
    catch(SAXException se) {
      throw new IOException(new StringBuffer()
      .append("Error parsing XML document: ")
      .append(se.getMessage())
      .toString());
    }
  }

  public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
  }

    public void setParentUNode(Unmarshallable unode) {
        zeus_parentUNode = unode;
  }

    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
  }

    /**
     * This class's endElement calls this on the parent, passing the parent itself, when this
     * node's own end tag is reached.
     */
    public void setCurrentUNode(Unmarshallable unode) {
        zeus_currentUNode = unode;
  }

  /**
   * Read by error and fatalError; unmarshal sets it before parsing starts.
   */
  public void setValidating(boolean validating) {
    this.validate = validating;
  }
  
  public void startDocument()
  throws SAXException {
  }
  
  public void setDocumentLocator(Locator locator) {
  }
  
  /**
   * Prefix events are not forwarded to children, so every declaration in the document, nested ones
   * included, lands in the top node's map. A repeated prefix keeps the last URI.
   */
  public void startPrefixMapping(String prefix, String uri)
  throws SAXException {
    namespaceMappings.put(prefix, uri);
  }
  
  public void startElement(String namespaceURI, String localName,
  String qName, Attributes attributes)
  throws SAXException {
    int numAttributes;
    String attributeName;
    String attributeValue;
    Unmarshallable currentUNode;
    
    currentUNode = getCurrentUNode();
    // While a child is current, every start tag inside its element goes to that child.
    if(currentUNode != (Unmarshallable)this) {
      currentUNode.startElement(namespaceURI, localName, qName, attributes);
      return;
    }
    // Only the first java-xml-type-mapping start tag reads attributes; for example, id="m1" leads
    // to setId("m1"). A later tag of the same name is then ignored.
    if(localName.equals("java-xml-type-mapping") &&
    !zeus_thisNodeHandled) {
      numAttributes = attributes.getLength();
      for(int i = 0; i < numAttributes; i++) {
        attributeName = attributes.getLocalName(i);
        attributeValue = attributes.getValue(i);
        if(attributeName.equals("id"))
          setId(attributeValue);
      }
      zeus_thisNodeHandled = true;
    }
    else if(localName.equals("class-type") &&
    classType == null) {
      ClassTypeImpl newChild;
      newChild = ClassTypeImpl.newInstance();
      // The order matters. The child's parent is set to this node, the child becomes its own
      // current node, and this node starts forwarding to it. Only then does the child receive the
      // same start tag, so it reads its own attributes.
      newChild.setParentUNode(getCurrentUNode());
      newChild.setCurrentUNode(newChild);
      setCurrentUNode(newChild);
      newChild.startElement(namespaceURI, localName, qName, attributes);
      classType = newChild;
    }
    else if(localName.equals("root-type-qname") &&
    rootTypeQname == null) {
      RootTypeQnameImpl newChild;
      newChild = RootTypeQnameImpl.newInstance();
      newChild.setParentUNode(getCurrentUNode());
      newChild.setCurrentUNode(newChild);
      setCurrentUNode(newChild);
      newChild.startElement(namespaceURI, localName, qName, attributes);
      rootTypeQname = newChild;
    }
    else if(localName.equals("qname-scope") &&
    qnameScope == null) {
      QnameScopeImpl newChild;
      newChild = QnameScopeImpl.newInstance();
      newChild.setParentUNode(getCurrentUNode());
      newChild.setCurrentUNode(newChild);
      setCurrentUNode(newChild);
      newChild.startElement(namespaceURI, localName, qName, attributes);
      qnameScope = newChild;
    }
    else if(localName.equals("variable-mapping")) {
      VariableMappingImpl newChild;
      newChild = VariableMappingImpl.newInstance();
      newChild.setParentUNode(getCurrentUNode());
      newChild.setCurrentUNode(newChild);
      setCurrentUNode(newChild);
      newChild.startElement(namespaceURI, localName, qName, attributes);
      variableMappingList.add(newChild);
    }
  }
  
  public void endElement(String namespaceURI, String localName, String qName)
  throws SAXException {
    Unmarshallable currentUNode;
    Unmarshallable parentUNode;
    
    currentUNode = getCurrentUNode();
    // End tags inside a child's element, its own included, are forwarded to that child.
    if(currentUNode != (Unmarshallable)this) {
      currentUNode.endElement(namespaceURI, localName, qName);
      return;
    }
    // On this element's own end tag, control goes back to the parent. For the root, the parent is
    // null and nothing changes.
    parentUNode = getCurrentUNode().getParentUNode();
    if(parentUNode != null && localName.equals("java-xml-type-mapping"))
      parentUNode.setCurrentUNode(parentUNode);
  }
  
  public void characters(char[] ch, int start, int length)
  throws SAXException {
    Unmarshallable currentUNode;
    String s;
    
    currentUNode = getCurrentUNode();
    // Text inside a child element goes to that child.
    if(currentUNode != (Unmarshallable)this) {
      currentUNode.characters(ch, start, length);
      return;
    }
    // Text directly inside java-xml-type-mapping is not stored.
    s = new String(ch, start, length);
  }
  
  public void comment(char[] ch, int start, int length)
  throws SAXException {
  }
  
  /**
   * With no static handler set, warnings are dropped.
   */
  public void warning(SAXParseException exception)
  throws SAXException {
    if(errorHandler != null)
      errorHandler.warning(exception);
  }
  
  public void error(SAXParseException exception)
  throws SAXException {
    // In validating mode with no DOCTYPE seen, any error is replaced by this exception, which ends
    // the parse. Otherwise it is passed to the static errorHandler; with none set, the error is
    // thrown when validating and dropped otherwise.
    if(validate &&
    !hasDTD)
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    if(errorHandler != null)
      errorHandler.error(exception);
    else if(validate)
      throw exception;
  }
  
  /**
   * Unlike error, with no handler set this does not rethrow, even when validating.
   */
  public void fatalError(SAXParseException exception)
  throws SAXException {
    if(validate &&
    !hasDTD)
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    if(errorHandler != null)
      errorHandler.fatalError(exception);
  }
  
  /**
   * Called by the parser through the lexical handler and by setDocType. Name x, public id P and
   * system id s.dtd give <!DOCTYPE x PUBLIC "P" "s.dtd">. With only the system id it gives
   * <!DOCTYPE x SYSTEM "s.dtd">, and with neither it gives <!DOCTYPE x>.
   */
  public void startDTD(String node, String publicId, String systemId)
  throws SAXException {
    boolean hasPublicId;
    StringBuffer docTypeBuffer;
    
    // If there's no DTD, clear the doctype.
    if(node == null ||
    node.equals("")) {
      // hasDTD is not reset here, so a DOCTYPE seen earlier still counts.
      docTypeString = "";
      return;
    }
    hasDTD = true;
    hasPublicId = false;
    docTypeBuffer = new StringBuffer();
    docTypeBuffer.append("<!DOCTYPE ").append(node);
    if(publicId != null &&
    !publicId.equals("")) {
      docTypeBuffer.append(" PUBLIC \"").append(publicId).append("\"");
      hasPublicId = true;
    }
    if(systemId != null &&
    !systemId.equals("")) {
      // systemId needs SYSTEM to be before it, but only if there wasn't a publicId as well.
      if(!hasPublicId)
        docTypeBuffer.append(" SYSTEM");
      docTypeBuffer.append(" \"").append(systemId).append("\"");
    }
    docTypeBuffer.append(">");
    docTypeString = docTypeBuffer.toString();
  }
  
  /**
   * These LexicalHandler callbacks do nothing. CDATA content still reaches characters, and entity
   * boundaries are not recorded.
   */
  public void endDTD()
  throws SAXException {
  }
  
  public void startEntity(String name)
  throws SAXException {
  }
  
  public void endEntity(String name)
  throws SAXException {
  }
  
  public void startCDATA()
  throws SAXException {
  }
  
  public void endCDATA()
  throws SAXException {
  }
  
}
