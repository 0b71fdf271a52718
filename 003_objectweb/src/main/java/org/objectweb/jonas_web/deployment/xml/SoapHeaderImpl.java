package org.objectweb.jonas_web.deployment.xml;

import java.io.IOException;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Maps the soap-header element. During parsing it routes SAX events to a NamespaceURIImpl or
 * LocalpartImpl child while that child's element is open. It takes the events back once the child
 * ends.
 */
public class SoapHeaderImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, Unmarshallable, org.xml.sax.ext.LexicalHandler, SoapHeader {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private org.objectweb.jonas_web.deployment.xml.NamespaceURI namespaceURI;

    private org.objectweb.jonas_web.deployment.xml.Localpart localpart;

    private java.lang.String id;

    /**
     * keeps track of state for field: id
     */
    private boolean zeus_IdSet;

    private java.lang.String docTypeString = "";

    private java.lang.String outputEncoding;

    private Unmarshallable zeus_currentUNode;

    private Unmarshallable zeus_parentUNode;

    private boolean zeus_thisNodeHandled = false;

    private boolean hasDTD = false;

    private boolean validate = false;

    private java.util.Map namespaceMappings = new java.util.HashMap();

    private static org.xml.sax.EntityResolver entityResolver;

    private static org.xml.sax.ErrorHandler errorHandler;

    //----------------/
    //- Constructors -/
    //----------------/

    private static SoapHeaderImpl prototype = null;

    /**
     * Sets the prototype used when newInstance() is called.
     * If prototype is null, then new SoapHeaderImpls will
     * be constructed (default).
     * 
     * @param newPrototype
     */
    public static void setPrototype(SoapHeaderImpl newPrototype) {
        // Static, so it affects every later newInstance call, including those made by unmarshal.
        prototype = newPrototype;
    }

