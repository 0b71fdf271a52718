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

public class ServiceEndpointInterfaceImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, ServiceEndpointInterface  {


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field value
     */
    private java.lang.String value;

    /**
     * keeps track of state for field: value
     */
    private boolean zeus_ValueSet;

    /**
     * Field id
     */
    private java.lang.String id;

    /**
     * keeps track of state for field: id
     */
    private boolean zeus_IdSet;

    /**
     * The String containing the DOCTYPE definition for this XML
     */
    private String docTypeString;
    
    /**
     * The String containing the encoding to be used when marshalling this object.
     */
    private String outputEncoding;

    /**
     * The internal content handler for this object.
     * It is constructed to hold all children of this object.
     */  
    private Unmarshallable zeus_currentUNode;    
    
    /**
     * The parent UNode 
     */
    private Unmarshallable zeus_parentUNode;

    /**
     * The boolean gets true if this UNode has handled the startElement() event properly 
     * (i.e. if it belongs to this UNode)   
     */
    private boolean zeus_thisNodeHandled = false;

    /**
     * Boolean indicating whether a DTD has been defined 
     */
    private boolean hasDTD;

    /**
     * If true, validation will be performed.
     * Default value: false, no validation will be performed.
     */
    private boolean validate;
    
    /*
     * A Map containing all namespace mappings defined for this object. 
     * It maps namespace prefixes to namespace URIs.
     */
    private Map namespaceMappings;
    


      //----------------/
     //- Constructors -/
    //----------------/
    
    /**
     * A prototype instance of this object. 
     * This instance will be used to create new instances of this class, by cloning this prototype.
     */
    private static ServiceEndpointInterfaceImpl prototype = null;
    
    /**
     * Sets the prototype instance for this class. 
     * This instance will be used to create all future instances of this class,
     * by cloning it.
     * 
     * @param prototype the prototype instance for this class.
     */
    public static void setPrototype( ServiceEndpointInterfaceImpl prototype ) {
        // This is shared by all callers of newInstance. Passing null returns to plain
        // construction.
        ServiceEndpointInterfaceImpl.prototype = prototype;
    }
    
    
    /**
     * Creates and a new instance of this class by cloning the prototype instance
     * set by a call to setPrototype().
     * If no prototype instance has been set, an instance will be created by calling 
     * the default constructor.
     * This method is used in all methods that normally would call new <Class>().
     * 
     * @return an instance of this class.
     */
    public static ServiceEndpointInterfaceImpl newInstance() {
        try {
            // Cloning uses Object.clone, since this class implements Cloneable without overriding
            // clone. The copy is shallow apart from its own copy of the namespaceMappings map, and
            // every instance made from a prototype starts with its value, id, flags and DOCTYPE,
            // but not yet handled.
            if ( ServiceEndpointInterfaceImpl.prototype != null ) {
                ServiceEndpointInterfaceImpl copy =
                    (ServiceEndpointInterfaceImpl) ServiceEndpointInterfaceImpl.prototype.clone();
                copy.namespaceMappings = new HashMap( ServiceEndpointInterfaceImpl.prototype.namespaceMappings );
                copy.zeus_thisNodeHandled = false;
                return copy;
            }
            return new ServiceEndpointInterfaceImpl();
        } catch ( CloneNotSupportedException e ) {
            // This cannot happen while the class implements Cloneable. If it did, callers would
            // get null.
            return null; // should never occur
        }
    }


    public ServiceEndpointInterfaceImpl() {
        super();
        zeus_ValueSet = false;
        zeus_IdSet = false;
        // The empty string lets marshal write the DOCTYPE text without a null check.
        docTypeString = "";
        hasDTD = false;
        validate = false;
        this.namespaceMappings = new HashMap();
    } //-- org.objectweb.jonas_ws.deployment.xml.ServiceEndpointInterfaceImpl()



    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getValue
     *
     *
     * @return the value of field 'Value'.
     */
    public java.lang.String getValue(
    ) {
        return this.value;
    } //-- java.lang.String getValue()

    /**
     * Method setValue
     *
     *
     * @param value the value of field 'value'.
     */
    public void setValue(
            final java.lang.String value) {
        this.value = value;
        zeus_ValueSet = true;
    } //-- void setValue(java.lang.String)

    /**
     * Method getId
     *
     *
     * @return the value of field 'Id'.
     */
    public java.lang.String getId(
    ) {
        return this.id;
    } //-- java.lang.String getId()

