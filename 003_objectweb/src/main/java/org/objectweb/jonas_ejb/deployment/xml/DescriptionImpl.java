package org.objectweb.jonas_ejb.deployment.xml;

/**
 * Maps a description element that holds text and an optional id attribute. The same object is both
 * the parsed result and the SAX handler that fills it in.
 */
public class DescriptionImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, Unmarshallable,
        org.xml.sax.ext.LexicalHandler, Description {
    private java.lang.String value;
    private boolean zeus_ValueSet;
    private java.lang.String id;
    private boolean zeus_IdSet;
    private java.lang.String docTypeString;
    private java.lang.String outputEncoding;
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
    /**
     * Set after the first description start tag is read, so only that tag's attributes are taken.
     */
    private boolean zeus_thisNodeHandled = false;
    private boolean hasDTD;
    private boolean validate;
    /**
     * Prefix-to-URI pairs collected by startPrefixMapping, written back as xmlns attributes on
     * marshal.
     */
    private java.util.Map namespaceMappings;
    /**
     * These statics are shared by all instances and affect every later unmarshal and newInstance
     * call.
     */
    private static org.xml.sax.EntityResolver entityResolver;
    private static org.xml.sax.ErrorHandler errorHandler;
    private static DescriptionImpl prototype = null;

    public static void setPrototype(DescriptionImpl prototype) {
        DescriptionImpl.prototype = prototype;
    }

    /**
     * Returns a clone of the prototype when one is set, otherwise a new instance. Returns null if
     * cloning is refused.
     */
    public static DescriptionImpl newInstance() {
        try {
            if (prototype == null) {
                return new DescriptionImpl();
            }
            DescriptionImpl copy = (DescriptionImpl) prototype.clone();
            copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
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
     * Uses startDTD so that docTypeString and hasDTD match what parsing would set. A null or empty
     * name clears the doctype.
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

    public void marshal(java.io.OutputStream outputStream) throws java.io.IOException {
        this.marshal(new java.io.OutputStreamWriter(outputStream, this.outputEncoding != null ? this.outputEncoding
                : "UTF-8"));
    }

    /**
     * Writes the declaration, the doctype text (possibly empty), a newline and the element, then
     * closes the writer, including one made around a caller's stream.
     */
    public void marshal(java.io.Writer out) throws java.io.IOException {
        out.write("<?xml version=\"1.0\" ");
        // When no encoding was set, UTF-8 is declared.
        if (this.outputEncoding != null) {
            String encodingAttr = "encoding=\"";
            out.write(encodingAttr);
            String encoding = this.outputEncoding;
            out.write(encoding);
            String declarationEnd = "\"?>\n\n";
            out.write(declarationEnd);
        } else {
            String defaultEncoding = "encoding=\"UTF-8\"?>\n\n";
            out.write(defaultEncoding);
        }
        String docType = this.docTypeString;
        out.write(docType);
        String newline = "\n";
        out.write(newline);
        String rootIndent = "";
        this.writeXMLRepresentation(out, rootIndent);
        out.flush();
        out.close();
    }

    /**
     * For example, id x and value v give <description id="x">v</description> followed by a
     * newline.
     */
    protected void writeXMLRepresentation(java.io.Writer out, java.lang.String indent) throws java.io.IOException {
        String indentText = indent;
        out.write(indentText);
        String openTag = "<description";
        out.write(openTag);
        java.util.Set prefixes = namespaceMappings.keySet();
        for (java.util.Iterator it = prefixes.iterator(); it.hasNext();) {
            String prefix = (String) it.next();
            String uri = (String) namespaceMappings.get(prefix);
            String xmlnsAttr = " xmlns";
            out.write(xmlnsAttr);
            // The default namespace has a blank prefix and is written as plain xmlns="uri".
            if (!prefix.trim().equals("")) {
                String separator = ":";
                out.write(separator);
                String prefixText = prefix;
                out.write(prefixText);
            }
            String assignment = "=\"";
            out.write(assignment);
            String uriText = this.escapeAttributeValue(uri);
            out.write(uriText);
            String attrEnd = "\"\n        ";
            out.write(attrEnd);
        }
        // Tied to setId having been called with a non-null id.
        if (zeus_IdSet && id != null) {
            String idAttr = " id=\"";
            out.write(idAttr);
            String escapedId = this.escapeAttributeValue(this.id);
            out.write(escapedId);
            String quote = "\"";
            out.write(quote);
        }
        java.lang.String currentValue = this.getValue();
        // A null value gives a self-closing tag. A parsed element has at least "", so it is
        // written back with a close tag.
        if (currentValue != null) {
            String tagEnd = ">";
            out.write(tagEnd);
            java.lang.String rawValue = this.getValue();
            String escapedValue = this.escapeTextValue(rawValue);
            out.write(escapedValue);
            String closeTag = "</description>\n";
            out.write(closeTag);
        } else {
            String emptyTagEnd = "/>\n";
            out.write(emptyTagEnd);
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

    public static void setEntityResolver(org.xml.sax.EntityResolver entityResolver) {
        DescriptionImpl.entityResolver = entityResolver;
    }

    public static void setErrorHandler(org.xml.sax.ErrorHandler errorHandler) {
        DescriptionImpl.errorHandler = errorHandler;
    }

    public static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(java.io.File file)
            throws java.io.IOException {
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

    /**
     * The instance is the current node with no parent, so it receives all SAX events unless it
     * passes control to a child.
     */
    public static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(java.io.Reader reader, boolean validate)
            throws java.io.IOException {
        return DescriptionImpl.unmarshal(new org.xml.sax.InputSource(reader), validate);
    }

    private static org.objectweb.jonas_ejb.deployment.xml.Description unmarshal(org.xml.sax.InputSource source, boolean validate)
            throws java.io.IOException {
        DescriptionImpl unmarshaller = DescriptionImpl.newInstance();
        unmarshaller.setValidating(validate);
        unmarshaller.setCurrentUNode(unmarshaller);
        unmarshaller.setParentUNode(null);
        org.xml.sax.XMLReader parser = null;
        java.lang.String driverProperty = "org.xml.sax.driver";
        java.lang.String defaultDriver = "org.apache.xerces.parsers.SAXParser";
        // The SAX driver comes from the org.xml.sax.driver system property, with Xerces as the
        // default.
        java.lang.String driverClassName = System.getProperty(driverProperty, defaultDriver);
        try {
            parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(driverClassName);
            if (DescriptionImpl.entityResolver != null) {
                org.xml.sax.EntityResolver resolver = DescriptionImpl.entityResolver;
                parser.setEntityResolver(resolver);
            }
            // Registering the instance lets error and fatalError apply the missing-DTD check
            // before forwarding to the static handler.
            org.xml.sax.ErrorHandler handler = unmarshaller;
            parser.setErrorHandler(handler);
            String lexicalHandlerProperty = "http://xml.org/sax/properties/lexical-handler";
            org.xml.sax.ext.LexicalHandler lexicalHandler = unmarshaller;
            // startDTD is only called through the lexical handler. Without it, hasDTD stays false
            // and the doctype is lost.
            parser.setProperty(lexicalHandlerProperty, lexicalHandler);
            org.xml.sax.ContentHandler contentHandler = unmarshaller;
            parser.setContentHandler(contentHandler);
        } catch (org.xml.sax.SAXException e) {
            java.lang.String messagePrefix = "Could not load XML parser: ";
            java.lang.String detail = e.getMessage();
            java.lang.String message = new StringBuffer().append(messagePrefix).append(detail).toString();
            throw new java.io.IOException(message);
        }
        try {
            java.lang.String validationFeature = "http://xml.org/sax/features/validation";
            java.lang.Boolean validating = new Boolean(validate);
            parser.setFeature(validationFeature, validating);
            String namespacesFeature = "http://xml.org/sax/features/namespaces";
            boolean namespacesOn = true;
            // Namespaces on and prefixes off send xmlns declarations to startPrefixMapping and
            // fill in localName for startElement.
            parser.setFeature(namespacesFeature, namespacesOn);
            String prefixesFeature = "http://xml.org/sax/features/namespace-prefixes";
            boolean prefixesOn = false;
            parser.setFeature(prefixesFeature, prefixesOn);
            // external entities are not expanded; the external DTD is only read when validating,
            // and then still goes through the entity resolver
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                // Specific to Xerces. Other parsers may reject it, and that is ignored.
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (org.xml.sax.SAXNotRecognizedException unrecognized) {
            } catch (org.xml.sax.SAXNotSupportedException unsupported) {
            }
            parser.parse(source);
        } catch (org.xml.sax.SAXException e) {
            // Any SAX failure, including the missing-DTD message, is rethrown as an IOException
            // carrying the SAX message.
            java.lang.String messagePrefix = "Error parsing XML document: ";
            java.lang.String detail = e.getMessage();
            java.lang.String message = new StringBuffer().append(messagePrefix).append(detail).toString();
            throw new java.io.IOException(message);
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

    public void startPrefixMapping(String prefix, String uri) throws org.xml.sax.SAXException {
        namespaceMappings.put(prefix, uri);
    }

    public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException {
        // While a child node is current, events are passed to it as they are.
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.startElement(uri, localName, qName, attrs);
            return;
        }
        int length = 0;
        // Attributes are matched by local name. Only id is kept.
        if (localName.equals("description") && !zeus_thisNodeHandled) {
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

    public void endElement(String uri, String localName, String qName) throws org.xml.sax.SAXException {
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.endElement(uri, localName, qName);
            return;
        }
        // An element with no text still ends with "" rather than null.
        if (value == null) {
            value = "";
        }
        // hand parsing back to the enclosing node, if any
        Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
        if (parentUNode != null && localName.equals("description")) {
            parentUNode.setCurrentUNode(parentUNode);
        }
    }

    /**
     * Text may arrive in several chunks for one element, so each chunk is appended. Whitespace is
     * kept.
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

    public void comment(char[] ch, int start, int length) throws org.xml.sax.SAXException {
    }

    public void warning(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        // Warnings are dropped when no static handler is set.
        if (DescriptionImpl.errorHandler != null) {
            DescriptionImpl.errorHandler.warning(e);
        }
    }

    public void error(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        // While validating, a document without a DOCTYPE turns any error into this message.
        // fatalError does the same.
        if (validate && !hasDTD) {
            java.lang.String messageStart = "Validation is turned on, but no DTD has been specified in the input ";
            java.lang.String messageEnd = "XML document. Please supply a DTD through a DOCTYPE reference.";
            java.lang.String message = messageStart + messageEnd;
            throw new org.xml.sax.SAXException(message);
        } else if (DescriptionImpl.errorHandler != null) {
            org.xml.sax.ErrorHandler handler = DescriptionImpl.errorHandler;
            handler.error(e);
        } else if (validate) {
            throw e;
        }
    }

    public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
        if (validate && !hasDTD) {
            java.lang.String messageStart = "Validation is turned on, but no DTD has been specified in the input ";
            java.lang.String messageEnd = "XML document. Please supply a DTD through a DOCTYPE reference.";
            java.lang.String message = messageStart + messageEnd;
            throw new org.xml.sax.SAXException(message);
        } else if (DescriptionImpl.errorHandler != null) {
            org.xml.sax.ErrorHandler handler = DescriptionImpl.errorHandler;
            handler.fatalError(e);
        }
    }

    /**
     * Name r with public id p and system id s gives <!DOCTYPE r PUBLIC "p" "s">. With s alone it
     * gives <!DOCTYPE r SYSTEM "s">. An empty name clears the text and leaves hasDTD as it was.
     */
    public void startDTD(String name, String publicId, String systemId) throws org.xml.sax.SAXException {
        if (name == null || name.equals("")) {
            this.docTypeString = "";
            return;
        }
        hasDTD = true;
        java.lang.StringBuffer docTypeStringBuffer = new java.lang.StringBuffer();
        boolean hasPublicId = false;
        String doctypeOpen = "<!DOCTYPE ";
        docTypeStringBuffer.append(doctypeOpen).append(name);
        if (publicId != null && !publicId.equals("")) {
            String publicKeyword = " PUBLIC \"";
            String publicIdText = publicId;
            String publicIdEnd = "\"";
            docTypeStringBuffer.append(publicKeyword).append(publicIdText).append(publicIdEnd);
            hasPublicId = true;
        }
        if (systemId != null && !systemId.equals("")) {
            if (hasPublicId == false) {
                String systemKeyword = " SYSTEM";
                docTypeStringBuffer.append(systemKeyword);
            }
            String systemIdStart = " \"";
            String systemIdText = systemId;
            String systemIdEnd = "\"";
            docTypeStringBuffer.append(systemIdStart).append(systemIdText).append(systemIdEnd);
        }
        String doctypeClose = ">";
        docTypeStringBuffer.append(doctypeClose);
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
