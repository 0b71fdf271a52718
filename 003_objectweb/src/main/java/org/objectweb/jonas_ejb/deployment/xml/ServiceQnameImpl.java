/*
 * Holds one service-qname element (an optional id attribute plus optional namespaceURI and
 * localpart child objects) and converts it to and from XML. Writing goes from marshal(File) to
 * marshal(OutputStream) to marshal(Writer), which emits the XML declaration and any DOCTYPE, then
 * writeXMLRepresentation writes the start tag, namespace declarations, id and each child. Reading
 * goes through the static unmarshal overloads into a private one that builds an instance,
 * registers it as the SAX content, lexical and error handler, and parses. While parsing, the
 * current-node field works as a delegation pointer: events go to whichever child object is being
 * filled until the current node is set back to this object. The entity resolver, error handler and
 * prototype are static, so every instance shares them.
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
 * Class ServiceQname. Element Name: service-qname
 * 
 * 
 */
public class ServiceQnameImpl extends DefaultHandler implements  Cloneable, Unmarshallable, LexicalHandler, ServiceQname {
   private NamespaceURI namespaceURI;
   private Localpart localpart;
   private String id;
   /**
    * Tracks whether setId was called, so the id attribute is written only after an explicit set,
    * and only when the id is non-null.
    */
   private boolean zeus_IdSet = false;

   /**
    * DOCTYPE text written by marshal right after the XML declaration; startDTD sets it from a
    * parsed document or from setDocType, and when it is empty marshal writes only a blank line.
    */
   private String docTypeString = "";
   /**
    * Set by startDTD once it sees a non-empty root name; error and fatalError read it to decide
    * whether validation failed only because the input has no DOCTYPE.
    */
   private boolean hasDTD = false;

   
   /**
    * Null means UTF-8, both for the bytes written by marshal(OutputStream) and for the encoding
    * named in the declaration.
    */
   private String outputEncoding;

   /**
    * The node that receives SAX events: this object while its own tags are read, a child object
    * while that child's element is open.
    */
   private Unmarshallable zeus_currentUNode;
   /**
    * Node to which control returns when this element's end tag is seen; null when this object is
    * the document root.
    */
   private Unmarshallable zeus_parentUNode;
   /**
    * Lets only the first service-qname start tag be read as this element's own; newInstance clears
    * it on clones so a copied prototype can parse again.
    */
   private boolean zeus_thisNodeHandled = false;
   
   private boolean validate = false;
   /**
    * Prefix-to-URI map filled by startPrefixMapping during parsing and written back as xmlns
    * attributes; the empty prefix stands for the default namespace.
    */
   private Map namespaceMappings = new HashMap();
   private static EntityResolver entityResolver;
   private static ErrorHandler errorHandler;

   
   /**
    * When set, newInstance returns a clone of this object. Object.clone is not overridden, so the
    * copy is shallow, except that it gets its own copy of the namespace map. Callers get null if
    * the clone fails.
    */
   private static ServiceQnameImpl prototype = null;

   public static void setPrototype(ServiceQnameImpl _prototype) {
      prototype = _prototype;
   }

