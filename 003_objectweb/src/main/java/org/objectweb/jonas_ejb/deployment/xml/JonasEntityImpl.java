/*
 * Holds the parsed contents of a jonas-entity XML element and converts it in both directions.
 * Unmarshalling runs a SAX parser with one instance acting as the content, lexical and error
 * handler. startElement builds a child object for each recognised tag, and the currentUNode
 * pointer sends later events to that child until it hands control back. Marshalling writes an XML
 * declaration, the stored DOCTYPE and then the element, with each child writing itself two spaces
 * deeper. The static prototype, entity resolver and error handler are shared by every instance, so
 * set them before objects are created or documents are parsed.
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
 * Acts as both data holder and SAX handler, so the namespace map and DOCTYPE text gathered while
 * parsing are written out again when the same object is marshalled.
 */
public class JonasEntityImpl extends	DefaultHandler implements	Cloneable, Unmarshallable, LexicalHandler, JonasEntity {

	/**
	 * Shared by every newInstance call in the JVM. When set, new objects are shallow clones of it
	 * and share its child objects, but get their own copies of its lists and namespace map.
	 */
	private static JonasEntityImpl prototype = null;

	public static void setPrototype(JonasEntityImpl prototype) {
		JonasEntityImpl.prototype = prototype;
	}

