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
 * Holds the text of one sql-type element and is also its own SAX handler. unmarshal registers the
 * instance as content, error and lexical handler, so parsing fills the same object it returns.
 * Events go to currentUNode whenever that points at another node.
 */
public class SqlTypeImpl extends DefaultHandler implements Cloneable, Unmarshallable, LexicalHandler, SqlType
{

  //----------------------------------------------------------------------------
  // State
  //----------------------------------------------------------------------------

  private String value;
  private boolean valueSet;

  

  private String docTypeString;

  private String outputEncoding;

  /**
   * The current level in the tree
   */
  private Unmarshallable currentUNode;

  /**
   * The parent Unmarshallable
   */
  private Unmarshallable parentUNode;

  /**
   * Flag set when this node has been handled.
   */
  private boolean thisNodeHandled = false;

  /**
   * Internal state.
   */
  private boolean hasDTD;

  private boolean validate;

  private Map namespaceMappings;

  //----------------------------------------------------------------------------
  //  Prototypability
  //----------------------------------------------------------------------------

  private static SqlTypeImpl prototype = null;

  /**
   * Use this instance as a prototype for cloning new instances.
   */
  public static void setPrototype(SqlTypeImpl prototype)
  {
    // Static, so it affects every later newInstance call, including the instance that unmarshal
    // fills.
    SqlTypeImpl.prototype = prototype;
  }

  /**
   * Return a new SqlType instance.
   */
  public static SqlTypeImpl newInstance()
  {
    try
    {
      // A prototype is copied with clone, so new instances start from the prototype's field values
      // rather than the constructor defaults.
      if (prototype == null) {
        return new SqlTypeImpl();
      }
      SqlTypeImpl copy = (SqlTypeImpl)prototype.clone();
      copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
      copy.thisNodeHandled = false;
      return copy;
    }
    catch(CloneNotSupportedException e)
    {
      // Callers, including unmarshal, receive null when cloning fails.
      return null;
    }
  }

  /**
   * Instances are normally obtained via
   * SqlTypeImpl.newInstance() to facilitate prototyping.
   */
  public SqlTypeImpl()
  {
    valueSet = false;
    docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new HashMap();
  }

  //----------------------------------------------------------------------------
  //  Public methods used by owner classes
  //----------------------------------------------------------------------------

  public String getValue()
  {
    return value;
  }
  
  public void setValue(String value)
  {
    this.value = value;
    this.valueSet = true;
  }

  public void setDocType(String name, String publicId, String systemId)
  {
    try
    {
      // In this class startDTD never throws, so the catch is empty. The call also sets hasDTD.
      this.startDTD(name, publicId, systemId);
    }
    catch(SAXException ignore)
    {
    }
  }

  /**
   *  Set the encoding declared on marshal; UTF-8 is used when none is set
   */
 public void setOutputEncoding(String outputEncoding) {

	this.outputEncoding = outputEncoding;

  }





  //----------------------------------------------------------------------------
  //  Marshal
  //----------------------------------------------------------------------------

  public void marshal(File destination) throws IOException
  {
    OutputStream out = new FileOutputStream(destination);
    try {
      marshal(out);
    } finally {
      out.close();
    }
  }

  public void marshal(OutputStream destination)
    throws IOException
  {
    // The writer uses the encoding named in the declaration, UTF-8 when none is set.
    marshal(new OutputStreamWriter(destination,
      (outputEncoding != null) ? outputEncoding : "UTF-8"));
  }

  public void marshal(Writer destination)
    throws IOException
  {
   destination.write("<?xml version=\"1.0\" ");


   if(this.outputEncoding != null) {
	   destination.write("encoding=\"");
	   destination.write(outputEncoding);
	   destination.write("\"?>\n\n");
   } else {
	   destination.write("encoding=\"UTF-8\"?>\n\n");
   }

    // With no DOCTYPE set this string is empty, and only a blank line is written.
    destination.write(this.docTypeString);
    destination.write("\n");
    writeXMLRepresentation(destination, "");
    destination.flush();
    // The destination is closed here, so a caller's stream or writer cannot be used after marshal.
    destination.close();
  }

