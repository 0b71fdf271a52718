package org.objectweb.jonas_rar.deployment.xml;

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
import java.util.Map;
import java.util.Set;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Zeus generated implementation class for <b>LogEnabled</b>.
 */
public class LogEnabledImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, Unmarshallable,
        org.xml.sax.ext.LexicalHandler, LogEnabled {

    // Member variables

    private String value;

    private boolean zeus_ValueSet;

    private String docTypeString;

    private String outputEncoding;

    private Unmarshallable zeus_currentUNode;

    private Unmarshallable zeus_parentUNode;

    private boolean zeus_thisNodeHandled = false;

    private boolean hasDTD;

    private boolean validate;

    private Map namespaceMappings;

    private static org.xml.sax.EntityResolver entityResolver;

    private static org.xml.sax.ErrorHandler errorHandler;

    private static LogEnabledImpl prototype = null;

    // Constructors

    /**
     * Set the prototype that is used for unmarshalling new instances.
     */
    public static void setPrototype(LogEnabledImpl prototype) {
        LogEnabledImpl.prototype = prototype;
    }

    /**
     * Create a new instance of this class.
     */
    public static LogEnabledImpl newInstance() {
        try {
            // With a prototype set, each root starts from a clone carrying the prototype's field
            // values. A clone failure makes newInstance return null.
            if (prototype != null) {
                LogEnabledImpl clone = (LogEnabledImpl) prototype.clone();
                clone.namespaceMappings = new HashMap(prototype.namespaceMappings);
                clone.zeus_thisNodeHandled = false;
                return clone;
            }
            return new LogEnabledImpl();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Create a new <b>LogEnabled</b>.
     */
    public LogEnabledImpl() {
        zeus_ValueSet = false;

        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    // Getters and Setters

    /**
     * Get the value of value.
     * 
     * @return value of value.
     */
    public String getValue() {
        return value;
    }

    /**
     * Set the value of value.
     * 
     * @param v Value to assign to value.
     */
    public void setValue(String v) {
        this.value = v;
        zeus_ValueSet = true;
    }

    // Marshalling methods

    /**
     * Set the DOCTYPE of this class.
     * 
     * @param name The name of the root element.
     * @param publicId The public identifier. May be null.
     * @param systemId The system identifier.
     */
    public void setDocType(String name, String publicId, String systemId) {
        try {
            // startDTD in this class never throws, so the catch exists only for the declared
            // exception.
            startDTD(name, publicId, systemId);
        } catch (SAXException e) {
            // Should never occur
        }
    }

    /**
     * Set the output encoding of this class. Used when marshalling.
     * 
     * @param encoding The output encoding.
     */
    public void setOutputEncoding(String encoding) {
        outputEncoding = encoding;
    }

    /**
     * Convenience method that opens a stream on the file, calls the marshal method and closes the
     * stream.
     */
    public void marshal(File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * Convenience method that creates an OutputStreamWriter for the given parameter and calls the marshal method.
     */
    public void marshal(OutputStream os) throws IOException {
        marshal(new OutputStreamWriter(os, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Marshal the object to XML. Declares the output encoding if one was set, UTF-8 otherwise.
     */
    public void marshal(Writer w) throws IOException {
        // Add the header to the marshalled document
        w.write("<?xml version=\"1.0\" ");

        if (outputEncoding != null) { // If output encoding is user-specified,
            // use it
            w.write("encoding=\"");
            // This only names the encoding in the header. The bytes written follow the charset of
            // the Writer passed in.
            w.write(outputEncoding);
            w.write("\"?>\n\n");
        } else { // Otherwise use UTF-8
            w.write("encoding=\"UTF-8\"?>\n\n");
        }

        w.write(docTypeString);
        w.write("\n");
        writeXMLRepresentation(w, "");

        w.flush();
        // The writer is closed here, which also closes a wrapped file or stream, so nothing more
        // can be written after marshal.
        w.close();
    }

    /**
     * Internal method that writes out this object to an XML writer,
     * 
     * @param w Writer The XML writer to use when marshalling.
     * @param prefix String The prefix to use when generating XML.
     */
    protected void writeXMLRepresentation(Writer w, String prefix) throws IOException {

        // Write out the open tag for this class
        w.write(prefix);
        w.write("<log-enabled");

        // Iterate through each XML namespace mapping and generate an
        // xmlns attribute for it.
        for (String key : (Set<String>) namespaceMappings.keySet()) {
            String ns = (String) namespaceMappings.get(key);
            w.write(" xmlns");
            // A blank prefix yields xmlns="uri", and prefix "a" yields xmlns:a="uri". HashMap
            // iteration order is not fixed, so the order of declarations may change between runs.
            // Each declaration ends with a newline and eight spaces.
            if (!key.trim().equals("")) {
                w.write(":");
                w.write(key);
            }

            w.write("=\"");
            w.write(escapeAttributeValue(ns));
            w.write("\"\n        ");
        }

        // If the value instance variable is present,
        // then this is a "leaf node" in the XML graph.
        // Render the value in line.
        if (getValue() != null) {
            // A null value gives <log-enabled/>, and an empty string gives an open and a close tag
            // with nothing between.
            w.write(">");
            w.write(escapeTextValue(getValue()));
            w.write("</log-enabled>\n");
        } else {
            // Otherwise render the close tag on the same line
            w.write("/>\n");
        }

    }

    /**
     * Escape an attribute value. Currently, only ", & and < are escaped.
     * 
     * @param value String the text to escape
     * @return String the escaped text
     */
    private String escapeAttributeValue(String value) {
        String escaped = value;
        for (int i = 0; i < escaped.length(); i++) {
            if (escaped.charAt(i) == '"') {
                escaped = escaped.substring(0, i) + "&quot;" + escaped.substring(i + 1);
            } else if (escaped.charAt(i) == '&') {
                escaped = escaped.substring(0, i) + "&amp;" + escaped.substring(i + 1);
            } else if (escaped.charAt(i) == '<') {
                escaped = escaped.substring(0, i) + "&lt;" + escaped.substring(i + 1);
            }
        }

        return escaped;
    }

    /**
     * Escape a value that will be place in-line. Currently, only &, < and > are escaped.
     * 
     * @param value String the text to escape
     * @return String the escaped text
     */
    private String escapeTextValue(String value) {
        String escaped = value;
        for (int i = 0; i < escaped.length(); i++) {
            switch (escaped.charAt(i)) {
            case '&':
                escaped = escaped.substring(0, i) + "&amp;" + escaped.substring(i + 1);
                break;
            case '<':
                // The inserted entities hold neither < nor >, so the scan passes over them
                // harmlessly: 1<2 becomes 1&lt;2.
                escaped = escaped.substring(0, i) + "&lt;" + escaped.substring(i + 1);
                break;
            case '>':
                escaped = escaped.substring(0, i) + "&gt;" + escaped.substring(i + 1);
                break;
            }
        }

        return escaped;
    }

    // Unmarshalling methods

    /**
     * Set the entity resolver to use when unmarshalling.
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver e) {
        // Static: the resolver and error handler set here apply to all later unmarshal calls of
        // this class in the JVM.
        entityResolver = e;
    }

    /**
     * Set the error handler used to process errors that occur during unmarshalling.
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler handler) {
        errorHandler = handler;
    }

    /**
     * Unmarshal an object from a file. Validation of the input is not performed.
     */
    public static LogEnabled unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Unmarshal an object from a file. Validation of the input is performed if requested.
     */
    public static LogEnabled unmarshal(File file, boolean validate) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }

    }

    /**
     * Unmarshal an object from an input stream. Validation of the input is not performed.
     */
    public static LogEnabled unmarshal(InputStream is) throws IOException {
        return unmarshal(new InputSource(is), false);
    }

    /**
     * Unmarshal an object from an input stream. Validation of the input is performed if requested.
     */
    public static LogEnabled unmarshal(InputStream is, boolean validate) throws IOException {
        return unmarshal(new InputSource(is), validate);
    }

    /**
     * Unmarshal an object from a reader. Validation of the input is not performed.
     */
    public static LogEnabled unmarshal(Reader reader) throws IOException {
        return unmarshal(reader, false);
    }

    /**
     * Unmarshal an object from a reader. Validation of the input is performed if requested.
     */
    public static LogEnabled unmarshal(Reader reader, boolean validate) throws IOException {
        return unmarshal(new InputSource(reader), validate);
    }

    private static LogEnabled unmarshal(InputSource source, boolean validate) throws IOException {
        LogEnabledImpl root = newInstance();
        root.setValidating(validate);
        root.setCurrentUNode(root);
        root.setParentUNode(null);

        XMLReader xmlReader = null;
        // The org.xml.sax.driver system property overrides the parser class. Otherwise the default
        // class must be on the classpath, or unmarshal throws an IOException.
        String parser = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

        // Create an XML reader
        try {
            xmlReader = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parser);

            // Use our own entity resolver, if specified
            if (entityResolver != null) {
                xmlReader.setEntityResolver(entityResolver);
            }

            xmlReader.setErrorHandler(root);
            // The parser calls startDTD only through this lexical-handler registration. Without it
            // hasDTD never becomes true, and with validation on every error is reported as a
            // missing DTD. A parser that does not know the property makes unmarshal fail with
            // "Could not load XML parser".
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            xmlReader.setContentHandler(root);
        } catch (SAXException saxe) {
            throw new IOException("Could not load XML parser: " + saxe.getMessage());
        }

        // Perform validation, namespace processing, and prefixes
        try {
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // startElement compares localName, which a parser may leave empty when namespaces are
            // off. Turning this off would stop the element from ever matching.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            // Keeping prefixes off leaves xmlns declarations out of the attributes. They are
            // collected by startPrefixMapping and written again on marshal.
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);

            // Do not resolve external general entities
            try {
                // A parser that does not support this feature keeps its default and parsing still
                // goes ahead.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException notSupported) {
                // Parser does not support the feature; keep its default
            }

            // Parse it and process it
            xmlReader.parse(source);
            return root;
        } catch (SAXException e) {
            // Every parse or handler failure, the missing-DTD check included, reaches the caller
            // as an IOException with only the message.
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }
    }

    /**
     * Get the parent object of this unmarshallable object.
     */
    public Unmarshallable getParentUNode() {
        return this.zeus_parentUNode;
    }

    /**
     * Set the parent object of this unmarshallable object.
     */
    public void setParentUNode(Unmarshallable parent) {
        this.zeus_parentUNode = parent;
    }

    /**
     * Get the current unmarshallable object being processed.
     */
    public Unmarshallable getCurrentUNode() {
        return this.zeus_currentUNode;
    }

    /**
     * Set the current unmarshallable object being processed.
     */
    public void setCurrentUNode(Unmarshallable u) {
        this.zeus_currentUNode = u;
    }

    /**
     * Set whether or not validating will be performed when unmarshalling
     */
    public void setValidating(boolean val) {
        this.validate = val;
    }

    /**
     * Start unmarshalling.
     */
    public void startDocument() throws SAXException {

    }

    /**
     * Not needed.
     */
    public void setDocumentLocator(org.xml.sax.Locator l) {
    }

    /**
     * Store any namespace mappings.
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        // Repeating a prefix replaces the earlier URI for it.
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Start processing a new XML element. Only handles the top-level element.
     */
    public void startElement(String namespaceURI, String localName, String qName, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException {
        // Are we processing one of our children?
        Unmarshallable child = this.getCurrentUNode();
        // Events are forwarded only when a child node has been made current. Otherwise this node
        // handles them.
        if (child != this) {
            // Yes. Redirect this call.
            child.startElement(namespaceURI, localName, qName, attrs);

            // Can we process this element?
        } else if ((localName.equals("log-enabled")) && !zeus_thisNodeHandled) {
            // Yes. Parse attributes
            int length = attrs.getLength();

            for (int i = 0; i < length; i++) {
                String localAttrName = attrs.getLocalName(i);
                String attrVal = attrs.getValue(i);

            }

            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;

            // Only the first log-enabled element is read, and later or nested ones with that name
            // are not processed as new elements. The flag is never cleared, so one instance reads
            // at most one element.
            zeus_thisNodeHandled = true; // No other elements can be instantiated here
        }

    }

    /**
     * Finish processing an XML element.
     */
    public void endElement(String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException {
        // Are we processing one of our children?
        Unmarshallable child = this.getCurrentUNode();
        if (child != this) {
            // Yes. Redirect this call
            child.endElement(namespaceURI, localName, qName);
        } else {

            // Known simple type.
            if (value == null) {
                // An empty element ends with value "" rather than null. Re-marshalling it writes
                // <log-enabled></log-enabled>, not the self-closing form.
                value = "";
            }

            // Pop up to parent
            Unmarshallable parent = this.getCurrentUNode().getParentUNode();
            // As the document root there is no parent and nothing happens. As a nested node,
            // control goes back to the enclosing node.
            if (parent != null) {
                parent.setCurrentUNode(parent);
            }
        }

    }

    /**
     * Process character data.
     */
    public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        // Are we processing one of our children?
        Unmarshallable child = this.getCurrentUNode();
        if (child != this) {
            // Yes. Redirect this call.
            child.characters(ch, start, length);
        } else {
            String data = new String(ch, start, length);

            // Is this the leaf node?
            if (value == null) {
                // Text can arrive in several chunks, so each chunk is appended: "tr" then "ue"
                // gives "true". Whitespace is not trimmed, and text is added after any value
                // already present.
                value = data;
            } else {
                value = new StringBuffer(value).append(data).toString();
            }
        }

    }

    /**
     * Not needed.
     */
    public void comment(char[] ch, int start, int length) throws SAXException {
    }

    /**
     * Handle any warnings.
     */
    public void warning(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        // Hand off to our error handler?
        if (errorHandler != null) {
            errorHandler.warning(e);
        }
    }

    /**
     * Handle any errors. Checks for validating without a DTD.
     */
    public void error(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        // Lack a DTD?
        if (validate && !hasDTD) {
            // With validation on and no DOCTYPE seen, any error becomes this exception and
            // bypasses the user's error handler. unmarshal then reports it as an IOException.
            throw new SAXException(
                    "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }

        // Hand off the user's error handler
        if (errorHandler != null) {
            errorHandler.error(e);
        } else if (validate) {
            throw e;
        }
    }

    /**
     * Handle any fatal errors. Checks for validating without a DTD.
     */
    public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        // Lack a DTD?
        if (validate && !hasDTD) {
            throw new SAXException(
                    "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }

        // Hand off the user's error handler
        if (errorHandler != null) {
            errorHandler.fatalError(e);
        }
    }

    /**
     * Handle a start of the DTD declaration.
     */
    public void startDTD(String name, String publicId, String systemId) throws org.xml.sax.SAXException {
        if (name == null || name.equals("")) {
            // A null or empty name only clears the DOCTYPE text, and hasDTD keeps its earlier
            // value.
            docTypeString = "";
        } else {
            hasDTD = true;

            StringBuffer sb = new StringBuffer();
            boolean hasPublicId = false;

            // Examples: ("root", "pub", "x.dtd") gives <!DOCTYPE root PUBLIC "pub" "x.dtd">.
            // ("root", "", "x.dtd") gives <!DOCTYPE root SYSTEM "x.dtd">. ("root", null, null)
            // gives <!DOCTYPE root>.
            sb.append("<!DOCTYPE ").append(name);
            if (publicId != null && !publicId.equals("")) {
                sb.append(" PUBLIC \"").append(publicId).append("\"");
                hasPublicId = true;
            }

            if (systemId != null && !systemId.equals("")) {
                if (!hasPublicId) {
                    sb.append(" SYSTEM");
                }

                sb.append(" \"").append(systemId).append("\"");
            }

            sb.append(">");
            docTypeString = sb.toString();
        }
    }

    /**
     * Not needed.
     */
    public void endDTD() throws org.xml.sax.SAXException {

    }

    /**
     * Not needed.
     */
    public void startEntity(java.lang.String entityName) throws org.xml.sax.SAXException {

    }

    /**
     * Not needed.
     */
    public void endEntity(java.lang.String entityName) throws org.xml.sax.SAXException {

    }

    /**
     * Not needed.
     */
    public void startCDATA() throws org.xml.sax.SAXException {

    }

    /**
     * Not needed.
     */
    public void endCDATA() throws org.xml.sax.SAXException {

    }
}
