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

public class WsdlBindingImpl extends DefaultHandler
    implements java.lang.Cloneable, Unmarshallable, LexicalHandler, WsdlBinding {

    private NamespaceURI namespaceURI;

    private Localpart localpart;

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
    private static WsdlBindingImpl prototype = null;

    /**
     * Sets the prototype for the newInstance() method. The parameter can be
     * null to clear the prototype.
     */
    public static void setPrototype(final WsdlBindingImpl p) {
        prototype = p;
    }

    /**
     * Returns a new instance of this class. If a prototype has been set (by
     * calling setPrototype()), a shallow copy of this prototype is returned,
     * with its own copy of the prototype's namespace mappings.
     * Otherwise, a new, empty instance of this class is returned.
     */
    public static WsdlBindingImpl newInstance() {
        try {
            // clone() is Object's shallow copy: every field is copied as it is, including the SAX
            // state fields, except that the namespace map is copied and the handled flag reset.
            // Null is returned if cloning is refused.
            if (prototype != null) {
                final WsdlBindingImpl copy = (WsdlBindingImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.thisNodeHandled = false;
                return copy;
            }
            return new WsdlBindingImpl();
        } catch (final CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Constructs a new, empty <code>WsdlBindingImpl</code>.
     */
    public WsdlBindingImpl() {
        namespaceURI = null;
        localpart = null;
        id = null;
        idSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
        return;
    }

    /**
     * Gets the 'namespaceURI' property.
     *
     * @return Returns a <code>org.objectweb.jonas_ws.deployment.xml.NamespaceURI</code>
     */
    public NamespaceURI getNamespaceURI() {
        return this.namespaceURI;
    }

    /**
     * Sets the 'namespaceURI' property.
     *
     * @param vNamespaceURI
     *            The value for the 'namespaceURI' property.
     *            Accepts a
     *            <code>org.objectweb.jonas_ws.deployment.xml.NamespaceURI</code>
     */
    public void setNamespaceURI(final NamespaceURI vNamespaceURI) {
        this.namespaceURI = vNamespaceURI;
    }

    /**
     * Gets the 'localpart' property.
     *
     * @return Returns a <code>org.objectweb.jonas_ws.deployment.xml.Localpart</code>
     */
    public Localpart getLocalpart() {
        return this.localpart;
    }

    /**
     * Sets the 'localpart' property.
     *
     * @param vLocalpart
     *            The value for the 'localpart' property.
     *            Accepts a
     *            <code>org.objectweb.jonas_ws.deployment.xml.Localpart</code>
     */
    public void setLocalpart(final Localpart vLocalpart) {
        this.localpart = vLocalpart;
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
        // idSet records that the property was set, even to null. Marshalling relies on it and on a
        // non-null value.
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
	    // Reuses the DOCTYPE builder that parsing also uses, so a non-empty root also sets hasDTD.
	    // The shown startDTD never throws, so the empty catch is never reached.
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
     * Marshals a <code>WsdlBinding</code> to a java.io.File (marshalling it
     * as an XML document).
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
     * Marshals a <code>WsdlBinding</code> to a java.io.OutputStream using an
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
     * Marshals a <code>WsdlBinding</code> using a java.io.Writer object.
     *
     * @param writer
     *            a Writer to marshal this object to.
     * @exception java.io.IOException
     *                if the marshalling fails for any reason.
     */
    public void marshal(final Writer writer) throws IOException {
        writer.write("<?xml version=\"1.0\" ");
        // This only names an encoding in the declaration. The characters are encoded by the
        // Writer, which for the File and OutputStream overloads uses outputEncoding, or UTF-8.
        if (this.outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(this.outputEncoding);
            writer.write("\"?>\n\n");
        }
        else {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }
        // docTypeString is empty unless setDocType or a parsed DOCTYPE filled it. The line break
        // is written either way.
        writer.write(this.docTypeString);
        writer.write("\n");
        writeXMLRepresentation(writer, "");
        writer.flush();
        // The writer is closed here, including one passed in by the caller, so nothing more can be
        // written to it afterwards.
        writer.close();
    }

    /**
     * Writes the XML representation of a <code>WsdlBinding</code>, using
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
        writer.write("<wsdl-binding");
        // Each collected prefix becomes an xmlns attribute. An empty or blank prefix gives the
        // default namespace: prefix "" with uri u writes xmlns="u".
        for (final Iterator iter = namespaceMappings.keySet().iterator(); iter
            .hasNext();) {
            final String prefix = (String) iter.next();
            final String uri = (String) namespaceMappings.get(prefix);
            writer.write(" xmlns");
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
            // Written when setId has been called with a non-null id.
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(this.id));
            writer.write("\"");
        }
        writer.write(">");
        writer.write("\n");

        /* Output child elements. */
        if (this.namespaceURI != null) {
            ((NamespaceURIImpl) this.namespaceURI).writeXMLRepresentation(
                writer, new StringBuffer(indentLevel).append("  ").toString());
        }
        // Children are always written in this order, namespaceURI before localpart, two spaces
        // deeper than this tag, whatever order they had in the input. Both casts require the Impl
        // classes; any other implementation of the interface fails with ClassCastException.
        if (this.localpart != null) {
            ((LocalpartImpl) this.localpart).writeXMLRepresentation(writer,
                                                                    new StringBuffer(indentLevel).append("  ").toString());
        }

        /* Output closing tag. */
        writer.write(indentLevel);
        writer.write("</wsdl-binding>\n");
        return;
    }

    /**
     * Escapes all occurrences of the double quote character with <code>&amp;quot;</code>,
     * the '<code>&amp;</code>' character with <code>&amp;amp;</code> and the
     * '<code>&lt;</code>' character with <code>&amp;lt;</code>.
     */
    private String escapeAttributeValue(final String string) {
        // Each quote grows the string by five characters. The index then moves past the leading
        // '&' of the inserted entity, whose rest holds no quote, '&' or '<', so nothing is escaped
        // twice. Example: a"b becomes a&quot;b.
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
        // Static: one resolver is shared by every later unmarshal call of this class, on every
        // thread.
        entityResolver = resolver;
    }

    /**
     * Set the SAX error handler for unmarshalling.
     */
    public static void setErrorHandler(final ErrorHandler handler) {
        // Static and shared like the resolver. Warnings and errors reach it only when it is
        // non-null.
        errorHandler = handler;
    }

    /**
     * Unmarshals a <code>WsdlBinding</code> from a java.io.File (using a<code>WsdlBindingImpl</code>
     * object as the root of the unmarshalled object tree).
     *
     * @param file
     *            the File object to unmarshal a <code>WsdlBinding</code> from.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlBinding</code>.
     */
    public static WsdlBinding unmarshal(final File file) throws IOException {
        final InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        }
        finally {
            in.close();
        }
    }

    /**
     * Unmarshals a <code>WsdlBinding</code> from a java.io.File (using a<code>WsdlBindingImpl</code>
     * object as the root of the unmarshalled object tree) with the option of
     * enabling XML validation with a relevant XML Schema.
     *
     * @param file
     *            the File object to unmarshal a <code>WsdlBinding</code> from.
     * @param validate
     *            an option flag used to turn on/off XML validation based on a
     *            corresponding XML Schema.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlBinding</code>.
     */
    public static WsdlBinding unmarshal(final File file, final boolean validate) throws IOException {
        final InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        }
        finally {
            in.close();
        }
    }

    /**
     * Unmarshals a <code>WsdlBinding</code> from a java.io.InputStream (using
     * a <code>WsdlBindingImpl</code> object as the root of the unmarshalled
     * object tree).
     *
     * @param stream
     *            an InputStream object to unmarshal a <code>WsdlBinding</code>
     *            from.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlBinding</code>.
     */
    public static WsdlBinding unmarshal(final InputStream stream) throws IOException {
        return unmarshal(new InputSource(stream), false);
    }

    /**
     * Unmarshals a <code>WsdlBinding</code> from a java.io.InputStream (using
     * a <code>WsdlBindingImpl</code> object as the root of the unmarshalled
     * object tree) with the option of enabling XML validation with a relevant
     * XML Schema.
     *
     * @param stream
     *            an InputStream object to unmarshal a <code>WsdlBinding</code>
     *            from.
     * @param validate
     *            an option flag used to turn on/off XML validation based on a
     *            corresponding XML Schema.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlBinding</code>.
     */
    public static WsdlBinding unmarshal(final InputStream stream, final boolean validate)
	throws IOException {
        return unmarshal(new InputSource(stream), validate);
    }

    /**
     * Unmarshals a <code>WsdlBinding</code> from a java.io.Reader (using a<code>WsdlBindingImpl</code>
     * object as the root of the unmarshalled object tree).
     *
     * @param reader
     *            the Reader object to read from.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlBinding</code>.
     */
    public static WsdlBinding unmarshal(final Reader reader) throws IOException {
        return unmarshal(reader, false);
    }

    /**
     * Unmarshals a <code>WsdlBinding</code> from a java.io.Reader (using a<code>WsdlBindingImpl</code>
     * object as the root of the unmarshalled object tree) with the option of
     * enabling XML validation with a relevant XML Schema.
     *
     * @param reader
     *            the Reader object to read from.
     * @param validate
     *            an option flag used to turn on/off XML validation based on a
     *            corresponding XML Schema.
     * @exception java.io.IOException
     *                if the argument object could not be unmarshalled into a <code>WsdlBinding</code>.
     */
    public static WsdlBinding unmarshal(final Reader reader, final boolean validate)
	throws IOException {
        return unmarshal(new InputSource(reader), validate);
    }

    private static WsdlBinding unmarshal(final InputSource source, final boolean validate)
	throws IOException {
        // If a prototype is set, the parse fills a clone of it, so values the prototype already
        // holds come along in the result.
        final WsdlBindingImpl result = WsdlBindingImpl.newInstance();
        result.setValidating(validate);
        // The root starts as its own current node with no parent. It therefore handles the first
        // events itself, and its endElement hands control to no one.
        result.setCurrentUNode(result);
        result.setParentUNode(null);
        XMLReader xmlReader = null;
        // The SAX driver class comes from the org.xml.sax.driver system property, with the Xerces
        // parser as fallback. If it cannot be loaded, the failure reaches the caller as
        // IOException.
        final String driver = System.getProperty("org.xml.sax.driver",
                                                 "org.apache.xerces.parsers.SAXParser");
        try {
            xmlReader = XMLReaderFactory.createXMLReader(driver);
	    if ( entityResolver != null )
		xmlReader.setEntityResolver(entityResolver);
            xmlReader.setErrorHandler(result);

            // Registering as lexical handler is what routes the DOCTYPE to startDTD. Without it
            // hasDTD stays false, and with validation on every error would be reported as a
            // missing DTD.
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", result);

            xmlReader.setContentHandler(result);
        }
	catch (final SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }
        try {
            // Features are set before parse(), since a SAX parser may refuse feature changes
            // during a parse.
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(
                validate));
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes",
                                 false);
            try {
                // External general entities are turned off where the parser supports it. A parser
                // without the feature keeps its own setting, and parsing continues.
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
            // Only the message is kept, so callers see IOException and never SAXException. The
            // parse location is not carried over.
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
        // Prefix mappings are not forwarded to children, so mappings declared anywhere in the
        // document collect here. A second mapping for the same prefix replaces the first. All of
        // them are written back on the root tag.
        namespaceMappings.put(prefix, url);
        return;
    }

    public void startElement(final String namespace, final String name, final String qName,
			     final Attributes attrs) throws SAXException {
        final Unmarshallable currentUNode = getCurrentUNode();
        // While a child element is being built, every event is forwarded to it, so nested tags
        // never reach the branches below.
        if (currentUNode != this) {
            currentUNode.startElement(namespace, name, qName, attrs);
        }
        else if (name.equals("wsdl-binding") && !thisNodeHandled) {
            // Only the first wsdl-binding tag is read; thisNodeHandled stops a later one from
            // overwriting the id. Attributes are matched by local name, so a prefixed id attribute
            // is taken too.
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
            thisNodeHandled = true;
        }
        else if (name.equals("namespaceURI") && this.namespaceURI == null) {
            // Reached only for the first namespaceURI element. Once the property is set, a later
            // one falls through and is ignored.
            final NamespaceURIImpl newElement = NamespaceURIImpl.newInstance();
            // The parent must be read before the current node changes two lines below. At this
            // point getCurrentUNode() still returns this, so the new child records this element as
            // its parent. Swapping the order would make the child its own parent.
            newElement.setParentUNode(getCurrentUNode());
            newElement.setCurrentUNode(newElement);
            setCurrentUNode(newElement);
            // The child receives its own opening tag so it can read that tag's attributes. Every
            // later event goes to it until its matching end tag gives control back.
            newElement.startElement(namespace, name, qName, attrs);
            this.namespaceURI = newElement;
        }
        else if (name.equals("localpart") && this.localpart == null) {
            // Reached only for the first localpart element. A later one is ignored in the same
            // way.
            final LocalpartImpl newElement = LocalpartImpl.newInstance();
            newElement.setParentUNode(getCurrentUNode());
            newElement.setCurrentUNode(newElement);
            setCurrentUNode(newElement);
            newElement.startElement(namespace, name, qName, attrs);
            this.localpart = newElement;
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
            // Closing tags of child elements are forwarded above, but the closing tag of an ignored
            // nested element also reaches here, so only this element's own closing tag gives
            // control back. A nested instance does so by making its parent the parent's own
            // current node. The root has a null parent, so nothing changes for it.
            final Unmarshallable pUNode = getCurrentUNode().getParentUNode();
            if (pUNode != null && name.equals("wsdl-binding")) {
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
            final String str = new String(ac, start, length);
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
        // hasDTD is set only by startDTD, which the parser calls through the lexical-handler
        // property set in unmarshal. With validation on and no DOCTYPE, every error is replaced by
        // this fixed message and the parser's own message is lost. Without a registered handler,
        // errors are thrown when validating, and otherwise dropped so parsing goes on.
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
        // Same rule as error(): with validation on and no DOCTYPE, the fixed message replaces the
        // parser's own message.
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
        // Examples with root r: public P and system S give <!DOCTYPE r PUBLIC "P" "S">; only S
        // gives <!DOCTYPE r SYSTEM "S">; neither gives <!DOCTYPE r>. A null or empty root clears
        // the string and leaves hasDTD as it was.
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
                // A system id that follows a public id takes no SYSTEM keyword, as the XML DOCTYPE
                // syntax requires.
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
