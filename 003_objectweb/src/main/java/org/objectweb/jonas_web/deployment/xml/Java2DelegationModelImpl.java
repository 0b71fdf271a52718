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
 * Content object for a text-only java2-delegation-model element. It uses the same SAX hand-over scheme but has no
 * child objects of its own.
 */
public class Java2DelegationModelImpl 
extends DefaultHandler
implements Cloneable, Unmarshallable, LexicalHandler, Java2DelegationModel {
 

    private String value;
    private boolean zeus_ValueSet;
    private String docTypeString;
    private String outputEncoding;
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
    /**
     * Set once the java2-delegation-model start tag has been consumed. Another java2-delegation-model element is then ignored.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * Set only when startDTD sees a non-empty root name. error and fatalError rely on it when
     * validation is on.
     */
    private boolean hasDTD;
    private boolean validate;


    /**
    * Stores namespace mappings for this level of the XML doc.
    */
    private java.util.Map namespaceMappings;

    /**
     * Static, so one registration applies to every unmarshal call on this class.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    private static Java2DelegationModelImpl prototype = null; 
 

    /**
    * Allow an application to register a prototype instance of 
    * a Java2DelegationModel, which will be used when creating
    * a new instance of this object.  This can be used to assoctiate an 
    * object type other than Java2DelegationModel with this
    * content handler.
     * @param vPrototype is an instance of this class, or a derivative thereof,
     * that will be copied from to create newly unmarshaled instances.
     */
    public static void setPrototype(Java2DelegationModelImpl vPrototype) {
        prototype = vPrototype;
    }
 

    /**
    * Used to create instances of this object during unmarshalling.
     * @return a new instance of this class, or one of its derivatives.
     */
    public static Java2DelegationModelImpl newInstance() {
        try {
            // Unless a subclass overrides clone, this is a field-by-field copy. Clones get their
            // own copy of the prototype's namespace map and start with its value and flags, but not
            // yet handled.
            if (prototype != null) {
                Java2DelegationModelImpl copy = (Java2DelegationModelImpl)prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new Java2DelegationModelImpl();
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
    public Java2DelegationModelImpl() {
        super();
		zeus_ValueSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }
 

    

    public String getValue() {
        return value;
    }

    public void setValue(String vValue) {
        this.value = vValue;
		 zeus_ValueSet = true; 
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
            // Reuses the DOCTYPE builder. A null or empty root name clears the DOCTYPE.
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
        // The file is written in the encoding that the XML declaration names.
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
     * Always closes the writer, including a stream passed to marshal(OutputStream).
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
        vWriter.write("java2-delegation-model");

        // Holds every prefix mapping seen while this object handled parser events. An empty prefix
        // yields a plain xmlns attribute.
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
            // Each namespace attribute ends with a newline and eight spaces.
            vWriter.write("\"\n        ");
        }
    
        // A null value gives <java2-delegation-model/>. An unmarshalled empty java2-delegation-model element holds "" instead and is
        // written as <java2-delegation-model></java2-delegation-model>.
        if (getValue() ==null){
            vWriter.write("/>\n");
        } else {
          vWriter.write(">");
          // Only &, < and > are replaced in the text.
          vWriter.write(escapeTextValue(getValue()));
          vWriter.write("</");
          vWriter.write("java2-delegation-model");
          vWriter.write(">\n");
        }
    }

    /**
    * Used to escape potentially bad characters in attribute value strings.
     * @param vValue is the String value to escape.
     * @return the possibly modified (escaped) String value. 
     */
    private String escapeAttributeValue(String vValue) {
        String s = vValue;
        int i;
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
        // The replacements hold no angle brackets, so the scan moves past them. For example, a<b>c
        // becomes a&lt;b&gt;c.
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
     * with this Java2DelegationModel.
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver
        vResolver) {
    
        entityResolver = vResolver;
    }
 

    /**
    * Allows an application to registrar an error handler.
     * @param vHandler is the ErrorHandler implementation to be registered
     * with this Java2DelegationModel.
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler vHandler) {
        errorHandler = vHandler;
    }
 

    /**
    * Call this method to initate the unmarshalling of this object from
    * an XML instance document, contained in a file.
     * @param vFile is the file containing the XML instance document data to
     * be read.
     * @return the unmarshaled Java2DelegationModel Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
Java2DelegationModel unmarshal(File vFile)
    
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
     * @return the unmarshaled Java2DelegationModel Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
Java2DelegationModel unmarshal(File vFile, boolean vValidate)
    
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
     * @return the unmarshaled Java2DelegationModel Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
Java2DelegationModel unmarshal(InputStream vStream)
    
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
     * @return the unmarshaled Java2DelegationModel Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
Java2DelegationModel unmarshal(InputStream vStream, boolean vValidate)
    
     throws IOException {
    
        return unmarshal(new InputSource(vStream), vValidate);
    }
 

    /**
    * Call this method to initate the unmarshalling of this object from
    * an XML instance document, contained in a Reader.
     * @param vReader is the Reader containing the XML instance document data to
     * be read.
     * @return the unmarshaled Java2DelegationModel Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
Java2DelegationModel unmarshal(Reader vReader)
    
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
     * @return the unmarshaled Java2DelegationModel Java content object.
     * @throws IOException is thrown if the document cannot be read for any 
     * reason.
     */
    public static 
Java2DelegationModel unmarshal(Reader vReader, boolean vValidate)
    
    throws IOException {
    
        return unmarshal(new InputSource(vReader), vValidate);
    }
 

    private static 
Java2DelegationModel unmarshal(InputSource source, boolean vValidate)
    
    throws IOException {
    
        Java2DelegationModelImpl obj = Java2DelegationModelImpl.newInstance();
        obj.setValidating(vValidate);
        obj.setCurrentUNode(obj);
        obj.setParentUNode(null);
    
        // perform the unmarshalling
        XMLReader parser = null;
        // The parser class comes from the org.xml.sax.driver system property, defaulting to the
        // Xerces SAX parser.
        String parserClassName = System.getProperty(
            "org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            parser = XMLReaderFactory.createXMLReader(parserClassName);
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }
            // The object is its own error handler so the DOCTYPE rule runs before forwarding.
            parser.setErrorHandler(obj);
            // Needed for startDTD to be called, and so for the DOCTYPE and hasDTD.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", obj);
            parser.setContentHandler(obj);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }
    
        try {
            parser.setFeature("http://xml.org/sax/features/validation", 
                new Boolean(vValidate));
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            // Elements are matched by local name, and xmlns declarations come through
            // startPrefixMapping.
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            try {
                // Parsers that reject this feature keep their default entity handling.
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

    public void startPrefixMapping(String vPrefix, String vURI) 
    throws SAXException {
    
        // Never forwarded, so when this is the root, mappings from every element land here.
        namespaceMappings.put(vPrefix, vURI);
    }

    public void startElement(String vNamespaceURI, String vLocalName, String 
        vQName, org.xml.sax.Attributes vAtts) 
    throws SAXException {

        Unmarshallable currentUNode = getCurrentUNode();
        // While another object is current, the event belongs to it.
        if (currentUNode != this) {
            currentUNode.startElement(vNamespaceURI, vLocalName, vQName, vAtts);
            return;
        }

        // See if we can find a bean that supports this element (can only be THIS bean!).
        if (vLocalName.equals("java2-delegation-model")
            && (! zeus_thisNodeHandled)) {
            int len = vAtts.getLength();
            int i = 0;
            String attrName = null;
            String attrValue = null;
            while (i < len) {
                attrName = vAtts.getLocalName(i);
                attrValue = vAtts.getValue(i);
				i++;
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;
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

        // Once the end tag has been seen, a java2-delegation-model element with no text reads back as "" rather than
        // null.
        if (this.value==null){
            this.value = "";
        }

        // Gives control back to the parent that created this object, so the parent handles the
        // following events. When java2-delegation-model is the root, the parent is null and nothing changes.
        Unmarshallable newCurrentUNode = getCurrentUNode().getParentUNode();
        if (newCurrentUNode != null && vLocalName.equals("java2-delegation-model")) {
            newCurrentUNode.setCurrentUNode(newCurrentUNode);
        }
        return;
    }

    public void characters(char[] vCh, int vStart, int vLength)
    
     throws SAXException {
    
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.characters(vCh, vStart, vLength);
            return;
        }

        // The parser may split text across several calls. The pieces are joined in order,
        // whitespace included; for example, "ab" then "c" gives "abc".
        String s = new String(vCh, vStart, vLength);
        if (this.value == null) {
            this.value = s;
        } else {
            this.value = new StringBuffer(this.value).append(s).toString();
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
        // Otherwise errors go to the registered handler; with none registered they abort the parse
        // when validating and are dropped when not.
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
        // Example: root r with public P and system r.dtd gives <!DOCTYPE r PUBLIC "P" "r.dtd">.
        // With only the system id the result is <!DOCTYPE r SYSTEM "r.dtd">.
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
