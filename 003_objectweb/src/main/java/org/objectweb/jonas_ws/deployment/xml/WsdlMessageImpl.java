/*
 * Reads and writes a wsdl-message element. For unmarshalling, one root instance serves as the SAX
 * content, lexical and error handler. startElement takes the id from the opening tag, and for a
 * namespaceURI or localpart child it creates the child object and makes it the current node, so
 * later events go to whichever node is current. Marshalling writes the XML declaration, the stored
 * DOCTYPE string, then the element with its namespace declarations, id and children, each child
 * indented two more spaces. The resolver, error handler and prototype are static, so every
 * instance and every parse in the JVM shares them.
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
import java.util.Set;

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

public class WsdlMessageImpl extends DefaultHandler 
    implements Cloneable, Unmarshallable, LexicalHandler, WsdlMessage
{
    private NamespaceURI namespaceURI;
    private Localpart localpart;
    private String id;
    private boolean idSet;
    /**
     * Holds the complete DOCTYPE line built by startDTD, whether from setDocType or from the
     * parsed input; marshal writes it verbatim before the root element.
     */
    private String docTypeString;
    private String outputEncoding;
    /**
     * currentUNode is the node receiving SAX events: it starts as this root and switches to a
     * child while that child's element is open; unmarshal gives the root a null parentUNode.
     */
    private Unmarshallable parentUNode, currentUNode;
    /**
     * Set once the first wsdl-message start tag has been consumed, so a later element of the same
     * name is not read as this node again.
     */
    private boolean thisNodeHandled = false;
    /**
     * True only after startDTD sees a non-empty name; error and fatalError use it to report a
     * missing DOCTYPE when validating.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Prefix-to-URI map filled during parsing and written back by marshal as xmlns attributes.
     */
    private Map namespaceMappings;
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    
    /**
     * When a prototype is set, newInstance clones it instead of constructing a fresh object, so
     * fields set on the prototype appear in every new instance. Each clone gets its own copy of
     * the namespace mappings.
     */
    private static WsdlMessageImpl prototype = null;
    
    /**
     * Passing null makes newInstance construct plain objects again.
     */
    public static void setPrototype( WsdlMessageImpl prototype ) {
    	WsdlMessageImpl.prototype = prototype;
    }
    
    /**
     * Object.clone is shallow, so a clone shares the prototype's namespaceURI, localpart and id;
     * if those are already set, startElement will not replace them from the input.
     */
    public static WsdlMessageImpl newInstance() {
    	
    	try {
			if (prototype == null) {
				return new WsdlMessageImpl();
			}
			WsdlMessageImpl copy = (WsdlMessageImpl) prototype.clone();
			copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
			copy.thisNodeHandled = false;
			return copy;
		} catch (CloneNotSupportedException e) {
			return null;
		}
    }
    
    /**
     * outputEncoding stays null here, so marshal falls back to UTF-8 until setOutputEncoding is
     * called.
     */
    public WsdlMessageImpl() 
    {
        idSet = false;
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public NamespaceURI getNamespaceURI()
    {
        return this.namespaceURI;
    }

    public void setNamespaceURI(NamespaceURI value)
    {
        this.namespaceURI = value;
    }

    public Localpart getLocalpart()
    {
        return this.localpart;
    }

    public void setLocalpart(Localpart value)
    {
        this.localpart = value;
    }

    public String getId()
    {
        return this.id;
    }

    public void setId(String value)
    {
        this.id = value;
        // The flag, with a non-null value, decides whether marshal writes the id attribute.
        idSet = true;
    }

    public void setDocType(String name, String publicId, String systemId)
    {
        try
        {
            // Reuses the SAX DTD callback, so a DOCTYPE set in code and one read from input are
            // built the same way; a non-empty name also sets hasDTD.
            this.startDTD(name, publicId, systemId);
        }
        
        /*
         * Will never be caught because startDTD() doesn't really
         * throw an exception.
         */
        catch(SAXException se)
        {
        }
    }

    public void setOutputEncoding(String outputEncoding)
    {
        this.outputEncoding = outputEncoding;
    }

    public void marshal(File file)
         throws IOException
    {
        // The finally closes the file even if writing fails; marshal(Writer) has already closed it
        // through the wrapping writer, and a second close of a closed stream has no effect.
        OutputStream out = new FileOutputStream(file);
        try
        {
            this.marshal(out);
        }
        finally
        {
            out.close();
        }
    }

    public void marshal(OutputStream stream)
         throws IOException
    {
        // One value names both the writer's charset and the encoding in the XML declaration, so
        // the two agree; an unknown name fails here with UnsupportedEncodingException, which is an
        // IOException.
        this.marshal(new OutputStreamWriter(stream,
                                           outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    public void marshal(Writer writer)
         throws IOException
    {
        // After writing, the writer is flushed and closed, so the caller cannot write further
        // content to it.
        writer.write("<?xml version=\"1.0\" ");
        
        if(outputEncoding != null)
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
        this.writeXMLRepresentation(writer, "");
        writer.flush();
        writer.close();
    }

    /**
     * Children are delegated to their Impl classes, so a child set through the interface must be a
     * NamespaceURIImpl or LocalpartImpl or the cast throws ClassCastException.
     */
    protected void writeXMLRepresentation(Writer writer, String indent)
        throws IOException
    {
        writer.write(indent);
        writer.write("<wsdl-message");
        
        // Declarations come out in HashMap iteration order, which need not match the input order.
        Set keys = namespaceMappings.keySet();
        Iterator iterator = keys.iterator();
        
        while(iterator.hasNext())
        {
            String prefix = (String)iterator.next();
            String namespace = (String)namespaceMappings.get(prefix);
            
            writer.write(" xmlns");
            
            // A blank prefix is written as plain xmlns, the default namespace; prefix x mapped to
            // urn:a gives xmlns:x="urn:a".
            if(!prefix.trim().equals(""))
            {
                writer.write(":");
                writer.write(prefix);
            }

            writer.write("=\"");
            writer.write(this.escapeAttributeValue(namespace));
            // Each declaration ends with a newline and eight spaces, so the next attribute starts
            // on its own line.
            writer.write("\"\n        ");
        }

        if(idSet && id != null)
        {
            writer.write(" id=\"");
            writer.write(this.escapeAttributeValue(this.id));
            writer.write("\"");
        }

        writer.write(">");
        writer.write("\n");

        // Children are always written namespaceURI first, then localpart, whatever their order in
        // the parsed input.
        if(this.namespaceURI != null)
        {
            ((NamespaceURIImpl)this.namespaceURI).writeXMLRepresentation(writer, new StringBuffer(indent).append("  ").toString());
        }

        if(this.localpart != null)
        {
            ((LocalpartImpl)this.localpart).writeXMLRepresentation(writer, new StringBuffer(indent).append("  ").toString());
        }

        writer.write(indent);
        writer.write("</wsdl-message>\n");
    }

    /**
     * Replaces each double quote with &quot;, so a"b becomes a&quot;b, and each & and < with &amp;
     * and &lt;. The rest of the inserted entity contains none of these, so stepping one character
     * at a time never rescans a replacement.
     */
    private String escapeAttributeValue(String attributeValue)
    {
        String temp = attributeValue;
        int i = 0;
        
        while(i < temp.length())
        {
            if(temp.charAt(i) == '\"')
            {
                temp = new StringBuffer().append(temp.substring(0, i)).append("&quot;").append(temp.substring(i+1)).toString();
            }
            else if(temp.charAt(i) == '&')
            {
                temp = new StringBuffer().append(temp.substring(0, i)).append("&amp;").append(temp.substring(i+1)).toString();
            }
            else if(temp.charAt(i) == '<')
            {
                temp = new StringBuffer().append(temp.substring(0, i)).append("&lt;").append(temp.substring(i+1)).toString();
            }

            i++;
        }

        return temp;
    }

    /**
     * Replaces &, < and > with &amp;, &lt; and &gt;, so a<b becomes a&lt;b.
     */
    private String escapeTextValue(String textValue)
    {
        String temp = textValue;
        int i = 0;
        
        while(i < temp.length())
        {
            if(temp.charAt(i) == '&')
            {
                // Stepping i by one after a replacement lands inside the entity, whose remaining
                // characters match none of the three cases; x&y becomes x&amp;y.
                temp = new StringBuffer().append(temp.substring(0, i)).append("&amp;").append(temp.substring(i+1)).toString();
            }
            else if(temp.charAt(i) == '<')
            {
                temp = new StringBuffer().append(temp.substring(0, i)).append("&lt;").append(temp.substring(i+1)).toString();
            }
            else if(temp.charAt(i) == '>')
            {
                temp = new StringBuffer().append(temp.substring(0, i)).append("&gt;").append(temp.substring(i+1)).toString();
            }

            i++;
        }

        return temp;
    }

    /**
     * Static: it applies to every later unmarshal call in the JVM, including calls on other
     * threads.
     */
    public static void setEntityResolver(EntityResolver value)
    {
        entityResolver = value;
    }

    public static void setErrorHandler(ErrorHandler value)
    {
        errorHandler = value;
    }

    /**
     * Parses without validation; the finally closes the file whether parsing succeeds or fails.
     */
    public static WsdlMessage unmarshal(File file)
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

    public static WsdlMessage unmarshal(File file, boolean validate)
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

    public static WsdlMessage unmarshal(InputStream stream)
         throws IOException
    {
        // The stream comes from the caller, and this method does not close it.
        return unmarshal(new InputSource(stream), false);
    }

    public static WsdlMessage unmarshal(InputStream stream, boolean validate)
         throws IOException
    {
        return unmarshal(new InputSource(stream), validate);
    }

    public static WsdlMessage unmarshal(Reader reader)
         throws IOException
    {
        return unmarshal(reader, false);
    }

    public static WsdlMessage unmarshal(Reader reader, boolean validate)
         throws IOException
    {
        return unmarshal(new InputSource(reader), validate);
    }

    private static WsdlMessage unmarshal(InputSource ins, boolean validate)
         throws IOException
    {
        // The new root is its own current node with no parent, so it receives the root element's
        // events directly.
        WsdlMessageImpl mainNode = WsdlMessageImpl.newInstance();
        XMLReader xmlReader = null;
        mainNode.setValidating(validate);
        mainNode.setCurrentUNode(mainNode);
        mainNode.setParentUNode(null);
        String parserClassName = null;
        
        /*
         * Zeus specific, can specify the parser to use.
         */
        parserClassName = System.getProperty("org.xml.sax.driver",
                                             "org.apache.xerces.parsers.SAXParser");
        try
        {
            xmlReader = XMLReaderFactory.createXMLReader(parserClassName);

            if(entityResolver != null)
            {
                xmlReader.setEntityResolver(entityResolver);
            }

            // This node is the error handler, so error and fatalError decide which problems abort
            // the parse; the static errorHandler is reached only through them.
            xmlReader.setErrorHandler(mainNode);
            // Registering as lexical handler makes the parser call startDTD, which records the
            // input's DOCTYPE for later marshalling and sets hasDTD.
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler",
                                  mainNode);
            xmlReader.setContentHandler(mainNode);
        }
        catch(SAXException se)
        {
            throw new IOException(new StringBuffer().append("Could not load XML parser: ").
                                  append(se.getMessage()).toString());
        }

        // Do not expand external general entities; parsers without this feature are used as they are.
        try
        {
            // If this first feature is unsupported, the outer catch skips the next two settings as
            // well.
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities",
                                 false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                // The external DTD is loaded only when validating.
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
        }
        catch(SAXException se)
        {
        }

        try
        {
            xmlReader.setFeature("http://xml.org/sax/features/validation",
                                 new Boolean(validate));
            // With namespaces on, startElement receives unprefixed local names, which its name
            // checks rely on; with prefixes off, xmlns attributes stay out of the attribute list
            // while startPrefixMapping still reports them.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces",
                                 true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes",
                                 false);
            xmlReader.parse(ins);
        }
        catch(SAXException se)
        {
            // Only the message is carried into the IOException; the SAXException and its location
            // are not attached.
            throw new IOException(new StringBuffer().append("Error parsing XML document: ").
                                  append(se.getMessage()).toString());
        }
        
        return mainNode;
    }

    public Unmarshallable getParentUNode()
    {
        return this.parentUNode;
    }

    public void setParentUNode(Unmarshallable value)
    {
        this.parentUNode = value;
    }

    public Unmarshallable getCurrentUNode()
    {
        return this.currentUNode;
    }

    public void setCurrentUNode(Unmarshallable value)
    {
        this.currentUNode = value;
    }

    public void setValidating(boolean value)
    {
        this.validate = value;
    }

    //Implementation of ContentHandler interface.
    public void startDocument()
        throws SAXException
    {
    }

    public void setDocumentLocator(Locator locator)
    {
    }

    public void startPrefixMapping(String prefix, String namespace)
        throws SAXException
    {
        // The call is not forwarded, so mappings declared anywhere, including on child elements,
        // land in this root's map; a repeated prefix keeps the last URI.
        namespaceMappings.put(prefix, namespace);
    }

    public void startElement(String namespace, String local, String raw,
                             Attributes attributes)
        throws SAXException
    {
        Unmarshallable cachedCurrentUNode = this.getCurrentUNode();
        int i = 0;
        String name;
        String value;
        
        // While a child is current, every start tag, including those nested inside the child, goes
        // to it.
        if(cachedCurrentUNode != this)
        {
            cachedCurrentUNode.startElement(namespace, local, raw, attributes);
            return;
        }
        
        // For example, <wsdl-message id="m1"> sets id to m1 and idSet to true; any other attribute
        // is ignored.
        if(local.equals("wsdl-message") && !thisNodeHandled)
        {
            i = 0;
            int len = attributes.getLength();

            while(i < len)
            {
                name = attributes.getLocalName(i);
                value = attributes.getValue(i);
                
                if(name.equals("id"))
                {
                    this.setId(value);
                }
                
                i++;
            }

            thisNodeHandled = true;
            return;
        }

        // Only the first namespaceURI child is taken; a second one, or any unknown element, falls
        // through and is ignored, with control staying on this node.
        if(local.equals("namespaceURI") && namespaceURI == null)
        {
            NamespaceURIImpl child = NamespaceURIImpl.newInstance();
            // The child's parent is this node, and the child is sent the same start tag so it can
            // read its own attributes.
            child.setParentUNode(this.getCurrentUNode());
            child.setCurrentUNode(child);
            this.setCurrentUNode(child);
            child.startElement(namespace, local, raw, attributes);
            
            this.namespaceURI = child;
            return;
        }

        if(local.equals("localpart") && localpart == null)
        {
            LocalpartImpl child = LocalpartImpl.newInstance();
            child.setParentUNode(this.getCurrentUNode());
            child.setCurrentUNode(child);
            this.setCurrentUNode(child);
            child.startElement(namespace, local, raw, attributes);
            
            this.localpart = child;
            return;
        }

    }

    public void endElement(String namespace, String name, String raw)
        throws SAXException
    {
        Unmarshallable cachedCurrentUNode = this.getCurrentUNode();

        // This node gets events back only when a child calls its setCurrentUNode with this node.
        if(cachedCurrentUNode != this)
        {
            cachedCurrentUNode.endElement(namespace, name, raw);
            return;
        }

        Unmarshallable temp = this.getCurrentUNode();
        Unmarshallable parent = temp.getParentUNode();
        
        // Here the current node is this one. For the root the parent is null, so nothing changes.
        // End tags of ignored elements also land here, and leave control with this node.
        if(parent != null && name.equals("wsdl-message"))
        {
            parent.setCurrentUNode(parent);
        }
    }

    public void characters(char[] chars, int start, int length)
        throws SAXException
    {
        Unmarshallable cachedCurrentUNode = this.getCurrentUNode();
        
        // Text goes to the current child; text directly inside this element is not stored.
        if(cachedCurrentUNode != this)
        {
            cachedCurrentUNode.characters(chars, start, length);
            return;
        }
        
        String v = new String(chars, start, length);
    }

    public void comment(char[] chars, int start, int length)
        throws SAXException
    {
    }

    public void warning(SAXParseException spe)
        throws SAXException
    {
        // Warnings are dropped unless a static errorHandler is set.
        if(errorHandler != null)
        {
            errorHandler.warning(spe);
        }
    }

    public void error(SAXParseException spe)
        throws SAXException
    {
        // With validation on and no DOCTYPE seen, any error is replaced by this exception.
        // Otherwise errors go to errorHandler; if none is set they are thrown when validating and
        // dropped when not.
        if(validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        else if(errorHandler != null)
        {
            errorHandler.error(spe);
        }
        else if(validate)
        {
            throw spe;
        }
    }

    /**
     * Unlike error, when no errorHandler is set a fatal error is not rethrown here, whether or not
     * validation is on.
     */
    public void fatalError(SAXParseException spe)
        throws SAXException
    {
        if(validate && !hasDTD)
        {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        else if(errorHandler != null)
        {
            errorHandler.fatalError(spe);
        }
    }

    //Implementation of LexicalHandler interface.
    public void startDTD(String name, String publicId, String systemId)
         throws SAXException
    {
        // A null or empty name clears the string and leaves hasDTD unchanged. Name root, public id
        // pub and system id sys.dtd give <!DOCTYPE root PUBLIC "pub" "sys.dtd">; with only a
        // system id, SYSTEM is written before it.
        if(name == null || name.equals(""))
        {
            docTypeString = "";
            return;
        }

        hasDTD = true;
        StringBuffer buffer = new StringBuffer();
        boolean isPublic = false;
        buffer.append("<!DOCTYPE ").append(name);
        
        if(publicId != null && !publicId.equals(""))
        {
            buffer.append(" PUBLIC \"").append(publicId).append("\"");
            isPublic = true;
        }
        
        if(systemId != null && !systemId.equals(""))
        {
            if(!isPublic)
            {
                buffer.append(" SYSTEM");
            }

            buffer.append(" \"").append(systemId).append("\"");
        }
        
        buffer.append(">");
        docTypeString = buffer.toString();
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

    /**
     * CDATA boundaries are not tracked; the text inside still arrives through characters.
     */
    public void startCDATA()
         throws SAXException
    {
    }

    public void endCDATA()
         throws SAXException
    {
    }

}
