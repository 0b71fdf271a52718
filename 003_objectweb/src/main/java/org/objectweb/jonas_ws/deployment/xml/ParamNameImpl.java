package org.objectweb.jonas_ws.deployment.xml;

/**
 * Each instance is both the data object and the SAX handler that fills it. Events are handled
 * locally while the current node is this object, and forwarded to the current node otherwise.
 * LexicalHandler is implemented so the DOCTYPE is captured during parsing and can be written again
 * by marshal.
 */
public class ParamNameImpl extends org.xml.sax.helpers.DefaultHandler implements java.lang.Cloneable, org.objectweb.jonas_ws.deployment.xml.Unmarshallable, org.xml.sax.ext.LexicalHandler, org.objectweb.jonas_ws.deployment.xml.ParamName {

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  /**
   * internal content storage
   */
  private java.lang.String value;

  /**
   * Field zeus_ValueSet
   */
  private boolean zeus_ValueSet;

  /**
   * Field id
   */
  private java.lang.String id;

  /**
   * Field zeus_IdSet
   */
  private boolean zeus_IdSet;

  /**
   * Document definition represented as a String.
   */
  private java.lang.String docTypeString;

  /**
   * The encoding to use for the generated XML
   */
  private java.lang.String outputEncoding;

  /**
   * Field zeus_currentUNode
   */
  private org.objectweb.jonas_ws.deployment.xml.Unmarshallable zeus_currentUNode;

  /**
   * Field zeus_parentUNode
   */
  private org.objectweb.jonas_ws.deployment.xml.Unmarshallable zeus_parentUNode;

  /**
   * Field zeus_thisNodeHandled
   */
  private boolean zeus_thisNodeHandled = false;

  /**
   * Field hasDTD
   */
  private boolean hasDTD;

  /**
   * Field validate
   */
  private boolean validate;

  /**
   * Field namespaceMappings
   */
  private java.util.Map namespaceMappings;

  /**
   * Field entityResolver
   */
  private static org.xml.sax.EntityResolver entityResolver;

  /**
   * Field errorHandler
   */
  private static org.xml.sax.ErrorHandler errorHandler;

  /**
   * Field prototype
   */
  private static org.objectweb.jonas_ws.deployment.xml.ParamNameImpl prototype = null;

  //----------------/
  //- Constructors -/
  //----------------/

  /**
   * Method setPrototype.
   * 
   * @param p
   */
  public static void setPrototype(
      org.objectweb.jonas_ws.deployment.xml.ParamNameImpl p) {
    // This prototype is static. Once set, every later newInstance call clones it, including the
    // instance created inside unmarshal.
    prototype = p;
  }

  /**
   * Method newInstance.
   * 
   * @return new
   */
  public static org.objectweb.jonas_ws.deployment.xml.ParamNameImpl newInstance(
  ) {
    org.objectweb.jonas_ws.deployment.xml.ParamNameImpl obj = null;
    if (prototype != null) {
      try {
        // The clone starts with the prototype's field values instead of the constructor defaults,
        // but gets its own copy of the prototype's namespace map.
        obj = (org.objectweb.jonas_ws.deployment.xml.ParamNameImpl) prototype.clone();
        obj.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
        obj.zeus_thisNodeHandled = false;
      } catch (java.lang.CloneNotSupportedException ex)  {
        //-- ignore
      }
    } else {
      obj = new org.objectweb.jonas_ws.deployment.xml.ParamNameImpl();
    }
    return obj;
  }

  /**
   * Constructor ParamNameImpl
   */
  public ParamNameImpl() {
    super();
    this.zeus_ValueSet = false;
    this.zeus_IdSet = false;
    // An empty string makes marshal write only a blank line where a DOCTYPE would go.
    this.docTypeString = "";
    this.hasDTD = false;
    this.validate = false;
    // This map collects prefix mappings reported during parsing. writeXMLRepresentation writes
    // them back out as xmlns declarations.
    this.namespaceMappings = new java.util.HashMap();
  }

  //-----------/
  //- Methods -/
  //-----------/

  /**
   * Returns the value of field 'value'. The field 'value' has
   * the following description: internal content storage
   * 
   * @return the value of field 'value'.
   */
  public java.lang.String getValue(
  ) {
    return this.value;
  }

