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
 * Java content class for port-component element declaration.
 */
public class PortComponentImpl extends DefaultHandler implements Cloneable,
		Unmarshallable, LexicalHandler, PortComponent {
	private Description description;
	private DisplayName displayName;
	private SmallIcon smallIcon;
	private LargeIcon largeIcon;
	private PortComponentName portComponentName;
	private WsdlPort wsdlPort;
	private ServiceEndpointInterface serviceEndpointInterface;
	private ServiceImplBean serviceImplBean;
	private List handlerList;
	private String id;
	private boolean idSet;
	private String docTypeString;
	private String outputEncoding;
	private Unmarshallable currentUNode;
	private Unmarshallable parentUNode;
	private boolean thisNodeHandled = false;
	private boolean hasDTD;
	private boolean validate;
	private Map namespaceMappings;
	private static EntityResolver entityResolver;
	private static ErrorHandler errorHandler;
	/**
	 * Shared by every caller of newInstance, including every unmarshal call. Once set, new objects
	 * start as copies of it rather than fresh instances.
	 */
	private static PortComponentImpl prototype = null;

	public static void setPrototype(PortComponentImpl prototype) {
		PortComponentImpl.prototype = prototype;
	}

	/**
	 * Object.clone copies fields shallowly, so a clone of the prototype then gets its own copies
	 * of its handler list and namespace map. Null is returned only if clone throws
	 * CloneNotSupportedException.
	 */
	public static PortComponentImpl newInstance() {
		PortComponentImpl inst;
		try {
			inst = (prototype != null) ? (PortComponentImpl) prototype.clone()
					: new PortComponentImpl();
			if (prototype != null) {
				inst.namespaceMappings = new HashMap(prototype.namespaceMappings);
				inst.thisNodeHandled = false;
				inst.handlerList = new LinkedList(prototype.handlerList);
			}
		} catch (CloneNotSupportedException e) {
			inst = null;
		}
		return inst;
	}

	/**
	 * The id starts unset and the doctype empty, so marshal writes a blank line where a DOCTYPE
	 * would go.
	 */
	public PortComponentImpl() {
		handlerList = new LinkedList();
		idSet = false;
		docTypeString = "";
		hasDTD = false;
		validate = false;
		namespaceMappings = new HashMap();
	}

	/**
	 * @return the description
	 */
	public Description getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(Description description) {
		this.description = description;
	}

	/**
	 * @return the displayName
	 */
	public DisplayName getDisplayName() {
		return displayName;
	}

	/**
	 * @param displayName
	 *            the displayName to set
	 */
	public void setDisplayName(DisplayName displayName) {
		this.displayName = displayName;
	}

	/**
	 * @return the smallIcon
	 */
	public SmallIcon getSmallIcon() {
		return smallIcon;
	}

	/**
	 * @param smallIcon
	 *            the smallIcon to set
	 */
	public void setSmallIcon(SmallIcon smallIcon) {
		this.smallIcon = smallIcon;
	}

	/**
	 * @return the largeIcon
	 */
	public LargeIcon getLargeIcon() {
		return largeIcon;
	}

	/**
	 * @param largeIcon
	 *            the largeIcon to set
	 */
	public void setLargeIcon(LargeIcon largeIcon) {
		this.largeIcon = largeIcon;
	}

	/**
	 * @return the portComponentName
	 */
	public PortComponentName getPortComponentName() {
		return portComponentName;
	}

	/**
	 * @param portComponentName
	 *            the portComponentName to set
	 */
	public void setPortComponentName(PortComponentName portComponentName) {
		this.portComponentName = portComponentName;
	}

	/**
	 * @return the wsdlPort
	 */
	public WsdlPort getWsdlPort() {
		return wsdlPort;
	}

	/**
	 * @param wsdlPort
	 *            the wsdlPort to set
	 */
	public void setWsdlPort(WsdlPort wsdlPort) {
		this.wsdlPort = wsdlPort;
	}

	/**
	 * @return the serviceEndpointInterface
	 */
	public ServiceEndpointInterface getServiceEndpointInterface() {
		return serviceEndpointInterface;
	}

	/**
	 * @param serviceEndpointInterface
	 *            the serviceEndpointInterface to set
	 */
	public void setServiceEndpointInterface(
			ServiceEndpointInterface serviceEndpointInterface) {
		this.serviceEndpointInterface = serviceEndpointInterface;
	}

	/**
	 * @return the serviceImplBean
	 */
	public ServiceImplBean getServiceImplBean() {
		return serviceImplBean;
	}

	/**
	 * @param serviceImplBean
	 *            the serviceImplBean to set
	 */
	public void setServiceImplBean(ServiceImplBean serviceImplBean) {
		this.serviceImplBean = serviceImplBean;
	}

	/**
	 * Get the "handler" element.
	 * 
	 * @return List with zero or more "handler" elements.
	 */
	public List getHandlerList() {
		return this.handlerList;
	}

	/**
	 * Set the "handler" element.
	 * 
	 * @param handlerList
	 *            List with zero or more "handler" elements.
	 */
	public void setHandlerList(List handlerList) {
		this.handlerList = handlerList;
	}

	/**
	 * Add to the "handler" list.
	 * 
	 * @param handler
	 *            Element to add to list.
	 */
	public void addHandler(Handler handler) {
		this.handlerList.add(handler);
	}

	/**
	 * Remove from the "handler" list.
	 * 
	 * @param handler
	 *            Element to remove from list.
	 */
	public void removeHandler(Handler handler) {
		this.handlerList.remove(handler);
	}

	/**
	 * Get the "id" attribute.
	 * 
	 * @return Value of the "id" attribute.
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * Set the "id" attribute.
	 * 
	 * @param id
	 *            Value for the "id" attribute.
	 */
	public void setId(String id) {
		this.id = id;
		// Marshal checks idSet, and also whether id is null, when deciding to write the attribute.
		this.idSet = true;
	}

	/**
	 * Set the document type information for the XML document representation.
	 * 
	 * @param name
	 *            Name of the document root element.
	 * @param publicId
	 *            Public ID for the DTD.
	 * @param systemId
	 *            System ID for the DTD.
	 */
	public void setDocType(String name, String publicId, String systemId) {
		try {
			// A null or empty name clears the doctype. Any other name also marks this object as
			// having a DTD.
			startDTD(name, publicId, systemId);
		} catch (SAXException e) {
		} // Shouldn't happen in a marshal.
	}

	/**
	 * Set the output encoding for the XML document representation.
	 * 
	 * @param outputEncoding
	 *            Character encoding to use.
	 */
	public void setOutputEncoding(String outputEncoding) {
		this.outputEncoding = outputEncoding;
	}

	/**
	 * Marshal this object to the supplied file.
	 * 
	 * @param file
	 *            File to marshal to.
	 */
	public void marshal(File file) throws IOException {
		// The stream is encoded by marshal(OutputStream) and closed even if writing fails.
		OutputStream out = new FileOutputStream(file);
		try {
			marshal(out);
		} finally {
			out.close();
		}
	}

	/**
	 * Marshal this object to the supplied output stream.
	 * 
	 * @param stream
	 *            Stream to marshal to.
	 */
	public void marshal(OutputStream stream) throws IOException {
		marshal(new OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8"));
	}

	/**
	 * Marshal this object to the supplied writer.
	 * 
	 * @param writer
	 *            Writer to marshal to.
	 */
	public void marshal(Writer writer) throws IOException {
		// The encoding is only written into the declaration; the writer's own charset is not
		// changed by it.
		writer.write("<?xml version=\"1.0\" ");
		if (outputEncoding != null) {
			writer.write("encoding=\"");
			writer.write(outputEncoding);
			writer.write("\"?>\n\n");
		} else
			writer.write("encoding=\"UTF-8\"?>\n\n");
		writer.write(docTypeString);
		writer.write("\n");
		writeXMLRepresentation(writer, "");
		writer.flush();
		// The writer is closed after use, so nothing more can be written to it. For the stream
		// overload this also closes the stream.
		writer.close();
	}

	/**
	 * Marshal this object to XML.
	 * 
	 * @param writer
	 *            Writer to marshal to.
	 * @param indent
	 *            A sequence of spaces for a pretty printing indent.
	 */
	protected void writeXMLRepresentation(Writer writer, String indent)
			throws IOException {
		String prefix;
		String ns;
		writer.write(indent);
		writer.write("<port-component");
		// Writes back every prefix mapping collected during parsing. An empty prefix gives
		// xmlns="uri" and a prefix j gives xmlns:j="uri", each followed by a newline and eight
		// spaces.
		Iterator it = namespaceMappings.keySet().iterator();
		while (it.hasNext()) {
			prefix = (String) it.next();
			ns = (String) namespaceMappings.get(prefix);
			writer.write(" xmlns");
			if (!prefix.trim().equals("")) {
				writer.write(":");
				writer.write(prefix);
			}
			writer.write("=\"");
			writer.write(escapeAttributeValue(ns));
			writer.write("\"\n        ");
		}
		if (idSet && id != null) {
			writer.write(" id=\"");
			writer.write(escapeAttributeValue(id));
			writer.write("\"");
		}
		writer.write(">");
		writer.write("\n");
		// Children are written in this fixed order, each indented two more spaces (indent ""
		// becomes "  "). The casts require the Impl classes, so values of any other implementation
		// passed to the setters fail here with ClassCastException.
		if (description != null)
			((DescriptionImpl) description).writeXMLRepresentation(writer,
					new StringBuffer(indent).append("  ").toString());
		if (displayName != null)
			((DisplayNameImpl) displayName).writeXMLRepresentation(writer,
					new StringBuffer(indent).append("  ").toString());
		if (smallIcon != null)
			((SmallIconImpl) smallIcon).writeXMLRepresentation(writer,
					new StringBuffer(indent).append("  ").toString());
		if (largeIcon != null)
			((LargeIconImpl) largeIcon).writeXMLRepresentation(writer,
					new StringBuffer(indent).append("  ").toString());
		if (portComponentName != null)
			((PortComponentNameImpl) portComponentName).writeXMLRepresentation(
					writer, new StringBuffer(indent).append("  ").toString());
		if (wsdlPort != null)
			((WsdlPortImpl) wsdlPort).writeXMLRepresentation(writer,
					new StringBuffer(indent).append("  ").toString());
		if (serviceEndpointInterface != null)
			((ServiceEndpointInterfaceImpl) serviceEndpointInterface)
					.writeXMLRepresentation(writer, new StringBuffer(indent)
							.append("  ").toString());
		if (serviceImplBean != null)
			((ServiceImplBeanImpl) serviceImplBean).writeXMLRepresentation(
					writer, new StringBuffer(indent).append("  ").toString());
		// Handlers come after all single children, in list order.
		Iterator itArray = handlerList.iterator();
		HandlerImpl arrayElement;
		while (itArray.hasNext()) {
			arrayElement = (HandlerImpl) itArray.next();
			arrayElement.writeXMLRepresentation(writer, new StringBuffer(indent)
					.append("  ").toString());
		}
		writer.write(indent);
		writer.write("</port-component>\n");
	}

	/**
	 * Replaces double quotes, ampersands and <, so a"b becomes a&quot;b. The index goes on past
	 * the inserted entity's leading &, so nothing is replaced twice. The value must not be null.
	 */
	private String escapeAttributeValue(String value) {
		String escaped = value;
		for (int i = 0; i < escaped.length(); i++) {
			if (escaped.charAt(i) == '\"') {
				escaped = new StringBuffer().append(escaped.substring(0, i))
						.append("&quot;").append(escaped.substring(i + 1))
						.toString();
			} else if (escaped.charAt(i) == '&') {
				escaped = new StringBuffer().append(escaped.substring(0, i))
						.append("&amp;").append(escaped.substring(i + 1))
						.toString();
			} else if (escaped.charAt(i) == '<') {
				escaped = new StringBuffer().append(escaped.substring(0, i))
						.append("&lt;").append(escaped.substring(i + 1))
						.toString();
			}
		}
		return escaped;
	}

	/**
	 * Replaces &, < and >, so a<b becomes a&lt;b.
	 */
	private String escapeTextValue(String value) {
		String escaped = value;
		char test;
		for (int i = 0; i < escaped.length(); i++) {
			test = escaped.charAt(i);
			if (test == '&')
				escaped = new StringBuffer().append(escaped.substring(0, i))
						.append("&amp;").append(escaped.substring(i + 1))
						.toString();
			else if (test == '<')
				escaped = new StringBuffer().append(escaped.substring(0, i))
						.append("&lt;").append(escaped.substring(i + 1))
						.toString();
			else if (test == '>')
				escaped = new StringBuffer().append(escaped.substring(0, i))
						.append("&gt;").append(escaped.substring(i + 1))
						.toString();
		}
		return escaped;
	}

	/**
	 * Set a local entity resolver.
	 * 
	 * @param newEntityResolver
	 *            The local entity resolver.
	 */
	public static void setEntityResolver(EntityResolver newEntityResolver) {
		// Static, so it applies to every later unmarshal call in this class loader.
		entityResolver = newEntityResolver;
	}

	/**
	 * Set a local error handler.
	 * 
	 * @param newErrorHandler
	 *            The local error handler.
	 */
	public static void setErrorHandler(ErrorHandler newErrorHandler) {
		// Static and shared. The parser reports to the top node, which forwards to this handler.
		errorHandler = newErrorHandler;
	}

	/**
	 * Unmarshal an object graph rooted at the port-component element. Construct
	 * a graph of JavaBeans from the given input file without validation.
	 * 
	 * @param file
	 *            File containing XML data to unmarshal.
	 */
	public static PortComponent unmarshal(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return unmarshal(new InputSource(in), false);
		} finally {
			in.close();
		}
	}

	/**
	 * Unmarshal an object graph rooted at the port-component element. Construct
	 * a graph of JavaBeans from the given input file. Validation will be
	 * performed if requested, and if a DTD has been provided.
	 * 
	 * @param file
	 *            File containing XML data to unmarshal.
	 * @param toValidate
	 *            If true, validation will be performed.
	 */
	public static PortComponent unmarshal(File file, boolean toValidate)
			throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return unmarshal(new InputSource(in), toValidate);
		} finally {
			in.close();
		}
	}

	/**
	 * Unmarshal an object graph rooted at the port-component element. Construct
	 * a graph of JavaBeans from the given input stream without validation.
	 * 
	 * @param stream
	 *            InputStream containing XML data to unmarshal.
	 */
	public static PortComponent unmarshal(InputStream stream)
			throws IOException {
		return unmarshal(new InputSource(stream), false);
	}

	/**
	 * Unmarshal an object graph rooted at the port-component element. Construct
	 * a graph of JavaBeans from the given input stream. Validation will be
	 * performed if requested, and if a DTD has been provided.
	 * 
	 * @param stream
	 *            InputStream containing XML data to unmarshal.
	 * @param toValidate
	 *            If true, validation will be performed.
	 */
	public static PortComponent unmarshal(InputStream stream,
			boolean toValidate) throws IOException {
		return unmarshal(new InputSource(stream), toValidate);
	}

	/**
	 * Unmarshal an object graph rooted at the port-component element. Construct
	 * a graph of JavaBeans from the given input reader without validation.
	 * 
	 * @param reader
	 *            Reader containing XML data to unmarshal.
	 */
	public static PortComponent unmarshal(Reader reader) throws IOException {
		return unmarshal(reader, false);
	}

	/**
	 * Unmarshal an object graph rooted at the port-component element. Construct
	 * a graph of JavaBeans from the given input reader. Validation will be
	 * performed if requested, and if a DTD has been provided.
	 * 
	 * @param reader
	 *            Reader containing XML data to unmarshal.
	 * @param toValidate
	 *            If true, validation will be performed.
	 */
	public static PortComponent unmarshal(Reader reader, boolean toValidate)
			throws IOException {
		return unmarshal(new InputSource(reader), toValidate);
	}

	private static PortComponent unmarshal(InputSource input, boolean toValidate)
			throws IOException {
		// The top node is its own current node and has no parent, so every SAX event reaches it
		// first.
		PortComponentImpl topNode = newInstance();
		topNode.setValidating(toValidate);
		topNode.setCurrentUNode(topNode);
		topNode.setParentUNode(null);
		XMLReader parser = null;
		// The parser class comes from the org.xml.sax.driver system property, defaulting to the
		// Xerces parser, which must then be on the class path.
		String parserClass = System.getProperty("org.xml.sax.driver",
				"org.apache.xerces.parsers.SAXParser");
		try {
			parser = XMLReaderFactory.createXMLReader(parserClass);
			if (entityResolver != null)
				parser.setEntityResolver(entityResolver);
			// The top node is installed as error handler so that error and fatalError can report a
			// missing DOCTYPE before delegating.
			parser.setErrorHandler(topNode);
			parser.setProperty("http://xml.org/sax/properties/lexical-handler",
					topNode);
			parser.setContentHandler(topNode);
		} catch (SAXException e) {
			throw new IOException("Could not load XML parser: "
					+ e.getMessage());
		}
		try {
			// Same as passing toValidate directly.
			parser.setFeature("http://xml.org/sax/features/validation",
					new Boolean(toValidate).booleanValue());
			// Namespace processing fills in localName, which startElement matches on. With
			// prefixes off, xmlns attributes arrive through startPrefixMapping instead of among
			// the attributes.
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature("http://xml.org/sax/features/namespace-prefixes",
					false);
			// Stops the parser from fetching external general entities. Parsers that reject this
			// feature carry on with their default behaviour.
			try {
				parser.setFeature(
						"http://xml.org/sax/features/external-general-entities",
						false);
				parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", toValidate);
			} catch (SAXException ignored) {
				// Parser does not support turning off external entities.
			}
			// Parse failures reach the caller as an IOException carrying only the message text.
			parser.parse(input);
		} catch (SAXException e) {
			throw new IOException("Error parsing XML document: "
					+ e.getMessage());
		}
		return topNode;
	}

	/**
	 * Get the parent object in the object graph.
	 * 
	 * @return Parent object in the object graph.
	 */
	public Unmarshallable getParentUNode() {
		return parentUNode;
	}

	/**
	 * Set the parent object in the object graph.
	 * 
	 * @param parentUNode
	 *            Parent object to set.
	 */
	public void setParentUNode(Unmarshallable parentUNode) {
		this.parentUNode = parentUNode;
	}

	/**
	 * Get the current object in the object graph.
	 * 
	 * @return Current object in the object graph.
	 */
	public Unmarshallable getCurrentUNode() {
		return currentUNode;
	}

	/**
	 * Set the current object in the object graph.
	 * 
	 * @param currentUNode
	 *            Current object to set.
	 */
	public void setCurrentUNode(Unmarshallable currentUNode) {
		this.currentUNode = currentUNode;
	}

	/** Set whether to validate or not. */
	public void setValidating(boolean validate) {
		this.validate = validate;
	}

	public void startDocument() throws SAXException {
	}

	public void setDocumentLocator(Locator locator) {
	}

	/**
	 * The parser calls this on the top node for mappings on any element, so declarations from
	 * nested elements are also written on port-component by marshal. A repeated prefix keeps the
	 * last URI.
	 */
	public void startPrefixMapping(String prefix, String uri)
			throws SAXException {
		namespaceMappings.put(prefix, uri);
	}

	/**
	 * While a child is current, events are passed to it. Otherwise the local name picks the child
	 * to create. Each single-valued child is taken only the first time; later ones fall through
	 * and are ignored. The new child becomes current before it gets its start event, so it reads
	 * its own attributes.
	 */
	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes atts) throws SAXException {
		Unmarshallable currentUNode = getCurrentUNode();
		if (currentUNode != this)
			currentUNode.startElement(namespaceURI, localName, rawName, atts);
		else if (localName.equals("port-component") && !thisNodeHandled) {
			int attLength = atts.getLength();
			for (int i = 0; i < attLength; i++) {
				String name = atts.getLocalName(i);
				String value = atts.getValue(i);
				// Only an attribute with local name id is kept; others are dropped.
				if (name.equals("id"))
					setId(value);
			}
			thisNodeHandled = true;
		} else if (localName.equals("description") && description == null) {
			DescriptionImpl newNode;
			newNode = DescriptionImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
			newNode.startElement(namespaceURI, localName, rawName, atts);
			// The parent is this object, since getCurrentUNode() returned this on the line above.
			description = (Description) newNode;
		} else if (localName.equals("display-name") && displayName == null) {
			DisplayNameImpl newNode;
			newNode = DisplayNameImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
			newNode.startElement(namespaceURI, localName, rawName, atts);
			displayName = (DisplayName) newNode;
		} else if (localName.equals("small-icon") && smallIcon == null) {
			SmallIconImpl newNode;
			newNode = SmallIconImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
			newNode.startElement(namespaceURI, localName, rawName, atts);
			smallIcon = (SmallIcon) newNode;
		} else if (localName.equals("large-icon") && largeIcon == null) {
			LargeIconImpl newNode;
			newNode = LargeIconImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
			newNode.startElement(namespaceURI, localName, rawName, atts);
			largeIcon = (LargeIcon) newNode;
		} else if (localName.equals("port-component-name")
				&& portComponentName == null) {
			PortComponentNameImpl newNode;
			newNode = PortComponentNameImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
			newNode.startElement(namespaceURI, localName, rawName, atts);
			portComponentName = (PortComponentName) newNode;
		} else if (localName.equals("wsdl-port") && wsdlPort == null) {
			WsdlPortImpl newNode;
			newNode = WsdlPortImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
			newNode.startElement(namespaceURI, localName, rawName, atts);
			wsdlPort = (WsdlPort) newNode;
		} else if (localName.equals("service-endpoint-interface")
				&& serviceEndpointInterface == null) {
			ServiceEndpointInterfaceImpl newNode;
			newNode = ServiceEndpointInterfaceImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
			newNode.startElement(namespaceURI, localName, rawName, atts);
			serviceEndpointInterface = (ServiceEndpointInterface) newNode;
		} else if (localName.equals("service-impl-bean")
				&& serviceImplBean == null) {
			ServiceImplBeanImpl newNode;
			newNode = ServiceImplBeanImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
			newNode.startElement(namespaceURI, localName, rawName, atts);
			serviceImplBean = (ServiceImplBean) newNode;
		} else if (localName.equals("handler")) {
			HandlerImpl newNode;
			newNode = HandlerImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
			newNode.startElement(namespaceURI, localName, rawName, atts);
			// Handlers may repeat and are kept in document order.
			handlerList.add(newNode);
		} else {
			// Unknown node type.
		}
	}

	/**
	 * A current child receives the end event. When this node is current, its own end tag hands
	 * control back to the parent, if one exists; the top node has none.
	 */
	public void endElement(String namespaceURI, String localName, String rawName)
			throws SAXException {
		Unmarshallable currentUNode = getCurrentUNode();
		if (currentUNode != this) {
			currentUNode.endElement(namespaceURI, localName, rawName);
			return;
		} else {
			Unmarshallable parent = getCurrentUNode().getParentUNode();
			if (parent != null && localName.equals("port-component"))
				parent.setCurrentUNode(parent);
		}
	}

	public void characters(char ch[], int start, int length)
			throws SAXException {
		String tempString;
		Unmarshallable currentUNode = getCurrentUNode();
		// Text directly inside port-component is not stored.
		if (currentUNode != this)
			currentUNode.characters(ch, start, length);
		else
			tempString = new String(ch, start, length);
	}

	public void comment(char ch[], int start, int length) throws SAXException {
	}

	/**
	 * Warnings are dropped when no error handler has been set.
	 */
	public void warning(SAXParseException e) throws SAXException {
		if (errorHandler != null)
			errorHandler.warning(e);
	}

	public void error(SAXParseException e) throws SAXException {
		// With validation on and no DOCTYPE seen, any error becomes this fixed message, which
		// unmarshal then wraps in an IOException.
		if (validate && !hasDTD) {
			throw new SAXException(
					"Validation is turned on, but no DTD has been specified in the input XML document. "
							+ "Please supply a DTD through a DOCTYPE reference.");
		}
		// Without a handler, non-fatal errors are thrown when validating and ignored otherwise.
		if (errorHandler != null)
			errorHandler.error(e);
		else if (validate)
			throw e;
	}

	public void fatalError(SAXParseException e) throws SAXException {
		if (validate && !hasDTD) {
			throw new SAXException(
					"Validation is turned on, but no DTD has been specified in the input XML document. "
							+ "Please supply a DTD through a DOCTYPE reference.");
		}
		if (errorHandler != null)
			errorHandler.fatalError(e);
	}

	public void startDTD(String name, String publicId, String systemId)
			throws SAXException {
		// hasDTD is never cleared, so once a name has been seen it stays true for this object.
		if (name != null && !name.equals(""))
			hasDTD = true;
		else {
			docTypeString = "";
			return;
		}
		StringBuffer docType = new StringBuffer();
		boolean appended = false;
		// With name n, public id P and system id S this builds <!DOCTYPE n PUBLIC "P" "S">. With S
		// alone it builds <!DOCTYPE n SYSTEM "S">. With P alone it builds <!DOCTYPE n PUBLIC "P">.
		docType.append("<!DOCTYPE ").append(name);
		if (publicId != null && !publicId.equals("")) {
			appended = true;
			docType.append(" PUBLIC \"").append(publicId).append("\"");
		}
		if (systemId != null && !systemId.equals("")) {
			if (!appended)
				docType.append(" SYSTEM");
			docType.append(" \"").append(systemId).append("\"");
		}
		docType.append(">");
		docTypeString = docType.toString();
	}

	public void endDTD() throws SAXException {
	}

	public void startEntity(java.lang.String name) throws SAXException {
	}

	public void endEntity(java.lang.String name) throws SAXException {
	}

	public void startCDATA() throws SAXException {
	}

	public void endCDATA() throws SAXException {
	}

}
