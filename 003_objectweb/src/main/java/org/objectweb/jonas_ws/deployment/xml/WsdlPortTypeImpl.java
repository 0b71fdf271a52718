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

public class WsdlPortTypeImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, WsdlPortType
{

    //--------------------------------------------------------------------------
    // Methods.
    //--------------------------------------------------------------------------

    // Prototype instance.
    private static WsdlPortTypeImpl prototype = null;

    /**
     * Set prototype instance. Once this instance has been set, all calls to
     * "newInstance()" will not create a new instance, but instead they will
     * use this prototype to create new instances by cloning from this instance.
     * Each clone gets its own copy of the prototype's namespace mappings.
     *
     * @param newPrototype Instance to set prototype instance to.
     */
    public static void setPrototype(WsdlPortTypeImpl newPrototype) {
        prototype = newPrototype;
    }

    /**
     * Get new class instance. This method is useful if any custom subclasses
     * have been defined.
     *
     * @return New class instance.
     */
    public static WsdlPortTypeImpl newInstance()  {
        try {
            if (prototype != null) {
                WsdlPortTypeImpl copy = (WsdlPortTypeImpl)prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.thisNodeHandled = false;
                return copy;
            } else {
                return new WsdlPortTypeImpl();
            }
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Construct new class instance.
     */
    public WsdlPortTypeImpl() {
        idSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    //--------------------------------------------------------------------------
    // Members.
    //--------------------------------------------------------------------------

    // NamespaceURI
    private NamespaceURI namespaceURI;

    // Localpart
    private Localpart localpart;

    // Attribute: id
    private String id;
    private boolean idSet;

    // Document type declaration.
    private String docTypeString;

    // Output encoding.
    private String outputEncoding;

    // Current Unmarshallable node.
    private Unmarshallable currentUNode;
    private Unmarshallable parentUNode;
    private boolean thisNodeHandled = false;

    // Whether input XML document has a DTD specified (needed for validation).
    private boolean hasDTD;

    // Whether SAX parser must validate the input document or not.
    private boolean validate;

    // Namespace mappings found in XML document (prefix => namespace).
    private Map namespaceMappings;

    //--------------------------------------------------------------------------
    // Methods (propery get & set).
    //--------------------------------------------------------------------------

    /**
     * Get property: namespaceURI.
     *
     * @return NamespaceURI
     */
    public NamespaceURI getNamespaceURI() {
       return namespaceURI;
    }

    /**
     * Set property: namespaceURI.
     *
     * @param namespaceURI NamespaceURI for this WsdlPortType.
     */
    public void setNamespaceURI(NamespaceURI namespaceURI) {
       this.namespaceURI = namespaceURI;
    }

    /**
     * Get property: localpart.
     *
     * @return Localpart
     */
    public Localpart getLocalpart() {
       return localpart;
    }

    /**
     * Set property: localpart.
     *
     * @param localpart Localpart for this WsdlPortType.
     */
    public void setLocalpart(Localpart localpart) {
       this.localpart = localpart;
    }

    /**
     * Get property: id.
     *
     * @return String
     */
    public String getId() {
       return id;
    }

    /**
     * Set property: id.
     *
     * @param id String id for this WsdlPortType.
     */
    public void setId(String id) {
       this.id = id;
       this.idSet = true;
    }

    //--------------------------------------------------------------------------
    // XML marshalling methods.
    //--------------------------------------------------------------------------

    /**
     * Set document type declaration string for marshalled XML document.
     *
     * <br/><br/>NOTE: For this method to have any effect, it must be called
     * BEFORE the "marshal()" method is called.
     *
     * <br/><br/>The document type declaration is the part between the angle
     * brackets after the "!DOCTYPE" designator, e.g. in:
     *
     * <br/><br/><code><!DOCTYPE some_tag PUBLIC "somet_tag" "some_tag.dtd"></code>
     *
     * <br/>This declaration (which some programs may find useful to be in an
     * XML document upon reading it) is by default not output by the marshalling
     * operation, and has to be set expressly with this method if desired in
     * the output.
     *
     * @param name Root node name, e.g. "some_tag" in example above.
     * @param publicId DTD public ID, e.g. first "some_tag" in example above.
     * @param systemId DTD system ID (URI), e.g. "some_tag.dtd" in example above.
     */
    public void setDocType(String name, String publicId, String systemId) {
        try {
            startDTD(name, publicId, systemId);
        } catch (SAXException e) {
            // This should never occur.
        }
    }

    /**
     * Set output encoding for marshalled XML document. UTF-8 is assumed
     * by default if not set explicitly through this method.
     *
     * <br/><br/>NOTE: For this method to have any effect, it must be called
     * BEFORE the "marshal()" method is called.
     *
     * @param outputEncoding Output encoding.
     */
    public void setOutputEncoding(String outputEncoding) {
        this.outputEncoding = outputEncoding;
    }

    /**
     * Marshal (write) this class instance to a File. The <code>marshall</code>
     * method writes the class in XML format to a file. Any sub-classes are also
     * marshalled in this operation.
     *
     * @param file File to write marshalled data to.
     *
     * @exception IOException If an error occurs writing the data.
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
     * Marshal (write) this class instance to an OutputStream. The
     * <code>marshall</code> method writes the class in XML format to a
     * stream. Any sub-classes are also marshalled in this operation.
     *
     * @param outStream OutputStream to write marshalled data to.
     *
     * @exception IOException If an error occurs writing the data.
     */
    public void marshal(OutputStream outStream) throws IOException {
        marshal(new OutputStreamWriter(outStream, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Marshal this class instance to a Writer. The <code>marshall</code>
     * method writes the class in XML format to a Writer. Any sub-classes
     * are also marshalled in this operation.<p>
     *
     * NOTE: The writer is closed after marshalling is complete, and cannot
     * be used afterwards for marshalling.
     *
     * @param writer Writer to write marshalled data to.
     *
     * @exception IOException If an error occurs writing the data.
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
     * Write class to a stream in XML format. The name of the top XML node
     * will be that of the class name.
     *
     * @param writer Writer to write representation to.
     * @param indent Indentation before XML tag.
     *
     * @exception IOException If an error occurs writing the data.
     */
    protected void writeXMLRepresentation(Writer writer, String indent)
        throws IOException
    {
        // Write the opening tag, followed by any attributes.
        writer.write(indent);
        writer.write("<");
        writer.write("wsdl-port-type");

        // Add any new namespace mappings defined in nested children.
        Iterator iter = namespaceMappings.keySet().iterator();
        String prefix;
        while (iter.hasNext()) {
            prefix = (String)iter.next();
            String ns = (String)namespaceMappings.get(prefix);

            writer.write(" xmlns");                 // e.g. "xmlns"
            if (!prefix.trim().equals("")) {
                writer.write(":");                  // Avoid trailing ":", e.g. "xmlns:ns1"
                writer.write(prefix);               // e.g. "ns1"
            }
            writer.write("=\"");                    // e.g. "xmlns=\""
            writer.write(escapeAttributeValue(ns)); // e.g. "xmlns=\"jonasTest\""
            writer.write("\"\n        ");           // e.g. "xmlns=\"jonasTest\"/n"
        }

        if (idSet && id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(id));
            writer.write("\"");
        }

        writer.write(">");
        writer.write("\n");

        // Write any class members of this class.
        if (namespaceURI != null) {
            ((NamespaceURIImpl)namespaceURI).writeXMLRepresentation(writer, new StringBuffer(indent).append("  ").toString());
        }
        if (localpart != null) {
            ((LocalpartImpl)localpart).writeXMLRepresentation(writer, new StringBuffer(indent).append("  ").toString());
        }

        // Write the closing tag.
        writer.write(indent);
        writer.write("</");
        writer.write("wsdl-port-type");
        writer.write(">\n");
    }

    private String escapeAttributeValue(String attrValue) {
        String escaped = attrValue;
        char theChar;
        for (int i=0; i<escaped.length(); i++) {
            theChar = escaped.charAt(i);
            if (theChar == '\"') {
                escaped = new StringBuffer().append(escaped.substring(0, i)).append("&quot;").append(escaped.substring(i+1)).toString();
            } else if (theChar == '&') {
                escaped = new StringBuffer().append(escaped.substring(0, i)).append("&amp;").append(escaped.substring(i+1)).toString();
            } else if (theChar == '<') {
                escaped = new StringBuffer().append(escaped.substring(0, i)).append("&lt;").append(escaped.substring(i+1)).toString();
            }
        }
        return escaped;
    }

    private String escapeTextValue(String textValue) {
        String escaped = textValue;
        char theChar;
        for (int i=0; i<escaped.length(); i++) {
            theChar = escaped.charAt(i);
            if (theChar == '&') {
                escaped = new StringBuffer().append(escaped.substring(0, i)).append("&amp;").append(escaped.substring(i+1)).toString();
            } else if (theChar == '<') {
                escaped = new StringBuffer().append(escaped.substring(0, i)).append("&lt;").append(escaped.substring(i+1)).toString();
            } else if (theChar == '>') {
                escaped = new StringBuffer().append(escaped.substring(0, i)).append("&gt;").append(escaped.substring(i+1)).toString();
            }
        }
        return escaped;
    }

    //--------------------------------------------------------------------------
    // XML unmarshalling methods.
    //--------------------------------------------------------------------------

    // Entity resolver used (optionally) by XML parser.
    private static EntityResolver entityResolver;

    // Error handler used by XML parser.
    private static ErrorHandler errorHandler;

    public static void setEntityResolver(EntityResolver newEntityResolver) {
        entityResolver = newEntityResolver;
    }

    public static void setErrorHandler(ErrorHandler newErrorHandler) {
        errorHandler = newErrorHandler;
    }

    /**
     * Unmarshal XML data from a File and create a new instance of this
     * class. Any sub-classes are also unmarshalled in this operation.
     *
     * @param file File to read XML data from.
     *
     * @exception IOException If an error occurs reading the data.
     */
    public static WsdlPortType unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Unmarshal XML data from a File and create a new instance of this
     * class. Any sub-classes are also unmarshalled in this operation.
     *
     * @param file File to read XML data from.
     * @param validate Whether parser shall validate XML data against
     * the DTD during the unmarshalling operation.
     *
     * @exception IOException If an error occurs reading the data.
     */
    public static WsdlPortType unmarshal(File file, boolean validate) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * Unmarshal XML data from an InputStream and create a new instance of this
     * class. Any sub-classes are also unmarshalled in this operation.
     *
     * @param inStream InputStream to read XML data from.
     *
     * @exception IOException If an error occurs reading the data.
     */
    public static WsdlPortType unmarshal(InputStream inStream) throws IOException {
        return unmarshal(new InputSource(inStream), false);
    }

    /**
     * Unmarshal XML data from an InputStream and create a new instance of this
     * class. Any sub-classes are also unmarshalled in this operation.
     *
     * @param inStream InputStream to read XML data from.
     * @param validate Whether parser shall validate XML data against
     * the DTD during the unmarshalling operation.
     *
     * @exception IOException If an error occurs reading the data.
     */
    public static WsdlPortType unmarshal(InputStream inStream, boolean validate) throws IOException {
        return unmarshal(new InputSource(inStream), validate);
    }

    /**
     * Unmarshal XML data from a Reader and create a new instance of this
     * class. Any sub-classes are also unmarshalled in this operation.
     *
     * @param reader Reader to read XML data from.
     *
     * @exception IOException If an error occurs reading the data.
     */
    public static WsdlPortType unmarshal(Reader reader) throws IOException {
        return unmarshal(reader, false);
    }

    /**
     * Unmarshal XML data from a Reader and create a new instance of this
     * class. Any sub-classes are also unmarshalled in this operation.
     *
     * @param reader Reader to read XML data from.
     * @param validate Whether parser shall validate XML data against
     * the DTD during the unmarshalling operation.
     *
     * @exception IOException If an error occurs reading the data.
     */
    public static WsdlPortType unmarshal(Reader reader, boolean validate) throws IOException {
        return unmarshal(new InputSource(reader), validate);
    }

    private static WsdlPortType unmarshal(InputSource is, boolean validate) throws IOException {

        // Create new instance of this root class.
        WsdlPortTypeImpl instance = WsdlPortTypeImpl.newInstance();

        // Set the validation state of the current class.
        instance.setValidating(validate);

        // Set the current Unmarshallable node to be the class itself. This is
        // used when unmarshalling to know which current Unmarshallable node
        // shall be redirected input when the startElement(), endElement()
        // or characters() methods are being invoked of the class instance.
        instance.setCurrentUNode(instance);
        instance.setParentUNode(null);

        // Instantiate SAX parser. The parser class is taken from the
        // "org.xml.sax.driver" system property (e.g. set with the "-D" option
        // when starting Java), otherwise the Xerces SAX parser is used.
        XMLReader parser = null;

        String saxDriver = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            parser = XMLReaderFactory.createXMLReader(saxDriver);

            // Use custom entity resolver (if set).
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }

            // The class itself handles warnings and errors during parsing,
            // passing them on to the custom error handler (if set).
            parser.setErrorHandler(instance);

            // Set the SAX lexical handler to receive callbacks on the beginning
            // and ending of document type declarations (needed e.g. to receive
            // "start_dtd" and "end_dtd" events).
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", instance);

            // Set the initial SAX content handler. Note that we here simply
            // pass events to the class instance. Later, we will redirect
            // these events to subclass instances during calls to their
            // unmarshal() method so as to handle nested Java classes.
            parser.setContentHandler(instance);
        }
        catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }

        // Parse the XML document.
        try {
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            }
            catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            parser.parse(is);
        }
        catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }

        // Give the program back the newly created class instance with XML data.
        return instance;
    }

