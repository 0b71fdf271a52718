/*
 * Holds a parsed jonas-session element as a tree of child beans, builds it from SAX events and
 * writes it back as indented XML. The static unmarshal methods get a root from newInstance,
 * register it as the parser's content, lexical and error handler, and then parse. startElement
 * creates a bean for each recognized child and makes it current, so later events are forwarded to
 * that bean until control is set back through setCurrentUNode. Namespace declarations and the
 * DOCTYPE seen while parsing are kept and emitted again by marshal. The static prototype, entity
 * resolver and error handler are shared by every instance and every parse.
 */
package org.objectweb.jonas_ejb.deployment.xml;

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
import java.util.LinkedList;
import java.util.List;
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
 * Zeus generated implementation class for <b>JonasSession</b>: an element made of child elements.
 */
public class JonasSessionImpl extends DefaultHandler
        implements Cloneable, Unmarshallable, LexicalHandler, JonasSession {

    /**
     * Child beans. The single-valued ones stay null when their element is absent and are then
     * skipped by writeXMLRepresentation. The four lists start empty in the constructor and are
     * only replaced through the set...List methods.
     */
    private EjbName ejbName;
    private JndiName jndiName;
    private List jonasResourceList;
    private List jonasResourceEnvList;
    private List jonasEjbRefList;
    private List jonasServiceRefList;
    private SessionTimeout sessionTimeout;
    private MaxCacheSize maxCacheSize;
    private MinPoolSize minPoolSize;

    /**
     * DOCTYPE text written by marshal; empty means none, which leaves a blank line. It is filled
     * by startDTD, called both from setDocType and from the parser's lexical events.
     */
    private String docTypeString;
    private String outputEncoding;
    /**
     * Node that receives forwarded SAX events: this instance while it handles its own content, or
     * the child bean being parsed. Each bean keeps its own current node, so events pass down level
     * by level.
     */
    private Unmarshallable zeus_currentUNode;
    /**
     * Node whose current node is restored at this element's end tag; null for a root created by
     * unmarshal.
     */
    private Unmarshallable zeus_parentUNode;
    /**
     * Set once this element's own start tag has been consumed, so a later jonas-session tag is not
     * taken for it.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * Namespace prefix to URI pairs from startPrefixMapping, written back as xmlns attributes; the
     * empty prefix stands for the default namespace.
     */
    private Map namespaceMappings;
    /**
     * hasDTD becomes true only when startDTD receives a non-empty name; error and fatalError
     * compare it with validate.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Static, so a resolver or handler set once applies to every later unmarshal call until it is
     * replaced.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;

    private static JonasSessionImpl prototype = null;

    /**
     * Later newInstance calls, including the one inside unmarshal, copy the given object; null
     * restores plain construction.
     */
    public static void setPrototype(JonasSessionImpl prototype) {
        JonasSessionImpl.prototype = prototype;
    }

    /**
     * Object.clone gives a shallow copy, so the lists and the namespace map are replaced with new
     * collections holding the same elements. Without this, adding to the copy's lists would change
     * the prototype's. Single-valued children, DOCTYPE, encoding and routing fields come over as
     * they are, and only the handled flag is reset so the copy can take its own start tag.
     * Example: a prototype with two jonas-resource beans yields a copy whose separate LinkedList
     * holds those same two beans.
     */
    public static JonasSessionImpl newInstance() {
        try {
            if (prototype != null) {
                JonasSessionImpl copy = (JonasSessionImpl) prototype.clone();
                copy.jonasResourceList = new LinkedList(prototype.jonasResourceList);
                copy.jonasResourceEnvList = new LinkedList(prototype.jonasResourceEnvList);
                copy.jonasEjbRefList = new LinkedList(prototype.jonasEjbRefList);
                copy.jonasServiceRefList = new LinkedList(prototype.jonasServiceRefList);
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new JonasSessionImpl();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable and does not override clone, so Object.clone does not
            // throw here.
            return null;
        }
    }

    /**
     * Starts with empty child lists, no DOCTYPE, no namespace mappings and validation off; the
     * single-valued children stay null.
     */
    public JonasSessionImpl() {
        jonasResourceList = new LinkedList();
        jonasResourceEnvList = new LinkedList();
        jonasEjbRefList = new LinkedList();
        jonasServiceRefList = new LinkedList();
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public EjbName getEjbName() {
        return ejbName;
    }

    public void setEjbName(EjbName value) {
        ejbName = value;
    }

    public JndiName getJndiName() {
        return jndiName;
    }

    public void setJndiName(JndiName value) {
        jndiName = value;
    }

    /**
     * Returns the live list, so changes made through it show up in the next marshal.
     */
    public List getJonasResourceList() {
        return jonasResourceList;
    }

    /**
     * Stores the caller's list itself, so later add, remove and marshal calls work on that list;
     * passing null makes them throw NullPointerException.
     */
    public void setJonasResourceList(List list) {
        jonasResourceList = list;
    }

    public void addJonasResource(JonasResource value) {
        jonasResourceList.add(value);
    }

    /**
     * List.remove(Object) drops only the first element equal to value and does nothing when none
     * matches.
     */
    public void removeJonasResource(JonasResource value) {
        jonasResourceList.remove(value);
    }

    public List getJonasResourceEnvList() {
        return jonasResourceEnvList;
    }

    public void setJonasResourceEnvList(List list) {
        jonasResourceEnvList = list;
    }

    public void addJonasResourceEnv(JonasResourceEnv value) {
        jonasResourceEnvList.add(value);
    }

    public void removeJonasResourceEnv(JonasResourceEnv value) {
        jonasResourceEnvList.remove(value);
    }

    public List getJonasEjbRefList() {
        return jonasEjbRefList;
    }

    public void setJonasEjbRefList(List list) {
        jonasEjbRefList = list;
    }

    public void addJonasEjbRef(JonasEjbRef value) {
        jonasEjbRefList.add(value);
    }

    public void removeJonasEjbRef(JonasEjbRef value) {
        jonasEjbRefList.remove(value);
    }

    public List getJonasServiceRefList() {
        return jonasServiceRefList;
    }

    public void setJonasServiceRefList(List list) {
        jonasServiceRefList = list;
    }

    public void addJonasServiceRef(JonasServiceRef value) {
        jonasServiceRefList.add(value);
    }

    public void removeJonasServiceRef(JonasServiceRef value) {
        jonasServiceRefList.remove(value);
    }

    public SessionTimeout getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(SessionTimeout value) {
        sessionTimeout = value;
    }

    public MaxCacheSize getMaxCacheSize() {
        return maxCacheSize;
    }

    public void setMaxCacheSize(MaxCacheSize value) {
        maxCacheSize = value;
    }

    public MinPoolSize getMinPoolSize() {
        return minPoolSize;
    }

    public void setMinPoolSize(MinPoolSize value) {
        minPoolSize = value;
    }

    /**
     * Uses the same startDTD the parser calls, so a non-empty name also sets hasDTD.
     */
    public void setDocType(String name, String publicId, String systemId) {
        try {
            startDTD(name, publicId, systemId);
        } catch (SAXException e) {
            // startDTD throws nothing here
        }
    }

    /**
     * The encoding is named in the XML declaration and, for the File and OutputStream forms of
     * marshal, used for the writer; null means UTF-8.
     */
    public void setOutputEncoding(String encoding) {
        outputEncoding = encoding;
    }

    /**
     * marshal(Writer) closes the writer made here and with it fos; the finally still closes fos
     * when writing fails first.
     */
    public void marshal(File file) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        try {
            marshal(new OutputStreamWriter(fos, outputEncoding != null ? outputEncoding : "UTF-8"));
        } finally {
            fos.close();
        }
    }

    /**
     * The stream is closed when marshal(Writer) closes the writer wrapped around it.
     */
    public void marshal(OutputStream os) throws IOException {
        marshal(new OutputStreamWriter(os, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Writes the declaration, the DOCTYPE (a blank line when none is set) and the element, then
     * closes the writer.
     */
    public void marshal(Writer w) throws IOException {
        // With a caller's own Writer, the encoding in the declaration is only text; the characters
        // are encoded by whatever charset that writer already uses.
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
     * Writes the element at the given indent, with each child two spaces deeper, so nested beans
     * write the whole tree recursively. Children always come out in a fixed order: ejb-name,
     * jndi-name, the four lists, then session-timeout, max-cache-size and min-pool-size, whatever
     * order they were read in. Each child is cast to its Impl class, so a bean of any other
     * implementation causes a ClassCastException.
     */
    protected void writeXMLRepresentation(Writer w, String prefix) throws IOException {
        w.write(prefix);
        w.write("<jonas-session");
        // Each mapping becomes an attribute followed by a newline and indent. Example: the empty
        // prefix with uri gives xmlns="uri", and prefix j gives xmlns:j="uri". HashMap iteration
        // decides their order.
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
        if (ejbName != null) {
            ((EjbNameImpl) ejbName).writeXMLRepresentation(w, prefix + "  ");
        }
        if (jndiName != null) {
            ((JndiNameImpl) jndiName).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = jonasResourceList.iterator(); i.hasNext();) {
            ((JonasResourceImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = jonasResourceEnvList.iterator(); i.hasNext();) {
            ((JonasResourceEnvImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = jonasEjbRefList.iterator(); i.hasNext();) {
            ((JonasEjbRefImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = jonasServiceRefList.iterator(); i.hasNext();) {
            ((JonasServiceRefImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        if (sessionTimeout != null) {
            ((SessionTimeoutImpl) sessionTimeout).writeXMLRepresentation(w, prefix + "  ");
        }
        if (maxCacheSize != null) {
            ((MaxCacheSizeImpl) maxCacheSize).writeXMLRepresentation(w, prefix + "  ");
        }
        if (minPoolSize != null) {
            ((MinPoolSizeImpl) minPoolSize).writeXMLRepresentation(w, prefix + "  ");
        }
        w.write(prefix);
        w.write("</jonas-session>\n");
    }

    /** Only ", & and < are escaped. */
    private String escapeAttributeValue(String value) {
        String escaped = value;
        // Each replacement leaves the entity's own & at index i, which the loop then moves past,
        // so inserted entities are not escaped again. Example: a"b becomes a&quot;b, and a&b
        // becomes a&amp;b.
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

    /**
     * Affects all later unmarshal calls, since the field is static.
     */
    public static void setEntityResolver(EntityResolver resolver) {
        entityResolver = resolver;
    }

    /**
     * Receives the warnings and errors that the root's handler methods pass on.
     */
    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    /**
     * Parses without validation; the file stream is closed after parsing whether it succeeds or
     * not.
     */
    public static JonasSession unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static JonasSession unmarshal(File file, boolean validate) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * This method does not close the stream itself.
     */
    public static JonasSession unmarshal(InputStream is) throws IOException {
        return unmarshal(new InputSource(is), false);
    }

    public static JonasSession unmarshal(InputStream is, boolean validate) throws IOException {
        return unmarshal(new InputSource(is), validate);
    }

    public static JonasSession unmarshal(Reader reader) throws IOException {
        return unmarshal(reader, false);
    }

    public static JonasSession unmarshal(Reader reader, boolean validate) throws IOException {
        return unmarshal(new InputSource(reader), validate);
    }

    /**
     * Builds a root with no parent whose current node is itself, so it takes the first start tag.
     * A SAXException from setup or parsing is rethrown as an IOException carrying only its
     * message.
     */
    private static JonasSession unmarshal(InputSource source, boolean validate) throws IOException {
        JonasSessionImpl root = newInstance();
        root.setValidating(validate);
        root.setCurrentUNode(root);
        root.setParentUNode(null);
        XMLReader xmlReader = null;
        // The parser class comes from the org.xml.sax.driver system property and defaults to the
        // Xerces SAX parser.
        String parser = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            xmlReader = XMLReaderFactory.createXMLReader(parser);
            if (entityResolver != null) {
                xmlReader.setEntityResolver(entityResolver);
            }
            // The root is the error, lexical and content handler, so DOCTYPE events reach startDTD
            // and parse errors reach error and fatalError.
            xmlReader.setErrorHandler(root);
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            xmlReader.setContentHandler(root);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }
        try {
            xmlReader.setFeature("http://xml.org/sax/features/validation", validate);
            // With namespaces on and namespace-prefixes off, xmlns declarations arrive through
            // startPrefixMapping rather than as attributes, which is how namespaceMappings gets
            // filled.
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            try {
                // External entities are not loaded, and the external DTD is loaded only when
                // validating. If one of these three features is rejected, the catch skips the ones
                // after it and the parse goes on with the parser's own settings for them.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException notSupported) {
                // Parser does not support the feature; keep its default
            }
            xmlReader.parse(source);
            // Once parse returns, the root holds the whole tree along with the DOCTYPE and
            // namespace declarations of the input.
            return root;
        } catch (SAXException e) {
            throw new IOException("Error parsing XML document: " + e.getMessage());
        }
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

    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    public void startDocument() throws SAXException {
    }

    public void setDocumentLocator(Locator locator) {
    }

    /**
     * Not forwarded to the current child, so declarations from anywhere in the document collect in
     * the root's map and are written on its start tag; a repeated prefix overwrites the earlier
     * URI.
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Takes this element's own start tag once; a child element gets a new bean that is made current until its end tag (single children are taken once, repeated ones are appended).
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
            throws SAXException {
        // While a child bean is current, the whole event goes to it, and through its own current
        // node possibly further down.
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.startElement(namespaceURI, localName, qName, attrs);
            return;
        }
        // Only the first jonas-session tag is this element's own; later ones fall through and
        // match nothing.
        if (localName.equals("jonas-session") && !zeus_thisNodeHandled) {
            zeus_thisNodeHandled = true;
            return;
        }
        // A second ejb-name is ignored because the field is already set, so the first occurrence
        // wins. No bean is made current for it, so its text reaches characters here and is
        // dropped, and its end tag changes nothing. Elements that match no branch are ignored the
        // same way.
        if (localName.equals("ejb-name") && ejbName == null) {
            EjbNameImpl bean = EjbNameImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            // The bean is made current before it sees the start tag, so every later event goes to
            // it until this node is set current again.
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            ejbName = bean;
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
        // Repeatable children have no null check; each occurrence adds a new bean, so the list
        // keeps document order.
        if (localName.equals("jonas-resource")) {
            JonasResourceImpl bean = JonasResourceImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            jonasResourceList.add(bean);
            return;
        }
        if (localName.equals("jonas-resource-env")) {
            JonasResourceEnvImpl bean = JonasResourceEnvImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            jonasResourceEnvList.add(bean);
            return;
        }
        if (localName.equals("jonas-ejb-ref")) {
            JonasEjbRefImpl bean = JonasEjbRefImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            jonasEjbRefList.add(bean);
            return;
        }
        if (localName.equals("jonas-service-ref")) {
            JonasServiceRefImpl bean = JonasServiceRefImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            jonasServiceRefList.add(bean);
            return;
        }
        if (localName.equals("session-timeout") && sessionTimeout == null) {
            SessionTimeoutImpl bean = SessionTimeoutImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            sessionTimeout = bean;
            return;
        }
        if (localName.equals("max-cache-size") && maxCacheSize == null) {
            MaxCacheSizeImpl bean = MaxCacheSizeImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            maxCacheSize = bean;
            return;
        }
        if (localName.equals("min-pool-size") && minPoolSize == null) {
            MinPoolSizeImpl bean = MinPoolSizeImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            minPoolSize = bean;
            return;
        }
    }

    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.endElement(namespaceURI, localName, qName);
            return;
        }
        // Only this element's own end tag matters here: it sets the parent current again so the
        // parent resumes receiving events. A root has no parent and simply stays current.
        Unmarshallable parent = getParentUNode();
        if (parent != null && localName.equals("jonas-session")) {
            parent.setCurrentUNode(parent);
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text inside a child goes to the current child bean.
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.characters(ch, start, length);
            return;
        }
        // text between child elements is not kept
    }

    public void comment(char[] ch, int start, int length) throws SAXException {
    }

    /**
     * Warnings are passed to the static handler when one is set and are otherwise ignored.
     */
    public void warning(SAXParseException e) throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(e);
        }
    }

    public void error(SAXParseException e) throws SAXException {
        // With validation on and no DOCTYPE in the input, any error becomes this SAXException. It
        // stops the parse, and unmarshal rethrows it as an IOException.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        // Otherwise the static handler decides; without one, errors abort the parse only when
        // validating and are ignored when not.
        if (errorHandler != null) {
            errorHandler.error(e);
        } else if (validate) {
            throw e;
        }
    }

    /**
     * Same DOCTYPE check as error; without a handler this method returns normally and the outcome
     * is left to the parser.
     */
    public void fatalError(SAXParseException e) throws SAXException {
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        if (errorHandler != null) {
            errorHandler.fatalError(e);
        }
    }

    /**
     * Builds the DOCTYPE text from its parts. Example: name jonas-session with public id P and
     * system id S gives <!DOCTYPE jonas-session PUBLIC "P" "S">. With only S it gives <!DOCTYPE
     * jonas-session SYSTEM "S">, and with neither it gives <!DOCTYPE jonas-session>.
     */
    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        // An empty or null name clears the DOCTYPE but leaves hasDTD as it was.
        if (name == null || name.equals("")) {
            docTypeString = "";
            return;
        }
        hasDTD = true;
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
