/*
 * Holds a package-type leaf element, with its text value and optional id, and converts it to and
 * from XML. It is read either on its own through unmarshal, where it is the SAX handler, or as a
 * child of PackageMappingImpl. In that case the parent makes it current and forwards events to it
 * until its own end tag, when it points the parent's current node back at the parent. All text it
 * receives while current, in any number of chunks, is joined into value, and writing emits the
 * escaped value or a self-closing tag when value is null.
 */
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

public class PackageTypeImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, PackageType
{
  /**
   * Null until text arrives or setValue runs; endElement turns null into an empty string, so a
   * parsed element ends with a non-null value.
   */
  private String value;
    private boolean __value_is_set;
  private String _id;
    /**
     * True once setId has run; the id attribute is written only when this is true and _id is not
     * null.
     */
    private boolean __id_is_set;
  private String docTypeString;
  private String outputEncoding;
  /**
   * This node while its element is being read; PackageMappingImpl also reads it to decide where to
   * forward events.
   */
  private Unmarshallable __currentUNode;
  /**
   * Node to hand control back to at the own end tag; it is null when this is the root of its own
   * parse.
   */
  private Unmarshallable __parentUNode;
  /**
   * Marks that this node's own start tag has been read; a later package-type start tag met while
   * current is ignored.
   */
  private boolean __thisNodeHandled = false;
    private boolean __hasDTD;
    private boolean __doValidation;
    /**
     * Holds prefix mappings reported while this instance is the content handler, or copied from
     * the prototype. PackageMappingImpl does not pass its mappings down, so a child read there has
     * only the prototype's.
     */
    private Map __namespaceMappings;
    /**
     * Separate from PackageMappingImpl's static pair, and used only when this class runs the
     * parse.
     */
    private static EntityResolver __entityResolver;
    private static ErrorHandler __errorHandler;
    /**
     * Also applies when PackageMappingImpl creates its package-type child, since that goes through
     * newInstance.
     */
    private static PackageTypeImpl __prototype = null;

    static public void setPrototype(PackageTypeImpl prototype)
    {
        __prototype = prototype;
    }

    static public PackageTypeImpl newInstance()
    {
        try {
            // The class implements Cloneable, so the catch branch is not expected to run; if it
            // did, null would be returned.
            // A clone gets its own copy of the prototype's namespace map.
            if (__prototype != null) {
                // Fields other than the map are copied as they are, including value and id.
                // startElement clears value when the copy's own tag is read, while a copied id
                // stays unless the tag carries an id attribute.
                PackageTypeImpl copy = (PackageTypeImpl) (__prototype.clone());
                copy.__namespaceMappings = new HashMap(__prototype.__namespaceMappings);
                // Cleared so that the copy handles its own start tag even if the prototype was
                // itself parsed.
                copy.__thisNodeHandled = false;
                return copy;
            }
            return new PackageTypeImpl();
        }
        catch (CloneNotSupportedException cnse) { // it won't happen
            return null;
        }
    }

    /**
     * A fresh instance has no value, so it is written as a self-closing tag until text or setValue
     * gives it one.
     */
    public PackageTypeImpl()
    {
        __value_is_set = false;
        __id_is_set = false;
        docTypeString = "";
        __hasDTD = false;
        __doValidation = false;
        __namespaceMappings = new HashMap();
    }


    /**
     * Returns the value epxressed in this leaf element.
     *
     * @return element value
     */
    public String getValue()
    {
        return this.value;
    }

    /**
     * Sets the value epxressed in this leaf element.
     *
     * @param  value new value
     */
    public void setValue(String value)
    {
        // setValue(null) makes writeXMLRepresentation emit <package-type/>; any string, even an
        // empty one, gives an open and a close tag.
        this.value = value;
            this.__value_is_set = true;
    }

    public String getId() {
        return this._id;
    }

    public void setId(String id)
    {
        this._id = id;
            // Records that setId ran, so an empty id is still written, as id="".
            this.__id_is_set = true;
    }

    

