/*
 * Models a form-login-page element (its text content and an optional id attribute) and converts it
 * to and from XML. The static unmarshal methods wrap their input in an InputSource and create a
 * SAX parser named by the org.xml.sax.driver system property. They register a fresh instance as
 * the content, error and lexical handler and parse, and the callbacks then fill in the text, id,
 * namespace mappings and DOCTYPE. Each content callback is passed on to the current node whenever
 * that node is not this object, and endElement hands control back to the parent node. Marshalling
 * writes an XML declaration, the stored DOCTYPE and then the element. The prototype, entity
 * resolver and error handler are static, so every instance shares them.
 */
package org.objectweb.jonas_web.deployment.xml;

import org.xml.sax.SAXException;

/**
*This class encapsulates the form-login-page element.
*/

public class FormLoginPageImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, org.objectweb.jonas_web.deployment.xml.Unmarshallable, org.xml.sax.ext.LexicalHandler, org.objectweb.jonas_web.deployment.xml.FormLoginPage {
    /**
     * (#PCDATA)  data
     */
    private java.lang.String value;
    /**
     * keep track of State for value
     */
    private boolean zeus_ValueSet;
    /**
     * id attribute
     */
    private java.lang.String id;
    /**
     * keep track of State for id
     */
    private boolean zeus_IdSet;
    /**
     * The DOCTYPE declaration that marshal writes after the XML declaration; it stays empty unless
     * startDTD gets a non-empty name.
     */
    private String docTypeString;
    /**
     * When null, UTF-8 is used both for the stream writer and in the written declaration.
     */
    private String outputEncoding;
    /**
     * The node that receives SAX content events; while it is this object, the events are handled
     * here rather than passed on.
     */
    private org.objectweb.jonas_web.deployment.xml.Unmarshallable zeus_currentUNode;
    /**
     * Gets control back at the closing form-login-page tag; a root built by unmarshal has none.
     */
    private org.objectweb.jonas_web.deployment.xml.Unmarshallable zeus_parentUNode;
    /**
     * Set by the first form-login-page start tag, so a later start tag with the same name does not
     * reset the id or the text.
     */
    private boolean zeus_thisNodeHandled;
    /**
     * Set when startDTD sees a non-empty name; error and fatalError use it to reject validation of
     * input that has no DOCTYPE.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Maps each prefix to its URI as reported by startPrefixMapping; marshal writes every pair
     * back as an xmlns attribute.
     */
    private java.util.Map namespaceMappings;
    private static org.xml.sax.EntityResolver entityResolver;
    private static org.xml.sax.ErrorHandler errorHandler;
    /**
     * Static, so a prototype set here shapes every object that newInstance returns, across all
     * callers.
     */
    private static FormLoginPageImpl prototype;
    
    public static void setPrototype(FormLoginPageImpl prototype) {
        FormLoginPageImpl.prototype = prototype;
    }
    
