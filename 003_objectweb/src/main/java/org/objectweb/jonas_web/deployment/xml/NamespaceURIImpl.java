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
 * Class NamespaceURIImpl ...
 */
public class NamespaceURIImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, NamespaceURI 
{

    /**
     * text value
     */
    private String value;
    /**
     * Only setValue sets this flag. The parser writes value directly, so unmarshalling leaves it
     * false.
     */
    private boolean zeus_ValueSet;

    /**
     * Attribute : "id" [0:1]
     */
    private String id;
    /**
     * Decides, with a non-null id, whether marshal writes the id attribute. setId sets it,
     * including when the parser finds an id attribute, and nothing clears it.
     */
    private boolean zeus_IdSet;

    // The DOCTYPE part of the document
    private String docTypeString;
    /**
     * When null, marshal declares UTF-8.
     */
    private String outputEncoding;
    
    /**
     * SAX events go to the current node. They are handled here while that node is this instance
     * and forwarded otherwise. The root starts as its own current node with a null parent.
     */
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
    /**
     * Becomes true at the first namespaceURI start tag, so later start tags with that name cannot
     * overwrite the id.
     */
    private boolean zeus_thisNodeHandled = false;
    /**
     * Only startDTD sets this, and only for a non-empty name. error and fatalError use it to
     * reject validation of a document without a DOCTYPE.
     */
    private boolean hasDTD;
    private boolean validate;
    /**
     * Maps prefix to URI. startPrefixMapping fills it during parsing, and writeXMLRepresentation
     * writes it back as xmlns attributes.
     */
    private Map namespaceMappings;

    /**
     * Static, so every later unmarshal call in this class shares these handlers.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;

    /**
     * Shared by every caller of newInstance, including unmarshal.
     */
    private static NamespaceURIImpl prototype = null;

    /**
     * Method setPrototype
     *
     * set the class to use for new Instances
     *
     * @param prototype the prototype of NamespaceURI implementation
     */
    public static void setPrototype(NamespaceURIImpl prototype)
    {
        NamespaceURIImpl.prototype = prototype;
    }
    
