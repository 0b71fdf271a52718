package org.objectweb.jonas_ejb.deployment.xml;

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

public class JonasServiceRefImpl
  extends DefaultHandler
  implements Cloneable, Unmarshallable, LexicalHandler
     , JonasServiceRef
{

  /**
   * Field serviceRefName
   */
  private ServiceRefName serviceRefName;

  /**
   * Field jndiName
   */
  private JndiName jndiName;

  /**
   * Field jonasInitParamList
   */
  private List jonasInitParamList = new LinkedList();

  /**
   * <P>
   * When creating the XML through the marshal() methods, we will want
   * to set a document type DTD string in the output. This value
   * is used by the setDocType() methods.
   * </P>
   */
  private String docTypeString = "";

  /**
   * <P>
   * When using the marshal() methods to generate the XML, you can
   * set an output encoding that will be used in the XML that is
   * generated.
   * </P>
   */
  private String outputEncoding;

  /**
   * <P>
   * In order to support unmarshalling with arbitrary classes, this
   * field points to the node that is currently responsible
   * for handling the parser events.
   * </P>
   */
  private Unmarshallable currentUNode;

  /**
   * <P>
   * If any of the unmarshalling methods have been used, then this
   * will point to the parent unmarshalling node of the one pointed
   * to by currentUNode.
   * </P>
   */
  private Unmarshallable parentUNode;

  /**
   * <P>
   * This is a flag that helps insure we don't confuse nested
   * elements or different elements that happen to have the same
   * name and attributes as the element of this class.
   * </P>
   */
  private boolean thisNodeHandled = false;

  /**
   * <P>
   * Set to true when we hit a DOCTYPE in the input.
   * </P>
   */
  private boolean hasDTD;

  /**
   * <P>
   * When this is true, we will enable validation in the parser.
   * </P>
   */
  private boolean validate;

  /**
   * <P>
   * We build up an internal Map of namespace mapping when the
   * parse hits a "startPrefixMapping" event if we are in
   * unmarshalling mode.
   * </P>
   */
  private Map namespaceMappings;

  /**
   * <P>
   * An instance of an EntityResolver object that can be used
   * to resolve entities during any unmarshalling.
   * </P>
   */
  private static EntityResolver entityResolver;

  /**
   * <P>
   * An instance of an ErrorHandler object that can be used
   * to handle errors during any unmarshalling.
   * </P>
   */
  private static ErrorHandler errorHandler;

  /**
   * <P>
   * By default, this will be null, but if you would like to use
   * a custom class instead of this one for the unmarshalling, then
   * you can set this value and all of the static unmarshall methods
   * will use it a a prototype for making new instances.
   * </P>
   */
  private static JonasServiceRefImpl prototype = null;

  /**
   * <P>
   * Change the prototype.
   * </P>
   */
  public static void setPrototype (JonasServiceRefImpl newPrototype) {

    prototype = newPrototype;
  }

  /**
   * <P>
   * Return a new instance of this class. If a prototype has
   * been set, it will be cloned and returned.
   * </P>
   */
  public static JonasServiceRefImpl newInstance () {

    JonasServiceRefImpl result = null;

    try {
      // If cloning the prototype throws CloneNotSupportedException, the exception is dropped and
      // null is returned.
      if (prototype != null) {
        JonasServiceRefImpl copy = (JonasServiceRefImpl)prototype.clone();
        copy.jonasInitParamList = new LinkedList(prototype.jonasInitParamList);
        copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
        copy.thisNodeHandled = false;
        return copy;
      }
      return new JonasServiceRefImpl();
    } catch (CloneNotSupportedException e) {}
    return result;
  }

  /**
   * <P>
   * Class constructor.
   * </P>
   */
  public JonasServiceRefImpl () {
    validate = false;
    hasDTD = false;
    // startPrefixMapping and writeXMLRepresentation use this map without a null check, so it must
    // be created here.
    namespaceMappings = new HashMap();
    docTypeString = "";
  }

  /**
   * Method getServiceRefName
   *
   */
  public ServiceRefName getServiceRefName() {
    return serviceRefName;
  }

  /**
   * Method setServiceRefName
   *
   * @param serviceRefName
   */
  public void setServiceRefName(ServiceRefName serviceRefName) {
    this.serviceRefName = serviceRefName;
  }

  /**
   * Method getJndiName
   *
   */
  public JndiName getJndiName() {
    return jndiName;
  }

  /**
   * Method setJndiName
   *
   * @param jndiName
   */
  public void setJndiName(JndiName jndiName) {
    this.jndiName = jndiName;
  }

  /**
   * Method getJonasInitParamList
   *
   */
  public List getJonasInitParamList() {
    return this.jonasInitParamList;
  }

  /**
   * Method setJonasInitParamList
   *
   * @param jonasInitParamList
   */
  public void setJonasInitParamList(List jonasInitParamList) {
    this.jonasInitParamList = jonasInitParamList;
  }

  /**
   * Method addJonasInitParam
   *
   * @param vJonasInitParam
   */
  public void addJonasInitParam(JonasInitParam vJonasInitParam) {
    this.jonasInitParamList.add(vJonasInitParam);
  }

  /**
   * Method removeJonasInitParam
   *
   * @param vJonasInitParam
   */
  public void removeJonasInitParam(JonasInitParam vJonasInitParam) {
    this.jonasInitParamList.remove(vJonasInitParam);
  }

    /**
     * <P>
     * This method will set the document type string that will be written
     * to the XML document during the marshalling process. You must call
     * this method prior to marshalling the object to XML.
     * </P>
     *
     * @param publicId The PUBLIC identifier for the DTD.
     * @param systemId The SYSTEM identifier for the DTD.
     * @param rootNode The name of the root node in the XML document.
     */
    public void setDocType(String rootNode, String publicId, String systemId) {
      try {
	// Reuses startDTD so the format matches parsed input. A non-empty root name also sets hasDTD.
	startDTD(rootNode, publicId, systemId);
      } catch (SAXException e) {}
    }

    /**
     * <P>
     * This method will set the output encoding that will be specified
     * in the XML document during marshalling.
     * </P>
     */
    public void setOutputEncoding(String encoding) {
      this.outputEncoding = encoding;
    }


    /**
     * <P>
     * This method will write the XML representation of this
     * object to the specified file.
     * </P>
     *
     * @param file A file that will receive the XML.
     * @exception IOException An IO error occurred.
     */
    public void marshal (File file) 
      throws IOException {
      // marshal(OutputStream) encodes with the encoding named in the XML declaration.
      OutputStream out = new FileOutputStream(file);
      try {
        marshal(out);
      } finally {
        out.close();
      }
    }

    /**
     * <P>
     * This method will write the XML representation of this
     * object to the specified output stream.
     * </P>
     *
     * @param outStream An output stream that will receive the XML.
     * @exception IOException An IO error occurred.
     */
    public void marshal (OutputStream outStream) 
      throws IOException {
      // Encodes with outputEncoding, or UTF-8 when none is set.
      OutputStreamWriter out = new OutputStreamWriter(outStream,
        outputEncoding != null ? outputEncoding : "UTF-8");
      marshal(out);
    }

    /**
     * <P>
     * This method will write the XML representation of this
     * object to the specified writer.
     * </P>
     *
     * @param out A writer that will receive the XML.
     * @exception IOException An IO error occurred.
     */
    public void marshal (Writer out)
      throws IOException {
      // Writes the declaration, the doctype line (blank when none is set), then the tree with no
      // indent. Closes the writer it was given when done.
      out.write("<?xml version=\"1.0\" ");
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
    }


    /**
     * <P>
     * This method writes the XML representation of this object
     * to the specified writer. It can be called by other
     * classes that are using the marshalling features of this
     * class in order to write any kind of XML they want.
     * </P>
     *
     * @param out A writer that will receive the XML.
     * @param indent A prefix for each line of the output data to
     * to ensure that the XML can be nested within other XML.
     */
    protected void writeXMLRepresentation (Writer out, String indent)
      throws IOException {
      out.write(indent);
      out.write("<jonas-service-ref");
      // Each recorded prefix becomes an xmlns attribute. A blank prefix gives a bare xmlns for the
      // default namespace. The order follows HashMap iteration, not input order.
      Iterator prefixes = namespaceMappings.keySet().iterator();
      while (prefixes.hasNext()) {
	String next = (String)prefixes.next();
	String uri = (String)namespaceMappings.get(next);
	out.write(" xmlns");
	if (!next.trim().equals("")) {
	  out.write(":");
	  out.write(next);
	}
	out.write("=\"");
	out.write(escapeAttributeValue(uri));
	out.write("\"\n        ");
      }
      out.write(">");
      
      out.write("\n");
      // The child must be a ServiceRefNameImpl and jndiName a JndiNameImpl, or the cast fails.
      // Children are indented two spaces deeper than this element.
      if (serviceRefName != null) {
        ((ServiceRefNameImpl)serviceRefName).writeXMLRepresentation(out, (new StringBuffer(indent).append("  ")).toString());
      }
      if (jndiName != null) {
        ((JndiNameImpl)jndiName).writeXMLRepresentation(out, (new StringBuffer(indent).append("  ")).toString());
      }
      // Every list entry must be a JonasInitParamImpl, or the cast throws ClassCastException.
      // Entries are written in list order, after service-ref-name and jndi-name.
      Iterator initParamIter = jonasInitParamList.iterator();
      while (initParamIter.hasNext()) {
        JonasInitParamImpl jonasInitParam =  
          (JonasInitParamImpl)initParamIter.next();
        jonasInitParam.writeXMLRepresentation(out, (new StringBuffer(indent).append("  ")).toString());
      }
      out.write(indent);
      out.write("</jonas-service-ref>\n");
    }


    /**
     * <P>
     * This method enable arbitrary text to be converted so
     * that it can appear in an XML attribute. At present it
     * converts double quotes, ampersands and less than symbols.
     * </P>
     */
    private String escapeAttributeValue (String value) {
    	// Double quotes, & and < are replaced, for example a"b becomes a&quot;b. Scanning goes on
    	// after the inserted entity's leading &, so nothing is replaced twice.
    	String result = value;
    	for (int i = 0; i < result.length(); i++) {
	    char ch =  result.charAt(i);
	    if (ch == '"') {
	      result = result.substring(0, i) 
		+ "&quot;" 
		+ result.substring(i + 1);
	    } else if (ch == '&') {
	      result = result.substring(0, i) 
		+ "&amp;" 
		+ result.substring(i + 1);
	    } else if (ch == '<') {
	      result = result.substring(0, i) 
		+ "&lt;" 
		+ result.substring(i + 1);
	    }
    	}
    	return result;  
    }

    /**
     * <P>
     * This method enables arbitrary text to be converted so that
     * it can appears in an XML element. At present it only
     * converts ampersands, less than and greater than symbols.
     * </P>
     */
    private String escapeTextValue (String value) {
    	// Only &, < and > are replaced, for example a<b becomes a&lt;b. Scanning goes on after the
    	// inserted entity's leading &, so nothing is replaced twice.
    	String result = value;
    	for (int i = 0; i < result.length(); i++) {
	    char ch =  result.charAt(i);
	    if (ch == '&') {
	      result = result.substring(0, i) 
		+ "&amp;" 
		+ result.substring(i + 1);
	    } else if (ch == '<') {
	      result = result.substring(0, i) 
		+ "&lt;" 
		+ result.substring(i + 1);
	    } else if (ch == '>') {
	      result = result.substring(0, i) 
		+ "&gt;" 
		+ result.substring(i + 1);
	    }
    	}
    	return result;  
    }


    /**
     * <P>
     * This method will set the entity resolver to use when
     * unmarshalling an XML document.
     * </P>
     *
     * @param resolver An org.xml.sax.EntityResolver object.
     */
    public static void setEntityResolver (EntityResolver resolver) {
      // Static, so it applies to every later unmarshal call on any instance.
      entityResolver = resolver;
    }

    /**
     * <P>
     * This method will set the error handler to use when
     * unmarshalling an XML document.
     * </P>
     *
     * @param handler An org.xml.sax.ErrorHandler object.
     */
    public static void setErrorHandler (ErrorHandler handler) {
      // Static and shared. It is the only outlet for parser warnings and errors, apart from the
      // validating checks in error().
      errorHandler = handler;
    }


    /**
     * <P>
     * This method will create a new instance of a <CODE>JonasServiceRef</CODE>
     * object based on the contents of the XML file that is
     * pointed to by the specified reader.
     * </P>
     *
     * @param in A file that contans the XML.
     * @return A new instance of <CODE>JonasServiceRef</CODE>.
     * @exception IOException An IO error occurred.
     */
    public static JonasServiceRef unmarshal (File in) 
      throws IOException {
      InputStream stream = new FileInputStream(in);
      try {
        return unmarshal(new InputSource(stream), false);
      } finally {
        stream.close();
      }
    }

    /**
     * <P>
     * This method will create a new instance of a <CODE>JonasServiceRef</CODE>
     * object based on the contents of the XML file that is
     * pointed to by the specified reader.
     * </P>
     *
     * @param in A file that contans the XML.
     * @param validate A boolean flag that, when true, will cause the
     * input XML document to be validated by the parser.
     * @return A new instance of <CODE>JonasServiceRef</CODE>.
     * @exception IOException An IO error occurred.
     */
    public static JonasServiceRef unmarshal (File in, boolean validate) 
      throws IOException {
      InputStream stream = new FileInputStream(in);
      try {
        return unmarshal(new InputSource(stream), validate);
      } finally {
        stream.close();
      }
    }

    /**
     * <P>
     * This method will create a new instance of a <CODE>JonasServiceRef</CODE>
     * object based on the contents of the XML document that is
     * pointed to by the specified input stream.
     * </P>
     *
     * @param in An input stream that points to the XML.
     * @return A new instance of <CODE>JonasServiceRef</CODE>.
     * @exception IOException An IO error occurred.
     */
    public static JonasServiceRef unmarshal (InputStream in) 
      throws IOException {
      return unmarshal(new InputSource(in), false);
    }

    /**
     * <P>
     * This method will create a new instance of a <CODE>JonasServiceRef</CODE>
     * object based on the contents of the XML document that is
     * pointed to by the specified input stream.
     * </P>
     *
     * @param in An input stream that points to the XML.
     * @param validate A boolean flag that, when true, will cause the
     * input XML document to be validated by the parser.
     * @return A new instance of <CODE>JonasServiceRef</CODE>.
     * @exception IOException An IO error occurred.
     */
    public static JonasServiceRef unmarshal (InputStream in, boolean validate) 
      throws IOException {
      return unmarshal(new InputSource(in), validate);
    }


    /**
     * <P>
     * This method will create a new instance of a <CODE>JonasServiceRef</CODE>
     * object based on the XML document that is pointed to by the
     * specified reader.
     * </P>
     *
     * @param in A reader object that points to the XML.
     * @return A new instance of <CODE>JonasServiceRef</CODE>.
     * @exception IOException An IO error occurred.
     */
    public static JonasServiceRef unmarshal (Reader in) 
      throws IOException {
      return unmarshal(in, false);
    }

    /**
     * <P>
     * This method will create a new instance of a <CODE>JonasServiceRef</CODE>
     * object based on the XML document that is pointed to by the
     * specified reader.
     * </P>
     *
     * @param in A reader object that points to the XML.
     * @param validate A boolean flag that, when true, will cause the
     * input XML document to be validated by the parser.
     * @return A new instance of <CODE>JonasServiceRef</CODE>.
     * @exception IOException An IO error occurred.
     */
    public static JonasServiceRef unmarshal (Reader in, boolean validate) 
      throws IOException {
      return unmarshal(new InputSource(in), validate);
    }

    private static JonasServiceRef unmarshal (InputSource source, boolean validate) 
      throws IOException {
      // The result is content, error and lexical handler at once, and starts as its own current
      // node with no parent, so it handles the root element itself.
      JonasServiceRefImpl result = newInstance();
      result.setValidating(validate);
      result.setCurrentUNode(result);
      result.setParentUNode(null);
      XMLReader parser = null;
      // The parser class comes from the org.xml.sax.driver system property, with Xerces as the
      // default; if it cannot be loaded, the caller gets an IOException.
      String parserName =
      System.getProperty("org.xml.sax.driver",
      	  "org.apache.xerces.parsers.SAXParser");
      try {
          parser = XMLReaderFactory.createXMLReader(parserName);
          if (entityResolver != null) {
	    parser.setEntityResolver(entityResolver);
    	  }
    	  parser.setErrorHandler(result);
          // The lexical-handler property is what makes the parser call startDTD on a DOCTYPE,
          // which sets hasDTD; error() and fatalError() rely on that flag, so removing this line
          // makes every validating parse look as if it had no DTD.
          parser.setProperty("http://xml.org/sax/properties/lexical-handler", result);
          parser.setContentHandler(result);
      } catch (SAXException e) {
          throw new IOException("Could not load XML parser: " + e.getMessage());
      }
      try {
          // Namespace support must stay on, because startElement matches on localName, which the
          // parser fills in only in namespace mode.
          parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
          parser.setFeature("http://xml.org/sax/features/namespaces", true);
          parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
          // External entities are turned off where the parser supports it. A parser that rejects
          // one of these features is passed over silently rather than failing the parse.
          setOptionalFeature(parser, "http://xml.org/sax/features/external-general-entities", false);
          setOptionalFeature(parser, "http://xml.org/sax/features/external-parameter-entities", false);
          // A non-validating parse also skips loading the external DTD. When validating, the DTD
          // is still needed, so the feature is left alone.
          if (!validate) {
            setOptionalFeature(parser, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
          }
          parser.parse(source);
      } catch (SAXException e) {
          // Parse failures reach the caller as IOException carrying only the SAX message.
          throw new IOException("Error parsing XML document: " + e.getMessage());
      }
      return (JonasServiceRef)result;
    }

    /**
     * <P>
     * Sets a parser feature, ignoring parsers that do not support it.
     * </P>
     */
    private static void setOptionalFeature (XMLReader parser, String name, boolean value) {
      try {
        parser.setFeature(name, value);
      } catch (SAXException e) {}
    }

    /**
     * <P>
     * Return the Unmarshaller that unmarshalled this object.
     * </P>
     */
    public Unmarshallable getParentUNode () {
      return parentUNode;
    }

    /**
     * <P>
     * Set the parent Unmarshaller for this object.
     * </P>
     */
    public void setParentUNode(Unmarshallable newParent) {
      this.parentUNode = newParent;
    }

    /**
     * <P>
     * If this class has implemented the Unmarshaller interface, then
     * this will return a handle to the node in the tree that is
     * performing the unmarshalling.
     * </P>
     */
    public Unmarshallable getCurrentUNode () {
      return currentUNode;
    }

    /**
     * <P>
     * Set the current Unmarshaller for this object.
     * </P>
     */
    public void setCurrentUNode(Unmarshallable newCurrent) {
      this.currentUNode = newCurrent;
    }

    /**
     * <P>
     * This method can be called to set or unset validating mode.
     * </P>
     *
     * @param validating When true, we will turn on the validating
     * feature for underlying SAX parser.
     */

    public void setValidating (boolean validating) {
      		   
	validate = validating;
    }


    /*    
	----------------------------------------------
	SAX Handling logic appears... 
	----------------------------------------------	
	*/

	 /**
	  * <P>
	  * No processing required.
	  * </P>
	  */
	  public void startDocument() throws SAXException {}

	  /**
	   * <P>
	   * No processing required.
	   * </P>
	   */
	  public void setDocumentLocator(Locator locator) {}

	  /**
	   * <P>
	   * We use a HashMap to store the mappings between prefixes
	   * and URIs on all the elements in the document.
	   * </P>
	   */
	  public void startPrefixMapping (String prefix, String uri) throws SAXException {
	    // Mappings from every element, nested ones included, end up in one map. A prefix seen
	    // again overwrites the earlier URI, and marshalling writes all of them on the root
	    // element.
	    namespaceMappings.put(prefix, uri);
	  }

	  /**
	   * <P>
	   * This method is here to support unmarshalling.
	   * </P>
	   */
	  public void startElement (String namespaceURI,
				    String localName,
				    String qName,
				    Attributes attributes)
	    throws SAXException {
	    // While a child is the current node, every event is forwarded to it, so nested content
	    // never reaches the matching logic below.
	    Unmarshallable peer =  getCurrentUNode();
	    if (peer != this) {
	      peer.startElement(namespaceURI, localName, qName, attributes);
	      return;
	    }
	    
		    // The first jonas-service-ref start tag claims this node; thisNodeHandled makes any
		    // later element of the same name fall through and be ignored instead of being taken as
		    // this node again.
		    if (localName.equals("jonas-service-ref") 
			&& !thisNodeHandled) {
		      int len = attributes.getLength();
		      for (int i = 0; i < len; i++) {
				String iName = attributes.getLocalName(i);
				String value = attributes.getValue(i);
		      }
		      thisNodeHandled = true;
		      return;
		    }
	
		    // Only the first service-ref-name is bound; a repeat is ignored because the field is
		    // already set. jndi-name below follows the same rule.
		    if (localName.equals("service-ref-name")
			&& serviceRefName == null) {
		      ServiceRefNameImpl newInstance 
				= ServiceRefNameImpl.newInstance();
		      // Order matters: the child records this node as its parent, becomes the current
		      // node, and only then receives the same start event, so it sees its own opening tag
		      // and all later events go to it until it hands control back.
		      newInstance.setParentUNode(getCurrentUNode());
		      newInstance.setCurrentUNode((Unmarshallable)newInstance);
		      setCurrentUNode(newInstance);
		      newInstance.startElement(namespaceURI, localName, qName, attributes);
		      serviceRefName = newInstance;
		      return;
		    }
		    if (localName.equals("jndi-name")
			&& jndiName == null) {
		      JndiNameImpl newInstance 
				= JndiNameImpl.newInstance();
		      newInstance.setParentUNode(getCurrentUNode());
		      newInstance.setCurrentUNode((Unmarshallable)newInstance);
		      setCurrentUNode(newInstance);
		      newInstance.startElement(namespaceURI, localName, qName, attributes);
		      jndiName = newInstance;
		      return;
		    }
	
		    // Init params may repeat and are appended in document order.
		    if (localName.equals("jonas-init-param")) {
		      JonasInitParamImpl newInstance 
				= JonasInitParamImpl.newInstance();
		      newInstance.setParentUNode(getCurrentUNode());
		      newInstance.setCurrentUNode((Unmarshallable)newInstance);
		      setCurrentUNode(newInstance);
		      newInstance.startElement(namespaceURI, localName, qName, attributes);
		      jonasInitParamList.add(newInstance);
		      return;
		    }
	    
	  }

	  /**
	   * <P>
	   * Used when unmarshalling..
	   * </P>
	   */
	  public void endElement (String namespaceURI,
				  String localName,
				  String qName) throws SAXException {
	    // Only this node's own closing tag returns control to the parent; for a root node the
	    // parent is null, so nothing changes.
	    Unmarshallable peer =  getCurrentUNode();
	    if (peer != this) {
	      peer.endElement(namespaceURI, localName, qName);
	      return;
	    }
	    Unmarshallable parentPeer = getCurrentUNode().getParentUNode();
	    if (parentPeer != null && localName.equals("jonas-service-ref")) {
	      parentPeer.setCurrentUNode(parentPeer);
	    }
	  }

	  /**
	   * <P>
	   * Processes any character data within the element.
	   * </P>
	   */
	  public void characters (char[] ch, int start, int length) 
	    throws SAXException {
	    // This element has no text of its own, so character data arriving while it is current is
	    // not kept.
	    Unmarshallable peer =  getCurrentUNode();
	    if (peer != this) {
	      peer.characters(ch, start, length);
	      return;
	    }
	    String value = new String(ch, start, length);
	  }

	  /**
	   * <P>
	   * No processing required.
	   * </P>
	   */
	  public void comment(char[] ch, int start, int length) throws SAXException {}


	  /**
	   * <P>
	   * Handles a parser warning.
	   * </P>
	   */
	  public void warning (SAXParseException exception)
	    throws SAXException {
	    if (errorHandler != null) {
	      errorHandler.warning(exception);
	    }
	  }

	  /**
	   * <P>
	   * Handles a parser error.
	   * </P>
	   */
	  public void error (SAXParseException exception)
	    throws SAXException {
	    // With validation on and no DOCTYPE seen, the parser error becomes a SAXException with
	    // this message, which unmarshal turns into an IOException. Otherwise the static
	    // errorHandler decides; with no handler set the error is thrown when validating, and
	    // otherwise ignored while parsing goes on.
	    if (validate && !hasDTD) {
	      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
	    }
	    if (errorHandler != null) {
	      errorHandler.error(exception);
	    } else if (validate) {
	      throw exception;
	    }
	  }

	  /**
	   * <P>
	   * Handles a parser fatal error.
	   * </P>
	   */
	  public void fatalError (SAXParseException exception)
	    throws SAXException {
	    if (validate && !hasDTD) {
	      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
	    }
	    if (errorHandler != null) {
	      errorHandler.fatalError(exception);
	    }
	  }


    /**
     * <P>
     * This method will be called at the start of a DOCTYPE. Therefore,
     * we can use it to turn DTD usage on.
     * </P>
     */
    public void startDTD (java.lang.String name, java.lang.String publicId, java.lang.String systemId)
    throws SAXException {

      // This runs both for a DOCTYPE in parsed input and from setDocType. A null or empty name
      // clears the string and leaves hasDTD as it was. For example, root "r", public "p" and
      // system "s" give <!DOCTYPE r PUBLIC "p" "s">.
      if ((name == null) || (name.equals(""))) {

        docTypeString = "";

      } else {

        this.hasDTD = true;
        StringBuffer newString = new StringBuffer();
        boolean usingPublic = false;
        newString.append("<!DOCTYPE ").append(name);

        if ((publicId != null) && (!publicId.equals(""))) {
          newString.append(" PUBLIC \"").append(publicId).append("\"");
          usingPublic = true;
        }

        // The SYSTEM keyword appears only when there is no public id. For example, root "r" and
        // system "s" give <!DOCTYPE r SYSTEM "s">.
        if ((systemId != null) && (!systemId.equals(""))) {
          if (!usingPublic) {
            newString.append(" SYSTEM");
          }
          newString.append(" \"").append(systemId).append("\"");
        }

        newString.append(">");
        docTypeString = newString.toString();
      }

        return;
    }

    /**
     * <P>
     * Called when we hit the end of document type processing.
     * </P>
     */
    public void endDTD()
    throws SAXException {}

    /**
     * <P>
     * No processing required.
     * </P>
     */
    public void startEntity (java.lang.String name)
      throws SAXException {}

    /**
     * <P>
     * No processing required.
     * </P>
     */
    public void endEntity (java.lang.String name)
      throws SAXException {}

    /**
     * <P>
     * No processing required.
     * </P>
     */
    public void startCDATA()
      throws SAXException {}

    /**
     * <P>
     * No processing required.
     * </P>
     */
    public void endCDATA()
      throws SAXException {}
}