    /**
     * Method setId
     *
     *
     * @param id the value of field 'id'.
     */
    public void setId(
            final java.lang.String id) {
        this.id = id;
        zeus_IdSet = true;
    } //-- void setId(java.lang.String)

    /**
     * Sets the String representing the DOCTYPE for this XML, given
     * a public identifier, a system identifier and a name. 
     * 
     * @param name The name of the DOCTYPE
     * @param publicId The public identifier for this DTD
     * @param systemId The system identifier for this DTD
     */
    public void setDocType( final String name, final String publicId, final String systemId ) {
        try {
            // This reuses the SAX callback, so it also sets hasDTD whenever the name is not empty.
            startDTD( name, publicId, systemId );
        } catch ( SAXException e ) {
            // ignore, this never will happen   
        }
    }


    /**
     * Sets the encoding to be used by the marshal() method.
     * 
     * @param outputEncoding the name of the character encoding to be used when marshalling this object.
     */
    public void setOutputEncoding( final String outputEncoding ) {
        this.outputEncoding = outputEncoding;
    }


    /**
     * @see ServiceEndpointInterface#marshal(File)
     */    
    public void marshal( final File file ) throws IOException  {
        OutputStream out = new FileOutputStream( file );
        try {
            marshal( out );
        } finally {
            out.close();
        }
    }



    /**
     * @see ServiceEndpointInterface#marshal(OutputStream)
     */
    public void marshal( final OutputStream stream ) throws IOException {
        marshal( new OutputStreamWriter( stream, outputEncoding != null ? outputEncoding : "UTF-8" ) );
    }



    /**
     * @see ServiceEndpointInterface#marshal(Writer)     
     */
    public void marshal( final Writer writer ) throws IOException {
        // The declared encoding is only text in the header. The bytes are produced by the Writer's
        // own charset, and the File and OutputStream overloads create writers with outputEncoding,
        // or UTF-8 when it is not set.
        writer.write( "<?xml version=\"1.0\" " );	
        if ( this.outputEncoding != null ) {
            writer.write( "encoding=\"" );
            writer.write( this.outputEncoding );
            writer.write( "\"?>\n\n" );            
        } else {
            writer.write( "encoding=\"UTF-8\"?>\n\n" );            
        }
        // With no DOCTYPE set, this string is empty and only a blank line is written.
        writer.write( this.docTypeString );
        writer.write( "\n" );
        writeXMLRepresentation( writer, "" );
        writer.flush();
        // The writer is always closed, including the stream passed to marshal(OutputStream).
        writer.close();      
    }
    

    /**
     * Writes the XML representation of this object to the given Writer.
     *
     * @param writer the Writer which shall be written to.
     * @param indentation a String containing blanks to indent this XML object
     */
    protected void writeXMLRepresentation( final Writer writer, final String indentation ) throws IOException {
        
        writer.write( indentation );
        
        // write the XML declaration for this element
        writer.write( "<service-endpoint-interface" );
        
        // Write namespace mappings for this element
        Iterator mappings = namespaceMappings.keySet().iterator();
        while ( mappings.hasNext() ) {
            String prefix = ( String ) mappings.next();
            String namespace = ( String ) this.namespaceMappings.get( prefix );
            writer.write( " xmlns" );
            // SAX reports the default namespace with the empty prefix, and it is written as a
            // plain xmlns attribute.
            if ( ! prefix.trim().equals( "" ) ) {
                writer.write( ":" );
                writer.write( prefix );
            }
            writer.write( "=\"" );
            writer.write( escapeAttributeValue( namespace ) );
            writer.write( "\"" );
            writer.write( "\n        " );
        }
        
        // write java.lang.String id attribute
        {
            // The id is written only after setId has been called, which unmarshal does when the
            // attribute is present.
            if ( this.zeus_IdSet && this.id != null )  {
                writer.write( " id=\"" );
                {
                    writer.write( escapeAttributeValue( this.id ) );
                }    
                writer.write( "\"" );
            }
        }
        
        // check & write the text value
        if ( this.getValue() != null ) {
            writer.write( ">" );
            writer.write( escapeTextValue( this.getValue() ) );
            writer.write( "</service-endpoint-interface>\n" );
        } else {
            writer.write( "/>\n" );            
        }

    }
    
    
    /**
     * Escapes the given attribute value by replacing all occurences of 
     * a quotation mark (<code>"</code>) with the string <code>&quot;</code>,
     * of an ampersand ('&') with <code>&amp;</code> and of a less-than character ('<')
     * with <code>&lt;</code>.
     *
     * @param attributeValue the String representing the attribute value
     * @return the String with all occurences of these characters escaped
     */
    private String escapeAttributeValue( final String attributeValue ) {
        String escapedAttributeValue = attributeValue;
        for ( int i = 0; i < escapedAttributeValue.length(); i++ ) {
            if ( escapedAttributeValue.charAt( i ) == '"' ) {
                // After a replacement, index i sits on the '&' of the entity and then moves past
                // it. The rest of the entity holds no quote, '&' or '<', so the loop never escapes
                // it again. For example a"b becomes a&quot;b.
                escapedAttributeValue = new StringBuffer()
                    .append( escapedAttributeValue.substring( 0, i ) ).append( "&quot;" )
                    .append( escapedAttributeValue.substring( i + 1 ) ).toString();             
            } else if ( escapedAttributeValue.charAt( i ) == '&' ) {
                escapedAttributeValue = new StringBuffer()
                    .append( escapedAttributeValue.substring( 0, i ) ).append( "&amp;" )
                    .append( escapedAttributeValue.substring( i + 1 ) ).toString();             
            } else if ( escapedAttributeValue.charAt( i ) == '<' ) {
                escapedAttributeValue = new StringBuffer()
                    .append( escapedAttributeValue.substring( 0, i ) ).append( "&lt;" )
                    .append( escapedAttributeValue.substring( i + 1 ) ).toString();             
            }
        }
        return escapedAttributeValue;
    }
    
    
    