	/**
	 * Returns a new empty object, or a copy of the prototype when one is set. Returns null if
	 * clone throws.
	 */
	public static JonasEntityImpl newInstance() {
		try {
			if (prototype != null) {
				JonasEntityImpl copy = (JonasEntityImpl) prototype.clone();
				copy.jonasResourceList = new LinkedList(prototype.jonasResourceList);
				copy.jonasResourceEnvList = new LinkedList(prototype.jonasResourceEnvList);
				copy.jonasEjbRefList = new LinkedList(prototype.jonasEjbRefList);
				copy.jonasServiceRefList = new LinkedList(prototype.jonasServiceRefList);
				copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
				// Reset so the copy consumes its own opening jonas-entity tag even if the
				// prototype had already parsed one.
				copy.thisNodeHandled = false;
				return copy;
			}
			return new JonasEntityImpl();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Single-valued children. startElement fills each one only while it is still null, so the
	 * first occurrence in the input is the one kept.
	 */
	private EjbName ejbName;
	private JndiName jndiName;
	/**
	 * Repeating children. Every matching tag met while parsing appends a new entry in document
	 * order, and marshalling writes them back in list order.
	 */
	private List jonasResourceList;
	private List jonasResourceEnvList;
	private List jonasEjbRefList;
	private List jonasServiceRefList;
	private IsModifiedMethodName isModifiedMethodName;
	private PassivationTimeout passivationTimeout;
	private Shared shared;
	private Prefetch prefetch;
	private MaxCacheSize maxCacheSize;
	private MinPoolSize minPoolSize;
	private Cleanup cleanup;
	private LockPolicy lockPolicy;
	private JdbcMapping jdbcMapping;
	/**
	 * Complete DOCTYPE text built by startDTD and written as is by marshal. An empty string means
	 * no DOCTYPE.
	 */
	private String docTypeString;
	/**
	 * Null means UTF-8 is used both for the stream writer and in the XML declaration.
	 */
	private String outputEncoding;

	/**
	 * The lists and the namespace map start empty rather than null because the add methods,
	 * marshalling and startPrefixMapping use them without null checks.
	 */
	public JonasEntityImpl() {
		jonasResourceList = new LinkedList();
		jonasResourceEnvList = new LinkedList();
		jonasEjbRefList = new LinkedList();
		jonasServiceRefList = new LinkedList();
		docTypeString = "";
		hasDTD = false;
		validate = false;
		namespaceMappings = new HashMap();
	}

	public EjbName getEjbName() {
		return ejbName;
	}

	public void setEjbName(EjbName ejbName) {
		this.ejbName = ejbName;
	}

	public JndiName getJndiName() {
		return jndiName;
	}

	public void setJndiName(JndiName jndiName) {
		this.jndiName = jndiName;
	}

	public List getJonasResourceList() {
		return jonasResourceList;
	}

	/**
	 * Replaces the list object itself, so later add and remove calls and marshalling act on the
	 * caller's list. Passing null makes those calls throw NullPointerException.
	 */
	public void setJonasResourceList(List jonasResourceList) {
		this.jonasResourceList = jonasResourceList;
	}

	public void addJonasResource(JonasResource jonasResource) {
		jonasResourceList.add(jonasResource);
	}

	public void removeJonasResource(JonasResource jonasResource) {
		jonasResourceList.remove(jonasResource);
	}

	public List getJonasResourceEnvList() {
		return jonasResourceEnvList;
	}

	public void setJonasResourceEnvList(List jonasResourceEnvList) {
		this.jonasResourceEnvList = jonasResourceEnvList;
	}

	public void addJonasResourceEnv(JonasResourceEnv jonasResourceEnv) {
		jonasResourceEnvList.add(jonasResourceEnv);
	}

	public void removeJonasResourceEnv(JonasResourceEnv jonasResourceEnv) {
		jonasResourceEnvList.remove(jonasResourceEnv);
	}

	public List getJonasEjbRefList() {
		return jonasEjbRefList;
	}

	public void setJonasEjbRefList(List jonasEjbRefList) {
		this.jonasEjbRefList = jonasEjbRefList;
	}

	public void addJonasEjbRef(JonasEjbRef jonasEjbRef) {
		jonasEjbRefList.add(jonasEjbRef);
	}

	public void removeJonasEjbRef(JonasEjbRef jonasEjbRef) {
		jonasEjbRefList.remove(jonasEjbRef);
	}

	public List getJonasServiceRefList() {
		return jonasServiceRefList;
	}

	public void setJonasServiceRefList(List jonasServiceRefList) {
		this.jonasServiceRefList = jonasServiceRefList;
	}

	public void addJonasServiceRef(JonasServiceRef jonasServiceRef) {
		jonasServiceRefList.add(jonasServiceRef);
	}

	public void removeJonasServiceRef(JonasServiceRef jonasServiceRef) {
		jonasServiceRefList.remove(jonasServiceRef);
	}

	public IsModifiedMethodName getIsModifiedMethodName() {
		return isModifiedMethodName;
	}

	public void setIsModifiedMethodName(IsModifiedMethodName isModifiedMethodName) {
		this.isModifiedMethodName = isModifiedMethodName;
	}

	public PassivationTimeout getPassivationTimeout() {
		return passivationTimeout;
	}

	public void setPassivationTimeout(PassivationTimeout passivationTimeout) {
		this.passivationTimeout = passivationTimeout;
	}

	public Shared getShared() {
		return shared;
	}

	public void setShared(Shared shared) {
		this.shared = shared;
	}

	public Prefetch getPrefetch() {
		return prefetch;
	}

	public void setPrefetch(Prefetch prefetch) {
		this.prefetch = prefetch;
	}

	public MaxCacheSize getMaxCacheSize() {
		return maxCacheSize;
	}

	public void setMaxCacheSize(MaxCacheSize maxCacheSize) {
		this.maxCacheSize = maxCacheSize;
	}

	public MinPoolSize getMinPoolSize() {
		return minPoolSize;
	}

	public void setMinPoolSize(MinPoolSize minPoolSize) {
		this.minPoolSize = minPoolSize;
	}

	public Cleanup getCleanup() {
		return cleanup;
	}

	public void setCleanup(Cleanup cleanup) {
		this.cleanup = cleanup;
	}

	public LockPolicy getLockPolicy() {
		return lockPolicy;
	}

	public void setLockPolicy(LockPolicy lockPolicy) {
		this.lockPolicy = lockPolicy;
	}

	public JdbcMapping getJdbcMapping() {
		return jdbcMapping;
	}

	public void setJdbcMapping(JdbcMapping jdbcMapping) {
		this.jdbcMapping = jdbcMapping;
	}

	/**
	 * Reuses startDTD to build the stored DOCTYPE text, so a null or empty name clears it and a
	 * real name sets hasDTD, just as parsing would.
	 */
	public void setDocType(String name, String publicId, String systemId) {
		try {
			startDTD(name, publicId, systemId);
		} catch (SAXException e) {
			// do nothing
		}
	}

	public void setOutputEncoding(String encoding) {
		outputEncoding = encoding;
	}

	/**
	 * The writer inside already closes the stream on success. The finally block also closes it
	 * when writing fails.
	 */
	public void marshal(File output) throws IOException {
		FileOutputStream stream = new FileOutputStream(output);
		try {
			marshal(stream);
		} finally {
			stream.close();
		}
	}

	/**
	 * The stream writer uses outputEncoding, or UTF-8 when none is set, so the bytes match the
	 * encoding named in the declaration. An unknown encoding name throws
	 * UnsupportedEncodingException here.
	 */
	public void marshal(OutputStream output) throws IOException {
		marshal(new OutputStreamWriter(output,
				(outputEncoding != null) ? outputEncoding : "UTF-8"));
	}

	/**
	 * Writes the declaration, then the DOCTYPE line (only a blank line when docTypeString is
	 * empty), then the element tree. It then flushes and closes the writer, so the writer cannot
	 * be used afterwards. Example: with outputEncoding null the first line is <?xml version="1.0"
	 * encoding="UTF-8"?> followed by a blank line.
	 */
	public void marshal(Writer output) throws IOException {
		output.write("<?xml version=\"1.0\" ");
		if (outputEncoding != null) {
			output.write("encoding=\"");
			output.write(outputEncoding);
			output.write("\"?>\n\n");
		} else {
			output.write("encoding=\"UTF-8\"?>\n\n");
		}
		output.write(docTypeString);
		output.write("\n");
		writeXMLRepresentation(output, "");
		output.flush();
		output.close();
	}

	/**
	 * Writes the start tag with every recorded namespace declaration, then each child that is
	 * present in the fixed order of the checks below, then the end tag. Each child gets the
	 * current indent plus two spaces, so with an empty indent an ejb-name child is indented by two
	 * spaces.
	 */
	protected void writeXMLRepresentation(Writer output, String indent)
			throws IOException {
		output.write(indent);
		output.write("<jonas-entity");
		// HashMap iteration order is unspecified, so the xmlns attributes can come out in any
		// order. Each one is followed by a newline and eight spaces.
		Iterator prefixIterator = namespaceMappings.keySet().iterator();
		while (prefixIterator.hasNext()) {
			String prefix = (String) prefixIterator.next();
			String uri = (String) namespaceMappings.get(prefix);
			output.write(" xmlns");
			// A blank prefix stands for the default namespace and gives a plain xmlns attribute.
			// Example: prefix "" with URI U gives xmlns="U", and prefix a gives xmlns:a="U".
			if (!prefix.trim().equals("")) {
				output.write(":");
				output.write(prefix);
			}
			output.write("=\"");
			output.write(escapeAttributeValue(uri));
			output.write("\"\n        ");
		}
		output.write(">");
		output.write("\n");
		// Children are cast to their Impl classes, so any object stored through a setter or an add
		// method must be that Impl type or a ClassCastException results.
		if (ejbName != null) {
			((EjbNameImpl) ejbName).writeXMLRepresentation(output,
					new StringBuffer(indent).append("  ").toString());
		}
		if (jndiName != null) {
			((JndiNameImpl) jndiName).writeXMLRepresentation(output,
					new StringBuffer(indent).append("  ").toString());
		}
		// An empty list writes nothing. Entries are written in list order.
		Iterator jonasResourceIterator = jonasResourceList.iterator();
		while (jonasResourceIterator.hasNext()) {
			((JonasResourceImpl) jonasResourceIterator.next())
					.writeXMLRepresentation(output, new StringBuffer(indent)
							.append("  ").toString());
		}
		Iterator jonasResourceEnvIterator = jonasResourceEnvList.iterator();
		while (jonasResourceEnvIterator.hasNext()) {
			((JonasResourceEnvImpl) jonasResourceEnvIterator.next())
					.writeXMLRepresentation(output, new StringBuffer(indent)
							.append("  ").toString());
		}
		Iterator jonasEjbRefIterator = jonasEjbRefList.iterator();
		while (jonasEjbRefIterator.hasNext()) {
			((JonasEjbRefImpl) jonasEjbRefIterator.next())
					.writeXMLRepresentation(output, new StringBuffer(indent)
							.append("  ").toString());
		}
		Iterator jonasServiceRefIterator = jonasServiceRefList.iterator();
		while (jonasServiceRefIterator.hasNext()) {
			((JonasServiceRefImpl) jonasServiceRefIterator.next())
					.writeXMLRepresentation(output, new StringBuffer(indent)
							.append("  ").toString());
		}
		if (isModifiedMethodName != null) {
			((IsModifiedMethodNameImpl) isModifiedMethodName)
					.writeXMLRepresentation(output, new StringBuffer(indent)
							.append("  ").toString());
		}
		if (passivationTimeout != null) {
			((PassivationTimeoutImpl) passivationTimeout).writeXMLRepresentation(
					output, new StringBuffer(indent).append("  ").toString());
		}
		if (shared != null) {
			((SharedImpl) shared).writeXMLRepresentation(output,
					new StringBuffer(indent).append("  ").toString());
		}
		if (prefetch != null) {
			((PrefetchImpl) prefetch).writeXMLRepresentation(output,
					new StringBuffer(indent).append("  ").toString());
		}
		if (maxCacheSize != null) {
			((MaxCacheSizeImpl) maxCacheSize).writeXMLRepresentation(output,
					new StringBuffer(indent).append("  ").toString());
		}
		if (minPoolSize != null) {
			((MinPoolSizeImpl) minPoolSize).writeXMLRepresentation(output,
					new StringBuffer(indent).append("  ").toString());
		}
		if (cleanup != null) {
			((CleanupImpl) cleanup).writeXMLRepresentation(output,
					new StringBuffer(indent).append("  ").toString());
		}
		if (lockPolicy != null) {
			((LockPolicyImpl) lockPolicy).writeXMLRepresentation(output,
					new StringBuffer(indent).append("  ").toString());
		}
		if (jdbcMapping != null) {
			((JdbcMappingImpl) jdbcMapping).writeXMLRepresentation(output,
					new StringBuffer(indent).append("  ").toString());
		}
		output.write(indent);
		output.write("</jonas-entity>\n");
	}

	/**
	 * Replaces double quotes, ampersands and less-than signs with entity references, one position
	 * at a time. After a replacement the index moves into the inserted text, whose characters
	 * after the leading ampersand are letters and a semicolon, so nothing is escaped twice.
	 * Example: a"b&c becomes a&quot;b&amp;c. A null argument throws NullPointerException.
	 */
	private String escapeAttributeValue(String unescapedValue) {
		String escapedValue = unescapedValue;
		for (int i = 0; i < escapedValue.length(); i++) {
			if (escapedValue.charAt(i) == '\"') {
				escapedValue = new StringBuffer().append(
						escapedValue.substring(0, i)).append("&quot;").append(
						escapedValue.substring(i + 1)).toString();
			} else if (escapedValue.charAt(i) == '&') {
				escapedValue = new StringBuffer().append(
						escapedValue.substring(0, i)).append("&amp;").append(
						escapedValue.substring(i + 1)).toString();
			} else if (escapedValue.charAt(i) == '<') {
				escapedValue = new StringBuffer().append(
						escapedValue.substring(0, i)).append("&lt;").append(
						escapedValue.substring(i + 1)).toString();
			}
		}
		return escapedValue;
	}

	/**
	 * Uses the same scheme as escapeAttributeValue, but for element text: it escapes &, < and >
	 * and leaves quotes unchanged. Example: x<y&z becomes x&lt;y&amp;z.
	 */
	private String escapeTextValue(String unescapedValue) {
		String escapedValue = unescapedValue;
		for (int i = 0; i < escapedValue.length(); i++) {
			char c = escapedValue.charAt(i);
			if (c == '&') {
				escapedValue = new StringBuffer().append(
						escapedValue.substring(0, i)).append("&amp;").append(
						escapedValue.substring(i + 1)).toString();
			} else if (c == '<') {
				escapedValue = new StringBuffer().append(
						escapedValue.substring(0, i)).append("&lt;").append(
						escapedValue.substring(i + 1)).toString();
			} else if (c == '>') {
				escapedValue = new StringBuffer().append(
						escapedValue.substring(0, i)).append("&gt;").append(
						escapedValue.substring(i + 1)).toString();
			}
		}
		return escapedValue;
	}

	/**
	 * Static, so one resolver and one handler apply to every unmarshal call in the JVM. The
	 * resolver goes straight to the reader, while the handler is reached only through this class's
	 * warning, error and fatalError methods.
	 */
	private static EntityResolver entityResolver = null;
	private static ErrorHandler errorHandler = null;

	public static void setEntityResolver(EntityResolver entityResolver) {
		JonasEntityImpl.entityResolver = entityResolver;
	}

	public static void setErrorHandler(ErrorHandler errorHandler) {
		JonasEntityImpl.errorHandler = errorHandler;
	}

	/**
	 * Closes the file stream after parsing, even when parsing fails.
	 */
	public static JonasEntity unmarshal(File input) throws IOException {
		InputStream stream = new FileInputStream(input);
		try {
			return unmarshal(stream);
		} finally {
			stream.close();
		}
	}

	public static JonasEntity unmarshal(File input, boolean validate)
			throws IOException {
		InputStream stream = new FileInputStream(input);
		try {
			return unmarshal(stream, validate);
		} finally {
			stream.close();
		}
	}

	/**
	 * Overloads without a flag parse without validation.
	 */
	public static JonasEntity unmarshal(InputStream input) throws IOException {
		return unmarshal(input, false);
	}

	public static JonasEntity unmarshal(InputStream input, boolean validate)
			throws IOException {
		return unmarshal(new InputSource(input), validate);
	}

	public static JonasEntity unmarshal(Reader input) throws IOException {
		return unmarshal(input, false);
	}

	public static JonasEntity unmarshal(Reader input, boolean validate)
			throws IOException {
		return unmarshal(new InputSource(input), validate);
	}

	/**
	 * Creates the root object and makes it its own current node with no parent, so the first
	 * events are handled here. It is registered as error, lexical and content handler before
	 * parsing starts. Any SAXException from setting up or running the parser comes out as an
	 * IOException that carries only the message.
	 */
	private static JonasEntity unmarshal(InputSource source, boolean validate)
			throws IOException {
		XMLReader reader = null;
		JonasEntityImpl result = newInstance();
		result.setValidating(validate);

		result.setCurrentUNode(result);
		result.setParentUNode(null);

		// The org.xml.sax.driver system property chooses the SAX implementation. Without it the
		// Xerces parser class is loaded by name, and a missing class surfaces as the IOException
		// below.
		String parserClassName = System.getProperty("org.xml.sax.driver",
				"org.apache.xerces.parsers.SAXParser");

		try {
			reader = XMLReaderFactory.createXMLReader(parserClassName);
			if (entityResolver != null) {
				reader.setEntityResolver(entityResolver);
			}
			reader.setErrorHandler(result);
			// Registering as lexical handler is what delivers startDTD, so the DOCTYPE and hasDTD
			// get recorded. A reader that does not recognise this property fails the whole call.
			reader.setProperty("http://xml.org/sax/properties/lexical-handler",
					result);
			reader.setContentHandler(result);
		} catch (SAXException e) {
			throw new IOException(new StringBuffer().append(
					"Could not load XML parser: ").append(e.getMessage())
					.toString());
		}

		try {
			reader.setFeature("http://xml.org/sax/features/validation",
					new Boolean(validate));
			// Namespace processing supplies the localName that startElement matches on and
			// delivers startPrefixMapping calls. With namespace-prefixes off, xmlns attributes are
			// not passed on as ordinary attributes.
			reader.setFeature("http://xml.org/sax/features/namespaces", true);
			reader.setFeature("http://xml.org/sax/features/namespace-prefixes",
					false);
			// Do not expand external general or parameter entities, and do not
			// fetch the external DTD unless validating; skipped if the parser lacks the feature
			try {
				reader.setFeature("http://xml.org/sax/features/external-general-entities",
						false);
			} catch (SAXException e) {
				// feature not supported by this parser
			}
			try {
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities",
						false);
			} catch (SAXException e) {
				// feature not supported by this parser
			}
			// A validating parse still needs the external DTD, so this parser-specific feature is
			// switched off only when not validating.
			if (!validate) {
				try {
					reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
							false);
				} catch (SAXException e) {
					// feature not supported by this parser
				}
			}
			reader.parse(source);
		} catch (SAXException e) {
			throw new IOException(new StringBuffer().append(
					"Error parsing XML document: ").append(e.getMessage())
					.toString());
		}

		// Errors that the error handling chose to ignore do not stop this return, so the result
		// may be only partly filled.
		return result;
	}

