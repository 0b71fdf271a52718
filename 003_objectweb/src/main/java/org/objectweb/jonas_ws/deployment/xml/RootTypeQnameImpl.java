/*
 * Reads and writes a root-type-qname XML element: an optional id attribute plus optional
 * namespaceURI and localpart child elements. A static unmarshal overload creates an instance with
 * newInstance, registers it with a SAX parser as content, error and lexical handler, and parses.
 * While it is its own current node, startElement reads the id; on a namespaceURI or localpart
 * start it creates that child, makes it the current node, and then forwards element and character
 * events to it until something sets this node's current node back. Marshalling runs File to
 * OutputStream to Writer, then writeXMLRepresentation, which recurses into the children. The
 * entity resolver and error handler are static, shared by every parse.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.IOException;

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
 * Class RootTypeQnameImpl
 *
 *
 */
public class RootTypeQnameImpl extends DefaultHandler 
        implements Cloneable, Unmarshallable, LexicalHandler, RootTypeQname {

    /**
     * Child element objects. Null means the element is absent, and writeXMLRepresentation skips
     * it. startElement fills each one only while it is still null, so a second namespaceURI or
     * localpart element gets no object of its own.
     */
    private NamespaceURI namespaceURI;
    private Localpart localpart;
    private java.lang.String id;
    /**
     * Set by setId, even when the id is null. Writing the attribute needs both this flag and a
     * non-null id.
     */
    private boolean idSet;
    /**
     * Starts empty and is written as is after the XML declaration. Only startDTD fills it, whether
     * the parser calls it or setDocType does.
     */
    private java.lang.String docTypeString;
    private java.lang.String outputEncoding;
    /**
     * The node that receives forwarded SAX events. When it is this object, the events are handled
     * here.
     */
    private Unmarshallable currentUNode;
    /**
     * The node to hand control back to when this element ends. It is null for a document root.
     */
    private Unmarshallable parentUNode;
    /**
     * Makes sure only the first root-type-qname start element reads attributes.
     */
    private boolean thisNodeHandled = false;
    /**
     * Set by startDTD when a non-empty DOCTYPE name arrives. error and fatalError read it together
     * with validate.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Prefix-to-URI pairs from startPrefixMapping, written back as xmlns attributes. An empty
     * prefix key stands for the default namespace.
     */
    private java.util.Map namespaceMappings;

    /**
     * Static, so setting either one changes every later parse done through this class.
     */
    private static org.xml.sax.EntityResolver entityResolver;
    private static org.xml.sax.ErrorHandler errorHandler;

    /**
     * When set, newInstance clones this object instead of running the constructor.
     */
    private static RootTypeQnameImpl prototype = null;

    /**
     * Method setPrototype
     *
     * @param prototype 
     *   The prototype to set
     *
     */
    public static void setPrototype(RootTypeQnameImpl prototype) {
        RootTypeQnameImpl.prototype = prototype;
    }

    /**
     * Method newInstance
     *
     * @return 
     *   A new instance of this class.
     *
     */
    public static RootTypeQnameImpl newInstance() {
        // Object.clone is shallow, so a clone shares the prototype's child objects, but gets its
        // own copy of the namespaceMappings map. Returns null if cloning throws.
        try {
            if (prototype != null) {
                RootTypeQnameImpl copy = (RootTypeQnameImpl) prototype.clone();
                // A fresh map is needed because startPrefixMapping adds to the map during a parse.
                // Sharing the prototype's map would carry prefixes from one parse into every later
                // copy.
                copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
                // The clone copies the flag. If the prototype had itself handled a start element,
                // the copy would otherwise skip reading its id.
                copy.thisNodeHandled = false;
                return copy;
            }
            return new RootTypeQnameImpl();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Defaults: no id, an empty DOCTYPE string, no DTD seen, no validation, and an empty namespace
     * map.
     */
    public RootTypeQnameImpl() {
        idSet = false;
        this.docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new java.util.HashMap();
    }

    /**
     * Method getNamespaceURI
     *
     * @return
     *
     */
    public NamespaceURI getNamespaceURI() {
        return namespaceURI;
    }

    /**
     * Method setNamespaceURI
     *
     * @param namespaceURI
     *
     */
    public void setNamespaceURI(NamespaceURI namespaceURI) {
        this.namespaceURI = namespaceURI;
    }

    /**
     * Method getLocalpart
     *
     * @return
     *
     */
    public Localpart getLocalpart() {
        return localpart;
    }

    /**
     * Method setLocalpart
     *
     * @param localpart
     *
     */
    public void setLocalpart(Localpart localpart) {
        this.localpart = localpart;
    }

    /**
     * Method getId
     *
     * @return
     *
     */
    public java.lang.String getId() {
        return id;
    }

    /**
     * Method setId
     *
     * @param id
     *
     */
    public void setId(java.lang.String id) {
        this.id = id;
        // Records that an id was given explicitly, which writeXMLRepresentation checks.
        idSet = true;
    }

    /**
     * Method setDocType
     *
     * @param name 
     *   The name to set
     *
     * @param publicId 
     *   The publicId to set
     *
     * @param systemId 
     *   The systemId to set
     *
     */
    public void setDocType(java.lang.String name, java.lang.String publicId, 
            java.lang.String systemId) {
        try {
            // Reusing startDTD makes a DOCTYPE set in code look the same as a parsed one, and it
            // also sets hasDTD. Any SAXException is discarded.
            startDTD(name, publicId, systemId);
        }
        catch(SAXException se) {
        }
    }

    /**
     * Method setOutputEncoding
     *
     * @param outputEncoding 
     *   The outputEncoding to set
     *
     */
    public void setOutputEncoding(java.lang.String outputEncoding) {
        this.outputEncoding = outputEncoding;
    }

    /**
     * Method marshal
     *
     * @param file
     * @exception IOException
     *
     */
    public void marshal(java.io.File file) throws java.io.IOException {
        java.io.OutputStream out = new java.io.FileOutputStream(file);
        try {
            // The file stream is closed in finally even if writing fails.
            marshal(out);
        }
        finally {
            out.close();
        }
    }

    /**
     * Method marshal
     *
     * @param stream
     * @exception IOException
     *
     */
    public void marshal(java.io.OutputStream stream) 
            throws java.io.IOException {
        // The charset named by outputEncoding both encodes the bytes and is declared in the
        // header. An unknown name makes OutputStreamWriter throw UnsupportedEncodingException,
        // which is an IOException.
        marshal(new java.io.OutputStreamWriter(stream,
                outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Method marshal
     *
     * @param writer
     * @exception IOException
     *
     */
    public void marshal(java.io.Writer writer) throws java.io.IOException {

        // Only the declared encoding changes here. The bytes follow whatever charset the writer
        // uses. For the File and OutputStream overloads, that is outputEncoding, or UTF-8 if unset.
        writer.write("<?xml version=\"1.0\" ");

        if (outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(outputEncoding);
            writer.write("\"?>\n\n");
        }
        else {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }

        // An empty DOCTYPE string still leaves an extra blank line before the element.
        writer.write(docTypeString);
        writer.write("\n");

        this.writeXMLRepresentation(writer, "");

        // The writer is closed after writing, so the caller cannot add output afterwards. Closing
        // it also closes the stream underneath.
        writer.flush();
        writer.close();
    }

    /**
     * Each nesting level adds two spaces. A root written with "" passes "  " to its children.
     */
    protected void writeXMLRepresentation(java.io.Writer writer, 
            java.lang.String indent) throws java.io.IOException {

        writer.write(indent);
        writer.write("<root-type-qname");

        // HashMap iteration order is unspecified, so the xmlns attributes may come out in any
        // order. Each one is followed by a newline and eight spaces.
        java.util.Iterator i = namespaceMappings.keySet().iterator();
        while(i.hasNext()) {
            java.lang.String prefix = (java.lang.String)i.next();
            java.lang.String uri = (java.lang.String)namespaceMappings.get(prefix);
            writer.write(" xmlns");
            // A blank prefix produces a default declaration, xmlns="uri", with no colon.
            if(!prefix.trim().equals("")) {
                writer.write(":");
                writer.write(prefix);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(uri));
            writer.write("\"\n        ");
        }

        if (idSet && id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(this.id));
            writer.write("\"");
        }

        writer.write(">");
        writer.write("\n");
        // The cast means a child set through setNamespaceURI must be a NamespaceURIImpl, and a
        // localpart must be a LocalpartImpl, or marshalling throws ClassCastException.
        if (namespaceURI != null) {
            ((NamespaceURIImpl)namespaceURI).writeXMLRepresentation(writer, 
                    new StringBuffer(indent).append("  ").toString());
        }

        if (localpart != null) {
            ((LocalpartImpl)localpart).writeXMLRepresentation(writer, 
                    new StringBuffer(indent).append("  ").toString());
        }

        writer.write(indent);
        writer.write("</root-type-qname>\n");
    }

    /**
     * Double quotes, ampersands and less-than signs are escaped, because the value is always
     * written inside double quotes. For example, a"b becomes a&quot;b. The loop moves on past the
     * entity's leading '&', and the rest of it contains none of these characters, so it cannot
     * match it again.
     */
    private java.lang.String escapeAttributeValue(java.lang.String in) {
        java.lang.String result = in;
        // The length is read again on each pass because every replacement makes the string longer.
        for (int i = 0; i < result.length(); i++) {
            if (result.charAt(i) == '\"') {
                result = new StringBuffer().append(result.substring(0, i)).append("&quot;").append(result.substring(i + 1)).toString();
            }
            else if (result.charAt(i) == '&') {
                result = new StringBuffer().append(result.substring(0, i)).append("&amp;").append(result.substring(i + 1)).toString();
            }
            else if (result.charAt(i) == '<') {
                result = new StringBuffer().append(result.substring(0, i)).append("&lt;").append(result.substring(i + 1)).toString();
            }
        }
        return result;
    }

    /**
     * Escapes &, < and > for element text, using the same in-place replacement as
     * escapeAttributeValue. For example, a<b becomes a&lt;b, and the scan continues past the
     * inserted entity.
     */
    private java.lang.String escapeTextValue(java.lang.String in) {
        java.lang.String result = in;
        char ch;

        for (int i = 0; i < result.length(); i++) {
            ch = result.charAt(i);
            if (ch == '&') {
                result = new StringBuffer().append(result.substring(0, i)).append("&amp;").append(result.substring(i + 1)).toString();
            }
            else if (ch == '<') {
                result = new StringBuffer().append(result.substring(0, i)).append("&lt;").append(result.substring(i + 1)).toString();
            }
            else if (ch == '>') {
                result = new StringBuffer().append(result.substring(0, i)).append("&gt;").append(result.substring(i + 1)).toString();
            }
        }
        return result;
    }

    /**
     * Static setter. It applies to all later unmarshal calls, not to one instance.
     */
    public static void setEntityResolver(EntityResolver resolver) {
        entityResolver = resolver;
    }

    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    /**
     * The file stream is closed after parsing, whether parsing succeeds or fails.
     */
    public static RootTypeQname unmarshal(java.io.File file) 
            throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        }
        finally {
            in.close();
        }
    }

    public static RootTypeQname unmarshal(java.io.File file, 
            boolean validating) throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validating);
        }
        finally {
            in.close();
        }
    }

    public static RootTypeQname unmarshal(java.io.InputStream in) 
            throws java.io.IOException {
        return unmarshal(new InputSource(in), false);
    }

    public static RootTypeQname unmarshal(java.io.InputStream in, 
            boolean validating) throws java.io.IOException {
        return unmarshal(new InputSource(in), validating);
    }

    public static RootTypeQname unmarshal(java.io.Reader reader) 
            throws java.io.IOException {
        return unmarshal(reader, false);
    }

    public static RootTypeQname unmarshal(java.io.Reader reader, 
            boolean validating) throws java.io.IOException {
        return unmarshal(new InputSource(reader), validating);
    }

    /**
     * All public unmarshal overloads end here. They build one handler object, configure a parser,
     * parse, and return the filled object.
     */
    private static RootTypeQname unmarshal(InputSource source, 
            boolean validating) throws java.io.IOException {
        RootTypeQnameImpl impl;
        XMLReader parser;
        
        java.lang.String parserName;

        // If a prototype is set, the result is a clone. Fields the prototype already held stay in
        // the result unless the parse overwrites them.
        impl = RootTypeQnameImpl.newInstance();

        impl.setValidating(validating);
        // The new object handles its own events first. With no parent, ending the root element
        // changes nothing.
        impl.setCurrentUNode(impl);
        impl.setParentUNode(null);

        parser = null;

        // The parser class comes from the org.xml.sax.driver system property, with Xerces as the
        // default.
        parserName = System.getProperty("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");
        
        try {
            parser = XMLReaderFactory.createXMLReader(parserName);
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }
            // Registering the object as lexical handler is what delivers the DOCTYPE to startDTD.
            // A resolver is set only if one was configured.
            parser.setErrorHandler(impl);
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", impl);
            parser.setContentHandler(impl);
        }
        catch (org.xml.sax.SAXException saxex) {
            // Only the message of the SAX exception is kept in the IOException.
            throw new java.io.IOException("Could not load XML parser: " + saxex.getMessage());
        }

        try {
            // Namespace processing must be on, because startElement matches on localName. With
            // namespace-prefixes off, xmlns declarations arrive through startPrefixMapping rather
            // than as attributes.
            parser.setFeature("http://xml.org/sax/features/validation",
                    new Boolean(validating));
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes",
                    false);
            // External general and parameter entities are not loaded.
            parser.setFeature("http://xml.org/sax/features/external-general-entities",
                    false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities",
                    false);
            try {
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validating);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            // Parsing drives every callback below. The object is complete when this returns.
            parser.parse(source);
        }
        catch (org.xml.sax.SAXException saxex) {
            // Errors raised during parsing, including those thrown by error and fatalError, reach
            // the caller as an IOException.
            throw new java.io.IOException("Error parsing XML document: " + saxex.getMessage());
        }

        return impl;
    }

    public Unmarshallable getParentUNode() {
        return parentUNode;
    }

    public void setParentUNode(Unmarshallable parentUNode) {
        this.parentUNode = parentUNode;
    }

    public Unmarshallable getCurrentUNode() {
        return currentUNode;
    }

    public void setCurrentUNode(Unmarshallable currentUNode) {
        this.currentUNode = currentUNode;
    }

    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    // ---------------------------------------------------------------------
    //
    // ContentHandler implementation
    //
    // ---------------------------------------------------------------------
    public void startDocument() throws org.xml.sax.SAXException {}

    public void setDocumentLocator(Locator locator) {}

    public void startPrefixMapping(java.lang.String prefix, java.lang.String uri) throws SAXException {
        // A repeated prefix replaces the earlier URI. This call is not forwarded to children, so
        // mappings declared anywhere in the parsed document all land here.
        namespaceMappings.put(prefix, uri);
    }

    public void startElement(java.lang.String uri, java.lang.String localName, 
            java.lang.String qName, Attributes attributes) 
            throws org.xml.sax.SAXException {

        Unmarshallable currentUNode = getCurrentUNode();
        // While a child is active, every start element goes to it, including ones nested inside
        // it.
        if (currentUNode != this) {
            currentUNode.startElement(uri, localName, qName, attributes);
        }
        else {
            if (localName.equals("root-type-qname")) {
                if (!thisNodeHandled) {
                    // Only the attribute whose local name is id is kept. Any other attribute is
                    // ignored.
                    int length = attributes.getLength();
                    java.lang.String attrName = null;
                    java.lang.String value = null;

                    for (int i = 0; i < length; i++) {
                        attrName = attributes.getLocalName(i);
                        value = attributes.getValue(i);
                        if (attrName.equals("id")) {
                            setId(value);
                        }
                    }
                    thisNodeHandled = true;
                    return ;
                }
            }

            // The child learns this node as its parent and then becomes the current node.
            // Receiving the same start event lets it read its own attributes.
            if (localName.equals("namespaceURI")) {
                if (this.namespaceURI == null) {
                    NamespaceURIImpl child = NamespaceURIImpl.newInstance();
                    child.setParentUNode(getCurrentUNode());
                    child.setCurrentUNode(child);
                    setCurrentUNode(child);
                    child.startElement(uri, localName, qName, attributes);
                    this.namespaceURI = child;
                    return ;
                }
            }

            if (localName.equals("localpart")) {
                if (this.localpart == null) {
                    LocalpartImpl child = LocalpartImpl.newInstance();
                    child.setParentUNode(getCurrentUNode());
                    child.setCurrentUNode(child);
                    setCurrentUNode(child);
                    child.startElement(uri, localName, qName, attributes);
                    this.localpart = child;
                    return ;
                }
            }
        }
    }

    public void endElement(java.lang.String uri, java.lang.String localName, 
            java.lang.String qName) throws org.xml.sax.SAXException {

        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.endElement(uri, localName, qName);
        }
        else {
            // Ending this root-type-qname element returns control to its parent. For the root, the
            // parent is null and nothing changes.
            Unmarshallable parent = getCurrentUNode().getParentUNode();
            // Control returns to the parent only when the element that ends is root-type-qname.
            if (parent != null && localName.equals("root-type-qname")) {
                parent.setCurrentUNode(parent);
            }
        }
    }

    public void characters(char[] ch, int offset, int length) 
            throws org.xml.sax.SAXException {

        Unmarshallable currentUNode = getCurrentUNode();
        // Text directly inside this element is not stored. Only an active child receives character
        // data.
        if (currentUNode != this) {
            currentUNode.characters(ch, offset, length);
        }
        else {
            java.lang.String characters = new String(ch, offset, length);
        }
    }

    /**
     * Method comment
     *
     * @param ch
     * @param start
     * @param length
     * @exception SAXException
     *
     */
    public void comment(char[] ch, int start, int length)
            throws org.xml.sax.SAXException {}

    /**
     * Method warning
     *
     * @param ex
     * @exception SAXException
     *
     */
    public void warning(SAXParseException ex) throws org.xml.sax.SAXException {
        // Without a registered handler, warnings are dropped.
        if (errorHandler != null) {
            errorHandler.warning(ex);
        }
    }

    /**
     * Method error
     *
     * @param ex
     * @exception SAXException
     *
     */
    public void error(SAXParseException ex) throws org.xml.sax.SAXException {

        // a validating parse of a document without a DOCTYPE fails outright
        if (validate && !hasDTD) {

            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }

        // A registered handler decides whether to throw. Without one, errors are thrown only when
        // validating and are otherwise ignored.
        if (errorHandler != null) {
            errorHandler.error(ex);
        }
        else if (validate) {
            throw ex;
        }
    }

    /**
     * Method fatalError
     *
     * @param ex
     * @exception SAXException
     *
     */
    public void fatalError(SAXParseException ex)
            throws org.xml.sax.SAXException {

        // see the comment in error() above
        if (validate && !hasDTD) {

            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }

        // A registered handler receives fatal errors. Without one, this method throws nothing
        // itself.
        if (errorHandler != null) {
            errorHandler.fatalError(ex);
        }
    }

    /**
     * Method startDTD
     *
     * @param name
     * @param publicId
     * @param systemId
     * @exception SAXException
     *
     */
    public void startDTD(java.lang.String name, java.lang.String publicId, 
            java.lang.String systemId) throws org.xml.sax.SAXException {

        // A null or empty name clears the DOCTYPE string and leaves hasDTD unchanged.
        if (name == null || name.equals("")) {
            this.docTypeString = "";
            return;
        }

        hasDTD = true;

        StringBuffer docTypeStringBuf = new StringBuffer();
        boolean hasPublicId = false;

        docTypeStringBuf.append("<!DOCTYPE ").append(name);

        // Example: name r, publicId P and systemId S give <!DOCTYPE r PUBLIC "P" "S">. With only S
        // it is <!DOCTYPE r SYSTEM "S">, and with only P it is <!DOCTYPE r PUBLIC "P">. The values
        // are inserted without escaping.
        if (publicId != null && !publicId.equals("")) {
            docTypeStringBuf.append(" PUBLIC \"").append(publicId).append("\"");
            hasPublicId = true;
        }

        if (systemId != null && !systemId.equals("")) {
            if (!hasPublicId) {
                docTypeStringBuf.append(" SYSTEM");
            }
            docTypeStringBuf.append(" \"").append(systemId).append("\"");
        }

        docTypeStringBuf.append(">");
        this.docTypeString = docTypeStringBuf.toString();
    }

    /**
     * Method endDTD
     *
     * @exception SAXException
     *
     */
    public void endDTD() throws org.xml.sax.SAXException {}

    /**
     * Method startEntity
     *
     * @param name
     * @exception SAXException
     *
     */
    public void startEntity(java.lang.String name)
            throws org.xml.sax.SAXException {}

    /**
     * Method endEntity
     *
     * @param name
     * @exception SAXException
     *
     */
    public void endEntity(java.lang.String name)
            throws org.xml.sax.SAXException {}

    /**
     * Method startCDATA
     *
     * @exception SAXException
     *
     */
    public void startCDATA() throws org.xml.sax.SAXException {}

    /**
     * Method endCDATA
     *
     * @exception SAXException
     *
     */
    public void endCDATA() throws org.xml.sax.SAXException {}
}