   public static ServiceQnameImpl newInstance() {
      try {
         if (prototype == null) return new ServiceQnameImpl();
         ServiceQnameImpl copy = (ServiceQnameImpl)prototype.clone();
         // Gives the copy its own map, so prefixes recorded while parsing into one instance do not
         // show up on the prototype or on other copies; the other fields, child objects included,
         // are shared references.
         copy.namespaceMappings = new HashMap(prototype.namespaceMappings);
         copy.zeus_thisNodeHandled = false;
         return copy;
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }
   
   public ServiceQnameImpl() {
      super();
   }
   
   /**
    * Accessor method
    */
   public NamespaceURI getNamespaceURI() {
      return namespaceURI;
   }
   /**
    * Accessor method
    */
   public void setNamespaceURI(NamespaceURI namespaceURI) {
      this.namespaceURI = namespaceURI;
   }
   /**
    * Accessor method
    */
   public Localpart getLocalpart() {
      return localpart;
   }
   /**
    * Accessor method
    */
   public void setLocalpart(Localpart localpart) {
      this.localpart = localpart;
   }
   /**
    * Accessor method
    */
   public String getId() {
      return id;
   }
   /**
    * Accessor method
    */
   public void setId(String id) {
      this.id = id;
      this.zeus_IdSet = true;
   }

   /**
    * Reuses startDTD so a DOCTYPE set by hand is formatted like a parsed one and also sets hasDTD.
    */
   public void setDocType(String rootElement, String publicID, String systemID) {
      try {
         startDTD(rootElement, publicID, systemID);
      } catch (SAXException e) { // startDTD() of this class never throws this exception - never expect to see this
      }
   }
   
   public void setOutputEncoding(String encoding) {
      this.outputEncoding = encoding;
   }

   
   /**
    * Marshal this object.
    * @param out the resulting File
    */
   public void marshal(File out) throws IOException {
      // The stream is closed in finally, so the file handle is released even when writing throws.
      OutputStream stream = new FileOutputStream(out);
      try {
         marshal(stream);
      } finally {
         stream.close();
      }
   }
   
   /**
    * Marshal this object.
    * @param out the resulting OutputStream
    */
   public void marshal(OutputStream out) throws IOException {
      // The same encoding name picks the byte encoding here and is written into the declaration by
      // marshal(Writer), so the two agree; an unknown name makes OutputStreamWriter throw
      // UnsupportedEncodingException, which is an IOException.
      marshal(new OutputStreamWriter(out, outputEncoding != null ? outputEncoding : "UTF-8"));
   }
   
   /**
    * Marshal this object.
    * @param out the resulting Writer
    */
   public void marshal(Writer out) throws IOException {
      // With no encoding and no DOCTYPE, the output starts with the UTF-8 declaration, a blank
      // line, another blank line, then the element; the Writer is closed at the end, so callers
      // cannot write to it afterwards.
      out.write("<?xml version=\"1.0\" ");
      if (outputEncoding != null) {
         out.write("encoding=\"");
         out.write(outputEncoding);
         out.write("\"?>\n\n");
      } else {
         out.write("encoding=\"UTF-8\"?>\n\n");
      }
      out.write(docTypeString);
      out.write("\n");
      writeXMLRepresentation(out, "");
      out.flush();
      out.close();
   }
   
   /**
    * indent is the prefix for this element's own lines; each child gets the same indent plus two
    * spaces, so a call with "" puts the children at "  ".
    */
   protected void writeXMLRepresentation(Writer out, String indent) throws IOException {
      out.write(indent);
      out.write("<service-qname");
      
      for (Iterator prefixes = namespaceMappings.keySet().iterator(); prefixes.hasNext();) {
         String prefix = (String)prefixes.next();
         String namespace = (String)namespaceMappings.get(prefix);
         out.write(" xmlns");
         // A blank prefix yields xmlns="uri", any other yields xmlns:prefix="uri"; each
         // declaration is followed by a newline and eight spaces so later attributes line up under
         // it.
         if (!prefix.trim().equals("")) out.write(":" + prefix);
         out.write("=\"");
         out.write(escapeAttributeValue(namespace));
         out.write("\"\n        ");
      }
      
      // Parsing calls setId, so an id read from input is written back; an id that was never set is
      // left out.
      if (zeus_IdSet && id != null) {
         out.write(" id=\"");
         out.write(escapeAttributeValue(id));
         out.write("\"");
      }
      
      out.write(">");
      out.write("\n");

      // Assumes the stored value is a NamespaceURIImpl; any other implementation of NamespaceURI
      // makes this cast throw ClassCastException.
      if (namespaceURI != null) {
         ((NamespaceURIImpl)namespaceURI).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
      }

      // Same cast assumption as above, here for LocalpartImpl.
      if (localpart != null) {
         ((LocalpartImpl)localpart).writeXMLRepresentation(out, new StringBuffer(indent).append("  ").toString());
      }

      out.write(indent);
      out.write("</service-qname>\n");
   }

   /**
    * Replaces each double quote, ampersand and less-than sign with &quot;, &amp; and &lt;, so a"b
    * becomes a&quot;b. Scanning resumes after the replaced character, so an inserted entity is
    * never matched again.
    */
   private String escapeAttributeValue(String value) {
      String escapedValue = value;
      // The length is re-read on every pass because each replacement makes the string longer.
      for (int i=0; i<escapedValue.length(); i++) {
         if (escapedValue.charAt(i) == '"') {
            escapedValue = 
                new StringBuffer().append(escapedValue.substring(0,i))
                .append("&quot;")
                .append(escapedValue.substring(i+1)).toString();
         } else if (escapedValue.charAt(i) == '&') {
            escapedValue = 
                new StringBuffer().append(escapedValue.substring(0,i))
                .append("&amp;")
                .append(escapedValue.substring(i+1)).toString();
         } else if (escapedValue.charAt(i) == '<') {
            escapedValue = 
                new StringBuffer().append(escapedValue.substring(0,i))
                .append("&lt;")
                .append(escapedValue.substring(i+1)).toString();
         }
      }
      return escapedValue;
   }

   /**
    * Same in-place scan as escapeAttributeValue, but replaces ampersand, less-than and
    * greater-than while leaving quotes alone, so a>b becomes a&gt;b.
    */
   private String escapeTextValue(String value) {
      String escapedValue = value;
      for (int i=0; i<escapedValue.length(); i++) {
         char c = escapedValue.charAt(i);
         if (c == '&') {
            escapedValue =
                new StringBuffer().append(escapedValue.substring(0,i))
                .append("&amp;")
                .append(escapedValue.substring(i+1)).toString();
         } else if (c == '<') {
            escapedValue =
                new StringBuffer().append(escapedValue.substring(0,i))
                .append("&lt;")
                .append(escapedValue.substring(i+1)).toString();
         } else if (c == '>') {
            escapedValue =
                new StringBuffer().append(escapedValue.substring(0,i))
                .append("&gt;")
                .append(escapedValue.substring(i+1)).toString();
         }
      }
      return escapedValue;
   }
 
   /**
    * Static, so the resolver applies to every later unmarshal call in the JVM, whichever instance
    * runs it.
    */
   public static void setEntityResolver(EntityResolver resolver) {
      entityResolver = resolver;
   }
   
   public static void setErrorHandler(ErrorHandler handler) {
      errorHandler = handler;
   }
   
   /**
    * The file stream is closed in finally once parsing ends or fails; the InputStream and Reader
    * overloads leave closing to the caller.
    */
   public static ServiceQname unmarshal(File in) throws IOException {
      InputStream stream = new FileInputStream(in);
      try {
         return unmarshal(new InputSource(stream), false);
      } finally {
         stream.close();
      }
   }
   
   public static ServiceQname unmarshal(File in, boolean validate) throws IOException {
      InputStream stream = new FileInputStream(in);
      try {
         return unmarshal(new InputSource(stream), validate);
      } finally {
         stream.close();
      }
   }
   
   public static ServiceQname unmarshal(InputStream in) throws IOException {
      return unmarshal(new InputSource(in), false);
   }
   
   public static ServiceQname unmarshal(InputStream in, boolean validate) throws IOException {
      return unmarshal(new InputSource(in), validate);
   }
   
   public static ServiceQname unmarshal(Reader in) throws IOException {
      return unmarshal(in, false);
   }
   
   public static ServiceQname unmarshal(Reader in, boolean validate) throws IOException {
      return unmarshal(new InputSource(in), validate);
   }
   
   /**
    * A fresh instance is made its own current node with no parent, so it acts as the root and
    * takes the first service-qname start tag itself.
    */
   private static ServiceQname unmarshal(InputSource source, boolean validate) throws IOException {
      ServiceQnameImpl theObject = newInstance();
      theObject.setValidating(validate);
      theObject.setCurrentUNode(theObject);
      theObject.setParentUNode(null);
      
      XMLReader reader = null;
      // The parser class comes from the org.xml.sax.driver system property, with the Xerces SAX
      // parser as the default; if it cannot be loaded, only the message is kept in the
      // IOException.
      String parserClassName = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
      try {
         reader = XMLReaderFactory.createXMLReader(parserClassName);
         if (entityResolver != null) reader.setEntityResolver(entityResolver);
         // This object takes errors, lexical events and content events, so hasDTD and
         // docTypeString are filled by startDTD before any element arrives.
         reader.setErrorHandler(theObject);
         reader.setProperty("http://xml.org/sax/properties/lexical-handler", theObject);
         reader.setContentHandler(theObject);
      } catch (SAXException e) {
         throw new IOException("Could not load XML parser: " + e.getMessage());
      }
      
      // Do not resolve external general entities; parsers lacking the feature keep their default
      try {
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         try {
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
         } catch (SAXException ignored) {
            // a parser other than Xerces may not know this feature
         }
      } catch (SAXException e) {
      }
      
      try {
         reader.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
         // Namespace processing has to be on because startElement matches on localName; with
         // namespace-prefixes off, xmlns attributes are not passed in atts and arrive through
         // startPrefixMapping instead.
         reader.setFeature("http://xml.org/sax/features/namespaces", true);
         reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
         reader.parse(source);
      } catch (SAXException e) {
         // Parse failures, including the SAXException that error raises for a missing DTD, reach
         // the caller as an IOException carrying only the message.
         throw new IOException("Error parsing XML document: " + e.getMessage());
      }

      return theObject;
   }
 
   public Unmarshallable getParentUNode() {
      return zeus_parentUNode;
   }
   
   public void setParentUNode(Unmarshallable unode) {
      zeus_parentUNode = unode;
   }
   
   public Unmarshallable getCurrentUNode() {
      return zeus_currentUNode;
   }
   
   public void setCurrentUNode(Unmarshallable unode) {
      zeus_currentUNode = unode;
   }
   
   public void setValidating(boolean validate) {
      this.validate = validate;
   }
   
   public void startDocument() throws SAXException {
   }

   public void setDocumentLocator(Locator locator) {
   }
      
   /**
    * Not delegated, so declarations from every element in the document land in this map; a prefix
    * declared twice keeps the last URI.
    */
   public void startPrefixMapping(String prefix, String uri) throws SAXException {
      namespaceMappings.put(prefix, uri);
   }
   
   /**
    * For <service-qname id="q1"><namespaceURI/><localpart/></service-qname>, the first tag sets id
    * to q1; each child tag creates a child object, makes it current and passes it the same start
    * event so it reads its own tag, and later events go to that child.
    */
   public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
      Unmarshallable currentObject = getCurrentUNode();
      if (currentObject != this) {
         currentObject.startElement(uri, localName, qName, atts);
         return;
      }
      
      // Attributes are matched by local name; any name other than id is ignored.
      if (localName.equals("service-qname") && zeus_thisNodeHandled == false) {
         int length = atts.getLength();
         for (int i = 0; i < length; i++) {
            String currentAttributeName = atts.getLocalName(i);
            String  currentValue = atts.getValue(i);

            if (currentAttributeName.equals("id")) setId(currentValue);
         }
         zeus_thisNodeHandled = true;
         return;
      }
      else if (localName.equals("namespaceURI") && namespaceURI == null) {
         NamespaceURIImpl m = NamespaceURIImpl.newInstance();
         // Records this object as the parent, so the child can make it current again when its
         // element ends.
         m.setParentUNode(getCurrentUNode());
         m.setCurrentUNode(m); 
         setCurrentUNode(m);
         m.startElement(uri, localName, qName, atts);
         namespaceURI = m;
         return;
      }
      else if (localName.equals("localpart") && localpart == null) {
         LocalpartImpl m = LocalpartImpl.newInstance();
         m.setParentUNode(getCurrentUNode());
         m.setCurrentUNode(m); 
         setCurrentUNode(m);
         m.startElement(uri, localName, qName, atts);
         localpart = m;
         return;
      }
   }
   
