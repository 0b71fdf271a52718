package org.objectweb.jonas_client.deployment.xml;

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
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Binds the username element's text content. During unmarshal it is also its own SAX handler, and
 * it writes itself back as XML.
 */
public class UsernameImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, org.objectweb.jonas_client.deployment.xml.Username {

    private String value;
    private boolean zeus_ValueSet ;
    private String docTypeString ;
    private String outputEncoding;
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
    private boolean zeus_thisNodeHandled = false ;
    private boolean hasDTD ;
    private boolean validate;
    private Map namespaceMappings;

    /**
     * Static, so one resolver and one handler serve every unmarshal call of this class in the
     * process.
     */
    private static EntityResolver entityResolver ;
    private static ErrorHandler errorHandler ;

    private static UsernameImpl prototype = null ;

    /** Sets a prototypical instance of this class. All future
        calls to the <code>newInstance()</code> method will return
        shallow clones of the instance passed in.

        @param instance The new prototypical instance.
        @see #newInstance()
    */
    public static void setPrototype(UsernameImpl instance) {
        prototype = instance ;
    }

    /** Creates a new instance of this class, or a clone of a
        prototypical object.
    */
    public static UsernameImpl newInstance() {
        // With a prototype set, the result is a shallow Object.clone copy with its own copy of
        // the prototype's namespaceMappings map, so prefixes parsed into it stay out of the
        // prototype. Returns null only if clone throws.
        try {

            UsernameImpl result = null ;
            if (prototype != null) {
                result =
                    (UsernameImpl) prototype.clone() ;
                result.namespaceMappings = new HashMap(prototype.namespaceMappings) ;
                result.zeus_thisNodeHandled = false;
            } else {
                result = new UsernameImpl() ;
            }
            return result ;

        } catch (CloneNotSupportedException cce) {
            return null ;
        }
    }

    /** Constructor for the UsernameImpl object */
    public UsernameImpl() {

        zeus_ValueSet = false ;

        // Empty until setDocType or a parsed DOCTYPE fills it. marshal writes it as is, so an
        // empty value leaves only a blank line.
        docTypeString = "" ;
        hasDTD = false ;
        validate = false ;
        namespaceMappings = new HashMap() ;
        
    }

     /** Method getValue 
     *
     *
     * @return The value value
     */
    public String getValue() {
        return value;
    }

    /** Method setValue 
     *
     *
     * @param value The new value value
     */
    public void setValue(String value) {
        this.value = value ;
        zeus_ValueSet = true ;

    }

    /** Sets the doc type. */
    public void setDocType(String rootTag, String pub, String sys) {

        // Goes through startDTD, so setting a doc type also sets hasDTD.
        try {
            startDTD(rootTag, pub, sys) ;
        } catch (SAXException saxe) {
            // startDTD never throws
        }
    }

    /** Sets the encoding. */
    public void setOutputEncoding(String encoding) {
        this.outputEncoding = encoding ;
    }

    /** Marshals this object to the specified file. */
    public void marshal(File output) throws IOException {
        FileOutputStream fos = new FileOutputStream(output);
        try {
            marshal(new OutputStreamWriter(fos, outputEncoding != null ? outputEncoding : "UTF-8"));
        } finally {
            fos.close();
        }
    }

    /** Marshals this object to the specified output stream. */
    public void marshal(OutputStream output) throws IOException {
        marshal(new OutputStreamWriter(output, outputEncoding != null ? outputEncoding : "UTF-8")) ;
    }

    /** Marshal object. */
    public void marshal(Writer output) throws IOException {

        output.write("<?xml version=\"1.0\" ") ;
        if (outputEncoding != null) {
            output.write("encoding=\"") ;
            output.write(outputEncoding) ;
            output.write("\"?>\n\n") ;
        } else {
            output.write("encoding=\"UTF-8\"?>\n\n") ;
        }

        output.write(docTypeString) ;
        output.write("\n") ;
        this.writeXMLRepresentation(output, "") ;
        // The writer is closed after writing. For the File and OutputStream overloads, that also
        // closes the wrapped file or stream.
        output.flush() ;
        output.close() ;
    }

    /** Write object. */
    protected void writeXMLRepresentation(Writer output, String indent) throws IOException {

        output.write(indent) ;
        output.write("<username") ;

        // Writes back every prefix mapping seen while parsing. An empty prefix gives a default
        // xmlns="..." declaration. Each declaration is followed by a newline and eight spaces.
        Set prefixes = namespaceMappings.keySet() ;
        for (Iterator itr = prefixes.iterator() ; itr.hasNext() ; )  {
            String prefix = (String) itr.next() ;
            String uri = (String)namespaceMappings.get(prefix) ;
            output.write(" xmlns") ;
            if (!prefix.trim().equals("")) {
                output.write(":") ;
                output.write(prefix) ;
            }
            output.write("=\"") ;
            output.write(escapeAttributeValue(uri)) ;
            output.write("\"\n        ") ;
        }

        // A null value gives the self-closing form. An empty string gives an open and close tag
        // pair.
        if (getValue() != null) {
            output.write(">") ;
            output.write(escapeTextValue(getValue())) ;
            output.write("</username>\n") ;
        } else {
            output.write("/>\n") ;
        }

    }