    /**
     * Creates a new instance of SoapHeaderImpl.
     * If prototype is not null, uses the prototype's clone() method
     * to create a copy.
     * 
     * @return new instance
     */
    public static SoapHeaderImpl newInstance() {
        try {
            // A clone gets its own copy of the prototype's namespace map.
            if (prototype != null) {
                SoapHeaderImpl copy = (SoapHeaderImpl) prototype.clone();
                copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new SoapHeaderImpl();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing when cloning fails.
            return null;
        }
    }

    public SoapHeaderImpl() {
        super();
        zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new java.util.HashMap();
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'namespaceURI'.
     * 
     * @return the value of field namespaceURI.
     */
    public org.objectweb.jonas_web.deployment.xml.NamespaceURI getNamespaceURI() {
        return this.namespaceURI;
    }

    /**
     * Sets the value of field 'namespaceURI'.
     * 
     * @param namespaceURI the value of field 'namespaceURI'.
     */
    public void setNamespaceURI(final org.objectweb.jonas_web.deployment.xml.NamespaceURI namespaceURI) {
        // No set flag is kept for children; a null namespaceURI is simply left out of the output.
        this.namespaceURI = namespaceURI;
    }

    /**
     * Returns the value of field 'localpart'.
     * 
     * @return the value of field localpart.
     */
    public org.objectweb.jonas_web.deployment.xml.Localpart getLocalpart() {
        return this.localpart;
    }

    /**
     * Sets the value of field 'localpart'.
     * 
     * @param localpart the value of field 'localpart'.
     */
    public void setLocalpart(final org.objectweb.jonas_web.deployment.xml.Localpart localpart) {
        this.localpart = localpart;
    }

    /**
     * Returns the value of field 'id'.
     * 
     * @return the value of field id.
     */
    public java.lang.String getId() {
        return this.id;
    }

    /**
     * Sets the value of field 'id'.
     * 
     * @param id the value of field 'id'.
     */
    public void setId(final java.lang.String id) {
        this.id = id;
        this.zeus_IdSet = true;
    }

    /**
     * Set the DocType of the root element.
     * 
     * @param name the name of the document.
     * @param publicId the public Id of the document.
     * @param systemId the system Id of the document.
     */
    public void setDocType(final java.lang.String name, final java.lang.String publicId, final java.lang.String
                           systemId) {
        try {
            // Reuses the SAX callback so that hand-set and parsed DOCTYPEs are formatted alike.
            startDTD(name, publicId, systemId);
        } catch (org.xml.sax.SAXException se) {
            // won't get here, startDTD(...) never throws this..
        }
    }

    /**
     * Specify the output encoding the marshaller should generate
     * (e.g. "UTF-8", "ISO-8859-1", etc.).
     * 
     * @param encoding the encoding for the output.
     */
    public void setOutputEncoding(final java.lang.String encoding) {
        this.outputEncoding = encoding;
    }

    /**
     * Marshals this object to the specified java.io.File.
     * 
     * @param file the file to marshal to.
     * @throws IOException
     */
    public void marshal(final java.io.File file)
            throws java.io.IOException {
        // FileOutputStream replaces the file's contents rather than appending.
        java.io.OutputStream out = new java.io.FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * Marshals this object to the specified Stream.
     * 
     * @param stream the stream to marshal to.
     * @throws IOException
     */
    public void marshal(final java.io.OutputStream stream)
            throws java.io.IOException {
        // Closing the writer in marshal(Writer) also closes this stream.
        marshal(new java.io.OutputStreamWriter(stream,
                outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Marshals this object to the specified Stream Writer. 
     * In order for this to be good XML, the DocType must be
     * set (see setDocType(...).
     * 
     * @param writer the writer to marshal to.
     * @throws IOException
     */
    public void marshal(final java.io.Writer writer)
            throws java.io.IOException {
        // write out XML encoding declaration, and DocType if set
        writer.write("<?xml version=\"1.0\" ");
        // Only the declaration text depends on outputEncoding. The characters are encoded by the
        // Writer passed in.
        if (outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(outputEncoding);
            writer.write("\"?>\n\n");
        } else {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }
        // Without a DOCTYPE this is an empty string, leaving only the newline that follows.
        writer.write(docTypeString);
        writer.write("\n");
        writeXMLRepresentation(writer, "");
        writer.flush();
        // The writer is closed here, including one the caller supplied.
        writer.close();
    }

    /**
     * Writes a representation of this object as an XML element
     * (without the XML declaration and DocType information).
     *
     * @param writer the Writer to write to.
     * @throws IOException
     */
    protected void writeXMLRepresentation(final java.io.Writer writer, final java.lang.String prefix)
            throws java.io.IOException {
        // write out element name and leading spaces
        writer.write(prefix);
        writer.write("<soap-header");
        // write out namespaces
        for (java.util.Iterator prefixes = 
                namespaceMappings.keySet().iterator(); prefixes.hasNext(); ) {
            String namespacePrefix = (String) prefixes.next();
            String namespace = 
                (String) namespaceMappings.get(namespacePrefix);
            writer.write(" xmlns");
            // The default namespace arrives with an empty prefix and is written as a bare xmlns.
            // The order of declarations follows HashMap iteration and is not fixed.
            if ( ! namespacePrefix.trim().equals("")) {
                writer.write(":");
                writer.write(namespacePrefix);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(namespace));
            // formatting
            writer.write("\"\n        ");
        }
        // write out attributes
        if (this.zeus_IdSet && this.id != null) {
            // The id attribute is written only after setId has been called; an id never set is
            // left out.
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(this.id));
            writer.write("\"");
        }
        // The start tag is always closed with > and paired with an end tag, even when neither
        // child is present.
        writer.write(">");
        // new line before the child elements
        writer.write("\n");
        // write out xml representations of child nodes (elements)
        if (namespaceURI != null) {
            ((NamespaceURIImpl) namespaceURI).writeXMLRepresentation(writer, new StringBuffer(prefix).append("  ").toString());
        }
        // Children are cast to their Impl classes to reach writeXMLRepresentation, so any other
        // implementation stored through a setter fails here. Each child is indented two spaces
        // deeper, e.g. prefix "  " gives "    ".
        if (localpart != null) {
            ((LocalpartImpl) localpart).writeXMLRepresentation(writer, new StringBuffer(prefix).append("  ").toString());
        }
        // The end tag uses the same prefix as the start tag, so nested output lines up.
        writer.write(prefix);
        writer.write("</soap-header>\n");
    }

    /**
     * escapes quotes, & and < in string value.
     */
    private String escapeAttributeValue(final java.lang.String value) {
        String str = value;
        for (int i=0; i < str.length(); i++) {
            // Double quotes, & and < are replaced, e.g. a"b becomes a&quot;b. The index steps
            // through the inserted entity, which holds none of these after its leading &.
            if (str.charAt(i) == '"')
                str = str.substring(0, i) + "&quot;"  +
		    str.substring(i + 1);
            else if (str.charAt(i) == '&')
                str = str.substring(0, i) + "&amp;"  +
		    str.substring(i + 1);
            else if (str.charAt(i) == '<')
                str = str.substring(0, i) + "&lt;"  +
		    str.substring(i + 1);
        }
        return str;
    }

    /**
     * escapes any &, < or > in string value.
     */
    private String escapeTextValue(final java.lang.String value) {
        String str = value;
        for (int i=0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Example: a>b becomes a&gt;b. The inserted entity holds no angle bracket or further &,
            // so each such character is replaced once.
            if (c == '&')
                str = str.substring(0, i) + "&amp;"  + 
		    str.substring(i + 1);
            else if (c == '<')
                str = str.substring(0, i) + "&lt;"  + 
		    str.substring(i + 1);
            else if (c == '>')
                str = str.substring(0, i) + "&gt;"  +
		    str.substring(i + 1);
        }
	return str;
    }

    /**
     * For using a specific org.xml.sax.EntityResolver with Unmarshalling,
     * use this static method to set the resolver.
     * 
     * @param resolver the EntityResolver to use.
     */
    public static void setEntityResolver( final org.xml.sax.EntityResolver resolver) {
        // Stored statically and shared by every unmarshal of this class until replaced.
        entityResolver = resolver;
    }

    /**
     * For using a specific org.xml.sax.ErrorHandler with Unmarshalling,
     * use this static method to set the handler.
     * 
     * @param handler the ErrorHandler to use.
     */
    public static void setErrorHandler( final org.xml.sax.ErrorHandler handler) {
        // Stored statically; null means warnings and errors are not passed on.
        errorHandler = handler;
    }

    /**
     * Unmarshals the file into an object tree using a SAX parser, and
     * returns the unmarshalled object.
     * 
     * @param file the file to unmarshal from.
     * @throws IOException
     */
    public static org.objectweb.jonas_web.deployment.xml.SoapHeader unmarshal(
                final java.io.File file)
            throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Unmarshals the file into an object tree using a SAX parser, and
     * returns the unmarshalled object.
     * 
     * @param file the file to unmarshal from.
     * @param validate set to true if the parser should do validation.
     * @throws IOException
     */
    public static org.objectweb.jonas_web.deployment.xml.SoapHeader unmarshal(final java.io.File file, final boolean validate)
            throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * Unmarshals the stream into an object tree using a SAX parser, and
     * returns the unmarshalled object
     * 
     * @param stream the input stream to unmarshal from.
     * @throws IOException
     */
    public static org.objectweb.jonas_web.deployment.xml.SoapHeader unmarshal(final java.io.InputStream stream)
            throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(stream), false);
    }

    /**
     * Unmarshals the stream into an object tree using a SAX parser, and
     * returns the unmarshalled object
     * 
     * @param stream the input stream to unmarshal from.
     * @param validate set to true if the parser should do validation
     * @throws IOException
     */
    public static org.objectweb.jonas_web.deployment.xml.SoapHeader unmarshal(final java.io.InputStream stream, final boolean validate)
            throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(stream), validate);
    }

    /**
     * Unmarshals the stream into an object tree using a SAX parser, and
     * returns the unmarshalled object
     * 
     * @param reader the Reader for the stream to unmarshal from.
     * @throws IOException
     */
    public static org.objectweb.jonas_web.deployment.xml.SoapHeader unmarshal(final java.io.Reader reader)
            throws java.io.IOException {
        return unmarshal(reader, false);
    }

    /**
     * Unmarshals the stream into an object tree using a SAX parser, and
     * returns the unmarshalled object
     * 
     * @param reader the Reader for the stream to unmarshal from.
     * @param validate set to true if the parser should do validation
     * @throws IOException
     */
    public static org.objectweb.jonas_web.deployment.xml.SoapHeader unmarshal(final java.io.Reader reader, final boolean validate)
            throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(reader), validate);
    }

