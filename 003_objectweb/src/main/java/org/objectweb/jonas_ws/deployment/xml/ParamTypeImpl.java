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
import java.util.Map;
import java.util.Set;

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
 * Generated class ParamTypeImpl. It implements a &amp;lt;param-type&amp;gt; element.
 * It is used to determine the type of a parameter.
 */
public class ParamTypeImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, ParamType {
    private java.lang.String value = null;
    private boolean zeus_ValueSet = false;
    private java.lang.String id = null;
    private boolean zeus_IdSet = false;

    private String docTypeString = "";
    private String outputEncoding = null;

    /** Field for the links to parent nodes. */
    private Unmarshallable zeus_parentUNode = null;

    /** Field for the current nodes, while walking the tree. */
    private Unmarshallable zeus_currentUNode = null;

    /**
     * Field to indicate that the start tag of this element has been handled.
     */
    private boolean zeus_thisNodeHandled = false;

    /** Used to check that a DTD is present. */
    private boolean hasDTD = false;

    /** Used to indicate validation turned on / off. */
    private boolean validate = false;

    /** Used to store mapping of prefixes to namespace URIs. */
    private Map namespaceMappings = new HashMap();

    /** Used for storing the prototype bean. */
    private static ParamTypeImpl prototype = null;

    /** Entity resolver used for parsing. */
    private static EntityResolver entityResolver = null;

    /** Error handler used for parsing. */
    private static ErrorHandler errorHandler = null;

    /** Lets one de-serialize from a test bean. */
    public static void setPrototype(ParamTypeImpl prototype) {
        // Once set, newInstance and every unmarshal start from a copy of this object; null
        // restores plain construction.
        ParamTypeImpl.prototype = prototype;
    }

