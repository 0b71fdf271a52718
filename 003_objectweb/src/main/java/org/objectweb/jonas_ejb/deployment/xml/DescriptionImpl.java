/*
 * Binds one description XML element to an object in both directions. The static unmarshal methods
 * build an instance, either new or cloned from a prototype, and register it as the SAX content,
 * lexical and error handler. The parse callbacks then fill in the id, the text, the namespace
 * mappings and the DOCTYPE. The marshal methods write these back: the XML declaration, the DOCTYPE
 * line, then the element with namespace declarations, the escaped id and the escaped text. Each
 * callback first checks the current-node field, and while another node is current it forwards the
 * event to that node.
 */
package org.objectweb.jonas_ejb.deployment.xml;

public class DescriptionImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, Unmarshallable,
        org.xml.sax.ext.LexicalHandler, Description {
    private java.lang.String value;
    private boolean zeus_ValueSet;
    private java.lang.String id;
    private boolean zeus_IdSet;
    /**
     * Holds the full DOCTYPE declaration that marshal writes. It is empty by default and is filled
     * by startDTD, which runs from setDocType or from the parser's lexical callback, so a parsed
     * document keeps its DOCTYPE when written again.
     */
    private java.lang.String docTypeString;
    private java.lang.String outputEncoding;
    /**
     * The node that receives SAX events; it equals this while this element is being parsed, and
     * the callbacks forward to it otherwise.
     */
    private Unmarshallable zeus_currentUNode;
    /**
     * The enclosing node that gets control back at the end tag; it is null for a top-level parse,
     * so control stays here.
     */
    private Unmarshallable zeus_parentUNode;
    /**
     * Limits attribute handling to the first description start tag; newInstance resets it so that
     * a prototype copy still reads its own tag.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * Becomes true once startDTD sees a non-empty DOCTYPE name; error and fatalError use it to
     * report a missing DTD when validating.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Prefix-to-URI pairs collected by startPrefixMapping and written back as xmlns attributes; an
     * empty prefix means the default namespace.
     */
    private java.util.Map namespaceMappings;
    /**
     * These fields are static, so one resolver and one error handler are shared by every parse in
     * the process.
     */
    private static org.xml.sax.EntityResolver entityResolver;
    private static org.xml.sax.ErrorHandler errorHandler;
    /**
     * When set, newInstance clones this object instead of constructing one, so the prototype's
     * field values become the starting state of each parse.
     */
    private static DescriptionImpl prototype = null;

    public static void setPrototype(DescriptionImpl prototype) {
        DescriptionImpl.prototype = prototype;
    }

    /**
     * The clone is shallow, so the namespace map is copied into a new HashMap to keep parsed
     * prefixes out of the prototype's map. Returns null if cloning is refused.
     */
    public static DescriptionImpl newInstance() {
        try {
            if (prototype == null) {
                return new DescriptionImpl();
            }
            DescriptionImpl copy = (DescriptionImpl) prototype.clone();
            copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
            copy.zeus_thisNodeHandled = false;
            return copy;
        } catch (CloneNotSupportedException cnse) {
            return null;
        }
    }

    public DescriptionImpl() {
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

    public void setValue(java.lang.String value) {
        this.value = value;
        this.zeus_ValueSet = true;
    }

    public java.lang.String getId() {
        return this.id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
        this.zeus_IdSet = true;
    }

    /**
     * Reuses startDTD to build the declaration; startDTD as shown throws nothing, so the catch
     * stays empty. A null or empty root name clears the DOCTYPE.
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

    public void marshal(java.io.File fileName) throws java.io.IOException {
        java.io.OutputStream stream = new java.io.FileOutputStream(fileName);
        try {
            this.marshal(stream);
        } finally {
            stream.close();
        }
    }

    /**
     * The writer's charset and the encoding named in the XML declaration come from the same field,
     * so they match: setOutputEncoding("ISO-8859-1") gives encoding="ISO-8859-1" and Latin-1
     * bytes. An unknown name makes the OutputStreamWriter constructor throw
     * UnsupportedEncodingException before anything is written.
     */
    public void marshal(java.io.OutputStream outputStream) throws java.io.IOException {
        this.marshal(new java.io.OutputStreamWriter(outputStream, this.outputEncoding != null ? this.outputEncoding
                : "UTF-8"));
    }

    /**
     * Writes the declaration, the DOCTYPE (a blank line if none was set), then the element at zero
     * indent. It flushes and closes the writer, so the caller cannot use that writer afterwards.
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
     * Writes namespace declarations first, each followed by a newline and padding, then the id,
     * then either text content or a self-closing tag. For example, value "a<b" with id "x" gives
     * <description id="x">a&lt;b</description>.
     */
    protected void writeXMLRepresentation(java.io.Writer out, java.lang.String indent) throws java.io.IOException {
        out.write(indent);
        out.write("<description");
        java.util.Set prefixes = namespaceMappings.keySet();
        for (java.util.Iterator it = prefixes.iterator(); it.hasNext();) {
            String prefix = (String) it.next();
            String uri = (String) namespaceMappings.get(prefix);
            out.write(" xmlns");
            // A blank prefix writes a bare xmlns attribute for the default namespace.
            if (!prefix.trim().equals("")) {
                out.write(":");
                out.write(prefix);
            }
            out.write("=\"");
            out.write(this.escapeAttributeValue(uri));
            out.write("\"\n        ");
        }
        // Tied to setId having been called with a non-null id.
        if (zeus_IdSet && id != null) {
            out.write(" id=\"");
            out.write(this.escapeAttributeValue(this.id));
            out.write("\"");
        }
        // Only a null value gives a self-closing tag; "" still writes both tags. After an
        // unmarshal, endElement has already turned null into "".
        java.lang.String currentValue = this.getValue();
        if (currentValue != null) {
            out.write(">");
            out.write(this.escapeTextValue(this.getValue()));
            out.write("</description>\n");
        } else {
            out.write("/>\n");
        }
    }

    /**
     * a"b becomes a&quot;b, and & and < become &amp; and &lt;. The inserted entities hold no quote
     * or <, and their leading & is already passed, so continuing the scan replaces nothing twice.
     */
    private java.lang.String escapeAttributeValue(java.lang.String attr) {
        java.lang.String escapedValue = attr;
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
     * a>b becomes a&gt;b. The scan resumes after each inserted entity's first character, so nothing is
     * escaped again.
     */
    private java.lang.String escapeTextValue(java.lang.String text) {
        java.lang.String escapedValue = text;
        for (int i = 0; i < escapedValue.length(); i++) {
            char ch = escapedValue.charAt(i);
            if (ch == '&') {
                escapedValue = new StringBuffer().append(escapedValue.substring(0, i)).append("&amp;")
                        .append(escapedValue.substring(i + 1)).toString();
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
     * Affects every later parse in every thread, since the field is static; null leaves the
     * parser's own resolver in place.
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver entityResolver) {
        DescriptionImpl.entityResolver = entityResolver;
    }

    /**
     * Receives the warnings, errors and fatal errors that the instance methods forward; when none
     * is set, warnings are dropped.
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler errorHandler) {
        DescriptionImpl.errorHandler = errorHandler;
    }

    public static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(java.io.File file)
            throws java.io.IOException {
        // The file stream is closed in finally, whether parsing succeeds or fails.
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return DescriptionImpl.unmarshal(new org.xml.sax.InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(java.io.File file, boolean validate)
            throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return DescriptionImpl.unmarshal(new org.xml.sax.InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    public static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(java.io.InputStream inputStream)
            throws java.io.IOException {
        return DescriptionImpl.unmarshal(new org.xml.sax.InputSource(inputStream), false);
    }

    public static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(java.io.InputStream inputStream,
            boolean validate) throws java.io.IOException {
        return DescriptionImpl.unmarshal(new org.xml.sax.InputSource(inputStream), validate);
    }

    public static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(java.io.Reader reader)
            throws java.io.IOException {
        return DescriptionImpl.unmarshal(reader, false);
    }

    public static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(java.io.Reader reader, boolean validate)
            throws java.io.IOException {
        return DescriptionImpl.unmarshal(new org.xml.sax.InputSource(reader), validate);
    }

    /**
     * The new instance is its own current node and has no parent, so every callback is handled
     * here. Registering it as lexical handler is what makes startDTD run and record the DOCTYPE.
     * Any SAXException, including one thrown from error or fatalError, comes back as an
     * IOException that carries only the message.
     */
    private static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(org.xml.sax.InputSource source, boolean validate)
            throws java.io.IOException {
        DescriptionImpl unmarshaller = DescriptionImpl.newInstance();
        unmarshaller.setValidating(validate);
        unmarshaller.setCurrentUNode(unmarshaller);
        unmarshaller.setParentUNode(null);
        org.xml.sax.XMLReader parser = null;
        // The SAX driver class can be chosen with the org.xml.sax.driver system property; the
        // Xerces class name is the fallback.
        java.lang.String driverClassName = System.getProperty("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");
        try {
            parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(driverClassName);
            if (DescriptionImpl.entityResolver != null) {
                parser.setEntityResolver(DescriptionImpl.entityResolver);
            }
            parser.setErrorHandler(unmarshaller);
            // If a parser rejects this property, the SAXException lands in the catch below and is
            // reported as a parser load failure.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", unmarshaller);
            parser.setContentHandler(unmarshaller);
        } catch (org.xml.sax.SAXException e) {
            throw new java.io.IOException(new StringBuffer().append("Could not load XML parser: ")
                    .append(e.getMessage()).toString());
        }
        try {
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // With namespaces on and prefix attributes off, xmlns declarations arrive through
            // startPrefixMapping rather than as attributes, and startElement can match on local
            // names.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // external entities are not expanded; the external DTD is only read when validating,
            // and then still goes through the entity resolver
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // This feature name is Xerces-specific, so other parsers may reject it; both
            // rejections are ignored and parsing goes on.
            try {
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

    public void setCurrentUNode(Unmarshallable currentUNode) {
        this.zeus_currentUNode = currentUNode;
    }

    public void setValidating(boolean validating) {
        this.validate = validating;
    }

    public void startDocument() throws org.xml.sax.SAXException {
    }

    public void setDocumentLocator(org.xml.sax.Locator locator) {
    }

    /**
     * Runs before the start tag that the mapping belongs to; a second mapping for the same prefix
     * replaces the earlier URI.
     */
    public void startPrefixMapping(String prefix, String uri) throws org.xml.sax.SAXException {
        namespaceMappings.put(prefix, uri);
    }

    public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException {
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.startElement(uri, localName, qName, attrs);
            return;
        }
        int length = 0;
        // Only the first description start tag seen while this node is current is consumed. Later
        // start tags, including a second description, are ignored here, but their text still
        // reaches characters.
        if (localName.equals("description") && !zeus_thisNodeHandled) {
            length = attrs.getLength();
            for (int counter = 0; counter < length; counter++) {
                java.lang.String attrName = attrs.getLocalName(counter);
                java.lang.String attrValue = attrs.getValue(counter);
                // Attributes are matched by local name, and every attribute except id is ignored.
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

    public void endElement(String uri, String localName, String qName) throws org.xml.sax.SAXException {
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.endElement(uri, localName, qName);
            return;
        }
        // Any end tag seen while this node is current turns a null value into "", so an element
        // without text ends up non-null.
        if (value == null) {
            value = "";
        }
        // hand parsing back to the enclosing node, if any
        Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
        // Control goes back only on this element's own end tag; the parent becomes its own current
        // node and stops forwarding events here.
        if (parentUNode != null && localName.equals("description")) {
            parentUNode.setCurrentUNode(parentUNode);
        }
    }

    public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.characters(ch, start, length);
            return;
        }
        // SAX may split one text run over several calls, so the pieces are appended: "ab" then "c"
        // gives "abc".
        String s = new String(ch, start, length);
        if (value == null) {
            value = s;
        } else {
            value = new StringBuffer(value).append(s).toString();
        }
    }

    public void comment(char[] ch, int start, int length) throws org.xml.sax.SAXException {
    }

    public void warning(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        if (DescriptionImpl.errorHandler != null) {
            DescriptionImpl.errorHandler.warning(e);
        }
    }

    public void error(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        // With validation on and no DOCTYPE seen, any recoverable error is replaced by a fixed
        // message that stops the parse. Otherwise a registered handler decides; without one, the
        // error is rethrown when validating and ignored when not.
        if (validate && !hasDTD) {
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified "
                    + "in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        } else if (DescriptionImpl.errorHandler != null) {
            DescriptionImpl.errorHandler.error(e);
        } else if (validate) {
            throw e;
        }
    }

    public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        // Follows the same missing-DTD rule as error; otherwise the handler is told, and with no
        // handler this method returns without throwing.
        if (validate && !hasDTD) {
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified "
                    + "in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        } else if (DescriptionImpl.errorHandler != null) {
            DescriptionImpl.errorHandler.fatalError(e);
        }
    }

    /**
     * Builds the declaration from the parts that are present: ("r", "p", "s") gives <!DOCTYPE r
     * PUBLIC "p" "s">, ("r", null, "s") gives <!DOCTYPE r SYSTEM "s">, and ("r", "p", null) gives
     * <!DOCTYPE r PUBLIC "p">.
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

    public void startEntity(String name) throws org.xml.sax.SAXException {
    }

    public void endEntity(String name) throws org.xml.sax.SAXException {
    }

    public void startCDATA() throws org.xml.sax.SAXException {
    }

    public void endCDATA() throws org.xml.sax.SAXException {
    }
}
