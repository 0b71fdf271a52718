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
import java.util.LinkedList;
import java.util.List;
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
 * A <code>WebserviceDescription</code> class.
 * 
 * The elements of the <code>WebserviceDescription</code> class are:
 * <br><b><code>description</code>:</b> <code>Description</code> &#124; null
 * <br><b><code>displayName</code>:</b> <code>DisplayName</code> &#124; null
 * <br><b><code>smallIcon</code>:</b> <code>SmallIcon</code> &#124; null
 * <br><b><code>largeIcon</code>:</b> <code>LargeIcon</code> &#124; null
 * <br><b><code>webserviceDescriptionName</code>:</b> <code>WebserviceDescriptionName</code> 
 * <br><b><code>wsdlFile</code>:</b> <code>WsdlFile</code> 
 * <br><b><code>jaxrpcMappingFile</code>:</b> <code>JaxrpcMappingFile</code> 
 * <br><b><code>portComponentList</code>:</b> List of <code>PortComponent</code> objects
 *
 */
public class WebserviceDescriptionImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, WebserviceDescription {
    /**
     * Holds value of property description.
     */
    private Description description;
    /**
     * Holds value of property displayName.
     */
    private DisplayName displayName;
    /**
     * Holds value of property smallIcon.
     */
    private SmallIcon smallIcon;
    /**
     * Holds value of property largeIcon.
     */
    private LargeIcon largeIcon;
    /**
     * Holds value of property webserviceDescriptionName.
     */
    private WebserviceDescriptionName webserviceDescriptionName;
    /**
     * Holds value of property wsdlFile.
     */
    private WsdlFile wsdlFile;
    /**
     * Holds value of property jaxrpcMappingFile.
     */
    private JaxrpcMappingFile jaxrpcMappingFile;
    /**
     * Holds value of property portComponentList.
     */
    private List portComponentList;
    /**
     * Holds value of property id.
     */
    private String id;
    /**
     * Records whether the 'id' attribute has been set.
     */
    private boolean zeus_IdSet;
    /**
     * The DOCTYPE text for this document
     */
    private String docTypeString;
    /**
     * The default encoding to use for the output. If not supplied, the
     * default encoding will be UTF-8
     */
    private String outputEncoding;

    /**
     * Which node we are currently working on. Important for SAX handling of content
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Which node our parent node is.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Whether this node has been handled yet. Important for SAX handling of content
     */
    private boolean zeus_thisNodeHandled = false;

    /**
     * Has a DTD been declared in the parsed document?
     */
    private boolean hasDTD;

    /**
     * Validate the supplied XML?
     */
    private boolean validate;

    /**
     * Namespace to prefix mappings.
     */
    private Map namespaceMappings;

    /**
     * The optional entity resolver.
     */
    private static EntityResolver entityResolver;

    /**
     * The optional error handler.
     */
    private static ErrorHandler errorHandler;

    /**
     * The instance used when cloning {@link #newInstance newInstance()}.
     */
    private static WebserviceDescriptionImpl prototype = null;

    /**
     * Sets a instance of this type to be used as a prototype for cloning.
     * After calling this method all calls to {@link #newInstance newInstance()}
     * will return a clone of the supplied <code>prototype</code>.
     *
     * @param aPrototype the prototype to clone when creating new instances
     */
    public static void setPrototype(WebserviceDescriptionImpl aPrototype)
    {
        // Static and shared by every caller. It also affects unmarshal, which creates its root
        // object through newInstance.
        prototype = aPrototype;
    }

    /**
     * Creates a new instance of this class. If a prototype has been supplied
     * using {@link #setPrototype setPrototype(WebserviceDescription)} then a clone
     * of that prototype will be returned.
     *
     * @return The newly created instance
     */
    public static WebserviceDescriptionImpl newInstance()
    {
        WebserviceDescriptionImpl instance = null;

        try
        {
            // With a prototype set, the new instance starts with the prototype's field values,
            // with its own copies of the port component list and the namespace map.
            if (prototype != null)
            {
                instance = (WebserviceDescriptionImpl)prototype.clone();
                instance.namespaceMappings = new HashMap(prototype.namespaceMappings);
                instance.zeus_thisNodeHandled = false;
                instance.portComponentList = new LinkedList(prototype.portComponentList);
            }
            else
            {
                instance = new WebserviceDescriptionImpl();
            }
        }
        catch (CloneNotSupportedException ex)
        {
            // Should not occur since we implement Cloneable
        }

        return instance;
    }

    /**
     * Creates a new instance of this class with default values.
     *
     */
    public WebserviceDescriptionImpl()
    {
        // Attributes
            // By default there's no preset 'id' attribute
            zeus_IdSet = false;

            // Contained list of port components
            portComponentList = new LinkedList();

        // Initialise other attributes
        docTypeString = "";
        // Stays false until startDTD sees a non-empty DOCTYPE name. With validation on, error and
        // fatalError depend on it.
        hasDTD = false;
        validate = false;

        // Filled by startPrefixMapping during a parse and written back as xmlns declarations on
        // the root element.
        namespaceMappings = new HashMap();
    }

