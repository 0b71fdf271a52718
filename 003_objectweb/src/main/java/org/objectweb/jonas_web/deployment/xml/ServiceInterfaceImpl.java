/*
 * Holds the text and optional id attribute of one service-interface XML element, filling them from
 * a SAX2 parse and writing them out again as a standalone XML document. Each static unmarshal
 * overload gets an object from newInstance, makes it the content, lexical and error handler of a
 * new reader, and the parser's callbacks then store the text, id, namespace prefixes and DOCTYPE
 * in its fields. The start, end and text callbacks pass events on whenever currentUNode names some
 * other node, which lets an enclosing node steer events here and regain control at the closing
 * tag. marshal emits a declaration, the saved DOCTYPE and the element from the same fields. The
 * resolver, error handler and prototype are static, so every instance shares them.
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

public class ServiceInterfaceImpl extends DefaultHandler implements java.lang.Cloneable, Unmarshallable, LexicalHandler, org.objectweb.jonas_web.deployment.xml.ServiceInterface {

// ----------------------------------------------------- Instance Variables

    private String value;
    private boolean valueSet;
    private String id;
    /**
     * True once setId has run, directly or from a parsed id attribute; writeXMLRepresentation
     * emits the id only when this holds and id is not null.
     */
    private boolean idSet;
    /**
     * Written unchanged after the declaration; empty means no DOCTYPE, and only startDTD changes
     * it.
     */
    private String docTypeString;
    /**
     * Used as the writer charset in marshal(OutputStream) and in the declaration of
     * marshal(Writer); null stands for UTF-8 in each.
     */
    private String outputEncoding;
  /**
   * Target of start, end and text events; when it is not this object the events go to it unhandled
   * here.
   */
  private Unmarshallable currentUNode;
    /**
     * Node whose currentUNode endElement points back at itself when this element closes; left null
     * by the private unmarshal, so no hand-back happens there.
     */
    private Unmarshallable parentUNode;
    /**
     * Lets only the first service-interface start tag take its attributes and clear the text; any
     * later tag of that name is skipped. Clones from newInstance start with it false.
     */
    private boolean thisNodeHandled = false;
    /**
     * Becomes true when startDTD gets a non-empty name and is never reset here; error and
     * fatalError check it to flag validation with no DOCTYPE.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Prefix to URI pairs recorded by startPrefixMapping and emitted as xmlns attributes.
     */
    private Map namespaceMappings;

// ------------------------------------------------------------------- Static

    private static EntityResolver entityResolver;
    /**
     * Receives what warning, error and fatalError pass on; with none set, warnings vanish.
     */
    private static ErrorHandler errorHandler;

    /**
     * Copied by newInstance when set; null leads to the constructor.
     */
    private static ServiceInterfaceImpl prototype = null;


    /**
     * From now on newInstance hands out shallow copies of p, carrying its value, id and DOCTYPE,
     * though the value is cleared again when the start tag is read.
     */
    public static void setPrototype(ServiceInterfaceImpl p) {
        prototype = p;
    }

    /**
     * clone copies fields shallowly, so the copy gets a map of its own; sharing the prototype's
     * map would let a parse add prefixes to it. Resetting the flag lets the copy take its own
     * start tag. If clone throws CloneNotSupportedException, null is returned.
     */
    public static ServiceInterfaceImpl newInstance() {
        ServiceInterfaceImpl obj = null;
        try {
            if (prototype != null) {
                obj = (ServiceInterfaceImpl) prototype.clone();
                obj.namespaceMappings = new HashMap(prototype.namespaceMappings);
                obj.thisNodeHandled = false;
            } else {
                obj = new ServiceInterfaceImpl();
            }
        } catch (CloneNotSupportedException ex) {
            obj = null;
        }
        return obj;
    }

// ----------------------------------------------------------- Constructors

    public ServiceInterfaceImpl() {
        // Begins with validation off, neither value nor id, and an empty DOCTYPE, for which
        // marshal writes just a blank line.
        super();
        valueSet = false;
        idSet = false;
        namespaceMappings = new HashMap();
        docTypeString = "";
        hasDTD = false;
        validate = false;
    }

