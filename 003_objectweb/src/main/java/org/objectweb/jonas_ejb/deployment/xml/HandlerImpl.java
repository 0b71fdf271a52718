/*
 * Holds one handler element of a deployment descriptor and converts it to and from XML. A private
 * static unmarshal gets an instance from newInstance and installs it as the SAX content, lexical
 * and error handler. That instance receives every parse event, creates a child node for each
 * recognised child element, and forwards later events to whichever node currentUNode names.
 * Writing runs from marshal(File or OutputStream) to marshal(Writer), which emits the declaration
 * and the stored DOCTYPE, then calls writeXMLRepresentation to write each child one level deeper.
 * The prototype, entity resolver and error handler are static, so setting them affects every later
 * newInstance or unmarshal call.
 */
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

/**
 * Acts both as the data object for a handler element and as the SAX callback target that fills it
 * while parsing.
 */
public class HandlerImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, Handler {

	private Description description;
	private DisplayName displayName;
	private SmallIcon smallIcon;
	private LargeIcon largeIcon;
	private HandlerName handlerName;
	private HandlerClass handlerClass;
	private List initParamList;
	private List soapHeaderList;
	private List soapRoleList;
	private List portNameList;
	private String id;
	/**
	 * True once setId has been called, even with null.
	 */
	private boolean idSet;
	/**
	 * Empty by default, and written verbatim before the root element. startDTD replaces it, either
	 * while parsing or through setDocType.
	 */
	private String docTypeString;
	/**
	 * Null means UTF-8, both for the byte encoding and for the XML declaration.
	 */
	private String outputEncoding;
	/**
	 * The node that receives forwarded SAX events. It equals this while this element handles them
	 * itself, and points at a child while that child's subtree is being read.
	 */
	private Unmarshallable currentUNode;
	/**
	 * Null for the root created by unmarshal, so endElement has no parent to hand control back to.
	 */
	private Unmarshallable parentUNode;
	/**
	 * Makes only the first handler start tag count as this element's own tag, where the id
	 * attribute is read.
	 */
	private boolean thisNodeHandled = false;
	/**
	 * Set only by startDTD with a non-empty name. error and fatalError check it when validation is
	 * on.
	 */
	private boolean hasDTD;
	private boolean validate;
	/**
	 * Prefix to URI pairs from startPrefixMapping, written back as xmlns attributes. The default
	 * namespace is stored under an empty prefix.
	 */
	private Map namespaceMappings;
	/**
	 * Static fields are shared by all instances, so a resolver or handler set for one parse
	 * applies to every later parse.
	 */
	private static EntityResolver entityResolver;
	private static ErrorHandler errorHandler;
	private static HandlerImpl prototype = null;

	/**
	 * After this, newInstance builds objects by cloning the given object. Passing null returns
	 * newInstance to plain construction.
	 */
	public static void setPrototype(HandlerImpl prototype) {
		HandlerImpl.prototype = prototype;
	}

	/**
	 * Unless a subclass overrides clone, Object.clone copies the prototype's fields shallowly, then
	 * each instance gets its own copies of the prototype's lists and namespace map. Returns null if
	 * the clone is refused.
	 */
	public static HandlerImpl newInstance() {
		try {
			if(prototype != null) {
				HandlerImpl copy = (HandlerImpl)prototype.clone();
				// Fresh list and map copies keep adds and removes on the copy away from the
				// prototype. The element objects themselves are still shared.
				copy.initParamList = new LinkedList(prototype.initParamList);
				copy.soapHeaderList = new LinkedList(prototype.soapHeaderList);
				copy.soapRoleList = new LinkedList(prototype.soapRoleList);
				copy.portNameList = new LinkedList(prototype.portNameList);
				copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
				// Reset so the copy consumes its own handler start tag even if the prototype had
				// already parsed one.
				copy.thisNodeHandled = false;
				return copy;
			}
			else
				return new HandlerImpl();
		}
		catch(CloneNotSupportedException cnse) {
			return null;
		}
	}

