/*
 * Holds one service-ref deployment descriptor element and converts it between XML and objects. The
 * element has single-valued children, lists of port-component-ref and handler children, and an id
 * attribute. Reading goes through the static unmarshal methods, which build an instance, register
 * it as the SAX content, error and lexical handler, and parse. For each recognized child element,
 * startElement creates a child object and makes it the current node, so later events are forwarded
 * to it until control returns here. Writing goes through marshal, which emits the XML declaration,
 * any DOCTYPE captured by startDTD or setDocType, then the element tree via
 * writeXMLRepresentation.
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

/**
 *        Implementation of the service-ref element, with SAX based
 *        unmarshalling and XML marshalling.
 */
@SuppressWarnings(value={})
public class ServiceRefImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, ServiceRef {
	
	// Single-valued children; each is filled only from the first matching element during parsing
	// and is written only when non-null.
	private Description description;
private DisplayName displayName;
private SmallIcon smallIcon;
private LargeIcon largeIcon;
private ServiceRefName serviceRefName;
private ServiceInterface serviceInterface;
private WsdlFile wsdlFile;
private JaxrpcMappingFile jaxrpcMappingFile;
private ServiceQname serviceQname;
// Repeatable children kept in document order; marshalling casts each entry of these two lists to
// PortComponentRefImpl or HandlerImpl respectively.
private List portComponentRefList;
private List handlerList;
private String id;	private boolean zeus_IdSet;
	// Complete DOCTYPE declaration that marshal writes on its own line; it is empty when none was
	// set, which yields a blank line.
	private String docTypeString;
	// Null means UTF-8, both for the stream encoding and for the XML declaration.
	private String outputEncoding;
	// Node that currently receives the parse events
	private Unmarshallable zeus_currentUNode;
	// The node that gets control back when this element ends; null when this instance is the
	// document root.
	private Unmarshallable zeus_parentUNode;
	// Set once the service-ref start tag has been consumed, so a later service-ref element is not
	// taken as this one.
	private boolean zeus_thisNodeHandled = false;
	// Set by startDTD when the parsed document or setDocType supplies a DOCTYPE name; error and
	// fatalError consult it when validating.
	private boolean hasDTD;
	private boolean validate;
	// Prefix to URI, filled by startPrefixMapping and written back as xmlns attributes on the
	// service-ref element.
	private Map namespaceMappings;
	// Number of ignored child elements currently open
	private int zeus_ignoredDepth = 0;

    // Shared by every newInstance call. Instances cloned from it get their own copies of its
    // lists and namespace map.
    private static ServiceRefImpl prototype = null;

    // Affects every later newInstance and unmarshal call in the JVM. Copies share the prototype's
    // single-valued child objects by reference, since Object.clone is shallow.
    public static void setPrototype(ServiceRefImpl p){
        prototype = p;
    }

    public static ServiceRefImpl newInstance(){
        try {
            // Without a prototype, each call yields a fresh, empty instance.
            if (prototype == null) {
                return new ServiceRefImpl();
            }
            ServiceRefImpl copy = (ServiceRefImpl)prototype.clone();
            copy.portComponentRefList = new LinkedList(prototype.portComponentRefList);
            copy.handlerList = new LinkedList(prototype.handlerList);
            copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
            // Reset so the copy consumes the attributes of the next service-ref start tag it
            // receives.
            copy.zeus_thisNodeHandled = false;
            return copy;
        }
        catch ( CloneNotSupportedException c ){
            // Since this class implements Cloneable, Object.clone does not throw here; this branch
            // only satisfies the checked exception.
            return null;
        }
    }

	
	/**
     * Default constructor.
     */
    public ServiceRefImpl() {
		super();
portComponentRefList = new LinkedList();
handlerList = new LinkedList();
zeus_IdSet = false;
// Empty string rather than null, so marshal can write it unconditionally.
docTypeString = "";
hasDTD = false;
validate = false;
    	namespaceMappings = new HashMap();
	}// End of default constructor
	