// ------------------------------------------ getValue and setValue methods

    public String getValue() {
        return value;
    }

    /**
     * With null, writeXMLRepresentation writes a self-closing tag; with the empty string, a start
     * and end tag pair.
     */
    public void setValue(String v) {
        value = v;
        valueSet = true;
    }

// ---------------------------------------------- getId and setId methods

    public String getId() {
        return id;
    }

    /**
     * Marks the id as present; a null id still leaves the attribute out.
     */
    public void setId(String i) {
        id = i;
        idSet = true;
    }

// ------------------------------------------------------ DocType methods

    public void setDocType(String name, String publicId, String systemId) {
        // Reuses startDTD to build the DOCTYPE and set hasDTD for a non-empty name; its declared
        // SAXException is ignored.
        try {
            startDTD(name, publicId, systemId);
        } catch (SAXException ex) {
        }
    }

    /**
     * A charset name that Java does not know is rejected only when marshal(OutputStream) creates
     * its writer, as an UnsupportedEncodingException.
     */
    public void setOutputEncoding(String enc){
        this.outputEncoding = enc;
    }

// -------------------------------------------------------- marshal methods

    public void marshal(File f) throws IOException {
        // finally closes the file if writing throws; on success marshal(Writer) has already closed
        // the stream through its writer.
        OutputStream out = new FileOutputStream(f);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    public void marshal(OutputStream out) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8");
        marshal(writer);
    }

    /**
     * Flushes and then closes the given writer, which also ends any stream beneath it for the
     * caller.
     */
    public void marshal(Writer out) throws IOException {
        out.write("<?xml version=\"1.0\" ");
        if(outputEncoding != null){
            out.write("encoding=\"");
            out.write(outputEncoding);
            out.write("\"?>\n\n");
        }else{
            out.write("encoding=\"UTF-8\"?>\n\n");
        }
        out.write(docTypeString);
        out.write("\n");

        writeXMLRepresentation(out, "");

        out.flush();
        out.close();
    }

    /**
     * For value "x>y", id "k" set and no mappings the output is <service-interface
     * id="k">x&gt;y</service-interface> followed by a newline. Namespace declarations follow the
     * map's iteration order, each ending in a newline and eight spaces.
     */
    protected void writeXMLRepresentation(Writer out, String linePrefix) throws IOException {
        out.write(linePrefix);
        out.write("<service-interface");

    Iterator it0 = namespaceMappings.keySet().iterator();
        while (it0.hasNext()) {
            String prefix = (String) it0.next();
            String uri = (String) namespaceMappings.get(prefix);
            out.write(" xmlns");
            // An empty or all-whitespace prefix is the default namespace, written as bare xmlns.
            if (!prefix.trim().equals("")) {
                out.write(":");
                out.write(prefix);
            }
            out.write("=\"");
            out.write(escapeAttributeValue(uri));
            out.write("\"\n        ");
        }

        if (idSet && id != null) {
            out.write(" id=\"");
            out.write(escapeAttributeValue(id));
            out.write("\"");
        }

        // A finished unmarshal leaves the value non-null, at worst empty, so parsed elements come
        // back out with an end tag.
        if (getValue() != null) {
            out.write(">");
            out.write(escapeTextValue(getValue()));
            out.write("</service-interface>\n");
        } else {
            out.write("/>\n");
        }
    }

    private String escapeAttributeValue(String orig) {
        String q = orig;
        // Swaps each double quote, & and < for &quot;, &amp; and &lt;. The scan continues inside
        // the inserted entity, which contains none of them, so nothing is replaced twice: a"b
        // becomes a&quot;b.
        for (int i = 0; i < q.length(); i++) {
            char ch = q.charAt(i);
            if (ch == '\"') {
                String q1 = q.substring(0, i);
                String q2 = q.substring(i + 1);
                q = q1 + "&quot;" + q2;
            } else if (ch == '&') {
                String q1 = q.substring(0, i);
                String q2 = q.substring(i + 1);
                q = q1 + "&amp;" + q2;
            } else if (ch == '<') {
                String q1 = q.substring(0, i);
                String q2 = q.substring(i + 1);
                q = q1 + "&lt;" + q2;
            }
        }
        return q;
    }

    private String escapeTextValue(String orig) {
        String q = orig;
        // Swaps &, < and > for entities that contain none of them after the leading &, so the scan
        // can run through them. Example: a>b becomes a&gt;b.
        for (int i = 0; i < q.length(); i++) {
            char ch = q.charAt(i);
            if (ch == '&') {
                String q1 = q.substring(0, i);
                String q2 = q.substring(i + 1);
                q = q1 + "&amp;" + q2;
            } else if (ch == '<') {
                String q1 = q.substring(0, i);
                String q2 = q.substring(i + 1);
                q = q1 + "&lt;" + q2;
            } else if (ch == '>') {
                String q1 = q.substring(0, i);
                String q2 = q.substring(i + 1);
                q = q1 + "&gt;" + q2;
            }
        }
        return q;
    }

