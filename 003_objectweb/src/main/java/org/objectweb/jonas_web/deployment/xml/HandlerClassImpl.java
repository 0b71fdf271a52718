/*
 * Reads and writes a single handler-class XML element, keeping its optional id attribute and its
 * text content. Writing emits an XML declaration, any recorded DOCTYPE, then the element with its
 * namespace declarations, escaped id and escaped text. Reading gets an instance from newInstance,
 * registers it with a SAX reader as content, lexical and error handler, and lets the callbacks
 * fill the fields. Whenever the current node is another Unmarshallable, the element and text
 * callbacks forward to it. The prototype, entity resolver and error handler are static, so every
 * instance and every unmarshal call shares them.
 */
package org.objectweb.jonas_web.deployment.xml;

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

public class HandlerClassImpl extends DefaultHandler implements Cloneable,
		Unmarshallable, LexicalHandler, HandlerClass {

	private java.lang.String _value;

	private boolean _valueSet;

	private java.lang.String _id;

	/**
	 * The id attribute is written only when this is true and _id is not null.
	 */
	private boolean _idSet;

	/**
	 * Set only by startDTD, and written verbatim after the XML declaration by marshal.
	 */
	private String _docTypeString;

	private String _outputEncoding;

	/**
	 * Node that receives element and text events; when it is not this, startElement, endElement
	 * and characters forward to it.
	 */
	private Unmarshallable _currentUNode;
	/**
	 * Node that control returns to when the closing handler-class tag is seen.
	 */
	private Unmarshallable _parentUNode;
	/**
	 * Makes only the first handler-class start tag read attributes and clear the value;
	 * newInstance resets it for copies.
	 */
	private boolean _thisNodeHandled = false;
	/**
	 * Set by startDTD when a DOCTYPE name is present; error and fatalError check it while
	 * validating.
	 */
	private boolean _hasDTD;
	private boolean _validate;
	/**
	 * Prefix to URI pairs from startPrefixMapping, written back as xmlns attributes.
	 */
	private Map _namespaceMappings;

	private static EntityResolver _entityResolver;
	private static ErrorHandler _errorHandler;

	/**
	 * When set, newInstance clones it instead of calling the constructor.
	 */
	private static HandlerClassImpl prototype = null;

	public static void setPrototype(HandlerClassImpl prototype) {
		HandlerClassImpl.prototype = prototype;
	}

	/**
	 * Returns null if cloning is refused.
	 */
	public static HandlerClassImpl newInstance() {
		try {
			if (prototype != null) {
				HandlerClassImpl copy = (HandlerClassImpl) prototype.clone();
				// The map gets its own copy so that prefixes recorded while parsing into one copy
				// don't reach the prototype or other copies.
				copy._namespaceMappings = new HashMap(prototype._namespaceMappings);
				copy._thisNodeHandled = false;
				return copy;
			}
			return new HandlerClassImpl();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public HandlerClassImpl() {
		_valueSet = false;
		_idSet = false;
		_docTypeString = "";
		_hasDTD = false;
		_validate = false;
		_namespaceMappings = new HashMap();
	}

	public java.lang.String getValue() {
		return this._value;
	}

	public void setValue(java.lang.String value) {
		this._value = value;
		_valueSet = true;
	}

	public java.lang.String getId() {
		return this._id;
	}

	public void setId(java.lang.String id) {
		this._id = id;
		_idSet = true;
	}

	/**
	 * Builds the DOCTYPE text through startDTD, so a null or empty name clears it and any other
	 * name also sets _hasDTD; exceptions are dropped.
	 */
	public void setDocType(String name, String publicId, String systemId) {
		try {
			startDTD(name, publicId, systemId);
		} catch (SAXException saxe) {
		}
	}

	/**
	 * Used both as the writer's charset and in the XML declaration; null means UTF-8 for both.
	 */
	public void setOutputEncoding(String encoding) {
		_outputEncoding = encoding;
	}

	// ---------------------/
	// - Marshal Methods -/
	// ---------------------/

	public void marshal(File marshalFile) throws IOException {
		// The finally block closes the stream even when marshalling throws.
		OutputStream out = new FileOutputStream(marshalFile);
		try {
			this.marshal(out);
		} finally {
			out.close();
		}
	}

	public void marshal(OutputStream marshalStream) throws IOException {
		// An encoding name the platform does not know makes OutputStreamWriter throw
		// UnsupportedEncodingException, which is an IOException.
		this.marshal(new OutputStreamWriter(marshalStream,
				_outputEncoding != null ? _outputEncoding : "UTF-8"));
	}

	public void marshal(Writer writer) throws IOException {
		writer.write("<?xml version=\"1.0\" ");
		if (_outputEncoding != null) {
			writer.write("encoding=\"");
			writer.write(_outputEncoding);
			writer.write("\"?>\n\n");
		} else {
			writer.write("encoding=\"UTF-8\"?>\n\n");
		}
		writer.write(_docTypeString);
		writer.write("\n");
		this.writeXMLRepresentation(writer, "");
		writer.flush();
		// Closing the writer closes the underlying stream too, so callers cannot write more to it
		// afterwards.
		writer.close();
	}

	/**
	 * For example, id a&b and value x<y give <handler-class id="a&amp;b">x&lt;y</handler-class>; a
	 * null value gives a self-closing tag.
	 */
	protected void writeXMLRepresentation(Writer writer, String indent)
			throws IOException {
		writer.write(indent);
		writer.write("<handler-class");
		// HashMap iteration order decides the order of the xmlns attributes, so it is not fixed.
		Iterator iter = _namespaceMappings.keySet().iterator();
		while (iter.hasNext()) {
			String prefix = (String) iter.next();
			String uri = (String) _namespaceMappings.get(prefix);
			writer.write(" xmlns");
			// A blank prefix is written as a plain xmlns default-namespace declaration.
			if (!prefix.trim().equals("")) {
				writer.write(":");
				writer.write(prefix);
			}
			writer.write("=\"");
			writer.write(escapeAttributeValue(uri));
			writer.write("\"\n        ");
		}
		if (_idSet && _id != null) {
			writer.write(" id=\"");
			writer.write(escapeAttributeValue(_id));
			writer.write("\"");
		}
		if (this.getValue() != null) {
			writer.write(">");
			writer.write(escapeTextValue(this.getValue()));
			writer.write("</handler-class>\n");
		} else {
			writer.write("/>\n");
		}
	}

	/**
	 * The character > is left unchanged here, and the result is placed between double quotes.
	 */
	private String escapeAttributeValue(String value) {
		String newValue = value;
		// The scan moves on past the inserted entity's leading &, and the rest of it contains no
		// quote, & or <, so the scan never matches its own output. For example, a"b becomes a&quot;b.
		for (int i = 0; i < newValue.length(); i++) {
			char c = newValue.charAt(i);
			if (c == '"') {
				newValue = newValue.substring(0, i) + "&quot;"
						+ newValue.substring(i + 1);
			} else if (c == '&') {
				newValue = newValue.substring(0, i) + "&amp;"
						+ newValue.substring(i + 1);
			} else if (c == '<') {
				newValue = newValue.substring(0, i) + "&lt;"
						+ newValue.substring(i + 1);
			}
		}
		return newValue;
	}

	private String escapeTextValue(String value) {
		String newValue = value;
		// The scan moves on past the inserted entity's leading &, and the rest of it contains no
		// &, < or >, so replaced text is not matched again. For example, a<b becomes a&lt;b.
		for (int i = 0; i < newValue.length(); i++) {
			char c = newValue.charAt(i);
			if (c == '&') {
				newValue = newValue.substring(0, i) + "&amp;"
						+ newValue.substring(i + 1);
			} else if (c == '<') {
				newValue = newValue.substring(0, i) + "&lt;"
						+ newValue.substring(i + 1);
			} else if (c == '>') {
				newValue = newValue.substring(0, i) + "&gt;"
						+ newValue.substring(i + 1);
			}
		}
		return newValue;
	}

	// -----------------------/
	// - Unmarshal Methods -/
	// -----------------------/

	public static void setEntityResolver(EntityResolver entityResolver) {
		_entityResolver = entityResolver;
	}

	/**
	 * Receives the warnings and errors that this class's ErrorHandler methods forward.
	 */
	public static void setErrorHandler(ErrorHandler errorHandler) {
		_errorHandler = errorHandler;
	}

	/**
	 * The stream opened here is closed after parsing, whether or not parsing succeeds.
	 */
	public static HandlerClass unmarshal(File unmarshalFile) throws IOException {
		InputStream in = new FileInputStream(unmarshalFile);
		try {
			return unmarshal(new InputSource(in), false);
		} finally {
			in.close();
		}
	}

	public static HandlerClass unmarshal(File unmarshalFile, boolean validate)
			throws IOException {
		InputStream in = new FileInputStream(unmarshalFile);
		try {
			return unmarshal(new InputSource(in), validate);
		} finally {
			in.close();
		}
	}

	/**
	 * The caller's stream is not closed here.
	 */
	public static HandlerClass unmarshal(InputStream unmarshalStream)
			throws IOException {
		return unmarshal(new InputSource(unmarshalStream), false);
	}

	public static HandlerClass unmarshal(InputStream unmarshalStream,
			boolean validate) throws IOException {
		return unmarshal(new InputSource(unmarshalStream), validate);
	}

	public static HandlerClass unmarshal(Reader unmarshalReader)
			throws IOException {
		return unmarshal(unmarshalReader, false);
	}

	public static HandlerClass unmarshal(Reader unmarshalReader, boolean validate)
			throws IOException {
		return unmarshal(new InputSource(unmarshalReader), validate);
	}

	private static HandlerClass unmarshal(InputSource source, boolean validate)
			throws IOException {
		// The new instance is its own current node and has no parent, so it handles the parse
		// events itself.
		HandlerClassImpl result = HandlerClassImpl.newInstance();
		result.setValidating(validate);
		result.setCurrentUNode(result);
		result.setParentUNode(null);
		XMLReader reader = null;
		// The parser class comes from the org.xml.sax.driver system property, with Xerces as the
		// default.
		String driver = System.getProperty("org.xml.sax.driver",
				"org.apache.xerces.parsers.SAXParser");
		try {
			reader = XMLReaderFactory.createXMLReader(driver);
			if (_entityResolver != null)
				reader.setEntityResolver(_entityResolver);
			// The instance is its own error handler, so its error methods apply the DTD check and
			// then forward to the static handler.
			reader.setErrorHandler(result);
			reader
					.setProperty("http://xml.org/sax/properties/lexical-handler",
							result);
			reader.setContentHandler(result);
		} catch (SAXException se) {
			throw new IOException("Could not load XML parser: "
					+ se.getMessage());
		}
		// Keep external entities out of the parsed document
		try {
			reader.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
			// The external DTD is loaded only when validating.
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
		} catch (SAXException se) {
			// the parser does not support these features
		}
		try {
			// A failure to set these features surfaces as an IOException, the same as a parse
			// error.
			reader.setFeature("http://xml.org/sax/features/validation",
					new Boolean(validate));
			reader
					.setFeature("http://xml.org/sax/features/namespaces",
							true);
			// With prefixes off, xmlns attributes are not reported as attributes; they arrive
			// through startPrefixMapping instead.
			reader.setFeature(
					"http://xml.org/sax/features/namespace-prefixes", false);
			reader.parse(source);
		} catch (SAXException se) {
			throw new IOException("Error parsing XML document: "
					+ se.getMessage());
		}
		return result;
	}

	public Unmarshallable getParentUNode() {
		return _parentUNode;
	}

	public void setParentUNode(Unmarshallable unode) {
		_parentUNode = unode;
	}

	public Unmarshallable getCurrentUNode() {
		return _currentUNode;
	}

	public void setCurrentUNode(Unmarshallable unode) {
		_currentUNode = unode;
	}

	public void setValidating(boolean validate) {
		_validate = validate;
	}

	// -------------------------------------/
	// - SAX2 ContentHandler methods -/
	// -------------------------------------/

	public void startDocument() throws SAXException {
	}

	public void setDocumentLocator(Locator locator) {
	}

	public void startPrefixMapping(String prefix, String uri)
			throws SAXException {
		// A later mapping for the same prefix replaces the earlier URI.
		_namespaceMappings.put(prefix, uri);
	}

	public void startElement(String namespaceURI, String localName, String rawName,
			Attributes atts) throws SAXException {
		Unmarshallable unode = getCurrentUNode();
		if (unode != this) {
			unode.startElement(namespaceURI, localName, rawName, atts);
			return;
		}
		// Matching uses only the local name, not the namespace; other elements handled here are
		// ignored, as are attributes other than id.
		if (localName.equals("handler-class")) {
			if (_thisNodeHandled == false) {
				int i;
				int size = atts.getLength();
				String attName;
				String attValue;
				for (i = 0; i < size; i++) {
					attName = atts.getLocalName(i);
					attValue = atts.getValue(i);
					if (attName.equals("id")) {
						this.setId(attValue);
					}
				}
				// characters appends to value, so text copied from a prototype is cleared at the own start tag.
				this._value = null;
				_thisNodeHandled = true;
			}
		}
	}

	public void endElement(String namespaceURI, String localName, String rawName)
			throws SAXException {
		Unmarshallable unode = getCurrentUNode();
		if (unode != this) {
			unode.endElement(namespaceURI, localName, rawName);
			return;
		}
		// An empty element ends with value "" instead of null, so <handler-class/> is written back
		// as <handler-class></handler-class>.
		if (this._value == null) {
			this._value = "";
		}
		// Here the current node is this, so parent is _parentUNode; a nested instance hands
		// control back to its parent at its closing tag.
		Unmarshallable parent = getCurrentUNode().getParentUNode();
		if (parent != null && localName.equals("handler-class")) {
			parent.setCurrentUNode(parent);
		}
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		Unmarshallable unode = getCurrentUNode();
		if (unode != this) {
			unode.characters(ch, start, length);
			return;
		}
		// A parser may split one text run over several calls, so the chunks are appended,
		// whitespace included.
		String tmpVal = new String(ch, start, length);
		if (_value == null) {
			_value = tmpVal;
		} else {
			_value = (new StringBuffer(_value)).append(tmpVal).toString();
		}
	}

	/**
	 * Comments, CDATA boundaries and entity boundaries are ignored; CDATA text still arrives
	 * through characters.
	 */
	public void comment(char[] ch, int start, int length) throws SAXException {
	}

	public void startCDATA() throws SAXException {
	}

	public void endCDATA() throws SAXException {
	}

	// ----------------------------------/
	// - SAX2 ErrorHandler methods -/
	// ----------------------------------/

	public void warning(SAXParseException exception) throws SAXException {
		// Without a static handler, warnings are dropped.
		if (_errorHandler != null) {
			_errorHandler.warning(exception);
		}
	}

	public void error(SAXParseException exception) throws SAXException {
		// While validating, a document with no DOCTYPE aborts parsing whether or not a handler is
		// set.
		if (_validate == true) {
			if (_hasDTD == false) {
				throw new SAXException(
						"Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
			}
		}
		if (_errorHandler != null) {
			_errorHandler.error(exception);
		} else if (_validate == true) {
			throw exception;
		}
	}

	public void fatalError(SAXParseException exception) throws SAXException {
		if (_validate == true) {
			if (_hasDTD == false) {
				throw new SAXException(
						"Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
			}
		}
		// Without a handler, this method returns without throwing.
		if (_errorHandler != null) {
			_errorHandler.fatalError(exception);
		}
	}

	/**
	 * For example, name root, public id P and system id s.dtd give <!DOCTYPE root PUBLIC "P"
	 * "s.dtd">; with only the system id, it gives <!DOCTYPE root SYSTEM "s.dtd">.
	 */
	public void startDTD(String name, String publicId, String systemId)
			throws SAXException {
		if (name == null || name.equals("")) {
			_docTypeString = "";
			return;
		}
		_hasDTD = true;
		StringBuffer docTypeBuff = new StringBuffer();
		boolean hasPublicId = false;
		docTypeBuff.append("<!DOCTYPE ").append(name);
		if (publicId != null && !publicId.equals("")) {
			docTypeBuff.append(" PUBLIC \"").append(publicId).append("\"");
			hasPublicId = true;
		}
		if (systemId != null && !systemId.equals("")) {
			if (hasPublicId == false) {
				docTypeBuff.append(" SYSTEM");
			}
			docTypeBuff.append(" \"").append(systemId).append("\"");
		}
		docTypeBuff.append(">");
		_docTypeString = docTypeBuff.toString();
	}

	public void endDTD() throws SAXException {
	}

	public void startEntity(String name) throws SAXException {
	}

	public void endEntity(String name) throws SAXException {
	}

}