    /**
     * Escapes the given text value by replacing all occurences of 
     * an ampersand ('&') with the string <code>&amp;</code>,
     * a less-than character ('<') with the string <code>&lt;</code>
     * and all occurences of a greater-than character ('>') with the string <code>&gt;</code>.
     *
     * @param textValue the String representing the text value
     */
    private String escapeTextValue( final String textValue ) {
        String escapedTextValue = textValue;
        for ( int i = 0; i < escapedTextValue.length(); i++ ) {
            char tmp = escapedTextValue.charAt( i );
            if ( tmp == '&' ) {
                escapedTextValue = new StringBuffer()
                    .append( escapedTextValue.substring( 0, i ) ).append( "&amp;" )
                    .append( escapedTextValue.substring( i + 1 ) ).toString();             
            } else if ( tmp == '<' ) {
                // The loop moves on past the leading '&' of the inserted entity, and the rest of it
                // contains no '&', '<' or '>', so it is not escaped again. For example a<b>c
                // becomes a&lt;b&gt;c. Only these three characters are changed.
                escapedTextValue = new StringBuffer()
                    .append( escapedTextValue.substring( 0, i ) ).append( "&lt;" )
                    .append( escapedTextValue.substring( i + 1 ) ).toString();             
            } else if ( tmp == '>' ) {
                escapedTextValue = new StringBuffer()
                    .append( escapedTextValue.substring( 0, i ) ).append( "&gt;" )
                    .append( escapedTextValue.substring( i + 1 ) ).toString();             
            }
        }
        return escapedTextValue;
    }
    
    
    
    /**
     * Defines an EntityResolver to be used by this class.
     * The EntityResolver is used to resolve XML Entities like local DTDs in SAX.
     *
     * @param entityResolver the EntityResolver to be used
     */
	public static void setEntityResolver( final EntityResolver entityResolver ) {
		// This is static, so one resolver serves every later unmarshal in the JVM and must be set
		// before parsing starts.
		ServiceEndpointInterfaceImpl.entityResolver = entityResolver;
	}

    /**
	 * The single EntityResolver instance which is used by all ServiceEndpointInterfaceImpl objects.
	 */
    private static EntityResolver entityResolver;

 	
	/**
	 * Defines an ErrorHandler instance.
	 * The ErrorHandler will receive all errors and warnings belonging to 
	 * this object. 
	 * If the validate flag is set to <code>true</code>, the errors and 
	 * warnings which are specified in the DTD are also delivered to the 
	 * ErrorHandler instance, if any.
	 *
	 * @param errorHandler the ErrorHandler to be used
	 */
	public static void setErrorHandler( final ErrorHandler errorHandler) {
		// This is static and shared by all parses. Recoverable errors are forwarded only when it
		// is not null.
		ServiceEndpointInterfaceImpl.errorHandler = errorHandler;
	}
    
	
	/**
	 * The single ErrorHandler instance.
	 */
    private static ErrorHandler errorHandler;

    
    
    
    /**
     * Creates an instance of ServiceEndpointInterface by reading the XML data from the specified File,
     * without validation.
     */
	public static ServiceEndpointInterface unmarshal( final File file ) throws IOException {
        // The parser reads the bytes, so the document's BOM or encoding declaration decides how
        // they are decoded.
        InputStream in = new FileInputStream( file );
        try {
            return unmarshal( new InputSource( in ), false );
        } finally {
            in.close();
        }
    }
    
    
    
