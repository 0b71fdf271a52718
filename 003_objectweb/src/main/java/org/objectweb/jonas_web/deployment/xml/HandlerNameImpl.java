/*
 * Maps a single handler-name XML element, with optional text and an id attribute, to and from a
 * Java object. Each unmarshal overload wraps its input in an InputSource and passes it to one
 * private method. That method builds a root instance, registers it as the SAX content, lexical and
 * error handler, and parses. The SAX callbacks then fill value, id, namespace mappings and the
 * DOCTYPE string. marshal writes an XML declaration, the stored DOCTYPE and the element back out
 * through writeXMLRepresentation. The entity resolver, error handler and prototype are static, so
 * every instance and every parse shares them.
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

/**
 * The same object receives the parser events and holds the parsed data, so one instance is filled
 * by one parse.
 */
public class HandlerNameImpl
    extends DefaultHandler
    implements java.lang.Cloneable,Unmarshallable,LexicalHandler,HandlerName
{


    /**
     * Stays null until text arrives or setValue is called; after a parse, endElement turns null
     * into "", so a parsed object always has a non-null value.
     */
    private String value;
    private boolean zeus_ValueSet;

    private String id;
    /**
     * writeXMLRepresentation reads this flag; setId(null) sets it, but nothing is written because
     * id is null.
     */
    private boolean zeus_IdSet;

    /**
     * Empty until startDTD or setDocType builds a DOCTYPE; marshal writes it verbatim after the
     * XML declaration.
     */
    private String docTypeString;
    /**
     * Null means UTF-8, both for the writer's charset and for the encoding named in the
     * declaration.
     */
    private String outputEncoding;

    /**
     * The node that SAX events currently belong to; while it is not this object, startElement,
     * endElement and characters forward to it.
     */
    private Unmarshallable zeus_currentUNode;

    /**
     * Null for a root; when it is set, endElement hands control back to it at the closing
     * handler-name tag.
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * Set at the first handler-name start tag, so a later tag with the same name leaves id and
     * value untouched.
     */
    private boolean zeus_thisNodeHandled = false;

    /**
     * Set by startDTD when the DOCTYPE has a name; error and fatalError consult it only when
     * validating.
     */
    private boolean hasDTD;
    private boolean validate;

    /**
     * Prefix to URI, filled by startPrefixMapping; the empty prefix stands for the default
     * namespace.
     */
    private Map namespaceMappings;

    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;

    //------------------------------------------------------------------------

    private static HandlerNameImpl prototype = null;

    /**
     * After this call, newInstance, and so every unmarshal, starts from a clone that inherits the
     * prototype's fields, such as id and outputEncoding; passing null restores plain construction.
     */
    public static void setPrototype(HandlerNameImpl prototype) {
       HandlerNameImpl.prototype = prototype;
    }

    public static HandlerNameImpl newInstance() {
        try {
            // With a registered prototype, each call returns a clone of it. Object.clone copies
            // fields shallowly, so each clone is given its own copy of the namespaceMappings map.
            if (prototype != null) {
                HandlerNameImpl copy = (HandlerNameImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new HandlerNameImpl();
        } catch (CloneNotSupportedException e) {
            return (null);
        }
    }

    //------------------------------------------------------------------------

    public HandlerNameImpl() {
        zeus_ValueSet = false;
        zeus_IdSet = false;

        docTypeString = "";
        hasDTD = false;
        validate = false;

        namespaceMappings = new HashMap();
    }

    //------------------------------------------------------------------------

    public String getValue() {
        return value;
    }

    /**
     * Any non-null value makes writeXMLRepresentation emit text content instead of a self-closing
     * element.
     */
    public void setValue(String value) {
        this.value = value;
        zeus_ValueSet = true;
    }

    //------------------------------------------------------------------------

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        zeus_IdSet = true;
    }

    //------------------------------------------------------------------------

    public void setDocType(String docName, String publicId, String systemId) {
        // Goes through startDTD, so a null or empty docName clears docTypeString but leaves hasDTD
        // as it was.
        try {
            startDTD(docName, publicId, systemId);
        } catch (SAXException sex) {
            //Really not expected to happen...
        }
    }

    public void setOutputEncoding(String encoding) {
       outputEncoding = encoding;
    }

    public void marshal(File file)
    throws IOException {
        FileOutputStream fileStream = new FileOutputStream(file);
        // The finally block closes the file stream even when writing throws.
        try {
            marshal(new OutputStreamWriter(fileStream,
                    (outputEncoding != null) ? outputEncoding : "UTF-8"));
        } finally {
            fileStream.close();
        }
    }

    public void marshal(OutputStream stream)
    throws IOException {
        // On success the stream is closed by marshal(Writer), because closing the wrapping writer
        // closes it too.
        marshal(new OutputStreamWriter(stream,
                (outputEncoding != null) ? outputEncoding : "UTF-8"));
    }

    /**
     * Output order: declaration, blank line, DOCTYPE line (empty if none), element. With no
     * encoding, no DOCTYPE and value "x", the last lines are an empty line and
     * <handler-name>x</handler-name>.
     */
    public void marshal(Writer out)
    throws IOException {
        // Write document header...
        out.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
           out.write("encoding=\"");
           out.write(outputEncoding);
           out.write("\"?>\n\n");
        } else {
           out.write("encoding=\"UTF-8\"?>\n\n");
        }

        // Write DOCTYPE reference...
        out.write(docTypeString);
        out.write("\n");

        // Write rest of document...
        writeXMLRepresentation(out,"");

        // Flush stream, then we're done...
        out.flush();
        // Closing here ends the underlying stream as well, so the caller cannot append after
        // marshalling.
        out.close();
    }

    /**
     * The indent goes only before the start tag. For example, with prefix "j" mapped to "u", id
     * "a" and value "v", this writes <handler-name xmlns:j="u", a newline and eight spaces, then
     * id="a">v</handler-name>.
     */
    protected void writeXMLRepresentation(Writer out, String indent)
    throws IOException {
        out.write(indent);
        out.write("<handler-name");

        Iterator prefixes = namespaceMappings.keySet().iterator();
        String prefix;
        while (prefixes.hasNext()) {
           prefix = (String) prefixes.next();
           String uri = (String) namespaceMappings.get(prefix);
           out.write(" xmlns");
           // A blank or whitespace-only prefix is written as a default namespace declaration,
           // xmlns="...".
           if (!prefix.trim().equals("")) {
              out.write(":");
              out.write(prefix);
           }
           out.write("=\"");
           out.write(escapeAttributeValue(uri));
           // Each declaration ends with a newline and eight spaces, so the next attribute starts
           // on a new line.
           out.write("\"\n        ");
        }

        // This depends on setId having been called and on id being non-null.
        if (zeus_IdSet && id != null) {
           out.write(" id=\"");
           out.write(escapeAttributeValue(id));
           out.write("\"");
        }

        // A parsed value of "" is non-null, so it yields <handler-name></handler-name> rather than
        // a self-closing tag.
        if (getValue() != null) {
           out.write(">");
           out.write(escapeTextValue(getValue()));
           out.write("</handler-name>\n");
        } else {
           //Leaf element...
           out.write("/>\n");
        }

    }

    private String escapeAttributeValue(String value) {
       // The apostrophe and '>' are left unchanged; the result is always placed between double
       // quotes by writeXMLRepresentation.
       String escapedString = value;
       //Expand "double quote", ampersand and less-than charactes...
       for (int i=0; i < escapedString.length(); i++) {
          // After a replacement, i sits on the '&' of the entity and then moves past it, so
          // nothing is replaced twice: a"b becomes a&quot;b.
          if (escapedString.charAt(i) == '"') {
             escapedString = escapedString.substring(0,i) + "&quot;" + escapedString.substring(i+1);
          } else if (escapedString.charAt(i) == '&') {
             escapedString = escapedString.substring(0,i) + "&amp;" + escapedString.substring(i+1);
          } else if (escapedString.charAt(i) == '<') {
             escapedString = escapedString.substring(0,i) + "&lt;" + escapedString.substring(i+1);
          }
       }
       return escapedString;
    }

    private String escapeTextValue(String text) {
       // Each replacement rebuilds the whole string, so the cost grows with the length times the
       // number of special characters.
       String escapedString = text;
       char c;
       for (int i=0; i < escapedString.length(); i++) {
          c = escapedString.charAt(i);
          // Only angle brackets and ampersands are replaced: a<b>c becomes a&lt;b&gt;c.
          if (c == '&') {
             escapedString = escapedString.substring(0,i) + "&amp;" + escapedString.substring(i+1);
          } else if (c == '<') {
             escapedString = escapedString.substring(0,i) + "&lt;" + escapedString.substring(i+1);
          } else if (c == '>') {
             escapedString = escapedString.substring(0,i) + "&gt;" + escapedString.substring(i+1);
          }
       }
       return escapedString;
    }

    //------------------------------------------------------------------------

    public static void setEntityResolver(EntityResolver resolver) {
       // Static, so the resolver applies to every parse that starts after this call, in any
       // instance.
       entityResolver = resolver;
    }

    public static void setErrorHandler(ErrorHandler handler) {
       // Static and shared; without it, warnings are dropped and errors are ignored unless the
       // parse is validating.
       errorHandler = handler;
    }

    //------------------------------------------------------------------------

    public static HandlerName unmarshal(File file) throws IOException {
        // Parses without validation; the file stream is closed even when parsing fails.
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in),false);
        } finally {
            in.close();
        }
    }

    public static HandlerName unmarshal(File file,
                                             boolean validate) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in),validate);
        } finally {
            in.close();
        }
    }

    public static HandlerName unmarshal(InputStream stream) throws IOException {
        // The caller keeps ownership of the stream; it is not closed here.
        return unmarshal(new InputSource(stream),false);
    }

    public static HandlerName unmarshal(InputStream stream,
                                             boolean validate) throws IOException {
        return unmarshal(new InputSource(stream),validate);
    }

    public static HandlerName unmarshal(Reader in) throws IOException {
        return unmarshal(in,false);
    }

    public static HandlerName unmarshal(Reader in,
                                             boolean validate) throws IOException {
        return unmarshal(new InputSource(in),validate);
    }

    /**
     * All public overloads end here, and the root returned is whatever the callbacks built, filled
     * in place during parse.
     */
    private static HandlerName unmarshal(InputSource source,
                                             boolean validate) throws IOException {
        HandlerNameImpl root = newInstance();

        root.setValidating(validate);
        // The root starts as its own current node with no parent, so events are handled locally
        // and endElement has no parent to hand back to.
        root.setCurrentUNode(root);
        root.setParentUNode(null);

        XMLReader parser = null;
        // The driver class comes from the org.xml.sax.driver system property, defaulting to the
        // Xerces parser; failure to create it is rethrown as IOException.
        String saxDriverClassName = System.getProperty("org.xml.sax.driver",
                                                       "org.apache.xerces.parsers.SAXParser");

        try {
           // Construct a parser and configure it...
           parser = XMLReaderFactory.createXMLReader(saxDriverClassName);

           if (entityResolver != null) {
              parser.setEntityResolver(entityResolver);
           }

           // Routing errors through the root lets error and fatalError apply the missing-DTD rule
           // before the shared handler sees them.
           parser.setErrorHandler(root);

           // This property is what delivers startDTD; without it docTypeString and hasDTD would
           // never be set by a parse.
           parser.setProperty("http://xml.org/sax/properties/lexical-handler",
                              root);

           parser.setContentHandler(root);
        } catch(SAXException sex) {
           throw new IOException("Could not load XML parser: " + sex.getMessage());
        }

        // Do not resolve external general or parameter entities
        try {
           // Each feature is set in its own try, so a driver that rejects one keeps its default
           // and parsing still proceeds.
           parser.setFeature("http://xml.org/sax/features/external-general-entities",false);
        } catch(SAXException sex) {
           // Driver does not support the feature, keep its default...
        }
        try {
           parser.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
           try {
              // Nested, so it is only tried when the parameter-entity feature was accepted; when
              // not validating, the external DTD is not loaded.
              parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
           } catch (SAXException ignored) {
              // a parser other than Xerces may not know this feature
           }
        } catch(SAXException sex) {
           // Driver does not support the feature, keep its default...
        }

        // Try to parse document...
        try {
           parser.setFeature("http://xml.org/sax/features/validation",new Boolean(validate));
           // Namespace processing supplies local names to startElement and prefix mappings to
           // startPrefixMapping.
           parser.setFeature("http://xml.org/sax/features/namespaces",true);
           // With prefixes off, xmlns attributes do not appear in attrs, so only real attributes
           // reach the id loop.
           parser.setFeature("http://xml.org/sax/features/namespace-prefixes",false);

           // Any SAXException, including those thrown from error and fatalError, becomes an
           // IOException that keeps only the message.
           parser.parse(source);
        } catch(SAXException sex) {
           throw new IOException("Error parsing XML document: " + sex.getMessage());
        }

        return(root);
    }

    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }

    public void setParentUNode(Unmarshallable parentUNode) {
        zeus_parentUNode = parentUNode;
    }

    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }

    public void setCurrentUNode(Unmarshallable currentUNode) {
        zeus_currentUNode = currentUNode;
    }

    public void setValidating(boolean validate) {
       this.validate = validate;
    }

    public void startDocument() throws SAXException {
    }

    public void setDocumentLocator(Locator locator) {
        // Does nothing and returns nothing.
    };

    public void startPrefixMapping(String prefix, String uri) throws SAXException {
       // Mappings from every element land here and are not forwarded; a repeated prefix replaces
       // its earlier URI.
       namespaceMappings.put(prefix,uri);
    };

    public void startElement(String namespace,
                             String local,
                             String qName,
                             Attributes attrs) throws SAXException {
        String tmpAttName = null;
        String tmpAttValue = null;

        Unmarshallable cNode = getCurrentUNode();
        if (cNode != this) {
           // Delegation happens before the name check, so a current child node sees every element
           // until it hands control back.
           cNode.startElement(namespace,local,qName,attrs);
           return;
        }

        // Only the local name is compared, so any prefix matches; other element names are ignored.
        if (local.equals("handler-name")) {
           if (!zeus_thisNodeHandled) {
              int len = attrs.getLength();
              for (int i=0; i < len; i++) {
                 tmpAttName = attrs.getLocalName(i);
                 tmpAttValue = attrs.getValue(i);

                 // Only the id attribute is kept; every other attribute is dropped.
                 if (tmpAttName.equals("id")) {
                     setId(tmpAttValue);
                 }

              }
              // characters appends to value, so text copied from a prototype is cleared at the own start tag.
              this.value = null;
              zeus_thisNodeHandled = true;
              return;
           } else {
              // Add code to handle duplication of this element here...
              return;
           }
        } else {
            // Add code to handle invalid inner element here...
            return;
        }
    }

    public void endElement(String namespace,
                           String local,
                           String qName) throws SAXException {
        // Runs for each end tag that reaches this node, so the null-to-"" step below also happens
        // at a foreign end tag.
        Unmarshallable cNode = getCurrentUNode();
        if (cNode != this) {
           cNode.endElement(namespace,local,qName);
           return;
        }

        // Do final processing...
        if (value == null) value = "";

        // Restore parent as current node...
        Unmarshallable parentNode = getCurrentUNode().getParentUNode();
        // Control goes back to the parent only at this element's own closing tag and only when a
        // parent exists.
        if (parentNode != null && local.equals("handler-name")) {
            parentNode.setCurrentUNode(parentNode);
        }
    }

    /**
     * SAX may deliver one text run in several chunks, so chunks are appended; text inside ignored
     * child elements is appended too.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
       Unmarshallable cNode = getCurrentUNode();
       if (cNode != this) {
          cNode.characters(ch,start,length);
          return;
       }

        // Use only if element contains textual data...
        String s = new String(ch,start,length);
        if (value == null) {
            value = s;
        } else {
            value = new StringBuffer(value).append(s).toString();
        }
    }

    public void comment(char[] ch,
                        int start,
                        int length) throws SAXException {
        // This method gets called whenever the parser encounters
        // a comment block...
    }

    //--------- Methods for ErrorHandler ----------

    public void warning(SAXParseException ex) throws SAXException {
       // Without a shared handler, warnings are silently dropped.
       if (errorHandler != null) errorHandler.warning(ex);
    }

    public void error(SAXParseException ex) throws SAXException {
       // With validation on and no DOCTYPE seen, the parser's error is replaced by this fixed
       // message and parsing stops. Otherwise the error goes to the shared handler; without one it
       // stops a validating parse and is ignored otherwise.
       if (validate) {
          if (!hasDTD) {
             throw new SAXException("Validation is turned on, but no DTD has been " +
                                    "specified in the input XML document. Please " +
                                    "supply a DTD through a DOCTYPE reference.");
          }
       }

       if (errorHandler != null) errorHandler.error(ex);
       else if (validate) throw ex;
    }

    /**
     * Without a shared handler and with a DTD present, nothing is thrown from here.
     */
    public void fatalError(SAXParseException ex) throws SAXException {
       if (validate) {
          if (!hasDTD) {
             throw new SAXException("Validation is turned on, but no DTD has been " +
                                    "specified in the input XML document. Please " +
                                    "supply a DTD through a DOCTYPE reference.");
          }
       }

       if (errorHandler != null) errorHandler.fatalError(ex);
    }

    //--------- Methods for LexicalHandler ----------

    public void startDTD(String docName,
                         String publicId,
                         String systemId) throws SAXException {
       // This method gets called whenever the parser encounters
       // a document with a DOCTYPE declaration...

       if (docName != null && !docName.equals("")) {
          // Construct a DOCTYPE reference and store off...
          hasDTD = true;

          StringBuffer sb = new StringBuffer();
          boolean hasPublicId = false;

          sb.append("<!DOCTYPE ").append(docName);

          if (publicId != null && !publicId.equals("")) {
              sb.append(" PUBLIC \"").append(publicId).append("\"");
              hasPublicId = true;
          }
          if (systemId != null && !systemId.equals("")) {
             // The SYSTEM keyword is written only when no public id preceded; otherwise the system
             // id follows the public id bare.
             if (!hasPublicId) {
                 sb.append(" SYSTEM");
             }
             sb.append(" \"").append(systemId).append("\"");
          }

          sb.append(">");

          docTypeString = sb.toString();
       } else {
          docTypeString = "";
       }

       return;
    }

    public void endDTD() throws SAXException {
    }

    public void startEntity(String name) throws SAXException {
    }

    public void endEntity(String name) throws SAXException {
    }

    public void startCDATA() throws SAXException {
    }

    public void endCDATA() throws SAXException {
    }

}
