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

/**
 * Class file for ExceptionMapping.
 */
public class ExceptionMappingImpl extends org.xml.sax.helpers.DefaultHandler
    implements Cloneable, Unmarshallable, LexicalHandler, ExceptionMapping
{
    private  ExceptionType exceptionType;

    private  WsdlMessage wsdlMessage;

    private  ConstructorParameterOrder constructorParameterOrder;

    private  String id;

    private boolean zeus_IdSet = false;

    /** DocType as String */
    private String docTypeString = "";

    private String outputEncoding;

    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;

    /** Set to true when this node has been handled */
    private boolean zeus_thisNodeHandled = false;

    /** Set to true when a DOCTYPE with a name has been seen or set. */
    private boolean hasDTD = false;

    private boolean validate = false;

    /** Map keys are prefixes (String), and values are URIs (String) */
    private Map namespaceMappings;

    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    private static ExceptionMappingImpl prototype = null;

    /**
     * Set the prototype instance of this class. This instance is cloned when
     * creating new instances.
     */
    public static void setPrototype(ExceptionMappingImpl prototype) {
        ExceptionMappingImpl.prototype = prototype;
    }

    /**
     * Create a new instance of this class. If a prototype instance has
     * been set, a clone of it is returned, otherwise a fresh instance is
     * returned.
     */
    public static ExceptionMappingImpl newInstance() {
        try {
            // A clone starts with the prototype's field values, with its own copy of the
            // namespaceMappings map.
            if (prototype != null) {
                ExceptionMappingImpl copy = (ExceptionMappingImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new ExceptionMappingImpl();
        } catch (CloneNotSupportedException e) { return null; }
    }

    /** Constructor */
    public ExceptionMappingImpl() {
        super(); namespaceMappings = new HashMap();
    }

    /** Getter for property exceptionType.
     * @return Value of property exceptionType.
     */
    public  ExceptionType getExceptionType() {
        return this.exceptionType;
    }
    
    /** Setter for property exceptionType.
     * @param exceptionType New value of property exceptionType.
     */
    public void setExceptionType( ExceptionType exceptionType) {
        this.exceptionType = exceptionType;
    }
    
    /** Getter for property wsdlMessage.
     * @return Value of property wsdlMessage.
     */
    public  WsdlMessage getWsdlMessage() {
        return this.wsdlMessage;
    }
    
    /** Setter for property wsdlMessage.
     * @param wsdlMessage New value of property wsdlMessage.
     */
    public void setWsdlMessage( WsdlMessage wsdlMessage) {
        this.wsdlMessage = wsdlMessage;
    }
    
    /** Getter for property constructorParameterOrder.
     * @return Value of property constructorParameterOrder.
     */
    public  ConstructorParameterOrder getConstructorParameterOrder() {
        return this.constructorParameterOrder;
    }
    
    /** Setter for property constructorParameterOrder.
     * @param constructorParameterOrder New value of property constructorParameterOrder.
     */
    public void setConstructorParameterOrder( ConstructorParameterOrder constructorParameterOrder) {
        this.constructorParameterOrder = constructorParameterOrder;
    }
    
    /** Getter for property id.
     * @return Value of property id.
     */
    public  String getId() {
        return this.id;
    }
    
    /** Setter for property id.
     * @param id New value of property id.
     */
    public void setId( String id) {
        this.id = id; this.zeus_IdSet = true;
    }
    
    /**
     * Set the DOCTYPE string that will appear at the head of the output file,
     * if output via the marshal() methods.
     * The DOCTYPE string is normally automatically captured by the unmarshal()
     * methods; use this method to explicitly set the DOCTYPE string.
     *
     * @param name The name of the DTD, e.g. 'base'.
     * @param publicId The PUBLIC ID of the DTD.
     * @param systemId The SYSTEM ID, if it needs to be provided. Use the
     * empty string if no SYSTEM ID is required.
     */
    public void setDocType(String name, String publicId, String systemId) {
        try {
            // startDTD throws no SAXException in this class, so the catch is never reached.
            startDTD(name, publicId, systemId);
        } catch (SAXException e) {
            // Not called
        }
    }

    /**
     * Set the encoding declared in the XML prolog of the output. UTF-8 is
     * declared if this method is not called.
     *
     * @param outputEncoding The string name of the encoding type. e.g. UTF-8,
     * ASCII.
     */
    public void setOutputEncoding(String outputEncoding) {
        this.outputEncoding = outputEncoding;
    }

    /**
     * Marshal this object to the specified File.
     *
     * @param file The file to write this object to.
     */
    public void marshal(File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * Marshal this object to the specified OutputStream. No buffering
     * is provided.
     *
     * @param out The OutputStream to write marshalled bytes to.
     */
    public void marshal(OutputStream out) throws IOException {
        marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Marshal this object to the specified Writer. No buffering
     * is provided.
     *
     * @param out The Writer to write marshalled bytes to.
     */
    public void marshal(Writer out) throws IOException {
        // Write prolog
        out.write("<?xml version=\"1.0\" ");
        // Only the declared encoding changes here. The Writer's actual character encoding is set
        // by whoever built it.
        if (outputEncoding != null) {
            out.write("encoding=\""); out.write(outputEncoding); out.write("\"?>\n\n");
        } else {
            out.write("encoding=\"UTF-8\"?>\n\n");
        }

        // Write DOCTYPE
        out.write(docTypeString); out.write("\n");

        writeXMLRepresentation(out, "");
        // The Writer is flushed and then closed, so a caller's stream can't be written to after
        // marshalling.
        out.flush(); // End of document.

        // Close
        out.close();
    }

    /**
     * Write out the XML representation of this class into the given Writer.
     * The indent is inserted at the head of each beginning XML tag.
     *
     * @param out The Writer to write marshalled bytes to.
     */
    protected void writeXMLRepresentation(Writer out, String indent) throws IOException {

        // Write open tag
        out.write(indent); out.write("<exception-mapping");

        // Write any namespace mappings encountered
        Iterator prefixIt = namespaceMappings.keySet().iterator();
        // Writes back every prefix mapping seen while unmarshalling. An empty prefix becomes the
        // default xmlns declaration.
        while(prefixIt.hasNext()) {
            String currPrefix = (String) prefixIt.next();
            String currURI = (String) namespaceMappings.get(currPrefix);
            out.write(" xmlns");
            if (!currPrefix.trim().equals("")) {
                out.write(":"); out.write(currPrefix);
            }
            out.write("=\""); out.write(escapeAttributeValue(currURI)); out.write("\"\n        ");
        }

        // Write out attributes (if present)
        if (zeus_IdSet && id != null) {
            out.write(" id=\"");
            out.write(escapeAttributeValue(this.id));
            out.write("\"");
        }

        out.write(">");
        out.write("\n");

        // Write out children
        if (exceptionType != null) {
            ((ExceptionTypeImpl)exceptionType).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
        }
        // Children are always written in the fixed order exception-type, wsdl-message,
        // constructor-parameter-order, whatever their order in the input.
        if (wsdlMessage != null) {
            ((WsdlMessageImpl)wsdlMessage).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
        }
        if (constructorParameterOrder != null) {
            ((ConstructorParameterOrderImpl)constructorParameterOrder).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
        }

        // Write close tag
        out.write(indent); out.write("</exception-mapping>\n");

    }

    /** Replaces special characters which appear within attribute values. */
    private String escapeAttributeValue(String sIn) {
        String sOut = sIn;
        // Double quotes, & and < are replaced, so "a\"b" becomes "a&quot;b". Scanning resumes
        // inside the inserted entity, which holds none of these after its leading &, so nothing is
        // replaced twice.
        for (int i = 0; i < sOut.length(); i++) {
            char currChar = sOut.charAt(i);
            if (currChar == '"') {
                sOut = new StringBuffer().append(sOut.substring(0,i)).append("&quot;")
                    .append(sOut.substring(i+1)).toString();
            } else if (currChar == '&') {
                sOut = new StringBuffer().append(sOut.substring(0,i)).append("&amp;")
                    .append(sOut.substring(i+1)).toString();
            } else if (currChar == '<') {
                sOut = new StringBuffer().append(sOut.substring(0,i)).append("&lt;")
                    .append(sOut.substring(i+1)).toString();
            }
        }
        return sOut;
    }


    /** Replaces special characters which appear within PCDATA. */
    private String escapeTextValue(String sIn) {
        String sOut = sIn;
        for (int i = 0; i < sOut.length(); i++) {
            char currChar = sOut.charAt(i);
            if (currChar == '&') {
                sOut = new StringBuffer().append(sOut.substring(0,i)).append("&amp;")
                    .append(sOut.substring(i+1)).toString();
            } else if (currChar == '<') {
                sOut = new StringBuffer().append(sOut.substring(0,i)).append("&lt;")
                    .append(sOut.substring(i+1)).toString();
            } else if (currChar == '>') {
                sOut = new StringBuffer().append(sOut.substring(0,i)).append("&gt;")
                    .append(sOut.substring(i+1)).toString();
            }
        }
        return sOut;
    }


    /**
     * Set the global entity resolver.
     */
    public static void setEntityResolver(EntityResolver entityresolver) {
        ExceptionMappingImpl.entityResolver = entityresolver;
    }

    /**
     * Set the global error handler.
     */
    public static void setErrorHandler(ErrorHandler errorhandler) {
        ExceptionMappingImpl.errorHandler = errorhandler;
    }

    /**
     * Unmarshal an object from the specified input File. No validation is performed.
     *
     * @param file The file to read from.
     */
    public static ExceptionMapping unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Unmarshal an object from the specified input File.
     *
     * @param file The file to read from.
     * @param validate If set to true, the document is validated.
     */
    public static ExceptionMapping unmarshal(File file, boolean validate) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * Unmarshal an object from the specified InputStream.  No validation is performed.
     *
     * @param in The InputStream to read bytes from.
     */
    public static ExceptionMapping unmarshal(InputStream in) throws IOException {
        return unmarshal(new InputSource(in), false);
    }

    /**
     * Unmarshal an object from the specified InputStream.  The parser reads
     * the bytes itself and decodes them with the document's own encoding.
     *
     * @param in The InputStream to read bytes from.
     * @param validate If set to true, the document is validated.
     */
    public static ExceptionMapping unmarshal(InputStream in, boolean validate) throws IOException {
        return unmarshal(new InputSource(in), validate);
    }

    /**
     * Unmarshal an object from the specified Reader. No validation is performed.
     *
     * @param r The Reader to read characters from.
     */
    public static ExceptionMapping unmarshal(Reader r) throws IOException {
        return unmarshal(r, false);
    }

    /**
     * Unmarshal an object from the specified Reader. Optionally performs
     * validation if validate is set to true.
     *
     * The SAX parser to use is determined by checking the system property
     * 'org.xml.sax.driver', which should name a class that implements
     * SAX2 org.xml.sax.XMLReader.
     * If this property is not set, the Xerces parser
     * org.apache.xerces.parsers.SAXParser is used.
     *
     * @param r The Reader to read characters from.
     * @param validate If set to true, the document is validated against the
     * DTD specified in the document; the validation feature must be
     * supported by the SAX2 parser used.
     */
    public static ExceptionMapping unmarshal(Reader r, boolean validate) throws IOException {
        return unmarshal(new InputSource(r), validate);
    }

    private static ExceptionMapping unmarshal(InputSource source, boolean validate) throws IOException {
        // Create the root instance, which handles the SAX events and is returned.
        ExceptionMappingImpl root = newInstance();
        root.setValidating(validate);
        root.setCurrentUNode(root); root.setParentUNode(null); // Default state

        // Setup SAX2 parser and parse XML document
        XMLReader parser = null;
        String parserClass = "org.apache.xerces.parsers.SAXParser"; // Default to Xerces parser
        // The org.xml.sax.driver system property, when set, overrides the Xerces default.
        parserClass = System.getProperty("org.xml.sax.driver", parserClass);

        try {
            /** Use SAX2 driver factory */
            parser = XMLReaderFactory.createXMLReader(parserClass);
            // The resolver and error handler are static, so they apply to every unmarshal call on
            // this class.
            if (entityResolver != null) { parser.setEntityResolver(entityResolver); }
            // The root receives the error, lexical and content events itself. The lexical handler
            // is what reports the DOCTYPE through startDTD.
            parser.setErrorHandler(root);
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            parser.setContentHandler(root);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }

        // Features are set after the handlers, and before parse. A parser that rejects the
        // validation or namespace features fails here with an IOException.
        try {
            // Set SAX parser features
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // Namespace processing fills in the local names that startElement matches on. With
            // prefixes off, xmlns declarations arrive through startPrefixMapping rather than as
            // attributes.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // External general entities are always turned off. Without validation, external
            // parameter entities and the external DTD are not loaded either, so a DTD only has to
            // be reachable when validating.
            disableFeature(parser, "http://xml.org/sax/features/external-general-entities");
            if (!validate) {
                disableFeature(parser, "http://xml.org/sax/features/external-parameter-entities");
                disableFeature(parser, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
            }
            parser.parse(source);
        } catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }

        return root;
    }

    /**
     * Turn off a parser feature, if the parser supports it.
     */
    private static void disableFeature(XMLReader parser, String feature) {
        try {
            // An unsupported feature is ignored, so any SAX2 parser can still be used.
            parser.setFeature(feature, false);
        } catch (SAXException e) {
            // Feature not recognized or not supported by this parser
        }
    }

    /**
     * Get the parent unmarshalling node.
     * @return The parent Unmarshallable object that handles XML content
     * that is a direct ancester for this node. Returns null if this
     * node is actually the root node ExceptionMapping and there are no parent
     * unmarshalling nodes.
     */
    public Unmarshallable getParentUNode() { return zeus_parentUNode; }

    /**
     * Set the parent unmarshalling node.
     * @param parentUNode The Unmarshallable that is the direct parent
     * of this node, or null if this is the root node ExceptionMapping.
     */
    public void setParentUNode(Unmarshallable parentUNode) { this.zeus_parentUNode = parentUNode; }

    /**
     * Get the current child unmarshalling node.
     * @return The Unmarshallable subclass that is currently handling
     * the XML content subtree.
     */
    public Unmarshallable getCurrentUNode() { return zeus_currentUNode; }

    /**
     * Set the current child unmarshalling node.
     * @param currentUNode The child Unmarshallable that is currently handling
     * the XML content subtree.
     */
    public void setCurrentUNode(Unmarshallable currentUNode) { this.zeus_currentUNode = currentUNode; }


    /**
     * Set a flag which indicates that this unmarshalled document should
     * be validated against its declared DTD.
     *
     * @param validate If true, validate this document.
     */
    public void setValidating(boolean validate) { this.validate = validate; }

    // SAX2 INTERFACE BEGINS HERE

    // org.xml.sax.ContentHandler methods
    public void startDocument() throws SAXException {
    }
    public void setDocumentLocator(Locator locator) {
    }
    public void startPrefixMapping(String prefix, String URI) throws SAXException {
        namespaceMappings.put(prefix, URI);
    }
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) throws SAXException {
        Unmarshallable childUNode = getCurrentUNode();
        // Every event goes to the node that currently holds the subtree; only when that node is
        // this one is the tag matched below. Tags are matched by local name, which relies on the
        // namespaces feature being turned on in unmarshal.
        if (childUNode != this) { childUNode.startElement(namespaceURI, localName, qName, attributes); return;

        } else if (localName.equals("exception-mapping") && !zeus_thisNodeHandled) {
            int attLength = attributes.getLength();
            for (int i=0; i < attLength; i++) {
                String attLocalName = attributes.getLocalName(i);
                String attValue = attributes.getValue(i);

            if (attLocalName.equals("id")) { setId(attValue); }            }
            zeus_thisNodeHandled = true;
            return;

        } else if (localName.equals("exception-type") && this.exceptionType == null) {
            ExceptionTypeImpl newNode = ExceptionTypeImpl.newInstance();
            // The parent link is set before control moves to the child, so the child's end tag can
            // hand control back to this node.
            newNode.setParentUNode(this.getCurrentUNode());
            newNode.setCurrentUNode(newNode);
            setCurrentUNode(newNode);
            // The start tag is forwarded so the new child records its own attributes.
            newNode.startElement(namespaceURI, localName, qName, attributes);
            this.exceptionType = newNode;
            return;

        } else if (localName.equals("wsdl-message") && this.wsdlMessage == null) {
            WsdlMessageImpl newNode = WsdlMessageImpl.newInstance();
            newNode.setParentUNode(this.getCurrentUNode());
            newNode.setCurrentUNode(newNode);
            setCurrentUNode(newNode);
            newNode.startElement(namespaceURI, localName, qName, attributes);
            this.wsdlMessage = newNode;
            return;

        } else if (localName.equals("constructor-parameter-order") && this.constructorParameterOrder == null) {
            ConstructorParameterOrderImpl newNode = ConstructorParameterOrderImpl.newInstance();
            newNode.setParentUNode(this.getCurrentUNode());
            newNode.setCurrentUNode(newNode);
            setCurrentUNode(newNode);
            newNode.startElement(namespaceURI, localName, qName, attributes);
            this.constructorParameterOrder = newNode;
            return;
        }
    }
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        Unmarshallable childUNode = getCurrentUNode();
        if (childUNode != this) { childUNode.endElement(namespaceURI, localName, qName); return; }

        // Only this node's own end tag returns control to the parent; end tags of ignored children
        // do not. The root has a null parent, so nothing changes there.
        Unmarshallable parentUNode = (getCurrentUNode()).getParentUNode();
        if (parentUNode != null && localName.equals("exception-mapping")) { parentUNode.setCurrentUNode(parentUNode); }
    }
    public void characters(char[] ch, int start, int length) throws SAXException {
        Unmarshallable childUNode = getCurrentUNode();
        // Text inside a child element belongs to that child. This element holds only child
        // elements.
        if (childUNode != this) {childUNode.characters(ch, start, length); return; }

        String pcdata = new String(ch, start, length);

    }

    // org.xml.sax.ext.LexicalHandler methods
    public void comment(char[] ch, int start, int length) throws SAXException {
        return;
    }

    // org.xml.sax.ErrorHandler methods
    public void warning(SAXParseException exception) throws SAXException{
        // With no global handler set, warnings, and recoverable errors when not validating, are
        // dropped and parsing goes on.
        if (errorHandler != null) { errorHandler.warning(exception); }
    }
    public void error(SAXParseException exception) throws SAXException {
        // With validation on, a document with no named DOCTYPE reports its errors as this clearer
        // exception. The global handler is not called in that case.
        if (validate && !hasDTD) throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        if (errorHandler != null) { errorHandler.error(exception); } else if (validate) { throw exception; }
    }
    public void fatalError(SAXParseException exception) throws SAXException {
        if (validate && !hasDTD) throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        if (errorHandler != null) { errorHandler.fatalError(exception); }
    }

    // org.xml.sax.ext.LexicalHandler methods
    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        // An empty or null name clears the DOCTYPE and leaves hasDTD unchanged.
        if (name == null || name.equals("")) { docTypeString = ""; return; }
        this.hasDTD = true;
        StringBuffer docType = new StringBuffer();
        boolean publicFound = false;
        docType.append("<!DOCTYPE ").append(name);
        // For example, ("base", "P", "S") gives <!DOCTYPE base PUBLIC "P" "S">, and ("base", "",
        // "S") gives <!DOCTYPE base SYSTEM "S">.
        if (publicId != null && !publicId.equals("")) {
            docType.append(" PUBLIC \"").append(publicId).append("\"");
            publicFound = true;
        }
        if (systemId != null && !systemId.equals("")) {
            if (!publicFound) { docType.append(" SYSTEM"); }
            docType.append(" \"").append(systemId).append("\"");
        }
        docType.append(">");
        docTypeString = docType.toString();
    }
    public void endDTD() throws SAXException {

    }
    public void startEntity(java.lang.String name) throws SAXException {
    }
    public void endEntity(java.lang.String name) throws SAXException {
    }
    public void startCDATA() throws SAXException {
    }
    public void endCDATA() throws SAXException {
    }
}
