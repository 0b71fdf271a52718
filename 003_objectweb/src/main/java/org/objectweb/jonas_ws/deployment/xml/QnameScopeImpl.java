/*
 * Holds the text and optional id attribute of one qname-scope XML element, and converts it to and
 * from XML. The static unmarshal overloads get an instance from newInstance and install it as
 * content, error and lexical handler of a SAX parser, whose callbacks then record the id, the
 * text, the namespace mappings and the DOCTYPE. Output runs from marshal(File) through
 * marshal(OutputStream) to marshal(Writer), which writes the XML declaration and the stored
 * DOCTYPE, then calls writeXMLRepresentation for the element. While parsing, content callbacks are
 * forwarded to the current node whenever that node is not this instance, and a child returns
 * control to its parent at its own end tag. The resolver, error handler and prototype are static,
 * so every parse of this class shares them.
 */
package org.objectweb.jonas_ws.deployment.xml;

public class QnameScopeImpl extends org.xml.sax.helpers.DefaultHandler implements java.lang.Cloneable, org.objectweb.jonas_ws.deployment.xml.Unmarshallable, org.xml.sax.ext.LexicalHandler, org.objectweb.jonas_ws.deployment.xml.QnameScope {

    /**
     * Element text. It stays null until setValue or character data arrives, and endElement
     * replaces a remaining null with an empty string.
     */
    private java.lang.String value;
    private boolean zeus_ValueSet;
    private java.lang.String id;
    /**
     * The id attribute is written only when this flag is true and id is not null, so an unset or
     * null id never appears in the output.
     */
    private boolean zeus_IdSet;
    /**
     * DOCTYPE line that marshal writes unchanged; startDTD fills it in, and an empty string means
     * there is none.
     */
    private java.lang.String docTypeString;
    /**
     * Encoding for marshal; null stands for UTF-8, both in the declaration and for the stream
     * writer.
     */
    private java.lang.String outputEncoding;
    /**
     * Receiver of this instance's SAX callbacks; when it is another node, startElement, endElement
     * and characters just pass the call on.
     */
    private org.objectweb.jonas_ws.deployment.xml.Unmarshallable zeus_currentUNode;
    /**
     * Node that regains control at this element's end tag; it is null after unmarshal, so a
     * top-level parse keeps control here.
     */
    private org.objectweb.jonas_ws.deployment.xml.Unmarshallable zeus_parentUNode;
    /**
     * Makes only the first matching start tag read attributes and clear the text; each clone from
     * newInstance starts with it false.
     */
    private boolean zeus_thisNodeHandled = false;
  /**
   * Becomes true in startDTD for a named DOCTYPE; error and fatalError check it when validating.
   */
  private boolean hasDTD;
  /**
   * Used only by error and fatalError; the parser feature comes from the unmarshal argument.
   */
  private boolean validate;
  /**
   * Prefix-to-URI pairs filled by startPrefixMapping and written back as xmlns attributes; a later
   * mapping for the same prefix replaces the earlier one.
   */
  private java.util.Map namespaceMappings;
  private static org.xml.sax.EntityResolver entityResolver;
  /**
   * Shared receiver for forwarded warnings and errors; when it is null, warnings vanish and error
   * and fatalError act on their own.
   */
  private static org.xml.sax.ErrorHandler errorHandler;
  /**
   * Template copied by newInstance; when it is null, instances come from the constructor.
   */
  private static org.objectweb.jonas_ws.deployment.xml.QnameScopeImpl prototype = null;

    public static void setPrototype(org.objectweb.jonas_ws.deployment.xml.QnameScopeImpl _prototype) {
        prototype = _prototype;
    }

    /**
     * Returns a clone of the prototype, with its own copy of the namespace map, when one is set,
     * otherwise a fresh instance. Returns null if cloning is refused.
     */
    public static org.objectweb.jonas_ws.deployment.xml.QnameScopeImpl newInstance() {
    try {
      if (prototype != null) {
        // Object.clone copies each field as it stands, including id, value, docTypeString and the
        // UNode links; only the fields reassigned below differ from the prototype.
        org.objectweb.jonas_ws.deployment.xml.QnameScopeImpl copy = (org.objectweb.jonas_ws.deployment.xml.QnameScopeImpl) prototype.clone();
        // A fresh map keeps startPrefixMapping on the clone from adding entries to the prototype's
        // map and to the maps of all its other clones.
        copy.namespaceMappings = new java.util.HashMap(prototype.namespaceMappings);
        // If the prototype has already parsed a document, its flag is true, and without this reset
        // the clone would skip its own start tag.
        copy.zeus_thisNodeHandled = false;
        return copy;
      }
      return new org.objectweb.jonas_ws.deployment.xml.QnameScopeImpl();
    } catch (java.lang.CloneNotSupportedException e) {
      return null;
    }
  }

