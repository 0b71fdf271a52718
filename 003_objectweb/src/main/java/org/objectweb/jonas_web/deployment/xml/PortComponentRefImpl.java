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
 * One class acts as both the SAX handler and the content object. During unmarshalling the root
 * instance receives every parser event and passes it to whichever child object is current, so each
 * child handles only its own subtree.
 */
public class PortComponentRefImpl 
extends DefaultHandler
implements Cloneable, Unmarshallable, LexicalHandler, PortComponentRef {
 

    private ServiceEndpointInterface serviceEndpointInterface;
    private PortComponentLink portComponentLink;
    private String id;
	private boolean zeus_IdSet;
    private String docTypeString;
    private String outputEncoding;
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
    /**
     * Set once the port-component-ref start tag has been consumed. Another element with that name
     * is then ignored.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * Set only when startDTD sees a non-empty root name, whether from the parser or setDocType.
     * error and fatalError rely on it to reject validating parses of documents that have no
     * DOCTYPE.
     */
    private boolean hasDTD;
    private boolean validate;


    /**
    * Stores namespace mappings for this level of the XML doc.
    */
    private java.util.Map namespaceMappings;

    /**
     * These are static, so one registration applies to every unmarshal call on this class.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    private static PortComponentRefImpl prototype = null; 
 

    /**
    * Allow an application to register a prototype instance of 
    * a PortComponentRef, which will be used when creating
    * a new instance of this object.  This can be used to assoctiate an 
    * object type other than PortComponentRef with this
    * content handler.
     * @param vPrototype is an instance of this class, or a derivative thereof,
     * that will be copied from to create newly unmarshaled instances.
     */
    public static void setPrototype(PortComponentRefImpl vPrototype) {
        prototype = vPrototype;
    }
 

    /**
    * Used to create instances of this object during unmarshalling.
     * @return a new instance of this class, or one of its derivatives.
     */
    public static PortComponentRefImpl newInstance() {
        try {
            // Unless a subclass overrides clone, this is a field-by-field copy. Clones then get
            // their own copy of the prototype's namespace map and start with its flags and DOCTYPE,
            // but not yet handled.
            if (prototype != null) {
                PortComponentRefImpl copy = (PortComponentRefImpl)prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new PortComponentRefImpl();
        } catch (CloneNotSupportedException e) {
            // If the prototype refuses cloning, callers get null here.
            return null;
        }
    }
 

    /**
    * Default constructor.  Note that
    * you probably don't want to use this constructor when creating new
    * instances of this class.
    * Use newInstance() instead.
    * @see newInstance()
    */
    public PortComponentRefImpl() {
        super();
		zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }
 

    public 
ServiceEndpointInterface getServiceEndpointInterface() {
        return serviceEndpointInterface;
    }

    public 
void setServiceEndpointInterface(ServiceEndpointInterface vServiceEndpointInterface) {
        this.serviceEndpointInterface = vServiceEndpointInterface;
    }
 

    

    public 
PortComponentLink getPortComponentLink() {
        return portComponentLink;
    }

    public 
void setPortComponentLink(PortComponentLink vPortComponentLink) {
        this.portComponentLink = vPortComponentLink;
    }


    public 
String getId() {
        return id;
    }

    public 
void setId(String vId) {
        this.id = vId;
		 zeus_IdSet = true; 
    }
 

    

    /**
    * Sets the DOCTYPE declaration written when marshalling.
     * @param vRootName contains the name of the root element, if the documebt were to be written as 
     * a DTD. For our example, this could be "family".
     * @param vPublic contains the public name for the DTD, if a public 
     *      external resource exists. If this value is null, it is assumed that 
     *      this document has a system DTD.
     * @param vSystem contains a system-dependent location for the DTD that is 
     *       needed to interpret this document. In our example, this might be 
     *       "family.dtd".
     */
    public void setDocType(String vRootName, String vPublic, String vSystem) {
        // call it with the start DTD interface, which will generate the correct string for us
        try {
            // Reuses the DOCTYPE builder. A null or empty root name clears the DOCTYPE, so none is
            // written.
            startDTD(vRootName, vPublic, vSystem);
        } catch (SAXException e) {
            // ignore.
        }
    }
 

    /**
    * Causes the document encoding to be set in the generated
    * XML.  The default is UTF-8.
     * @param vOutputEncoding contains the value of the encoding attribute to be written 
     *      into the output document.
     */
    public void setOutputEncoding(String vOutputEncoding) {
        this.outputEncoding = vOutputEncoding;
    }


    public void marshal(File vFile) throws IOException {
        // Written in the encoding named in the XML declaration, UTF-8 unless set otherwise.
        OutputStream out = new FileOutputStream(vFile);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }
 

    public void marshal(OutputStream vStream) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(vStream,
            outputEncoding != null ? outputEncoding : "UTF-8");
        marshal(writer);
    }
 

    /**
     * Always closes the writer, so a stream passed to marshal(OutputStream) is closed as well.
     */
    public void marshal(Writer vWriter) throws IOException {
        vWriter.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            vWriter.write("encoding=\"");
            vWriter.write(outputEncoding);
            vWriter.write("\"?>\n\n");
        } else {
            vWriter.write("encoding=\"UTF-8\"?>\n\n");
        }

        // Empty when no DOCTYPE was read or set, which leaves only a blank line here.
        vWriter.write(docTypeString);
        vWriter.write("\n");
        writeXMLRepresentation(vWriter, "");
        vWriter.flush();
        vWriter.close();
    }
 

    protected void writeXMLRepresentation(Writer vWriter, String vIndentChars) 
    throws IOException {
    
        // start building the XML output
        vWriter.write(vIndentChars);
        vWriter.write("<");
        vWriter.write("port-component-ref");

        // Every prefix mapping reported while parsing lands in this map, since startPrefixMapping
        // is never forwarded to children. All of them are written back on this element. An empty
        // prefix yields a plain xmlns attribute.
        java.util.Iterator i = namespaceMappings.keySet().iterator();
        String key;
        String value;
        while (i.hasNext()) {
            key = (String) i.next();
            value = (String)namespaceMappings.get(key);
            vWriter.write(" xmlns");
            if (!key.trim().equals("")) {
                vWriter.write(":");
                vWriter.write(key);
            }
            vWriter.write("=\"");
            vWriter.write(escapeAttributeValue(value));
            // Each namespace attribute ends with a newline and eight spaces, so the next attribute
            // starts on its own line.
            vWriter.write("\"\n        ");
        }
    
        // Depends on setId having been called with a non-null id.
        if (zeus_IdSet && id != null) {
            vWriter.write(" id=\"");
            vWriter.write(escapeAttributeValue(id));
            vWriter.write("\"");
        }
    
        vWriter.write(">");
        
		vWriter.write("\n");

	    // Children must be the Impl classes; any other implementation fails here with
	    // ClassCastException. Each child is indented two spaces deeper than this element.
	    if (serviceEndpointInterface != null) {
		    ((ServiceEndpointInterfaceImpl)serviceEndpointInterface).writeXMLRepresentation
	    		(vWriter, new StringBuffer(vIndentChars).append("  ").toString());
		}
		if (portComponentLink != null){
		   	((PortComponentLinkImpl)portComponentLink).writeXMLRepresentation
		   		(vWriter, new StringBuffer(vIndentChars).append("  ").toString());
        }
        vWriter.write(vIndentChars);
        vWriter.write("</");
        vWriter.write("port-component-ref");
        vWriter.write(">\n");
    }

    /**
    * Used to escape potentially bad characters in attribute value strings.
     * @param vValue is the String value to escape.
     * @return the possibly modified (escaped) String value. 
     */
    private String escapeAttributeValue(String vValue) {
        String s = vValue;
        int i;
        // The scan moves past the replacement's leading &, and the rest holds none of the
        // replaced characters. For example, a"b becomes a&quot;b. Double quotes, & and < are
        // replaced.
        for (i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '"') {
                s = new StringBuffer().append(s.substring(0, i))
                    .append("&quot;")
                    .append(s.substring(i+1)).toString();
            } else if (s.charAt(i) == '&') {
                s = new StringBuffer().append(s.substring(0, i))
                    .append("&amp;")
                    .append(s.substring(i+1)).toString();
            } else if (s.charAt(i) == '<') {
                s = new StringBuffer().append(s.substring(0, i))
                    .append("&lt;")
                    .append(s.substring(i+1)).toString();
            }
        }
        return s;
    }
 

    /**
    * Used to escape potentially bad characters in text value strings.
     * @param vValue is the String value to escape.
     * @return the possibly modified (escaped) String value.
     */
    private String escapeTextValue(String vValue) {
        String s = vValue;
        int i;
        char c;
        // Same in-place scan: a<b>c becomes a&lt;b&gt;c, and & becomes &amp;.
        for (i = 0; i < s.length(); i++) {
            c = s.charAt(i);
            if (c == '&') {
                s = new StringBuffer().append(s.substring(0, i))
                    .append("&amp;")
                    .append(s.substring(i+1)).toString();
            } else if (c == '<') {
                s = new StringBuffer().append(s.substring(0, i))
                    .append("&lt;")
                    .append(s.substring(i+1)).toString();
            } else if (c == '>') {
                s = new StringBuffer().append(s.substring(0, i))
                    .append("&gt;")
                    .append(s.substring(i+1)).toString();
            }
        }
        return s;
    }
 

    /**
    * Allows an application to register an entity resolver.
     * @param vResolver is the EntityResolver implementation to be registered
     * with this PortComponentRef.
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver
        vResolver) {
    
        entityResolver = vResolver;
    }
 

    /**
    * Allows an application to registrar an error handler.
     * @param vHandler is the ErrorHandler implementation to be registered
     * with this PortComponentRef.
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler vHandler) {
        errorHandler = vHandler;
    }
 

    /**
    * Call this method to initate the unmarshalling of this object from
    * an XML instance document, contained in a file.
     * @param vFile is the file containing the XML instance document data to
     * be read.
     * @return the unmarshaled PortComponentRef Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
PortComponentRef unmarshal(File vFile)
    
     throws IOException {
    
        InputStream in = new FileInputStream(vFile);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }
 

    /**
    * Call this method to initate the unmarshalling of this object from
    * an XML instance document, contained in a file.
     * @param vFile is the file containing the XML instance document data to
     * be read.
     * @param vValidate is a boolean flag indicating whether or not the 
     * unmarshalling should be performed in a validating manner or not.
     * The default is 'false'.
     * @return the unmarshaled PortComponentRef Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
PortComponentRef unmarshal(File vFile, boolean vValidate)
    
     throws IOException {
    
        InputStream in = new FileInputStream(vFile);
        try {
            return unmarshal(new InputSource(in), vValidate);
        } finally {
            in.close();
        }
    }
 

    /**
    * Call this method to initate the unmarshalling of this object from
    * an XML instance document, contained in an InputStream.
     * @param vStream is the stream containing the XML instance document to
     * read.
     * @return the unmarshaled PortComponentRef Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
PortComponentRef unmarshal(InputStream vStream)
    
     throws IOException {
    
        return unmarshal(new InputSource(vStream), false);
    }
 

    /**
    * Call this method to initate the unmarshalling of this object from
    * an XML instance document, contained in an InputStream.
     * @param vStream is the stream containing the XML instance document to
     * read.
     * @param vValidate is a boolean flag indicating whether or not the 
     * unmarshalling should be performed in a validating manner or not.
     * The default is 'false'.
     * @return the unmarshaled PortComponentRef Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
PortComponentRef unmarshal(InputStream vStream, boolean vValidate)
    
     throws IOException {
    
        return unmarshal(new InputSource(vStream), vValidate);
    }
 

    /**
    * Call this method to initate the unmarshalling of this object from
    * an XML instance document, contained in a Reader.
     * @param vReader is the Reader containing the XML instance document data to
     * be read.
     * @return the unmarshaled PortComponentRef Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
PortComponentRef unmarshal(Reader vReader)
    
     throws IOException {
    
        return unmarshal(vReader, false);
    }
 

    /**
    * Call this method to initate the unmarshalling of this object from
    * an XML instance document, contained in a Reader.
     * @param vReader is the Reader containing the XML instance document data to
     * be read.
     * @param vValidate is a boolean flag indicating whether or not the 
     * unmarshalling should be performed in a validating manner or not.
     * The default is 'false'.
     * @return the unmarshaled PortComponentRef Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
PortComponentRef unmarshal(Reader vReader, boolean vValidate)
    
    throws IOException {
    
        return unmarshal(new InputSource(vReader), vValidate);
    }
 

    private static 
PortComponentRef unmarshal(InputSource source, boolean vValidate)
    
    throws IOException {
    
        PortComponentRefImpl obj = PortComponentRefImpl.newInstance();
        obj.setValidating(vValidate);
        obj.setCurrentUNode(obj);
        obj.setParentUNode(null);
    
        // perform the unmarshalling
        XMLReader parser = null;
        // The parser class comes from the org.xml.sax.driver system property, defaulting to the
        // Xerces SAX parser, which must then be on the class path.
        String parserClassName = System.getProperty(
            "org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            parser = XMLReaderFactory.createXMLReader(parserClassName);
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }
            // The object itself is the error handler, so it can apply the DOCTYPE rule before
            // forwarding to the registered handler.
            parser.setErrorHandler(obj);
            // Registering as lexical handler is what delivers startDTD, and with it the DOCTYPE
            // and hasDTD.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", obj);
            parser.setContentHandler(obj);
        } catch (SAXException e) {
            // Only the message of the SAX exception is kept in the IOException.
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }
    
        try {
            parser.setFeature("http://xml.org/sax/features/validation", 
                new Boolean(vValidate));
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            // With namespaces on and prefixes off, elements are matched by local name. xmlns
            // declarations arrive through startPrefixMapping rather than as attributes.
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            try {
                // Parsers that reject this feature keep their default handling of external general
                // entities.
                parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", vValidate);
            } catch (SAXException e) {
                // parser does not support this feature
            }
            parser.parse(source);
        } catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }
    
        return obj;
    }
 

    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }

    public void setParentUNode(Unmarshallable vParentUNode) {
        zeus_parentUNode = vParentUNode;
    }

    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }

    public void setCurrentUNode(Unmarshallable vCurrentUNode) {
        zeus_currentUNode = vCurrentUNode;
    }

    public void setValidating(boolean vValidating) {
        validate = vValidating;
    }
 

    public void startDocument() throws SAXException {
        // Nothing to do.
    }

    public void setDocumentLocator(Locator vLocator) {
        // Don't need to keep the Locator object.  
    }

    /**
     * Never forwarded to the current child, so mappings declared on any element end up on this
     * object.
     */
    public void startPrefixMapping(String vPrefix, String vURI) 
    throws SAXException {
    
        namespaceMappings.put(vPrefix, vURI);
    }

    public void startElement(String vNamespaceURI, String vLocalName, String 
        vQName, org.xml.sax.Attributes vAtts) 
    throws SAXException {

        Unmarshallable currentUNode = getCurrentUNode();
        // While a child is current, every event belongs to that child's subtree.
        if (currentUNode != this) {
            currentUNode.startElement(vNamespaceURI, vLocalName, vQName, vAtts);
            return;
        }

        // See if we can find a bean that supports this element (can only be THIS bean!).
        if (vLocalName.equals("port-component-ref")
            && (! zeus_thisNodeHandled)) {
            int len = vAtts.getLength();
            int i = 0;
            String attrName = null;
            String attrValue = null;
            while (i < len) {
                attrName = vAtts.getLocalName(i);
                attrValue = vAtts.getValue(i);
				// Attributes are matched by local name; only id is kept.
				if (attrName.equals("id")) {
                  setId(attrValue);
                }
                i++;
            }
            zeus_thisNodeHandled = true;
            return;
        } else if (vLocalName.equals("service-endpoint-interface")
            && (serviceEndpointInterface == null)) {
                // Only the first service-endpoint-interface is taken; later ones fall through and
                // are ignored. The child becomes current before it sees its own start tag, so it
                // records that tag and receives everything up to its end tag.
                ServiceEndpointInterfaceImpl obj = ServiceEndpointInterfaceImpl.
                newInstance();
                obj.setParentUNode(getCurrentUNode());
                obj.setCurrentUNode(obj);
                setCurrentUNode(obj);
                obj.startElement(vNamespaceURI, vLocalName, vQName, vAtts);
                serviceEndpointInterface = obj;
                return;
        } else if (vLocalName.equals("port-component-link")
            && (portComponentLink == null)) {
                // Same hand-over for the first port-component-link only.
                PortComponentLinkImpl obj = PortComponentLinkImpl.newInstance();
                obj.setParentUNode(getCurrentUNode());
                obj.setCurrentUNode(obj);
                setCurrentUNode(obj);
                obj.startElement(vNamespaceURI, vLocalName, vQName, vAtts);
                portComponentLink = obj;
                return;
        }

        // Any other element is ignored.
    }

    public void endElement(String vURI, String vLocalName, String vQName) 
    throws org.xml.sax.SAXException {
    
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.endElement(vURI, vLocalName, vQName);
            return;
        }

        // Control goes back to the parent only at this element's own end tag; end tags of
        // ignored children change nothing. The root has no parent, so nothing changes.
        Unmarshallable newCurrentUNode = getCurrentUNode().getParentUNode();
        if (newCurrentUNode != null && vLocalName.equals("port-component-ref")) {
            newCurrentUNode.setCurrentUNode(newCurrentUNode);
        }
        return;
    }

    public void characters(char[] vCh, int vStart, int vLength)
    
     throws SAXException {
    
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            // Text directly inside port-component-ref is discarded.
            currentUNode.characters(vCh, vStart, vLength);
            return;
        }

    }

    public void comment(char[] vCh, int vStart, int vLength)
    
     throws SAXException {
    
        // Comments are not stored.
    }

    public void warning(SAXParseException vException)

     throws SAXException {
    
        if (errorHandler != null) {
            errorHandler.warning(vException);
        }
    }

    public void error(SAXParseException vException)

     throws SAXException {

        // With validation on and no DOCTYPE, any error aborts the parse with this fixed message.
        // Otherwise errors go to the registered handler; when none is registered they abort a
        // validating parse and are dropped otherwise.
        if (validate && ! hasDTD) {
            throw new SAXException(
                "Validation is turned on, but no DTD has been specified in the input " +
                "XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.error(vException);
        } else if (validate) {
            throw vException;
        }
    }

    public void fatalError(SAXParseException vException)

     throws SAXException {

        // Same rule for fatal errors.
        if (validate && ! hasDTD) {
            throw new SAXException(
                "Validation is turned on, but no DTD has been specified in the input " +
                "XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(vException);
        }
    }

    public void startDTD(String vName, String vPublicId, String vSystemId)
    
     throws SAXException {
    
        // Save the DOCTYPE declaration so it is written out again when marshalling.
        if (vName == null || vName.equals("")) {
            // A null or empty root name writes no DOCTYPE and leaves hasDTD unchanged.
            docTypeString = "";
            return;
        }
        hasDTD = true;
        StringBuffer buffer = new StringBuffer();
        // Example: root r, public P and system r.dtd give <!DOCTYPE r PUBLIC "P" "r.dtd">. With
        // only the system id the result is <!DOCTYPE r SYSTEM "r.dtd">, and with neither it is
        // <!DOCTYPE r>.
        buffer.append("<!DOCTYPE ").append(vName);
        boolean hasPublicId = false;
        if (vPublicId != null && ! vPublicId.equals("")) {
            buffer.append(" PUBLIC \"").append(vPublicId).append("\"");
            hasPublicId = true;
        }
        if (vSystemId != null && ! vSystemId.equals("")) {
            if (! hasPublicId) {
                buffer.append(" SYSTEM");
            }
            buffer.append(" \"").append(vSystemId).append("\"");
        }
        buffer.append(">");
        docTypeString = buffer.toString();
    }

    public void endDTD()
    
     throws SAXException {
    
        // Do nothing.
    }

    public void startEntity(String vName) 
    
     throws SAXException {
    
        // Do nothing.
    }

    public void endEntity(String vName) 
    
     throws SAXException {
    
        // Do nothing.
    }

    public void startCDATA() 
    
     throws SAXException {
    
        // Do nothing.   
    }

    public void endCDATA() 
    
     throws SAXException {
    
        // Do nothing.
    }
}