    /**
     * Creates an instance of ServiceEndpointInterface by reading the XML data from the specified File.
     */
    public static ServiceEndpointInterface unmarshal( final File file, final boolean validate ) throws IOException {
        InputStream in = new FileInputStream( file );
        try {
            return unmarshal( new InputSource( in ), validate );
        } finally {
            in.close();
        }
    }
    
    
    
    /**
     * Creates an instance of ServiceEndpointInterface by reading the XML data from the specified
     * InputStream, without validation.
     */
    public static ServiceEndpointInterface unmarshal( final InputStream stream ) throws IOException {
        return unmarshal( new InputSource( stream ), false );
    }
    
    
    
    /**
     * Creates an instance of ServiceEndpointInterface by unmarshalling and reading the XML data from
     * the specified InputStream.
     *
     * @param stream the InputStream to read from
     * @param validate    if <code>true</code>, the XML document will be validated against its DTD
     *
     * @return an instance of ServiceEndpointInterface
     */
    public static ServiceEndpointInterface unmarshal( final InputStream stream, boolean validate ) throws IOException {
        return unmarshal( new InputSource( stream ), validate );
    }
    
    
    
    /**
     * Creates an instance of ServiceEndpointInterface by reading the XML data from the specified
     * Reader, without validation.
     */
    public static ServiceEndpointInterface unmarshal( final Reader reader ) throws IOException {
        return unmarshal( reader, false );
    }
    
    
    
    /**
     * Method unmarshal
     *
     * @param reader the Reader to read from
     * @param validate if <code>true</code>, the XML document will be validated against its DTD
     *
     * @return the newly created ServiceEndpointInterface object
     *
     * @throws java.io.IOException if the parser cannot be loaded or the document cannot be parsed
     */
    public static ServiceEndpointInterface unmarshal( final Reader reader, final boolean validate ) throws IOException {
        return unmarshal( new InputSource( reader ), validate );
    }
    
    
    
