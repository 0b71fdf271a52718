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
import java.util.Map;
import java.util.Set;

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
 * A java-variable-name element that reads itself from XML through SAX callbacks and writes itself
 * back out. While parsing, it either handles each event itself or passes it on to the current
 * node.
 */
public class JavaVariableNameImpl extends DefaultHandler implements
		Cloneable, Unmarshallable, LexicalHandler, JavaVariableName {
	private String value;
	private boolean valueSet;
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
	 * When set, newInstance returns clones of this object instead of fresh instances, so its field
	 * values become the starting state of every new instance.
	 */
	private static JavaVariableNameImpl prototype = null;

	public static void setPrototype(JavaVariableNameImpl  p) {
		prototype = p;
	}

	/**
	 * Creates a new instance of JavaVariableName.
	 */
	public static JavaVariableNameImpl newInstance() {
		// Returns a clone of the prototype, with its own copy of the namespace map, when one is set,
		// otherwise a new instance. The result is null only if cloning fails.
		try {
			if (prototype != null) {
				JavaVariableNameImpl myClone = (JavaVariableNameImpl) prototype
						.clone();
				myClone.namespaceMappings = new HashMap(prototype.namespaceMappings);
				myClone.thisNodeHandled = false;
				return myClone;
			} else {
				return new JavaVariableNameImpl();
			}
		} catch (CloneNotSupportedException cnse) {
			// do nothing, fall through;
		}

		return null;
	}

	public JavaVariableNameImpl() {
		valueSet = false;
		idSet = false;
		// The initial DOCTYPE string, shouldn't be null so that
		// setDocType can override all settings
		docTypeString = "";
		hasDTD = false;
		// default is to not validate
		validate = false;
		namespaceMappings = new HashMap();
	}

	/**
	 * The getValue method was generated to support the property called value.
	 * 
	 * @return String
	 */
	public String getValue() {
		return value;
	}

	/**
	 * The setValue method was generated to support the property called value.
	 * 
	 * @param arg
	 *            java.lang.String
	 */
	public void setValue(java.lang.String arg) {
		value = arg;
		// valueSet and idSet record that the setter was called, even when it was called with null.
		valueSet = true;
	}

	/**
	 * The getId method was generated to support the property called id.
	 * 
	 * @return String
	 */
	public java.lang.String getId() {
		return id;
	}

	/**
	 * The setId method was generated to support the property called id.
	 * 
	 * @param arg
	 *            java.lang.String
	 */
	public void setId(java.lang.String arg) {
		id = arg;
		idSet = true;
	}

	/**
	 * Sets the DOCTYPE that will be output with the marshalled objects.
	 * Overrides any previously set doctypes.
	 */
	public void setDocType(String rootElement, String publicId, String systemId) {
		try {
			startDTD(rootElement, publicId, systemId);
		} catch (SAXException e) {
			// do nothing
		}
	}

	public void setOutputEncoding(String encoding) {
		this.outputEncoding = encoding;
	}

	public void marshal(File outputFile) throws IOException {
		OutputStream out = new FileOutputStream(outputFile);
		try {
			marshal(out);
		} finally {
			out.close();
		}
	}

	public void marshal(OutputStream out) throws IOException {
		marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
	}

	/**
	 * Writes the XML declaration, then the DOCTYPE line (empty unless set or read from input),
	 * then the element. The writer is closed afterwards, so the caller cannot append to it.
	 * Without an output encoding the declaration names UTF-8.
	 */
	public void marshal(Writer out) throws IOException {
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

	protected void writeXMLRepresentation(Writer out, String indent)
			throws IOException {
		out.write(indent);
		out.write("<java-variable-name");

		// Writes back every namespace prefix collected during parsing. An empty or blank prefix
		// becomes a plain xmlns default declaration.
		Set nsPrefixes = namespaceMappings.keySet();

		for (Iterator i = nsPrefixes.iterator(); i.hasNext();) {
			String prefix = (String) i.next();
			String uri = (String) namespaceMappings.get(prefix);
			out.write(" xmlns");

			if (!prefix.trim().equals("")) {
				out.write(":");
				out.write(prefix);
			}

			out.write("=\"");
			out.write(escapeAttributeValue(uri));
			out.write("\"\n        ");
		}

		// id is written only after setId has run, so an element parsed without an id is written
		// without one.
		if (idSet && id != null) {
			out.write(" id=\"");
			out.write(escapeAttributeValue(id));
			out.write("\"");
		}

		String s = getValue();

		// A null value gives an empty element. After unmarshalling the value is never null, so a
		// parsed element always gets an open and a close tag.
		if (s != null) {
			out.write(">");
			out.write(escapeTextValue(getValue()));
			out.write("</java-variable-name>\n");
		} else {
			out.write("/>\n");
		}
	}

	/**
	 * Replaces each double quote, & and < with &quot;, &amp; and &lt;. The index then steps past
	 * the inserted entity's leading &, so nothing is replaced twice. Example: a"b becomes a&quot;b.
	 */
	private String escapeAttributeValue(String value) {
		String s = value;

		int index = 0;
			// escape double quotes, '&' and '<'
			while (index < s.length()) {
				if (s.charAt(index) == '\"') {
					s = s.substring(0, index) + "&quot;"
							+ s.substring(index + 1);
				} else if (s.charAt(index) == '&') {
					s = s.substring(0, index) + "&amp;"
							+ s.substring(index + 1);
				} else if (s.charAt(index) == '<') {
					s = s.substring(0, index) + "&lt;"
							+ s.substring(index + 1);
				}
				index++;
			}

			return s;
	}

	/**
	 * Replaces &, < and > with entity references and leaves other characters as they are. Example:
	 * a<b becomes a&lt;b.
	 */
	private String escapeTextValue(String value) {
		String s = value;

		int index = 0;

		// escape '&', '<' and '>'

		while (index < s.length()) {
			char ch = s.charAt(index);
			if (ch == '&') {
				s = s.substring(0, index) + "&amp;" + s.substring(index + 1);
			} else if (ch == '<') {
				s = s.substring(0, index) + "&lt;" + s.substring(index + 1);
			} else if (ch == '>') {
				s = s.substring(0, index) + "&gt;" + s.substring(index + 1);
			}

			index++;
		}

		return s;
	}

	/**
	 * Static, so it affects every later unmarshal call of this class. The same holds for the error
	 * handler.
	 */
	static public void setEntityResolver(EntityResolver resolver) {
		entityResolver = resolver;
	}

	public static void setErrorHandler(ErrorHandler handler) {
		errorHandler = handler;
	}

	public static JavaVariableName unmarshal(File inputFile) throws IOException {
		InputStream in = new FileInputStream(inputFile);
		try {
			return unmarshal(new InputSource(in), false);
		} finally {
			in.close();
		}
	}

	public static JavaVariableName unmarshal(File inputFile, boolean validating)
			throws IOException {
		InputStream in = new FileInputStream(inputFile);
		try {
			return unmarshal(new InputSource(in), validating);
		} finally {
			in.close();
		}
	}

	public static JavaVariableName unmarshal(InputStream in) throws IOException {
		return unmarshal(new InputSource(in), false);
	}

	public static JavaVariableName unmarshal(InputStream in, boolean validating)
			throws IOException {
		return unmarshal(new InputSource(in), validating);
	}

	public static JavaVariableName unmarshal(Reader in) throws IOException {
		return unmarshal(in, false);
	}

	public static JavaVariableName unmarshal(Reader in, boolean validating)
			throws IOException {
		return unmarshal(new InputSource(in), validating);
	}

	private static JavaVariableName unmarshal(InputSource inputSource, boolean validating)
			throws IOException {
		// Parses the whole input into a fresh instance that starts as its own current node, with
		// no parent.
		JavaVariableNameImpl result = newInstance();
		result.setValidating(validating);
		result.setCurrentUNode(result);
		result.setParentUNode(null);

		String parserClassname = null;

		// The org.xml.sax.driver system property chooses the SAX parser class, and Xerces is the
		// default.
		parserClassname = System.getProperty("org.xml.sax.driver",
				"org.apache.xerces.parsers.SAXParser");

		XMLReader parser = null;

		try {
			parser = XMLReaderFactory.createXMLReader(parserClassname);
			if (entityResolver != null) {
				parser.setEntityResolver(entityResolver);
			}
			// The result receives error, lexical and content events. The lexical events let
			// startDTD record the DOCTYPE so it is written back.
			parser.setErrorHandler(result);
			parser.setProperty(
					"http://xml.org/sax/properties/lexical-handler", result);
			parser.setContentHandler(result);
		} catch (SAXException se) {
			throw new IOException("Could not load XML parser: "
					+ se.getMessage());
		}

		// Do not resolve external general entities from the input document
		try {
			parser.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			try {
				parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validating);
			} catch (SAXException ignored) {
				// a parser other than Xerces may not know this feature
			}
		} catch (SAXException se) {
			// parser does not support this feature
		}

		try {
			// Namespace processing must be on so that startElement gets local names and
			// startPrefixMapping fires. Both are relied on below.
			parser.setFeature("http://xml.org/sax/features/validation",
					new Boolean(validating));
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature("http://xml.org/sax/features/namespace-prefixes",
					false);
			parser.parse(inputSource);
		} catch (SAXException se) {
			// Parse failures, including the missing-DTD error raised in error(), reach the caller
			// as IOException carrying the SAX message.
			throw new IOException("Error parsing XML document: "
					+ se.getMessage());
		}

		return result;
	}

	// unmarshalling code

	public Unmarshallable getParentUNode() {
		return parentUNode;
	}

	public void setParentUNode(Unmarshallable parentU) {
		parentUNode = parentU;
	}

	public Unmarshallable getCurrentUNode() {
		return currentUNode;
	}

	public void setCurrentUNode(Unmarshallable currentU) {
		currentUNode = currentU;
	}

	public void setValidating(boolean set) {
		validate = set;
	}

	public void startDocument() throws SAXException {
	} // do nothing

	public void setDocumentLocator(Locator locator) {
	} // do nothing

	public void startPrefixMapping(String prefix, String uri)
			throws SAXException {
		// Collects prefixes declared anywhere in the input. All of them are written back on this
		// one element.
		namespaceMappings.put(prefix, uri);
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attributes) throws SAXException {
		// Each event goes to whichever node is current. This instance handles it only while it is
		// current itself.
		Unmarshallable currentU = getCurrentUNode();

		if (currentU != this) {
			currentU.startElement(namespaceURI, localName, qName, attributes);

			return;
		}

		// Only the first java-variable-name start sets attributes, because thisNodeHandled ignores
		// later ones. Other element names are ignored.
		if (localName.equals("java-variable-name")) {
			// Handle attributes
			if (thisNodeHandled) {
				return;
			}

			int attrCount = attributes.getLength();

			for (int i = 0; i < attrCount; ++i) {
				String attrLocalName = attributes.getLocalName(i);
				String attrValue = attributes.getValue(i);

				// Attributes are matched by local name, and any attribute other than id is
				// dropped.
				if (attrLocalName.equals("id")) {
					setId(attrValue);
				}
			}

			// characters appends to value, so text copied from a prototype is cleared at the own start tag.
			this.value = null;
			thisNodeHandled = true;

			return;
		}
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		Unmarshallable currentU = getCurrentUNode();

		if (currentU != this) {
			currentU.endElement(namespaceURI, localName, qName);

			return;
		}

		// An element without text content gets an empty value
		if (value == null) {
			value = new String("");
		}

		// On this element's own end tag, hand control back to the parent node

		Unmarshallable parentU = getCurrentUNode().getParentUNode();

		if (parentU != null && localName.equals("java-variable-name")) {
			parentU.setCurrentUNode(parentU);
		}

	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		Unmarshallable currentU = getCurrentUNode();

		if (currentU != this) {
			currentU.characters(ch, start, length);

			return;
		}

		// SAX may deliver text in several characters calls, so chunks are appended. Surrounding
		// whitespace is kept.
		String chunk = new String(ch, start, length);

		if (value == null) {
			value = chunk;
		} else {
			value = new StringBuffer(value).append(chunk).toString();
		}
	}

	public void comment(char[] ch, int start, int length) throws SAXException {
		// Do nothing
	}

	// ErrorHandler methods

	public void warning(SAXParseException e) throws SAXException {
		if (errorHandler != null) {
			errorHandler.warning(e);
		}
	}

	public void error(SAXParseException e) throws SAXException {
		// With validation on and no DOCTYPE seen, any error is reported as a missing DTD instead
		// of the parser's message. Otherwise it goes to the static handler; when no handler is set,
		// it is thrown when validating and ignored otherwise.
		if (validate && !hasDTD) {
			throw new SAXException(
					"Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
		} else if (errorHandler != null) {
			errorHandler.error(e);
		} else if (validate) {
			throw e;
		}
	}

	public void fatalError(SAXParseException e) throws SAXException {
		if (validate && !hasDTD) {
			throw new SAXException(
					"Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
		} else if (errorHandler != null) {
			errorHandler.fatalError(e);
		}
	}

	// LexicalHandler methods

	public void startDTD(String elementName, String publicId, String systemId)
			throws SAXException {

		// A null or empty root element clears the DOCTYPE. Example: ("a", "p", "s") gives
		// <!DOCTYPE a PUBLIC "p" "s">, and ("a", null, "s") gives <!DOCTYPE a SYSTEM "s">.
		// setDocType also calls this, so it sets hasDTD as well.
		if (elementName != null && !elementName.equals("")) {
			hasDTD = true;

			StringBuffer b = new StringBuffer();
			boolean publicFlag = false;

			b.append("<!DOCTYPE ").append(elementName);

			if ((publicId != null) && !publicId.equals("")) {
				b.append(" PUBLIC \"").append(publicId).append("\"");
				publicFlag = true;
			}

			if ((systemId != null) && !systemId.equals("")) {
				if (!publicFlag) {
					b.append(" SYSTEM");
				}

				b.append(" \"").append(systemId).append("\"");
			}

			b.append(">");

			docTypeString = b.toString();
		} else {
			docTypeString = "";
		}
	}

	public void endDTD() throws SAXException {
	} // do nothing

	public void startEntity(java.lang.String name) throws SAXException {
	} // do nothing

	public void endEntity(java.lang.String name) throws SAXException {
	} // do nothing

	public void startCDATA() throws SAXException {
	} // do nothing

	public void endCDATA() throws SAXException {
	} // do nothing
}
