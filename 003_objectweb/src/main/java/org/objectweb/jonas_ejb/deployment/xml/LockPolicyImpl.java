/*
 * Reads a lock-policy XML element's text into an object and writes it back as XML with its
 * namespace declarations. A static unmarshal gets an instance from newInstance, clone of a
 * prototype or new. It sets the instance as the SAX reader's content, lexical and error handler
 * before parsing, so text, prefixes and DOCTYPE land in its fields. When another Unmarshallable is
 * current, element and text events are forwarded to it, and the end tag hands control back to the
 * parent. marshal writes the declaration, the stored DOCTYPE and the element. The prototype,
 * resolver and error handler are static and shared by every parse.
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

public class LockPolicyImpl extends org.xml.sax.helpers.DefaultHandler implements Cloneable, Unmarshallable, org.xml.sax.ext.LexicalHandler, LockPolicy {

  
  /**
   * Null until text is parsed or set. The end tag replaces null with "", so a parsed element is
   * never self-closed on output.
   */
  private java.lang.String _value;


  private boolean _has_value;


  /**
   * Holds the DOCTYPE line written by marshal, built by startDTD; empty means only a blank line is
   * written. A null encoding means UTF-8 for both the declaration and the writer.
   */
  private String _docTypeString=""; private String _outputEncoding;


  /**
   * Target of parse events; when it is not this, element and text events are passed on to it.
   */
  private Unmarshallable _currentUNode;


  /**
   * Gets control back at this element's end tag; null when this is the root of an unmarshal.
   */
  private Unmarshallable _parentUNode;


  /**
   * Makes only the first lock-policy start tag reset the text.
   */
  private boolean _nodeHandled=false;


  /**
   * Set by startDTD for a non-empty name; validation without it turns the first error into a fixed
   * message.
   */
  private boolean hasDTD=false;


  private boolean validate=false;


  /**
   * Prefix-to-URI map from startPrefixMapping; a repeated prefix keeps the last URI, and HashMap
   * order makes the output order of xmlns attributes unfixed.
   */
  private Map namespaceMappings=new HashMap();


  /**
   * Shared by all parses of this class; each new parser gets it when it is non-null.
   */
  private static org.xml.sax.EntityResolver entityResolver;


  /**
   * Gets the warnings and errors passed on by the instance acting as error handler.
   */
  private static org.xml.sax.ErrorHandler errorHandler;


  public java.lang.String getValue(){
    return this._value;
  }


  public void setValue(java.lang.String value){
    this._value=value;
    this._has_value=true;
  }


  /**
   * Goes through startDTD, so the DOCTYPE text and hasDTD are set together.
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
      // Runs even if writing fails; on success the stream is already closed by marshal(Writer).
      out.close();
    }
  }


  public void marshal(OutputStream out)
  throws IOException
  {
    // An unknown encoding name throws UnsupportedEncodingException here, before any output.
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
    // Closes the writer and any stream beneath it, so the caller cannot append after marshal.
    out.close();
  }


  /**
   * The indent applies to the start tag only. A value "x<y" with no namespaces gives
   * <lock-policy>x&lt;y</lock-policy>, and a null value gives <lock-policy/>.
   */
  protected void writeXMLRepresentation(Writer out,String indentString)
  throws java.io.IOException{

    out.write(indentString);

    // Write out element start tag
    out.write("<lock-policy");

    for (Iterator i = namespaceMappings.keySet().iterator(); i.hasNext();){
      String prefix=(String)i.next();
      String namespace=(String)namespaceMappings.get(prefix);
      out.write(" xmlns");
      // An empty or blank prefix is written as the default xmlns declaration.
      if (!prefix.trim().equals("")){
        out.write(":");
        out.write(prefix);
      }
      out.write("=\"");
      out.write(escapeAttributeValue(namespace));
      out.write("\"\n        ");
    }




    if (getValue() != null){
      out.write(">");
      out.write(escapeTextValue(getValue()));
      out.write("</lock-policy>\n");
    } else {
      out.write("/>\n");
    }

  }


  /**
   * Replaces double quote, & and < with entities; for example, a"b becomes a&quot;b. A null
   * argument throws NullPointerException at length().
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
   * Replaces &, < and >, so "x<y" becomes "x&lt;y". Scanning resumes just after each inserted &,
   * so rescanning does not escape twice.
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
   * The File versions open and close the stream themselves; the InputStream and Reader versions
   * leave what they are given open.
   */
  public static LockPolicy unmarshal(File f)
  throws IOException
  {
    InputStream in=new FileInputStream(f);
    try{
      return unmarshal(new org.xml.sax.InputSource(in),false);
    } finally {
      in.close();
    }
  }


  public static LockPolicy unmarshal(File f, boolean validate)
  throws IOException
  {
    InputStream in=new FileInputStream(f);
    try{
      return unmarshal(new org.xml.sax.InputSource(in),validate);
    } finally {
      in.close();
    }
  }


  public static LockPolicy unmarshal(InputStream is)
  throws IOException
  {
    return unmarshal(new org.xml.sax.InputSource(is),false);
  }


  public static LockPolicy unmarshal(InputStream is, boolean validate)
  throws IOException
  {
    return unmarshal(new org.xml.sax.InputSource(is),validate);
  }


  public static LockPolicy unmarshal(Reader in)
  throws IOException
  {
    return unmarshal(in, false);
  }


  public static LockPolicy unmarshal(Reader in, boolean validate)
  throws IOException
  {
    return unmarshal(new org.xml.sax.InputSource(in),validate);
  }


  /**
   * The fresh instance handles its own events and has no parent, so its end tag returns control to
   * no one. SAXExceptions, from parser creation or from parsing, are rethrown as IOException with
   * their message.
   */
  private static LockPolicy unmarshal(org.xml.sax.InputSource is, boolean validate)
  throws IOException
  {
    LockPolicyImpl result;
    result=newInstance();
    result.setValidating(validate);
    result.setCurrentUNode(result);
    result.setParentUNode(null);
    org.xml.sax.XMLReader parser=null;
    // The system property org.xml.sax.driver picks the parser class, and Xerces is the default.
    String className=System.getProperty("org.xml.sax.driver","org.apache.xerces.parsers.SAXParser");
    try{
      parser=org.xml.sax.helpers.XMLReaderFactory.createXMLReader(className);
      if (entityResolver!=null){
        parser.setEntityResolver(entityResolver);
      }
      parser.setErrorHandler(result);
      parser.setProperty("http://xml.org/sax/properties/lexical-handler",result);
      parser.setContentHandler(result);
      try{
        parser.setFeature("http://xml.org/sax/features/external-general-entities",false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // The external DTD is fetched only for a validating parse.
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


  public LockPolicyImpl(){
    _has_value=false;
  }


  /**
   * Set with setPrototype. Every later unmarshal result is then a clone carrying its value,
   * DOCTYPE, encoding and namespace map.
   */
  private static LockPolicyImpl _prototype=null;


  public static void setPrototype(LockPolicyImpl proto){
    _prototype=proto;
  }




  /**
   * The clone is shallow apart from namespaceMappings, which gets its own copy; it copies the
   * prototype's value and flags, except the handled flag.
   */
  public static LockPolicyImpl newInstance(){
    try{
      if (_prototype!=null){
        LockPolicyImpl copy=(LockPolicyImpl)_prototype.clone();
        copy.namespaceMappings=new HashMap(_prototype.namespaceMappings);
        copy._nodeHandled = false;
        return copy;
      }
      // With no prototype, the result is a blank instance.
      return new LockPolicyImpl();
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
   * xmlns declarations are reported before their start tag, so the root's are captured for
   * writeXMLRepresentation.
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
      // _nodeHandled lets a later lock-policy start tag seen by this node pass without effect.
      if (localName.equals("lock-policy") && !_nodeHandled){
        for (int _index=0; _index<attributes.getLength(); _index++){
          String aname=attributes.getLocalName(_index);
          String avalue=attributes.getValue(_index);
        }
        // characters appends to value, so text copied from a prototype is cleared at the own start tag.
        this._value = null;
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

      // Text-free elements end with "" instead of null.
      if (_value==null){
        _value="";
      }

      // On its own end tag, hands the following events back to the parent, when one exists.
      Unmarshallable _parentUNode=getCurrentUNode().getParentUNode();
      if (_parentUNode!=null && localName.equals("lock-policy")){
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
      // One text run can arrive in several calls, so each chunk is appended: "ab" then "cd" gives
      // "abcd", whitespace included.
      java.lang.String str=new java.lang.String(ch,start,length);
      if (_value==null){
        _value=str;
      } else {
        _value=(new StringBuffer(_value)).append(str).toString();
      }
    }
  }


  /**
   * Input comments are discarded and are not written by marshal.
   */
  public void comment(char[] arg0, int arg1, int arg2)
  throws org.xml.sax.SAXException
  {}


  public void warning(SAXParseException arg0)
  throws org.xml.sax.SAXException
  {
    // Warnings are dropped when no static handler is set.
    if (errorHandler!=null){
      errorHandler.warning(arg0);
    }
  }


  public void error(SAXParseException arg0)
  throws org.xml.sax.SAXException
  {
    // A validating parse of a document without a DOCTYPE turns any error into this message, which
    // unmarshal wraps. Other errors go to the static handler; when none is set, they are thrown
    // if validating and ignored otherwise.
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
    // When a DOCTYPE was seen and no handler is set, this method throws nothing.
    if (errorHandler!=null){
      errorHandler.fatalError(arg0);
    }
  }


  /**
   * Examples: "root" with public "P" and system "S" gives <!DOCTYPE root PUBLIC "P" "S">, system
   * only gives <!DOCTYPE root SYSTEM "S">, and name only gives <!DOCTYPE root>. An empty name
   * clears the text and does not reset hasDTD.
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
   * CDATA boundaries are ignored; the enclosed text comes through characters and is escaped again
   * on output.
   */
  public void startCDATA()
  throws org.xml.sax.SAXException
  {}


  public void endCDATA()
  throws org.xml.sax.SAXException
  {}

}
