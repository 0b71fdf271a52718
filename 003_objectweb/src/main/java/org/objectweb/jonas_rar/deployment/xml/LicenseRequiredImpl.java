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
 * Zeus generated implementation class for <b>LicenseRequired</b>.
 */
public class LicenseRequiredImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, Unmarshallable,
        org.xml.sax.ext.LexicalHandler, LicenseRequired {

    // Member variables

    private String value;

    private boolean zeus_ValueSet;

    private String id;

    private boolean zeus_IdSet;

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

    private static LicenseRequiredImpl prototype = null;

    // Constructors

    /**
     * Set the prototype that is used for unmarshalling new instances.
     */
    public static void setPrototype(LicenseRequiredImpl prototype) {
        LicenseRequiredImpl.prototype = prototype;
    }

    /**
     * Create a new instance of this class.
     */
    public static LicenseRequiredImpl newInstance() {
        try {
            // A set prototype is cloned, so its field values are where each new root starts.
            // newInstance returns null if clone throws.
            // The clone gets its own copy of the namespace mappings.
            if (prototype == null) {
                return new LicenseRequiredImpl();
            }
            LicenseRequiredImpl copy = (LicenseRequiredImpl) prototype.clone();
            copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
            copy.zeus_thisNodeHandled = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Create a new <b>LicenseRequired</b>.
     */
    public LicenseRequiredImpl() {
        zeus_ValueSet = false;

        zeus_IdSet = false;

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

    /**
     * Get the value of id.
     * 
     * @return value of id.
     */
    public String getId() {
        return id;
    }

    /**
     * Set the value of id.
     * 
     * @param v Value to assign to id.
     */
    public void setId(String v) {
        this.id = v;
        zeus_IdSet = true;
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
            // This class's startDTD throws no SAXException, so the catch only satisfies the
            // signature.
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
     * Convenience method that opens a FileOutputStream, calls the marshal method and closes the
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
     * Convenience method that creates an OutputStreamWriter for the given parameter, using the output
     * encoding or UTF-8 when none is set, and calls the marshal method.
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
            // The name is only written into the declaration. The characters themselves follow the
            // Writer's own charset.
            w.write(outputEncoding);
            w.write("\"?>\n\n");
        } else { // Otherwise use UTF-8
            w.write("encoding=\"UTF-8\"?>\n\n");
        }

        w.write(docTypeString);
        w.write("\n");
        writeXMLRepresentation(w, "");

        w.flush();
        // Closing the writer also closes the stream or file it wraps, so callers cannot write to
        // it after marshal returns.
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
        w.write("<license-required");

        // Iterate through each XML namespace mapping and generate an
        // xmlns attribute for it.
        for (String key : (Set<String>) namespaceMappings.keySet()) {
            String ns = (String) namespaceMappings.get(key);
            // An empty or blank prefix gives the default declaration xmlns="uri", and prefix "a"
            // gives xmlns:a="uri". HashMap order is not fixed, so declaration order can vary
            // between runs. Each declaration is followed by a newline and eight spaces.
            w.write(" xmlns");
            if (!key.trim().equals("")) {
                w.write(":");
                w.write(key);
            }

            w.write("=\"");
            w.write(escapeAttributeValue(ns));
            w.write("\"\n        ");
        }

        // Write out the attributes of this class
        // as needed
        if (zeus_IdSet && id != null) {
            w.write(" id=\"");
            // The attribute is written when setId ran and id is non-null.
            w.write(escapeAttributeValue(id));
            w.write("\"");
        }

        // If the value instance variable is present,
        // then this is a "leaf node" in the XML graph.
        // Render the value in line.
        if (getValue() != null) {
            // A null value gives <license-required/>, and an empty string gives
            // <license-required></license-required>.
            w.write(">");
            w.write(escapeTextValue(getValue()));
            w.write("</license-required>\n");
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
                // Each quote grows the string by five characters. The loop then steps over the
                // inserted entity, which holds no quote. Example: a"b becomes a&quot;b.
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
                // The scan steps past each entity's leading &, and the rest holds no &, < or >, so
                // scanning on through it changes nothing: a<b>c becomes a&lt;b&gt;c.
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
        // These are static, so the resolver and error handler apply to every later unmarshal of
        // this class in the JVM, not just one call.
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
    public static LicenseRequired unmarshal(File file) throws IOException {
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
    public static LicenseRequired unmarshal(File file, boolean validate) throws IOException {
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
    public static LicenseRequired unmarshal(InputStream is) throws IOException {
        return unmarshal(new InputSource(is), false);
    }

    /**
     * Unmarshal an object from an input stream. Validation of the input is performed if requested.
     */
    public static LicenseRequired unmarshal(InputStream is, boolean validate) throws IOException {
        return unmarshal(new InputSource(is), validate);
    }

    /**
     * Unmarshal an object from a reader. Validation of the input is not performed.
     */
    public static LicenseRequired unmarshal(Reader reader) throws IOException {
        return unmarshal(reader, false);
    }

    /**
     * Unmarshal an object from a reader. Validation of the input is performed if requested.
     */
    public static LicenseRequired unmarshal(Reader reader, boolean validate) throws IOException {
        return unmarshal(new InputSource(reader), validate);
    }

    private static LicenseRequired unmarshal(InputSource source, boolean validate) throws IOException {
        LicenseRequiredImpl root = newInstance();
        root.setValidating(validate);
        root.setCurrentUNode(root);
        root.setParentUNode(null);

        XMLReader xmlReader = null;
        // The org.xml.sax.driver system property picks the parser class. Otherwise the default
        // class must be on the classpath, or an IOException follows.
        String parser = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

        // Create an XML reader
        try {
            xmlReader = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parser);

            // Use our own entity resolver, if specified
            if (entityResolver != null) {
                xmlReader.setEntityResolver(entityResolver);
            }

            xmlReader.setErrorHandler(root);
            // Registering the root as lexical handler is what makes the parser call startDTD.
            // Without it hasDTD stays false, and when validating every parse error is reported as
            // a missing DTD. A parser that does not recognise this property fails here, and
            // unmarshal throws "Could not load XML parser".
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            xmlReader.setContentHandler(root);
        } catch (SAXException saxe) {
            throw new IOException("Could not load XML parser: " + saxe.getMessage());
        }

        // Perform validation, namespace processing, and prefixes
        try {
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // Namespace processing must stay on because startElement matches on localName. A
            // parser may leave localName empty when namespaces are off, and then the element would
            // never be recognised.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            // With prefixes off, xmlns declarations do not appear among the attributes. They
            // arrive through startPrefixMapping instead and are kept for marshalling.
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);

            // Do not resolve external general entities
            try {
                // A parser that rejects this feature keeps its own default instead of failing the
                // parse.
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
            // Parse and handler failures, including the missing-DTD check, surface as an
            // IOException carrying only the message.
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
        // A later mapping for the same prefix replaces the earlier URI.
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Start processing a new XML element. Only handles the top-level element.
     */
    public void startElement(String namespaceURI, String localName, String qName, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException {
        // Are we processing one of our children?
        Unmarshallable child = this.getCurrentUNode();
        // Delegation only happens when a child node has been made current. Otherwise this node
        // handles the event itself.
        if (child != this) {
            // Yes. Redirect this call.
            child.startElement(namespaceURI, localName, qName, attrs);

            // Can we process this element?
        } else if ((localName.equals("license-required")) && !zeus_thisNodeHandled) {
            // Yes. Parse attributes
            int length = attrs.getLength();

            for (int i = 0; i < length; i++) {
                String localAttrName = attrs.getLocalName(i);
                String attrVal = attrs.getValue(i);

                // Only the id attribute, matched by local name, is kept, and other attributes are
                // dropped.
                if (localAttrName.equals("id")) {
                    // Set the ID field.
                    this.setId(attrVal);
                }
            }

            // Only the first license-required element is taken, and later or nested ones with that
            // name are not processed as new elements. The flag is never reset, so an instance
            // reads at most one element.
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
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
                // An empty element leaves value as "" rather than null. Marshalling an
                // unmarshalled object then writes an open and a close tag instead of a
                // self-closing one.
                value = "";
            }

            // Pop up to parent
            Unmarshallable parent = this.getCurrentUNode().getParentUNode();
            // The document root has no parent, so nothing happens here. When this node is nested,
            // control returns to the enclosing node.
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
                // SAX may split one text node over several calls, so the pieces are joined: "ab"
                // then "cd" gives "abcd". Whitespace is kept as delivered, and text is appended to
                // any value already present.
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
            // While validating, any error raised before a DOCTYPE was seen is replaced by this
            // message, and the user's error handler is not consulted. unmarshal turns the
            // exception into an IOException.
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
            // A null or empty name clears the DOCTYPE text but leaves hasDTD as it was.
            docTypeString = "";
        } else {
            hasDTD = true;

            StringBuffer sb = new StringBuffer();
            boolean hasPublicId = false;

            // Examples: ("root", "pub", "x.dtd") gives <!DOCTYPE root PUBLIC "pub" "x.dtd">.
            // ("root", null, "x.dtd") gives <!DOCTYPE root SYSTEM "x.dtd">. ("root", null, null)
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