  /**
   * Sets the value of field 'value'. The field 'value' has the
   * following description: internal content storage
   * 
   * @param value the value of field 'value'.
   */
  public void setValue(
      java.lang.String value) {
    this.value = value;
    // marshal decides between an empty tag and a tag with content by testing value for null, not
    // by testing this flag.
    this.zeus_ValueSet = true;
  }

  /**
   * Returns the value of field 'id'.
   * 
   * @return the value of field 'id'.
   */
  public java.lang.String getId(
  ) {
    return this.id;
  }

  /**
   * Sets the value of field 'id'.
   * 
   * @param id the value of field 'id'.
   */
  public void setId(
      java.lang.String id) {
    this.id = id;
    // This flag, with a null check, decides whether the id attribute is written.
    this.zeus_IdSet = true;
  }

  /**
   * Method setDocType.
   * 
   * @param docType
   * @param publicID
   * @param systemID
   */
  public void setDocType(
      java.lang.String docType, 
      java.lang.String publicID, 
      java.lang.String systemID) {
    try {
      // This reuses the parse-time DOCTYPE builder. A null or empty name clears the DOCTYPE.
      // startDTD as shown never throws, so the catch is never reached.
      startDTD(docType, publicID, systemID);
    } catch (org.xml.sax.SAXException e) {
      //-- ignore
    }
  }

  /**
   * Method setOutputEncoding.
   * 
   * @param outputEncoding
   */
  public void setOutputEncoding(
      java.lang.String outputEncoding) {
    // This names the encoding in the XML declaration, and null means UTF-8. marshal(File) and
    // marshal(OutputStream) also encode the bytes with it; marshal(Writer) leaves that to the
    // Writer.
    this.outputEncoding = outputEncoding;
  }

  /**
   * Method marshal.
   * 
   * @param file
   * @throws java.io.IOException if an IOException occurs
   */
  public void marshal(
      java.io.File file)
  throws java.io.IOException {
    java.io.OutputStream out = new java.io.FileOutputStream(file);
    try {
      this.marshal(out);
    } finally {
      out.close();
    }
  }

  /**
   * Method marshal.
   * 
   * @param stream
   * @throws java.io.IOException if an IOException occurs
   */
  public void marshal(
      java.io.OutputStream stream)
  throws java.io.IOException {
    // OutputStreamWriter encodes with the encoding the declaration names.
    java.io.Writer writer = new java.io.OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8");
    this.marshal(writer);
  }

  /**
   * Method marshal.
   * 
   * @param writer
   * @throws java.io.IOException if an IOException occurs
   */
  public void marshal(
      java.io.Writer writer)
  throws java.io.IOException {
    // The output order is declaration, a blank line, the DOCTYPE line, then the element.
    writer.write("<?xml version=\"1.0\" ");
    if (outputEncoding != null) {
      writer.write("encoding=\"");
      writer.write(outputEncoding);
      writer.write("\"?>\n\n");
    }
    else {
      writer.write("encoding=\"UTF-8\"?>\n\n");
    }
    writer.write(docTypeString);
    writer.write("\n");
    writeXMLRepresentation(writer, "");
    writer.flush();
    // Closing the writer also closes the stream or file it wraps, so callers cannot write after
    // marshal returns.
    writer.close();
  }

  /**
   * Method writeXMLRepresentation.
   * 
   * @param writer
   * @param indent
   * @throws java.io.IOException if an IOException occurs
   */
  protected void writeXMLRepresentation(
      java.io.Writer writer, 
      java.lang.String indent)
  throws java.io.IOException {
    writer.write(indent);
    writer.write("<");
    writer.write(org.objectweb.jonas_ws.deployment.xml.ParamName.ZEUS_XML_NAME);
    // Prefixes captured during unmarshal are redeclared on this element. HashMap order is
    // unspecified, so the declaration order can vary between runs.
    java.util.Iterator keyIterator = namespaceMappings.keySet().iterator();
    while (keyIterator.hasNext()) {
      java.lang.String nsPrefix = (java.lang.String)keyIterator.next();
      java.lang.String nsURI = (java.lang.String)namespaceMappings.get(nsPrefix);
      writer.write(" xmlns");
      // An empty or blank prefix stands for the default namespace and is written as a bare xmlns.
      if (!nsPrefix.trim().equals("")) {
        writer.write(":");
        writer.write(nsPrefix);
      }
      writer.write("=\"");
      writer.write(escapeAttributeValue(nsURI));
      writer.write("\"\n        ");
    }
    if (this.zeus_IdSet && this.id != null) {
      writer.write(" ");
      writer.write("id");
      writer.write("=\"");
      String escapedValue = escapeAttributeValue(this.id);
      writer.write(escapedValue);
      writer.write("\"");
    }
    // A null value gives a self-closing tag. After unmarshal the value is never null, because
    // endElement turns a missing value into "" and that writes <param-name></param-name>.
    if (this.getValue() == null) {
      writer.write("/>\n");
    } else {
      writer.write(">");
      String escapedValue = escapeTextValue(getValue());
      writer.write(escapedValue);
      writer.write("</");
      writer.write(org.objectweb.jonas_ws.deployment.xml.ParamName.ZEUS_XML_NAME);
      writer.write(">\n");
    }
  }

