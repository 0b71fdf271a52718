/*
 * Reads and writes a foreign-key-jdbc-mapping XML element together with its two optional children,
 * foreign-key-jdbc-name and key-jdbc-name. The static unmarshal overloads build a SAX parser,
 * register a fresh instance as its content, lexical and error handler, and return that instance
 * once parsing ends. During parsing, zeus_currentUNode points at whichever node should receive
 * events: this object until a child start tag arrives, then the child object until its parent
 * pointer hands control back. Marshalling goes the other way, writing the XML declaration, any
 * saved DOCTYPE, the namespace declarations and each non-null child indented two more spaces.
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

public class ForeignKeyJdbcMappingImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, ForeignKeyJdbcMapping {
    //Element
    private ForeignKeyJdbcName foreignKeyJdbcName;
    //Element
    private KeyJdbcName keyJdbcName;
    /**
     * Starts empty, so marshal writes only a blank line where the DOCTYPE would go until startDTD
     * fills it, either from a parsed document or through setDocType.
     */
    private String docTypeString = "";
    /**
     * A null value means UTF-8 is used both for the byte stream and in the XML declaration.
     */
    private String outputEncoding;
    //Unmarshalling fields
    private Unmarshallable zeus_currentUNode;
    /**
     * Node that gets control back when this element's end tag is seen; it is null when this object
     * is the document root.
     */
    private Unmarshallable zeus_parentUNode;
    /**
     * Set by the first foreign-key-jdbc-mapping start tag, so a nested element with the same name
     * is not taken as this node again.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * Set only by startDTD; error and fatalError combine it with validate to report input that has
     * no DOCTYPE.
     */
    private boolean hasDTD = false;
    private boolean validate = false;
    /**
     * Prefix-to-URI pairs gathered by startPrefixMapping and written back as xmlns attributes; an
     * empty prefix stands for the default namespace.
     */
    private Map namespaceMappings = new HashMap();

    /**
     * Static and shared by every caller; while it is set, newInstance returns clones of it instead
     * of fresh objects.
     */
    private static ForeignKeyJdbcMappingImpl prototype = null;

    public static void setPrototype(ForeignKeyJdbcMappingImpl prototype) {
        ForeignKeyJdbcMappingImpl.prototype = prototype;
    }

    public static ForeignKeyJdbcMappingImpl newInstance() {
        try {
            // Clones the prototype when one is set, so every unmarshal starts from that copy with
            // its own copy of the namespace map; returns null if cloning is not supported.
            if (prototype == null) {
                return new ForeignKeyJdbcMappingImpl();
            }
            ForeignKeyJdbcMappingImpl copy = (ForeignKeyJdbcMappingImpl) prototype.clone();
            copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
            // Resets the flag so the copy handles the next root start tag as its own, whatever
            // state the prototype was left in.
            copy.zeus_thisNodeHandled = false;
            return copy;
        } catch(CloneNotSupportedException cnse) {
            return null;
        }
    }

    public ForeignKeyJdbcName getForeignKeyJdbcName() {
        return this.foreignKeyJdbcName;
    }
    public void setForeignKeyJdbcName(ForeignKeyJdbcName foreignKeyJdbcName) {
        this.foreignKeyJdbcName = foreignKeyJdbcName;
    }

    public KeyJdbcName getKeyJdbcName() {
        return this.keyJdbcName;
    }
    public void setKeyJdbcName(KeyJdbcName keyJdbcName) {
        this.keyJdbcName = keyJdbcName;
    }

    public void setDocType(
        String rootElement,
        String publicId,
        String systemId)
    {
        try {
            // Reuses the lexical callback so that a DOCTYPE set by hand is formatted exactly like
            // one read from input.
            startDTD(rootElement, publicId, systemId);
        } catch(SAXException saxe) {
        }
    }
    public void setOutputEncoding(String encoding) {
        this.outputEncoding = encoding;
    }
    public void marshal(File file) throws IOException {
        // The stream is closed in the finally block even when writing throws.
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }
    public void marshal(OutputStream out) throws IOException {
        // One encoding has to name both the writer's charset and the declaration written by
        // marshal(Writer), so a null value falls back to UTF-8 in both places.
        marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
    }
    /**
     * Writes a whole document and then closes the writer, so the caller cannot append to it
     * afterwards; when the writer is an OutputStreamWriter, the underlying stream is closed as
     * well.
     */
    public void marshal(Writer writer) throws IOException {
        writer.write("<?xml version=\"1.0\" ");
        if(outputEncoding != null) {
            writer.write("encoding=\"");writer.write(outputEncoding);writer.write("\"?>\n\n");
        } else {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }
        writer.write(docTypeString);writer.write("\n");
        writeXMLRepresentation(writer, "");
        writer.flush();
        writer.close();
    }

    /**
     * Indents this element by prefix and its children by prefix plus two spaces; for example, with
     * prefix "" the root tags start at column zero and both children start with two spaces.
     * Namespace declarations follow the map's iteration order, each followed by a newline and
     * padding.
     */
    protected void writeXMLRepresentation(Writer writer, String prefix) throws IOException {
        writer.write(prefix);
        writer.write("<foreign-key-jdbc-mapping");
        for(Iterator it = namespaceMappings.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            String value = (String) namespaceMappings.get(key);
            writer.write(" xmlns");
            // A blank prefix key writes a plain xmlns default-namespace declaration instead of
            // xmlns:prefix.
            if (!key.trim().equals("")) {
                writer.write(":");
                writer.write(key);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(value));
            writer.write("\"\n        ");
        }
        writer.write(">");
        writer.write("\n");
        // The casts expect the children to be the Impl classes that startElement creates; a child
        // of another implementation passed to a setter would throw ClassCastException here.
        if ( foreignKeyJdbcName != null ) {
            ((ForeignKeyJdbcNameImpl)foreignKeyJdbcName).writeXMLRepresentation(writer, new StringBuffer(prefix).append("  ").toString());
        }
        if ( keyJdbcName != null ) {
            ((KeyJdbcNameImpl)keyJdbcName).writeXMLRepresentation(writer, new StringBuffer(prefix).append("  ").toString());
        }
        writer.write(prefix);
        writer.write("</foreign-key-jdbc-mapping>\n");
    }

    /**
     * Replaces a double quote, an ampersand or a less-than sign with an entity reference one
     * character at a time. After a replacement the index moves into the inserted entity, whose
     * remaining letters are never special, so nothing is escaped twice. For example, a"b&c becomes
     * a&quot;b&amp;c.
     */
    private String escapeAttributeValue(String attributeValue) {
        String escapedString = attributeValue;
        for(int i = 0; i < escapedString.length(); i++) {
            if(escapedString.charAt(i) == '"') {
                    escapedString =
                    new StringBuffer(escapedString.substring(0, i)).append("&quot;").append(escapedString.substring(i + 1)).toString();
            } else if(escapedString.charAt(i) == '&') {
                    escapedString =
                    new StringBuffer(escapedString.substring(0, i)).append("&amp;").append(escapedString.substring(i + 1)).toString();
            } else if(escapedString.charAt(i) == '<') {
                    escapedString =
                    new StringBuffer(escapedString.substring(0, i)).append("&lt;").append(escapedString.substring(i + 1)).toString();
            }
        }
        return escapedString;
    }
    /**
     * Uses the same scheme for element text, escaping ampersand, less-than and greater-than but
     * leaving quotes as they are.
     */
    private String escapeTextValue(String textValue) {
        String escapedString = textValue;
        for(int i = 0; i < escapedString.length(); i++) {
            if(escapedString.charAt(i) == '&') {
                    escapedString =
                    new StringBuffer(escapedString.substring(0, i)).append("&amp;").append(escapedString.substring(i + 1)).toString();
            } else if(escapedString.charAt(i) == '<') {
                    escapedString =
                    new StringBuffer(escapedString.substring(0, i)).append("&lt;").append(escapedString.substring(i + 1)).toString();
            } else if(escapedString.charAt(i) == '>') {
                    escapedString =
                    new StringBuffer(escapedString.substring(0, i)).append("&gt;").append(escapedString.substring(i + 1)).toString();
            }
        }
        return escapedString;
    }

    /**
     * Static, so one resolver and one error handler serve every unmarshal call in the process; set
     * them before parsing starts.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;

    public static void setEntityResolver(EntityResolver entityResolver) {
        ForeignKeyJdbcMappingImpl.entityResolver = entityResolver;
    }
    public static void setErrorHandler(ErrorHandler errorHandler) {
        ForeignKeyJdbcMappingImpl.errorHandler = errorHandler;
    }

    public static ForeignKeyJdbcMapping unmarshal(File file)
        throws IOException
    {
        // The file stream is closed after parsing, whether parsing succeeds or throws.
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static ForeignKeyJdbcMapping unmarshal(File file, boolean validate)
        throws IOException
    {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    public static ForeignKeyJdbcMapping unmarshal(InputStream istream)
        throws IOException
    {
        return unmarshal(new InputSource(istream), false);
    }

    public static ForeignKeyJdbcMapping unmarshal(InputStream istream, boolean validate)
        throws IOException
    {
        return unmarshal(new InputSource(istream), validate);
    }

    public static ForeignKeyJdbcMapping unmarshal(Reader reader)
        throws IOException
    {
        // Without a flag, parsing does not validate.
        return unmarshal(reader, false);
    }

    public static ForeignKeyJdbcMapping unmarshal(Reader reader, boolean validate)
        throws IOException
    {
        return unmarshal(new InputSource(reader), validate);
    }

    private static ForeignKeyJdbcMapping unmarshal(InputSource source, boolean validate)
        throws IOException
    {
        ForeignKeyJdbcMappingImpl impl = ForeignKeyJdbcMappingImpl.newInstance();
        impl.setValidating(validate);
        // The new object starts as both root and current node with no parent, so it receives every
        // event until a child start tag switches the current node.
        impl.setCurrentUNode(impl);
        impl.setParentUNode(null);
        XMLReader parser = null;
        // The parser class comes from the org.xml.sax.driver system property and defaults to the
        // Xerces SAX parser.
        String parserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            parser = XMLReaderFactory.createXMLReader(parserClass);
            if(entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }
            parser.setErrorHandler(impl);
            // Registering as lexical handler is what delivers startDTD, which records the DOCTYPE
            // for later marshalling and sets hasDTD for the validation checks in error.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", impl);
            parser.setContentHandler(impl);
        } catch(SAXException saxe) {
            // SAX failures are wrapped as IOException carrying only the message text, so the
            // original exception and its location are not kept.
            throw new IOException("Could not load XML parser: "+saxe.getMessage());
        }
        try {
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            // Namespace processing has to be on so that startElement receives local names and
            // startPrefixMapping fills namespaceMappings.
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // Refuse external general entities where the parser supports it
            try {
                parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                // The external DTD is loaded only when validating.
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch(SAXException unsupported) {
            }
            parser.parse(source);
        } catch(SAXException saxe) {
            throw new IOException("Error parsing XML document: "+saxe.getMessage());
        }
        return impl;
    }

    public ForeignKeyJdbcMappingImpl() {
    }


    /**
     * Provides visibility into the current state of unmarshalling. This
     * is normally used to pass on SAX requests down to lower nodes
     * in the tree.
     */
    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }

    /**
     * Specifies the current parent
     */
    public void setParentUNode(Unmarshallable zeus_parentUNode) {
        this.zeus_parentUNode = zeus_parentUNode;
    }

    /**
     * Provides visibility into the current state of unmarshalling. This
     * is normally used to pass on SAX requests down to lower nodes
     * in the tree.
     */
    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }

    /**
     * Specifies the current node
     */
    public void setCurrentUNode(Unmarshallable zeus_currentUNode) {
        this.zeus_currentUNode = zeus_currentUNode;
    }


    /**
     * Sets validation on or off.
     */
    public void setValidating(boolean validate) {
        this.validate = validate;
    }


    public void startDocument()
        throws SAXException
    {
    }
    public void setDocumentLocator(Locator locator) {
    }
    /**
     * Every prefix mapping event reaches this root object, including those declared on child
     * elements, and a later mapping for the same prefix replaces the earlier one.
     */
    public void startPrefixMapping(String prefix, String uri)
        throws SAXException
    {
        namespaceMappings.put(prefix, uri);
    }
    public void startElement(
        String namespaceURI,
        String localName,
        String rawName,
        Attributes atts)
        throws SAXException
    {
        // Events go to the active child until that child hands control back, so start tags nested
        // inside a child never reach the checks below.
        Unmarshallable currentNode = getCurrentUNode();
        if( currentNode != this ) {
            currentNode.startElement(namespaceURI, localName, rawName, atts);
            return;
        }
        if(localName.equals("foreign-key-jdbc-mapping") && !zeus_thisNodeHandled) {
            int attrLength = atts.getLength();
            for(int i=0; i < attrLength; i++) {
                String attrLocalName = atts.getLocalName(i);
                String attrValue = atts.getValue(i);
            }
            zeus_thisNodeHandled = true;
            return;
        }
        // A child is created only while its field is still null, so a second foreign-key-jdbc-name
        // element is ignored and the first one is kept; unknown elements fall through to the final
        // return and are ignored as well.
        if(localName.equals("foreign-key-jdbc-name") && this.foreignKeyJdbcName == null) {
            ForeignKeyJdbcNameImpl impl = ForeignKeyJdbcNameImpl.newInstance();
            impl.setParentUNode(getCurrentUNode());
            impl.setCurrentUNode( impl );
            // The child has to become current before it receives its own start tag so that later
            // events inside it go to it; its parent pointer lets it return control at its end tag.
            setCurrentUNode( impl );
            impl.startElement(namespaceURI, localName, rawName, atts);
            this.foreignKeyJdbcName = impl;
            return;
        }
        if(localName.equals("key-jdbc-name") && this.keyJdbcName == null) {
            KeyJdbcNameImpl impl = KeyJdbcNameImpl.newInstance();
            impl.setParentUNode(getCurrentUNode());
            impl.setCurrentUNode( impl );
            setCurrentUNode( impl );
            impl.startElement(namespaceURI, localName, rawName, atts);
            this.keyJdbcName = impl;
            return;
        }
        return;
    }
    public void endElement(
        String namespaceUri,
        String localName,
        String rawName)
        throws SAXException
    {
       // Mirrors the delegation in startElement; the child returns control itself when its own end
       // tag arrives.
       Unmarshallable currentNode = getCurrentUNode();
       if( currentNode != this ) {
            currentNode.endElement(namespaceUri, localName, rawName);
            return;
       }
        // Only this node's own end tag hands control back; end tags of ignored children are
        // skipped. When this node is the root its parent is null, so it stays current.
        Unmarshallable parentNode = getCurrentUNode().getParentUNode();
        if(parentNode != null && localName.equals("foreign-key-jdbc-mapping")) parentNode.setCurrentUNode(parentNode);
    }

    public void characters(char[] ch, int offset, int length)
        throws SAXException
    {
       Unmarshallable currentNode = getCurrentUNode();
       if( currentNode != this ) {
            currentNode.characters(ch, offset, length);
            return;
       }
       String chars = new String(ch, offset, length);

    }
    public void comment(char[] ch, int offset, int length)
        throws SAXException
    {
    }
    public void warning(SAXParseException ex)
        throws SAXException
    {
        if(errorHandler != null) errorHandler.warning(ex);
    }
    public void error(SAXParseException ex)
        throws SAXException
    {
        // With validation on but no DOCTYPE seen, any recoverable parser error is reported as this
        // message instead.
        if(validate && !hasDTD) throw new SAXException("Validation is turned on, but no DTD has been specified in the input " +
            "XML document. Please supply a DTD through a DOCTYPE reference.");
        // Otherwise the error goes to the static handler; when no handler is set it is thrown only
        // when validating and dropped when not.
        if(errorHandler != null) errorHandler.error(ex);
        else if(validate) throw ex;
    }
    public void fatalError(SAXParseException ex)
        throws SAXException
    {
        if(validate && !hasDTD) throw new SAXException("Validation is turned on, but no DTD has been specified in the input " +
            "XML document. Please supply a DTD through a DOCTYPE reference.");
        // Fatal errors are passed to the static handler when one is set.
        if(errorHandler != null) errorHandler.fatalError(ex);
    }
    public void startDTD(String type, String publicId, String systemId)
        throws SAXException
    {
        // A null or empty root name clears the DOCTYPE and leaves hasDTD unchanged.
        if(type == null || type.equals("")) {
            docTypeString = "";
            return;
        }
        this.hasDTD = true;
        StringBuffer buffer = new StringBuffer();
        buffer.append( "<!DOCTYPE " ).append( type );

        boolean hasPublic = false;
        // Example: root r, public id P and system id s.dtd give <!DOCTYPE r PUBLIC "P" "s.dtd">;
        // with only the system id the result is <!DOCTYPE r SYSTEM "s.dtd">, and with neither it
        // is just <!DOCTYPE r>.
        if((publicId != null) && !publicId.equals("")) {
            buffer.append(" PUBLIC \"").append(publicId).append("\"");
            hasPublic = true;
        }
        if((systemId != null) && !systemId.equals("")) {
            if(!hasPublic) buffer.append( " SYSTEM" );
            buffer.append( " \"" ).append( systemId ).append( "\"" );
        }
        buffer.append( ">" );
        this.docTypeString = buffer.toString();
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