	// Class level Get methods
																																											public Description getDescription() {
	        return description;
		}
	    public void setDescription(Description description) {
			
			this.description = description;
		}


public DisplayName getDisplayName() {
	        return displayName;
		}
	    public void setDisplayName(DisplayName displayName) {
			
			this.displayName = displayName;
		}


public SmallIcon getSmallIcon() {
	        return smallIcon;
		}
	    public void setSmallIcon(SmallIcon smallIcon) {
			
			this.smallIcon = smallIcon;
		}


public LargeIcon getLargeIcon() {
	        return largeIcon;
		}
	    public void setLargeIcon(LargeIcon largeIcon) {
			
			this.largeIcon = largeIcon;
		}


public ServiceRefName getServiceRefName() {
	        return serviceRefName;
		}
	    public void setServiceRefName(ServiceRefName serviceRefName) {
			
			this.serviceRefName = serviceRefName;
		}


public ServiceInterface getServiceInterface() {
	        return serviceInterface;
		}
	    public void setServiceInterface(ServiceInterface serviceInterface) {
			
			this.serviceInterface = serviceInterface;
		}


public WsdlFile getWsdlFile() {
	        return wsdlFile;
		}
	    public void setWsdlFile(WsdlFile wsdlFile) {
			
			this.wsdlFile = wsdlFile;
		}


public JaxrpcMappingFile getJaxrpcMappingFile() {
	        return jaxrpcMappingFile;
		}
	    public void setJaxrpcMappingFile(JaxrpcMappingFile jaxrpcMappingFile) {
			
			this.jaxrpcMappingFile = jaxrpcMappingFile;
		}


public ServiceQname getServiceQname() {
	        return serviceQname;
		}
	    public void setServiceQname(ServiceQname serviceQname) {
			
			this.serviceQname = serviceQname;
		}


// Returns the live list, so changes made through it show up in the next marshal.
public List getPortComponentRefList() {
	        return portComponentRefList;
		}
	    // The list is used as given; every entry must be a PortComponentRefImpl, or
	    // writeXMLRepresentation throws ClassCastException.
	    public void setPortComponentRefList(List portComponentRefList) {
			
			this.portComponentRefList = portComponentRefList;
		}
	    public void addPortComponentRef(PortComponentRef portComponentRef) {
			portComponentRefList.add(portComponentRef);
		}
	    
	    // List.remove drops only the first entry equal to the argument; an absent entry leaves the
	    // list unchanged.
	    public void removePortComponentRef(PortComponentRef portComponentRef) {
			portComponentRefList.remove(portComponentRef);
		}
public List getHandlerList() {
	        return handlerList;
		}
	    // The list is used as given; every entry must be a HandlerImpl, or writeXMLRepresentation
	    // throws ClassCastException.
	    public void setHandlerList(List handlerList) {
			
			this.handlerList = handlerList;
		}
	    public void addHandler(Handler handler) {
			handlerList.add(handler);
		}
	    
	    public void removeHandler(Handler handler) {
			handlerList.remove(handler);
		}
	    public  String getId() {
	        return id;
		}
	    public  void setId(String id) {
		
			this.id = id;
			// The id attribute is written only after setId has been called, and only when it
			// is non-null.
			zeus_IdSet = true;
		}
	    
	
	// Reuses startDTD, so a non-empty name also sets hasDTD and an empty or null name clears the
	// DOCTYPE. The startDTD shown here throws nothing, so the catch never fires.
	public void setDocType(String name, String publicId, String systemId) {
		try {
			startDTD(name, publicId, systemId);
		} catch (SAXException se) {}
	}
	
	public void setOutputEncoding(String enc) {
		outputEncoding = enc;
	}
	
	// The stream is closed in finally even when writing fails.
	public void marshal(File f) throws IOException {
		OutputStream out = new FileOutputStream(f);
		try {
			marshal(out);
		} finally {
			out.close();
		}
	}
	
	public void marshal(OutputStream s) throws IOException {
		// The writer's charset and the declared encoding come from the same field, so the bytes
		// match the declaration. An unknown encoding name makes OutputStreamWriter throw
		// UnsupportedEncodingException, which is an IOException.
		marshal(new OutputStreamWriter(s, outputEncoding != null ? outputEncoding : "UTF-8"));
	}
	
