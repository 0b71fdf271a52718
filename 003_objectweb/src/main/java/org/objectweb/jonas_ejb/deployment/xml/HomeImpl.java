/*
 * Converts one home XML element, with its text content and optional id attribute, to and from this
 * object. unmarshal builds a root node, registers it with a SAX parser for content, lexical and
 * error events, and returns it filled with text, id, namespace declarations and DOCTYPE. marshal
 * writes the declaration, the DOCTYPE and the element back out. Every content callback first
 * passes the event on when the current node is a different Unmarshallable, which lets an enclosing
 * node lend events to this one until its end tag. Static fields hold the prototype, entity
 * resolver and error handler for the whole class.
 */
package org.objectweb.jonas_ejb.deployment.xml;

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

public class HomeImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, Home {

    /**
     * Text of the element. It stays null until set or until characters arrive, and becomes "" at
     * any end tag this node handles while still null.
     */
    private String value;

    private boolean zeus_ValueSet;

    private String id;

    /**
     * setId is the only writer; the id attribute is written only when this is true and id is
     * non-null.
     */
    private boolean zeus_IdSet;

    /**
     * DOCTYPE text emitted by marshal, "" when there is none; startDTD sets it while parsing or
     * when setDocType calls it.
     */
    private String docTypeString;

    /**
     * When null, UTF-8 is used both for the declared encoding and for the writers the marshal
     * overloads build.
     */
    private String outputEncoding;

    /**
     * Target of SAX events; if it differs from this object, the content callbacks only forward.
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Parent whose current node is restored at this element's closing tag; null for the unmarshal
     * root.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Makes only the first home start tag set the id and reset the text.
     */
    private boolean zeus_thisNodeHandled = false;

    /**
     * Becomes true once startDTD sees a non-empty root name. error and fatalError use it to detect
     * validation with no DOCTYPE present.
     */
    private boolean hasDTD;

    private boolean validate;

    /**
     * Prefix-to-URI pairs gathered by startPrefixMapping and written back as xmlns attributes; the
     * empty prefix stands for the default namespace.
     */
    private Map namespaceMappings;

    /**
     * Shared by the whole class and set on the parser only when non-null.
     */
    private static EntityResolver entityResolver;

    /**
     * Shared by the whole class; null leaves warnings dropped and lets error and fatalError decide
     * on their own.
     */
    private static ErrorHandler errorHandler;

    /**
     * Source object for newInstance when set; otherwise the constructor is used.
     */
    private static HomeImpl prototype = null;

    public static void setPrototype(HomeImpl iPrototype) {
        prototype = iPrototype;
    }