  /**
   * Method escapeAttributeValue.
   * 
   * @param attrValue
   * @return escapedValue
   */
  private java.lang.String escapeAttributeValue(
      java.lang.String attrValue) {
    // Each '"', '&' and '<' becomes &quot;, &amp; and &lt;. Scanning resumes after the inserted
    // entity's leading '&', so nothing is escaped twice. For example, a"b becomes a&quot;b.
    java.lang.String escapedValue = attrValue;
    for (int i = 0; i < escapedValue.length(); i++ ) {
      char ch = escapedValue.charAt(i);
      if (ch == '"')
        escapedValue = escapedValue.substring(0, i) + "&quot;" + escapedValue.substring(i + 1);
      else if (ch == '&')
        escapedValue = escapedValue.substring(0, i) + "&amp;" + escapedValue.substring(i + 1);
      else if (ch == '<')
        escapedValue = escapedValue.substring(0, i) + "&lt;" + escapedValue.substring(i + 1);
    }
    return escapedValue;
  }

  /**
   * Method escapeTextValue.
   * 
   * @param textValue
   * @return escapedValue
   */
  private java.lang.String escapeTextValue(
      java.lang.String textValue) {
    // Only '&', '<' and '>' are replaced. Scanning resumes after the inserted entity's leading
    // '&', so nothing is escaped twice. For example, 1<2 becomes 1&lt;2.
    java.lang.String escapedValue = textValue;
    for (int i = 0; i < escapedValue.length(); i++ ) {
      char ch = escapedValue.charAt(i);
      if (ch == '&') {
        escapedValue = escapedValue.substring(0, i) + "&amp;" + escapedValue.substring(i + 1);
      } else if (ch == '<') {
        escapedValue = escapedValue.substring(0, i) + "&lt;" + escapedValue.substring(i + 1);
      } else        if (ch == '>') {
        escapedValue = escapedValue.substring(0, i) + "&gt;" + escapedValue.substring(i + 1);
      }
    }
    return escapedValue;
  }

  /**
   * General utility methods for unmarshalling
   * 
   * @param resolver
   */
  public static void setEntityResolver(
      org.xml.sax.EntityResolver resolver) {
    // This setting is static, so it applies to every later unmarshal in the JVM, not to a single
    // instance.
    entityResolver = resolver;
  }

  /**
   * Method setErrorHandler.
   * 
   * @param eh
   */
  public static void setErrorHandler(
      org.xml.sax.ErrorHandler eh) {
    // This setting is static and shared. error, warning and fatalError forward to it only when it
    // is non-null.
    errorHandler = eh;
  }

  /**
   * Method unmarshal.
   * 
   * @param file
   * @return ParamName
   */
  public static org.objectweb.jonas_ws.deployment.xml.ParamName unmarshal(
      java.io.File file)
  throws java.io.IOException {
    java.io.InputStream in = new java.io.FileInputStream(file);
    try {
      return unmarshal(new org.xml.sax.InputSource(in), false);
    } finally {
      in.close();
    }
  }

  /**
   * Method unmarshal.
   * 
   * @param file
   * @param validation
   * @return ParamName
   */
  public static org.objectweb.jonas_ws.deployment.xml.ParamName unmarshal(
      java.io.File file, 
      boolean validation)
  throws java.io.IOException {
    java.io.InputStream in = new java.io.FileInputStream(file);
    try {
      return unmarshal(new org.xml.sax.InputSource(in), validation);
    } finally {
      in.close();
    }
  }

