package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * Interface for class ServiceRef.
 * 
 */
public interface ServiceRef extends Serializable {
   /**
    * Element name of service-ref, used when it is written and when it is parsed.
    */
   public static String ZEUS_XML_NAME = "service-ref";
   public static String[] ZEUS_ATTRIBUTES = {"id",};
   /**
    * Child element names in document order. port-component-ref and handler may repeat, so they are
    * kept as lists with add and remove methods. The other children hold at most one value each,
    * through plain getters and setters.
    */
   public static String[] ZEUS_ELEMENTS = {"description","display-name","small-icon","large-icon","service-ref-name","service-interface","wsdl-file","jaxrpc-mapping-file","service-qname","port-component-ref","handler",};
   
   /**
    * Accessor method
    */
   public Description getDescription();
   /**
    * Accessor method
    */
   public void setDescription(Description description);
   /**
    * Accessor method
    */
   public DisplayName getDisplayName();
   /**
    * Accessor method
    */
   public void setDisplayName(DisplayName displayName);
   /**
    * Accessor method
    */
   public SmallIcon getSmallIcon();
   /**
    * Accessor method
    */
   public void setSmallIcon(SmallIcon smallIcon);
   /**
    * Accessor method
    */
   public LargeIcon getLargeIcon();
   /**
    * Accessor method
    */
   public void setLargeIcon(LargeIcon largeIcon);
   /**
    * Accessor method
    */
   public ServiceRefName getServiceRefName();
   /**
    * Accessor method
    */
   public void setServiceRefName(ServiceRefName serviceRefName);
   /**
    * Accessor method
    */
   public ServiceInterface getServiceInterface();
   /**
    * Accessor method
    */
   public void setServiceInterface(ServiceInterface serviceInterface);
   /**
    * Accessor method
    */
   public WsdlFile getWsdlFile();
   /**
    * Accessor method
    */
   public void setWsdlFile(WsdlFile wsdlFile);
   /**
    * Accessor method
    */
   public JaxrpcMappingFile getJaxrpcMappingFile();
   /**
    * Accessor method
    */
   public void setJaxrpcMappingFile(JaxrpcMappingFile jaxrpcMappingFile);
   /**
    * Accessor method
    */
   public ServiceQname getServiceQname();
   /**
    * Accessor method
    */
   public void setServiceQname(ServiceQname serviceQname);
   /**
    * Accessor method
    */
   public List getPortComponentRefList();
   
   /**
    * Setter method for repeating elements
    * @param list a List containing PortComponentRef elements
    */
   public void setPortComponentRefList(List list);
   
   /**
    * Adder method for repeating elements
    */
   public void addPortComponentRef(PortComponentRef portComponentRef);
   
   /**
    * Remover method for repeating elements
    */
   public void removePortComponentRef(PortComponentRef portComponentRef);
   
   /**
    * Accessor method
    */
   public List getHandlerList();
   
   /**
    * Setter method for repeating elements
    * @param list a List containing Handler elements
    */
   public void setHandlerList(List list);
   
   /**
    * Adder method for repeating elements
    */
   public void addHandler(Handler handler);
   
   /**
    * Remover method for repeating elements
    */
   public void removeHandler(Handler handler);
   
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
    * Sets the DOCTYPE line written before the root element when this reference is marshalled.
    */
   public void setDocType(String rootElement, String publicID, String systemID);
   
   /**
    * Sets the encoding named in the XML declaration. It does not change the charset of the Writer
    * passed to marshal.
    */
   public void setOutputEncoding(String encoding);
}