    /**
     * When a prototype is set, new instances, including the unmarshal root, are clones carrying
     * its state, each with its own copy of its namespace map. A failed clone returns null.
     */
    public static HomeImpl newInstance() {
        try {
            if (prototype != null) {
                HomeImpl tClone = (HomeImpl) prototype.clone();
                tClone.namespaceMappings = new HashMap(prototype.namespaceMappings);
                // Cleared so the clone handles its own home start tag even if the prototype had
                // already seen one.
                tClone.zeus_thisNodeHandled = false;
                return tClone;
            }
            return new HomeImpl();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Begins with validation off, no DOCTYPE and an empty namespace map; value and id stay null.
     */
    public HomeImpl() {
        zeus_ValueSet = false;
        zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    /**
     * Method getValue   
     */
    public String getValue() {
        return value;
    }

    /**
     * Method setValue
     * @param value
     */
    public void setValue(String value) {
        this.value = value;
        this.zeus_ValueSet = true;
    }

    /**
     * Method getId   
     */
    public String getId() {
        return id;
    }

    /**
     * Method setId
     * @param id
     */
    public void setId(String id) {
        this.id = id;
        this.zeus_IdSet = true;
    }

    /**
     * Routes through startDTD so a hand-set DOCTYPE also sets hasDTD; the startDTD shown throws
     * nothing, so nothing is ever swallowed here.
     */
    public void setDocType(String rootElementName, String publicURI, String systemURI) {
        try {
            startDTD(rootElementName, publicURI, systemURI);
        } catch (SAXException ignore) {
        }
    }

    public void setOutputEncoding(String encoding) {
        this.outputEncoding = encoding;
    }

    public void marshal(File file) throws IOException {
        // marshal(OutputStream) wraps the stream in a writer that marshal(Writer) closes. The
        // finally block closes the file stream too, including when an exception interrupts
        // writing.
        OutputStream tStream = new FileOutputStream(file);
        try {
            marshal(tStream);
        } finally {
            tStream.close();
        }
    }

    public void marshal(OutputStream stream) throws IOException {
        // An unsupported encoding name makes this constructor throw an IOException before any byte
        // is written.
        Writer tWriter = new OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8");
        marshal(tWriter);
    }

    /**
     * The writer passed in is closed here. The encoding in the declaration is text only; the
     * writer's charset decides the bytes, and the writers built above use the declared encoding.
     */
    public void marshal(Writer out) throws IOException {
        // Writes the declaration, an empty line, the DOCTYPE line and then the element with no
        // indent. With outputEncoding null the first line is <?xml version="1.0"
        // encoding="UTF-8"?>.
        out.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            out.write("encoding=\"");
            out.write(outputEncoding);
            out.write("\"");
            out.write("?>\n\n");
        } else {
            out.write("encoding=\"UTF-8\"?>\n\n");
        }
        // An empty DOCTYPE still leaves a blank line before the element.
        out.write(docTypeString);
        out.write("\n");
        writeXMLRepresentation(out, "");
        out.flush();
        out.close();
    }

    /**
     * Emits indent, the start tag with namespace declarations and id, then the escaped text and
     * </home>, or /> when value is null. For prefix "" and URI U it writes xmlns="U"; for prefix p
     * it writes xmlns:p="U".
     */
    protected void writeXMLRepresentation(Writer out, String indent) throws IOException {
        out.write(indent);
        out.write("<home");
        // The order comes from the map's iteration. A newline plus eight spaces follows each
        // declaration, so the next attribute starts on a new line.
        for (Iterator it = namespaceMappings.keySet().iterator(); it.hasNext();) {
            String prefix = (String) it.next();
            String namespaceURI = (String) namespaceMappings.get(prefix);
            out.write(" xmlns");
            // A prefix of only spaces also counts as the default namespace and gets no colon.
            if (!prefix.trim().equals("")) {
                out.write(":");
                out.write(prefix);
            }
            out.write("=\"");
            out.write(escapeAttributeValue(namespaceURI));
            out.write("\"\n        ");
        }
        if (this.zeus_IdSet && this.id != null) {
            out.write(" id=\"");
            out.write(escapeAttributeValue(id));
            out.write("\"");
        }
        // An empty string still gives <home></home>; the self-closing form appears only for null.
        if (this.getValue() != null) {
            out.write(">");
            out.write(escapeTextValue(this.getValue()));
            out.write("</home>\n");
        } else {
            out.write("/>\n");
        }
    }

    /**
     * Each double quote, & or < becomes an entity, so x"y turns into x&quot;y. The loop resumes
     * after the replaced character, so the entity text is not matched again.
     */
    private String escapeAttributeValue(String s) {
        String tString = s;
        for (int i = 0; i < tString.length(); i++) {
            if (tString.charAt(i) == '\"') {
                tString = tString.substring(0, i) + "&quot;" + tString.substring(i + 1);
            } else if (tString.charAt(i) == '&') {
                tString = tString.substring(0, i) + "&amp;" + tString.substring(i + 1);
            } else if (tString.charAt(i) == '<') {
                tString = tString.substring(0, i) + "&lt;" + tString.substring(i + 1);
            }
        }
        return tString;
    }

    /**
     * Each &, < or > becomes an entity, so a>b turns into a&gt;b. The loop resumes after the
     * replaced character, so the entity text is not matched again.
     */
    private String escapeTextValue(String s) {
        String tString = s;
        for (int i = 0; i < tString.length(); i++) {
            if (tString.charAt(i) == '&') {
                tString = tString.substring(0, i) + "&amp;" + tString.substring(i + 1);
            } else if (tString.charAt(i) == '<') {
                tString = tString.substring(0, i) + "&lt;" + tString.substring(i + 1);
            } else if (tString.charAt(i) == '>') {
                tString = tString.substring(0, i) + "&gt;" + tString.substring(i + 1);
            }
        }
        return tString;
    }

    public static void setEntityResolver(EntityResolver entityResolver) {
        HomeImpl.entityResolver = entityResolver;
    }

    public static void setErrorHandler(ErrorHandler errorHandler) {
        HomeImpl.errorHandler = errorHandler;
    }

    /**
     * Closes the file stream after parsing in all cases; validation is off.
     */
    public static Home unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Like the single-argument form, but validateFlag turns on parser validation and external DTD
     * loading.
     */
    public static Home unmarshal(File file, boolean validateFlag) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validateFlag);
        } finally {
            in.close();
        }
    }

    public static Home unmarshal(InputStream stream) throws IOException {
        return unmarshal(new InputSource(stream), false);
    }

    public static Home unmarshal(InputStream stream, boolean validateFlag) throws IOException {
        return unmarshal(new InputSource(stream), validateFlag);
    }

    public static Home unmarshal(Reader in) throws IOException {
        return unmarshal(in, false);
    }

    public static Home unmarshal(Reader in, boolean validateFlag) throws IOException {
        return unmarshal(new InputSource(in), validateFlag);
    }

    /**
     * The root starts as its own current node with no parent, so it receives every event unless
     * something redirects them. Any SAX failure in setup or parsing reaches the caller as
     * IOException carrying only the SAX message.
     */
    private static Home unmarshal(InputSource tSource, boolean validateFlag) throws IOException {
        HomeImpl tZeusRoot = HomeImpl.newInstance();
        tZeusRoot.setValidating(validateFlag);
        tZeusRoot.setCurrentUNode(tZeusRoot);
        tZeusRoot.setParentUNode(null);
        XMLReader tParser = null;
        // The org.xml.sax.driver property selects the parser class and defaults to the Xerces
        // class name. A class that cannot be found surfaces as the IOException below.
        String tParserClassName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            tParser = XMLReaderFactory.createXMLReader(tParserClassName);
            if (entityResolver != null) {
                tParser.setEntityResolver(entityResolver);
            }
            tParser.setErrorHandler((ErrorHandler) tZeusRoot);
            // startDTD runs during parsing, and sets hasDTD, only because of this registration. A
            // parser that rejects the property fails here with SAXException, reported as a load
            // failure.
            tParser.setProperty("http://xml.org/sax/properties/lexical-handler", (LexicalHandler) tZeusRoot);
            tParser.setContentHandler(tZeusRoot);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }
        try {
            // Failure of any of these three settings aborts with IOException. Namespace processing
            // supplies the local names checked in startElement and triggers startPrefixMapping.
            // Turning prefixes off keeps xmlns attributes out of atts.
            tParser.setFeature("http://xml.org/sax/features/validation", new Boolean(validateFlag));
            tParser.setFeature("http://xml.org/sax/features/namespaces", true);
            tParser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            try {
                // External entities are disabled, and the external DTD is loaded only when
                // validating. If any of these is unsupported, the later ones in this block are
                // skipped and the parse still runs.
                tParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
                tParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                tParser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validateFlag);
            } catch (SAXException ignore) {
                // parser does not support the feature
            }
            tParser.parse(tSource);
        } catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }
        // Any error that error or warning did not throw leaves no trace on the returned object.
        return tZeusRoot;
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

    /**
     * Must be set before parsing because error and fatalError read it.
     */
    public void setValidating(boolean validateFlag) {
        this.validate = validateFlag;
    }

    public void startDocument() throws SAXException {
    }

    public void setDocumentLocator(Locator tLocator) {
    }

    /**
     * The current node is not consulted here, so the root collects every prefix mapping in the
     * document. A prefix declared twice keeps the later URI.
     */
    public void startPrefixMapping(String prefix, String namespaceURI) throws SAXException {
        namespaceMappings.put(prefix, namespaceURI);
    }

    /**
     * Only the first home start tag does anything: it captures the id attribute and clears value.
     * Any other element, or a repeated home tag, changes nothing.
     */
    public void startElement(String Uri, String localName, String qName, Attributes atts) throws SAXException {
        Unmarshallable tProxy = getCurrentUNode();
        if (tProxy != this) {
            tProxy.startElement(Uri, localName, qName, atts);
            return;
        }
        if (localName.equals("home") && !zeus_thisNodeHandled) {
            int attrCount = atts.getLength();
            for (int i = 0; i < attrCount; i++) {
                // Matching is by local name, so a prefixed attribute such as x:id also sets the
                // id.
                String attrName = atts.getLocalName(i);
                String attrValue = atts.getValue(i);
                if (attrName.equals("id")) {
                    this.setId(attrValue);
                }
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;
            return;
        }
    }

    /**
     * A null value becomes "" at any end tag reaching this node, so <home/> reads back as "" and
     * not null.
     */
    public void endElement(String Uri, String localName, String qName) throws SAXException {
        Unmarshallable tProxy = getCurrentUNode();
        if (tProxy != this) {
            tProxy.endElement(Uri, localName, qName);
            return;
        }

        // Setting the default value
        if (this.value == null) {
            this.value = "";
        }

        // On its own end tag, returns control to the parent node if there is one; the root has no
        // parent.
        Unmarshallable tParentProxy = getCurrentUNode().getParentUNode();
        if (tParentProxy != null && localName.equals("home")) {
            tParentProxy.setCurrentUNode(tParentProxy);
        }
    }

    /**
     * One run of text can arrive in several calls, so pieces are appended: "ab" followed by "cd"
     * gives "abcd". Whitespace is not trimmed.
     */
    public void characters(char[] ch, int start, int len) throws SAXException {
        Unmarshallable tProxy = getCurrentUNode();
        if (tProxy != this) {
            tProxy.characters(ch, start, len);
            return;
        }
        String tText = new String(ch, start, len);
        if (this.value == null) {
            this.value = tText;
        } else {
            this.value = (new StringBuffer(this.value)).append(tText).toString();
        }
    }

    /**
     * Because comments are discarded, a marshal after unmarshal never reproduces them.
     */
    public void comment(char[] ch, int start, int len) throws SAXException {
        // dispose of comments for now
    }

    /**
     * Only the static handler sees warnings; without one they vanish and parsing goes on.
     */
    public void warning(SAXParseException exception) throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(exception);
        }
    }

    public void error(SAXParseException exception) throws SAXException {
        // If validation is on and no DOCTYPE was seen, the error is replaced with a request for a
        // DTD, which unmarshal turns into IOException. Otherwise the error is passed to the static
        // handler; when none is set, it is thrown if validating and dropped otherwise.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified " + "in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.error(exception);
        } else if (validate) {
            throw exception;
        }

    }

    /**
     * Runs the same missing-DTD check as error, then hands the exception to the static handler.
     * With no handler set it returns normally, even when validating.
     */
    public void fatalError(SAXParseException exception) throws SAXException {
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified " + "in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(exception);
        }
    }

    /**
     * Builds the DOCTYPE text from its parts. ("home", "P", "S") gives <!DOCTYPE home PUBLIC "P"
     * "S">, a missing public id gives <!DOCTYPE home SYSTEM "S">, and with no ids it is <!DOCTYPE
     * home>.
     */
    public void startDTD(String name, String publicID, String systemID) throws SAXException {
        // Name must be not null non-empty
        if (name == null || name.equals("")) {
            // hasDTD is left unchanged in this case; only the text is cleared.
            docTypeString = "";
            return;
        }

        hasDTD = true;
        StringBuffer inDoctype = new StringBuffer();
        boolean usePublic = false;
        inDoctype.append("<!DOCTYPE ").append(name);

        // Include public ID if not null or non-empty
        if (publicID != null && !publicID.equals("")) {
            inDoctype.append(" PUBLIC \"").append(publicID).append("\"");
            usePublic = true;
        }

        // Include system ID if not null or non-empty
        if (systemID != null && !systemID.equals("")) {
            // Following a public id, the system id is written without a keyword, matching the XML
            // DOCTYPE grammar.
            if (!usePublic) {
                inDoctype.append(" SYSTEM");
            }
            inDoctype.append(" \"").append(systemID).append("\"");
        }

        inDoctype.append(">");
        docTypeString = inDoctype.toString();
    }

    public void endDTD() throws SAXException {
    }

    public void startEntity(String name) throws SAXException {
    }

    public void endEntity(String name) throws SAXException {
    }

    public void startCDATA() throws SAXException {
    }

    public void endCDATA() throws SAXException {
    }
}
