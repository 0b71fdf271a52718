/*
 * Models a port-component-ref element and converts it to and from XML. The element holds an
 * optional id attribute and optional service-endpoint-interface and port-component-link children.
 * Reading goes through the static unmarshal overloads, which build a root with newInstance,
 * configure a SAX reader and register that root as content, error and lexical handler. Element
 * events then pass down the currentUNode chain to whichever child object is being filled, and each
 * child hands control back to its parent at its own end tag. Writing goes through marshal, which
 * emits the XML declaration and any DOCTYPE captured by startDTD or setDocType, then calls
 * writeXMLRepresentation, which delegates to the children's own writers. The prototype, entity
 * resolver and error handler are static, so they apply to every instance and every parse.
 */
package org.objectweb.jonas_ejb.deployment.xml;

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
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class PortComponentRefImpl
    extends DefaultHandler
    implements
        Cloneable,
        Unmarshallable,
        LexicalHandler,
        PortComponentRef
{
    private ServiceEndpointInterface serviceEndpointInterface;
    private PortComponentLink portComponentLink;
    private String id;
    /**
     * Tells an id that was never assigned apart from one given through setId or the id attribute;
     * only a set, non-null id is written out.
     */
    private boolean idSet;
    /**
     * Complete DOCTYPE declaration that marshal writes after the XML declaration; when empty, only
     * a blank line is written in its place.
     */
    private String docTypeString;
    /**
     * Null means UTF-8, used both for the stream writer and in the XML declaration.
     */
    private String outputEncoding;
    /**
     * Routing state for parsing: currentUNode is the node that receives the SAX events reaching
     * this one (this object itself when it handles them), and parentUNode is the node to give
     * control back to at this element's end tag, null for the root of a parse.
     */
    private Unmarshallable currentUNode;
    private Unmarshallable parentUNode;
    /**
     * Set once this element's own start tag has been consumed, so a later port-component-ref tag
     * reaching this node is not read as this element again.
     */
    private boolean thisNodeHandled = false;
    /**
     * Set by startDTD when a named DOCTYPE was reported or set; error and fatalError use it to
     * reject validation without a DTD.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Prefix to URI map filled by startPrefixMapping. That callback is not forwarded to children,
     * so the parse root collects the mappings declared anywhere in the document and writes all of
     * them on its start tag.
     */
    private Map namespaceMappings;
    /**
     * Class-wide hooks shared by every parse: the resolver is handed to each SAX reader, and the
     * error handler receives the problems this class passes on.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    /**
     * When non-null, newInstance clones this object instead of constructing a new one, so its
     * field values become the starting values of new instances, including parse roots.
     */
    private static PortComponentRefImpl prototype = null;
    
    public static void setPrototype(PortComponentRefImpl prototype)
    {
        PortComponentRefImpl.prototype = prototype;
    }
    
    /**
     * Clones the registered prototype if one is set. Object.clone is not overridden, so the copy
     * shares reference fields with the prototype, except namespaceMappings, which each copy gets
     * its own of. Returns null if cloning fails.
     */
    public static PortComponentRefImpl newInstance()
    {
        try
        {
            PortComponentRefImpl p = prototype;
            if (p == null)
            {
                return new PortComponentRefImpl();
            }
            PortComponentRefImpl copy = (PortComponentRefImpl)p.clone();
            copy.namespaceMappings = new HashMap(p.namespaceMappings);
            // Without this reset, a prototype that had already read its own start tag would make
            // the copy skip its id attribute.
            copy.thisNodeHandled = false;
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }
    
    public PortComponentRefImpl()
    {
        idSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }
    
    public ServiceEndpointInterface getServiceEndpointInterface()
    {
        return serviceEndpointInterface;
    }
    
    public void setServiceEndpointInterface(ServiceEndpointInterface serviceEndpointInterface)
    {
        this.serviceEndpointInterface = serviceEndpointInterface;
    }
    
    public PortComponentLink getPortComponentLink()
    {
        return portComponentLink;
    }
    
    public void setPortComponentLink(PortComponentLink portComponentLink)
    {
        this.portComponentLink = portComponentLink;
    }
    
    public String getId()
    {
        return id;
    }
    
    /**
     * Marks the id as set even when the value is null, although writeXMLRepresentation still skips
     * a null id.
     */
    public void setId(String id)
    {
        this.id = id;
        idSet = true;
    }
    
    /**
     * Builds docTypeString through startDTD, and a non-empty root name also sets hasDTD; the shown
     * startDTD never throws, so the empty catch only satisfies its declaration.
     */
    public void setDocType(String rootName, String publicId, String dtdUri)
    {
        try
        {
            startDTD(rootName, publicId, dtdUri);
        }
        catch (SAXException e)
        {
        }
    }
    
    public void setOutputEncoding(String encoding)
    {
        outputEncoding = encoding;
    }
    
    public void marshal(File file)
     throws IOException
    {
        // The file stream is closed in finally even when writing fails; marshal(Writer) normally
        // closes it first through the writer.
        OutputStream out = new FileOutputStream(file);
        try
        {
            marshal(out);
        }
        finally
        {
            out.close();
        }
    }
    
    public void marshal(OutputStream s)
     throws IOException
    {
        // The same encoding name goes into the XML declaration; an unsupported name makes the
        // OutputStreamWriter constructor throw UnsupportedEncodingException, an IOException,
        // before anything is written.
        marshal(new OutputStreamWriter(s, outputEncoding != null ? outputEncoding : "UTF-8"));
    }
    
    /**
     * Writes the declaration, the DOCTYPE line and the element tree, then flushes and closes the
     * writer, so a caller cannot append to it afterwards.
     */
    public void marshal(Writer w)
     throws IOException
    {
        w.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null)
        {
            w.write("encoding=\"");
            w.write(outputEncoding);
            w.write("\"?>\n\n");
        }
        else
        {
            w.write("encoding=\"UTF-8\"?>\n\n");
        }
        w.write(docTypeString);
        w.write("\n");
        writeXMLRepresentation(w, "");
        w.flush();
        w.close();
    }
    
    /**
     * Writes the start tag with the namespace declarations and the id, then each present child,
     * then the end tag; the separate end tag is written even when both children are null.
     */
    protected void writeXMLRepresentation(Writer w, String indent)
     throws IOException
    {
        // element start tag
        w.write(indent);
        w.write("<port-component-ref");
        // write namespace declarations
        for (Iterator iter = namespaceMappings.keySet().iterator(); iter.hasNext();)
        {
            String prefix = (String)iter.next();
            String uri = (String)namespaceMappings.get(prefix);
            w.write(" xmlns");
            // A blank prefix is the default namespace, written as xmlns="uri" without a colon.
            if (!prefix.trim().equals(""))
            {
                w.write(":");
                w.write(prefix);
            }
            w.write("=\"");
            w.write(escapeAttributeValue(uri));
            // Each declaration is followed by a newline and padding, so several mappings end up on
            // separate lines within the start tag.
            w.write("\"\n        ");
        }
        // write attributes
        if (idSet && id != null)
        {
            w.write(" id=\"");
            w.write(escapeAttributeValue(id));
            w.write("\"");
        }
        w.write(">");
        // Children are indented two spaces deeper than this element. Both must be the Impl
        // classes, since any other implementation of the child interfaces makes the casts below
        // throw ClassCastException.
        w.write("\n");
        // write out child elements
        if (serviceEndpointInterface != null)
        {
            ((ServiceEndpointInterfaceImpl)serviceEndpointInterface).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
        }
        if (portComponentLink != null)
        {
            ((PortComponentLinkImpl)portComponentLink).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
        }
        // element end tag
        w.write(indent);
        w.write("</port-component-ref>\n");
    }

    /**
     * Escapes quote, ampersand and less-than characters within an attribute value.
     * @param value the attribute value to be escaped
     * @return the attribute value with quote, ampersand and less-than characters escaped
     */
    private String escapeAttributeValue(String value)
    {
        String escaped = value;
        int i = 0;
        while (i < escaped.length())
        {
            char c = escaped.charAt(i);
            if (c == '"')
            {
                escaped = new StringBuffer().append(escaped.substring(0, i))
                          .append("&quot;").append(escaped.substring(i + 1)).toString();
            }
            else if (c == '&')
            {
                escaped = new StringBuffer().append(escaped.substring(0, i))
                          .append("&amp;").append(escaped.substring(i + 1)).toString();
            }
            else if (c == '<')
            {
                escaped = new StringBuffer().append(escaped.substring(0, i))
                          .append("&lt;").append(escaped.substring(i + 1)).toString();
            }
            // Each replacement puts an entity starting with '&' at position i, and i then moves
            // past that '&', so inserted entities are not escaped a second time. Example: a"&b
            // becomes a&quot;&amp;b.
            i++;
        }
        return escaped;
    }

    /**
     * Escapes &amp;, &lt; and &gt; characters within a text or CDATA section value.
     * @param value the text or CDATA value to be escaped
     * @return the text or CDATA value with &amp;, &lt; and &gt; characters escaped
     */
    private String escapeTextValue(String value)
    {
        String escaped = value;
        int i = 0;
        while (i < escaped.length())
        {
            char c = escaped.charAt(i);
            if (c == '&')
            {
                escaped = new StringBuffer().append(escaped.substring(0, i))
                          .append("&amp;").append(escaped.substring(i + 1)).toString();
            }
            else if (c == '<')
            {
                escaped = new StringBuffer().append(escaped.substring(0, i))
                          .append("&lt;").append(escaped.substring(i + 1)).toString();
            }
            else if (c == '>')
            {
                escaped = new StringBuffer().append(escaped.substring(0, i))
                          .append("&gt;").append(escaped.substring(i + 1)).toString();
            }
            i += 1;
        }
        return escaped;
    }

    public static void setEntityResolver(EntityResolver resolver)
    {
        entityResolver = resolver;
    }
    
    public static void setErrorHandler(ErrorHandler handler)
    {
        errorHandler = handler;
    }
    
    /**
     * The stream opened here is closed in finally whether parsing succeeds or throws.
     */
    public static PortComponentRef unmarshal(File file)
     throws IOException
    {
        InputStream in = new FileInputStream(file);
        try
        {
            return unmarshal(new InputSource(in), false);
        }
        finally
        {
            in.close();
        }
    }
    
    public static PortComponentRef unmarshal(File file, boolean validate)
     throws IOException
    {
        InputStream in = new FileInputStream(file);
        try
        {
            return unmarshal(new InputSource(in), validate);
        }
        finally
        {
            in.close();
        }
    }
    
    public static PortComponentRef unmarshal(InputStream in)
     throws IOException
    {
        return unmarshal(new InputSource(in), false);
    }
    
    public static PortComponentRef unmarshal(InputStream in, boolean validate)
     throws IOException
    {
        return unmarshal(new InputSource(in), validate);
    }
    
    public static PortComponentRef unmarshal(Reader in)
     throws IOException
    {
        return unmarshal(in, false);
    }
    
    public static PortComponentRef unmarshal(Reader in, boolean validate)
     throws IOException
    {
        return unmarshal(new InputSource(in), validate);
    }
    
    /**
     * Every public overload ends here. The root becomes its own current node with no parent, so
     * events go to it until a child is opened, and it is returned after the parse as the filled
     * model. Any SAX failure reaches the caller as an IOException that carries only the message.
     */
    private static PortComponentRef unmarshal(InputSource inputSource, boolean validate)
     throws IOException
    {
        PortComponentRefImpl root = newInstance();
        root.setValidating(validate);
        root.setCurrentUNode(root);
        root.setParentUNode(null);
        XMLReader xmlReader;
        String uri = null;
        // The org.xml.sax.driver system property selects the SAX parser class, with the Xerces
        // SAXParser as the default.
        String xmlParserName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        
        try
        {
            xmlReader = XMLReaderFactory.createXMLReader(xmlParserName);
            if (entityResolver != null)
            {
                xmlReader.setEntityResolver(entityResolver);
            }
            // The root is also the error handler, so its error and fatalError methods decide
            // whether parse problems abort the parse.
            xmlReader.setErrorHandler(root);
            // The lexical handler lets the parser report the DOCTYPE through startDTD, which sets
            // hasDTD and docTypeString on the returned root; a reader that does not recognise this
            // property fails here with "Could not load XML parser".
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            xmlReader.setContentHandler(root);
        }
        catch (SAXException e)
        {
            throw new IOException(new StringBuffer().append("Could not load XML parser: ").append(e.getMessage()).toString());
        }
        try
        {
            // With namespaces on and namespace-prefixes off, elements are matched by localName,
            // and xmlns declarations arrive through startPrefixMapping instead of as attributes.
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // External general and parameter entities are not loaded in either mode.
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // This feature is specific to Xerces, so it goes through setOptionalFeature, which
            // ignores readers that do not know it.
            if (!validate)
            {
                setOptionalFeature(xmlReader, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            }
            xmlReader.parse(inputSource);
        }
        catch (SAXException e)
        {
            throw new IOException(new StringBuffer().append("Error parsing XML document: ").append(e.getMessage()).toString());
        }
        return root;
    }

    private static void setOptionalFeature(XMLReader xmlReader, String name, boolean value)
    {
        try
        {
            xmlReader.setFeature(name, value);
        }
        catch (SAXNotRecognizedException e)
        {
        }
        catch (SAXNotSupportedException e)
        {
        }
    }
    
    public Unmarshallable getParentUNode()
    {
        return parentUNode;
    }
    
    public void setParentUNode(Unmarshallable node)
    {
        parentUNode = node;
    }
    
    public Unmarshallable getCurrentUNode()
    {
        return currentUNode;
    }
    
    public void setCurrentUNode(Unmarshallable node)
    {
        currentUNode = node;
    }
    
    public void setValidating(boolean validate)
    {
        this.validate = validate;
    }
    
    public void startDocument()
     throws SAXException
    {
    }
    
    public void setDocumentLocator(Locator locator)
    {
    }
    
    public void startPrefixMapping(String prefix, String uri)
     throws SAXException
    {
        // A prefix reported again overwrites its earlier URI, so each prefix is written only once.
        namespaceMappings.put(prefix, uri);
    }
    
    public void startElement(String namespaceURI, String localName, String rawName, Attributes atts)
     throws SAXException
    {
        String value;
        Unmarshallable uNode = getCurrentUNode();
        // While a child is open, the event is passed down to it, and that child may pass it on to
        // its own open child, so events reach the deepest open node.
        if (uNode != this)
        {
            uNode.startElement(namespaceURI, localName, rawName, atts);
        }
        else
        {
            // Only the first port-component-ref tag counts as this element, and only its id
            // attribute is read.
            if (localName.equals("port-component-ref") && !thisNodeHandled)
            {
                int length = atts.getLength();
                for (int i = 0; i < length; i++)
                {
                    String attributeName = atts.getLocalName(i);
                    value = atts.getValue(i);
                    if (attributeName.equals("id"))
                    {
                        setId(value);
                    }
                }
                thisNodeHandled = true;
            }
            else
            {
                // Only the first service-endpoint-interface is read; if the field is already set,
                // including through a clone of the prototype, the tag is ignored.
                if (localName.equals("service-endpoint-interface") && serviceEndpointInterface == null)
                {
                    ServiceEndpointInterfaceImpl sei = ServiceEndpointInterfaceImpl.newInstance();
                    // The child gets this node as parent and becomes both its own current node and
                    // this node's current node; it then receives the same start event so it can
                    // read its own attributes.
                    sei.setParentUNode(getCurrentUNode());
                    sei.setCurrentUNode(sei);
                    setCurrentUNode(sei);
                    sei.startElement(namespaceURI, localName, rawName, atts);
                    serviceEndpointInterface = sei;
                }
                else
                {
                    // Same pattern for the first port-component-link.
                    if (localName.equals("port-component-link") && portComponentLink == null)
                    {
                        PortComponentLinkImpl portComponentLink = PortComponentLinkImpl.newInstance();
                        portComponentLink.setParentUNode(getCurrentUNode());
                        portComponentLink.setCurrentUNode(portComponentLink);
                        setCurrentUNode(portComponentLink);
                        portComponentLink.startElement(namespaceURI, localName, rawName, atts);
                        this.portComponentLink = portComponentLink;
                    }
                }
            }
        }
    }
    
    /**
     * In the else branch, only this element's own end tag hands control back to the parent, if
     * there is one; end tags of ignored children are skipped.
     */
    public void endElement(String namespaceURI, String localName, String rawName)
     throws SAXException
    {
        Unmarshallable uNode = getCurrentUNode();
        if (uNode != this)
        {
            uNode.endElement(namespaceURI, localName, rawName);
        }
        else
        {
            // In this branch getCurrentUNode() is this, so this reads this element's own parent;
            // for a parse root it is null and control stays here.
            Unmarshallable parentNode = getCurrentUNode().getParentUNode();
            if (parentNode != null && localName.equals("port-component-ref"))
            {
                parentNode.setCurrentUNode(parentNode);
            }
        }
    }
    
    public void characters(char[] values, int start, int length)
     throws SAXException
    {
        // Character data goes to the open child, if any, through the same delegation as element
        // events.
        Unmarshallable uNode = getCurrentUNode();
        if (uNode != this)
        {
            uNode.characters(values, start, length);
        }
        else
        {
            StringBuffer buf = new StringBuffer();
            buf.append(values, start, length);
        }
    }
    
    public void comment(char[] values, int start, int length)
     throws SAXException
    {
    }
    
    public void warning(SAXParseException exception)
     throws SAXException
    {
        // Warnings never stop the parse; they are dropped when no error handler is set.
        if (errorHandler != null)
        {
            errorHandler.warning(exception);
        }
    }
    
    public void error(SAXParseException exception)
     throws SAXException
    {
        // When validating without a reported DOCTYPE, any error aborts the parse with this message
        // instead of the parser's own; unmarshal wraps it in an IOException.
        if (validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML "
                                   + "document. Please supply a DTD through a DOCTYPE reference.");
        }
        // A handler that is set decides what happens; without one, errors abort the parse only
        // when validating and are ignored otherwise.
        if (errorHandler != null)
        {
            errorHandler.error(exception);
        }
        else if (validate)
        {
            throw exception;
        }
    }
    
    public void fatalError(SAXParseException exception)
     throws SAXException
    {
        if (validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML "
                                   + "document. Please supply a DTD through a DOCTYPE reference.");
        }
        // Without a handler, this method returns normally once the DTD check has passed.
        if (errorHandler != null)
        {
            errorHandler.fatalError(exception);
        }
    }
    
    /**
     * Turns a reported DOCTYPE into the text that marshal writes. Example: name root, public id P
     * and system id r.dtd give <!DOCTYPE root PUBLIC "P" "r.dtd">, and with only the system id the
     * result is <!DOCTYPE root SYSTEM "r.dtd">. A null or empty name clears the text but leaves
     * hasDTD as it was.
     */
    public void startDTD(String name, String publicId, String systemId)
     throws SAXException
    {
        if ((name == null) || name.equals(""))
        {
            docTypeString = "";
        }
        else
        {
            hasDTD = true;
            StringBuffer chars = new StringBuffer();
            boolean hasPublicId = false;
            chars.append("<!DOCTYPE ").append(name);
            if ((publicId != null) && !publicId.equals(""))
            {
                chars.append(" PUBLIC \"").append(publicId).append("\"");
                hasPublicId = true;
            }
            if ((systemId != null) && !systemId.equals(""))
            {
                if (!hasPublicId)
                {
                    chars.append(" SYSTEM");
                }
                chars.append(" \"").append(systemId).append("\"");
            }
            chars.append(">");
            docTypeString = chars.toString();
        }
    }
    
    public void endDTD()
     throws SAXException
    {
    }
    
    public void startEntity(String name)
     throws SAXException
    {
    }
    
    public void endEntity(String name)
     throws SAXException
    {
    }
    
    public void startCDATA()
     throws SAXException
    {
    }
    
    public void endCDATA()
     throws SAXException
    {
    }
}
