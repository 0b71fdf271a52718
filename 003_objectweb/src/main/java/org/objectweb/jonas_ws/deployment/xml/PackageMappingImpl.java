/*
 * Holds a package-mapping element, with an optional id, one package-type child and one
 * namespaceURI child, and converts it to and from XML. unmarshal builds a root instance, registers
 * it as the SAX content, lexical and error handler, and then parses. startElement creates each
 * child, points __currentUNode at it and forwards later events to it. When the child reaches its
 * own end tag, it hands control back by calling setCurrentUNode on its parent. Prefix mappings and
 * the DOCTYPE met while parsing are stored on the root, so marshal can write them back before the
 * element tree, where each child writes itself two spaces deeper.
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

public class PackageMappingImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, PackageMapping
{
      /**
       * Filled from the first package-type element met while this node is current; later ones are
       * skipped because of the null check in startElement. writeXMLRepresentation casts it, so it
       * must be a PackageTypeImpl.
       */
      private PackageType packageType;
  /**
   * Same rules as packageType, for the first namespaceURI element; it is written as a
   * NamespaceURIImpl.
   */
  private NamespaceURI namespaceURI;
  private String _id;
    /**
     * True once setId has run, even with null; the id attribute is written only when this is true
     * and _id is not null.
     */
    private boolean __id_is_set;
  /**
   * DOCTYPE text written verbatim after the XML declaration; when it is empty, only a blank line
   * is written there. startDTD sets it, either from a parsed document or through setDocType.
   */
  private String docTypeString;
  private String outputEncoding;
  /**
   * Node that receives SAX events: this node while its own content is read, a child while that
   * child's element is open.
   */
  private Unmarshallable __currentUNode;
  /**
   * Node to hand control back to at the closing tag; it is null for the root of a parse, so the
   * root's end tag changes nothing.
   */
  private Unmarshallable __parentUNode;
  /**
   * Makes only the first package-mapping start tag count as this node's own, so a nested element
   * of the same name is not read for the id.
   */
  private boolean __thisNodeHandled = false;
    /**
     * Set by startDTD when a DOCTYPE with a non-empty name is reported; nothing here sets it back
     * to false, not even a later empty name.
     */
    private boolean __hasDTD;
    private boolean __doValidation;
    /**
     * Prefix to URI. During a parse startPrefixMapping fills it with every declaration the parser
     * reports in the document, since the root does not forward these, and all of them are written
     * back as xmlns attributes on this element.
     */
    private Map __namespaceMappings;
    /**
     * Static, so one resolver and one handler apply to every parse run through this class until
     * they are replaced; PackageTypeImpl keeps its own pair.
     */
    private static EntityResolver __entityResolver;
    private static ErrorHandler __errorHandler;
    /**
     * Template for newInstance; when it is set, every new instance, including the root of
     * unmarshal, starts as a copy of it.
     */
    private static PackageMappingImpl __prototype = null;

    /**
     * Affects every later newInstance call in all threads; passing null returns to plain
     * construction.
     */
    static public void setPrototype(PackageMappingImpl prototype)
    {
        __prototype = prototype;
    }

    static public PackageMappingImpl newInstance()
    {
        try {
            // The class implements Cloneable, so the catch branch is not expected to run. If it
            // ever did, callers would receive null.
            // A clone gets its own copy of the prototype's namespace map.
            if (__prototype != null) {
                // Object.clone copies fields shallowly, so references such as packageType and
                // namespaceURI stay shared with the prototype. If the prototype already holds a
                // packageType, the null check in startElement keeps that shared one instead of
                // reading a new one.
                PackageMappingImpl copy = (PackageMappingImpl) (__prototype.clone());
                copy.__namespaceMappings = new HashMap(__prototype.__namespaceMappings);
                // Cleared so that the copy reads its own package-mapping start tag even when the
                // prototype had already been parsed.
                copy.__thisNodeHandled = false;
                return copy;
            }
            return new PackageMappingImpl();
        }
        catch (CloneNotSupportedException cnse) { // it won't happen
            return null;
        }
    }

    /**
     * A fresh instance has no id, no DOCTYPE, validation off and an empty prefix map;
     * outputEncoding stays null, which means UTF-8 on output.
     */
    public PackageMappingImpl()
    {
        __id_is_set = false;
        docTypeString = "";
        __hasDTD = false;
        __doValidation = false;
        __namespaceMappings = new HashMap();
    }
    
    /**
     * Gets the packageType value for this PackageMapping.
     * 
     * @return packageType
     */
    public PackageType getPackageType() {
        return this.packageType;
    }
    
    /**
     * Sets the packageType value for this PackageMapping.
     * 
     * @param packageType
     */
    public void setPackageType(PackageType packageType) {
        this.packageType = packageType;
    }
    
     /**
     * Gets the namespaceURI value for this PackageMapping.
     * 
     * @return namespaceURI
     */
    public NamespaceURI getNamespaceURI() {
        return this.namespaceURI;
    }
    
    /**
     * Sets the namespaceURI value for this PackageMapping.
     * 
     * @param namespaceURI
     */
    public void setNamespaceURI(NamespaceURI namespaceURI) {
        this.namespaceURI = namespaceURI;
    }
    
    /**
     * Gets the id value for this PackageMapping.
     * 
     * @return id
     */
    public String getId() {
        return this._id;
    }
    
    /**
     * Sets the id value for this PackageMapping.
     * 
     * @param id
     */
    public void setId(String id)
    {
        this._id = id;
            // Records that setId ran, so an id set to an empty string is still written, as id="".
            this.__id_is_set = true;
    }

    

    /**
     * Reuses startDTD to build docTypeString; a null or empty rootName clears it. The startDTD
     * body shown here throws nothing, so the catch is left empty.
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
        // The stream is closed in finally even if marshalling fails; marshal(Writer) has already
        // closed it on success.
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
        // The same encoding name drives both the writer and the declaration that marshal(Writer)
        // writes. A name the platform does not support makes OutputStreamWriter throw
        // UnsupportedEncodingException, an IOException, before anything is written.
        marshal(new OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    public void marshal(Writer writer)
        throws IOException
    {
        // The declaration names outputEncoding, or UTF-8, whatever the writer's real encoding is,
        // so a caller who passes its own Writer must match it with setOutputEncoding.
        writer.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            writer.write("encoding=\"");
            writer.write(outputEncoding);
            writer.write("\"?>\n\n");
        }
        else
            writer.write("encoding=\"UTF-8\"?>\n\n");
        // Example: with no encoding set and no DOCTYPE, the output is the UTF-8 declaration, then
        // three line breaks, then <package-mapping.
        writer.write(docTypeString);
        writer.write("\n");
        writeXMLRepresentation(writer, "");
        writer.flush();
        // The writer is closed here, so nothing more can be written to it, and
        // marshal(OutputStream) closes the underlying stream with it.
        writer.close();
    }

    /**
     * pad is this element's indentation, and children receive pad plus two spaces. The element
     * spans its own lines and is closed with </package-mapping> even when it has no children.
     */
    protected void writeXMLRepresentation(Writer writer, String pad)
        throws IOException
    {
        writer.write(pad);
        writer.write("<package-mapping");
        // HashMap order sets the order of the xmlns attributes, so it may differ from the input.
        // Each attribute is followed by a line break and eight spaces.
        Iterator prefixes = __namespaceMappings.keySet().iterator();
        while (prefixes.hasNext()) {
            String prefix = (String) prefixes.next();
            String uri = (String) __namespaceMappings.get(prefix);
            writer.write(" xmlns");
            // An empty or whitespace-only prefix is the default namespace, written as xmlns="uri";
            // prefix p becomes xmlns:p="uri".
            if (!prefix.trim().equals("")) {
                writer.write(":");
                writer.write(prefix);
            }
            writer.write("=\"");
            writer.write(escapeAttributeValue(uri));
            writer.write("\"\n        ");
        }
        // Example: after setId("m1") this writes id="m1"; an id that was never set, or set to
        // null, is left out.
        if (__id_is_set && _id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(_id));
            writer.write("\"");
        }
        writer.write(">");
        writer.write("\n");
                // package-type is always written before namespaceURI, whatever their order in the
                // parsed input.
                if (packageType != null)
                    ((PackageTypeImpl) packageType).writeXMLRepresentation(writer, new StringBuffer(pad).append("  ").toString());
                if (namespaceURI != null)
                    ((NamespaceURIImpl) namespaceURI).writeXMLRepresentation(writer, new StringBuffer(pad).append("  ").toString());
        writer.write(pad);
        writer.write("</package-mapping>\n");
    }

    /**
     * Double quotes, & and < are replaced. For example, a"b becomes a&quot;b. The scan goes on
     * past the inserted entity's leading &, so nothing is replaced twice.
     */
    private String escapeAttributeValue(String s)
    {
        // s must not be null. The loop bound is read again from the grown string on each pass, so
        // the characters after an inserted entity are still scanned. > is kept as it is, which XML
        // allows inside attribute values.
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
     * Replaces &, < and > only. For example, a<b becomes a&lt;b.
     */
    private String escapeTextValue(String s)
    {
        // Each replacement rebuilds the whole string. Example a&b: at i=1 the & becomes &amp;,
        // giving a&amp;b, and i=2 then lands on a, so the new & is not scanned again. Double
        // quotes are kept, which element text allows.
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
     * Applies to every later unmarshal of this class; when it is null, the parser keeps its own
     * resolver.
     */
    public static void setEntityResolver(EntityResolver entityResolver)
    {
        __entityResolver = entityResolver;
    }

    /**
     * The handler receives problems only through warning, error and fatalError below, and those
     * run their validation check first.
     */
    public static void setErrorHandler(ErrorHandler errorHandler)
    {
        __errorHandler = errorHandler;
    }

    public static PackageMapping unmarshal(File file)
        throws IOException
    {
        // The file stream is closed in finally, after parsing ends or fails.
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        }
        finally {
            in.close();
        }
    }

    public static PackageMapping unmarshal(File file, boolean doValidation)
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

    /**
     * The caller keeps ownership of the stream; it is not closed here.
     */
    public static PackageMapping unmarshal(InputStream stream)
        throws IOException
    {
        return unmarshal(new InputSource(stream), false);
    }

    public static PackageMapping unmarshal(InputStream stream, boolean doValidation)
        throws IOException
    {
        return unmarshal(new InputSource(stream), doValidation);
    }

    public static PackageMapping unmarshal(Reader reader)
        throws IOException
    {
        return unmarshal(reader, false);
    }

    public static PackageMapping unmarshal(Reader reader, boolean doValidation)
        throws IOException
    {
        return unmarshal(new InputSource(reader), doValidation);
    }

    private static PackageMapping unmarshal(InputSource source, boolean doValidation)
        throws IOException
    {
        // The root starts as its own current node with no parent, so its own end tag hands control
        // nowhere.
        PackageMappingImpl root = newInstance();
        Object parser = null;
        root.setValidating(doValidation);
        root.setCurrentUNode(root);
        root.setParentUNode((Unmarshallable)null);
        XMLReader xmlReader;
        // The standard org.xml.sax.driver property picks the SAX parser class. The Xerces class
        // name is only a fallback and must be on the classpath when the property is unset.
        String parserImpl = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

        try {
            // Get the parser.
            xmlReader = XMLReaderFactory.createXMLReader(parserImpl);

            if (__entityResolver != null)
                xmlReader.setEntityResolver(__entityResolver);
            // The root gets error, lexical and content events, so it sees the DOCTYPE through
            // startDTD and every prefix mapping, and it routes element events to its children
            // itself.
            xmlReader.setErrorHandler(root);
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            xmlReader.setContentHandler(root);
        }
        catch (SAXException se) { throw new IOException("Could not load XML parser: " + se.getMessage()); }
        // Parse the file.
        try {
            // Validation follows the caller's flag; with it on, error() throws unless the document
            // declared a DOCTYPE.
            xmlReader.setFeature("http://xml.org/sax/features/validation", new Boolean(doValidation));
            // Namespace processing fills the local names that startElement matches on, so a prefix
            // on an element name does not stop it being recognised. With namespace-prefixes off,
            // xmlns declarations do not show up among the attributes scanned for id.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // External entities are not loaded; the external DTD is loaded only when validating,
            // and only if the parser knows the Xerces feature.
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", doValidation);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            // Any SAXException from parsing, including the one error() throws, becomes an
            // IOException with its message, so callers deal with IOException only.
            xmlReader.parse(source);
        }
        catch (SAXException se) { throw new IOException("Error parsing XML document: " + se.getMessage()); }
        // The root is returned even if the document had no package-mapping element; its fields
        // then stay as newInstance left them.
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
        // A prefix declared twice keeps the last URI, and nothing here removes a mapping once it
        // is added.
        __namespaceMappings.put(prefix, uri);
    }

    public void startElement(String namespace, String local, String rawName, Attributes atts)
        throws SAXException
    {
        // Events for an open child go straight to it, and the child checks its own current node in
        // the same way.
        Unmarshallable __current = getCurrentUNode();
        if (__current != this) {
            __current.startElement(namespace, local, rawName, atts);
            return;
        }
        // The first start tag named package-mapping reads the id attribute and ignores any other
        // attribute.
        if (local.equals("package-mapping") && !__thisNodeHandled) {
            int attrCount = atts.getLength();
            for(int i = 0; i < attrCount; ++i) {
                String attrName = atts.getLocalName(i);
                String attrValue = atts.getValue(i);
                if (attrName.equals("id"))
                    setId(attrValue);
            }
            __thisNodeHandled = true;
            return;
        }
        // The child's parent is this node. The child becomes current before the start event is
        // forwarded to it, so it reads its own id and marks itself handled. Example: <package-type
        // id="t">x</package-type> leaves packageType with id t and value x, and control returns
        // here at its end tag.
        if (local.equals("package-type") && packageType == null) {
            PackageTypeImpl UNODE_packageType = PackageTypeImpl.newInstance();
            UNODE_packageType.setParentUNode(getCurrentUNode());
            UNODE_packageType.setCurrentUNode(UNODE_packageType);
            setCurrentUNode(UNODE_packageType);
            UNODE_packageType.startElement(namespace, local, rawName, atts);
            this.packageType = UNODE_packageType;
            return;
        }
        // Same steps for the first namespaceURI element. Any element not matched here, such as a
        // second package-type, is ignored, and its text reaches characters() on this node, which
        // keeps none of it.
        if (local.equals("namespaceURI") && namespaceURI == null) {
            NamespaceURIImpl UNODE_namespaceURI = NamespaceURIImpl.newInstance();
            UNODE_namespaceURI.setParentUNode(getCurrentUNode());
            UNODE_namespaceURI.setCurrentUNode(UNODE_namespaceURI);
            setCurrentUNode(UNODE_namespaceURI);
            UNODE_namespaceURI.startElement(namespace, local, rawName, atts);
            this.namespaceURI = UNODE_namespaceURI;
            return;
        }
    }

    /**
     * When this node is current and the closing tag is its own, control goes back to the parent,
     * if there is one.
     */
    public void endElement(String namespace, String local, String rawName)
        throws SAXException
    {
        // Closing tags of an open child, including the child's own, are forwarded, and the child
        // decides when to give control back.
        Unmarshallable __current = getCurrentUNode();
        if (__current != this) {
           this.__currentUNode.endElement(namespace, local, rawName);
           return;
        }
        Unmarshallable __parent = getCurrentUNode().getParentUNode();
        if (__parent != null && local.equals("package-mapping"))
            __parent.setCurrentUNode(__parent);
    }


    public void characters(char[] chars, int start, int len)
        throws SAXException
    {
        // Text goes to an open child; text lying directly inside package-mapping is not kept.
        Unmarshallable __current = getCurrentUNode();
        if (__current != this) {
            __current.characters(chars, start, len);
            return;
        }
        String textValue = new String(chars, start, len);
    }


    public void comment(char[] ch, int start, int length) throws SAXException
    {
    }

    public void warning(SAXParseException e) throws SAXException
    {
        // Warnings are dropped when no handler is set and do not stop the parse here.
        if (__errorHandler != null)
            __errorHandler.warning(e);
    }

    /**
     * With validation on and no DOCTYPE seen, any reported error aborts the parse. unmarshal then
     * rethrows it as an IOException. Otherwise the error is passed on when a handler is set; when
     * none is, it is thrown when validating and dropped otherwise.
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

        // Unlike error(), nothing is thrown here when no handler is set; the check above still
        // throws when validating without a DOCTYPE.
        if (__errorHandler != null)
            __errorHandler.fatalError(e);
    }


    /**
     * Called by the parser for a DOCTYPE and by setDocType. Example: name package-mapping with
     * system id m.dtd gives <!DOCTYPE package-mapping SYSTEM "m.dtd">, and with public id P and
     * system id S it gives <!DOCTYPE package-mapping PUBLIC "P" "S">.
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
            // SYSTEM is written only when there is no public id, because after PUBLIC the system
            // id follows on its own.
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