    //--------------------------------------------------------------------------
    // Methods (implementation of the "Unmarshallable" interface).
    //--------------------------------------------------------------------------

    public Unmarshallable getParentUNode() {
        return parentUNode;
    }

    public void setParentUNode(Unmarshallable unmarshallable) {
        parentUNode = unmarshallable;
    }

    /**
     * Get current Unmarshallable node to which input data is redirected during
     * XML unmarshalling operation.
     */
    public Unmarshallable getCurrentUNode() {
        return currentUNode;
    }

    /**
     * Set the current Unmarshallable node to which input data is redirected
     * during XML unmarshalling operation.
     *
     * @param unmarshallable Current Unmarshallable node to redirect data to.
     */
    public void setCurrentUNode(Unmarshallable unmarshallable) {
        currentUNode = unmarshallable;
    }

    /**
     * Set if unmarshalling operation shall validate the supplied XML data.
     *
     * @param validate "true" if XML data shall be validated, or "false" if not.
     */
    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    //--------------------------------------------------------------------------
    // Methods (implementation of the "ContentHandler" SAX interface).
    //--------------------------------------------------------------------------

    public void startDocument() throws SAXException {
        // Do nothing.
    }

    public void setDocumentLocator(Locator locator) {
        // Do nothing.
    }

    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        // Save namespace prefix => namespace mapping.
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Notify that an XML node has been found (for root node), or if this node
     * encloses subnodes (for non-root nodes). <p>
     *
     * Nodes with no subnodes (leaf nodes) are denoted by <code>"name"</code>
     * <br>Nodes with subnodes are denoted by <code>"name1.name2.name3"</code>.
     * <br>Deeply nested nodes, e.g., <code>"name1.name2.name3"</code> will cause
     * this <code>startElement</code> method to be invoked three times:
     * <br>  1.  name1
     * <br>  2.  name1.name2
     * <br>  3.  name1.name2.name3 <p>
     *
     * @param uri The Namespace URI, or the empty string if the
     *        element has no Namespace URI or if Namespace
     *        processing is not being performed.
     * @param localName The local name (without prefix), or the
     *        empty string if Namespace processing is not being
     *        performed.
     * @param qName The qualified name (with prefix), or the
     *        empty string if qualified names are not available.
     * @param attributes The attributes attached to the element.  If
     *        there are no attributes, it shall be an empty
     *        Attributes object.
     *
     * @exception SAXException Any SAX exception, possibly wrapping another exception.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        Unmarshallable currentUNode = getCurrentUNode();

