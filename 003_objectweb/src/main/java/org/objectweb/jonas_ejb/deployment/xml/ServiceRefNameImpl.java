package org.objectweb.jonas_ejb.deployment.xml;

import org.xml.sax.ext.LexicalHandler;

/**
   * Class ServiceRefNameImpl.<br>
 */
public class ServiceRefNameImpl extends org.xml.sax.helpers.DefaultHandler implements
        java.lang.Cloneable, Unmarshallable, LexicalHandler, ServiceRefName {
    
    private java.lang.String value;
    
    /**
     * Set only by setValue. Text read during parsing is stored straight into value and leaves this
     * flag false.
     */
    private boolean zeus_ValueSet;
    
    private java.lang.String id;
    
    private boolean zeus_IdSet;
    
    private java.lang.String docTypeString;
    
    /**
     * This only sets the text of the XML declaration. The characters are encoded by whichever
     * Writer marshal receives.
     */
    private java.lang.String outputEncoding;
    
    private org.objectweb.jonas_ejb.deployment.xml.Unmarshallable zeus_currentUNode;
    
    private org.objectweb.jonas_ejb.deployment.xml.Unmarshallable zeus_parentUNode;
    
    /**
     * Stays true after the first matching start element, so attributes are read only once per
     * object.
     */
    private boolean zeus_thisNodeHandled = false;
    
    private boolean hasDTD;
    
    private boolean validate;
    
    private java.util.Map namespaceMappings;
    
    /**
     * The resolver and error handler are static, so they are shared by every instance and every
     * unmarshal call.
     */
    private static org.xml.sax.EntityResolver entityResolver;
    
    private static org.xml.sax.ErrorHandler errorHandler;
    
    /**
     * A static prototype; newInstance clones it when non-null, and setting null restores plain
     * construction.
     */
    private static org.objectweb.jonas_ejb.deployment.xml.ServiceRefNameImpl prototype = null;
    
    /**
       * Method setPrototype.<br>
     * Sets an instance of this class to be a <I>prototype</I> that
     * newInstance clones.<br>
     * <br>
       * @param newPrototype <br>
     */
    public static void setPrototype(
            org.objectweb.jonas_ejb.deployment.xml.ServiceRefNameImpl newPrototype) {
        
        prototype = newPrototype;
    }
    
    /**
       * Method newInstance.<br>
     * Convenience method, just like new ServiceRefNameImpl(), only this one will
     * use a prototype if setPrototype has been used to set a prototype instance.<br>
     * <br>
       * @return Returns ServiceRefNameImpl<br>
     */
    public static org.objectweb.jonas_ejb.deployment.xml.ServiceRefNameImpl newInstance() {
        
        try {
            
            // Object.clone copies fields shallowly, so each clone starts with the prototype's
            // value, id, flags and current and parent nodes, and then gets its own copy of the
            // prototype's namespaceMappings map; the handled flag is reset.
            if (prototype != null) {
                org.objectweb.jonas_ejb.deployment.xml.ServiceRefNameImpl copy =
                    (org.objectweb.jonas_ejb.deployment.xml.ServiceRefNameImpl) prototype.clone();
                copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new ServiceRefNameImpl();
            
        } catch (java.lang.CloneNotSupportedException e) {
            
            return null;
        }
    }
    
    /**
       * Constructor ServiceRefNameImpl.<br>
     */
    public ServiceRefNameImpl() {
        
        super();
        zeus_ValueSet = false;
        zeus_IdSet = false;
        // With an empty DOCTYPE, marshal writes just a blank line where the DOCTYPE would go.
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new java.util.HashMap();
    }
    
    /**
       * Method getValue.<br>
       * @return Returns String<br>
     */
    public java.lang.String getValue() {
        
        return value;
    }
    
    /**
       * Method setValue.<br>
       * @param  _value java.lang.String<br>
     */
    public void setValue(java.lang.String _value) {
        
        this.value = _value;
        zeus_ValueSet = true;
    }
    
    /**
       * Method getId.<br>
       * @return Returns String<br>
     */
    public java.lang.String getId() {
        
        return id;
    }
    
    /**
       * Method setId.<br>
       * @param id java.lang.String<br>
     */
    public void setId(java.lang.String id) {
        
        this.id = id;
        zeus_IdSet = true;
    }
    
    /**
       * Method setDocType.<br>
     * Set the doctype string.<br>
     * <br>
       * @param name java.lang.String<br>
       * @param publicId java.lang.String<br>
       * @param systemId java.lang.String<br>
     */
    public void setDocType(
            java.lang.String name,
            java.lang.String publicId,
            java.lang.String systemId) {
        
        try {
            
            // startDTD as shown never throws, so the empty catch only satisfies its checked
            // signature. The call also sets hasDTD when the name is non-empty.
            startDTD(name, publicId, systemId);
            
        } catch (org.xml.sax.SAXException e) {
        }
    }
    
    /**
       * Method setOutputEncoding.<br>
     * Set the marshalled output encoding. If none is set, "UTF-8" will be assumed.
     * <br>
       * @param encoding java.lang.String<br>
     */
    public void setOutputEncoding(java.lang.String encoding) {
        
        outputEncoding = encoding;
    }
    
    /**
       * Method marshal.<br>
       * @param output java.io.File<br>
       * @exception java.io.IOException<br>
     */
    public void marshal(java.io.File output) throws java.io.IOException {
        
        java.io.OutputStream out = new java.io.FileOutputStream(output);
        try {
            this.marshal(out);
        } finally {
            out.close();
        }
    }
    
    /**
       * Method marshal.<br>
       * @param output java.io.OutputStream<br>
       * @exception java.io.IOException<br>
     */
    public void marshal(java.io.OutputStream output) throws java.io.IOException {
        
        this.marshal(new java.io.OutputStreamWriter(output,
                (this.outputEncoding != null) ? this.outputEncoding : "UTF-8"));
    }
    
    /**
       * Method marshal.<br>
       * @param output java.io.Writer<br>
       * @exception java.io.IOException<br>
     */
    public void marshal(java.io.Writer output) throws java.io.IOException {
        
        output.write("<?xml version=\"1.0\" ");
        
        if (this.outputEncoding != null) {
            
            output.write("encoding=\"");
            output.write(this.outputEncoding);
            output.write("\"?>\n\n");
            
        } else {
            
            output.write("encoding=\"UTF-8\"?>\n\n");
        }
        
        output.write(this.docTypeString);
        output.write("\n");
        
        this.writeXMLRepresentation(output, "");
        
        output.flush();
        // The writer is closed after writing, including one the caller passed in, so nothing more
        // can be written to it.
        output.close();
    }
    
    /**
       * Method writeXMLRepresentation.<br>
     * Internal convenience method to marshal a writer for this particular bean.<br>
     * <br>
       * @param output java.io.Writer<br>
       * @param prefix java.lang.String<br>
       * @exception java.io.IOException<br>
     */
    protected void writeXMLRepresentation(
            java.io.Writer output,
            java.lang.String prefix) throws java.io.IOException {
        
        output.write(prefix);
        output.write("<service-ref-name");
        
        java.util.Iterator iter = namespaceMappings.keySet().iterator();
        
        while (iter.hasNext()) {
            
            java.lang.String key = (java.lang.String) iter.next();
            java.lang.String value = (java.lang.String) namespaceMappings.get(key);
            
            output.write(" xmlns");
            
            // A blank prefix writes a bare xmlns. For example, {"" to urn:a, "p" to urn:b} writes
            // xmlns="urn:a" and xmlns:p="urn:b". Order follows HashMap iteration and is not fixed.
            if (!key.trim().equals("")) {
                
                output.write(":");
                output.write(key);
            }
            
            output.write("=\"");
            output.write(escapeAttributeValue(value));
            output.write("\"\n        ");
        }
        
        if (zeus_IdSet && id != null) {
            
            output.write(" id=\"");
            output.write(escapeAttributeValue(this.id));
            output.write("\"");
        }
        
        // A null value gives the self-closing form. Any non-null value, including the empty
        // string, gives an open and close pair.
        if (this.getValue() != null) {
            
            output.write(">");
            output.write(escapeTextValue(this.getValue()));
            output.write("</service-ref-name>\n");
            
        } else {
            
            output.write("/>\n");
        }
    }
    
    /**
       * Method escapeAttributeValue.<br>
     * Internal convenience method to escape rather pathological input from
     * attribute string values.<br>
     * <br>
       * @param val java.lang.String<br>
       * @return Returns String<br>
     */
    private java.lang.String escapeAttributeValue(java.lang.String val) {
        
        // Each double quote, the delimiter writeXMLRepresentation puts around attribute values,
        // becomes &quot;, each & becomes &amp; and each < becomes &lt;. For example, a"b becomes
        // a&quot;b. The loop re-reads the length as the string grows, and the only ampersand in
        // inserted text sits at the index just handled, so nothing is replaced twice.
        java.lang.String result = val;
        
        for (int i = 0; i < result.length(); i++) {
            
            if (result.charAt(i) == '"') {
                
                result = result.substring(0, i) + "&quot;" + result.substring(i + 1);
            } else if (result.charAt(i) == '&') {
                
                result = result.substring(0, i) + "&amp;" + result.substring(i + 1);
            } else if (result.charAt(i) == '<') {
                
                result = result.substring(0, i) + "&lt;" + result.substring(i + 1);
            }
        }
        
        return result;
    }
    
    /**
       * Method escapeTextValue.<br>
     * Internal convenience method to escape rather pathological input from string
     * values found outside tags.<br>
     * <br>
       * @param val java.lang.String<br>
       * @return Returns String<br>
     */
    private java.lang.String escapeTextValue(java.lang.String val) {
        
        // Each & becomes &amp;, each < becomes &lt; and each > becomes &gt;. For example, a<b
        // becomes a&lt;b. The only ampersand in an inserted entity sits at the index just handled,
        // so scanning over the rest changes nothing.
        java.lang.String result = val;
        
        for (int i = 0; i < result.length(); i++) {
            
            char cur = result.charAt(i);
            
            if (cur == '&') {
                
                result = result.substring(0, i) + "&amp;" + result.substring(i + 1);
                
            } else if (cur == '<') {
                
                result = result.substring(0, i) + "&lt;" + result.substring(i + 1);
                
            } else {
                
                if (cur == '>') {
                    
                    result = result.substring(0, i) + "&gt;" + result.substring(i + 1);
                }
            }
        }
        
        return result;
    }
    
    /**
       * Method setEntityResolver.<br>
     * Sets the entity resolver used for unmarshalled documents.<br>
     * <br>
       * @param newEntityResolver org.xml.sax.EntityResolver<br>
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver newEntityResolver) {
        
        entityResolver = newEntityResolver;
    }
    
    /**
       * Method setErrorHandler.<br>
     * Sets the error handler that parse warnings and errors of unmarshalled
     * documents are passed on to.<br>
     * <br>
       * @param newErrorHandler org.xml.sax.ErrorHandler<br>
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler newErrorHandler) {
        
        errorHandler = newErrorHandler;
    }
    
    /**
       * Method unmarshal.<br>
       * @param input java.io.File<br>
       * @exception java.io.IOException<br>
       * @return Returns ServiceRefName<br>
     */
    public static org.objectweb.jonas_ejb.deployment.xml.ServiceRefName unmarshal(java.io.File input)
    throws java.io.IOException {
        
        java.io.InputStream in = new java.io.FileInputStream(input);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), false);
        } finally {
            in.close();
        }
    }
    
    /**
       * Method unmarshal.<br>
       * @param input java.io.File<br>
       * @param validate boolean<br>
       * @exception java.io.IOException<br>
       * @return Returns ServiceRefName<br>
     */
    public static org.objectweb.jonas_ejb.deployment.xml.ServiceRefName unmarshal(
            java.io.File input,
            boolean validate) throws java.io.IOException {
        
        java.io.InputStream in = new java.io.FileInputStream(input);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), validate);
        } finally {
            in.close();
        }
    }
    
    /**
       * Method unmarshal.<br>
       * @param input java.io.InputStream<br>
       * @exception java.io.IOException<br>
       * @return Returns ServiceRefName<br>
     */
    public static org.objectweb.jonas_ejb.deployment.xml.ServiceRefName unmarshal(java.io.InputStream input)
    throws java.io.IOException {
        
        return unmarshal(new org.xml.sax.InputSource(input), false);
    }
    
    /**
       * Method unmarshal.<br>
       * @param input java.io.InputStream<br>
       * @param validate boolean<br>
       * @exception java.io.IOException<br>
       * @return Returns ServiceRefName<br>
     */
    public static org.objectweb.jonas_ejb.deployment.xml.ServiceRefName unmarshal(
            java.io.InputStream input,
            boolean validate) throws java.io.IOException {
        
        return unmarshal(new org.xml.sax.InputSource(input), validate);
    }
    
    /**
       * Method unmarshal.<br>
       * @param input java.io.Reader<br>
       * @exception java.io.IOException<br>
       * @return Returns ServiceRefName<br>
     */
    public static org.objectweb.jonas_ejb.deployment.xml.ServiceRefName unmarshal(java.io.Reader input)
    throws java.io.IOException {
        
        return unmarshal(input, false);
    }
    
    /**
       * Method unmarshal.<br>
       * @param input java.io.Reader<br>
       * @param validate boolean<br>
       * @exception java.io.IOException<br>
       * @return Returns ServiceRefName<br>
     */
    public static org.objectweb.jonas_ejb.deployment.xml.ServiceRefName unmarshal(
            java.io.Reader input,
            boolean validate) throws java.io.IOException {
        
        return unmarshal(new org.xml.sax.InputSource(input), validate);
    }
    
    private static org.objectweb.jonas_ejb.deployment.xml.ServiceRefName unmarshal(
            org.xml.sax.InputSource source,
            boolean validate) throws java.io.IOException {
        
        // The object created here is both the returned result and the SAX handler that fills it.
        // With a prototype set, it is a clone of that prototype. If cloning fails, newInstance
        // returns null and the next line throws NullPointerException.
        org.objectweb.jonas_ejb.deployment.xml.ServiceRefNameImpl result = org.objectweb.jonas_ejb.deployment.xml.ServiceRefNameImpl.newInstance();
        
        result.setValidating(validate);
        // The root starts as its own current node with no parent, so the callbacks below handle
        // events themselves instead of forwarding them, and endElement has no node to hand control
        // back to.
        result.setCurrentUNode(result);
        result.setParentUNode(null);
        
        org.xml.sax.XMLReader parser = null;
        
        try {
            
            // Xerces is the default parser class. A non-null org.xml.sax.driver system property
            // replaces it. If that class cannot be loaded, createXMLReader throws SAXException,
            // which becomes an IOException carrying only the message.
            java.lang.String parserClass = "org.apache.xerces.parsers.SAXParser";
            
            if (System.getProperty("org.xml.sax.driver") != null) {
                
                parserClass = System.getProperty("org.xml.sax.driver");
            }
            
            parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parserClass);
            
            if (entityResolver != null) {
                
                parser.setEntityResolver(entityResolver);
            }
            
            parser.setErrorHandler(result);
            // Registering as lexical handler is what makes the parser call startDTD. Without it,
            // hasDTD stays false and docTypeString is never taken from the input, so a validating
            // parse would report every error as a missing DTD.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", result);
            parser.setContentHandler(result);
            
        } catch (org.xml.sax.SAXException e) {
            
            throw new java.io.IOException("Could not load XML parser: " + e.getMessage());
        }
        
        try {
            
            // external general entities are not expanded
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (org.xml.sax.SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            
        } catch (org.xml.sax.SAXException e) {
            
            // the parser does not support this feature
        }
        
        try {
            
            parser.setFeature("http://xml.org/sax/features/validation", validate);
            // Namespace processing supplies the localName values that startElement compares. With
            // namespace-prefixes off, xmlns declarations arrive through startPrefixMapping, not as
            // attributes in atts.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            parser.parse(source);
            
        } catch (org.xml.sax.SAXException e) {
            
            throw new java.io.IOException("Error parsing XML document: " + e.getMessage());
        }
        
        return result;
    }
    
    /**
       * Method getParentUNode.<br>
       * @return Returns Unmarshallable<br>
     */
    public org.objectweb.jonas_ejb.deployment.xml.Unmarshallable getParentUNode() {
        
        return zeus_parentUNode;
    }
    
    /**
       * Method setParentUNode.<br>
       * @param newParentUNode org.objectweb.jonas_ejb.deployment.xml.Unmarshallable<br>
     */
    public void setParentUNode(org.objectweb.jonas_ejb.deployment.xml.Unmarshallable
            newParentUNode) {
        
        zeus_parentUNode = newParentUNode;
    }
    
    /**
       * Method getCurrentUNode.<br>
       * @return Returns Unmarshallable<br>
     */
    public org.objectweb.jonas_ejb.deployment.xml.Unmarshallable getCurrentUNode() {
        
        return zeus_currentUNode;
    }
    
    /**
       * Method setCurrentUNode.<br>
       * @param newCurrentUNode org.objectweb.jonas_ejb.deployment.xml.Unmarshallable<br>
     */
    public void setCurrentUNode(org.objectweb.jonas_ejb.deployment.xml.Unmarshallable
            newCurrentUNode) {
        
        zeus_currentUNode = newCurrentUNode;
    }
    
    /**
       * Method setValidating.<br>
       * @param isValidating boolean<br>
     */
    public void setValidating(boolean isValidating) {
        
        validate = isValidating;
    }
    
    /**
       * Method startDocument.<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void startDocument() throws org.xml.sax.SAXException {
        
    }
    
    /**
       * Method setDocumentLocator.<br>
       * @param locator org.xml.sax.Locator<br>
     */
    public void setDocumentLocator(org.xml.sax.Locator locator) {
        
    }
    
    /**
       * Method startPrefixMapping.<br>
       * @param prefix java.lang.String<br>
       * @param namespaceURI java.lang.String<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void startPrefixMapping(java.lang.String prefix, java.lang.String namespaceURI)
    throws org.xml.sax.SAXException {
        
        // Mappings are collected here even while a child node is current, because this callback is
        // not forwarded. The empty prefix stands for the default namespace. A prefix declared
        // again replaces the earlier URI.
        namespaceMappings.put(prefix, namespaceURI);
    }
    
    /**
       * Method startElement.<br>
       * @param namespaceURI java.lang.String<br>
       * @param localName java.lang.String<br>
       * @param rawName java.lang.String<br>
       * @param atts org.xml.sax.Attributes<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void startElement(
            java.lang.String namespaceURI,
            java.lang.String localName,
            java.lang.String rawName,
            org.xml.sax.Attributes atts) throws org.xml.sax.SAXException {
        
        org.objectweb.jonas_ejb.deployment.xml.Unmarshallable currentNode = getCurrentUNode();
        
        // While a child node is current, every event is passed to it unchanged. Only events for
        // this element itself are handled below.
        if (currentNode != this) {
            
            currentNode.startElement(namespaceURI, localName, rawName, atts);
            return;
        }
        
        // Only the first service-ref-name start element is handled, matched by local name with the
        // namespace ignored. An element of the same name met later does not overwrite id.
        if (localName.equals("service-ref-name")
                && zeus_thisNodeHandled == false) {
            
            for (int zeus_i = 0, zeus_length = atts.getLength(); zeus_i < zeus_length; zeus_i++) {
                
                java.lang.String zeus_attrLocalName = atts.getLocalName(zeus_i);
                java.lang.String zeus_attrValue = atts.getValue(zeus_i);
                
                if (zeus_attrLocalName.equals("id")) {
                    
                    this.setId(zeus_attrValue);
                }
            }
            
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;
        }
    }
    
    /**
       * Method endElement.<br>
       * @param namespaceURI java.lang.String<br>
       * @param localName java.lang.String<br>
       * @param rawName java.lang.String<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void endElement(
            java.lang.String namespaceURI,
            java.lang.String localName,
            java.lang.String rawName) throws org.xml.sax.SAXException {
        
        org.objectweb.jonas_ejb.deployment.xml.Unmarshallable currentNode = getCurrentUNode();
        
        if (currentNode != this) {
            
            currentNode.endElement(namespaceURI, localName, rawName);
            return;
        }
        
        // A parsed element with no text gets the empty string here. It then marshals as an open
        // and close pair, not the self-closing form used for null. For example,
        // <service-ref-name/> is read back and written as <service-ref-name></service-ref-name>.
        if (value == null) {
            
            value = "";
        }
        
        // At this point the current node is this object, so parent is zeus_parentUNode. It is null
        // for a root unmarshalled on its own, and then nothing is handed back.
        org.objectweb.jonas_ejb.deployment.xml.Unmarshallable parent = getCurrentUNode().getParentUNode()
                ;
        
        if (parent != null && localName.equals("service-ref-name")) {
            
            // Control returns to the enclosing node so that the following events are handled by
            // it, not by this one.
            parent.setCurrentUNode(parent);
        }
    }
    
    /**
       * Method characters.<br>
       * @param ch char[]<br>
       * @param start int<br>
       * @param length int<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void characters(char[] ch, int start, int length)
    throws org.xml.sax.SAXException {
        
        org.objectweb.jonas_ejb.deployment.xml.Unmarshallable currentNode = getCurrentUNode();
        
        if (currentNode != this) {
            
            currentNode.characters(ch, start, length);
            return;
        }
        
        java.lang.String content = new java.lang.String(ch, start, length);
        
        // SAX may split one text run into several calls, so the chunks are concatenated. Text
        // delivered as "ab" then "c" ends up as "abc". Whitespace around the text is kept as
        // delivered.
        if (value == null) {
            
            value = content;
            
        } else {
            
            value = (new java.lang.StringBuffer(value)).append(content).toString();
        }
    }
    
    /**
       * Method comment.<br>
       * @param ch char[]<br>
       * @param start int<br>
       * @param length int<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void comment(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        
    }
    
    /**
       * Method warning.<br>
       * @param warning org.xml.sax.SAXParseException<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void warning(org.xml.sax.SAXParseException warning)
    throws org.xml.sax.SAXException {
        
        if (errorHandler != null) {
            
            errorHandler.warning(warning);
        }
    }
    
    /**
       * Method error.<br>
       * @param error org.xml.sax.SAXParseException<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void error(org.xml.sax.SAXParseException error)
    throws org.xml.sax.SAXException {
        
        // When validating without a DOCTYPE, every error is replaced by this exception and the
        // registered error handler never sees it.
        if (validate == true && !hasDTD) {
            
            throw new org.xml.sax.SAXException(
                "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference."
            );
        }
        
        // Without a registered handler, non-fatal errors are dropped and parsing goes on, unless
        // validating: then the error is thrown and ends the parse.
        if (errorHandler != null) {
            
            errorHandler.error(error);
            
        } else if (validate == true) {
            
            throw error;
        }
    }
    
    /**
       * Method fatalError.<br>
       * @param exception org.xml.sax.SAXParseException<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void fatalError(org.xml.sax.SAXParseException exception)
    throws org.xml.sax.SAXException {
        
        if (validate == true && !hasDTD) {
            
            throw new org.xml.sax.SAXException(
                "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference."
            );
        }
        
        if (errorHandler != null) {
            
            errorHandler.fatalError(exception);
        }
    }
    
    /**
       * Method startDTD.<br>
       * @param name java.lang.String<br>
       * @param publicId java.lang.String<br>
       * @param systemId java.lang.String<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void startDTD(
            java.lang.String name,
            java.lang.String publicId,
            java.lang.String systemId) throws org.xml.sax.SAXException {
        
        // A null or empty name clears the DOCTYPE text but leaves hasDTD unchanged.
        if (name == null || name.equals("")) {
            
            docTypeString = "";
            return;
        }
        
        hasDTD = true;
        
        java.lang.StringBuffer resultString = new java.lang.StringBuffer();
        
        // Name "x", public "P" and system "S" give <!DOCTYPE x PUBLIC "P" "S">. Only system "S"
        // gives <!DOCTYPE x SYSTEM "S">, and only public "P" gives <!DOCTYPE x PUBLIC "P">.
        resultString.append("<!DOCTYPE ").append(name);
        
        boolean hasPublic = false;
        
        if (publicId != null && !publicId.equals("")) {
            
            hasPublic = true;
            resultString.append(" PUBLIC \"").append(publicId).append("\"");
        }
        
        if (systemId != null && !systemId.equals("")) {
            
            if (!hasPublic) {
                
                resultString.append(" SYSTEM");
            }
            
            resultString.append(" \"").append(systemId).append("\"");
        }
        
        resultString.append(">");
        
        docTypeString = resultString.toString();
    }
    
    /**
       * Method endDTD.<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void endDTD() throws org.xml.sax.SAXException {
        
    }
    
    /**
       * Method startEntity.<br>
       * @param name java.lang.String<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void startEntity(java.lang.String name) throws org.xml.sax.SAXException {
        
    }
    
    /**
       * Method endEntity.<br>
       * @param name java.lang.String<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void endEntity(java.lang.String name) throws org.xml.sax.SAXException {
        
    }
    
    /**
       * Method startCDATA.<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void startCDATA() throws org.xml.sax.SAXException {
        
    }
    
    /**
       * Method endCDATA.<br>
       * @exception org.xml.sax.SAXException<br>
     */
    public void endCDATA() throws org.xml.sax.SAXException {
        
    }
}