    /**
     * Gets the value of description.
     *
     * @return the value of description
     */
    public Description getDescription() {
        return this.description;
    }

    /**
     * Sets the value of description.
     *
     * @param description Value to assign to this.description
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * Gets the value of displayName.
     *
     * @return the value of displayName
     */
    public DisplayName getDisplayName() {
        return this.displayName;
    }

    /**
     * Sets the value of displayName.
     *
     * @param displayName Value to assign to this.displayName
     */
    public void setDisplayName(DisplayName displayName) {
        this.displayName = displayName;
    }

    /**
     * Gets the value of smallIcon.
     *
     * @return the value of smallIcon
     */
    public SmallIcon getSmallIcon() {
        return this.smallIcon;
    }

    /**
     * Sets the value of smallIcon.
     *
     * @param smallIcon Value to assign to this.smallIcon
     */
    public void setSmallIcon(SmallIcon smallIcon) {
        this.smallIcon = smallIcon;
    }

    /**
     * Gets the value of largeIcon.
     *
     * @return the value of largeIcon
     */
    public LargeIcon getLargeIcon() {
        return this.largeIcon;
    }

    /**
     * Sets the value of largeIcon.
     *
     * @param largeIcon Value to assign to this.largeIcon
     */
    public void setLargeIcon(LargeIcon largeIcon) {
        this.largeIcon = largeIcon;
    }

    /**
     * Gets the value of webserviceDescriptionName.
     *
     * @return the value of webserviceDescriptionName
     */
    public WebserviceDescriptionName getWebserviceDescriptionName() {
        return this.webserviceDescriptionName;
    }

    /**
     * Sets the value of webserviceDescriptionName.
     *
     * @param webserviceDescriptionName Value to assign to this.webserviceDescriptionName
     */
    public void setWebserviceDescriptionName(WebserviceDescriptionName webserviceDescriptionName) {
        this.webserviceDescriptionName = webserviceDescriptionName;
    }

    /**
     * Gets the value of wsdlFile.
     *
     * @return the value of wsdlFile
     */
    public WsdlFile getWsdlFile() {
        return this.wsdlFile;
    }

    /**
     * Sets the value of wsdlFile.
     *
     * @param wsdlFile Value to assign to this.wsdlFile
     */
    public void setWsdlFile(WsdlFile wsdlFile) {
        this.wsdlFile = wsdlFile;
    }

    /**
     * Gets the value of jaxrpcMappingFile.
     *
     * @return the value of jaxrpcMappingFile
     */
    public JaxrpcMappingFile getJaxrpcMappingFile() {
        return this.jaxrpcMappingFile;
    }

    /**
     * Sets the value of jaxrpcMappingFile.
     *
     * @param jaxrpcMappingFile Value to assign to this.jaxrpcMappingFile
     */
    public void setJaxrpcMappingFile(JaxrpcMappingFile jaxrpcMappingFile) {
        this.jaxrpcMappingFile = jaxrpcMappingFile;
    }

    /**
     * Gets the value of portComponentList.
     *
     * @return the value of portComponentList
     */
    public List getPortComponentList() {
        // Returns the live list; adding to it changes what marshal writes.
        return this.portComponentList;
    }

    /**
     * Sets the value of portComponentList.
     *
     * @param portComponentList Value to assign to this.portComponentList
     */
    public void setPortComponentList(List portComponentList) {
        // The given list is kept itself, not copied, so later changes by the caller show up in the
        // marshalled output.
        this.portComponentList = portComponentList;
    }

    /**
     * Add a PortComponent to the portComponentList.
     *
     * @param vPortComponent PortComponent to add.
     */
    public void addPortComponent(PortComponent vPortComponent) {
        this.portComponentList.add(vPortComponent);
    }

    /**
     * Remove a PortComponent from the portComponentList.
     *
     * @param vPortComponent PortComponent to remove.
     */
    public void removePortComponent(PortComponent vPortComponent) {
        // List.remove drops only the first element equal to the argument; removing an absent
        // component does nothing.
        this.portComponentList.remove(vPortComponent);
    }

    /**
     * Gets the value of id.
     *
     * @return the value of id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Sets the value of id.
     *
     * @param id Value to assign to this.id
     */
    public void setId(String id) {
        this.id = id;
        // The flag and a non-null id decide whether writeXMLRepresentation writes the id attribute.
        this.zeus_IdSet = true;
    }