    /**
     * Method newInstance
     *
     * creates a new NamespaceURI instance
     *
     * @return new instance of class implementing NamespaceURI
     */
    public static NamespaceURIImpl newInstance()
    {
        try {
            // A clone starts with the prototype's field values as they stand, so state held by the
            // prototype carries into each new instance; it gets its own copy of the namespace map.
            // Returns null when cloning throws.
            if (prototype != null) {
                NamespaceURIImpl copy = (NamespaceURIImpl) prototype.clone();
                copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new NamespaceURIImpl();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Constructor NamespaceURIImpl
     *
     */
    public NamespaceURIImpl() 
    {
        zeus_ValueSet = false;
        zeus_IdSet = false;
        
        // Initialize the docTypeString part
        docTypeString = "";
        hasDTD = false;
        validate = false;
        
        namespaceMappings = new HashMap();
    }

    /**
     * Method getValue
     * 
     * @return the text value
     */
    public String getValue()
    {
        return this.value;  
    }
    
    /**
     * Method setValue
     * 
     * @param value the text value
     */
    public void setValue(String value)
    {
        this.value = value;
        zeus_ValueSet = true;
    }
    
    /**
     * Method getId
     * 
     * @return the id attribute
     */
    public String getId()
    {
        return this.id;  
    }
    
    /**
     * Method setId
     * 
     * @param id the id attribute
     */
    public void setId(String id)
    {
        this.id = id;
        zeus_IdSet = true;
    }
    
    /**
     * Method setDocType
     *
     * Set the Document Type Declaration at run-time
     *
     * @param name of the root element as declared in the header
     * @param publicId is the DTD public Identifier (may be null)
     * @param systemId is the DTD system Identifier
     */
    public void setDocType(String name, String publicId, String systemId)
    {
        try {
            // startDTD as written here never throws, so the empty catch only satisfies the checked
            // signature. A non-empty name also sets hasDTD.
            startDTD(name, publicId, systemId);
        } catch (SAXException ex) {
        }
    }
 
    /**
     * Method setOuputEncoding
     *
     * Set the encoding name written in the XML declaration.
     * 
     * @param outputEncoding
     */
    public void setOutputEncoding(String outputEncoding) 
    {
        this.outputEncoding = outputEncoding;
    }
        
    /**
     * Method marshal, writes xml doc to file
     * 
     * @param file
     *
     *@throws IOException
     */
    public void marshal(File file) throws java.io.IOException 
    {
        // The file is written through marshal(OutputStream), in the declared encoding.
        OutputStream out = new FileOutputStream(file);
        try {
            marshal(out);
        } finally {
            out.close();
        }
    }

    /**
     * Method marshal, writes xml doc to outputstream
     * 
     * @param os
     *
     *@throws IOException
     */
    public void marshal(OutputStream os) throws java.io.IOException 
    {
        // Closing the wrapping writer at the end of marshal(Writer) also closes os.
        marshal(new OutputStreamWriter(os, outputEncoding != null ? outputEncoding : "UTF-8"));
    }

    /**
     * Method marshal, writes xml doc using specified writer
     * 
     * @param w
     *
     *@throws IOException
     */
    public void marshal(Writer w) throws java.io.IOException 
    {
        // The encoding in the declaration only labels the output; w decides how characters become
        // bytes.
        w.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
            w.write("encoding=\"");
            w.write(outputEncoding);
            w.write("\"?>\n\n");
        }
        else {
            w.write("encoding=\"UTF-8\"?>\n\n");
        }
        // Empty when no DOCTYPE was set, which leaves a blank line before the root element.
        w.write(docTypeString);
        w.write("\n");
        writeXMLRepresentation(w, "");
        w.flush();
        // Always closes w, so the caller cannot write to it afterwards.
        w.close();
    }

	/**
	 * Method writeXMLRepresentation
	 * @param w
	 * @param indentString
	 * @throws IOException
	 */
	protected void writeXMLRepresentation(Writer w, String indentString)
		throws IOException {
		w.write(indentString);
		w.write("<namespaceURI");

/* for all the namespace mappings */
		String prefix = null;
		String mapping = null;
		String attIndent = "        ";
		// HashMap has no fixed iteration order, so xmlns attributes may come out in any order.
		// Each declaration is followed by a newline and eight spaces of attribute indent.
		Set mappingKeys = namespaceMappings.keySet();
		Iterator it = mappingKeys.iterator();
		while (it.hasNext()) {
			prefix = (String) it.next();
			mapping = (String) namespaceMappings.get(prefix);
			w.write(" xmlns");
			// An empty or all-whitespace prefix is written as the default declaration xmlns="...".
			if (!"".equals(prefix.trim())) {
				w.write(":");
				w.write(prefix);
			}
			w.write("=\"");
			w.write(escapeAttributeValue(mapping));
			w.write("\"\n" + attIndent);
		}

		// Depends on the flag and on id being non-null.
		if (zeus_IdSet && id != null) {
            w.write(" id=\""); w.write(escapeAttributeValue(id)); w.write("\"");
        }

        // A null value gives a self-closing tag. An empty string, which unmarshal leaves for an
        // empty element, gives an open and close pair.
        if (getValue() != null) {
            w.write(">");
            w.write(escapeTextValue(getValue()));
            w.write("</namespaceURI>\n");
        } else {
            w.write("/>\n");
        }
	}

    /**
     * Method escapeAttributeValue
     * replaces any double quote, '&' and '<' encountered by "&quot;",
     * "&amp;" and "&lt;", as attribute values are written into double quotes (")
     * @param in
     * @return String
     */
    private String escapeAttributeValue(String in)
    {
        String result = in;
        char ch;
        // Scanning resumes after the inserted entity's leading &, and the rest of it holds no
        // double quote, & or <, so each is replaced once. Example: a"b becomes a&quot;b, length 3
        // to 8.
        for (int index = 0; index < result.length(); index ++) {
            ch = result.charAt(index);
            if (ch == '\"') {
                result = new StringBuffer().append(result.substring(0, index))
                .append("&quot;")
                .append(result.substring(index + 1)).toString();
            }
            else if (ch == '&') {
                result = new StringBuffer().append(result.substring(0, index))
                .append("&amp;")
                .append(result.substring(index + 1)).toString();
            }
            else if (ch == '<') {
                result = new StringBuffer().append(result.substring(0, index))
                .append("&lt;")
                .append(result.substring(index + 1)).toString();
            }
        }
        return result;
    }
    /**
     * Method escapeTextValue
     * escapes "&", "<" and ">" in a text value
     * @param in
     * @return String
     */
    private String escapeTextValue(String in)
    {
        String result = in;
        char ch;
        // Same scheme as escapeAttributeValue: the rest of each inserted entity after its leading &
        // holds no &, < or >. Example: 1<2 becomes 1&lt;2.
        for (int index = 0; index < result.length(); index ++){
            ch = result.charAt(index);
            if (ch == '&') {
                result = new StringBuffer().append(result.substring(0, index))
                .append("&amp;")
                .append(result.substring(index + 1)).toString();
            }
            else if (ch == '<') {
                result = new StringBuffer().append(result.substring(0, index))
                .append("&lt;")
                .append(result.substring(index + 1)).toString();
            }
            else if (ch == '>') {
                result = new StringBuffer().append(result.substring(0, index))
                .append("&gt;")
                .append(result.substring(index + 1)).toString();
            }
        }
        return result;
    }                                                                                                      
    
    /**
     * Method setEntityResolver
     *
     * Set the EntityResolver used by SAX Parser
     * 
     * @param entityResolver
     */    
    public static void setEntityResolver(EntityResolver entityResolver)
    {
        // Applies to parsers created by later unmarshal calls. When null, the parser keeps its own
        // resolver.
        NamespaceURIImpl.entityResolver = entityResolver;
    }

    /**
     * Method setErrorHandler
     *
     * Set the ErrorHandler currently in use
     * 
     * @param errorHandler
     */
    public static void setErrorHandler(ErrorHandler errorHandler)
    {
        // Receives what this class forwards. When null, warnings are dropped, and so are non-fatal
        // errors unless validating.
        NamespaceURIImpl.errorHandler = errorHandler;
    }


    /**
     * Method unmarshal (File, validate)
     * 
     * @param file
     * @param validate
     *
     * @return the unmarshalled NamespaceURI
     *
     * @throws IOException
     */
    public static NamespaceURI unmarshal(File file, boolean validate) throws java.io.IOException 
    {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), validate);
        } finally {
            in.close();
        }
    }

    /**
     * Method unmarshal (File)
     * 
     * @param file
     *
     * @return the unmarshalled NamespaceURI
     *
     * @throws IOException
     */
    public static NamespaceURI unmarshal(File file) throws java.io.IOException 
    {
        InputStream in = new FileInputStream(file);
        try {
            return unmarshal(new InputSource(in), false);
        } finally {
            in.close();
        }
    }

    /**
     * Method unmarshal (InputStream, validate)
     * 
     * @param in
     * @param validate
     *
     * @return the unmarshalled NamespaceURI
     *
     * @throws IOException
     */
    public static NamespaceURI unmarshal(InputStream in, boolean validate) throws java.io.IOException 
    {
        return unmarshal(new InputSource(in), validate);
    }

    /**
     * Method unmarshal (InputStream)
     * 
     * @param in
     *
     * @return the unmarshalled NamespaceURI
     *
     * @throws IOException
     */
    public static NamespaceURI unmarshal(InputStream in) throws java.io.IOException 
    {
        return unmarshal(new InputSource(in), false);
    }

    /**
     * Method unmarshal (Reader)
     * 
     * @param reader
     *
     * @return the unmarshalled NamespaceURI
     *
     * @throws IOException
     */
    public static NamespaceURI unmarshal(Reader reader) throws java.io.IOException 
    {
        // Validation is off by default.
        return unmarshal(reader, false);
    }

    /**
     * Method unmarshal (Reader, validate)
     * 
     * @param reader
     * @param validate
     *
     * @return the unmarshalled NamespaceURI
     *
     * @throws IOException
     */
    public static NamespaceURI unmarshal(Reader reader, boolean validate) throws java.io.IOException 
    {
        return unmarshal(new InputSource(reader), validate);
    }

    private static NamespaceURI unmarshal(InputSource input, boolean validate) throws java.io.IOException 
    {
        // May be a clone of the prototype, so parsing starts from the prototype's field values.
        NamespaceURIImpl root = newInstance();
        
        root.setValidating(validate);
        root.setCurrentUNode(root);
        // A null parent keeps endElement from handing control elsewhere when the root element
        // closes.
        root.setParentUNode(null);
        
        XMLReader parser = null;

        // The org.xml.sax.driver system property, when set, names the parser class instead of the
        // Xerces default.
        String xmlReaderClassName =
            System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
        
        try {
            parser = XMLReaderFactory.createXMLReader(xmlReaderClassName);
            
            if (entityResolver != null ) {
                parser.setEntityResolver(entityResolver);
            }                
            // One instance is the error, lexical and content handler, so DOCTYPE, text and errors
            // all update root. A parser that rejects the lexical-handler property fails here with
            // the load IOException.
            parser.setErrorHandler(root);
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", root);
            parser.setContentHandler(root);
       } catch (SAXException ex) {
           throw new IOException(new StringBuffer()
                                 .append("Could not load XML parser: ")
                                 .append(ex.getMessage()).toString());
       }

        // Each optional feature has its own try, so a parser lacking one still gets the rest.
        try {
            // Do not expand external general entities
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (SAXException ex) {
            // the parser does not support this feature
        }

        try {
            // Do not expand external parameter entities
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException ex) {
            // the parser does not support this feature
        }

        try {
            // Do not load the external DTD unless validating
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException ex) {
            // the parser does not support this feature
        }

        try {
            // Unlike the optional features above, a failure to set any of these three is reported
            // as a parse-error IOException.
            parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate).booleanValue());
            // Namespace processing must be on, because startElement matches on localName and
            // prefixes arrive through startPrefixMapping. With namespace-prefixes off, xmlns
            // declarations are not passed as attributes.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            parser.parse(input);
        } catch (SAXException ex) {
            throw new IOException(new StringBuffer()
                                  .append("Error parsing XML document: ")
                                  .append(ex.getMessage()).toString());
        }

        // Returned whether or not a namespaceURI start tag was seen.
        return root;
    }

    /**
     * @see org.objectweb.jonas_web.deployment.xml.Unmarshallable#getParentUNode()
     */
    public Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }

    /**
     * @see org.objectweb.jonas_web.deployment.xml.Unmarshallable#setParentUNode(Unmarshallable)
     */
    public void setParentUNode(Unmarshallable unode) {
        this.zeus_parentUNode = unode;
    }

    /**
     * @see org.objectweb.jonas_web.deployment.xml.Unmarshallable#getCurrentUNode()
     */
    public Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }

    /**
     * @see org.objectweb.jonas_web.deployment.xml.Unmarshallable#setCurrentUNode(Unmarshallable)
     */
    public void setCurrentUNode(Unmarshallable unode) {
        this.zeus_currentUNode = unode;
    }

    /**
     * Method setValidating
     * 
     * @param validate true to turn validation on
     */
    public void setValidating(boolean validate) {
        // Only stored here. unmarshal sets both this flag and the parser's validation feature from
        // one argument.
        this.validate = validate;
    }
    
    /**
     * @see org.xml.sax.ContentHandler#startDocument()
     */
    public void startDocument() throws SAXException {
    }

    /**
     * @see org.xml.sax.ContentHandler#setDocumentLocator(Locator)
     */
    public void setDocumentLocator(Locator locator) {
    }

    /**
     * @see org.xml.sax.ContentHandler#startPrefixMapping(String, String)
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        // Records every declaration in the document, not only those on the root element.
        // Redeclaring a prefix overwrites the earlier URI. SAX reports the default namespace with
        // an empty prefix.
        namespaceMappings.put(prefix, uri);
    }
    
    /**
     * @see org.xml.sax.ContentHandler#startElement(String, String, String, Attributes)
     */
	public void startElement(
		String namespaceURI,
		String localName,
		String qName,
		Attributes atts)
		throws SAXException {
		// Events go to whichever node is current. Only when that is this node is the tag examined
		// here.
		Unmarshallable cu = getCurrentUNode();
		
		if (cu != this) {
			cu.startElement(namespaceURI, localName, qName, atts);
		} else {
/* For namespaceURI start tag */
			if (localName.equals("namespaceURI")
				&& zeus_thisNodeHandled == false) {
				int nbAttr = atts.getLength();
				String attLocalName = null;
				String attValue = null;
				for (int i = 0; i < nbAttr; i++) {
					// Attributes are matched by local name, so a prefixed id attribute also sets
					// the id.
					attLocalName = atts.getLocalName(i);
					attValue = atts.getValue(i);

					/* The ID */
					if (attLocalName.equals("id")) {
						setId(attValue);
					}
				/* other attributes are ignored */
				}
				// characters appends to value, so text copied from a prototype is cleared at the own start tag.
				this.value = null;
				zeus_thisNodeHandled = true;
			} else {
				/* other elements and repeated start tags are ignored */
				return;
			}
		}
	}    
    
  
    /**
     * @see org.xml.sax.ContentHandler#endElement(String, String, String)
     */
    public void endElement(String namespaceURI, String localName, String qName)
    throws SAXException
    {
        Unmarshallable cu = getCurrentUNode();
        
        if (cu != this) {
            cu.endElement(namespaceURI, localName, qName);
        }
        else {
            if (value == null) { // If there was no value inside the namespaceURI element
                this.value = ""; // this method ensures however that the value is set as an empty string
            }
            // Here the current node is this, so this reads this node's own parent. When a parent
            // exists it becomes its own current node and takes the next events. For the root the
            // parent is null and events stay here.
            Unmarshallable parentUnode = ((this.getCurrentUNode()).getParentUNode());
            if (parentUnode!=null && localName.equals("namespaceURI")) {
                (parentUnode).setCurrentUNode(parentUnode);
            }                               
        }
    }
    
    /**
     * @see org.xml.sax.ContentHandler#characters(char[], int, int)
     */
    public void characters(char[] ch, int start, int length)
    throws SAXException
    {
        Unmarshallable cu = getCurrentUNode();
    
        if (cu != this) {
            cu.characters(ch, start, length);
        } else {
            // A parser may split one run of text over several calls, so the chunks are joined.
            // Whitespace is kept as delivered.
            String s = new String(ch, start, length);

            if (value == null) {
                value = s;
            } else {
                value = new StringBuffer(value).append(s).toString();
            }
        }
    } 


    /**
     * @see org.xml.sax.ext.LexicalHandler#comment(char[], int, int)
     */
    public void comment(char[] ch, int start, int length)
                 throws SAXException
    {
    }

    /**
     * @see org.xml.sax.ErrorHandler#warning(SAXParseException)
     */
    public void warning(SAXParseException exception) throws SAXException {
        if (errorHandler != null) {
            errorHandler.warning(exception);
        }
    }

    /**
     * @see org.xml.sax.ErrorHandler#error(SAXParseException)
     */
    public void error(SAXParseException exception) throws SAXException {
        // When validating without a DOCTYPE, this message replaces the parser's exception and the
        // external handler is not called. Throwing ends the parse, and unmarshal turns it into an
        // IOException.
        if (validate && !hasDTD)
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        if (errorHandler != null) {
            errorHandler.error(exception);
        } else if (validate) {
            throw exception;
        }
    }

    /**
     * @see org.xml.sax.ErrorHandler#fatalError(SAXParseException)
     */
    public void fatalError(SAXParseException exception) throws SAXException {
        // Same check as in error. Without an external handler this returns normally, and the
        // parser may still stop after a fatal error.
        if (validate && !hasDTD)
            throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
        if (errorHandler != null)
            errorHandler.fatalError(exception);
    }

    /**
     * @see org.xml.sax.ext.LexicalHandler#startDTD(String, String, String)
     */
    public void startDTD(String name, String publicId, String systemId) throws SAXException
    {
        // A null or empty name clears the DOCTYPE text but leaves hasDTD unchanged.
        if (name == null || name.equals("")) { // No DTD
            this.docTypeString = "";
        }
        else {
            hasDTD = true;
            StringBuffer docType = new StringBuffer();
            boolean hasPublic = false;
            docType.append("<!DOCTYPE ").append(name);
            // Name r with public id P and system id S gives <!DOCTYPE r PUBLIC "P" "S">. With only
            // S it gives <!DOCTYPE r SYSTEM "S">, and with only P it gives <!DOCTYPE r PUBLIC
            // "P">.
            if (publicId != null && !publicId.equals("")) {
                docType.append(" PUBLIC \"").append(publicId).append("\"");
                hasPublic = true;
            }
            if (systemId != null && !systemId.equals("")) {
                if (!hasPublic) {
                    docType.append(" SYSTEM");
                }
                docType.append(" \"").append(systemId).append("\"");
            }
            docType.append(">");
            this.docTypeString = docType.toString();
        }
    }
    
    /**
     * @see org.xml.sax.ext.LexicalHandler#endDTD()
     */
    public void endDTD()
                 throws SAXException
    {
    }
    
    /**
     * @see org.xml.sax.ext.LexicalHandler#startEntity(String)
     */
    public void startEntity(String name)
                    throws SAXException
    {
    }
    
    /**
     * @see org.xml.sax.ext.LexicalHandler#endEntity(String)
     */
    public void endEntity(String name)
                   throws SAXException
    {
    }
    
    /**
     * @see org.xml.sax.ext.LexicalHandler#startCDATA()
     */
    public void startCDATA()
                    throws SAXException
    {
    }
    
    /**
     * @see org.xml.sax.ext.LexicalHandler#endCDATA()
     */
    public void endCDATA()
                  throws SAXException
    {
    }
}
