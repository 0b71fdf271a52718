package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Interface for class ServiceQname.
 * 
 */
public interface ServiceQname extends Serializable {
   /**
    * Element name, attribute names and child element names for service-qname. Fields in an
    * interface are implicitly constant, and ZEUS_ELEMENTS lists the children in the order
    * ServiceQnameImpl writes them.
    */
   public static String ZEUS_XML_NAME = "service-qname";
   public static String[] ZEUS_ATTRIBUTES = {"id",};
   public static String[] ZEUS_ELEMENTS = {"namespaceURI","localpart",};
   
   /**
    * Accessor method
    */
   public NamespaceURI getNamespaceURI();
   /**
    * Accessor method
    */
   public void setNamespaceURI(NamespaceURI namespaceURI);
   /**
    * Accessor method
    */
   public Localpart getLocalpart();
   /**
    * Accessor method
    */
   public void setLocalpart(Localpart localpart);
   /**
    * Accessor method
    */
   public String getId();
   /**
    * Accessor method
    */
   public void setId(String id);
   
   
   /**
    * Marshal this object.
    * @param out the resulting File
    */
   public void marshal(File out) throws IOException;
   
   /**
    * Marshal this object.
    * @param out the resulting OutputStream
    */
   public void marshal(OutputStream out) throws IOException;
   
   /**
    * Marshal this object.
    * @param out the resulting Writer
    */
   public void marshal(Writer out) throws IOException;
   
   /**
    * Sets the DOCTYPE line that marshal writes before the root element.
    */
   public void setDocType(String rootElement, String publicID, String systemID);
   
   /**
    * Names the encoding in the XML declaration only. In ServiceQnameImpl an unset value is
    * declared as UTF-8.
    */
   public void setOutputEncoding(String encoding);
}