    /**
     * If you wish your output XML to have a DOCTYPE, then invoke this
     * method with the appropriate arguments before outputting your XML.
     * The DOCTYPE element is output as-is, no validation is performed on it, so
     * be careful what you set it to.
     *
     * @param name the name of the DTD
     * @param publicId the public identifier pointing to the DTD
     * @param systemId the system identifier pointing to the DTD
     */
    public void setDocType(String name, String publicId, String systemId)
    {
        try
        {
            // Reuses the SAX startDTD handler so that a DOCTYPE set by hand is formatted the same
            // way as a parsed one. It also sets hasDTD for a non-empty name. The startDTD shown
            // throws nothing, so the catch is not reached.
            startDTD(name, publicId, systemId);
        }
        catch (SAXException sex)
        {
            // Do nothing
        }
    }

    /**
     * Sets the default encoding to use for the output
     *
     * @param anEncoding the default encoding to use
     */
    public void setOutputEncoding(String anEncoding)
    {
        this.outputEncoding = anEncoding;
    }

    /**
     * Marshalls this class out to the named file
     *
     * @param aFile the file to write to.
     * @exception IOException if anything happens to thwart this plan
     */
    public void marshal(File aFile) throws IOException
    {
        OutputStream out = new FileOutputStream(aFile);
        try
        {
            marshal(out);
        }
        finally
        {
            out.close();
        }
    }

