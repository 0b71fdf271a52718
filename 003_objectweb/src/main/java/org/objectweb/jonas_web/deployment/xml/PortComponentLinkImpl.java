/*
 * Converts a port-component-link XML element, with its optional id attribute and text body,
 * between XML and a Java object. The static unmarshal overloads all lead into one private method
 * that configures a SAX parser and registers a new instance as content, lexical and error handler;
 * the callbacks store the id, accumulate the text and record the DOCTYPE, and the filled instance
 * is returned. The marshal overloads lead from file to stream to writer, where the declaration,
 * DOCTYPE and element are written. Prototype, entity resolver and error handler are static and so
 * shared by all instances and every later parse.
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
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class PortComponentLinkImpl extends DefaultHandler implements Cloneable, Unmarshallable,
        LexicalHandler, PortComponentLink
{
    /**
     * Text body, built up by characters while parsing; when null, writeXMLRepresentation closes
     * the tag with /> instead of writing a body.
     */
    private String value;

    private boolean zeus_ValueSet;

    private String id;

    /**
     * Becomes true through setId and, with a non-null id, makes writeXMLRepresentation emit the id
     * attribute.
     */
    private boolean zeus_IdSet;

    /**
     * Holds the DOCTYPE line produced by startDTD, copied as-is into marshal output; an empty
     * string yields just a blank line.
     */
    private String docTypeString;

    /**
     * When null, UTF-8 is used both for the OutputStreamWriter and in the encoding part of the
     * declaration.
     */
    private String outputEncoding;

    /**
     * Marks that this node has consumed its own start tag, so repeated port-component-link tags
     * leave the stored id and text alone.
     */
    private boolean zeus_thisNodeHandled = false;

    /**
     * Records that a non-empty DOCTYPE was seen; a validation error without one is turned into a
     * dedicated SAXException.
     */
    private boolean hasDTD;

    private boolean validate;

    /**
     * Maps each prefix declared while parsing to its URI; writeXMLRepresentation turns every entry
     * into an xmlns attribute.
     */
    private Map namespaceMappings;

    /**
     * Receiver of SAX events; if it is not this object, the element and text callbacks forward the
     * event to it and return.
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Node handed control again at this element's end tag; null when this element is the document
     * root.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * One resolver for the whole class; each parser unmarshal builds gets it if it is non-null.
     */
    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    /**
     * Source copied by newInstance; once set, every unmarshal result starts with the prototype's
     * id, text, DOCTYPE and namespace entries.
     */
    private static PortComponentLinkImpl prototype = null;

    public static void setPrototype(PortComponentLinkImpl newPrototype)
    {
        prototype = newPrototype;
    }

    public static PortComponentLinkImpl newInstance()
    {
        try
        {
            if (prototype != null)
            {
                // The copy gets its own namespace map, so prefixes parsed into it stay out of the
                // prototype.
                PortComponentLinkImpl copy = (PortComponentLinkImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                // The clone inherits the prototype's flag, which would make startElement skip its
                // own tag, so it is cleared here.
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new PortComponentLinkImpl();
        }
        catch (CloneNotSupportedException e)
        {
            // A prototype that refuses cloning makes this method return null.
            return null;
        }
    }

    public PortComponentLinkImpl()
    {
        // A fresh object has no id, no text, no DOCTYPE and no namespaces; marshalling it writes
        // <port-component-link/> after the declaration.
        zeus_ValueSet = false;
        zeus_IdSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;

        namespaceMappings = new HashMap();
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
        zeus_ValueSet = true;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
        zeus_IdSet = true;
    }

    public void setDocType(String rootElement, String publicId, String systemId)
    {
        try
        {
            // Goes through the same builder the parser calls, so hasDTD is set as well; a null or
            // empty root name leaves an empty declaration.
            startDTD(rootElement, publicId, systemId);
        }
        catch (SAXException e)
        {
            //Cannot throw exception, so do nothing
        }
    }

    public void setOutputEncoding(String encoding)
    {
        outputEncoding = encoding;
    }

    public void marshal(File file) throws IOException
    {
        OutputStream out = new FileOutputStream(file);
        try
        {
            // The finally block closes the file stream whether or not writing succeeds.
            marshal(out);
        }
        finally
        {
            out.close();
        }
    }

    public void marshal(OutputStream out) throws IOException
    {
        // An encoding name the platform does not support makes the OutputStreamWriter constructor
        // throw UnsupportedEncodingException, an IOException, before any output.
        marshal(new OutputStreamWriter(out,
                outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    public void marshal(Writer out) throws IOException
    {
        // Without an encoding set, the output starts with the UTF-8 declaration, a blank line and
        // an empty DOCTYPE line before the element.
        out.write("<?xml version=\"1.0\" ");

        if (outputEncoding != null)
        {
            out.write("encoding=\"");
            out.write(outputEncoding);
            out.write("\"?>\n\n");
        }
        else
        {
            out.write("encoding=\"UTF-8\"?>\n\n");
        }

        out.write(docTypeString);
        out.write("\n");

        writeXMLRepresentation(out, "");

        out.flush();

        // The writer is closed here, which also closes the stream or file it wraps; callers must
        // not expect to append afterwards.
        out.close();
    }

    protected void writeXMLRepresentation(Writer out, String indent)
            throws IOException
    {
        out.write(indent);
        out.write("<port-component-link");

        // Entries come out in HashMap order, which is unspecified. An empty or blank prefix
        // produces a bare xmlns: "" to urn:a gives xmlns="urn:a", x to urn:b gives
        // xmlns:x="urn:b", each followed by a newline and eight spaces.
        Iterator keys = namespaceMappings.keySet().iterator();

        String key = null;
        String value = null;

        while (keys.hasNext())
        {
            key = (String) keys.next();
            value = (String) namespaceMappings.get(key);

            out.write(" xmlns");

            if (!(key.trim()).equals(""))
            {
                out.write(":");
                out.write(key);
            }

            out.write("=\"");
            out.write(escapeAttributeValue(value));
            out.write("\"\n        ");
        }

        // Calling setId with null leaves the attribute out.
        if (zeus_IdSet && id != null)
        {
            out.write(" id=\"");
            out.write(escapeAttributeValue(id));
            out.write("\"");
        }

        // Any non-null value, even an empty one, yields an open and close pair such as
        // <port-component-link></port-component-link>; null yields the self-closing form.
        if (getValue() != null)
        {
            out.write(">");
            out.write(escapeTextValue(getValue()));
            out.write("</port-component-link>\n");
        }
        else
            out.write("/>\n");
    }

    /**
     * Replaces each double quote, & and < with &quot;, &amp; and &lt;, so a"b becomes a&quot;b.
     * The loop then steps past the entity's leading &, and the rest of it holds none of these.
     */
    private String escapeAttributeValue(String text)
    {
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == '"')
            {
                text = text.substring(0, i) + "&quot;" + text.substring(i + 1);
            }
            else if (text.charAt(i) == '&')
            {
                text = text.substring(0, i) + "&amp;" + text.substring(i + 1);
            }
            else if (text.charAt(i) == '<')
            {
                text = text.substring(0, i) + "&lt;" + text.substring(i + 1);
            }
        }

        return text;
    }

    /**
     * Only &, < and > change, to &amp;, &lt; and &gt;. For example 1<2 (length 3) becomes 1&lt;2
     * (length 6).
     */
    private String escapeTextValue(String text)
    {
        char c;

        for (int i = 0; i < text.length(); i++)
        {
            c = text.charAt(i);

            if (c == '&')
            {
                text = text.substring(0, i) + "&amp;" + text.substring(i + 1);
            }
            else if (c == '<')
            {
                text = text.substring(0, i) + "&lt;" + text.substring(i + 1);
            }
            else if (c == '>')
            {
                text = text.substring(0, i) + "&gt;" + text.substring(i + 1);
            }

        }

        return text;
    }

    public static void setEntityResolver(EntityResolver er)
    {
        entityResolver = er;
    }

    public static void setErrorHandler(ErrorHandler newErrorHandler)
    {
        errorHandler = newErrorHandler;
    }

    public static PortComponentLink unmarshal(File file) throws IOException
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

    public static PortComponentLink unmarshal(File file, boolean validating)
            throws IOException
    {
        InputStream in = new FileInputStream(file);
        try
        {
            return unmarshal(new InputSource(in), validating);
        }
        finally
        {
            in.close();
        }
    }

    public static PortComponentLink unmarshal(InputStream in) throws IOException
    {
        return unmarshal(new InputSource(in), false);
    }

    public static PortComponentLink unmarshal(InputStream in, boolean validating)
            throws IOException
    {
        return unmarshal(new InputSource(in), validating);
    }

    public static PortComponentLink unmarshal(Reader in) throws IOException
    {
        return unmarshal(in, false);
    }

    public static PortComponentLink unmarshal(Reader in, boolean validating)
            throws IOException
    {
        return unmarshal(new InputSource(in), validating);
    }

    private static PortComponentLink unmarshal(InputSource input, boolean validating)
            throws IOException
    {
        // Being its own current node with a null parent means this instance handles every event
        // itself instead of forwarding it.
        PortComponentLinkImpl handler = newInstance();
        handler.setValidating(validating);
        handler.setCurrentUNode((Unmarshallable) handler);
        handler.setParentUNode(null);

        XMLReader parser = null;
        // The parser class comes from the org.xml.sax.driver system property, falling back to the
        // Xerces SAX parser; if it cannot be created the method throws the IOException below.
        String driver = System.getProperty("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");
        try
        {
            parser = XMLReaderFactory.createXMLReader(driver);

            if (entityResolver != null)
            {
                parser.setEntityResolver(entityResolver);
            }

            // The same instance is error handler and lexical handler, so DOCTYPE events reach
            // startDTD and parse problems reach error and fatalError.
            parser.setErrorHandler(handler);
            parser.setProperty("http://xml.org/sax/properties/lexical-handler",
                    handler);
            parser.setContentHandler(handler);
        }
        catch (SAXException e)
        {
            throw new IOException("Could not load XML parser: "
                    + e.getMessage());
        }

        try
        {
            parser.setFeature("http://xml.org/sax/features/validation",
                    new Boolean(validating));

            // Namespace processing makes the parser supply localName, which the element callbacks
            // compare, and report prefix declarations through startPrefixMapping.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes",
                    false);

            try
            {
                // External general and parameter entities are disabled and the external DTD is
                // loaded only when validating; once the parser rejects one of these features, the
                // later ones in this block are skipped.
                parser.setFeature("http://xml.org/sax/features/external-general-entities",
                        false);
                parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validating);
            }
            catch (SAXException e)
            {
                //The parser does not support this feature
            }

            parser.parse(input);

            // The handler that received all callbacks is returned as the parsed object.
            return handler;
        }
        catch (SAXException e)
        {
            // The IOException carries only the SAXException's message.
            throw new IOException("Error parsing XML document: "
                    + e.getMessage());
        }
    }

    //-----------------------------------------------//
    // Unmarshalling related methods
    //-----------------------------------------------//

    public Unmarshallable getParentUNode()
    {
        return zeus_parentUNode;
    }

    public void setParentUNode(Unmarshallable uNode)
    {
        zeus_parentUNode = uNode;
    }

    public Unmarshallable getCurrentUNode()
    {
        return zeus_currentUNode;
    }

    public void setCurrentUNode(Unmarshallable uNode)
    {
        zeus_currentUNode = uNode;
    }

    public void setValidating(boolean validating)
    {
        validate = validating;
    }

    public void startDocument() throws SAXException //implements ContentHandler
    {
    }

    public void setDocumentLocator(Locator locator)
    {
    }

    public void startPrefixMapping(String prefix, String uri)
            throws SAXException
    {
        // Declaring a prefix again overwrites its earlier URI, so the last declaration wins when
        // the element is written.
        namespaceMappings.put(prefix, uri);
    }

    public void startElement(String uri, String localName, String qName,
            Attributes list) throws SAXException
    {
        Unmarshallable unhandledUNode = getCurrentUNode();

        if (unhandledUNode != this)
        {
            unhandledUNode.startElement(uri, localName, qName, list);
            return;
        }

        // Only the first port-component-link start tag is processed; other elements, and a repeat
        // of this tag, are ignored while this node is current.
        if ((localName.equals("port-component-link"))
                && (!zeus_thisNodeHandled))
        {
            String attrLName;
            int length = list.getLength();

            String value;

            for (int i = 0; i < length; i++)
            {
                attrLName = list.getLocalName(i);
                value = list.getValue(i);

                // Matching on local name means a prefixed id attribute is also taken; all other
                // attributes are discarded.
                if ((attrLName.equals("id")))
                {
                    setId(value);
                }
            }

            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;


            return;
        }
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException
    {
        Unmarshallable unhandledUNode = getCurrentUNode();

        if (unhandledUNode != this)
        {
            unhandledUNode.endElement(uri, localName, qName);
            return;
        }

        // A missing body becomes an empty string, so a parsed element without text is written back
        // with separate open and close tags.
        if (value == null)
            value = "";

        // On this element's own end tag, returns control to the parent node, if any, so it
        // receives the following events.
        Unmarshallable parentUNode = getCurrentUNode().getParentUNode();

        // The parent is reactivated only for a port-component-link end tag; at the document root
        // there is no parent and nothing happens.
        if (parentUNode != null && localName.equals("port-component-link"))
        {
            parentUNode.setCurrentUNode(parentUNode);
        }
    }

    public void characters(char[] ch, int start, int length)
            throws SAXException
    {
        Unmarshallable unhandledUNode = getCurrentUNode();

        if (unhandledUNode != this)
        {
            unhandledUNode.characters(ch, start, length);
            return;
        }

        String text = new String(ch, start, length);

        // The parser may split one text run across calls, so pieces are concatenated: ab followed
        // by c gives abc. Whitespace and nested elements' text end up here too.
        if (value == null)
        {
            value = text;
        }
        else
        {
            value = (new StringBuffer(value)).append(text).toString();
        }
    }


    public void comment(char[] ch, int start, int length) throws SAXException
    {
        // Comments are discarded and do not reappear when the object is marshalled.
        ;
    }

    public void warning(SAXParseException exception) throws SAXException
    {
        // No shared handler means warnings are silently ignored.
        if (errorHandler != null)
        {
            errorHandler.warning(exception);
        }
    }

    public void error(SAXParseException exception) throws SAXException
    {
        // Under validation, a document without a DOCTYPE is reported first; the resulting
        // SAXException becomes an IOException in unmarshal.
        if (validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been"
                    + " specified in the input XML document. Please supply a DTD"
                    + " through a DOCTYPE reference.");
        }

        // If no shared handler exists, a validating parse stops by rethrowing the error, while a
        // non-validating parse ignores it.
        if (errorHandler != null)
        {
            errorHandler.error(exception);
        }
        else if (validate)
        {
            throw exception;
        }
    }

    public void fatalError(SAXParseException exception) throws SAXException
    {
        if (validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been"
                    + " specified in the input XML document. Please supply a DTD"
                    + " through a DOCTYPE reference.");
        }

        // Without a registered handler this method simply returns.
        if (errorHandler != null)
        {
            errorHandler.fatalError(exception);
        }
    }

    public void startDTD(String name, String publicId, String systemId)
            throws SAXException //Implements LexicalHandler
    {
        // An empty or null root name resets the DOCTYPE text without clearing hasDTD.
        if ((name == null) || (name.equals("")))
        {
            docTypeString = "";
            return;
        }

        hasDTD = true;

        StringBuffer dtdText = new StringBuffer();
        boolean publicIdSpecified = false;

        // Example: root port-component-link, public id P and system id s.dtd produce <!DOCTYPE
        // port-component-link PUBLIC "P" "s.dtd">; a system id alone gives SYSTEM "s.dtd", a
        // public id alone gives PUBLIC "P".
        dtdText.append("<!DOCTYPE ").append(name);

        if ((publicId != null) && (!(publicId.equals(""))))
        {
            dtdText.append(" PUBLIC \"").append(publicId).append("\"");
            publicIdSpecified = true;
        }

        if ((systemId != null) && (!(systemId.equals(""))))
        {
            if (!publicIdSpecified)
            {
                //Only a systemId has been specified. Add the SYSTEM keyword...
                dtdText.append(" SYSTEM");
            }

            dtdText.append(" \"").append(systemId).append("\"");
        }

        dtdText.append(">");

        docTypeString = dtdText.toString();
    }

    /**
     * The end of the DTD, entities and CDATA bounds are ignored; CDATA text still reaches
     * characters and is escaped normally on output.
     */
    public void endDTD() throws SAXException //Implements LexicalHandler
    {
    }

    public void startEntity(String name) throws SAXException
    //Implements LexicalHandler
    {
    }

    public void endEntity(String name) throws SAXException //Implements LexicalHandler
    {
    }

    public void startCDATA() throws SAXException //Implements LexicalHandler
    {
    }

    public void endCDATA() throws SAXException //Implements LexicalHandler
    {
    }
}