  protected void writeXMLRepresentation(Writer destination, String currentIndent)
    throws IOException
  {
      // element indentation
      destination.write(currentIndent);

      // open element
      destination.write("<sql-type");

      // Keys are the prefixes and values the URIs recorded by startPrefixMapping.
      // An empty prefix gives xmlns="uri" and prefix "x" gives xmlns:x="uri".
      // HashMap order decides the order of the declarations.
      Iterator iterator = namespaceMappings.keySet().iterator();
      while (iterator.hasNext()) {
        String prefix = (String)iterator.next();
        String uri = (String)namespaceMappings.get(prefix);
        
        // we've a namespace definition to write
        destination.write(" xmlns");
        
        // if necessary add a colon after xmlns
        if (! prefix.trim().equals("")) {
          destination.write(":");
          destination.write(prefix);
        }
        
        destination.write("=\"");
        destination.write(escapeAttributeValue(uri));
        destination.write("\"\n        ");
      }

      // A null value gives a self-closing tag. After unmarshal the value is at least "", so a
      // parsed element is written with separate start and end tags.
      if(getValue() != null)
      {

        // close the start tag
        destination.write(">");

        // value
        destination.write(escapeTextValue(getValue()));

        // end tag
        destination.write("</sql-type>\n");
      } else {
		//No text value for this element, so close it
		destination.write("/>\n");
	  }
  }


  /**
   * Escape double quotes, & and < in attribute values
   */
  private String escapeAttributeValue(String value) {
	  int i;
	  char c;
	  String escapedValue;
	  escapedValue = value;

	  for (i=0; i<escapedValue.length(); i++) {
		c = escapedValue.charAt(i);
		if (c =='"') {
			escapedValue = escapedValue.substring(0, i) + "&quot;" + escapedValue.substring(i+1);
		} else if (c =='&') {
			escapedValue = escapedValue.substring(0, i) + "&amp;" + escapedValue.substring(i+1);
		} else if (c =='<') {
			escapedValue = escapedValue.substring(0, i) + "&lt;" + escapedValue.substring(i+1);
		}
	  }
	  return escapedValue;
  }


  /**
   * Escape angle brackets and ampersands in text values
   */
  private String escapeTextValue(String value) {
	  int i;
	  char c;
	  String escapedValue;
	  escapedValue = value;

	  // Each match is replaced in place. The loop then walks over the rest of the inserted entity,
	  // which holds no special character, so nothing is escaped twice. Example: a<b>c becomes
	  // a&lt;b&gt;c. Only <, > and & are replaced.
	  for (i=0; i<escapedValue.length(); i++) {
		c = escapedValue.charAt(i);
		if (c =='<') {
			escapedValue = escapedValue.substring(0, i) + "&lt;" + escapedValue.substring(i+1);
		} else if (c =='>') {
			escapedValue = escapedValue.substring(0, i) + "&gt;" + escapedValue.substring(i+1);
		} else if (c =='&') {
			escapedValue = escapedValue.substring(0, i) + "&amp;" + escapedValue.substring(i+1);
		}
	  }
	  return escapedValue;
  }





  //----------------------------------------------------------------------------
  //  Unmarshal
  //----------------------------------------------------------------------------

  private static EntityResolver entityResolver;

  public static void setEntityResolver(EntityResolver entityResolver)
  {
    // Static, so one resolver serves every parse in this class. unmarshal reads it when it creates
    // the reader.
    SqlTypeImpl.entityResolver = entityResolver;
  }

  private static ErrorHandler errorHandler;

  public static void setErrorHandler(ErrorHandler errorHandler)
  {
    // Static as well. The instance's error methods forward to it after their DTD check.
    SqlTypeImpl.errorHandler = errorHandler;
  }

  public static SqlType unmarshal(File source)
    throws IOException
  {
    InputStream in = new FileInputStream(source);
    try {
      return unmarshal(new InputSource(in), false);
    } finally {
      in.close();
    }
  }

  public static SqlType unmarshal(File source, boolean validate)
    throws IOException
  {
    InputStream in = new FileInputStream(source);
    try {
      return unmarshal(new InputSource(in), validate);
    } finally {
      in.close();
    }
  }

  public static SqlType unmarshal(InputStream source)
     throws IOException
  {
    return unmarshal(new InputSource(source), false);
  }

  public static SqlType unmarshal(InputStream source, boolean validate)
     throws IOException
  {
    return unmarshal(new InputSource(source), validate);
  }