    private static ServiceEndpointInterface unmarshal( final InputSource source, final boolean validate ) throws IOException {
        
        ServiceEndpointInterfaceImpl newServiceEndpointInterface = newInstance();
        // This is set before parsing because error() and fatalError() read the flag during the
        // parse.
        newServiceEndpointInterface.setValidating( validate );
        
        // The object handles its own events. A null parent marks it as the root, so endElement
        // hands control to no one.
        newServiceEndpointInterface.setCurrentUNode( newServiceEndpointInterface );
        newServiceEndpointInterface.setParentUNode( null );
        
        XMLReader parser = null;
        
        /*
         * NOTE: The system property under is being fetched to enable the use of customized SAX drivers
         * other than Apache Xerces.
         */
        String parserClass = System.getProperty( "org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser" );
        
		try {
            parser = XMLReaderFactory.createXMLReader( parserClass );
            if ( entityResolver != null ) {
				parser.setEntityResolver( entityResolver);
            }
            parser.setErrorHandler( newServiceEndpointInterface );
            // Registering as lexical handler is what makes the parser call startDTD, which sets
            // hasDTD. Without this, error() and fatalError() would treat every validating parse as
            // having no DOCTYPE.
            parser.setProperty( "http://xml.org/sax/properties/lexical-handler", newServiceEndpointInterface );
            parser.setContentHandler( newServiceEndpointInterface );
        } catch ( SAXException se ) {
        	// Parser setup failures are turned into an IOException carrying only the message text.
        	throw new IOException( "Could not load XML parser: " + se.getMessage() );
		}
        
        try {
            // Validation, namespaces and namespace-prefixes are required. If the parser rejects
            // one of them, the whole unmarshal fails as an IOException.
            parser.setFeature( "http://xml.org/sax/features/validation", new Boolean( validate ).booleanValue() );
            parser.setFeature( "http://xml.org/sax/features/namespaces", true );
            parser.setFeature( "http://xml.org/sax/features/namespace-prefixes", false );
            // External general entities are switched off whenever the parser supports it.
            setFeatureIfSupported( parser, "http://xml.org/sax/features/external-general-entities", false );
            if ( ! validate ) {
                // When validating, external parameter entities and the external DTD stay at the
                // parser's defaults, because validation needs the DTD.
                setFeatureIfSupported( parser, "http://xml.org/sax/features/external-parameter-entities", false );
                setFeatureIfSupported( parser, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
            }
    	    parser.parse( source );
        } catch ( SAXException se ) {
        	throw new IOException( "Error parsing XML document: " + se.getMessage() );
		}
        
        return newServiceEndpointInterface;
    }


    /**
     * Sets a feature on the given parser, if the parser recognizes and supports it.
     *
     * @param parser the XMLReader to configure
     * @param name the name of the feature
     * @param value the value of the feature
     */
    private static void setFeatureIfSupported( final XMLReader parser, final String name, final boolean value ) {
        try {
            // Features the parser does not know or support are skipped, and parsing goes ahead
            // without them.
            parser.setFeature( name, value );
        } catch ( SAXException e ) {
            // feature not available with this SAX driver
        }
    }



    /**
     * @see Unmarshallable#getParentUNode()
     */
    public Unmarshallable getParentUNode() {
	 return zeus_parentUNode;
    }
		
	
    /**
     * @see Unmarshallable#setParentUNode(Unmarshallable)
     */	
	public void setParentUNode( final Unmarshallable parentUNode ) {
	 this.zeus_parentUNode = parentUNode;
    }



    /**
     * @see Unmarshallable#getCurrentUNode()
     */
    public Unmarshallable getCurrentUNode() {
     return this.zeus_currentUNode;
    }
    
    
    /**
     * @see Unmarshallable#setCurrentUNode(Unmarshallable)
     */
    public void setCurrentUNode( final Unmarshallable currentUNode ) {
     this.zeus_currentUNode = currentUNode;
    }


    /**
     * @see Unmarshallable#setValidating(boolean)
     */
    public void setValidating( final boolean validate ) {
    	this.validate = validate;
    }
    
    
    public void startDocument() throws SAXException {
        return;
    }


    public void setDocumentLocator( final Locator locator ) {
        // ignore
        return;
    }
        

    public void startPrefixMapping( final String prefix, final String namespaceURI ) throws SAXException {
        // Every mapping in the document is kept, including those on nested elements. A repeated
        // prefix keeps the last URI seen.
        this.namespaceMappings.put( prefix, namespaceURI );
    }


    public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes namedValues ) throws SAXException {
        Unmarshallable currentUNode = this.getCurrentUNode();
        // While another node is current, every event is handed to it unchanged.
        if ( currentUNode != this ) {
            currentUNode.startElement( namespaceURI, localName, qName, namedValues );    
            return;
        } else {

            // Otherwise, proceed as usual (handle this element)
    
            if ( localName.equals( "service-endpoint-interface" ) ) {
                
                // handle attributes
                if ( this.zeus_thisNodeHandled == false ) {
                    int length = namedValues.getLength();
                    for ( int i = 0; i < length; i++ ) {
                        String localName2 = namedValues.getLocalName( i );
                        String value      = namedValues.getValue( i );
                        // This matches on the local name only, so an attribute with a prefix and
                        // local name "id" also sets the id.
                        if ( localName2.equals( "id" ) )  {
                            this.setId( value );
                        }
                    }


                    // characters appends to value, so text copied from a prototype is cleared at the own start tag.
                    this.value = null;
                    zeus_thisNodeHandled = true;
                    return;
                }
            }
            
    
            // Otherwise ignore the unexpected element
            return;
        }
    }
      
    
    public void endElement(final String namespaceURI, final String localName, final String qName ) throws SAXException {
        
        Unmarshallable currentUNode = this.getCurrentUNode();
        if ( currentUNode != this ) {
            currentUNode.endElement( namespaceURI, localName, qName );
            return;
        }
    
        // If there has not been any inner element, instantiate an empty String representing the value. 
        if ( this.value == null ) {  
            // An element that had no text still gets a value of "". A parsed empty element is
            // therefore marshalled back as an open and close tag pair, not as a self-closing tag.
            value = "";
        }
    
        // Return to parent element and continue parsing there
        Unmarshallable parent = this.getCurrentUNode().getParentUNode();
        if ( parent != null && localName.equals( "service-endpoint-interface" ) ) {
            parent.setCurrentUNode( parent );
        }
    }
    


