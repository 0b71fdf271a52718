/*
 * Maps one jonas-resource XML element, with its optional res-ref-name and jndi-name children, to
 * an object and writes it back as XML. The static unmarshal methods run a SAX parse with a fresh
 * instance as content, lexical and error handler. During that parse, startElement creates child
 * objects and makes each one the active node, so later events are forwarded to it until it hands
 * control back. marshal writes an XML declaration, the stored DOCTYPE and then the element tree
 * through writeXMLRepresentation, which recurses into the children with deeper indentation.
 * newInstance clones a registered prototype when one exists and otherwise builds an empty object.
 */
package org.objectweb.jonas_web.deployment.xml;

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

public class JonasResourceImpl
    extends    DefaultHandler
    implements Cloneable,
               Unmarshallable,
               LexicalHandler,
               JonasResource
{

    /**
     * Set only from the first res-ref-name tag seen while this object is the active node; any
     * later one is dropped.
     */
    private ResRefName resRefName;

    /**
     * Same first-one-wins rule as resRefName, applied to the jndi-name tag.
     */
    private JndiName jndiName;

    /**
     * Full DOCTYPE text, built by startDTD and written verbatim by marshal after the XML
     * declaration; an empty string leaves the output without a DOCTYPE.
     */
    private String docTypeString;

    /**
     * Charset used for both the OutputStreamWriter and the declaration's encoding attribute; null
     * means UTF-8 in both places, so the two agree.
     */
    private String outputEncoding;

    /**
     * Node that receives forwarded SAX events: this object while its own element is read, or a
     * child object while that child's element is open.
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Node that regains control when this element closes; null for the object that started the
     * parse.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Becomes true once this object has consumed its own opening tag, so a later tag of the same
     * name is not taken as the start again.
     */
    private boolean zeus_thisNodeHandled = false;

    /**
     * Set by startDTD when a non-empty DOCTYPE name is reported; error and fatalError use it to
     * stop validating parses of documents that have no DOCTYPE.
     */
    private boolean hasDTD;

    private boolean validate;

    /**
     * Prefix to URI pairs recorded by startPrefixMapping and written back as xmlns attributes on
     * the opening tag; the empty prefix stands for the default namespace.
     */
    private Map namespaceMappings;

    /**
     * Static, so one resolver applies to every later unmarshal call of this class.
     */
    private static EntityResolver entityResolver;

    /**
     * Static and shared by every parse of this class; it receives warnings and errors unless error
     * or fatalError throws first.
     */
    private static ErrorHandler errorHandler;

    /**
     * When non-null, newInstance clones it, so every object read afterwards starts from its field
     * values.
     */
    private static JonasResourceImpl prototype = null;

    public static void setPrototype(JonasResourceImpl p)
    {
        prototype = p;
    }

    /**
     * clone is shallow, so the namespace map is copied to keep the copy and the prototype from
     * sharing it. The handled flag is reset so the copy accepts its own opening tag. Returns null
     * if cloning is refused.
     */
    public static JonasResourceImpl newInstance()
    {
        try
        {
            if (prototype != null)
            {
                JonasResourceImpl copy = (JonasResourceImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new JonasResourceImpl();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }

    public JonasResourceImpl()
    {
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public ResRefName getResRefName()
    {
        return resRefName;
    }

    public void setResRefName(ResRefName resRefName)
    {
        this.resRefName = resRefName;
    }

    public JndiName getJndiName()
    {
        return jndiName;
    }

    public void setJndiName(JndiName jndiName)
    {
        this.jndiName = jndiName;
    }

    /**
     * Reuses startDTD to build the DOCTYPE text, so a null or empty name clears it and any other
     * name also sets hasDTD.
     */
    public void setDocType(String name, String publicId, String systemId)
    {
        try
        {
            startDTD(name, publicId, systemId);
        }
        catch (SAXException e)
        {
        }
    }

    public void setOutputEncoding(String encoding) {
        this.outputEncoding = encoding;
    }

    /**
     * Closes the file stream even when writing fails; on success the nested marshal(Writer) has
     * already closed it.
     */
    public void marshal(File f) throws IOException
    {
        OutputStream out = new FileOutputStream(f);
        try
        {
            marshal(out);
        }
        finally
        {
            out.close();
        }
    }

    public void marshal(OutputStream o) throws IOException
    {
        marshal(new OutputStreamWriter(o,
                outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Closes the writer when done, so callers cannot write to it afterwards. With encoding
     * ISO-8859-1 the output starts with <?xml version="1.0" encoding="ISO-8859-1"?>, then a blank
     * line, the DOCTYPE line and the element.
     */
    public void marshal(Writer w) throws IOException
    {
        w.write("<?xml version=\"1.0\" ");

        if (outputEncoding != null) {
            w.write("encoding=\"");
            w.write(outputEncoding);
            w.write("\"?>\n\n");
        } else {
            w.write("encoding=\"UTF-8\"?>\n\n");
        }

        w.write(docTypeString);

        w.write("\n");

        writeXMLRepresentation(w, "");

        w.flush();
        w.close();
    }

    /**
     * Children are written at pad plus two spaces. With pad "", the element starts at column zero
     * and its children are indented by two spaces. An absent child is skipped, and res-ref-name is
     * always written before jndi-name.
     */
    protected void writeXMLRepresentation(Writer w, String pad)
        throws IOException
    {
        w.write(pad);

        w.write("<jonas-resource");


        // HashMap iteration order is unspecified, so attribute order can vary between runs. An
        // entry "" to urn:a gives xmlns="urn:a", and an entry p gives xmlns:p="urn:a".
        for (Iterator prefixes = namespaceMappings.keySet().iterator();
             prefixes.hasNext();)
        {
            String prefix = (String) prefixes.next();
            String uri = (String) namespaceMappings.get(prefix);

            w.write(" xmlns");

            // A blank or whitespace-only prefix is written as the default namespace declaration.
            if (!prefix.trim().equals(""))
            {
                w.write(":");
                w.write(prefix);
            }

            w.write("=\"");
            w.write(escapeAttributeValue(uri));
            w.write("\"\n        ");
        }

        w.write(">");

        w.write("\n");

        // The cast requires a ResRefNameImpl; any other implementation passed to setResRefName
        // fails here with ClassCastException.
        if (resRefName != null)
        {
            ((ResRefNameImpl) resRefName).
                writeXMLRepresentation(w, new StringBuffer(pad).
                                       append("  ").toString());
        }

        // The cast requires a JndiNameImpl, as with resRefName above.
        if (jndiName != null)
        {
            ((JndiNameImpl) jndiName).
                writeXMLRepresentation(w, new StringBuffer(pad).
                                       append("  ").toString());
        }

        w.write(pad);
        w.write("</jonas-resource>\n");
    }

    /**
     * Replaces ", & and < with entity references in place. After a replacement the index sits on
     * the inserted '&' and the loop steps past it, so an entity added here is not escaped again:
     * a"b becomes a&quot;b, not a&amp;quot;b.
     */
    private String escapeAttributeValue(String s)
    {
        String attVal = s;

        for (int i = 0; i < attVal.length(); i++)
        {
            if (attVal.charAt(i) == '"')
            {
                attVal = new StringBuffer().
                    append(attVal.substring(0, i)).
                    append("&quot;").
                    append(attVal.substring(i + 1)).
                    toString();
            }
            else if (attVal.charAt(i) == '&')
            {
                attVal = new StringBuffer().
                    append(attVal.substring(0, i)).
                    append("&amp;").
                    append(attVal.substring(i + 1)).
                    toString();
            }
            else if (attVal.charAt(i) == '<')
            {
                attVal = new StringBuffer().
                    append(attVal.substring(0, i)).
                    append("&lt;").
                    append(attVal.substring(i + 1)).
                    toString();
            }
        }

        return attVal;
    }

    private String escapeTextValue(String s)
    {
        String textVal = s;

        for (int i = 0; i < textVal.length(); i++)
        {

            char c = textVal.charAt(i);

            if (c == '<')
            {
                textVal = new StringBuffer().
                    append(textVal.substring(0, i)).
                    append("&lt;").
                    append(textVal.substring(i + 1)).
                    toString();
            }
            else if (c == '>')
            {
                textVal = new StringBuffer().
                    append(textVal.substring(0, i)).
                    append("&gt;").
                    append(textVal.substring(i + 1)).
                    toString();
            }
        }

        return textVal;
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
     * Closes the file after parsing, whereas the InputStream and Reader variants leave closing to
     * the caller.
     */
    public static JonasResource unmarshal(File f) throws IOException
    {
        InputStream in = new FileInputStream(f);
        try
        {
            return unmarshal(new InputSource(in), false);
        }
        finally
        {
            in.close();
        }
    }

    public static JonasResource unmarshal(File f, boolean validate)
        throws IOException
    {
        InputStream in = new FileInputStream(f);
        try
        {
            return unmarshal(new InputSource(in), validate);
        }
        finally
        {
            in.close();
        }
    }

    public static JonasResource unmarshal(InputStream i) throws IOException
    {
        return unmarshal(new InputSource(i), false);
    }

    public static JonasResource unmarshal(InputStream i, boolean validate)
        throws IOException
    {
        return unmarshal(new InputSource(i), validate);
    }

    public static JonasResource unmarshal(Reader r) throws IOException
    {
        return unmarshal(r, false);
    }

    public static JonasResource unmarshal(Reader r, boolean validate)
        throws IOException
    {
        return unmarshal(new InputSource(r), validate);
    }

    private static JonasResource unmarshal(InputSource inputSource, boolean validate)
        throws IOException
    {
        JonasResourceImpl unmarshalledObject = null;

        XMLReader reader = null;

        // The result object doubles as the SAX handler, so its fields are filled while the parse
        // runs and it is returned as is.
        unmarshalledObject = newInstance();

        unmarshalledObject.setValidating(validate);
        // Makes this object the active node with no parent, so the close of its own tag does not
        // try to hand control back.
        unmarshalledObject.setCurrentUNode(unmarshalledObject);
        unmarshalledObject.setParentUNode(null);

        // The org.xml.sax.driver system property picks the parser class; without it, the Xerces
        // SAX parser class must be on the classpath.
        String parserClassName = System.getProperty("org.xml.sax.driver",
                                                    "org.apache.xerces.parsers.SAXParser");

        try {
            reader = XMLReaderFactory.createXMLReader(parserClassName);

                if (entityResolver != null)
                {
                    reader.setEntityResolver(entityResolver);
                }

                reader.setErrorHandler(unmarshalledObject);

                reader.setProperty("http://xml.org/sax/properties/lexical-handler",
                                   unmarshalledObject);
                reader.setContentHandler(unmarshalledObject);

                // External general and parameter entities are turned off where the parser knows
                // these features; unknown features are skipped instead of failing the parse.
                setFeatureIfSupported(reader,
                    "http://xml.org/sax/features/external-general-entities",
                    false);
                setFeatureIfSupported(reader,
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);
                // The external DTD is loaded only when validating.
                setFeatureIfSupported(reader,
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    validate);

        }
        catch (SAXException e)
        {
            // Only the message is kept; the SAXException is not attached as the cause.
            throw new IOException("Could not load XML parser: " +
                                  e.getMessage());
        }

        try
        {
            // These features are set directly, so a parser lacking one fails the call with an
            // IOException. Namespaces on with prefixes off makes prefix mappings arrive through
            // startPrefixMapping rather than as xmlns attributes.
            reader.setFeature("http://xml.org/sax/features/validation",
                              new Boolean(validate));
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes",
                              false);

            reader.parse(inputSource);
        }
        catch (SAXException e)
        {
            throw new IOException("Error parsing XML document: " +
                                  e.getMessage());
        }

        return unmarshalledObject;
    }

    /**
     * Unrecognised or unsupported features are left at the parser's default instead of raising an
     * error.
     */
    private static void setFeatureIfSupported(XMLReader reader, String feature,
                                              boolean value)
    {
        try
        {
            reader.setFeature(feature, value);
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
        return zeus_parentUNode;
    }

    public void setParentUNode(Unmarshallable parentUNode)
    {
        this.zeus_parentUNode = parentUNode;
    }

    public Unmarshallable getCurrentUNode()
    {
        return zeus_currentUNode;
    }

    public void setCurrentUNode(Unmarshallable currentUNode)
    {
        this.zeus_currentUNode = currentUNode;
    }

    public void setValidating(boolean validating)
    {
        this.validate = validating;
    }

    public void startDocument()
        throws SAXException
    {
    }

    public void setDocumentLocator(Locator locator)
    {
    }

    /**
     * Mappings from any depth of the document land here, because this callback is not forwarded to
     * the active child. A later mapping of the same prefix overwrites the earlier one.
     */
    public void startPrefixMapping(String prefix, String uri)
        throws SAXException
    {
        namespaceMappings.put(prefix, uri);
    }

    /**
     * While a child is active, every tag, including the child's nested ones, goes straight to it.
     * Otherwise, the first ZEUS_XML_NAME tag marks this element as started. A res-ref-name or
     * jndi-name tag creates a child, links it to this object, makes it active and replays the
     * opening tag into it. Any other tag, or a repeat of a filled child, is dropped.
     */
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes attrList)
        throws SAXException
    {
        Unmarshallable activeObject = getCurrentUNode();

        if (activeObject != this)
        {
            activeObject.startElement(namespaceURI, localName, qName, attrList);

            return;
        }

        int attrCount = 0;

        if (localName.equals(ZEUS_XML_NAME) && !zeus_thisNodeHandled)
        {
            attrCount = attrList.getLength();

            for (int i = 0; i < attrCount; i++)
            {
                String zeusLocalName = attrList.getLocalName(i);
                String zeusAttValue = attrList.getValue(i);
            }

            zeus_thisNodeHandled = true;

            return;
        }

        else if (localName.equals("res-ref-name") &&
                 resRefName == null)
        {
            ResRefNameImpl newNode = ResRefNameImpl.
                newInstance();

            newNode.setParentUNode(getCurrentUNode());
            newNode.setCurrentUNode(newNode);

            // Must come before the replay so that later events inside the child's element reach
            // the child rather than this object.
            setCurrentUNode(newNode);

            newNode.startElement(namespaceURI, localName, qName, attrList);
            resRefName = newNode;

            return;
        }

        else if (localName.equals("jndi-name") &&
                 jndiName == null)
        {
            JndiNameImpl newNode = JndiNameImpl.
                newInstance();

            newNode.setParentUNode(getCurrentUNode());
            newNode.setCurrentUNode(newNode);

            setCurrentUNode(newNode);

            newNode.startElement(namespaceURI, localName, qName, attrList);
            jndiName = newNode;

            return;
        }

    }

    /**
     * End tags arriving while a child is active go to the child. When this object is active and
     * its own tag closes, control passes back to its parent; finishedNode is this object at that
     * point, and a root has no parent, so it keeps control.
     */
    public void endElement(String namespaceURI, String localName, String qName)
        throws SAXException {
        Unmarshallable activeObject = getCurrentUNode();

        if (activeObject != this)
        {
            activeObject.endElement(namespaceURI, localName, qName);

            return;
        }

        Unmarshallable finishedNode = getCurrentUNode();
        Unmarshallable parentNode = finishedNode.getParentUNode();

        if (parentNode != null && localName.equals(ZEUS_XML_NAME))
        {
            parentNode.setCurrentUNode(parentNode);
        }
    }

    /**
     * Text is passed on to an active child; text belonging to this element itself is not stored.
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException {
        Unmarshallable activeObject = getCurrentUNode();

        if (activeObject != this)
        {
            activeObject.characters(ch, start, length);

            return;
        }

        String textVal = new String(ch, start, length);
    }

    public void comment(char[] ch, int start, int length)
        throws SAXException
    {
    }

    public void warning(SAXParseException exception)
        throws SAXException
    {
        if (errorHandler != null)
        {
            errorHandler.warning(exception);
        }
    }

    /**
     * With validation on and no DOCTYPE seen, any recoverable error is replaced by a generic
     * exception that ends the parse. Otherwise the error goes to the static handler; with no
     * handler, it is rethrown when validating and ignored when not.
     */
    public void error(SAXParseException exception)
        throws SAXException
    {
        if (validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has " +
                                   "been specified in the input XML document. " +
                                   "Please supply a DTD through a DOCTYPE " +
                                   "reference.");
        }
        else if (errorHandler != null)
        {
            errorHandler.error(exception);
        }
        else if (validate)
        {
            throw exception;
        }
    }

    /**
     * Applies the same DOCTYPE check as error; otherwise the handler is told, and with no handler
     * the method returns without throwing.
     */
    public void fatalError(SAXParseException exception)
        throws SAXException
    {
        if (validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has " +
                                   "been specified in the input XML document. " +
                                   "Please supply a DTD through a DOCTYPE " +
                                   "reference.");
        }
        else if (errorHandler != null)
        {
            errorHandler.fatalError(exception);
        }
    }

    /**
     * For name root, public id P and system id s.dtd the result is <!DOCTYPE root PUBLIC "P"
     * "s.dtd">. With only the system id it is <!DOCTYPE root SYSTEM "s.dtd">, and with neither id
     * it is <!DOCTYPE root>. The ids are inserted without escaping.
     */
    public void startDTD(String name, String publicId, String systemId)
        throws SAXException
    {
        if ( (name == null) || (name.equals("")))
        {
            docTypeString = "";

            return;
        }

        // hasDTD is only ever set to true here, so a later call with an empty name clears the text
        // but not the flag.
        hasDTD = true;

        StringBuffer b = new StringBuffer();
        boolean hasFullPublicId = false;

        b.append("<!DOCTYPE ").append(name);

        if ( (publicId != null) && (!publicId.equals("")))
        {
            b.append(" PUBLIC \"").append(publicId).append("\"");
            hasFullPublicId = true;
        }

        if ( (systemId != null) && (!systemId.equals("")))
        {
            if (!hasFullPublicId)
            {
                b.append(" SYSTEM");
            }

            b.append(" \"").append(systemId).append("\"");
        }

        b.append(">");

        docTypeString = b.toString();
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