   public void endElement(String uri, String localName, String qName) throws SAXException {
      Unmarshallable currentObject = getCurrentUNode();
      if (currentObject != this) {
         currentObject.endElement(uri, localName, qName);
         return;
      }
      
      // Only this element's own end tag hands control back; end tags of ignored children are
      // skipped. The root has no parent, so nothing changes then.
      Unmarshallable parentObject = getCurrentUNode().getParentUNode();
      if (parentObject != null && localName.equals("service-qname")) parentObject.setCurrentUNode(parentObject);
   }
   
   public void characters(char[] ch, int start, int length) throws SAXException {
      Unmarshallable currentObject = getCurrentUNode();
      if (currentObject != this) {
         currentObject.characters(ch, start, length);
         return;
      }
      
      String aString = new String(ch, start, length);
   }
   
   public void comment(char[] ch, int start, int length) throws SAXException {
      // ignore comments, so do nothing
   }
   
   /**
    * Warnings go to the static handler when one is set and are dropped otherwise.
    */
   public void warning(SAXParseException exception) throws SAXException {
      if (errorHandler != null) errorHandler.warning(exception);
   }
   
   public void error(SAXParseException exception) throws SAXException {
      // With validation on and no DOCTYPE in the input, a fixed message replaces the parser's
      // error. Otherwise the error goes to the static handler; if none is set, it is thrown when
      // validating and dropped otherwise.
      if (validate && !hasDTD) throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
      if (errorHandler != null) errorHandler.error(exception);
      else if (validate) throw exception;
   }
   
