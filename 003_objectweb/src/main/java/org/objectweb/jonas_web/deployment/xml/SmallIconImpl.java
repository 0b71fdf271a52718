package org.objectweb.jonas_web.deployment.xml;

import java.io.IOException;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Maps the small-icon element: its text becomes value and its id attribute becomes id. While
 * parsing, the same object acts as the SAX content, error and lexical handler. It can also write
 * itself back out as XML.
 */
public class SmallIconImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, Unmarshallable, org.xml.sax.ext.LexicalHandler, SmallIcon {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String value;

    /**
     * keeps track of state for field: value
     */
    private boolean zeus_ValueSet;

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

    private static SmallIconImpl prototype = null;

    /**
     * Sets the prototype used when newInstance() is called.
     * If prototype is null, then new SmallIconImpls will
     * be constructed (default).
     * 
     * @param newPrototype
     */
    public static void setPrototype(SmallIconImpl newPrototype) {
        // The prototype is static, so it affects every later newInstance call, including those
        // made by unmarshal.
        prototype = newPrototype;
    }

    /**
     * Creates a new instance of SmallIconImpl.
     * If prototype is not null, uses the prototype's clone() method
     * to create a copy.
     * 
     * @return new instance
     */
    public static SmallIconImpl newInstance() {
        try {
            // With a prototype set, each new instance is the prototype's clone(), given its own
            // copy of the namespace map.
            if (prototype != null) {
                SmallIconImpl copy = (SmallIconImpl) prototype.clone();
                copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new SmallIconImpl();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing when cloning fails.
            return null;
        }
    }

    public SmallIconImpl() {
        super();
        zeus_ValueSet = false;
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
     * Returns the value of field 'value'.
     * 
     * @return the value of field value.
     */
    public java.lang.String getValue() {
        return this.value;
    }

    /**
     * Sets the value of field 'value'.
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(final java.lang.String value) {
        this.value = value;
        this.zeus_ValueSet = true;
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
            // Reuses the SAX callback so that a DOCTYPE set by hand and one read from input are
            // formatted the same way.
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
        // Null leaves the declaration at UTF-8.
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
        // FileOutputStream replaces the file's contents instead of appending to them.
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
        // Closing the writer inside marshal(Writer) also closes this stream.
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
        // Only the text of the declaration depends on outputEncoding. The characters are encoded
        // by whatever Writer was passed in.
        if (outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(outputEncoding);
            writer.write("\"?>\n\n");
        } else {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }
        // Without a DOCTYPE this writes an empty string, leaving just the newline that follows.
        writer.write(docTypeString);
        writer.write("\n");
        writeXMLRepresentation(writer, "");
        writer.flush();
        // The writer is closed here, even one the caller supplied, so nothing more can be written
        // to it afterwards.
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
        writer.write("<small-icon");
        // write out namespaces
        for (java.util.Iterator prefixes = 
                namespaceMappings.keySet().iterator(); prefixes.hasNext(); ) {
            String namespacePrefix = (String) prefixes.next();
            String namespace = 
                (String) namespaceMappings.get(namespacePrefix);
            writer.write(" xmlns");
            // The default namespace arrives with an empty prefix and is written as a bare xmlns
            // attribute. HashMap iteration decides the order of the declarations, so that order is
            // not fixed.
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
        // write out text content
        if (getValue() != null) {
            // A null value gives a self-closing tag. Any non-null value, even an empty one, gives
            // an open and close pair.
            writer.write(">");
            writer.write(escapeTextValue(getValue()));
            writer.write("</small-icon>\n");
        } else {
            writer.write("/>\n");
        }
    }

    /**
     * escapes quotes, & and < in string value.
     */
    private String escapeAttributeValue(final java.lang.String value) {
        String str = value;
        for (int i=0; i < str.length(); i++) {
            // Double quotes, & and < are replaced, e.g. a"b becomes a&quot;b. The index then steps
            // through the inserted entity, which holds none of these after its leading &, so each
            // character is replaced once.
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
            // Example: a<b becomes a&lt;b, and a&b becomes a&amp;b. The index then steps through
            // the inserted entity, which holds no angle bracket or further &, so each is replaced
            // once.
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
        // Stored statically, so it applies to every later unmarshal of this class until replaced.
        // Null means no resolver is set on the parser.
        entityResolver = resolver;
    }

    /**
     * For using a specific org.xml.sax.ErrorHandler with Unmarshalling,
     * use this static method to set the handler.
     * 
     * @param handler the ErrorHandler to use.
     */
    public static void setErrorHandler( final org.xml.sax.ErrorHandler handler) {
        // Stored statically and shared by every unmarshal of this class. Null means warnings and
        // errors are not passed on.
        errorHandler = handler;
    }

    /**
     * Unmarshals the file into an object tree using a SAX parser, and
     * returns the unmarshalled object.
     * 
     * @param file the file to unmarshal from.
     * @throws IOException
     */
    public static org.objectweb.jonas_web.deployment.xml.SmallIcon unmarshal(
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
    public static org.objectweb.jonas_web.deployment.xml.SmallIcon unmarshal(final java.io.File file, final boolean validate)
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
    public static org.objectweb.jonas_web.deployment.xml.SmallIcon unmarshal(final java.io.InputStream stream)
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
    public static org.objectweb.jonas_web.deployment.xml.SmallIcon unmarshal(final java.io.InputStream stream, final boolean validate)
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
    public static org.objectweb.jonas_web.deployment.xml.SmallIcon unmarshal(final java.io.Reader reader)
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
    public static org.objectweb.jonas_web.deployment.xml.SmallIcon unmarshal(final java.io.Reader reader, final boolean validate)
            throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(reader), validate);
    }

    private static org.objectweb.jonas_web.deployment.xml.SmallIcon unmarshal(final org.xml.sax.InputSource inSource, final boolean validate)
            throws java.io.IOException {

        // A fresh root owns the parse: it is its own current node and has no parent, so its end
        // tag hands control nowhere.
        SmallIconImpl newSmallIcon = SmallIconImpl.newInstance();

        newSmallIcon.setValidating(validate);
        newSmallIcon.setCurrentUNode(newSmallIcon);
        newSmallIcon.setParentUNode(null);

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
            // Registering this object for errors, lexical events and content lets error() check
            // for a DTD and startDTD record the DOCTYPE during this parse.
            r.setErrorHandler(newSmallIcon);
            r.setProperty("http://xml.org/sax/properties/lexical-handler", newSmallIcon);
            r.setContentHandler(newSmallIcon);
        } catch (org.xml.sax.SAXException ex) {
            // Only the message of the SAX exception is carried into the IOException.
            throw new java.io.IOException("Could not load XML parser: " + ex.getMessage());
        }

        // This feature is set apart because a parser that lacks it throws here. That failure is
        // ignored so parsing can go on.
        try {
            // external general entities are not resolved
            r.setFeature("http://xml.org/sax/features/external-general-entities",
                         false);
            r.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            r.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
        } catch (org.xml.sax.SAXException ex) {
            // the parser does not support this feature
        }

        try {
            r.setFeature("http://xml.org/sax/features/validation",
                         new Boolean(validate));
            // With namespaces on and namespace-prefixes off, handlers get local names, and xmlns
            // declarations arrive through startPrefixMapping rather than as attributes.
            r.setFeature("http://xml.org/sax/features/namespaces",
                         true);
            r.setFeature("http://xml.org/sax/features/namespace-prefixes",
                         false);

            r.parse(inSource);
        } catch (org.xml.sax.SAXException ex) {
            throw new java.io.IOException("Error parsing XML document: " + ex.getMessage());
        }

        return newSmallIcon;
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

    /**
     * The node returned here receives forwarded SAX events; a node that is its own current node
     * handles them itself.
     */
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
        // Read only by error() and fatalError(). The parser's own validation feature is set
        // separately in unmarshal.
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
        // Only the handler registered with the parser gets these calls, so it collects every
        // prefix mapping reported in the document. An instance reached by delegation gets none. A
        // prefix mapped twice keeps the last URI.
        this.namespaceMappings.put(prefix, uri);
    }

    public void startElement(final java.lang.String namespace, final java.lang.String name,
                             final java.lang.String qName, final org.xml.sax.Attributes atts)
            throws org.xml.sax.SAXException {

        // start delegation to current node
        Unmarshallable current = getCurrentUNode();
        // Events go to whichever node currently owns the parse. This class creates no child nodes,
        // so current differs from this only if a caller set it.
        if (current != this) {
            current.startElement(namespace, name, qName, atts);
            return;
        }

        // if we deal with the tag now, or someone else?

        // start element event happened in this class 
        if (name.equals("small-icon") && !zeus_thisNodeHandled) {
            // handle attributes
            int attsLength = atts.getLength();
            // Only the first small-icon start tag counts as this element. A nested tag of the same
            // name, or any other tag, leaves id alone, though its text still joins value.
            String attName = null;
            String attValue = null;
            // Attributes are matched by local name because the namespaces feature is on. Any
            // attribute other than id is dropped.
            for (int i = 0; i < attsLength; i++) {
                attName = atts.getLocalName(i);
                attValue = atts.getValue(i);
                if (attName.equals("id")) {
                    setId(attValue);
                }
            }

            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            // we delegate no other elements, so we set that we've handled
            // this node now.
            zeus_thisNodeHandled = true;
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

        // An element read with no text gets an empty string instead of null. Written back, it then
        // gives an open and close tag pair rather than a self-closing tag, so value is never null
        // after a parse.
        if (this.value == null) this.value = "";

        // end of processing for this node, go back to parent..
        Unmarshallable parent = getCurrentUNode().getParentUNode();
        // the root node has no parent; only this element's own end tag goes back
        if (parent != null && name.equals("small-icon")) {
            // Hands the parse back to the parent, so the parent's later events are no longer
            // routed here.
            parent.setCurrentUNode(parent);
        }
    }

    public void characters(final char[] ch, final int start, final int length)
            throws org.xml.sax.SAXException {

        // start delegation to current node
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.characters(ch, start, length);
            return; // continue delegating, don't do any more
        }

        String strValue = new String(ch, start, length);

        // SAX may split one text node over several characters calls, so each piece is appended.
        // Whitespace around the text is kept as given.
        if (this.value == null) {
            this.value = strValue;
        } else {
            this.value = new StringBuffer(this.value).append(strValue).toString();
        }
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
     * ErrorHandler is not called. With no ErrorHandler set, recoverable errors are thrown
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
        // A null or empty name clears the DOCTYPE but leaves hasDTD as it was.
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }
        boolean hasPublicId = false;
        // hasDTD records that a DOCTYPE was seen or set; error() and fatalError() rely on it when
        // validating.
        this.hasDTD = true;
        // Examples: name r, public p, system s gives <!DOCTYPE r PUBLIC "p" "s">. With only s it
        // gives <!DOCTYPE r SYSTEM "s">, and with neither <!DOCTYPE r>.
        StringBuffer doctype = new StringBuffer();
        doctype.append("<!DOCTYPE ").append(name);
        if (publicId != null && ! publicId.equals("")) {
            doctype.append(" PUBLIC \"").append(publicId).append("\"");
            hasPublicId = true;
        }
        if (systemId != null && ! systemId.equals("")) {
            // SYSTEM is written only when there is no public id; otherwise the system id follows
            // the PUBLIC literal directly.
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
