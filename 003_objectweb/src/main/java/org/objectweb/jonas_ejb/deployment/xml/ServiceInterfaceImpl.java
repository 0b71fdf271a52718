/*
 * Reads and writes a single service-interface XML element, which carries text and an optional id
 * attribute. unmarshal takes an instance from newInstance, registers it with a SAX reader as
 * content, lexical and error handler, and parses, so the callbacks fill value, id, prefix mappings
 * and DOCTYPE. Every callback first forwards to the current node if that is another object,
 * letting an enclosing handler delegate. marshal emits the declaration, stored DOCTYPE and the
 * element with escaped content. The entity resolver, error handler and prototype are static and
 * shared by all instances.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An instance holds the element's data and also serves as the SAX handler for the parse that
 * created it, so its value, namespace map and handled flag come from the callbacks.
 */
public class ServiceInterfaceImpl extends DefaultHandler implements java.lang.Cloneable,org.objectweb.jonas_ejb.deployment.xml.Unmarshallable,LexicalHandler,ServiceInterface

{private java.lang.String value; private boolean zeus_ValueSet; private java.lang.String id; private boolean zeus_IdSet;public java.lang.String getValue(){return this.value;}
public void setValue(java.lang.String value){this.value=value;zeus_ValueSet=true;}public java.lang.String getId(){return this.id;}
/**
 * With docTypeString empty, marshal writes just a blank line between the declaration and the
 * element.
 */
public void setId(java.lang.String id){this.id=id;zeus_IdSet=true;}private String docTypeString="";private java.lang.String outputEncoding;
/**
 * Calls startDTD, so a non-empty name also sets hasDTD, while a null or empty name clears the
 * stored DOCTYPE.
 */
public void setDocType(java.lang.String name,java.lang.String publicId,java.lang.String systemId){try{startDTD(name,publicId,systemId);}catch(SAXException e){ }}
public void setOutputEncoding(java.lang.String outputEncoding){this.outputEncoding=outputEncoding;}
/**
 * The file stream is closed in finally even if writing throws; on success marshal(Writer) has
 * already closed it.
 */
public void marshal(java.io.File file) throws java.io.IOException{java.io.OutputStream out=new java.io.FileOutputStream(file);try{marshal(out);}finally{out.close();}}
/**
 * One encoding serves as the writer's charset and the declaration's encoding; null falls back to
 * UTF-8 for both.
 */
public void marshal(java.io.OutputStream stream) throws java.io.IOException{marshal(new java.io.OutputStreamWriter(stream,(this.outputEncoding != null)?this.outputEncoding:"UTF-8"));}
/**
 * Output order is declaration, DOCTYPE, newline, element; the writer is then flushed and closed,
 * so the stream under it cannot be reused.
 */
public void marshal(java.io.Writer w) throws java.io.IOException{w.write("<?xml version=\"1.0\" ");if(this.outputEncoding != null){w.write("encoding=\"");w.write(this.outputEncoding);w.write("\"?>\n\n");}else{w.write("encoding=\"UTF-8\"?>\n\n");}w.write(docTypeString);w.write("\n");writeXMLRepresentation(w,"");w.flush();w.close();}
/**
 * Each recorded prefix mapping becomes an xmlns attribute, and an empty prefix gives a default
 * xmlns. Example: value "x&y" and id "s1" give <service-interface
 * id="s1">x&amp;y</service-interface>.
 */
protected void writeXMLRepresentation(java.io.Writer w,java.lang.String indent) throws java.io.IOException{w.write(indent);
w.write("<service-interface");java.util.Set prefixes=namespaceMappings.keySet();java.util.Iterator iterator=prefixes.iterator();
while(iterator.hasNext()){String prefix=(String)iterator.next();String uri=(String)(namespaceMappings.get(prefix));w.write(" xmlns");if(!prefix.trim().equals("")){w.write(":");w.write(prefix);}
w.write("=\"");w.write(escapeAttributeValue(uri));w.write("\"\n        ");}if(zeus_IdSet && id != null){w.write(" id=\"");w.write(escapeAttributeValue(id));w.write("\"");}
// A null value writes a self-closing tag; the empty string that endElement sets for an element
// without text writes an open and close pair.
if(getValue() != null){w.write(">");w.write(escapeTextValue(getValue()));w.write("</");w.write("service-interface");w.write(">\n");}
else{w.write("/>\n");} }
/**
 * Double quotes, '&' and '<' are replaced: x"y becomes x&quot;y.
 */
private String escapeAttributeValue(String s){String result=s;for(int i=0;i < result.length();i++){char aChar=result.charAt(i);if(aChar == '"'){result=result.substring(0,i) + "&quot;" + result.substring(i+1);}else if(aChar == '&'){result=result.substring(0,i) + "&amp;" + result.substring(i+1);}else if(aChar == '<'){result=result.substring(0,i) + "&lt;" + result.substring(i+1);}}
// After a replacement i points at the entity's leading '&', which the loop then skips, so nothing
// is escaped twice: "<" becomes "&lt;" once.
return result;}
/**
 * Only '&', '<' and '>' are replaced: a>b becomes a&gt;b.
 */
private String escapeTextValue(String s)
{String result=s;for(int i=0;i < result.length();i++){
// The loop steps past each inserted entity's '&', and entity letters are not special, so "a<b"
// becomes "a&lt;b" without double escaping.
char aChar=result.charAt(i);if(aChar == '&'){result=result.substring(0,i) + "&amp;" + result.substring(i+1);}else if(aChar == '<'){
result=result.substring(0,i) + "&lt;" + result.substring(i+1);}else
if(aChar == '>'){result=result.substring(0,i) + "&gt;" + result.substring(i+1);}
}return result;}private static org.xml.sax.EntityResolver entityResolver;
/**
 * The shared resolver is used by all later unmarshal calls of this class, and is set on the reader
 * only if non-null.
 */
public static void setEntityResolver(org.xml.sax.EntityResolver entityResolver){ServiceInterfaceImpl.entityResolver=entityResolver;}
private static org.xml.sax.ErrorHandler errorHandler;
/**
 * warning, error and fatalError consult this shared handler before using their own fallback.
 */
public static void setErrorHandler(org.xml.sax.ErrorHandler errorHandler){ServiceInterfaceImpl.errorHandler=errorHandler;}
/**
 * No validation; the file stream is closed in finally whatever the outcome of the parse.
 */
public static org.objectweb.jonas_ejb.deployment.xml.ServiceInterface unmarshal(java.io.File file) throws java.io.IOException{java.io.InputStream in=new java.io.FileInputStream(file);try{return unmarshal(new org.xml.sax.InputSource(in), false);}finally{in.close();}}
public static org.objectweb.jonas_ejb.deployment.xml.ServiceInterface unmarshal(java.io.File file,boolean validate) throws java.io.IOException{java.io.InputStream in=new java.io.FileInputStream(file);try{return unmarshal(new org.xml.sax.InputSource(in), validate);}finally{in.close();}}
/**
 * The caller keeps ownership of the stream; it is not closed here.
 */
public static org.objectweb.jonas_ejb.deployment.xml.ServiceInterface unmarshal(java.io.InputStream stream) throws java.io.IOException{return unmarshal(new org.xml.sax.InputSource(stream), false);}
public static org.objectweb.jonas_ejb.deployment.xml.ServiceInterface unmarshal(java.io.InputStream stream,boolean validate) throws java.io.IOException{return unmarshal(new org.xml.sax.InputSource(stream), validate);}
/**
 * Forwards to the two-argument reader overload with validation off.
 */
public static org.objectweb.jonas_ejb.deployment.xml.ServiceInterface unmarshal(java.io.Reader reader) throws java.io.IOException{return unmarshal(reader, false);}
public static org.objectweb.jonas_ejb.deployment.xml.ServiceInterface unmarshal(java.io.Reader reader,boolean validate) throws java.io.IOException{return unmarshal(new org.xml.sax.InputSource(reader), validate);}
/**
 * The instance becomes its own current node with a null parent, so it handles all callbacks itself
 * and its end tag returns control to no one. Reader creation and parse failures are rethrown as
 * IOExceptions with the SAX message.
 */
private static org.objectweb.jonas_ejb.deployment.xml.ServiceInterface unmarshal(org.xml.sax.InputSource iSource,boolean validate) throws java.io.IOException
{ ServiceInterfaceImpl result;org.xml.sax.XMLReader xmlReader=null;result  = ServiceInterfaceImpl.newInstance();
result.setValidating(validate);result.setCurrentUNode((org.objectweb.jonas_ejb.deployment.xml.Unmarshallable)result);result.setParentUNode(null);
// The org.xml.sax.driver system property picks the parser, defaulting to Xerces. The
// lexical-handler property is required for startDTD to fire, which captures the DOCTYPE and sets
// hasDTD.
String parserProp=java.lang.System.getProperty("org.xml.sax.driver","org.apache.xerces.parsers.SAXParser");try{xmlReader=org.xml.sax.helpers.XMLReaderFactory.createXMLReader(parserProp);if(entityResolver != null){xmlReader.setEntityResolver(entityResolver);}xmlReader.setErrorHandler((org.xml.sax.ErrorHandler)result);xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler",result);xmlReader.setContentHandler((org.xml.sax.ContentHandler)result);}catch(SAXException saxe){throw new java.io.IOException("Could not load XML parser: "+saxe.getMessage());}
// do not expand external general or parameter entities; parsers without these features are used as they are
try{xmlReader.setFeature("http://xml.org/sax/features/external-general-entities",false);}catch(SAXException saxe){ }
// load-external-dtd follows validate, and is left unset if the preceding feature in this block is
// rejected.
try{xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities",false);xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);}catch(SAXException saxe){ }
// startElement compares local names, so namespace processing must be on. With namespace-prefixes
// off, xmlns declarations arrive through startPrefixMapping rather than among the attributes.
try{xmlReader.setFeature("http://xml.org/sax/features/validation",new java.lang.Boolean(validate));xmlReader.setFeature("http://xml.org/sax/features/namespaces",true);xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes",false);xmlReader.parse(iSource);}catch(SAXException saxe){throw new java.io.IOException("Error parsing XML document: "+saxe.getMessage());}return result;}
/**
 * Marks that the first matching start tag has been processed, so a later one does not reread the
 * id or clear the value; newInstance clears it on clones.
 */
private boolean zeus_thisNodeHandled=false;
/**
 * Parent node: the Unmarshallable that regains control at this element's end tag; null for the
 * document root.
 */
private org.objectweb.jonas_ejb.deployment.xml.Unmarshallable zeus_parentUNode;
public org.objectweb.jonas_ejb.deployment.xml.Unmarshallable getParentUNode(){return zeus_parentUNode;}
public void setParentUNode(org.objectweb.jonas_ejb.deployment.xml.Unmarshallable parentUNode){this.zeus_parentUNode=parentUNode;}
/**
 * Current node: the callbacks forward to it whenever it is not this object.
 */
private org.objectweb.jonas_ejb.deployment.xml.Unmarshallable zeus_currentUNode;
public org.objectweb.jonas_ejb.deployment.xml.Unmarshallable getCurrentUNode(){return zeus_currentUNode;}
public void setCurrentUNode(org.objectweb.jonas_ejb.deployment.xml.Unmarshallable currentUNode){this.zeus_currentUNode=currentUNode;}
/**
 * Each new instance gets a fresh namespace map, so mappings from separate parses stay apart.
 */
public ServiceInterfaceImpl(){zeus_ValueSet=false;zeus_IdSet=false;docTypeString="";hasDTD=false;validate=false;namespaceMappings=new java.util.HashMap();} private boolean hasDTD;
private boolean validate;
/**
 * The validate flag decides in error and fatalError whether a missing DOCTYPE stops the parse.
 */
public void setValidating(boolean validating){validate=validating;}
public void startDocument() throws SAXException{}public void setDocumentLocator(org.xml.sax.Locator locator){}private java.util.Map namespaceMappings;
/**
 * All prefix mappings seen in the parse go into one map, and a repeated prefix keeps its last URI;
 * marshal writes them all back.
 */
public void startPrefixMapping(String prefix,String uri) throws SAXException{namespaceMappings.put(prefix,uri);}public void startElement(String namespaceURI,String localName,String rawName,org.xml.sax.Attributes atts) throws SAXException{org.objectweb.jonas_ejb.deployment.xml.Unmarshallable obj=this.getCurrentUNode();
// Start tags pass unchanged to a delegate while one is current.
if(obj != this){obj.startElement(namespaceURI, localName, rawName,atts);return;}
// Attributes are matched by local name; one named id sets the id, and the rest are ignored.
if(localName.equals("service-interface") && !zeus_thisNodeHandled){int attCount=atts.getLength();for(int i=0;i<attCount;i++){String attLocalName=atts.getLocalName(i);String attValue=atts.getValue(i);
if(attLocalName.equals("id")){this.setId(attValue);}
}
// characters appends to value, so text copied from a prototype is cleared at the own start tag.
this.value=null;zeus_thisNodeHandled=true;}}public void endElement(java.lang.String namespaceURI,java.lang.String localName,java.lang.String rawName) throws SAXException{org.objectweb.jonas_ejb.deployment.xml.Unmarshallable obj=this.getCurrentUNode();
if(obj != this){obj.endElement(namespaceURI,localName,rawName);return;}
// A textless element ends with value "" instead of null, so marshal writes an open and close pair
// for it.
if(value == null){value="";}
// Only this element's own end tag hands control back to the parent; the root has none.
org.objectweb.jonas_ejb.deployment.xml.Unmarshallable parentNode=this.getCurrentUNode().getParentUNode();if(parentNode != null && localName.equals("service-interface")){parentNode.setCurrentUNode(parentNode);}
}public void characters(char[] ch,int start,int length) throws SAXException{org.objectweb.jonas_ejb.deployment.xml.Unmarshallable obj=this.getCurrentUNode();
// Text can arrive in several SAX chunks, which are concatenated: "ja" then "va" gives "java".
// Whitespace is kept.
if(obj != this){obj.characters(ch, start,length);return;}String content=new String(ch,start,length); if(value == null){value=content;}else{value=new StringBuffer(value).append(content).toString();}}
public void comment(char[] ch,int start,int length) throws SAXException{}
/**
 * Warnings reach the static handler if set and are otherwise dropped.
 */
public void warning(SAXParseException saxpe) throws SAXException{if(errorHandler != null){errorHandler.warning(saxpe);}}
/**
 * With validation on and no DOCTYPE seen, any error ends the parse with a fixed message. Otherwise
 * it is passed to the static handler; with none set, it is thrown when validating and dropped if
 * not.
 */
public void error(SAXParseException saxpe) throws SAXException{if((validate == true) && (!hasDTD)){throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");}else if(errorHandler != null){errorHandler.error(saxpe);}else if(validate){throw saxpe;}}
/**
 * Unlike error, a fatal error with no static handler is not rethrown here.
 */
public void fatalError(SAXParseException saxpe) throws SAXException{if((validate == true) && (!hasDTD)){throw new SAXException("Validation is turned on, but no DTD has been specified in the input XML document. Please supply a DTD through a DOCTYPE reference.");}else if(errorHandler != null){errorHandler.fatalError(saxpe);}}
/**
 * Builds the DOCTYPE text marshal writes: name r with public Q gives <!DOCTYPE r PUBLIC "Q">, and
 * with only system t.dtd gives <!DOCTYPE r SYSTEM "t.dtd">. An empty name clears the text but does
 * not reset hasDTD.
 */
public void startDTD(java.lang.String name,java.lang.String publicId,java.lang.String systemId) throws SAXException{if((name == null) || (name.equals(""))){docTypeString="";}else{hasDTD = true;StringBuffer sb=new StringBuffer();boolean publicPresent=false;sb.append("<!DOCTYPE ").append(name);if((publicId != null) && (!publicId.equals(""))){sb.append(" PUBLIC \"").append(publicId).append("\"");publicPresent=true;}
if((systemId != null) && (!systemId.equals(""))){if(!publicPresent){sb.append(" SYSTEM");}
sb.append(" \"").append(systemId).append("\"");}
sb.append(">");docTypeString=sb.toString();}}
public void endDTD() throws SAXException{}public void startEntity(java.lang.String name) throws SAXException{}
public void endEntity(java.lang.String name) throws SAXException{}
public void startCDATA() throws SAXException{}public void endCDATA() throws SAXException{}
/**
 * When non-null, newInstance, and through it every unmarshal, starts from a clone of this
 * prototype.
 */
private static ServiceInterfaceImpl prototype = null;
/**
 * Passing null makes newInstance construct plain instances again.
 */
public static void setPrototype(ServiceInterfaceImpl prototype){ServiceInterfaceImpl.prototype=prototype;}
/**
 * A prototype's clone copies its fields, but gets its own copy of the namespace map. A failed
 * clone gives null.
 */
public static ServiceInterfaceImpl newInstance(){ try{if(prototype == null){return new ServiceInterfaceImpl();}ServiceInterfaceImpl copy=(ServiceInterfaceImpl)prototype.clone();copy.namespaceMappings=new java.util.HashMap(prototype.namespaceMappings);copy.zeus_thisNodeHandled = false;return copy;}catch(CloneNotSupportedException cnse){return null;}}
}