  public static SqlType unmarshal(Reader source)
    throws IOException
  {
    return unmarshal(source, false);
  }


  public static SqlType unmarshal(Reader source, boolean validate)
    throws IOException
  {
    return unmarshal(new InputSource(source), validate);
  }

  private static SqlType unmarshal(InputSource xmlSource, boolean validate)
    throws IOException
  {
    SqlTypeImpl uNode = newInstance();

    // validation
    uNode.setValidating(validate);

    // initialize caller variables
    uNode.setCurrentUNode(uNode);
    uNode.setParentUNode(null);

    Exception cause = null;

    XMLReader reader = null;
    // The parser class comes from the standard SAX driver property and falls back to Xerces, which
    // must then be on the classpath.
    String parserClass = System.getProperty(
      "org.xml.sax.driver",
      "org.apache.xerces.parsers.SAXParser");

    try
    {
      reader = XMLReaderFactory.createXMLReader(parserClass);

      if(entityResolver != null)
      {
        reader.setEntityResolver(entityResolver);
      }

      reader.setErrorHandler(uNode);

      // Registering the lexical handler is what makes the parser call startDTD. That call sets
      // hasDTD and keeps the DOCTYPE for a later marshal. If a parser lacks this property it fails
      // here, and the error reads "Could not load XML parser".
      reader.setProperty(
        "http://xml.org/sax/properties/lexical-handler",
        uNode);

      reader.setContentHandler(uNode);
    }
    catch(SAXException ex)
    {
      throw new IOException("Could not load XML parser: " + ex.getMessage());
    }

    // Setting features shares this try with parse. A parser that rejects a feature is therefore
    // reported as "Error parsing XML document".
    try
    {
      // validation feature
      reader.setFeature(
        "http://xml.org/sax/features/validation",
        new Boolean(validate).booleanValue());

      // namespaces
      reader.setFeature("http://xml.org/sax/features/namespaces", true);
      reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);

      // external entities
      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      try {
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
      } catch (SAXException ignored) {
        // a parser other than Xerces may not know this feature
      }

      // parse document
      reader.parse(xmlSource);
    }
    catch(SAXException ex)
    {
      // Only the message is kept. The SAXException itself, with any location it carries, is not
      // attached to the IOException.
      throw new IOException("Error parsing XML document: " + ex.getMessage());
    }

