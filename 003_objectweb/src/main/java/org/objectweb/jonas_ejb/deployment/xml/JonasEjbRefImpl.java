/*
 * Holds one jonas-ejb-ref element, filled from SAX events or written back as XML. While parsing,
 * startElement, endElement and characters go to the current node whenever it is another bean. An
 * open ejb-ref-name or jndi-name child thus receives all events up to its own end tag, then makes
 * this bean current again. marshal(File) and marshal(OutputStream) lead into marshal(Writer),
 * which writes the header and calls writeXMLRepresentation, which in turn asks each child to write
 * itself.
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
 * Zeus generated implementation class for <b>JonasEjbRef</b>: an element made of child elements.
 */
public class JonasEjbRefImpl extends DefaultHandler
        implements Cloneable, Unmarshallable, LexicalHandler, JonasEjbRef {

    private EjbRefName ejbRefName;
    private JndiName jndiName;

    private String docTypeString;
    private String outputEncoding;
    private Unmarshallable zeus_currentUNode;
    /**
     * Made current again at this element's end tag; stays null for a root bean, whose end tag then
     * does nothing.
     */
    private Unmarshallable zeus_parentUNode;
    /**
     * Set by the first own start tag, so a nested jonas-ejb-ref tag is ignored instead of taken
     * again.
     */
    private boolean zeus_thisNodeHandled = false;
    private Map namespaceMappings;

    private static JonasEjbRefImpl prototype = null;

    public static void setPrototype(JonasEjbRefImpl prototype) {
        JonasEjbRefImpl.prototype = prototype;
    }

    public static JonasEjbRefImpl newInstance() {
        try {
            if (prototype != null) {
                JonasEjbRefImpl copy = (JonasEjbRefImpl) prototype.clone();
                // Object.clone copies references, so the map is copied to keep prefixes recorded
                // during this parse out of the prototype. The flag is reset so the copy takes its
                // own start tag.
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new JonasEjbRefImpl();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Current and parent stay null, so a root bean needs setCurrentUNode(this) before parsing
     * starts, or the first event is passed to null.
     */
    public JonasEjbRefImpl() {
        docTypeString = "";
        namespaceMappings = new HashMap();
    }

    public EjbRefName getEjbRefName() {
        return ejbRefName;
    }

    public void setEjbRefName(EjbRefName value) {
        ejbRefName = value;
    }

    public JndiName getJndiName() {
        return jndiName;
    }

    public void setJndiName(JndiName value) {
        jndiName = value;
    }

    /**
     * Routes through startDTD, so hand-set and parsed DOCTYPEs share one field; a null or empty
     * name removes it.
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

    public void marshal(OutputStream os) throws IOException {
        // The same outputEncoding, UTF-8 by default, is used by the Writer and named in the
        // declaration, so bytes and declaration match.
        marshal(new OutputStreamWriter(os, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Writes the declaration, the DOCTYPE (a blank line when none is set) and the element, then
     * closes the writer.
     */
    public void marshal(Writer w) throws IOException {
        w.write("<?xml version=\"1.0\" ");
        // The declaration names outputEncoding whatever Writer was passed in, so a caller
        // supplying its own Writer must match it.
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
     * prefix is the indentation; children are written with two more spaces.
     */
    protected void writeXMLRepresentation(Writer w, String prefix) throws IOException {
        w.write(prefix);
        w.write("<jonas-ejb-ref");
        // Mappings become xmlns attributes, each followed by a newline and eight spaces, in
        // HashMap order. A key that trims to empty writes xmlns="u"; a key p writes xmlns:p="v".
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
        w.write(">\n");
        // ejb-ref-name is always written before jndi-name whatever the input order, and null
        // children are skipped. The casts require EjbRefNameImpl and JndiNameImpl, so a setter
        // given any other implementation leads to ClassCastException here.
        if (ejbRefName != null) {
            ((EjbRefNameImpl) ejbRefName).writeXMLRepresentation(w, prefix + "  ");
        }
        if (jndiName != null) {
            ((JndiNameImpl) jndiName).writeXMLRepresentation(w, prefix + "  ");
        }
        w.write(prefix);
        w.write("</jonas-ejb-ref>\n");
    }

    /** Only ", & and < are escaped. */
    private String escapeAttributeValue(String value) {
        String escaped = value;
        for (int i = 0; i < escaped.length(); i++) {
            // A replacement leaves i on the entity's '&', and the loop then moves over letters
            // that match no case, so a"b becomes a&quot;b with no double escaping.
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

    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        // Not forwarded to the current node, so every prefix is stored on the bean the parser
        // calls; a repeated prefix keeps its last URI.
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Takes this element's own start tag once; a child element gets a new bean that is made current until its end tag (single children are taken once, repeated ones are appended).
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
            throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.startElement(namespaceURI, localName, qName, attrs);
            return;
        }
        if (localName.equals("jonas-ejb-ref") && !zeus_thisNodeHandled) {
            zeus_thisNodeHandled = true;
            return;
        }
        // A second ejb-ref-name while one is held is dropped: its start tag matches nothing here,
        // characters discards its text and its end tag does not name this element.
        if (localName.equals("ejb-ref-name") && ejbRefName == null) {
            EjbRefNameImpl bean = EjbRefNameImpl.newInstance();
            bean.setParentUNode(this);
            // The child is made its own current node before the start tag is replayed, or its
            // startElement would forward the tag to a null or cloned node. The replay lets it take
            // its own tag.
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            ejbRefName = bean;
            return;
        }
        if (localName.equals("jndi-name") && jndiName == null) {
            JndiNameImpl bean = JndiNameImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            jndiName = bean;
            return;
        }
    }

    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.endElement(namespaceURI, localName, qName);
            return;
        }
        Unmarshallable parent = getParentUNode();
        // Only this element's own end tag hands control to the parent; stray end tags leave the
        // current node as is.
        if (parent != null && localName.equals("jonas-ejb-ref")) {
            parent.setCurrentUNode(parent);
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.characters(ch, start, length);
            return;
        }
        // text between child elements is not kept
    }

    /**
     * Comments, entity boundaries and CDATA markers are discarded; CDATA content still comes
     * through characters.
     */
    public void comment(char[] ch, int start, int length) throws SAXException {
    }

    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        // ("root", "P", "s.dtd") gives <!DOCTYPE root PUBLIC "P" "s.dtd">, ("root", null, "s.dtd")
        // gives <!DOCTYPE root SYSTEM "s.dtd">, and ("root", null, null) gives <!DOCTYPE root>.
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

    public void startCDATA() throws SAXException {
    }

    public void endCDATA() throws SAXException {
    }
}