    private static org.objectweb.jonas_web.deployment.xml.SoapHeader unmarshal(final org.xml.sax.InputSource inSource, final boolean validate)
            throws java.io.IOException {

        // A fresh root is its own current node and has no parent, so children created during the
        // parse point back to it.
        SoapHeaderImpl newSoapHeader = SoapHeaderImpl.newInstance();

        newSoapHeader.setValidating(validate);
        newSoapHeader.setCurrentUNode(newSoapHeader);
        newSoapHeader.setParentUNode(null);

        XMLReader r = null;
        // The SAX driver class comes from the org.xml.sax.driver system property, falling back to
        // the Xerces parser.
        String readerClass = System.getProperty("org.xml.sax.driver",
                                                "org.apache.xerces.parsers.SAXParser");
        try {
            r = XMLReaderFactory.createXMLReader(readerClass);
            if (entityResolver != null) {
                r.setEntityResolver(entityResolver);
            }
            // Registering this object for errors, lexical events and content lets the DTD check
            // and DOCTYPE capture run during this parse.
            r.setErrorHandler(newSoapHeader);
            r.setProperty("http://xml.org/sax/properties/lexical-handler", newSoapHeader);
            r.setContentHandler(newSoapHeader);
        } catch (org.xml.sax.SAXException ex) {
            // Only the message of the SAX exception is kept in the IOException.
            throw new java.io.IOException("Could not load XML parser: " + ex.getMessage());
        }

        // Set apart because a parser that lacks this feature throws; that failure is ignored.
        try {
            // external general entities are not resolved
            r.setFeature("http://xml.org/sax/features/external-general-entities",
                         false);
            r.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                r.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (org.xml.sax.SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
        } catch (org.xml.sax.SAXException ex) {
            // the parser does not support this feature
        }

        try {
            r.setFeature("http://xml.org/sax/features/validation",
                         new Boolean(validate));
            // With namespaces on and namespace-prefixes off, handlers see local names, and xmlns
            // declarations reach startPrefixMapping instead of the attributes.
            r.setFeature("http://xml.org/sax/features/namespaces",
                         true);
            r.setFeature("http://xml.org/sax/features/namespace-prefixes",
                         false);

            r.parse(inSource);
        } catch (org.xml.sax.SAXException ex) {
            throw new java.io.IOException("Error parsing XML document: " + ex.getMessage());
        }

        return newSoapHeader;
    }

    //-------------------------------------------------/
    //- Implementation of the Unmarshallable Interface -/
    //-------------------------------------------------/

    public Unmarshallable getParentUNode() {
        return this.zeus_parentUNode;
    }

    public void setParentUNode(final Unmarshallable parentUNode) {
        this.zeus_parentUNode = parentUNode;
    }

    public Unmarshallable getCurrentUNode() {
        return this.zeus_currentUNode;
    }

    public void setCurrentUNode(final Unmarshallable currentUNode) {
        this.zeus_currentUNode = currentUNode;
    }

    //----------------------------------------------------/
    //- Implementation of org.xml.sax.helpers.DefaultHandler -/
    //----------------------------------------------------/

    public void setValidating(final boolean validate) {
        // Read only by error() and fatalError(); the parser feature is set separately in
        // unmarshal.
        this.validate = validate;
    }

    public void startDocument()
            throws org.xml.sax.SAXException {
        // no-op
    }

    public void setDocumentLocator(final org.xml.sax.Locator loc) {
        // no-op
    }

    public void startPrefixMapping(final java.lang.String prefix, final java.lang.String uri)
            throws org.xml.sax.SAXException {
        // Only the handler registered with the parser gets these calls, so mappings declared on
        // child elements are collected here too. A repeated prefix keeps the last URI.
        this.namespaceMappings.put(prefix, uri);
    }

    public void startElement(final java.lang.String namespace, final java.lang.String name,
                             final java.lang.String qName, final org.xml.sax.Attributes atts)
            throws org.xml.sax.SAXException {

        // start delegation to current node
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.startElement(namespace, name, qName, atts);
            return;
        }

        // if we deal with the tag now, or someone else?

        // start element event happened in this class 
        if (name.equals("soap-header") && !zeus_thisNodeHandled) {
            // handle attributes
            int attsLength = atts.getLength();
            // Only the first soap-header start tag counts as this element, so a nested soap-header
            // does not read attributes again.
            String attName = null;
            String attValue = null;
            // Attributes are matched by local name since the namespaces feature is on. Any
            // attribute other than id is dropped.
            for (int i = 0; i < attsLength; i++) {
                attName = atts.getLocalName(i);
                attValue = atts.getValue(i);
                if (attName.equals("id")) {
                    setId(attValue);
                }
            }

            // the element itself is handled only once
            zeus_thisNodeHandled = true;
            return;
        }

        // delegate to the appropriate child
        if (name.equals("namespaceURI") && namespaceURI == null) {
            // Only the first namespaceURI element is taken. A later one finds the field set and is
            // not delegated.
            NamespaceURIImpl newNamespaceURI = NamespaceURIImpl.newInstance();
            // This parent link is what lets the child's end tag hand control back to this node.
            newNamespaceURI.setParentUNode(getCurrentUNode());
            // The child must be its own current node before it gets any event. Its handlers
            // forward to the current node and would fail on an unset one.
            newNamespaceURI.setCurrentUNode(newNamespaceURI);
            // From here on every event, including those of the child's nested elements, is
            // forwarded until the child's end tag restores this node as current.
            setCurrentUNode(newNamespaceURI);
            // The child is given its own start tag so it can process it; this node does not read
            // the child's attributes.
            newNamespaceURI.startElement(namespace, name, qName, atts);
            namespaceURI = newNamespaceURI;
            return;
        }

        // delegate to the appropriate child
        if (name.equals("localpart") && localpart == null) {
            // Only the first localpart element is taken. A later one finds the field set and is
            // not delegated.
            LocalpartImpl newLocalpart = LocalpartImpl.newInstance();
            newLocalpart.setParentUNode(getCurrentUNode());
            newLocalpart.setCurrentUNode(newLocalpart);
            setCurrentUNode(newLocalpart);
            newLocalpart.startElement(namespace, name, qName, atts);
            localpart = newLocalpart;
            return;
        }
    }

