package org.objectweb.jonas_ejb.deployment.xml;

import org.xml.sax.SAXException;

/**
 * SAX handler that fills itself while parsing and writes itself back as XML; nested elements are
 * parsed by child objects that take over events until their end tag.
 */
public class JonasEjbRelationshipRoleImpl
        extends org.xml.sax.helpers.DefaultHandler
      implements java.lang.Cloneable,
        Unmarshallable,
        org.xml.sax.ext.LexicalHandler,
        org.objectweb.jonas_ejb.deployment.xml.JonasEjbRelationshipRole{


    private EjbRelationshipRoleName ejbRelationshipRoleName;
    private java.util.List foreignKeyJdbcMappingList;

    private String docTypeString = "";
    private String outputEncoding;

    /**
     * Node that receives forwarded SAX events; it is this object except while one of its child
     * elements is being parsed.
     */
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
      private boolean zeus_thisNodeHandled = false;
    private boolean hasDTD = false;
    private boolean validate = false;
    private java.util.Map namespaceMappings = new java.util.HashMap ();

    // Handles to singletons of the helper class, etc //
    private static org.xml.sax.EntityResolver entityResolver;
    private static org.xml.sax.ErrorHandler errorHandler;
    /**
     * Static, so one prototype serves every caller of newInstance and unmarshal.
     */
    private static JonasEjbRelationshipRoleImpl prototype = null;

    /** Sets the prototype from which new instances are cloned */
    public static void setPrototype(JonasEjbRelationshipRoleImpl prototype) {
        JonasEjbRelationshipRoleImpl.prototype = prototype;
    }

    /**
     * Creates a new instance, either through a prototype or through
     * normal object creation
     */
    public static JonasEjbRelationshipRoleImpl newInstance() {
        try {
            if (prototype == null)
                return new JonasEjbRelationshipRoleImpl();
            JonasEjbRelationshipRoleImpl copy = (JonasEjbRelationshipRoleImpl) prototype.clone();
            copy.foreignKeyJdbcMappingList = new java.util.LinkedList(prototype.foreignKeyJdbcMappingList);
            copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
            copy.zeus_thisNodeHandled = false;
            return copy;
        }catch (java.lang.CloneNotSupportedException e) {
            return null; // Never thrown.
        }
    }

    // Constructor //
    public JonasEjbRelationshipRoleImpl() {
        super();
        // The list starts empty, so adding and writing work without a null check until it is
        // replaced.
        foreignKeyJdbcMappingList = new java.util.LinkedList();
    }

    /**
    * Gets the EjbRelationshipRoleName
    * @return EjbRelationshipRoleName
    */
    public EjbRelationshipRoleName getEjbRelationshipRoleName() {
        return ejbRelationshipRoleName;
    }

    /**
    * Sets the EjbRelationshipRoleName
    * @param aEjbRelationshipRoleName
    */
    public void setEjbRelationshipRoleName(EjbRelationshipRoleName aEjbRelationshipRoleName) {
        this.ejbRelationshipRoleName = aEjbRelationshipRoleName;
    }

    /**
    * Gets the ForeignKeyJdbcMapping This method returns a reference to the live list - any
    *    modifications made to this list will affect the source object.
    * @return java.util.List of ForeignKeyJdbcMapping
    */
    public java.util.List getForeignKeyJdbcMappingList() {
        return this.foreignKeyJdbcMappingList;
    }

    /**
    * Sets the ForeignKeyJdbcMapping This method uses the List passed to it directly
    *    as the internal list
    * @param java.util.List aForeignKeyJdbcMappingList
    */
    public void setForeignKeyJdbcMappingList(java.util.List aForeignKeyJdbcMappingList) {
        // A null list here would make later add, remove and marshal calls fail.
        this.foreignKeyJdbcMappingList = aForeignKeyJdbcMappingList;
    }

    /**
    * Adds a ForeignKeyJdbcMapping to this object
    * @param ForeignKeyJdbcMapping
    */
    public void addForeignKeyJdbcMapping(ForeignKeyJdbcMapping aForeignKeyJdbcMapping) {
        this.foreignKeyJdbcMappingList.add(aForeignKeyJdbcMapping);
    }

    /**
    * Removes aForeignKeyJdbcMapping from this object
    * @param ForeignKeyJdbcMapping
    */
    public void removeForeignKeyJdbcMapping(ForeignKeyJdbcMapping aForeignKeyJdbcMapping) {
        // Removes only the first element equal to the argument, if any.
        this.foreignKeyJdbcMappingList.remove(aForeignKeyJdbcMapping);
    }

    /**
    * Sets a DOCTYPE reference for use in document output
    */
    public void setDocType(String root, String publicId, String systemId) {
        try {
            // This shares startDTD with parsing, so a DOCTYPE set by hand is formatted the same
            // way and also sets hasDTD; an empty root clears it.
            startDTD(root, publicId, systemId);
        } catch(SAXException e) {} // this won't occur
    }

    public void setOutputEncoding(String encoding) {
        this.outputEncoding = encoding;
    }

    public void marshal(java.io.File file)
            throws java.io.IOException {
        java.io.OutputStream stream = new java.io.FileOutputStream(file);
        try {
            marshal(new java.io.OutputStreamWriter(stream, (outputEncoding != null) ? outputEncoding : "UTF-8"));
        } finally {
            stream.close();
        }
    }

    public void marshal(java.io.OutputStream out)
            throws java.io.IOException {
        // The stream is closed at the end, because closing the wrapping writer closes it.
        marshal(new java.io.OutputStreamWriter(out, (outputEncoding != null) ? outputEncoding : "UTF-8"));
    }

    public void marshal(java.io.Writer out)
            throws java.io.IOException {

        out.write("<?xml version=\"1.0\" ");

        // The encoding name is written verbatim into the declaration; it does not change how the
        // writer encodes characters.
        if (outputEncoding != null) {
            out.write("encoding=\"");
            out.write(outputEncoding);
            out.write("\"?>\n\n");
        }
        else  // Defaults to UTF-8
            out.write("encoding=\"UTF-8\"?>\n\n");

        // Write out DOCTYPE string
        out.write(docTypeString);
        // The newline is written even with no DOCTYPE, leaving a blank line after the declaration.
        out.write("\n");

        // Write out actual XML document
        writeXMLRepresentation(out, "");
        out.flush();
        // The caller's writer or stream is closed, so nothing more can be written to it
        // afterwards.
        out.close();
    }

    /**
     * The indent grows by two spaces per level, for example "" for the root and "  " for its
     * children.
     */
    protected void writeXMLRepresentation(java.io.Writer out, String indent)
            throws java.io.IOException {

        // New line, indent, and open first element bracket
        out.write(indent); out.write("<");
        out.write("jonas-ejb-relationship-role"); // The element tag

        String prefix = "";
        // HashMap order is unspecified, so xmlns attributes may come out in any order.
        java.util.Iterator iter = this.namespaceMappings.keySet().iterator();
        while (iter.hasNext()) {
            prefix = (String) iter.next();
            String uri = (String) this.namespaceMappings.get(prefix);
            out.write(" xmlns");
            // An empty or blank prefix is written as the default namespace, xmlns="uri".
            if (!prefix.trim().equals("")) {
                out.write(":");
                out.write(prefix);
            }
            out.write("=\"");
            out.write(escapeAttributeValue(uri));
            // Character 34 is the double quote closing the URI; each declaration then ends with a
            // newline and eight spaces.
            out.write((((char) 34)+"\n        "));
        }

        // Close attribute section
        out.write((">"));

        // Write out contained elements (including character data)
        out.write("\n");
        // The role name is written before the mappings, and each child is indented two spaces
        // deeper than this element.
        if (this.ejbRelationshipRoleName!= null) {
            ((EjbRelationshipRoleNameImpl)this.ejbRelationshipRoleName).writeXMLRepresentation(out, (new StringBuffer(indent).append("  ").toString()));
        }
        // The list must hold ForeignKeyJdbcMappingImpl instances, since each entry is cast before
        // writing.
        iter = this.foreignKeyJdbcMappingList.iterator();
        while (iter.hasNext()) {
            ((ForeignKeyJdbcMappingImpl)((ForeignKeyJdbcMapping) iter.next())).writeXMLRepresentation(out, (new StringBuffer(indent).append("  ").toString()));
        }

        // New line, indent, and close this element //
        out.write(indent); out.write("</"); out.write("jonas-ejb-relationship-role"); out.write(">\n");
    }

    /**
     * Replaces each double quote with &quot;, & with &amp; and < with &lt;, for example say "hi"
     * becomes say &quot;hi&quot;.
     */
    private String escapeAttributeValue(String value) {
        String newValue = value;
        for (int i=0; i<newValue.length(); i++) {
            if ((newValue.charAt(i) == ((char) 34)))
                newValue = (new StringBuffer(newValue.substring(0,i)).append(new StringBuffer("&quot;").append(newValue.substring(i+1)).toString()).toString());
            else if ((newValue.charAt(i) == ((char) 38)))
                newValue = (new StringBuffer(newValue.substring(0,i)).append(new StringBuffer("&amp;").append(newValue.substring(i+1)).toString()).toString());
            else if ((newValue.charAt(i) == ((char) 60)))
                newValue = (new StringBuffer(newValue.substring(0,i)).append(new StringBuffer("&lt;").append(newValue.substring(i+1)).toString()).toString());
        }
        return newValue;
    }

    /**
     * Replaces & with &amp;, < with &lt; and > with &gt;, for example a<b becomes a&lt;b.
     */
    private String escapeTextValue(String value) {
        String newValue = value;
        for (int i=0; i<newValue.length(); i++) {
            if ((newValue.charAt(i) == ((char) 38)))
                newValue = (new StringBuffer(newValue.substring(0,i)).append(new StringBuffer("&amp;").append(newValue.substring(i+1)).toString()).toString());
            else if ((newValue.charAt(i) == ((char) 60)))
                newValue = (new StringBuffer(newValue.substring(0,i)).append(new StringBuffer("&lt;").append(newValue.substring(i+1)).toString()).toString());
            else if ((newValue.charAt(i) == ((char) 62)))
                newValue = (new StringBuffer(newValue.substring(0,i)).append(new StringBuffer("&gt;").append(newValue.substring(i+1)).toString()).toString());
        }
        return newValue;
    }


    /**
     * Set the EntityResolver
     */
    public static void setEntityResolver(org.xml.sax.EntityResolver e) {
        // Static, so the resolver applies to every later unmarshal on any thread.
        entityResolver = e;
    }

    /**
     * Set the ErrorHandler
     */
    public static void setErrorHandler(org.xml.sax.ErrorHandler e) {
        errorHandler = e;
    }

    /**
    * Unmarshals a document
    * @param file the input file
    * @return the JonasEjbRelationshipRole Object
    */
    public static JonasEjbRelationshipRole unmarshal(java.io.File file)
        throws java.io.IOException {
        java.io.InputStream in = new java.io.FileInputStream(file);
        JonasEjbRelationshipRole role;
        try {
            role = unmarshal(new org.xml.sax.InputSource(in), false);
        } finally {
            in.close();
        }

        return role;
    }

    /**
    * Unmarshals a document
    * @param file the input file
    * @param validate whether to validate against the DTD
    * @return the JonasEjbRelationshipRole Object
    */
    public static JonasEjbRelationshipRole unmarshal(java.io.File file, boolean validate)
        throws java.io.IOException {

        java.io.InputStream in = new java.io.FileInputStream(file);
        JonasEjbRelationshipRole role;
        try {
            role = unmarshal(new org.xml.sax.InputSource(in), validate);
        } finally {
            in.close();
        }


        return role;
    }

    /**
    * Unmarshals a document
    * @param is the input stream
    * @return the JonasEjbRelationshipRole Object
    */
    public static JonasEjbRelationshipRole unmarshal(java.io.InputStream is)
        throws java.io.IOException {

        JonasEjbRelationshipRole role =unmarshal(new org.xml.sax.InputSource(is), false);

        return role;
    }

    /**
    * Unmarshals a document
    * @param is the input stream
    * @param validate whether to validate against the DTD
    * @return the JonasEjbRelationshipRole Object
    */
    public static JonasEjbRelationshipRole unmarshal(java.io.InputStream is, boolean validate)
        throws java.io.IOException {

        JonasEjbRelationshipRole role=unmarshal(new org.xml.sax.InputSource(is), validate);


        return role;
    }

    /**
    * Unmarshals a document
    * @param reader the input reader
    * @return the JonasEjbRelationshipRole Object
    */
    public static JonasEjbRelationshipRole unmarshal(java.io.Reader reader)
        throws java.io.IOException {
        // Validation is off by default.
        JonasEjbRelationshipRole role = unmarshal(reader, false);

        return role;
    }

    /**
    * Unmarshals a document
    * @param reader the input reader
    * @param validate whether to validate against the DTD
    * @return the JonasEjbRelationshipRole Object
    */
    public static JonasEjbRelationshipRole unmarshal(java.io.Reader reader, boolean validate)
        throws java.io.IOException {
        return unmarshal(new org.xml.sax.InputSource(reader), validate);
    }

    private static JonasEjbRelationshipRole unmarshal(org.xml.sax.InputSource input, boolean validate)
        throws java.io.IOException {

        // Create a new instance of the document
        JonasEjbRelationshipRoleImpl newDocument = JonasEjbRelationshipRoleImpl.newInstance();
        // Validation must be set before parsing, because error and fatalError check it against
        // hasDTD.
        newDocument.setValidating(validate);
        newDocument.setCurrentUNode(newDocument);
        // A null parent marks this as the root, so its own end tag passes control nowhere.
        newDocument.setParentUNode(null);
        org.xml.sax.ContentHandler handler = null;

        // Loads the XML Parser from the system property org.xml.sax.driver
        org.xml.sax.XMLReader parser = null;
        // The driver class comes from the system property, defaulting to Xerces; if it cannot be
        // loaded, the SAXException below becomes an IOException.
        String driverName  =
            System.getProperty(
                "org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");
        try {
            parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(driverName);
            if (entityResolver != null)
                parser.setEntityResolver(entityResolver);
            // The document is its own error handler so it can reject validation without a DTD
            // before forwarding to the static errorHandler.
            parser.setErrorHandler(newDocument);
            // Registering as lexical handler is what makes the parser call startDTD, which records
            // the DOCTYPE and hasDTD; a parser without this property raises an exception that
            // becomes an IOException.
            parser
                .setProperty(
                    "http://xml.org/sax/properties/lexical-handler",
                    newDocument);
            parser.setContentHandler(newDocument);
        } catch (org.xml.sax.SAXException e) {
            throw new java.io.IOException(
                "Could not load XML parser: " + e.getMessage());
        }

        // Parse the XML document using an XMLReader //
        try {

            // Turn validation on if requested //
            parser.setFeature(
                "http://xml.org/sax/features/validation",
                new Boolean(validate));

            // Turn on namespace support //
            parser.setFeature(
                "http://xml.org/sax/features/namespaces",
                true);

            // Turn off namespace-prefixes reporting //
            parser.setFeature(
                "http://xml.org/sax/features/namespace-prefixes",
                false);

            // Keep external general entities out of the document //
            try {
                // A parser that does not know this feature keeps its own default and parsing goes
                // on.
                parser.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
                parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
            } catch (org.xml.sax.SAXNotRecognizedException | org.xml.sax.SAXNotSupportedException ignored) {}

            // Parse the input //
            parser.parse(input);
        } catch (org.xml.sax.SAXException e) {
            // Only the message of the SAX exception is carried into the IOException.
            throw new java.io.IOException(
                "Error parsing XML document: " + e.getMessage());
        }

        // Return the document //
        return newDocument;
    }

    /**
     * Returns the parent UNode
     */
    public Unmarshallable getParentUNode() {
        return this.zeus_parentUNode;
    }

    /**
     * Sets the parent UNode
     */
    public void setParentUNode(Unmarshallable parent) {
        this.zeus_parentUNode = parent;
    }

    /**
     * Returns the current UNode (ie, the UNode currently being handled
     *    by the parser
     */
    public Unmarshallable getCurrentUNode() {
        return this.zeus_currentUNode;
    }

    /**
     * Sets the current UNode (ie, the UNode currently being handled
     *    by the parser
     */
    public void setCurrentUNode(Unmarshallable current) {
        this.zeus_currentUNode = current;
    }

    /**
     * Sets whether XML should be validated against a DTD during unmarshalling
     */
    public void setValidating(boolean validate) {
        this.validate = validate;
    }




      /**
     * Receive notification of the beginning of a document.
     */
    public void startDocument()
        throws org.xml.sax.SAXException {}

      /**
     * Receive an object for locating the origin of SAX document events.
     */
    public void setDocumentLocator(org.xml.sax.Locator locator){}

      /**
     * Begin the scope of a prefix-URI Namespace mapping.
     */
    public void startPrefixMapping(String prefix, String uri)
        throws org.xml.sax.SAXException {
        // Every prefix mapping in the whole document arrives here, because this root object stays
        // the parser's content handler even while a child is current. A later mapping for the same
        // prefix replaces the earlier one, and mappings are never removed when their scope ends.
        this.namespaceMappings.put(prefix, uri);
    }

      /**
     * Receive notification of the start of an element.
     */
    public void startElement(
        String uri,
        String name,
        String qName,
        org.xml.sax.Attributes atts)
        throws org.xml.sax.SAXException {
        Unmarshallable currentHandler = this.getCurrentUNode();
        // While a child element is open, the current node is that child, so events are forwarded
        // to it and this object does nothing else with them.
        if (currentHandler != this) {
            currentHandler.startElement(uri, name, qName, atts);
            return;
        }

          // (First time this is being called within the proper tag, okay to proceed) //
        if ((name.equals("jonas-ejb-relationship-role")) && (!(this.zeus_thisNodeHandled)) ) {
            int length = atts.getLength();
            for (int counter=0; counter<length; counter++) {
                atts.getLocalName(counter);
                atts.getValue(counter);
            }
            this.zeus_thisNodeHandled = true;
            return;
        }

          // (First time this is being called within the proper tag, okay to proceed) //
        if ((name.equals("ejb-relationship-role-name")) && (this.ejbRelationshipRoleName == null) ) {
            EjbRelationshipRoleNameImpl newChild =
                EjbRelationshipRoleNameImpl.newInstance();
            // The parent must be recorded before switching the current node, since the child hands
            // control back through it at its end tag.
            newChild.setParentUNode(this.getCurrentUNode());
            newChild.setCurrentUNode(newChild);
            this.setCurrentUNode(newChild);
            // The child gets its own start tag so it can mark its opening element as handled; it
            // must already be current so that its nested events reach it.
            newChild.startElement(uri, name, qName, atts);
            this.ejbRelationshipRoleName = newChild;
            return;
        }

        // Every occurrence is appended, so the list keeps document order.
        if ((name.equals("foreign-key-jdbc-mapping"))) {
            ForeignKeyJdbcMappingImpl newChild =
                ForeignKeyJdbcMappingImpl.newInstance();
            newChild.setParentUNode(this.getCurrentUNode());
            newChild.setCurrentUNode(newChild);
            this.setCurrentUNode(newChild);
            newChild.startElement(uri, name, qName, atts);
            this.foreignKeyJdbcMappingList.add(newChild);
            return;
        }
    }

      /**
     * Receive notification of the end of an element.
     */
    public void endElement(String uri, String name, String qName)
        throws org.xml.sax.SAXException {
        Unmarshallable currentHandler = this.getCurrentUNode();
        if (currentHandler != this) {
            currentHandler.endElement(uri, name, qName);
            return;
        }

        // When this object is current and its own element ends, control passes back to the parent
        // node; the root has a null parent, so nothing changes.
        Unmarshallable tempNode = this.getCurrentUNode().getParentUNode();
        if (tempNode != null && name.equals("jonas-ejb-relationship-role"))
            tempNode.setCurrentUNode(tempNode);
    }

      /**
     * Receive notification of character data inside an element.
     */
    public void characters(char[] ch, int start, int length)
        throws org.xml.sax.SAXException {
        Unmarshallable currentHandler = this.getCurrentUNode();
        if (currentHandler != this) {
            currentHandler.characters(ch, start, length);
            return;
        }

        // Character data directly inside this element is not kept.
        String tempString = new String(ch, start, length);
    }

      /**
     * Report on warnings generated during the unmarshalling process
     */
    public void warning(org.xml.sax.SAXParseException e)
        throws org.xml.sax.SAXException {
        // Without an errorHandler, warnings are dropped.
        if (errorHandler != null)
            errorHandler.warning(e);
    }

    /**
     * Report on errors generated during the unmarshalling process
     */
    public void error(org.xml.sax.SAXParseException e)
        throws org.xml.sax.SAXException {
        // If validation should be performed and there was no DTD, throw exception //
        if ((validate == true) && (hasDTD == false))
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the " +
                        "input XML document. Please supply a DTD through a DOCTYPE reference.");
        // Without an errorHandler, non-fatal errors stop a validating parse; otherwise they are
        // dropped and parsing continues.
        if (errorHandler != null)
            errorHandler.error(e);
        else if (validate)
            throw e;
    }

      /**
     * Report on fatal errors generated during the unmarshalling process
     */
    public void fatalError(org.xml.sax.SAXParseException e)
        throws org.xml.sax.SAXException {
        // If validation should be performed and there was no DTD, throw exception //
          if ((validate == true) && (hasDTD == false))
            throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the " +
                        "input XML document. Please supply a DTD through a DOCTYPE reference.");
        if (errorHandler != null)
            errorHandler.fatalError(e);
    }

      /**
     * Report the start of the DTD declarations, if any.
     */
    public void startDTD(String name, String publicId, String systemId)
        throws org.xml.sax.SAXException {
        // A null or empty root name clears the DOCTYPE text but leaves hasDTD unchanged.
        if ((name != null) && (!(name.equals(""))) ) {
            hasDTD = true;
            StringBuffer docType = new StringBuffer();
            boolean hasPublicId = false;
            // Examples with root r: public P and system S give <!DOCTYPE r PUBLIC "P" "S">, system
            // S alone gives <!DOCTYPE r SYSTEM "S">, and public P alone gives <!DOCTYPE r PUBLIC
            // "P">.
            docType.append("<!DOCTYPE ").append(name);
            if ((publicId != null) && (!(publicId.equals("")))) {
                docType.append(" PUBLIC ").append((char)34).append(publicId).append((char)34);
                hasPublicId = true;
            }

            if ((systemId != null) && (!(systemId.equals("")))) {
               // The SYSTEM keyword appears only without a public id, because after PUBLIC the
               // system id follows bare.
               if (!hasPublicId) docType.append(" SYSTEM");
               docType.append(" ").append((char)34).append(systemId).append((char)34);
            }
            docType.append(">");
            this.docTypeString = docType.toString();
        } else {
            this.docTypeString = "";
        }
    }

      /**
     * Report the end of DTD declarations.
     */
    public void endDTD()
        throws org.xml.sax.SAXException {
    }

      /**
     * Report the beginning of an entity in content.
     */
    public void startEntity(String name)
        throws org.xml.sax.SAXException {}

      /**
     * Report the end of an entity in content.
     */
    public void endEntity(String name)
        throws org.xml.sax.SAXException {}

      /**
     * Report the start of a CDATA section.
     */
    public void startCDATA()
        throws org.xml.sax.SAXException {}

      /**
     * Report the end of a CDATA section.
     */
    public void endCDATA()
        throws org.xml.sax.SAXException {}
      public void comment(char[] ch, int start, int length)
        throws org.xml.sax.SAXException {
    }


}
