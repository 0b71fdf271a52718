/*
 * Maps a session element and its whole subtree to beans and back. The static unmarshal methods
 * build a root bean, install it as the content, lexical and error handler of a SAX parser, and
 * return it after parsing. startElement creates a bean for each recognised child and routes later
 * events to it until its end tag. Single children keep their first occurrence, while repeatable
 * ones are appended to lists in document order. marshal writes a declaration, the recorded DOCTYPE
 * and the element tree with children in a fixed order. The error callbacks depend on the validate
 * flag and on whether a DOCTYPE was seen.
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
 * Zeus generated implementation class for <b>Session</b>: an element made of child elements.
 */
public class SessionImpl extends DefaultHandler
        implements Cloneable, Unmarshallable, LexicalHandler, Session {

    private String id;
    /**
     * Set by any setId call; the id attribute is written only when this is true and id is
     * non-null, so setId(null) leaves it out.
     */
    private boolean zeus_IdSet = false;
    private Description description;
    private DisplayName displayName;
    private SmallIcon smallIcon;
    private LargeIcon largeIcon;
    private EjbName ejbName;
    private Home home;
    private Remote remote;
    private LocalHome localHome;
    private Local local;
    private EjbClass ejbClass;
    private SessionType sessionType;
    private TransactionType transactionType;
    /**
     * The list fields start empty and keep child beans in document order; the adders and the
     * output iterate them directly, so none may be set to null.
     */
    private List envEntryList;
    private List ejbRefList;
    private List ejbLocalRefList;
    private List serviceRefList;
    private List securityRoleRefList;
    private SecurityIdentity securityIdentity;
    private List resourceRefList;
    private List resourceEnvRefList;

    /**
     * Empty until startDTD receives a name; marshal writes it just before the root element.
     */
    private String docTypeString;
    /**
     * Null selects UTF-8 for the writer and the declaration.
     */
    private String outputEncoding;
    /**
     * Receives forwarded events; it is this bean itself while no child is open.
     */
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
    /**
     * Set once the session start tag is consumed, so a later tag named session is not taken as
     * this element's own.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * startPrefixMapping fills this map without forwarding to children, so as parse root it
     * gathers the declarations from the whole document, and all of them are written on the session
     * tag.
     */
    private Map namespaceMappings;
    /**
     * Set by startDTD for a named DOCTYPE; error and fatalError read it.
     */
    private boolean hasDTD;
    /**
     * Set through setValidating; together with hasDTD and the error handler, it decides whether
     * parse errors are rethrown.
     */
    private boolean validate;
    /**
     * These are static, so the resolver and handler apply to every later parse until replaced;
     * they must be set before unmarshal is called.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;

    /**
     * Template for newInstance; null means a fresh constructor call.
     */
    private static SessionImpl prototype = null;

    public static void setPrototype(SessionImpl prototype) {
        SessionImpl.prototype = prototype;
    }

    public static SessionImpl newInstance() {
        try {
            if (prototype == null) {
                return new SessionImpl();
            }
            // The clone is shallow, so each list and the namespace map are copied into new
            // collections, and adding to the copy leaves the prototype unchanged. The beans
            // inside, the single children, validate and hasDTD still carry over.
            SessionImpl copy = (SessionImpl) prototype.clone();
            copy.envEntryList = new LinkedList(prototype.envEntryList);
            copy.ejbRefList = new LinkedList(prototype.ejbRefList);
            copy.ejbLocalRefList = new LinkedList(prototype.ejbLocalRefList);
            copy.serviceRefList = new LinkedList(prototype.serviceRefList);
            copy.securityRoleRefList = new LinkedList(prototype.securityRoleRefList);
            copy.resourceRefList = new LinkedList(prototype.resourceRefList);
            copy.resourceEnvRefList = new LinkedList(prototype.resourceEnvRefList);
            copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
            copy.zeus_thisNodeHandled = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public SessionImpl() {
        envEntryList = new LinkedList();
        ejbRefList = new LinkedList();
        ejbLocalRefList = new LinkedList();
        serviceRefList = new LinkedList();
        securityRoleRefList = new LinkedList();
        resourceRefList = new LinkedList();
        resourceEnvRefList = new LinkedList();
        docTypeString = "";
        hasDTD = false;
        validate = false;
        namespaceMappings = new HashMap();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        zeus_IdSet = true;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description value) {
        description = value;
    }

    public DisplayName getDisplayName() {
        return displayName;
    }

    public void setDisplayName(DisplayName value) {
        displayName = value;
    }

    public SmallIcon getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(SmallIcon value) {
        smallIcon = value;
    }

    public LargeIcon getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(LargeIcon value) {
        largeIcon = value;
    }

    public EjbName getEjbName() {
        return ejbName;
    }

    public void setEjbName(EjbName value) {
        ejbName = value;
    }

    public Home getHome() {
        return home;
    }

    public void setHome(Home value) {
        home = value;
    }

    public Remote getRemote() {
        return remote;
    }

    public void setRemote(Remote value) {
        remote = value;
    }

    public LocalHome getLocalHome() {
        return localHome;
    }

    public void setLocalHome(LocalHome value) {
        localHome = value;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local value) {
        local = value;
    }

    public EjbClass getEjbClass() {
        return ejbClass;
    }

    public void setEjbClass(EjbClass value) {
        ejbClass = value;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionType value) {
        sessionType = value;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType value) {
        transactionType = value;
    }

    public List getEnvEntryList() {
        return envEntryList;
    }

    /**
     * Replaces the list object itself; getEnvEntryList returns that same live list, so changes
     * made through either path appear in the output. The other list setters and getters behave the
     * same way.
     */
    public void setEnvEntryList(List list) {
        envEntryList = list;
    }

    public void addEnvEntry(EnvEntry value) {
        envEntryList.add(value);
    }

    /**
     * List.remove drops only the first element equal to the argument and does nothing when none
     * matches.
     */
    public void removeEnvEntry(EnvEntry value) {
        envEntryList.remove(value);
    }

    public List getEjbRefList() {
        return ejbRefList;
    }

    public void setEjbRefList(List list) {
        ejbRefList = list;
    }

    public void addEjbRef(EjbRef value) {
        ejbRefList.add(value);
    }

    public void removeEjbRef(EjbRef value) {
        ejbRefList.remove(value);
    }

    public List getEjbLocalRefList() {
        return ejbLocalRefList;
    }

    public void setEjbLocalRefList(List list) {
        ejbLocalRefList = list;
    }

    public void addEjbLocalRef(EjbLocalRef value) {
        ejbLocalRefList.add(value);
    }

    public void removeEjbLocalRef(EjbLocalRef value) {
        ejbLocalRefList.remove(value);
    }

    public List getServiceRefList() {
        return serviceRefList;
    }

    public void setServiceRefList(List list) {
        serviceRefList = list;
    }

    public void addServiceRef(ServiceRef value) {
        serviceRefList.add(value);
    }

    public void removeServiceRef(ServiceRef value) {
        serviceRefList.remove(value);
    }

    public List getSecurityRoleRefList() {
        return securityRoleRefList;
    }

    public void setSecurityRoleRefList(List list) {
        securityRoleRefList = list;
    }

    public void addSecurityRoleRef(SecurityRoleRef value) {
        securityRoleRefList.add(value);
    }

    public void removeSecurityRoleRef(SecurityRoleRef value) {
        securityRoleRefList.remove(value);
    }

    public SecurityIdentity getSecurityIdentity() {
        return securityIdentity;
    }

    public void setSecurityIdentity(SecurityIdentity value) {
        securityIdentity = value;
    }

    public List getResourceRefList() {
        return resourceRefList;
    }

    public void setResourceRefList(List list) {
        resourceRefList = list;
    }

    public void addResourceRef(ResourceRef value) {
        resourceRefList.add(value);
    }

    public void removeResourceRef(ResourceRef value) {
        resourceRefList.remove(value);
    }

    public List getResourceEnvRefList() {
        return resourceEnvRefList;
    }

    public void setResourceEnvRefList(List list) {
        resourceEnvRefList = list;
    }

    public void addResourceEnvRef(ResourceEnvRef value) {
        resourceEnvRefList.add(value);
    }

    public void removeResourceEnvRef(ResourceEnvRef value) {
        resourceEnvRefList.remove(value);
    }

    /**
     * Also sets hasDTD when the name is non-empty, because it runs the parser's DTD callback.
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
            // The finally releases the file even when marshalling throws before the writer has
            // closed it.
            out.close();
        }
    }

    public void marshal(OutputStream os) throws IOException {
        // One encoding name drives both the writer and the declaration; an unknown name throws
        // UnsupportedEncodingException.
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

    protected void writeXMLRepresentation(Writer w, String prefix) throws IOException {
        w.write(prefix);
        w.write("<session");
        // As parse root this writes every prefix seen in the document. For example, prefix ""
        // gives xmlns="u" and prefix "j" gives xmlns:j="u", each followed by a newline and eight
        // spaces.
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
        if (zeus_IdSet && id != null) {
            w.write(" id=\"");
            w.write(escapeAttributeValue(id));
            w.write("\"");
        }
        w.write(">\n");
        // The order here is fixed, not the parse order; values given to the setters or lists must
        // be the matching Impl classes, or these casts throw ClassCastException.
        if (description != null) {
            ((DescriptionImpl) description).writeXMLRepresentation(w, prefix + "  ");
        }
        if (displayName != null) {
            ((DisplayNameImpl) displayName).writeXMLRepresentation(w, prefix + "  ");
        }
        if (smallIcon != null) {
            ((SmallIconImpl) smallIcon).writeXMLRepresentation(w, prefix + "  ");
        }
        if (largeIcon != null) {
            ((LargeIconImpl) largeIcon).writeXMLRepresentation(w, prefix + "  ");
        }
        if (ejbName != null) {
            ((EjbNameImpl) ejbName).writeXMLRepresentation(w, prefix + "  ");
        }
        if (home != null) {
            ((HomeImpl) home).writeXMLRepresentation(w, prefix + "  ");
        }
        if (remote != null) {
            ((RemoteImpl) remote).writeXMLRepresentation(w, prefix + "  ");
        }
        if (localHome != null) {
            ((LocalHomeImpl) localHome).writeXMLRepresentation(w, prefix + "  ");
        }
        if (local != null) {
            ((LocalImpl) local).writeXMLRepresentation(w, prefix + "  ");
        }
        if (ejbClass != null) {
            ((EjbClassImpl) ejbClass).writeXMLRepresentation(w, prefix + "  ");
        }
        if (sessionType != null) {
            ((SessionTypeImpl) sessionType).writeXMLRepresentation(w, prefix + "  ");
        }
        if (transactionType != null) {
            ((TransactionTypeImpl) transactionType).writeXMLRepresentation(w, prefix + "  ");
        }
        // Repeatable children follow the single ones, each list in its own order;
        // security-identity is written between the security-role-ref and resource-ref lists.
        for (Iterator i = envEntryList.iterator(); i.hasNext();) {
            ((EnvEntryImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = ejbRefList.iterator(); i.hasNext();) {
            ((EjbRefImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = ejbLocalRefList.iterator(); i.hasNext();) {
            ((EjbLocalRefImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = serviceRefList.iterator(); i.hasNext();) {
            ((ServiceRefImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = securityRoleRefList.iterator(); i.hasNext();) {
            ((SecurityRoleRefImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        if (securityIdentity != null) {
            ((SecurityIdentityImpl) securityIdentity).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = resourceRefList.iterator(); i.hasNext();) {
            ((ResourceRefImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        for (Iterator i = resourceEnvRefList.iterator(); i.hasNext();) {
            ((ResourceEnvRefImpl) i.next()).writeXMLRepresentation(w, prefix + "  ");
        }
        w.write(prefix);
        w.write("</session>\n");
    }

    /** Escapes ", & and <. */
    private String escapeAttributeValue(String value) {
        String escaped = value;
        // Example: a"b becomes a&quot;b; the index then moves past the inserted '&', so the entity
        // text is not rescanned.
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
     * Takes effect for parses started after the call; a null resolver leaves the parser's own
     * default in place.
     */
    public static void setEntityResolver(EntityResolver resolver) {
        entityResolver = resolver;
    }

    /**
     * With no handler, warnings are dropped and errors are rethrown only when validating.
     */
    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    public static Session unmarshal(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // Closing in finally releases the file whether parsing succeeds or throws.
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    public static Session unmarshal(File file, boolean validate) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * The overloads without a flag parse without validation.
     */
    public static Session unmarshal(InputStream is) throws IOException {
        return unmarshal(new InputSource(is), false);
    }

    public static Session unmarshal(InputStream is, boolean validate) throws IOException {
        return unmarshal(new InputSource(is), validate);
    }

    public static Session unmarshal(Reader reader) throws IOException {
        return unmarshal(reader, false);
    }

    public static Session unmarshal(Reader reader, boolean validate) throws IOException {
        return unmarshal(new InputSource(reader), validate);
    }

    private static Session unmarshal(InputSource source, boolean validate) throws IOException {
        // The root is its own current node and has no parent, so its end tag hands control to
        // nobody.
        SessionImpl root = newInstance();
        root.setValidating(validate);
        root.setCurrentUNode(root);
        root.setParentUNode(null);
        XMLReader xmlReader = null;
        // The parser class name comes from the org.xml.sax.driver system property, with the Xerces
        // SAX parser as fallback.
        String parser = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        try {
            xmlReader = XMLReaderFactory.createXMLReader(parser);
            if (entityResolver != null) {
                xmlReader.setEntityResolver(entityResolver);
            }
            // The root handles errors through warning, error and fatalError below, and the
            // lexical-handler property lets startDTD record the DOCTYPE and hasDTD. A parser that
            // lacks this property throws here, which is reported as a load failure.
            xmlReader.setErrorHandler(root);
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            xmlReader.setContentHandler(root);
        } catch (SAXException e) {
            throw new IOException("Could not load XML parser: " + e.getMessage());
        }
        try {
            // Namespace processing makes the parser supply the local names that startElement
            // matches on; with namespace-prefixes off, xmlns attributes stay out of attrs and
            // arrive through startPrefixMapping instead.
            xmlReader.setFeature("http://xml.org/sax/features/validation", validate);
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
            xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            try {
                // External general and parameter entities are not fetched, and the external DTD is
                // loaded only when validating; if the parser rejects one of these three, those
                // after it are not set.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (SAXException notSupported) {
                // Parser does not support the feature; keep its default
            }
            // Parsing fills root through the callbacks; any SAXException, including those thrown
            // by error and fatalError below, becomes an IOException carrying its message.
            xmlReader.parse(source);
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

    /**
     * unmarshal calls this before parsing; error and fatalError read the value.
     */
    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    public void startDocument() throws SAXException {
    }

    public void setDocumentLocator(Locator locator) {
    }

    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        // Each call adds or replaces the URI for its prefix; the mapping is not passed to open
        // children.
        namespaceMappings.put(prefix, uri);
    }

    /**
     * Takes this element's own start tag once; a child element gets a new bean that is made current until its end tag (single children are taken once, repeated ones are appended).
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
            throws SAXException {
        // While a child is open, events go to it, and it may route them further to its own open
        // child.
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.startElement(namespaceURI, localName, qName, attrs);
            return;
        }
        // Matches the session's own tag by local name; the id attribute is likewise found by local
        // name.
        if (localName.equals("session") && !zeus_thisNodeHandled) {
            for (int i = 0; i < attrs.getLength(); i++) {
                if (attrs.getLocalName(i).equals("id")) {
                    setId(attrs.getValue(i));
                }
            }
            zeus_thisNodeHandled = true;
            return;
        }
        // Single children keep their first occurrence. A later description fails the null check,
        // matches no branch and is skipped, as are unknown tags, along with any text directly
        // inside them.
        if (localName.equals("description") && description == null) {
            DescriptionImpl bean = DescriptionImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            // Routing moves to the child before its start tag is forwarded; it comes back here
            // only when the child resets its parent's current node on its own end tag.
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            description = bean;
            return;
        }
        if (localName.equals("display-name") && displayName == null) {
            DisplayNameImpl bean = DisplayNameImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            displayName = bean;
            return;
        }
        if (localName.equals("small-icon") && smallIcon == null) {
            SmallIconImpl bean = SmallIconImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            smallIcon = bean;
            return;
        }
        if (localName.equals("large-icon") && largeIcon == null) {
            LargeIconImpl bean = LargeIconImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            largeIcon = bean;
            return;
        }
        if (localName.equals("ejb-name") && ejbName == null) {
            EjbNameImpl bean = EjbNameImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            ejbName = bean;
            return;
        }
        if (localName.equals("home") && home == null) {
            HomeImpl bean = HomeImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            home = bean;
            return;
        }
        if (localName.equals("remote") && remote == null) {
            RemoteImpl bean = RemoteImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            remote = bean;
            return;
        }
        if (localName.equals("local-home") && localHome == null) {
            LocalHomeImpl bean = LocalHomeImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            localHome = bean;
            return;
        }
        if (localName.equals("local") && local == null) {
            LocalImpl bean = LocalImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            local = bean;
            return;
        }
        if (localName.equals("ejb-class") && ejbClass == null) {
            EjbClassImpl bean = EjbClassImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            ejbClass = bean;
            return;
        }
        if (localName.equals("session-type") && sessionType == null) {
            SessionTypeImpl bean = SessionTypeImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            sessionType = bean;
            return;
        }
        if (localName.equals("transaction-type") && transactionType == null) {
            TransactionTypeImpl bean = TransactionTypeImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            transactionType = bean;
            return;
        }
        // Repeatable children have no null check: each occurrence gets a new bean appended, so
        // three env-entry tags give a list of three in document order.
        if (localName.equals("env-entry")) {
            EnvEntryImpl bean = EnvEntryImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            envEntryList.add(bean);
            return;
        }
        if (localName.equals("ejb-ref")) {
            EjbRefImpl bean = EjbRefImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            ejbRefList.add(bean);
            return;
        }
        if (localName.equals("ejb-local-ref")) {
            EjbLocalRefImpl bean = EjbLocalRefImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            ejbLocalRefList.add(bean);
            return;
        }
        if (localName.equals("service-ref")) {
            ServiceRefImpl bean = ServiceRefImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            serviceRefList.add(bean);
            return;
        }
        if (localName.equals("security-role-ref")) {
            SecurityRoleRefImpl bean = SecurityRoleRefImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            securityRoleRefList.add(bean);
            return;
        }
        // security-identity is single-valued, unlike the list children around it, so only the
        // first one is kept.
        if (localName.equals("security-identity") && securityIdentity == null) {
            SecurityIdentityImpl bean = SecurityIdentityImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            securityIdentity = bean;
            return;
        }
        if (localName.equals("resource-ref")) {
            ResourceRefImpl bean = ResourceRefImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            resourceRefList.add(bean);
            return;
        }
        if (localName.equals("resource-env-ref")) {
            ResourceEnvRefImpl bean = ResourceEnvRefImpl.newInstance();
            bean.setParentUNode(this);
            bean.setCurrentUNode(bean);
            setCurrentUNode(bean);
            bean.startElement(namespaceURI, localName, qName, attrs);
            resourceEnvRefList.add(bean);
            return;
        }
    }

    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.endElement(namespaceURI, localName, qName);
            return;
        }
        // Only a bean with a parent hands control back; the parse root stays current after its own
        // end tag, and tags that end while it is current change nothing.
        Unmarshallable parent = getParentUNode();
        if (parent != null && localName.equals("session")) {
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

    public void comment(char[] ch, int start, int length) throws SAXException {
    }

    public void warning(SAXParseException e) throws SAXException {
        // Without a handler, warnings are ignored.
        if (errorHandler != null) {
            errorHandler.warning(e);
        }
    }

    public void error(SAXParseException e) throws SAXException {
        // Validating a document with no named DOCTYPE aborts on the first error, before any
        // handler sees it; unmarshal then reports it as an IOException beginning "Error parsing
        // XML document: Validation is turned on".
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        // A registered handler decides what happens; without one, errors are rethrown only when
        // validating, so a non-validating parse passes over them here.
        if (errorHandler != null) {
            errorHandler.error(e);
        } else if (validate) {
            throw e;
        }
    }

    public void fatalError(SAXParseException e) throws SAXException {
        // Applies the same DOCTYPE check as error before any handler is consulted.
        if (validate && !hasDTD) {
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        }
        // With no handler set, nothing is thrown from here.
        if (errorHandler != null) {
            errorHandler.fatalError(e);
        }
    }

    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        // Example: ("session", "p", "s") gives <!DOCTYPE session PUBLIC "p" "s">, and ("session",
        // null, "s") gives <!DOCTYPE session SYSTEM "s">; an empty name clears the text and leaves
        // hasDTD unchanged.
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

    /**
     * The remaining lexical callbacks record nothing.
     */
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
