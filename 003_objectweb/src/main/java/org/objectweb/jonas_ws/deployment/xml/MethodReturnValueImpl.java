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
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Holds one method-return-value element: its text, its optional id attribute and the namespace
 * prefixes seen while parsing. The same object serves as SAX content, error and lexical handler
 * during unmarshal, and it can write itself back as a standalone XML document.
 */
public class MethodReturnValueImpl
    extends DefaultHandler
    implements java.lang.Cloneable, Unmarshallable, LexicalHandler, MethodReturnValue {

    /** Field value */
    private String value;

    /** Field id */
    private String id;

    /** Field docTypeString */
    private String docTypeString;

    /** Field outputEncoding */
    private String outputEncoding;

    /** Field currentUNode */
    private Unmarshallable currentUNode;

    /** Field parentUNode */
    private Unmarshallable parentUNode;

    /** Field thisNodeHandled */
    private boolean thisNodeHandled=false;

    /** Field hasDTD */
    private boolean hasDTD;

    /** Field validate */
    private boolean validate;

    /** Field namespaceMappings */
    private Map namespaceMappings;

    /**
     * Method setPrototype
     *
     *
     * @param _prototype
     *
     */
    public static void setPrototype(MethodReturnValueImpl _prototype) {
        prototype = _prototype;
    }

    /**
     * Method newInstance
     *
     *
     */
    public static MethodReturnValueImpl newInstance() {
        // With a prototype set, instances are field copies made by Object.clone, so they start
        // with the prototype's value, id and flags, but not yet handled, and get their own copy of
        // its namespaceMappings map. The class is Cloneable, so the null return is not reached.
        try {
            if (prototype != null) {
                MethodReturnValueImpl copy = (MethodReturnValueImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.thisNodeHandled = false;
                return copy;
            }
            return new MethodReturnValueImpl();
        }catch (java.lang.CloneNotSupportedException e) {

            // won't happen here. We do support clone().
            return null;
        }
    }

    /**
     * Constructor MethodReturnValueImpl
     *
     */
    public MethodReturnValueImpl() {
        // value and id start null: until setValue is called the element is written self-closing,
        // and id is written only after setId.
        valueSet = false;
        idSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    /**
     * Method getValue
     *
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Method setValue
     *
     *
     * @param value
     *
     */
    public void setValue(String value) {
        this.value = value;
        valueSet = true;
    }

    /**
     * Method getId
     *
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Method setId
     *
     *
     * @param id
     *
     */
    public void setId(String id) {
        // idSet and a non-null id decide if the id attribute is written.
        this.id = id;
        idSet = true;
    }

    /**
     * Method setDocType
     *
     *
     * @param name
     * @param publicId
     * @param systemId
     *
     */
    public void setDocType(String name, String publicId, String systemId) {
        try {
            // startDTD does not throw in this class; the catch only satisfies the checked
            // signature. A non-empty name also sets hasDTD.
            startDTD(name, publicId, systemId);
        }catch (org.xml.sax.SAXException e) {

            // can't happen
        }
    }

    /**
     * Method setOutputEncoding
     *
     *
     * @param encoding
     *
     */
    public void setOutputEncoding(String encoding) {
        this.outputEncoding = encoding;
    }

    /**
     * Method marshal
     *
     *
     * @param file
     *
     * @throws IOException
     *
     */
    public void marshal(File file)
        throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * Method marshal
     *
     *
     * @param out
     *
     * @throws IOException
     *
     */
    public void marshal(OutputStream out)
        throws IOException {
        // The writer wraps the caller's stream, and marshal(Writer) closes it, so the stream is
        // closed too.
        marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Method marshal
     *
     *
     * @param out
     *
     * @throws IOException
     *
     */
    public void marshal(Writer out)
        throws IOException {

        // The encoding name is only declared here, taken from setOutputEncoding or else UTF-8; the
        // Writer decides the actual bytes.
        out.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            out.write("encoding=\"");
            out.write(outputEncoding);
            out.write("\"?>\n\n");
        } else {
            out.write("encoding=\"UTF-8\"?>\n\n");
        }

        // With no DOCTYPE set this writes an empty string, leaving a blank line before the
        // element.
        out.write(docTypeString);
        out.write("\n");

        writeXMLRepresentation(out,"");

        // The writer is closed after writing, so one Writer can be marshalled to only once.
        out.flush();
        out.close();
    }

    /**
     * Method writeXMLRepresentation
     *
     *
     * @param out
     * @param indentSpaces
     *
     * @throws IOException
     *
     */
    protected void writeXMLRepresentation(Writer out, String indentSpaces)
        throws IOException {
        out.write(indentSpaces);

        // open tag
        out.write("<method-return-value" );

        /* insert default namespace mappings */
        Set keySet = namespaceMappings.keySet();
        Iterator iter = keySet.iterator();

        // One xmlns attribute per recorded prefix; an empty or blank prefix becomes the default
        // namespace, xmlns="...". HashMap order is unspecified, so attribute order can differ
        // between runs. Each is followed by a newline and eight spaces for layout.
        while (iter.hasNext()) {
            String prefix = (String) iter.next();
            String nsURI = (String) namespaceMappings.get(prefix);
            out.write(" xmlns");
            if (!prefix.trim().equals("")) {
                out.write(":");
                out.write(prefix);
            }
            out.write("=\"");
            out.write(escapeAttributeValue(nsURI));
            out.write("\"\n");
            out.write("        ");
        }

        // write out attributes

        if (idSet && id != null) {
            out.write(" id=\"");
            out.write(escapeAttributeValue(id));
            out.write("\"");
        }

        // finish tag
        if (this.getValue() == null) {
            // A null value gives an empty self-closing element; an empty string gives an open and
            // close pair.
            out.write("/>\n");
        } else {
            out.write(">");

            // write out the text value
            out.write(escapeTextValue(getValue()));

            // write out closing tag
            out.write("</method-return-value>\n");
        }
    }

    /**
     * Method escapeAttributeValue
     *
     *
     * @param old
     *
     */
    private String escapeAttributeValue(String old) {
        // Example: a"b becomes a&quot;b. After a replacement the index moves on past the inserted
        // entity's leading &, so nothing is replaced twice. Double quotes, & and < are replaced.
        String s = old;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '"') {
                s = s.substring(0, i) + "&quot;" + s.substring(i + 1);
            }else if (s.charAt(i) == '&') {
                s = s.substring(0, i) + "&amp;" + s.substring(i + 1);
            }else if (s.charAt(i) == '<') {
                s = s.substring(0, i) + "&lt;" + s.substring(i + 1);
            }
        }
        return s;
    }

    /**
     * Method escapeTextValue
     *
     *
     * @param old
     *
     */
    private String escapeTextValue(String old) {
        // Example: a<b becomes a&lt;b, its length going from 3 to 6; the loop then passes over
        // &lt; without further matches. Only &, < and > are replaced.
        String s = old;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '&') {
                s = s.substring(0, i) + "&amp;" + s.substring(i + 1);
            }else if (s.charAt(i) == '<') {
                s = s.substring(0, i) + "&lt;" + s.substring(i + 1);
            }else if (s.charAt(i) == '>') {
                s = s.substring(0, i) + "&gt;" + s.substring(i + 1);
            }
        }
        return s;
    }

    /**
     * Method setEntityResolver
     *
     *
     * @param er
     *
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver er) {
        // Static: one resolver and one handler serve every instance and every unmarshal call of
        // this class, and a later set replaces the earlier one for all of them.
        entityResolver = er;
    }

    /**
     * Method setErrorHandler
     *
     *
     * @param eh
     *
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler eh) {
        errorHandler = eh;
    }

    /**
     * Method unmarshal
     *
     *
     * @param file
     *
     * @throws IOException
     *
     */
    public static MethodReturnValue unmarshal(File file)
            throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Method unmarshal
     *
     *
     * @param file
     * @param validate
     *
     * @throws IOException
     *
     */
    public static MethodReturnValue unmarshal(File file, boolean validate)
            throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * Method unmarshal
     *
     *
     * @param in
     *
     * @throws IOException
     *
     */
    public static MethodReturnValue unmarshal(InputStream in)
            throws IOException {
         return unmarshal(new InputSource(in), false);
    }

    /**
     * Method unmarshal
     *
     *
     * @param in
     * @param validate
     *
     * @throws IOException
     *
     */
    public static MethodReturnValue unmarshal(InputStream in, boolean validate)
            throws IOException {
         return unmarshal(new InputSource(in), validate);
    }

    /**
     * Method unmarshal
     *
     *
     * @param in
     *
     * @throws IOException
     *
     */
    public static MethodReturnValue unmarshal(Reader in)
            throws IOException {
        return unmarshal(in, false);
    }

    /**
     * Method unmarshal
     *
     *
     * @param in
     * @param validate
     *
     * @throws IOException
     *
     */
    public static MethodReturnValue unmarshal(Reader in, boolean validate)
            throws IOException {
        return unmarshal(new InputSource(in), validate);
    }

    private static MethodReturnValue unmarshal(InputSource is, boolean validate)
            throws IOException {
        // The new instance is its own current node with no parent, so it receives every SAX event
        // and endElement hands nothing back.
        MethodReturnValueImpl newThis = MethodReturnValueImpl.newInstance();
        newThis.setValidating(validate);
        newThis.setCurrentUNode(newThis);
        newThis.setParentUNode(null);

        // create the parser
        XMLReader parser = null;
        // The parser class comes from the org.xml.sax.driver system property, falling back to the
        // Xerces SAX parser, which then has to be on the class path.
        String parserClass
            = System.getProperty(
                    "org.xml.sax.driver",
                    "org.apache.xerces.parsers.SAXParser");

        // instantiate a parser
        try {
            parser = XMLReaderFactory.createXMLReader(parserClass);
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }
            // Errors come to this instance first so its validation-without-DOCTYPE check runs
            // before any shared handler. It is also set as lexical handler so startDTD records the
            // DOCTYPE and hasDTD.
            parser.setErrorHandler(newThis);
            // set to lexical handler
            parser.setProperty(
               "http://xml.org/sax/properties/lexical-handler",
               newThis);
            // set to handle events
            parser.setContentHandler(newThis);
            // do not expand external general entities
            try {
                // External general entities are not read; a parser that does not recognise or
                // support the feature is still used.
                parser.setFeature(
                        "http://xml.org/sax/features/external-general-entities",
                        false);
                parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXNotRecognizedException | SAXNotSupportedException e) {
                // parser does not offer this feature
            }
        } catch (SAXException se) {
            // Only the message is kept; the original exception is not attached.
            throw new IOException("Could not load XML parser: " + se.getMessage());
        }

        // try to parse the XML
        try {
            // set validation
            parser.setFeature(
                    "http://xml.org/sax/features/validation",
                    new Boolean(validate));
            // Namespaces on fills in localName, which startElement matches. Namespace-prefixes off
            // means xmlns declarations arrive through startPrefixMapping, not as attributes.
            parser.setFeature(
                    "http://xml.org/sax/features/namespaces",
                    true);
            parser.setFeature(
                    "http://xml.org/sax/features/namespace-prefixes",
                    false);

            // initiate parsing
            parser.parse(is);
        } catch (SAXException se) {
            throw new IOException("Error parsing XML document: " + se.getMessage());
        }

        return (MethodReturnValue) newThis;
    }

    /**
     * Method getParentUNode
     *
     *
     */
    public Unmarshallable getParentUNode() {
        return parentUNode;
    }

    /**
     * Method setParentUNode
     *
     *
     * @param node
     *
     */
    public void setParentUNode(Unmarshallable node) {
        parentUNode = node;
    }

    /**
     * Method getCurrentUNode
     *
     *
     */
    public Unmarshallable getCurrentUNode() {
        return currentUNode;
    }

    /**
     * Method setCurrentUNode
     *
     *
     * @param node
     *
     */
    public void setCurrentUNode(Unmarshallable node) {
        currentUNode = node;
    }

    /**
     * Method setValidating
     *
     *
     * @param validate
     *
     */
    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    /**
     * Method startDocument
     *
     *
     * @throws SAXException
     *
     */
    public void startDocument()
            throws SAXException {
    }

    /**
     * Method setDocumentLocator
     *
     *
     * @param locator
     *
     */
    public void setDocumentLocator(Locator locator) {
    }

    /**
     * Method startPrefixMapping
     *
     *
     * @param prefix
     * @param uri
     *
     * @throws SAXException
     *
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        // Every mapping declared in the document is kept, a later one with the same prefix
        // replacing the earlier, and marshal writes all of them on the one tag.
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Method startElement
     *
     *
     * @param namespaceURI
     * @param localName
     * @param rawName
     * @param atts
     *
     * @throws SAXException
     *
     */
    public void startElement(String namespaceURI, String localName, String rawName, Attributes atts)
            throws SAXException {
        // While another node is current, every event is forwarded to it unchanged.
        Unmarshallable current = getCurrentUNode();

        // if we're not handling this node, delegate down.
        if (current != this) {
            current.startElement(namespaceURI, localName, rawName, atts);
            return;
        }

        // Only the first method-return-value start tag is taken, and of its attributes only the
        // one with local name id is kept. Later start tags, with this name or another, are
        // ignored, but their text still reaches characters() while this node is current.
        if (localName.equals("method-return-value") && !thisNodeHandled) {
            // capture the attributes if available
            for (int i = 0, n = atts.getLength(); i < n; i++) {
                String name = atts.getLocalName(i);
                String val = atts.getValue(i);
                if (name.equals("id"))
                    this.setId(val);
            }

            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            // set the flag indicating that this node has been handled
            thisNodeHandled=true;

            // no further processing to do at the moment
            return;
        }
    }

    /**
     * Method endElement
     *
     *
     * @param namespaceURI
     * @param localName
     * @param rawName
     *
     * @throws SAXException
     *
     */
    public void endElement(String namespaceURI, String localName, String rawName)
            throws SAXException {
        Unmarshallable current = getCurrentUNode();

        // if we're not handling this node, delegate down.
        if (current != this) {
            current.endElement(namespaceURI, localName, rawName);
            return;
        }

        // handle the case of a null document
        if (value == null) {
            value = "";
        }

        // see if we need to hand off handling for this node
        Unmarshallable currentNode = this.getCurrentUNode();

        // The root built by unmarshal has no parent, so nothing is handed back. A parent that made
        // this node current gets control back here, on this element's own end tag.
        Unmarshallable parent = currentNode.getParentUNode();
        if (parent != null && localName.equals("method-return-value")) {
            parent.setCurrentUNode(parent);
        }

        // no further processing to do
        return;
    }

    /**
     * Method characters
     *
     *
     * @param ch
     * @param start
     * @param length
     *
     * @throws SAXException
     *
     */
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        Unmarshallable current = getCurrentUNode();

        // if we're not handling this node, delegate down.
        if (current != this) {
            current.characters(ch, start, length);
            return;
        }

        String s = new String(ch, start, length);

        // A parser may deliver one run of text in several calls, so the pieces are appended in
        // order. Whitespace is kept as given.
        if (value == null) {
            value = s;
        }else {
            value = (new StringBuffer(value)).append(s).toString();
        }
    }

    /**
     * Method comment
     *
     *
     * @param ch
     * @param start
     * @param length
     *
     * @throws SAXException
     *
     */
    public void comment(char[] ch, int start, int length)
            throws SAXException {
        // do nothing
    }

    /**
     * Method warning
     *
     *
     * @param e
     *
     * @throws SAXException
     *
     */
    public void warning(SAXParseException e)
            throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(e);
        }
    }

    /**
     * Method error
     *
     *
     * @param e
     *
     * @throws SAXException
     *
     */
    public void error(SAXParseException e)
            throws SAXException {
        // With validation on and no DOCTYPE seen, any reported error is replaced by this fixed
        // message, which ends the parse. Otherwise the error goes to the shared errorHandler, and
        // without one it is thrown when validating and dropped otherwise.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified " +
                                   "in the input XML document. Please supply a DTD through " +
                                   "a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.error(e);
        } else if (validate) {
            throw e;
        }
    }

    /**
     * Method fatalError
     *
     *
     * @param e
     *
     * @throws SAXException
     *
     */
    public void fatalError(SAXParseException e)
            throws SAXException {
        // Same DOCTYPE rule as error(). Without an errorHandler this method returns normally.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified " +
                                   "in the input XML document. Please supply a DTD through " +
                                   "a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(e);
        }
    }

    /**
     * Method startDTD
     *
     *
     * @param name
     * @param publicId
     * @param systemId
     *
     * @throws SAXException
     *
     */
    public void startDTD(String name, String publicId, String systemId)
            throws SAXException {
        // A null or empty name clears the DOCTYPE and leaves hasDTD as it was. Any other name sets
        // hasDTD, which error() and fatalError() check.
        if (name == null || name.equals("")) {
            docTypeString = "";
        } else {
            hasDTD = true;

            // contruct the DOCTYPE String
            StringBuffer dtd = new StringBuffer();
            boolean isPublic = false;
            dtd.append("<!DOCTYPE ").append(name);
            // Examples: name x, public p, system s gives <!DOCTYPE x PUBLIC "p" "s">; system s
            // alone gives <!DOCTYPE x SYSTEM "s">; public p alone gives <!DOCTYPE x PUBLIC "p">.
            // SYSTEM appears only when there is no public id.
            if (publicId != null && !publicId.equals("")) {
                dtd.append(" PUBLIC \"").append(publicId).append("\"");
                isPublic = true;
            }
            if (systemId != null && !systemId.equals("")) {
                if (!isPublic) {
                    dtd.append(" SYSTEM");
                }
                dtd.append(" \"").append(systemId).append("\"");
            }
            dtd.append(">");

            docTypeString = dtd.toString();
        }
    }

    /**
     * Method endDTD
     *
     *
     * @throws SAXException
     *
     */
    public void endDTD()
            throws SAXException {
    }

    /**
     * Method startEntity
     *
     *
     * @param name
     *
     * @throws SAXException
     *
     */
    public void startEntity(String name)
            throws SAXException {
    }

    /**
     * Method endEntity
     *
     *
     * @param name
     *
     * @throws SAXException
     *
     */
    public void endEntity(String name)
            throws SAXException {
    }

    /**
     * Method startCDATA
     *
     *
     * @throws SAXException
     *
     */
    public void startCDATA()
            throws SAXException {
    }

    /**
     * Method endCDATA
     *
     *
     * @throws SAXException
     *
     */
    public void endCDATA()
            throws SAXException {
    }

    /** Field entityResolver */
    private static EntityResolver entityResolver;

    /** Field errorHandler */
    private static ErrorHandler errorHandler;

    /** Field prototype */
    private static MethodReturnValueImpl prototype = null;

    /** Field valueSet */
    private boolean valueSet;

    /** Field idSet */
    private boolean idSet;
}
