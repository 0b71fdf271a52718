/*
 * Reads and writes a wsdl-service-name XML element with an optional id attribute and up to one
 * namespaceURI and one localpart child. Each unmarshal call makes one new instance the SAX
 * content, lexical and error handler, and the root node. When a known child element starts, the
 * instance creates the child object, makes it the current node and forwards later events to it
 * until the child resets this node's current node. Marshal writes the declaration, the DOCTYPE
 * held from startDTD or setDocType, and the element with the recorded namespace prefixes, and has
 * the children write themselves. The prototype, entity resolver and error handler are static and
 * shared by all instances.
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

public class WsdlServiceNameImpl extends DefaultHandler
    implements Cloneable, 
               Unmarshallable, 
               LexicalHandler, 
               WsdlServiceName
{
    /**
     * Filled during parsing only by the first matching child element, because startElement creates
     * a child only while the field is null. writeXMLRepresentation casts these fields to
     * NamespaceURIImpl and LocalpartImpl, so values passed to the setters must be of those
     * classes.
     */
    private NamespaceURI namespaceURI;
    private Localpart localpart;
    private String id;
    /**
     * Set by setId, even when the id is null; the id attribute is written only when this is true
     * and id is not null.
     */
    private boolean idSet;
    /**
     * The whole DOCTYPE line as built by startDTD, or empty when there is none; marshal writes it
     * verbatim before the element.
     */
    private String docTypeString;
    private String outputEncoding;
    /**
     * The node that receives parse events: this object, or a child element object while that child
     * is open. parentUNode is the node to hand control back to, and it is null for the root of a
     * parse.
     */
    private Unmarshallable currentUNode;
    private Unmarshallable parentUNode;
    /**
     * True once this element's own start tag has been read, so a later element with the same name
     * is not read as this one's start again; newInstance resets it for clones.
     */
    private boolean thisNodeHandled = false;
    /**
     * Set by startDTD when the parsed document has a DOCTYPE with a name; error and fatalError
     * rely on it.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Maps each prefix to its URI. startPrefixMapping fills it for every prefix declared anywhere
     * in the parsed document, because the parser reports them all to this handler. The map is
     * written back as xmlns attributes.
     */
    private Map namespaceMappings;
    /**
     * These are static, so one resolver and one handler apply to every later parse of this class;
     * they must be set before unmarshal is called.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    /**
     * When set, newInstance clones this object instead of constructing a new one, giving the clone
     * its own copy of the namespace mappings. Because the field is static, one prototype serves
     * every caller.
     */
    private static WsdlServiceNameImpl prototype = null;

    /**
     * Passing null turns cloning off, and later instances are built by the constructor.
     */
    public static void setPrototype(WsdlServiceNameImpl instance) {
        prototype = instance;
    }
 
    public static WsdlServiceNameImpl newInstance() {
        try {
            if (prototype != null) {
                // Object.clone copies every field value, so the clone starts with the prototype's
                // id, DOCTYPE, encoding and child references.
                WsdlServiceNameImpl copy = (WsdlServiceNameImpl)prototype.clone();
                // A fresh map, so prefixes recorded while parsing into the clone do not land in
                // the prototype's map.
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                // Cleared so that the clone still treats the next wsdl-service-name start tag as
                // its own.
                copy.thisNodeHandled = false;
                return copy;
            }
            return new WsdlServiceNameImpl();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
 
    /**
     * Starts with no id, no DOCTYPE, validation off and an empty prefix map; the children and the
     * encoding stay null.
     */
    public WsdlServiceNameImpl() {
        idSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public NamespaceURI getNamespaceURI() {
        return namespaceURI;
    }

    public void setNamespaceURI(NamespaceURI namespaceURI) {
        this.namespaceURI = namespaceURI;
    }

    public Localpart getLocalpart() {
        return localpart;
    }

    public void setLocalpart(Localpart localpart) {
        this.localpart = localpart;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
        idSet = true;
    }

    /**
     * Reuses startDTD to build the DOCTYPE text, which also sets hasDTD; a null or empty name
     * clears the text. The shown startDTD never throws the SAXException it declares, so the empty
     * catch never runs.
     */
    public void setDocType(String name, String publicId, String systemId) {
        try {
            startDTD(name, publicId, systemId); 
        } catch (SAXException e) {}
    }

    public void setOutputEncoding(String encoding) {
        outputEncoding = encoding;
    }

    /**
     * The file stream is closed in the finally block even when writing fails.
     */
    public void marshal(File outputFile) throws IOException {
        OutputStream out = new FileOutputStream(outputFile);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    public void marshal(OutputStream outputStream) throws IOException {
        // An encoding name the JVM does not know makes the OutputStreamWriter constructor throw
        // UnsupportedEncodingException, an IOException, before anything is written.
        marshal(new OutputStreamWriter(outputStream, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * The output is the XML declaration, then the DOCTYPE line (an empty line when none is set),
     * then the element. The writer is closed at the end, so callers must not reuse it. The
     * encoding only labels the declaration, for example encoding="UTF-8" when none is set; the
     * characters are encoded by whatever charset the Writer was built with. The File and
     * OutputStream overloads build it with the output encoding, or UTF-8 when none is set.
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
     * Writes the element and its children, each line starting with prefix. Children get prefix
     * plus two spaces, so at the top level, where the prefix is "", they are indented by two
     * spaces.
     */
    protected void writeXMLRepresentation(Writer writer, String prefix) throws IOException {
        writer.write(prefix);
        writer.write("<wsdl-service-name");
        // A HashMap has no fixed order, so the xmlns attributes may come out in any order.
        for (Iterator iterator = namespaceMappings.keySet().iterator(); iterator.hasNext(); ) {
            String namespacePrefix = (String)iterator.next();
            String namespaceURI = (String)namespaceMappings.get(namespacePrefix);
            writer.write(" xmlns");
            // An empty or blank prefix stands for the default namespace and is written as a plain
            // xmlns attribute. For example, prefix "w" with URI "u" gives xmlns:w="u".
            if (!namespacePrefix.trim().equals("")) {
                writer.write(":");
                writer.write(namespacePrefix);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(namespaceURI));
            // Each mapping ends with a line break and eight spaces, so the next attribute starts
            // on its own line.
            writer.write("\"\n        ");
        }
        // idSet, with a null check, decides whether the attribute is written. This way an id that
        // was never set is left out.
        if (idSet && id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(this.id));
            writer.write("\"");
        }
        writer.write(">");
        writer.write("\n");
        // Children that are null are left out. The casts hold for the Impl objects that
        // startElement creates.
        if (namespaceURI != null) {
            ((NamespaceURIImpl)namespaceURI).writeXMLRepresentation(writer, new StringBuffer(prefix).append("  ").toString());
        }
        if (localpart != null) {
            ((LocalpartImpl)localpart).writeXMLRepresentation(writer, new StringBuffer(prefix).append("  ").toString());
        }
        writer.write(prefix);
        writer.write("</wsdl-service-name>\n");
    }

    /**
     * Replaces each double quote with &quot;, for example a"b becomes a&quot;b, and each & and <
     * with &amp; and &lt;. The scan resumes past the inserted entity's leading &, and the rest of
     * it holds none of these, so no character is replaced twice.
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
     * Replaces & with &amp;, < with &lt; and > with &gt;, for example a<b becomes a&lt;b.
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

    /**
     * Installed on each new reader in unmarshal, but only when it is not null.
     */
    public static void setEntityResolver(EntityResolver er) {
        entityResolver = er;
    }

    /**
     * Receives the warning, error and fatalError events of every parse. With none set, warnings
     * are dropped and errors follow the rules described in error and fatalError.
     */
    public static void setErrorHandler(ErrorHandler eh) {
        errorHandler = eh;
    }

    /**
     * Validation is off. The file stream is closed in the finally block after parsing, whether or
     * not parsing succeeds.
     */
    public static WsdlServiceName unmarshal(File input) throws IOException {
        InputStream in = new FileInputStream(input);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static WsdlServiceName unmarshal(File input, boolean validate) throws IOException {
        InputStream in = new FileInputStream(input);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * Unlike the File overloads, the InputStream and Reader overloads do not close the stream or
     * reader themselves.
     */
    public static WsdlServiceName unmarshal(InputStream input) throws IOException {
        return unmarshal(new InputSource(input), false);
    }

    public static WsdlServiceName unmarshal(InputStream input, boolean validate) throws IOException {
        return unmarshal(new InputSource(input), validate);
    }

    public static WsdlServiceName unmarshal(Reader reader) throws IOException {
        return unmarshal(reader, false);
    }

    public static WsdlServiceName unmarshal(Reader reader, boolean validate) throws IOException {
        return unmarshal(new InputSource(reader), validate);
    }

    /**
     * Every public overload ends here. A fresh instance becomes the root node, with itself as the
     * current node and no parent, so all events enter through it and are routed on from there.
     */
    private static WsdlServiceName unmarshal(InputSource source, boolean validate) throws IOException {
        WsdlServiceNameImpl instance = newInstance();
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
            // The same instance handles errors, lexical events such as the DOCTYPE, and content,
            // so startDTD can set hasDTD before error or fatalError need it.
            xmlReader.setErrorHandler(instance);
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", instance);
            xmlReader.setContentHandler(instance);
        } catch (SAXException e) {
            // Failures to create or configure the reader are reported as an IOException that
            // carries the SAX message.
            throw new IOException(new StringBuffer()
                .append("Could not load XML parser: ")
                .append(e.getMessage())
                .toString());
        }
        try {
            // With namespaces on and namespace-prefixes off, the reader calls startPrefixMapping
            // and passes local names to startElement, which compares them with the element names.
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // These features are set in their own try block, so a reader that rejects one of them
            // still parses; the features after the rejected one are not set.
            try {
                // Entities declared outside the document are not loaded, and the external DTD is
                // loaded only when validating.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException e) {
                // parser does not support this feature
            }
            // Parsing fills this instance through the handler methods below; any SAXException
            // raised during it becomes an IOException.
            xmlReader.parse(source);
        } catch (SAXException e) {
            throw new IOException(new StringBuffer()
                .append("Error parsing XML document: ")
                .append(e.getMessage())
                .toString());
        }
        // The instance is returned as the handlers left it, holding the first namespaceURI and the
        // first localpart that were met.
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
        // Only the first wsdl-service-name start tag seen by this node reads its attributes, and
        // of those only id is kept.
        if (localname.equals("wsdl-service-name") && !thisNodeHandled) {
            int attrLength = attributes.getLength();
            for (int i = 0; i < attrLength; i++) {
                String _name = attributes.getLocalName(i);
                String _value = attributes.getValue(i);
                if (_name.equals("id")) {
                    this.setId(_value);
                }
            }
            thisNodeHandled = true;
            return;
        }
        // A namespaceURI start tag creates the child only while none is held. The child becomes
        // the current node and receives the same start event, so it reads its own start tag. Later
        // events go to the child until it sets this node's current node back, as
        // XmlElementNameImpl's endElement does for its parent.
        if (localname.equals("namespaceURI") && namespaceURI == null) {
            NamespaceURIImpl tmpInstance = NamespaceURIImpl.newInstance();
            tmpInstance.setParentUNode(getCurrentUNode());
            tmpInstance.setCurrentUNode(tmpInstance);
            setCurrentUNode(tmpInstance);
            tmpInstance.startElement(uri, localname, qname, attributes);
            namespaceURI = tmpInstance;
            return;
        }
        // Same steps for localpart. Any other element name, or a second child of either kind,
        // falls through and is ignored.
        if (localname.equals("localpart") && localpart == null) {
            LocalpartImpl tmpInstance = LocalpartImpl.newInstance();
            tmpInstance.setParentUNode(getCurrentUNode());
            tmpInstance.setCurrentUNode(tmpInstance);
            setCurrentUNode(tmpInstance);
            tmpInstance.startElement(uri, localname, qname, attributes);
            localpart = tmpInstance;
            return;
        }
    }

    /**
     * While a child is current, end tags go to the child, including the child's own end tag, which
     * is how the child hands control back.
     */
    public void endElement(String uri, String localname, String qname) throws SAXException {
        Unmarshallable curr_node = getCurrentUNode();
        if (curr_node != this) {
            curr_node.endElement(uri, localname, qname);
            return;
        }
        // Reached for this element's own end tag and for those of ignored children; only the
        // former returns control to the enclosing node, and a top-level instance has no parent,
        // so nothing is passed back.
        Unmarshallable parent = getCurrentUNode().getParentUNode();
        if (parent != null && localname.equals("wsdl-service-name")) {
            parent.setCurrentUNode(parent);
        }
    }

    /**
     * Text directly inside this element, such as whitespace between the children, is not kept.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        Unmarshallable curr_node = getCurrentUNode();
        if (curr_node != this) {
            curr_node.characters(ch, start, length);
            return;
        }
        String _value = new String(ch, start, length);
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
        // When validating without a DOCTYPE, every error is replaced by a message about the
        // missing DTD. Otherwise the error goes to the static errorHandler; when no handler is set
        // it is thrown when validating and dropped here when not.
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
     * Called by the parser through the lexical-handler property and by setDocType. For example,
     * name "root", public id "P" and system id "S" give <!DOCTYPE root PUBLIC "P" "S">, and with
     * only the system id the result is <!DOCTYPE root SYSTEM "S">. A null or empty name gives an
     * empty DOCTYPE line and leaves hasDTD unchanged.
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

    /**
     * The remaining lexical events carry nothing that this class keeps.
     */
    public void endDTD() throws SAXException {}

    public void startEntity(String name) throws SAXException {}

    public void endEntity(String name) throws SAXException {}

    public void startCDATA() throws SAXException {}

    public void endCDATA() throws SAXException {}
}