	/**
	 * Starts with empty lists and namespace map, an empty DOCTYPE, no id and validation off.
	 */
	public HandlerImpl() {
		this.initParamList = new LinkedList();
		this.soapHeaderList = new LinkedList();
		this.soapRoleList = new LinkedList();
		this.portNameList = new LinkedList();
		this.idSet = false;
		this.docTypeString = "";
		this.hasDTD = false;
		this.validate = false;
		this.namespaceMappings = new HashMap();
	}

	public Description getDescription() {
		return this.description;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	public DisplayName getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(DisplayName displayName) {
		this.displayName = displayName;
	}

	public SmallIcon getSmallIcon() {
		return this.smallIcon;
	}

	public void setSmallIcon(SmallIcon smallIcon) {
		this.smallIcon = smallIcon;
	}

	public LargeIcon getLargeIcon() {
		return this.largeIcon;
	}

	public void setLargeIcon(LargeIcon largeIcon) {
		this.largeIcon = largeIcon;
	}

	public HandlerName getHandlerName() {
		return this.handlerName;
	}

	public void setHandlerName(HandlerName handlerName) {
		this.handlerName = handlerName;
	}

	public HandlerClass getHandlerClass() {
		return this.handlerClass;
	}

	public void setHandlerClass(HandlerClass handlerClass) {
		this.handlerClass = handlerClass;
	}

	/**
	 * Returns the live list, so changes made through it show up in later marshalling.
	 */
	public List getInitParamList() {
		return this.initParamList;
	}

	/**
	 * The list is used as given. writeXMLRepresentation casts each element to InitParamImpl, so it
	 * must hold only that type.
	 */
	public void setInitParamList(List initParamList) {
		this.initParamList = initParamList;
	}

	public void addInitParam(InitParam initParam) {
		this.initParamList.add(initParam);
	}

	/**
	 * List.remove(Object) drops only the first element equal to the argument, and does nothing if
	 * none matches.
	 */
	public void removeInitParam(InitParam initParam) {
		this.initParamList.remove(initParam);
	}

	public List getSoapHeaderList() {
		return this.soapHeaderList;
	}

	public void setSoapHeaderList(List soapHeaderList) {
		this.soapHeaderList = soapHeaderList;
	}

	public void addSoapHeader(SoapHeader soapHeader) {
		this.soapHeaderList.add(soapHeader);
	}

	public void removeSoapHeader(SoapHeader soapHeader) {
		this.soapHeaderList.remove(soapHeader);
	}

	public List getSoapRoleList() {
		return this.soapRoleList;
	}

	public void setSoapRoleList(List soapRoleList) {
		this.soapRoleList = soapRoleList;
	}

	public void addSoapRole(SoapRole soapRole) {
		this.soapRoleList.add(soapRole);
	}

	public void removeSoapRole(SoapRole soapRole) {
		this.soapRoleList.remove(soapRole);
	}

	public List getPortNameList() {
		return this.portNameList;
	}

	public void setPortNameList(List portNameList) {
		this.portNameList = portNameList;
	}

	public void addPortName(PortName portName) {
		this.portNameList.add(portName);
	}

	public void removePortName(PortName portName) {
		this.portNameList.remove(portName);
	}

	public String getId() {
		return this.id;
	}

	/**
	 * idSet, with a non-null id, decides whether writeXMLRepresentation emits the id attribute.
	 */
	public void setId(String id) {
		this.id = id;
		this.idSet = true;
	}

	/**
	 * Builds the DOCTYPE text through startDTD, which also sets hasDTD. A null or empty docType
	 * clears the stored DOCTYPE instead. The shown startDTD throws nothing, so the empty catch is
	 * never reached by it.
	 */
	public void setDocType(String docType, String publicId, String systemId) {
		try {
			startDTD(docType, publicId, systemId);
		}
		catch(SAXException se) { /* Should never get here... */ }
	}

	public void setOutputEncoding(String encoding) {
		this.outputEncoding = encoding;
	}

	public void marshal(File file) throws IOException {
		// Creates or truncates the file. The stream is closed in finally even if writing fails.
		OutputStream out = new FileOutputStream(file);
		try {
			marshal(out);
		}
		finally {
			out.close();
		}
	}

	public void marshal(OutputStream out) throws IOException {
		// The same encoding name drives the writer's bytes and the declaration marshal(Writer)
		// writes, so the two agree. An unsupported name makes OutputStreamWriter throw
		// UnsupportedEncodingException, which is an IOException.
		marshal(new OutputStreamWriter(out, this.outputEncoding != null ? this.outputEncoding : "UTF-8"));
	}

	public void marshal(Writer out) throws IOException {
		// The declaration is followed by a blank line, then the DOCTYPE on its own line. With no
		// DOCTYPE that line stays empty.
		out.write("<?xml version=\"1.0\" ");
		if(this.outputEncoding != null) {
			out.write("encoding=\"");
			out.write(this.outputEncoding);
			out.write("\"?>\n\n");
		}
		else
			out.write("encoding=\"UTF-8\"?>\n\n");


		out.write(this.docTypeString);
		out.write("\n");
		writeXMLRepresentation(out, "");
		out.flush();
		// The writer is closed here, so callers cannot append to it after marshalling.
		out.close();
	}

	/**
	 * Children are always written in a fixed order: description, display-name, small and large
	 * icons, handler-name, handler-class, then every init-param, soap-header, soap-role and
	 * port-name in list order. Each child is indented by tabs plus two spaces, and each is cast to
	 * its Impl class.
	 */
	protected void writeXMLRepresentation(Writer out, String tabs) throws IOException {
		out.write(tabs);
		out.write("<handler");
		for(Iterator prefixIter = this.namespaceMappings.keySet().iterator(); prefixIter.hasNext();) {
			String prefix = (String)prefixIter.next();
			String uri = (String)this.namespaceMappings.get(prefix);
			out.write(" xmlns");
			// A blank prefix produces a plain xmlns="uri" default-namespace declaration. Any other
			// prefix gives xmlns:prefix="uri".
			if(!prefix.trim().equals("")) {
				out.write(":");
				out.write(prefix);
			}
			out.write("=\"");
			out.write(escapeAttributeValue(uri));
			// Each namespace declaration ends with a newline and padding, so the declarations wrap
			// onto separate lines inside the start tag.
			out.write("\"\n        ");
		}
		// The id attribute is emitted only when setId was called with a non-null value.
		if(this.idSet && this.id != null) {
			out.write(" id=\"");
			out.write(escapeAttributeValue(this.id));
			out.write("\"");
		}
		out.write(">");
		out.write("\n");
		if(this.description != null)
			((DescriptionImpl)this.description).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		if(this.displayName != null)
			((DisplayNameImpl)this.displayName).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		if(this.smallIcon != null)
			((SmallIconImpl)this.smallIcon).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		if(this.largeIcon != null)
			((LargeIconImpl)this.largeIcon).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		if(this.handlerName != null)
			((HandlerNameImpl)this.handlerName).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		if(this.handlerClass != null)
			((HandlerClassImpl)this.handlerClass).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		for(Iterator iter = this.initParamList.iterator(); iter.hasNext();)
			((InitParamImpl)iter.next()).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		for(Iterator iter = this.soapHeaderList.iterator(); iter.hasNext();)
			((SoapHeaderImpl)iter.next()).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		for(Iterator iter = this.soapRoleList.iterator(); iter.hasNext();)
			((SoapRoleImpl)iter.next()).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		for(Iterator iter = this.portNameList.iterator(); iter.hasNext();)
			((PortNameImpl)iter.next()).writeXMLRepresentation(out, new StringBuffer(tabs).append("  ").toString());
		out.write(tabs);
		out.write("</handler>\n");
	}

	/**
	 * Each double quote, & and < becomes &quot;, &amp; and &lt;, so a"b becomes a&quot;b. The scan
	 * continues after the inserted entity's leading &, so nothing is replaced twice.
	 */
	private String escapeAttributeValue(String input) {
		String output = input;
		// The loop bound is read again on each pass, because inserting an entity lengthens output.
		for(int i=0;i<output.length();i++) {
			if(output.charAt(i) == '\"') {
				String before = output.substring(0, i);
				String after = output.substring(i+1);
				output = new StringBuffer(before).append("&quot;").append(after).toString();
			}
			else if(output.charAt(i) == '&') {
				String before = output.substring(0, i);
				String after = output.substring(i+1);
				output = new StringBuffer(before).append("&amp;").append(after).toString();
			}
			else if(output.charAt(i) == '<') {
				String before = output.substring(0, i);
				String after = output.substring(i+1);
				output = new StringBuffer(before).append("&lt;").append(after).toString();
			}
		}
		return output;
	}

	/**
	 * &, < and > become &amp;, &lt; and &gt;, so a<b becomes a&lt;b. Other characters pass through
	 * unchanged.
	 */
	private String escapeTextValue(String input) {
		String output = input;
		// Each inserted entity starts with & and the scan resumes just after it. So a&b becomes
		// a&amp;b, not a&amp;amp;b.
		for(int i=0;i<output.length();i++) {
			char c = output.charAt(i);
			if(c == '&') {
				String before = output.substring(0, i);
				String after = output.substring(i+1);
				output = new StringBuffer(before).append("&amp;").append(after).toString();
			}
			else if(c == '<') {
				String before = output.substring(0, i);
				String after = output.substring(i+1);
				output = new StringBuffer(before).append("&lt;").append(after).toString();
			}
			else if(c == '>') {
				String before = output.substring(0, i);
				String after = output.substring(i+1);
				output = new StringBuffer(before).append("&gt;").append(after).toString();
			}
		}
		return output;
	}

	/* Begin static Unmarshalling API */

	public static void setEntityResolver(EntityResolver resolver) {
		// A null resolver leaves the reader's own entity resolution in place. unmarshal only
		// installs a non-null one.
		HandlerImpl.entityResolver = resolver;
	}

	public static void setErrorHandler(ErrorHandler handler) {
		// Receives the warnings and errors that each parsing instance forwards from its own
		// ErrorHandler methods.
		HandlerImpl.errorHandler = handler;
	}

	public static Handler unmarshal(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			// Parses without validation. The file stream is closed in finally once parsing ends or
			// fails.
			return unmarshal(new InputSource(in), false);
		}
		finally {
			in.close();
		}
	}

