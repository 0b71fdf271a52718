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
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * SAX handler that reads one namespaceURI element into value and id, and writes it back as XML.
 * The instance is its own content, error and lexical handler, so one instance serves one parse.
 */
public class NamespaceURIImpl extends DefaultHandler
                           implements Cloneable, Unmarshallable, LexicalHandler, NamespaceURI {


   private String value;


   private boolean zeus_ValueSet;


   private String id;


   private boolean zeus_IdSet;

   
   private String    docTypeString;
   private String    outputEncoding;
      private Unmarshallable
      zeus_currentUNode,
      zeus_parentUNode;

   private boolean
      zeus_thisNodeHandled = false;

   
   private boolean  hasDTD;
   private boolean  validate;
   private Map      namespaceMappings;

   /**
    * These statics are shared by every instance and every unmarshal call, so setting one affects
    * parses on other threads as well.
    */
   private static EntityResolver  entityResolver;
   private static ErrorHandler    errorHandler;
   private static NamespaceURIImpl prototype = null;

   public static void setPrototype(NamespaceURIImpl prototype) {
      NamespaceURIImpl.prototype = prototype;
   }

   public static NamespaceURIImpl newInstance() {
      try {
         // clone() is not overridden, so Object.clone copies fields shallowly. A clone gets its own
         // copy of the prototype's namespaceMappings map and starts with its value, id and flags,
         // but not yet handled.
         if (prototype != null) {
            NamespaceURIImpl copy = (NamespaceURIImpl)prototype.clone();
            copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
            copy.zeus_thisNodeHandled = false;
            return copy;
         }
         return new NamespaceURIImpl();
      } catch (CloneNotSupportedException e) {
         //should not occur
         return null;
      }
   }
   
   /**
    * The flags start false, so id is written only after setId. docTypeString starts empty, so
    * marshal writes a bare line break where a DOCTYPE would go.
    */
   public NamespaceURIImpl() {
      zeus_ValueSet        = false;
      zeus_IdSet           = false;
      docTypeString  = "";
      hasDTD         = false;
      validate       = false;
      namespaceMappings = new HashMap();
      
   }

   public String getValue() {
      return value;
   }

   public void setValue(String value) {
      this.value = value;
         zeus_ValueSet = true;
      }

      public String getId() {
         return id;
   }

   /**
    * Any call with a non-null value, even an empty string, makes marshal write an id attribute.
    */
   public void setId(String id) {
      this.id = id;
      zeus_IdSet = true;
   }

   /**
    * This goes through the same path the parser uses for a DOCTYPE, so the rules in startDTD
    * apply. startDTD as written never throws.
    */
   public void setDocType(String rootElementName,
                          String publicId,
                          String systemId) {
   try {
      startDTD(rootElementName, publicId, systemId);
   } catch (SAXException e) {}
  }

  /**
   * Sets the encoding declared in the XML header written by the
   * marshal methods. The default is "UTF-8".
   */

  public void setOutputEncoding(String encoding) {
    outputEncoding = encoding;
  }


  // marshalling
  public void marshal(File file) throws IOException {
    // The bytes use the declared encoding. The file is closed even if writing fails.
    OutputStream out = new FileOutputStream(file);
    try {
      marshal(out);
    } finally {
      out.close();
    }

  }
  /**
   * Marshals a NamespaceURI element to an OutputStream.
   */

  public void marshal(OutputStream oStream) throws IOException {
    // Closing the wrapping writer after output also closes the caller's stream.
    marshal(new OutputStreamWriter(oStream, outputEncoding != null ? outputEncoding : "UTF-8"));
  }

  /**
   * Marshals a NamespaceURI element to a Writer. The Writer is closed after writing.
   */

  public void marshal(Writer oWriter)  throws IOException {
    // The order is fixed: XML declaration, then the DOCTYPE line (empty if none), then the
    // element.
    oWriter.write("<?xml version=\"1.0\" ");
    // The header only declares an encoding. The bytes are produced by whatever charset the Writer
    // uses.
    if (outputEncoding != null) {
      oWriter.write("encoding=\"");
      oWriter.write(outputEncoding);
      oWriter.write("\"?>\n\n");
    } else {
      oWriter.write("encoding=\"UTF-8\"?>\n\n");
    }
    oWriter.write(docTypeString);
    oWriter.write("\n");
    writeXMLRepresentation(oWriter,"");
    oWriter.flush();
    oWriter.close();
  }

  /**
   * Generates XML representation of NamespaceURI. Used to produce the XML output.
   */

  protected void writeXMLRepresentation(Writer oWriter, String indent)
    throws IOException {
    oWriter.write(indent);
    oWriter.write("<namespaceURI");
    // Every prefix seen while parsing is written back. Prefix "" gives xmlns="uri" and prefix "x"
    // gives xmlns:x="uri", each followed by a newline and eight spaces. HashMap order means
    // attribute order can vary.
    Set keys = namespaceMappings.keySet();
    String nameSpaceUri;
    Iterator it = keys.iterator();
    while (it.hasNext()) {
      String nameSpace = (String)it.next();
      nameSpaceUri = (String)namespaceMappings.get(nameSpace);
      oWriter.write(" xmlns");
      if (!nameSpace.trim().equals("")) {
         oWriter.write(":");
         oWriter.write(nameSpace);
      }
      oWriter.write("=\"");
      oWriter.write(escapeAttributeValue(nameSpaceUri));
         oWriter.write("\"\n        ");
   }

   if (zeus_IdSet && id != null) {
      oWriter.write(" id=\"");
      oWriter.write(escapeAttributeValue(this.id));
      oWriter.write("\"");
   }


   // Any non-null value, even "", gives an open and a close tag; only null self-closes. After a
   // successful unmarshal, endElement has already replaced null with "".
   if (getValue() != null) {
      oWriter.write(">");
      oWriter.write(escapeTextValue(getValue()));
      oWriter.write("</namespaceURI>\n");
   }
      else
   {
      oWriter.write("/>\n");
   }
   }


   /**
    * Double quotes, & and < are replaced. For example, a"b becomes a&quot;b. out.length() is reread
    * on each pass because the string grows, and the scan resumes after the inserted entity's
    * leading &, so nothing is replaced twice.
    */
   private String escapeAttributeValue(String in) {
      String out = in;
      for (int i=0; i < out.length(); i++) {
         switch (out.charAt(i)) {
         case '\"':
            out = new StringBuffer().append(out.substring(0,i)).append("&quot;").append(out.substring(i+1)).toString();
            break;
         case '&':
            out = new StringBuffer().append(out.substring(0,i)).append("&amp;").append(out.substring(i+1)).toString();
            break;
         case '<':
            out = new StringBuffer().append(out.substring(0,i)).append("&lt;").append(out.substring(i+1)).toString();
            break;
         }
      }
      return out;
   }

   /**
    * Only &, < and > are replaced. For example, a<b>c becomes a&lt;b&gt;c. All other characters pass
    * through unchanged.
    */
   private String escapeTextValue(String in) {
      String out = in;
      for (int i=0; i < out.length(); i++) {
         switch (out.charAt(i)) {
         case '&':
            out = new StringBuffer().append(out.substring(0,i)).append("&amp;").append(out.substring(i+1)).toString();
            break;
         case '<':
            out = new StringBuffer().append(out.substring(0,i)).append("&lt;").append(out.substring(i+1)).toString();
            break;
         case '>':
            out = new StringBuffer().append(out.substring(0,i)).append("&gt;").append(out.substring(i+1)).toString();
            break;
         }
      }
      return out;
   }


   public static void setEntityResolver(EntityResolver resolver) {
      NamespaceURIImpl.entityResolver = resolver;
   }


   public static void setErrorHandler(ErrorHandler handler) {
      errorHandler = handler;
   }





  /**
   * Unmarshals a NamespaceURI element from a File.
   */
  public static NamespaceURI unmarshal(File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), false);
    } finally {
      in.close();
    }
  }


  public static NamespaceURI unmarshal(File file, boolean validate) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return unmarshal(new InputSource(in), validate);
    } finally {
      in.close();
    }
  }

  /**
   * Unmarshals a NamespaceURI element from an InputStream.
   */
  public static NamespaceURI unmarshal(InputStream istream) throws IOException {
    return unmarshal(new InputSource(istream), false);
  }


  public static NamespaceURI unmarshal(InputStream istream, boolean validate) throws IOException {
    return unmarshal(new InputSource(istream), validate);
  }


  /**
   * Unmarshals a NamespaceURI element from a Reader.
   */
  public static NamespaceURI unmarshal(Reader reader) throws IOException {
    return unmarshal(reader,false);
  }

  /**
   * Unmarshals a NamespaceURI element from a Reader.
   *
   * @param reader  The source of the XML representation of the object.
   * @param validate  The object should be validated against its schema if this is true
   */


  public static NamespaceURI unmarshal(Reader reader, boolean validate) throws IOException {
    return unmarshal(new InputSource(reader), validate);
  }

  private static NamespaceURI unmarshal(InputSource inputSource, boolean validate) throws IOException {
    // As its own current node with no parent, the object is the root: its handlers act directly,
    // and endElement has no parent to hand control back to.
    NamespaceURIImpl newObject = newInstance(); // Initialise the base object
    //Set the validate property
    newObject.setValidating(validate);
    // Let newObject act as a dispatcher Unmarshallable
    newObject.setCurrentUNode(newObject);
    // Initialise parent
    newObject.setParentUNode(null);

   Parser saxParser = null;

   // The system property chooses the SAX driver class. Without it, the Xerces parser class is
   // named and must be on the classpath.
   String parser_name = System.getProperty("org.xml.sax.driver","org.apache.xerces.parsers.SAXParser");
   XMLReader parser;
   try{
      parser = XMLReaderFactory.createXMLReader(parser_name);
      if (entityResolver != null) {parser.setEntityResolver(NamespaceURIImpl.entityResolver);}
      parser.setErrorHandler(newObject);
      // Being the lexical handler is what makes the parser call startDTD. That records the DOCTYPE
      // for marshal and sets hasDTD for error().
      parser.setProperty("http://xml.org/sax/properties/lexical-handler",newObject);
      parser.setContentHandler(newObject);
   } catch ( SAXException e) {
      // Only the message is kept; the SAXException is not attached as the cause.
      throw new IOException("Could not load XML parser: "+e.getMessage());
   }

   try {
      // An unsupported feature raises SAXException, reported as a parse error. With namespaces on,
      // startElement gets local names and startPrefixMapping is called. External general and
      // parameter entities are not included.
      parser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      try {
         parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
      } catch (SAXException ignored) {
         // a parser other than Xerces may not know this feature
      }
      parser.parse(inputSource);
      return newObject;
   } catch (SAXException e) {
      throw new IOException("Error parsing XML document: "+e.getMessage());
   }

   }


   // Unmarshal interface methods


   public Unmarshallable getParentUNode() {
      return zeus_parentUNode;
   }

   public void setParentUNode(Unmarshallable parent) {
      zeus_parentUNode = parent;
   }

   public Unmarshallable getCurrentUNode() {
      return zeus_currentUNode;
   }

   public void setCurrentUNode(Unmarshallable current) {
      zeus_currentUNode = current;
   }

   public void setValidating(boolean validating) {
      validate = validating;
   }


   /**
    * Called when the document parsing starts. This is the first entry point in the Unmarshallable interface used
    * in the object construction.
    */

   public void startDocument() throws SAXException {
   }

   public void setDocumentLocator(Locator locator) {

   }

   /**
    * Saves a namespace definition in a Map
    */

   public void startPrefixMapping(String prefix, String uri)
      throws SAXException {
         // The default namespace arrives with prefix "". A prefix declared twice keeps the later
         // URI, including declarations on nested elements.
         namespaceMappings.put(prefix,uri);
   }

      /**
       * Dispatches to the current Unmarshallable if it is not this object; otherwise
       * reads the attributes of this element the first time it is met.
       */
      public void startElement(String namespaceURI, String name, String qName, Attributes atts)
      throws SAXException {
      // Dispatch to selected Unmarshallable
           Unmarshallable currentUNode = getCurrentUNode();
          if (currentUNode != this) {  // check for pointer equality
              currentUNode.startElement(namespaceURI, name, qName, atts);
              return;
          }
      // Only the first namespaceURI element reads attributes, and only id. Later or nested
      // elements fall through, but their text still reaches characters() and joins value.
      if (name.equals("namespaceURI") && !zeus_thisNodeHandled) {
         int numAttributes = atts.getLength();
         for (int i = 0; i < numAttributes; i++) {
            String oName    = atts.getLocalName(i);
            String oValue   = atts.getValue(i);
            if (oName.equals("id"))
               setId(oValue);
         }
         // characters appends to value, so text copied from a prototype is cleared at the own start tag.
         this.value = null;
         zeus_thisNodeHandled = true;
         return;
      }
   }

   public void endElement(String namespaceURI, String name, String qName)
   throws SAXException {
      // Dispatch to current UNode
      Unmarshallable currentUNode = getCurrentUNode();
      if (currentUNode != this) {  // check for pointer equality
         currentUNode.endElement(namespaceURI, name, qName);
         return;
      }

      // handle a default value for structs without any attributes and a default member
      if (value == null) {
         // This runs on every end tag while this node is current, so an element without text ends
         // with value "" rather than null.
         value = "";
      }


      // Reset current Unmarshallable
      Unmarshallable parentUNode = getCurrentUNode().getParentUNode();
      // Control returns to the parent only on this element's own end tag and only if a parent
      // exists. The unmarshal root has none.
      if (parentUNode != null && name.equals("namespaceURI")) {
         parentUNode.setCurrentUNode(parentUNode);
      }
   }


   public void characters(char[] ch, int start, int length)
   throws SAXException {
      // Dispatch to selected Unmarshallable
      Unmarshallable currentUNode = getCurrentUNode();

      if (currentUNode != this) { // check for pointer equality
              currentUNode.characters(ch, start, length);
              return;
      }

      // SAX may split one text run over several calls, so chunks are appended. Whitespace is kept
      // as given.
      String mixedContent = new String(ch, start, length);
      if (value == null)
         value = mixedContent;
      else
         value = new StringBuffer(value).append(mixedContent).toString();

   }

      /**
       * Comments are dropped, so marshal never reproduces them.
       */
      public void comment(char[] ch, int start, int length)
       throws SAXException {

  }


  public void warning(SAXParseException exception)
    throws SAXException {
      // With no errorHandler set, warnings are dropped silently.
      if (errorHandler != null)
        errorHandler.warning(exception);
  }


  public void error(SAXParseException exception)
    throws SAXException {
      // When validating without a DOCTYPE, every error is replaced by this fixed message and ends
      // the parse, whatever the real cause.
      if (validate && !hasDTD) {
         throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
      }
      // With no handler set, recoverable errors end a validating parse; otherwise they are
      // ignored and parsing continues.
      if (errorHandler != null)
        errorHandler.error(exception);
      else if (validate)
        throw exception;
  }


  public void fatalError(SAXParseException exception)
    throws SAXException {
      // This is the same rule as in error(). Without a handler, the parser's own fatal-error
      // handling applies.
      if (validate && !hasDTD) {
         throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
      }
      if (errorHandler != null)
        errorHandler.fatalError(exception);
  }



  /**
   * Saves the DTD information from a the SAX2 parser.
   */

  public void startDTD(String name, String publicId, String systemId)
    throws SAXException {
    // A null or empty root name clears the DOCTYPE text but leaves hasDTD as it was.
    if (name == null || name.equals("")) {
      docTypeString = "";
      return;
    } else {
      hasDTD = true;
    }
    StringBuffer docTypeBuffer = new StringBuffer();
    boolean publicIdExists = false;
    docTypeBuffer.append("<!DOCTYPE ").append(name);
    // With name root, publicId p and systemId s.dtd, the result is <!DOCTYPE root PUBLIC "p"
    // "s.dtd">. Without publicId it is <!DOCTYPE root SYSTEM "s.dtd">, and with neither it is
    // <!DOCTYPE root>.
    if (publicId != null && !publicId.equals("")) {
      docTypeBuffer.append(" PUBLIC \"").append(publicId).append("\"");
      publicIdExists = true;
    }
    if (systemId != null && !systemId.equals("")) {
      if (!publicIdExists) {
        docTypeBuffer.append(" SYSTEM");
      }
      docTypeBuffer.append(" \"").append(systemId).append("\"");
    }
    docTypeBuffer.append(">");
    docTypeString = docTypeBuffer.toString();
  }


  public void endDTD() throws SAXException {}

  /**
   * Entities and CDATA boundaries are not tracked; CDATA text still arrives through characters().
   */
  public void startEntity(String name) throws SAXException {}
  public void endEntity(String name) throws SAXException {}
  public void startCDATA() throws SAXException {}
  public void endCDATA() throws SAXException {}

}
