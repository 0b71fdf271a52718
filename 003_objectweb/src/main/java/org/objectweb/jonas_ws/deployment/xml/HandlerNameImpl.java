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

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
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
 * Interface implementation of <code>handler-nameType</code>.
 *
 * @see org.objectweb.jonas_ws.deployment.xml.HandlerName
 */
public class HandlerNameImpl
    extends DefaultHandler
    implements Cloneable, Unmarshallable, LexicalHandler, HandlerName {

    private String outputEncoding;
    private String docTypeString;
    private boolean validate;
    private Map namespaceMappings;
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;


    private String value;
    private boolean valueSet;
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; valueSet = true; }


    private boolean hasDTD;

    private String id;
    private boolean idSet;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; idSet = true; }



    /**
     * Reuses startDTD so marshal writes the same DOCTYPE and hasDTD is set as when parsing.
     */
    public void setDocType(String name, String publicId, String systemId) {
	try {
	    startDTD(name, publicId, systemId);
	} catch (SAXException e) {}
    }

    public void setOutputEncoding(String encoding) {
	this.outputEncoding = encoding;
    }

    public void marshal(File toFile) throws IOException {
	OutputStream out = new FileOutputStream(toFile);
	try {
	    marshal(out);
	} finally {
	    out.close();
	}
    }

    public void marshal(OutputStream os) throws IOException {
	marshal(new OutputStreamWriter(os, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    public void marshal(Writer writer) throws IOException {
  	writer.write("<?xml version=\"1.0\" ");
	if (outputEncoding != null) {
	    writer.write("encoding=\"");
	    writer.write(outputEncoding);
	    writer.write("\"?>\n\n");
	} else {
	    writer.write("encoding=\"UTF-8\"?>\n\n");
	}
	// Empty unless a DOCTYPE was set or parsed; then only a blank line follows the declaration.
	writer.write(docTypeString);
	writer.write("\n");
	writeXMLRepresentation(writer, "");
	writer.flush();
	// Closes the writer passed in, so the caller cannot write to it afterwards.
	writer.close();
    }

    protected void writeXMLRepresentation(Writer out, String indent)
	throws java.io.IOException {
	out.write(indent);
	out.write("<handler-name");

	// Print namespace declarations
	Iterator prefixes = namespaceMappings.keySet().iterator();
	while (prefixes.hasNext()) {
	    String prefix = (String)prefixes.next();
	    String namespaceURI = (String)namespaceMappings.get(prefix);
	    out.write(" xmlns");
	    if (!prefix.trim().equals("")) {
		out.write(":");
		out.write(prefix);
	    }
	    out.write("=\"");
	    out.write(escapeAttributeValue(namespaceURI));
	    out.write("\"\n        ");
	}

	if (idSet && id != null) {
	    out.write(" id=\"");
	    out.write(escapeAttributeValue(id));
	    out.write("\"");
	}

	if (getValue() != null) {
	    out.write(">" + escapeTextValue(getValue()) + "</handler-name>\n");
	} else {
	    out.write("/>\n");
	}
    }

    /**
     * Double quotes, '&' and '<' are replaced, so a"b becomes a&quot;b. Scanning moves on past
     * the inserted entity's leading '&', so nothing is replaced twice.
     */
    private String escapeAttributeValue(String v) {
	for (int i = 0; i < v.length(); i++) {
	    if (v.charAt(i) == '"') {
		v = v.substring(0, i) + "&quot;" + v.substring(i+1);
	    } else if (v.charAt(i) == '&') {
		v = v.substring(0, i) + "&amp;" + v.substring(i+1);
	    } else if (v.charAt(i) == '<') {
		v = v.substring(0, i) + "&lt;" + v.substring(i+1);
	    }
	}
	return v;
    }

    /**
     * '&', '<' and '>' are replaced, so a<b becomes a&lt;b. Scanning moves on past the inserted
     * entity's leading '&', so nothing is replaced twice.
     */
    private String escapeTextValue(String v) {
	for (int i = 0; i < v.length(); i++) {
	    char c = v.charAt(i);
	    if (c == '&') {
		v = v.substring(0, i) + "&amp;" + v.substring(i+1);
	    } else if (c == '<') {
		v = v.substring(0, i) + "&lt;" + v.substring(i+1);
	    } else if (c == '>') {
		v = v.substring(0, i) + "&gt;" + v.substring(i+1);
	    }
	}
	return v;
    }


    /**
     * Static, so it applies to every later unmarshal in this class loader.
     */
    public static void setEntityResolver(EntityResolver resolver) {
	entityResolver = resolver;
    }

    /**
     * Static and shared. Warnings, and errors when not validating, are dropped while it is null.
     */
    public static void setErrorHandler(ErrorHandler handler) {
	errorHandler = handler;
    }



    public static HandlerName unmarshal(File fromFile) throws IOException {
	InputStream in = new FileInputStream(fromFile);
	try {
	    return unmarshal(new InputSource(in), false);
	} finally {
	    in.close();
	}
    }

    public static HandlerName unmarshal(File fromFile, boolean validating)
	throws IOException {
	InputStream in = new FileInputStream(fromFile);
	try {
	    return unmarshal(new InputSource(in), validating);
	} finally {
	    in.close();
	}
    }

    public static HandlerName unmarshal(InputStream is) throws IOException {
	return unmarshal(new InputSource(is), false);
    }

    public static HandlerName unmarshal(InputStream is, boolean validating)
	throws IOException {
	return unmarshal(new InputSource(is), validating);
    }

    public static HandlerName unmarshal(Reader reader)
	throws IOException {
	return unmarshal(reader, false);
    }

    public static HandlerName unmarshal(Reader reader,
					boolean validating)
	throws IOException {
	return unmarshal(new InputSource(reader), validating);
    }

    private static HandlerName unmarshal(InputSource inputSource,
					 boolean validating)
	throws IOException {
	HandlerNameImpl obj = newInstance();
	obj.setValidating(validating);
	// Set the parent and the current UNode...
	obj.setCurrentUNode((Unmarshallable)obj);
	obj.setParentUNode(null);
	// Now unmarshal
	XMLReader parser = null;
	// The parser class comes from the org.xml.sax.driver system property, or Xerces by default.
	String driverName =
	    System.getProperty("org.xml.sax.driver",
			       "org.apache.xerces.parsers.SAXParser");
	try {
	    parser = XMLReaderFactory.createXMLReader(driverName);
	    if (entityResolver != null) {
		parser.setEntityResolver(entityResolver);
	    }
	    // This object is the error handler, so errors pass through error() and fatalError() before
	    // reaching the static handler.
	    parser.setErrorHandler((ErrorHandler)obj);
	    // Registering as lexical handler makes the parser call startDTD, which records the DOCTYPE
	    // for a later marshal and sets hasDTD, used by error().
	    parser.setProperty
		("http://xml.org/sax/properties/lexical-handler",
		 (LexicalHandler)obj);
	    parser.setContentHandler((ContentHandler)obj);
	} catch (SAXException e) {
	    // Only the message is kept; the SAXException itself is not attached.
	    throw new IOException
		("Could not load XML parser: " + e.getMessage());
	}
	// So far so good... Now parse the input
	try {
	    // Set validation according to the validating flag, turn on
	    // namespace awareness and turn off prefix reporting...
	    parser.setFeature("http://xml.org/sax/features/validation",
			      new Boolean(validating));
	    parser.setFeature("http://xml.org/sax/features/namespaces",
			      true);
	    parser.setFeature("http://xml.org/sax/features/namespace-prefixes",
			      false);
	    // Do not resolve external general entities
	    try {
		parser.setFeature("http://xml.org/sax/features/external-general-entities",
				  false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validating);
	    } catch (SAXException e) {
		// the parser does not support this feature
	    }
	    parser.parse(inputSource);
	} catch (SAXException e) {
	    throw new IOException
		("Error parsing XML document: " + e.getMessage());
	}
	return (HandlerName)obj;
    }



    private static HandlerNameImpl prototype = null;

    public static void setPrototype(HandlerNameImpl object) {
	prototype = object;
    }

    /**
     * Returns a clone of the prototype, with its own copy of the namespace map, when one is set.
     * Returns null only when clone throws.
     */
    public static HandlerNameImpl newInstance() {
	try {
	    if (prototype != null) {
		HandlerNameImpl copy = (HandlerNameImpl)prototype.clone();
		copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
		copy.thisNodeHandled = false;
		return copy;
	    }
	    return new HandlerNameImpl();
	} catch (CloneNotSupportedException e) {
	    return null;
	}
    }

    /** Constructs an empty instance of the class. */

    public HandlerNameImpl() {
        valueSet = false;
        idSet = false;
	docTypeString = "";
	hasDTD = false;
	validate = false;
	namespaceMappings = new HashMap();
    }






    private Unmarshallable currentUNode;

    private Unmarshallable parentUNode;

    /** Whether the handler-name element has already been read. */

    private boolean thisNodeHandled = false;

    public Unmarshallable getParentUNode() {
	return parentUNode;
    }

    public void setParentUNode(Unmarshallable p) {
	parentUNode = p;
    }

    /** Returns the UNode, which acts as the current place holder for
        the SAX events. The value of this attribute depends on the
        current depth in the object tree. */

    public Unmarshallable getCurrentUNode() {
	return currentUNode;
    }

    /** Sets the value of the current UNode. */

    public void setCurrentUNode(Unmarshallable current) {
	currentUNode = current;
    }

    public void setValidating(boolean v) {
	validate = v;
    }

    public void startDocument() throws SAXException {}

    public void setDocumentLocator(Locator locator) {}

    public void startPrefixMapping(String prefix, String URI)
	throws SAXException {
	// Mappings gather over the whole parse; a prefix declared again keeps its last URI.
	namespaceMappings.put(prefix, URI);
    }

    public void startElement(String uri,
			     String localName,
			     String qName, Attributes attributes)
	throws SAXException {
	Unmarshallable current = getCurrentUNode();
	// If this is NOT the UNode being responsible for unmarshalling
	// this node, forward this call. Otherwise, read the attributes.
	if (current != (Unmarshallable)this) {
	    // Forward this call...
	    current.startElement(uri, localName, qName, attributes);
	    return;
	} else if (localName.equals("handler-name")) {
	    // We should only do this if this node has not been read already...
	    if (!thisNodeHandled) {
		int numAttributes = attributes.getLength();
		for (int i = 0; i < numAttributes; i++) {
		    String attrName = attributes.getLocalName(i);
                    String attrValue = attributes.getValue(i);
		    if (attrName.equals("id")) {
			setId(attrValue);
		    }
		}
		// characters appends to value, so text copied from a prototype is cleared at the own start tag.
		this.value = null;
		// Note that this whole element is handled...
		thisNodeHandled = true;
	    }
	}
    }

    public void endElement(String uri, String localName, String qName)
	throws SAXException {
	Unmarshallable current = getCurrentUNode();
	Unmarshallable parent = null;
	// If this is NOT the UNode being responsible for unmarshalling
	// this node, forward this call. Otherwise, finish the value and
	// hand control back to the parent UNode...
	if (current != (Unmarshallable)this) {
	    // Forward this call...
	    current.endElement(uri, localName, qName);
	    return;
	} else {
	    // An empty element still leaves a non-null value, so marshal writes an open and close tag
	    // rather than a self-closing one.
	    if (this.value == null) {
		this.value = "";
	    }
	    parent = getCurrentUNode().getParentUNode();
	    // In case this UNode is responsible for handling this node,
	    // reactivate the parent UNode once the endElement
	    // is called...
	    if (parent != null && localName.equals("handler-name")) {
		// Hands later SAX events back to the enclosing UNode.
		parent.setCurrentUNode(parent);
	    }
	}
    }

    public void characters(char ch[], int start, int length)
	throws SAXException {
	Unmarshallable current = getCurrentUNode();
	// If this is NOT the UNode being responsible for unmarshalling
	// this node, forward this call. Otherwise, set the value of this
	// node.
	if (current != (Unmarshallable)this) {
	    // Forward this call...
	    current.characters(ch, start, length);
	} else {
	    // The parser may deliver text in several chunks, whitespace included, so chunks are
	    // appended rather than replacing the value.
	    String value = new String(ch, start, length);
            if (this.value == null) {
	        this.value = value;
            } else {
	        this.value = new StringBuffer(this.value).append(value).toString();
	    }
        }
    }

    public void comment(char ch[], int start, int length)
	throws SAXException {
    }

    public void warning(SAXParseException exception) throws SAXException {
	if (errorHandler != null) {
	    errorHandler.warning(exception);
	}
    }

    public void error(SAXParseException exception) throws SAXException {
	// When validating, always throw a SAXException if there has not
	// been specified a DTD, since validation needs one...
	if (validate && !hasDTD) {
	    throw new SAXException
		("Validation is turned on, but no DTD has " +
		 "been specified in the input XML document. " +
		 "Please supply a DTD through a DOCTYPE reference.");
	}
	if (errorHandler != null) {
	    errorHandler.error(exception);
	} else if (validate) {
	    throw exception;
	}
    }

    public void fatalError(SAXParseException exception) throws SAXException {
	// When validating, always throw a SAXException if there has not
	// been specified a DTD, since validation needs one...
	if (validate && !hasDTD) {
	    throw new SAXException
		("Validation is turned on, but no DTD has " +
		 "been specified in the input XML document. " +
		 "Please supply a DTD through a DOCTYPE reference.");
	}
	if (errorHandler != null) {
	    errorHandler.fatalError(exception);
	}
    }

    public void startDTD(String name, String publicId, String systemId)
	throws SAXException {
	// A null or empty name clears the DOCTYPE. A public id is followed by the system id without
	// the SYSTEM keyword, e.g. <!DOCTYPE x PUBLIC "p" "s">. A system id alone gives <!DOCTYPE x
	// SYSTEM "s">.
	if (name != null && !name.equals("")) {
	    hasDTD = true;
	    StringBuffer strbuf = new StringBuffer();
	    strbuf.append("<!DOCTYPE ").append(name);
	    boolean publicSet = false;
	    if (publicId != null && !publicId.equals("")) {
		strbuf.append(" PUBLIC \"").append(publicId).append("\"");
		publicSet = true;
	    }
	    if (systemId != null && !systemId.equals("")) {
		if (!publicSet) strbuf.append(" SYSTEM");
		strbuf.append(" \"").append(systemId).append("\"");
	    }
	    strbuf.append(">");
	    docTypeString = strbuf.toString();
	} else {
	    docTypeString = "";
	}
    }

    public void endDTD() throws SAXException {}

    public void startEntity(String name) throws SAXException {}

    public void endEntity(String name) throws SAXException {}

    public void startCDATA() throws SAXException {}

    public void endCDATA() throws SAXException {}

}
