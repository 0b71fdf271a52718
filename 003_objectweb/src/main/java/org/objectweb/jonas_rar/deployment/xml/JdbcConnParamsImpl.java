/*
 * Reads and writes a jdbc-conn-params element, with this object acting as SAX content, lexical and
 * error handler while the static unmarshal methods parse. The current-node field decides who
 * receives each event. When a jdbc-check-level or jdbc-test-statement tag appears, a child object
 * is created and made current, and it gets the later events until the current node points back
 * here. Namespace prefixes and the DOCTYPE seen while parsing are kept, so marshal can write them
 * back with children indented two spaces per level. The prototype, entity resolver and error
 * handler are static and shared by every instance and every parse.
 */
package org.objectweb.jonas_rar.deployment.xml;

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

public class JdbcConnParamsImpl extends DefaultHandler
    implements Cloneable, Unmarshallable, LexicalHandler, JdbcConnParams
{

    /**
     * Both children stay null until set or parsed, and a null child is left out of the output.
     */
    private JdbcCheckLevel jdbcCheckLevel;

    private JdbcTestStatement jdbcTestStatement;

    /**
     * Receives SAX events; it equals this object unless a child is being parsed.
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Gets control back at this element's end tag; null at the document root.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Set once the jdbc-conn-params start tag is consumed, so a later tag of that name is not
     * taken as this node again.
     */
    private boolean zeus_thisNodeHandled;

    /**
     * Set by startDTD for a non-empty name; error and fatalError test it when validating.
     */
    private boolean hasDTD;

    private boolean validate;

    /**
     * Maps prefix to namespace URI; the empty prefix is the default namespace, written as a bare
     * xmlns.
     */
    private Map namespaceMappings;

    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    private static JdbcConnParamsImpl prototype = null;

    /**
     * Always non-null: empty until startDTD builds a DOCTYPE line, which marshal writes as it
     * stands.
     */
    private String docTypeString;

    /**
     * Null means UTF-8, both for encoding bytes and in the XML declaration.
     */
    private String outputEncoding;

    public static void setPrototype(JdbcConnParamsImpl impl)
    {
        prototype = impl;
    }

    /**
     * Object.clone copies shallowly, so a copy shares the prototype's children and doctype. The
     * namespace map is replaced by a fresh copy so prefixes recorded while parsing into the copy
     * leave the prototype unchanged. The handled flag is cleared so the copy accepts its own root
     * tag.
     */
    public static JdbcConnParamsImpl newInstance()
    {
        try {
            if (prototype == null)
                return new JdbcConnParamsImpl();
            JdbcConnParamsImpl copy = (JdbcConnParamsImpl) prototype.clone();
            copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
            copy.zeus_thisNodeHandled = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public JdbcConnParamsImpl()
    {
        zeus_thisNodeHandled = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public JdbcCheckLevel getJdbcCheckLevel()
    {
        return jdbcCheckLevel;
    }

    public void setJdbcCheckLevel(JdbcCheckLevel param)
    {
        jdbcCheckLevel = param;
    }

    public JdbcTestStatement getJdbcTestStatement()
    {
        return jdbcTestStatement;
    }

    public void setJdbcTestStatement(JdbcTestStatement param)
    {
        jdbcTestStatement = param;
    }

    /**
     * Builds the DOCTYPE text through startDTD. Example: name root, public id P and system id S
     * give <!DOCTYPE root PUBLIC "P" "S">.
     */
    public void setDocType(String publicId, String systemId, String dtdName)
    {
        try {
            startDTD(dtdName, publicId, systemId);
        } catch (SAXException _ex) {
        }
    }

    public void setOutputEncoding(String encoding)
    {
        outputEncoding = encoding;
    }

    /**
     * Closing in finally also covers a failure during writing, before marshal(Writer) closes the
     * writer.
     */
    public void marshal(File outputFile)
        throws IOException
    {
        OutputStream out = new FileOutputStream(outputFile);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * One encoding is used both to turn characters into bytes and in the XML declaration, so the
     * two agree. Closing the writer at the end also closes the caller's stream.
     */
    public void marshal(OutputStream out)
        throws IOException
    {
        marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Writes the declaration, then the DOCTYPE line (an empty line when none is set), then the
     * element tree. The writer is closed at the end, so it takes only one document.
     */
    public void marshal(Writer outputWriter)
        throws IOException
    {
        outputWriter.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            outputWriter.write("encoding=\"");
            outputWriter.write(outputEncoding);
            outputWriter.write("\"?>\n\n");
        } else {
            outputWriter.write("encoding=\"UTF-8\"?>\n\n");
        }
        outputWriter.write(docTypeString);
        outputWriter.write("\n");
        writeXMLRepresentation(outputWriter, "");
        outputWriter.flush();
        outputWriter.close();
    }

    /**
     * The loop's update step writes a closing quote, a newline and eight spaces after each
     * mapping's value. For one default mapping to u, the tag becomes <jdbc-conn-params xmlns="u"
     * followed by a line break, the spaces and >. The order of several mappings follows HashMap
     * iteration.
     */
    protected void writeXMLRepresentation(Writer outputWriter, String tab)
        throws IOException
    {
        outputWriter.write(tab);
        outputWriter.write("<jdbc-conn-params");
        String key;
        String value;
        for (Iterator it = namespaceMappings.keySet().iterator(); it
            .hasNext(); outputWriter.write("\"\n        ")) {
            key = (String) it.next();
            value = (String) namespaceMappings.get(key);
            outputWriter.write(" xmlns");
            if (!key.trim().equals("")) {
                outputWriter.write(":");
                outputWriter.write(key);
            }
            outputWriter.write("=\"");
            outputWriter.write(escapeAttributeValue(value));
        }

        outputWriter.write(">");
        outputWriter.write("\n");
        String indent = (new StringBuffer()).append(tab).append("  ").toString();
        // Children are cast to their Impl classes, so objects given to the setters must be of
        // those classes or a ClassCastException is thrown here.
        if (jdbcCheckLevel != null)
            ((JdbcCheckLevelImpl) jdbcCheckLevel).writeXMLRepresentation(outputWriter, indent);
        if (jdbcTestStatement != null)
            ((JdbcTestStatementImpl) jdbcTestStatement).writeXMLRepresentation(outputWriter, indent);
        outputWriter.write(tab);
        outputWriter.write("</jdbc-conn-params>\n");
    }

    /**
     * Each quote, ampersand and less-than is replaced in place. The index then moves past the
     * inserted ampersand, so replacements are not escaped again. Example: a"b&c becomes
     * a&quot;b&amp;c.
     */
    private String escapeAttributeValue(String str)
    {
        String origStr = str;
        for (int i = 0; i < origStr.length(); i++)
            if (origStr.charAt(i) == '"')
                origStr = (new StringBuffer()).append(origStr.substring(0, i)).append("&quot;")
                    .append(origStr.substring(i + 1)).toString();
            else if (origStr.charAt(i) == '&')
                origStr = (new StringBuffer()).append(origStr.substring(0, i)).append("&amp;")
                    .append(origStr.substring(i + 1)).toString();
            else if (origStr.charAt(i) == '<')
                origStr = (new StringBuffer()).append(origStr.substring(0, i)).append("&lt;")
                    .append(origStr.substring(i + 1)).toString();

        return origStr;
    }

    private String escapeTextValue(String str)
    {
        String origStr = str;
        for (int i = 0; i < origStr.length(); i++) {
            char origChar = origStr.charAt(i);
            if (origChar == '<')
                origStr = (new StringBuffer()).append(origStr.substring(0, i)).append("&lt;")
                    .append(origStr.substring(i + 1)).toString();
            else if (origChar == '>')
                origStr = (new StringBuffer()).append(origStr.substring(0, i)).append("&gt;")
                    .append(origStr.substring(i + 1)).toString();
        }

        return origStr;
    }

    /**
     * Static, so it applies to every later unmarshal of this class.
     */
    public static void setEntityResolver(EntityResolver resolver)
    {
        entityResolver = resolver;
    }

    public static void setErrorHandler(ErrorHandler handler)
    {
        errorHandler = handler;
    }

    /**
     * The file stream is closed in finally whether parsing succeeds or throws, and validation is
     * off.
     */
    public static JdbcConnParams unmarshal(File inputFile)
        throws IOException
    {
        InputStream in = new FileInputStream(inputFile);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static JdbcConnParams unmarshal(File inputFile, boolean validate)
        throws IOException
    {
        InputStream in = new FileInputStream(inputFile);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    public static JdbcConnParams unmarshal(InputStream in)
        throws IOException
    {
        return unmarshal(new InputSource(in), false);
    }

    public static JdbcConnParams unmarshal(InputStream in, boolean validate)
        throws IOException
    {
        return unmarshal(new InputSource(in), validate);
    }

    public static JdbcConnParams unmarshal(Reader inputReader)
        throws IOException
    {
        return unmarshal(inputReader, false);
    }

    public static JdbcConnParams unmarshal(Reader inputReader, boolean validate)
        throws IOException
    {
        return unmarshal(new InputSource(inputReader), validate);
    }

    /**
     * Creates the root object (a clone of the prototype when one is set) as its own current node
     * with no parent. It is registered as error, lexical and content handler so DOCTYPE, namespace
     * and element events all reach it. The parser class comes from the org.xml.sax.driver system
     * property and defaults to Xerces. Failures in setup and in parsing both become an IOException
     * carrying the SAX message.
     */
    private static JdbcConnParams unmarshal(InputSource inputSource, boolean validate)
        throws IOException
    {
        JdbcConnParamsImpl obj = newInstance();
        obj.setValidating(validate);
        obj.setCurrentUNode(obj);
        obj.setParentUNode(null);
        String selectedParser = System.getProperty("org.xml.sax.driver",
            "org.apache.xerces.parsers.SAXParser");
        XMLReader parser = null;
        try {
            parser = XMLReaderFactory.createXMLReader(selectedParser);
            if (entityResolver != null)
                parser.setEntityResolver(entityResolver);
            parser.setErrorHandler(obj);
            // Without the lexical handler startDTD would not run while parsing, and hasDTD would
            // stay false. Any validation error would then be reported as a missing DTD.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", obj);
            parser.setContentHandler(obj);
        } catch (SAXException e) {
            throw new IOException((new StringBuffer()).append("Could not load XML parser: ").append(e.getMessage())
                .toString());
        }
        try {
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // With namespaces on and prefixes off, elements arrive by local name, and xmlns
            // declarations come through startPrefixMapping instead of as attributes.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // external general entities are not resolved, to avoid reading arbitrary resources
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            parser.parse(inputSource);
        } catch (SAXException e) {
            throw new IOException((new StringBuffer()).append("Error parsing XML document: ").append(e.getMessage())
                .toString());
        }
        return obj;
    }

    public Unmarshallable getParentUNode()
    {
        return zeus_parentUNode;
    }

    public void setParentUNode(Unmarshallable parent)
    {
        zeus_parentUNode = parent;
    }

    public Unmarshallable getCurrentUNode()
    {
        return zeus_currentUNode;
    }

    public void setCurrentUNode(Unmarshallable current)
    {
        zeus_currentUNode = current;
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

    /**
     * Mappings declared anywhere in the document land here, because this event is not forwarded to
     * a child node. A later mapping for the same prefix replaces the earlier one.
     */
    public void startPrefixMapping(String prefix, String uri)
        throws SAXException
    {
        namespaceMappings.put(prefix, uri);
    }

    /**
     * While a child is current, the tag goes straight to it. Otherwise the first jdbc-conn-params
     * tag is consumed. The first jdbc-check-level or jdbc-test-statement tag creates that child,
     * makes this node its parent, makes it current and replays the start tag so the child consumes
     * its own root. A repeat of either child, or any other element, is ignored.
     */
    public void startElement(String namespaceURI, String localName, String rawName,
        Attributes atts)
        throws SAXException
    {
        Unmarshallable obj = getCurrentUNode();
        if (obj != this) {
            obj.startElement(namespaceURI, localName, rawName, atts);
            return;
        }
        if (localName.equals("jdbc-conn-params") && !zeus_thisNodeHandled) {
            int length = atts.getLength();
            for (int i = 0; i < length; i++) {
                String key_local = atts.getLocalName(i);
                String value_local = atts.getValue(i);
            }

            zeus_thisNodeHandled = true;
            return;
        }
        if (localName.equals("jdbc-check-level") && jdbcCheckLevel == null) {
            JdbcCheckLevelImpl jdbcCheckLevel1 = JdbcCheckLevelImpl.newInstance();
            jdbcCheckLevel1.setParentUNode(getCurrentUNode());
            jdbcCheckLevel1.setCurrentUNode(jdbcCheckLevel1);
            setCurrentUNode(jdbcCheckLevel1);
            jdbcCheckLevel1.startElement(namespaceURI, localName, rawName, atts);
            jdbcCheckLevel = jdbcCheckLevel1;
            return;
        }
        if (localName.equals("jdbc-test-statement") && jdbcTestStatement == null) {
            JdbcTestStatementImpl jdbcTestStatement1 = JdbcTestStatementImpl.newInstance();
            jdbcTestStatement1.setParentUNode(getCurrentUNode());
            jdbcTestStatement1.setCurrentUNode(jdbcTestStatement1);
            setCurrentUNode(jdbcTestStatement1);
            jdbcTestStatement1.startElement(namespaceURI, localName, rawName, atts);
            jdbcTestStatement = jdbcTestStatement1;
            return;
        }

    }

    public void endElement(String namespaceURI, String localName, String rawName)
        throws SAXException
    {
        Unmarshallable obj = getCurrentUNode();
        if (obj != this) {
            obj.endElement(namespaceURI, localName, rawName);
            return;
        } else {
            // Also reached at the end tag of a child that startElement ignored, so only this
            // element's own end tag hands control back. At the root the parent is null.
            Unmarshallable parent = getCurrentUNode().getParentUNode();
            if (parent != null && localName.equals("jdbc-conn-params"))
                parent.setCurrentUNode(parent);
            return;
        }
    }

    /**
     * Text directly inside jdbc-conn-params, such as whitespace between children, is not kept.
     */
    public void characters(char ch[], int start, int length)
        throws SAXException
    {
        Unmarshallable obj = getCurrentUNode();
        if (obj != this) {
            obj.characters(ch, start, length);
            return;
        } else {
            String tmp = new String(ch, start, length);
            return;
        }
    }

    public void comment(char ch[], int start, int length)
        throws SAXException
    {
    }

    public void warning(SAXParseException ex)
        throws SAXException
    {
        if (errorHandler != null)
            errorHandler.warning(ex);
    }

    /**
     * The missing-DTD check comes first, so when a document without a DOCTYPE is validated, each
     * error is reported with that message in place of the parser's.
     */
    public void error(SAXParseException ex)
        throws SAXException
    {
        if (validate && !hasDTD)
            throw new SAXException(
                "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        // With no handler set, a recoverable error is thrown when validating, and otherwise
        // ignored so parsing carries on.
        if (errorHandler != null)
            errorHandler.error(ex);
        else if (validate)
            throw ex;
    }

    /**
     * The same DTD check as error; otherwise the fatal error goes to the shared handler when one
     * is set.
     */
    public void fatalError(SAXParseException ex)
        throws SAXException
    {
        if (validate && !hasDTD)
            throw new SAXException(
                "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        if (errorHandler != null)
            errorHandler.fatalError(ex);
    }

    /**
     * The parser calls this for a DOCTYPE, and setDocType calls it too. Only a non-empty name sets
     * hasDTD; a null or empty name clears the text and leaves hasDTD as it was. SYSTEM is written
     * only when there is no public id: name root with system id S gives <!DOCTYPE root SYSTEM
     * "S">.
     */
    public void startDTD(String name, String publicId, String systemId)
        throws SAXException
    {
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }
        hasDTD = true;
        StringBuffer doctypeBuf = new StringBuffer();
        boolean dumpedPublicId = false;
        doctypeBuf.append("<!DOCTYPE ").append(name);
        if (publicId != null && !publicId.equals("")) {
            doctypeBuf.append(" PUBLIC \"").append(publicId).append("\"");
            dumpedPublicId = true;
        }
        if (systemId != null && !systemId.equals("")) {
            if (!dumpedPublicId)
                doctypeBuf.append(" SYSTEM");
            doctypeBuf.append(" \"").append(systemId).append("\"");
        }
        doctypeBuf.append(">");
        docTypeString = doctypeBuf.toString();
    }

    public void endDTD()
        throws SAXException
    {
    }

    public void startEntity(String s)
        throws SAXException
    {
    }

    public void endEntity(String s)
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