    /**
     * Object.clone is shallow, so the clone gets its own copy of the namespace map, and changes to
     * the clone's mappings leave the prototype's map untouched. Value, id and doctype are carried
     * over from the prototype, and the handled flag is reset so the copy still accepts its own
     * start tag.
     */
    public static FormLoginPageImpl newInstance() {
        try {
            if (prototype != null) {
                FormLoginPageImpl copy = (FormLoginPageImpl) prototype.clone();
                copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            } else
                return new FormLoginPageImpl();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    /**
     * Starts with nothing set, an empty doctype and validation off.
     */
    public FormLoginPageImpl() {
        zeus_ValueSet = false;
        zeus_IdSet = false;
        zeus_thisNodeHandled = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new java.util.HashMap();
    }
    
    public java.lang.String getValue() {
        return value;
    }
    
    /**
     * Also sets the flag, but output only checks whether the value is null.
     */
    public void setValue(java.lang.String value) {
        this.value = value;
        zeus_ValueSet = true;
    }
    
    public java.lang.String getId() {
        return id;
    }
    
    /**
     * The id attribute is written only when this flag is set and the id is not null.
     */
    public void setId(java.lang.String id) {
        this.id = id;
        zeus_IdSet = true;
    }
    
    /**
     * Reuses startDTD to build the declaration, so a null or empty name clears it and any other
     * name also sets hasDTD.
     */
    public void setDocType(String name, String pubId, String sysId) {
        try {
            startDTD(name, pubId, sysId);
        } catch (SAXException ex) {     // NOPMD
            // ignored
        }
    }
    
    public void setOutputEncoding(String encoding) {
        outputEncoding = encoding;
    }
    
    /**
     * The file stream is closed in finally even if writing fails.
     */
    public void marshal(java.io.File outFile) throws java.io.IOException {
        java.io.OutputStream out = new java.io.FileOutputStream(outFile);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }
    
    /**
     * The writer's charset matches the encoding that the declaration will name.
     */
    public void marshal(java.io.OutputStream out) throws java.io.IOException {
        marshal(new java.io.OutputStreamWriter(out,
                outputEncoding != null ? outputEncoding : "UTF-8"));
    }
    
    /**
     * Closes the writer when done, so callers cannot append after marshalling. With no encoding
     * and no doctype, output starts with the UTF-8 declaration followed by blank lines.
     */
    public void marshal(java.io.Writer writer) throws java.io.IOException {
        writer.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(outputEncoding);
            writer.write("\"?>\n\n");
        } else {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }
        writer.write(docTypeString);
        writer.write("\n");
        writeXMLRepresentation(writer, "");
        writer.flush();
        writer.close();
    }
    
    /**
     * With id "a", value "x<y" and no mappings, this writes <form-login-page
     * id="a">x&lt;y</form-login-page>. With a null value it writes <form-login-page id="a"/>
     * instead. Each namespace declaration is followed by a newline and spaces.
     */
    protected void writeXMLRepresentation(java.io.Writer writer, java.lang.String indentString) throws java.io.IOException {
        writer.write(indentString);
        writer.write("<form-login-page");
        for (java.util.Iterator zeus_Iterator = namespaceMappings.keySet().iterator(); zeus_Iterator.hasNext(); ) {
            String prefix = (String) zeus_Iterator.next();
            String uri = (String) namespaceMappings.get(prefix);
            writer.write(" xmlns");
            // A blank prefix writes a plain xmlns attribute, which declares the default namespace.
            if (!prefix.trim().equals("")) {
                writer.write(":");
                writer.write(prefix);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(uri));
            writer.write("\"\n        ");
        }
        if (zeus_IdSet && id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(id));
            writer.write("\"");
        }
        // Only null gives a self-closing tag; an empty string still gets open and close tags,
        // which is the case for every element that unmarshal has filled in.
        if (getValue() != null) {
            writer.write(">");
            writer.write(escapeTextValue(getValue()));
            writer.write("</form-login-page>\n");
        } else {
            writer.write("/>\n");
        }
    }
    
