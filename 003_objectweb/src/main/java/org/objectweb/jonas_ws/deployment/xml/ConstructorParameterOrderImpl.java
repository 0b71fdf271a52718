/*
 * Reads and writes a constructor-parameter-order XML element that holds an ordered list of
 * element-name children. Unmarshalling makes one instance, either new or cloned from a static
 * prototype. That instance is registered as the SAX content, lexical and error handler for the
 * parse. While a child node is current, every start-tag, end-tag and text event is forwarded to
 * it, so the child handles its own content. Marshalling writes an XML header, the stored DOCTYPE
 * and then this element, with its namespace declarations and each list entry indented two spaces
 * deeper. The prototype, entity resolver and error handler are static and shared by every
 * instance.
 */
package org.objectweb.jonas_ws.deployment.xml;

public class ConstructorParameterOrderImpl extends org.xml.sax.helpers.DefaultHandler implements java.lang.Cloneable, Unmarshallable, org.xml.sax.ext.LexicalHandler
    , ConstructorParameterOrder
{
    /**
     * Children in document order. writeXMLRepresentation casts each entry to ElementNameImpl, so
     * an entry of any other class makes marshalling fail with a ClassCastException.
     */
    private java.util.List _elementNameList;

    /**
     * The complete DOCTYPE declaration written between the XML header and the root tag; the empty
     * default writes only a blank line. It is filled by startDTD, either from the parser or
     * through setDocType.
     */
    private java.lang.String _docTypeString;

    /**
     * Null means UTF-8 is used both for the stream writer and in the header, so the declared and
     * the actual encoding always match.
     */
    private java.lang.String _outputEncoding;

    /**
     * The current unmarshalling element node context
     */
    private Unmarshallable _currentUNode;

    /**
     * The parent unmarshalling element node context
     */
    private Unmarshallable _parentUNode;

    /**
     * Whether the root element of this node has already been handled
     */
    private boolean _thisNodeHandled = false;

    /** Does the document have a DTD */
    private boolean _hasDTD;

    /** Whether the parser validates the document */
    private boolean _validate;

    /** Contains the prefix name space associations within the document */
    private java.util.Map _namespaceMappings;

    /**
     * Static, so it changes every later newInstance call, including those made inside unmarshal;
     * passing null goes back to plain construction.
     */
    public static void setPrototype(org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrderImpl proto) {
        prototype = proto;
    }

    private static org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrderImpl prototype = null;

    /**
     * clone is shallow, so the list and the map are replaced with copies; otherwise children or
     * prefixes added to the copy would also show up in the prototype. _thisNodeHandled is reset so
     * the copy accepts its own start tag. Fields such as the doctype string and _hasDTD come over
     * from the prototype unchanged.
     */
    public static org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrderImpl newInstance() {
        if (prototype != null) {
            try {
                ConstructorParameterOrderImpl copy = (ConstructorParameterOrderImpl) prototype.clone();
                copy._elementNameList = new java.util.LinkedList(prototype._elementNameList);
                copy._namespaceMappings = new java.util.HashMap(prototype._namespaceMappings);
                copy._thisNodeHandled = false;
                return copy;
            } catch (java.lang.CloneNotSupportedException cloneexc) {
                // just ignore and return null
            }
        } else {
            return new ConstructorParameterOrderImpl();
        }
        // Reached only when clone throws CloneNotSupportedException, and then the caller gets
        // null.
        return null;
    }

    public ConstructorParameterOrderImpl() {
        super();
        _elementNameList = new java.util.LinkedList();
        _docTypeString = "";
        _hasDTD = false;
        _validate = false;
        _namespaceMappings = new java.util.HashMap();
    }

    /**
     * Method getElementNameList
     * 
     * @return Returns the value of list <code>Object</code>.
     */
    public java.util.List getElementNameList() {
        // Returns the live list rather than a copy, so a caller's changes go straight into what
        // marshal writes.
        return this._elementNameList;
    }

    /**
     * Replaces the list of element names.
     * 
     * @param _elementNameList
     */
    public void setElementNameList(java.util.List _elementNameList) {
        // Stores the given list itself; with null, later add, remove and marshal calls throw
        // NullPointerException.
        this._elementNameList = _elementNameList;
    }

    /**
     * Method addElementName
     * 
     * @param vElementName
     */
    public void addElementName(ElementName vElementName) {
        // With the default LinkedList, order is insertion order and duplicates are kept.
        _elementNameList.add(vElementName);
    }

    /**
     * Method removeElementName
     * 
     * @param vElementName
     */
    public void removeElementName(ElementName vElementName) {
        // Per List.remove(Object), only the first entry equal to the argument is dropped; an
        // absent entry leaves the list unchanged.
        _elementNameList.remove(vElementName);
    }

    /**
     * Sets the DOCTYPE written when marshalling.
     * 
     * @param qName
     * @param publicId
     * @param systemId
     */
    public void setDocType(java.lang.String qName, java.lang.String publicId, java.lang.String systemId) {
        // Reuses the parser callback to build the DOCTYPE string. A non-empty qName also sets
        // _hasDTD, which a clone of this instance keeps if it is used as the prototype.
        try {
            startDTD(qName, publicId, systemId);
        } catch (org.xml.sax.SAXException ex) {
        }
    }

    /**
     * Sets the encoding declared in the XML header when marshalling.
     * 
     * @param encoding
     */
    public void setOutputEncoding(java.lang.String encoding) {
        _outputEncoding = encoding;
    }

    /**
     * finally closes the stream even when writing fails. On success, marshal(Writer) has already
     * closed it through the writer.
     */
    public void marshal(java.io.File file) throws java.io.IOException {
        java.io.OutputStream out = new java.io.FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * An encoding name the runtime does not support raises UnsupportedEncodingException, which is
     * an IOException, before anything is written.
     */
    public void marshal(java.io.OutputStream outStream) throws java.io.IOException {
        marshal(new java.io.OutputStreamWriter(outStream,
            _outputEncoding != null ? _outputEncoding : "UTF-8"));
    }

    /**
     * With encoding ISO-8859-1 the first line is <?xml version="1.0" encoding="ISO-8859-1"?>,
     * followed by a blank line. Because the writer is closed at the end, the caller cannot append
     * to it afterwards.
     */
    public void marshal(java.io.Writer writer) throws java.io.IOException {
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
        writeXMLRepresentation(writer, "");
        writer.flush();
        writer.close();
    }

    /**
     * The indent string prefixes the start and end tags; with indent "" the children get "  ".
     * Namespace declarations follow HashMap iteration order, not document order. The end tag is
     * written even for an empty list, giving an open tag, a newline and the close tag.
     */
    protected void writeXMLRepresentation(java.io.Writer writer, java.lang.String indent) throws java.io.IOException {
        writer.write(indent);
        writer.write("<constructor-parameter-order");
        java.util.Iterator keys = _namespaceMappings.keySet().iterator();
        while (keys.hasNext()) {
            java.lang.String key = (java.lang.String)keys.next();
            java.lang.String value = (java.lang.String)_namespaceMappings.get(key);
            writer.write(" xmlns");
            // A blank prefix writes a default declaration xmlns="uri"; a prefix p writes
            // xmlns:p="uri". Each declaration ends with a newline and eight spaces so the tag
            // continues on the next line.
            if (!key.trim().equals("")) {
                writer.write(":");
                writer.write(key);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(value));
            writer.write("\"\n        ");
        }
        writer.write(">");
        writer.write("\n");
        // Each child writes itself at the indent plus two spaces, in list order.
        int size = _elementNameList.size();
        for (int ii = 0; ii < size; ++ii) {
            ElementName toWrite = (ElementName)_elementNameList.get(ii);
            ((ElementNameImpl) toWrite).writeXMLRepresentation(writer, (new java.lang.StringBuffer(indent)).append("  ").toString());
        }
        writer.write(indent);
        writer.write("</constructor-parameter-order>\n");
    }

    /**
     * Replaces each double quote, & and < with &quot;, &amp; and &lt;, so a"b becomes a&quot;b.
     * The index then moves on inside the inserted entity, whose characters after the leading &
     * never match again, so nothing is replaced twice.
     */
    private java.lang.String escapeAttributeValue(java.lang.String valueToEscape) {
        java.lang.String result = valueToEscape;
        for (int i = 0; i < result.length(); ++i) {
            char ch = result.charAt(i);
            if (ch == '"') {
                result = result.substring(0, i) + "&quot;" + result.substring(i + 1);
            } else if (ch == '&') {
                result = result.substring(0, i) + "&amp;" + result.substring(i + 1);
            } else if (ch == '<') {
                result = result.substring(0, i) + "&lt;" + result.substring(i + 1);
            }
        }
        return result;
    }

    private java.lang.String escapeTextValue(java.lang.String valueToEscape) {
        java.lang.String result = valueToEscape;
        for (int i = 0; i < result.length(); ++i) {
            char ch = result.charAt(i);
            if (ch == '&') {
                result = result.substring(0, i) + "&amp;" + result.substring(i + 1);
            } else if (ch == '<') {
                result = result.substring(0, i) + "&lt;" + result.substring(i + 1);
            } else if (ch == '>') {
                result = result.substring(0, i) + "&gt;" + result.substring(i + 1);
            }
        }
        return result;
    }

    /**
     * Static and shared by every unmarshal call; when null, the parser resolves entities in its
     * own default way.
     */
    private static org.xml.sax.EntityResolver entityResolver = null;

    /**
     * This is static and shared the same way. When it is null, warnings reported to this instance
     * are dropped, and so are errors unless validating, apart from the missing-DTD check.
     */
    private static org.xml.sax.ErrorHandler errorHandler = null;

    /**
     * Sets the entity resolver used when unmarshalling.
     * 
     * @param _entityResolver
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver _entityResolver) {
        // Takes effect for every later unmarshal, across all instances of this class.
        entityResolver = _entityResolver;
    }

    /**
     * Sets the error handler used when unmarshalling.
     * 
     * @param _errorHandler
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler _errorHandler) {
        // Takes effect for every later unmarshal, across all instances of this class.
        errorHandler = _errorHandler;
    }

    /**
     * Method unmarshal
     * 
     * @param file
     */
    public static org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrder unmarshal(java.io.File file) throws java.io.IOException {
        // Validation is off. The stream is closed in finally once parsing ends or fails.
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Method unmarshal
     * 
     * @param file
     * @param validate
     */
    public static org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrder unmarshal(java.io.File file,
        boolean validate) throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * Method unmarshal
     * 
     * @param inStream
     */
    public static org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrder unmarshal(java.io.InputStream inStream) throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(inStream), false);
    }

    /**
     * Method unmarshal
     * 
     * @param inStream
     * @param validate
     */
    public static org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrder unmarshal(java.io.InputStream inStream,
        boolean validate) throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(inStream), validate);
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrder unmarshal(java.io.Reader reader) throws java.io.IOException {
        // Delegates with validation off to the Reader overload, which wraps the reader in an
        // InputSource.
        return unmarshal(reader, false);
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @param validate
     */
    public static org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrder unmarshal(java.io.Reader reader,
        boolean validate) throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(reader), validate);
    }

    private static org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrder unmarshal(org.xml.sax.InputSource inputSource,
        boolean validate) throws java.io.IOException {
        // One object is both the parse handler and the returned result.
        org.objectweb.jonas_ws.deployment.xml.ConstructorParameterOrderImpl unmarshaller = newInstance();
        unmarshaller.setValidating(validate);
        // Current node is itself and parent is null, so the root's end tag hands control to
        // nobody.
        unmarshaller.setCurrentUNode(unmarshaller);
        unmarshaller.setParentUNode(null);
        org.xml.sax.XMLReader xmlReader = null;
        // The reader class comes from the org.xml.sax.driver system property, defaulting to the
        // Xerces SAX parser.
        java.lang.String parserClassName = java.lang.System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            // A missing or unloadable parser class, or a rejected lexical-handler property,
            // becomes an IOException with only the SAX message.
            xmlReader = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parserClassName);
            // Register the EntityResolver
            if (entityResolver != null) {
                xmlReader.setEntityResolver(entityResolver);
            }

            // Register the ErrorHandler
            xmlReader.setErrorHandler(unmarshaller);

            // Register the LexicalHandler
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", unmarshaller);

            // Register the ContentHandler
            xmlReader.setContentHandler(unmarshaller);
        } catch (org.xml.sax.SAXException sex) {
            throw new java.io.IOException("Could not load XML parser: " + sex.getMessage());
        }
        try {
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // Namespace processing must be on because startElement compares localName, which SAX
            // fills only in this mode.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // A parser that rejects any of these three features throws here, and parsing still
            // goes ahead; a rejection leaves any later feature in this block unset.
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (org.xml.sax.SAXException ignored) {
                // the parser cannot turn off external general entities
            }

            // Events come back into this instance's handler methods; a SAXException from the
            // parser or from error/fatalError is rewrapped as an IOException, keeping only the
            // message.
            xmlReader.parse(inputSource);
        } catch (org.xml.sax.SAXException sex) {
            throw new java.io.IOException("Error parsing XML document: " + sex.getMessage());
        }
        // Returned even if the root tag never matched, in which case the list is simply empty.
        return unmarshaller;
    }

    /**
     * Method getParentUNode
     * 
     * The parent unmarshalling element node context
     * 
     * @return the _parentUNode
     */
    public Unmarshallable getParentUNode() {
        // Null for a root parsed by unmarshal.
        return _parentUNode;
    }

    /**
     * Method setParentUNode
     * 
     * The parent unmarshalling element node context
     * 
     * @param parentUNode the _parentUNode to set.
     */
    public void setParentUNode(Unmarshallable parentUNode) {
        this._parentUNode = parentUNode;
    }

    /**
     * Method getCurrentUNode
     * 
     * @return the current unmarshalling element node context
     */
    public Unmarshallable getCurrentUNode() {
        // The node that startElement, endElement and characters forward to; when it is this node,
        // events are handled here.
        return _currentUNode;
    }

    /**
     * Method setCurrentUNode
     * 
     * The current unmarshalling element node context
     * 
     * @param currentUNode the _currentUNode to set.
     */
    public void setCurrentUNode(Unmarshallable currentUNode) {
        // Setting another node routes all following events to it until this node is set back as
        // current.
        this._currentUNode = currentUNode;
    }

    /**
     * Sets whether the parser validates the document.
     * 
     * @param validating
     */
    public void setValidating(boolean validating) {
        _validate = validating;
    }

    /**
     * Method startDocument
     */
    public void startDocument() throws org.xml.sax.SAXException {
    }

    /**
     * Method setDocumentLocator
     * 
     * @param locator
     */
    public void setDocumentLocator(org.xml.sax.Locator locator) {
    }

    /**
     * Method startPrefixMapping
     * 
     * @param prefix
     * @param uri
     */
    public void startPrefixMapping(java.lang.String prefix,
        java.lang.String uri) throws org.xml.sax.SAXException {
        // This is not forwarded to children, so every declaration anywhere in the document lands
        // in this root's map. A later declaration of the same prefix overwrites the earlier one,
        // and marshal writes them all on this element.
        _namespaceMappings.put(prefix, uri);
    }

    /**
     * Method startElement
     * 
     * @param namespaceURI
     * @param localName
     * @param rawName
     * @param atts
     */
    public void startElement(java.lang.String namespaceURI,
        java.lang.String localName, java.lang.String rawName,
        org.xml.sax.Attributes atts) throws org.xml.sax.SAXException {
        // Forwards the event while a child node is current.
        Unmarshallable currentNode = getCurrentUNode();
        if (currentNode != this) {
            currentNode.startElement(namespaceURI, localName, rawName, atts);
            return;
        }
        // Handle currentNode
        if ((localName.equals("constructor-parameter-order")) && !_thisNodeHandled) {
            // Handle attributes
            int attrsLen = atts.getLength();
            for (int ii = 0; ii < attrsLen; ++ii) {
                java.lang.String name = atts.getLocalName(ii);
                java.lang.String val = atts.getValue(ii);
            }
            // Marks the own start tag as seen, so a later element with the same name is not taken
            // as this node's start again.
            _thisNodeHandled = true;
            return;
        }
        // Any other element name reaching this node is ignored, without error.
        if (localName.equals("element-name")) {
            // Create new element node context
            ElementNameImpl newNode = ElementNameImpl.newInstance();
            // getCurrentUNode() is this node here, so the child's parent is this node.
            newNode.setParentUNode(getCurrentUNode());
            newNode.setCurrentUNode(newNode);
            this.setCurrentUNode(newNode);
            // Forwards the start tag so the child sees its own start element; events keep going to
            // the child until this node is set current again.
            newNode.startElement(namespaceURI, localName, rawName, atts);
            // The child is added at its start tag, so list order matches document order.
            _elementNameList.add(newNode);
            return;
        }
    }

    /**
     * Method endElement
     * 
     * @param namespaceURI
     * @param localName
     * @param rawName
     */
    public void endElement(java.lang.String namespaceURI, java.lang.String localName, java.lang.String rawName) throws org.xml.sax.SAXException {
        // Forwards the event while a child node is current.
        Unmarshallable currentNode = getCurrentUNode();
        if (currentNode != this) {
            currentNode.endElement(namespaceURI, localName, rawName);
            return;
        }
        // Hand control back to the parent node, at this node's own end tag only
        Unmarshallable parentNode = getCurrentUNode().getParentUNode();
        // At this node's own end tag, control goes back to the parent; a root has no parent, so
        // nothing changes.
        if (parentNode != null && localName.equals("constructor-parameter-order")) {
            parentNode.setCurrentUNode(parentNode);
        }
    }

    /**
     * Method characters
     * 
     * @param ch
     * @param start
     * @param length
     */
    public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        // Forwards the event while a child node is current; text directly inside this element is
        // dropped.
        Unmarshallable currentNode = getCurrentUNode();
        if (currentNode != this) {
            currentNode.characters(ch, start, length);
            return;
        }
        // Text directly inside this element is ignored
        java.lang.String chars = new java.lang.String(ch, start, length);
    }

    /**
     * Method comment
     * 
     * @param ch
     * @param start
     * @param length
     */
    public void comment(char[] ch, int start, int length) throws org.xml.sax.SAXException {
    }

    /**
     * Method warning
     * 
     * @param exception
     */
    public void warning(org.xml.sax.SAXParseException exception) throws org.xml.sax.SAXException {
        // With no static handler set, warnings are dropped.
        if (errorHandler != null) {
            errorHandler.warning(exception);
        }
    }

    /**
     * Method error
     * 
     * @param exception
     */
    public void error(org.xml.sax.SAXParseException exception) throws org.xml.sax.SAXException {
        // When validating and no DOCTYPE was seen, any error becomes this fixed message, which
        // unmarshal wraps into an IOException. Otherwise a set handler decides. With no handler,
        // the error is rethrown only when validating; without validation it is ignored.
        if (_validate && !_hasDTD) {
            throw new org.xml.sax.SAXException(
                "Validation is turned on, but no DTD has been specified in the input XML document. " +
                "Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.error(exception);
        } else if (_validate) {
            throw exception;
        }
    }

    /**
     * Method fatalError
     * 
     * @param exception
     */
    public void fatalError(org.xml.sax.SAXParseException exception) throws org.xml.sax.SAXException {
        // Unlike error, when no handler is set this returns without rethrowing.
        if (_validate && !_hasDTD) {
            throw new org.xml.sax.SAXException(
                "Validation is turned on, but no DTD has been specified in the input XML document. " +
                "Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(exception);
        }
    }

    /**
     * Method startDTD
     * 
     * @param name
     * @param publicId
     * @param systemId
     */
    public void startDTD(java.lang.String name, java.lang.String publicId,
        java.lang.String systemId) throws org.xml.sax.SAXException {
        // Name a with public id P and system id S gives <!DOCTYPE a PUBLIC "P" "S">; with only S
        // it gives <!DOCTYPE a SYSTEM "S">. An empty or null name clears the string but leaves
        // _hasDTD as it was.
        if ((name != null) && !name.equals("")) {
            _hasDTD = true;
            java.lang.StringBuffer dtd = new java.lang.StringBuffer();
            dtd.append("<!DOCTYPE ").append(name);
            boolean gotPublicId = false;
            if ((publicId != null) && !publicId.equals("")) {
                dtd.append(" PUBLIC \"").append(publicId).append("\"");
                gotPublicId = true;
            }
            if ((systemId != null) && !systemId.equals("")) {
                // SYSTEM is written only when there is no public id, because the PUBLIC form takes
                // the system id straight after the public id.
                if (!gotPublicId) {
                    dtd.append(" SYSTEM");
                }
                dtd.append(" \"").append(systemId).append("\"");
            }
            dtd.append(">");
            _docTypeString = dtd.toString();
        } else {
            _docTypeString = "";
        }
    }

    /**
     * Method endDTD
     */
    public void endDTD() throws org.xml.sax.SAXException {
    }

    /**
     * Method startEntity
     * 
     * @param name
     */
    public void startEntity(java.lang.String name) throws org.xml.sax.SAXException {
    }

    /**
     * Method endEntity
     * 
     * @param name
     */
    public void endEntity(java.lang.String name) throws org.xml.sax.SAXException {
    }

    /**
     * Method startCDATA
     */
    public void startCDATA() throws org.xml.sax.SAXException {
    }

    /**
     * Method endCDATA
     */
    public void endCDATA() throws org.xml.sax.SAXException {
    }

}