// ---------------------------------------------------- unmarshal methods

    public static void setEntityResolver(EntityResolver eres) {
        ServiceInterfaceImpl.entityResolver = eres;
    }

    public static void setErrorHandler(ErrorHandler eh) {
        ServiceInterfaceImpl.errorHandler = eh;
    }

    /**
     * No validation; the stream opened here is closed in finally whether or not parsing succeeds.
     */
    public static ServiceInterface unmarshal(File input) throws IOException {
        InputStream in = new FileInputStream(input);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static ServiceInterface unmarshal(File input, boolean validate) throws IOException {
        InputStream in = new FileInputStream(input);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * The stream belongs to the caller and stays open.
     */
    public static ServiceInterface unmarshal(InputStream input)
        throws IOException {
        return unmarshal(new InputSource(input), false);
    }

    public static ServiceInterface unmarshal(InputStream input, boolean validate)
        throws IOException {
        return unmarshal(new InputSource(input), validate);
    }

    public static ServiceInterface unmarshal(Reader input) throws IOException {
        return unmarshal(input, false);
    }

    public static ServiceInterface unmarshal(Reader input, boolean validate)
        throws IOException {
        return unmarshal(new InputSource(input), validate);
    }

    /**
     * Produces a new instance populated by the parse; a SAXException in setup or parsing is
     * rethrown as an IOException that keeps only the message.
     */
    private static ServiceInterface unmarshal(InputSource source, boolean validate)
        throws IOException {

        // Create a new instance of the resource obj
        ServiceInterfaceImpl unmarshalObj = ServiceInterfaceImpl.newInstance();
        unmarshalObj.setValidating(validate);
        // As root the object handles its own events and has no parent to give control back to.
        unmarshalObj.setCurrentUNode(unmarshalObj);
        unmarshalObj.setParentUNode(null);

        // Create a SAX2 XMLReader
        XMLReader reader = null;
        // The org.xml.sax.driver system property picks the parser class, defaulting to the Xerces
        // parser class name.
        String parserName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            reader = XMLReaderFactory.createXMLReader(parserName);
            if (entityResolver != null) {
                reader.setEntityResolver(entityResolver);
            }
            // The same object takes errors, lexical and content events, so all of them update one
            // set of fields.
            reader.setErrorHandler(unmarshalObj);
            reader.setProperty("http://xml.org/sax/properties/lexical-handler", unmarshalObj);
            reader.setContentHandler(unmarshalObj);
        } catch(SAXException ex) {
            throw new IOException("Could not load XML parser: " + ex.getMessage());
        }

        // Do not expand external entities and limit entity expansion; the external DTD
        // is only loaded when validating. Each setting is ignored if the parser cannot change it
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (SAXException ex) {
        }
        try {
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException ex) {
        }
        try {
            reader.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        } catch (SAXException ex) {
        }
        if (!validate) {
            try {
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (SAXException ex) {
            }
        }

        // Parse the input
        try {
            // These three features are required: a parser refusing one makes the call fail with an
            // IOException, whereas the settings above are optional.
            reader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            // Drives startPrefixMapping, startDTD, startElement, characters and endElement on
            // unmarshalObj before it returns.
            reader.parse(source);
        } catch (SAXException ex) {
            throw new IOException("Error parsing XML document: " + ex.getMessage());
        }

        return unmarshalObj;
    }

    public Unmarshallable getParentUNode() {
        return parentUNode;
    }

    public void setParentUNode(Unmarshallable parent) {
        parentUNode = parent;
    }

  public Unmarshallable getCurrentUNode() {
      return currentUNode;
  }

    /**
     * Later start, end and text events go to current until this is called again.
     */
    public void setCurrentUNode(Unmarshallable current) {
        currentUNode = current;
    }

    public void setValidating(boolean validating) {
        validate = validating;
    }

// ----------------------------------------------- DefaultHandler methods

    public void startDocument() throws SAXException {
    }

    public void setDocumentLocator(Locator locator) {
    }

    /**
     * Entries are added and never removed, so prefixes declared at any depth all appear on the
     * output start tag; for a prefix declared twice the later URI wins.
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Acts only on the first service-interface start tag, compared by local name, and takes the id
     * attribute by local name; every other attribute and element is skipped.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.startElement(uri, localName, qName, attributes);
            return;
        }

        if (localName.equals("service-interface")) {
            if (!thisNodeHandled) {
                int size = attributes.getLength();
                for (int i = 0; i < size; i++) {
                    String attrLocalName = attributes.getLocalName(i);
                    String attrValue = attributes.getValue(i);

                    if (attrLocalName.equals("id")) {
                        setId(attrValue);
                    }
                }
                // characters appends to value, so text copied from a prototype is cleared at the own start tag.
                this.value = null;
                thisNodeHandled = true;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * A null value becomes the empty string at any end tag handled here; the parent regains
     * control only at a service-interface end tag and only if a parent exists.
     */
    public void endElement(String uri, String localName, String qName) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.endElement(uri, localName, qName);
            return;
        }

        if (value == null) {
            value = "";
        }

        // Here getCurrentUNode() returns this object, so parent is its own parent node.
        Unmarshallable parent = getCurrentUNode().getParentUNode();
        if (parent != null && localName.equals("service-interface")) {
            parent.setCurrentUNode(parent);
        }
    }

    /**
     * Text can arrive split across calls, so each piece is appended: "cd" delivered as "c" and "d"
     * becomes "cd". Whitespace and text of nested elements seen here are added as well.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.characters(ch, start, length);
            return;
        }
        String q = new String(ch, start, length);
        if (value == null) {
            value = q;
        } else {
            value = new StringBuffer(value).append(q).toString();
        }
    }

    /**
     * Comments are dropped and never enter the value or the output.
     */
    public void comment(char[] ch, int start, int length) throws SAXException {
    }

    public void warning(SAXParseException exception) throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(exception);
        }
    }

    public void error(SAXParseException exception) throws SAXException {
        // When validating without a DOCTYPE, any error becomes this message; otherwise it goes to
        // the static error handler, or, if none is set, is thrown when validating and
        // dropped otherwise.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has " +
                "been specified in the input XML document. Please supply a " +
                "DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.error(exception);
        } else if (validate) {
            throw exception;
        }
    }

    /**
     * Returns normally when no static handler is set.
     */
    public void fatalError(SAXParseException exception) throws SAXException {
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has " +
                "been specified in the input XML document. Please supply a " +
                "DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(exception);
        }
    }

// ---------------------------------------------- LexicalHandler methods

    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        if (name == null || name.equals("")) {
            docTypeString = "";
        } else {
            hasDTD = true;
            StringBuffer sb = new StringBuffer();
            sb.append("<!DOCTYPE ").append(name);
            boolean hasPublic = false;
            if (publicId != null && !publicId.equals("")) {
                sb.append(" PUBLIC \"").append(publicId).append("\"");
                hasPublic = true;
            }
            if (systemId != null && !systemId.equals("")) {
                if (!hasPublic) {
                    sb.append(" SYSTEM");
                }
                sb.append(" \"").append(systemId).append("\"");
            }
            sb.append(">");
            docTypeString = sb.toString();
        }
    }

    public void endDTD() throws SAXException {
    }

    public void startEntity(String name) throws SAXException {
    }

    public void endEntity(String name) throws SAXException {
    }

    /**
     * CDATA sections are not marked, so their text reaches the value through characters and is
     * escaped like any other text when written.
     */
    public void startCDATA() throws SAXException {
    }

    public void endCDATA() throws SAXException {
    }
}
