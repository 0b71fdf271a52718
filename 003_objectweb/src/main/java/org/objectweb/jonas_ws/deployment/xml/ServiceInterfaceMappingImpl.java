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
 * This class both holds the element's data and serves as the SAX handler that fills it. While a
 * child element is being read, every event is passed to that child until the child's end tag hands
 * control back.
 */
public class ServiceInterfaceMappingImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler,
		ServiceInterfaceMapping {

	private ServiceInterface serviceInterface;

	private WsdlServiceName wsdlServiceName;

	private List portMappingList;

	private String id;

	/**
	 * Separates "never set" from "set". Only a setId call, including one made for a parsed id
	 * attribute, causes the id attribute to be written.
	 */
	private boolean idSet;

	/**
	 * Document type definition used in the XML declaration.
	 */
	private String docTypeString;

	/**
	 * When null, marshal declares encoding="UTF-8".
	 */
	private String outputEncoding;

	/**
	 * Object currently in processing during the unmarshalling phase.
	 */
	private Unmarshallable currentUNode;

	/**
	 * The parent object of the currentObject during the unmarshalling phase.
	 */
	private Unmarshallable parentUNode;

	/**
	 * To indicate whether the root node of the XML document has been processed.
	 */
	private boolean thisNodeHandled = false;

	/**
	 * Flag to indicate whether a DTD has been set for an input XML file.
	 */
	private boolean hasDTD;

	/**
	 * Flag to indicate whether validation of the XML document during unmarshal
	 * is turned on.
	 */
	private boolean validate;

	/**
	 * Map to keep mapping between namespace prefixes and URI's.
	 */
	private Map namespaceMappings;

	/**
	 * SAX entity resolver to resolve external entities during unmarshalling.
	 */
	private static EntityResolver entityResolver;

	/**
	 * SAX error handler to deal with SAX errors encountered during unmarshal.
	 */
	private static ErrorHandler errorHandler;

	/**
	 * The prototype from which all other instances are cloned. If null then new
	 * instances are created using new().
	 */
	private static ServiceInterfaceMappingImpl prototype = null;

	/**
	 * Set the prototype from which all instances are cloned. If set to null
	 * then new instances are created using new().
	 * 
	 * A typical use for this method is to specify customized subtypes for a
	 * parser.
	 * 
	 * @param prototype
	 *            The prototype object
	 */
	public static void setPrototype(ServiceInterfaceMappingImpl prototype) {
		// This is static, so it affects every later newInstance and unmarshal call in the JVM.
		ServiceInterfaceMappingImpl.prototype = prototype;
	}

	/**
	 * Creates and returns a fresh, unused instance of this class
	 * 
	 * @return the new instance
	 */
	public static ServiceInterfaceMappingImpl newInstance() {
		try {
			// Object.clone copies fields shallowly, so a clone is given its own copies of the
			// prototype's port mapping list and namespace map.
			if (prototype != null) {
				ServiceInterfaceMappingImpl copy = (ServiceInterfaceMappingImpl) prototype.clone();
				copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
				copy.thisNodeHandled = false;
				copy.portMappingList = new LinkedList(prototype.portMappingList);
				return copy;
			}
			return new ServiceInterfaceMappingImpl();
		} catch (CloneNotSupportedException e) {
			// The caller receives null when the prototype refuses to be cloned.
			return null;
		}
	}

	/**
	 * Sole constructor.
	 */
	public ServiceInterfaceMappingImpl() {
		super();
		// The list and map are created here, so add, remove and startPrefixMapping find them
		// non-null unless a caller replaces the list with null.
		portMappingList = new LinkedList();
		idSet = false;
		// An empty DOCTYPE makes marshal write only a blank line in its place.
		docTypeString = "";
		hasDTD = false;
		validate = false;
		namespaceMappings = new HashMap();
	}

	public ServiceInterface getServiceInterface() {
		return serviceInterface;
	}

	public void setServiceInterface(ServiceInterface serviceInterface) {
		this.serviceInterface = serviceInterface;
	}

	public WsdlServiceName getWsdlServiceName() {
		return wsdlServiceName;
	}

	public void setWsdlServiceName(WsdlServiceName wsdlServiceName) {
		this.wsdlServiceName = wsdlServiceName;
	}

	public List getPortMappingList() {
		return portMappingList;
	}

	/**
	 * The list is stored as given and not copied, so later changes by the caller show up in the
	 * output. writeXMLRepresentation casts every element to PortMappingImpl.
	 */
	public void setPortMappingList(List portMappingList) {
		this.portMappingList = portMappingList;
	}

	public void addPortMapping(PortMapping portMapping) {
		portMappingList.add(portMapping);
	}

	public void removePortMapping(PortMapping portMapping) {
		portMappingList.remove(portMapping);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		idSet = true;
	}

	/**
	 * Set the DOCTYPE in the XML version of this object, replacing any
	 * DOCTYPE set before.
	 * 
	 * The DOCTYPE of the XML representation will have the following schema:
	 * 
	 * <!DOCTYPE <top-level-element-tag-name> PUBLIC|SYSTEM
	 * <doctype-public-id> <doctype-system-id>>
	 * 
	 * If either the (document type) public id or the (document type) system id
	 * is null or the empty string, then it is not printed out.
	 * 
	 * @param dtName
	 *            The document type name
	 * @param dtPublicId
	 *            The document type public id
	 * @param dtSystemId
	 *            The document type system id
	 */
	public void setDocType(String dtName, String dtPublicId, String dtSystemId) {
		// This reuses startDTD, so the same formatting applies and hasDTD is set as well. A null
		// or empty name clears the DOCTYPE.
		try {
			startDTD(dtName, dtPublicId, dtSystemId);
		} catch (SAXException e) {
			// startDTD is declared by LexicalHandler to throw SAXException,
			// so the exception has to be caught here.
		}
	}

	/**
	 * Set the output encoding to be used while marshalling this object to XML
	 * format. If this has not been set, then "UTF-8" is assumed as the output
	 * encoding.
	 * 
	 * @param outputEncoding
	 *            Output encoding to be used.
	 */
	public void setOutputEncoding(String outputEncoding) {
		this.outputEncoding = outputEncoding;
	}

	/**
	 * Marshals this object into XML to a file denoted by the specified File
	 * object.
	 * 
	 * @param file
	 *            File object to store XML representation
	 */
	public void marshal(File file) throws IOException {
		// marshal(Writer) closes the writer; the finally closes the file if writing fails.
		OutputStream out = new FileOutputStream(file);
		try {
			marshal(out);
		} finally {
			out.close();
		}
	}

	/**
	 * Marshals this object into XML to a specified OutputStream object.
	 * 
	 * @param out
	 *            The OutputStream to write to
	 */
	public void marshal(OutputStream out) throws IOException {
		// Closing this writer in marshal(Writer) also closes the caller's stream.
		OutputStreamWriter osw = new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8");
		marshal(osw);
	}

	/**
	 * Marshals this object into XML, writing to an open Writer object.
	 * 
	 * @param out
	 *            The Writer to write to
	 */
	public void marshal(Writer out) throws IOException {
		// The output order is the XML declaration, then the DOCTYPE line (possibly empty), then
		// the root element at zero indent. The encoding written here is only a label; the Writer's
		// own charset decides the bytes. The File and OutputStream overloads use outputEncoding, or
		// UTF-8 if it is not set.
		out.write("<?xml version=\"1.0\" ");
		if (outputEncoding != null) {
			out.write("encoding=\"");
			out.write(outputEncoding);
			out.write("\"?>\n\n");
		} else
			out.write("encoding=\"UTF-8\"?>\n\n");
		out.write(docTypeString);
		out.write("\n");
		writeXMLRepresentation(out, "");
		out.flush();
		// The caller's writer is closed and cannot be used after marshalling.
		out.close();
	}

	/**
	 * Utility method to write the XML representation of an object. Invokes sub
	 * elements to write their XML representation and return.
	 * 
	 * @param out
	 * 		The object to print the XML text to
	 * @param indent
	 * 		Indentation string of the element within the XML document
	 */
	protected void writeXMLRepresentation(Writer out, String indent) throws IOException {
		// Each nesting level adds two spaces: the root gets "", its children "  ", their children
		// "    ". The children are always written as service-interface, wsdl-service-name, then
		// each port mapping in list order. Each child is cast to its Impl class.
		out.write(indent);
		out.write("<service-interface-mapping");
		String prefix = null;
		// Every namespace declared anywhere in the parsed document is written back on this
		// element. HashMap order decides their sequence, which can vary. A blank prefix, the
		// default namespace, is written as plain xmlns.
		for (Iterator i = namespaceMappings.keySet().iterator(); i.hasNext();) {
			prefix = (String) i.next();
			String uri = (String) namespaceMappings.get(prefix);
			out.write(" xmlns");
			if (!prefix.trim().equals("")) {
				out.write(":");
				out.write(prefix);
			}
			out.write("=\"");
			out.write(escapeAttributeValue(uri));
			// Each declaration ends with a newline and eight spaces, so the next attribute starts
			// on its own line.
			out.write("\"\n        ");
		}
		if (idSet && id != null) {
			out.write(" id=\"");
			out.write(escapeAttributeValue(id));
			out.write("\"");
		}
		out.write(">");
		out.write("\n");
		// A null child is omitted from the output.
		if (serviceInterface != null) {
			((ServiceInterfaceImpl) serviceInterface).writeXMLRepresentation(out, new StringBuffer(indent).append("  ")
					.toString());
		}
		if (wsdlServiceName != null) {
			((WsdlServiceNameImpl) wsdlServiceName).writeXMLRepresentation(out, new StringBuffer(indent).append("  ")
					.toString());
		}
		PortMappingImpl portMapping;
		for (Iterator iter = portMappingList.iterator(); iter.hasNext();) {
			portMapping = (PortMappingImpl) iter.next();
			portMapping.writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
		}
		out.write(indent);
		out.write("</service-interface-mapping>\n");
	}

	/**
	 * Escape characters present in an attribute value. This makes sure that
	 * certain characters are represented as entities in the XML document.
	 * Presently this handles the &lsquo;"&rsquo; character, which will be
	 * escaped to the character entity &amp;quot;, the &lsquo;&amp;&rsquo;
	 * character, escaped to &amp;amp;, and the &lsquo;&lt;&rsquo; character,
	 * escaped to &amp;lt;.
	 * 
	 * @param value
	 *            attribute value to escape
	 * @return escaped String value
	 */
	private String escapeAttributeValue(String value) {
		// The value must not be null. Each '"' becomes &quot;, for example a"b becomes a&quot;b,
		// and each '&' and '<' becomes &amp; and &lt;. Scanning moves on past the inserted text's
		// leading '&', and the rest of it holds none of these, so it never matches again.
		String eValue = value;
		for (int i = 0; i < eValue.length(); i++) {
			if (eValue.charAt(i) == '"') {
				eValue = new StringBuffer().append(eValue.substring(0, i)).append("&quot;").append(
						eValue.substring(i + 1)).toString();
			} else if (eValue.charAt(i) == '&') {
				eValue = new StringBuffer().append(eValue.substring(0, i)).append("&amp;").append(
						eValue.substring(i + 1)).toString();
			} else if (eValue.charAt(i) == '<') {
				eValue = new StringBuffer().append(eValue.substring(0, i)).append("&lt;").append(
						eValue.substring(i + 1)).toString();
			}
		}
		return eValue;
	}

	/**
	 * Escape characters present in text. This makes sure that certain
	 * characters are represented as entities in the XML document. Presently
	 * this handles the &lsquo;&amp;&rsquo; character, which will be escaped to
	 * the character entity &amp;amp;, the &lsquo;&lt;&rsquo; character, which will be escaped to
	 * the character entity &amp;lt;, and the &lsquo;&gt;&rsquo; character,
	 * which will be escaped to the character entity &amp;gt;.
	 * 
	 * @param value
	 *            text value to escape
	 * @return escaped String value
	 */
	private String escapeTextValue(String value) {
		// The value must not be null. For example, a<b>c becomes a&lt;b&gt;c. Scanning moves on
		// past the replacement's leading '&', and the rest of it holds no '&', '<' or '>', so it
		// cannot be rematched.
		String eValue = value;
		for (int i = 0; i < eValue.length(); i++) {
			char ch = eValue.charAt(i);
			if (ch == '&') {
				eValue = new StringBuffer().append(eValue.substring(0, i)).append("&amp;").append(
						eValue.substring(i + 1)).toString();
			} else if (ch == '<') {
				eValue = new StringBuffer().append(eValue.substring(0, i)).append("&lt;").append(
						eValue.substring(i + 1)).toString();
			} else if (ch == '>') {
				eValue = new StringBuffer().append(eValue.substring(0, i)).append("&gt;").append(
						eValue.substring(i + 1)).toString();
			}
		}
		return eValue;
	}

	// ---------------------------------------------------------------
	// Unmarshalling methods.
	// ---------------------------------------------------------------

	/**
	 * Sets an ENTITY resolver to help resolve external entities in the XML
	 * document being unmarshalled.
	 * 
	 * @param entityResolver
	 *            The EntityResolver implementation to use during unmarshalling.
	 */
	public static void setEntityResolver(EntityResolver entityResolver) {
		// This is static and applies to every later unmarshal in the JVM. While it is null, the
		// parser resolves entities by its own default.
		ServiceInterfaceMappingImpl.entityResolver = entityResolver;
	}

	/**
	 * Sets an error handler that will be used to deal with errors occuring
	 * during the unmarshalling process.
	 * 
	 * @param errorHandler
	 *            The ErrorHandler implementation to use during unmarshalling.
	 */
	public static void setErrorHandler(ErrorHandler errorHandler) {
		// This is static and shared by all unmarshal calls. While it is null, warnings and
		// recoverable errors are dropped after the DTD check in error, except that errors are
		// thrown when validating.
		ServiceInterfaceMappingImpl.errorHandler = errorHandler;
	}

	/**
	 * Unmarshals an XML representation of this object from the specified File
	 * object.
	 * 
	 * @param file
	 *            File object containing the XML representation
	 * 
	 * @return The unmarshalled java object from the XML file
	 */
	public static ServiceInterfaceMapping unmarshal(File file) throws IOException {
		// The parser receives the bytes, so the document's BOM or encoding declaration decides
		// how the file is decoded.
		InputStream in = new FileInputStream(file);
		try {
			return unmarshal(new InputSource(in), false);
		} finally {
			in.close();
		}
	}

	/**
	 * Unmarshals an XML representation of this object from the specified File
	 * object, using SAX validation if the argument is set to true.
	 * 
	 * @param file
	 *            File object containing the XML representation
	 * @param validating
	 *            Set to true to turn on SAX validation during unmarshalling
	 * 
	 * @return The unmarshalled java object from the XML file
	 */
	public static ServiceInterfaceMapping unmarshal(File file, boolean validating) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return unmarshal(new InputSource(in), validating);
		} finally {
			in.close();
		}
	}

	/**
	 * Unmarshals an XML representation of this object from the specified
	 * InputStream object.
	 * 
	 * @param in
	 *            InputStream containing the XML representation
	 * 
	 * @return The unmarshalled java object from the XML stream
	 */
	public static ServiceInterfaceMapping unmarshal(InputStream in) throws IOException {
		return unmarshal(new InputSource(in), false);
	}

	/**
	 * Unmarshals an XML representation of this object from the specified
	 * InputStream object, using SAX validation if the argument is set to true.
	 * 
	 * @param in
	 *            InputStream containing the XML representation
	 * @param validating
	 *            Set to true to turn on SAX validation during unmarshalling
	 * 
	 * @return The unmarshalled java object from the XML stream
	 */
	public static ServiceInterfaceMapping unmarshal(InputStream in, boolean validating) throws IOException {
		return unmarshal(new InputSource(in), validating);
	}

	/**
	 * Unmarshals an XML representation of this object from the specified Reader
	 * object, without SAX validation.
	 * 
	 * @param in
	 *            The Reader to read from
	 * 
	 * @return The unmarshalled java object from the Reader
	 */
	public static ServiceInterfaceMapping unmarshal(Reader in) throws IOException {
		// Validation is off by default.
		return unmarshal(in, false);
	}

	/**
	 * Unmarshals an XML representation of this object from the specified Reader
	 * object, using SAX validation if the argument is set to true.
	 * 
	 * @param in
	 *            The Reader to read from
	 * @param validating
	 *            Set to true to turn on SAX validation during unmarshalling
	 * 
	 * @return The unmarshalled java object from the Reader
	 */
	public static ServiceInterfaceMapping unmarshal(Reader in, boolean validating) throws IOException {
		return unmarshal(new InputSource(in), validating);
	}

	private static ServiceInterfaceMapping unmarshal(InputSource input, boolean validating) throws IOException {
		// The fresh instance starts as the current node with no parent. The root end tag therefore
		// finds a null parent and leaves control here.
		ServiceInterfaceMappingImpl thisObject = null;
		thisObject = newInstance();
		thisObject.setValidating(validating);
		thisObject.setCurrentUNode(thisObject);
		thisObject.setParentUNode(null);

		// Get the parser
		XMLReader parser = null;
		// The org.xml.sax.driver system property can name another parser class; Xerces is used
		// otherwise.
		String parserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
		try {
			parser = XMLReaderFactory.createXMLReader(parserClass);
			if (entityResolver != null)
				parser.setEntityResolver(entityResolver);
			// Errors come to this object first so it can apply the missing-DOCTYPE check before
			// forwarding to the static errorHandler.
			parser.setErrorHandler(thisObject);
			// Without this registration startDTD is never called, hasDTD stays false and the
			// DOCTYPE is not kept for re-marshalling.
			parser.setProperty("http://xml.org/sax/properties/lexical-handler", thisObject);
			parser.setContentHandler(thisObject);
		} catch (SAXException e) {
			throw new IOException(new StringBuffer().append("Could not load XML parser: ").append(e.getMessage())
					.toString());
		}

		// Parse the document
		try {
			// Namespace processing must be on because startElement matches on localName. With
			// namespace-prefixes off, xmlns attributes arrive only through startPrefixMapping.
			// External general and parameter entities are not loaded.
			parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validating));
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			try {
				parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validating);
			} catch (SAXException ignored) {
				// a parser other than Xerces may not know this feature
			}
			parser.parse(input);
		} catch (SAXException e) {
			// Only the message of the SAX failure is kept in the IOException.
			throw new IOException(new StringBuffer().append("Error parsing XML document: ").append(e.getMessage())
					.toString());
		}

		return thisObject;
	}

	/**
	 * Get the parent object of the current Unmarshallable object being
	 * processed.
	 * 
	 * @return The parent object.
	 */
	public Unmarshallable getParentUNode() {
		return parentUNode;
	}

	/**
	 * Set the parent object of the current Unmarshallable object being
	 * processed.
	 * 
	 * @param parentUNode
	 *            The parent object to be set.
	 */
	public void setParentUNode(Unmarshallable parentUNode) {
		this.parentUNode = parentUNode;
	}

	/**
	 * Get the current Unmarshallable object being unmarshalled.
	 * 
	 * @return The current Unmarshallable object being processed.
	 */
	public Unmarshallable getCurrentUNode() {
		return currentUNode;
	}

	/**
	 * Set the current Unmarshallable object being unmarshalled.
	 */
	public void setCurrentUNode(Unmarshallable node) {
		currentUNode = node;
	}

	/**
	 * Set whether this object should perform and use the results of SAX
	 * validation to unmarshal the XML document.
	 */
	public void setValidating(boolean validate) {
		this.validate = validate;
	}

	/**
	 * Receive notification of the beginning of a document.
	 * 
	 * @throws SAXException
	 *             Any SAX exception, possibly wrapping another exception.
	 */
	public void startDocument() throws SAXException {
	}

	/**
	 * Receive a Locator object for document events. If the application does not
	 * want to use the Locator, it must not attempt to use it by calling methods
	 * on the Locator class. This implementation is NOP.
	 * 
	 * @param locator
	 *            The document locator.
	 */
	public void setDocumentLocator(Locator locator) {
	}

	/**
	 * Begin the scope of a prefix-URI Namespace mapping.
	 * 
	 * @param prefix
	 *            The Namespace prefix being declared.
	 * @param uri
	 *            The Namespace URI the prefix is mapped to.
	 */
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		// All prefix events reach this root object, even those declared on nested elements. A
		// prefix declared twice keeps the last URI.
		namespaceMappings.put(prefix, uri);
	}

	/**
	 * Process elements and attribute. Takes care of creating a new object
	 * whenever it finds an object's tag. It creates the appropriate class
	 * instance upon seeing a tag, and calls itself recursively to process the
	 * sub elements.
	 * 
	 * @param namespaceURI
	 *            The Namespace URI, or the empty string
	 * @param localName
	 *            Local name of the element.
	 * @param qName
	 *            Qualified name of the element.
	 * @param attrs
	 *            List of attributes.
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
			throws SAXException {
		String attName = null;
		String attValue = null;
		Unmarshallable currentUNode = getCurrentUNode();
		// Once a child is current, the child handles every start tag until its own end tag returns
		// control.
		if (currentUNode != this) {
			// If current node is not this node then let the current node handle
			// it.
			currentUNode.startElement(namespaceURI, localName, qName, attrs);
			return;
		}
		// Process the attributes
		if (localName.equals(ServiceInterfaceMapping.ZEUS_XML_NAME) && (!thisNodeHandled)) {
			for (int i = 0; i < attrs.getLength(); i++) {
				attName = attrs.getLocalName(i);
				attValue = attrs.getValue(i);
				if (attName.equals("id")) {
					setId(attValue);
				}
			}
			thisNodeHandled = true;
		}
		// Process sub-elements.
		else if (localName.equals("service-interface") && serviceInterface == null) {
			ServiceInterfaceImpl serviceInterface = ServiceInterfaceImpl.newInstance();
			// The parent must be set before the current node switches, while getCurrentUNode()
			// still returns this. The child then handles its own start tag.
			serviceInterface.setParentUNode(getCurrentUNode());
			serviceInterface.setCurrentUNode(serviceInterface);
			setCurrentUNode(serviceInterface);
			serviceInterface.startElement(namespaceURI, localName, qName, attrs);
			this.serviceInterface = serviceInterface;
		} else if (localName.equals("wsdl-service-name") && wsdlServiceName == null) {
			WsdlServiceNameImpl wsdlServiceName = WsdlServiceNameImpl.newInstance();
			wsdlServiceName.setParentUNode(getCurrentUNode());
			wsdlServiceName.setCurrentUNode(wsdlServiceName);
			setCurrentUNode(wsdlServiceName);
			wsdlServiceName.startElement(namespaceURI, localName, qName, attrs);
			this.wsdlServiceName = wsdlServiceName;
		} else if (localName.equals("port-mapping")) {
			PortMappingImpl portMapping = PortMappingImpl.newInstance();
			portMapping.setParentUNode(getCurrentUNode());
			portMapping.setCurrentUNode(portMapping);
			setCurrentUNode(portMapping);
			portMapping.startElement(namespaceURI, localName, qName, attrs);
			portMappingList.add(portMapping);
		}
	}

	/**
	 * Called when an end tag for an element is encountered. This method
	 * restores the current object that it contains.
	 * 
	 * @param namespaceURI
	 *            The Namespace URI, or the empty string
	 * @param localName
	 *            Local name of the element.
	 * @param qName
	 *            Qualified name of the element.
	 */
	public void endElement(java.lang.String namespaceURI, java.lang.String localName, java.lang.String qName)
			throws SAXException {

		// This level only sees the end tags of the root and of ignored elements. For the root the
		// parent is null, so nothing changes. When this object is nested, its own end tag hands
		// control back to the parent; the end tag of an ignored element does not.
		Unmarshallable currentUNode = getCurrentUNode();
		if (currentUNode != this) {
			// If current node is not this node then let the current node handle
			// it.
			currentUNode.endElement(namespaceURI, localName, qName);
			return;
		}

		Unmarshallable parent = getCurrentUNode().getParentUNode();
		if (parent != null && localName.equals(ServiceInterfaceMapping.ZEUS_XML_NAME)) {
			parent.setCurrentUNode(parent);
		}
	}

	/**
	 * Receive notification of character data inside an element. The data is
	 * passed on to the current node if that is not this object; otherwise it
	 * is ignored.
	 * 
	 * @param ch
	 *            The characters.
	 * @param start
	 *            The start position in the character array.
	 * @param length
	 *            The number of characters to use from the character array.
	 * 
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		// Text directly inside this element is not stored.
		Unmarshallable currentUNode = getCurrentUNode();
		if (currentUNode != this) {
			currentUNode.characters(ch, start, length);
			return;
		}

		String s = new String(ch, start, length);
	}

	/**
	 * Receive notification of a comment. This implementation is NOP.
	 * 
	 * @param ch
	 *            The characters.
	 * @param start
	 *            The start position in the character array.
	 * @param length
	 *            The number of characters to use from the character array.
	 */
	public void comment(char[] ch, int start, int length) throws SAXException {
	}

	/**
	 * Receive notification of a warning.
	 * 
	 * @param exception
	 *            The warning to report.
	 */
	public void warning(SAXParseException exception) throws SAXException {
		if (errorHandler != null) {
			errorHandler.warning(exception);
		}
	}

	/**
	 * Report a recoverable error.
	 * 
	 * @param exception
	 *            The error to report.
	 */
	public void error(SAXParseException exception) throws SAXException {
		// With validation on and no DOCTYPE in the input, any error stops parsing with this
		// message and never reaches errorHandler.
		if (validate && (!hasDTD))
			throw new SAXException(
					"Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");

		if (errorHandler != null) {
			errorHandler.error(exception);
		} else if (validate) {
			throw exception;
		}
	}

	/**
	 * Report a non-recoverable error.
	 * 
	 * @param exception
	 *            The error to report.
	 */
	public void fatalError(SAXParseException exception) throws SAXException {
		if (validate && (!hasDTD))
			throw new SAXException(
					"Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");

		if (errorHandler != null) {
			errorHandler.fatalError(exception);
		}
	}

	/**
	 * Receive notification of the start of the DTD declarations
	 * that occur just before the document root element contents
	 * are parsed.
	 * 
	 * @param name
	 *            The document type name.
	 * @param publicId
	 * 		The document type public identifier 
	 * 	        or null if none was supplied.
	 * @param systemId
	 * 		The document type system identifier 
	 *        or null if none was supplied.
	 * @throws SAXException 
	 *             The application may raise an exception.
	 */
	public void startDTD(String name, String publicId, String systemId) throws SAXException {
		// Examples: ("a","p","s") gives <!DOCTYPE a PUBLIC "p" "s">, ("a",null,"s") gives
		// <!DOCTYPE a SYSTEM "s">, and ("a","p",null) gives <!DOCTYPE a PUBLIC "p">.
		if (name != null && (!name.equals(""))) {
			hasDTD = true;
			StringBuffer docTypeStringBuf = new StringBuffer();
			boolean isPublic = false;
			docTypeStringBuf.append("<!DOCTYPE ").append(name);
			if (publicId != null && (!publicId.equals(""))) {
				docTypeStringBuf.append(" PUBLIC \"").append(publicId).append("\"");
				isPublic = true;
			}
			if (systemId != null && (!systemId.equals(""))) {
				if (!isPublic)
					docTypeStringBuf.append(" SYSTEM");
				docTypeStringBuf.append(" \"").append(systemId).append("\"");
			}
			docTypeStringBuf.append(">");
			docTypeString = docTypeStringBuf.toString();
		} else {
			docTypeString = "";
		}
	}

	/**
	 * Report the end of DTD declarations. This implementation is NOP.
	 * 
	 * @throws SAXException
	 *             if an error occurs
	 */
	public void endDTD() throws SAXException {
	}

	/**
	 * Report the start of a CDATA section. This implementation is NOP.
	 * 
	 * @throws SAXException
	 *             if an error occurs
	 */
	public void startCDATA() throws SAXException {
	}

	/**
	 * Report the end of a CDATA section. This implementation is NOP.
	 * 
	 * @throws SAXException
	 *             if an error occurs
	 */
	public void endCDATA() throws SAXException {
	}

	/**
	 * Begin the scope of a DTD entity. This implementation is NOP.
	 * 
	 * @param name
	 *            The name of the entity. If it is a parameter entity, the name
	 *            will begin with '%', and if it is the external DTD subset, it
	 *            will be "[dtd]"
	 * @throws SAXException
	 *             if an error occurs
	 */
	public void startEntity(String name) throws SAXException {
	}

	/**
	 * Report the end of an entity. This implementation is NOP.
	 * 
	 * @param name
	 *            The name of the entity. If it is a parameter entity, the name
	 *            will begin with '%', and if it is the external DTD subset, it
	 *            will be "[dtd]"
	 * @throws SAXException
	 *             if an error occurs
	 */
	public void endEntity(String name) throws SAXException {
	}

}