	public static Handler unmarshal(File file, boolean validate) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return unmarshal(new InputSource(in), validate);
		}
		finally {
			in.close();
		}
	}

	public static Handler unmarshal(InputStream in) throws IOException {
		return unmarshal(new InputSource(in), false);
	}

	public static Handler unmarshal(InputStream in, boolean validate) throws IOException {
		return unmarshal(new InputSource(in), validate);
	}

	public static Handler unmarshal(Reader in) throws IOException {
		// Parses without validation.
		return unmarshal(in, false);
	}

	public static Handler unmarshal(Reader in, boolean validate) throws IOException {
		return unmarshal(new InputSource(in), validate);
	}

	private static Handler unmarshal(InputSource inputSource, boolean validate) throws IOException {
		
		// The new instance is its own current node and has no parent, so the first events land on
		// it.
		HandlerImpl handler = HandlerImpl.newInstance();
		handler.setValidating(validate);
		handler.setCurrentUNode(handler);
		handler.setParentUNode(null);
		
		String parserName = null;

		XMLReader reader = null;
		// The org.xml.sax.driver system property, when set, overrides the default parser class
		// name.
		parserName = System.getProperty("org.xml.sax.driver",
		                "org.apache.xerces.parsers.SAXParser");
		try {
			reader = XMLReaderFactory.createXMLReader(parserName);
			if(HandlerImpl.entityResolver != null)
				reader.setEntityResolver(HandlerImpl.entityResolver);
			// The instance's own error methods see the parse errors first. They apply the DTD
			// check and then forward to the static handler.
			reader.setErrorHandler(handler);
			// Registering as lexical handler routes DOCTYPE declarations to startDTD, which
			// records docTypeString and hasDTD.
			reader.setProperty("http://xml.org/sax/properties/lexical-handler",
			                      handler);
			reader.setContentHandler(handler);
		}
		catch(SAXException se) {
		      // Failing to create the reader, or to set the lexical-handler property, becomes an
		      // IOException that carries only the message.
		      throw new IOException("Could not load XML parser: " + se.getMessage());
		}
		try {
			// Keep external general and parameter entities out of the parsed document, and do not
			// fetch an external DTD unless validating, where the parser supports it
			try {
				// Each catch is empty so that parsers which do not recognise a feature still parse
				// the document.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			}
			catch(SAXException se) { }
			try {
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch(SAXException se) { }
			// Without validation, the external DTD is not loaded. Where the parser supports that
			// feature, DOCTYPE references stay unfetched.
			if(!validate) {
				try {
					reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				}
				catch(SAXException se) { }
			}

			reader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
			
			// Namespace processing gives startElement the local names it compares against. With
			// prefixes off, xmlns attributes arrive through startPrefixMapping rather than in the
			// attribute list.
			reader.setFeature("http://xml.org/sax/features/namespaces",
			                   true);
			reader.setFeature("http://xml.org/sax/features/namespace-prefixes",
			                   false);
			
			reader.parse(inputSource);
		}
		catch(SAXException se) {
			// Parse failures, including SAXExceptions thrown from error or fatalError, become an
			// IOException with the message only.
			throw new IOException("Error parsing XML document: " + se.getMessage());
		}
		return (Handler)handler;
	}

	/* End static Unmarshalling API */

	public Unmarshallable getParentUNode() {
		return parentUNode;
	}

	public void setParentUNode(Unmarshallable parentUNode) {
		this.parentUNode = parentUNode;
	}

	public Unmarshallable getCurrentUNode() {
		return currentUNode;
	}

	public void setCurrentUNode(Unmarshallable currentUNode) {
		this.currentUNode = currentUNode;
	}

	public void setValidating(boolean validate) {
		this.validate = validate;
	}

	public void startDocument() throws SAXException {}

	public void setDocumentLocator(Locator locator) {}

	/**
	 * This is not forwarded to child nodes. Because the root is the registered content handler,
	 * mappings declared on any element land in the root's map. A repeated prefix keeps the last
	 * URI.
	 */
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		this.namespaceMappings.put(prefix, uri);
	}

	public void startElement(String uri, String localName, String qualifiedName, Attributes attributes) throws SAXException {

		// Fetch the node which should be handling this element from the 
		// CurrentUNode field...
		Unmarshallable cUNode = getCurrentUNode();

		// If we're not the current node, delegate to that node and pass the event on to it,
		// if not, handle the event ourselves.
		if(cUNode != ((Unmarshallable)this)) {
			// While a child is current, every start tag in its subtree goes to that child.
			cUNode.startElement(uri, localName, qualifiedName, attributes);
		}
		// If we are the current node, but the thisNodeHandled flag is false, handle the 
		// event ourselves...
		else if(localName.equals("handler") && thisNodeHandled == false) {
			// I am the handler element!
			int attrCount = attributes.getLength();
			for(int i=0;i<attrCount;i++) {
				String attrLocalName = attributes.getLocalName(i);
				String attrValue = attributes.getValue(i);
				// Namespace processing is on, so this matches the attribute's local name,
				// regardless of any prefix.
				if(attrLocalName.equals("id")) {
					this.setId(attrValue);
				}
			}
			// Set the flag indicating that this node has been handled.
			thisNodeHandled = true;
			return;
		}
		else if(localName.equals("description") && this.description == null) {
			// Each branch follows this pattern. Create the child, set its parent to this (the
			// current node here), and make it current both for itself and for this. Then replay
			// the start tag so the child can read its attributes. Later events reach it through
			// delegation.
			DescriptionImpl description = DescriptionImpl.newInstance();
			description.setParentUNode(getCurrentUNode());
			description.setCurrentUNode(description);
			setCurrentUNode(description);
			description.startElement(uri, localName, qualifiedName, attributes);
			this.description = (Description)description;
		}
		else if(localName.equals("display-name") && this.displayName == null) {
			DisplayNameImpl displayName = DisplayNameImpl.newInstance();
			displayName.setParentUNode(getCurrentUNode());
			displayName.setCurrentUNode(displayName);
			setCurrentUNode(displayName);
			displayName.startElement(uri, localName, qualifiedName, attributes);
			this.displayName = (DisplayName)displayName;
		}
		else if(localName.equals("small-icon") && this.smallIcon == null) {
			SmallIconImpl smallIcon = SmallIconImpl.newInstance();
			smallIcon.setParentUNode(getCurrentUNode());
			smallIcon.setCurrentUNode(smallIcon);
			setCurrentUNode(smallIcon);
			smallIcon.startElement(uri, localName, qualifiedName, attributes);
			this.smallIcon = (SmallIcon)smallIcon;
		}
		else if(localName.equals("large-icon") && this.largeIcon == null) {
			LargeIconImpl largeIcon = LargeIconImpl.newInstance();
			largeIcon.setParentUNode(getCurrentUNode());
			largeIcon.setCurrentUNode(largeIcon);
			setCurrentUNode(largeIcon);
			largeIcon.startElement(uri, localName, qualifiedName, attributes);
			this.largeIcon = (LargeIcon)largeIcon;
		}
		else if(localName.equals(HandlerName.ZEUS_XML_NAME) && this.handlerName == null) {
			HandlerNameImpl handlerName = HandlerNameImpl.newInstance();
			handlerName.setParentUNode(getCurrentUNode());
			handlerName.setCurrentUNode(handlerName);
			setCurrentUNode(handlerName);
			handlerName.startElement(uri, localName, qualifiedName, attributes);
			this.handlerName = (HandlerName)handlerName;
		}
		else if(localName.equals("handler-class") && this.handlerClass == null) {
			HandlerClassImpl handlerClass = HandlerClassImpl.newInstance();
			handlerClass.setParentUNode(getCurrentUNode());
			handlerClass.setCurrentUNode(handlerClass);
			setCurrentUNode(handlerClass);
			handlerClass.startElement(uri, localName, qualifiedName, attributes);
			this.handlerClass = (HandlerClass)handlerClass;
		}
		else if(localName.equals("init-param")) {
			InitParamImpl initParam = InitParamImpl.newInstance();
			initParam.setParentUNode(getCurrentUNode());
			initParam.setCurrentUNode(initParam);
			setCurrentUNode(initParam);
			initParam.startElement(uri, localName, qualifiedName, attributes);
			this.initParamList.add((Unmarshallable)initParam);
		}
		else if(localName.equals("soap-header")) {
			SoapHeaderImpl soapHeader = SoapHeaderImpl.newInstance();
			soapHeader.setParentUNode(getCurrentUNode());
			soapHeader.setCurrentUNode(soapHeader);
			setCurrentUNode(soapHeader);
			soapHeader.startElement(uri, localName, qualifiedName, attributes);
			this.soapHeaderList.add((Unmarshallable)soapHeader);
		}
		else if(localName.equals("soap-role")) {
			SoapRoleImpl soapRole = SoapRoleImpl.newInstance();
			soapRole.setParentUNode(getCurrentUNode());
			soapRole.setCurrentUNode(soapRole);
			setCurrentUNode(soapRole);
			soapRole.startElement(uri, localName, qualifiedName, attributes);
			this.soapRoleList.add((Unmarshallable)soapRole);
		}
		else if(localName.equals("port-name")) {
			PortNameImpl portName = PortNameImpl.newInstance();
			portName.setParentUNode(getCurrentUNode());
			portName.setCurrentUNode(portName);
			setCurrentUNode(portName);
			portName.startElement(uri, localName, qualifiedName, attributes);
			this.portNameList.add((Unmarshallable)portName);
		}
	}

	/**
	 * With this node current, this is the handler end tag or the end of a dropped element. Only the
	 * handler end tag returns control to the parent. For the root, pNode is null and nothing changes.
	 */
	public void endElement(String uri, String localName, String qualifiedName) throws SAXException {

		// Fetch the node handling this element from the CurrentUNode field...
		Unmarshallable cUNode = getCurrentUNode();

		// If we're not the current node, delegate to the current node and pass the
		// event to that node, if we are the current node, handle the event ourselves...
		if(cUNode != ((Unmarshallable)this)) {
			// Forwarded while a child is current. The child's end handling decides when this node
			// becomes current again.
			cUNode.endElement(uri, localName, qualifiedName);
		}
		else {
			// But I return to the parent node
			Unmarshallable pNode = getCurrentUNode().getParentUNode();
			// Only the handler end tag hands control back, and the root built by unmarshal has a
			// null parent.
			if(pNode != null && localName.equals("handler"))
				pNode.setCurrentUNode(pNode);
			return;
		}
	}

	public void characters(char[] ch, int start, int length) throws SAXException {

		// Fetch the node handling characters from the CurrentUNode field...
		Unmarshallable cUNode = getCurrentUNode();

		// If we're not the current node, delegate to the current node and pass the
		// event to that node, if we are the current node, handle the event ourselves...
		if(cUNode != ((Unmarshallable)this)) {
			cUNode.characters(ch, start, length);
		}
		else {
			// Text directly inside the handler element is not stored.
			String contents = new String(ch, start, length);
			// Currently we don't handle any character data that might be in this node...
		}
	}

	public void comment(char[] ch, int start, int len) throws SAXException {
		// Comments are discarded.
	}

	public void warning(SAXParseException exception) throws SAXException {
		// With no static handler registered, warnings are dropped.
		if(HandlerImpl.errorHandler != null)
			HandlerImpl.errorHandler.warning(exception);
	}

	public void error(SAXParseException exception) throws SAXException {
		// This check runs first. With validation on and no DOCTYPE seen, the parser's message is
		// replaced by this explanation, which unmarshal then turns into an IOException.
		if(this.validate && this.hasDTD == false)
			throw new SAXException("Validation is turned on, but no DTD has been specified in the input " +
			                       "XML document. Please supply a DTD through a DOCTYPE reference.");
		// With no error handler registered, a recoverable error stops a validating parse and is
		// ignored otherwise.
		if(HandlerImpl.errorHandler != null)
			HandlerImpl.errorHandler.error(exception);
		else if(this.validate)
			throw exception;
	}

	public void fatalError(SAXParseException exception) throws SAXException {
		if(this.validate && this.hasDTD == false)
			throw new SAXException("Validation is turned on, but no DTD has been specified in the input " +
			                       "XML document. Please supply a DTD through a DOCTYPE reference.");
		// With no handler registered, the exception is not rethrown here.
		if(HandlerImpl.errorHandler != null)
			HandlerImpl.errorHandler.fatalError(exception);
	}

	/* LexicalHandler methods */

	public void startDTD(String name, String publicId, String systemId) throws SAXException {
		// A null or empty name clears the stored DOCTYPE and leaves hasDTD unchanged.
		if(name == null || name.equals("")) {
			this.docTypeString = "";
			return;
		}
		hasDTD = true;
		StringBuffer docType = new StringBuffer();
		boolean publicWritten = false;
		// Example: name handler, public P, system S gives <!DOCTYPE handler PUBLIC "P" "S">. Only
		// S gives <!DOCTYPE handler SYSTEM "S">. Only P gives <!DOCTYPE handler PUBLIC "P">. The
		// ids are inserted as given.
		docType.append("<!DOCTYPE ").append(name);
		if(publicId != null && !publicId.equals("")) {
			docType.append(" PUBLIC \"").append(publicId).append("\"");
			publicWritten = true;
		}
		if(systemId != null && !systemId.equals("")) {
			if(!publicWritten) {
				docType.append(" SYSTEM");
			}
			docType.append(" \"").append(systemId).append("\"");
		}
		docType.append(">");
		this.docTypeString = docType.toString();
	}

	public void endDTD() throws SAXException {}

	public void startEntity(String s) throws SAXException {}

	public void endEntity(String s) throws SAXException {}

	/**
	 * CDATA boundaries are not tracked. The text inside a CDATA section still arrives through
	 * characters.
	 */
	public void startCDATA() throws SAXException {}

	public void endCDATA() throws SAXException {}

}