    public void characters(final char[] ch, int start, int length) throws SAXException {
        // Check whether we are handling the right UNode
        Unmarshallable currentUNode = this.getCurrentUNode();
        if ( currentUNode != this ) {
            currentUNode.characters( ch, start, length );
            return;
        }

        StringBuffer accum = new StringBuffer();
        accum.append( ch, start, length );
        
        // The string holding the characters between the tags
        String s = new String( accum );
        // The parser may split one text run across several calls, so the pieces are appended
        // rather than replacing the value.
        if ( value == null ) {
            value = s;
        } else {
            value = new StringBuffer( value ).append( s ).toString();
        }
    }
    


    public void comment(final char[] ch, int start, int length) throws SAXException {
    	// ignore
    	return;
    }
    

    public void warning( final SAXParseException exception ) throws SAXException {
    	if ( errorHandler != null ) {
    		errorHandler.warning( exception );
    	}
    }
    
    
    /**
     * Handles errors during parsing.
     * Complains about missing DTDs if validation is enabled.
     * Forwards errors and warnings to the user supplied ErrorHandler.
     * 
     * @param exception a SAXParseException describing the error
     */
    public void error( final SAXParseException exception ) throws SAXException {
    	// if validating, throw a SAXException telling the user no DTD has been specified ...
    	if ( validate ) {
            // Any recoverable error during a validating parse of a document without a DOCTYPE
            // aborts with this message, whatever the actual error was. unmarshal rethrows it as an
            // IOException.
            if ( ! hasDTD ) {
                throw new SAXException( "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference." );
            }
        }
    	// ... else forward the exception to the error handler, if defined
    	if ( errorHandler != null ) {
    		// With no ErrorHandler set, recoverable errors are dropped and parsing goes on, unless
    		// validating.
    		errorHandler.error( exception );
    	} else if ( validate ) {
    		throw exception;
    	}
    }
    
    
    
    
    /**
     * Handles errors during parsing.
     * Complains about missing DTDs if validation is enabled.
     * Forwards errors and warnings to the user supplied ErrorHandler.
     * 
     * @param exception a SAXParseException describing the error
     */
    public void fatalError( final SAXParseException exception ) throws SAXException {
    	// if validating, throw a SAXException telling the user no DTD has been specified ...
    	if ( validate ) {
    		if ( ! hasDTD ) {
    			throw new SAXException( "Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference." );
    		}
    	}
    	// ... else forward the exception to the error handler, if defined
    	if ( errorHandler != null ) {
    		errorHandler.fatalError( exception );
    	}
    }
    
    


    public void startDTD( final String name, final String publicId, final String systemId ) throws SAXException {
        // A null or empty name clears the DOCTYPE text but leaves hasDTD as it was.
        if ( name == null || name.equals( "" ) ) {
            this.docTypeString = "";
        } else {
            
            // Indicate that we have a DTD, which is needed for validation!! 
            this.hasDTD = true;
            
            StringBuffer dtd = new StringBuffer();
            boolean hasPublicId = false;
            dtd.append( "<!DOCTYPE " ).append( name );
            // For name a, publicId p and systemId s, the result is <!DOCTYPE a PUBLIC "p" "s">.
            // With only s it is <!DOCTYPE a SYSTEM "s">, and with only p it is <!DOCTYPE a PUBLIC
            // "p">.
            if ( publicId != null && ! publicId.equals( "" ) ) {
                dtd.append( " PUBLIC \"" ).append( publicId ).append( "\"" );
                hasPublicId = true;
            }
            if ( systemId != null && ! systemId.equals( "" ) ) {
                if ( ! hasPublicId ) {
                    dtd.append( " SYSTEM" );
                }
                dtd.append( " \"" ).append( systemId ).append( "\"" );
            }
            dtd.append( ">" );
            this.docTypeString = dtd.toString();
        }
    }

    

    public void endDTD() throws SAXException {
        // ignore
    }


    public void startEntity( final String name ) throws SAXException {
        // ignore
    }


    public void endEntity( final String name ) throws SAXException {
        // ignore
    }


    public void startCDATA() throws SAXException {
        // ignore
    }


    public void endCDATA() throws SAXException {
        // ignore
    }



}
