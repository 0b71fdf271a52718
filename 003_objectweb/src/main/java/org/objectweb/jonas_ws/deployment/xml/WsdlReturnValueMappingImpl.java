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

/**
 * Root handler for one <wsdl-return-value-mapping> element: it receives every SAX event, hands
 * events to whichever child node is current, and writes the element back out with marshal.
 */
public class WsdlReturnValueMappingImpl
    extends DefaultHandler
    implements 
        Cloneable, 
        Unmarshallable, 
        LexicalHandler, 
        WsdlReturnValueMapping
{
    /**
     * Each child field holds only the first matching element read while unmarshalling; null means
     * the element is left out when marshalling.
     */
    private MethodReturnValue methodReturnValue;

    private WsdlMessage wsdlMessage;

    private WsdlMessagePartName wsdlMessagePartName;

    /**
     * idSet, with a null check on id, decides whether the id attribute is written.
     */
    private String id;

    private boolean idSet;

    private String docTypeString;

    private String outputEncoding;

    /**
     * Points to this object or to the child currently receiving events; currentUNode != this means
     * events are delegated.
     */
    private Unmarshallable currentUNode;

    /**
     * Null when this object is the root of the parse.
     */
    private Unmarshallable parentUNode;

    /**
     * Set once the opening tag has been read, so a nested element with the same name cannot reset
     * the id.
     */
    private boolean thisNodeHandled = false;

    /**
     * Set only by startDTD; error and fatalError read it when validation is on.
     */
    private boolean hasDTD;

    private boolean validate;

    /**
     * Maps prefix to URI; the empty prefix stands for the default namespace.
     */
    private Map namespaceMappings;

    /**
     * Static, so one resolver and one handler apply to every instance and every unmarshal call.
     */
    private static EntityResolver entityResolver;

    private static ErrorHandler errorHandler;

    /**
     *  Allow for objects of this class to be 'cloned'
     */
    private static WsdlReturnValueMappingImpl prototype = null;

    /**
     *  Allow for the static constructor method to return not a new object 
     *  but rather a clone of the prototype object. 
     */
    public static void setPrototype(final WsdlReturnValueMappingImpl prototype) 
    {
        // Applies to every later newInstance call, including the one inside unmarshal.
        WsdlReturnValueMappingImpl.prototype = prototype;
    }

    /**
     *  Retrieve a clone (or a new instance ot this class)
     */
    public static WsdlReturnValueMappingImpl newInstance() 
    {
        try {
            // The class does not override clone, so Object.clone makes a shallow copy: a clone
            // shares the prototype's child objects, and gets its own copy of the namespaceMappings
            // map.
            if (prototype != null) {
                WsdlReturnValueMappingImpl copy = (WsdlReturnValueMappingImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.thisNodeHandled = false;
                return copy;
            }
            return new WsdlReturnValueMappingImpl();
        }
        catch (CloneNotSupportedException e) {
            // Callers must allow for null here, although Cloneable is implemented, so Object.clone
            // is not expected to throw.
            return null;
        }
    }


    /**
     *  Standard constructor (called by the static constructor method)
     */
    public WsdlReturnValueMappingImpl() 
    {
        idSet = false;
        // With no DOCTYPE, marshal writes only an empty line in its place.
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    // Methods dealing with getting/setting property values

    /**
     *  return method-return-value (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public MethodReturnValue getMethodReturnValue()
    {
        return methodReturnValue;
    }

    /**
     *  set method-return-value (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public void setMethodReturnValue(MethodReturnValue methodReturnValue)
    {
        this.methodReturnValue = methodReturnValue;
    }
    /**
     *  return wsdl-message (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public WsdlMessage getWsdlMessage()
    {
        return wsdlMessage;
    }

    /**
     *  set wsdl-message (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public void setWsdlMessage(WsdlMessage wsdlMessage)
    {
        this.wsdlMessage = wsdlMessage;
    }
    /**
     *  return wsdl-message-part-name (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public WsdlMessagePartName getWsdlMessagePartName()
    {
        return wsdlMessagePartName;
    }

    /**
     *  set wsdl-message-part-name (in org.objectweb.jonas_ws.deployment.xml) object for this element. 
     **/
    public void setWsdlMessagePartName(WsdlMessagePartName wsdlMessagePartName)
    {
        this.wsdlMessagePartName = wsdlMessagePartName;
    }


    /**
     *  return id (an attribute of the <wsdl-return-value-mapping> tag)
     **/
    public String getId()
    {
        return id;
    }
    /**
     *  set id (an attribute of the <wsdl-return-value-mapping> tag)
     **/
    public void setId(String id)
    {
        this.id = id;
        // Once set non-null, the id attribute is written on every marshal, even when it is empty.
        idSet = true;
    }

    /**
     *  set the 'DOCTYPE' - see also the <code>startDTD</code> method, which 
     *  is called during Unmarshalling
     **/
    public void setDocType(String name, String publicId, String systemId)
    {
        try {
            // Goes through startDTD so a DOCTYPE set here is formatted the same way as one read
            // from input, and hasDTD is set too.
            startDTD(name, publicId, systemId);
        }
        catch (SAXException e) { } // A SAXException will never be thrown, but 
                                   // method signature requires it.
    }

    /**
     *  When 'marshalling' (i.e., outputting the XML to a file or writer), the 
     *  encoding declared in the XML header (UTF-8 when not set). 
     **/
    public void setOutputEncoding(String outputEncoding)
    {
        this.outputEncoding = outputEncoding;
    }



    // Methods related to 'marshalling'
    public void marshal(File file) throws IOException 
    {
        OutputStream out = new FileOutputStream(file);
        try {
            marshal (out);
        }
        finally {
            out.close();
        }
    }

    public void marshal(OutputStream stream) throws IOException 
    {
        marshal(new OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Closes the writer when done, so the stream or file behind it is closed as well.
     */
    public void marshal(Writer w) throws IOException 
    {
        w.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            w.write("encoding=\"");
            w.write(outputEncoding);
            w.write("\"?>\n\n");
        }
        else {
            w.write("encoding=\"UTF-8\"?>\n\n");
        }
        w.write(docTypeString);
        w.write("\n");
        writeXMLRepresentation(w, "");
        w.flush();
        w.close();
    }

    protected void writeXMLRepresentation(final Writer w, final String prefixString) 
        throws IOException 
    {
        w.write(prefixString);
        w.write("<");
        w.write("wsdl-return-value-mapping");
        // One declaration per recorded prefix, all on this element. For {"": "urn:a", "p":
        // "urn:b"} this writes xmlns="urn:a" and xmlns:p="urn:b", in HashMap order.
        for (Iterator iterator = namespaceMappings.keySet().iterator(); iterator.hasNext(); ) {
            String tmp = (String) iterator.next();
            String ns = (String) namespaceMappings.get(tmp);
            w.write(" xmlns");
            // A blank or whitespace-only prefix is written as the default namespace.
            if (!tmp.trim().equals("")) {
                w.write(":");
                w.write(tmp);
            }
            w.write("=\"");
            w.write(escapeAttributeValue(ns));
            w.write("\"\n        ");
        }

        if (idSet && id != null) {
            w.write(" id=\"");
            w.write(escapeAttributeValue(id));
            w.write("\"");
        }

        w.write(">");
        w.write("\n");
        // Children are always written in this fixed order, indented two more spaces than this
        // element. The casts require the Impl classes.
        if (methodReturnValue != null) {
            ((MethodReturnValueImpl)methodReturnValue).writeXMLRepresentation(w,  new StringBuffer(prefixString).append("  ").toString());
        }

        if (wsdlMessage != null) {
            ((WsdlMessageImpl)wsdlMessage).writeXMLRepresentation(w,  new StringBuffer(prefixString).append("  ").toString());
        }

        if (wsdlMessagePartName != null) {
            ((WsdlMessagePartNameImpl)wsdlMessagePartName).writeXMLRepresentation(w,  new StringBuffer(prefixString).append("  ").toString());
        }

        w.write(prefixString);
        w.write("</");
        w.write("wsdl-return-value-mapping>\n");
    }

    /**
     *  Special text escaping (of existing text) for attribute values
     */
    private String escapeAttributeValue(String attrValue)
    {
        // Double quotes, ampersands and less-than signs are replaced: a"b becomes a&quot;b.
        // Greater-than signs pass through unchanged.
        String modifiedAttrValue = attrValue;
        for (int i = 0; i < modifiedAttrValue.length(); i++) {
            if (modifiedAttrValue.charAt(i) == '\"') {
                modifiedAttrValue = new StringBuffer()
                        .append(modifiedAttrValue.substring(0, i))
                        .append("&quot;")
                        .append(modifiedAttrValue.substring(i + 1))
                        .toString();
            }
            else if (modifiedAttrValue.charAt(i) == '&') {
                modifiedAttrValue = new StringBuffer()
                        .append(modifiedAttrValue.substring(0, i))
                        .append("&amp;")
                        .append(modifiedAttrValue.substring(i + 1))
                        .toString();
            }
            else if (modifiedAttrValue.charAt(i) == '<') {
                modifiedAttrValue = new StringBuffer()
                        .append(modifiedAttrValue.substring(0, i))
                        .append("&lt;")
                        .append(modifiedAttrValue.substring(i + 1))
                        .toString();
            }
        }
        return modifiedAttrValue;
    }

    /**
     * Special text escaping (of existing text) for text that is not in the 
     * &lt;![CDATA[ section
     */
    private String escapeTextValue (String textValue)
    {
        // Only &, < and > are replaced: a<b becomes a&lt;b.
        String modifiedTextValue = textValue;
        for (int i = 0; i < modifiedTextValue.length(); i++) {
            char c = modifiedTextValue.charAt(i);
            if (c == '&') {
                modifiedTextValue = new StringBuffer()
                    .append(modifiedTextValue.substring(0, i))
                    .append("&amp;")
                    .append(modifiedTextValue.substring(i + 1))
                    .toString();
            }
            else if (c == '<') {
                modifiedTextValue = new StringBuffer()
                    .append(modifiedTextValue.substring(0, i))
                    .append("&lt;")
                    .append(modifiedTextValue.substring(i + 1))
                    .toString();
            }
            else if (c == '>') {
                modifiedTextValue = new StringBuffer()
                    .append(modifiedTextValue.substring(0, i))
                    .append("&gt;")
                    .append(modifiedTextValue.substring(i + 1))
                    .toString();
            }
        }
        return modifiedTextValue;
    }



    // Methods related to 'unmarshalling'
    /**
     *  Allow for a setting an entity resolver that will get called during 
     *  unmarshalling.
     **/
    public static void setEntityResolver(EntityResolver er)
    {
        entityResolver = er;
    }
    /**
     *  Allow for a setting an error handler that will get called during 
     *  unmarshalling.
     **/
    public static void setErrorHandler(ErrorHandler eh)
    {
        errorHandler = eh;
    }

    public static WsdlReturnValueMapping unmarshal(File file) throws
        IOException 
    {
        // The parser gets the bytes, so they are decoded by the document's encoding declaration.
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        }
        finally {
            in.close();
        }
    }

    public static WsdlReturnValueMapping unmarshal(File file, boolean validate) 
        throws IOException 
    {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        }
        finally {
            in.close();
        }
    }

    public static WsdlReturnValueMapping unmarshal(InputStream stream) throws
        IOException 
    {
        return unmarshal(new InputSource(stream), false);
    }

    public static WsdlReturnValueMapping unmarshal(InputStream stream,
        boolean validate) throws IOException 
    {
        return unmarshal(new InputSource(stream), validate);
    }

    public static WsdlReturnValueMapping unmarshal(Reader r) throws
        IOException 
    {
        // Validation is off unless asked for.
        return unmarshal(r, false);
    }

    public static WsdlReturnValueMapping unmarshal(Reader r, boolean validate) 
        throws IOException 
    {
        return unmarshal(new InputSource(r), validate);
    }

    private static WsdlReturnValueMapping unmarshal(InputSource source, boolean validate) 
        throws IOException 
    {
        WsdlReturnValueMappingImpl t = newInstance();
        t.setValidating(validate);
        // The new object is both the root node and the handler; a null parent marks it as the
        // root.
        t.setCurrentUNode(t);
        t.setParentUNode(null);
        XMLReader reader = null;
        // The org.xml.sax.driver system property selects the parser class; Xerces is the default.
        String parser = System.getProperty("org.xml.sax.driver",
            "org.apache.xerces.parsers.SAXParser");
        try {
            reader = XMLReaderFactory.createXMLReader(parser);
            if (entityResolver != null) {
                reader.setEntityResolver(entityResolver);
            }
            // Registering this object as error handler lets error and fatalError apply the DTD
            // check. The lexical-handler property makes startDTD fire, so the DOCTYPE is kept for
            // marshalling.
            reader.setErrorHandler(t);
            reader.setProperty("http://xml.org/sax/properties/lexical-handler", t);
            reader.setContentHandler(t);
        }
        catch (SAXException ex) {
            // Only the message is kept from the SAXException.
            throw new IOException("Could not load XML parser: " + 
                ex.getMessage());
        }
        try {
            reader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            // Namespace processing fills in localName, which startElement matches on. With
            // namespace-prefixes off, xmlns attributes arrive through startPrefixMapping rather
            // than as attributes.
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            try {
                // Where the parser rejects this feature, parsing continues with the parser's
                // default entity handling.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            }
            catch (SAXException ex) {
                // parser does not support disabling external entities
            }
            reader.parse(source);
            return t;
        }
        catch (SAXException ex) {
            throw new IOException("Error parsing XML document: " + 
                ex.getMessage());
        }
    }

    public Unmarshallable getParentUNode()
    {
        return parentUNode; 
    }

    public void setParentUNode(Unmarshallable parentUNode)
    {
        this.parentUNode = parentUNode;
    }


    public Unmarshallable getCurrentUNode()
    {
        return currentUNode; 
    }

    public void setCurrentUNode(Unmarshallable currentUNode)
    {
        this.currentUNode = currentUNode;
    }

    public void setValidating(boolean b)
    {
        validate = b;
    }

    /**
     * Receive notification of the beginning of a document.
     * Nothing is done here.
     */
    public void startDocument()
        throws SAXException
    {
        /* pass */
    }

    /**
     * Receive an object for locating the origin of SAX document
     * events. The locator is not used.
     *
     * @param locator An object for finding the location of SAX events
     */
    public void setDocumentLocator(Locator locator)
    {
        /* pass */
    }

    /**
     *  Begin the scope of a prefix-URI Namespace mapping.
     *  The namespaces are saved and written back when marshalling.
     **/
    public void startPrefixMapping(String prefix, String uri)
        throws SAXException
    {
        // startPrefixMapping is never delegated, so mappings declared anywhere in the document end
        // up here. A later mapping for the same prefix replaces an earlier one.
        namespaceMappings.put(prefix, uri);
    }

    /**
     *  Almost all of the methods from the ContentHandler interface will 
     *  largely divy up work between the current 'Unmarshallable" object 
     *  and this object
     **/
    public void startElement(String ns, String localName, String qName, Attributes atts)
        throws SAXException 
    {
        Unmarshallable currentUNode = getCurrentUNode();
        // While a child is current it receives every event. It hands control back by resetting its
        // parent's current node at its own end tag, as endElement does below.
        if (currentUNode != this) {
            currentUNode.startElement(ns, localName, qName, atts);
            return;
        }
        if (localName.equals("wsdl-return-value-mapping") && !thisNodeHandled) {
            for (int i = 0, size = atts.getLength(); i < size; i++) {
                String attrName = atts.getLocalName(i);
                String attrValue = atts.getValue(i);
                if (attrName.equals("id")) {
                    setId(attrValue);
                }
            }
            thisNodeHandled = true;
        } 
        else if (localName.equals("method-return-value") &&
                   methodReturnValue == null) 
        { 
            MethodReturnValueImpl newChildUNode = MethodReturnValueImpl.newInstance();
            // The parent is set before the switch so the child can hand control back. The child
            // then reads its own start tag and attributes.
            newChildUNode.setParentUNode(getCurrentUNode());
            newChildUNode.setCurrentUNode(newChildUNode);
            setCurrentUNode(newChildUNode);
            newChildUNode.startElement(ns, localName, qName, atts);
            this.methodReturnValue = newChildUNode;
        } 
        else if (localName.equals("wsdl-message") &&
                   wsdlMessage == null) 
        { 
            WsdlMessageImpl newChildUNode = WsdlMessageImpl.newInstance();
            newChildUNode.setParentUNode(getCurrentUNode());
            newChildUNode.setCurrentUNode(newChildUNode);
            setCurrentUNode(newChildUNode);
            newChildUNode.startElement(ns, localName, qName, atts);
            this.wsdlMessage = newChildUNode;
        } 
        else if (localName.equals("wsdl-message-part-name") &&
                   wsdlMessagePartName == null) 
        { 
            WsdlMessagePartNameImpl newChildUNode = WsdlMessagePartNameImpl.newInstance();
            newChildUNode.setParentUNode(getCurrentUNode());
            newChildUNode.setCurrentUNode(newChildUNode);
            setCurrentUNode(newChildUNode);
            newChildUNode.startElement(ns, localName, qName, atts);
            this.wsdlMessagePartName = newChildUNode;
        } 
    }


    public void endElement(String ns, String localName, String qName)
        throws SAXException 
    {
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.endElement(ns, localName, qName);
        } 
        else {
            // At this element's end tag a nested instance returns control to its parent. As the
            // root, parentUNode is null and nothing changes.
            Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
            if (parentUNode != null && localName.equals("wsdl-return-value-mapping")) {
                parentUNode.setCurrentUNode(parentUNode);
            }
        }
    }

    public void characters (char[] ch, int offset, int length)
        throws SAXException 
    {
        Unmarshallable currentUNode = getCurrentUNode();
        if (currentUNode != this) {
            currentUNode.characters(ch, offset, length);
        } 
        else {
            // Text directly inside this element is discarded.
            String c = new String(ch, offset, length);
        }
    }

    public void comment (char[] ch, int start, int length)
        throws SAXException 
    {
        /**
         *  Markup comments are ignored.
         **/
    }

    /**
     * Receive notification of a warning.
     *
     * @see DefaultHandler#warning
     */
    public void warning(SAXParseException e)
        throws SAXException
    {
        if (errorHandler != null) {
            errorHandler.warning(e);
        }
    }

    /**
     * Receive notification of a recoverable error.
     *
     * @see DefaultHandler#error
     */
    public void error(SAXParseException e)
        throws SAXException
    {
        // With validation on and no DOCTYPE, the first error ends parsing with this fixed message
        // instead of reaching the handler. With no handler set, recoverable errors are thrown when
        // validating and ignored otherwise.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has "
                + "been specified in the input XML document. Please supply a "
                + "DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) errorHandler.error(e);
        else if (validate) throw e;
    }

    /**
     * Report a fatal XML parsing error.
     *
     * @see DefaultHandler#fatalError
     */
    public void fatalError(SAXParseException e)
        throws SAXException
    {
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has "
                + "been specified in the input XML document. Please supply a "
                + "DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(e);
        }
    }

    /**
     *  Since this class implements the 
     *  <code>org.xml.sax.ext.LexicalHandler</code> interface, this method 
     *  will be called whenever an XML document's DTD is found.
     **/
    public void startDTD(String name, String publicId, String systemId)
        throws SAXException
    {
        // With name "a", public id "P" and system id "S" this builds <!DOCTYPE a PUBLIC "P" "S">;
        // with only the system id it builds <!DOCTYPE a SYSTEM "S">. An empty name clears the text
        // but does not reset hasDTD.
        if ((name != null) && (!name.equals(""))) {
            hasDTD = true;
            StringBuffer buffer = new StringBuffer();
            boolean publicIdFound = false;

            buffer.append("<!DOCTYPE ").append(name);
            if ((publicId != null) && (!publicId.equals(""))) {
                buffer.append(" PUBLIC \"").append(publicId).append("\"");
                publicIdFound = true;
            }
            if ((systemId != null) && (!systemId.equals(""))) {
                if (!publicIdFound) { 
                    buffer.append(" SYSTEM");
                }
                buffer.append(" \"").append(systemId).append("\"");
            }
            buffer.append(">");
            docTypeString = buffer.toString();
        }
        else {
            docTypeString = "";
        }
    }

    /**
     *   @see #startDTD
     **/
    public void endDTD()
        throws SAXException
    { 
        /* pass */
    }

    /**
     *  No processing of entity data
     **/
    public void startEntity(String name) 
        throws SAXException
    {  
        /* pass */
    }

        /**
     *  No processing of entity data
     **/
    public void endEntity(String name) 
        throws SAXException
    {  
        /* pass */
    }


    /**
     *  No processing of CDATA section data
     **/
    public void startCDATA() 
        throws SAXException
    {  
        /* pass */
    }

        /**
     *  No processing of CDATA section data
     **/
    public void endCDATA() 
        throws SAXException
    {  
        /* pass */
    }
}
