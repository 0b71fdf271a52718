/*
 * Reads and writes a single jaxrpc-mapping-file XML element made of text and an optional id
 * attribute. Each static unmarshal overload ends in the private unmarshal, which gets an instance
 * from newInstance and hands it to a SAX parser. The parser then calls startPrefixMapping,
 * startDTD, startElement, characters and endElement on it, which store the namespaces, DOCTYPE, id
 * and text. The marshal overloads end in marshal(Writer), which writes the XML declaration, the
 * stored DOCTYPE and the element, escaping values on the way. The prototype, entity resolver and
 * error handler are static, so every instance and every parse shares them.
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
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Holds one jaxrpc-mapping-file element, its text value and optional id attribute. The instance is
 * its own SAX content, lexical and error handler when unmarshalling, and writes itself back as XML
 * through marshal.
 */
public class JaxrpcMappingFileImpl
  extends org.xml.sax.helpers.DefaultHandler
  implements java.lang.Cloneable, Unmarshallable
  , org.xml.sax.ext.LexicalHandler, JaxrpcMappingFile
{
    
    
    /**
     * Stays null until setValue or a parse sets it; writeXMLRepresentation writes an empty element
     * for null and an open/close pair otherwise.
     */
    private java.lang.String     value;
    private boolean              zeus_ValueSet;
    private java.lang.String     id;
    /**
     * Set only by setId; writeXMLRepresentation emits the id attribute only when this flag is true
     * and id is non-null.
     */
    private boolean              zeus_IdSet;
    private java.lang.String     docTypeString;
    /**
     * Null means UTF-8 is both declared and used for encoding in marshal.
     */
    private String               outputEncoding;

    /**
     * Implementations for the Unmarshallable interface.
     */
    private Unmarshallable     zeus_currentUNode;
    /**
     * The root built by unmarshal gets a null parent, so endElement has nobody to return control
     * to.
     */
    private Unmarshallable     zeus_parentUNode;
    /**
     * Makes startElement take attributes from the first matching start tag only; newInstance
     * clears it on copies so a cloned prototype can still be filled.
     */
    private boolean            zeus_thisNodeHandled        = false;
    /**
     * Becomes true only when startDTD sees a non-empty root name; error and fatalError read it to
     * reject validating parses of documents without a DOCTYPE.
     */
    private boolean            hasDTD;
    private boolean            validate;
    private Map                namespaceMappings;

    /**
     * Static, so a resolver or handler set once applies to every later unmarshal call from any
     * thread or instance.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler   errorHandler;

    /**
     * When non-null, newInstance clones this object, so parsed instances start with its value, id,
     * encoding, DOCTYPE and namespace mappings.
     */
    private static JaxrpcMappingFileImpl prototype = null;

    /**
     * Stores the reference itself, so later changes to the passed object show up in copies made
     * afterwards.
     */
    public static void setPrototype(JaxrpcMappingFileImpl prototype)
    {
        JaxrpcMappingFileImpl.prototype = prototype;
    }

    public static JaxrpcMappingFileImpl newInstance()
    {
        try
        {
            // Object.clone copies fields shallowly, so an instance made from the prototype gets
            // its own copy of the namespaceMappings map and starts with its value, id and flags,
            // but not yet handled.
            if (prototype != null)
            {
                JaxrpcMappingFileImpl copy = (JaxrpcMappingFileImpl)prototype.clone();
                // The map is replaced so namespaces added while parsing the copy do not leak into
                // the prototype.
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new JaxrpcMappingFileImpl();
        }
        catch (CloneNotSupportedException ce)
        {
            // Callers receive null instead of an exception if cloning is refused.
            return null;
        }
    }
    
    public JaxrpcMappingFileImpl()
    {
        super();
        this.zeus_ValueSet = false;
        
        this.zeus_IdSet = false;
     
        // Empty means marshal writes only a blank line where a DOCTYPE would go.
        docTypeString = "";
        
        this.hasDTD = false;
        this.validate = false;
        this.namespaceMappings = new HashMap();
    }//-- org.objectweb.jonas_web.deployment.xml.JaxrpcMappingFileImpl()
    
    
    public java.lang.String getValue()
    {
        return this.value;
    }//-- java.lang.String getValue() 
    
    public void setValue(java.lang.String value)
    {
        this.value = value;
        this.zeus_ValueSet = true;
    }//-- void setValue(java.lang.String) 
    
 
    public java.lang.String getId()
    {
        return this.id;
    }//-- java.lang.String getId() 
  
    public void setId(java.lang.String id)
    {
        this.id = id;
        this.zeus_IdSet = true;
    }//-- void setId(java.lang.String) 
   
    
    
    /**
     * Goes through startDTD so the string is built in the same format as a parsed DOCTYPE; a null
     * or empty root name clears it, and a non-empty one also sets hasDTD.
     */
    public void setDocType(String rootName, String publicId, String systemId)
    {
       try
       {
            startDTD(rootName, publicId, systemId);
       }
       catch (SAXException sx)
       {
            // should never be thrown
       }
    }
    
    
    public void setOutputEncoding(String encoding)
    {
        this.outputEncoding = encoding;
    }
    
    /**
     * FileOutputStream creates or truncates the file; the finally block closes it even when
     * writing fails.
     */
    public void marshal(File file)
        throws java.io.IOException
    {
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }
    
    public void marshal(OutputStream stream)
        throws java.io.IOException
    {
        // This writer encodes with the charset that the declaration names.
        // outputEncoding changes both the declared text and the bytes written.
        OutputStreamWriter writer = new OutputStreamWriter(stream,
            outputEncoding != null ? outputEncoding : "UTF-8");
        // marshal(Writer) closes this writer, and closing an OutputStreamWriter also closes the
        // caller's stream.
        marshal(writer);
    }
    
    /**
     * Flushes and closes the writer at the end, so it cannot be reused after one call.
     */
    public void marshal(Writer writer)
        throws java.io.IOException
    {
        writer.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null)
        {
            writer.write("encoding=\"");
            writer.write(outputEncoding);
            writer.write("\"?>\n\n");
        }
        else
        {
            writer.write("encoding=\"UTF-8\"?>\n\n");
        }
        writer.write(docTypeString);
        writer.write("\n");
        
        // An empty base indent starts the root element at column zero.
        writeXMLRepresentation(writer, "");
        
        writer.flush();
        writer.close();
    }
    
 
    /**
     * Writes one element: namespace declarations from namespaceMappings, the id attribute if set,
     * then either text content or a self-closing tag.
     */
    protected void writeXMLRepresentation(Writer writer, String baseIndent)
        throws IOException
    {
        writer.write(baseIndent);
        writer.write("<jaxrpc-mapping-file");
        // HashMap iteration order is unspecified, so namespace declarations may come out in a
        // different order from the input.
        Iterator prefixIter = this.namespaceMappings.keySet().iterator();
        while (prefixIter.hasNext())
        {
            String prefix = (String) prefixIter.next();
            String uri    = (String) this.namespaceMappings.get(prefix);
            writer.write(" xmlns");
            
            // An empty or blank prefix is the default namespace, so prefix "" with URI u is
            // written as xmlns="u", while prefix p gives xmlns:p="u".
            if (!prefix.trim().equals(""))
            {
                 writer.write(":");
                 writer.write(prefix);
            }
            
            writer.write("=\"");
            writer.write(escapeAttributeValue(uri));
            // Each declaration is followed by a newline and eight spaces, which puts the next
            // attribute on its own line.
            writer.write("\"\n        ");
        }
        
        if (this.zeus_IdSet && this.id != null) {
            writer.write(" id=\"");
            writer.write(escapeAttributeValue(this.id));
            writer.write("\"");
        }
      
        
        // After a parse, endElement has turned a null value into "", so a parsed element with no
        // text is written as <jaxrpc-mapping-file></jaxrpc-mapping-file> rather than self-closed.
        if (getValue() != null)
        {
            writer.write(">");
            writer.write(escapeTextValue(getValue()));
            writer.write("</jaxrpc-mapping-file>\n");
        }
        else
        {
            writer.write("/>\n");
        }
    }
    
    
    /**
     * Replaces double quote, ampersand and less-than with entities, which fits the double-quoted
     * attributes written above; apostrophes and greater-than are left as they are.
     */
    private String escapeAttributeValue(String attValue)
    {
        String result = attValue;
        
        // The length is re-read on every pass because the string grows. The inserted "&quot;"
        // holds no quote, so it is not matched again. Example: a"b becomes a&quot;b.
        for (int i = 0; i < result.length(); i++)
        {
            switch (result.charAt(i))
            {
                //-- need to escape or at least check
                case '"':
                    result = result.substring(0, i) + "&quot;" + result.substring(i+1);
                    break;
                case '&':
                    result = result.substring(0, i) + "&amp;" + result.substring(i+1);
                    break;
                case '<':
                    result = result.substring(0, i) + "&lt;" + result.substring(i+1);
                    break;
                default:
                    break;
            }
        }
        
        return result;
    }
    
    
    /**
     * Returns a copy with &, < and > replaced by entities and every other character, quotes
     * included, unchanged.
     */
    private String escapeTextValue(String text)
    {
        String result = text;
        char curChar;
        
        // Only &, < and > are replaced, e.g. a<b becomes a&lt;b. The index then moves past the
        // inserted entity's leading &, so it does not trigger a second replacement.
        for (int i = 0; i < result.length(); i++)
        {
            curChar = result.charAt(i);
            
            if (curChar == '&')
            {
                result = result.substring(0, i) + "&amp;" + result.substring(i+1);
            }
            else if (curChar == '<')
            {
                result = result.substring(0, i) + "&lt;" + result.substring(i+1);
            }
            else if (curChar == '>')
            {
                result = result.substring(0, i) + "&gt;" + result.substring(i+1);
            }
        }
        
        return result;
    }
    
    
    /**
     * Replaces the resolver for all later parses; passing null makes the parser keep its own
     * default.
     */
    public static void setEntityResolver(EntityResolver entRes)
    {
        JaxrpcMappingFileImpl.entityResolver = entRes;
    }
    
    
    /**
     * With no handler set, warnings are dropped, and recoverable errors are dropped unless
     * validating.
     */
    public static void setErrorHandler(ErrorHandler errHandler)
    {
        JaxrpcMappingFileImpl.errorHandler = errHandler;
    }

    
    /**
     * The stream is closed in finally after parsing, whether or not parsing succeeds.
     */
    public static JaxrpcMappingFile unmarshal(File file)
        throws java.io.IOException
    {
        InputStream in = new FileInputStream(file);
        
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }
    
    
    public static JaxrpcMappingFile unmarshal(File file, boolean validate)
        throws java.io.IOException
    {
        InputStream in = new FileInputStream(file);
        
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }
    
    
    /**
     * The caller keeps ownership of the stream; it is not closed here.
     */
    public static JaxrpcMappingFile unmarshal(InputStream instream)
        throws java.io.IOException
    {
        return unmarshal(new InputSource(instream), false);
    }
    
    
    public static JaxrpcMappingFile unmarshal(InputStream instream, boolean validate)
        throws java.io.IOException
    {
        return unmarshal(new InputSource(instream), validate);
    }
    
    
    public static JaxrpcMappingFile unmarshal(Reader reader)
        throws java.io.IOException
    {
        return unmarshal(reader, false);
    }
    
    
    public static JaxrpcMappingFile unmarshal(Reader reader, boolean validate)
        throws java.io.IOException
    {
        return unmarshal(new InputSource(reader), validate);
    }
    
    
    /**
     * Every public unmarshal overload ends here; the returned root is the handler object itself,
     * filled by the parse.
     */
    private static JaxrpcMappingFile unmarshal(InputSource input, boolean validate)
        throws java.io.IOException
    {
        JaxrpcMappingFileImpl root = newInstance();
        root.setValidating(validate);
        
        //-- set the root unmarshallable object
        root.setCurrentUNode(root);
        root.setParentUNode(null);
        
        XMLReader parser = null;
        String parserName = null;
        
        // Whatever class org.xml.sax.driver names is loaded, so the feature settings below must be
        // ones that parser accepts.
        parserName = System.getProperty("org.xml.sax.driver",
                    "org.apache.xerces.parsers.SAXParser"); 
        

        try {
            parser = XMLReaderFactory.createXMLReader(parserName);
            if (entityResolver != null)
                parser.setEntityResolver(entityResolver);
            
            // -- Set error/warning handling.
            parser.setErrorHandler(root);
            // Registering as lexical handler is what makes the parser call startDTD, so a parsed
            // DOCTYPE is kept and written back by marshal.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            parser.setContentHandler(root);
        }
        catch (SAXException se) {
            throw new IOException("Could not load XML parser: " + se.getMessage());
        }

        try {
            parser.setFeature("http://xml.org/sax/features/validation",
                 new Boolean(validate));
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // If the parser rejects one of these three features, the ones after it in this block
            // are skipped and parsing still goes ahead.
            try {
                parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                // Xerces-specific: when not validating, the external DTD is not loaded.
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException se) {
                // parser does not support this feature
            }
            
            parser.parse(input);
            
        } catch (SAXException se) {
            // SAX failures, including SAXExceptions thrown by error and fatalError, reach the
            // caller as IOException carrying only the message.
            throw new IOException("Error parsing XML document: " + se.getMessage());
        }
        
        return root;
            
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
    
    
    /*----------------------------------------------------------------------
     * SAX 2.0 ContentHandler methods
     * --------------------------------------------------------------------*/
    
    
    public void startDocument()
        throws SAXException
    {
        
    }
    
    
    public void setDocumentLocator(Locator loc)
    {
        
    }
    
    
    /**
     * Records each prefix the parser reports, including those declared on nested elements; a
     * repeated prefix keeps the last URI seen.
     */
    public void startPrefixMapping(String prefix, String uri)
        throws SAXException
    {
        namespaceMappings.put(prefix, uri);
    }
    
    
    public void startElement(String namespaceURI, 
                             String localName,
                             String rawName, 
                             Attributes atts)
        throws SAXException
    {
        // Forward to child
        
        Unmarshallable current = getCurrentUNode();
        // A child set as the current node receives the event instead of this object; after
        // unmarshal the root is its own current node.
        if (current != this)
        {
            current.startElement(namespaceURI, localName, rawName, atts);
            return;
        }
        
        // This is the root node, handle it
        
        if (!localName.equals("jaxrpc-mapping-file") || zeus_thisNodeHandled)
        {
            return;
        }
        
        int               len = atts.getLength();
        
        for (int idx = 0; idx < len; ++idx)
        {
            String localname = atts.getLocalName(idx);
            String value = atts.getValue(idx);
            
            // Attributes are matched by local name, so a prefixed attribute with local name id
            // also sets the id.
            if (localname.equals("id"))
            {
                setId(value);
            }
        }
        // characters appends to value, so text copied from a prototype is cleared at the own start tag.
        this.value = null;
        zeus_thisNodeHandled = true;
    } 
 
 
    public void endElement(String namespaceURI, String localName, String rawName)
        throws SAXException
    {
        // Forward to child
        
        Unmarshallable current = getCurrentUNode();
        // Events go to a child that is the current node until that child hands control back.
        if (current != this)
        {
            current.endElement(namespaceURI, localName, rawName);
            return;
        }
        
    
        // An element that had no text content ends up with "" rather than null.
        if (this.value == null) {
            this.value = "";
        }
        
        // Only a nested instance with a parent gives control back, and only on its own end tag.
        Unmarshallable parent = getCurrentUNode().getParentUNode();
        if (parent != null && localName.equals("jaxrpc-mapping-file"))
        {
            parent.setCurrentUNode(parent);
        }

    }


    /**
     * SAX may split one text node across several calls, so the chunks are joined; whitespace is
     * kept as received.
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
        // Forward to child
        
        Unmarshallable current = getCurrentUNode();
        if (current != this)
        {
            current.characters(ch, start, length);
            return;
        }
        
        // This node has no child structure, so the content is text.
        
        // gather all text characters
        String characters = new String(ch, start, length);
        if (this.value == null)
        {
            this.value = characters;
        }
        else
        {
            this.value = new StringBuffer(this.value).append(characters).toString();
        }
    }
    
    
    /*----------------------------------------------------------------------
     * SAX 2.0 LexicalHandler methods
     * --------------------------------------------------------------------*/
    
    public void comment(char[] ch, int start, int length)
        throws SAXException
    {
        // Do nothing, ignore comments
    }
    
    
    /*----------------------------------------------------------------------
     * SAX 2.0 ErrorHandler methods
     * --------------------------------------------------------------------*/
    
    
    public void warning(SAXParseException ex)
        throws SAXException
    {
        // Warnings are passed on only when a static handler is registered; otherwise they are
        // dropped.
        if (errorHandler != null)
        {
            errorHandler.warning(ex);
        }
    }
    
    
    /**
     * Both checks also read hasDTD, which startDTD sets, so a document with a DOCTYPE gets to the
     * handler or rethrow logic.
     */
    public void error(SAXParseException ex)
        throws SAXException
    {
        // If we don't have a DTD and we're validating, throw an error.
        
        if (this.validate && ! hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been " +
                                   "specified in the input XML document. " +
                                   "Please supply a DTD through a DOCTYPE reference.");
        }
            
        // If no static handler is registered, recoverable errors stop a validating parse and
        // are dropped otherwise.
        if (errorHandler != null)
        {
            errorHandler.error(ex);
        }
        else if (this.validate)
        {
            throw ex;
        }
    }
     
    
    
    public void fatalError(SAXParseException ex)
        throws SAXException
    {
        // If we don't have a DTD and we're validating, throw an error.
        
        if (this.validate && ! hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been " +
                                   "specified in the input XML document. " +
                                   "Please supply a DTD through a DOCTYPE reference.");
        }
        
        // Without a registered handler this returns without throwing.
        if (errorHandler != null)
        {
            errorHandler.fatalError(ex);
        }
    }
        
    
    
    /*----------------------------------------------------------------------
     * LexicalHandler methods
     * --------------------------------------------------------------------*/
    
    
    public void startDTD(String name, String publicId, String systemId)
        throws SAXException
    {
        // The string is rebuilt from the parts, e.g. name r, no public id and system id s.dtd give
        // <!DOCTYPE r SYSTEM "s.dtd">, while adding public id P gives <!DOCTYPE r PUBLIC "P"
        // "s.dtd">.
        if (name == null || name.equals(""))
        {
            docTypeString = "";
        }
        else
        {
            this.hasDTD = true;
        
            StringBuffer buf = new StringBuffer();
            boolean hasPublic = false;
        
            buf.append("<!DOCTYPE ").append(name);

            if ((publicId != null) && !publicId.equals(""))
            {
                buf.append(" PUBLIC \"").append(publicId).append("\"");
                hasPublic = true;
            }

            if ((systemId != null) && !systemId.equals(""))
            {
                if (! hasPublic)
                {
                    buf.append(" SYSTEM");
                }
            
                buf.append(" \"").append(systemId).append("\"");
            }

            buf.append(">");
        
            this.docTypeString = buf.toString();
        }
    }
    
    
    public void endDTD()
        throws SAXException
    {
        // do nothing, we already have a full DOCTYPE string.
    }
    
    
    public void startEntity(String arg1)
        throws SAXException
    {
        // do nothing
    }
    
    
    public void endEntity(String arg1)
        throws SAXException
    {
        // do nothing
    }
    
    
    /**
     * Text inside a CDATA section comes through characters like any other text, so marshal writes
     * it back escaped.
     */
    public void startCDATA()
        throws SAXException
    {
        // do nothing, CDATA boundaries are not kept
    }
    
    
    public void endCDATA()
        throws SAXException
    {
        // do nothing, CDATA boundaries are not kept
    }
    

    
}
