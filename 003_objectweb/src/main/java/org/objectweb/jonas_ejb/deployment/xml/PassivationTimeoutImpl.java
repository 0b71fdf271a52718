/*
 * Carries the text of one passivation-timeout element and converts it to and from XML. Reading is
 * event driven: once a parent makes this object the current node, startElement marks the tag as
 * taken, characters accumulates the text and endElement returns control to the parent. Writing
 * chains marshal(File), marshal(OutputStream) and marshal(Writer); the last prints the declaration
 * and stored DOCTYPE, then writeXMLRepresentation emits the element with any recorded xmlns
 * attributes.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Zeus generated implementation class for <b>PassivationTimeout</b>: a text-only element.
 */
public class PassivationTimeoutImpl extends DefaultHandler
        implements Cloneable, Unmarshallable, LexicalHandler, PassivationTimeout {

    private String value;

    /**
     * Formatted DOCTYPE built by startDTD; an empty string means none, and marshal still writes
     * the newline after it.
     */
    private String docTypeString;
    private String outputEncoding;
    /**
     * Target of forwarded SAX events; the parent has to set it before parsing reaches this object,
     * because every callback calls through it whenever it differs from this, with no null check.
     */
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
    /**
     * Keeps a second passivation-timeout start tag from being taken as this element's own.
     */
    private boolean zeus_thisNodeHandled = false;
    private Map namespaceMappings;

    /**
     * Class-wide template for newInstance; replacing it affects every later newInstance call.
     */
    private static PassivationTimeoutImpl prototype = null;

    public static void setPrototype(PassivationTimeoutImpl prototype) {
        PassivationTimeoutImpl.prototype = prototype;
    }

    /**
     * Object.clone copies fields shallowly, so the namespace map is copied by hand to keep the
     * prototype's map unchanged, and the handled flag is cleared so parsing into the copy works.
     */
    public static PassivationTimeoutImpl newInstance() {
        try {
            if (prototype == null) {
                return new PassivationTimeoutImpl();
            }
            PassivationTimeoutImpl copy = (PassivationTimeoutImpl) prototype.clone();
            copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
            copy.zeus_thisNodeHandled = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public PassivationTimeoutImpl() {
        docTypeString = "";
        namespaceMappings = new HashMap();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Formats through startDTD, so hand-set and parsed DOCTYPEs produce identical text.
     */
    public void setDocType(String name, String publicId, String systemId) {
        try {
            startDTD(name, publicId, systemId);
        } catch (SAXException e) {
            // startDTD throws nothing here
        }
    }

    public void setOutputEncoding(String encoding) {
        outputEncoding = encoding;
    }

    public void marshal(File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * Falls back to UTF-8, the name the declaration also uses when outputEncoding is null; an
     * unsupported name fails in the OutputStreamWriter constructor with
     * UnsupportedEncodingException.
     */
    public void marshal(OutputStream os) throws IOException {
        marshal(new OutputStreamWriter(os, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Writes the declaration, the DOCTYPE (a blank line when none is set) and the element, then
     * closes the writer.
     */
    public void marshal(Writer w) throws IOException {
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
     * For a mapping p to u and value 30 this writes <passivation-timeout xmlns:p="u", a newline
     * and eight spaces, then >30</passivation-timeout>. Several mappings come out in HashMap
     * order; a null value ends the tag with />.
     */
    protected void writeXMLRepresentation(Writer w, String prefix) throws IOException {
        w.write(prefix);
        w.write("<passivation-timeout");
        for (Iterator i = namespaceMappings.keySet().iterator(); i.hasNext();) {
            String key = (String) i.next();
            w.write(" xmlns");
            if (!key.trim().equals("")) {
                w.write(":");
                w.write(key);
            }
            w.write("=\"");
            w.write(escapeAttributeValue((String) namespaceMappings.get(key)));
            w.write("\"\n        ");
        }
        if (getValue() != null) {
            w.write(">");
            w.write(escapeTextValue(getValue()));
            w.write("</passivation-timeout>\n");
        } else {
            w.write("/>\n");
        }
    }

    /** Only ", & and < are escaped. */
    private String escapeAttributeValue(String value) {
        // Each hit is spliced in place and the index then moves into the new entity, whose letters
        // match none of the three cases, so a<b&c becomes a&lt;b&amp;c with no double escaping.
        String escaped = value;
        for (int i = 0; i < escaped.length(); i++) {
            if (escaped.charAt(i) == '"') {
                escaped = escaped.substring(0, i) + "&quot;" + escaped.substring(i + 1);
            } else if (escaped.charAt(i) == '&') {
                escaped = escaped.substring(0, i) + "&amp;" + escaped.substring(i + 1);
            } else if (escaped.charAt(i) == '<') {
                escaped = escaped.substring(0, i) + "&lt;" + escaped.substring(i + 1);
            }
        }
        return escaped;
    }

    /** Only <, > and & are escaped. */
    private String escapeTextValue(String value) {
        // Same splice-and-continue scan as escapeAttributeValue; 1>0 becomes 1&gt;0.
        String escaped = value;
        for (int i = 0; i < escaped.length(); i++) {
            switch (escaped.charAt(i)) {
            case '<':
                escaped = escaped.substring(0, i) + "&lt;" + escaped.substring(i + 1);
                break;
            case '>':
                escaped = escaped.substring(0, i) + "&gt;" + escaped.substring(i + 1);
                break;
            case '&':
                escaped = escaped.substring(0, i) + "&amp;" + escaped.substring(i + 1);
                break;
            }
        }
        return escaped;
    }

    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }

    public void setParentUNode(Unmarshallable parent) {
        zeus_parentUNode = parent;
    }

    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }

    public void setCurrentUNode(Unmarshallable node) {
        zeus_currentUNode = node;
    }

    public void startDocument() throws SAXException {
    }

    public void setDocumentLocator(Locator locator) {
    }

    /**
     * Keeps one URI per prefix, so a prefix declared again replaces its earlier URI.
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Takes this element's own start tag once; a text-only element has no children.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
            throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.startElement(namespaceURI, localName, qName, attrs);
            return;
        }
        if (localName.equals("passivation-timeout") && !zeus_thisNodeHandled) {
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            zeus_thisNodeHandled = true;
            return;
        }
    }

    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.endElement(namespaceURI, localName, qName);
            return;
        }
        // Empty content ends as an empty string, so <passivation-timeout/> read in is marshalled
        // as <passivation-timeout></passivation-timeout>; only a value never parsed, or set to
        // null, gives the self-closing form.
        if (value == null) {
            value = "";
        }
        Unmarshallable parent = getParentUNode();
        // Control returns to the parent only on this element's own end tag; at top level, with no
        // parent, nothing is handed back.
        if (parent != null && localName.equals("passivation-timeout")) {
            parent.setCurrentUNode(parent);
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.characters(ch, start, length);
            return;
        }
        // Text can arrive in several chunks for one element, so each chunk is appended: 3 then 00
        // yields 300.
        String data = new String(ch, start, length);
        if (value == null) {
            value = data;
        } else {
            value = new StringBuffer(value).append(data).toString();
        }
    }

    public void comment(char[] ch, int start, int length) throws SAXException {
    }

    /**
     * With name r and only system id s the result is <!DOCTYPE r SYSTEM "s">; adding public id p
     * gives <!DOCTYPE r PUBLIC "p" "s">. A null or empty name resets docTypeString to empty.
     */
    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }
        StringBuffer sb = new StringBuffer("<!DOCTYPE ").append(name);
        boolean hasPublicId = false;
        if (publicId != null && !publicId.equals("")) {
            sb.append(" PUBLIC \"").append(publicId).append("\"");
            hasPublicId = true;
        }
        if (systemId != null && !systemId.equals("")) {
            if (!hasPublicId) {
                sb.append(" SYSTEM");
            }
            sb.append(" \"").append(systemId).append("\"");
        }
        docTypeString = sb.append(">").toString();
    }

    public void endDTD() throws SAXException {
    }

    public void startEntity(String name) throws SAXException {
    }

    public void endEntity(String name) throws SAXException {
    }

    /**
     * Text inside CDATA still reaches characters, so it is kept as ordinary text and re-escaped on
     * output.
     */
    public void startCDATA() throws SAXException {
    }

    public void endCDATA() throws SAXException {
    }
}
