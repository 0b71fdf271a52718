package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import org.xml.sax.helpers.DefaultHandler;

/**
 * This is an SAX based implementation of the &lt;soap-header&gt; element,
 * and is used to (un)marshal data to/from XML documents.
 */
public class SoapHeaderImpl
      extends DefaultHandler 
      implements Cloneable, Unmarshallable, org.xml.sax.ext.LexicalHandler, SoapHeader
{

   // ----------------------------------------------------------------------
   //    private members
   // ----------------------------------------------------------------------

   private NamespaceURI namespaceURI;

   private Localpart localpart;

   /**
    * Holds the id attribute. idSet records whether setId was called, and only then is the
    * attribute written.
    */
   private String id;

   private boolean idSet; 

   /**
    * This is never null. It starts as "" and startDTD always stores either a full DOCTYPE or "",
    * so marshal can write it without a check.
    */
   private String docTypeString;

   /**
    * Only copied into the XML declaration text. While null, marshal declares UTF-8.
    */
   private String outputEncoding;


   // ----------------------------------------------------------------------
   //    Unmarshallable interface specific members
   // ----------------------------------------------------------------------

   /** The current position in the XML object tree */
   private Unmarshallable currentUNode;

   /** The parent position in the XML object tree */
   private Unmarshallable parentUNode;

   /** A flag for indicating whether this node has been handled */
   private boolean thisNodeHandled = false;

   // ----------------------------------------------------------------------
   //    Validation related members
   // ----------------------------------------------------------------------

   /** A flag for indicating whether a DTD has been read */
   private boolean hasDTD;

   /** Used to indicate that validation should be performed when unmarshalling */
   private boolean validate;

   // ----------------------------------------------------------------------
   //    XML Schema/Namespace related members
   // ----------------------------------------------------------------------

   private java.util.Map namespaceMappings;

   // ----------------------------------------------------------------------
   //    XML Parsing related customized members
   // ----------------------------------------------------------------------

   /** This is a custom entity resolver, allowing mapping of XML
    * document the local DTD files on your file system.
    */
   private static org.xml.sax.EntityResolver entityResolver;

   /**
    * This is a custom error handler for daelaing with XML document
    * that does not conform to the DTD
    */
   private static org.xml.sax.ErrorHandler errorHandler;

   /**
    * This is a protoype used for cloning an instance
    * of this class.
    */
   private static SoapHeaderImpl prototype = null;

   /**
    * The prototype is static, so it affects every later newInstance call in the JVM, including the
    * one unmarshal makes for its root object.
    */
   public static void setPrototype(SoapHeaderImpl prototype)
   {
      SoapHeaderImpl.prototype = prototype;
   }

   /**
    * Each call returns its own clone of the prototype when one is set, otherwise a fresh instance.
    * It returns null if clone throws CloneNotSupportedException.
    */
   public static SoapHeaderImpl newInstance()
   {
      try
      {
         if (prototype == null)
         {
            return new SoapHeaderImpl();
         }
         SoapHeaderImpl copy = (SoapHeaderImpl)prototype.clone();
         copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
         copy.thisNodeHandled = false;
         return copy;
      }
      catch (CloneNotSupportedException ex)
      {
         return null;
      }
   }

   /** Creates a new instance of SoapHeaderImpl */
   public SoapHeaderImpl()
   {
      // A new instance marshals with no DOCTYPE and parses without validation until told
      // otherwise.
      idSet = false;
      docTypeString = "";
      hasDTD = false;
      validate = false;

      // Filled by startPrefixMapping while parsing and written back as xmlns attributes by
      // writeXMLRepresentation.
      namespaceMappings = new java.util.HashMap();
   }


   /**
    * Returns <b><TT>namespaceURI</TT></b> of type <b><TT>namespaceURI</TT></b>
    * @return    <b><TT>NamespaceURI</TT></b>
    */
   public NamespaceURI getNamespaceURI()
   {
      return this.namespaceURI;
   }

   /**
    * Sets <b><TT>namespaceURI</TT></b> of type <b><TT>namespaceURI</TT></b>
    */
   public void setNamespaceURI(NamespaceURI namespaceURI)
   {
      this.namespaceURI = namespaceURI;
   }

   /**
    * Returns <b><TT>localpart</TT></b> of type <b><TT>localpart</TT></b>
    * @return    <b><TT>Localpart</TT></b>
    */
   public Localpart getLocalpart()
   {
      return this.localpart;
   }

   /**
    * Sets <b><TT>localpart</TT></b> of type <b><TT>localpart</TT></b>
    */
   public void setLocalpart(Localpart localpart)
   {
      this.localpart = localpart;
   }

   /**
    * Returns <b><TT>id</TT></b> of type <b><TT>java.lang.String</TT></b>
    * @return    <b><TT>java.lang.String</TT></b>
    */
   public java.lang.String getId()
   {
      return id;
   }

   /**
    * sets <b><TT>id</TT></b> of type <b><TT>java.lang.String</TT></b>
    */
   public void setId(java.lang.String id)
   {
      this.id = id;
      // Marks the id as present, so from now on writeXMLRepresentation emits the id attribute
      // if the id is non-null.
      idSet = true;
   }

   /**
    * Sets the DOCTYPE string that will be written to the marshalled
    * XML data.
    *
    * @param name
    *        The name associated with the DOCTYPE
    *
    * @param publicId
    *        The PUBLIC id for the DTD
    *
    * @param systemId
    *        The SYSTEM string used when locating the DTD
    */
   public void setDocType (String name, String publicId, String systemId)
   {
      try
      {
         // Goes through the parser callback so a DOCTYPE set by hand is built exactly like one
         // read from input. A non-empty name also sets hasDTD.
         startDTD(name, publicId, systemId);
      }
      catch (org.xml.sax.SAXException e)
      {
         // Should never be thrown since these call methods do not
         // throw SAXException
      }
   }

   /**
    * Sets the output encoding to be added to the xml header
    * when writing out the xml file.
    *
    * @param outputEncoding
    *            The text used to represent the encoding name, such as
    *            UTF-8 or Windows-1252.
    */
   public void setOutputEncoding (String outputEncoding)
   {
      // Passing null brings back the UTF-8 declaration in marshal.
      this.outputEncoding = outputEncoding;
   }


   /**
    * Writes out the XML text for this structure instance using
    * the supplied file name.
    */
   public void marshal (File outputFile)
         throws java.io.IOException
   {
      // Encoded by marshal(OutputStream) with outputEncoding, or UTF-8 when it is null.
      OutputStream out = new java.io.FileOutputStream(outputFile);
      try
      {
         marshal(out);
      }
      finally
      {
         out.close();
      }
   }

   /**
    * Used to return the XML text representation for this object instance
    * using the supplied stream.
    */
   public void marshal (OutputStream outputStream)
         throws java.io.IOException
   {
      // Encodes with outputEncoding, or UTF-8 when it is null, matching the XML declaration. The
      // stream is closed by the marshal(Writer) call below.
      marshal(new java.io.OutputStreamWriter(outputStream, outputEncoding != null ? outputEncoding : "UTF-8"));
   }

   /**
    * Used to return the XML text representation for this object instance
    * using the supplied stream.
    */
   public void marshal (Writer writer)
         throws java.io.IOException
   {

      // Write out the XML document header
      writer.write("<?xml version=\"1.0\" ");

      // With outputEncoding "ISO-8859-1" the first line reads <?xml version="1.0"
      // encoding="ISO-8859-1"?>, followed by a blank line.
      if (outputEncoding != null)
      {
         writer.write("encoding=\"");
         writer.write(outputEncoding);
         writer.write("\"?>\n\n");

         // Don't do anything with the encoding name
         // and use default character encoding
      }
      else
      {
         // Declare UTF-8 as the character encoding
         writer.write("encoding=\"UTF-8\"?>\n\n");
      }

      // Write out the DOCTYPE declaration (if any)
      writer.write(docTypeString);
      // This newline is written even when docTypeString is empty, leaving one more blank line
      // before the root element.
      writer.write("\n");

      // Now write out this element
      writeXMLRepresentation(writer, "");

      // Make sure data gets written to the file
      writer.flush();

      // Closing the writer also closes the stream or file it wraps, so callers cannot append to it
      // after marshalling.
      writer.close();
   }

   /**
    * Children are written at indent plus two spaces, so an element at depth n starts with 2n
    * spaces.
    */
   protected void writeXMLRepresentation (Writer writer, String indent)
         throws java.io.IOException
   {
      // Start the new XML object
      writer.write(indent);
      writer.write("<soap-header");

      // HashMap order is unspecified, so xmlns attributes may come out in a different order from
      // the input.
      for (java.util.Iterator i = namespaceMappings.keySet().iterator(); i.hasNext();)
      {
         String prefix = (String)i.next();
         String uri = (String)namespaceMappings.get(prefix);
         writer.write(" xmlns");
         // An empty prefix is the default namespace and becomes xmlns="uri". A prefix p becomes
         // xmlns:p="uri".
         if(! prefix.trim().equals(""))
         {
            writer.write(":");
            writer.write(prefix);
         }
         writer.write("=\"");
         writer.write(escapeAttributeValue(uri));
         // Each declaration is followed by a newline and eight spaces, e.g. <soap-header xmlns="u"
         // then a new line with the id attribute indented under it.
         writer.write("\"\n        ");
      }
      // Tested through idSet, so an id that was never set is left out rather than written as an
      // empty attribute.
      if (idSet && id != null)
      {
         writer.write(" id=\"");
         writer.write(escapeAttributeValue(this.id));
         writer.write("\"");
      }
      writer.write(">");
      writer.write("\n");

      // Children are always written namespaceURI first, then localpart, whatever their order in
      // the input. Only a NamespaceURIImpl can be written here; any other implementation throws
      // ClassCastException at this cast.
      if (namespaceURI != null)
      {
         ((NamespaceURIImpl)namespaceURI).writeXMLRepresentation(writer, new StringBuffer(indent).append("  ").toString());
      }
      // Only a LocalpartImpl can be written; any other Localpart implementation throws
      // ClassCastException at this cast.
      if (localpart != null)
      {
         ((LocalpartImpl)localpart).writeXMLRepresentation(writer, new StringBuffer(indent).append("  ").toString());
      }

      // Finished writing out the element, so
      // close the tag
      writer.write(indent);
      // Even with no children, the element gets an open and a close tag and is never self-closed.
      writer.write("</soap-header>\n");
   }

   /**
    * Replaces each double quote with &quot;, each & with &amp; and each < with &lt;, e.g. a"b
    * becomes a&quot;b. The loop then steps past the inserted entity's leading &, and the rest of
    * it holds none of these characters, so each one is replaced once.
    */
   private String escapeAttributeValue(String inValue)
   {
      String outValue = inValue;
      for (int i = 0; i < outValue.length(); ++i)
      {
         if (outValue.charAt(i) == '"')
         {
            StringBuffer buf = new StringBuffer();
            buf.append(outValue.substring(0, i));
            buf.append("&quot;");
            buf.append(outValue.substring(i+1));
            outValue = buf.toString();
         }
         else if (outValue.charAt(i) == '&')
         {
            StringBuffer buf = new StringBuffer();
            buf.append(outValue.substring(0, i));
            buf.append("&amp;");
            buf.append(outValue.substring(i+1));
            outValue = buf.toString();
         }
         else if (outValue.charAt(i) == '<')
         {
            StringBuffer buf = new StringBuffer();
            buf.append(outValue.substring(0, i));
            buf.append("&lt;");
            buf.append(outValue.substring(i+1));
            outValue = buf.toString();
         }
      }
      return outValue;
   }

   /**
    * Replaces < with &lt; and > with &gt;, e.g. x<y>z becomes x&lt;y&gt;z. The inserted entities
    * hold neither character, so nothing is replaced twice.
    */
   private String escapeTextValue(String inValue)
   {
      String outValue = inValue;
      for (int i = 0; i < outValue.length(); ++i)
      {
         if (outValue.charAt(i) == '<')
         {
            StringBuffer buf = new StringBuffer();
            buf.append(outValue.substring(0, i));
            buf.append("&lt;");
            buf.append(outValue.substring(i+1));
            outValue = buf.toString();
         }
         else if (outValue.charAt(i) == '>')
         {
            StringBuffer buf = new StringBuffer();
            buf.append(outValue.substring(0, i));
            buf.append("&gt;");
            buf.append(outValue.substring(i+1));
            outValue = buf.toString();
         }
      }
      return outValue;
   }

   /**
    * Sets the entity resolver that should be used to determine
    * DTD file locations.
    */
   public static void setEntityResolver(org.xml.sax.EntityResolver resolver)
   {
      // This is static: it applies to every later unmarshal of this class, and it is handed to the
      // parser only when non-null.
      entityResolver = resolver;
   }

   /**
    * Sets the error handler to use for handling invalid XML
    */
   public static void setErrorHandler (org.xml.sax.ErrorHandler handler)
   {
      // This is static. It receives what warning, error and fatalError pass on.
      errorHandler = handler;
   }


   /**
    * Unmarshals  the data in the supplied file to
    * an instance of the SoapHeaderImpl class.
    *
    * @param f
    *        The java.io.File instance to read as input
    *
    * @return The unmarshalled version of the data found in
    *         the supplied File.
    *
    * @exception IOException
    *            When some sort of I/O related error occurs
    */
   public static SoapHeader unmarshal (java.io.File f)
         throws IOException
   {
      // The parser gets the bytes, so it decodes them with the document's own encoding (BOM or
      // XML declaration).
      InputStream in = new java.io.FileInputStream(f);
      try
      {
         return unmarshal(new org.xml.sax.InputSource(in), false);
      }
      finally
      {
         in.close();
      }
   }

   /**
    * Unmarshals  the data in the supplied file to
    * an instance of the SoapHeaderImpl class.
    *
    * @param f
    *        The java.io.File instance to read as input
    *
    * @return The unmarshalled version of the data found in
    *         the supplied File.
    *
    * @exception IOException
    *            When some sort of I/O related error occurs
    */
   public static SoapHeader unmarshal (File f, boolean validate)
         throws IOException
   {
      InputStream in = new java.io.FileInputStream(f);
      try
      {
         return unmarshal(new org.xml.sax.InputSource(in), validate);
      }
      finally
      {
         in.close();
      }
   }

   /**
    * Unmarshals the data in the supplied input stream to
    * an instance of the SoapHeaderImpl class.
    *
    * @param input
    *        The java.io.InputStream instance to read as input
    *
    * @return The unmarshalled version of the data found
    *         in the supplied InputStream.
    *
    * @exception IOException
    *            When some sort of I/O related error occurs
    */
   public static SoapHeader unmarshal (InputStream input)
         throws IOException
   {
      // The parser decodes the bytes with the document's own encoding (BOM or XML declaration).
      return unmarshal(new org.xml.sax.InputSource(input), false);
   }

   /**
    * Unmarshals the data in the supplied input stream to
    * an instance of the SoapHeaderImpl class.
    *
    * @param input
    *        The java.io.InputStream instance to read as input
    *
    * @return The unmarshalled version of the data found
    *         in the supplied InputStream.
    *
    * @exception IOException
    *            When some sort of I/O related error occurs
    */
   public static SoapHeader unmarshal (InputStream input, boolean validate)
         throws IOException
   {
      return unmarshal(new org.xml.sax.InputSource(input), validate);
   }

   /**
    * Unmarshals the data in the supplied reader object into
    * an instance of the SoapHeaderImpl class.
    *
    * @param reader
    *        The Reader instance to read as input
    *
    * @return The unmarshalled version of the data found in
    *         the supplied Reader.
    *
    * @exception IOException
    *            When some sort of I/O related error occurs
    */
   public static SoapHeader unmarshal (Reader reader)
         throws IOException
   {
      // Validation is off in this overload.
      return unmarshal(reader, false);
   }

   /**
    * Unmarshals the data in the supplied reader object into
    * an instance of the SoapHeaderImpl class.
    *
    * @param reader
    *        The Reader instance to read as input
    *
    * @param validate
    *        True if validation should be performed, false otherwise
    *
    * @return The unmarshalled version of the data found in
    *         the supplied Reader.
    *
    * @exception IOException
    *            When some sort of I/O related error occurs
    */
   public static SoapHeader unmarshal (Reader reader, boolean validate)
         throws IOException
   {
      return unmarshal(new org.xml.sax.InputSource(reader), validate);
   }

   private static SoapHeader unmarshal (org.xml.sax.InputSource source, boolean validate)
         throws IOException
   {
      // This one object is the content, error and lexical handler, and it is also the object
      // returned with the parsed data.
      SoapHeaderImpl rootObj = SoapHeaderImpl.newInstance();

      rootObj.setValidating(validate);
      // The current node starts as the root itself, so events are handled here until a child
      // element takes over. A null parent means the root's endElement has nothing to hand control
      // back to.
      rootObj.setCurrentUNode(rootObj);
      rootObj.setParentUNode(null);


      // Initialize the SAX 2.0 setup
      org.xml.sax.SAXException saxEx = null;
      org.xml.sax.XMLReader theParser = null;

      // The org.xml.sax.driver system property picks the parser class; Xerces is used when it is
      // unset.
      String theParserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
      try
      {
         theParser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(theParserClass);
         if (entityResolver != null)
         {
            theParser.setEntityResolver (entityResolver);
         }

         theParser.setErrorHandler (rootObj);
         // Registering as lexical handler is what delivers startDTD. Without it hasDTD stays
         // false, and with validation on every parse error would be reported as a missing DTD.
         theParser.setProperty("http://xml.org/sax/properties/lexical-handler", rootObj);

         theParser.setContentHandler(rootObj);
      }
      catch (org.xml.sax.SAXException exc)
      {
         // Remember the error so it can be reported below
         saxEx = exc;
      }

      if (saxEx != null)
      {
         // Only the message is kept. The SAXException itself is not attached to the IOException.
         throw new IOException("Could not load XML parser: "+saxEx.getMessage());
      }

      try
      {
         // An unrecognized feature throws a SAXException here, and it is reported as a parsing
         // error.
         theParser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
         // With namespaces on, startElement gets local names. With namespace-prefixes off, xmlns
         // declarations stay out of attrs and arrive only through startPrefixMapping.
         theParser.setFeature("http://xml.org/sax/features/namespaces", true);
         theParser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
         // External general entities are not expanded.
         theParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
         theParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         try {
            theParser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
         } catch (org.xml.sax.SAXException ignored) {
            // a parser other than Xerces may not know this feature
         }
         theParser.parse(source);
      }
      catch (org.xml.sax.SAXException e)
      {
         throw new IOException("Error parsing XML document: "+e.getMessage());
      }


      // The parse has consumed the whole document by this point. The input is left open.
      return rootObj;
   }


   // ----------------------------------------------------------------------
   // The following methods are a part of the Unmarshal interface
   // ----------------------------------------------------------------------

   /**
    * Returns the position in the XML tree
    * that is the parent relative to the current
    * position during the unmarshalling process.
    *
    * @return The parent Unmarshallable instance
    *         relative to the current position in
    *         the XML tree.
    */
   public Unmarshallable getParentUNode()
   {
      return this.parentUNode;
   }

   public void setParentUNode(Unmarshallable parent)
   {
      this.parentUNode = parent;
   }

   /**
    * Returns the current position in the
    * XML tree during the unmarshalling process.
    *
    * @return The Unmarshallable instance that
    *         represents the current position
    *         in the XML tree.
    */
   public Unmarshallable getCurrentUNode()
   {
      return this.currentUNode;
   }

   /**
    * Sets the current position in the XML tree
    * during the unmarshalling process.
    *
    * @param current
    *        The Unmarshallable instance which
    *        represents the current position.
    */
   public void setCurrentUNode(Unmarshallable current)
   {
      currentUNode = current;
   }

   /**
    * Sets whether or not to perform validation
    * of the XML when unmarshalling.
    *
    * @param validate
    *        true if validation is to be performed, false otherwise.
    */
   public void setValidating(boolean validate)
   {
      this.validate = validate;
   }

   // ----------------------------------------------------------------------
   // The following methods are for unmarshalling using a ContentHandler
   // ----------------------------------------------------------------------

   public void startDocument()
         throws org.xml.sax.SAXException
   {
      // noop
   }

   public void setDocumentLocator (org.xml.sax.Locator locator)
   {
      // noop
   }

   public void startPrefixMapping (java.lang.String prefix, java.lang.String uri)
         throws org.xml.sax.SAXException
   {
      // Every mapping lands on the root object, including ones declared on nested elements, and a
      // repeated prefix keeps its last URI. All of them are written back on the root element.
      namespaceMappings.put(prefix, uri);
   }

   public void startElement (java.lang.String namespaceURI, java.lang.String name, java.lang.String qName, org.xml.sax.Attributes attrs)
         throws org.xml.sax.SAXException
   {
      Unmarshallable current = getCurrentUNode();

      // While a child element is open, every event goes to it until something calls
      // setCurrentUNode on this node again.
      if (current != this)
      {
         current.startElement (namespaceURI, name, qName, attrs);
         return;
      }

      // Only the first soap-header start tag reads attributes. thisNodeHandled makes a nested
      // element of the same name match no branch.
      if (name.equals("soap-header") &&
          !thisNodeHandled)
      {

         int attrCount = attrs.getLength();
         for (int i = 0; i < attrCount; ++i)
         {
            String attrName = attrs.getLocalName(i);
            String attrValue = attrs.getValue(i);

            // Matched by local name, so a prefixed id is taken too. Other attributes are dropped.
            if (attrName.equals("id"))
            {
               setId(attrValue);
            }
         }
         thisNodeHandled = true;
      }
      else if (name.equals ("namespaceURI") && this.namespaceURI == null)
      {
         // Only the first namespaceURI element is kept. A later one fails the null check, matches
         // no branch and is ignored.
         NamespaceURIImpl tmpValue = NamespaceURIImpl.newInstance();
         // The child records this node as its parent, the same link this class's endElement
         // follows to hand control back.
         tmpValue.setParentUNode(getCurrentUNode());
         tmpValue.setCurrentUNode (tmpValue);

         this.setCurrentUNode(tmpValue);

         // The opening event is forwarded so the child handles its own start tag and attributes.
         tmpValue.startElement(namespaceURI, name, qName, attrs);

         this.namespaceURI = tmpValue;
      }
      else if (name.equals ("localpart") && this.localpart == null)
      {
         // Like namespaceURI: only the first localpart element is kept, and the child takes over
         // until control is handed back.
         LocalpartImpl tmpValue = LocalpartImpl.newInstance();
         tmpValue.setParentUNode(getCurrentUNode());
         tmpValue.setCurrentUNode (tmpValue);

         this.setCurrentUNode(tmpValue);

         tmpValue.startElement(namespaceURI, name, qName, attrs);

         this.localpart = tmpValue;
      }
   }

   public void endElement (java.lang.String namespaceURI, java.lang.String name, java.lang.String qName)
         throws org.xml.sax.SAXException
   {
      Unmarshallable current = getCurrentUNode();

      if (current != this)
      {
         // The closing tag of an open child is delegated to it too.
         current.endElement(namespaceURI, name, qName);
         return;
      }

      // nothing really needs to be done at this point

      // Pop to the parent in the tree
      Unmarshallable parent = getCurrentUNode().getParentUNode();
      // Return if parent  is not set, so it does not get set to null.
      if ( parent  != null && name.equals("soap-header") )
        parent.setCurrentUNode(parent);
   }

   public void characters (char [] ch, int start, int length)
         throws org.xml.sax.SAXException
   {
      Unmarshallable current = getCurrentUNode();

      if (current != this)
      {
         current.characters(ch, start, length);
         return;
      }

      // Text directly inside soap-header is not stored; only the child elements keep text.
      String tmpValue = new String(ch, start, length);

   }


   public void comment (char [] ch, int start, int length)
         throws org.xml.sax.SAXException
   {
      // noop
   }




   // ----------------------------------------------------------------------
   // The following methods are for unmarshalling DTDs
   // ----------------------------------------------------------------------


   public void warning (org.xml.sax.SAXParseException exc)
         throws org.xml.sax.SAXException
   {
      // With no errorHandler set, warnings are dropped.
      if (errorHandler != null)
         errorHandler.warning(exc);
   }

   public void error (org.xml.sax.SAXParseException exc)
         throws org.xml.sax.SAXException
   {
      // startDTD runs before the root element starts, so hasDTD is settled by the time an
      // element-level error arrives. Validating without a DOCTYPE turns any error into this fixed
      // message.
      if (validate && !hasDTD)
      {
         throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
      }

      // With no errorHandler set, a recoverable error is thrown when validating, and otherwise
      // ignored so parsing goes on.
      if (errorHandler != null)
         errorHandler.error(exc);
      else if (validate)
         throw exc;
   }

   public void fatalError (org.xml.sax.SAXParseException exc)
         throws org.xml.sax.SAXException
   {
      if (validate && !hasDTD)
      {
         throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
      }

      // With no errorHandler set, the exception is not passed on from here.
      if (errorHandler != null)
         errorHandler.fatalError(exc);
   }

   /**
    * An empty or null name resets docTypeString to "" but leaves hasDTD at its previous value.
    */
   public void startDTD(java.lang.String name, java.lang.String publicId, java.lang.String systemId)
         throws org.xml.sax.SAXException
   {
      // Initialize the doctype string
      if (name != null &&
          !name.equals(""))
      {
         // For now, just rewrite the DOCTYPE exactly as it appeared in the
         // input document.
         hasDTD = true;
         StringBuffer tmpValue = new StringBuffer();
         // Examples: (a, P, S) gives <!DOCTYPE a PUBLIC "P" "S">; (a, null, S) gives <!DOCTYPE a
         // SYSTEM "S">; (a, P, null) gives <!DOCTYPE a PUBLIC "P">.
         tmpValue.append("<!DOCTYPE ").append (name);

         boolean hasPublicId = false;
         if (publicId != null &&
             !publicId.equals(""))
         {
            tmpValue.append(" PUBLIC \"").append(publicId).append("\"");
            hasPublicId = true;
         }

         if (systemId != null &&
             !systemId.equals(""))
         {
            // The SYSTEM keyword is written only when there is no public id. After PUBLIC, the
            // system literal follows directly.
            if (! hasPublicId)
            {
               tmpValue.append(" SYSTEM");
            }

            tmpValue.append(" \"").append(systemId).append("\"");
         }

         tmpValue.append(">");
         docTypeString = tmpValue.toString();
      }
      else
      {
         // Since we have no DOCTYPE declaration,
         // just make sure the docTypeString variable
         // is not null.
         docTypeString = "";
      }
   }

   public void endDTD()
         throws org.xml.sax.SAXException
   {
      // noop
   }

   public void startEntity(java.lang.String name)
         throws org.xml.sax.SAXException
   {
      // noop
   }

   public void endEntity(java.lang.String name)
         throws org.xml.sax.SAXException
   {
      // noop
   }

   public void startCDATA()
         throws org.xml.sax.SAXException
   {
      // noop
   }

   public void endCDATA()
         throws org.xml.sax.SAXException
   {
      // noop
   }

}