        // If we are not currently to handle this node (we might be in the
        // process of redirecting input to another Unmarshallable class),
        // then redirect data to the subclass itself.
        if (currentUNode != this) {
            currentUNode.startElement(uri, localName, qName, attributes);
            return;
        }

        if (localName.equals("wsdl-port-type") && !thisNodeHandled) {
            int n = attributes.getLength();
            for (int i = 0; i < n; i++) {
                String name = attributes.getLocalName(i);
                String value = attributes.getValue(i);

                if (name.equals("id")) {
                        setId(value);
                }
            }
            thisNodeHandled = true;

        } else if (localName.equals("namespaceURI") && namespaceURI == null) {
            // Instantiate the NamespaceURI Java class.
            NamespaceURIImpl namespaceURI = NamespaceURIImpl.newInstance();
            namespaceURI.setParentUNode(getCurrentUNode());
            namespaceURI.setCurrentUNode(namespaceURI);

            // Redirect all future input to the new Java class and start
            // processing this new "dive down" node.
            setCurrentUNode(namespaceURI);
            namespaceURI.startElement(uri, localName, qName, attributes);
            this.namespaceURI = namespaceURI;

        } else if (localName.equals("localpart") && localpart == null) {
            // Instantiate the Localpart Java class.
            LocalpartImpl localpart = LocalpartImpl.newInstance();
            localpart.setParentUNode(getCurrentUNode());
            localpart.setCurrentUNode(localpart);

            // Redirect all future input to the new Java class and start
            // processing this new "dive down" node.
            setCurrentUNode(localpart);
            localpart.startElement(uri, localName, qName, attributes);
            this.localpart = localpart;

        }
    }

    /**
     * Notify that the end of an XML node has been found (for element nodes) or
     * the end of the (root) document (for document nodes). Note that
     * when this method is called, all of the node's subnodes (if any)
     * have also been processed (i.e., received their corresponding
     * start/end calls). In other words, the order of these calls are
     * as follows:
     * <br>- <code>startDocument</code>
     * <br>- <code>startElement(node1)</code>
     * <br>- ...
     * <br>- <code>endElement(node1)</code>
     * <br>- <code>endDocument</code><p>
     *
     * @param uri The Namespace URI, or the empty string if the
     *        element has no Namespace URI or if Namespace
     *        processing is not being performed.
     * @param localName The local name (without prefix), or the
     *        empty string if Namespace processing is not being
     *        performed.
     * @param qName The qualified name (with prefix), or the
     *        empty string if qualified names are not available.<p>
     *
     * @exception SAXException Any SAX exception, possibly wrapping another exception.
     */
    public void endElement(String uri, String localName, String qName) throws SAXException {
        Unmarshallable currentUNode = getCurrentUNode();

        // If we are not currently to handle this node (we might be in the
        // process of redirecting input to another Unmarshallable class),
        // then redirect data to the subclass itself.
        if (currentUNode != this) {
            currentUNode.endElement(uri, localName, qName);
            return;
        }

        Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
        if (parentUNode != null && localName.equals("wsdl-port-type")) {
            parentUNode.setCurrentUNode(parentUNode);
        }
    }

    /**
     * Notify the data characters in an XML text node. The <code>startElement()</code>
     * and <code>endElement()</code> pair of methods will encompass zero or more
     * calls to this method for every element node without subnodes (leaf node).
     * For instance, with the following example:
     * <br>  &lt;node1&gt;text&lt;/node1&gt;
     * <br>the following sequence of calls will result:
     * <br>  startElement("node1", ...)
     * <br>  characters("text based node interface of length 4", 4)
     * <br>  endElement("node1", ...)
     * <br>With the following example:
     * <br>  &lt;node1&gt;&lt;subnode&gt;some&lt;/subnode&gt;text&lt;/node1&gt;
     * <br>the following sequence of calls will result:
     * <br>  startElement("node1", ...)
     * <br>    startElement("subnode", ...)
     * <br>      characters("text based node interface of length 4", 4)
     * <br>    endElement("subnode", ...)
     * <br>    characters("text based node interface of length 4", 4)
     * <br>  endElement("node1", ...)
     * <br><br><b>NOTE:</b>: The SAX parser may call characters() multiple times
     * for a single text block.
     *
     * @param ch The characters from the XML document.
     * @param start The start position in the array.
     * @param length The number of characters to read from the
     *        array.
     *
     * @exception SAXException Any SAX exception, possibly wrapping another exception.
     *
     * @see #ignorableWhitespace
     * @see org.xml.sax.Locator
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        Unmarshallable currentUNode = getCurrentUNode();

        // If we are not currently to handle this node (we might be in the
        // process of redirecting input to another Unmarshallable class),
        // then redirect data to the subclass itself.
        if (currentUNode != this) {
            currentUNode.characters(ch, start, length);
            return;
        }

        // Get character representation of data.
        String strChars = new String(ch, start, length);
    }

    //--------------------------------------------------------------------------
    // Methods (implementation of the "LexicalHandler" SAX interface).
    //--------------------------------------------------------------------------

    public void comment(char[] ch, int start, int length) throws SAXException {
    }

    //--------------------------------------------------------------------------
    // Methods (implementation of the "ErrorHandler" SAX interface).
    //--------------------------------------------------------------------------

    public void warning(SAXParseException exception) throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(exception);
        }
    }

    public void error(SAXParseException exception) throws SAXException {
        // If validation is turned on and no DOCTYPE is defined in input
        // XML document, then raise an exception!
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.error(exception);
        } else if (validate) {
            throw exception;
        }
    }

    public void fatalError(SAXParseException exception) throws SAXException {
        // If validation is turned on and no DOCTYPE is defined in input
        // XML document, then raise an exception!
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(exception);
        }
    }

    //--------------------------------------------------------------------------
    // Methods (implementation of the "LexicalHandler" SAX interface, DTD part).
    //--------------------------------------------------------------------------

    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }

        hasDTD = true;

        // Handle case when both public identifier and system identifier
        // are specified. Example:
        // <!DOCTYPE rootNodeName PUBLIC "foo" "foo.dtd">
        StringBuffer rootBuffer = new StringBuffer();
        boolean isPublic = false;
        rootBuffer.append("<!DOCTYPE ").append(name);
        if (publicId != null && !publicId.equals("")) {
            isPublic = true;
            rootBuffer.append(" PUBLIC \"").append(publicId).append("\"");
        }
        if (systemId != null && !systemId.equals("")) {
            if (!isPublic) {
                rootBuffer.append(" SYSTEM");
            }
            rootBuffer.append(" \"").append(systemId).append("\"");
        }
        rootBuffer.append(">");

        docTypeString = rootBuffer.toString();
    }

    public void endDTD() throws SAXException {
        // Do nothing.
    }

    public void startEntity(String name) throws SAXException {
        // Do nothing.
    }

    public void endEntity(String name) throws SAXException {
        // Do nothing.
    }

    public void startCDATA() throws SAXException {
        // Do nothing.
    }

    public void endCDATA() throws SAXException {
        // Do nothing.
    }

}
