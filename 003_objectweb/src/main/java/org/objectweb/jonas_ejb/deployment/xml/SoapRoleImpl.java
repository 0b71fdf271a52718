package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import org.xml.sax.helpers.DefaultHandler;

/**
 * This is an SAX based implementation of the &lt;soap-role&gt; element,
 * and is used to (un)marshal data to/from XML documents.
 */
public class SoapRoleImpl
      extends DefaultHandler 
      implements Cloneable, Unmarshallable, org.xml.sax.ext.LexicalHandler, SoapRole
{

   // ----------------------------------------------------------------------
   //    private members
   // ----------------------------------------------------------------------

   private String value;
   /**
    * valueSet records a setValue call, but writing tests getValue() for null instead, so text
    * filled in by the parser is written too.
    */
   private boolean valueSet;

   /**
    * Holds the id attribute. It is written only once setId has set idSet.
    */
   private String id;

   private boolean idSet; 

   /**
    * This is never null. It is "" until startDTD builds a DOCTYPE, so marshal can write it
    * directly.
    */
   private String docTypeString;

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
   private static SoapRoleImpl prototype = null;

   /**
    * The prototype is static and shared by every later newInstance call, including the root object
    * made by unmarshal.
    */
   public static void setPrototype(SoapRoleImpl prototype)
   {
      SoapRoleImpl.prototype = prototype;
   }

   /**
    * Returns a clone of the prototype if set, otherwise a fresh instance. It returns null if clone
    * throws CloneNotSupportedException.
    */
   public static SoapRoleImpl newInstance()
   {
      try
      {
         if (prototype != null)
         {
            SoapRoleImpl copy = (SoapRoleImpl)prototype.clone();
            copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
            copy.thisNodeHandled = false;
            return copy;
         }
         return new SoapRoleImpl();
      }
      catch (CloneNotSupportedException ex)
      {
         return null;
      }
   }

   /** Creates a new instance of SoapRoleImpl */
   public SoapRoleImpl()
   {
      // The value starts null, so a new instance marshals as a self-closed element.
      valueSet = false;
      idSet = false;
      docTypeString = "";
      hasDTD = false;
      validate = false;

      // Receives every prefix mapping seen while parsing, for writing back as xmlns attributes.
      namespaceMappings = new java.util.HashMap();
   }


   /**
    * Returns <b><TT>value</TT></b> of type <b><TT>java.lang.String</TT></b>
    * @return    <b><TT>java.lang.String</TT></b>
    */
   public java.lang.String getValue()
   {
      return value;
   }

   /**
    * sets <b><TT>value</TT></b> of type <b><TT>java.lang.String</TT></b>
    */
   public void setValue(java.lang.String value)
   {
      this.value = value;
      valueSet = true;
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
         // Shares startDTD so the DOCTYPE text and hasDTD are set exactly as when read from input.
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

      // With outputEncoding "ISO-8859-1" the header reads <?xml version="1.0"
      // encoding="ISO-8859-1"?> plus a blank line. Null declares UTF-8.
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
      // Written even when there is no DOCTYPE, giving an extra blank line.
      writer.write("\n");

      // Now write out this element
      writeXMLRepresentation(writer, "");

      // Make sure data gets written to the file
      writer.flush();

      // This also closes any stream or file the writer wraps.
      writer.close();
   }

   protected void writeXMLRepresentation (Writer writer, String indent)
         throws java.io.IOException
   {
      // Start the new XML object
      writer.write(indent);
      writer.write("<soap-role");

      // HashMap iteration order is unspecified, so declarations may be reordered relative to the
      // input.
      for (java.util.Iterator i = namespaceMappings.keySet().iterator(); i.hasNext();)
      {
         String prefix = (String)i.next();
         String uri = (String)namespaceMappings.get(prefix);
         writer.write(" xmlns");
         // An empty prefix is written as the default namespace, xmlns="uri".
         if(! prefix.trim().equals(""))
         {
            writer.write(":");
            writer.write(prefix);
         }
         writer.write("=\"");
         writer.write(escapeAttributeValue(uri));
         writer.write("\"\n        ");
      }
      // An id that was never set is omitted, not written as empty.
      if (idSet && id != null)
      {
         writer.write(" id=\"");
         writer.write(escapeAttributeValue(this.id));
         writer.write("\"");
      }
      // If no value has been set for the
      // text content, then close the element
      // and return.
      if (getValue() != null)
      {
         // Any non-null value, even "", gives an open and close pair, e.g. value a<b writes
         // <soap-role>a&lt;b</soap-role>.
         writer.write(">");
         writer.write(escapeTextValue(getValue()));
         writer.write("</soap-role>\n");
      }
      else
      {
         // Only a null value self-closes. A parsed empty element has value "" and keeps an
         // explicit close tag.
         writer.write("/>\n");
      }
   }

   /**
    * Replaces each double quote with &quot;, each & with &amp; and each < with &lt;, e.g. say "x"
    * becomes say &quot;x&quot;. The loop steps past each entity's leading &, and the rest holds
    * none of these characters, so nothing is replaced twice.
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
    * Replaces &, < and > with &amp;, &lt; and &gt;, e.g. 1<2 becomes 1&lt;2.
    */
   private String escapeTextValue(String inValue)
   {
      String outValue = inValue;
      for (int i = 0; i < outValue.length(); ++i)
      {
         if (outValue.charAt(i) == '&')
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
      // This is static, so it applies to every later unmarshal of this class.
      entityResolver = resolver;
   }

   /**
    * Sets the error handler to use for handling invalid XML
    */
   public static void setErrorHandler (org.xml.sax.ErrorHandler handler)
   {
      // This is static; it receives what warning, error and fatalError pass on.
      errorHandler = handler;
   }


   /**
    * Unmarshals  the data in the supplied file to
    * an instance of the SoapRoleImpl class.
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
   public static SoapRole unmarshal (java.io.File f)
         throws IOException
   {
      // The parser gets the bytes, so it decodes them with the document's declared encoding.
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
    * an instance of the SoapRoleImpl class.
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
   public static SoapRole unmarshal (File f, boolean validate)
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
    * an instance of the SoapRoleImpl class.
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
   public static SoapRole unmarshal (InputStream input)
         throws IOException
   {
      return unmarshal(new org.xml.sax.InputSource(input), false);
   }

   /**
    * Unmarshals the data in the supplied input stream to
    * an instance of the SoapRoleImpl class.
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
   public static SoapRole unmarshal (InputStream input, boolean validate)
         throws IOException
   {
      return unmarshal(new org.xml.sax.InputSource(input), validate);
   }

   /**
    * Unmarshals the data in the supplied reader object into
    * an instance of the SoapRoleImpl class.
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
   public static SoapRole unmarshal (Reader reader)
         throws IOException
   {
      return unmarshal(reader, false);
   }

   /**
    * Unmarshals the data in the supplied reader object into
    * an instance of the SoapRoleImpl class.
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
   public static SoapRole unmarshal (Reader reader, boolean validate)
         throws IOException
   {
      return unmarshal(new org.xml.sax.InputSource(reader), validate);
   }

   private static SoapRole unmarshal (org.xml.sax.InputSource source, boolean validate)
         throws IOException
   {
      // The root object is the content, error and lexical handler, and it is also the result.
      SoapRoleImpl rootObj = SoapRoleImpl.newInstance();

      rootObj.setValidating(validate);
      // The current node starts as the root and the parent is null, so the final endElement hands
      // control to nobody.
      rootObj.setCurrentUNode(rootObj);
      rootObj.setParentUNode(null);


      // Initialize the SAX 2.0 setup
      org.xml.sax.SAXException saxEx = null;
      org.xml.sax.XMLReader theParser = null;

      // The org.xml.sax.driver system property overrides the default Xerces parser class.
      String theParserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
      try
      {
         theParser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(theParserClass);
         if (entityResolver != null)
         {
            theParser.setEntityResolver (entityResolver);
         }

         theParser.setErrorHandler (rootObj);
         // This registration is what makes the parser call startDTD. Without it hasDTD stays
         // false, and a validating parse reports every error as a missing DTD.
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
         throw new IOException("Could not load XML parser: "+saxEx.getMessage());
      }

      try
      {
         theParser.setFeature("http://xml.org/sax/features/validation", new Boolean(validate));
         // Namespace processing fills the local names checked in startElement. With prefixes off,
         // xmlns declarations come only through startPrefixMapping.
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
      // Mappings from any element go into this one map. A repeated prefix keeps its last URI.
      namespaceMappings.put(prefix, uri);
   }

   public void startElement (java.lang.String namespaceURI, java.lang.String name, java.lang.String qName, org.xml.sax.Attributes attrs)
         throws org.xml.sax.SAXException
   {
      Unmarshallable current = getCurrentUNode();

      // Nothing here ever sets a child as current, so for a parsed root this branch is only taken
      // if setCurrentUNode is called from outside.
      if (current != this)
      {
         current.startElement (namespaceURI, name, qName, attrs);
         return;
      }

      // Only the first soap-role start tag reads the id. Any other start tag is ignored, but its
      // text still reaches characters here.
      if (name.equals("soap-role") &&
          !thisNodeHandled)
      {

         int attrCount = attrs.getLength();
         for (int i = 0; i < attrCount; ++i)
         {
            String attrName = attrs.getLocalName(i);
            String attrValue = attrs.getValue(i);

            // Matched by local name; attributes other than id are dropped.
            if (attrName.equals("id"))
            {
               setId(attrValue);
            }
         }
         // characters appends to value, so text copied from a prototype is cleared at the own start tag.
         this.value = null;
         thisNodeHandled = true;
      }
   }

   public void endElement (java.lang.String namespaceURI, java.lang.String name, java.lang.String qName)
         throws org.xml.sax.SAXException
   {
      Unmarshallable current = getCurrentUNode();

      if (current != this)
      {
         current.endElement(namespaceURI, name, qName);
         return;
      }

      // Make sure an empty value gets exported when the value
      // is an empty string
      if (this.value == null)
      {
         // This also runs for end tags of ignored nested elements, since no child node takes over.
         this.value = "";
      }

      // Pop to the parent in the tree
      Unmarshallable parent = getCurrentUNode().getParentUNode();
      // Return if parent  is not set, so it does not get set to null.
      if ( parent  != null )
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

      // A parser may split one text run across several characters calls, so chunks are appended,
      // e.g. "ad" then "min" gives "admin". Whitespace and text of nested elements are kept as
      // well.
      String tmpValue = new String(ch, start, length);

      if (value == null)
         value = tmpValue;
      else
         value = new StringBuffer(value).append(tmpValue).toString();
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
      if (errorHandler != null)
         errorHandler.warning(exc);
   }

   public void error (org.xml.sax.SAXParseException exc)
         throws org.xml.sax.SAXException
   {
      // hasDTD is set by startDTD before the root element starts. With validation on and no
      // DOCTYPE, any error becomes this fixed message.
      if (validate && !hasDTD)
      {
         throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
      }

      // With no errorHandler, a recoverable error is thrown when validating, and otherwise
      // ignored so parsing continues.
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

      // With no errorHandler, the exception is not passed on from here.
      if (errorHandler != null)
         errorHandler.fatalError(exc);
   }

   /**
    * An empty name resets docTypeString to "" but leaves hasDTD unchanged.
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
         // E.g. (r, null, d.dtd) gives <!DOCTYPE r SYSTEM "d.dtd">; with a public id P it gives
         // <!DOCTYPE r PUBLIC "P" "d.dtd">.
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
