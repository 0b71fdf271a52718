package org.objectweb.jonas_ws.deployment.xml;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 *
 * It represents an XML Document as a Java class.
 *
 */
public class JavaWsdlMappingImpl
extends org.xml.sax.helpers.DefaultHandler
implements java.lang.Cloneable, org.objectweb.jonas_ws.deployment.xml.Unmarshallable, org.xml.sax.ext.LexicalHandler, JavaWsdlMapping {

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private java.util.List packageMappingList;
  /**
   * Children are marshalled grouped by list in the fixed order package, java-xml-type, exception,
   * service-interface, service-endpoint-interface, not in the order they were read.
   */
  private java.util.List javaXmlTypeMappingList;
  private java.util.List exceptionMappingList;
  private java.util.List serviceInterfaceMappingList;
  private java.util.List serviceEndpointInterfaceMappingList;
  private java.lang.String id;
  /**
   * Becomes true once setId has run, whatever the value. Only then does writeXMLRepresentation
   * write the id attribute.
   */
  private boolean zeus_IdSet;
  private java.lang.String docTypeString;
  private java.lang.String outputEncoding;
  private Unmarshallable zeus_currentUNode;
  private Unmarshallable zeus_parentUNode;
  /**
   * Set after the first root element is read, so a nested element with the same name does not
   * reset the id.
   */
  private boolean zeus_thisNodeHandled = false;

  private boolean hasDTD;
  private boolean validate;

  /**
   * Maps prefix to URI. It is filled by startPrefixMapping while parsing and written back as xmlns
   * declarations on marshal. The empty prefix stands for the default namespace.
   */
  private Map namespaceMappings;

  /**
   * Static, so this resolver and the error handler below are shared by every instance and thread
   * parsing through this class. They stay set until replaced.
   */
  private static EntityResolver entityResolver;

  private static ErrorHandler errorHandler;

  /**
   * Static and shared. Once set, every newInstance call, including the one in unmarshal, returns a
   * clone of it.
   */
  private static JavaWsdlMappingImpl prototype = null;

  /**
   * Sets an Object pointing to a subclass of JavaWsdlMappingImpl to
   * use as a prototype when the newInstance() method is called. This method
   * is only intended to be used by subclasses of JavaWsdlMappingImpl.
   * @param proto the prototype for this class
   */
  public static void setPrototype(JavaWsdlMappingImpl proto) {
    prototype = proto;
  }

  /**
   * Creates a new instance of JavaWsdlMappingImpl or a subclass
   * if the prototype has been set.
   * @return the new instance
   */
  public static JavaWsdlMappingImpl newInstance() {
    JavaWsdlMappingImpl instance = null;
    try {
      // The clone is shallow, but it gets its own copies of the prototype's lists and namespace
      // map. If clone throws CloneNotSupportedException, null is returned.
      instance = (prototype != null) ? (JavaWsdlMappingImpl) prototype.clone() :
        new JavaWsdlMappingImpl();
      if (prototype != null) {
        instance.namespaceMappings = new HashMap(prototype.namespaceMappings);
        instance.zeus_thisNodeHandled = false;
        instance.packageMappingList = new LinkedList(prototype.packageMappingList);
        instance.javaXmlTypeMappingList = new LinkedList(prototype.javaXmlTypeMappingList);
        instance.exceptionMappingList = new LinkedList(prototype.exceptionMappingList);
        instance.serviceInterfaceMappingList = new LinkedList(prototype.serviceInterfaceMappingList);
        instance.serviceEndpointInterfaceMappingList = new LinkedList(prototype.serviceEndpointInterfaceMappingList);
      }
    } catch (CloneNotSupportedException e) {}
    return instance;
  }


  //----------------/
  //- Constructors -/
  //----------------/

  public JavaWsdlMappingImpl() {
    super();
    packageMappingList = new LinkedList();
    javaXmlTypeMappingList = new LinkedList();
    exceptionMappingList = new LinkedList();
    serviceInterfaceMappingList = new LinkedList();
    serviceEndpointInterfaceMappingList = new LinkedList();
    zeus_IdSet = false;
    docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new HashMap();
  }


  //-----------/
  //- Methods -/
  //-----------/

  /**
   * Method getPackageMappingList.
   *
   * @return the value of field 'packageMappingList'.
   */
  public java.util.List getPackageMappingList() {
    return (this.packageMappingList);
  }

  /**
   * Method setPackageMappingList.
   *
   * @param packageMappingList
   */
  public void setPackageMappingList(java.util.List packageMappingList) {
    this.packageMappingList = packageMappingList;
  }

  /**
   * Method addPackageMapping.
   *
   * @param vPackageMapping
   */
  public void addPackageMapping(PackageMapping vPackageMapping) {
    this.packageMappingList.add(vPackageMapping);
  }

  /**
   * Method removePackageMapping.
   *
   * @param vPackageMapping
   */
  public void removePackageMapping(PackageMapping vPackageMapping) {
    this.packageMappingList.remove(vPackageMapping);
  }

  /**
   * Method getJavaXmlTypeMappingList.
   *
   * @return the value of field 'javaXmlTypeMappingList'.
   */
  public java.util.List getJavaXmlTypeMappingList() {
    return (this.javaXmlTypeMappingList);
  }

  /**
   * Method setJavaXmlTypeMappingList.
   *
   * @param javaXmlTypeMappingList
   */
  public void setJavaXmlTypeMappingList(java.util.List javaXmlTypeMappingList) {
    this.javaXmlTypeMappingList = javaXmlTypeMappingList;
  }

  /**
   * Method addJavaXmlTypeMapping.
   *
   * @param vJavaXmlTypeMapping
   */
  public void addJavaXmlTypeMapping(JavaXmlTypeMapping vJavaXmlTypeMapping) {
    this.javaXmlTypeMappingList.add(vJavaXmlTypeMapping);
  }

  /**
   * Method removeJavaXmlTypeMapping.
   *
   * @param vJavaXmlTypeMapping
   */
  public void removeJavaXmlTypeMapping(JavaXmlTypeMapping vJavaXmlTypeMapping) {
    this.javaXmlTypeMappingList.remove(vJavaXmlTypeMapping);
  }

  /**
   * Method getExceptionMappingList.
   *
   * @return the value of field 'exceptionMappingList'.
   */
  public java.util.List getExceptionMappingList() {
    return (this.exceptionMappingList);
  }

  /**
   * Method setExceptionMappingList.
   *
   * @param exceptionMappingList
   */
  public void setExceptionMappingList(java.util.List exceptionMappingList) {
    this.exceptionMappingList = exceptionMappingList;
  }

  /**
   * Method addExceptionMapping.
   *
   * @param vExceptionMapping
   */
  public void addExceptionMapping(ExceptionMapping vExceptionMapping) {
    this.exceptionMappingList.add(vExceptionMapping);
  }

  /**
   * Method removeExceptionMapping.
   *
   * @param vExceptionMapping
   */
  public void removeExceptionMapping(ExceptionMapping vExceptionMapping) {
    this.exceptionMappingList.remove(vExceptionMapping);
  }

  /**
   * Method getServiceInterfaceMappingList.
   *
   * @return the value of field 'serviceInterfaceMappingList'.
   */
  public java.util.List getServiceInterfaceMappingList() {
    return (this.serviceInterfaceMappingList);
  }

  /**
   * Method setServiceInterfaceMappingList.
   *
   * @param serviceInterfaceMappingList
   */
  public void setServiceInterfaceMappingList(java.util.List serviceInterfaceMappingList) {
    this.serviceInterfaceMappingList = serviceInterfaceMappingList;
  }

  /**
   * Method addServiceInterfaceMapping.
   *
   * @param vServiceInterfaceMapping
   */
  public void addServiceInterfaceMapping(ServiceInterfaceMapping vServiceInterfaceMapping) {
    this.serviceInterfaceMappingList.add(vServiceInterfaceMapping);
  }

  /**
   * Method removeServiceInterfaceMapping.
   *
   * @param vServiceInterfaceMapping
   */
  public void removeServiceInterfaceMapping(ServiceInterfaceMapping vServiceInterfaceMapping) {
    this.serviceInterfaceMappingList.remove(vServiceInterfaceMapping);
  }

  /**
   * Method getServiceEndpointInterfaceMappingList.
   *
   * @return the value of field 'serviceEndpointInterfaceMappingList'.
   */
  public java.util.List getServiceEndpointInterfaceMappingList() {
    return (this.serviceEndpointInterfaceMappingList);
  }

  /**
   * Method setServiceEndpointInterfaceMappingList.
   *
   * @param serviceEndpointInterfaceMappingList
   */
  public void setServiceEndpointInterfaceMappingList(java.util.List serviceEndpointInterfaceMappingList) {
    this.serviceEndpointInterfaceMappingList = serviceEndpointInterfaceMappingList;
  }

  /**
   * Method addServiceEndpointInterfaceMapping.
   *
   * @param vServiceEndpointInterfaceMapping
   */
  public void addServiceEndpointInterfaceMapping(ServiceEndpointInterfaceMapping vServiceEndpointInterfaceMapping) {
    this.serviceEndpointInterfaceMappingList.add(vServiceEndpointInterfaceMapping);
  }

  /**
   * Method removeServiceEndpointInterfaceMapping.
   *
   * @param vServiceEndpointInterfaceMapping
   */
  public void removeServiceEndpointInterfaceMapping(ServiceEndpointInterfaceMapping vServiceEndpointInterfaceMapping) {
    this.serviceEndpointInterfaceMappingList.remove(vServiceEndpointInterfaceMapping);
  }

  /**
   * Returns the value of field 'id'.
   *
   * @return String
   * @return the value of field 'id'.
   */
  public java.lang.String getId() {
    return id;
  }


  /**
   * Sets the value of field 'id'.
   *
   * @param id
   */
  public void setId(java.lang.String id) {
    this.id = id;
    zeus_IdSet = true;
  }

  public void setDocType(String name, String publicID, String systemID) {
    try {
      this.startDTD(name, publicID, systemID);
    } catch (SAXException se) {
    }
  }

  public void setOutputEncoding(String encoding) {
    this.outputEncoding = encoding;
  }

  public void marshal(java.io.File file)
    throws java.io.IOException {
    // The stream is encoded as marshal(OutputStream) does, and is closed even if writing fails.
    java.io.OutputStream out = new FileOutputStream(file);
    try {
      this.marshal(out);
    } finally {
      out.close();
    }
  }
  public void marshal(java.io.OutputStream out)
    throws java.io.IOException {
    // The writer encodes in the encoding set by setOutputEncoding, or UTF-8, as the XML
    // declaration names. The stream is closed along with the writer.
    OutputStreamWriter osw = new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8");
    this.marshal(osw);
  }
  public void marshal(java.io.Writer w)
    throws java.io.IOException {

    w.write("<?xml version=\"1.0\" ");

    // Without setOutputEncoding the declaration names UTF-8.
    if (this.outputEncoding != null) {
      w.write("encoding=\"");
      w.write(this.outputEncoding);
      w.write("\"?>\n\n");
    } else {
      w.write("encoding=\"UTF-8\"?>\n\n");
    }

    // This is empty unless startDTD received a non-empty name. The newline is written either way.
    w.write(this.docTypeString);
    w.write("\n");

    writeXMLRepresentation(w, "");
    w.flush();
    // Closes the caller's writer, so it cannot be written to after marshal returns.
    w.close();
  }

  protected void writeXMLRepresentation(java.io.Writer w, String indent)
    throws java.io.IOException {

    w.write(indent);
    w.write("<java-wsdl-mapping");
    String prefix;
    String uri;
    // HashMap iteration order is not fixed, so the order of the xmlns declarations in the output
    // can vary. Each declaration is followed by a newline and padding.
    for (Iterator it = namespaceMappings.keySet().iterator(); it.hasNext(); ) {
      prefix = (String)it.next();
      uri = (String)namespaceMappings.get(prefix);
      w.write(" xmlns");

      // A blank prefix gives a plain xmlns="..." declaration. A prefix tns gives xmlns:tns="...".
      if (!prefix.trim().equals("")) {
        w.write(":");
        w.write(prefix);
      }

      w.write("=\"");
      w.write(escapeAttributeValue(uri));
      w.write("\"\n        ");
    }

    if (zeus_IdSet && id != null) {
      w.write(" id=\"");
      w.write(escapeAttributeValue(id));
      w.write("\"");
    }
    w.write(">");
    w.write("\n");

    // Each list must hold the Impl classes, or these casts throw ClassCastException. Children are
    // indented two spaces deeper than the root.
    for (Iterator it = packageMappingList.iterator(); it.hasNext(); ) {
      PackageMappingImpl packageMapping = (PackageMappingImpl)it.next();
      packageMapping.writeXMLRepresentation(w, indent+"  ");
    }

    for (Iterator it = javaXmlTypeMappingList.iterator(); it.hasNext(); ) {
      JavaXmlTypeMappingImpl javaXmlTypeMapping = (JavaXmlTypeMappingImpl)it.next();
      javaXmlTypeMapping.writeXMLRepresentation(w, indent+"  ");
    }

    for (Iterator it = exceptionMappingList.iterator(); it.hasNext(); ) {
      ExceptionMappingImpl exceptionMapping = (ExceptionMappingImpl)it.next();
      exceptionMapping.writeXMLRepresentation(w, indent+"  ");
    }

    for (Iterator it = serviceInterfaceMappingList.iterator(); it.hasNext(); ) {
      ServiceInterfaceMappingImpl serviceInterfaceMapping = (ServiceInterfaceMappingImpl)it.next();
      serviceInterfaceMapping.writeXMLRepresentation(w, indent+"  ");
    }

    for (Iterator it = serviceEndpointInterfaceMappingList.iterator(); it.hasNext(); ) {
      ServiceEndpointInterfaceMappingImpl serviceEndpointInterfaceMapping = (ServiceEndpointInterfaceMappingImpl)it.next();
      serviceEndpointInterfaceMapping.writeXMLRepresentation(w, indent+"  ");
    }

    w.write(indent);
    w.write("</java-wsdl-mapping>\n");
  }

  /**
   * Replaces the double quote, & and <, e.g. a"b becomes a&quot;b. Scanning continues after the
   * inserted entity's leading &, so nothing is replaced twice.
   */
  private String escapeAttributeValue(String attrValueIn) {
    String attrValue = attrValueIn;
    char currChar;

    for (int i=0; i<attrValue.length(); i++) {
      currChar = attrValue.charAt(i);

      switch (currChar) {
      case '\"':
        attrValue = new StringBuffer().append(attrValue.substring(0, i)).append("&quot;").append(attrValue.substring(i+1)).toString();
        break;
      case '&':
        attrValue = new StringBuffer().append(attrValue.substring(0, i)).append("&amp;").append(attrValue.substring(i+1)).toString();
        break;
      case '<':
        attrValue = new StringBuffer().append(attrValue.substring(0, i)).append("&lt;").append(attrValue.substring(i+1)).toString();
        break;
      }
    }

    return attrValue;
  }

  private String escapeTextValue(String textIn) {
    String textValue = textIn;
    char currChar;

    for (int i=0; i<textValue.length(); i++) {
      currChar = textValue.charAt(i);

      switch (currChar) {
      case '&':
        textValue = new StringBuffer().append(textValue.substring(0, i)).append("&amp;").append(textValue.substring(i+1)).toString();
        break;
      case '<':
        textValue = new StringBuffer().append(textValue.substring(0, i)).append("&lt;").append(textValue.substring(i+1)).toString();
        break;
      case '>':
        textValue = new StringBuffer().append(textValue.substring(0, i)).append("&gt;").append(textValue.substring(i+1)).toString();
        break;
      }
    }

    return textValue;
  }

  public static void setEntityResolver(EntityResolver er) {
    entityResolver = er;
  }

  public static void setErrorHandler(ErrorHandler eh) {
    errorHandler = eh;
  }

  public static JavaWsdlMapping unmarshal(java.io.File file)
    throws java.io.IOException {
    java.io.InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), false);
    } finally {
      in.close();
    }
  }

  public static JavaWsdlMapping unmarshal(java.io.File file, boolean validating)
    throws java.io.IOException {
    java.io.InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), validating);
    } finally {
      in.close();
    }
  }

  public static JavaWsdlMapping unmarshal(java.io.InputStream in)
    throws java.io.IOException {
    return unmarshal(new InputSource(in), false);
  }

  public static JavaWsdlMapping unmarshal(java.io.InputStream in, boolean validating)
    throws java.io.IOException {
    return unmarshal(new InputSource(in), validating);
  }

  public static JavaWsdlMapping unmarshal(java.io.Reader reader)
    throws java.io.IOException {
    return JavaWsdlMappingImpl.unmarshal(reader, false);
  }

  public static JavaWsdlMapping unmarshal(java.io.Reader reader, boolean validating)
    throws java.io.IOException {
    return unmarshal(new InputSource(reader), validating);
  }

  private static JavaWsdlMapping unmarshal(InputSource inputSource, boolean validating)
    throws java.io.IOException {
    // Goes through newInstance, so a prototype subclass is produced if one is set.
    JavaWsdlMappingImpl javaWsdlMapping = JavaWsdlMappingImpl.newInstance();
    javaWsdlMapping.setValidating(validating);
    // The root is its own current node and has no parent. SAX events are later routed to whichever
    // child is current.
    javaWsdlMapping.setCurrentUNode(javaWsdlMapping);
    javaWsdlMapping.setParentUNode(null);
    XMLReader parser = null;
    // An org.xml.sax.driver system property overrides the Xerces default. If the class cannot be
    // loaded, the failure surfaces as an IOException.
    String parserClass = System.getProperty("org.xml.sax.driver",
                                            "org.apache.xerces.parsers.SAXParser");

    try {
      parser = XMLReaderFactory.createXMLReader(parserClass);

      if (entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }

      // This instance receives parse errors itself, so its DTD check in error and fatalError runs
      // before forwarding to the static errorHandler.
      parser.setErrorHandler(javaWsdlMapping);
      // Registering as lexical handler is what makes the parser call startDTD and record the
      // doctype.
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", javaWsdlMapping);
      parser.setContentHandler(javaWsdlMapping);
    } catch (SAXException sex) {
      throw new IOException("Could not load XML parser: "+sex.getMessage());
    }

    try {
      parser.setFeature("http://xml.org/sax/features/validation",
                        new Boolean(validating));
      // Must stay on: startElement matches on localName, which a parser need not fill in without
      // namespace processing.
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      // With this off, xmlns attributes are not reported among element attributes. Prefixes arrive
      // through startPrefixMapping instead.
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);

      // Do not resolve external general entities; ignored if the parser lacks the feature
      try {
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validating);
      } catch (SAXException ignored) {
      }

      parser.parse(inputSource);
    } catch (SAXException sex) {
      // Only the message survives; the SAXException is not attached as the cause.
      throw new IOException("Error parsing XML document: "+sex.getMessage());
    }

    return javaWsdlMapping;
  }

  public org.objectweb.jonas_ws.deployment.xml.Unmarshallable getParentUNode() {
    return (zeus_parentUNode);
  }

  public void setParentUNode(org.objectweb.jonas_ws.deployment.xml.Unmarshallable parentUNode) {
    zeus_parentUNode = parentUNode;
  }

  public org.objectweb.jonas_ws.deployment.xml.Unmarshallable getCurrentUNode() {
    return (zeus_currentUNode);
  }

  public void setCurrentUNode(org.objectweb.jonas_ws.deployment.xml.Unmarshallable currentUNode) {
    zeus_currentUNode = currentUNode;
  }

  public void setValidating(boolean validating) {
    validate = validating;
  }

  /****************************************/
  /** SAX event handlers                  */
  /****************************************/

  public void startDocument() throws SAXException {
  }

  public void setDocumentLocator(Locator locator) {}

  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    namespaceMappings.put(prefix, uri);
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException {

    Unmarshallable current = getCurrentUNode();

    // While a child is current, every element event goes to it until the current node is set back
    // to this.
    if (current != this) {
      current.startElement(uri, localName, qName, atts);
      return;
    }

    if (localName.equals("java-wsdl-mapping") && !zeus_thisNodeHandled) {
      String value = null;
      String attName = null;

      // check for attributes
      int length = atts.getLength();

      for (int i=0; i<length; i++) {
        attName = atts.getLocalName(i);
        value = atts.getValue(i);

        // Attributes other than id are ignored.
        if (attName.equals("id")) {
          setId(value);
        }

      }

      zeus_thisNodeHandled = true;
      return;
    }

    // Elements matching none of the names below are ignored.
    Unmarshallable newUNode = null;
    if (localName.equals("package-mapping")) {
      PackageMappingImpl packageMapping = PackageMappingImpl.newInstance();
      // getCurrentUNode() is this at this point, so the root becomes the child's parent.
      packageMapping.setParentUNode(getCurrentUNode());
      packageMapping.setCurrentUNode(packageMapping);
      this.setCurrentUNode(packageMapping);
      newUNode = packageMapping;

      // Call start on the new UNode here, because subsequent elements
      // will be screened out by the if statements above.  The newUNode's
      // startElement needed to check for attributes.
      newUNode.startElement(uri, localName, qName, atts);
      // Added only after its startElement has run, so the child already holds its attributes.
      packageMappingList.add(newUNode);
      return;
    } else if (localName.equals("java-xml-type-mapping")) {
      JavaXmlTypeMappingImpl javaXmlTypeMapping = JavaXmlTypeMappingImpl.newInstance();
      javaXmlTypeMapping.setParentUNode(getCurrentUNode());
      javaXmlTypeMapping.setCurrentUNode(javaXmlTypeMapping);
      this.setCurrentUNode(javaXmlTypeMapping);
      newUNode = javaXmlTypeMapping;

      // Call start on the new UNode here, because subsequent elements
      // will be screened out by the if statements above.  The newUNode's
      // startElement needed to check for attributes.
      newUNode.startElement(uri, localName, qName, atts);
      javaXmlTypeMappingList.add(newUNode);
      return;
    } else if (localName.equals("exception-mapping")) {
      ExceptionMappingImpl exceptionMapping = ExceptionMappingImpl.newInstance();
      exceptionMapping.setParentUNode(getCurrentUNode());
      exceptionMapping.setCurrentUNode(exceptionMapping);
      this.setCurrentUNode(exceptionMapping);
      newUNode = exceptionMapping;

      // Call start on the new UNode here, because subsequent elements
      // will be screened out by the if statements above.  The newUNode's
      // startElement needed to check for attributes.
      newUNode.startElement(uri, localName, qName, atts);
      exceptionMappingList.add(newUNode);
      return;
    } else if (localName.equals("service-interface-mapping")) {
      ServiceInterfaceMappingImpl serviceInterfaceMapping = ServiceInterfaceMappingImpl.newInstance();
      serviceInterfaceMapping.setParentUNode(getCurrentUNode());
      serviceInterfaceMapping.setCurrentUNode(serviceInterfaceMapping);
      this.setCurrentUNode(serviceInterfaceMapping);
      newUNode = serviceInterfaceMapping;

      // Call start on the new UNode here, because subsequent elements
      // will be screened out by the if statements above.  The newUNode's
      // startElement needed to check for attributes.
      newUNode.startElement(uri, localName, qName, atts);
      serviceInterfaceMappingList.add(newUNode);
      return;
    } else if (localName.equals("service-endpoint-interface-mapping")) {
      ServiceEndpointInterfaceMappingImpl serviceEndpointInterfaceMapping = ServiceEndpointInterfaceMappingImpl.newInstance();
      serviceEndpointInterfaceMapping.setParentUNode(getCurrentUNode());
      serviceEndpointInterfaceMapping.setCurrentUNode(serviceEndpointInterfaceMapping);
      this.setCurrentUNode(serviceEndpointInterfaceMapping);
      newUNode = serviceEndpointInterfaceMapping;

      // Call start on the new UNode here, because subsequent elements
      // will be screened out by the if statements above.  The newUNode's
      // startElement needed to check for attributes.
      newUNode.startElement(uri, localName, qName, atts);
      serviceEndpointInterfaceMappingList.add(newUNode);
      return;
    }
  }

  public void endElement(String uri, String localName, String qName) throws SAXException {

    Unmarshallable current = getCurrentUNode();

    if (current != this) {
      current.endElement(uri, localName, qName);
      return;
    }

    Unmarshallable currentUnmarshallable = getCurrentUNode();
    Unmarshallable parent = currentUnmarshallable.getParentUNode();

    // When this node is current, its parent is the one set in unmarshal, which is null for the
    // root. Ending the root therefore changes nothing. Only this element's own end tag hands
    // control back.
    if (parent != null && localName.equals("java-wsdl-mapping"))
      parent.setCurrentUNode(parent);
  }

  public void characters(char[] values, int start, int length) throws SAXException {
    Unmarshallable current = getCurrentUNode();

    // Text directly under the root is not stored.
    if (current != this) {
      current.characters(values, start, length);
      return;
    }

    String charString = new String(values, start, length);
  }

  public void comment(char[] ch, int start, int length) throws SAXException {

  }

  public void warning(SAXParseException sPE) throws SAXException {
    // With no registered handler, warnings are dropped. fatalError below does the same outside
    // the DTD check, and so does error when not validating.
    if (errorHandler != null)
      errorHandler.warning(sPE);
  }

  public void error(SAXParseException sPE) throws SAXException {
    // With validation on and no DOCTYPE seen, any error is replaced by this message, whatever its
    // cause.
    if (validate && !hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the " +
                             "input XML document. Please supply a DTD through a DOCTYPE " +
                             "reference.");
    } else {
      if (errorHandler != null)
        errorHandler.error(sPE);
      else if (validate)
        throw sPE;
    }
  }

  public void fatalError(SAXParseException sPE) throws SAXException {
    if (validate && !hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the " +
                             "input XML document. Please supply a DTD through a DOCTYPE " +
                             "reference.");
    } else {
      if (errorHandler != null)
        errorHandler.fatalError(sPE);
    }
  }

  public void startDTD(String name, String publicID, String systemID) throws SAXException {
    // A null or empty name clears the doctype text but leaves hasDTD as it was.
    if (name == null || name.equals("")) {
      docTypeString = "";
      return;
    }

    // Name m, public P, system S gives <!DOCTYPE m PUBLIC "P" "S">. System S alone gives <!DOCTYPE
    // m SYSTEM "S">. Neither gives <!DOCTYPE m>.
    hasDTD = true;
    StringBuffer strbuff = new StringBuffer();
    strbuff.append("<!DOCTYPE ").append(name);

    boolean havePublicID = false;

    if (publicID != null && !publicID.equals("")) {
      strbuff.append(" PUBLIC \"").append(publicID).append("\"");
      havePublicID = true;
    }

    if (systemID != null && !systemID.equals("")) {
      if (!havePublicID) {
        strbuff.append(" SYSTEM");
      }

      strbuff.append(" \"").append(systemID).append("\"");
    }

    strbuff.append(">");

    docTypeString = strbuff.toString();
  }

  public void endDTD() throws SAXException {}

  public void startEntity(String name) throws SAXException {}

  public void endEntity(String name) throws SAXException {}

  public void startCDATA() throws SAXException {}

  public void endCDATA() throws SAXException {}
}