    /**
     * Marshalls this class out to the named stream
     *
     * @param anOutputStream the stream write to.
     * @exception IOException if anything happens to thwart this plan
     */
    public void marshal(OutputStream anOutputStream) throws IOException
    {
        marshal(new OutputStreamWriter(anOutputStream, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Marshalls this class out to the named Writer
     *
     * @param aWriter the Writer write to.
     * @exception IOException if anything happens to thwart this plan
     */
    public void marshal(Writer aWriter) throws IOException
    {
        //  We always have to include something like the XML declaration so the user
        // knows what they're getting back from the OutputStream they supply us.
        aWriter.write("<?xml version=\"1.0\" ");
        // This only names the encoding in the declaration; the bytes produced depend on how
        // aWriter encodes characters. The File and OutputStream overloads encode with
        // outputEncoding, or UTF-8 if it is not set.
        if(this.outputEncoding != null)
        {
            aWriter.write("encoding=\"");
            aWriter.write(outputEncoding);
            aWriter.write("\"?>\n\n");
        }
        else
        {
            aWriter.write("encoding=\"UTF-8\"?>\n\n");
        }

        // Empty unless setDocType or a parsed DOCTYPE set it, which leaves just a blank line.
        aWriter.write(this.docTypeString);
        aWriter.write("\n");
        writeXMLRepresentation(aWriter, "");
        aWriter.flush();
        // The writer is closed here, even one supplied by the caller, so nothing more can be
        // written to it afterwards.
        aWriter.close();
    }
    protected void writeXMLRepresentation(Writer aWriter, String anIndent) throws IOException
    {
        // <webservice-description
        aWriter.write(anIndent);
        aWriter.write("<webservice-description");

        // HashMap keeps no fixed order, so the xmlns declarations need not come out in the order
        // they were parsed.
        Iterator nmIter = this.namespaceMappings.keySet().iterator();
        String prefix = null;
        String namespace = null;

        while (nmIter.hasNext())
        {
            prefix = (String)nmIter.next();
            namespace = (String)this.namespaceMappings.get(prefix);

            aWriter.write(" xmlns");

            // An empty or blank prefix writes a default namespace declaration, xmlns="..." with no
            // colon.
            if (!prefix.trim().equals(""))
            {
                aWriter.write(":");
                aWriter.write(prefix);
            }

            aWriter.write("=\"");
            aWriter.write(escapeAttributeValue(namespace));
            // Each declaration ends with a newline and eight spaces, so the next declaration or
            // the id attribute starts on its own indented line.
            aWriter.write("\"\n        ");
        }

        // id
        if(this.zeus_IdSet && this.id != null)
        {
            //Set the prefix
            aWriter.write(" id=\"");
            //Output the value
            aWriter.write(escapeAttributeValue(this.id));
            //Set the suffix
            aWriter.write("\"");
        }

        // >
        aWriter.write(">");

        // Children are written in the fixed order description, display-name, small-icon,
        // large-icon, webservice-description-name, wsdl-file, jaxrpc-mapping-file, then port
        // components, whatever order they were set or parsed in. Each child gets anIndent plus two
        // spaces, so the root's "" becomes "  ". The casts need the Impl classes; any other
        // implementation of these interfaces fails with ClassCastException.
        aWriter.write("\n");
        // description
        if((this.description != null))
        {
            ((DescriptionImpl)this.description).writeXMLRepresentation(aWriter, new StringBuffer(anIndent).append("  ").toString());
        }
        // displayName
        if((this.displayName != null))
        {
            ((DisplayNameImpl)this.displayName).writeXMLRepresentation(aWriter, new StringBuffer(anIndent).append("  ").toString());
        }
        // smallIcon
        if((this.smallIcon != null))
        {
            ((SmallIconImpl)this.smallIcon).writeXMLRepresentation(aWriter, new StringBuffer(anIndent).append("  ").toString());
        }
        // largeIcon
        if((this.largeIcon != null))
        {
            ((LargeIconImpl)this.largeIcon).writeXMLRepresentation(aWriter, new StringBuffer(anIndent).append("  ").toString());
        }
        // webserviceDescriptionName
        if((this.webserviceDescriptionName != null))
        {
            ((WebserviceDescriptionNameImpl)this.webserviceDescriptionName).writeXMLRepresentation(aWriter, new StringBuffer(anIndent).append("  ").toString());
        }
        // wsdlFile
        if((this.wsdlFile != null))
        {
            ((WsdlFileImpl)this.wsdlFile).writeXMLRepresentation(aWriter, new StringBuffer(anIndent).append("  ").toString());
        }
        // jaxrpcMappingFile
        if((this.jaxrpcMappingFile != null))
        {
            ((JaxrpcMappingFileImpl)this.jaxrpcMappingFile).writeXMLRepresentation(aWriter, new StringBuffer(anIndent).append("  ").toString());
        }
        // Port components are written in list order; an empty list writes none.
        Iterator portComponentListIter = this.portComponentList.iterator();
        while(portComponentListIter.hasNext())
        {
            ((PortComponentImpl)portComponentListIter.next()).writeXMLRepresentation(aWriter, new StringBuffer(anIndent).append("  ").toString());
        }

        // </webservice-description>
        aWriter.write(anIndent);
        aWriter.write("</webservice-description>\n");
    }

    /**
     * Escapes any <code>"</code>, <code>&amp;</code> and <code>&lt;</code> characters
     * by converting them into entity references
     *
     * @param aString the string to escape
     * @return the escaped string
     */
    private String escapeAttributeValue(String aString)
    {
        // Double quotes, ampersands and less-than signs are replaced, so a"b becomes a&quot;b.
        // The loop then moves past the inserted entity's leading '&', and the rest of it holds
        // none of these, so each one is replaced exactly once.
        String result = aString;

        // We need to escape any '"', '&' and '<' chars
        for (int offset = 0; offset < result.length(); offset++)
        {
            if (result.charAt(offset) == '"')
            {
                result = new StringBuffer()
                    .append(result.substring(0, offset))
                    .append("&quot;")
                    .append(result.substring(offset + 1)).toString();
            }
            else if (result.charAt(offset) == '&')
            {
                result = new StringBuffer()
                    .append(result.substring(0, offset))
                    .append("&amp;")
                    .append(result.substring(offset + 1)).toString();
            }
            else if (result.charAt(offset) == '<')
            {
                result = new StringBuffer()
                    .append(result.substring(0, offset))
                    .append("&lt;")
                    .append(result.substring(offset + 1)).toString();
            }
        }

        return result;
    }

    /**
     * Escapes the following characters by converting them into entity
     * references:
     * <ul>
     *  <li><code>&amp;</code></li>
     *  <li><code>&lt;</code></li>
     *  <li><code>&gt;</code></li>
     * </ul>
     *
     * @param aString the string to escape
     * @return the escaped string
     */
    private String escapeTextValue(String aString)
    {
        // a<b>c becomes a&lt;b&gt;c. Scanning moves past each inserted entity's leading '&', and
        // the rest of it contains no &, < or >, so it changes nothing further.
        String result = aString;

        // We need to escape any '&', '<' and '>' chars
        for (int offset = 0; offset < result.length(); offset++)
        {
            char c = result.charAt(offset);

            if (c == '&')
            {
                result = new StringBuffer()
                    .append(result.substring(0, offset))
                    .append("&amp;")
                    .append(result.substring(offset + 1)).toString();
            }
            else if (c == '<')
            {
                result = new StringBuffer()
                    .append(result.substring(0, offset))
                    .append("&lt;")
                    .append(result.substring(offset + 1)).toString();
            }
            else if (c == '>')
            {
                result = new StringBuffer()
                    .append(result.substring(0, offset))
                    .append("&gt;")
                    .append(result.substring(offset + 1)).toString();
            }
        }

        return result;
    }

    /**
     * If you wish to override the default entity resolver for the class constructed,
     * then use this method to set your own entity resolver. It will be used
     * to resolve an entity, such as a DTD.
     *
     * @param anEntityResolver your own entity resolver.
     */
    public static void setEntityResolver(EntityResolver anEntityResolver)
    {
        // Static, so one resolver serves every later unmarshal call.
        entityResolver = anEntityResolver;
    }

    /**
     * If you wish to assign an error handler to the class constructed, then
     * use this method to set your own error handler.
     * It will be used to report any errors in the parsing of the XML file.
     *
     * @param anErrorHandler your own error handler.
     */
    public static void setErrorHandler(ErrorHandler anErrorHandler)
    {
        // Static, so one handler receives the errors of every later unmarshal call.
        errorHandler = anErrorHandler;
    }

    /**
     * Creates this object based on the XML derived from the supplied file.
     * Any errors encountered when parsing will be reported to the
     * {@link #setErrorHandler ErrorHandler} if one has been supplied.
     *
     * @param aFile the file containing XML to use to construct the object
     * @return the object constructed from the supplied <code>aFile</code>
     * @exception IOException in case of any error encountered during parsing
     */
    public static WebserviceDescription unmarshal(File aFile) throws IOException
    {
        InputStream in = new FileInputStream(aFile);
        try
        {
            return unmarshal(new InputSource(in), false);
        }
        finally
        {
            in.close();
        }
    }

    /**
     * Creates this object based on the XML derived from the supplied file.
     * Any errors encountered when parsing will be reported to the
     * {@link #setErrorHandler ErrorHandler} if one has been supplied.
     *
     * @param aFile the file containing XML to use to construct the object
     * @param aValidating if true, validate the document.
     * @return the object constructed from the supplied <code>aFile</code>
     * @exception IOException in case of any error encountered during parsing
     */
    public static WebserviceDescription unmarshal(File aFile, boolean aValidating) throws IOException
    {
        InputStream in = new FileInputStream(aFile);
        try
        {
            return unmarshal(new InputSource(in), aValidating);
        }
        finally
        {
            in.close();
        }
    }

    /**
     * Creates this object based on the XML derived from the supplied stream.
     * Any errors encountered when parsing will be reported to the
     * {@link #setErrorHandler ErrorHandler} if one has been supplied.
     *
     * @param anInputStream the input stream containing XML to use to
     * construct the object
     * @return the object constructed from the supplied
     * <code>anInputStream</code>
     * @exception IOException in case of any error encountered during parsing
     */
    public static WebserviceDescription unmarshal(InputStream anInputStream) throws IOException
    {
        return unmarshal(new InputSource(anInputStream), false);
    }

    /**
     * Creates this object based on the XML derived from the supplied stream.
     * Any errors encountered when parsing will be reported to the
     * {@link #setErrorHandler ErrorHandler} if one has been supplied.
     *
     * @param anInputStream the input stream containing XML to use to
     * construct the object
     * @param aValidating if true, validate the document.
     * @return the object constructed from the supplied
     * <code>anInputStream</code>
     * @exception IOException in case of any error encountered during parsing
     */
    public static WebserviceDescription unmarshal(InputStream anInputStream, boolean aValidating) throws IOException
    {
        return unmarshal(new InputSource(anInputStream), aValidating);
    }

    /**
     * Creates this object based on the XML derived from the supplied reader.
     * Any errors encountered when parsing will be reported to the
     * {@link #setErrorHandler ErrorHandler} if one has been supplied.
     *
     * @param aReader the reader containing XML to use to construct the object
     * @return the object constructed from the supplied <code>aReader</code>
     * @exception IOException in case of any error encountered during parsing
     */
    public static WebserviceDescription unmarshal(Reader aReader) throws IOException
    {
        // The plain form does not validate.
        return unmarshal(aReader, false);
    }

    /**
     * Creates this object based on the XML derived from the supplied reader.
     * Any errors encountered when parsing will be reported to the
     * {@link #setErrorHandler ErrorHandler} if one has been supplied.
     *
     * @param aReader the reader containing XML to use to construct the object
     * @param aValidating if true, validate the document.
     * @return the object constructed from the supplied <code>aReader</code>
     * @exception IOException in case of any error encountered during parsing
     */
    public static WebserviceDescription unmarshal(Reader aReader, boolean aValidating) throws IOException
    {
        return unmarshal(new InputSource(aReader), aValidating);
    }

    private static WebserviceDescription unmarshal(InputSource source, boolean aValidating) throws IOException
    {
        // The new root is its own current node and has no parent, so its endElement never hands
        // control elsewhere.
        WebserviceDescriptionImpl instance = newInstance();
        instance.setValidating(aValidating);
        instance.setCurrentUNode(instance);
        instance.setParentUNode(null);

        // Set up and configure the parser
        XMLReader parser = null;
        // Use the configured SAX driver, falling back to Xerces
        String className = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

        try
        {
            // Failing to find or create the named class raises a SAXException, reported below as
            // an IOException.
            parser = XMLReaderFactory.createXMLReader(className);
            // Set entity resolver if there is one
            if (entityResolver != null)
                parser.setEntityResolver(entityResolver);
            // Errors are routed through this instance
            parser.setErrorHandler(instance);
            // Set the lexical handler for DTD processing
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", instance);
            parser.setContentHandler(instance);
        }
        catch (SAXException sex)
        {
            throw new IOException("Could not load XML parser: " + sex.getMessage());
        }

        // All ready, parse the XML!
        try
        {
            // The DTD checks in error and fatalError read the flag stored by setValidating above,
            // not this feature.
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(aValidating));
            // Turn namespace processing on.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            // Turn namesapce prefix reporting off.
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // Do not expand external general or parameter entities
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", aValidating);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            // Parsing is synchronous, so every field of instance is filled when this returns.
            parser.parse(source);
        }
        catch (SAXException sex)
        {
            // Only the message is kept; the original exception and its location are not attached.
            throw new IOException("Error parsing XML document: " + sex.getMessage());
        }

        return instance;
    }


        /**
         * Gets the parent of this UnmarshallObject
         *
         * @return The parent value
         */
        public Unmarshallable getParentUNode()
          {
                return this.zeus_parentUNode;
            }

        /**
         * Sets the parent of this UnmarshallObject
         *
         * @param aParent The new parent value
         */
        public void setParentUNode(Unmarshallable aParent)
        {
            this.zeus_parentUNode = aParent;
        }

        /**
         * Gets the current node of this UnmarshallObject
         *
         * @return The current node
         */
        public Unmarshallable getCurrentUNode()
        {
            return this.zeus_currentUNode;
        }

        /**
         * Sets the current node of this UnmarshallObject
         *
         * @param aCurrentNode The new currentNode value
         */
        public void setCurrentUNode(Unmarshallable aCurrentNode)
        {
            this.zeus_currentUNode = aCurrentNode;
        }

        /**
         * Setter method for the validating attribute.
         *
         * @param aValidateFlag If true, the document is validated.
         */
        public void setValidating(boolean aValidateFlag)
        {
            this.validate = aValidateFlag;
        }

        public void startDocument() throws SAXException { }
         public void setDocumentLocator(Locator locator)
    {
        // The document locator is not used.
    }

    /**
     * Handler method which handles namespace prefix mappings.
     */
    public void startPrefixMapping(String prefix, String namespace) throws SAXException
    {
        // Keyed by prefix, so a later declaration of the same prefix anywhere in the document
        // replaces an earlier one. All of them are written on the root element by marshal.
        namespaceMappings.put(prefix, namespace);
    }

        /**
         * Every SAX event for the whole document reaches this root handler first. While a child
         * object is current, events are forwarded to it unchanged, so the child sees its own start
         * tag and all nested content until control is handed back. Elements are matched by local
         * name, because namespace processing is on and namespace-prefixes is off.
         */
        public void startElement(String zeus_namespace, String zeus_name, String zeus_qName, Attributes zeus_attributes) throws SAXException
        {
            // Get the child that's currently being processed.
            Unmarshallable zeus_currentUNode = getCurrentUNode();

            // If the current unode isn't us, then just pass on the processing to our children.
            if(zeus_currentUNode != this)
            {
                zeus_currentUNode.startElement(zeus_namespace, zeus_name, zeus_qName, zeus_attributes);
                return;
            }
            // Handling for 'webservice-description' element.
            else if(zeus_name.equals("webservice-description") && !zeus_thisNodeHandled)
                {
                // Handle attributes
                int attrLen = zeus_attributes.getLength();
                // Only the first webservice-description start tag is taken as this node.
                // zeus_thisNodeHandled stops a nested element of the same name from applying its
                // attributes again.
                String zeus_attributeName = "";
                String zeus_attributeValue = "";
                for(int i = 0;i < attrLen;i++)
                {
                    zeus_attributeName = zeus_attributes.getLocalName(i);
                    zeus_attributeValue = zeus_attributes.getValue(i);
                    if (zeus_attributeName.equals("id"))
                    {
                                                // Attributes are matched by local name. Only id is
                                                // kept and every other attribute is dropped; setting
                                                // it also marks id for output.
                                                this.setId(zeus_attributeValue);
                    }
                }
                // Mark this class as having had it's own startElement called.
                this.zeus_thisNodeHandled = true;
            }
            // Handling for 'description' element.
            else if(zeus_name.equals("description") && (this.description == null))
                {
                // Setup the child object and record that we're processing it.
                DescriptionImpl zeus_child = DescriptionImpl.newInstance();
                // The parent must be recorded before control moves, since endElement uses it to
                // give control back. At this point the current node is always this, because any
                // other current node returned early above.
                zeus_child.setParentUNode(getCurrentUNode());
                zeus_child.setCurrentUNode(zeus_child);
                // Control switches to the child before its startElement runs, so the child handles
                // its own tag and every following event until its end tag.
                setCurrentUNode(zeus_child);
                // Invoke the child's startElement.
                zeus_child.startElement(zeus_namespace, zeus_name, zeus_qName, zeus_attributes);

                // Single-valued children are captured only while the field is still null. A second
                // description tag matches no branch and stays with this node, where nothing from
                // it is kept.
                this.description = (Description)zeus_child;
            }
            // Handling for 'display-name' element.
            else if(zeus_name.equals("display-name") && (this.displayName == null))
                {
                // Setup the child object and record that we're processing it.
                DisplayNameImpl zeus_child = DisplayNameImpl.newInstance();
                zeus_child.setParentUNode(getCurrentUNode());
                zeus_child.setCurrentUNode(zeus_child);
                setCurrentUNode(zeus_child);
                // Invoke the child's startElement.
                zeus_child.startElement(zeus_namespace, zeus_name, zeus_qName, zeus_attributes);

                this.displayName = (DisplayName)zeus_child;
            }
            // Handling for 'small-icon' element.
            else if(zeus_name.equals("small-icon") && (this.smallIcon == null))
                {
                // Setup the child object and record that we're processing it.
                SmallIconImpl zeus_child = SmallIconImpl.newInstance();
                zeus_child.setParentUNode(getCurrentUNode());
                zeus_child.setCurrentUNode(zeus_child);
                setCurrentUNode(zeus_child);
                // Invoke the child's startElement.
                zeus_child.startElement(zeus_namespace, zeus_name, zeus_qName, zeus_attributes);

                this.smallIcon = (SmallIcon)zeus_child;
            }
            // Handling for 'large-icon' element.
            else if(zeus_name.equals("large-icon") && (this.largeIcon == null))
                {
                // Setup the child object and record that we're processing it.
                LargeIconImpl zeus_child = LargeIconImpl.newInstance();
                zeus_child.setParentUNode(getCurrentUNode());
                zeus_child.setCurrentUNode(zeus_child);
                setCurrentUNode(zeus_child);
                // Invoke the child's startElement.
                zeus_child.startElement(zeus_namespace, zeus_name, zeus_qName, zeus_attributes);

                this.largeIcon = (LargeIcon)zeus_child;
            }
            // Handling for 'webservice-description-name' element.
            else if(zeus_name.equals("webservice-description-name") && (this.webserviceDescriptionName == null))
                {
                // Setup the child object and record that we're processing it.
                WebserviceDescriptionNameImpl zeus_child = WebserviceDescriptionNameImpl.newInstance();
                zeus_child.setParentUNode(getCurrentUNode());
                zeus_child.setCurrentUNode(zeus_child);
                setCurrentUNode(zeus_child);
                // Invoke the child's startElement.
                zeus_child.startElement(zeus_namespace, zeus_name, zeus_qName, zeus_attributes);

                this.webserviceDescriptionName = (WebserviceDescriptionName)zeus_child;
            }
            // Handling for 'wsdl-file' element.
            else if(zeus_name.equals("wsdl-file") && (this.wsdlFile == null))
                {
                // Setup the child object and record that we're processing it.
                WsdlFileImpl zeus_child = WsdlFileImpl.newInstance();
                zeus_child.setParentUNode(getCurrentUNode());
                zeus_child.setCurrentUNode(zeus_child);
                setCurrentUNode(zeus_child);
                // Invoke the child's startElement.
                zeus_child.startElement(zeus_namespace, zeus_name, zeus_qName, zeus_attributes);

                this.wsdlFile = (WsdlFile)zeus_child;
            }
            // Handling for 'jaxrpc-mapping-file' element.
            else if(zeus_name.equals("jaxrpc-mapping-file") && (this.jaxrpcMappingFile == null))
                {
                // Setup the child object and record that we're processing it.
                JaxrpcMappingFileImpl zeus_child = JaxrpcMappingFileImpl.newInstance();
                zeus_child.setParentUNode(getCurrentUNode());
                zeus_child.setCurrentUNode(zeus_child);
                setCurrentUNode(zeus_child);
                // Invoke the child's startElement.
                zeus_child.startElement(zeus_namespace, zeus_name, zeus_qName, zeus_attributes);

                this.jaxrpcMappingFile = (JaxrpcMappingFile)zeus_child;
            }
            // Handling for 'port-component' element.
            else if(zeus_name.equals("port-component"))
                {
                // Setup the child object and record that we're processing it.
                PortComponentImpl zeus_child = PortComponentImpl.newInstance();
                zeus_child.setParentUNode(getCurrentUNode());
                zeus_child.setCurrentUNode(zeus_child);
                setCurrentUNode(zeus_child);
                // Invoke the child's startElement.
                zeus_child.startElement(zeus_namespace, zeus_name, zeus_qName, zeus_attributes);

                // port-component has no null check, so every occurrence is appended in document
                // order.
                this.portComponentList.add((PortComponent)zeus_child);
            }
        }

        /**
         * While a child is current, its end tag and those of its nested elements go to it. Past
         * this check, this node is current; only its own end tag hands control back, and for the
         * root the parent is null and nothing changes.
         */
        public void endElement(String zeus_namespace, String zeus_name, String zeus_qName) throws SAXException
        {
            // Get child currently being processed
            Unmarshallable zeus_currentUNode = getCurrentUNode();

            // If currentUNode isn't us then pass onto it to deal with
            if(zeus_currentUNode != this)
            {
                zeus_currentUNode.endElement(zeus_namespace, zeus_name, zeus_qName);
                return;
            }

            // Get the now finished child's parent and if it isn't null-valued
            // pass onto the parent info on who the current node is again.
            Unmarshallable zeus_parentUNode = getCurrentUNode().getParentUNode();
            if(zeus_parentUNode != null && zeus_name.equals("webservice-description"))
            {
                // Makes the parent its own current node again, so the siblings that follow are
                // handled by the parent and no longer reach this object.
                zeus_parentUNode.setCurrentUNode(zeus_parentUNode);
            }
        }

        public void characters(char[] ch, int start, int length) throws SAXException
        {
            // Get child currently being processed
            Unmarshallable zeus_currentUNode = getCurrentUNode();

            // If currentUNode isn't us then pass onto it to deal with
            if (zeus_currentUNode != this)
            {
                zeus_currentUNode.characters(ch, start, length);
                return;
            }

            // Text directly inside webservice-description is read here but not kept; text inside a
            // child goes to that child above.
            String value = new String(ch, start, length);
        }

        /**
         * XML comments in the input are dropped and are not written back by marshal.
         */
        public void comment(char[] ch, int start, int length) throws SAXException
        {

        }

        public void warning(SAXParseException ex) throws SAXException
        {
            // If we have an error handler, pass on the error
            if (errorHandler != null)
                errorHandler.warning(ex);
        }

        /**
         * With validation requested and no DOCTYPE seen, any recoverable error aborts parsing with
         * this SAXException, which unmarshal rethrows as an IOException. The static error handler
         * is not consulted in that case. Otherwise, with no handler set, the error is thrown when
         * validating, and ignored so that parsing goes on when not.
         */
        public void error(SAXParseException ex) throws SAXException
        {
            // Check to see that if we're validating, that we've actually had
            // a DTD to validate against
            if (this.validate && !hasDTD)
            {
                throw new SAXException("Validation is turned on, but no DTD has " +
                    "been specified in the input XML document. " +
                    "Please supply a DTD through a DOCTYPE reference.");
            }

            // If we have an error handler, pass on the error
            if (errorHandler != null)
                errorHandler.error(ex);
            else if (this.validate)
                throw ex;
        }

        /**
         * Same DTD check as in error; otherwise the fatal error goes to the static handler if one
         * is set.
         */
        public void fatalError(SAXParseException ex) throws SAXException
        {
            // Check to see that if we're validating, that we've actually had
            // a DTD to validate against
            if (this.validate && !hasDTD)
            {
                throw new SAXException("Validation is turned on, but no DTD has " +
                    "been specified in the input XML document. " +
                    "Please supply a DTD through a DOCTYPE reference.");
            }

            // If we have an error handler, pass on the error
            if (errorHandler != null)
                errorHandler.fatalError(ex);
        }

        /**
         * Called by the parser, through the lexical-handler property, when the document has a
         * DOCTYPE, and by setDocType. Builds the header that marshal writes back out. For example,
         * name root, publicId p and systemId x.dtd give <!DOCTYPE root PUBLIC "p" "x.dtd">; name
         * root with only systemId x.dtd gives <!DOCTYPE root SYSTEM "x.dtd">; the name alone gives
         * <!DOCTYPE root>.
         */
        public void startDTD (String name,  String publicId,  String systemId) throws SAXException
        {
            // The only time we don't want to record the DTD is if we've been
            // passed in a null name
            if(name == null || name.equals(""))
            {
                // A null or empty name clears any earlier DOCTYPE, so marshal writes only a blank
                // line in its place. hasDTD keeps its previous value.
                this.docTypeString = "";
                return;
            }

            // hasDTD is what error and fatalError test. It becomes true only for a non-empty name,
            // whether that name comes from the parsed DOCTYPE or from setDocType.
            this.hasDTD = true;
            StringBuffer docType = new StringBuffer();
            boolean isPublic = false;

            docType.append("<!DOCTYPE ").append(name);

            if(publicId != null && !publicId.equals(""))
            {
                docType.append(" PUBLIC \"")
                        .append(publicId)
                       .append("\"");
                isPublic = true;
            }
            if(systemId != null && !systemId.equals(""))
            {
                // SYSTEM is written only when there is no public id, since the PUBLIC form carries
                // the system id directly after it.
                if(!isPublic)
                {
                    docType.append(" SYSTEM");
                }
                // Ids are inserted as given, without escaping.
                docType.append(" \"")
                        .append(systemId)
                       .append("\"");
            }

            docType.append(">");

            this.docTypeString = docType.toString();
        }

        /**
         * The internal subset, entities and CDATA boundaries are not recorded, so only the DOCTYPE
         * header survives a parse and marshal round trip.
         */
        public void endDTD () throws SAXException {}
        public void startEntity (String name) throws SAXException {}
        public void endEntity (String name) throws SAXException {}
        public void startCDATA () throws SAXException {}
        public void endCDATA () throws SAXException {}
}
