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
 * Handles one java-method-name element in both directions. It writes itself as XML, and during
 * unmarshal it is the SAX content, lexical and error handler for its own parse. The element has no
 * children, so every event it keeps is about that element or the document around it.
 */
public class JavaMethodNameImpl
    extends DefaultHandler
    implements Cloneable, Unmarshallable, LexicalHandler, JavaMethodName {

	/**
	 * Text content of the element. After unmarshal it is never null, because endElement turns
	 * missing text into an empty string.
	 */
	private String value;
	private boolean zeus_ValueSet;
	private String id;
	/**
	 * writeXMLRepresentation writes an id attribute only when this is true. Unmarshal sets it only
	 * if the start tag carried an id.
	 */
	private boolean zeus_IdSet;

    /**
     * The document type definition set in an XML document.
     */
    private String docTypeString = "";

    /**
     * The output encoding currently set.  By default, UTF-8 is used if no
     * other encoding is specified.
     */
    private String outputEncoding;

    //  Stores the current node.
    private Unmarshallable zeus_currentUNode;

    //  Stores the parent node.
    private Unmarshallable zeus_parentUNode;

    //  Stores whether this node has been handled yet.
    private boolean zeus_thisNodeHandled = false;

	//  Stores whether a DTD prolog has been encountered.
	private boolean hasDTD = false;
	
	//  If true, require a DTD to be specified, otherwise
	//  throw an exception;
	private boolean validate = false;
	
    //  Stores mappings between prefixes and namespace URIs.
    private Map namespaceMappings = new HashMap();
    
	//  The EntityResolver to be used.
	private static EntityResolver entityResolver;

	//  The ErrorHandler to be used.
	private static ErrorHandler errorHandler;
	
	//  This field can be set to an instance of the class to 
	//  be unmarshalled which it should be cloned to in order
	//  to construct a new instance (if null is used,
	//  the constructor will be used).
	private static JavaMethodNameImpl prototype = null;

    /**
     * Sets an instance of object, which this object should
     * use as its prototype to clone, rather than instantiating
     * its own instance.
     *
     * @param theInstance an instance of the same class as
     *        this object which will be cloned to create
     *        new instances of this class.
     */
	public static void setPrototype(JavaMethodNameImpl theInstance) {
		// Static and shared. Every later newInstance call, including the one inside unmarshal,
		// clones this object until it is set back to null.
		prototype = theInstance;
	}

    /**
     * Factory method to return a new instance of the same
     * implementation of this interface.
     *
     * If a prototype instance has been provided, then this
     * object is cloned, otherwise, a new instance is
     * instantiated.
     *
     * @return an instance of JavaMethodNameImpl.
     */
    public static JavaMethodNameImpl newInstance() {
    	// A clone starts with the prototype's current field values rather than the constructor
    	// defaults. Null is returned only when clone throws.
    	try {
            if (prototype!=null) {
                JavaMethodNameImpl copy = (JavaMethodNameImpl)prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new JavaMethodNameImpl();
        } catch (java.lang.CloneNotSupportedException ex) {
            return null;
        }
    }

	/**
	 * Constructor
	 */
	public JavaMethodNameImpl() {
		// Restates the field initialisers. Keep both in step, because an instance made by cloning
		// the prototype never runs this constructor.
		zeus_ValueSet = false;
		zeus_IdSet = false;
		docTypeString = "";
		hasDTD = false;
		validate = false;
		namespaceMappings = new HashMap();
	}

	/**
	 * Get the value of value
	 * @return Value of value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Set the value of value
	 * @param v  Value to assign to value
	 */
	public void setValue(final String  v) {
		this.value = v;
		zeus_ValueSet = true;
	}
	/**
	 * Get the value of id
	 * @return Value of id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set the value of id
	 * @param v  Value to assign to id
	 */
	public void setId(final String  v) {
		this.id = v;
		zeus_IdSet = true;
	}
	
    /**
     * Sets the Document Type Definition (DTD).
     *
     * @param name      The name of the root element.
     * @param publicId  The external subset's public identifier.
     * @param systemId  The external subset's system identifier.
     */
    public void setDocType(String name,
                             String publicId,
                             String systemId) {
                             
    	// The startDTD below throws nothing, so this catch only satisfies the compiler. Besides
    	// storing the DOCTYPE text, a non-empty name also sets hasDTD.
    	try {
            startDTD(name, publicId, systemId);
        } catch (SAXException ex) {
            //  Never thrown.
        }
    }

    /**
     * Sets the encoding to be used for the XML document output.
     *
     * @param s the output encoding, for example "8859_1".
     */
    public void setOutputEncoding(String s) {
        this.outputEncoding = s;
    }

    /**
     * Marshals the object to a file, which will be created if
     * it doesn't already exist.
     *
     * @param f the file to which this object will be marshalled.
     *
     * @throws IOException if an exception occurs while marshling.
     */
    public void marshal(File f) throws IOException {
        // FileOutputStream creates or truncates the file. It is closed even if writing fails.
        OutputStream out = new FileOutputStream(f);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * Marshals the object to an outputstream.  It is recommended
     * to use a BufferedOutputStream with this method as the output
     * is therefore going to be buffered.
     *
     * @param stream the output stream to which this object will be marshalled.
     *
     * @throws IOException if an exception occurs while marshling.
     */
    public void marshal(OutputStream stream) throws IOException {
        // The stream is closed along with this writer at the end of marshal(Writer).
        marshal(new OutputStreamWriter(stream, outputEncoding != null ? outputEncoding : "UTF-8"));
    }
    
    /**
     * Marshals the object to a writer.  It is recommended
     * to use a BufferedWriter with this method as the output
     * is therefore going to be buffered.
     *
     * @param w the writer to which this object will be marshalled.
     *
     * @throws IOException if an exception occurs while marshling.
     */
    public void marshal(Writer w) throws IOException {
        // header of the xml file
        w.write("<?xml version=\"1.0\" ");
        // The declared encoding is only a label. The bytes follow whatever encoding the Writer
        // uses, so the caller must keep the two in step.
        if (outputEncoding != null) {
        	w.write("encoding=\"");
            w.write(outputEncoding);
            w.write("\"?>\n\n");
        } else {
        	w.write("encoding=\"UTF-8\"?>\n\n");
        }
        
        // Empty unless a DOCTYPE was set or parsed. A parsed one is written back with the public
        // and system identifiers as they came.
        w.write(docTypeString);
        w.write("\n");

        writeXMLRepresentation(w, "");
        
        w.flush();
        // This closes the caller's writer as well, so nothing can be appended after the element.
        w.close();
    }

    /**
      * Write an XML representation of this element.
      * @param w   The Writer to which to write.
      * @param indent   this string will be displayed before the opening element.
      */
    protected void writeXMLRepresentation(Writer w, String indent) throws IOException {
    	// indent goes before the start tag only. Namespace declarations continue on new lines
    	// indented by eight spaces.
    	w.write(indent); w.write("<java-method-name");

    	// output the namespaces
		Iterator keyIterator = namespaceMappings.keySet().iterator();
		// One xmlns attribute per prefix reported to startPrefixMapping. They come out in HashMap
		// order, which may differ from the input order.
		for (; keyIterator.hasNext(); ) {
    		String oneKey = (String)keyIterator.next();
    		String oneValue = (String)namespaceMappings.get(oneKey);
    		w.write(" xmlns");
    		// An empty or blank prefix is the default namespace, written as plain xmlns with no
    		// colon.
    		if (!oneKey.trim().equals("")) {
    			w.write(":");
    			w.write(oneKey);
    		}
    		w.write("=\""); w.write(escapeAttributeValue(oneValue)); w.write("\"\n        ");
    	}
		
    	// Output the id attribute, if it has been set.
    	if (zeus_IdSet && id != null) {
    		// Double quotes, ampersands and < in the id are escaped.
    		w.write(" " + "id"+"=\""); w.write(escapeAttributeValue(id)); w.write("\"");
    	}
    	// A null value gives a self-closing <java-method-name/>. An unmarshalled empty element has
    	// value "" and is written as an open and close tag pair.
    	if (getValue() != null) {
    		w.write(">"); w.write(escapeTextValue(getValue())); w.write("</java-method-name>\n");
    	} else {
    		w.write("/>\n");
    	}
    }

    /**
     * Used internally to escape an attribute value,
     * so that the value conforms with the rules of
     * XML.
     *
     * @param s the attribute value to be escaped.
     *
     * @return the escaped string.
     */
    private String escapeAttributeValue(String s) {
        // Replaces each double quote, & and < with &quot;, &amp; and &lt;, e.g. a"b becomes
        // a&quot;b. Scanning resumes after the inserted entity's leading &, so nothing is replaced
        // twice. All other characters pass through unchanged.
        String escapedString = s;
        for (int i=0; i<escapedString.length(); i++) {
            if (escapedString.charAt(i) == '\"') {
                escapedString = escapedString.substring(0, i) +
                                    "&quot;" + escapedString.substring(i+1);
            } else if (escapedString.charAt(i) == '&') {
                escapedString = escapedString.substring(0, i) +
                                    "&amp;" + escapedString.substring(i+1);
            } else if (escapedString.charAt(i) == '<') {
                escapedString = escapedString.substring(0, i) +
                                    "&lt;" + escapedString.substring(i+1);
            }
        }

        return escapedString;
    }

    /**
     * Used internally to escape a text node,
     * so that the value conforms with the rules of
     * XML.
     *
     * @param s the text node to be escaped.
     *
     * @return the escaped string.
     */
    private String escapeTextValue(String s) {
        // Replaces &, < and >, e.g. a<b>c becomes a&lt;b&gt;c. Scanning resumes after the
        // inserted entity's leading &, so nothing is replaced twice. Every other character is
        // copied as it is.
        String escapedString = s;
        for (int i=0; i<escapedString.length(); i++) {
            char currentChar = escapedString.charAt(i);
            if (currentChar == '&') {
                escapedString = escapedString.substring(0, i) +
                        "&amp;" + escapedString.substring(i+1);
            } else if (currentChar == '<') {
                escapedString = escapedString.substring(0, i) +
                        "&lt;" + escapedString.substring(i+1);
            } else if (currentChar == '>') {
                escapedString = escapedString.substring(0, i) +
                        "&gt;" + escapedString.substring(i+1);
            }
        }

        return escapedString;
    }

	/**************************************************
	 * Unmarshal using a SAX2-compliant parser
	 **************************************************/

	/**
	 * Set the EntityResolver to be used when unmarshalling objects
	 * using this class.
	 *
	 * @param theER the EntityResolver to be used by the parser.
	 */
	public static void setEntityResolver(EntityResolver theER) {
		// Static, so the resolver applies to every later unmarshal of this class, whichever thread
		// runs it.
		entityResolver = theER; 
	}
	
	/**
	 * Set the ErrorHandler to be used when unmarshalling objects
	 * using this class.
	 *
	 * @param theEH the ErrorHandler to be used by the parser.
	 */
	public static void setErrorHandler(ErrorHandler theEH) {
		// Static and shared by all unmarshal calls. While it is null, warnings are dropped, and so
		// are recoverable errors when not validating.
		errorHandler = theEH;
	}
	
	/**
	 * Unmarshal a file to a parse tree.
	 * @param f The File containing XML.
	 * @return       The Object created by unmarshalling.
	 * @throws IOException if there is a problem
	 */
	public static JavaMethodName unmarshal(File f) throws IOException {
		InputStream in = new FileInputStream(f);
		try {
			return unmarshal(new InputSource(in), false);
		} finally {
			in.close();
		}
	}
	
    /**
     * Unmarshals a file to a parse tree.
     *
     * @param f the file from which to unmarshal.
     * @param validating True for validating, false for non-validating.
     *
     * @return the object unmarshalled from the supplied file.
     *
     * @throws IOException if there is a problem unmarshalling from
     *                     this file.
     */
    public static JavaMethodName unmarshal(File f, boolean validating) throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            return unmarshal(new InputSource(in), validating);
        } finally {
            in.close();
        }
    }

    /**
     * Unmarshals an inputstream to a parse tree.
     *
     * @param is the inputstream from which to unmarshal.
     *
     * @return the object unmarshalled from the supplied inputstream.
     *
     * @throws IOException if there is a problem unmarshalling from
     *                     this file.
     */
    public static JavaMethodName unmarshal(InputStream is) throws IOException {
        return unmarshal(new InputSource(is), false);
    }

    /**
     * Unmarshals an inputstream to a parse tree.
     *
     * @param is the inputstream from which to unmarshal.
     * @param validating True for validating, false for non-validating.
     *
     * @return the object unmarshalled from the supplied inputstream.
     *
     * @throws IOException if there is a problem unmarshalling from
     *                     this file.
     */
    public static JavaMethodName unmarshal(InputStream is,
                                boolean validating) throws IOException {
        return unmarshal(new InputSource(is), validating);
    }

	/**
	 * Unmarshal a Reader to a parse tree.
	 * @param ir The Reader from which to unmarshal.
	 * @return       The Object created by unmarshalling.
	 * @throws IOException if there is a problem
	 */
	public static JavaMethodName unmarshal(Reader ir) throws IOException {
		return unmarshal(ir, false);		// default to a non-validating parser
	}

	/**
	 * Unmarshal a Reader to a parse tree.
	 * @param ir The Reader from which to unmarshal.
	 * @param validating A boolean indicating whether the parser should validate the document (against a DTD)
	 * @return       The Object created by unmarshalling.
	 * @throws IOException if there is a problem
	 */
	public static JavaMethodName unmarshal(Reader ir, boolean validating) throws IOException {
		return unmarshal(new InputSource(ir), validating);
	}

	private static JavaMethodName unmarshal(InputSource source, boolean validating) throws IOException {
		// Each call gets a fresh instance, or a clone of the prototype, as the root. The returned
		// object is this node, filled in by the SAX callbacks.
		JavaMethodNameImpl rootUNode = newInstance();
		rootUNode.setValidating(validating);
		// The root is its own current node and has no parent. So every callback handles its event
		// here instead of forwarding it, and endElement has no parent to hand control back to.
		rootUNode.setCurrentUNode(rootUNode);
		rootUNode.setParentUNode(null);

		XMLReader parser = null;

		// retrieve the name of the SAX parser from the system properties
		String parserName = System.getProperty("org.xml.sax.driver","org.apache.xerces.parsers.SAXParser");

		// create a new SAX parser
		try {
			// The driver class comes from the org.xml.sax.driver system property, with Xerces as
			// the fallback. A class that cannot be loaded ends here as an IOException.
			parser = XMLReaderFactory.createXMLReader(parserName);
			// set the EntityResolver if one has been provided
			if (entityResolver != null) {
				parser.setEntityResolver(entityResolver);
			}
			// This object receives errors so it can apply its DOCTYPE check before passing them on
			// to the static errorHandler.
			parser.setErrorHandler(rootUNode);
			// Needed for startDTD to be called at all. Without it, hasDTD stays false and the
			// DOCTYPE is not kept for marshalling. A parser that rejects this property fails the
			// whole unmarshal.
			parser.setProperty("http://xml.org/sax/properties/lexical-handler", rootUNode);
			parser.setContentHandler(rootUNode);
		} catch (SAXException ex) {
			throw new IOException("Could not load XML parser: "+ex.getMessage());
		}

		// do not resolve external general entities
		try {
			// A failure here is ignored. A parser lacking this feature then treats external
			// general entities by its own default.
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validating);
		} catch (SAXException ex) {
			//  feature not supported by this parser
		}

		// parse the XML document
		try {
			// Validity errors reach error() below. With validating false, DTD validity is not
			// checked.
			parser.setFeature("http://xml.org/sax/features/validation",
												new Boolean(validating));
			// With namespaces on and namespace-prefixes off, xmlns declarations go to
			// startPrefixMapping instead of Attributes. localName is then the unprefixed name that
			// startElement matches.
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
			
			parser.parse(source);
		} catch (SAXException ex) {
			// Only the message is kept. The SAXException itself, with any location it held, is not
			// attached.
			throw new IOException("Error parsing XML document: "+ex.getMessage());
		}
		
   		// Only the id attribute depends on the element name. Text is collected from whatever
   		// element is parsed, so a root with another name still yields an object with that text as
   		// value.
   		return rootUNode;
	}
	
    /**
     * Return the parent Unmarshallable object of this object.
     *
     * @return the parent Unmarshallable instance.
     */
    public Unmarshallable getParentUNode() {
    	return zeus_parentUNode;
    }
    
    /**
     * Set the parent Unmarshallable object of this object.
     *
     * @param p the parent Unmarshallable instance.
     */
    public void setParentUNode(Unmarshallable p) {
    	zeus_parentUNode = p;
    }
    
    /**
     * Return the Unmarshallable object that is currently
     * capturing the data for this object.
     *
     * @return the current Unmarshallable instance.
     */
    public Unmarshallable getCurrentUNode() {
    	return zeus_currentUNode;
    }

    /**
     * Set the Unmarshallable object that is currently
     * capturing the data for this object.
     *
     * @param p the current Unmarshallable instance.
     */
    public void setCurrentUNode(Unmarshallable p) {
    	zeus_currentUNode = p;
    }

    /**
     * This flag indicates whether we are validating
     * against a DTD or not.
     *
     * If we are validating and the document declares
     * no DTD, parse errors are reported as an exception
     * asking for a DOCTYPE reference.
     *
     * @param v true for validating, false for non-
     *          validating.
     */    
    public void setValidating(boolean v) {
    	validate = v;
    }
    
	/**********************************************
	 * 
	 * 		Call-back methods for SAX-based unmarshalling
	 * 
	 **********************************************/

    /**
     * Receive notification of the beginning of a document.
     *
     * @exception SAXException The client can throw
     *            an exception to interrupt the parse.
     */
    public void startDocument() throws SAXException {
        //  Nothing to do.
    }

    /**
     * Set a document locator for this parser.
     *
     * <p>The SAX parser can call this method before the
     * parsing process begins to set a document locator.
     * The locator object can be used later on (and can only
     * be used during the parsing process) to determine
     * the location of SAX-related events within the source document.</p>
     *
     * <p><b>Important note:</b> although you should be prepared
     * for the locator to be passed to your content handler
     * implementation, you cannot count on it being supplied.  If
     * it is supplied, however, you are guaranteed to receive
     * it before the first event (normally, <code>startDocument()</code>
     * will be the first event called).</p>
     *
     * @param locator A locator instance that can
     *        give information about where certain events
     *        occurred in the source document.
     *
     * @see org.xml.sax.Locator
     */
    public void setDocumentLocator(Locator locator) {
        // do nothing
    }

    /**
     * Receive notification that a prefix mapping now applies.
     *
     * <p>The mapping is stored so that it can be written
     * back out when marshalling.</p>
     *
     * @param prefix Prefix for this namespace.
     * @param uri URI for this namespace.
     */
    public void startPrefixMapping(String prefix,
    										 String uri)
    										 throws SAXException {
    	// Keeps every prefix mapping reported in the document. A prefix declared twice keeps the
    	// last URI.
    	namespaceMappings.put(prefix, uri);
    }

    /**
     * Handle the start of an xml element, passing it on to the
     * current child node if one exists.
     * Parameters occur in the usual order.
     *
     * @param uri the namespace uri for this element.
     * @param localName the name of the xml element.
     * @param qname the qualified name, including the prefix,
     *              of the xml element being processed.
     * @param atts  The attributes attached to the element.
     *
     * @exception SAXException Any SAX exception, possibly
     *                         wrapping another exception.
     *
     * @see        org.xml.sax.Attributes
     */
    public void startElement(String uri,
									    String localName,
									    String qname,
									    Attributes atts)
									    throws SAXException {
    	//  Let the current element (parent in XML
    	//  terms, but not parent in terms of parse
    	//  tree) pass to child, if one exists.
    	//  The current element will be this object
    	//  if there is no child.
    	Unmarshallable currentUNode = getCurrentUNode();
    	// Forwarding happens only when another node has been installed through setCurrentUNode.
    	// unmarshal installs this object itself.
    	if (currentUNode != this) {
    		currentUNode.startElement(uri, localName, qname, atts);
    		return;
    	}

    	//  This element has no children, so only its
    	//  own start tag is handled here.
        if (localName.equals("java-method-name") &&
        	!zeus_thisNodeHandled) {

            //  Read the attributes of this element.
            int length = atts.getLength();
            // Attributes are matched by local name, so a prefixed x:id also sets id. All other
            // attributes are ignored.
            for (int i = 0; i < length; i++) {
                String localAttName = atts.getLocalName(i);
                String value = atts.getValue(i);
            	if (localAttName.equals("id")) {
            		setId(value);
            	}
            }
            // characters appends to value, so text copied from a prototype is cleared at the own start tag.
            this.value = null;
            // Later java-method-name start tags in the same parse are skipped, so only the first
            // one's id is kept.
            zeus_thisNodeHandled = true;
        }
    }
  
	public void endElement(String uri,
									  String localName,
									  String qName)
			throws SAXException {
			//	Let the current element (parent in XML
	    	//  terms, but not parent in terms of parse
	    	//  tree) receive end element, if one exists.
	    	//  The current element will be this object
	    	//  if there is no child.
			Unmarshallable currentUNode = getCurrentUNode();
			if (currentUNode != this) {
				currentUNode.endElement(uri, localName, qName);
			} else {
				//  This is the correct element to receive the 
				//  end element.
				if (value == null) {
					// Tells a parsed empty element ("") apart from a value never set (null), which
					// changes the marshal output.
					value = "";
				}
				//  Set currentUNode to parent node.
				Unmarshallable pUNode = getCurrentUNode().getParentUNode();
				// Null for the root built by unmarshal, so control stays here. Otherwise, on this
				// element's own end tag, the parent becomes its own current node again.
				if (pUNode != null && localName.equals("java-method-name")) {
					pUNode.setCurrentUNode(pUNode);
				}
			}
	}

	public void characters(char[] ch,
							  int start,
							  int length)
							  throws SAXException {
		Unmarshallable currentUNode = getCurrentUNode();
		if (currentUNode != this) {
			currentUNode.characters(ch, start, length);
		} else {
			String data = new String(ch, start, length);
			// SAX may split one text run over several calls, e.g. "get" then "Name" gives
			// "getName". Whitespace is kept, not trimmed.
			if (value == null) {
				value = data;
			} else {
				value = new StringBuffer(value).append(data).toString();
			}
		}
	}

	/* ********************************************
	 * 
	 * 		JAXP SAX2 lexical handler methods. 
	 * 
	 ***********************************************/

    /**
     * Reports an XML comment anywhere in the document.
     *
     * This callback will be used for comments inside or
     * outside the document element, including comments
     * in the external DTD subset (if read).
     *
     * @param ch the characters of the comment, as an array.
     * @param start the starting position in the array.
     * @param length the number of characters to be read from the array.
     *
     * @exception SAXException if there is a problem sending
     *                         this comment event.
     *
     * @see org.xml.sax.ext.LexicalHandler#comment
     */
	public void comment(char[] ch,
								int start,
								int length)
								throws SAXException {
	    /* nothing to do */
	}

	/* ********************************************
	 * 
	 * 		JAXP SAX2 Error methods. 
	 * 
	 ***********************************************/

    /**
     * Receive notification of a warning.
     *
     * SAX parsers will use this method to report conditions that
     * are not errors or fatal errors as defined by the XML 1.0
     * recommendation.  The default behaviour is to take no action.
     *
     * The SAX parser must continue to provide normal parsing events
     * after invoking this method: it should still be possible for the
     * application to process the document through to the end.
     *
     * @param exception The warning information encapsulated in a
     *                  SAX parse exception.
     *
     * @exception SAXException Any SAX exception, possibly
     *                         wrapping another exception.
     *
     * @see org.xml.sax.SAXParseException
     */
    public void warning(SAXParseException exception)
    									throws SAXException {
    	// With no handler set, warnings are silently dropped.
    	if (errorHandler != null) {
    		errorHandler.warning(exception);
    	}
    }

    /**
     * Receive notification of a recoverable error.
     *
     * This corresponds to the definition of "error" in section 1.2
     * of the W3C XML 1.0 Recommendation.  For example, a validating
     * parser would use this callback to report the violation of a
     * validity constraint.  The default behaviour is to take no
     * action.
     *
     * The SAX parser must continue to provide normal parsing
     * events after invoking this method: it should still be possible
     * for the application to process the document through to
     * the end.  If the application cannot do so, then the
     * parser should report a fatal error even if the XML
     * recommendation does not require it to do so.
     *
     * @param exception The error information encapsulated in a
     *                  SAX parse exception.
     *
     * @exception SAXException Any SAX exception, possibly
     *                         wrapping another exception.
     *
     * @see org.xml.sax.SAXParseException
     */
    public void error(SAXParseException exception)
    						throws SAXException {
		// When validating without a DOCTYPE, any error is replaced by this exception, which stops
		// the parse and never reaches errorHandler. hasDTD is already known here because a DOCTYPE
		// precedes the root element.
		if (validate && !hasDTD) {
			throw new SAXException("Validation is turned on, but no DTD has been " +
								"specified in the input XML document. Please supply a " +
								"DTD through a DOCTYPE reference.");
		}
    							
    	// With no handler set, a recoverable error is thrown when validating. Otherwise it is
    	// dropped and parsing goes on.
    	if (errorHandler != null) {
    		errorHandler.error(exception);
    	} else if (validate) {
    		throw exception;
    	}
    }

    /**
     * Receive notification of a non-recoverable error.
     *
     * This corresponds to the definition of "fatal error" in
     * section 1.2 of the W3C XML 1.0 Recommendation.  For example, a
     * parser would use this callback to report the violation of a
     * well-formedness constraint.
     *
     * The application must assume that the document is unusable
     * after the parser has invoked this method, and should continue
     * (if at all) only for the sake of collecting addition error
     * messages: in fact, SAX parsers are free to stop reporting
     * any other events once this method has been invoked.
     *
     * @param exception The error information encapsulated in a
     *                  SAX parse exception.
     *
     * @exception SAXException Any SAX exception, possibly
     *                         wrapping another exception.
     *
     * @see org.xml.sax.SAXParseException
     */
    public void fatalError(SAXParseException exception)
        						throws SAXException {
		// Same DOCTYPE check as error(), so this message replaces the parser's own fatal message.
		if (validate && !hasDTD) {
			throw new SAXException("Validation is turned on, but no DTD has been " +
								"specified in the input XML document. Please supply a " +
								"DTD through a DOCTYPE reference.");
		}
        						
    	// Returning normally from here does not make the document usable. The parser may still
    	// stop.
    	if (errorHandler != null) {
    		errorHandler.fatalError(exception);
    	}
    }

	/**
	 * Report the start of DTD declarations, if any.
	 * Any declarations are assumed to be in the internal subset unless
	 * otherwise indicated.
	 *
	 * @param name The document type name.
	 * @param publicId The declared public identifier for the
	 *        external DTD subset, or null if none was declared.
	 * @param systemId The declared system identifier for the
	 *        external DTD subset, or null if none was declared. (Note that
	 *        this is not resolved against the document base URI.)
	 *
	 * @exception SAXException The application may raise an exception.
	 *
	 * @see #endDTD
	 * @see #startEntity
	 */
	public void startDTD(String name,
									String publicId,
									String systemId)
									throws SAXException {
		// A null or empty name clears any earlier DOCTYPE text but leaves hasDTD as it was.
		if ((name == null) || name.equals("")) {
			docTypeString = "";
			return;
		}

		// mark that the DTD has been set
		hasDTD = true;

        StringBuffer docTypeBuf = new StringBuffer();
        boolean hasPublicId = false;

        docTypeBuf.append("<!DOCTYPE ").append(name);

        // Example: name "a", public "P" and system "S" give <!DOCTYPE a PUBLIC "P" "S">.
        if ((publicId != null) && !publicId.equals("")) {
            docTypeBuf.append(" PUBLIC \"").append(publicId).append("\"");
            hasPublicId = true;
        }

        // The SYSTEM keyword appears only without a public id. System "S" alone gives <!DOCTYPE a
        // SYSTEM "S">, and public "P" alone gives <!DOCTYPE a PUBLIC "P">.
        if ((systemId != null) && !systemId.equals("")) {
        	if (hasPublicId == false) {
            	docTypeBuf.append(" SYSTEM");
            }
            docTypeBuf.append(" \"").append(systemId).append("\"");
        }

        docTypeBuf.append(">");

        docTypeString = docTypeBuf.toString();
	}

	/**
	 * Report the end of DTD declarations.
	 *
	 * @exception SAXException The application may raise an exception.
	 * @see #startDTD
	 */
	public void endDTD()
								throws SAXException {
		/* nothing to do */
	}

	/**
	 * Report the beginning of an entity.
	 *
	 * @param name The name of the entity.  If it is a parameter
	 *        entity, the name will begin with '%'.
	 *
	 * @exception SAXException The application may raise an exception.
	 *
	 * @see #endEntity
	 * @see org.xml.sax.DTDHandler#unparsedEntityDecl
	 * @see org.xml.sax.DocumentHandler#startElement
	 */
	public void startEntity(String name)
								throws SAXException {
		/* nothing to do */
	}

	/**
	 * Report the end of an entity.
	 *
	 * @param name The name of the entity that is ending.
	 *
	 * @exception SAXException The application may raise an exception.
	 *
	 * @see #startEntity
	 */
	public void endEntity(String name)
								throws SAXException {
		/* nothing to do */
	}

	/**
	 * Report the start of a CDATA section.
	 *
	 * @exception SAXException The application may raise an exception.
	 *
	 * @see #endCDATA()
	 */
	public void startCDATA()
								throws SAXException {
		// nothing to do
	}

	/**
	 * Report the end of a CDATA section.
	 *
	 * @exception SAXException The application may raise an exception.
	 *
	 * @see #startCDATA()
	 */
	public void endCDATA()
								throws SAXException {
		// nothing to do
	}
}