   /**
    * As in error, the missing-DTD message comes first; otherwise the exception is passed to the
    * static handler if there is one.
    */
   public void fatalError(SAXParseException exception) throws SAXException {
      if (validate && !hasDTD) throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
      if (errorHandler != null) errorHandler.fatalError(exception);
   }

   /**
    * With name service-qname, public id p and system id s, this builds <!DOCTYPE service-qname
    * PUBLIC "p" "s">; with only s it builds SYSTEM "s"; with only p it builds PUBLIC "p"; an empty
    * name clears docTypeString.
    */
   public void startDTD(
       String name,
       String publicId,
       String systemId
   ) throws SAXException {
      if ((name != null) && !name.equals("")) {
         hasDTD = true;
         StringBuffer b = new StringBuffer();
         boolean hasPublicID = false;

         b.append("<!DOCTYPE ").append(name);

         if ((publicId != null) && !publicId.equals("")) {
            b.append(" PUBLIC \"").append(publicId).append("\"");
            hasPublicID = true;
         }

         if ((systemId != null) && !systemId.equals("")) {
            if (!hasPublicID) b.append(" SYSTEM");

            b.append(" \"").append(systemId).append("\"");
         }

         b.append(">");
         docTypeString = b.toString();
      } else {
         docTypeString = "";
      }
   }

   /**
    * DTD end, entity and CDATA boundaries need no handling; CDATA text arrives through characters
    * like other text.
    */
   public void endDTD(
   ) throws SAXException {
   }

   public void startEntity(
       String name
   ) throws SAXException {
   }

   public void endEntity(
       String name
   ) throws SAXException {
   }

   public void startCDATA(
   ) throws SAXException {
   }

   public void endCDATA(
   ) throws SAXException {
   }
}