    /** Lets one instantiate the object from the test bean. */
    public static ParamTypeImpl newInstance() {
        try {
            // Object.clone copies shallowly, so every instance starts with the prototype's field
            // values, and then gets its own copy of the namespaceMappings map. The class implements
            // Cloneable, so the catch is never reached for it.
            if (prototype != null) {
                ParamTypeImpl copy = (ParamTypeImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new ParamTypeImpl();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /** Default constructor. */
    public ParamTypeImpl() {
    } // end constructor

    /**
     * Generated getter method for the content of the element.
     */
    public java.lang.String getValue() {
        return value;
    }

    /**
     * Generated setter method for the content of the element.
     */
    public void setValue(java.lang.String value) {
        this.value = value;
        zeus_ValueSet = true;
    }

    /**
     * Generated getter for the attribute id.
     */
    public java.lang.String getId() {
        return id;
    }

    /**
     * Generated setter for the attribute id.
     */
    public void setId(java.lang.String id) {
        this.id = id;
        zeus_IdSet = true;
    }

    /** Set the DOCTYPE reference for marshaled output of this document. */
    public void setDocType(String rootName, String publicId, String systemId) {
        try {
            // startDTD as written never throws, so the empty catch only meets the checked
            // signature. A non-empty name also sets hasDTD.
            startDTD(rootName, publicId, systemId);
        } catch (SAXException e) {
        } // hopefully this is never the case
    } // end setDocType

    /** Set the output encoding to use for marshaling this document. */
    public void setOutputEncoding(String encoding) {
        outputEncoding = encoding;
    } // end setOutputEncoding

    /**
     * marshal the instance of this class, using the given java.io.File as the data
     * target.
     */
    public void marshal(File file) throws IOException {
        OutputStream os = new FileOutputStream(file);
        try {
            marshal(os);
        } finally {
            os.close();
        }
    } // end marshal

    /**
     * marshal the instance of this class, using the given java.io.OutputStream as
     * the data target.
     */
    public void marshal(OutputStream out) throws IOException {
        marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
    } // end marshal

    /**
     * marshal the instance of this class, using the given java.io.Writer as the
     * data target.
     */
    public void marshal(Writer out) throws IOException {
        // prepare output
        out.write("<?xml version=\"1.0\" ");
        // The declared encoding is only text; the bytes follow the Writer's charset. The File and
        // OutputStream overloads encode with the declared encoding.
        if (outputEncoding != null) {
            out.write("encoding=\"");
            out.write(outputEncoding);
            out.write("\"?>\n\n");
        } else
            out.write("encoding=\"UTF-8\"?>\n\n");

        // write DocType, if there is one
        out.write(docTypeString);
        // With no DOCTYPE set, this leaves an empty line after the declaration.
        out.write("\n");

        // write out all contained/subclassed elements...
        writeXMLRepresentation(out, "");

        // finalize
        out.flush();
        // Closing the Writer also closes the file or stream passed to the other overloads.
        out.close();
    } // end marshal

    /**
     * Recursively generate XML representation, using the given indentation level.
     */
    protected void writeXMLRepresentation(Writer out, String indent) throws IOException {
        out.write(indent);
        out.write("<");
        out.write(ZEUS_XML_NAME);

        // One xmlns attribute is written per recorded prefix, in HashMap order, each followed by a
        // line break and eight spaces. A blank prefix gives the default form, so {"": "u"} writes
        // xmlns="u".
        Set set = namespaceMappings.keySet();
        java.util.Iterator iter = set.iterator();
        while (iter.hasNext()) {
            String p = (String) iter.next();
            String u = (String) namespaceMappings.get(p);
            out.write(" xmlns");
            if (!p.trim().equals("")) {
                out.write(":");
                out.write(p);
            }
            out.write("=\"");
            out.write(escapeAttributeValue(u));
            out.write("\"\n        ");
        }
        // This tests the flag and null, so id is written whenever setId ran with a non-null id,
        // including during parsing.
        if (zeus_IdSet && id != null) {
            out.write(" id=\"");
            out.write(escapeAttributeValue(id));
            out.write("\"");
        }
        // A null value gives <param-type/>. The "" that parsing leaves for an empty element gives
        // <param-type></param-type>.
        if (getValue() != null) {
            out.write(">");
            out.write(escapeTextValue(getValue()));
            out.write("</" + ZEUS_XML_NAME + ">\n");
        } else
            out.write("/>\n");
    } // end writeXMLRepresentation

    /**
     * Method that can be used to escape an attribute value, making sure that
     * quotation marks, ampersands and less-than signs are properly escaped.
     */
    private String escapeAttributeValue(String value) {
        String result = value;
        // After a replacement the index moves on past the inserted entity's leading &, so each
        // character is replaced once: a"b becomes a&quot;b.
        for (int i = 0; i < result.length(); i++) {
            char ch = result.charAt(i);
            if (ch == '"')
                result = result.substring(0, i) + "&quot;" + result.substring(i + 1);
            else if (ch == '&')
                result = result.substring(0, i) + "&amp;" + result.substring(i + 1);
            else if (ch == '<')
                result = result.substring(0, i) + "&lt;" + result.substring(i + 1);
        }
        return result;
    } // end escapeAttributeValue

    /** Method that can be used to escape text values. */
    private String escapeTextValue(String value) {
        String result = value;
        // Same stepping as above: a<b>c becomes a&lt;b&gt;c, and other characters pass through.
        for (int i = 0; i < result.length(); i++) {
            char ch = result.charAt(i);
            if (ch == '&')
                result = result.substring(0, i) + "&amp;" + result.substring(i + 1);
            else if (ch == '<')
                result = result.substring(0, i) + "&lt;" + result.substring(i + 1);
            else if (ch == '>')
                result = result.substring(0, i) + "&gt;" + result.substring(i + 1);
        }
        return result;
    } // end escapeTextValue

    /** Set the entity resolver for parsing. */
    public static void setEntityResolver(EntityResolver resolver) {
        entityResolver = resolver;
    } // end setEntityResolver

    /** Set the error handler for parsing. */
    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    } // end setErrorHandler

    /** Unmarshal a document from the given file, without validation. */
    public static ParamType unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    } // end unmarshal

    /**
     * Unmarshal a document from the given file. Specify whether validation is
     * turned on or off.
     */
    public static ParamType unmarshal(File file, boolean validate) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    } // end unmarshal

    /** Unmarshal a document from data in the given java.io.InputStream. */
    public static ParamType unmarshal(InputStream in) throws IOException {
        return unmarshal(new InputSource(in), false);
    } // end unmarshal

    /**
     * Unmarshal a document from data in the given java.io.InputStream. Specify
     * whether validation is turned on or off.
     */
    public static ParamType unmarshal(InputStream in, boolean validate) throws IOException {
        return unmarshal(new InputSource(in), validate);
    } // end unmarshal

    /** Unmarshal a document from data in the given java.io.Reader. */
    public static ParamType unmarshal(Reader r) throws IOException {
        return unmarshal(r, false);
    } // end unmarshal

    /**
     * Unmarshal a document from data in the given java.io.Reader. Specify whether
     * validation is turned on or off.
     */
    public static ParamType unmarshal(Reader r, boolean validate) throws IOException {
        return unmarshal(new InputSource(r), validate);
    } // end unmarshal

    private static ParamType unmarshal(InputSource source, boolean validate) throws IOException {
        // create the new object
        ParamTypeImpl result = ParamTypeImpl.newInstance();

        // set validation on/off
        result.setValidating(validate);

        // next two lines to initialize SAX support
        result.setCurrentUNode(result);
        // The parsed root has no parent, so its endElement hands control nowhere.
        result.setParentUNode(null);

        // instantiate parser
        String parserName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        // The org.xml.sax.driver system property picks the parser class; without it the Xerces SAX
        // parser is used.
        XMLReader reader = null;
        try {
            reader = XMLReaderFactory.createXMLReader(parserName);
            // The resolver, the error handler and the prototype are static. One setting applies to
            // every later unmarshal of this class in the JVM, on any thread.
            if (entityResolver != null)
                reader.setEntityResolver(entityResolver);
            // Errors reach this object first, so error() and fatalError() can apply the DTD check
            // before forwarding to the static handler.
            reader.setErrorHandler(result);
            // Registering as lexical handler makes the parser call startDTD. That records the
            // DOCTYPE for marshalling back out and sets hasDTD for the error checks.
            reader.setProperty("http://xml.org/sax/properties/lexical-handler", result);
            reader.setContentHandler(result);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        } // end reader create/init

        // A parser that rejects any of these features throws a SAXException subclass, which the
        // catch turns into an IOException like a parse error.
        try {
            // actual parsing
            reader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // With namespaces on, startElement gets local names, so a prefixed element also
            // matches. With namespace-prefixes off, xmlns declarations arrive through
            // startPrefixMapping instead of as attributes.
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // do not resolve external general entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            reader.parse(source);
        } catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        } // end reader parse

        // finalize
        return (ParamType) result;
    } // end unmarshal