    /**
     * Builds docTypeString through startDTD; a null or empty rootName clears it.
     */
    public void setDocType(String rootName, String publicId, String systemId)
    {
        try {
            startDTD(rootName, publicId, systemId);
        }
        catch (SAXException se) {}
    }

    /**
     * Sets the encoding to be used for output. If this property is not set, UTF-8
     * is the default.
     *
     * @param encoding A encoding name compatible with the XML declaration standard
     */
    public void setOutputEncoding(String encoding)
    {
        outputEncoding = encoding;
    }

    public void marshal(File file)
        throws IOException
    {
        // Closed in finally even when writing fails.
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        }
        finally {
            out.close();
        }
    }

    public void marshal(OutputStream stream)
        throws IOException
    {
        // The encoding name sets both the writer and the declaration; an unsupported name throws
        // UnsupportedEncodingException before output starts.
        marshal(new OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    public void marshal(Writer writer)
        throws IOException
    {
        writer.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(outputEncoding);
            writer.write("\"?>\n\n");
        }
        else
            writer.write("encoding=\"UTF-8\"?>\n\n");
        // The DOCTYPE text, possibly empty, comes next, then a line break, then the element with
        // pad "".
        writer.write(docTypeString);
        writer.write("\n");
        writeXMLRepresentation(writer, "");
        writer.flush();
        // Closing the writer also closes the stream that was given to marshal(OutputStream).
        writer.close();
    }

    /**
     * Writes a single element: pad, start tag with attributes, then the escaped value and closing
     * tag, or /> when value is null. Example: value "a<b" with id "t" gives <package-type
     * id="t">a&lt;b</package-type>.
     */
    protected void writeXMLRepresentation(Writer writer, String pad)
        throws IOException
    {
        writer.write(pad);
        writer.write("<package-type");
        // xmlns attributes come in HashMap order; an empty or blank prefix is written as the
        // default xmlns.
        Iterator prefixes = __namespaceMappings.keySet().iterator();
        while (prefixes.hasNext()) {
            String prefix = (String) prefixes.next();
            String uri = (String) __namespaceMappings.get(prefix);
            writer.write(" xmlns");
            if (!prefix.trim().equals("")) {
                writer.write(":");
                writer.write(prefix);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(uri));
            writer.write("\"\n        ");
        }
        if (__id_is_set && _id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(_id));
            writer.write("\"");
        }
        // An empty string is not null, so a parsed empty element is written back as
        // <package-type></package-type>, not as a self-closing tag.
        if (getValue() != null) {
            writer.write(">");
            writer.write(escapeTextValue(getValue()));
            writer.write("</package-type>\n");
        }
        else
            writer.write("/>\n");
    }

    /**
     * Double quotes, & and < are replaced. For example, a"b becomes a&quot;b.
     */
    private String escapeAttributeValue(String s)
    {
        // s must not be null. After a replacement i moves to the entity's next character, so an
        // inserted & is never escaped again; > is kept, which XML allows in attribute values.
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\"')
            {
                s = new StringBuffer().append(s.substring(0,i)).append("&quot;").append(s.substring(i + 1)).toString();
            }
            else if (c == '&')
            {
                s = new StringBuffer().append(s.substring(0,i)).append("&amp;").append(s.substring(i + 1)).toString();
            }
            else if (c == '<')
            {
                s = new StringBuffer().append(s.substring(0,i)).append("&lt;").append(s.substring(i + 1)).toString();
            }
        }

        return s;
    }

    /**
     * &, < and > only. For example, x>1 becomes x&gt;1.
     */
    private String escapeTextValue(String s)
    {
        // Trace for x&y: at i=1 the string becomes x&amp;y, and i=2 lands on a, so the new & is
        // not scanned again.
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '&')
            {
                s = new StringBuffer().append(s.substring(0,i)).append("&amp;").append(s.substring(i + 1)).toString();
            }
            else if (c == '<')
            {
                s = new StringBuffer().append(s.substring(0,i)).append("&lt;").append(s.substring(i + 1)).toString();
            }
                else if (c == '>')
                {
                    s = new StringBuffer().append(s.substring(0,i)).append("&gt;").append(s.substring(i + 1)).toString();
                }
        }
        return s;
    }

    /**
     * One resolver serves all parses run through this class; when it is null, the parser keeps its
     * own.
     */
    public static void setEntityResolver(EntityResolver entityResolver)
    {
        __entityResolver = entityResolver;
    }

    /**
     * Reached only through warning, error and fatalError below, after their validation check.
     */
    public static void setErrorHandler(ErrorHandler errorHandler)
    {
        __errorHandler = errorHandler;
    }

    public static PackageType unmarshal(File file)
        throws IOException
    {
        // The file stream is closed in finally; the stream and reader overloads leave closing to
        // the caller.
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        }
        finally {
            in.close();
        }
    }

    public static PackageType unmarshal(File file, boolean doValidation)
        throws IOException
    {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), doValidation);
        }
        finally {
            in.close();
        }
    }

    public static PackageType unmarshal(InputStream stream)
        throws IOException
    {
        return unmarshal(new InputSource(stream), false);
    }

    public static PackageType unmarshal(InputStream stream, boolean doValidation)
        throws IOException
    {
        return unmarshal(new InputSource(stream), doValidation);
    }

    public static PackageType unmarshal(Reader reader)
        throws IOException
    {
        return unmarshal(reader, false);
    }

    public static PackageType unmarshal(Reader reader, boolean doValidation)
        throws IOException
    {
        return unmarshal(new InputSource(reader), doValidation);
    }

    private static PackageType unmarshal(InputSource source, boolean doValidation)
        throws IOException
    {
        // The root is its own current node with no parent, so its end tag sets value but hands
        // control nowhere.
        PackageTypeImpl root = newInstance();
        Object parser = null;
        root.setValidating(doValidation);
        root.setCurrentUNode(root);
        root.setParentUNode((Unmarshallable)null);
        XMLReader xmlReader;
        // The org.xml.sax.driver property names the parser class; the Xerces class name is used
        // when it is unset.
        String parserImpl = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

        try {
            // Get the parser.
            xmlReader = XMLReaderFactory.createXMLReader(parserImpl);

            if (__entityResolver != null)
                xmlReader.setEntityResolver(__entityResolver);
            // This instance is the error, lexical and content handler, so it receives the DOCTYPE,
            // every prefix mapping and all element and text events.
            xmlReader.setErrorHandler(root);
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            xmlReader.setContentHandler(root);
        }
        catch (SAXException se) { throw new IOException("Could not load XML parser: " + se.getMessage()); }
        // Parse the file.
        try {
            // With validation on, error() throws unless the document declared a DOCTYPE.
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(doValidation));
            // Namespace processing lets startElement match on the local name; with
            // namespace-prefixes off, xmlns declarations stay out of the attributes scanned for
            // id.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", doValidation);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            // Parse errors reach callers as an IOException that carries the SAXException's
            // message.
            xmlReader.parse(source);
        }
        catch (SAXException se) { throw new IOException("Error parsing XML document: " + se.getMessage()); }
        // Returned whatever the root element was: text inside any element is collected into value,
        // and any end tag turns a null value into an empty string.
        return root;
    }

    public Unmarshallable getParentUNode() {
            return __parentUNode;
    }

    public void setParentUNode(Unmarshallable parentUNode) {
            this.__parentUNode = parentUNode;
    }

    public Unmarshallable getCurrentUNode() {
            return __currentUNode;
    }

    public void setCurrentUNode(Unmarshallable currentUNode) {
            this.__currentUNode = currentUNode;
    }

    public void setValidating(boolean value)
    {
        __doValidation = value;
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
        // A repeated prefix keeps the last URI, and nothing here removes a mapping when it goes
        // out of scope.
        __namespaceMappings.put(prefix, uri);
    }

    public void startElement(String namespace, String local, String rawName, Attributes atts)
        throws SAXException
    {
        Unmarshallable __current = getCurrentUNode();
        if (__current != this) {
            __current.startElement(namespace, local, rawName, atts);
            return;
        }
        // Only the first package-type start tag is read as this node's own. Other start tags,
        // including nested unknown elements, change nothing, and their text still reaches
        // characters().
        if (local.equals("package-type") && !__thisNodeHandled) {
            int attrCount = atts.getLength();
            for(int i = 0; i < attrCount; ++i) {
                String attrName = atts.getLocalName(i);
                String attrValue = atts.getValue(i);
                if (attrName.equals("id"))
                    setId(attrValue);
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            __thisNodeHandled = true;
            return;
        }
    }

    public void endElement(String namespace, String local, String rawName)
        throws SAXException
    {
        Unmarshallable __current = getCurrentUNode();
        if (__current != this) {
           this.__currentUNode.endElement(namespace, local, rawName);
           return;
        }
        // Any end tag met while current, nested or own, turns a missing value into an empty
        // string. Example: <package-type/> gives value "", not null.
        if (value == null) value = "";
        // On its own end tag, returns control to the parent, which then receives the following
        // events.
        Unmarshallable __parent = getCurrentUNode().getParentUNode();
        if (__parent != null && local.equals("package-type"))
            __parent.setCurrentUNode(__parent);
    }


    public void characters(char[] chars, int start, int len)
        throws SAXException
    {
        // Chunks are joined in arrival order, including text inside nested elements. Example:
        // <package-type>a<x>b</x>c</package-type> yields abc.
        Unmarshallable __current = getCurrentUNode();
        if (__current != this) {
            __current.characters(chars, start, len);
            return;
        }
        String textValue = new String(chars, start, len);
        if (value == null)
        {
            value = textValue;
        } else {
            value = new StringBuffer(value).append(textValue).toString();
        }
    }


    public void comment(char[] ch, int start, int length) throws SAXException
    {
    }

    public void warning(SAXParseException e) throws SAXException
    {
        // Dropped when no handler is set.
        if (__errorHandler != null)
            __errorHandler.warning(e);
    }

    /**
     * With validation on and no DOCTYPE seen, any reported error aborts the parse. Otherwise the
     * error goes to the static handler; when none is set, it is thrown when validating and dropped
     * otherwise.
     */
    public void error(SAXParseException e) throws SAXException
    {
        // Validation without DOCTYPE is evil!
        if (__doValidation && ! __hasDTD)
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");

        if (__errorHandler != null)
            __errorHandler.error(e);
        else if (__doValidation)
            throw e;
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
        // Validation without DOCTYPE is evil!
        if (__doValidation && ! __hasDTD)
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");

        // With no handler set and the DOCTYPE check passed, this returns without throwing.
        if (__errorHandler != null)
            __errorHandler.fatalError(e);
    }


    /**
     * Example: name package-type with public id P only gives <!DOCTYPE package-type PUBLIC "P">. A
     * null or empty name clears the text but leaves __hasDTD as it was.
     */
    public void startDTD(String name, String publicId, String systemId)
        throws SAXException
    {
        // Check to see if we've got a DOCTYPE declaration
        if (name != null && ! name.equals(""))
            __hasDTD = true;
        else {
            docTypeString = "";
            return;
        }
        // Generate the DOCTYPE declaration
        StringBuffer buf = new StringBuffer();
        buf.append("<!DOCTYPE ").append(name);
        boolean publicIdWritten = false;
        if (publicId != null       && !publicId.equals("")) {
            buf.append(" PUBLIC \"").append(publicId).append("\"");
            publicIdWritten = true;
        }
        if (systemId != null       && !systemId.equals("")) {
            // The SYSTEM keyword is written only when no public id comes before the system id.
            if (publicIdWritten == false) buf.append(" SYSTEM");
            buf.append(" \"").append(systemId).append("\"");
        }
        buf.append(">");
        docTypeString = buf.toString();
    }
    public void endDTD() throws SAXException
    {
    }
    public void startEntity(String name) throws SAXException
    {
    }
    public void endEntity(String name) throws SAXException
    {
    }
    public void startCDATA() throws SAXException
    {
    }
    public void endCDATA() throws SAXException
    {
    }
}
