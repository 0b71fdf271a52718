/*
 * Holds one small-icon XML element, its text and optional id attribute, reads it from XML through
 * SAX and writes it back. The static unmarshal overloads all end in one private unmarshal that
 * builds an instance with newInstance, registers it as the parser's content, lexical and error
 * handler, and returns it after parsing. During parsing each event is routed through
 * getCurrentUNode: the instance handles it while it is its own current node and passes it on
 * otherwise, and endElement hands control back to a parent node if one is set. The marshal
 * overloads all end in marshal(Writer), which writes the XML declaration, any doctype captured by
 * startDTD or setDocType, then writeXMLRepresentation.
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

public class SmallIconImpl extends DefaultHandler
        implements Cloneable, Unmarshallable, LexicalHandler, SmallIcon {
    private String value;                 // #PCDATA
    private boolean zeus_ValueSet;

    private String id;                    // CDATA #IMPLIED
    /**
     * Together with a non-null id, decides whether writeXMLRepresentation emits the id attribute;
     * setId sets it, also during parsing.
     */
    private boolean zeus_IdSet;

    /**
     * The node that receives SAX events; it equals this while this element is being parsed,
     * otherwise events are forwarded to it.
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Node that gets control back at this element's end tag; null for a top-level parse.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Set once the own small-icon start tag is consumed, so any later start tag reaching this node
     * is ignored; newInstance resets it on copies.
     */
    private boolean zeus_thisNodeHandled = false;

    /**
     * Complete doctype text, written verbatim by marshal; an empty string means none.
     */
    private String docTypeString;

    /**
     * Used both to build the output writer and as the encoding named in the declaration; null
     * means UTF-8.
     */
    private String outputEncoding;

    /**
     * Set by startDTD when a doctype with a name is seen or set; error and fatalError use it to
     * fail validating parses that lack one.
     */
    private boolean hasDTD;

    /**
     * Set by setValidating before parsing; without an error handler it decides whether error
     * rethrows.
     */
    private boolean validate;

    /**
     * Prefix to URI, with the default namespace under the empty prefix; filled by
     * startPrefixMapping and written back as xmlns attributes.
     */
    private Map namespaceMappings;

    /**
     * Static, so shared by every instance and applied to each later parse.
     */
    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    private static SmallIconImpl prototype = null;

    /**
     * Later newInstance calls copy this object; passing null returns newInstance to plain
     * construction.
     */
    public static void setPrototype(SmallIconImpl instance) {
        prototype = instance;
    }

    public static SmallIconImpl newInstance() {
        try {
            if (prototype != null) {
                // Object.clone makes a shallow copy, so the copy starts with the prototype's
                // value, id, doctype text, hasDTD, encoding and validate flag.
                SmallIconImpl copy = (SmallIconImpl) prototype.clone();
                // Without a new map the copy and the prototype would share one namespace map, and
                // each parse would add to both.
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                // Reset so the copy accepts its own start tag when it is parsed.
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new SmallIconImpl();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public SmallIconImpl() {
        zeus_ValueSet = false;
        zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    ///////////////////////////////////////////////////////////
    //
    // SmallIconImpl-specific methods
    //
    ///////////////////////////////////////////////////////////

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        zeus_ValueSet = true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        zeus_IdSet = true;
    }

    ///////////////////////////////////////////////////////////
    //
    // SmallIconImpl-specific methods
    //
    ///////////////////////////////////////////////////////////

    public void setDocType(String rootComponentName,
                           String publicId,
                           String systemId) {
        try {
            startDTD(rootComponentName, publicId, systemId);
        } catch (SAXException se) {
            /* this doesn't really happen */
        }
    }

    public void setOutputEncoding(String encoding) {
        outputEncoding = encoding;
    }

    ///////////////////////////////////////////////////////////
    //
    // marshalling
    //
    ///////////////////////////////////////////////////////////

    public void marshal(File file) throws IOException {
        // The finally closes the file even if writing throws; on success it has already been
        // closed through the writer.
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    public void marshal(OutputStream os) throws IOException {
        // marshal(Writer) closes this writer, which also closes os, so the caller can't keep
        // writing to the stream afterwards.
        Writer w = new OutputStreamWriter(os, (outputEncoding != null) ? outputEncoding : "UTF-8");
        marshal(w);
    }

    /**
     * The encoding in the declaration is only text; the bytes follow the writer's own encoding,
     * which marshal(OutputStream) sets to match.
     */
    public void marshal(Writer w) throws IOException {
        // add encoding information
        w.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            w.write("encoding=\"");
            w.write(outputEncoding);
            w.write("\"?>\n\n");
        } else {
            // With no encoding and no doctype the output starts with the UTF-8 declaration
            // followed by three line breaks.
            w.write("encoding=\"UTF-8\"?>\n\n");
        }

        // Empty when no doctype was set, which leaves only a blank line.
        w.write(docTypeString);
        w.write("\n");
        writeXMLRepresentation(w, "");
        w.flush();
        w.close();
    }

    protected void writeXMLRepresentation(Writer w, String indent)
            throws IOException {
        w.write(indent);
        w.write("<small-icon");
        // Each mapping becomes an xmlns attribute, in the map's iteration order, followed by a
        // line break and eight spaces.
        Iterator prefixes = namespaceMappings.keySet().iterator();
        while (prefixes.hasNext()) {
            String prefix = (String) prefixes.next();
            String ns = (String) namespaceMappings.get(prefix);
            w.write(" xmlns");
            // A blank prefix is the default namespace and is written as plain xmlns.
            if (!prefix.trim().equals("")) {
                w.write(":");
                w.write(prefix);
            }
            w.write("=\"");
            w.write(escapeAttributeValue(ns));
            w.write("\"\n        ");
        }
        // An id that was never set, or was set to null, is left out.
        if (zeus_IdSet && id != null) {
            w.write(" id=\"");
            w.write(escapeAttributeValue(id));
            w.write("\"");
        }
        // Only a null value gives a self-closing tag; an empty string gives an open and close
        // pair. With id i and value a.gif this writes <small-icon id="i">a.gif</small-icon>.
        if (getValue() == null) {
            w.write("/>\n");
        } else {
            w.write(">");
            w.write(escapeTextValue(getValue()));
            w.write("</small-icon>\n");
        }
    }


    /**
     * Each double quote, ampersand and less-than sign becomes &quot;, &amp; or &lt;, so a"b becomes
     * a&quot;b. Only the first character of the inserted text is special and it is passed over, so
     * nothing is replaced twice.
     */
    private String escapeAttributeValue(String value) {
        String escapedString = value;
        // length() is read again on each pass because every replacement makes the string 3 to 5
        // characters longer.
        for (int i = 0; i < escapedString.length(); i++) {
            char currentChar = escapedString.charAt(i);
            if (currentChar == '"') {
                // escape the character:
                escapedString = escapedString.substring(0, i) + "&quot;" + escapedString.substring(i + 1);
            } else if (currentChar == '&') {
                escapedString = escapedString.substring(0, i) + "&amp;" + escapedString.substring(i + 1);
            } else if (currentChar == '<') {
                escapedString = escapedString.substring(0, i) + "&lt;" + escapedString.substring(i + 1);
            }
        }
        return escapedString;
    }

    /**
     * Only &, < and > are replaced, so a>b becomes a&gt;b. Everything else is copied as is.
     */
    private String escapeTextValue(String value) {
        String escapedString = value;
        // Works like escapeAttributeValue but leaves quotes alone and also replaces the
        // greater-than sign; a<b&c becomes a&lt;b&amp;c.
        for (int i = 0; i < escapedString.length(); i++) {
            char currentChar = escapedString.charAt(i);
            if (currentChar == '&') {
                escapedString = escapedString.substring(0, i) + "&amp;" + escapedString.substring(i + 1);
            } else if (currentChar == '<') {
                // escape the character:
                escapedString = escapedString.substring(0, i) + "&lt;" + escapedString.substring(i + 1);
            } else if (currentChar == '>') {
                // escape the character:
                escapedString = escapedString.substring(0, i) + "&gt;" + escapedString.substring(i + 1);
            }
        }
        return escapedString;
    }

    ///////////////////////////////////////////////////////////
    //
    // unmarshalling
    //
    ///////////////////////////////////////////////////////////

    public static void setEntityResolver(EntityResolver er) {
        // Applied only when non-null; it then resolves entities for every later parse by any
        // instance.
        entityResolver = er;
    }

    /**
     * Static and shared by all instances. When null, warnings go nowhere and recoverable errors
     * are dropped unless validating.
     */
    public static void setErrorHandler(ErrorHandler eh) {
        errorHandler = eh;
    }

    public static SmallIcon unmarshal(File f)
            throws IOException {
        // The file stream opened here is closed after parsing, even when parsing fails.
        InputStream in = new FileInputStream(f);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static SmallIcon unmarshal(File f, boolean validate)
            throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    public static SmallIcon unmarshal(InputStream is)
            throws IOException {
        // This method does not close the stream; the caller keeps ownership of it.
        return unmarshal(new InputSource(is), false);
    }

    public static SmallIcon unmarshal(InputStream is, boolean validate)
            throws IOException {
        return unmarshal(new InputSource(is), validate);
    }

    public static SmallIcon unmarshal(Reader r)
            throws IOException {
        return unmarshal(r, false);
    }

    public static SmallIcon unmarshal(Reader r, boolean validate)
            throws IOException {
        return unmarshal(new InputSource(r), validate);
    }

    private static SmallIcon unmarshal(InputSource iS, boolean validate)
            throws IOException {
        // A prototype copy may bring a doctype and hasDTD with it, which changes how error treats
        // a validating parse.
        SmallIconImpl root = newInstance();
        root.setValidating(validate);
        // Being its own current node with no parent makes every SAX event land in this instance's
        // handlers.
        root.setCurrentUNode(root);
        root.setParentUNode(null);

        XMLReader reader = null;
        String sax2driver = null;
        // A class named in org.xml.sax.driver that can't be loaded ends up as the IOException
        // below.
        sax2driver = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            reader = XMLReaderFactory.createXMLReader(sax2driver);
            if (entityResolver != null) {
                reader.setEntityResolver(entityResolver);
            }
            reader.setErrorHandler(root);
            // Registering as lexical handler is what lets startDTD see the doctype; a parser that
            // rejects this property fails with the IOException below, since the SAX not-recognized
            // exception extends SAXException.
            reader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            reader.setContentHandler(root);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }

        // If either of the first two features is rejected, the rest of this block is skipped and
        // parsing goes on with the parser's defaults.
        try {
            // external general entities are not resolved
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                // Loads the external DTD only when validating.
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
        } catch (SAXException e) {
            // parser does not support the feature
        }
        try {
            // The Boolean is unboxed to the primitive that setFeature takes.
            reader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // Namespace processing fills localName, which startElement compares with small-icon;
            // with prefixes off, xmlns declarations arrive through startPrefixMapping and not as
            // attributes.
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // Errors raised by the handler methods below surface here as SAXException and become
            // an IOException that keeps only the message.
            reader.parse(iS);
        } catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }
        return root;
    }


    ////////////////////////////////////////////////////////////////
    //
    // methods bound to our parent, if we have one
    //
    ////////////////////////////////////////////////////////////////

    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }

    public void setParentUNode(Unmarshallable parent) {
        zeus_parentUNode = parent;
    }

    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }

    public void setCurrentUNode(Unmarshallable u) {
        zeus_currentUNode = u;
    }

    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    ////////////////////////////////////////////////////////////////
    //
    // SAX2 event handling methods
    //
    ////////////////////////////////////////////////////////////////

    public void startDocument()
            throws SAXException {
    }

    public void setDocumentLocator(Locator l) {
    }

    public void startPrefixMapping(String prefix, String uri)
            throws SAXException {
        // Every declaration in the document lands in this one map; a repeated prefix keeps its
        // last URI.
        namespaceMappings.put(prefix, uri);
    }

    public void startElement(String namespaceURI,
                             String localName,
                             String qName,
                             Attributes atts)
            throws SAXException {
        // While another node is current, the event goes to it unchanged.
        Unmarshallable u = getCurrentUNode();
        if (u != this) {
            u.startElement(namespaceURI, localName, qName, atts);
            return;
        }

        // Only the first small-icon start tag is taken; a prefixed tag still matches because the
        // local name is compared.
        if (localName.equals("small-icon") &&
                !zeus_thisNodeHandled) {
            // handle attributes
            int length = atts.getLength();

            for (int i = 0; i < length; i++) {
                String name = atts.getLocalName(i);
                String value = atts.getValue(i);
                // Attributes are matched by local name; any other attribute is dropped.
                if (name.equals("id")) {
                    setId(value);
                }
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;
            return;
        }
    }

    public void endElement(String namespaceURI,
                           String localName,
                           String qName)
            throws SAXException {
        Unmarshallable u = getCurrentUNode();
        if (u != this) {
            u.endElement(namespaceURI, localName, qName);
            return;
        }

        // if it's #PCDATA, set empty string
        // rather than to null
        if (value == null) {
            // So a parsed element never marshals as self-closing: <small-icon/> comes back as
            // <small-icon></small-icon>.
            value = "";
        }


        // Control passes to the parent at any end tag that reaches this node, whatever its name;
        // for a top-level parse the parent is null and nothing changes.
        Unmarshallable parent = getCurrentUNode().getParentUNode();
        if (parent != null) {
            parent.setCurrentUNode(parent);
        }
    }

    public void characters(char[] ch, int start, int length)
            throws SAXException {
        Unmarshallable u = getCurrentUNode();
        if (u != this) {
            u.characters(ch, start, length);
            return;
        }

        // SAX may split text over several calls, so the pieces are joined: "a." then "gif" give
        // "a.gif". Whitespace and CDATA text are kept as they are.
        String str = new String(ch, start, length);
        if (value == null) {
            value = str;
        } else {
            value = new StringBuffer(value).append(str).toString();
        }
    }


    /**
     * Comments are dropped, so marshal does not write them back.
     */
    public void comment(char[] ch, int start, int length)
            throws SAXException {
    }

    ////////////////////////////////////////////////////////////////////
    //
    // ErrorHandler methods
    //
    ////////////////////////////////////////////////////////////////////

    public void warning(SAXParseException spe)
            throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(spe);
        }
    }

    public void error(SAXParseException spe)
            throws SAXException {
        // A validating parse of a document without a doctype fails at its first recoverable error
        // with this message, before any handler sees it.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no " +
                    "DTD has been specified in the input XML document. " +
                    "Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.error(spe);
        } else if (validate) {
            throw spe;
        }
    }

    public void fatalError(SAXParseException spe)
            throws SAXException {
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no " +
                    "DTD has been specified in the input XML document. " +
                    "Please supply a DTD through a DOCTYPE reference.");
        }
        // With no handler this returns without throwing; whether parsing goes on is up to the
        // parser.
        if (errorHandler != null) {
            errorHandler.fatalError(spe);
        }
    }

    ////////////////////////////////////////////////////////////////////
    //
    // LexicalHandler methods
    //
    ////////////////////////////////////////////////////////////////////

    public void startDTD(String name, String publicId, String systemId)
            throws SAXException {
        // An empty name clears the text but leaves hasDTD as it was.
        if (name == null || name.equals("")) {
            docTypeString = "";
        } else {
            hasDTD = true;

            StringBuffer sb = new StringBuffer();
            boolean published = false;
            sb.append("<!DOCTYPE ").append(name);
            // Name small-icon with public P and system S gives <!DOCTYPE small-icon PUBLIC "P"
            // "S">; with only system S it gives <!DOCTYPE small-icon SYSTEM "S">.
            if (publicId != null && !publicId.equals("")) {
                sb.append(" PUBLIC \"").append(publicId).append("\"");
                published = true;
            }
            if (systemId != null && !systemId.equals("")) {
                if (!published) {
                    sb.append(" SYSTEM");
                }
                sb.append(" \"").append(systemId).append("\"");
            }
            sb.append(">");

            docTypeString = sb.toString();
        }
    }

    public void endDTD()
            throws SAXException {
    }

    /**
     * CDATA bounds are not kept; the text inside arrives through characters and is escaped again
     * on output.
     */
    public void startCDATA()
            throws SAXException {
    }

    public void endCDATA()
            throws SAXException {
    }

    public void startEntity(java.lang.String name) throws SAXException {
    }

    public void endEntity(java.lang.String name) throws SAXException {
    }


}
