/*
 * Converts a jonas-resource XML document into an object tree and writes the tree back out as XML.
 * The static unmarshal methods create a SAX parser and register one instance as its content,
 * lexical and error handler. From then on startElement creates a child bean for each known child
 * element and makes that child the current node, and later events go to whichever node is current.
 * marshal writes the XML declaration and the stored DOCTYPE, then the root element with its
 * namespace declarations, then asks each non-null child and each config property to write itself
 * two spaces deeper. The static prototype, entity resolver and error handler are shared by every
 * instance.
 */
package org.objectweb.jonas_rar.deployment.xml;

import java.io.Reader;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Each instance is both the data holder and the SAX handler that fills it, so the parsing state
 * fields live beside the data fields.
 */
public class JonasResourceImpl
        extends DefaultHandler
        implements java.lang.Cloneable, Unmarshallable, LexicalHandler, JonasResource
{
    /**
     * Single-valued children. During parsing each is filled at most once, because startElement
     * only creates one while the field is still null.
     */
    private Jndiname m_jndiname;
    private Rarlink m_rarlink;
    private NativeLib m_nativeLib;
    private LogEnabled m_logEnabled;
    private LogTopic m_logTopic;
    private PoolParams m_poolParams;
    private JdbcConnParams m_jdbcConnParams;
    /**
     * Config properties in document order. Marshalling casts each element to
     * JonasConfigPropertyImpl, so other element types fail with ClassCastException.
     */
    private List m_jonasConfigPropertyList;
    /**
     * DOCTYPE text written as is after the XML declaration. An empty string means no DOCTYPE is
     * written.
     */
    private String docTypeString;
    /**
     * Encoding used for both the writer charset and the XML declaration. Null means UTF-8.
     */
    private String outputEncoding;
    /**
     * The node that receives forwarded SAX events. It is this instance while no child element is
     * open.
     */
    private Unmarshallable zeus_currentUNode;
    /**
     * The node that becomes current again when this node's root element closes. It is null for a
     * top-level unmarshal.
     */
    private Unmarshallable zeus_parentUNode;
    /**
     * Set when the root jonas-resource start tag is consumed, so a later jonas-resource tag is not
     * taken as the root again.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * Set by startDTD when the document has a DOCTYPE name. error and fatalError use it to reject
     * validation without a DTD.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Namespace prefix to URI, filled by startPrefixMapping and written back as xmlns attributes
     * on the root.
     */
    private Map namespaceMappings;
    /**
     * Static, so one registration applies to every later unmarshal call in the JVM.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    /**
     * When set, newInstance returns copies of this object instead of fresh instances.
     */
    private static JonasResourceImpl prototype = null;

    public static void setPrototype(JonasResourceImpl proto)
    {
        prototype = proto;
    }

    public static JonasResourceImpl newInstance()
    {
        try
        {
            if (prototype != null)
            {
                // clone is shallow, so the list and map are replaced with copies below to keep the
                // copy and the prototype from sharing them. The child beans themselves are still
                // shared references.
                JonasResourceImpl copy = (JonasResourceImpl) prototype.clone();
                copy.m_jonasConfigPropertyList = new LinkedList(prototype.m_jonasConfigPropertyList);
                copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
                // Reset so the copy can consume its own root element even if the prototype had
                // already parsed one.
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new JonasResourceImpl();
        }
        catch (java.lang.CloneNotSupportedException e)
        {
            // Returns null only if clone throws CloneNotSupportedException.
            return null;
        }
    }

    ;

    /**
     * Starts with an empty property list and no DOCTYPE, so a marshal without setters writes just
     * an empty jonas-resource element.
     */
    public JonasResourceImpl()
    {
        m_jonasConfigPropertyList = new LinkedList();
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new java.util.HashMap();
    }

    //
    // Accessor methods
    //

    /**
     * Gets the jndiname property.
     *
     * @return jndiname property.
     */
    public Jndiname getJndiname()
    {
        return m_jndiname;
    }

    public void setJndiname(Jndiname value)
    {
        m_jndiname = value;
    }

    /**
     * Gets the rarlink property.
     *
     * @return rarlink property.
     */
    public Rarlink getRarlink()
    {
        return m_rarlink;
    }

    public void setRarlink(Rarlink value)
    {
        m_rarlink = value;
    }

    /**
     * Gets the native-lib property.
     *
     * @return native-lib property.
     */
    public NativeLib getNativeLib()
    {
        return m_nativeLib;
    }

    public void setNativeLib(NativeLib value)
    {
        m_nativeLib = value;
    }

    /**
     * Gets the log-enabled property.
     *
     * @return log-enabled property.
     */
    public LogEnabled getLogEnabled()
    {
        return m_logEnabled;
    }

    public void setLogEnabled(LogEnabled value)
    {
        m_logEnabled = value;
    }

    /**
     * Gets the log-topic property.
     *
     * @return log-topic property.
     */
    public LogTopic getLogTopic()
    {
        return m_logTopic;
    }

    public void setLogTopic(LogTopic value)
    {
        m_logTopic = value;
    }

    /**
     * Gets the pool-params property.
     *
     * @return pool-params property.
     */
    public PoolParams getPoolParams()
    {
        return m_poolParams;
    }

    public void setPoolParams(PoolParams value)
    {
        m_poolParams = value;
    }

    /**
     * Gets the jdbc-conn-params property.
     *
     * @return jdbc-conn-params property.
     */
    public JdbcConnParams getJdbcConnParams()
    {
        return m_jdbcConnParams;
    }

    public void setJdbcConnParams(JdbcConnParams value)
    {
        m_jdbcConnParams = value;
    }

    /**
     * Gets the jonas-config-property property.
     *
     * @return jonas-config-property property.
     */
    public List getJonasConfigPropertyList()
    {
        return m_jonasConfigPropertyList;
    }

    /**
     * Keeps the given list object itself, so later add and remove calls and marshalling act on the
     * caller's list.
     */
    public void setJonasConfigPropertyList(List value)
    {
        m_jonasConfigPropertyList = value;
    }

    public void addJonasConfigProperty(JonasConfigProperty value)
    {
        // Duplicates are allowed. remove drops only the first element equal to the value.
        m_jonasConfigPropertyList.add(value);
    }

    public void removeJonasConfigProperty(JonasConfigProperty value)
    {
        m_jonasConfigPropertyList.remove(value);
    }

    /**
     * Reuses startDTD to build the DOCTYPE text and set hasDTD. The startDTD body shown throws
     * nothing, so the catch only satisfies the declared exception.
     */
    public void setDocType(String rootElement, String publicId, String systemId)
    {
        try
        {
            startDTD(rootElement, publicId, systemId);
        }
        catch (SAXException e)
        {
        }
    }

    //
    // Marshalling methods
    //

    public void setOutputEncoding(String encoding)
    {
        // Must be set before marshal, because it fixes both the writer charset and the declared
        // encoding.
        outputEncoding = encoding;
    }

    public void marshal(java.io.File outputFile) throws java.io.IOException
    {
        // The file is written in outputEncoding, or in UTF-8 when none is set.
        java.io.OutputStream out = new java.io.FileOutputStream(outputFile);
        try
        {
            marshal(out);
        }
        finally
        {
            // The Writer-based marshal has already closed the stream through its writer, so this
            // close is on an already closed stream.
            out.close();
        }
    }

    public void marshal(java.io.OutputStream outputStream)
            throws java.io.IOException
    {
        // An unknown encoding name makes OutputStreamWriter throw UnsupportedEncodingException, an
        // IOException, before anything is written.
        marshal(new java.io.OutputStreamWriter(outputStream,
                (outputEncoding != null) ? outputEncoding : "UTF-8"));
    }

    /**
     * The writer is closed in the finally block even on failure, so callers cannot append to it
     * afterwards.
     */
    public void marshal(Writer outputWriter) throws java.io.IOException
    {

        try
        {
            outputWriter.write("<?xml version=\"1.0\" ");
            // Called directly with a Writer, the declared encoding is outputEncoding or UTF-8,
            // whatever charset that writer really uses.
            if (outputEncoding != null)
            {
                outputWriter.write("encoding=\"");
                outputWriter.write(outputEncoding);
                outputWriter.write("\"?>\n\n");
            }
            else
            {
                outputWriter.write("encoding=\"UTF-8\"?>\n\n");
            }
            // With no DOCTYPE this adds only an empty line before the root.
            outputWriter.write(docTypeString);
            outputWriter.write("\n");
            // The root starts with no indent, and each nesting level adds two spaces.
            writeXMLRepresentation(outputWriter, "");
            outputWriter.flush();
        }
        finally
        {
            outputWriter.close();
        }
    }

    /**
     * Children are written in a fixed order: jndiname, rarlink, native-lib, log-enabled,
     * log-topic, pool-params, jdbc-conn-params, then the config properties in list order. Null
     * children are skipped.
     */
    protected void writeXMLRepresentation(Writer outputWriter, String indent)
            throws java.io.IOException
    {
        outputWriter.write(indent);
        outputWriter.write("<jonas-resource");

        // namespaceMappings is a HashMap, so the order of the xmlns attributes is not fixed from
        // run to run.
        Set prefixes = namespaceMappings.keySet();
        Iterator prefixesIter = prefixes.iterator();
        while (prefixesIter.hasNext())
        {
            String prefix = (String) prefixesIter.next();
            String uri = (String) namespaceMappings.get(prefix);

            outputWriter.write(" xmlns");
            // A blank prefix declares the default namespace. For example, prefix "" gives
            // xmlns="u", while prefix "j" gives xmlns:j="u".
            if (!prefix.trim().equals(""))
            {
                outputWriter.write(":");
                outputWriter.write(prefix);
            }
            outputWriter.write("=\"");
            outputWriter.write(escapeAttributeValue(uri));
            // A newline and eight spaces follow each declaration, so each declaration sits on its
            // own line inside the start tag.
            outputWriter.write("\"\n        ");
        }

        outputWriter.write(">");
        outputWriter.write("\n");
        // The casts require the Impl classes. A child set through the setter with another
        // implementation of the interface causes a ClassCastException here.
        if (m_jndiname != null)
        {
            ((JndinameImpl) m_jndiname)
                    .writeXMLRepresentation(outputWriter, new StringBuffer(indent).append("  ").toString());
        }
        if (m_rarlink != null)
        {
            ((RarlinkImpl) m_rarlink)
                    .writeXMLRepresentation(outputWriter, new StringBuffer(indent).append("  ").toString());
        }
        if (m_nativeLib != null)
        {
            ((NativeLibImpl) m_nativeLib)
                    .writeXMLRepresentation(outputWriter, new StringBuffer(indent).append("  ").toString());
        }
        if (m_logEnabled != null)
        {
            ((LogEnabledImpl) m_logEnabled)
                    .writeXMLRepresentation(outputWriter, new StringBuffer(indent).append("  ").toString());
        }
        if (m_logTopic != null)
        {
            ((LogTopicImpl) m_logTopic)
                    .writeXMLRepresentation(outputWriter, new StringBuffer(indent).append("  ").toString());
        }
        if (m_poolParams != null)
        {
            ((PoolParamsImpl) m_poolParams)
                    .writeXMLRepresentation(outputWriter, new StringBuffer(indent).append("  ").toString());
        }
        if (m_jdbcConnParams != null)
        {
            ((JdbcConnParamsImpl) m_jdbcConnParams)
                    .writeXMLRepresentation(outputWriter, new StringBuffer(indent).append("  ").toString());
        }
        Iterator iterator;
        JonasConfigPropertyImpl element;
        // The properties are written in list order, which matches document order after
        // unmarshalling.
        for (iterator = m_jonasConfigPropertyList.iterator(); iterator.hasNext();)
        {
            element = (JonasConfigPropertyImpl) iterator.next();
            element.writeXMLRepresentation(outputWriter, new StringBuffer(indent).append("  ").toString());
        }
        outputWriter.write(indent);
        outputWriter.write("</jonas-resource>\n");
    }

    private String escapeAttributeValue(String value)
    {
        String result = value;

        // Each quote becomes &quot;, e.g. a"b gives a&quot;b. The scan then continues inside the
        // inserted text, which holds no quote, so nothing is replaced twice.
        for (int i = 0; i < result.length(); i++)
        {
            if (result.charAt(i) == '"')
            {
                result = new StringBuffer().append(result.substring(0, i))
                                           .append("&quot;")
                                           .append(result.substring(i + 1))
                                           .toString();
            }
            else if (result.charAt(i) == '&')
            {
                // An ampersand becomes &amp;, e.g. a&b gives a&amp;b. The next index points into
                // "amp;", which holds none of the three characters, so the entity is not escaped
                // again.
                result = new StringBuffer().append(result.substring(0, i))
                                           .append("&amp;")
                                           .append(result.substring(i + 1))
                                           .toString();
            }
            else if (result.charAt(i) == '<')
            {
                // A less-than sign becomes &lt;, e.g. a<b gives a&lt;b. Greater-than signs and
                // apostrophes are left unchanged.
                result = new StringBuffer().append(result.substring(0, i))
                                           .append("&lt;")
                                           .append(result.substring(i + 1))
                                           .toString();
            }
        }
        return result;
    }

    ;

    private String escapeTextValue(String value)
    {
        // Scans the same way as escapeAttributeValue. After a replacement the index sits on the
        // leading & of the entity, which neither branch matches.
        String result = value;

        for (int i = 0; i < result.length(); i++)
        {
            char currentChar = result.charAt(i);
            // Only < and > are replaced, e.g. a<b gives a&lt;b.
            if (currentChar == '<')
            {
                result = new StringBuffer().append(result.substring(0, i))
                                           .append("&lt;")
                                           .append(result.substring(i + 1))
                                           .toString();
            }
            else if (currentChar == '>')
            {
                result = new StringBuffer().append(result.substring(0, i))
                                           .append("&gt;")
                                           .append(result.substring(i + 1))
                                           .toString();
            }
        }
        return result;
    }

    /**
     * Applies to all later parses. unmarshal only installs the resolver when one has been set.
     */
    public static void setEntityResolver(EntityResolver resolver)
    {
        entityResolver = resolver;
    }

    /**
     * Used by warning, error and fatalError of every instance. It is null until set.
     */
    public static void setErrorHandler(ErrorHandler handler)
    {
        errorHandler = handler;
    }

    //
    // Unmarshalling methods
    //

    public static JonasResource unmarshal(java.io.File inputFile)
            throws java.io.IOException
    {
        // The parser gets the bytes and decodes them with the document's own encoding.
        java.io.InputStream in = new java.io.FileInputStream(inputFile);
        try
        {
            return unmarshal(new InputSource(in), false);
        }
        finally
        {
            // Closed after parsing has finished, whether it succeeded or failed.
            in.close();
        }
    }

    public static JonasResource unmarshal(java.io.File inputFile, boolean doValidate)
            throws java.io.IOException
    {
        java.io.InputStream in = new java.io.FileInputStream(inputFile);
        try
        {
            return unmarshal(new InputSource(in), doValidate);
        }
        finally
        {
            in.close();
        }
    }

    /**
     * The caller's stream is not closed here, and the parser decodes it using the document's
     * declared encoding.
     */
    public static JonasResource unmarshal(java.io.InputStream inputStream)
            throws java.io.IOException
    {
        return unmarshal(new InputSource(inputStream), false);
    }

    public static JonasResource unmarshal(java.io.InputStream inputStream, boolean doValidate)
            throws java.io.IOException
    {
        return unmarshal(new InputSource(inputStream), doValidate);
    }

    public static JonasResource unmarshal(Reader inputReader)
            throws java.io.IOException
    {
        return unmarshal(inputReader, false);
    }


    public static JonasResource unmarshal(Reader inputReader, boolean doValidate)
            throws java.io.IOException
    {
        return unmarshal(new InputSource(inputReader), doValidate);
    }

    /**
     * Every public unmarshal overload ends here. The bean starts as its own current node with no
     * parent, so the root's closing tag gives control to no one.
     */
    private static JonasResource unmarshal(InputSource inputSource, boolean doValidate)
            throws java.io.IOException
    {
        JonasResourceImpl bean = newInstance();
        bean.setValidating(doValidate);
        bean.setCurrentUNode(bean);
        bean.setParentUNode(null);
        XMLReader reader = null;
        // The parser class comes from the org.xml.sax.driver system property, defaulting to the
        // Xerces SAX parser.
        String parserClassName =
                System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try
        {
            reader = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parserClassName);
            if (entityResolver != null)
            {
                reader.setEntityResolver(entityResolver);
            }
            // The bean handles errors itself. It applies its DTD check and then delegates to the
            // static errorHandler.
            reader.setErrorHandler(bean);
            // Registering the lexical handler is what makes the parser call startDTD, so
            // docTypeString and hasDTD reflect the input.
            reader.setProperty("http://xml.org/sax/properties/lexical-handler", bean);
            reader.setContentHandler(bean);
        }
        catch (SAXException se)
        {
            // A failure to create or configure the reader is reported as an IOException that
            // carries only the message text.
            throw new java.io.IOException("Could not load XML parser: "
                    + se.getMessage());
        }
        try
        {
            reader.setFeature("http://xml.org/sax/features/validation",
                    new java.lang.Boolean(doValidate));
            // Namespace processing fills localName, which startElement matches on, and produces
            // the startPrefixMapping calls that fill namespaceMappings.
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            // With this off, xmlns declarations are not reported as ordinary attributes.
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes",
                    false);
            // External general and parameter entities are not loaded, so entity references to
            // outside files are not expanded.
            reader.setFeature("http://xml.org/sax/features/external-general-entities",
                    false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities",
                    false);
            try {
                // The external DTD is fetched only when validating, and only on parsers that know
                // this feature.
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", doValidate);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            // Parsing drives all the callbacks below. When it returns, the bean holds the whole
            // tree.
            reader.parse(inputSource);
        }
        catch (SAXException se)
        {
            // Parse errors, including the no-DTD error thrown by error and fatalError, are
            // rethrown as IOException with only the message kept.
            throw new java.io.IOException("Error parsing XML document: "
                    + se.getMessage());
        }
        return bean;
    }

    public Unmarshallable getParentUNode()
    {
        return zeus_parentUNode;
    }

    /**
     * A child's parent is set to the node that was current when the child was created, which is
     * this instance in startElement.
     */
    public void setParentUNode(Unmarshallable newParent)
    {
        zeus_parentUNode = newParent;
    }

    public Unmarshallable getCurrentUNode()
    {
        return zeus_currentUNode;
    }

    public void setCurrentUNode(Unmarshallable newCurrent)
    {
        zeus_currentUNode = newCurrent;
    }

    /**
     * Read by error and fatalError to decide whether errors are rethrown and whether a missing
     * DOCTYPE is fatal.
     */
    public void setValidating(boolean validate)
    {
        this.validate = validate;
    }

    /**
     * Called at the beginning of the document
     */
    public void startDocument()
            throws org.xml.sax.SAXException
    {
    }

    /**
     * The document locator is not used.
     */
    public void setDocumentLocator(org.xml.sax.Locator locator)
    {
    }

    /**
     * This is not forwarded to children, so prefixes declared on nested elements also land in the
     * root's map and are all written on the root. A repeated prefix keeps its last URI.
     */
    public void startPrefixMapping(String prefix, String uri)
            throws SAXException
    {
        namespaceMappings.put(prefix, uri);
    }

    public void startElement(String nsURI,
                             String localName,
                             String rawName,
                             Attributes attributes)
            throws org.xml.sax.SAXException
    {
        Unmarshallable currentNode = getCurrentUNode();
        // While a child element is open, every start tag, including its own nested ones, belongs
        // to that child.
        if ((currentNode != this))
        {
            currentNode.startElement(nsURI, localName, rawName, attributes);
            return;
        }
        else
        {
            // Only the first jonas-resource start tag seen while this instance is current is taken
            // as the root.
            if ((localName.equals("jonas-resource")) && !zeus_thisNodeHandled)
            {
                int attrCount = attributes.getLength();
                for (int i = 0; i < attrCount; i++)
                {
                    String attrName = attributes.getLocalName(i);
                    String attrValue = attributes.getValue(i);
                }
                zeus_thisNodeHandled = true;
                return;
            }
            else
            {
                // The new child takes this node as its parent and becomes current. It then gets
                // the same start event to process its own tag, and later events go to it until
                // control returns. A second jndiname at this level is ignored because the field is
                // already set.
                if ((localName.equals("jndiname")) && (m_jndiname == null))
                {
                    JndinameImpl bean = JndinameImpl.newInstance();
                    bean.setParentUNode(getCurrentUNode());
                    bean.setCurrentUNode(bean);
                    setCurrentUNode(bean);
                    bean.startElement(nsURI, localName, rawName, attributes);
                    m_jndiname = bean;
                    return;
                }
                else
                {
                    if ((localName.equals("rarlink")) && (m_rarlink == null))
                    {
                        RarlinkImpl bean = RarlinkImpl.newInstance();
                        bean.setParentUNode(getCurrentUNode());
                        bean.setCurrentUNode(bean);
                        setCurrentUNode(bean);
                        bean.startElement(nsURI, localName, rawName, attributes);
                        m_rarlink = bean;
                        return;
                    }
                    else
                    {
                        if ((localName.equals("native-lib")) && (m_nativeLib == null))
                        {
                            NativeLibImpl bean = NativeLibImpl.newInstance();
                            bean.setParentUNode(getCurrentUNode());
                            bean.setCurrentUNode(bean);
                            setCurrentUNode(bean);
                            bean.startElement(nsURI, localName, rawName, attributes);
                            m_nativeLib = bean;
                            return;
                        }
                        else
                        {
                            if ((localName.equals("log-enabled")) && (m_logEnabled == null))
                            {
                                LogEnabledImpl bean = LogEnabledImpl.newInstance();
                                bean.setParentUNode(getCurrentUNode());
                                bean.setCurrentUNode(bean);
                                setCurrentUNode(bean);
                                bean.startElement(nsURI, localName, rawName, attributes);
                                m_logEnabled = bean;
                                return;
                            }
                            else
                            {
                                if ((localName.equals("log-topic")) && (m_logTopic == null))
                                {
                                    LogTopicImpl bean = LogTopicImpl.newInstance();
                                    bean.setParentUNode(getCurrentUNode());
                                    bean.setCurrentUNode(bean);
                                    setCurrentUNode(bean);
                                    bean.startElement(nsURI, localName, rawName, attributes);
                                    m_logTopic = bean;
                                    return;
                                }
                                else
                                {
                                    if ((localName.equals("pool-params")) && (m_poolParams == null))
                                    {
                                        PoolParamsImpl bean = PoolParamsImpl.newInstance();
                                        bean.setParentUNode(getCurrentUNode());
                                        bean.setCurrentUNode(bean);
                                        setCurrentUNode(bean);
                                        bean.startElement(nsURI, localName, rawName, attributes);
                                        m_poolParams = bean;
                                        return;
                                    }
                                    else
                                    {
                                        if ((localName.equals("jdbc-conn-params")) && (m_jdbcConnParams == null))
                                        {
                                            JdbcConnParamsImpl bean = JdbcConnParamsImpl.newInstance();
                                            bean.setParentUNode(getCurrentUNode());
                                            bean.setCurrentUNode(bean);
                                            setCurrentUNode(bean);
                                            bean.startElement(nsURI, localName, rawName, attributes);
                                            m_jdbcConnParams = bean;
                                            return;
                                        }
                                        else
                                        {
                                            // No null check here, so each
                                            // jonas-resource-config-property occurrence adds a new
                                            // element to the list. Element names not matched by
                                            // any branch are ignored.
                                            if (localName.equals("jonas-config-property"))
                                            {
                                                JonasConfigPropertyImpl bean = JonasConfigPropertyImpl.newInstance();
                                                bean.setParentUNode(getCurrentUNode());
                                                bean.setCurrentUNode(bean);
                                                setCurrentUNode(bean);
                                                bean.startElement(nsURI, localName, rawName, attributes);
                                                m_jonasConfigPropertyList.add(bean);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void endElement(String nsURI, String localName, String rawName)
            throws org.xml.sax.SAXException
    {
        Unmarshallable currentNode = getCurrentUNode();
        // End tags inside an open child go to the current child, which is expected to restore the
        // current node when its own element ends.
        if ((currentNode != this))
        {
            currentNode.endElement(nsURI, localName, rawName);
            return;
        }
        else
        {
            // For a top-level unmarshal the parent is null, so the root end tag changes nothing.
            // When embedded in a larger tree, the root end tag makes the parent current again.
            Unmarshallable parentNode = getCurrentUNode().getParentUNode();
            if (parentNode != null && localName.equals("jonas-resource"))
            {
                parentNode.setCurrentUNode(parentNode);
            }
        }
    }

    ;

    public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException
    {
        Unmarshallable currentNode = getCurrentUNode();
        // Text inside an open child goes to that child. Text directly inside the root element is
        // not stored.
        if (currentNode != this)
        {
            currentNode.characters(ch, start, length);
            return;
        }
        else
        {
            String data = new String(ch, start, length);
        }
    }

    ;

    /**
     * Comments are not recorded, so they do not survive a round trip through unmarshal and
     * marshal.
     */
    public void comment(char[] ch, int start, int length) throws SAXException
    {

    }

    public void warning(org.xml.sax.SAXParseException exception)
            throws org.xml.sax.SAXException
    {
        // With no static handler registered, warnings are dropped.
        if (errorHandler != null)
        {
            errorHandler.warning(exception);
        }
    }

    public void error(org.xml.sax.SAXParseException exception)
            throws org.xml.sax.SAXException
    {
        // When validating a document without a DOCTYPE, any recoverable error becomes this
        // SAXException, which unmarshal reports as an IOException.
        if (validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. " +
                    "Please supply a DTD through a DOCTYPE reference.");
        }
        // With no static handler registered, the error is thrown when validating; otherwise it is
        // not reported from here and this method returns normally.
        if (errorHandler != null)
        {
            errorHandler.error(exception);
        }
        else if (validate)
        {
            throw exception;
        }
    }

    public void fatalError(org.xml.sax.SAXParseException exception)
            throws org.xml.sax.SAXException
    {
        // With no static handler registered, nothing is thrown from here. Whether parsing
        // continues after a fatal error is left to the parser.
        if (validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. " +
                    "Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null)
        {
            errorHandler.fatalError(exception);
        }
    }

    /**
     * With name r, publicId p and systemId s, this gives <!DOCTYPE r PUBLIC "p" "s">. With only s
     * it gives <!DOCTYPE r SYSTEM "s">, and with only p it gives <!DOCTYPE r PUBLIC "p">.
     */
    public void startDTD(String name, String publicId, String systemId)
            throws SAXException
    {
        if ((name == null) || (name.equals("")))
        {
            // An empty name clears the stored DOCTYPE but leaves hasDTD as it was.
            docTypeString = "";
        }
        else
        {
            hasDTD = true;
            boolean hasPublic = false;
            StringBuffer buf = new StringBuffer();
            buf.append("<!DOCTYPE ").append(name);
            if ((publicId != null) && (!publicId.equals("")))
            {
                buf.append(" PUBLIC \"").append(publicId).append("\"");
                hasPublic = true;
            }
            if ((systemId != null) && (!systemId.equals("")))
            {
                if (!hasPublic)
                {
                    buf.append(" SYSTEM");
                }
                buf.append(" \"").append(systemId).append("\"");
            }
            buf.append(">");
            docTypeString = buf.toString();
        }
    }

    /**
     * Nothing is done at the end of the DTD, because startDTD already built the whole DOCTYPE
     * string.
     */
    public void endDTD() throws SAXException
    {

    }

    /**
     * Entity boundaries are not recorded. The text of expanded entities still arrives through
     * characters.
     */
    public void startEntity(String name) throws SAXException
    {

    }

    public void endEntity(String name) throws SAXException
    {

    }

    /**
     * CDATA boundaries are not kept. The section text still reaches the current node through
     * characters and is written back as plain text by the children.
     */
    public void startCDATA() throws SAXException
    {
    }

    public void endCDATA() throws SAXException
    {
    }


}

// end of JonasResourceImpl.java