    private String escapeAttributeValue(String value) {
        String result = value ;
        for (int i = 0 ; i < result.length() ; i++) {
            if (result.charAt(i) == '\"') {
                result = result.substring(0, i) + "&quot;" +
                    result.substring(i+1) ;
            } else if (result.charAt(i) == '&') {
                result = result.substring(0, i) + "&amp;" +
                    result.substring(i+1) ;
            } else if (result.charAt(i) == '<') {
                result = result.substring(0, i) + "&lt;" +
                    result.substring(i+1) ;
            }
        }
        return result ;
    }

    /**
     * Replaces &, < and > with &amp;, &lt; and &gt;, e.g. a>b becomes a&gt;b. The scan moves past
     * each inserted & and the rest of each entity contains none of these, so nothing more changes.
     */
    private String escapeTextValue(String value) {
        String result = value ;
        for (int i = 0 ; i < result.length() ; i++) {
            char c = result.charAt(i) ;
            if (c == '&') {
                result = result.substring(0, i) + "&amp;" +
                    result.substring(i+1) ;
            } else if (c == '<') {
                result = result.substring(0, i) + "&lt;" +
                    result.substring(i+1) ;
            } else if (c == '>') {
                result = result.substring(0, i) + "&gt;" +
                    result.substring(i+1) ;
            }
        }
        return result ;
    }

    /** Sets the entity resolver. */
    public static void setEntityResolver(EntityResolver resolver) {
        entityResolver = resolver ;
    }

