/*
 * Holds the text and optional id of one realm-name element, parses it from XML by acting as its
 * own SAX content, lexical and error handler, and serialises it again. unmarshal builds a top node
 * that is its own current node with no parent and passes it to an XMLReader as every handler.
 * Start tag, text and end tag events fill in id and value, with events forwarded to another
 * Unmarshallable while one is current. marshal emits an XML declaration, the stored DOCTYPE,
 * recorded namespace declarations, the id and the escaped text.
 */
package org.objectweb.jonas_web.deployment.xml;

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
import java.util.Iterator;
import java.util.Map;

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

public class RealmNameImpl extends DefaultHandler 
    implements java.lang.Cloneable, Unmarshallable, LexicalHandler, RealmName {
    /**
     * Element text; null means marshal writes a self-closing tag.
     */
    private String value;
    private boolean zeus_ValueSet;
    /**
     * Only written when zeus_IdSet shows setId was called and the id is not null.
     */
    private String id;
    private boolean zeus_IdSet;
    /**
     * DOCTYPE declaration kept verbatim for marshal; empty when none was given.
     */
    private String docTypeString;
    /**
     * Encoding for both the output writer and the XML declaration; null falls back to UTF-8.
     */
    private String outputEncoding;
    /**
     * Target of SAX events; any node other than this instance gets startElement, endElement and
     * characters forwarded to it.
     */
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
    /**
     * Marks that this node's own start tag was processed, so a second realm-name start tag is
     * skipped.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * Becomes true when a DOCTYPE with a non-empty name is seen or set; checked by error and
     * fatalError when validating.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Filled from startPrefixMapping and emitted as xmlns attributes on output.
     */
    private Map namespaceMappings;
    /**
     * Shared by all unmarshal calls of this class, since the fields are static.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;

    // when set, newInstance returns clones of this instance
    private static RealmNameImpl prototype = null;

    /**
     * newInstance, and so unmarshal, will clone this object from now on; null restores fresh
     * instances.
     */
    public static void setPrototype(RealmNameImpl instance) {
        prototype = instance;
    }

    /**
     * Returns a clone of the prototype when one is set, otherwise a fresh instance. Object.clone
     * copies fields shallowly, so each clone is given its own copy of the prototype's
     * namespaceMappings map. The class implements Cloneable, so clone does not throw here.
     */
    public static RealmNameImpl newInstance() {
        RealmNameImpl instance = null;
        try {
            if (prototype != null) {
                instance = (RealmNameImpl)prototype.clone();
                instance.namespaceMappings = new HashMap(prototype.namespaceMappings);
                // Cleared so a clone of an already parsed prototype still accepts its own start
                // tag.
                instance.zeus_thisNodeHandled = false;
            } else {
                instance = new RealmNameImpl();
            }
        } catch (CloneNotSupportedException e) {}

        return instance;
    }

    public RealmNameImpl() {
        zeus_ValueSet = false;
        zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
        zeus_ValueSet = true;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
        zeus_IdSet = true;
    }

    /**
     * A non-empty name sets hasDTD and stores the declaration; a null or empty name clears it.
     * startDTD as shown never throws.
     */
    public void setDocType(String docTypeElementName, String pubId, String sysId) {
        try {
            startDTD(docTypeElementName, pubId, sysId);
        } catch (SAXException e) {}
    }

    public void setOutputEncoding(String enc) {
        this.outputEncoding = enc;
    }

    /**
     * The file is created or truncated. The writer built from this stream is closed by
     * marshal(Writer), closing the stream; the finally block also closes it on failure.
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
     * An unknown encoding name throws UnsupportedEncodingException, an IOException, before output
     * starts.
     */
    public void marshal(OutputStream stream) throws IOException {
        marshal(new OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Output order is declaration, DOCTYPE line, element. Flushing and closing the writer here
     * means callers cannot append to it afterwards; without an encoding set the declaration says
     * UTF-8 regardless of the writer.
     */
    public void marshal(Writer out) throws IOException {
        out.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            out.write("encoding=\"");
            out.write(outputEncoding);
            out.write("\"?>\n\n");
        } else {
            out.write("encoding=\"UTF-8\"?>\n\n");
        }
        out.write(docTypeString);
        out.write("\n");
        writeXMLRepresentation(out, "");
        out.flush();
        out.close();
    }

    /**
     * indent precedes only the start tag.
     */
    protected void writeXMLRepresentation(Writer out, String indent)
           throws IOException {
        out.write(indent);
        out.write("<realm-name");
        // A whitespace-only prefix yields a default declaration: {""="urn:x"} writes
        // xmlns="urn:x"; {"q"="urn:y"} writes xmlns:q="urn:y". Iteration order is that of the
        // HashMap.
        Iterator nsIterator = namespaceMappings.keySet().iterator();
        while (nsIterator.hasNext()) {
            String prefix = (String)nsIterator.next();
            String uri = (String)namespaceMappings.get(prefix);
            out.write(" xmlns");
            if (!prefix.trim().equals("")) {
                out.write(":");
                out.write(prefix);
            }
            out.write("=\"");
            out.write(escapeAttributeValue(uri));
            out.write("\"\n        ");
        }

        // setId(null) raises the flag yet leaves no value, hence both tests.
        if (zeus_IdSet && id != null) {
            out.write(" id=\"");
            out.write(escapeAttributeValue(id));
            out.write("\"");
        }

        // Value "R&D" without an id gives <realm-name>R&amp;D</realm-name>; a null value gives
        // <realm-name/>.
        if (getValue() != null) {
            out.write(">");
            out.write(escapeTextValue(getValue()));
            out.write("</realm-name>\n");
        } else {
            out.write("/>\n");
        }
    }

    /**
     * Replaces double quotes, & and <, e.g. a"b becomes a&quot;b. The scan continues after the
     * entity's leading &, and the rest of it holds none of these, so nothing is replaced twice.
     */
    private String escapeAttributeValue(String in) {
        String temp = in;
        for (int i=0; i<temp.length(); i++) {
            char ch = temp.charAt(i);
            if (ch == '\"') {
                temp = temp.substring(0, i) + "&quot;" + temp.substring(i+1);
            } else if (ch == '&') {
                temp = temp.substring(0, i) + "&amp;" + temp.substring(i+1);
            } else if (ch == '<') {
                temp = temp.substring(0, i) + "&lt;" + temp.substring(i+1);
            }
        }
        return temp;
    }

    /**
     * Replaces only &, < and >, e.g. "a<b>" becomes "a&lt;b&gt;". The scan continues after each
     * entity's leading &, and the rest of it holds none of these, so nothing is re-replaced.
     */
    private String escapeTextValue(String in) {
        String temp = in;
        for (int i=0; i<temp.length(); i++) {
            char ch = temp.charAt(i);
            if (ch == '&') {
                temp = temp.substring(0, i) + "&amp;" + temp.substring(i+1);
            } else if (ch == '<') {
                temp = temp.substring(0, i) + "&lt;" + temp.substring(i+1);
            } else if (ch == '>') {
                temp = temp.substring(0, i) + "&gt;" + temp.substring(i+1);
            }
        }
        return temp;
    }

    /**
     * Handed to the parser of each later unmarshal; null keeps the parser's default resolution.
     */
    public static void setEntityResolver(EntityResolver resolver) {
        entityResolver = resolver;
    }

    /**
     * Receives problems from warning, error and fatalError; null makes those methods apply their
     * own fallback.
     */
    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    /**
     * Parses without validation and closes the stream it opened once parsing ends, even on
     * failure; the stream and Reader overloads do not close the caller's input.
     */
    public static RealmName unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static RealmName unmarshal(File file, boolean validate) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    public static RealmName unmarshal(InputStream stream) throws IOException {
        return unmarshal(new InputSource(stream), false);
    }

    public static RealmName unmarshal(InputStream stream, boolean validate) throws IOException {
        return unmarshal(new InputSource(stream), validate);
    }

    public static RealmName unmarshal(Reader in) throws IOException  {
        return unmarshal(in, false);
    }

    public static RealmName unmarshal(Reader in, boolean validate) throws IOException {
        return unmarshal(new InputSource(in), validate);
    }

    /**
     * SAXExceptions from parser setup or from parsing, including the ones error and fatalError
     * throw, are turned into IOExceptions holding only the message.
     */
    private static RealmName unmarshal(InputSource source, boolean validate) throws IOException {
        RealmNameImpl topNode = RealmNameImpl.newInstance();
        topNode.setValidating(validate);
        topNode.setCurrentUNode(topNode);
        topNode.setParentUNode(null);
        XMLReader parser = null;
        String xerces2Driver = "org.apache.xerces.parsers.SAXParser";
        // The org.xml.sax.driver property chooses the parser; otherwise the Xerces SAX parser is
        // asked for, and a load failure surfaces as the IOException below.
        String parserName = System.getProperty("org.xml.sax.driver",
                                               xerces2Driver);
        try {
            parser = XMLReaderFactory.createXMLReader(parserName);
            if (entityResolver != null) parser.setEntityResolver(entityResolver);
            parser.setErrorHandler(topNode);
            // Without this lexical-handler registration startDTD would never run during parsing,
            // and hasDTD would stay false.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler",
                                topNode);
            parser.setContentHandler(topNode);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }

        // external entities are not expanded and the external DTD is not loaded when not validating;
        // parsers without these features still work
        try {
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (SAXException e) {}
        try {
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {}
        try {
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {}

        // With namespaces on and prefixes off, localName holds the unprefixed name and xmlns
        // attributes are absent from atts, arriving through startPrefixMapping instead.
        try {
            parser.setFeature("http://xml.org/sax/features/validation",
                              new Boolean(validate));
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            parser.parse(source);
        } catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }

        return topNode;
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

    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    public void startDocument() throws SAXException {
    }

    public void setDocumentLocator(Locator locator) {
    }

    /**
     * Every declaration anywhere in the document lands here; redeclaring a prefix overwrites its
     * URI.
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        namespaceMappings.put(prefix, uri);
    }

    public void startElement(String namespaceURI, String localName,
                             String rawName, Attributes atts) throws SAXException {
        Unmarshallable currentNode = getCurrentUNode();
        if (currentNode != this) {
            currentNode.startElement(namespaceURI, localName, rawName, atts);
            return;
        }

        // Takes only the first realm-name start tag that reaches this node; other elements are
        // skipped.
        if (localName.equals("realm-name") && !zeus_thisNodeHandled) {
            int nLength = atts.getLength();
            for (int i=0; i<nLength; i++) {
                String attrName = atts.getLocalName(i);
                String value = atts.getValue(i);
                // Any attribute not named id is ignored.
                if (attrName.equals("id")) {
                    setId(value);
                }
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;
            return;
        }
    }

    public void endElement(String namespaceURI, String localName, String rawName)
           throws SAXException {
        Unmarshallable currentNode = getCurrentUNode();
        if (currentNode != this) {
            currentNode.endElement(namespaceURI, localName, rawName);
            return;
        }

        // Empty input such as <realm-name/> ends with value "", so it is written back as
        // <realm-name></realm-name>.
        if (value == null) {
            value = "";
        }
        // At its own end tag, hands event handling back to the parent. The top node has none and
        // keeps it.
        Unmarshallable parentNode = getCurrentUNode().getParentUNode();
        if (parentNode != null && localName.equals("realm-name")) parentNode.setCurrentUNode(parentNode);
    }

    public void characters(char[] data, int start, int length)
           throws SAXException {
        Unmarshallable currentNode = getCurrentUNode();
        if (currentNode != this) {
            currentNode.characters(data, start, length);
            return;
        }

        // A text run can arrive in several calls and is concatenated: "my" then "Realm" gives
        // "myRealm". Text inside nested elements is added too while this node is current.
        String text = new String(data, start, length);
        if (value == null) {
            value = text;
        } else {
            value = new StringBuffer(value).append(text).toString();
        }
    }

    public void comment(char[] ch, int start, int length) throws SAXException {
    }

    public void warning(SAXParseException exception) throws SAXException {
        // Ignored when no errorHandler is set, so warnings never end the parse here.
        if (errorHandler != null) errorHandler.warning(exception);
    }

    public void error(SAXParseException exception) throws SAXException {
        // When validating without a DOCTYPE, any reported error is replaced by this message.
        // Otherwise it goes to errorHandler; if none is set it is thrown when validating and
        // dropped otherwise.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified " +
                                   "in the input XML document. Please supply a DTD through a " +
                                   "DOCTYPE reference.");
        }
        if (errorHandler != null) errorHandler.error(exception);
        else if (validate) throw exception;
    }

    /**
     * With no errorHandler nothing is rethrown here, unlike error.
     */
    public void fatalError(SAXParseException exception) throws SAXException {
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified " +
                                   "in the input XML document. Please supply a DTD through a " +
                                   "DOCTYPE reference.");
        }
        if (errorHandler != null) errorHandler.fatalError(exception);
    }

    /**
     * Reached from the parser via the lexical handler and from setDocType. Name realm-name with
     * system id S only gives <!DOCTYPE realm-name SYSTEM "S">; adding public id P gives <!DOCTYPE
     * realm-name PUBLIC "P" "S">.
     */
    public void startDTD(String name, String publicId, String systemId)
           throws SAXException {
        // hasDTD is not reset here; only the stored text is cleared.
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }
        hasDTD = true;
        StringBuffer dtdBuf = new StringBuffer();
        boolean publicExternalId = false;
        dtdBuf.append("<!DOCTYPE ").append(name);
        if (publicId != null && !publicId.equals("")) {
            dtdBuf.append(" PUBLIC \"").append(publicId).append("\"");
            publicExternalId = true;
        }
        if (systemId != null && !systemId.equals("")) {
            if (!publicExternalId) {
                dtdBuf.append(" SYSTEM");
            }
            dtdBuf.append(" \"").append(systemId).append("\"");
        }
        dtdBuf.append(">");
        docTypeString = dtdBuf.toString();
    }

    /**
     * Entity, CDATA and end-of-DTD events need no handling; CDATA text still comes through
     * characters.
     */
    public void endDTD()
           throws SAXException {}

    public void startEntity(String name)
           throws SAXException {}

    public void endEntity(String name)
           throws SAXException {}

    public void startCDATA()
           throws SAXException {}

    public void endCDATA()
           throws SAXException {}
}
