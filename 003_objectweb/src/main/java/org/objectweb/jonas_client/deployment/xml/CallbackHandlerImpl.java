/*
 * Holds a callback-handler element's text and optional id attribute, reads it from XML by acting
 * as its own SAX handler, and writes it back as an XML document. Every static unmarshal overload
 * ends in one private overload. That overload gets a fresh instance from newInstance, makes it the
 * current node and registers it with a SAX reader as content, lexical and error handler. During
 * the parse, startElement takes the id, characters gathers the text, startDTD records the DOCTYPE
 * and startPrefixMapping records namespace declarations; marshal later writes those same fields
 * back. Element and text events are handled here only while this object is the current node,
 * otherwise they go to that node; the prototype, entity resolver and error handler are static and
 * shared by every parse of this class.
 */
package org.objectweb.jonas_client.deployment.xml;

public class CallbackHandlerImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, Unmarshallable,
        org.xml.sax.ext.LexicalHandler, CallbackHandler {
    /**
     * Element text: null until set or parsed, and an empty string after parsing an element with no
     * text. Null or not decides whether marshal writes a start and end tag or a self-closing tag.
     */
    private java.lang.String value;
    private boolean zeus_ValueSet;
    /**
     * Value of the id attribute; written only when setId has been called and the value is
     * non-null.
     */
    private java.lang.String id;
    private boolean zeus_IdSet;
    /**
     * Full DOCTYPE declaration written right after the XML declaration; starts empty and is filled
     * by startDTD, either from the parsed input or through setDocType.
     */
    private java.lang.String docTypeString;
    /**
     * Encoding name used both for the writer in marshal(OutputStream) and in the XML declaration;
     * null means UTF-8.
     */
    private java.lang.String outputEncoding;
    /**
     * Node that receives element and text events; a parse starts with this object itself, and
     * events go elsewhere while another node is set here.
     */
    private Unmarshallable zeus_currentUNode;
    /**
     * Node whose current node is reset when this element ends; null for a document parsed directly
     * by this class.
     */
    private Unmarshallable zeus_parentUNode;
    /**
     * Set once this element's own start tag has been read, so a later element with the same local
     * name is not taken as this one again.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * True once startDTD has seen a non-empty root name; error and fatalError use it to report a
     * missing DOCTYPE while validating.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Prefix-to-URI map filled by startPrefixMapping and written back as xmlns attributes; the
     * empty prefix stands for the default namespace.
     */
    private java.util.Map namespaceMappings;
    /**
     * Shared by every parse of this class and applied to the reader only when non-null.
     */
    private static org.xml.sax.EntityResolver entityResolver;
    /**
     * Receives the warnings and errors passed on by warning, error and fatalError, for every
     * instance of this class.
     */
    private static org.xml.sax.ErrorHandler errorHandler;
    /**
     * When set, newInstance clones it instead of calling the constructor, so its field values
     * become the starting values of each parse.
     */
    private static CallbackHandlerImpl prototype = null;

    /**
     * Affects every later newInstance call, including the one made inside unmarshal.
     */
    public static void setPrototype(CallbackHandlerImpl prototype) {
        CallbackHandlerImpl.prototype = prototype;
    }

    /**
     * Without a prototype this returns a new default instance. Object.clone copies field
     * references, so the namespace map is copied to keep prefixes found while parsing out of the
     * prototype's map, and the handled flag is cleared so the copy reads its own start tag. A
     * CloneNotSupportedException yields null.
     */
    public static CallbackHandlerImpl newInstance() {
        try {
            if (prototype == null) {
                return new CallbackHandlerImpl();
            }
            CallbackHandlerImpl copy = (CallbackHandlerImpl) prototype.clone();
            copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
            copy.zeus_thisNodeHandled = false;
            return copy;
        } catch (CloneNotSupportedException cnse) {
            return null;
        }
    }

    /**
     * Starts with no value or id, an empty DOCTYPE, validation off and an empty namespace map;
     * outputEncoding stays null, which marshal treats as UTF-8.
     */
    public CallbackHandlerImpl() {
        this.zeus_ValueSet = false;
        this.zeus_IdSet = false;
        this.docTypeString = "";
        this.hasDTD = false;
        this.validate = false;
        this.namespaceMappings = new java.util.HashMap();
    }

    public java.lang.String getValue() {
        return this.value;
    }

    /**
     * Setting null makes marshal write a self-closing element, since writeXMLRepresentation only
     * checks the value for null.
     */
    public void setValue(java.lang.String value) {
        this.value = value;
        this.zeus_ValueSet = true;
    }

    public java.lang.String getId() {
        return this.id;
    }

    /**
     * Marks the id as set, which writeXMLRepresentation requires before it writes the attribute.
     */
    public void setId(java.lang.String id) {
        this.id = id;
        this.zeus_IdSet = true;
    }

    /**
     * Builds the DOCTYPE through startDTD, so it also sets hasDTD. For example
     * ("callback-handler", null, "x.dtd") yields <!DOCTYPE callback-handler SYSTEM "x.dtd">.
     */
    public void setDocType(java.lang.String rootElementName, java.lang.String publicId, java.lang.String systemId) {
        try {
            this.startDTD(rootElementName, publicId, systemId);
        } catch (org.xml.sax.SAXException e) {
        }
    }

    public void setOutputEncoding(java.lang.String outputEncoding) {
        this.outputEncoding = outputEncoding;
    }

    /**
     * Creates or truncates the file and writes through marshal(OutputStream); the finally block
     * closes the stream even when writing fails.
     */
    public void marshal(java.io.File fileName) throws java.io.IOException {
        java.io.OutputStream out = new java.io.FileOutputStream(fileName);
        try {
            this.marshal(out);
        } finally {
            out.close();
        }
    }

    public void marshal(java.io.OutputStream outputStream) throws java.io.IOException {
        // The same encoding name goes to the writer and, through marshal(Writer), into the
        // declaration, so the bytes match the header; an unknown name makes the OutputStreamWriter
        // constructor throw UnsupportedEncodingException, an IOException.
        this.marshal(new java.io.OutputStreamWriter(outputStream, this.outputEncoding != null ? this.outputEncoding : "UTF-8"));
    }

    /**
     * Writes the XML declaration, the DOCTYPE line and the element at no indent, then flushes and
     * closes the writer, which also closes any stream under it. With no encoding, DOCTYPE or
     * namespaces, id "h" and value "A", the output is the UTF-8 declaration, two empty lines, then
     * <callback-handler id="h">A</callback-handler>.
     */
    public void marshal(java.io.Writer out) throws java.io.IOException {
        out.write("<?xml version=\"1.0\" ");
        if (this.outputEncoding != null) {
            out.write("encoding=\"");
            out.write(this.outputEncoding);
            out.write("\"?>\n\n");
        } else {
            out.write("encoding=\"UTF-8\"?>\n\n");
        }
        out.write(this.docTypeString);
        out.write("\n");
        this.writeXMLRepresentation(out, "");
        out.flush();
        out.close();
    }

    /**
     * Each recorded prefix becomes an xmlns attribute followed by a line break and eight spaces; a
     * prefix that is empty or only whitespace becomes a plain xmlns default declaration. The map
     * is a HashMap, so the order of these attributes is not fixed.
     */
    protected void writeXMLRepresentation(java.io.Writer out, java.lang.String indent) throws java.io.IOException {
        out.write(indent);
        out.write("<callback-handler");
        java.util.Set prefixes = namespaceMappings.keySet();
        for (java.util.Iterator it = prefixes.iterator(); it.hasNext();) {
            String prefix = (String) it.next();
            String uri = (String) namespaceMappings.get(prefix);
            out.write(" xmlns");
            if (!prefix.trim().equals("")) {
                out.write(":");
                out.write(prefix);
            }
            out.write("=\"");
            out.write(this.escapeAttributeValue(uri));
            out.write("\"\n        ");
        }
        // This depends on setId having been called, including by the parser, and on id being
        // non-null.
        if (zeus_IdSet && id != null) {
            out.write(" id=\"");
            out.write(this.escapeAttributeValue(this.id));
            out.write("\"");
        }
        java.lang.String currentValue = this.getValue();
        // A non-null value, even an empty one, gives an open and close tag around the escaped
        // text; only null gives a self-closing tag.
        if (currentValue != null) {
            out.write(">");
            out.write(this.escapeTextValue(this.getValue()));
            out.write("</callback-handler>\n");
        } else {
            out.write("/>\n");
        }
    }

    /**
     * Replaces each double quote with &quot;, & with &amp; and < with &lt;, so a"b becomes a&quot;b.
     * The loop goes on after each inserted ampersand, so nothing is replaced twice.
     */
    private java.lang.String escapeAttributeValue(java.lang.String attr) {
        java.lang.String escapedValue = attr;
        // The length is read again on each pass because every replacement makes the string longer;
        // > is left as it is, which XML allows inside attribute values.
        for (int i = 0; i < escapedValue.length(); i++) {
            if (escapedValue.charAt(i) == '\"') {
                escapedValue = new StringBuffer().append(escapedValue.substring(0, i)).append("&quot;").append(
                        escapedValue.substring(i + 1)).toString();
            } else if (escapedValue.charAt(i) == '&') {
                escapedValue = new StringBuffer().append(escapedValue.substring(0, i)).append("&amp;").append(
                        escapedValue.substring(i + 1)).toString();
            } else if (escapedValue.charAt(i) == '<') {
                escapedValue = new StringBuffer().append(escapedValue.substring(0, i)).append("&lt;").append(
                        escapedValue.substring(i + 1)).toString();
            }
        }
        return escapedValue;
    }

    /**
     * Replaces & with &amp;, < with &lt; and > with &gt;, so a<b becomes a&lt;b. The scan goes on
     * after each inserted ampersand, so nothing is replaced twice.
     */
    private java.lang.String escapeTextValue(java.lang.String text) {
        java.lang.String escapedValue = text;
        // Quotes are left as they are, which XML allows in element text.
        for (int i = 0; i < escapedValue.length(); i++) {
            char ch = escapedValue.charAt(i);
            if (ch == '&') {
                escapedValue = new StringBuffer().append(escapedValue.substring(0, i)).append("&amp;").append(
                        escapedValue.substring(i + 1)).toString();
            } else if (ch == '<') {
                escapedValue = new StringBuffer().append(escapedValue.substring(0, i)).append("&lt;")
                        .append(escapedValue.substring(i + 1)).toString();
            } else if (ch == '>') {
                escapedValue = new StringBuffer().append(escapedValue.substring(0, i)).append("&gt;").append(
                        escapedValue.substring(i + 1)).toString();
            }
        }
        return escapedValue;
    }

    /**
     * Takes effect on later parses only, since unmarshal reads the static field each time it
     * builds a reader.
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver entityResolver) {
        CallbackHandlerImpl.entityResolver = entityResolver;
    }

    /**
     * With none set, warnings are dropped and recoverable errors only stop a validating parse.
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler errorHandler) {
        CallbackHandlerImpl.errorHandler = errorHandler;
    }

    /**
     * Non-validating; the file stream is closed once parsing ends or fails.
     */
    public static org.objectweb.jonas_client.deployment.xml.CallbackHandler unmarshal(java.io.File file)
            throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return CallbackHandlerImpl.unmarshal(new org.xml.sax.InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Same as the one-argument form, with the validation flag passed on.
     */
    public static org.objectweb.jonas_client.deployment.xml.CallbackHandler unmarshal(java.io.File file, boolean validate)
            throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return CallbackHandlerImpl.unmarshal(new org.xml.sax.InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * Non-validating parse of the stream; this method itself does not close the stream.
     */
    public static org.objectweb.jonas_client.deployment.xml.CallbackHandler unmarshal(java.io.InputStream inputStream)
            throws java.io.IOException {
        return CallbackHandlerImpl.unmarshal(new org.xml.sax.InputSource(inputStream), false);
    }

    public static org.objectweb.jonas_client.deployment.xml.CallbackHandler unmarshal(java.io.InputStream inputStream,
            boolean validate) throws java.io.IOException {
        return CallbackHandlerImpl.unmarshal(new org.xml.sax.InputSource(inputStream), validate);
    }

    /**
     * Delegates to the Reader overload with validation off.
     */
    public static org.objectweb.jonas_client.deployment.xml.CallbackHandler unmarshal(java.io.Reader reader)
            throws java.io.IOException {
        return CallbackHandlerImpl.unmarshal(reader, false);
    }

    public static org.objectweb.jonas_client.deployment.xml.CallbackHandler unmarshal(java.io.Reader reader, boolean validate)
            throws java.io.IOException {
        return CallbackHandlerImpl.unmarshal(new org.xml.sax.InputSource(reader), validate);
    }

    /**
     * Returns the instance that received the events, so the result holds whatever id, text,
     * DOCTYPE and namespaces the document carried. The reader class comes from the
     * org.xml.sax.driver system property, falling back to the Xerces class name. Failures to set
     * up the reader and parse errors are both rethrown as IOException that keeps only the original
     * message.
     */
    private static org.objectweb.jonas_client.deployment.xml.CallbackHandler unmarshal(org.xml.sax.InputSource source, boolean validate)
            throws java.io.IOException {
        CallbackHandlerImpl unmarshaller = CallbackHandlerImpl.newInstance();
        unmarshaller.setValidating(validate);
        // Being its own current node with no parent means every event is handled here and
        // endElement never passes control elsewhere.
        unmarshaller.setCurrentUNode(unmarshaller);
        unmarshaller.setParentUNode(null);
        org.xml.sax.XMLReader parser = null;
        java.lang.String driverClassName = System.getProperty("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");
        try {
            parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(driverClassName);
            if (CallbackHandlerImpl.entityResolver != null) {
                parser.setEntityResolver(CallbackHandlerImpl.entityResolver);
            }
            parser.setErrorHandler(unmarshaller);
            // Registering as lexical handler is what lets startDTD see the document's DOCTYPE; a
            // reader without lexical support throws SAXNotRecognizedException here, reported as a
            // failure to load the parser.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", unmarshaller);
            parser.setContentHandler(unmarshaller);
        } catch (org.xml.sax.SAXException e) {
            throw new java.io.IOException(new StringBuffer().append("Could not load XML parser: ")
                    .append(e.getMessage()).toString());
        }
        try {
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // With namespaces on and prefix attributes off, xmlns declarations arrive through
            // startPrefixMapping instead of as attributes, and startElement can match on the local
            // name.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // external entities are not expanded; the external DTD is only read when validating,
            // and then still goes through the entity resolver
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                // This feature name is specific to Xerces; other readers may reject it, and both
                // kinds of rejection are ignored so parsing still goes ahead.
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (org.xml.sax.SAXNotRecognizedException unrecognized) {
            } catch (org.xml.sax.SAXNotSupportedException unsupported) {
            }
            parser.parse(source);
        } catch (org.xml.sax.SAXException e) {
            throw new java.io.IOException(new StringBuffer().append("Error parsing XML document: ")
                    .append(e.getMessage()).toString());
        }
        return unmarshaller;
    }

    public Unmarshallable getParentUNode() {
        return this.zeus_parentUNode;
    }

    public void setParentUNode(Unmarshallable parentUNode) {
        this.zeus_parentUNode = parentUNode;
    }

    public Unmarshallable getCurrentUNode() {
        return this.zeus_currentUNode;
    }

    /**
     * Setting another node routes every following startElement, endElement and characters call to
     * it until its endElement sets the parent back as current.
     */
    public void setCurrentUNode(Unmarshallable currentUNode) {
        this.zeus_currentUNode = currentUNode;
    }

    /**
     * Read only by error and fatalError; the reader's own validation feature is set separately in
     * unmarshal.
     */
    public void setValidating(boolean validating) {
        this.validate = validating;
    }

    public void startDocument() throws org.xml.sax.SAXException {
    }

    public void setDocumentLocator(org.xml.sax.Locator locator) {
    }

    /**
     * Records every prefix declared anywhere in the document, nested elements included, because
     * this handler is not forwarded; a later declaration of the same prefix replaces the earlier
     * URI.
     */
    public void startPrefixMapping(String prefix, String uri) throws org.xml.sax.SAXException {
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Once this is the current node, only the first element whose local name is callback-handler
     * is taken, and its id is matched by local name, so a prefixed id attribute counts too. Any
     * other start tag is ignored without error, though its text still reaches characters.
     */
    public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException {
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.startElement(uri, localName, qName, attrs);
            return;
        }
        int length = 0;
        if (localName.equals("callback-handler") && !zeus_thisNodeHandled) {
            length = attrs.getLength();
            for (int counter = 0; counter < length; counter++) {
                java.lang.String attrName = attrs.getLocalName(counter);
                java.lang.String attrValue = attrs.getValue(counter);
                if (attrName.equals("id")) {
                    setId(attrValue);
                }
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;
            return;
        }
    }

    /**
     * Runs for every end tag while this is current, not only its own, turning a null value into an
     * empty string; so <callback-handler/> ends with value "" and is later written with a start
     * and end tag rather than self-closed.
     */
    public void endElement(String uri, String localName, String qName) throws org.xml.sax.SAXException {
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.endElement(uri, localName, qName);
            return;
        }
        if (value == null) {
            value = "";
        }
        // hand parsing back to the enclosing node, if any
        Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
        // The parent is null for a top-level parse, so this branch runs only when a parent node
        // was set.
        if (parentUNode != null && localName.equals("callback-handler")) {
            parentUNode.setCurrentUNode(parentUNode);
        }
    }

    /**
     * Text may arrive in several chunks, which are joined in order: chunks "com.ex" and "Handler"
     * give "com.exHandler". Whitespace and the text of ignored child elements are appended as
     * well.
     */
    public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.characters(ch, start, length);
            return;
        }
        String s = new String(ch, start, length);
        if (value == null) {
            value = s;
        } else {
            value = new StringBuffer(value).append(s).toString();
        }
    }

    /**
     * Comments in the input are dropped, so marshal never writes them back.
     */
    public void comment(char[] ch, int start, int length) throws org.xml.sax.SAXException {
    }

    /**
     * Without an error handler, warnings are dropped.
     */
    public void warning(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        if (errorHandler != null) {
            errorHandler.warning(e);
        }
    }

    /**
     * Checked in order: while validating a document without a DOCTYPE, any error is replaced by
     * the missing-DTD message; otherwise a set error handler decides; with no handler the error
     * stops only a validating parse and is ignored otherwise.
     */
    public void error(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        if (validate && !hasDTD) {
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified "
                    + "in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        } else if (CallbackHandlerImpl.errorHandler != null) {
            CallbackHandlerImpl.errorHandler.error(e);
        } else if (validate) {
            throw e;
        }
    }

    /**
     * Same first two checks as error; when neither applies it returns without throwing.
     */
    public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        if (validate && !hasDTD) {
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified "
                    + "in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        } else if (errorHandler != null) {
            errorHandler.fatalError(e);
        }
    }

    /**
     * Called by the reader for the input's DOCTYPE and by setDocType. A null or empty name clears
     * the stored text but leaves hasDTD as it was. With root r, public id "p" and system id "s"
     * the result is <!DOCTYPE r PUBLIC "p" "s">; only "s" gives <!DOCTYPE r SYSTEM "s">; only "p"
     * gives <!DOCTYPE r PUBLIC "p">.
     */
    public void startDTD(String name, String publicId, String systemId) throws org.xml.sax.SAXException {
        if (name == null || name.equals("")) {
            this.docTypeString = "";
            return;
        }
        hasDTD = true;
        java.lang.StringBuffer docTypeStringBuffer = new java.lang.StringBuffer();
        boolean hasPublicId = false;
        docTypeStringBuffer.append("<!DOCTYPE ").append(name);
        if (publicId != null && !publicId.equals("")) {
            docTypeStringBuffer.append(" PUBLIC \"").append(publicId).append("\"");
            hasPublicId = true;
        }
        if (systemId != null && !systemId.equals("")) {
            if (hasPublicId == false) {
                docTypeStringBuffer.append(" SYSTEM");
            }
            docTypeStringBuffer.append(" \"").append(systemId).append("\"");
        }
        docTypeStringBuffer.append(">");
        this.docTypeString = docTypeStringBuffer.toString();
    }

    public void endDTD() throws org.xml.sax.SAXException {
    }

    /**
     * Entity boundaries are not tracked; only the text that reaches characters is kept.
     */
    public void startEntity(String name) throws org.xml.sax.SAXException {
    }

    public void endEntity(String name) throws org.xml.sax.SAXException {
    }

    /**
     * CDATA sections are not marked, so their text joins value and is written back escaped rather
     * than as CDATA.
     */
    public void startCDATA() throws org.xml.sax.SAXException {
    }

    public void endCDATA() throws org.xml.sax.SAXException {
    }
}