  /**
   * Method unmarshal.
   * 
   * @param stream
   * @return ParamName
   */
  public static org.objectweb.jonas_ws.deployment.xml.ParamName unmarshal(
      java.io.InputStream stream)
  throws java.io.IOException {
    return unmarshal(new org.xml.sax.InputSource(stream), false);
  }

  /**
   * Method unmarshal.
   * 
   * @param stream
   * @param validation
   * @return ParamName
   */
  public static org.objectweb.jonas_ws.deployment.xml.ParamName unmarshal(
      java.io.InputStream stream, 
      boolean validation)
  throws java.io.IOException {
    return unmarshal(new org.xml.sax.InputSource(stream), validation);
  }

  /**
   * Method unmarshal.
   * 
   * @param reader
   * @return ParamName
   */
  public static org.objectweb.jonas_ws.deployment.xml.ParamName unmarshal(
      java.io.Reader reader)
  throws java.io.IOException {
    // Validation is off unless the two-argument form is used.
    return unmarshal(reader, false);
  }

  /**
   * Method unmarshal.
   * 
   * @param reader
   * @param validation
   * @return ParamName
   */
  public static org.objectweb.jonas_ws.deployment.xml.ParamName unmarshal(
      java.io.Reader reader, 
      boolean validation)
  throws java.io.IOException {
    return unmarshal(new org.xml.sax.InputSource(reader), validation);
  }

