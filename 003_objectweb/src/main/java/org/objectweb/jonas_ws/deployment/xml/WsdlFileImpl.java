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
 * A class that represents the content of an XML element or attribute.
 */

public class WsdlFileImpl extends DefaultHandler
    implements java.lang.Cloneable, Unmarshallable, LexicalHandler, WsdlFile {

    private String value;
    private boolean valueSet;

    private String id;
    private boolean idSet;

    /**
     * The <code>DOCTYPE</code> string that will appear in marshalled XML
     * documents.
     */
    private String docTypeString;

    private String outputEncoding;

    /**
     * These values are used when this object is used as a SAX handler.
     */
    private Unmarshallable currentUNode;
    private Unmarshallable parentUNode;
    private boolean thisNodeHandled = false;
    private boolean hasDTD;
    private boolean validate;
    private Map namespaceMappings;

    /**
     * Static state that can be set to configure the way that this class
     * operates.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;

    /**
     * Utility methods.
     */
    private static WsdlFileImpl prototype = null;

    /**
     * Sets the prototype for the newInstance() method. The parameter can be
     * null to clear the prototype.
     */
    public static void setPrototype(final WsdlFileImpl p) {
        prototype = p;
    }

    /**
     * Returns a new instance of this class. If a prototype has been set (by
     * calling setPrototype()), a shallow copy of this prototype is returned,
     * with its own copy of the prototype's namespace mappings.
     * Otherwise, a new, empty instance of this class is returned.
     */
    public static WsdlFileImpl newInstance() {
        try {
            // Object's shallow clone copies every field as it is, except that the namespace map is
            // copied and the handled flag reset. Null is returned if cloning is refused.
            if (prototype != null) {
                final WsdlFileImpl copy = (WsdlFileImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.thisNodeHandled = false;
                return copy;
            }
            return new WsdlFileImpl();
        } catch (final CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Constructs a new, empty <code>WsdlFileImpl</code>.
     */
    public WsdlFileImpl() {
        value = null;
        valueSet = false;
        id = null;
        idSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
        return;
    }

    /**
     * Gets the 'value' property.
     *
     * @return Returns a <code>java.lang.String</code>
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Sets the 'value' property.
     *
     * @param vValue
     *            The value for the 'value' property.
     *            Accepts a <code>java.lang.String</code>
     */
    public void setValue(final String vValue) {
        this.value = vValue;
        this.valueSet = true;
    }

    /**
     * Gets the 'id' property.
     *
     * @return Returns a <code>java.lang.String</code>
     */
    public String getId() {
        return this.id;
    }

    /**
     * Sets the 'id' property.
     *
     * @param vId
     *            The value for the 'id' property.
     *            Accepts a <code>java.lang.String</code>
     */
    public void setId(final String vId) {
        this.id = vId;
        this.idSet = true;
    }

    /**
     * Sets the document type declaration (DTD) for marshalled XML documents.
     *
     * @param root
     *            the name of the root element of the document.
     * @param publicId
     *            the public identifier, or null if none.
     * @param systemId
     *            the system identifier, or null if none.
     */
    public void setDocType(final String root, final String publicId,
			   final String systemId) {
        try {
	    // Reuses the parsing DOCTYPE builder, which also sets hasDTD for a non-empty root. The
	    // catch is never reached with the shown startDTD.
	    startDTD(root,publicId,systemId);
        }
	catch (final SAXException e) { }
    }

    /**
     * Sets the encoding for marshalling XML documents (<code>null</code> is the
     * default which generally means UTF-8).
     */
    public void setOutputEncoding(final String vOutputEncoding) {
        this.outputEncoding = vOutputEncoding;
    }

    /**
     * Marshals a <code>WsdlFile</code> to a java.io.File (marshalling it as
     * an XML document).
     *
     * @param file
     *            a File object to marshal this object to.
     * @exception java.io.IOException
     *                if the marshalling fails for any reason.
     */
    public void marshal(final File file) throws IOException {
        final OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        }
        finally {
            out.close();
        }
    }

    /**
     * Marshals a <code>WsdlFile</code> to a java.io.OutputStream using an
     * OutputStreamWriter with the output encoding, or UTF-8 if none is set.
     *
     * @param stream
     *            a OutputStream to marshal to.
     * @exception java.io.IOException
     *                if the marshalling fails for any reason.
     */
    public void marshal(final OutputStream stream) throws IOException {
        marshal(new OutputStreamWriter(stream,
            this.outputEncoding != null ? this.outputEncoding : "UTF-8"));
    }

    /**
     * Marshals a <code>WsdlFile</code> using a java.io.Writer object.
     *
     * @param writer
     *            a Writer to marshal this object to.
     * @exception java.io.IOException
     *                if the marshalling fails for any reason.
     */
    public void marshal(final Writer writer) throws IOException {
        writer.write("<?xml version=\"1.0\" ");
        // Only the declaration names the encoding; the Writer does the encoding, using
        // outputEncoding, or UTF-8, for the File and OutputStream overloads.
        if (this.outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(this.outputEncoding);
            writer.write("\"?>\n\n");
        }
        else {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }
        writer.write(this.docTypeString);
        writer.write("\n");
        writeXMLRepresentation(writer, "");
        writer.flush();
        // The caller's writer is closed too, so it cannot be reused afterwards.
        writer.close();
    }

    /**
     * Writes the XML representation of a <code>WsdlFile</code>, using
     * indentLevel string to indent the XML representation.
     *
     * @param writer
     *            the java.io.Writer object to write the XML representation to.
     * @param indentLevel
     *            a String of spaces used to indent the XML representation.
     * @exception java.io.IOException
     *                if the marshalling fails for any reason.
     */
    protected void writeXMLRepresentation(final Writer writer, final String indentLevel) throws IOException {
        /* Output opening tag. */
        writer.write(indentLevel);
        // The same constant is matched in startElement, so writing and parsing agree on the name.
        writer.write("<" + ZEUS_XML_NAME);
        for (final Iterator iter = namespaceMappings.keySet().iterator(); iter
            .hasNext();) {
            final String prefix = (String) iter.next();
            final String uri = (String) namespaceMappings.get(prefix);
            writer.write(" xmlns");
            // A blank prefix gives the default namespace, written as plain xmlns.
            if (!prefix.trim().equals("")) {
                writer.write(":");
                writer.write(prefix);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(uri));
            writer.write("\"\n        ");
        }

        /* Output attributes. */
        if (this.idSet && this.id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(this.id));
            writer.write("\"");
        }
        // getValue(), not valueSet, decides the form. A null value gives an empty-element tag; any
        // other value, even an empty one, gives an opening and a closing tag.
        if (this.getValue() != null) {
            // SimpleContent
            writer.write(">");
            // Example: value a<b is written as <wsdl-file>a&lt;b</wsdl-file>.
            writer.write(escapeTextValue(this.getValue()));
            writer.write("</" + ZEUS_XML_NAME + ">\n");
        }
        else {
            writer.write("/>\n");
        }
    }

    /**
     * Escapes all occurrences of the double quote character with <code>&amp;quot;</code>,
     * the '<code>&amp;</code>' character with <code>&amp;amp;</code> and the
     * '<code>&lt;</code>' character with <code>&amp;lt;</code>.
     */
    private String escapeAttributeValue(final String string) {
        // Example: a"b becomes a&quot;b. The index moves past the inserted entity's leading '&',
        // and the rest holds no quote, '&' or '<', so it is not escaped again.
        String result = string;
        for (int i = 0; i < result.length(); i++) {
            if (result.charAt(i) == '"') {
                result = new StringBuffer().append(result.substring(0, i)).append(
                    "&quot;").append(result.substring(i + 1)).toString();
            } else if (result.charAt(i) == '&') {
                result = new StringBuffer().append(result.substring(0, i)).append(
                    "&amp;").append(result.substring(i + 1)).toString();
            } else if (result.charAt(i) == '<') {
                result = new StringBuffer().append(result.substring(0, i)).append(
                    "&lt;").append(result.substring(i + 1)).toString();
            }
        }
        return result;
    }

    /**
     * Escapes all occurrences of the '<code>&amp;</code>' character with <code>&amp;amp;</code>,
     * the '<code>&lt;</code>' character with <code>&amp;lt;</code>
     * and the '<code>&gt;</code>' character with <code>&amp;gt;</code>.
     */
    private String escapeTextValue(final String string) {
        // Example: a<b>c becomes a&lt;b&gt;c. The index moves past each inserted entity's leading
        // &, and the rest contains no &, < or >, so nothing is escaped twice.
        String result = string;
        char ch;
        for (int i = 0; i < result.length(); i++) {
            ch = result.charAt(i);
            if (ch == '&') { // &#38;
                result = new StringBuffer().append(result.substring(0, i)).append(
                    "&amp;").append(result.substring(i + 1)).toString();
            } else if (ch == '<') { // &#60;
                result = new StringBuffer().append(result.substring(0, i)).append(
                    "&lt;").append(result.substring(i + 1)).toString();
            } else {
                if (ch == '>') { // &#62;
                    result = new StringBuffer().append(result.substring(0, i)).append(
                        "&gt;").append(result.substring(i + 1)).toString();
                }
            }
        }
        return result;
    }

    /**
     * Set the SAX entity resolver for unmarshalling.
     */
    public static void setEntityResolver(final EntityResolver resolver) {
        // Static: shared by every later unmarshal call of this class.
        entityResolver = resolver;
    }

    /**
     * Set the SAX error handler for unmarshalling.
     */
    public static void setErrorHandler(final ErrorHandler handler) {
        errorHandler = handler;
    }

    /**
     * Unmarshals a <code>WsdlFile</code> from a java.io.File (using a<code>WsdlFileImpl</code>
     * object as the root of the unmarshalled object tree).
     *
     * @param file
     *            the File object to unmarshal a <code>WsdlFile</code> from.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlFile</code>.
     */
    public static WsdlFile unmarshal(final File file) throws IOException {
        final InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        }
        finally {
            in.close();
        }
    }

    /**
     * Unmarshals a <code>WsdlFile</code> from a java.io.File (using a<code>WsdlFileImpl</code>
     * object as the root of the unmarshalled object tree) with the option of
     * enabling XML validation with a relevant XML Schema.
     *
     * @param file
     *            the File object to unmarshal a <code>WsdlFile</code> from.
     * @param validate
     *            an option flag used to turn on/off XML validation based on a
     *            corresponding XML Schema.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlFile</code>.
     */
    public static WsdlFile unmarshal(final File file, final boolean validate) throws IOException {
        final InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        }
        finally {
            in.close();
        }
    }

    /**
     * Unmarshals a <code>WsdlFile</code> from a java.io.InputStream (using
     * a <code>WsdlFileImpl</code> object as the root of the unmarshalled
     * object tree).
     *
     * @param stream
     *            an InputStream object to unmarshal a <code>WsdlFile</code>
     *            from.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlFile</code>.
     */
    public static WsdlFile unmarshal(final InputStream stream) throws IOException {
        return unmarshal(new InputSource(stream), false);
    }

    /**
     * Unmarshals a <code>WsdlFile</code> from a java.io.InputStream (using
     * a <code>WsdlFileImpl</code> object as the root of the unmarshalled
     * object tree) with the option of enabling XML validation with a relevant
     * XML Schema.
     *
     * @param stream
     *            an InputStream object to unmarshal a <code>WsdlFile</code>
     *            from.
     * @param validate
     *            an option flag used to turn on/off XML validation based on a
     *            corresponding XML Schema.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlFile</code>.
     */
    public static WsdlFile unmarshal(final InputStream stream, final boolean validate)
	throws IOException {
        return unmarshal(new InputSource(stream), validate);
    }

    /**
     * Unmarshals a <code>WsdlFile</code> from a java.io.Reader (using a<code>WsdlFileImpl</code>
     * object as the root of the unmarshalled object tree).
     *
     * @param reader
     *            the Reader object to read from.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlFile</code>.
     */
    public static WsdlFile unmarshal(final Reader reader) throws IOException {
        return unmarshal(reader, false);
    }

    /**
     * Unmarshals a <code>WsdlFile</code> from a java.io.Reader (using a<code>WsdlFileImpl</code>
     * object as the root of the unmarshalled object tree) with the option of
     * enabling XML validation with a relevant XML Schema.
     *
     * @param reader
     *            the Reader object to read from.
     * @param validate
     *            an option flag used to turn on/off XML validation based on a
     *            corresponding XML Schema.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlFile</code>.
     */
    public static WsdlFile unmarshal(final Reader reader, final boolean validate)
	throws IOException {
        return unmarshal(new InputSource(reader), validate);
    }

    private static WsdlFile unmarshal(final InputSource source, final boolean validate)
	throws IOException {
        // With a prototype set, the parse fills a clone of it, so values the prototype holds carry
        // over; the text is cleared at the own start tag.
        final WsdlFileImpl result = WsdlFileImpl.newInstance();
        result.setValidating(validate);
        // The root is its own current node with no parent, so its end tag hands control to no one.
        result.setCurrentUNode(result);
        result.setParentUNode(null);
        XMLReader xmlReader = null;
        // Driver class from the org.xml.sax.driver system property, Xerces as fallback. A load
        // failure surfaces as IOException.
        final String driver = System.getProperty("org.xml.sax.driver",
                                                 "org.apache.xerces.parsers.SAXParser");
        try {
            xmlReader = XMLReaderFactory.createXMLReader(driver);
	    if ( entityResolver != null )
		xmlReader.setEntityResolver(entityResolver);
            xmlReader.setErrorHandler(result);

            // Needed so startDTD runs and hasDTD reflects a DOCTYPE in the input.
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", result);

            xmlReader.setContentHandler(result);
        }
	catch (final SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }
        try {
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(
                validate));
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes",
                                 false);
            try {
                // Turned off where supported; a parser without the feature keeps its own setting.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            }
            catch (final SAXException e) {
                // parser does not support this feature
            }
            xmlReader.parse(source);
        }
        catch (final SAXException e) {
            // Only the message survives; callers see IOException, not SAXException.
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }
        return result;
    }

    /**
     * Gets the parent {@link Unmarshallable Unmarshallable} node, or returns
     * null if this is the root {@link Unmarshallable Unmarshallable} node. Used
     * when this object is used as a SAX DocumentHandler.
     */
    public Unmarshallable getParentUNode() {
        return parentUNode;
    }

    /**
     * Sets the parent {@link Unmarshallable Unmarshallable} node. Used
     * when this object is used as a SAX DocumentHandler.
     */
    public void setParentUNode(final Unmarshallable newParentUNode) {
        parentUNode = newParentUNode;
        return;
    }

    /**
     * Gets the current {@link Unmarshallable Unmarshallable} node. Used
     * when this object is used as a SAX DocumentHandler.
     */
    public Unmarshallable getCurrentUNode() {
        return currentUNode;
    }

    /**
     * Sets the current {@link Unmarshallable Unmarshallable} node.
     * Used when this object is used as a SAX DocumentHandler.
     */
    public void setCurrentUNode(final Unmarshallable newCurrentUNode) {
        currentUNode = newCurrentUNode;
        return;
    }

    public void setValidating(final boolean flag) {
        validate = flag;
    }


    // SAX DocumentHandler methods

    public void startDocument() throws SAXException {
        return;
    }


    public void setDocumentLocator(final Locator locator) {
        return;
    }


    public void startPrefixMapping(final String prefix, final String url) throws SAXException {
        // Mappings for the same prefix overwrite each other. All of them are written back on the
        // tag by writeXMLRepresentation.
        namespaceMappings.put(prefix, url);
        return;
    }

    public void startElement(final String namespace, final String name, final String qName,
			     final Attributes attrs) throws SAXException {
        final Unmarshallable currentUNode = getCurrentUNode();
        // While a child is current, every event is forwarded to it instead of being handled here.
        if (currentUNode != this) {
            currentUNode.startElement(namespace, name, qName, attrs);
        }
        else if (name.equals(ZEUS_XML_NAME) && !thisNodeHandled) {
            // Only the first wsdl-file tag is read; thisNodeHandled keeps a later one from
            // overwriting the id. Attributes are matched by local name.
            int indexValue;
            String attrName;
            String attrValue;
            for (indexValue = 0; indexValue < attrs.getLength(); indexValue++) {
                attrName = attrs.getLocalName(indexValue);
                attrValue = attrs.getValue(indexValue);
                if (attrName.equals("id")) {
                    setId(attrValue);
                }
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            thisNodeHandled = true;
        }
        return;
    }

    public void endElement(final String namespace, final String name, final String qName)
	throws SAXException {
        final Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.endElement(namespace, name, qName);
        }
        else {
            // An element closed with no text still gets an empty value. Marshalling therefore
            // writes <wsdl-file></wsdl-file> for it rather than <wsdl-file/>.
            if (value == null) {
                value = "";
            }
            // Closing this element (not an ignored nested one) gives control back to the parent by
            // making the parent its own current node. As root the parent is null, and nothing
            // changes.
            final Unmarshallable pUNode = getCurrentUNode().getParentUNode();
            if (pUNode != null && name.equals(ZEUS_XML_NAME)) {
                pUNode.setCurrentUNode(pUNode);
            }
        }
        return;
    }

    public void characters(final char[] ac, final int start, final int length)
	throws SAXException {
        final Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.characters(ac, start, length);
        }
        else {
            // SAX may split one text run into several calls, so the pieces are joined: ab followed
            // by cd gives abcd. Whitespace and line breaks inside the element stay part of the
            // value.
            final String str = new String(ac, start, length);
            if (value == null) {
                value = str;
            }
            else {
                value = new StringBuffer(value).append(str).toString();
            }
        }
    }

    public void comment(final char[] chars, final int start, final int length)
	throws SAXException {
    }


    public void warning(final SAXParseException e) throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(e);
        }
        return;
    }

    public void error(final SAXParseException e) throws SAXException {
        // hasDTD is set only through startDTD via the lexical-handler property. With validation on
        // and no DOCTYPE, the fixed message replaces the parser's message. Without a handler,
        // errors are thrown when validating and dropped otherwise.
        if (validate && !hasDTD) {
            throw new SAXException(
                "Validation is turned on, but no DTD has been specified in the input XML document. "
                + "Please supply a DTD through a DOCTYPE reference."
                );
        }
        else if (errorHandler != null) {
            errorHandler.error(e);
        }
        else if (validate) {
            throw e;
        }
        return;
    }

    public void fatalError(final SAXParseException e) throws SAXException {
        if (validate && !hasDTD) {
            throw new SAXException(
                "Validation is turned on, but no DTD has been specified in the input XML document. "
                + "Please supply a DTD through a DOCTYPE reference."
                );
        }
        else if (errorHandler != null) {
            errorHandler.fatalError(e);
        }
        return;
    }

    /**
     *  LexicalHandler interface.
     */

    public void startDTD(final String name,
			 final String publicId,
			 final String systemId)
	throws SAXException {
        // With root r, public P and system S the result is <!DOCTYPE r PUBLIC "P" "S">; with only
        // S it is <!DOCTYPE r SYSTEM "S">. An empty root clears it.
        if ((name == null) || name.equals("")) {
            this.docTypeString = "";
        }
	else {
            this.hasDTD = true;
            final StringBuffer dtd = new StringBuffer();
            boolean hasPublicId = false;
            dtd.append("<!DOCTYPE ").append(name);
            if ((publicId != null) && !publicId.equals("")) {
                dtd.append(" PUBLIC \"").append(publicId).append("\"");
                hasPublicId = true;
            }
            if ((systemId != null) && !systemId.equals("")) {
                if (!hasPublicId) {
                    dtd.append(" SYSTEM");
                }
                dtd.append(" \"").append(systemId).append("\"");
            }
            dtd.append(">");
            this.docTypeString = dtd.toString();
        }
    }

    public void endDTD() throws SAXException {
        return;
    }

    public void startEntity(final String name) throws SAXException {
        return;
    }

    public void endEntity(final String name) throws SAXException {
        return;
    }

    public void startCDATA() throws SAXException {
        return;
    }

    public void endCDATA() throws SAXException {
        return;
    }

}