    return uNode;
  }

  /**
   * Return the parent Unmarshallable
   */
  public Unmarshallable getParentUNode()
  {
    return parentUNode;
  }

  /**
   * Set the parent Unmarshallable
   */
  public void setParentUNode(Unmarshallable parent)
  {
    parentUNode = parent;
  }

  /**
   * Return the current Unmarshallable.
   */
  public Unmarshallable getCurrentUNode()
  {
    return currentUNode;
  }

  /**
   * Set the current Unmarshallable.
   */
  public void setCurrentUNode(Unmarshallable current)
  {
    currentUNode = current;
  }

  /**
   * Set validation mode.
   */
  public void setValidating(boolean flag)
  {
    validate = flag;
  }

  //----------------------------------------------------------------------------
  //  ContentHandler implementation
  //----------------------------------------------------------------------------

  public void startDocument()
    throws SAXException
  {
  }
	
  public void setDocumentLocator(Locator locator)
  {
  }

  public void startPrefixMapping(String prefix, String uri)
    throws SAXException
  {
    // Mappings from every element in the document land here, because this method does not
    // delegate. If a prefix is seen twice, the last URI wins.
    this.namespaceMappings.put(prefix, uri);
  }

  public void startElement(String uri, String localName, String qname, Attributes attributes)
    throws SAXException
  {
      Unmarshallable thisChild = this.getCurrentUNode();

      // Take care of delegation
      if(thisChild != this) {
        // Let the child handle the event
        thisChild.startElement(uri, localName, qname, attributes);
        return;
      }

      // Only the first sql-type element is taken. Any other start tag, including a second
      // sql-type, is ignored without error, but its text still reaches characters.
      if(localName.equals("sql-type") && !this.thisNodeHandled) {
        // characters appends to value, so text copied from a prototype is cleared at the own start tag.
        this.value = null;
        // Flag that we've processed this node
        this.thisNodeHandled = true;

        // Process this node
        String attrName;
        String attrValue;
        int attrLen = attributes.getLength();
        for(int i=0; i<attrLen; i++) {
          attrName = attributes.getLocalName(i);
          attrValue = attributes.getValue(i);
        }


      } else {
        // Unknown tag
        return;
	  }

  }

  public void endElement(String uri, String localName, String qname)
    throws SAXException
  {
      Unmarshallable thisChild = this.getCurrentUNode();

      // Take care of delegation
      if(thisChild != this) {
        // Let the child handle the event
        thisChild.endElement(uri, localName, qname);
        return;
      }

      // Process

      // Default the value to empty string
      if(this.value == null)
      {
        // The empty string records that the element was read even without text, so marshal writes
        // an end tag.
        this.value = "";
      }

      // currentUNode is this at this point, so this yields parentUNode. Handing control back stops
      // the parent's later events from coming here. In a top-level parse the parent is null and
      // nothing changes.
      Unmarshallable parent = this.getCurrentUNode().getParentUNode();
      if(parent != null) {
        parent.setCurrentUNode(parent);
      }
  }

  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
      Unmarshallable thisChild = this.getCurrentUNode();

      // Take care of delegation
      if(thisChild != this) {
        // Let the child handle the event
        thisChild.characters(ch, start, length);
        return;
      }

      // Process
      String value = new String(ch, start, length);
      // SAX may split one text run over several calls, so the pieces are appended and whitespace
      // is kept. Example: "INT" delivered as "IN" and "T" yields "INT".
      if(this.value == null)
      {
        this.value = value;
      }
      else
      {
        this.value = new StringBuffer(
          this.value).append(value).toString();
      }
  }

  //----------------------------------------------------------------------------
  //  LexicalHandler implementation
  //----------------------------------------------------------------------------

  public void comment(char[] ch, int start, int length)
    throws SAXException
  {
  }

  //----------------------------------------------------------------------------
  //  ErrorHandler implementation
  //----------------------------------------------------------------------------

  public void warning(SAXParseException ex)
    throws SAXException
  {
    // call user's handler
    if(errorHandler != null)
    {
      errorHandler.warning(ex);
    }
  }

  public void error(SAXParseException ex)
    throws SAXException
  {
    // When validation is on and no DOCTYPE was seen, the parser's error is replaced by this one
    // message, and the user's handler is not called.
    if(validate && !hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }

    // call user's handler
    if(errorHandler != null)
    {
      errorHandler.error(ex);
    }
    else if(validate)
    {
      throw ex;
    }
  }

  public void fatalError(SAXParseException ex)
    throws SAXException
  {
    if(validate && !hasDTD) {
      throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }

    // call user's handler
    if(errorHandler != null)
    {
      errorHandler.fatalError(ex);
    }
  }

  //----------------------------------------------------------------------------
  //  LexicalHandler implementation
  //----------------------------------------------------------------------------

  public void startDTD(String name, String publicId, String systemId)
    throws SAXException
  {
    // Builds the DOCTYPE text that marshal writes back. Name "x", public "P" and system "S" give
    // <!DOCTYPE x PUBLIC "P" "S">. System "S" alone gives <!DOCTYPE x SYSTEM "S">. A name alone
    // gives <!DOCTYPE x>.
    if(name != null && !name.equals("")) {
      // We have a DTD!!
      hasDTD = true;

      // Process
      StringBuffer docType = new StringBuffer();
      boolean havePublicId = false;
      docType.append("<!DOCTYPE ").append(name);
      if(publicId != null && !publicId.equals("")) {
        docType.append(" PUBLIC \"").append(publicId).append("\"");
        havePublicId = true;
      }
      if(systemId != null && !systemId.equals("")) {
        if(!havePublicId) {
          docType.append(" SYSTEM");
        }
        docType.append(" \"").append(systemId).append("\"");
      }
      docType.append(">");
      this.docTypeString = docType.toString();
    } else {
      // A null or empty name clears the stored DOCTYPE but leaves hasDTD unchanged.
      this.docTypeString = "";
    }
  }

  public void endDTD()
    throws SAXException
  {
  }

  public void startEntity(String name)
    throws SAXException
  {
  }

  public void endEntity(String name)
    throws SAXException
  {
  }

  public void startCDATA()
    throws SAXException
  {
  }

  public void endCDATA()
    throws SAXException
  {
  }
}
