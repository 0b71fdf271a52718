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
 * Holds one port-mapping element and is its own SAX handler. It creates PortNameImpl and
 * JavaPortNameImpl children and makes each the current node while its element is parsed. marshal
 * writes the element with these children nested.
 */
public class PortMappingImpl
  extends DefaultHandler
  implements Cloneable, Unmarshallable, LexicalHandler, PortMapping
{
    private PortName portName;

    private JavaPortName javaPortName;

    private String id;

    private boolean zeus_IdSet;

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

    private Map namespaceMappings;

    /**
     * These are static, so they apply to every later unmarshal of this class.
     */
    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    private static PortMappingImpl prototype = null;

    public static void setPrototype(PortMappingImpl proto)
    {
        prototype = proto;
    }

    /**
     * Returns a shallow Object clone of the prototype, or a new instance when none is set. A clone
     * shares the prototype's children but gets its own copy of its namespaceMappings. Returns null
     * if cloning fails.
     */
    public static PortMappingImpl newInstance()
    {
        try {
            PortMappingImpl impl;
            if (prototype != null) {
                impl = (PortMappingImpl) prototype.clone();
                impl.namespaceMappings = new HashMap(prototype.namespaceMappings);
                impl.zeus_thisNodeHandled = false;
            }
            else {
                impl = new PortMappingImpl();
            }

            return impl;
        }
        catch (CloneNotSupportedException cnse) {
            return null;
        }
    }

    /**
     * Constructor PortMappingImpl
     *
     */
    public PortMappingImpl()
    {
        super();
        zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    /**
     * Method getPortName
     *
     *
     * @return
     */
    public PortName getPortName()
    {
        return portName;
    }

    /**
     * Method setPortName
     *
     *
     * @param portName
     */
    public void setPortName(PortName portName)
    {
        this.portName = portName;
    }

    /**
     * Method getJavaPortName
     *
     *
     * @return
     */
    public JavaPortName getJavaPortName()
    {
        return javaPortName;
    }

    /**
     * Method setJavaPortName
     *
     *
     * @param javaPortName
     */
    public void setJavaPortName(JavaPortName javaPortName)
    {
        this.javaPortName = javaPortName;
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
        // Only builds docTypeString and sets hasDTD. The SAXException in the signature is dropped.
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
        // The stream is encoded by marshal(OutputStream) with the encoding the declaration names,
        // and closed even if writing fails.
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
        // Writes the declaration, the DOCTYPE line, then the element tree. It closes the writer,
        // including one passed in by the caller.
        writer.write("<?xml version=\"1.0\" ");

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
        writer.write("<port-mapping");

        Iterator namespaceMappingsIterator = namespaceMappings.keySet().iterator();

        while (namespaceMappingsIterator.hasNext()) {
            String nsPrefix = (String) namespaceMappingsIterator.next();
            String namespace = (String) namespaceMappings.get(nsPrefix);

            writer.write(" xmlns");

            // A blank or empty prefix gives a default xmlns declaration. Order follows the
            // HashMap.
            if (!nsPrefix.trim().equals("")) {
                writer.write(":");
                writer.write(nsPrefix);
            }

            writer.write("=\"");
            writer.write(escapeAttributeValue(namespace));
            writer.write("\"\n        ");
        }

        // The id is written only after setId has been called.
        if (zeus_IdSet && id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(id));
            writer.write("\"");
        }

        // Unlike port-component-name, this element always gets a close tag, even with no children.
        writer.write(">");
        writer.write("\n");

        // The children are cast to their Impl classes. Values given to setPortName or
        // setJavaPortName must be PortNameImpl and JavaPortNameImpl, or this throws
        // ClassCastException. Each level indents by two more spaces.
        if (portName != null) {
            ((PortNameImpl) this.portName).writeXMLRepresentation(
              writer, new StringBuffer(prefix).append("  ").toString());
        }

        if (javaPortName != null) {
            ((JavaPortNameImpl) this.javaPortName).writeXMLRepresentation(
              writer, new StringBuffer(prefix).append("  ").toString());
        }

        writer.write(prefix);
        writer.write("</port-mapping>\n");
    }

    /**
     * Each double quote, & and < becomes &quot;, &amp; and &lt;. Scanning goes on past the
     * inserted entity's leading &, so nothing is escaped twice.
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
     * &, < and > become &amp;, &lt; and &gt;. Nothing in this class calls it.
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
    public static PortMapping unmarshal(File file)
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
    public static PortMapping unmarshal(File file, boolean useValidation)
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
    public static PortMapping unmarshal(InputStream stream)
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
    public static PortMapping unmarshal(InputStream stream,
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
    public static PortMapping unmarshal(Reader reader)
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
    public static PortMapping unmarshal(Reader reader, boolean useValidation)
      throws IOException
    {
        return unmarshal(new InputSource(reader), useValidation);
    }

    private static PortMapping unmarshal(InputSource source, boolean useValidation)
      throws IOException
    {
        PortMappingImpl portMapping = PortMappingImpl.newInstance();

        portMapping.setValidating(useValidation);

        portMapping.setCurrentUNode(portMapping);
        portMapping.setParentUNode(null);

        XMLReader parser = null;
        // The parser class comes from the org.xml.sax.driver system property, with Xerces as the
        // fallback.
        String xmlReaderClassName = System.getProperty("org.xml.sax.driver",
                                                       "org.apache.xerces.parsers.SAXParser");

        // create instance of XMLReader
        try {
            // All handler roles go to the new object. Lexical events are needed so startDTD sees
            // the DOCTYPE and sets hasDTD.
            parser = XMLReaderFactory.createXMLReader(xmlReaderClassName);

            // set entity resolver
            if (entityResolver != null) {
                parser.setEntityResolver(entityResolver);
            }

            // set event handlers
            parser.setErrorHandler(portMapping);

            // register object for lexical events (comments, CDATA)
            parser.setProperty(
              "http://xml.org/sax/properties/lexical-handler", portMapping);

            parser.setContentHandler(portMapping);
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
            // startElement matches on localName, which can be empty without namespace processing.
            // xmlns declarations come through startPrefixMapping.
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
            // Only the message is kept in the IOException, not the SAXException or its location.
            throw new IOException(
              "Error parsing XML document: " + se.getMessage());
        }

        return portMapping;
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
        // Mappings are not passed to children, so every prefix in the document lands here and is
        // written on port-mapping. A repeated prefix keeps the last URI.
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

        // Only the first port-mapping start is handled. The id attribute is matched by local name,
        // in any namespace.
        if (localName.equals("port-mapping")
                && (zeus_thisNodeHandled == false)) {
            int length = atts.getLength();

            for (int i = 0; i < length; i++) {
                String attrName = atts.getLocalName(i);
                String attrValue = atts.getValue(i);

                if (attrName.equals("id")) {
                    this.setId(attrValue);
                }
            }

            zeus_thisNodeHandled = true;

            return;
        }

        // A child is created only while its field is null. A second port-name is not read; its
        // text reaches characters here and is dropped.
        if (localName.equals("port-name") && (portName == null)) {
            PortNameImpl portName = PortNameImpl.newInstance();

            // The parent must be set before the switch so the child's endElement can hand control
            // back. The child's startElement then records its own attributes and marks itself
            // handled.
            portName.setParentUNode(getCurrentUNode());
            portName.setCurrentUNode(portName);
            setCurrentUNode(portName);
            portName.startElement(namespaceURI, localName, rawName, atts);
            // The field is assigned only after the child has taken its start event, and the null
            // check above prevents a later replacement.
            this.portName = portName;

            return;
        }

        // Same pattern as port-name: at most one java-port-name is kept.
        if (localName.equals("java-port-name") && (javaPortName == null)) {
            JavaPortNameImpl javaPortName = JavaPortNameImpl.newInstance();

            javaPortName.setParentUNode(getCurrentUNode());
            javaPortName.setCurrentUNode(javaPortName);
            setCurrentUNode(javaPortName);
            javaPortName.startElement(namespaceURI, localName, rawName, atts);
            this.javaPortName = javaPortName;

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

        // reset current and parent UNodes to previous values, on this element's own end tag
        Unmarshallable old = getCurrentUNode().getParentUNode();

        if (old != null && localName.equals("port-mapping")) {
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

        // This element keeps no text of its own; characters between children are read and
        // discarded.
        String newValue = new String(ch, start, length);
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
        // With validation on and no DOCTYPE, any error becomes this fixed SAXException. Otherwise
        // it goes to the static handler; with none set, it is thrown when validating and ignored
        // otherwise.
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
        // Same DOCTYPE rule as error. Without a handler, nothing is thrown from here.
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

        hasDTD = true;

        StringBuffer sb = new StringBuffer();
        boolean usePublic = false;

        // Name r, public P and system S give <!DOCTYPE r PUBLIC "P" "S">. System S alone gives
        // <!DOCTYPE r SYSTEM "S">.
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