	/**
	 * Routing pointers for SAX events. currentUNode receives the next event and is either this
	 * instance or a child under construction. parentUNode is the object to hand control back to.
	 */
	private Unmarshallable currentUNode;
	private Unmarshallable parentUNode;
	/**
	 * Set once this object's own start tag has been consumed, so a later tag with the same name is
	 * not mistaken for it.
	 */
	private boolean thisNodeHandled = false;
	/**
	 * hasDTD records whether startDTD saw a document type name, and validate mirrors the
	 * validation feature. error and fatalError check both.
	 */
	private boolean hasDTD;
	private boolean validate;

	public Unmarshallable getParentUNode() {
		return parentUNode;
	}

	public void setParentUNode(Unmarshallable parent) {
		parentUNode = parent;
	}

	public Unmarshallable getCurrentUNode() {
		return currentUNode;
	}

	public void setCurrentUNode(Unmarshallable current) {
		currentUNode = current;
	}

	public void setValidating(boolean validate) {
		this.validate = validate;
	}

	private Map namespaceMappings;

	public void startDocument() throws SAXException {
	}

	public void setDocumentLocator(Locator locator) {
		// Ignore for now
	}

	/**
	 * Never passed to children, so prefixes declared on any element in the document land in this
	 * root's map and are all written on the jonas-entity tag. A prefix declared twice keeps its
	 * last URI.
	 */
	public void startPrefixMapping(String prefix, String uri)
			throws SAXException {
		namespaceMappings.put(prefix, uri);
	}