    /**
     * An empty docTypeString makes marshal emit just a newline in place of a DOCTYPE; the map is
     * created up front so it is never null.
     */
    public QnameScopeImpl() {
    super();
        zeus_ValueSet = false;
    zeus_IdSet = false;
        docTypeString = "";
    hasDTD = false;
    validate = false;
    namespaceMappings = new java.util.HashMap();
  }

    public java.lang.String getValue() {
        return value;
    }

    /**
     * Null here yields a self-closing tag on output, and "" yields an opening and closing pair.
     */
    public void setValue(java.lang.String _value) {
    this.value = _value;
    zeus_ValueSet = true;
  }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String _id) {
    this.id = _id;
    zeus_IdSet = true;
  }

    /**
     * Delegates to startDTD, so a named DOCTYPE sets hasDTD and a null or empty name empties the
     * string; startDTD throws no SAXException, so the catch is not reached.
     */
    public void setDocType(java.lang.String _name, java.lang.String _publicId, java.lang.String _systemId) {
    try {
      startDTD(_name,_publicId,_systemId);
    } catch (org.xml.sax.SAXException e) {
      // Should never happen.
    }
  }

    public void setOutputEncoding(java.lang.String _encoding) {
    this.outputEncoding = _encoding;
  }

    /**
     * The file is created or truncated; the finally block closes the stream even if writing
     * throws.
     */
    public void marshal (java.io.File _file) throws java.io.IOException {
    java.io.OutputStream out = new java.io.FileOutputStream(_file);
    try {
      marshal(out);
    } finally {
      out.close();
    }
  }

  public void marshal (java.io.OutputStream _os) throws java.io.IOException {
    // The declared encoding and the writer's charset come from one field, so they agree; an
    // unknown name fails with UnsupportedEncodingException before any output.
    marshal(new java.io.OutputStreamWriter(_os, outputEncoding != null ? outputEncoding : "UTF-8"));
  }

    /**
     * Closes _out after flushing, and with it any underlying stream. Example: with no encoding and
     * no DOCTYPE, id s and value x<y give the UTF-8 declaration, two empty lines, then
     * <qname-scope id="s">x&lt;y</qname-scope>.
     */
    public void marshal (java.io.Writer _out) throws java.io.IOException {
    _out.write("<?xml version=\"1.0\" ");
        if (outputEncoding != null) {
      _out.write("encoding=\"");
      _out.write(outputEncoding);
      _out.write("\"?>\n\n");
    } else {
      _out.write("encoding=\"UTF-8\"?>\n\n");
    }
        _out.write( docTypeString );
    _out.write( "\n" );
        writeXMLRepresentation(_out, "");
    _out.flush();
    _out.close();
  }

    protected void writeXMLRepresentation (java.io.Writer _out, java.lang.String _pad) throws java.io.IOException {
    _out.write(_pad);
            _out.write("<qname-scope");
            // All mappings gathered during a parse go onto this single element, in HashMap order,
            // each followed by a newline and eight spaces.
            java.util.Iterator iter = namespaceMappings.keySet().iterator();
            while (iter.hasNext()) {
              String prefix = (String)iter.next();
              String uri = (String)namespaceMappings.get(prefix);
              _out.write(" xmlns");
        // A blank prefix marks the default namespace: "" with URI u writes xmlns="u", and q with u
        // writes xmlns:q="u".
        if (!prefix.trim().equals("")) {
                  _out.write(":");
                  _out.write( prefix );
        }
              _out.write("=\"");
              _out.write(escapeAttributeValue(uri));
              _out.write("\"\n        ");
            }
        if (zeus_IdSet && id != null) {
          _out.write(" id=\"");
              _out.write(escapeAttributeValue((id)));
          _out.write("\"");
        }
        // The self-closing form appears only for null; the "" that endElement leaves produces
        // <qname-scope></qname-scope>.
        if (getValue() != null) {
          _out.write(">");
          _out.write(escapeTextValue((getValue())));
          _out.write("</qname-scope>\n");
        } else {
          _out.write("/>\n");
        }
  }

    /**
     * Replaces each double quote, & and <, e.g. a"b becomes a&quot;b. The loop steps past the
     * inserted entity's leading &, so nothing is replaced twice.
     */
    private java.lang.String escapeAttributeValue(java.lang.String _s) {
        java.lang.String escapedString = _s;
    // The length is re-read on each pass because replacements grow the string. For x&y, the & at
    // index 1 becomes &amp;, giving x&amp;y of length 7, and the loop resumes at index 2, inside
    // the entity.
    for (int i=0; i<escapedString.length(); i++) {
            if (escapedString.charAt(i) == '"') {
                escapedString = escapedString.substring(0,i) + "&quot;" + escapedString.substring(i+1);
            } else if (escapedString.charAt(i) == '&') {
                escapedString = escapedString.substring(0,i) + "&amp;" + escapedString.substring(i+1);
            } else if (escapedString.charAt(i) == '<') {
                escapedString = escapedString.substring(0,i) + "&lt;" + escapedString.substring(i+1);
            }
    }
    return escapedString;
  }

    /**
     * Replaces &, < and > only, e.g. a<b>c becomes a&lt;b&gt;c. The loop steps past the inserted
     * entity's leading &, so nothing is replaced twice.
     */
    private java.lang.String escapeTextValue(java.lang.String _s) {
        java.lang.String escapedString = _s;
    // Double quotes are not touched, because element text is not enclosed in quotes.
    for (int i=0; i<escapedString.length(); i++) {
      char currentChar = escapedString.charAt(i);
      if (currentChar == '&') {
        escapedString = escapedString.substring(0,i) + "&amp;" + escapedString.substring(i+1);
      } else if (currentChar == '<') {
        escapedString = escapedString.substring(0,i) + "&lt;" + escapedString.substring(i+1);
            } else if (currentChar == '>') {
        escapedString = escapedString.substring(0,i) + "&gt;" + escapedString.substring(i+1);
      }
    }
    return escapedString;
  }

  public static void setEntityResolver(org.xml.sax.EntityResolver _entityResolver) {
    entityResolver = _entityResolver;
  }

  /**
   * Target of what warning, error and fatalError pass on.
   */
  public static void setErrorHandler(org.xml.sax.ErrorHandler _errorHandler) {
    errorHandler = _errorHandler;
  }

  /**
   * Non-validating parse; the file stream is closed on normal return and on exception.
   */
  public static org.objectweb.jonas_ws.deployment.xml.QnameScope unmarshal(java.io.File _file) throws java.io.IOException {
    java.io.InputStream in = new java.io.FileInputStream(_file);
    try {
      return unmarshal(new org.xml.sax.InputSource(in), false);
    } finally {
      in.close();
    }
  }

  public static org.objectweb.jonas_ws.deployment.xml.QnameScope unmarshal(java.io.File _file, boolean _validate) throws java.io.IOException {
    java.io.InputStream in = new java.io.FileInputStream(_file);
    try {
      return unmarshal(new org.xml.sax.InputSource(in), _validate);
    } finally {
      in.close();
    }
  }

  public static org.objectweb.jonas_ws.deployment.xml.QnameScope unmarshal(java.io.InputStream _is) throws java.io.IOException {
    return unmarshal(new org.xml.sax.InputSource(_is), false);
  }

  public static org.objectweb.jonas_ws.deployment.xml.QnameScope unmarshal(java.io.InputStream _is, boolean _validate) throws java.io.IOException {
    return unmarshal(new org.xml.sax.InputSource(_is), _validate);
  }

  /**
   * The Reader's characters are already decoded, so the encoding in the XML declaration does not
   * matter.
   */
  public static org.objectweb.jonas_ws.deployment.xml.QnameScope unmarshal(java.io.Reader _in) throws java.io.IOException {
    return unmarshal(_in, false);
  }

  public static org.objectweb.jonas_ws.deployment.xml.QnameScope unmarshal(java.io.Reader _in, boolean _validate) throws java.io.IOException {
    return unmarshal(new org.xml.sax.InputSource(_in), _validate);
  }

  /**
   * Being its own current node with a null parent, the instance handles every callback itself and
   * never hands control away in endElement.
   */
  private static org.objectweb.jonas_ws.deployment.xml.QnameScope unmarshal(org.xml.sax.InputSource is, boolean _validate) throws java.io.IOException {
    org.objectweb.jonas_ws.deployment.xml.QnameScopeImpl qnameScope = newInstance();
    qnameScope.setValidating(_validate);
    qnameScope.setCurrentUNode(qnameScope);
    qnameScope.setParentUNode(null);
    org.xml.sax.XMLReader parser = null;
    // The system property org.xml.sax.driver chooses the parser class, with the Xerces SAX parser
    // as the default; a load failure is rethrown as IOException.
    java.lang.String parserName = java.lang.System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
    try {
      parser = org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parserName);
      if (entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }
      parser.setErrorHandler(qnameScope);
      // As lexical handler the instance sees the DOCTYPE through startDTD, which sets
      // docTypeString and hasDTD; error relies on that when validating.
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", qnameScope);
      parser.setContentHandler(qnameScope);
    } catch (org.xml.sax.SAXException e) {
      throw new java.io.IOException("Could not load XML parser: " + e.getMessage());
    }
    try {
      parser.setFeature("http://xml.org/sax/features/validation", new java.lang.Boolean(_validate));
      // With namespaces on, startElement receives local names and startPrefixMapping is called;
      // with prefixes off, xmlns attributes do not appear among the attributes.
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      // If the parser rejects a feature here, the remaining features in this block are skipped and
      // parsing continues.
      try {
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", _validate);
      } catch (org.xml.sax.SAXException e) {
        // parser does not support this feature
      }
      // A SAXException from any callback, the no-DTD message included, stops the parse and is
      // rethrown as IOException with the same message.
      parser.parse(is);
    } catch (org.xml.sax.SAXException e) {
      throw new java.io.IOException("Error parsing XML document: " + e.getMessage());
    }
    return qnameScope;
  }

    public org.objectweb.jonas_ws.deployment.xml.Unmarshallable getParentUNode() {
        return zeus_parentUNode;
    }

    public void setParentUNode(org.objectweb.jonas_ws.deployment.xml.Unmarshallable _parentUNode) {
    this.zeus_parentUNode = _parentUNode;
  }

    public org.objectweb.jonas_ws.deployment.xml.Unmarshallable getCurrentUNode() {
        return zeus_currentUNode;
    }

    /**
     * Unmarshal points this at the instance itself, and a child's endElement sets its parent back
     * as the parent's own current node.
     */
    public void setCurrentUNode(org.objectweb.jonas_ws.deployment.xml.Unmarshallable _currentUNode) {
    this.zeus_currentUNode = _currentUNode;
  }

    public void setValidating(boolean _validate) {
    this.validate = _validate;
  }

    public void startDocument() throws org.xml.sax.SAXException {
  }

    public void setDocumentLocator(org.xml.sax.Locator _locator) {
    // ignore
  }

  /**
   * Not forwarded to the current node, so mappings from anywhere in the document collect here;
   * DefaultHandler's endPrefixMapping does nothing, so none are removed.
   */
  public void startPrefixMapping (java.lang.String _prefix, java.lang.String _uri) throws org.xml.sax.SAXException {
    namespaceMappings.put(_prefix, _uri);
  }

  /**
   * Accepts only the first qname-scope start tag seen while this is current, compared by local
   * name regardless of namespace; any other start tag is ignored, so its text still flows into
   * characters here.
   */
  public void startElement (java.lang.String _namespaceURI, java.lang.String _localName, java.lang.String _qname, org.xml.sax.Attributes _attributeList) throws org.xml.sax.SAXException {
    org.objectweb.jonas_ws.deployment.xml.Unmarshallable currentNode = getCurrentUNode();
    if (currentNode != this) {
      currentNode.startElement(_namespaceURI, _localName, _qname, _attributeList);
      return;
    }
        if (_localName.equals("qname-scope")  &&  !zeus_thisNodeHandled) {
                  int size = _attributeList.getLength();
                  // Among the attributes, only local name id is stored, and setId marks it for
                  // output; all others are discarded.
                  for (int i = 0; i < size; i++) {
                        java.lang.String attributeLocalName = _attributeList.getLocalName(i);
                        java.lang.String attributeValue = _attributeList.getValue(i);
                        if (attributeLocalName.equals("id")) {
                            this.setId(attributeValue);
                        }
                  }
        // characters appends to value, so text copied from a prototype is cleared at the own start tag.
        this.value = null;
        zeus_thisNodeHandled = true;
      }
          return;
  }

  public void endElement (java.lang.String _namespaceURI, java.lang.String _localName, java.lang.String _qname) throws org.xml.sax.SAXException {
    org.objectweb.jonas_ws.deployment.xml.Unmarshallable currentNode = getCurrentUNode();
    if (currentNode != this) {
      currentNode.endElement(_namespaceURI, _localName, _qname);
      return;
    }
        // Example: <qname-scope/> brings no characters call, so value becomes "" and marshal
        // writes <qname-scope></qname-scope>.
        if (value == null) {
          value = "";
        }
    // The parent is null for a top-level parse, so control stays with this node. Otherwise this
    // element's own end tag hands control back to the parent.
    org.objectweb.jonas_ws.deployment.xml.Unmarshallable parentNode = getCurrentUNode().getParentUNode();
        if (parentNode != null  &&  _localName.equals("qname-scope")) {
      parentNode.setCurrentUNode(parentNode);
    }
  }

    /**
     * One text run may come in pieces, so "ab" then "cd" gives "abcd"; whitespace and the text of
     * ignored child elements are appended as well.
     */
    public void characters(char ch[], int start, int length) throws org.xml.sax.SAXException {
    org.objectweb.jonas_ws.deployment.xml.Unmarshallable currentNode = getCurrentUNode();
    if (currentNode != this) {
      currentNode.characters(ch, start, length);
      return;
    }
        java.lang.String str = new java.lang.String(ch, start, length);
        if (value == null) {
          value = str;
        } else {
          value = new java.lang.StringBuffer(value).append(str).toString();
        }
  }

    public void comment (char[] _buff, int _start, int _length) throws org.xml.sax.SAXException {
    // ignore
  }

  public void warning (org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
    if (errorHandler != null) {
      errorHandler.warning(e);
    }
  }

  public void error (org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
    // With validation on and no DOCTYPE seen, any error is replaced by this fixed message.
    // Otherwise it goes to the static handler; when none is set, it is thrown when validating and
    // dropped otherwise.
    if (validate  &&  !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    if (errorHandler != null) {
      errorHandler.error(e);
    } else if (validate) {
      throw e;
    }
  }

  /**
   * Performs the same no-DTD check as error; beyond that it only forwards, and throws nothing
   * itself when no handler is set.
   */
  public void fatalError (org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
    if (validate  &&  !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    if (errorHandler != null) {
      errorHandler.fatalError(e);
    }
  }

  /**
   * With name qname-scope, public P alone gives <!DOCTYPE qname-scope PUBLIC "P">, and system S
   * alone gives <!DOCTYPE qname-scope SYSTEM "S">.
   */
  public void startDTD(java.lang.String _docName, java.lang.String _publicId, java.lang.String _systemId) throws org.xml.sax.SAXException {
    if (_docName == null  ||  _docName.equals("")) {
      docTypeString = "";
    } else {
      hasDTD = true;
      boolean hasPublicId = false;
      java.lang.StringBuffer buffer = new java.lang.StringBuffer();
      buffer.append("<!DOCTYPE ").append(_docName);
      if (_publicId != null  &&  !_publicId.equals("")) {
        buffer.append(" PUBLIC \"").append(_publicId).append("\"");
        hasPublicId = true;
      }
      if (_systemId != null  &&  !_systemId.equals("")) {
        if (!hasPublicId) {
          buffer.append(" SYSTEM");
        }
        buffer.append(" \"").append(_systemId).append("\"");
      }
      buffer.append(">");
      docTypeString = buffer.toString();
    }
  }

  /**
   * Declarations inside the internal subset are not kept, so only the name and external ids reach
   * docTypeString.
   */
  public void endDTD() throws org.xml.sax.SAXException {
    // ignore
  }

  public void startEntity(java.lang.String _name) throws org.xml.sax.SAXException {
    // ignore
  }

  public void endEntity(java.lang.String _name) throws org.xml.sax.SAXException {
    // ignore
  }

  /**
   * Text inside CDATA still comes through characters, so it is written back escaped rather than as
   * a CDATA section.
   */
  public void startCDATA() throws org.xml.sax.SAXException {
    // ignore
  }

  public void endCDATA() throws org.xml.sax.SAXException {
    // ignore
  }
}