    // Method that replaces double quotes, '&' and '<' with &quot;, &amp; and &lt;
    // in attribute values.
    private String escapeAttributeValue(String attrvalue) {
        String value = attrvalue;
        // The scan moves on past the replacement's leading &, and the rest of it contains no quote,
        // & or <, so nothing matches again. For example, a"b becomes a&quot;b.
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '"')
                value = value.substring(0, i) + "&quot;" + value.substring(i + 1);
            else if (ch == '&')
                value = value.substring(0, i) + "&amp;" + value.substring(i + 1);
            else if (ch == '<')
                value = value.substring(0, i) + "&lt;" + value.substring(i + 1);
        }
        return value;
    }
    
    // Method that replaces occurrences of '&' with &amp;,
    // '<' with &lt; and '>' with &gt;
    private String escapeTextValue(String textvalue) {
        String value = textvalue;
        // The scan moves on past the replacement's leading &, and the rest of it contains no &,
        // < or >, so it is not replaced again. For example, a<b becomes a&lt;b.
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '&')
                value = value.substring(0, i) + "&amp;" + value.substring(i + 1);
            else if (ch == '<')
                value = value.substring(0, i) + "&lt;" + value.substring(i + 1);
            else if (ch == '>')
                value = value.substring(0, i) + "&gt;" + value.substring(i + 1);
        }
        return value;
    }
    
    /**
     * Static: it is applied to the parser in every later unmarshal call.
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver er) {
        entityResolver = er;
    }
    
    /**
     * Static: without it, warnings are dropped and errors are rethrown only when validating.
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler eh) {
        errorHandler = eh;
    }
    
    /**
     * Parses without validation, and the stream is closed once parsing ends.
     */
    public static org.objectweb.jonas_web.deployment.xml.FormLoginPage unmarshal(java.io.File inputFile) throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(inputFile);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), false);
        } finally {
            in.close();
        }
    }
    
    public static org.objectweb.jonas_web.deployment.xml.FormLoginPage unmarshal(java.io.File inputFile, boolean validate) throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(inputFile);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), validate);
        } finally {
            in.close();
        }
    }
    
    public static org.objectweb.jonas_web.deployment.xml.FormLoginPage unmarshal(java.io.InputStream in) throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(in), false);
    }
    
    public static org.objectweb.jonas_web.deployment.xml.FormLoginPage unmarshal(java.io.InputStream in, boolean validate) throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(in), validate);
    }
    
    public static org.objectweb.jonas_web.deployment.xml.FormLoginPage unmarshal(java.io.Reader reader) throws java.io.IOException {
        return unmarshal(reader, false);
    }
    
    public static org.objectweb.jonas_web.deployment.xml.FormLoginPage unmarshal(java.io.Reader reader, boolean validate) throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(reader), validate);
    }
    
    /**
     * The root comes from newInstance and is set as its own current node with no parent, so it
     * handles the outermost events itself. Xerces is used when the driver property is unset.
     */
    private static org.objectweb.jonas_web.deployment.xml.FormLoginPage unmarshal(org.xml.sax.InputSource source, boolean validate) throws java.io.IOException {
        FormLoginPageImpl root = newInstance();
        root.setValidating(validate);
        root.setCurrentUNode(root);
        root.setParentUNode(null);
        org.xml.sax.XMLReader parser = null;
        String parserClassName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parserClassName);
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }
            // The root itself is the error handler, so it can enforce the DOCTYPE rule before
            // passing events on to the static handler.
            parser.setErrorHandler(root);
            // Registering as lexical handler delivers startDTD, which captures the input's DOCTYPE
            // and sets hasDTD.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            parser.setContentHandler(root);
        } catch (org.xml.sax.SAXException ex) {
            throw new java.io.IOException("Could not load XML parser: " + ex.getMessage());
        }
        // Keep external general entities out of the parsed document where the parser allows it
        try {
            // These features share one try, so if an earlier one is rejected the later ones are
            // skipped as well.
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                // The external DTD is loaded only when validating.
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
        } catch (org.xml.sax.SAXException ex) {     // NOPMD
            // feature not supported by this parser
        }
        try {
            // Namespace processing fills localName, which startElement and endElement compare
            // against. With namespace-prefixes off, xmlns attributes do not show up in the
            // attribute list and arrive only through startPrefixMapping.
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            parser.parse(source);
        } catch (org.xml.sax.SAXException saxe) {
            // A parse failure surfaces as an IOException that carries only the SAX message.
            throw new java.io.IOException("Error parsing XML document: " + saxe.getMessage());
        }
        return root;
    }
    
    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }
    
    public void setParentUNode(Unmarshallable zeus_parentUNode) {
        this.zeus_parentUNode = zeus_parentUNode;
    }
    
    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }
    
    public void setCurrentUNode(Unmarshallable zeus_currentUNode) {
        this.zeus_currentUNode = zeus_currentUNode;
    }
    
    public void setValidating(boolean validate) {
        this.validate = validate;
    }
    
    public void startDocument() throws org.xml.sax.SAXException {
    }
    
    public void setDocumentLocator(org.xml.sax.Locator locator) {
    }
    
    /**
     * Not forwarded to the current node, so every mapping reported during the parse lands here; a
     * repeated prefix keeps the last URI.
     */
    public void startPrefixMapping(java.lang.String prefix, java.lang.String uri) throws org.xml.sax.SAXException {
        namespaceMappings.put(prefix, uri);
    }
    
    /**
     * On the first form-login-page tag, this reads the id attribute and ignores any others. Other
     * element names that reach this object while it is current are dropped.
     */
    public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, org.xml.sax.Attributes atts) throws org.xml.sax.SAXException {
        Unmarshallable zeus_tmpUnmarshaller = getCurrentUNode();
        if (zeus_tmpUnmarshaller != this) {
            zeus_tmpUnmarshaller.startElement(uri, localName, qName, atts);
            return;
        } else if (localName.equals("form-login-page") && !zeus_thisNodeHandled) {
            int length = atts.getLength();
            for (int i = 0; i < length; i++) {
                String zeusLocalName = atts.getLocalName(i);
                String zeusValue = atts.getValue(i);
                // Matched on local name, so a prefixed id attribute is also taken.
                if (zeusLocalName.equals("id")) {
                    setId(zeusValue);
                }
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;
            return;
        }
    }
    
    /**
     * An element with no text gets an empty string as its value.
     */
    public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName) throws org.xml.sax.SAXException {
        Unmarshallable zeus_tmpUnmarshaller = getCurrentUNode();
        if (zeus_tmpUnmarshaller != this) {
            zeus_tmpUnmarshaller.endElement(uri, localName, qName);
            return;
        } else if (value == null) {
            value = "";
        }
        
        // A root from unmarshal has no parent, so control simply stays with it.
        Unmarshallable parent = (getCurrentUNode()).getParentUNode();
        if (parent != null && localName.equals("form-login-page"))
            parent.setCurrentUNode(parent);
    }
    
    /**
     * SAX may split one text run over several calls, so the pieces are joined: "login" then ".jsp"
     * gives "login.jsp". Whitespace is kept as well.
     */
    public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        Unmarshallable zeus_tmpUnmarshaller = getCurrentUNode();
        if (zeus_tmpUnmarshaller != this) {
            zeus_tmpUnmarshaller.characters(ch, start, length);
            return;
        }
        String zeus_tmpString = new String(ch, start, length);
        
        if (value == null) {
            value = zeus_tmpString;
        } else {
            value = new StringBuffer(value).append(zeus_tmpString).toString();
        }
    }
    
    /**
     * Comments are not kept, so they do not reappear when the element is marshalled.
     */
    public void comment(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        // No need to do anything
    }
    
    public void warning(org.xml.sax.SAXParseException ex) throws org.xml.sax.SAXException {
        if (errorHandler != null) {
            errorHandler.warning(ex);
        }
    }
    
    /**
     * While validating, any recoverable error in input without a DOCTYPE becomes a SAXException
     * with a fixed message. Otherwise the error goes to the static handler, or is rethrown when
     * validating without one, and is ignored when not validating without one.
     */
    public void error(org.xml.sax.SAXParseException ex) throws org.xml.sax.SAXException {
        if (validate && !hasDTD) {
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        
        if (errorHandler != null) {
            errorHandler.error(ex);
        } else if (validate) {
            throw ex;
        }
    }
    
    /**
     * Same DOCTYPE rule as error; past it, the error is passed on only when a static handler is
     * set.
     */
    public void fatalError(org.xml.sax.SAXParseException ex) throws org.xml.sax.SAXException {
        if (validate && !hasDTD) {
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        
        if (errorHandler != null) {
            errorHandler.fatalError(ex);
        }
    }
    
    /**
     * Name "web-app" with public id "P" and system id "S" gives <!DOCTYPE web-app PUBLIC "P" "S">,
     * and with only system id "S" it gives <!DOCTYPE web-app SYSTEM "S">. A null or empty name
     * clears the string but leaves hasDTD as it was.
     */
    public void startDTD(String name, String publicId, String systemId) throws org.xml.sax.SAXException {
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }
        
        hasDTD = true;
        StringBuffer sb = new StringBuffer();
        boolean hasPublicId = false;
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
    
    public void endDTD() throws org.xml.sax.SAXException {
        // Nothing required
    }
    
    public void startEntity(String name) throws org.xml.sax.SAXException {
        // no entities
    }
    
    public void endEntity(String name) throws org.xml.sax.SAXException {
        // no entities
    }
    
    /**
     * CDATA text still arrives through characters and is escaped as ordinary text on output.
     */
    public void startCDATA() throws org.xml.sax.SAXException {
        // no CDATA sections
    }
    
    public void endCDATA() throws org.xml.sax.SAXException {
        // no CDATA sections
    }
    
    
}
