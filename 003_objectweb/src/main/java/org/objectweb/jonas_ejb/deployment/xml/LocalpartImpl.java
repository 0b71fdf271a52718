/*
 * Reads a localpart XML element into an object and writes it back as XML, keeping the element's
 * text, its optional id attribute and the namespace declarations. A static unmarshal gets an
 * instance from newInstance, which clones a prototype if one is set or creates a new one. It then
 * sets that instance as the SAX reader's content, lexical and error handler and parses. Parse
 * events fill the text, id, prefix map and DOCTYPE string, with startElement, endElement and
 * characters forwarded when the current node is another Unmarshallable. marshal writes the XML
 * declaration, the stored DOCTYPE and then the element. The prototype, entity resolver and error
 * handler are static, so every instance and every parse shares them.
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

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class LocalpartImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, Unmarshallable, org.xml.sax.ext.LexicalHandler, Localpart {

  
  /**
   * Stays null until text is parsed or set. The end tag turns null into "", and this choice
   * decides whether output self-closes.
   */
  private java.lang.String _value;


  private boolean _has_value;


  private java.lang.String _id;


  /**
   * Set only through setId, which includes a parsed id attribute. The id is written only when this
   * is true and _id is non-null.
   */
  private boolean _has_id;


  /**
   * Holds the DOCTYPE line that marshal writes, as built by startDTD; when it is empty, only a
   * blank line appears. A null _outputEncoding means UTF-8 is used in both the declaration and the
   * stream writer.
   */
  private String _docTypeString=""; private String _outputEncoding;


  /**
   * Node that receives parse events. When it is not this, startElement, endElement and characters
   * pass the event on to it.
   */
  private Unmarshallable _currentUNode;


  /**
   * Node that gets control back at this element's end tag; it is null for the root of an
   * unmarshal.
   */
  private Unmarshallable _parentUNode;


  /**
   * Lets only the first localpart start tag read attributes and clear the text.
   */
  private boolean _nodeHandled=false;


  /**
   * Set when startDTD sees a non-empty name. A validating parse without it fails on the first
   * reported error.
   */
  private boolean hasDTD=false;


  private boolean validate=false;


  /**
   * Maps prefix to URI, filled by startPrefixMapping; a repeated prefix keeps its last URI.
   * Because this is a HashMap, the written xmlns attributes have no fixed order.
   */
  private Map namespaceMappings=new HashMap();


  /**
   * Shared by all parses through this class; it is installed on each new parser when non-null.
   */
  private static org.xml.sax.EntityResolver entityResolver;


  /**
   * Receives the warnings and errors that reach this instance as the parser's error handler.
   */
  private static org.xml.sax.ErrorHandler errorHandler;


  public java.lang.String getValue(){
    return this._value;
  }


  public void setValue(java.lang.String value){
    this._value=value;
    this._has_value=true;
  }


  public java.lang.String getId(){
    return this._id;
  }


  public void setId(java.lang.String id){
    this._id=id;
    this._has_id=true;
  }


  /**
   * Reuses startDTD, so hasDTD is set along with the DOCTYPE text; a null or empty name clears the
   * text.
   */
  public void setDocType(String name, String publicId, String systemId){
    try{
      startDTD(name,publicId,systemId);
    } catch (SAXException e){
    }
  }


  public void setOutputEncoding(String encoding){
    _outputEncoding=encoding;
  }


  public void marshal(File f)
  throws IOException
  {
    OutputStream out=new FileOutputStream(f);
    try{
      marshal(out);
    } finally {
      // Releases the file even when writing fails; on success, marshal(Writer) has already closed
      // it through the wrapping writer.
      out.close();
    }
  }


  public void marshal(OutputStream out)
  throws IOException
  {
    // An unsupported encoding name makes the OutputStreamWriter constructor throw
    // UnsupportedEncodingException before anything is written.
    marshal(new OutputStreamWriter(out,_outputEncoding!=null?_outputEncoding:"UTF-8"));
  }


  public void marshal(Writer out)
  throws java.io.IOException
  {

    out.write("<?xml version=\"1.0\" ");

    if (_outputEncoding!=null){
      out.write("encoding=\"");
      out.write(_outputEncoding);
      out.write("\"?>\n\n");
    } else {
      out.write("encoding=\"UTF-8\"?>\n\n");
    }
    out.write(_docTypeString);
    out.write("\n");
    writeXMLRepresentation(out,"");
    out.flush();
    // Closing the writer also closes any stream it wraps, so nothing more can be written to it
    // after marshal returns.
    out.close();
  }


  /**
   * indentString goes before the start tag only. For value "a&b", id "x" and no namespaces, the
   * output is <localpart id="x">a&amp;b</localpart>.
   */
  protected void writeXMLRepresentation(Writer out,String indentString)
  throws java.io.IOException{

    out.write(indentString);

    // Write out element start tag
    out.write("<localpart");

    for (Iterator i = namespaceMappings.keySet().iterator(); i.hasNext();){
      String prefix=(String)i.next();
      String namespace=(String)namespaceMappings.get(prefix);
      out.write(" xmlns");
      // A blank prefix is the default namespace, written as a bare xmlns.
      if (!prefix.trim().equals("")){
        out.write(":");
        out.write(prefix);
      }
      out.write("=\"");
      out.write(escapeAttributeValue(namespace));
      out.write("\"\n        ");
    }




    // Write out attributes
    if (_has_id && _id != null) {
    out.write(" id=\"");
    out.write(escapeAttributeValue(_id));
    out.write("\"");
    }

    // Only a null value self-closes; after parsing <localpart/> the value is "", which gives
    // <localpart></localpart>.
    if (getValue() != null){
      out.write(">");
      out.write(escapeTextValue(getValue()));
      out.write("</localpart>\n");
    } else {
      out.write("/>\n");
    }

  }


  /**
   * Replaces each double quote, ampersand and less-than sign with its entity. The loop moves past
   * the first character of each inserted entity, so nothing is escaped twice.
   */
  private String escapeAttributeValue(String text){
    String returnString=text;
    for (int i=0; i<returnString.length(); i++){
      char c=returnString.charAt(i);
      switch (c){
        case '"':{
          returnString=returnString.substring(0,i)+"&quot;"+returnString.substring(i+1);
          break;
        }
        case '&':{
          returnString=returnString.substring(0,i)+"&amp;"+returnString.substring(i+1);
          break;
        }
        case '<':{
          returnString=returnString.substring(0,i)+"&lt;"+returnString.substring(i+1);
          break;
        }
      }
    }
    return returnString;
  }


  /**
   * Only &, < and > are replaced, so "a<b>" becomes "a&lt;b&gt;" and every other character passes
   * through.
   */
  private String escapeTextValue(String text){
    String returnString=text;
    for (int i=0; i<returnString.length(); i++){
      char c=returnString.charAt(i);
      switch (c){
        case '&':{
          returnString=returnString.substring(0,i)+"&amp;"+returnString.substring(i+1);
          break;
        }
        case '<':{
          returnString=returnString.substring(0,i)+"&lt;"+returnString.substring(i+1);
          break;
        }
        case '>':{
          returnString=returnString.substring(0,i)+"&gt;"+returnString.substring(i+1);
          break;
        }
      }
    }
    return returnString;
  }


  public static void setEntityResolver(org.xml.sax.EntityResolver resolver){
    entityResolver=resolver;
  }


  public static void setErrorHandler(org.xml.sax.ErrorHandler handler){
    errorHandler=handler;
  }


  /**
   * The File overloads open and close the stream themselves; the InputStream and Reader overloads
   * do not close what they are given.
   */
  public static Localpart unmarshal(File f)
  throws IOException
  {
    InputStream in=new FileInputStream(f);
    try{
      return unmarshal(new org.xml.sax.InputSource(in),false);
    } finally {
      in.close();
    }
  }


  public static Localpart unmarshal(File f, boolean validate)
  throws IOException
  {
    InputStream in=new FileInputStream(f);
    try{
      return unmarshal(new org.xml.sax.InputSource(in),validate);
    } finally {
      in.close();
    }
  }


  public static Localpart unmarshal(InputStream is)
  throws IOException
  {
    return unmarshal(new org.xml.sax.InputSource(is),false);
  }


  public static Localpart unmarshal(InputStream is, boolean validate)
  throws IOException
  {
    return unmarshal(new org.xml.sax.InputSource(is),validate);
  }


  public static Localpart unmarshal(Reader in)
  throws IOException
  {
    return unmarshal(in, false);
  }


  public static Localpart unmarshal(Reader in, boolean validate)
  throws IOException
  {
    return unmarshal(new org.xml.sax.InputSource(in),validate);
  }


  /**
   * The new instance is the root of the parse: it handles its own events and has no parent to
   * return control to. Any SAXException, from loading the parser or from parsing, is rethrown as
   * an IOException that carries its message.
   */
  private static Localpart unmarshal(org.xml.sax.InputSource is, boolean validate)
  throws IOException
  {
    LocalpartImpl result;
    result=newInstance();
    result.setValidating(validate);
    result.setCurrentUNode(result);
    result.setParentUNode(null);
    org.xml.sax.XMLReader parser=null;
    // The parser class comes from the org.xml.sax.driver system property, with the Xerces class
    // name as the default.
    String className=System.getProperty("org.xml.sax.driver","org.apache.xerces.parsers.SAXParser");
    try{
      parser=org.xml.sax.helpers.XMLReaderFactory.createXMLReader(className);
      if (entityResolver!=null){
        parser.setEntityResolver(entityResolver);
      }
      // Registering the result as error, lexical and content handler routes errors to error and
      // fatalError and the DOCTYPE to startDTD.
      parser.setErrorHandler(result);
      parser.setProperty("http://xml.org/sax/properties/lexical-handler",result);
      parser.setContentHandler(result);
      try{
        parser.setFeature("http://xml.org/sax/features/external-general-entities",false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // The external DTD is loaded only for a validating parse.
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
      } catch (org.xml.sax.SAXException fx){
        // parser does not support turning off external entities
      }
    } catch (org.xml.sax.SAXException e){
      throw new IOException("Could not load XML parser: "+e.getMessage());
    }
    try{
      parser.setFeature("http://xml.org/sax/features/validation",new Boolean(validate));
      parser.setFeature("http://xml.org/sax/features/namespaces",true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes",false);
      parser.parse(is);
    } catch (org.xml.sax.SAXException sx){
      throw new IOException("Error parsing XML document: "+sx.getMessage());
    }
    return result;
  }


  public LocalpartImpl(){
    _has_value=false;
    _has_id=false;
  }


  /**
   * When set, newInstance clones this object, so every unmarshal result starts from its value, id,
   * DOCTYPE, encoding and namespace map.
   */
  private static LocalpartImpl _prototype=null;


  public static void setPrototype(LocalpartImpl proto){
    _prototype=proto;
  }




  /**
   * A clone gets its own copy of the prototype's namespaceMappings map and copies its value and
   * id; _nodeHandled is reset.
   */
  public static LocalpartImpl newInstance(){
    try{
      // With no prototype set, a plain new instance is returned, with no value, no id and no
      // DOCTYPE.
      if (_prototype==null) return new LocalpartImpl();
      LocalpartImpl result=(LocalpartImpl)_prototype.clone();
      result.namespaceMappings=new HashMap(_prototype.namespaceMappings);
      result._nodeHandled = false;
      return result;
    } catch (CloneNotSupportedException c){
      return null;
    }
  }


  public Unmarshallable getParentUNode(){
    return _parentUNode;
  }


  public void setParentUNode(Unmarshallable parent){
    _parentUNode=parent;
  }


  public Unmarshallable getCurrentUNode(){
    return _currentUNode;
  }


  public void setCurrentUNode(Unmarshallable currentNode){
    _currentUNode=currentNode;
  }


  public void setValidating(boolean v){
    this.validate=v;
  }


  public void startDocument()
  throws org.xml.sax.SAXException
  {}


  public void setDocumentLocator(org.xml.sax.Locator locator)
  {}


  /**
   * Each xmlns declaration arrives before the start tag it belongs to, so the root's declarations
   * are kept and written back by writeXMLRepresentation.
   */
  public void startPrefixMapping(java.lang.String prefix, java.lang.String namespaceURI)
  throws org.xml.sax.SAXException
  {
    namespaceMappings.put(prefix,namespaceURI);
  }


  public void startElement(java.lang.String namespace, java.lang.String localName, java.lang.String qname, org.xml.sax.Attributes attributes)
  throws org.xml.sax.SAXException
  {
    Unmarshallable _currentUNode=getCurrentUNode();
    if (_currentUNode!=this){
      _currentUNode.startElement(namespace,localName,qname,attributes);
    } else {
      // Attributes are matched by local name, and only id is stored. Once _nodeHandled is set, a
      // later localpart start tag seen by this node is ignored.
      if (localName.equals("localpart") && !_nodeHandled){
        for (int _index=0; _index<attributes.getLength(); _index++){
          String aname=attributes.getLocalName(_index);
          String avalue=attributes.getValue(_index);
          if (aname.equals("id")){
            setId(avalue);
          }
        }
        // characters appends to _value, so text copied from a prototype is cleared at the own start tag.
        this._value=null;
        _nodeHandled=true;
        return;
      }
    }
  }


  public void endElement(java.lang.String namespace, java.lang.String localName, java.lang.String qname)
  throws org.xml.sax.SAXException
  {
    Unmarshallable _currentUNode=getCurrentUNode();
    if (_currentUNode!=this){
      _currentUNode.endElement(namespace,localName,qname);
    } else {

      // An element with no text ends up as "" rather than null.
      if (_value==null){
        _value="";
      }

      // On its own end tag, returns control to the parent node, if there is one, for the events
      // that follow.
      Unmarshallable _parentUNode=getCurrentUNode().getParentUNode();
      if (_parentUNode!=null && localName.equals("localpart")){
        _parentUNode.setCurrentUNode(_parentUNode);
      }
    }
  }


  public void characters(char[] ch, int start, int length)
  throws org.xml.sax.SAXException
  {
    Unmarshallable _currentUNode=getCurrentUNode();
    if (_currentUNode!=this){
      _currentUNode.characters(ch,start,length);
    } else {
      // The parser may split one text run across several calls, so chunks are appended: "ab" then
      // "cd" gives "abcd". Whitespace is kept.
      java.lang.String str=new java.lang.String(ch,start,length);
      if (_value==null){
        _value=str;
      } else {
        _value=(new StringBuffer(_value)).append(str).toString();
      }
    }
  }


  /**
   * Comments in the input are dropped, so marshal does not reproduce them.
   */
  public void comment(char[] arg0, int arg1, int arg2)
  throws org.xml.sax.SAXException
  {}


  /**
   * With no static handler set, warnings are dropped.
   */
  public void warning(SAXParseException arg0)
  throws org.xml.sax.SAXException
  {
    if (errorHandler!=null){
      errorHandler.warning(arg0);
    }
  }


  public void error(SAXParseException arg0)
  throws org.xml.sax.SAXException
  {
    // When validating a document that has no DOCTYPE, any error becomes this fixed message.
    // Otherwise the error goes to the static handler; if none is set, it is thrown when
    // validating and dropped otherwise.
    if (validate && !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    if (errorHandler!=null){
      errorHandler.error(arg0);
    } else if (validate){
      throw arg0;
    }
  }


  public void fatalError(SAXParseException arg0)
  throws org.xml.sax.SAXException
  {
    if (validate && !hasDTD) {
      throw new org.xml.sax.SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");
    }
    // With a DOCTYPE present and no static handler set, nothing is thrown here.
    if (errorHandler!=null){
      errorHandler.fatalError(arg0);
    }
  }


  /**
   * Examples: name "root" with public "P" and system "S" gives <!DOCTYPE root PUBLIC "P" "S">;
   * system only gives <!DOCTYPE root SYSTEM "S">; name only gives <!DOCTYPE root>. A null or empty
   * name clears the text but leaves hasDTD as it was.
   */
  public void startDTD(java.lang.String name, java.lang.String publicId, java.lang.String systemId)
  throws org.xml.sax.SAXException
  {
    if (name==null || name.equals("")) {
      _docTypeString="";
      return;
    }
    hasDTD = true;
    StringBuffer dtdString = new StringBuffer();
    boolean pubid = false;
    dtdString.append("<!DOCTYPE ").append(name);
    if (publicId != null && !(publicId.equals(""))) {
      dtdString.append(" PUBLIC \"").append(publicId).append("\"");
      pubid = true;
    }
    if (systemId != null && !(systemId.equals(""))) {
      if (!pubid) dtdString.append(" SYSTEM");
      dtdString.append(" \"").append(systemId).append("\"");
    }
    dtdString.append(">");
    _docTypeString = dtdString.toString();
  }


  public void endDTD()
  throws org.xml.sax.SAXException
  {}


  public void startEntity(java.lang.String arg0)
  throws org.xml.sax.SAXException
  {}


  public void endEntity(java.lang.String arg0)
  throws org.xml.sax.SAXException
  {}


  /**
   * CDATA markers are ignored; the section's text still arrives through characters and is escaped
   * on output.
   */
  public void startCDATA()
  throws org.xml.sax.SAXException
  {}


  public void endCDATA()
  throws org.xml.sax.SAXException
  {}

}
