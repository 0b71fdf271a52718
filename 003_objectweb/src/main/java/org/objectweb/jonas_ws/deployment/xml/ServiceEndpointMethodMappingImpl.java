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
 * Builds itself from a service-endpoint-method-mapping XML element as a SAX handler and writes
 * itself back out. While parsing, it hands events to whichever child node is current, so nested
 * elements are parsed by their own classes.
 */
public class ServiceEndpointMethodMappingImpl extends DefaultHandler implements Cloneable,
    Unmarshallable, LexicalHandler, ServiceEndpointMethodMapping {

  private JavaMethodName javaMethodName;

  private WsdlOperation wsdlOperation;

  private List methodParamPartsMappingList;

  private WsdlReturnValueMapping wsdlReturnValueMapping;

  private String id;

  /**
   * True once setId has run. With a non-null id, controls whether the id attribute is written.
   */
  private boolean zeus_IdSet;

  private String docTypeString;

  private String outputEncoding;

  /** the current object in the unmarshalling tree */
  private Unmarshallable zeus_currentUNode;

  /** the parent object in the unmarshalling tree */
  private Unmarshallable zeus_parentUNode;

  /**
   * Makes sure the attributes of this element are read only once per object.
   */
  private boolean zeus_thisNodeHandled = false;

  /**
   * Set when a DOCTYPE with a name is seen. Checked by error and fatalError when validating.
   */
  private boolean hasDTD;

  private boolean validate;

  /**
   * Maps each prefix to its URI. Filled from every prefix mapping in the parsed document,
   * including nested ones, and written on the root element by marshal.
   */
  private Map namespaceMappings;

  /** The entity resolver used by the SAX parser. */
  private static EntityResolver entityResolver;

  /** The error handler used by the SAX parser. */
  private static ErrorHandler errorHandler;

  //
  // Constructor(s)
  //

  private static ServiceEndpointMethodMappingImpl prototype = null;

  public static void setPrototype(ServiceEndpointMethodMappingImpl prototype) {
    ServiceEndpointMethodMappingImpl.prototype = prototype;
  }

  /**
   * Clones the static prototype when one is set, otherwise constructs a new instance. The
   * prototype is shared by every caller, including unmarshal. Object.clone copies fields only, so
   * a clone is given its own copies of the prototype's list and namespace map.
   */
  public static ServiceEndpointMethodMappingImpl newInstance() {
    try {
      if (prototype != null) {
        ServiceEndpointMethodMappingImpl copy = (ServiceEndpointMethodMappingImpl) prototype.clone();
        copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
        copy.zeus_thisNodeHandled = false;
        copy.methodParamPartsMappingList = new LinkedList(prototype.methodParamPartsMappingList);
        return copy;
      }
      return new ServiceEndpointMethodMappingImpl();
    }
    catch (CloneNotSupportedException e) {
      return null;
    }
  }

  /**
   * The list and map start empty so adding and parsing need no null checks. An empty docTypeString
   * makes marshal write no DOCTYPE.
   */
  public ServiceEndpointMethodMappingImpl() {
    this.methodParamPartsMappingList = new LinkedList();
    this.zeus_IdSet = false;
    this.docTypeString = "";
    this.hasDTD = false;
    this.validate = false;
    this.namespaceMappings = new HashMap();
  }

  //
  // methods
  //

  /**
   * Return value of property javaMethodName.
   * 
   * @return the value of property javaMethodName.
   */
  public JavaMethodName getJavaMethodName() {
    return this.javaMethodName;
  }

  /**
   * Set the value of property javaMethodName.
   * 
   * @param javaMethodName
   *          the new value of the property
   */
  public void setJavaMethodName(JavaMethodName javaMethodName) {
    this.javaMethodName = javaMethodName;
  }

  /**
   * Return value of property wsdlOperation.
   * 
   * @return the value of property wsdlOperation.
   */
  public WsdlOperation getWsdlOperation() {
    return this.wsdlOperation;
  }

  /**
   * Set the value of property wsdlOperation.
   * 
   * @param wsdlOperation
   *          the new value of the property
   */
  public void setWsdlOperation(WsdlOperation wsdlOperation) {
    this.wsdlOperation = wsdlOperation;
  }

  /**
   * Return list of the methodParamPartsMapping property.
   * 
   * @return the List object for property methodParamPartsMapping.
   */
  public List getMethodParamPartsMappingList() {
    // Returns the live list, so changes made through it show up in marshal.
    return this.methodParamPartsMappingList;
  }

  /**
   * Set the List object for the property methodParamPartsMapping.
   * 
   * @param methodParamPartsMappingList
   *          the List object to set
   */
  public void setMethodParamPartsMappingList(List methodParamPartsMappingList) {
    // The list is kept by reference. Its elements must be MethodParamPartsMappingImpl for marshal
    // to work.
    this.methodParamPartsMappingList = methodParamPartsMappingList;
  }

  /**
   * Add methodParamPartsMapping to List.
   * 
   * @param mapping
   *          the element to add
   */
  public void addMethodParamPartsMapping(MethodParamPartsMapping mapping) {
    this.methodParamPartsMappingList.add(mapping);
  }

  /**
   * Remove methodParamPartsMapping from List.
   * 
   * @param mapping
   *          the element to remove
   */
  public void removeMethodParamPartsMapping(MethodParamPartsMapping mapping) {
    this.methodParamPartsMappingList.remove(mapping);
  }

  /**
   * Return value of property wsdlReturnValueMapping.
   * 
   * @return the value of property wsdlReturnValueMapping.
   */
  public WsdlReturnValueMapping getWsdlReturnValueMapping() {
    return this.wsdlReturnValueMapping;
  }

  /**
   * Set the value of property wsdlReturnValueMapping.
   * 
   * @param wsdlReturnValueMapping
   *          the new value of the property
   */
  public void setWsdlReturnValueMapping(WsdlReturnValueMapping wsdlReturnValueMapping) {
    this.wsdlReturnValueMapping = wsdlReturnValueMapping;
  }

  /**
   * Return value of property id.
   * 
   * @return the value of property id.
   */
  public String getId() {
    return this.id;
  }

  /**
   * Set the value of property id.
   * 
   * @param id
   *          the new value of the property
   */
  public void setId(String id) {
    this.id = id;
    // Marks the id as explicitly set so marshal writes it if non-null, even after a parse.
    this.zeus_IdSet = true;
  }

  /**
   * Set the DocType of the Java Class. This method is called internally when a class is
   * unmarshalled.
   * 
   * @param name
   *          the document's name of the DOCTYPE element
   * @param publicId
   *          the document's public identifier for locating the DTD externally
   * @param systemId
   *          the document's identifier for locating the DTD externally
   */
  public void setDocType(String name, String publicId, String systemId) {
    // This goes through startDTD so marshal writes the same DOCTYPE text. startDTD as shown never
    // throws, so the catch stays empty.
    try {
      this.startDTD(name, publicId, systemId);
    }
    catch (SAXException e) {
    }
  }

  /**
   * Set the outputEncoding for the XML writer. This value is used as the encoding value in the XML
   * declaration at the beginning of the XML document; and is the encoding that the XML writer uses
   * when creating the actual bytes on the output stream.
   * <p>
   * This method must be called before marshalling has started.
   * 
   * @param outputEncoding
   *          the output encoding format of the XML document.
   */
  public void setOutputEncoding(String outputEncoding) {
    this.outputEncoding = outputEncoding;
  }

  /**
   * Marshal to a file.
   * 
   * @param file
   *          a <code>File</code> object.
   */
  public void marshal(File file) throws IOException {
    OutputStream out = new FileOutputStream(file);
    try {
      marshal(out);
    }
    finally {
      out.close();
    }
  }

  /**
   * Marshal to an output stream.
   * 
   * @param os
   *          an <code>OutputStream</code> object.
   */
  public void marshal(OutputStream os) throws IOException {
    marshal(new OutputStreamWriter(os, outputEncoding != null ? outputEncoding : "UTF-8"));
  }

  /**
   * Marshal to a writer.
   * 
   * @param w
   *          a <code>Writer</code> object.
   */
  public void marshal(Writer w) throws IOException {
    // The writer is closed at the end, so the Writer or OutputStream passed in cannot be used
    // afterwards.
    w.write("<?xml version=\"1.0\" ");

    if (this.outputEncoding != null) {
      w.write("encoding=\"");
      w.write(this.outputEncoding);
      w.write("\"?>\n\n");
    }
    else {
      // With no output encoding set, the declaration states UTF-8.
      w.write("encoding=\"UTF-8\"?>\n\n");
    }

    // This is empty unless a DOCTYPE was parsed or setDocType was called. In that case only a
    // blank line is written.
    w.write(this.docTypeString);
    w.write("\n");
    writeXMLRepresentation(w, "");
    w.flush();
    w.close();
  }

  /**
   * The method called recursively to generate the XML document for this object.
   * 
   * @param w
   *          the <code>Writer</code> object which to print the XML.
   * @param indent
   *          a preamble for indenting the XML nicely.
   */
  protected void writeXMLRepresentation(Writer w, String indent) throws IOException {
    w.write(indent);
    w.write("<service-endpoint-method-mapping");

    // Every prefix recorded during parsing is declared again on this element. An empty prefix
    // gives a plain xmlns attribute. HashMap order is not preserved.
    Iterator it = this.namespaceMappings.keySet().iterator();
    while (it.hasNext()) {
      String prefix = (String) it.next();
      String uri = (String) this.namespaceMappings.get(prefix);
      w.write(" xmlns");
      if (!prefix.trim().equals("")) {
        w.write(":");
        w.write(prefix);
      }
      w.write("=\"");
      w.write(escapeAttributeValue(uri));
      w.write("\"\n        ");
    }

    // The id is written only once setId has been called, whether directly or while parsing. An id
    // that was never set is omitted.
    if (this.zeus_IdSet && this.id != null) {
      w.write(" id=\"");
      w.write(escapeAttributeValue(this.id));
      w.write("\"");
    }

    w.write(">");
    w.write("\n");

    // Children are written in a fixed order: java-method-name, wsdl-operation, parameter mappings,
    // return-value mapping. Each one is cast to its Impl class, so objects set through the
    // interface must be those classes.
    if (this.javaMethodName != null) {
      ((JavaMethodNameImpl) javaMethodName).writeXMLRepresentation(w, new StringBuffer(indent)
          .append("  ").toString());
    }
    if (this.wsdlOperation != null) {
      ((WsdlOperationImpl) wsdlOperation).writeXMLRepresentation(w, new StringBuffer(indent)
          .append("  ").toString());
    }

    // Every list element must be a MethodParamPartsMappingImpl, or the cast fails.
    it = methodParamPartsMappingList.iterator();
    while (it.hasNext()) {
      ((MethodParamPartsMappingImpl) it.next()).writeXMLRepresentation(w, new StringBuffer(indent)
          .append("  ").toString());
    }

    if (this.wsdlReturnValueMapping != null) {
      ((WsdlReturnValueMappingImpl) wsdlReturnValueMapping).writeXMLRepresentation(w,
          new StringBuffer(indent).append("  ").toString());
    }

    w.write(indent);
    w.write("</service-endpoint-method-mapping>\n");
  }

  /**
   * Escape characters in the the String that is used for an attribute value.
   * 
   * @param s
   *          the attribute value to escape.
   * @see #escapeTextValue(String)
   */
  private String escapeAttributeValue(String s) {
    int i = 0;
    char ch;
    String ret = s;

    // Each double quote, ampersand and less-than sign is replaced, so a"b becomes a&quot;b. The
    // scan moves on past the inserted entity's leading '&', so it is never replaced twice.
    for (i = 0; i < ret.length(); i++) {
      ch = ret.charAt(i);

      if (ch == '\"') {
        ret = new StringBuffer().append(ret.substring(0, i)).append("&quot;").append(
            ret.substring(i + 1)).toString();
      }
      else if (ch == '&') {
        ret = new StringBuffer().append(ret.substring(0, i)).append("&amp;").append(
            ret.substring(i + 1)).toString();
      }
      else if (ch == '<') {
        ret = new StringBuffer().append(ret.substring(0, i)).append("&lt;").append(
            ret.substring(i + 1)).toString();
      }
    }
    return ret;
  }

  /**
   * Escape characters in the the String that is used for an element value.
   * 
   * @param s
   *          the element value to escape.
   * @see #escapeAttributeValue(String)
   */
  private String escapeTextValue(String s) {
    int i = 0;
    char ch;
    String ret = s;

    // Only &, < and > are replaced, so a<b becomes a&lt;b.
    for (i = 0; i < ret.length(); i++) {
      ch = ret.charAt(i);
      if (ch == '&') {
        ret = new StringBuffer().append(ret.substring(0, i)).append("&amp;")
            .append(ret.substring(i + 1)).toString();
      }
      else if (ch == '<') {
        ret = new StringBuffer().append(ret.substring(0, i)).append("&lt;")
            .append(ret.substring(i + 1)).toString();
      }
      else if (ch == '>') {
        ret = new StringBuffer().append(ret.substring(0, i)).append("&gt;")
            .append(ret.substring(i + 1)).toString();
      }
    }
    return ret;
  }

  //
  // Unmarshalling methods
  //

  /**
   * Set the SAX EntityResolver in the internal SAX parser. The EntityResolver will then be used
   * internally in every unmarshalling of a XML document from file.
   * <p>
   * If the entity resolver is left undefined (by passing null as the argument), the internal SAX
   * parser will use the default behaviour of resolving URIs as normal URLs.
   * 
   * @param resolver
   *          an <code>EntityResolver</code> object.
   */
  public static void setEntityResolver(EntityResolver resolver) {
    entityResolver = resolver;
  }

  /**
   * Set the SAX ErrorHandler in the internal SAX parser. The ErrorHandler will then be used
   * internally in every unmarshalling of a XML document from file.
   * <p>
   * If the error handler is left undefined (by passing null as the argument), warnings are
   * dropped, and errors are dropped too unless validating, in which case they are thrown - and as
   * a result stopping the parsing.
   * 
   * @param handler
   *          an <code>ErrorHandler</code> object.
   */
  public static void setErrorHandler(ErrorHandler handler) {
    errorHandler = handler;
  }

  /**
   * Unmarshals a file to a ServiceEndpointMethodMappingImpl object.
   * <p>
   * Validation will <strong>NOT</strong> be done.
   * 
   * @param file
   *          a <code>File</code> object.
   * @return a <code>ServiceEndpointMethodMapping</code> object.
   */
  public static ServiceEndpointMethodMapping unmarshal(File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), false);
    }
    finally {
      in.close();
    }
  }

  /**
   * Unmarshals a file to a ServiceEndpointMethodMappingImpl object with validation switch.
   * 
   * @param file
   *          a <code>File</code> object.
   * @param ifValidating
   *          turns on validation, if true.
   * @return a <code>ServiceEndpointMethodMapping</code> object.
   */
  public static ServiceEndpointMethodMapping unmarshal(File file, boolean ifValidating)
      throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), ifValidating);
    }
    finally {
      in.close();
    }
  }

  /**
   * Unmarshals an input stream to a ServiceEndpointMethodMappingImpl object.
   * <p>
   * Validation will <strong>NOT</strong> be done.
   * 
   * @param is
   *          an <code>InputStream</code> object.
   * @return a <code>ServiceEndpointMethodMapping</code> object.
   */
  public static ServiceEndpointMethodMapping unmarshal(InputStream is) throws IOException {
    return unmarshal(new InputSource(is), false);
  }

  /**
   * Unmarshals an input stream to a ServiceEndpointMethodMappingImpl object with validation switch.
   * 
   * @param is
   *          an <code>InputStream</code> object.
   * @param ifValidating
   *          turns on validation, if true.
   * @return a <code>ServiceEndpointMethodMapping</code> object.
   */
  public static ServiceEndpointMethodMapping unmarshal(InputStream is, boolean ifValidating)
      throws IOException {
    return unmarshal(new InputSource(is), ifValidating);
  }

  /**
   * Unmarshals a reader to a ServiceEndpointMethodMappingImpl object.
   * <p>
   * Validation will <strong>NOT</strong> be done.
   * 
   * @param r
   *          an <code>Reader</code> object.
   * @return a <code>ServiceEndpointMethodMapping</code> object.
   */
  public static ServiceEndpointMethodMapping unmarshal(Reader r) throws IOException {
    return unmarshal(r, false);
  }

  /**
   * Unmarshals a reader to a ServiceEndpointMethodMappingImpl object with validation switch.
   * 
   * @param r
   *          an <code>Reader</code> object.
   * @param ifValidating
   *          turns on validation, if true.
   * @return a <code>ServiceEndpointMethodMapping</code> object.
   */
  public static ServiceEndpointMethodMapping unmarshal(Reader r, boolean ifValidating)
      throws IOException {
    return unmarshal(new InputSource(r), ifValidating);
  }

  private static ServiceEndpointMethodMapping unmarshal(InputSource input, boolean ifValidating)
      throws IOException {
    XMLReader xmlReader = null;
    // The new object starts as its own current node with no parent, so the end of the root element
    // hands control nowhere.
    ServiceEndpointMethodMappingImpl obj = newInstance();

    obj.setValidating(ifValidating);
    obj.setCurrentUNode(obj);
    obj.setParentUNode(null);

    // Next some funky code so that we may choose the parser externally.
    String parserClassName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
    try {
      xmlReader = XMLReaderFactory.createXMLReader(parserClassName);

      // The entity resolver is static and shared by all unmarshal calls.
      if (entityResolver != null)
        xmlReader.setEntityResolver(entityResolver);

      // The object itself is the error handler. It forwards to the static errorHandler after the
      // DTD check.
      xmlReader.setErrorHandler(obj);
      // Registered as lexical handler so startDTD sees the DOCTYPE and marshal can reproduce it.
      xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", obj);
      xmlReader.setContentHandler(obj);
    }
    catch (SAXException saxx) {
      throw new IOException(new StringBuffer("Could not load XML parser: ")
          .append(saxx.getMessage()).toString());
    }

    try {
      // Namespaces are on so localName is filled. startElement matches on localName only.
      xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(ifValidating));
      xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
      xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      try {
        // do not expand external general entities; parsers lacking the feature are left as is
        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", ifValidating);
      }
      catch (SAXException ignored) {
      }
      xmlReader.parse(input);
    }
    catch (SAXException saxx) {
      throw new IOException(new StringBuffer("Error parsing XML document: ").append(
          saxx.getMessage()).toString());
    }

    return obj;
  }

  //
  // --- Unmarshallable interface ---
  //

  @Override
  public Unmarshallable getParentUNode() {
    return zeus_parentUNode;
  }

  public void setParentUNode(Unmarshallable uNode) {
    zeus_parentUNode = uNode;
  }

  public Unmarshallable getCurrentUNode() {
    return zeus_currentUNode;
  }

  @Override
  public void setCurrentUNode(Unmarshallable uNode) {
    zeus_currentUNode = uNode;
  }

  public void setValidating(boolean ifValidating) {
    this.validate = ifValidating;
  }

  //
  // --- ContentHandler interface ---
  //

  @Override
  public void startDocument() throws SAXException {
  }

  @Override
  public void setDocumentLocator(Locator locator) {
  }

  @Override
  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    // Prefix mappings are not passed on to the current child. All of them are collected on this
    // object.
    this.namespaceMappings.put(prefix, uri);
  }

  @Override
  public void startElement(String namespaceURI, String localName, String rawName,
                           Attributes atts) throws SAXException {
    JavaMethodNameImpl zeusJavaMethodNameNode = null;
    WsdlOperationImpl zeusWsdlOperationNode = null;
    MethodParamPartsMappingImpl zeusMethodParamPartsMappingNode = null;
    WsdlReturnValueMappingImpl zeusWsdlReturnValueMappingNode = null;
    Unmarshallable current = getCurrentUNode();

    // While a child node is current, every event goes to it. The child returns control through its
    // parent's setCurrentUNode when its own element ends.
    if (current != this) {
      current.startElement(namespaceURI, localName, rawName, atts);
      return;
    }

    // find out whether or not we have a first time run on this node
    // in order to set its attributes.
    if (localName.equals("service-endpoint-method-mapping") && !zeus_thisNodeHandled) {
      String name;
      String value;
      int attsLength = atts.getLength();

      for (int i = 0; i < attsLength; i++) {

        name = atts.getLocalName(i);
        value = atts.getValue(i);

        if (name.equals("id")) {
          setId(value);
        }
      }
      zeus_thisNodeHandled = true;
    }
    else if (localName.equals("java-method-name") && javaMethodName == null) {
      zeusJavaMethodNameNode = JavaMethodNameImpl.newInstance();
      // The parent must be set before the child becomes current. Without it the child could not
      // hand control back when its element ends.
      zeusJavaMethodNameNode.setParentUNode(getCurrentUNode());
      zeusJavaMethodNameNode.setCurrentUNode(zeusJavaMethodNameNode);
      setCurrentUNode(zeusJavaMethodNameNode);

      // Just pass on the startElement method.
      zeusJavaMethodNameNode.startElement(namespaceURI, localName, rawName, atts);
      javaMethodName = zeusJavaMethodNameNode;
    }
    else if (localName.equals("wsdl-operation") && wsdlOperation == null) {
      zeusWsdlOperationNode = WsdlOperationImpl.newInstance();
      zeusWsdlOperationNode.setParentUNode(getCurrentUNode());
      zeusWsdlOperationNode.setCurrentUNode(zeusWsdlOperationNode);
      setCurrentUNode(zeusWsdlOperationNode);

      // Just pass on the startElement method.
      zeusWsdlOperationNode.startElement(namespaceURI, localName, rawName, atts);
      wsdlOperation = zeusWsdlOperationNode;
    }
    else if (localName.equals("method-param-parts-mapping")) {
      zeusMethodParamPartsMappingNode = MethodParamPartsMappingImpl.newInstance();
      zeusMethodParamPartsMappingNode.setParentUNode(getCurrentUNode());
      zeusMethodParamPartsMappingNode.setCurrentUNode(zeusMethodParamPartsMappingNode);
      setCurrentUNode(zeusMethodParamPartsMappingNode);

      // Just pass on the startElement method.
      zeusMethodParamPartsMappingNode.startElement(namespaceURI, localName, rawName, atts);
      methodParamPartsMappingList.add(zeusMethodParamPartsMappingNode);
    }
    else if (localName.equals("wsdl-return-value-mapping") && wsdlReturnValueMapping == null) {
      zeusWsdlReturnValueMappingNode = WsdlReturnValueMappingImpl.newInstance();
      zeusWsdlReturnValueMappingNode.setParentUNode(getCurrentUNode());
      zeusWsdlReturnValueMappingNode.setCurrentUNode(zeusWsdlReturnValueMappingNode);
      setCurrentUNode(zeusWsdlReturnValueMappingNode);

      // Just pass on the startElement method.
      zeusWsdlReturnValueMappingNode.startElement(namespaceURI, localName, rawName, atts);
      wsdlReturnValueMapping = zeusWsdlReturnValueMappingNode;
    }
  }

  @Override
  public void endElement(String namespaceURI, String localName, String rawName)
      throws SAXException {
    Unmarshallable pu = null;
    Unmarshallable current = getCurrentUNode();

    if (current != this) {
      current.endElement(namespaceURI, localName, rawName);
      return;
    }

    // When this node's own element ends, control returns to the parent. The root object from
    // unmarshal has a null parent, so nothing happens.
    pu = getCurrentUNode().getParentUNode();
    if (pu != null && localName.equals("service-endpoint-method-mapping"))
      pu.setCurrentUNode(pu); // hand control back to the parent node
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
    String s = null;
    Unmarshallable current = getCurrentUNode();

    if (current != this) {
      current.characters(ch, start, length);
      return;
    }

    // Text directly inside this element is read but never stored.
    s = new String(ch, start, length);
    // this node have no parseable characters
  }

  //
  // --- LexicalHandler interface ---
  //

  @Override
  public void comment(char[] ch, int start, int length) throws SAXException {
  }

  //
  // --- ErrorHandler interface ---
  //

  @Override
  public void warning(SAXParseException exception) throws SAXException {
    // Without an error handler set, warnings are dropped.
    if (errorHandler != null)
      errorHandler.warning(exception);
  }

  @Override
  public void error(SAXParseException exception) throws SAXException {
    // With validation on and no DOCTYPE seen, any error is replaced by this missing-DTD message.
    // hasDTD is set only by startDTD with a non-empty name.
    if (this.validate && !hasDTD) {
      throw new SAXException(
          "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }

    if (errorHandler != null)
      errorHandler.error(exception);
    else if (this.validate)
      throw exception;
  }

  @Override
  public void fatalError(SAXParseException exception) throws SAXException {
    if (this.validate && !hasDTD) {
      throw new SAXException(
          "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }

    if (errorHandler != null)
      errorHandler.fatalError(exception);
  }

  //
  // --- LexicalHandler interface ---
  //

  public void startDTD(String name, String publicId, String systemId) throws SAXException {
    // A null or empty name clears the DOCTYPE text and leaves hasDTD unchanged.
    if (name == null || name.equals("")) {
      this.docTypeString = "";
      return;
    }
    this.hasDTD = true;
    StringBuffer buff = new StringBuffer();
    boolean hasPublicId = false;
    buff.append("<!DOCTYPE ").append(name);
    // For name "a", publicId "p" and systemId "s" this gives <!DOCTYPE a PUBLIC "p" "s">. With
    // only systemId "s" it gives <!DOCTYPE a SYSTEM "s">.
    if (publicId != null && !publicId.equals("")) {
      buff.append(" PUBLIC \"").append(publicId).append("\"");
      hasPublicId = true;
    }
    if (systemId != null && !systemId.equals("")) {
      if (!hasPublicId)
        buff.append(" SYSTEM");
      buff.append(" \"").append(systemId).append("\"");
    }
    buff.append(">");
    this.docTypeString = buff.toString();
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
// end of class