	/**
	 * While a child is being built, every start tag is passed to it, so nested tags reach the
	 * right object. Tags are matched here only when this instance is current.
	 */
	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attributes) throws SAXException {
		Unmarshallable currentUNode = getCurrentUNode();
		if (currentUNode != this) {
			currentUNode.startElement(namespaceURI, localName, rawName,
					attributes);
			return;
		}
		// The first jonas-entity tag is this element's own start tag and is consumed here.
		if (localName.equals("jonas-entity") && !thisNodeHandled) {
			int length = attributes.getLength();
			for (int i = 0; i < length; i++) {
				String attrLocalName = attributes.getLocalName(i);
				String attrValue = attributes.getValue(i);
			}
			thisNodeHandled = true;
			return;
		}
		// Each child is wired the same way. Its parent is this instance, and it becomes both its
		// own current node and this instance's current node, so the events that follow go to it.
		// It then receives the same start tag to consume as its own. A second ejb-name while one
		// is already stored matches no branch and has no effect.
		if (localName.equals("ejb-name") && this.ejbName == null) {
			EjbNameImpl element = EjbNameImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.ejbName = element;
			return;
		}
		if (localName.equals("jndi-name") && this.jndiName == null) {
			JndiNameImpl element = JndiNameImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.jndiName = element;
			return;
		}
		// The four list-valued children have no null check, so every occurrence adds a new entry.
		if (localName.equals("jonas-resource")) {
			JonasResourceImpl element = JonasResourceImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.jonasResourceList.add(element);
			return;
		}
		if (localName.equals("jonas-resource-env")) {
			JonasResourceEnvImpl element = JonasResourceEnvImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.jonasResourceEnvList.add(element);
			return;
		}
		if (localName.equals("jonas-ejb-ref")) {
			JonasEjbRefImpl element = JonasEjbRefImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.jonasEjbRefList.add(element);
			return;
		}
		if (localName.equals("jonas-service-ref")) {
			JonasServiceRefImpl element = JonasServiceRefImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.jonasServiceRefList.add(element);
			return;
		}
		if (localName.equals("is-modified-method-name")
				&& this.isModifiedMethodName == null) {
			IsModifiedMethodNameImpl element = IsModifiedMethodNameImpl
					.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.isModifiedMethodName = element;
			return;
		}
		if (localName.equals("passivation-timeout")
				&& this.passivationTimeout == null) {
			PassivationTimeoutImpl element = PassivationTimeoutImpl
					.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.passivationTimeout = element;
			return;
		}
		if (localName.equals("shared") && this.shared == null) {
			SharedImpl element = SharedImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.shared = element;
			return;
		}
		if (localName.equals("prefetch") && this.prefetch == null) {
			PrefetchImpl element = PrefetchImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.prefetch = element;
			return;
		}
		if (localName.equals("max-cache-size") && this.maxCacheSize == null) {
			MaxCacheSizeImpl element = MaxCacheSizeImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.maxCacheSize = element;
			return;
		}
		if (localName.equals("min-pool-size") && this.minPoolSize == null) {
			MinPoolSizeImpl element = MinPoolSizeImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.minPoolSize = element;
			return;
		}
		if (localName.equals("cleanup") && this.cleanup == null) {
			CleanupImpl element = CleanupImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.cleanup = element;
			return;
		}
		if (localName.equals("lock-policy") && this.lockPolicy == null) {
			LockPolicyImpl element = LockPolicyImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.lockPolicy = element;
			return;
		}
		// Tags that match no branch, including repeats of single-valued children, fall through
		// without effect.
		if (localName.equals("jdbc-mapping") && this.jdbcMapping == null) {
			JdbcMappingImpl element = JdbcMappingImpl.newInstance();
			element.setParentUNode(getCurrentUNode());
			element.setCurrentUNode(element);
			this.setCurrentUNode(element);
			element.startElement(namespaceURI, localName, rawName, attributes);
			this.jdbcMapping = element;
			return;
		}
	}

	/**
	 * Passes end tags down while a child is current. Control returns here only when the child
	 * resets this instance's current node, and this method does the same for its own parent when
	 * its own end tag arrives.
	 */
	public void endElement(String namespaceURI, String localName, String rawName)
			throws SAXException {
		Unmarshallable currentUNode = getCurrentUNode();
		if (currentUNode != this) {
			currentUNode.endElement(namespaceURI, localName, rawName);
			return;
		}
		// Only this element's own end tag hands control back. For the root, the parent is null and
		// nothing changes.
		Unmarshallable parent = getCurrentUNode().getParentUNode();
		if (parent != null && localName.equals("jonas-entity")) {
			parent.setCurrentUNode(parent);
		}
	}

	/**
	 * Text is forwarded to the current child. Text directly inside jonas-entity is not stored.
	 */
	public void characters(char[] chars, int start, int length)
			throws SAXException {
		Unmarshallable currentUNode = getCurrentUNode();
		if (currentUNode != this) {
			currentUNode.characters(chars, start, length);
			return;
		}
		String string = new String(chars, start, length);
	}

	public void comment(char[] chars, int start, int length) throws SAXException{
		// Not implemented
	}

	/**
	 * Warnings are forwarded only when a static handler is set, and are dropped otherwise.
	 */
	public void warning(SAXParseException exception) throws SAXException {
		if (errorHandler != null) {
			errorHandler.warning(exception);
		}
	}

	/**
	 * When validation is on and no DOCTYPE was seen, every reported error becomes a SAXException.
	 * unmarshal turns that into an IOException. Otherwise the error goes to the static handler; if
	 * none is set, it is thrown when validating and ignored otherwise.
	 */
	public void error(SAXParseException exception) throws SAXException {
		if (validate) {
			if (hasDTD) {
			} else {
				throw new SAXException(
						"Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
			}
		}
		if (errorHandler != null) {
			errorHandler.error(exception);
		} else if (validate) {
			throw exception;
		}
	}

	/**
	 * When the DTD check passes and no handler is set, the exception is not rethrown here.
	 */
	public void fatalError(SAXParseException exception) throws SAXException {
		if (validate) {
			if (hasDTD) {
			} else {
				throw new SAXException(
						"Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
			}
		}
		// Pass the exception on to the registered error handler
		if (errorHandler != null) {
			errorHandler.fatalError(exception);
		}
	}

	/**
	 * Builds the DOCTYPE text from the parser's callback or from setDocType. Example: name
	 * jonas-entity, public id P and system id S give <!DOCTYPE jonas-entity PUBLIC "P" "S">. With
	 * only S it is <!DOCTYPE jonas-entity SYSTEM "S">, and with neither it is <!DOCTYPE
	 * jonas-entity>.
	 */
	public void startDTD(String name, String publicId, String systemId)
			throws SAXException {
		if (name != null && !name.equals("")) {
			hasDTD = true;
		} else {
			// An empty name clears the stored text but leaves hasDTD as it was.
			docTypeString = "";
			return;
		}
		StringBuffer b = new StringBuffer();
		boolean hasPublicId = false;
		b.append("<!DOCTYPE ").append(name);
		if (publicId != null && !publicId.equals("")) {
			hasPublicId = true;
			b.append(" PUBLIC \"").append(publicId).append("\"");
		}
		if (systemId != null && !systemId.equals("")) {
			if (!hasPublicId) {
				b.append(" SYSTEM");
			}
			b.append(" \"").append(systemId).append("\"");
		}
		b.append(">");
		docTypeString = b.toString();
	}

	/**
	 * Nothing inside the DTD is kept. Marshalling writes only the DOCTYPE line built in startDTD.
	 */
	public void endDTD() throws SAXException {
		// Not implemented
	}

	public void startEntity(String name) throws SAXException{
		// Not implemented
	}

	public void endEntity(String name) throws SAXException {
		// Not implemented
	}

	public void startCDATA() throws SAXException {
		// Not implemented
	}

	public void endCDATA() throws SAXException {
		// Not implemented
	}

}