	public void marshal(Writer w) throws IOException {
		// Output is the declaration, a blank line, the DOCTYPE line, then the element tree at zero
		// indent. The writer is flushed and closed, so the caller cannot write to it afterwards.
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
	
    // Writes the children in a fixed order, whatever order they were parsed in, each two spaces
    // deeper than this element; with indent "" the children start at "  ".
    protected void writeXMLRepresentation(Writer w, String indent) throws IOException {
        
        w.write(indent);
        w.write("<service-ref");
        
        // Declarations collected during parsing all go on this element; because a HashMap iterates
        // in no set order, their output order may differ from the input.
        Set nsMappingKeys = namespaceMappings.keySet();
        Iterator iter = nsMappingKeys.iterator();
        while (iter.hasNext()) {
        	String prefix = (String)iter.next();
        	String uri = (String)namespaceMappings.get(prefix);
        	
        	w.write(" xmlns");
        	// A blank prefix is the default namespace and is written as a bare xmlns attribute;
        	// other prefixes are written unescaped, while the URI is escaped.
        	if(!prefix.trim().equals("")) {
        		w.write(":");
        		w.write(prefix);
        	}
        	w.write("=\"");
        	w.write(escapeAttributeValue(uri));
        	w.write("\"\n        ");
        	
        }
        
        
        if (zeus_IdSet && id != null) {
            w.write(" id=\"");
            w.write(escapeAttributeValue(id));
            w.write("\"");
        }
            
        w.write(">");
w.write("\n");
       // Each cast requires the child to be this package's Impl class, which is what startElement
       // creates; another implementation passed to a setter causes ClassCastException here.
       if (description != null) {
((DescriptionImpl) description).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
if (displayName != null) {
((DisplayNameImpl) displayName).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
if (smallIcon != null) {
((SmallIconImpl) smallIcon).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
if (largeIcon != null) {
((LargeIconImpl) largeIcon).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
if (serviceRefName != null) {
((ServiceRefNameImpl) serviceRefName).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
if (serviceInterface != null) {
((ServiceInterfaceImpl) serviceInterface).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
if (wsdlFile != null) {
((WsdlFileImpl) wsdlFile).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
if (jaxrpcMappingFile != null) {
((JaxrpcMappingFileImpl) jaxrpcMappingFile).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
if (serviceQname != null) {
((ServiceQnameImpl) serviceQname).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
for (Iterator _iter = portComponentRefList.iterator(); _iter.hasNext();) {
((PortComponentRefImpl) _iter.next()).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
for (Iterator _iter = handlerList.iterator(); _iter.hasNext();) {
((HandlerImpl) _iter.next()).writeXMLRepresentation(w, new StringBuffer(indent).append("  ").toString());
}
        w.write(indent);
        w.write("</service-ref>\n");
    }
	

	// Replaces double quotes, ampersands and '<', so a"b becomes a&quot;b. After a replacement,
	// the loop moves past the inserted entity's leading '&', so nothing is replaced twice.
	private String escapeAttributeValue(String value) {
		String result = value;
		for (int i=0; i < result.length(); i++) {
			if (result.charAt(i) == '"') {
				result = result.substring(0, i) + "&quot;" + result.substring(i+1);
			} else if (result.charAt(i) == '&') {
				result = result.substring(0, i) + "&amp;" + result.substring(i+1);
			} else if (result.charAt(i) == '<') {
				result = result.substring(0, i) + "&lt;" + result.substring(i+1);
			}
		}
		return result;
	}
	
	// Replaces '&', '<' and '>', so a<b becomes a&lt;b. The loop moves past the inserted entity's
	// leading '&', so nothing is replaced twice.
	private String escapeTextValue(String value) {
		String result = value;
		for (int i=0; i < result.length(); i++) {
			if (result.charAt(i) == '&') {
				result = result.substring(0, i) + "&amp;" + result.substring(i+1);
			} else if (result.charAt(i) == '<') {
				result = result.substring(0, i) + "&lt;" + result.substring(i+1);
			} else if (result.charAt(i) == '>') {
				result = result.substring(0, i) + "&gt;" + result.substring(i+1);
			}
		}
		return result;
	}

	// Static, so one resolver applies to every parse in the JVM; while it is null, the parser's
	// default resolution is kept.
	private static EntityResolver entityResolver;
	
	/**
	 * Sets the EntityResolver used while unmarshaling
	 * @param resolver The EntityResolver to be used
	 */
	public static void setEntityResolver(EntityResolver resolver) {
		entityResolver = resolver;
	}
	
	// Also static; the instance methods below forward warnings, errors and fatal errors to it.
	private static ErrorHandler errorHandler;
	
	/**
	 * Sets the ErrorHandler used while unmarshaling
	 * @param handler The ErrorHandler to be used
	 */
	public static void setErrorHandler(ErrorHandler handler) {
		errorHandler = handler;
	}

	
	// The file stream is opened and closed here, and parsing is non-validating.
	public static ServiceRef unmarshal(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return unmarshal(new InputSource(in), false);
		} finally {
			in.close();
		}
	}
	
	public static ServiceRef unmarshal(File file, boolean validate) throws IOException {
		
		InputStream in = new FileInputStream(file);
		try {
			return unmarshal(new InputSource(in), validate);
		} finally {
			in.close();
		}
	}
	
	// The caller keeps ownership of the stream and must close it.
	public static ServiceRef unmarshal(InputStream stream) throws IOException {
		
		return unmarshal(new InputSource(stream), false);
	}
	
	public static ServiceRef unmarshal(InputStream stream, boolean validate) throws IOException {
		
		return unmarshal(new InputSource(stream), validate);
	}
	
	public static ServiceRef unmarshal(Reader reader) throws IOException {
		return unmarshal(reader, false);
	}
	
	public static ServiceRef unmarshal(Reader reader, boolean validate) throws IOException {
		return unmarshal(new InputSource(reader), validate);
	}
	
	private static ServiceRef unmarshal(InputSource input, boolean validate) throws IOException {
		// Each parse builds its own instance, either fresh or cloned from the prototype.
		ServiceRefImpl retValue = newInstance();
		retValue.setValidating(validate);

		// set this as the default (root) node. This may be changed in the startElement method
		retValue.setCurrentUNode(retValue);
		// A null parent marks the root, so when service-ref closes, endElement hands control to no
		// one.
		retValue.setParentUNode(null);
		
		// Parse XML
		XMLReader xmlreader = null;
        // The SAX driver class comes from the org.xml.sax.driver system property, defaulting to
        // the Xerces parser.
        String parserName = System.getProperty( "org.xml.sax.driver","org.apache.xerces.parsers.SAXParser" );
		try {
			
		
            xmlreader = XMLReaderFactory.createXMLReader(parserName);
			if (entityResolver != null) {
				xmlreader.setEntityResolver(entityResolver);
			}
			// One instance receives content, error and lexical events; the lexical handler is what
			// lets startDTD record the DOCTYPE and hasDTD. A parser that rejects the
			// lexical-handler property fails here as "Could not load XML parser".
			xmlreader.setErrorHandler(retValue);
			xmlreader.setProperty("http://xml.org/sax/properties/lexical-handler", retValue);
			xmlreader.setContentHandler(retValue);
		} catch (SAXException se) {
			throw new java.io.IOException("Could not load XML parser: " + se.getMessage());
		}
		
		try {
			// If this first feature is refused, the outer catch skips the remaining ones, so
			// load-external-dtd is then left at the parser's default.
			xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			try {
				// The external DTD is loaded only when validating.
				xmlreader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
			} catch (SAXException ignored) {
				// a parser other than Xerces may not know this feature
			}
		} catch (SAXException se) {
			// parser does not support switching off external entities
		}
		
		try {
			// Namespace processing must stay on, because startElement matches on localName, which
			// SAX may leave empty when namespaces are off. With namespace-prefixes off, xmlns
			// declarations arrive through startPrefixMapping rather than as attributes.
			xmlreader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
			xmlreader.setFeature("http://xml.org/sax/features/namespaces", true);
			xmlreader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
			
			// Any SAXException, including those thrown by error or fatalError, becomes an
			// IOException that carries only the message.
			xmlreader.parse(input);
		} catch (SAXException se) {
			throw new java.io.IOException("Error parsing XML document: " + se.getMessage());
       } 
		
		return retValue;
	}
	
     /**
     * @return The immediate parent in unmarshalling.
     * 
     */
    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }
    
    /**
     * Sets the parent in unmarshalling.
     * @param node the parent in unmarshalling
     */
    public void setParentUNode(Unmarshallable node) {
        zeus_parentUNode = node;
    }
    
   
   /**
     * @return The current node in unmarshalling.
     * 
     */
    public Unmarshallable getCurrentUNode() {
        // The current node receives the forwarded parse events; it is this instance unless a child
        // element is open.
        return zeus_currentUNode;
    }
    
    /**
     * Sets the current node in unmarshalling.
     * @param node The current node in unmarshalling
     */
    public void setCurrentUNode(Unmarshallable node) {
        zeus_currentUNode = node;
    }

    // Consulted by error and fatalError; unmarshal sets it before parsing.
    public void setValidating(boolean doValidation) {
    	validate = doValidation;
    }
	
	// DocumentHandler methods
	
	public void startDocument() throws SAXException {};
        
        public void setDocumentLocator(Locator l) {};
	
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		// The parser calls this on the root handler for every declared prefix, and it does not
		// forward to the current node, so nested declarations land here too. A repeated prefix
		// keeps the last URI.
		namespaceMappings.put(prefix, uri);
	}
	
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		// While a child element is open, every event goes to that child until it gives control
		// back.
		Unmarshallable eventProxy = getCurrentUNode();
		if (eventProxy != this) {
			eventProxy.startElement(namespaceURI, localName, qName, atts);
			return;
		} else {
			
		// Only the first service-ref start tag sets the id; its other attributes are ignored.
		if (localName.equals("service-ref") && !zeus_thisNodeHandled) {
			
            int length = atts.getLength();
            for (int i = 0; i < length; i++) {
            	String attributeName = atts.getLocalName(i);
            	String value = atts.getValue(i);
            	if (attributeName.equals("id")) {
            		setId(value);
            	}
            }
            zeus_thisNodeHandled = true;
            
            return;
            
        } else if (localName.equals("description") && description == null) {
			
						// Single-valued children are taken only while the field is still null; a
						// second description falls through to the ignored-element count below.
						DescriptionImpl newNode = DescriptionImpl.newInstance();
			// Order matters: the parent link is set first, then the child becomes current for
			// itself and for this node, then it gets the start tag to read its own attributes.
			// Assigning the field last makes later duplicates fall through.
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			description = newNode;
			return;
		} else if (localName.equals("display-name") && displayName == null) {
			
						DisplayNameImpl newNode = DisplayNameImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			displayName = newNode;
			return;
		} else if (localName.equals("small-icon") && smallIcon == null) {
			
						SmallIconImpl newNode = SmallIconImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			smallIcon = newNode;
			return;
		} else if (localName.equals("large-icon") && largeIcon == null) {
			
						LargeIconImpl newNode = LargeIconImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			largeIcon = newNode;
			return;
		} else if (localName.equals("service-ref-name") && serviceRefName == null) {
			
						ServiceRefNameImpl newNode = ServiceRefNameImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			serviceRefName = newNode;
			return;
		} else if (localName.equals("service-interface") && serviceInterface == null) {
			
						ServiceInterfaceImpl newNode = ServiceInterfaceImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			serviceInterface = newNode;
			return;
		} else if (localName.equals("wsdl-file") && wsdlFile == null) {
			
						WsdlFileImpl newNode = WsdlFileImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			wsdlFile = newNode;
			return;
		} else if (localName.equals("jaxrpc-mapping-file") && jaxrpcMappingFile == null) {
			
						JaxrpcMappingFileImpl newNode = JaxrpcMappingFileImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			jaxrpcMappingFile = newNode;
			return;
		} else if (localName.equals("service-qname") && serviceQname == null) {
			
						ServiceQnameImpl newNode = ServiceQnameImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			serviceQname = newNode;
			return;
		} else if (localName.equals("port-component-ref")) {
			
						// Repeatable children have no null check, so each port-component-ref and
						// each handler element adds a new entry.
						PortComponentRefImpl newNode = PortComponentRefImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			portComponentRefList.add(newNode);
			return;
		} else if (localName.equals("handler")) {
			
						HandlerImpl newNode = HandlerImpl.newInstance();
			newNode.setParentUNode(getCurrentUNode());
			newNode.setCurrentUNode(newNode);
			setCurrentUNode(newNode);
           
			newNode.startElement(namespaceURI, localName, qName, atts);
			handlerList.add(newNode);
			return;
		}
		// Unrecognized or duplicate elements are counted, not stored, and elements nested inside
		// them are still matched by name above. Example: for two description elements, the second
		// raises the count to 1 and its end tag lowers it back to 0.
		zeus_ignoredDepth++;
}		}// End of startElement() method
	
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
    	Unmarshallable eventProxy = getCurrentUNode();
		// Reaching here with no ignored element open means the service-ref end tag itself. Control goes back to the parent, or
		// nowhere when this is the root.
		if (eventProxy != this) {
			eventProxy.endElement(namespaceURI, localName, qName);
			return;
		} else {
		
			// The end tag of an ignored element only lowers the count.
			if (zeus_ignoredDepth > 0) {
				zeus_ignoredDepth--;
				return;
			}
			// Here the current node is this instance, so this is its own parent, which is made
			// current again.
			Unmarshallable parent = getCurrentUNode().getParentUNode();
			if (parent != null) {
				parent.setCurrentUNode(parent);
			}
		}
	}
	
	public void characters(char[] text, int start, int length) throws SAXException {
		Unmarshallable eventProxy = getCurrentUNode();
		// Text placed directly inside service-ref or inside ignored elements is not stored.
		if (eventProxy != this) {
			eventProxy.characters(text, start, length);
			return;
		} else {
			
		
		
		String content = new String(text, start, length);	
	}	}
	
	// XML comments are discarded, so marshal never reproduces them.
	public void comment(char[] text, int start, int length) throws SAXException {
    	
	}
	
	// Without an ErrorHandler, warnings are dropped.
	public void warning(SAXParseException e) throws SAXException {
		if (errorHandler != null) {
			errorHandler.warning(e);
		}
	}
	
	public void error(SAXParseException e) throws SAXException {
		// Only startDTD sets hasDTD, and a parser reports it before the root element. So a
		// validating parse of a document without a DOCTYPE stops at its first error with this
		// message.
		if (validate && !hasDTD) {
			throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
		}
		// Without an ErrorHandler, recoverable errors are dropped and parsing continues, unless
		// validating: then they are thrown and end the parse.
		if (errorHandler != null) {
			errorHandler.error(e);
		} else if (validate) {
			throw e;
		}
	}
	
	public void fatalError(SAXParseException e) throws SAXException {
		if (validate && !hasDTD) {
			throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
		}
		// Without an ErrorHandler this returns normally; the fatal error is not rethrown here.
		if (errorHandler != null) {
			errorHandler.fatalError(e);
		}
		
	}
	
	// LexicalHandler interface methods

	public void startDTD(java.lang.String name, java.lang.String publicId, java.lang.String systemId) throws org.xml.sax.SAXException {
		// A public ID gives the PUBLIC form with the system ID after it; a system ID alone gets
		// the SYSTEM keyword. Example: name service-ref with system ID x.dtd and no public ID
		// gives <!DOCTYPE service-ref SYSTEM "x.dtd">, and with neither ID the result is <!DOCTYPE
		// service-ref>.
		if (name == null || name.equals("")) {
			docTypeString = "";
		} else {
			hasDTD = true;
			StringBuffer dtdBuffer = new StringBuffer();
			boolean publicPrinted = false;
			dtdBuffer.append("<!DOCTYPE ").append(name);
			if (publicId != null && !publicId.equals("")) {
				dtdBuffer.append(" PUBLIC \"").append(publicId).append("\"");
				publicPrinted = true;
			}
			if (systemId != null && !systemId.equals("")) {
				if (publicPrinted == false) {
					dtdBuffer.append(" SYSTEM");
				}
				dtdBuffer.append(" \"").append(systemId).append("\"");
			}
			dtdBuffer.append(">");
			docTypeString = dtdBuffer.toString();
		}
	}
	// The DTD's contents and entity and CDATA boundaries are not tracked; CDATA text still arrives
	// through characters.
	public void endDTD() throws org.xml.sax.SAXException {
		
	}
	public void startEntity(java.lang.String name) throws org.xml.sax.SAXException {
		
	}
	public void endEntity(java.lang.String name) throws org.xml.sax.SAXException {
	
	}
	public void startCDATA() throws org.xml.sax.SAXException {
		
	}
	public void endCDATA() throws org.xml.sax.SAXException {
	
	}

}
