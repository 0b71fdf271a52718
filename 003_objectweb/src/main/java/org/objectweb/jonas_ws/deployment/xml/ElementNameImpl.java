package org.objectweb.jonas_ws.deployment.xml;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Holds the text of one element-name element, writes it as XML, and serves as its own SAX content,
 * error and lexical handler. Each parse keeps state in the instance, so unmarshal uses a new one
 * per call.
 */
public class ElementNameImpl extends DefaultHandler
        implements Cloneable, Unmarshallable, LexicalHandler, ElementName {

    /**
     * value field
     */
    private String value;
    private boolean valueSet = false;
    /**
     * field used to create the XML header for the object
     */
    private String docTypeString = "";
    private String outputEncoding;

    /**
     * keeps track of this object's unmarshalling state.
     */
    private Unmarshallable currentUNode;
    private Unmarshallable parentUNode;
    /**
     * indicates that the current node has been handled (for elements that don't
     * have children)
     */
    private boolean thisNodeHandled = false;


    private boolean hasDTD = false;
    private boolean validate = false;

    /**
     * Prefix to URI pairs, each written back as an xmlns attribute by writeXMLRepresentation. An
     * empty prefix stands for the default namespace.
     */
    private Map namespaceMappings = new HashMap();

    // optional entity resolver, custom error handler
    private static EntityResolver entityResolver;
    /**
     * Static, so the resolver and handler set here apply to every parse through this class, not to
     * one instance.
     */
    private static ErrorHandler errorHandler;
    
    /**
     * For cloneable, newInstance and setPrototype
     */
    private static ElementNameImpl prototype = null;

    /**
     * Static and shared by every caller. Once set, each newInstance call, including the one in
     * unmarshal, starts from a clone of this object rather than an empty instance.
     */
    public static void setPrototype(ElementNameImpl prototype) {
        ElementNameImpl.prototype = prototype;
    }

    public static ElementNameImpl newInstance() {
        try {
            // With no prototype this is a plain new instance. A clone gets its own copy of the
            // prototype's namespace map. If cloning throws, null is returned instead of an
            // instance.
            if (prototype != null) {
                ElementNameImpl copy = (ElementNameImpl)prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.thisNodeHandled = false;
                return copy;
            }
            return new ElementNameImpl();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Construct an empty ElementNameImpl
     */
    public ElementNameImpl() {
    }

    /**
     * Retrieves the "value" field of the element "element-name".
     *
     * @return The current value of the "value" field
     */
    public java.lang.String getValue() {
        return value;
    }

    /**
     * This method sets the value of the field "Value".
     *
     * @param _value Object to which the field should be set
     */
    public void setValue(java.lang.String _value) {
        value = _value;
        valueSet = true;
    }

    /**
     * Sets the DOCTYPE reference string for this instance of element-name.
     *
     * @param name the name of the Document Type element (the root element)
     * @param publicID the public ID for this document type
     * @param systemID the system ID (typically a URI to the DTD file)
     */
    public void setDocType(java.lang.String name,
                           java.lang.String publicID,
                           java.lang.String systemID) {
        // Reuses startDTD, so a non-empty name also sets hasDTD on this instance.
        try {
            this.startDTD(name, publicID, systemID);
        } catch (SAXException se) {
            // ignore... this shouldn't really happen
        }
    }

    /**
     * Sets the encoding that will be used when marshalling this
     * object to an output context. This should be a valid encoding
     * type as described in the XML 1.0 documentation, section 4.3.3
     *
     * @param encoding a W3C-valid character encoding string.
     */
    public void setOutputEncoding(java.lang.String encoding) {
        outputEncoding = encoding;
    }

    /////////////////////////////////////////////////////////////////////////
    // marshalling implementation
    /////////////////////////////////////////////////////////////////////////

    /**
     * Marshal the object to a File.
     *
     * @param file the File to write the object model to
     */
    public void marshal(java.io.File file) throws java.io.IOException {
        java.io.OutputStream out = new java.io.FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * Marshal the object to an OutputStream
     *
     * @param out an OutputStream to write the XML to.
     */
    public void marshal(java.io.OutputStream out)
            throws java.io.IOException {
        // marshal(Writer) closes this writer after writing, which also closes the given stream.
        marshal(new java.io.OutputStreamWriter(out,
                outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Marshal the object to a Writer
     *
     * @param writer the Writer to write XML characters to
     */
    public void marshal(java.io.Writer writer) throws java.io.IOException {

        // The XML declaration is written before docTypeString so it always comes first in the
        // output.
        writer.write("<?xml version=\"1.0\" ");

        // optionally write the encoding attribute
        if (outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(outputEncoding);
            writer.write("\"?>\n\n");
        } else {
            // Without setOutputEncoding, the declaration states UTF-8.
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }

        // docTypeString stays empty unless setDocType or a parsed DOCTYPE filled it, leaving only
        // a blank line.
        writer.write(docTypeString);
        writer.write("\n");
        writeXMLRepresentation(writer, "");

        // The passed writer is both flushed and closed, so callers cannot keep writing to it
        // afterwards.
        writer.flush();
        writer.close();
    }

    /**
     * Recursively writes the current object's XML representation using
     * the passed Writer.
     *
     * @param writer the Writer to output characters to
     * @param indent a String containing n tabs for indenting nested elements,
     * where n is the "depth" or level of nesting of this object.
     */
    protected void writeXMLRepresentation(java.io.Writer writer,
                                          java.lang.String indent)
            throws java.io.IOException {
        writer.write(indent);
        writer.write("<element-name");

        // HashMap iteration order is not fixed, so the order of xmlns attributes in the output may
        // differ between runs.
        Set prefixes = namespaceMappings.keySet();
        String prefix, uri;
        for (Iterator iter = prefixes.iterator(); iter.hasNext();) {
            prefix = (String) iter.next();
            uri = (String)namespaceMappings.get(prefix);

            writer.write(" xmlns");
            // A blank or whitespace-only prefix writes a default declaration. For example, {"" ->
            // "urn:a", "p" -> "urn:b"} writes xmlns="urn:a" and xmlns:p="urn:b".
            if (!prefix.trim().equals("")) {
                writer.write(":");
                writer.write(prefix);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(uri));
            writer.write("\"\n        ");
        }

        // A null value gives <element-name/>. Any non-null value, even "", gives
        // <element-name>...</element-name>.
        if (this.getValue() != null) {
            writer.write(">");
            writer.write(escapeTextValue(this.getValue()));
            writer.write("</element-name>\n");
        } else {
            writer.write("/>\n");
        }
    }

    /** private utility - escape special characters in an attribute value */
    private String escapeAttributeValue(String value) {

        String buffer = value;

        for (int i = 0; i < buffer.length(); i++) {

            char c = buffer.charAt(i);

            if (c == '"') {
                buffer = new StringBuffer()
                        .append(buffer.substring(0, i))
                        .append("&quot;").append(buffer.substring(i + 1))
                        .toString();
            } else if (c == '&') {
                buffer = new StringBuffer()
                        .append(buffer.substring(0, i))
                        .append("&amp;").append(buffer.substring(i + 1))
                        .toString();
            } else if (c == '<') {
                buffer = new StringBuffer()
                        .append(buffer.substring(0, i))
                        .append("&lt;").append(buffer.substring(i + 1))
                        .toString();
            }
        }
        return buffer;
    }

    /** private utility - escape special characters in a character data sequence */
    private String escapeTextValue(String value) {

        String buffer = value;

        // The bound is re-read each pass because every replacement lengthens the string. For
        // example, "a<b" becomes "a&lt;b", and scanning resumes inside the inserted entity, whose
        // characters after the leading & never match.
        for (int i = 0; i < buffer.length(); i++) {

            char c = buffer.charAt(i);

            if (c == '&') {

                buffer = new StringBuffer()
                        .append(buffer.substring(0, i))
                        .append("&amp;").append(buffer.substring(i + 1))
                        .toString();

            } else if (c == '<') {

                buffer = new StringBuffer()
                        .append(buffer.substring(0, i))
                        .append("&lt;").append(buffer.substring(i + 1))
                        .toString();

            } else if (c == '>') {

                buffer = new StringBuffer()
                        .append(buffer.substring(0, i))
                        .append("&gt;").append(buffer.substring(i + 1))
                        .toString();
            }
        }
        return buffer;
    }

    /////////////////////////////////////////////////////////////////////////
    // unmarshalling implementation
    /////////////////////////////////////////////////////////////////////////

    /**
     * Set a custom EntityResolver implementation for all ElementNameImpls
     *
     * @param resolver A custom EntityResolver implementation
     * @see org.xml.sax.EntityResolver
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver resolver) {
        entityResolver = resolver;
    }

    /**
     * Set a custom ErrorHandler for all ElementNameImpls
     *
     * @param handler A custom ErrorHandler implementation
     * @see org.xml.sax.ErrorHandler
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler handler) {
        errorHandler = handler;
    }

    public static ElementName unmarshal(java.io.File file)
            throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static ElementName unmarshal(java.io.File file, boolean validate)
            throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    public static ElementName unmarshal(java.io.InputStream in)
            throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(in), false);
    }

    public static ElementName unmarshal(java.io.InputStream in, boolean validate)
            throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(in), validate);
    }

    public static ElementName unmarshal(java.io.Reader reader)
            throws java.io.IOException {
        return unmarshal(reader, false);
    }

    public static ElementName unmarshal(java.io.Reader reader, boolean validate)
            throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(reader), validate);
    }

    private static ElementName unmarshal(org.xml.sax.InputSource source, boolean validate)
            throws java.io.IOException {
        
        ElementNameImpl instance = ElementNameImpl.newInstance();
        instance.setValidating(validate);

        // The instance is its own current node and has no parent. So every SAX callback is handled
        // here, and endElement has no parent to hand control back to.
        instance.setCurrentUNode(instance);
        instance.setParentUNode(null);

        org.xml.sax.XMLReader parser = null;

        // get a parser instance
        String driver = System.getProperty("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");

        try {
            parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(driver);

            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }

            parser.setErrorHandler(instance);
            // Registering the instance as lexical handler is what makes the parser call startDTD.
            // That call sets hasDTD and docTypeString, which error, fatalError and marshal depend
            // on.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", instance);
            parser.setContentHandler(instance);

        } catch (org.xml.sax.SAXException se) {
            throw new java.io.IOException("Could not load XML parser: " + se.getMessage());
        }

        // do not expand external general entities
        try {
            // Keeps the parser from reading external general entity content. A parser that rejects
            // the feature leaves its default in place, and parsing still goes ahead.
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
        } catch (org.xml.sax.SAXException se) {
            // feature not supported by this parser
        }

        try {
            // Any SAXException here, including one from setFeature, is rethrown as an IOException
            // carrying only the message text. The input is not closed by this method.
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // Namespace processing must be on for localName and startPrefixMapping to be reported.
            // startElement matches on localName.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            // With prefixes off, xmlns declarations are not passed as attributes. Namespace
            // mappings reach this class only through startPrefixMapping.
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);

            parser.parse(source);
        } catch (org.xml.sax.SAXException se) {
            throw new java.io.IOException("Error parsing XML document: " + se.getMessage());
        }

        return (ElementName) instance;
    }

    /**
     * Returns the parent Unmarshallable object for this node
     *
     * @return the parent Unmarshallable object for this node
     */
    public Unmarshallable getParentUNode() {
        return parentUNode;
    }

    /**
     * Sets the parent Unmarshallable object
     *
     * @param node the parent Unmarshallable object for this object
     */
    public void setParentUNode(Unmarshallable node) {
        parentUNode = node;
    }
    /**
     * Returns the current Unmarshallable object for this node
     *
     * @return the current Unmarshallable object for this node
     */
    public Unmarshallable getCurrentUNode() {
        return currentUNode;
    }

    /**
     * Sets the current Unmarshallable object for this node
     *
     * @param node the current Unmarshallable object for this node
     */
    public void setCurrentUNode(Unmarshallable node) {
        currentUNode = node;
    }

    public void setValidating(boolean validating) {
        validate = validating;
    }

    
/////////////////////////////////////////////////////////////////////////
// content handler impl
/////////////////////////////////////////////////////////////////////////

    public void startDocument() throws SAXException {
        // do nothing
    }

    public void setDocumentLocator(org.xml.sax.Locator locator) {
        // ignore this, since it is mainly for error processing
    }

    /**
     * Called when a prefix is mapped to a URI.
     */
    public void startPrefixMapping(String prefix, String uri)
            throws SAXException {
        // A repeated prefix keeps only the last URI. Mappings from every element in the document
        // collect in this one map.
        namespaceMappings.put(prefix, uri);
    }

    /** handle element begin */
    public void startElement(java.lang.String uri,
                             java.lang.String localName,
                             java.lang.String qName,
                             Attributes attributes)
            throws org.xml.sax.SAXException {

        Unmarshallable current = getCurrentUNode();

        // if we're already processing an object, delegate to it
        if (current != this) {
            current.startElement(uri, localName, qName, attributes);
            return;
        }

        // if this is the start tag of this element
        if (localName.equals("element-name") && !thisNodeHandled) {
            // handle element attributes
            int attribLen = attributes.getLength();
            String attribName;
            String attribValue;
            for (int i=0; i<attribLen; i++) {
                attribName = attributes.getLocalName(i);
                attribValue = attributes.getValue(i);

            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            thisNodeHandled = true;

        }
    } // startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)

    /** handle end of element */
    public void endElement(java.lang.String uri,
                           java.lang.String localName,
                           java.lang.String qName)
            throws org.xml.sax.SAXException {

        Unmarshallable current = getCurrentUNode();

        // if we're already processing an object, delegate to it
        if (current != this) {
            current.endElement(uri, localName, qName);
            return;
        }

        // ensure a value is set for this object
        if (value == null) {
            value = "";
        }


        // pop this node off the stack
        Unmarshallable current2 = getCurrentUNode();

        Unmarshallable parent = current2.getParentUNode();

        // reset the delegation node to the parent node, if one exists, at this element's own
        // end tag
        if (parent != null && localName.equals("element-name")) {
            parent.setCurrentUNode(parent);
        }
    } // endElement(java.lang.String, java.lang.String, java.lang.String)

    /** handle character data content */
    public void characters(char[] values,
                           int start,
                           int length)
            throws org.xml.sax.SAXException {

        Unmarshallable current = getCurrentUNode();

        // if we're already processing an object, delegate to it
        if (current != this) {
            current.characters(values, start, length);
            return;
        }

        // A parser may split one text run across several calls, so each chunk is appended to
        // what is already held instead of replacing it.
        String chunk = new java.lang.String(values, start, length);

        // value
        if (value == null) {
            value = chunk;
        } else {
            value = new StringBuffer(value).append(chunk).toString();
        }
    } // characters(char[], int, int)

/////////////////////////////////////////////////////////////////////////
// comment impl
/////////////////////////////////////////////////////////////////////////

    /**
     * we'll ignore comments
     */
    public void comment(char[] text, int start, int length)
            throws org.xml.sax.SAXException {
        // do nothing
    }

/////////////////////////////////////////////////////////////////////////
// error handler impl
/////////////////////////////////////////////////////////////////////////

    public void warning(org.xml.sax.SAXParseException e)
            throws org.xml.sax.SAXException {
        // Without a custom handler, warnings are dropped.
        if (errorHandler != null) {
            errorHandler.warning(e);
        }
    }

    public void error(org.xml.sax.SAXParseException e)
            throws org.xml.sax.SAXException {
        // With validation on and no DOCTYPE seen, any recoverable error becomes this exception
        // before the custom handler is consulted. Without a custom handler, other errors are
        // thrown when validating, and otherwise dropped and parsing goes on.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }

        if (errorHandler != null) {
            errorHandler.error(e);
        } else if (validate) {
            throw e;
        }
    }

    public void fatalError(org.xml.sax.SAXParseException e)
            throws org.xml.sax.SAXException {
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }

        if (errorHandler != null) {
            errorHandler.fatalError(e);
        }
    }

/////////////////////////////////////////////////////////////////////////
// lexical handler impl
/////////////////////////////////////////////////////////////////////////
    public void startDTD(java.lang.String name,
                         java.lang.String publicID,
                         java.lang.String systemID)
            throws org.xml.sax.SAXException {

        // A null or empty name clears the DOCTYPE but leaves hasDTD as it was.
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }

        hasDTD = true;

        StringBuffer doc = new StringBuffer();
        doc.append("<!DOCTYPE ").append(name);

        boolean hasPublicID = false;

        // For example, name "a", public "P" and system "S" give <!DOCTYPE a PUBLIC "P" "S">. With
        // only "S" the result is <!DOCTYPE a SYSTEM "S">, and with neither it is <!DOCTYPE a>.
        if (publicID != null && !publicID.equals("")) {
            doc.append(" PUBLIC \"").append(publicID).append("\"");
            hasPublicID = true;
        }

        if (systemID != null && !systemID.equals("")) {

            if (!hasPublicID) {
                doc.append(" SYSTEM");
            }

            doc.append(" \"").append(systemID).append("\"");
        }

        doc.append(">");

        docTypeString = doc.toString();
    }

    public void endDTD() throws org.xml.sax.SAXException {
    }

    public void startEntity(java.lang.String name)
            throws org.xml.sax.SAXException {
        // class will not disambiguate entities...
    }

    public void endEntity(java.lang.String name)
            throws org.xml.sax.SAXException {
        // class will not disambiguate entities...

    }

    public void startCDATA() throws org.xml.sax.SAXException {
        // class will not disambiguate CDATA...
    }

    public void endCDATA() throws org.xml.sax.SAXException {
        // class will not disambiguate CDATA...
    }

}
