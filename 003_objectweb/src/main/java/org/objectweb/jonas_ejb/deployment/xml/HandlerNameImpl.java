/*
 * Reads and writes one handler-name XML element that holds text and an optional id attribute. The
 * static unmarshal methods create a root instance and register it with a SAX parser as content,
 * lexical and error handler. They return it once parsing has filled in value, id, namespace
 * mappings and the DOCTYPE. marshal writes that state back as an XML declaration, a DOCTYPE line
 * and the element. Each content callback first forwards to the current node when that is another
 * Unmarshallable, so a parent can hand events over and get them back at the closing tag. The
 * prototype, entity resolver and error handler are static, so every instance and every unmarshal
 * call shares them.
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

public class HandlerNameImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, HandlerName {

    /**
     * Element text. It is null until it is set or until character data arrives, and an end tag
     * handled by this node turns null into "".
     */
    private String value;

    private boolean zeus_ValueSet;

    private String id;

    /**
     * Set only by setId; writeXMLRepresentation emits the id attribute only when this flag is set
     * and id is non-null.
     */
    private boolean zeus_IdSet;

    /**
     * Full DOCTYPE declaration that marshal writes, or "" for none; startDTD fills it during
     * parsing or through setDocType.
     */
    private String docTypeString;

    /**
     * Null means UTF-8, both in the declaration text and in the writers that the marshal overloads
     * create.
     */
    private String outputEncoding;

    /**
     * Receiver of SAX events; whenever it is not this object, startElement, endElement and
     * characters pass the event straight to it.
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Node whose current node is reset at this element's end tag; unmarshal leaves it null for the
     * root.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Limits the id capture and text reset to the first handler-name start tag this node sees.
     */
    private boolean zeus_thisNodeHandled = false;

    /**
     * Set once startDTD gets a non-empty root name; error and fatalError read it to detect
     * validation without a DOCTYPE.
     */
    private boolean hasDTD;

    private boolean validate;

    /**
     * Maps prefixes to namespace URIs as reported by startPrefixMapping and written back as xmlns
     * attributes; an empty prefix is the default namespace.
     */
    private Map namespaceMappings;

    /**
     * Class-wide; unmarshal installs it on the parser only when non-null.
     */
    private static EntityResolver entityResolver;

    /**
     * Class-wide; when null, error and fatalError fall back to their own rules and warnings are
     * dropped.
     */
    private static ErrorHandler errorHandler;

    /**
     * When non-null, newInstance clones it instead of running the constructor.
     */
    private static HandlerNameImpl prototype = null;

    public static void setPrototype(HandlerNameImpl iPrototype) {
        prototype = iPrototype;
    }

    /**
     * Object.clone copies fields shallowly, so a clone starts with the prototype's value, id,
     * DOCTYPE and node links. The namespace map is copied so that parsing into the clone leaves
     * the prototype's map alone. The handled flag is cleared so the clone accepts its own start
     * tag. A failed clone yields null.
     */
    public static HandlerNameImpl newInstance() {
        try {
            if (prototype != null) {
                HandlerNameImpl tClone = (HandlerNameImpl) prototype.clone();
                tClone.namespaceMappings = new HashMap(prototype.namespaceMappings);
                tClone.zeus_thisNodeHandled = false;
                return tClone;
            }
            return new HandlerNameImpl();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Starts with no DOCTYPE, no namespaces and validation off; value and id stay null.
     */
    public HandlerNameImpl() {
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
     * Goes through startDTD so a DOCTYPE set by hand also sets hasDTD; the startDTD shown throws
     * nothing, so the empty catch only satisfies the signature.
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

    /**
     * marshal(Writer) closes the writer built on this stream. The finally block also closes the
     * file stream when writing stops early with an exception.
     */
    public void marshal(File file) throws IOException {
        FileOutputStream tStream = new FileOutputStream(file);
        try {
            marshal(new OutputStreamWriter(tStream, (outputEncoding != null) ? outputEncoding : "UTF-8"));
        } finally {
            tStream.close();
        }
    }

    public void marshal(OutputStream stream) throws IOException {
        // An encoding name the platform does not know fails here with an IOException before
        // anything is written.
        Writer tWriter = new OutputStreamWriter(stream, (outputEncoding != null) ? outputEncoding : "UTF-8");
        marshal(tWriter);
    }

    /**
     * Closes the writer it is given. The declared encoding is only written as text; the bytes
     * follow the writer's own charset. The writers created here use the declared encoding.
     */
    public void marshal(Writer out) throws IOException {
        // Output order is the declaration, an empty line, the DOCTYPE on its own line, then the
        // element with no indent. A null encoding gives <?xml version="1.0" encoding="UTF-8"?>.
        out.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            out.write("encoding=\"");
            out.write(outputEncoding);
            out.write("\"");
            out.write("?>\n\n");
        } else {
            out.write("encoding=\"UTF-8\"?>\n\n");
        }
        // With no DOCTYPE this line is left empty.
        out.write(docTypeString);
        out.write("\n");
        writeXMLRepresentation(out, "");
        out.flush();
        out.close();
    }

    /**
     * Writes the element with indent in front: namespace declarations, then the id attribute, then
     * either escaped text with a closing tag or a self-closing tag. Prefix "" with URI U gives
     * xmlns="U", and prefix p gives xmlns:p="U".
     */
    protected void writeXMLRepresentation(Writer out, String indent) throws IOException {
        out.write(indent);
        out.write("<handler-name");
        // Declarations follow the map's iteration order. Each ends with a newline and eight
        // spaces, so the next attribute begins on a new line.
        for (Iterator it = namespaceMappings.keySet().iterator(); it.hasNext();) {
            String prefix = (String) it.next();
            String namespaceURI = (String) namespaceMappings.get(prefix);
            out.write(" xmlns");
            // Trimming means a prefix made only of spaces is also written without a colon.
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
        // A value of "" still produces <handler-name></handler-name>; only null gives the
        // self-closing form.
        if (this.getValue() != null) {
            out.write(">");
            out.write(escapeTextValue(this.getValue()));
            out.write("</handler-name>\n");
        } else {
            out.write("/>\n");
        }
    }

    /**
     * Replaces each & with &amp; first, then each double quote and < with &quot; and &lt;, so a"b
     * becomes a&quot;b. The inserted entity holds neither character, so the scan moves past it
     * without matching again.
     */
    private String escapeAttributeValue(String s) {
        // replaceAll takes a regex and a replacement string, but neither "&" nor "&amp;" holds a
        // special character, so this is a plain swap.
        String tString = s.replaceAll("&", "&amp;");
        for (int i = 0; i < tString.length(); i++) {
            if (tString.charAt(i) == '\"') {
                tString = tString.substring(0, i) + "&quot;" + tString.substring(i + 1);
            } else if (tString.charAt(i) == '<') {
                tString = tString.substring(0, i) + "&lt;" + tString.substring(i + 1);
            }
        }
        return tString;
    }

    /**
     * Replaces & first, then < and > with entities, so 1<2 becomes 1&lt;2. The inserted text holds
     * neither < nor >, so it is never matched again.
     */
    private String escapeTextValue(String s) {
        // Same literal replaceAll swap as for attributes; the loop then handles only < and >.
        String tString = s.replaceAll("&", "&amp;");
        for (int i = 0; i < tString.length(); i++) {
            if (tString.charAt(i) == '<') {
                tString = tString.substring(0, i) + "&lt;" + tString.substring(i + 1);
            } else if (tString.charAt(i) == '>') {
                tString = tString.substring(0, i) + "&gt;" + tString.substring(i + 1);
            }
        }
        return tString;
    }

    public static void setEntityResolver(EntityResolver entityResolver) {
        HandlerNameImpl.entityResolver = entityResolver;
    }

    public static void setErrorHandler(ErrorHandler errorHandler) {
        HandlerNameImpl.errorHandler = errorHandler;
    }

    /**
     * The file stream is closed after parsing whether it succeeds or throws; validation is off.
     */
    public static HandlerName unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Same as the one-argument form, except that validateFlag turns on SAX validation and external
     * DTD loading.
     */
    public static HandlerName unmarshal(File file, boolean validateFlag) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validateFlag);
        } finally {
            in.close();
        }
    }

    public static HandlerName unmarshal(InputStream stream) throws IOException {
        return unmarshal(new InputSource(stream), false);
    }

    public static HandlerName unmarshal(InputStream stream, boolean validateFlag) throws IOException {
        return unmarshal(new InputSource(stream), validateFlag);
    }

    public static HandlerName unmarshal(Reader in) throws IOException {
        return unmarshal(in, false);
    }

    public static HandlerName unmarshal(Reader in, boolean validateFlag) throws IOException {
        return unmarshal(new InputSource(in), validateFlag);
    }

    /**
     * The root is its own current node and has no parent, so every event lands on it until
     * something redirects them. Failures while creating or configuring the parser, or while
     * parsing, reach the caller as IOException with only the SAX message.
     */
    private static HandlerName unmarshal(InputSource tSource, boolean validateFlag) throws IOException {
        HandlerNameImpl tZeusRoot = HandlerNameImpl.newInstance();
        tZeusRoot.setValidating(validateFlag);
        tZeusRoot.setCurrentUNode(tZeusRoot);
        tZeusRoot.setParentUNode(null);
        XMLReader tParser = null;
        // The org.xml.sax.driver system property picks the parser class, with the Xerces class
        // name as the fallback. A class that cannot be loaded ends in the IOException below.
        String tParserClassName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            tParser = XMLReaderFactory.createXMLReader(tParserClassName);
            if (entityResolver != null) {
                tParser.setEntityResolver(entityResolver);
            }
            tParser.setErrorHandler((ErrorHandler) tZeusRoot);
            // This registration is what lets startDTD run during parsing and set hasDTD. A parser
            // that rejects the property throws SAXException here, which is reported as a load
            // failure.
            tParser.setProperty("http://xml.org/sax/properties/lexical-handler", (LexicalHandler) tZeusRoot);
            tParser.setContentHandler(tZeusRoot);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }
        try {
            // These three settings must succeed or the parse is abandoned with IOException.
            // Namespace processing gives the local names that the element and attribute checks
            // compare, and it drives startPrefixMapping. Turning prefixes off keeps xmlns
            // attributes out of atts.
            tParser.setFeature("http://xml.org/sax/features/validation", new Boolean(validateFlag));
            tParser.setFeature("http://xml.org/sax/features/namespaces", true);
            tParser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // External entities are switched off, and the external DTD is loaded only when
            // validating. If the parser rejects one setting, the ones after it are skipped and
            // parsing goes on.
            try {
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
        // Errors that error and warning chose not to throw leave no mark on the returned object.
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
     * Read by error and fatalError, so unmarshal sets it before parsing begins.
     */
    public void setValidating(boolean validateFlag) {
        this.validate = validateFlag;
    }

    public void startDocument() throws SAXException {
    }

    public void setDocumentLocator(Locator tLocator) {
    }

    /**
     * This callback never checks the current node, so on the root every mapping in the document
     * lands in its map. A repeated prefix keeps the last URI.
     */
    public void startPrefixMapping(String prefix, String namespaceURI) throws SAXException {
        namespaceMappings.put(prefix, namespaceURI);
    }

    /**
     * Only the first handler-name start tag is acted on: it stores the id attribute and clears
     * value. Other element names and repeated tags fall through with no effect.
     */
    public void startElement(String Uri, String localName, String qName, Attributes atts) throws SAXException {
        Unmarshallable tProxy = getCurrentUNode();
        if (tProxy != this) {
            tProxy.startElement(Uri, localName, qName, atts);
            return;
        }
        if (localName.equals("handler-name") && !zeus_thisNodeHandled) {
            int attrCount = atts.getLength();
            for (int i = 0; i < attrCount; i++) {
                // Local names are compared, so a prefixed attribute such as x:id is taken as the
                // id too.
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
     * Any end tag handled here turns a null value into "", so <handler-name/> unmarshals to ""
     * rather than null.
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

        // On its own end tag, hands later events back to the parent, if there is one; the root has
        // none.
        Unmarshallable tParentProxy = getCurrentUNode().getParentUNode();
        if (tParentProxy != null && localName.equals("handler-name")) {
            tParentProxy.setCurrentUNode(tParentProxy);
        }
    }

    /**
     * SAX may split one text run over several calls, so chunks are joined: "ab" followed by "cd"
     * gives "abcd". Whitespace is kept as received.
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
     * Comments are not stored, so marshal output never contains them.
     */
    public void comment(char[] ch, int start, int len) throws SAXException {
        // dispose of comments for now
    }

    /**
     * Warnings reach only the static handler; without one they are ignored and parsing continues.
     */
    public void warning(SAXParseException exception) throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(exception);
        }
    }

    public void error(SAXParseException exception) throws SAXException {
        // When validating a document with no DOCTYPE, any error is replaced by one asking for a
        // DTD, which unmarshal reports as IOException. Otherwise the error goes to the static
        // handler; if there is none, it is thrown when validating and dropped otherwise.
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
     * Applies the same DTD check as error. After that only the static handler sees the exception;
     * with none set, this method returns without throwing whatever validate says.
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
     * Builds the DOCTYPE text from its parts. ("handler-name", "P", "S") gives <!DOCTYPE
     * handler-name PUBLIC "P" "S">, a null public id gives <!DOCTYPE handler-name SYSTEM "S">, and
     * with both ids empty it is just <!DOCTYPE handler-name>.
     */
    public void startDTD(String name, String publicID, String systemID) throws SAXException {
        // Name must be not null non-empty
        if (name == null || name.equals("")) {
            // This clears the text but leaves hasDTD as it was.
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
            // After a public id the system id takes no keyword, as the XML DOCTYPE grammar
            // requires.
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
