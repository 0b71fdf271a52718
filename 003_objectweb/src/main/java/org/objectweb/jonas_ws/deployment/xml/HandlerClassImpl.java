/*
 * Reads and writes a single handler-class XML element that holds a text value and an optional id
 * attribute. The static unmarshal methods build a SAX XMLReader and register one fresh instance as
 * its content, lexical and error handler. SAX events then fill the instance: the start tag
 * supplies the id, character events build up the text, and the DOCTYPE event records the
 * declaration for later output. Events are forwarded to another node whenever currentUNode is not
 * this instance. The marshal methods write an XML declaration, the saved DOCTYPE and the element,
 * with its namespace declarations, back out. The prototype, entity resolver and error handler are
 * static and shared by every instance.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerClassImpl extends DefaultHandler implements java.lang.Cloneable, Unmarshallable, LexicalHandler, org.objectweb.jonas_ws.deployment.xml.HandlerClass {
    private String value;
    private boolean valueSet;
    private String id;
    /**
     * setId sets both id and idSet, and the id attribute is written only when idSet is true and id
     * is non-null.
     */
    private boolean idSet;
    /**
     * Written verbatim by marshal after the XML declaration; startDTD or setDocType fills it in.
     */
    private String docTypeString;
    private String outputEncoding;
    /**
     * The node that receives SAX events. When it is this instance the events are handled here;
     * otherwise they are forwarded to it.
     */
    private Unmarshallable currentUNode;
    private Unmarshallable parentUNode;
    /**
     * Set by the first handler-class start tag handled here, so later start tags with the same
     * name are ignored.
     */
    private boolean thisNodeHandled = false;
    /**
     * Set by startDTD when the DOCTYPE has a non-empty name; error and fatalError check it when
     * validating.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Maps each prefix to its URI as reported by startPrefixMapping, and is written back as xmlns
     * attributes. HashMap iteration does not keep the order in which mappings were declared.
     */
    private Map namespaceMappings;

    /**
     * Both handlers are static, so setting one affects every later unmarshal call on every
     * instance.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;

    /**
     * When non-null, newInstance clones it, so its id, value and DOCTYPE carry over into every
     * parsed or new instance.
     */
    private static HandlerClassImpl prototype = null;
    public static void setPrototype(HandlerClassImpl prototype) {
        HandlerClassImpl.prototype = prototype;
    }
    public static HandlerClassImpl newInstance() {
        try{
            // Copies the registered prototype if one is set, giving the copy its own copy of the
            // namespace map. If that clone throws CloneNotSupportedException, null is returned.
            if(prototype!=null) {
                HandlerClassImpl copy = (HandlerClassImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                // Reset so the copy handles its own start tag, even if the prototype has already
                // parsed one.
                copy.thisNodeHandled = false;
                return copy;
            }
            return new HandlerClassImpl();
        } catch(java.lang.CloneNotSupportedException cnse) {
            return null;
        }
    }

    public HandlerClassImpl() {
        super();
        valueSet = false;
        idSet = false;
        // Empty, so marshal writes only a blank line when no DOCTYPE is known.
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
        this.valueSet = true;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
        this.idSet = true;
    }

    /**
     * Builds the DOCTYPE text through startDTD. For example, ("handler-class", null, "h.dtd")
     * gives <!DOCTYPE handler-class SYSTEM "h.dtd">. It also sets hasDTD.
     */
    public void setDocType(java.lang.String name, java.lang.String publicId, java.lang.String systemId) {
        try {
            this.startDTD(name, publicId, systemId);
        } catch(org.xml.sax.SAXException e) {}
    }

    public void setOutputEncoding(java.lang.String outputEncoding) {
        this.outputEncoding = outputEncoding;
    }

    public void marshal(java.io.File file) throws java.io.IOException {
        java.io.OutputStream out = new java.io.FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            // Closed in finally so the file handle is released even when writing fails.
            out.close();
        }
    }

    public void marshal(java.io.OutputStream output) throws java.io.IOException {
        // The writer's charset and the declared encoding both come from outputEncoding, falling
        // back to UTF-8, so they match. An unknown encoding name makes OutputStreamWriter throw
        // UnsupportedEncodingException.
        marshal(new java.io.OutputStreamWriter(output, outputEncoding!=null? outputEncoding:"UTF-8"));
    }

    public void marshal(java.io.Writer output) throws java.io.IOException {
        output.write("<?xml version=\"1.0\" ");

        if(outputEncoding!=null) {
            output.write("encoding=\"");
            output.write(outputEncoding);
            output.write("\"?>\n\n");
        } else {
            output.write("encoding=\"UTF-8\"?>\n\n");
        }

        output.write(docTypeString);
        output.write("\n");

        writeXMLRepresentation(output, "");
        output.flush();
        // The caller's writer, and any stream beneath it, is closed when this method returns.
        output.close();
    }

    /**
     * Writes the namespace declarations, then the id, then either the escaped text with a closing
     * tag or a self-closing tag. For example, id "h1" and value "a<b" give <handler-class
     * id="h1">a&lt;b</handler-class>.
     */
    protected void writeXMLRepresentation(java.io.Writer output, java.lang.String indentation) throws java.io.IOException {
        output.write(indentation);
        output.write("<handler-class");
        for(java.util.Iterator prefixes = namespaceMappings.keySet().iterator(); prefixes.hasNext();) {
            String prefix = (String) prefixes.next();
            String uri = (String)namespaceMappings.get(prefix);

            output.write(" xmlns");
            // An empty or blank prefix stands for the default namespace, so it is written as plain
            // xmlns.
            if(!prefix.trim().equals("")) {
                output.write(":");
                output.write(prefix);
            }
            output.write("=\"");
            output.write(escapeAttributeValue(uri));output.write("\"\n        ");
        }

        if(this.idSet && this.id != null) {
            output.write(" id=\"");
            output.write(escapeAttributeValue(this.id));
            output.write("\"");
        }
        // Only a null value gives a self-closing tag. After a parse, endElement has set value to
        // at least "", so a parsed element with no text is written as
        // <handler-class></handler-class>.
        if(this.getValue()!=null) {
            output.write(">");

            output.write(escapeTextValue(this.getValue()));
            output.write("</handler-class>\n");
        } else {
            output.write("/>\n");
        }
    }

    private String escapeAttributeValue(String str) {
        String returnValue = str;
        // Each '"', '&' and '<' becomes &quot;, &amp; and &lt;, e.g. a"b gives a&quot;b. The loop
        // then moves past the inserted entity's leading '&', so nothing is replaced twice.
        for(int i=0; i<returnValue.length(); i++) {
            if(returnValue.charAt(i)=='\"') {
                returnValue = returnValue.substring(0, i)+"&quot;"+returnValue.substring(i+1);
            } else if(returnValue.charAt(i)=='&') {
                returnValue = returnValue.substring(0, i)+"&amp;"+returnValue.substring(i+1);
            } else if(returnValue.charAt(i)=='<') {
                returnValue = returnValue.substring(0, i)+"&lt;"+returnValue.substring(i+1);
            }
        }
        return returnValue;
    }

    /**
     * Used for element content, whereas escapeAttributeValue is used for attribute values.
     */
    private String escapeTextValue(String str) {
        String returnValue = str;
        for(int i=0; i<returnValue.length(); i++) {
            char ch = returnValue.charAt(i);

            // '&', '<' and '>' are replaced, e.g. "a<b" gives "a&lt;b". The loop moves past the
            // inserted entity's leading '&', so nothing is replaced twice.
            if(ch=='&') {
                returnValue = returnValue.substring(0, i)+"&amp;"+returnValue.substring(i+1);
            } else if(ch=='<') {
                returnValue = returnValue.substring(0, i)+"&lt;"+returnValue.substring(i+1);
            } else if(ch=='>') {
                returnValue = returnValue.substring(0, i)+"&gt;"+returnValue.substring(i+1);
            }
        }
        return returnValue;
    }

    public static void setEntityResolver(org.xml.sax.EntityResolver entResolver) {
        HandlerClassImpl.entityResolver = entResolver;
    }

    public static void setErrorHandler(org.xml.sax.ErrorHandler errHandler) {
        HandlerClassImpl.errorHandler = errHandler;
    }

    /**
     * Validation is off for this overload, and the file stream is closed in finally after parsing.
     */
    public static org.objectweb.jonas_ws.deployment.xml.HandlerClass unmarshal(java.io.File file) throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static org.objectweb.jonas_ws.deployment.xml.HandlerClass unmarshal(java.io.File file, boolean validate) throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        try {
            return unmarshal(new org.xml.sax.InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    public static org.objectweb.jonas_ws.deployment.xml.HandlerClass unmarshal(java.io.InputStream input) throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(input), false);
    }

    public static org.objectweb.jonas_ws.deployment.xml.HandlerClass unmarshal(java.io.InputStream input, boolean validate) throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(input), validate);
    }

    public static org.objectweb.jonas_ws.deployment.xml.HandlerClass unmarshal(java.io.Reader input) throws java.io.IOException {
        return unmarshal(input, false);
    }

    public static org.objectweb.jonas_ws.deployment.xml.HandlerClass unmarshal(java.io.Reader input, boolean validate) throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(input), validate);
    }

    /**
     * The new instance is made its own current node with no parent, so every SAX event is handled
     * by it rather than forwarded.
     */
    private static org.objectweb.jonas_ws.deployment.xml.HandlerClass unmarshal(org.xml.sax.InputSource in, boolean validate) throws java.io.IOException {
        HandlerClassImpl me = HandlerClassImpl.newInstance();
        me.setValidating(validate);
        me.setCurrentUNode(me);
        me.setParentUNode(null);

        // The system property org.xml.sax.driver can choose another SAX parser class. If that
        // class cannot be loaded, the SAXException becomes an IOException below.
        String parserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");

        org.xml.sax.XMLReader xmlReader = null;
        try {
            xmlReader = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parserClass);
            if(entityResolver!=null)
                xmlReader.setEntityResolver(entityResolver);
            // The instance acts as its own error handler, so its error and fatalError methods
            // decide whether parsing stops.
            xmlReader.setErrorHandler(me);
            // Routes the DOCTYPE and other lexical events to this instance; this is how startDTD
            // sets hasDTD and docTypeString during a parse.
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", me);
            xmlReader.setContentHandler(me);
        } catch(org.xml.sax.SAXException e) {
            throw new java.io.IOException("Could not load XML parser: "+e.getMessage());
        }

        try {
            xmlReader.setFeature("http://xml.org/sax/features/validation", (new Boolean(validate)).booleanValue());
            // Namespace processing fills in localName, which startElement compares, and triggers
            // startPrefixMapping. With namespace-prefixes off, xmlns attributes do not appear in
            // attrs.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // do not expand external general entities (XXE)
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try {
                // The external DTD is loaded only when validating.
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (org.xml.sax.SAXException ignored) {
                // a parser other than Xerces may not know this feature
            }
            xmlReader.parse(in);

            return me;
        } catch(org.xml.sax.SAXException e) {
            throw new java.io.IOException("Error parsing XML document: "+e.getMessage());
        }
    }

    public Unmarshallable getParentUNode() {
        return this.parentUNode;
    }

    public void setParentUNode(Unmarshallable parentUNode) {
        this.parentUNode = parentUNode;
    }

    public Unmarshallable getCurrentUNode() {
        return this.currentUNode;
    }

    public void setCurrentUNode(Unmarshallable currentUNode) {
        this.currentUNode = currentUNode;
    }

    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    public void startDocument() throws org.xml.sax.SAXException {
    }

    public void setDocumentLocator(org.xml.sax.Locator locator) {}

    /**
     * A prefix declared again keeps the last URI reported.
     */
    public void startPrefixMapping(java.lang.String prefix, java.lang.String uri) throws org.xml.sax.SAXException {
        namespaceMappings.put(prefix, uri);
    }

    /**
     * When the current node is this instance, only a handler-class tag is processed: its id
     * attribute is read once. Start tags with other names are ignored.
     */
    public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, org.xml.sax.Attributes attrs) throws org.xml.sax.SAXException {
        Unmarshallable inode = this.getCurrentUNode();
        if(inode!=this) {
            inode.startElement(uri, localName, qName, attrs);
            return;
        }
        else if(localName.equals("handler-class")) {
            if(thisNodeHandled)
                return;

            for(int i=0, len=attrs.getLength(); i<len; i++) {
                String attrLName = attrs.getLocalName(i);
                String value = attrs.getValue(i);

                // Attributes other than id are dropped.
                if(attrLName.equals("id"))
                    setId(value);
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            thisNodeHandled = true;
            return;
        }
    }

    /**
     * When this instance is current, a null value becomes "", so getValue is non-null after a
     * parse. Control returns to the parent only if a parent exists; unmarshal sets none.
     */
    public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName) throws org.xml.sax.SAXException {
        Unmarshallable inode = this.getCurrentUNode();
        if(inode!=this) {
            inode.endElement(uri, localName, qName);
            return;
        }
        if(this.value==null) this.value = "";
        Unmarshallable parent = this.getCurrentUNode().getParentUNode();
        if(parent!=null && localName.equals("handler-class")) {
            parent.setCurrentUNode(parent);
        }
    }

    /**
     * SAX may split one text run into several calls, so each chunk is appended. Whitespace and
     * CDATA content arrive here unchanged.
     */
    public void characters(char[] characters, int start, int len) throws org.xml.sax.SAXException {
        Unmarshallable inode = this.getCurrentUNode();
        if(inode!=this) {
            inode.characters(characters, start, len);
            return;
        }

        String str = new String(characters, start, len);

        if(this.value==null) {
            this.value = str;
        } else {
            this.value = new StringBuffer(this.value).append(str).toString();
        }
    }

    /**
     * XML comments are dropped, so marshal output never contains them.
     */
    public void comment(char[] characters, int start, int len) throws org.xml.sax.SAXException {}

    /**
     * Warnings are forwarded only when a static errorHandler is set, and are dropped otherwise.
     */
    public void warning(org.xml.sax.SAXParseException exception) throws org.xml.sax.SAXException {
        if(errorHandler!=null) {
            errorHandler.warning(exception);
        }
    }

    public void error(org.xml.sax.SAXParseException exception) throws org.xml.sax.SAXException {
        // With validation on and no DOCTYPE seen, any recoverable error becomes a SAXException
        // explaining the missing DTD, which unmarshal rethrows as IOException. Otherwise the error
        // goes to the static errorHandler, or, if none is set, is thrown when validating and
        // dropped otherwise.
        if(validate && !hasDTD)
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        if(errorHandler!=null) {
            errorHandler.error(exception);
        } else if(validate) {
            throw exception;
        }
    }

    /**
     * Applies the same missing-DTD check as error; otherwise the exception goes to the static
     * errorHandler, if one is set.
     */
    public void fatalError(org.xml.sax.SAXParseException exception) throws org.xml.sax.SAXException {
        if(validate && !hasDTD)
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        if(errorHandler!=null) {
            errorHandler.fatalError(exception);
        }
    }

    /**
     * Builds the DOCTYPE text. For example, name "handler-class", publicId "-//P//DTD" and
     * systemId "h.dtd" give <!DOCTYPE handler-class PUBLIC "-//P//DTD" "h.dtd">. The SYSTEM
     * keyword is added only when there is no public id. An empty name clears docTypeString but
     * leaves hasDTD unchanged.
     */
    public void startDTD(java.lang.String name, java.lang.String publicId, java.lang.String systemId) throws org.xml.sax.SAXException {
        if(name==null || name.equals("")) {
            docTypeString = "";
            return;
        }

        hasDTD = true;
        StringBuffer buff = new StringBuffer();
        boolean appendedPublicId = false;

        buff.append("<!DOCTYPE ").append(name);

        if(publicId!=null && !publicId.equals("")) {
            buff.append(" PUBLIC \"").append(publicId).append("\"");
            appendedPublicId = true;
        }
        if(systemId!=null && !systemId.equals("")) {
            if(!appendedPublicId)
                buff.append(" SYSTEM");

            buff.append(" \"").append(systemId).append("\"");
        }
        buff.append(">");
        this.docTypeString = buff.toString();
    }

    /**
     * The remaining LexicalHandler callbacks do nothing; entity and CDATA text still reaches
     * characters.
     */
    public void endDTD() throws org.xml.sax.SAXException {}

    public void startEntity(String str) throws org.xml.sax.SAXException {}

    public void endEntity(String str) throws org.xml.sax.SAXException {}

    public void startCDATA() throws org.xml.sax.SAXException {}

    public void endCDATA() throws org.xml.sax.SAXException {}
}