    /** Sets the error handler. */
    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler ;
    }

    /** Unmarshals an instance of this class from the specified file. */
    public static org.objectweb.jonas_client.deployment.xml.Username unmarshal(File input) throws IOException {
        InputStream in = new FileInputStream(input) ;
        try {
            return unmarshal(new InputSource(in), false) ;
        } finally {
            in.close() ;
        }
    }

    /** Unmarshals an instance of this class from the specified file. */
    public static org.objectweb.jonas_client.deployment.xml.Username unmarshal(File input, boolean validating) throws IOException {
        InputStream in = new FileInputStream(input) ;
        try {
            return unmarshal(new InputSource(in), validating) ;
        } finally {
            in.close() ;
        }
    }

    /** Unmarshals an instance of this class from the specified input stream. */
    public static org.objectweb.jonas_client.deployment.xml.Username unmarshal(InputStream input) throws IOException {
        return unmarshal(new InputSource(input), false) ;
    }

    /** Unmarshals an instance of this class from the specified input stream. */
    public static org.objectweb.jonas_client.deployment.xml.Username unmarshal(InputStream input, boolean validating) throws IOException {
        return unmarshal(new InputSource(input), validating) ;
    }

    /** Unmarshals an instance of this class from the specified reader. */
    public static org.objectweb.jonas_client.deployment.xml.Username unmarshal(Reader input) throws IOException {
        return unmarshal(input, false) ;
    }

    /** Unmarshals an instance of this class from the specified reader. */
    public static org.objectweb.jonas_client.deployment.xml.Username unmarshal(Reader input, boolean validating) throws IOException {
        return unmarshal(new InputSource(input), validating) ;
    }

    /** Unmarshals an instance of this class from the specified input source. */
    private static org.objectweb.jonas_client.deployment.xml.Username unmarshal(InputSource in, boolean validating) throws IOException {

        // The result is both the target object and the parser's content, error and lexical
        // handler. It starts as the current node, with no parent.
        UsernameImpl result = UsernameImpl.newInstance() ;

		result.setValidating(validating) ;
        result.setCurrentUNode(result);
        result.setParentUNode(null);

        // Get an instance of the parser
        XMLReader reader = null;
        // The org.xml.sax.driver system property picks the parser class, and Xerces is used when
        // it is unset. Failure to load or configure the parser surfaces as an IOException carrying
        // only the SAX message.
        String driverName = System.getProperty("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");
        try {
            reader = XMLReaderFactory.createXMLReader(driverName);
			if (entityResolver != null) {
				reader.setEntityResolver(entityResolver) ;
			}
            reader.setErrorHandler(result);
            // Registering as lexical handler makes the parser call startDTD. A parsed DOCTYPE then
            // sets hasDTD and is kept for the next marshal.
            reader.setProperty("http://xml.org/sax/properties/lexical-handler",
                               result);
            reader.setContentHandler(result);
        } catch (SAXException ex) {
            throw new IOException("Could not load XML parser: "
                    + ex.getMessage());
        }

        // Parse the XML entity
        try {
            reader.setFeature("http://xml.org/sax/features/validation",
            		new Boolean(validating));
            // Enables namespace processing...
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            // ...without namespace prefixes
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // External general entities are not expanded
            try {
                // Parsers that reject this feature still go on to parse.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validating);
            } catch (SAXException unsupported) {
                // Parser does not support this feature
            }
            reader.parse(in);
        } catch (SAXException ex) {
            // Parse failures reach the caller as IOException with the message text only. This
            // includes the no-DTD message from error and fatalError.
            throw new IOException("Error parsing XML document: "
                    + ex.getMessage());
        }

        return result ;

    }

     /** Method getParentUNode 
     *
     *
     * @return The parentUNode value
     */
    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }

    /** Method setParentUNode 
     *
     *
     * @param parentUNode The new parentUNode value
     */
    public void setParentUNode(Unmarshallable parentUNode) {
        this.zeus_parentUNode = parentUNode ;
    }

     /** Method getCurrentUNode 
     *
     *
     * @return The currentUNode value
     */
    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }

    /** Method setCurrentUNode 
     *
     *
     * @param currentUNode The new currentUNode value
     */
    public void setCurrentUNode(Unmarshallable currentUNode) {
        this.zeus_currentUNode = currentUNode ;
    }

    /** Sets whether or not the XML being unmarshalled should be
        validated against the DTD. */
    public void setValidating(boolean validating) {
        this.validate = validating;
    }

    public void startDocument() throws SAXException {

    }
    public void setDocumentLocator(Locator l) {

    }
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        namespaceMappings.put(prefix, uri) ;
    }
    public void startElement(String uri, String localName, String qName, Attributes attr)	throws SAXException {

        // While another node is current, every event is forwarded to it unchanged.
        Unmarshallable node = this.getCurrentUNode();
        if (node != this) {
            node.startElement(uri, localName, qName, attr);
            return;
        }

        if (!localName.equals("username")) return ;
        // Only the first username element is marked handled. Its attributes are visited, but none
        // is stored.
        if (zeus_thisNodeHandled) return ;

        int length = attr.getLength();
        for (int i = 0; i < length; i++) {
            String name = attr.getLocalName(i);
            String value = attr.getValue(i);

        }

        // characters appends to value, so text copied from a prototype is cleared at the own start tag.
        this.value = null;
        zeus_thisNodeHandled = true ;
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {

        Unmarshallable node = this.getCurrentUNode();
        if (node != this) {
            node.endElement(uri, localName, qName);
            return;
        }

        // An element with no text ends up as "" rather than null, so it marshals back as an open
        // and close tag pair.
        if (value == null) {
            value = "" ;
        }

        // Once this element ends, control goes back to the parent node, if any. At top level the
        // parent is null and nothing changes.
        Unmarshallable parent = this.getCurrentUNode().getParentUNode();
        if (parent != null && localName.equals("username")) {
            parent.setCurrentUNode(parent);
        }

    }

    public void characters(char[] buf, int offset, int len) throws SAXException {
        Unmarshallable node = this.getCurrentUNode();
        if (node != this) {
            node.characters(buf, offset, len);
            return;
        }
        // The parser may split one text run across several calls, so the pieces are appended, e.g.
        // "ad" then "min" give "admin".
        String chars = new String(buf, offset, len);
        if (value == null) {
            value = chars ;
        } else {
            value = new StringBuffer(value).append(chars).toString() ;
        }
    }
    public void comment(char[] ch, int start, int length) throws SAXException {

    }

    public void warning(SAXParseException e) throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(e) ;
        }
    }
    public void error(SAXParseException e) throws SAXException {
        // When validating and the input had no DOCTYPE, this fixed message is thrown in place of
        // passing the error to the static error handler.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD "
                    + "has been specified in the input XML document. Please "
                    + "supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.error(e) ;
        } else if (validate) {
            throw e ;
        }
    }
    public void fatalError(SAXParseException e) throws SAXException {
        // Same rule as in error: validating without a DOCTYPE replaces the report with the fixed
        // message.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD "
                    + "has been specified in the input XML document. Please "
                    + "supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(e) ;
        }
    }
    public void startDTD(String name, String publicId, String systemId) throws SAXException {

        // A null or empty root name clears the doc type and leaves hasDTD unchanged.
        if (name == null || name.equals("")) {
            docTypeString = "" ;
            return ;
        }

        hasDTD = true ;

        // Root r with public id P and system id S gives <!DOCTYPE r PUBLIC "P" "S">. A system id
        // alone gives <!DOCTYPE r SYSTEM "S">, and neither gives <!DOCTYPE r>.
        StringBuffer dt = new StringBuffer() ;
        boolean hasPublicId = false ;
        dt.append("<!DOCTYPE ").append(name) ;
        if (publicId != null && !publicId.equals("")) {
            dt.append(" PUBLIC \"").append(publicId).append("\"") ;
            hasPublicId = true ;
        }
        if (systemId != null && !systemId.equals("")) {
            if (!hasPublicId) {
                dt.append(" SYSTEM") ;
            }
            dt.append(" \"").append(systemId).append("\"") ;
        }
        dt.append(">") ;

        docTypeString = dt.toString() ;
        
    }
    public void endDTD() throws SAXException {

    }
    public void startEntity(String entityName) throws SAXException {

    }
    public void endEntity(String entityName) throws SAXException {

    }
    public void startCDATA() throws SAXException {

    }
    public void endCDATA() throws SAXException {

    }
}