    public void endElement(final java.lang.String namespace,
                           final java.lang.String name,
                           final java.lang.String qName)
            throws org.xml.sax.SAXException {

        // continue delegation, should the current node have changed
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            // continue delegation
            current.endElement(namespace, name, qName);
            // return, there may be one more endElement event for this node
            // that should be handled here otherwise, end of document can
            // be reached before the final endElement event is raised,
            // leaving the parent node uncompleted.
            return;
        }

        // end of processing for this node, go back to parent..
        Unmarshallable parent = getCurrentUNode().getParentUNode();
        // the root node has no parent; only this element's own end tag goes back
        if (parent != null && name.equals("soap-header")) {
            // Control returns to the parent when this element ends; as the root, this node stays
            // current.
            parent.setCurrentUNode(parent);
        }
    }

    public void characters(final char[] ch, final int start, final int length)
            throws org.xml.sax.SAXException {

        // start delegation to current node
        Unmarshallable current = getCurrentUNode();
        // Text directly inside soap-header, such as whitespace between child elements, is read but
        // not stored.
        if (current != this) {
            current.characters(ch, start, length);
            return; // continue delegating, don't do any more
        }

        String strValue = new String(ch, start, length);
    }

    public void comment(final char[] ch, final int start, final int length)
            throws org.xml.sax.SAXException {
        // comments are ignored
    }

    public void warning(final org.xml.sax.SAXParseException ex)
            throws org.xml.sax.SAXException {
        // report warning to calling application
        if (errorHandler != null) errorHandler.warning(ex);
    }

    /**
     * When validating without a DOCTYPE, any recoverable error is replaced by this message and the
     * ErrorHandler is skipped. With no ErrorHandler set, recoverable errors are thrown
     * when validating and dropped otherwise.
     */
    public void error(final org.xml.sax.SAXParseException ex)
            throws org.xml.sax.SAXException {
        // complain about DTD missing if validation turned on
        if (validate && ! hasDTD) {
            throw new org.xml.sax.SAXException
                ("Validation is turned on, but no DTD has been specified " +
                 "in the input XML document. Please supply a DTD through " +
                 "a DOCTYPE reference.");
        }
        // report error to calling application
        if (errorHandler != null) errorHandler.error(ex);
        else if (validate) throw ex;

    }

    /**
     * Same DTD check as error(), applied before the ErrorHandler hears of the fault.
     */
    public void fatalError(final org.xml.sax.SAXParseException ex)
            throws org.xml.sax.SAXException {
        // complain about DTD missing if validation turned on
        if (validate && ! hasDTD) {
            throw new org.xml.sax.SAXException
                ("Validation is turned on, but no DTD has been specified " +
                 "in the input XML document. Please supply a DTD through " +
                 "a DOCTYPE reference.");
        }
        // report error to calling application
        if (errorHandler != null) errorHandler.fatalError(ex);

    }

    public void startDTD(final java.lang.String name,
                         final java.lang.String publicId,
                         final java.lang.String systemId)
            throws org.xml.sax.SAXException {
        // A null or empty name clears the DOCTYPE but leaves hasDTD unchanged.
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }
        boolean hasPublicId = false;
        // error() and fatalError() read this flag to decide whether validation has a DTD to use.
        this.hasDTD = true;
        // Examples: name r, public p, system s gives <!DOCTYPE r PUBLIC "p" "s">. With only s it
        // gives <!DOCTYPE r SYSTEM "s">.
        StringBuffer doctype = new StringBuffer();
        doctype.append("<!DOCTYPE ").append(name);
        if (publicId != null && ! publicId.equals("")) {
            doctype.append(" PUBLIC \"").append(publicId).append("\"");
            hasPublicId = true;
        }
        if (systemId != null && ! systemId.equals("")) {
            // SYSTEM is written only without a public id; otherwise the system id follows the
            // PUBLIC literal directly.
            if (! hasPublicId) {
                doctype.append(" SYSTEM");
            }
            doctype.append(" \"").append(systemId).append("\"");
        }
        doctype.append(">");
        docTypeString = doctype.toString();
    }

    public void endDTD() throws org.xml.sax.SAXException {
    }

    public void startEntity(final java.lang.String name) throws org.xml.sax.SAXException {
    }

    public void endEntity(final java.lang.String name) throws org.xml.sax.SAXException {
    }

    public void startCDATA() throws org.xml.sax.SAXException {
    }

    public void endCDATA() throws org.xml.sax.SAXException {
    }

}
