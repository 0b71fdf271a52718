/*
 * Holds one service-qname element, its optional id attribute and its namespaceURI and localpart
 * children, and converts it to and from XML. Marshalling writes an XML declaration, then the
 * stored DOCTYPE text, then the element, with each child writing itself two spaces deeper.
 * Unmarshalling builds a root object and registers it as the parser's content, lexical and error
 * handler. The zeus_currentUNode field steers each event: while a child is open, events are
 * forwarded to that child. The prototype, entity resolver and error handler are static, so every
 * instance and every parse shares them.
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

public class ServiceQnameImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, ServiceQname {
    private NamespaceURI namespaceURI;

    private Localpart localpart;

    private String id;

    /**
     * Records that setId was called. writeXMLRepresentation emits the id attribute only then, and
     * only if id is not null.
     */
    private boolean zeus_IdSet;

    /**
     * DOCTYPE text written verbatim after the XML declaration. It is empty until startDTD builds
     * it, either from the parsed document or through setDocType.
     */
    private String docTypeString;

    /**
     * Encoding name used by marshal. Null means UTF-8, both for the writer and in the declared
     * header.
     */
    private String outputEncoding;

    /**
     * Receives the SAX events. It equals this while this element's own tags are read, and points
     * at a child while that child is open.
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Node that gets control back when this element ends. It is null for the root of a parse.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Set once this node's service-qname start tag has been consumed, so a later service-qname
     * start tag is not taken as its own.
     */
    private boolean zeus_thisNodeHandled;

    /**
     * True once startDTD has seen a non-empty root name. error and fatalError read it.
     */
    private boolean hasDTD;

    /**
     * Mirrors the parser's validation setting and changes how error and fatalError react.
     */
    private boolean validate;

    /**
     * Prefix-to-URI pairs gathered by startPrefixMapping and written back as xmlns attributes. A
     * blank prefix means the default namespace.
     */
    private Map namespaceMappings;

    /**
     * When not null, it is set on the parser at every unmarshal.
     */
    private static EntityResolver entityResolver;

    /**
     * Every instance forwards warnings and errors to this handler.
     */
    private static ErrorHandler errorHandler;

    /**
     * When set, newInstance clones this object instead of calling the constructor.
     */
    private static ServiceQnameImpl prototype = null;


    public static void setPrototype(ServiceQnameImpl newValue) {
        prototype = newValue;
    }


    /**
     * Returns a copy of the prototype, with its own copy of the namespace map, if one is set,
     * otherwise a fresh object. Returns null if cloning is not supported.
     */
    public static ServiceQnameImpl newInstance() {
        try {
            if (prototype != null) {
                // Object.clone is shallow, so without the next line the map would be shared with
                // the prototype and with every other copy.
                ServiceQnameImpl copy = (ServiceQnameImpl)prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                // A prototype that had already read its own start tag would otherwise make the
                // copy skip its own service-qname element.
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new ServiceQnameImpl();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }


    /**
     * Starts with an empty DOCTYPE, no id and no namespace declarations. outputEncoding stays
     * null, which marshal treats as UTF-8.
     */
    public ServiceQnameImpl() {
        zeus_thisNodeHandled = false;
        zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public NamespaceURI getNamespaceURI() {
        return namespaceURI;
    }

    public void setNamespaceURI(NamespaceURI newNamespaceURI) {
        namespaceURI = newNamespaceURI;
    }

    public Localpart getLocalpart() {
        return localpart;
    }

    public void setLocalpart(Localpart newLocalpart) {
        localpart = newLocalpart;
    }

    public String getId() {
        return id;
    }

    /**
     * Marks the id as set even when newId is null. writeXMLRepresentation still skips a null id.
     */
    public void setId(String newId) {
        id = newId;
        zeus_IdSet = true;
    }

    /**
     * Reuses the parse-time startDTD handler to build docTypeString. For example, root web-app
     * with a null publicId and systemId s.dtd gives <!DOCTYPE web-app SYSTEM "s.dtd">, while an
     * empty rootElement clears the text.
     */
    public void setDocType(String rootElement, String publicId, String systemId) {
        try {
            startDTD(rootElement, publicId, systemId);
        } catch (SAXException e) {
        }
    }

    public void setOutputEncoding(String encoding) {
        outputEncoding = encoding;
    }

    public void marshal(File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        // The finally block closes the file stream even when writing throws.
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    public void marshal(OutputStream out) throws IOException {
        // The writer uses the same encoding that the header will declare, so the bytes match the
        // declaration.
        marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Writes the declaration, then the DOCTYPE text (a blank line if there is none), then the
     * element with no indent. It closes the writer, and with it any stream it wraps, so the caller
     * cannot write more afterwards.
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
     * Writes the start tag with the namespace declarations and the id, then each non-null child
     * two spaces deeper, then the end tag. The xmlns attributes come in HashMap iteration order.
     */
    protected void writeXMLRepresentation(Writer out, String indentString) throws IOException {
        out.write(indentString);
        out.write("<service-qname");
        for (Iterator itor = namespaceMappings.keySet().iterator(); itor.hasNext(); ) {
            String currentPrefix = (String)itor.next();
            String currentMapping = (String)namespaceMappings.get(currentPrefix);
            out.write(" xmlns");
            // A blank prefix is the default namespace and is written as plain xmlns.
            if (! currentPrefix.trim().equals("")) {
                out.write(":");
                out.write(currentPrefix);
            }
            out.write("=\"");
            out.write(escapeAttributeValue(currentMapping));
            // A newline and eight spaces follow each declaration, so the next attribute, or the
            // closing >, starts on a new line.
            out.write("\"\n        ");
        }
        if (zeus_IdSet && id != null) {
            out.write(" id=\"");
            out.write(escapeAttributeValue(id));
            out.write("\"");
        }
        out.write(">");
        out.write("\n");
        // The child must be a NamespaceURIImpl for the cast to succeed; it is written two spaces
        // deeper.
        if (namespaceURI != null) {
            ((NamespaceURIImpl)namespaceURI).writeXMLRepresentation(out, indentString + "  ");
        }
        // The child must be a LocalpartImpl for the cast to succeed; it is written two spaces
        // deeper.
        if (localpart != null) {
            ((LocalpartImpl)localpart).writeXMLRepresentation(out, indentString + "  ");
        }
        out.write(indentString);
        out.write("</service-qname>\n");
    }

    /**
     * Replaces each double quote, & and < with &quot;, &amp; and &lt;. For example, a"b becomes
     * a&quot;b. The scan moves on past the inserted text's leading &, and the rest has none of
     * these.
     */
    private String escapeAttributeValue(String attributeValue) {
        String fixedValue = attributeValue;
        for (int i = 0; i < fixedValue.length(); i++) {
            char character = fixedValue.charAt(i);
            if (character == '"') {
                fixedValue = fixedValue.substring(0, i) + "&quot;" + fixedValue.substring(i + 1);
            } else if (character == '&') {
                fixedValue = fixedValue.substring(0, i) + "&amp;" + fixedValue.substring(i + 1);
            } else if (character == '<') {
                fixedValue = fixedValue.substring(0, i) + "&lt;" + fixedValue.substring(i + 1);
            }
        }
        return fixedValue;
    }

    private String escapeTextValue(String textValue) {
        String fixedValue = textValue;
        for (int i = 0; i < fixedValue.length(); i++) {
            char character = fixedValue.charAt(i);
            if (character == '&') {
                fixedValue = fixedValue.substring(0, i) + "&amp;" + fixedValue.substring(i + 1);
            } else if (character == '<') {
                fixedValue = fixedValue.substring(0, i) + "&lt;" + fixedValue.substring(i + 1);
            } else if (character == '>') {
                fixedValue = fixedValue.substring(0, i) + "&gt;" + fixedValue.substring(i + 1);
            }
        }
        return fixedValue;
    }

    /**
     * Static, so the resolver applies to every later unmarshal call.
     */
    public static void setEntityResolver(EntityResolver resolver) {
        entityResolver = resolver;
    }

    /**
     * Static, so warning, error and fatalError on every instance forward to this handler.
     */
    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    /**
     * Parses without validation and closes the file even when parsing fails.
     */
    public static ServiceQname unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static ServiceQname unmarshal(File file, boolean validating) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validating);
        } finally {
            in.close();
        }
    }

    /**
     * The stream and reader overloads all reach the InputSource overload below; those without a
     * boolean pass false.
     */
    public static ServiceQname unmarshal(InputStream in) throws IOException {
        return unmarshal(new InputSource(in), false);
    }

    public static ServiceQname unmarshal(InputStream in, boolean validating) throws IOException {
        return unmarshal(new InputSource(in), validating);
    }

    public static ServiceQname unmarshal(Reader in) throws IOException {
        return unmarshal(in, false);
    }

    public static ServiceQname unmarshal(Reader in, boolean validating) throws IOException {
        return unmarshal(new InputSource(in), validating);
    }

    /**
     * Makes a root node (from the prototype if one is set) the current node with no parent, then
     * registers it as the handler so every event lands on it. A parser that fails to load and an
     * error during parsing both surface as IOException, keeping only the message.
     */
    private static ServiceQname unmarshal(InputSource inputSource, boolean validating) throws IOException {
        ServiceQnameImpl root = newInstance();
        root.setValidating(validating);
        root.setCurrentUNode(root);
        root.setParentUNode(null);
        XMLReader parser = null;
        // The org.xml.sax.driver system property can choose another SAX parser; Xerces is the
        // default.
        String parserName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            parser = XMLReaderFactory.createXMLReader(parserName);
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }
            parser.setErrorHandler(root);
            // Being the lexical handler is what delivers startDTD, so a parsed DOCTYPE is kept in
            // docTypeString and sets hasDTD.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            parser.setContentHandler(root);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }
        try {
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validating).booleanValue());
            // Namespace processing makes startPrefixMapping fire and fills localName. With
            // prefixes off, xmlns attributes do not appear among an element's attributes. External
            // entities are not loaded.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                // Loads an external DTD only when validating, and only on parsers that know this
                // feature.
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validating);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            parser.parse(inputSource);
        } catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }
        // Fields for elements that never appeared in the input stay null.
        return root;
    }

    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }

    public void setParentUNode(Unmarshallable newParentUNode) {
        zeus_parentUNode = newParentUNode;
    }

    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }

    public void setCurrentUNode(Unmarshallable newCurrentUNode) {
        zeus_currentUNode = newCurrentUNode;
    }

    /**
     * Affects only error handling; unmarshal sets the parser's validation feature separately.
     */
    public void setValidating(boolean newValidating) {
        validate = newValidating;
    }

    public void startDocument() throws SAXException {
    }

    public void setDocumentLocator(Locator locator) {
    }

    /**
     * Only the root receives this callback, so prefixes declared inside children are stored here
     * too. A repeated prefix keeps the last URI.
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Forwards the event to the open child if there is one. Otherwise it consumes this element's
     * own start tag, reading only the id attribute, or opens a child. A child is created only
     * while its field is null, so a second namespaceURI or localpart element, or any unknown
     * element, is ignored.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        Unmarshallable child = getCurrentUNode();
        if (child != this) {
            child.startElement(namespaceURI, localName, qName, atts);
            return;
        }
        if (localName.equals("service-qname") && ! zeus_thisNodeHandled) {
            int attsLength = atts.getLength();
            for (int i = 0; i < attsLength; i += 1) {
                // Local names are compared, so a prefixed id attribute also matches.
                String attName = atts.getLocalName(i);
                String attValue = atts.getValue(i);
                if (attName.equals("id")) {
                    setId(attValue);
                }
            }
            zeus_thisNodeHandled = true;
            return;
        } else if (localName.equals("namespaceURI") && this.namespaceURI == null) {
            child = NamespaceURIImpl.newInstance();
            // The child records this node as its parent, becomes its own current node and then
            // gets the same start tag, so it sees its own opening element.
            child.setParentUNode(getCurrentUNode());
            child.setCurrentUNode(child);
            setCurrentUNode(child);
            child.startElement(namespaceURI, localName, qName, atts);
            // The field is filled at once, before the child's content is read.
            this.namespaceURI = (NamespaceURI) child;
            return;
        } else if (localName.equals("localpart") && this.localpart == null) {
            child = LocalpartImpl.newInstance();
            child.setParentUNode(getCurrentUNode());
            child.setCurrentUNode(child);
            setCurrentUNode(child);
            child.startElement(namespaceURI, localName, qName, atts);
            this.localpart = (Localpart) child;
            return;
        }
    }

    /**
     * While a child is open, end tags go to that child. End tags of ignored elements change
     * nothing.
     */
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        Unmarshallable child = getCurrentUNode();
        if (child != this) {
            child.endElement(namespaceURI, localName, qName);
            return;
        }
        // When this node's own end tag arrives, control goes back to its parent. The root's parent
        // is null, so nothing changes at the top level.
        Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
        if (parentUNode != null && localName.equals("service-qname")) {
            parentUNode.setCurrentUNode(parentUNode);
        }
    }

    /**
     * Text is passed only to an open child; this element keeps no text of its own.
     */
    public void characters(char ch[], int start, int length) throws SAXException {
        Unmarshallable child = getCurrentUNode();
        if (child != this) {
            child.characters(ch, start, length);
            return;
        }
        String value = new String(ch, start, length);
    }

    public void comment(char ch[], int start, int length) throws SAXException {
    }

    /**
     * Warnings are dropped when no error handler is set, whether or not validation is on.
     */
    public void warning(SAXParseException e) throws SAXException {
        if (errorHandler != null)
        errorHandler.warning(e);
    }

    /**
     * With validation on and no DOCTYPE seen, every error is replaced by this fixed message and
     * the error handler is not called. hasDTD is set only by startDTD, which the parser calls as
     * the lexical handler before any content. With no error handler set, an error is thrown when
     * validating.
     */
    public void error(SAXParseException e) throws SAXException {
        if (validate && ! hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null)
        errorHandler.error(e);
        else if (validate)
        throw e;
    }

    /**
     * Same DTD check as error. With no error handler set, the exception is not rethrown here, even
     * when validating.
     */
    public void fatalError(SAXParseException e) throws SAXException {
        if (validate && ! hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null)
        errorHandler.fatalError(e);
    }

    /**
     * A public id is written after PUBLIC, and a system id then follows with no keyword; a system
     * id alone gets SYSTEM. For example, name web-app, public id P and system id S give <!DOCTYPE
     * web-app PUBLIC "P" "S">.
     */
    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        // A null or empty name clears the text but leaves hasDTD as it was.
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }
        hasDTD = true;
        StringBuffer b = new StringBuffer();
        b.append("<!DOCTYPE ").append(name);
        boolean usingPublic = false;
        if (publicId != null && ! publicId.equals("")) {
            b.append(" PUBLIC \"").append(publicId).append("\"");
            usingPublic = true;
        }
        if (systemId != null && ! systemId.equals("")) {
            if (! usingPublic) {
                b.append(" SYSTEM");
            }
            b.append(" \"").append(systemId).append("\"");
        }
        b.append(">");
        docTypeString = b.toString();
    }

    /**
     * These LexicalHandler callbacks, like comment above, ignore their input.
     */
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
