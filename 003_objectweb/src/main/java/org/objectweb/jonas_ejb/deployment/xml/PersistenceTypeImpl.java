package org.objectweb.jonas_ejb.deployment.xml;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Data holder and SAX handler for one persistence-type element. It keeps the element's text in
 * value and its id attribute, parses itself as both content and lexical handler, and writes itself
 * back out. It has no child elements, so it never hands parsing control to another node.
 */
public class PersistenceTypeImpl
extends DefaultHandler
implements java.lang.Cloneable, org.objectweb.jonas_ejb.deployment.xml.Unmarshallable, LexicalHandler, org.objectweb.jonas_ejb.deployment.xml.PersistenceType
{
	
	private String value;
	
	
	private boolean zeus_ValueSet;
	
	
	private String id;
	
	
	/**
	 * This flag, with a non-null id, decides if the id attribute is written. setId raises
	 * it, including when setId is called while parsing.
	 */
	private boolean zeus_IdSet;
	
	
	//-------------------------- XML Representation -------------------------
	
	private String docTypeString;
	
	/**
	 * Null means the header declares UTF-8. Only the declared name changes; the characters are
	 * encoded by whatever Writer marshal ends up using.
	 */
	private String outputEncoding;
	
	
	//------------------------- UNMARSHALLER DATA ---------------------------
	
	// implementation class prototype for this Unnmarshallable object
	private static org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl prototype = null;
	
	/**
	 * The prototype is static, so one setting affects every later newInstance call and every
	 * unmarshal of this class. Passing null restores plain construction.
	 */
	public static void setPrototype(org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl prototype) {
		org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl.prototype = prototype;
	}

	/**
	 * @return a new instance of the implementation class that will be used when the
	 * generated XML enabled classes unmarshal themselves
	 */
	public static org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl newInstance() {
		// With a prototype, the new object is a field-by-field clone. It starts with the
		// prototype's value, id and flags, but not yet handled, and it gets its own copy of the
		// prototype's namespaceMappings map.
		try {
			if (prototype == null) {
				return new org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl();
			}
			org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl copy = (org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl)
			prototype.clone();
			copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
			copy.zeus_thisNodeHandled = false;
			return copy;
		} catch (java.lang.CloneNotSupportedException ce) {
			// Object.clone throws this only for classes that do not implement Cloneable, and this
			// class does.
			return null;
		}
	}

	
	// reference to the Unmarshallable node that is currently 'active' (semi-parser state)
	private org.objectweb.jonas_ejb.deployment.xml.Unmarshallable zeus_currentUNode;
	// reference to the parent Unmarshallable node
	private org.objectweb.jonas_ejb.deployment.xml.Unmarshallable zeus_parentUNode;
	// flag indicating whether this Unmarshallable node has been handled by our parent
	private boolean zeus_thisNodeHandled = false;
	// flag indicating whether the XML document contained a DTD declaration
	private boolean hasDTD;
	// indicates whether the parser should perform XML document validation
	private boolean validate;
	
	/**
	 * Maps each prefix to its namespace URI; an empty prefix stands for the default namespace.
	 */
	private java.util.Map namespaceMappings;
	
	/**
	 * Creates a new PersistenceTypeImpl
	 */
	public PersistenceTypeImpl() {
		this.zeus_ValueSet = false;
		this.zeus_IdSet = false;
		// -- docType setup
		this.docTypeString = "";
		// -- unmarshalling setup
		this.hasDTD = false;
		this.validate = false;
		// This is a HashMap, so namespace declarations are written in no fixed order.
		this.namespaceMappings = new java.util.HashMap();
	}
	
	//-----------------------------------------/
	//- Interface Implementation Declarations -/
	//-----------------------------------------/
	
	/**
	 * Returns the value of field 'value'.
	 * 
	 * @return the value of field 'value'.
	 */
	public java.lang.String getValue()
	{
		return this.value;
	}
	
	/**
	 * Sets the value of field 'value'.
	 * 
	 * @param value the value of field 'value'.
	 */
	public void setValue(java.lang.String value)
	{
		this.value = value;
		this.zeus_ValueSet = true;
	}
	
	/**
	 * Returns the value of field 'id'.
	 * 
	 * @return the value of field 'id'.
	 */
	public java.lang.String getId()
	{
		return this.id;
	}
	
	/**
	 * Sets the value of field 'id'.
	 * 
	 * @param id the value of field 'id'.
	 */
	public void setId(java.lang.String id)
	{
		this.id = id;
		this.zeus_IdSet = true;
	}
	
	//-----------------------------------------------------/
	//- Interface Implementation for XML Document Handling-/
	//-----------------------------------------------------/
	
	/**
	 * Allows this XML marshalling object's DOCTYPE declaration to
	 * be set.
	 * 
	 * @param rootName The name of the root XML tag.
	 * @param publicID "The public ID from the document's DOCTYPE
	 * definition.
	 * @param systemID The system ID from the document's DOCTYPE
	 * definition.
	 */
	public void setDocType(
	final java.lang.String rootName, 
	final java.lang.String publicID,
	final java.lang.String systemID)
	{
		// setup the DocType parameters by "faking" a startDTD event
		try {
			// startDTD in this class declares SAXException but never throws it. A null or empty
			// rootName clears any DOCTYPE; a non-empty one also sets hasDTD.
			this.startDTD(rootName, publicID, systemID);
		} catch (org.xml.sax.SAXException se) {
			// won't happen here
		}
		
	} //-- setDocType
	
	/**
	 * Allows this XML marshalling object's output encoding to
	 * be set.
	 * 
	 * @param encoding The output encoding to use when marshalling
	 * the Java object into XML (default is UTF-8).
	 */
	public void setOutputEncoding(final java.lang.String encoding) {
		this.outputEncoding = encoding;
	} //-- setOutputEncoding
	
	//-------------------------------------------------------/
	//- Interface Implementation for Marshalling to XML file -/
	//-------------------------------------------------------/
	
	/**
	 * Marshals this object out to XML to the specified Java File
	 * object.
	 * 
	 * @param outputFile The Java File object to write our object
	 * to (in XML).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public void marshal(final java.io.File outputFile) 
	throws java.io.IOException {
		// The stream is closed by marshal(Writer) once writing is done, or here if writing fails.
		java.io.OutputStream fileStream = new java.io.FileOutputStream(outputFile);
		try {
			marshal(fileStream);
		} finally {
			fileStream.close();
		}
	}
	
	/**
	 * Marshals this object out to XML to the specified Java OutputStream
	 * object.
	 * 
	 * @param outputStream The I/O Stream to write our object to (in XML).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public void marshal(final java.io.OutputStream outputStream) 
	throws java.io.IOException {
		// Closing this wrapper in marshal(Writer) also closes the caller's outputStream.
		marshal(new java.io.OutputStreamWriter(outputStream,
			(this.outputEncoding != null) ? this.outputEncoding : "UTF-8"));
	}
	
	/**
	 * Marshals this object out to XML to the specified Java Writer
	 * object.
	 * 
	 * @param writer The Java I/O Writer to write our object to (in
	 * XML).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public void marshal(java.io.Writer writer) 
	throws java.io.IOException
	{
		
		// write out xml document header/encoding info
		writer.write("<?xml version=\"1.0\" ");
		// Example: outputEncoding "ISO-8859-1" gives <?xml version="1.0" encoding="ISO-8859-1"?>
		// followed by a blank line.
		if (this.outputEncoding != null) {
			writer.write("encoding=\"");
			writer.write(this.outputEncoding);
			writer.write("\"?>\n\n");
		}
		else {
			// default output encoding is UTF-8
			writer.write("encoding=\"UTF-8\"?>\n\n");
		}
		
		// write out the document DOCTYPE declaration, if one was found
		//  or declared by the user
		writer.write(docTypeString);
		// With no DOCTYPE, docTypeString is empty and only this newline is written.
		writer.write("\n");
		
		writeXMLRepresentation(writer, "");
		
		writer.flush();
		// The writer is closed here, so callers cannot append to it after marshalling.
		writer.close();
		
		
	} //-- void marshal(Writer) 
	
	/**
	 * Marshals out the contents of this class in XML form to the given
	 * Writer object. This allows sublevel objects to be used without
	 * the header.
	 * 
	 * @param out The Writer to which to send our XML output.
	 * @param indent The string used to indent our XML output.
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	protected void writeXMLRepresentation(
	final java.io.Writer out, 
	final java.lang.String indent)
	throws java.io.IOException
	{
		
		// begin of 'persistence-type' element. first, print indentation
		out.write(indent);
		out.write("<persistence-type");
		
		// ---- now write out the namespace declarations for this element
		java.util.Set namespaceSet = this.namespaceMappings.keySet();
		// Every mapping collected while parsing is redeclared on this element.
		java.util.Iterator iter = namespaceSet.iterator();
		while (iter.hasNext()) {
			String prefix = (String) iter.next();
			String uri = (String) this.namespaceMappings.get(prefix);
			out.write(" xmlns");
			// A blank prefix produces the default form xmlns="uri"; prefix "j" produces
			// xmlns:j="uri".
			if (!prefix.trim().equals("")) {
				out.write(":");
				out.write(prefix);
			}
			out.write("=\"");
			out.write(escapeAttributeValue(uri));
			// The newline and spaces fall inside the start tag, where whitespace between
			// attributes is allowed.
			out.write("\"\n        ");
		}
		
		// process XML attributes
		if(this.zeus_IdSet && this.id != null) {
			out.write(" id=\"");
			out.write(escapeAttributeValue(this.id));
			out.write("\"");
		}
		
		// end of <persistence-type> element
		if (getValue() != null) {
			// Any non-null value, even "", gives an open and close tag pair; only null gives an
			// empty-element tag. Parsing leaves value at least "" (see endElement). So
			// <persistence-type/> read in is written back as
			// <persistence-type></persistence-type>.
			out.write(">");
			out.write(escapeTextValue(getValue()));
			out.write("</persistence-type>\n");
		}
		else {
			out.write("/>\n");
		}
		
	} //-- void writeXMLRepresentation(Writer, String)
	
	/**
	 * Replaces '"', '&' and '<' with &quot;, &amp; and &lt;, e.g. a"b becomes a&quot;b. The loop
	 * then scans the rest of the inserted entity, which holds none of these, so each is replaced
	 * exactly once. value must be non-null, since length() is called on it.
	 */
	private java.lang.String escapeAttributeValue(java.lang.String value) {
		String retVal = value;
		for (int i = 0; i < retVal.length(); i++) {
			char c = retVal.charAt(i);
			if (c == '"') {
				retVal = retVal.substring(0, i) + "&quot;" + retVal.substring(i + 1);
			}
			else if (c == '&') {
				retVal = retVal.substring(0, i) + "&amp;" + retVal.substring(i + 1);
			}
			else if (c == '<') {
				retVal = retVal.substring(0, i) + "&lt;" + retVal.substring(i + 1);
			}
		}
		return retVal;
	}
	
	/**
	 * Replaces '&', '<' and '>' with &amp;, &lt; and &gt;, e.g. a<b becomes a&lt;b. The scan
	 * resumes after the inserted entity's leading '&', so nothing is replaced twice. value must
	 * be non-null.
	 */
	private java.lang.String escapeTextValue(java.lang.String value) {
		String retVal = value;
		for (int i = 0; i < retVal.length(); i++) {
			char c = retVal.charAt(i);
			if (c == '&') {
				retVal = retVal.substring(0, i) + "&amp;" + retVal.substring(i + 1);
			}
			else if (c == '<') {
				retVal = retVal.substring(0, i) + "&lt;" + retVal.substring(i + 1);
			}
			else if (c == '>') {
				retVal = retVal.substring(0, i) + "&gt;" + retVal.substring(i + 1);
			}
		}
		return retVal;
	}
	
	//-------------------------------------------------------/
	//- Interface Implementation for Unmarshalling from XML file -/
	//-------------------------------------------------------/
	
	// class EntityResolver to be used for parsing, if one is set.
	private static org.xml.sax.EntityResolver entityResolver;
	
	// class ErrorHandler to be used for parsing
	private static org.xml.sax.ErrorHandler errorHandler;
	
	/**
	 * Sets a SAX EntityResolver to use when unmarshalling objects into XML
	 * through the unmarshal() static methods.
	 * 
	 * @param entityResolver A SAX EntityResolver object.
	 */
	public static void setEntityResolver(org.xml.sax.EntityResolver entityResolver) {
		// This is static, so it applies to every later unmarshal of this class. It is installed on
		// the parser only when non-null.
		org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl.entityResolver = entityResolver;
	} //-- void setEntityResolver(EntityResolver)
	
	/**
	 * Sets a SAX ErrorHandler to use when unmarshalling objects into XML
	 * through the unmarshal() static methods.
	 * 
	 * @param errorHandler A SAX ErrorHandler object.
	 */
	public static void setErrorHandler(org.xml.sax.ErrorHandler errorHandler) {
		// This is static; every instance forwards parser warnings and errors to this handler when
		// one is set.
		org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl.errorHandler = errorHandler;
	} //-- void setErrorHandler(ErrorHandler)
	
	/**
	 * Static factory method that unmarshals a representation of an
	 * enabled XML object, or a table of such, from a given XML input
	 * File.
	 * 
	 * @param xmlInputFile The XML file used to create a given object.
	 * 
	 * @return Object an object representing the unmarshalled XML
	 * file (the type is implementation-specific).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public static org.objectweb.jonas_ejb.deployment.xml.PersistenceType unmarshal(java.io.File xmlInputFile) 
	throws java.io.IOException {
		// The bytes go to the parser, which detects the encoding from a byte order mark or the XML
		// declaration.
		java.io.InputStream in = new java.io.FileInputStream(xmlInputFile);
		try {
			return unmarshal(new InputSource(in), false);
		} finally {
			in.close();
		}
	}
	
	/**
	 * Static factory method that unmarshals a representation of an
	 * enabled XML object, or a table of such, from a given XML input
	 * File.
	 * 
	 * @param xmlInputFile The XML file used to create a given object.
	 * @param validate Whether or not to have the parser validate
	 * the XML input file.
	 * 
	 * @return Object an object representing the unmarshalled XML
	 * file (the type is implementation-specific).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public static org.objectweb.jonas_ejb.deployment.xml.PersistenceType unmarshal(java.io.File xmlInputFile, boolean validate) 
	throws java.io.IOException {
		java.io.InputStream in = new java.io.FileInputStream(xmlInputFile);
		try {
			return unmarshal(new InputSource(in), validate);
		} finally {
			in.close();
		}
	}
	
	/**
	 * Static factory method that unmarshals a representation of an
	 * enabled XML object, or a table of such, from a given XML input
	 * InputStream.
	 * 
	 * @param s The InputStream used to create a given object.
	 * 
	 * @return Object an object representing the unmarshalled XML
	 * file (the type is implementation-specific).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public static org.objectweb.jonas_ejb.deployment.xml.PersistenceType unmarshal(java.io.InputStream s)
	throws java.io.IOException
	{
		// As in the File overloads, the parser detects the encoding itself.
		return unmarshal(new InputSource(s), false);
	} //-- org.objectweb...PersistenceType unmarshal(java.io.InputStream) 
	
	/**
	 * Static factory method that unmarshals a representation of an
	 * enabled XML object, or a table of such, from a given XML input
	 * InputStream.
	 * 
	 * @param s The XML input stream used to create a given object.
	 * @param validate Whether or not to have the parser validate
	 * the XML input file.
	 * 
	 * @return Object an object representing the unmarshalled XML
	 * file (the type is implementation-specific).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public static org.objectweb.jonas_ejb.deployment.xml.PersistenceType unmarshal(java.io.InputStream s, boolean validate)
	throws java.io.IOException
	{
		return unmarshal(new InputSource(s), validate);
	} //-- org.objectweb...PersistenceType unmarshal(java.io.InputStream, boolean) 
	
	/**
	 * Static factory method that unmarshals a representation of an
	 * enabled XML object, or a table of such, from a given XML input
	 * Reader.
	 * 
	 * @param r The Reader used to create a given object.
	 * 
	 * @return Object an object representing the unmarshalled XML
	 * file (the type is implementation-specific).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public static org.objectweb.jonas_ejb.deployment.xml.PersistenceType unmarshal(java.io.Reader r)
	throws java.io.IOException
	{
		return unmarshal(r, false);
	} //-- org.objectweb...PersistenceType unmarshal(java.io.Reader) 
	
	/**
	 * Static factory method that unmarshals a representation of an
	 * enabled XML object, or a table of such, from a given XML input
	 * Reader.
	 * 
	 * @param r The XML input reader used to create a given object.
	 * @param validate Whether or not to have the parser validate
	 * the XML input file.
	 * 
	 * @return Object an object representing the unmarshalled XML
	 * file (the type is implementation-specific).
	 * 
	 * @throws java.io.IOException Input exception...
	 */
	public static org.objectweb.jonas_ejb.deployment.xml.PersistenceType unmarshal(java.io.Reader r, boolean validate)
	throws java.io.IOException
	{
		return unmarshal(new InputSource(r), validate);
	} //-- org.objectweb...PersistenceType unmarshal(java.io.Reader, boolean) 
	
	private static org.objectweb.jonas_ejb.deployment.xml.PersistenceType unmarshal(InputSource inputSrc, boolean validate)
	throws java.io.IOException
	{
		// create the object that receives the parsed content
		org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl temp = org.objectweb.jonas_ejb.deployment.xml.PersistenceTypeImpl.newInstance();
		
		// This must be set before parsing, because error() and fatalError() read the flag during
		// the parse.
		temp.setValidating(validate);
		// -- initialize unmarshalling parameters
		temp.setCurrentUNode(temp);
		// A null parent marks this node as the root, so endElement has no node to hand control
		// back to.
		temp.setParentUNode(null);
		
		// set up the SAX Parser and set-up other handlers...
		final String XML_PARSER_CLASS_NAME = "org.apache.xerces.parsers.SAXParser";
                // The org.xml.sax.driver system property overrides the parser class; Xerces is
                // used otherwise.
                String parserClassName = System.getProperty("org.xml.sax.driver",
                                                            XML_PARSER_CLASS_NAME);
		XMLReader parser = null;
		try {
			parser = XMLReaderFactory.createXMLReader(parserClassName);
			// setup the entity resolver if one has been declared
			if (entityResolver != null) {
				parser.setEntityResolver(entityResolver);
			}
			// setup the document handler; we use the instance reference in order
			// to use our own incarnation (this)
			parser.setErrorHandler(temp);
			// Registering as lexical handler is what makes startDTD run, which records the DOCTYPE
			// and sets hasDTD. A parser rejecting this property throws here, and the call fails
			// with "Could not load XML parser".
			parser.setProperty("http://xml.org/sax/properties/lexical-handler", temp);
			parser.setContentHandler(temp);
		} catch (org.xml.sax.SAXException se) {
			// Only the message survives; the original exception is not attached as the cause.
			throw new java.io.IOException("Could not load XML parser: " +
			se.getMessage());
		}
		
		// parse InputSource
		try {
			// set up validation flag (note: document must be valid
			//   whether or not we specify 'validation on')
			parser.setFeature("http://xml.org/sax/features/validation", 
			new java.lang.Boolean(validate).booleanValue());
			// set namespace awareness on
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			// Namespace processing must be on so startElement receives local names to match
			// against. With prefixes off, xmlns attributes arrive through startPrefixMapping
			// instead of in the attribute list.
			parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
			// keep external general entities out of the parsed document
			try {
				// If the parser rejects this feature, the parse still goes ahead with the parser's
				// default.
				parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
				parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
			} catch (org.xml.sax.SAXException fe) {
				// parser does not support this feature
			}
			// parse Document
			parser.parse(inputSrc);
		} catch (org.xml.sax.SAXException se) {
			// Every SAX failure, including the missing-DTD exception thrown from error() or
			// fatalError(), reaches callers as an IOException.
			throw new java.io.IOException("Error parsing XML document: " + se.getMessage());
		}
		
		// return the object
		return temp;
		
	} //-- org.objectweb...PersistenceType unmarshal(InputSource, boolean) 
	
	//--------------------------------------------------------------/
	//- Xerces SAX Document Handler methods for XML Unmarshalling  -/
	//--------------------------------------------------------------/
	
	/**
	 * @return the Unmarshallable node that is the parent of
	 * the caller Unmarshallable node
	 */ 
	public org.objectweb.jonas_ejb.deployment.xml.Unmarshallable getParentUNode() {
		return this.zeus_parentUNode;
	}
	
	/**
	 * Sets this node's parent Unmarshallable node.
	 * 
	 * @param parentNode The parent Unmarshallable node.
	 */ 
	public void setParentUNode(org.objectweb.jonas_ejb.deployment.xml.Unmarshallable parentNode) {
		this.zeus_parentUNode = parentNode;
	}
	
	/**
	 * @return the Unmarshallable node that is currently 'active', 
	 * that is, the Unmarshallable node which "owns" the current XML element.
	 * Note that the active Unmarshallable node can change during
	 * calls to startElement(), endElement(), and characters().
	 */
	public org.objectweb.jonas_ejb.deployment.xml.Unmarshallable getCurrentUNode() {
		return this.zeus_currentUNode;
	} //-- Unmarshallable getCurrentUNode()
	
	/**
	 * Sets this node's current Unmarshallable node. This pointer can be
	 * set by callers of startElement() (within the same package as 
	 * this Unmarshallable) in order to change behavior in the middle of
	 * processing, or to override this node's typical behavior when assuming
	 * parsing control.
	 * 
	 * @param currentNode The current Unmarshallable node.
	 */
	public void setCurrentUNode(org.objectweb.jonas_ejb.deployment.xml.Unmarshallable currentNode) {
		// Every handler callback checks this pointer first; while it points elsewhere, events are
		// forwarded to that node.
		this.zeus_currentUNode = currentNode;
		return;
	} //-- void setCurrentUNode(Unmarshallable)
	
	/**
	 * Set the XML validation 'mode' of this node (used by typical 'root'
	 * unmarshalling nodes to let the parser dynamically determine whether the
	 * derived XML tree is valid). Note that this mode is ignored for
	 * 'table' interconnection interior nodes (derived classes).
	 * true if parser-wide validation is required.
	 */
	public void setValidating(boolean validating) {
		this.validate = validating;
		return;
	} //-- void setValidating(boolean)  
	
	public void startDocument()
	throws org.xml.sax.SAXException
	{
		// because we can be a 'table' of roots, we cannot expect an
		// explicit startDocument() event, as we will lose the namespace
		// attributes
	} //-- void startDocument() 
	
	public void setDocumentLocator(org.xml.sax.Locator locator)
	{
		// ignore;  may implement this for error location purposes
	} //-- void setDocumentLocator(Locator) 
	
	public void startPrefixMapping(java.lang.String prefix, java.lang.String URI)
	throws org.xml.sax.SAXException
	{
		// Mappings from every element accumulate here and none are removed. A later mapping for
		// the same prefix replaces the earlier URI.
		this.namespaceMappings.put(prefix, URI);
	} //-- void startPrefixMapping(java.lang.String, java.lang.String) 
	
	public void startElement(
	final java.lang.String namespaceURI, 
	final java.lang.String localName,
	final java.lang.String rawName, 
	final org.xml.sax.Attributes atts)
	throws org.xml.sax.SAXException {
		
		// Events arriving while another node is current are forwarded whole to that node.
		org.objectweb.jonas_ejb.deployment.xml.Unmarshallable currentNode
		= this.getCurrentUNode();
		// if we are not at "our turn" to parse, pass control
		// to currently active Unmarshallable node
		if (currentNode != this) {
			currentNode.startElement(namespaceURI, localName, rawName, atts);
			return;
		}
		
		// process our unique occurrence within the context of parent
		if (localName.equals("persistence-type") && !this.zeus_thisNodeHandled) {
			// process the elements attributes
			final int attrLen = atts.getLength();
			// Attributes are matched by local name, so an id in any namespace is taken; all other
			// attributes are ignored.
			for (int i = 0; i < attrLen; i++) {
				String attLocalName = atts.getLocalName(i);
				String attValue = atts.getValue(i);

				
				if (attLocalName.equals("id")) {
					setId(attValue);
					
				}
				
			} // -- done processing attributes
			
			// no child nodes for this node
			// characters appends to value, so text copied from a prototype is cleared at the own start tag.
			this.value = null;
			this.zeus_thisNodeHandled = true;
			// After the first matching element, this flag makes any later persistence-type start
			// tag, or any other element, fall through and be ignored.
			return;
		} // -- done processing <persistence-type> element
		
		  // If we ended up down here, that means we tried to startElement on the
		  // wrong object (an error!), or we are already done with processing this node.
		  //
		  // Since we do not have any children to pass control to, we just ignore
		  // this node.
		
	} //-- startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes) 
	
	public void endElement(
	java.lang.String namespaceURI, 
	java.lang.String localName,
	java.lang.String rawName)
	throws org.xml.sax.SAXException
	{
		
		// Any end tag reaching this node, its own included, turns a null value into "". Only its
		// own end tag hands control back.
		org.objectweb.jonas_ejb.deployment.xml.Unmarshallable currentNode
		= this.getCurrentUNode();
		// if we are not at "our turn" to parse, pass control
		// to currently active Unmarshallable node
		if (currentNode != this) {
			currentNode.endElement(namespaceURI, localName, rawName);
			return;
		}
		
		
		// if we ended up down here, we can assume that there is no
		// element processing code for this node;  we simply ignore
		// this node
		
		if (this.value == null) this.value = "";
		
		// pass control "down" to parent Unmarshallable node
		currentNode = this.getCurrentUNode().getParentUNode();
		// The parent becomes its own current node again and takes back the event stream. For the
		// root the parent is null and nothing changes.
		if (currentNode != null && localName.equals("persistence-type"))
		currentNode.setCurrentUNode(currentNode);
		
	} //-- endElement(java.lang.String, java.lang.String, java.lang.String) 
	
	public void characters(
	char[] ch,
	int start,
	int length)
	throws org.xml.sax.SAXException
	{
		
		org.objectweb.jonas_ejb.deployment.xml.Unmarshallable currentNode
		= this.getCurrentUNode();
		// if we are not at "our turn" to parse, pass control
		// to currently active Unmarshallable node
		if (currentNode != this) {
			currentNode.characters(ch, start, length);
			return;
		}
		
		
		// add character data to 'value', simple types are
		// assumed to not need to be called more than once with
		// character data
		
		String tempCharString = new String(ch, start, length);
		// Text can arrive in several chunks, whitespace included, and each chunk is appended; "ab"
		// then "cd" gives "abcd".
		if (this.value == null) this.value = tempCharString;
		else this.value =
		new StringBuffer(this.value).append(tempCharString).toString();
		
	} //-- characters(char[], int, int)
	
	public void comment(char[] ch, int start, int length)
	throws org.xml.sax.SAXException
	{
		// do nothing -- ignore comments
	} //-- comment(char[], int, int) 
	
	
	public void warning(org.xml.sax.SAXParseException exception)
	throws org.xml.sax.SAXException
	{
		// if an error handler has been set, pass the warning along
		if (errorHandler != null) {
			errorHandler.warning(exception);
		}
	} //-- void warning(org.xml.sax.SAXParseException) 
	
	public void error(org.xml.sax.SAXParseException exception)
	throws org.xml.sax.SAXException
	{
		// if we have detected a lack of DTDs when turning on validation,
		// create a SAXException informing the user that we cannot
		// turn validation on without at least specifying the DTD
		if (this.validate && !this.hasDTD) {
			// With validation on and no DOCTYPE seen, every recoverable error is replaced by this
			// explanation and the parse stops.
			throw new org.xml.sax.SAXException("Validation is turned on, but " +
			"no DTD has been specified in the input XML document. Please " +
			"supply a DTD through a DOCTYPE reference.");
		}
		// if an error handler has been set, pass the error along
		if (errorHandler != null) {
			// Without a handler the error is dropped and parsing continues, unless validating:
			// then it is thrown and ends the parse.
			errorHandler.error(exception);
		}
		else if (this.validate) {
			throw exception;
		}
	} //-- void error(org.xml.sax.SAXParseException) 
	
	public void fatalError(org.xml.sax.SAXParseException exception)
	throws org.xml.sax.SAXException
	{
		// if we have detected a lack of DTDs when turning on validation,
		// create a SAXException informing the user that we cannot
		// turn validation on without at least specifying the DTD
		if (this.validate && !this.hasDTD) {
			// The same missing-DTD check applies to fatal errors.
			throw new org.xml.sax.SAXException("Validation is turned on, but " +
			"no DTD has been specified in the input XML document. Please " +
			"supply a DTD through a DOCTYPE reference.");
		}
		// if an error handler has been set, pass the error along
		if (errorHandler != null) {
			errorHandler.fatalError(exception);
		}
	} //-- void fatalError(org.xml.sax.SAXParseException) 
	
	//--------------------------------------------------/
	//- Xerces SAX Lexical Handler methods for XML DTDs -/
	//--------------------------------------------------/
	/**
	 * Sets up a string representation of our DOCTYPE declaration, if
	 * present.
	 */
	public void startDTD(String name, String publicId, String systemId)
	throws org.xml.sax.SAXException {
		// ensure that we have a root element name specified
		if ((name != null) && (!name.equals(""))) {
			// Only a non-empty root name counts as a DTD for the check in error() and
			// fatalError().
			this.hasDTD = true;
			// build up our DOCTYPE string
			StringBuffer temp = new StringBuffer();
			boolean createdPublicID = false;
			temp.append("<!DOCTYPE ").append(name);
			if ((publicId != null) && (!publicId.equals(""))) {
				temp.append(" PUBLIC \"").append(publicId).append("\"");
				createdPublicID = true;
			}
			if ((systemId != null) && (!systemId.equals(""))) {
				// if the PUBLIC attribute was not printed out,
				// we must print out SYSTEM
				if (!createdPublicID) {
					// The SYSTEM keyword is written only when no public id precedes the system id.
					temp.append(" SYSTEM");
				}
				temp.append(" \"").append(systemId).append("\"");
			}
			temp.append(">");
			// Examples: name r, public P, system S gives <!DOCTYPE r PUBLIC "P" "S">. Name r with
			// only S gives <!DOCTYPE r SYSTEM "S">. Name r with neither gives <!DOCTYPE r>.
			this.docTypeString = temp.toString();
		} // -- if a valid XML root element name was found in the DTD line
		else {
			// we have no DTD or no root element
			this.docTypeString = "";
		} //-- end no DTD or no root element
	} //-- void startDTD(String, String, String);
	
	/**
	 * Called when DTD parsing terminates. Currently does nothing.
	 * (At the moment we do not care about DTD information).
	 */
	public void endDTD()
	throws org.xml.sax.SAXException
	{
		// do nothing (we don't care about DTD info)
	} //-- void endDTD()
	
	/**
	 * Called when entity parsing starts. Currently does nothing.
	 * (At the moment we do not support having multiple XML files
	 * represent one object).
	 */
	public void startEntity(String name)
	throws org.xml.sax.SAXException
	{
		// do nothing (we don't care about entities at the moment)
	} //-- void startEntity(String)
	
	/**
	 * Called when entity parsing ends. Currently does nothing.
	 * (At the moment we do not support having multiple XML files
	 * represent one object).
	 */
	public void endEntity(String name)
	throws org.xml.sax.SAXException
	{
		// do nothing (we don't care about entities at the moment)
	} //-- void endEntity(String)
	
	/**
	 * Called when CDATA parsing starts. Currently does nothing.
	 * (At the moment we do not support having multiple XML files
	 * represent one object).
	 */
	public void startCDATA()
	throws org.xml.sax.SAXException
	{
		// do nothing (we don't care about CDATA at the moment)
	} //-- void startCDATA()
	
	/**
	 * Called when CDATA parsing ends. Currently does nothing.
	 * (At the moment we do not support having multiple XML files
	 * represent one object).
	 */
	public void endCDATA()
	throws org.xml.sax.SAXException
	{
		// do nothing (we don't care about CDATA at the moment)
	} //-- void endCDATA()
	
	
} //-- class PersistenceTypeImpl
