/*
 * Reads and writes an xml-element-name element that holds a text value and an optional id
 * attribute. It is parsed in one of two ways: on its own through the static unmarshal methods,
 * which make one instance the SAX handler and root node, or as a child whose parent makes it the
 * current node and forwards events to it until its endElement hands control back. Text from all
 * characters calls is joined into value. Marshal writes the declaration, the DOCTYPE from startDTD
 * or setDocType, and the escaped element, either as a full element or, when value is null, as an
 * empty tag.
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

public class XmlElementNameImpl extends DefaultHandler
    implements Cloneable, 
               Unmarshallable, 
               LexicalHandler, 
               XmlElementName
{
    /**
     * The element's text, which is null until it is set or parsed. After a parse reaches this
     * element's end tag, it is at least "".
     */
    private String value;
    private boolean valueSet;
    private String id;
    /**
     * Set by setId, even when the id is null; the id attribute is written only when this is true
     * and id is not null.
     */
    private boolean idSet;
    private String docTypeString;
    private String outputEncoding;
    private Unmarshallable currentUNode;
    /**
     * Set by the parent that created this node, or null for the root of a parse; endElement
     * returns control to it.
     */
    private Unmarshallable parentUNode;
    /**
     * Marks that the element's own start tag has been read; newInstance resets it for clones, so
     * each clone reads its own start tag.
     */
    private boolean thisNodeHandled = false;
    private boolean hasDTD;
    private boolean validate;
    /**
     * Holds the prefixes reported to this instance while it is the SAX handler; they are written
     * back as xmlns attributes.
     */
    private Map namespaceMappings;
    /**
     * Static, so they are shared by every parse of this class and must be set before unmarshal is
     * called.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    /**
     * When set, newInstance clones this object, giving the clone its own copy of the namespace
     * mappings. The field is static, so one prototype serves all callers.
     */
    private static XmlElementNameImpl prototype = null;

    public static void setPrototype(XmlElementNameImpl instance) {
        prototype = instance;
    }
 
    /**
     * Cloning copies all fields, including the prototype's value and id. The value is cleared
     * again at the start tag, but the id stays until an id attribute is read.
     */
    public static XmlElementNameImpl newInstance() {
        try {
            if (prototype != null) {
                XmlElementNameImpl copy = (XmlElementNameImpl)prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.thisNodeHandled = false;
                return copy;
            }
            return new XmlElementNameImpl();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
 
    /**
     * Starts with no value, no id, no DOCTYPE, validation off and an empty prefix map.
     */
    public XmlElementNameImpl() {
        valueSet = false;
        idSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public String getValue() {
        return value;
    }

    /**
     * A null value still leads marshal to write the empty tag form.
     */
    public void setValue(String value) {
        this.value = value;
        valueSet = true;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
        idSet = true;
    }

    /**
     * Builds the DOCTYPE text through startDTD, which also sets hasDTD; a null or empty name
     * clears the text.
     */
    public void setDocType(String name, String publicId, String systemId) {
        try {
            startDTD(name, publicId, systemId); 
        } catch (SAXException e) {}
    }

    public void setOutputEncoding(String encoding) {
        outputEncoding = encoding;
    }

    public void marshal(File outputFile) throws IOException {
        OutputStream out = new FileOutputStream(outputFile);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * An encoding name the JVM does not know makes the OutputStreamWriter constructor throw
     * UnsupportedEncodingException before anything is written.
     */
    public void marshal(OutputStream outputStream) throws IOException {
        marshal(new OutputStreamWriter(outputStream, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * The output is the declaration, the DOCTYPE line (empty when unset) and the element, after
     * which the writer is closed. The encoding only labels the declaration; the Writer's own
     * charset encodes the characters. The File and OutputStream overloads use the output encoding,
     * or UTF-8 when none is set.
     */
    public void marshal(Writer writer) throws IOException {
        writer.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(outputEncoding);
            writer.write("\"?>\n\n");
        } else {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }
        writer.write(docTypeString);
        writer.write("\n");
        writeXMLRepresentation(writer, "");
        writer.flush();
        writer.close();
    }

    /**
     * The element is written on one line after the prefix. For example, id "a" and value "x<y"
     * give <xml-element-name id="a">x&lt;y</xml-element-name>.
     */
    protected void writeXMLRepresentation(Writer writer, String prefix) throws IOException {
        writer.write(prefix);
        writer.write("<xml-element-name");
        // A HashMap has no fixed order, so the xmlns attributes may come out in any order, each
        // followed by a line break and eight spaces.
        for (Iterator iterator = namespaceMappings.keySet().iterator(); iterator.hasNext(); ) {
            String namespacePrefix = (String)iterator.next();
            String namespaceURI = (String)namespaceMappings.get(namespacePrefix);
            writer.write(" xmlns");
            // An empty or blank prefix stands for the default namespace and is written as a plain
            // xmlns attribute.
            if (!namespacePrefix.trim().equals("")) {
                writer.write(":");
                writer.write(namespacePrefix);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(namespaceURI));
            writer.write("\"\n        ");
        }
        if (idSet && id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(this.id));
            writer.write("\"");
        }
        // Only a null value gives the self-closing form; "" gives an open tag and a close tag with
        // nothing between them.
        if (getValue()!=null) {
            writer.write(">");
            writer.write(escapeTextValue(getValue()));
            writer.write("</xml-element-name>\n");
        } else {
            writer.write("/>\n");
        }
    }

    /**
     * Each double quote becomes &quot;, for example a"b becomes a&quot;b; each & and < becomes
     * &amp; and &lt;.
     */
    private String escapeAttributeValue(String attrValue) {
        String ret_buffer = attrValue;
        for (int i = 0; i < ret_buffer.length(); i++) {
            if (ret_buffer.charAt(i) == '"') {
                ret_buffer = new StringBuffer()
                    .append(ret_buffer.substring(0, i))
                    .append("&quot;")
                    .append(ret_buffer.substring(i + 1))
                    .toString();
            } else if (ret_buffer.charAt(i) == '&') {
                ret_buffer = new StringBuffer()
                    .append(ret_buffer.substring(0, i))
                    .append("&amp;")
                    .append(ret_buffer.substring(i + 1))
                    .toString();
            } else if (ret_buffer.charAt(i) == '<') {
                ret_buffer = new StringBuffer()
                    .append(ret_buffer.substring(0, i))
                    .append("&lt;")
                    .append(ret_buffer.substring(i + 1))
                    .toString();
            }
        }
        return ret_buffer;
    }

    /**
     * Example: 1<2>0 becomes 1&lt;2&gt;0, and a&b becomes a&amp;b.
     */
    private String escapeTextValue(String textValue) {
        String ret_buffer = textValue;
        for (int i = 0; i < ret_buffer.length(); i++) {
            char _ch = ret_buffer.charAt(i);
            if (_ch == '&') {
                ret_buffer = new StringBuffer()
                    .append(ret_buffer.substring(0, i))
                    .append("&amp;")
                    .append(ret_buffer.substring(i + 1))
                    .toString();
            } else if (_ch == '<') {
                ret_buffer = new StringBuffer()
                    .append(ret_buffer.substring(0, i))
                    .append("&lt;")
                    .append(ret_buffer.substring(i + 1))
                    .toString();
            } else if (_ch == '>') {
                ret_buffer = new StringBuffer()
                    .append(ret_buffer.substring(0, i))
                    .append("&gt;")
                    .append(ret_buffer.substring(i + 1))
                    .toString();
            }
        }
        return ret_buffer;
    }

    public static void setEntityResolver(EntityResolver er) {
        entityResolver = er;
    }

    public static void setErrorHandler(ErrorHandler eh) {
        errorHandler = eh;
    }

    /**
     * The file stream is closed in the finally block after parsing; validation is off.
     */
    public static XmlElementName unmarshal(File input) throws IOException {
        InputStream in = new FileInputStream(input);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static XmlElementName unmarshal(File input, boolean validate) throws IOException {
        InputStream in = new FileInputStream(input);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * The InputStream and Reader overloads leave closing the stream or reader to the caller.
     */
    public static XmlElementName unmarshal(InputStream input) throws IOException {
        return unmarshal(new InputSource(input), false);
    }

    public static XmlElementName unmarshal(InputStream input, boolean validate) throws IOException {
        return unmarshal(new InputSource(input), validate);
    }

    public static XmlElementName unmarshal(Reader reader) throws IOException {
        return unmarshal(reader, false);
    }

    public static XmlElementName unmarshal(Reader reader, boolean validate) throws IOException {
        return unmarshal(new InputSource(reader), validate);
    }

    /**
     * A fresh instance becomes the root node, with itself as the current node and no parent.
     */
    private static XmlElementName unmarshal(InputSource source, boolean validate) throws IOException {
        XmlElementNameImpl instance = newInstance();
        instance.setValidating(validate);
        instance.setCurrentUNode(instance);
        instance.setParentUNode(null);
        XMLReader xmlReader = null;
        // The org.xml.sax.driver system property picks the SAX reader class; the Xerces parser
        // class is the default.
        String driverClassName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            xmlReader = XMLReaderFactory.createXMLReader(driverClassName);
            if (entityResolver != null) {
                xmlReader.setEntityResolver(entityResolver);
            }
            // One instance handles errors, lexical events and content, so startDTD sets hasDTD
            // before the error callbacks read it.
            xmlReader.setErrorHandler(instance);
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", instance);
            xmlReader.setContentHandler(instance);
        } catch (SAXException e) {
            throw new IOException(new StringBuffer()
                .append("Could not load XML parser: ")
                .append(e.getMessage())
                .toString());
        }
        try {
            // With namespaces on, startElement receives local names, which it compares with
            // "xml-element-name".
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // If the reader rejects one of these features, the ones after it are skipped, and
            // parsing still goes ahead.
            try {
                // Entities declared outside the document are not loaded, and the external DTD is
                // loaded only when validating.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException e) {
                // parser does not support this feature
            }
            xmlReader.parse(source);
        } catch (SAXException e) {
            throw new IOException(new StringBuffer()
                .append("Error parsing XML document: ")
                .append(e.getMessage())
                .toString());
        }
        // The instance is returned holding the parsed id and the joined text.
        return instance;
    }

    public Unmarshallable getParentUNode() {
        return parentUNode;
    }

    public void setParentUNode(Unmarshallable parentUNode) {
        this.parentUNode = parentUNode;
    }

    public Unmarshallable getCurrentUNode() {
        return currentUNode;
    }

    public void setCurrentUNode(Unmarshallable currentUNode) {
        this.currentUNode = currentUNode;
    }

    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    public void startDocument() throws SAXException {}

    public void setDocumentLocator(Locator locator) {}

    /**
     * A later declaration of the same prefix replaces the earlier URI in the map.
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        namespaceMappings.put(prefix, uri);
    }

    public void startElement(String uri, String localname, String qname, Attributes attributes) throws SAXException {
        // events inside a child element go to the child node being parsed
        Unmarshallable curr_node = getCurrentUNode();
        if (curr_node != this) {
            curr_node.startElement(uri, localname, qname, attributes);
            return;
        }
        // Only the first start tag with this name counts as the node's own, and only its id
        // attribute is kept.
        if (localname.equals("xml-element-name") && !thisNodeHandled) {
            int attrLength = attributes.getLength();
            for (int i = 0; i < attrLength; i++) {
                String _name = attributes.getLocalName(i);
                String _value = attributes.getValue(i);
                if (_name.equals("id")) {
                    this.setId(_value);
                }
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            thisNodeHandled = true;
            return;
        }
    }

    public void endElement(String uri, String localname, String qname) throws SAXException {
        Unmarshallable curr_node = getCurrentUNode();
        if (curr_node != this) {
            curr_node.endElement(uri, localname, qname);
            return;
        }
        // An element with no text, such as <xml-element-name/>, ends with value "" rather than
        // null, so it is written back with an open tag and a close tag.
        if (value == null) {
            value = "";
        }
        // Only this element's own end tag passes control back. A top-level instance has no parent,
        // so nothing is passed back.
        Unmarshallable parent = getCurrentUNode().getParentUNode();
        if (parent != null && localname.equals("xml-element-name")) {
            parent.setCurrentUNode(parent);
        }
    }

    /**
     * SAX may split one run of text into several calls, and they are joined here; for example,
     * "ab" delivered as "a" then "b" yields "ab". When this node is a child, its parent forwards
     * these calls to it.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        Unmarshallable curr_node = getCurrentUNode();
        if (curr_node != this) {
            curr_node.characters(ch, start, length);
            return;
        }
        String _value = new String(ch, start, length);
        if (this.value == null) {
            this.value = _value;
        } else {
            this.value = new StringBuffer(this.value)
                .append(_value)
                .toString();
        }
    }

    public void comment(char[] ch, int start, int length) throws SAXException {}

    /**
     * Warnings go only to the static errorHandler and are dropped when none is set.
     */
    public void warning(SAXParseException exception) throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(exception);
        }
    }

    public void error(SAXParseException exception) throws SAXException {
        // When validating without a DOCTYPE, any error is replaced by a message about the missing
        // DTD. With no errorHandler set, the event is thrown when validating and dropped here
        // otherwise.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.error(exception);
        } else if (validate) {
            throw exception;
        }
    }

    /**
     * Works like error, except that without a handler nothing is thrown from here, even when
     * validating.
     */
    public void fatalError(SAXParseException exception) throws SAXException {
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(exception);
        }
    }

    /**
     * For example, name "root" with only the system id "S" gives <!DOCTYPE root SYSTEM "S">, and
     * adding public id "P" gives <!DOCTYPE root PUBLIC "P" "S">. A null or empty name leaves
     * hasDTD unchanged.
     */
    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        if (name!=null && !name.equals("")) {
            hasDTD = true;
            StringBuffer _buffer = new StringBuffer();
            boolean hasPublic = false;
            _buffer
                .append("<!DOCTYPE ")
                .append(name);
            if (publicId!=null && !publicId.equals("")) {
                _buffer
                    .append(" PUBLIC \"")
                    .append(publicId)
                    .append("\"");
                hasPublic = true;
            }
            if (systemId!=null && !systemId.equals("")) {
                if (!hasPublic) {
                    _buffer.append(" SYSTEM");
                }
                _buffer
                    .append(" \"")
                    .append(systemId)
                    .append("\"");
            }
            _buffer.append(">");
            docTypeString = _buffer.toString();
        } else {
            docTypeString = "";
        }
    }

    public void endDTD() throws SAXException {}

    public void startEntity(String name) throws SAXException {}

    public void endEntity(String name) throws SAXException {}

    public void startCDATA() throws SAXException {}

    public void endCDATA() throws SAXException {}
}
