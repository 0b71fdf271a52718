/*
 * Binds a single servlet-link XML element, holding its text content and optional id attribute, to
 * a Java object that can be read from XML and written back. Every static unmarshal overload
 * funnels into one private method. It builds a root instance with newInstance, registers that
 * instance with a SAX reader as content, error and lexical handler, and parses. The SAX callbacks
 * then fill value, id, the namespace map and the DOCTYPE string on that same object. The marshal
 * overloads all end in the Writer version, which writes a header, the stored DOCTYPE and then the
 * element through writeXMLRepresentation.
 */
package org.objectweb.jonas_ws.deployment.xml;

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

public class ServletLinkImpl extends DefaultHandler
        implements Cloneable, Unmarshallable, LexicalHandler, ServletLink {
    /**
     * Text content of the element; null means no text was read or set, and writeXMLRepresentation
     * then writes an empty element.
     */
    private String value;                 // #PCDATA
    private boolean zeus_ValueSet;

    private String id;                    // CDATA #IMPLIED
    /**
     * Set by setId; the id attribute is written only when this is true and id is also non-null.
     */
    private boolean zeus_IdSet;

    /**
     * Node that receives SAX element and text events; when it is not this instance, startElement,
     * endElement and characters forward the event to it and do nothing here.
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Enclosing node, null for the root built by unmarshal; when this element's end tag arrives,
     * the parent is made its own current node again, handing control back.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Becomes true at the first servlet-link start tag handled here, so a later start tag with
     * that name no longer resets value or reads attributes.
     */
    private boolean zeus_thisNodeHandled = false;

    /**
     * DOCTYPE text built by startDTD, from the parsed document or from setDocType; when empty,
     * marshal writes only a newline in its place.
     */
    private String docTypeString;

    /**
     * Charset name written into the XML header and, in the File and OutputStream overloads, used
     * to encode the output; null means UTF-8.
     */
    private String outputEncoding;

    /**
     * True once startDTD received a non-empty root name; error and fatalError combine it with
     * validate to reject validation of a document that has no DOCTYPE.
     */
    private boolean hasDTD;

    private boolean validate;

    /**
     * Prefix-to-URI pairs recorded by startPrefixMapping and written back as xmlns attributes; a
     * blank prefix stands for the default namespace.
     */
    private Map namespaceMappings;

    /**
     * Static, so it applies to every later unmarshal on any instance; it is given to each new
     * reader only when non-null.
     */
    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    /**
     * When set, newInstance clones this instance instead of constructing one, so every unmarshal
     * starts from a copy of its field values, with its own copy of the namespace map.
     */
    private static ServletLinkImpl prototype = null;

    /**
     * Passing null makes newInstance go back to plain construction.
     */
    public static void setPrototype(ServletLinkImpl instance) {
        prototype = instance;
    }

    public static ServletLinkImpl newInstance() {
        try {
            if (prototype != null) {
                ServletLinkImpl copy = (ServletLinkImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                // Clearing the copied flag lets the copy claim the next servlet-link start tag
                // even if the prototype had already parsed one.
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new ServletLinkImpl();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Starts with no value, no id, no DOCTYPE, validation off and an empty namespace map;
     * outputEncoding stays null, so marshal uses UTF-8.
     */
    public ServletLinkImpl() {
        zeus_ValueSet = false;
        zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    ///////////////////////////////////////////////////////////
    //
    // ServletLinkImpl-specific methods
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
    // ServletLinkImpl-specific methods
    //
    ///////////////////////////////////////////////////////////

    public void setDocType(String rootComponentName,
                           String publicId,
                           String systemId) {
        // Reuses startDTD so the same building rules apply and hasDTD is set; for example
        // ("servlet-link", null, "x.dtd") gives <!DOCTYPE servlet-link SYSTEM "x.dtd">.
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
        // Creates or truncates the file; finally closes the stream even when marshalling throws,
        // and closing it again after marshal(Writer) closed it has no effect.
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    public void marshal(OutputStream os) throws IOException {
        // An unknown encoding name makes the OutputStreamWriter constructor throw
        // UnsupportedEncodingException, which is an IOException, before anything is written.
        Writer w = new OutputStreamWriter(os, outputEncoding != null ? outputEncoding : "UTF-8");
        marshal(w);
    }

    /**
     * The writer is closed at the end, so a stream or writer passed in cannot be used afterwards.
     * The declared encoding is only text in the header and does not change how w encodes
     * characters. The File and OutputStream overloads encode with outputEncoding, or UTF-8 if it is
     * not set.
     */
    public void marshal(Writer w) throws IOException {
        // add encoding information
        w.write("<?xml version=\"1.0\" ");
        // With outputEncoding set to ISO-8859-1 the first line is <?xml version="1.0"
        // encoding="ISO-8859-1"?>, followed by a blank line.
        if (outputEncoding != null) {
            w.write("encoding=\"");
            w.write(outputEncoding);
            w.write("\"?>\n\n");
        } else {
            w.write("encoding=\"UTF-8\"?>\n\n");
        }

        // Written even when empty, so output without a DOCTYPE has one more empty line before the
        // element.
        w.write(docTypeString);
        w.write("\n");
        // The element starts at column zero; indent is only written before the opening tag, not
        // before the closing tag.
        writeXMLRepresentation(w, "");
        w.flush();
        w.close();
    }

    protected void writeXMLRepresentation(Writer w, String indent)
            throws IOException {
        w.write(indent);
        w.write("<servlet-link");
        // Each recorded prefix becomes one namespace declaration, in HashMap iteration order; a
        // prefix j mapped to U gives xmlns:j="U", followed by a newline and spaces.
        Iterator prefixes = namespaceMappings.keySet().iterator();
        while (prefixes.hasNext()) {
            String prefix = (String) prefixes.next();
            String ns = (String) namespaceMappings.get(prefix);
            w.write(" xmlns");
            // A prefix that is blank after trimming is the default namespace and is written as
            // plain xmlns="U".
            if (!prefix.trim().equals("")) {
                w.write(":");
                w.write(prefix);
            }
            w.write("=\"");
            w.write(escapeAttributeValue(ns));
            w.write("\"\n        ");
        }
        if (zeus_IdSet && id != null) {
            w.write(" id=\"");
            w.write(escapeAttributeValue(id));
            w.write("\"");
        }
        // A null value gives <servlet-link/>; after unmarshalling, endElement has turned a missing
        // text into "", so an empty parsed element comes back as <servlet-link></servlet-link>.
        if (getValue() == null) {
            w.write("/>\n");
        } else {
            w.write(">");
            w.write(escapeTextValue(getValue()));
            w.write("</servlet-link>\n");
        }
    }


    /**
     * Replaces each double quote with &quot;, so a"b becomes a&quot;b, and each & and < with &amp;
     * and &lt;. The scan moves on past the inserted text's leading &, and the rest holds none of
     * these, so nothing is replaced twice.
     */
    private String escapeAttributeValue(String value) {
        String escapedString = value;
        for (int i = 0; i < escapedString.length(); i++) {
            char currentChar = escapedString.charAt(i);
            if (currentChar == '"') {
                // escape the character:
                escapedString = escapedString.substring(0, i) + "&quot;" + escapedString.substring(i + 1);
            } else if (currentChar == '&') {
                // escape the character:
                escapedString = escapedString.substring(0, i) + "&amp;" + escapedString.substring(i + 1);
            } else if (currentChar == '<') {
                // escape the character:
                escapedString = escapedString.substring(0, i) + "&lt;" + escapedString.substring(i + 1);
            }
        }
        return escapedString;
    }

    /**
     * Only &, < and > are replaced, so a<b becomes a&lt;b. All other characters pass through
     * unchanged.
     */
    private String escapeTextValue(String value) {
        String escapedString = value;
        // After a replacement, i points at the inserted &, which is not checked again, and the
        // remaining letters and ; are not special, so a&b becomes a&amp;b once.
        for (int i = 0; i < escapedString.length(); i++) {
            char currentChar = escapedString.charAt(i);
            if (currentChar == '&') {
                // escape the character:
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
        // Static and shared, so it affects every later unmarshal; with null, each reader keeps its
        // own default resolver.
        entityResolver = er;
    }

    /**
     * Static and shared by all instances. When null, warnings and recoverable errors are not
     * reported anywhere, except that errors are thrown when validating.
     */
    public static void setErrorHandler(ErrorHandler eh) {
        errorHandler = eh;
    }

    /**
     * Parses without validation; finally closes the file stream whether parsing succeeds or
     * throws.
     */
    public static ServletLink unmarshal(File f)
            throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static ServletLink unmarshal(File f, boolean validate)
            throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * Parses without validation, like the overload below with false.
     */
    public static ServletLink unmarshal(InputStream is)
            throws IOException {
        return unmarshal(new InputSource(is), false);
    }

    public static ServletLink unmarshal(InputStream is, boolean validate)
            throws IOException {
        return unmarshal(new InputSource(is), validate);
    }

    /**
     * Passes false to the Reader overload, so no validation is done.
     */
    public static ServletLink unmarshal(Reader r)
            throws IOException {
        return unmarshal(r, false);
    }

    public static ServletLink unmarshal(Reader r, boolean validate)
            throws IOException {
        return unmarshal(new InputSource(r), validate);
    }

    private static ServletLink unmarshal(InputSource iS, boolean validate)
            throws IOException {
        // The root is its own current node and has no parent, so every SAX event during this parse
        // is handled directly by it.
        ServletLinkImpl root = newInstance();
        root.setValidating(validate);
        root.setCurrentUNode(root);
        root.setParentUNode(null);

        XMLReader reader = null;
        String sax2driver = null;
        // The org.xml.sax.driver system property chooses the parser class; without it the Xerces
        // SAXParser class name is used, and a class that cannot be loaded ends up as the
        // IOException below.
        sax2driver = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            reader = XMLReaderFactory.createXMLReader(sax2driver);
            if (entityResolver != null) {
                reader.setEntityResolver(entityResolver);
            }
            // The lexical-handler property is what makes the parser call startDTD, which fills
            // docTypeString and hasDTD for this root.
            reader.setErrorHandler(root);
            reader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            reader.setContentHandler(root);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }

        // If the parser rejects the first or second feature, the remaining settings in this block
        // are skipped and the parser keeps its defaults for them.
        try {
            // external general entities are not resolved
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                // External DTD loading follows the validate flag, so a parse without validation
                // does not fetch the DTD.
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
        } catch (SAXException e) {
            // parser does not support the feature
        }
        try {
            reader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // With namespaces on and namespace-prefixes off, declarations arrive through
            // startPrefixMapping and xmlns attributes are left out of atts, so startElement sees
            // only ordinary attributes.
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // Parse failures, including the SAXException thrown by error or fatalError, are
            // rethrown as IOException carrying only the message text.
            reader.parse(iS);
        } catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }
        // Returns the object that acted as handler, now holding the parsed id, value, namespaces
        // and DOCTYPE.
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

    /**
     * Pointing this at a child makes the element and text callbacks delegate to it until the
     * child's end tag resets it.
     */
    public void setCurrentUNode(Unmarshallable u) {
        zeus_currentUNode = u;
    }

    /**
     * Read by error and fatalError to decide whether a problem is thrown.
     */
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
        // A prefix declared again replaces its earlier URI, since the map keeps one entry per
        // prefix; nothing is removed at the end of its scope.
        namespaceMappings.put(prefix, uri);
    }

    public void startElement(String namespaceURI,
                             String localName,
                             String qName,
                             Attributes atts)
            throws SAXException {
        // The delegation check comes first, so events inside a child node never touch this
        // element's own fields.
        Unmarshallable u = getCurrentUNode();
        if (u != this) {
            u.startElement(namespaceURI, localName, qName, atts);
            return;
        }

        // Matches by local name only, so a prefixed j:servlet-link also qualifies; any other
        // element name is ignored here.
        if (localName.equals("servlet-link") &&
                !zeus_thisNodeHandled) {
            // handle attributes
            int length = atts.getLength();

            for (int i = 0; i < length; i++) {
                // The local name is compared, so a namespace prefix on id is ignored; all other
                // attributes are dropped.
                String name = atts.getLocalName(i);
                String value = atts.getValue(i);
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
            value = "";
        }


        // Here the current node is this instance, so this reads its own parent; for the root it is
        // null and control stays where it is.
        Unmarshallable parent = getCurrentUNode().getParentUNode();
        // Only the servlet-link end tag returns control to the parent; other end tags leave it
        // unchanged.
        if (parent != null && localName.equals("servlet-link")) {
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

        // The parser may split text over several calls, so chunks are joined; "ab" then "cd" gives
        // "abcd", and whitespace is kept as is.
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
        // With no handler set, warnings are discarded.
        if (errorHandler != null) {
            errorHandler.warning(spe);
        }
    }

    public void error(SAXParseException spe)
            throws SAXException {
        // During a validating parse without a DOCTYPE, any recoverable error is reported as this
        // message in place of the parser's own.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no " +
                    "DTD has been specified in the input XML document. " +
                    "Please supply a DTD through a DOCTYPE reference.");
        }
        // Without a handler, errors are ignored when not validating and rethrown, ending the
        // parse, when validating.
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
        // With no handler set, the exception is not rethrown here.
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
        // A null or empty name clears the DOCTYPE text and leaves hasDTD as it was.
        if (name == null || name.equals("")) {
            docTypeString = "";
        } else {
            hasDTD = true;

            StringBuffer sb = new StringBuffer();
            boolean published = false;
            // Name servlet-link with public id P and system id S gives <!DOCTYPE servlet-link
            // PUBLIC "P" "S">; with neither id it is <!DOCTYPE servlet-link>.
            sb.append("<!DOCTYPE ").append(name);
            if (publicId != null && !publicId.equals("")) {
                sb.append(" PUBLIC \"").append(publicId).append("\"");
                published = true;
            }
            if (systemId != null && !systemId.equals("")) {
                // The SYSTEM keyword is written only when no public id comes before the system id.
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
     * CDATA boundaries are not recorded; the text inside still arrives through characters and is
     * written back escaped, not as a CDATA section.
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