  private static org.objectweb.jonas_ws.deployment.xml.ParamName unmarshal(
      org.xml.sax.InputSource source, 
      boolean validation)
  throws java.io.IOException {
    // newInstance is used so a registered prototype applies here too. The returned object is also
    // the parser's handler.
    org.objectweb.jonas_ws.deployment.xml.ParamNameImpl target = newInstance();
    target.setValidating(validation);
    // Making itself the current node lets this instance take the events, and a null parent marks
    // it as the root.
    target.setCurrentUNode(target);
    target.setParentUNode(null);
    org.xml.sax.XMLReader parser = null;
    java.lang.String defaultParser = "org.apache.xerces.parsers.SAXParser";
    java.lang.String parserName;
    // The org.xml.sax.driver system property, when set, replaces the default parser class name.
    parserName = System.getProperty("org.xml.sax.driver", defaultParser);
    try {
      parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parserName);
      if (entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }
      // This instance receives errors first so it can apply the validation-without-DOCTYPE rule
      // before forwarding them.
      parser.setErrorHandler(target);
      // Registering the lexical handler is what makes startDTD run, which sets hasDTD and keeps
      // the DOCTYPE for marshal.
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", target);
      parser.setContentHandler(target);
    } catch (org.xml.sax.SAXException e) {
      // Only the message is carried over into the IOException; the SAXException is not attached as
      // its cause.
      throw new java.io.IOException("Could not load XML parser: " + e.getMessage());
    }
    try {
      parser.setFeature("http://xml.org/sax/features/validation", new java.lang.Boolean(validation).booleanValue());
      // Namespace processing must be on, because startElement matches on localName.
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      // With prefixes off, xmlns attributes arrive through startPrefixMapping and not in the
      // attribute list.
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      try {
        // Parsers that do not support this feature reject the call, and parsing then goes ahead
        // with their default.
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validation);
      } catch (org.xml.sax.SAXException e) {
        // parser does not support this feature
      }
      parser.parse(source);
    } catch (org.xml.sax.SAXException e) {
      throw new java.io.IOException("Error parsing XML document: " + e.getMessage());
    }
    return target;
  }

  /**
   * Method getParentUNode.
   * 
   * @return the parent node
   */
  public org.objectweb.jonas_ws.deployment.xml.Unmarshallable getParentUNode(
  ) {
    return this.zeus_parentUNode;
  }

  /**
   * Method setParentUNode.
   * 
   * @param parent
   */
  public void setParentUNode(
      org.objectweb.jonas_ws.deployment.xml.Unmarshallable parent) {
    this.zeus_parentUNode = parent;
  }

  /**
   * Method getCurrentUNode.
   * 
   * @return the current node
   */
  public org.objectweb.jonas_ws.deployment.xml.Unmarshallable getCurrentUNode(
  ) {
    return this.zeus_currentUNode;
  }

  /**
   * Method setCurrentUNode.
   * 
   * @param current
   */
  public void setCurrentUNode(
      org.objectweb.jonas_ws.deployment.xml.Unmarshallable current) {
    this.zeus_currentUNode = current;
  }

  /**
   * Method setValidating.
   * 
   * @param validating
   */
  public void setValidating(
      boolean validating) {
    this.validate = validating;
  }

  /**
   * Method startDocument.
   * 
   * @throws org.xml.sax.SAXException
   */
  public void startDocument(
  )
  throws org.xml.sax.SAXException {
    //do nothing
  }

  /**
   * Method setDocumentLocator.
   * 
   * @param locator
   */
  public void setDocumentLocator(
      org.xml.sax.Locator locator) {
    //do nothing
  }

  /**
   * Method startPrefixMapping.
   * 
   * @param prefix
   * @param uri
   * @throws org.xml.sax.SAXException
   */
  public void startPrefixMapping(
      java.lang.String prefix, 
      java.lang.String uri)
  throws org.xml.sax.SAXException {
    // Every mapping in the document is recorded. A later mapping for the same prefix overwrites
    // the earlier one.
    this.namespaceMappings.put(prefix, uri);
  }

  /**
   * Method startElement.
   * 
   * @param namespaceURI
   * @param localName
   * @param rawName
   * @param atts
   * @throws org.xml.sax.SAXException
   */
  public void startElement(
      java.lang.String namespaceURI, 
      java.lang.String localName, 
      java.lang.String rawName, 
      org.xml.sax.Attributes atts)
  throws org.xml.sax.SAXException {
    org.objectweb.jonas_ws.deployment.xml.Unmarshallable current = this.getCurrentUNode();
    if (current != this) {
      current.startElement(namespaceURI, localName, rawName, atts);
      return;
    }
    
    // Only the first element with this local name sets fields, and its prefix does not matter. Any
    // other start tag handled here is ignored.
    if (localName.equals(org.objectweb.jonas_ws.deployment.xml.ParamName.ZEUS_XML_NAME) &&
        !zeus_thisNodeHandled)
    {
      //-----------------------------------------------------------/
      //- Loop over attributes and set member fields as defined   -/
      //- by the attributes in this xml element.                  -/
      //-----------------------------------------------------------/
      int length = atts.getLength();
      for (int i = 0; i < length; i++) {
        java.lang.String attName = atts.getLocalName(i);
        java.lang.String attValue = atts.getValue(i);
        // Only "id" is kept; other attributes are dropped.
        if (attName.equals("id")) {
          this.setId(attValue);
        }
      }
      // characters appends to value, so text copied from a prototype is cleared at the own start tag.
      this.value = null;
      zeus_thisNodeHandled = true;
      return;
    }
  }

  /**
   * Method endElement.
   * 
   * @param namespaceURI
   * @param localName
   * @param rawName
   * @throws org.xml.sax.SAXException
   */
  public void endElement(
      java.lang.String namespaceURI, 
      java.lang.String localName, 
      java.lang.String rawName)
  throws org.xml.sax.SAXException {
    org.objectweb.jonas_ws.deployment.xml.Unmarshallable current = this.getCurrentUNode();
    if (current != this) {
      current.endElement(namespaceURI, localName, rawName);
      return;
    }
    
    // an element without text content gets an empty value
    if (this.value == null) {
      this.value = "";
    }
    // The root has no parent, so control stays here. A nested node hands control back to its
    // parent on this element's own end tag.
    org.objectweb.jonas_ws.deployment.xml.Unmarshallable parent = this.getCurrentUNode().getParentUNode();
    if (parent != null && localName.equals(org.objectweb.jonas_ws.deployment.xml.ParamName.ZEUS_XML_NAME)) {
      parent.setCurrentUNode(parent);
    }
  }

  /**
   * Method characters.
   * 
   * @param chars
   * @param start
   * @param length
   * @throws org.xml.sax.SAXException
   */
  public void characters(
      char[] chars, 
      int start, 
      int length)
  throws org.xml.sax.SAXException {
    org.objectweb.jonas_ws.deployment.xml.Unmarshallable current = this.getCurrentUNode();
    if (current != this) {
      current.characters(chars, start, length);
      return;
    }
    
    // SAX may split text into several calls, so the chunks are appended, and whitespace is kept as
    // given. For example, "ab" followed by "c" gives "abc".
    java.lang.String temp = new java.lang.String(chars, start, length);
    if (this.value == null)
      this.value = temp;
    else
      this.value = new java.lang.StringBuffer(this.value).append(temp).toString();
  }

  /**
   * Method comment.
   * 
   * @param ch
   * @param start
   * @param length
   * @throws org.xml.sax.SAXException
   */
  public void comment(
      char[] ch, 
      int start, 
      int length)
  throws org.xml.sax.SAXException {
  }

  /**
   * Method warning.
   * 
   * @param warn
   * @throws org.xml.sax.SAXException
   */
  public void warning(
      org.xml.sax.SAXParseException warn)
  throws org.xml.sax.SAXException {
    if (errorHandler != null) {
      errorHandler.warning(warn);
    }
  }

  /**
   * Method error.
   * 
   * @param error
   * @throws org.xml.sax.SAXException
   */
  public void error(
      org.xml.sax.SAXParseException error)
  throws org.xml.sax.SAXException {
    // With validation on and no DOCTYPE, every recoverable error becomes this fixed message, and
    // unmarshal rethrows it as an IOException. Otherwise errors go to the shared handler; if there
    // is none, they are thrown when validating and dropped otherwise.
    if (validate && !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    if (errorHandler != null) {
      errorHandler.error(error);
    } else if (validate) {
      throw error;
    }
  }

  /**
   * Method fatalError.
   * 
   * @param fatal
   * @throws org.xml.sax.SAXException
   */
  public void fatalError(
      org.xml.sax.SAXParseException fatal)
  throws org.xml.sax.SAXException {
    // This is the same DOCTYPE rule as in error. A fatal error with no handler set is not rethrown
    // here.
    if (validate && !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    if (errorHandler != null) {
      errorHandler.fatalError(fatal);
    }
  }

  /**
   * Method startDTD.
   * 
   * @param name
   * @param publicId
   * @param systemId
   * @throws org.xml.sax.SAXException
   */
  public void startDTD(
      java.lang.String name, 
      java.lang.String publicId, 
      java.lang.String systemId)
  throws org.xml.sax.SAXException {
    if (name == null || name.equals("")) {
      this.docTypeString = "";
      return;
    } 
    // hasDTD is set only for a non-empty name, and it is never cleared back to false.
    hasDTD = true;
    java.lang.StringBuffer dt = new java.lang.StringBuffer();
    dt.append("<!DOCTYPE ").append(name);
    boolean hasPublic = false;
    // With name n, public id P and system id S, the result is <!DOCTYPE n PUBLIC "P" "S">. With S
    // alone it is <!DOCTYPE n SYSTEM "S">, and with neither it is <!DOCTYPE n>.
    if (publicId != null && !publicId.equals("")) {
      dt.append(" PUBLIC \"").append(publicId).append("\"");
      hasPublic = true;
    }
    if (systemId != null && !systemId.equals("")) {
      if (!hasPublic)
        dt.append(" SYSTEM");
      dt.append(" \"").append(systemId).append("\"");
    }
    dt.append(">");
    this.docTypeString = dt.toString();
  }

  /**
   * Method endDTD.
   * 
   * @throws org.xml.sax.SAXException
   */
  public void endDTD(
  )
  throws org.xml.sax.SAXException {
  }

  /**
   * Method startEntity.
   * 
   * @param name
   * @throws org.xml.sax.SAXException
   */
  public void startEntity(
      java.lang.String name)
  throws org.xml.sax.SAXException {
  }

  /**
   * Method endEntity.
   * 
   * @param name
   * @throws org.xml.sax.SAXException
   */
  public void endEntity(
      java.lang.String name)
  throws org.xml.sax.SAXException {
  }

  /**
   * Method startCDATA.
   * 
   * @throws org.xml.sax.SAXException
   */
  public void startCDATA(
  )
  throws org.xml.sax.SAXException {
  }

  /**
   * Method endCDATA.
   * 
   * @throws org.xml.sax.SAXException
   */
  public void endCDATA(
  )
  throws org.xml.sax.SAXException {
  }

}