    /** Implementation of the -Unmarshallable- interface. */
    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    } // end getParentUNode

    /** Implementation of the -Unmarshallable- interface. */
    public void setParentUNode(Unmarshallable node) {
        zeus_parentUNode = node;
    } // end setParentUNode

    /** Implementation of the -Unmarshallable- interface. */
    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    } // end getCurrentUNode

    /** Implementation of the -Unmarshallable- interface. */
    public void setCurrentUNode(Unmarshallable node) {
        zeus_currentUNode = node;
    } // end setCurrentUNode

    /**
     * Keep track of whether validation is turned on.
     */
    public void setValidating(boolean validate) {
        this.validate = validate;
    } // end setValidating

    //
    // Implementation of the -org.xml.sax.ContentHandler- interface
    //
    /** Implementation of the -org.xml.sax.ContentHandler- interface. */
    public void startDocument() throws SAXException {
        // nothing to do
    } // end startDocument

    /** Implementation of the -org.xml.sax.ContentHandler- interface. */
    public void setDocumentLocator(Locator locator) {
        // nothing to do
    } // end setDocumentLocator

    /** Implementation of the -org.xml.sax.ContentHandler- interface. */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        // store prefix uri mapping
        namespaceMappings.put(prefix, uri);
    } // end startPrefixMapping

    /** Implementation of the -org.xml.sax.ContentHandler- interface. */
    public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException {

        // delegate to subordinate element
        Unmarshallable child = getCurrentUNode();
        // While another node is current, every event goes to it until it hands control back
        // through its parent in endElement.
        if (child != this) {
            child.startElement(uri, name, qName, atts);
            return;
        } // end delegate to child

        // handle attributes
        if (name.equals(ZEUS_XML_NAME) && zeus_thisNodeHandled == false) {
            // Only the first start tag whose local name is param-type gets here. Any later start
            // tag, including a repeated param-type, is ignored.
            int nAtts = atts.getLength();
            for (int i = 0; i < nAtts; i++) {
                String aname = atts.getLocalName(i);
                String value = atts.getValue(i);

                // Only the local name "id" is read; every other attribute is dropped.
                if (aname.equals("id"))
                    setId(value);
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;
            return; // prevent delegation to itself!
        } // end handle self/attributes

    } // end startElement

    /** Implementation of the -org.xml.sax.ContentHandler- interface. */
    public void endElement(String uri, String name, String qName) throws SAXException {
        // delegate to subordinate element
        Unmarshallable child = getCurrentUNode();
        // The end tag belongs to the current child, not to this element.
        if (child != this) {
            child.endElement(uri, name, qName);
            return;
        } // end delegate to child

        // handle mixed content nodes
        if (value == null)
            value = "";

        // hand control back to the parent node
        Unmarshallable currentUNode;
        // At this point an element with no text has value "" rather than null, so marshal writes
        // an open and close tag, not a self-closing one. zeus_ValueSet stays false here, because
        // only setValue sets it.
        currentUNode = getCurrentUNode();
        Unmarshallable parent = currentUNode.getParentUNode();
        // At top level unmarshal leaves the parent null, so nothing changes. Under a parent, this
        // element's own end tag makes the parent its own current node again, and it receives the
        // following events.
        if (parent != null && name.equals(ZEUS_XML_NAME))
            parent.setCurrentUNode(parent);

    } // end endElement

    /** Implementation of the -org.xml.sax.ContentHandler- interface. */
    public void characters(char[] ch, int start, int length) throws SAXException {
        // delegate to subordinate element
        Unmarshallable child = getCurrentUNode();
        // Text inside a child element belongs to that child.
        if (child != this) {
            child.characters(ch, start, length);
            return;
        } // end delegate to child

        // else -- this node handles characters()
        String s = new String(ch, start, length);
        // SAX may split one text node over several calls, so the pieces are appended: "int" then
        // "eger" gives "integer". Whitespace is kept as delivered, not trimmed.
        if (value == null)
            value = s;
        else
            value = new StringBuffer(value).append(s).toString();
    } // end characters

    /**
     * Implementation of the -org.xml.sax.ext.LexicalHandler- interface. Default
     * implementation -- do nothing.
     */
    public void comment(char[] ch, int start, int length) throws SAXException {
        // nothing to do yet
    } // end comment

    /** Implementation of the -org.xml.sax.ErrorHandler- interface. */
    public void warning(SAXParseException e) throws SAXException {
        // Warnings are dropped unless a handler is registered.
        if (errorHandler != null)
            errorHandler.warning(e);
    } // end warning

    /** Implementation of the -org.xml.sax.ErrorHandler- interface. */
    public void error(SAXParseException e) throws SAXException {
        // When validation is on and no DOCTYPE has been seen, every error is reported as a missing
        // DTD, whatever its real cause. The registered handler is then not called.
        if (validate && !hasDTD)
            throw new SAXException("Validation is turned on, but no DTD has been specified "
                    + "in the input XML document. Please supply a DTD through "
                    + "a DOCTYPE reference.");
        // With no handler registered, a recoverable error is thrown when validating; otherwise it
        // is ignored and parsing goes on.
        if (errorHandler != null)
            errorHandler.error(e);
        else if (validate)
            throw e;
    } // end error

    /** Implementation of the -org.xml.sax.ErrorHandler- interface. */
    public void fatalError(SAXParseException e) throws SAXException {
        // Same rule as error(): under validation, a missing DTD takes precedence over the reported
        // cause.
        if (validate && !hasDTD)
            throw new SAXException("Validation is turned on, but no DTD has been specified "
                    + "in the input XML document. Please supply a DTD through "
                    + "a DOCTYPE reference.");
        if (errorHandler != null)
            errorHandler.fatalError(e);
    } // end fatalError

    //
    // implementation of the -org.xml.sax.ext.LexicalHandler- interface
    //
    /** Implementation of the -org.xml.sax.ext.LexicalHandler- interface. */
    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        // The parser calls this during unmarshal when it reports a DOCTYPE, and setDocType calls
        // it too. With rootName "param-type", publicId "P" and systemId "s.dtd" it stores
        // <!DOCTYPE param-type PUBLIC "P" "s.dtd">. With only the system id it stores <!DOCTYPE
        // param-type SYSTEM "s.dtd">, and with neither it stores <!DOCTYPE param-type>. A null or
        // empty name clears the stored DOCTYPE but leaves hasDTD as it was.
        if (name != null && !name.equals("")) {
            hasDTD = true;
            StringBuffer s = new StringBuffer();
            s.append("<!DOCTYPE ").append(name);
            boolean hasPublic = (publicId != null && !publicId.equals(""));
            if (hasPublic)
                s.append(" PUBLIC \"").append(publicId).append("\"");
            if (systemId != null && !systemId.equals("")) {
                if (!hasPublic)
                    s.append(" SYSTEM");
                s.append(" \"").append(systemId).append("\"");
            } // end append systemId
            s.append(">");
            docTypeString = s.toString();
        } // end non-empty name
        else
            docTypeString = "";
    } // end startDTD

    /** Implementation of the -org.xml.sax.ext.LexicalHandler- interface. */
    public void endDTD() throws SAXException { // nothing to do
    } // end endDTD

    /** Implementation of the -org.xml.sax.ext.LexicalHandler- interface. */
    public void startEntity(String name) throws SAXException { // nothing to do
    } // end startEntity

    /** Implementation of the -org.xml.sax.ext.LexicalHandler- interface. */
    public void endEntity(String name) throws SAXException { // nothing to do
    } // end endEntity

    /** Implementation of the -org.xml.sax.ext.LexicalHandler- interface. */
    public void startCDATA() throws SAXException { // nothing to do
    } // end startCDATA

    /** Implementation of the -org.xml.sax.ext.LexicalHandler- interface. */
    public void endCDATA() throws SAXException { // nothing to do
    } // end endCDATA

} // end class ParamTypeImpl
