/*
 * Models a port-name element, made of a text value and an optional id attribute, and converts it
 * to and from XML. The static unmarshal overloads create a root with newInstance, configure a SAX
 * reader and register that root as content, error and lexical handler. During the parse,
 * startElement reads the id, characters collects the text into value, and endElement turns missing
 * text into an empty string and gives control back to a parent when one is set. marshal writes the
 * XML declaration, any DOCTYPE captured by startDTD or setDocType, and then the element through
 * writeXMLRepresentation. The prototype, entity resolver and error handler are static and shared
 * by every instance.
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

public class PortNameImpl
    extends DefaultHandler
    implements
        Cloneable,
        Unmarshallable,
        LexicalHandler,
        PortName
{
    private String value;
    private boolean valueSet;
    private String id;
    /**
     * Tells an id that was never assigned apart from one given through setId or the id attribute;
     * only a set, non-null id is written.
     */
    private boolean idSet;
    /**
     * Complete DOCTYPE declaration written after the XML declaration; when empty, only a blank
     * line appears in its place.
     */
    private String docTypeString;
    /**
     * Null means UTF-8, used both for the stream writer and in the declaration.
     */
    private String outputEncoding;
    /**
     * Routing state for parsing: currentUNode receives the events reaching this node (this object
     * itself when it handles them), and parentUNode gets control back at the port-name end tag,
     * null for a parse root.
     */
    private Unmarshallable currentUNode;
    private Unmarshallable parentUNode;
    /**
     * Set when the own start tag has been consumed, so only the first port-name tag reaching this
     * node resets the text and reads the id.
     */
    private boolean thisNodeHandled = false;
    /**
     * Set by startDTD for a named DOCTYPE; error and fatalError refuse validation without one.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Prefix to URI map filled by startPrefixMapping during a parse and written as xmlns
     * declarations on the start tag.
     */
    private Map namespaceMappings;
    /**
     * Class-wide hooks used by every parse: the resolver is handed to the SAX reader, and the
     * error handler receives forwarded problems.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    /**
     * When set, newInstance clones it, so its id, value and settings become the starting values of
     * new instances, including parse roots.
     */
    private static PortNameImpl prototype = null;
    
    public static void setPrototype(PortNameImpl prototype)
    {
        PortNameImpl.prototype = prototype;
    }
    
    /**
     * Clones the registered prototype, which shares reference fields, except namespaceMappings,
     * which each copy gets its own of. Returns null if cloning fails.
     */
    public static PortNameImpl newInstance()
    {
        try
        {
            if (prototype == null)
            {
                return new PortNameImpl();
            }
            PortNameImpl copy = (PortNameImpl)prototype.clone();
            copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
            // Lets the clone read its own start tag, which clears any text copied from the
            // prototype.
            copy.thisNodeHandled = false;
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }
    
    public PortNameImpl()
    {
        valueSet = false;
        idSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }
    
    public String getValue()
    {
        return value;
    }
    
    /**
     * A null value makes writeXMLRepresentation emit a self-closing tag.
     */
    public void setValue(String value)
    {
        this.value = value;
        valueSet = true;
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
        idSet = true;
    }
    
    /**
     * Fills docTypeString through startDTD; a non-empty root name also sets hasDTD, which affects
     * validation errors in later parses on this object.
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
        // The same encoding name goes into the XML declaration; an unknown name throws
        // UnsupportedEncodingException before any output.
        marshal(new OutputStreamWriter(s, outputEncoding != null ? outputEncoding : "UTF-8"));
    }
    
    /**
     * Closes the writer when done, so the stream underneath is closed as well.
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
     * Writes the element without leading indentation on its end tag. Example: id p1 and value a<b
     * give <port-name id="p1">a&lt;b</port-name>, while a null value gives <port-name id="p1"/>.
     */
    protected void writeXMLRepresentation(Writer w, String indent)
     throws IOException
    {
        // element start tag
        w.write(indent);
        w.write("<port-name");
        // write namespace declarations
        for (Iterator iter = namespaceMappings.keySet().iterator(); iter.hasNext();)
        {
            String prefix = (String)iter.next();
            String uri = (String)namespaceMappings.get(prefix);
            w.write(" xmlns");
            // A blank prefix is the default namespace, written as xmlns="uri".
            if (!prefix.trim().equals(""))
            {
                w.write(":");
                w.write(prefix);
            }
            w.write("=\"");
            w.write(escapeAttributeValue(uri));
            // Each declaration ends with a newline and padding, so several mappings fall on
            // separate lines.
            w.write("\"\n        ");
        }
        // write attributes
        if (idSet && id != null)
        {
            w.write(" id=\"");
            w.write(escapeAttributeValue(id));
            w.write("\"");
        }
        if (getValue() == null)
        {
            w.write("/>\n");
        }
        else
        {
            w.write(">");
            w.write(escapeTextValue(getValue()));
            // element end tag
            w.write("</port-name>\n");
        }
    }

    /**
     * Escapes quote characters within an attribute value.
     * @param value the attribute value to be escaped
     * @return the attribute value with quote characters escaped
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
            // An inserted entity begins with '&' at position i, and i then steps past it, so
            // entities are not escaped again. Example: "&x becomes &quot;&amp;x.
            i++;
        }
        return escaped;
    }

    /**
     * Escapes &lt; and &gt; characters within a text or CDATA section value.
     * @param value the text or CDATA value to be escaped
     * @return the text or CDATA value with &lt; and &gt; characters escaped
     */
    private String escapeTextValue(String value)
    {
        String escaped = value;
        int i = 0;
        while (i < escaped.length())
        {
            char c = escaped.charAt(i);
            if (c == '<')
            {
                escaped = new StringBuffer().append(escaped.substring(0, i))
                          .append("&lt;").append(escaped.substring(i + 1)).toString();
            }
            else if (c == '>')
            {
                escaped = new StringBuffer().append(escaped.substring(0, i))
                          .append("&gt;").append(escaped.substring(i + 1)).toString();
            }
            else if (c == '&')
            {
                escaped = new StringBuffer().append(escaped.substring(0, i))
                          .append("&amp;").append(escaped.substring(i + 1)).toString();
            }
            // Same single-pass scheme as escapeAttributeValue. Example: x&y>z becomes
            // x&amp;y&gt;z, and quotes stay unchanged.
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
     * The file stream is closed in finally whether parsing succeeds or fails.
     */
    public static PortName unmarshal(File file)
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
    
    public static PortName unmarshal(File file, boolean validate)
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
    
    public static PortName unmarshal(InputStream in)
     throws IOException
    {
        return unmarshal(new InputSource(in), false);
    }
    
    public static PortName unmarshal(InputStream in, boolean validate)
     throws IOException
    {
        return unmarshal(new InputSource(in), validate);
    }
    
    public static PortName unmarshal(Reader in)
     throws IOException
    {
        return unmarshal(in, false);
    }
    
    public static PortName unmarshal(Reader in, boolean validate)
     throws IOException
    {
        return unmarshal(new InputSource(in), validate);
    }
    
    /**
     * Every public overload ends here. The root routes events to itself with no parent, is
     * returned after the parse, and any SAX failure, including a parser class that cannot be
     * loaded, reaches the caller as an IOException carrying the message.
     */
    private static PortName unmarshal(InputSource inputSource, boolean validate)
     throws IOException
    {
        PortNameImpl root = newInstance();
        root.setValidating(validate);
        root.setCurrentUNode(root);
        root.setParentUNode(null);
        XMLReader xmlReader;
        String uri = null;
        // The org.xml.sax.driver system property selects the parser class, with Xerces as the
        // default.
        String xmlParserName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        
        try
        {
            xmlReader = XMLReaderFactory.createXMLReader(xmlParserName);
            if (entityResolver != null)
            {
                xmlReader.setEntityResolver(entityResolver);
            }
            xmlReader.setErrorHandler(root);
            // Needed so that startDTD is called; a reader without this property fails here with
            // "Could not load XML parser".
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            xmlReader.setContentHandler(root);
        }
        catch (SAXException e)
        {
            throw new IOException(new StringBuffer().append("Could not load XML parser: ").append(e.getMessage()).toString());
        }
        try
        {
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // With namespaces on and namespace-prefixes off, tags are matched by localName, and
            // xmlns declarations reach startPrefixMapping instead of the attributes.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The Xerces-specific DTD loading switch is optional and silently skipped on readers
            // that do not know it.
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
        // A repeated prefix overwrites its earlier URI.
        namespaceMappings.put(prefix, uri);
    }
    
    public void startElement(String namespaceURI, String localName, String rawName, Attributes atts)
     throws SAXException
    {
        String value;
        Unmarshallable uNode = getCurrentUNode();
        // Events go to a different current node only if one was set on this object from outside;
        // port-name itself opens no children.
        if (uNode != this)
        {
            uNode.startElement(namespaceURI, localName, rawName, atts);
        }
        else
        {
            // Other tags nested inside port-name are ignored, but their text still reaches
            // characters here. Example: <port-name>a<x>b</x></port-name> yields the value ab.
            if (localName.equals("port-name") && !thisNodeHandled)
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
                // characters appends to value, so text copied from a prototype is cleared at the own start tag.
                this.value = null;
                thisNodeHandled = true;
            }
        }
    }
    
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
            // After a parse, the value is never null: <port-name/> yields "", which marshal then
            // writes as <port-name></port-name> instead of the self-closing form.
            if (value == null)
            {
                value = "";
            }
            Unmarshallable parentNode = getCurrentUNode().getParentUNode();
            // Only the port-name end tag hands control back, so end tags of nested elements keep
            // events here.
            if (parentNode != null && localName.equals("port-name"))
            {
                parentNode.setCurrentUNode(parentNode);
            }
        }
    }
    
    public void characters(char[] values, int start, int length)
     throws SAXException
    {
        Unmarshallable uNode = getCurrentUNode();
        if (uNode != this)
        {
            uNode.characters(values, start, length);
        }
        else
        {
            // SAX may split one run of text over several calls, so the pieces are joined in order,
            // whitespace included. Example: ab followed by c gives abc.
            String data = new String(values, start, length);
            if (value == null)
            {
                value = data;
            }
            else
            {
                value = new StringBuffer(value).append(data).toString();
            }
        }
    }
    
    public void comment(char[] values, int start, int length)
     throws SAXException
    {
    }
    
    public void warning(SAXParseException exception)
     throws SAXException
    {
        // Warnings never stop the parse and are dropped when no handler is set.
        if (errorHandler != null)
        {
            errorHandler.warning(exception);
        }
    }
    
    public void error(SAXParseException exception)
     throws SAXException
    {
        // When validating without a reported DOCTYPE, any error aborts the parse with this
        // message, which unmarshal wraps in an IOException.
        if (validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML "
                                   + "document. Please supply a DTD through a DOCTYPE reference.");
        }
        // A handler that is set decides; without one, errors abort the parse only when validating.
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
        // Without a handler, fatal errors are not rethrown here once the DTD check has passed.
        if (errorHandler != null)
        {
            errorHandler.fatalError(exception);
        }
    }
    
    /**
     * Builds the DOCTYPE text for marshal. Example: name root with only system id r.dtd gives
     * <!DOCTYPE root SYSTEM "r.dtd">, and with public id P added it gives <!DOCTYPE root PUBLIC
     * "P" "r.dtd">. An empty name clears the text without resetting hasDTD.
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
