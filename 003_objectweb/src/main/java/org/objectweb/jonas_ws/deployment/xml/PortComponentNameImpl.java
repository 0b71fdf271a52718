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
 * Holds one port-component-name element: its text value and an optional id attribute. It is also
 * its own SAX handler. unmarshal feeds it parse events, and marshal writes it back as a standalone
 * XML document. When it is nested, the parent routes events here while this is the current node,
 * and endElement hands control back.
 */
public class PortComponentNameImpl
  extends DefaultHandler
  implements Cloneable, Unmarshallable, LexicalHandler, PortComponentName
{
    private String value;

    private boolean zeus_ValueSet;

    private String id;

    /**
     * marshal writes the id attribute only after setId has been called, and only if the id field
     * is non-null.
     */
    private boolean zeus_IdSet;

    /**
     * Serialized DOCTYPE that marshal writes before the element; empty means none. It is built by
     * startDTD, from the parsed document or from setDocType.
     */
    private String docTypeString;

    private String outputEncoding;

    /**
     * Field zeus_currentUNode
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Field zeus_parentUNode
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Field zeus_thisNodeHandled
     */
    private boolean zeus_thisNodeHandled = false;

    private boolean hasDTD;

    private boolean validate;

    /**
     * Prefix-to-URI mappings from parsing, written back as xmlns attributes. An empty prefix
     * stands for the default namespace.
     */
    private Map namespaceMappings;

    /**
     * These are static, so they apply to every later unmarshal of this class, from any instance or
     * thread.
     */
    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    /**
     * When set, newInstance returns clones of this object.
     */
    private static PortComponentNameImpl prototype = null;

    public static void setPrototype(PortComponentNameImpl proto)
    {
        prototype = proto;
    }

    /**
     * Returns a clone of the prototype, or a new instance when none is set. The class does not
     * override clone, so the copy is Object's shallow one. It gets its own copy of the prototype's
     * namespaceMappings map and keeps its value, id and flags except the handled flag. Returns
     * null if cloning fails.
     */
    public static PortComponentNameImpl newInstance()
    {
        try {
            PortComponentNameImpl impl;
            if (prototype != null) {
                impl = (PortComponentNameImpl) prototype.clone();
                impl.namespaceMappings = new HashMap(prototype.namespaceMappings);
                impl.zeus_thisNodeHandled = false;
            }
            else {
                impl = new PortComponentNameImpl();
            }

            return impl;
        }
        catch (CloneNotSupportedException cnse) {
            return null;
        }
    }

    /**
     * Constructor PortComponentNameImpl
     *
     */
    public PortComponentNameImpl()
    {
        super();
        zeus_ValueSet = false;
        zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    /**
     * Method getValue
     *
     *
     * @return
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Method setValue
     *
     *
     * @param value
     */
    public void setValue(String value)
    {
        this.value = value;
        zeus_ValueSet = true;
    }

    /**
     * Method getId
     *
     *
     * @return
     */
    public String getId()
    {
        return id;
    }

    /**
     * Method setId
     *
     *
     * @param id
     */
    public void setId(String id)
    {
        this.id = id;
        zeus_IdSet = true;
    }

    /**
     * Method setDocType
     *
     *
     * @param root
     * @param publicId
     * @param systemId
     */
    public void setDocType(String root, String publicId, String systemId)
    {
        // startDTD only builds docTypeString and sets hasDTD. The SAXException in its signature is
        // dropped here.
        try {
            startDTD(root, publicId, systemId);
        }
        catch (SAXException se){
            // do nothing.
        }
    }

    /**
     * Method setOutputEncoding
     *
     *
     * @param encoding
     */
    public void setOutputEncoding(String encoding)
    {
        this.outputEncoding = encoding;
    }

    /**
     * Method marshal
     *
     *
     * @param file
     *
     * @throws IOException
     */
    public void marshal(File file)
      throws IOException
    {
        // The stream is encoded by marshal(OutputStream) and closed even if writing fails.
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        }
        finally {
            out.close();
        }
    }

    /**
     * Method marshal
     *
     *
     * @param stream
     *
     * @throws IOException
     */
    public void marshal(OutputStream stream)
      throws IOException
    {
        // OutputStreamWriter encodes with the encoding the declaration names.
        marshal(new OutputStreamWriter(stream,
                (outputEncoding != null) ? outputEncoding : "UTF-8"));
    }

    /**
     * Method marshal
     *
     *
     * @param writer
     *
     * @throws IOException
     */
    public void marshal(Writer writer)
      throws IOException
    {
        // Writes the declaration, then the DOCTYPE line (just a newline when there is none), then
        // the element. It closes the writer afterwards, including one passed in by the caller.
        writer.write("<?xml version=\"1.0\" ");

        // The encoding is only written into the declaration; it does not change how the writer
        // encodes.
        if (this.outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(this.outputEncoding);
            writer.write("\"?>\n\n");
        }
        else {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }

        writer.write(docTypeString);
        writer.write("\n");
        this.writeXMLRepresentation(writer, "");
        writer.flush();
        writer.close();
    }

    /**
     * Method writeXMLRepresentation
     *
     *
     * @param writer
     * @param prefix
     *
     * @throws IOException
     */
    protected void writeXMLRepresentation(Writer writer, String prefix)
      throws IOException
    {
        writer.write(prefix);
        writer.write("<port-component-name");

        Iterator namespaceMappingsIterator = namespaceMappings.keySet().iterator();

        while (namespaceMappingsIterator.hasNext()) {
            String nsPrefix = (String) namespaceMappingsIterator.next();
            String namespace = (String) namespaceMappings.get(nsPrefix);

            writer.write(" xmlns");

            // A blank or empty prefix gives a plain xmlns default declaration. HashMap order
            // decides the order of the declarations.
            if (!nsPrefix.trim().equals("")) {
                writer.write(":");
                writer.write(nsPrefix);
            }

            writer.write("=\"");
            writer.write(escapeAttributeValue(namespace));
            writer.write("\"\n        ");
        }

        if (zeus_IdSet && id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(id));
            writer.write("\"");
        }

        // A null value gives a self-closing element.
        if (getValue() != null) {
            writer.write(">");
            writer.write(escapeTextValue(getValue()));
            writer.write("</port-component-name>\n");
        }
        else {
            writer.write("/>\n");
        }
    }

    /**
     * Each double quote, & and < becomes &quot;, &amp; and &lt;, so a"b becomes a&quot;b. Scanning
     * goes on past the inserted entity's leading &, so nothing is escaped twice.
     */
    private String escapeAttributeValue(String value)
    {
        String ret = value;

        for (int i = 0; i < ret.length(); i++) {
            if (ret.charAt(i) == '"') {
                ret = ret.substring(0, i) + "&quot;" + ret.substring(i + 1);
            } else if (ret.charAt(i) == '&') {
                ret = ret.substring(0, i) + "&amp;" + ret.substring(i + 1);
            } else if (ret.charAt(i) == '<') {
                ret = ret.substring(0, i) + "&lt;" + ret.substring(i + 1);
            }
        }

        return ret;
    }

    /**
     * &, < and > become &amp;, &lt; and &gt;, so a<b becomes a&lt;b. Scanning goes on past the
     * inserted entity's leading &, so nothing is escaped twice.
     */
    private String escapeTextValue(String value)
    {
        String ret = value;
	       
        for (int i = 0; i < ret.length(); i++) {
            char toCheck = ret.charAt(i);
            if (toCheck == '&') {
                ret = ret.substring(0, i) + "&amp;" + ret.substring(i + 1);
            } else if (toCheck == '<') {
                ret = ret.substring(0, i) + "&lt;" + ret.substring(i + 1);
            } else  if (toCheck == '>') {
                ret = ret.substring(0, i) + "&gt;" + ret.substring(i + 1);
            }

        }
        
        return ret;
    }

    /**
     * Method setEntityResolver
     *
     *
     * @param er
     */
    public static void setEntityResolver(EntityResolver er)
    {
        entityResolver = er;
    }

    /**
     * Method setErrorHandler
     *
     *
     * @param eh
     */
    public static void setErrorHandler(ErrorHandler eh)
    {
        errorHandler = eh;
    }

    /**
     * Method unmarshal
     *
     *
     * @param file
     *
     * @return
     *
     * @throws IOException
     */
    public static PortComponentName unmarshal(File file)
      throws IOException
    {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        }
        finally {
            in.close();
        }
    }

    /**
     * Method unmarshal
     *
     *
     * @param file
     * @param useValidation
     *
     * @return
     *
     * @throws IOException
     */
    public static PortComponentName unmarshal(File file, boolean useValidation)
      throws IOException
    {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), useValidation);
        }
        finally {
            in.close();
        }
    }

    /**
     * Method unmarshal
     *
     *
     * @param stream
     *
     * @return
     *
     * @throws IOException
     */
    public static PortComponentName unmarshal(InputStream stream)
      throws IOException
    {
        return unmarshal(new InputSource(stream), false);
    }

    /**
     * Method unmarshal
     *
     *
     * @param stream
     * @param useValidation
     *
     * @return
     *
     * @throws IOException
     */
    public static PortComponentName unmarshal(InputStream stream,
                                              boolean useValidation)
      throws IOException
    {
        return unmarshal(new InputSource(stream), useValidation);
    }

    /**
     * Method unmarshal
     *
     *
     * @param reader
     *
     * @return
     *
     * @throws IOException
     */
    public static PortComponentName unmarshal(Reader reader)
      throws IOException
    {
        return unmarshal(reader, false);
    }

    /**
     * Method unmarshal
     *
     *
     * @param reader
     * @param useValidation
     *
     * @return
     *
     * @throws IOException
     */
    public static PortComponentName unmarshal(Reader reader,
                                              boolean useValidation)
      throws IOException
    {
        return unmarshal(new InputSource(reader), useValidation);
    }

    private static PortComponentName unmarshal(InputSource source,
                                               boolean useValidation)
      throws IOException
    {
        PortComponentNameImpl portComponentName = PortComponentNameImpl.newInstance();

        portComponentName.setValidating(useValidation);

        // With this object current and no parent, its own endElement never hands control
        // elsewhere.
        portComponentName.setCurrentUNode(portComponentName);
        portComponentName.setParentUNode(null);

        XMLReader parser = null;
        // The parser class comes from the org.xml.sax.driver system property, with Xerces as the
        // fallback. A class that cannot be loaded surfaces as IOException.
        String xmlReaderClassName = System.getProperty("org.xml.sax.driver",
                                                       "org.apache.xerces.parsers.SAXParser");

        // create instance of XMLReader
        try {
            // All handler roles go to the new object. Lexical events are needed so startDTD sees
            // the DOCTYPE; without them hasDTD stays false and docTypeString stays empty.
            parser = XMLReaderFactory.createXMLReader(xmlReaderClassName);

            // set entity resolver
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }

            // set event handlers
            parser.setErrorHandler(portComponentName);

            // register object for lexical events (comments, CDATA)
            parser.setProperty(
              "http://xml.org/sax/properties/lexical-handler", portComponentName);

            parser.setContentHandler(portComponentName);
        }
        catch (SAXException se) {
            throw new IOException(
              "Could not load XML parser: " + se.getMessage());
        }

        try {

            // request validation
            parser.setFeature(
              "http://xml.org/sax/features/validation",
              new Boolean(useValidation));
            // Namespace processing stays on because startElement matches on localName, which can
            // be empty when it is off. With namespace-prefixes off, xmlns declarations reach
            // startPrefixMapping rather than Attributes.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature(
              "http://xml.org/sax/features/namespace-prefixes", false);

            // do not resolve external general entities
            try {
                // A parser that rejects this feature keeps its default entity handling, and the
                // parse still runs.
                parser.setFeature(
                  "http://xml.org/sax/features/external-general-entities", false);
                parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", useValidation);
            }
            catch (SAXException ignored) {
                // parser does not support this feature
            }

            parser.parse(source);
        }
        catch (SAXException se) {
            // Only the message is carried into the IOException. The SAXException itself and its
            // location are not kept.
            throw new IOException(
              "Error parsing XML document: " + se.getMessage());
        }

        return portComponentName;
    }

    /**
     * Method getParentUNode
     *
     *
     * @return
     */
    public Unmarshallable getParentUNode()
    {
        return zeus_parentUNode;
    }

    /**
     * Method setParentUNode
     *
     *
     * @param val
     */
    public void setParentUNode(Unmarshallable val)
    {
        zeus_parentUNode = val;
    }

    /**
     * Method getCurrentUNode
     *
     *
     * @return
     */
    public Unmarshallable getCurrentUNode()
    {
        return zeus_currentUNode;
    }

    /**
     * Method setCurrentUNode
     *
     *
     * @param val
     */
    public void setCurrentUNode(Unmarshallable val)
    {
        zeus_currentUNode = val;
    }

    /**
     * Method setValidating
     *
     *
     * @param val
     */
    public void setValidating(boolean val)
    {
        validate = val;
    }

    /**
     * Method startDocument
     *
     *
     * @throws SAXException
     */
    public void startDocument()
      throws SAXException
    {

        // nothing to start here for now.
    }

    /**
     * Method setDocumentLocator
     *
     *
     * @param locator
     */
    public void setDocumentLocator(Locator locator)
    {

        // nothing for now
    }

    /**
     * Method startPrefixMapping
     *
     *
     * @param prefix
     * @param namespaceURI
     *
     * @throws SAXException
     */
    public void startPrefixMapping(String prefix, String namespaceURI)
      throws SAXException
    {
        // startPrefixMapping is not passed to children, so every mapping in the document lands
        // here. A repeated prefix keeps the last URI.
        namespaceMappings.put(prefix, namespaceURI);
    }

    /**
     * Method startElement
     *
     *
     * @param namespaceURI
     * @param localName
     * @param rawName
     * @param atts
     *
     * @throws SAXException
     */
    public void startElement(
            String namespaceURI,
            String localName, String rawName, Attributes atts)
      throws SAXException
    {
        Unmarshallable currentNode;

        currentNode = getCurrentUNode();

        // While a child node is current, every event goes to it. This check must come first in
        // each handler.
        if (currentNode != ((Unmarshallable) this)) {
            currentNode.startElement(namespaceURI, localName, rawName, atts);
            return;
        }

        // Only the first port-component-name start is taken. Other elements and repeats are
        // ignored. The id attribute is matched by local name, so an id in any namespace is
        // accepted.
        if ((localName.equals("port-component-name"))
                && (zeus_thisNodeHandled == false)) {
            int length = atts.getLength();

            for (int i = 0; i < length; i++) {
                String attrName = atts.getLocalName(i);
                String attrValue = atts.getValue(i);

                if (attrName.equals("id")) {
                    this.setId(attrValue);
                }
            }

            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;

            return;
        }
    }

    /**
     * Method endElement
     *
     *
     * @param namespaceURI
     * @param localName
     * @param rawName
     *
     * @throws SAXException
     */
    public void endElement(String namespaceURI, String localName,
                           String rawName)
      throws SAXException
    {
        Unmarshallable currentNode = getCurrentUNode();

        if (currentNode != ((Unmarshallable) this)) {
            currentNode.endElement(namespaceURI, localName, rawName);
            return;
        }

        // An element with no text gets "" rather than null. marshal then writes an open and a
        // close tag instead of a self-closing tag.
        if (value == null) {
            value = "";
        }

        // reset current and parent UNodes to previous values, on this element's own end tag
        Unmarshallable old = getCurrentUNode().getParentUNode();

        if (old != null && localName.equals("port-component-name")) {
            old.setCurrentUNode(old);
        }
    }

    /**
     * Method characters
     *
     *
     * @param ch
     * @param start
     * @param length
     *
     * @throws SAXException
     */
    public void characters(char[] ch, int start, int length)
      throws SAXException
    {
        Unmarshallable currentNode = getCurrentUNode();

        if (currentNode != ((Unmarshallable) this)) {
            currentNode.characters(ch, start, length);
            return;
        }

        // Text can arrive in several chunks, and they are appended: "ab" then "c" gives "abc".
        // Whitespace stays part of the value.
        String newValue = new String(ch, start, length);

        if (value == null) {
            value = newValue;
        }
        else {
            value = new StringBuffer(value).append(newValue).toString();
        }
    }

    /**
     * Method comment
     *
     *
     * @param ch
     * @param start
     * @param length
     *
     * @throws SAXException
     */
    public void comment(char[] ch, int start, int length)
      throws SAXException
    {

        // nothing for now
    }

    /**
     * Method warning
     *
     *
     * @param except
     *
     * @throws SAXException
     */
    public void warning(SAXParseException except)
      throws SAXException
    {
        if (errorHandler != null) {
            errorHandler.warning(except);
        }
    }

    /**
     * Method error
     *
     *
     * @param except
     *
     * @throws SAXException
     */
    public void error(SAXParseException except)
      throws SAXException
    {
        // With validation on and no DOCTYPE seen, any error becomes this fixed SAXException, which
        // replaces the parser's message. Otherwise the static error handler decides. With none
        // set, the error is thrown when validating, and otherwise ignored while parsing goes on.
        if (validate && !hasDTD) {
            throw new SAXException(
              "Validation is turned on, but no DTD has been specified in "
              + "the input XML document. Please supply a DTD through a "
              + "DOCTYPE reference.");
        }

        if (errorHandler != null) {
            errorHandler.error(except);
        }
        else if (validate) {
            throw except;
        }
    }

    /**
     * Method fatalError
     *
     *
     * @param except
     *
     * @throws SAXException
     */
    public void fatalError(SAXParseException except)
      throws SAXException
    {
        // Same DOCTYPE rule as error. Without an error handler, nothing is thrown from here.
        if (validate && !hasDTD) {
            throw new SAXException(
              "Validation is turned on, but no DTD has been specified in "
              + "the input XML document. Please supply a DTD through a "
              + "DOCTYPE reference.");
        }

        if (errorHandler != null) {
            errorHandler.fatalError(except);
        }
    }

    /**
     * Method startDTD
     *
     *
     * @param name
     * @param publicId
     * @param systemId
     *
     * @throws SAXException
     */
    public void startDTD(String name, String publicId, String systemId)
      throws SAXException
    {
        // A null or empty name clears the DOCTYPE and leaves hasDTD as it was.
        if ((name == null) || name.equals("")) {
            docTypeString = "";
            return;
        }

        // error and fatalError read this flag to tell whether a validating parse had a DOCTYPE.
        hasDTD = true;

        StringBuffer sb = new StringBuffer();
        boolean usePublic = false;

        // Name r, public P and system S give <!DOCTYPE r PUBLIC "P" "S">. System S alone gives
        // <!DOCTYPE r SYSTEM "S">. The identifiers are written without escaping.
        sb.append("<!DOCTYPE ").append(name);

        if ((publicId != null) && !publicId.equals("")) {
            sb.append(" PUBLIC \"").append(publicId).append("\"");
            usePublic = true;
        }

        if ((systemId != null) && !systemId.equals("")) {

            // without a public ID, the system ID needs the SYSTEM keyword
            if (!usePublic) {
                sb.append(" SYSTEM");
            }

            sb.append(" \"").append(systemId).append("\"");
        }

        sb.append(">");

        docTypeString = sb.toString();
    }

    /**
     * Method endDTD
     *
     *
     * @throws SAXException
     */
    public void endDTD()
      throws SAXException
    {

        // nothing for now
    }

    /**
     * Method startEntity
     *
     *
     * @param name
     *
     * @throws SAXException
     */
    public void startEntity(String name)
      throws SAXException
    {

        // nothing for now
    }

    /**
     * Method endEntity
     *
     *
     * @param name
     *
     * @throws SAXException
     */
    public void endEntity(String name)
      throws SAXException
    {

        // nothing for now
    }

    /**
     * Method startCDATA
     *
     *
     * @throws SAXException
     */
    public void startCDATA()
      throws SAXException
    {

        // nothing for now
    }

    /**
     * Method endCDATA
     *
     *
     * @throws SAXException
     */
    public void endCDATA()
      throws SAXException
    {

        // nothing for now
    }
}
