package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * Contract for a jonas-session element, which has no attributes (ZEUS_ATTRIBUTES is empty).
 * ZEUS_ELEMENTS lists the child element names in their declared order: ejb-name and jndi-name come
 * first, then the repeatable resource, resource-env, ejb-ref and service-ref entries, then
 * session-timeout, max-cache-size and min-pool-size. Each repeatable child is kept in a List with
 * add and remove methods, and single children have a plain getter and setter. Serializable lets a
 * parsed descriptor be stored or sent as an object. setDocType must be called before marshal for a
 * DOCTYPE line to appear in the output, and setOutputEncoding only changes the encoding named in
 * the XML declaration.
 */
public interface JonasSession
  extends Serializable
{

  /**
   * <P>
   * This is the default name of the XML root element that this
   * interface describes.
   * </P>
   */
  public final static String ZEUS_XML_NAME = "jonas-session";

  /**
   * <P>
   * This field contains an array of all the attributes.
   * </P>
   */
  public final static String[] ZEUS_ATTRIBUTES = new String[] {  };

  /**
   * <P>
   * This field contains an array of all element names.
   * </P>
   */
  public final static String[] ZEUS_ELEMENTS = new String[] { 
    "ejb-name",
    
    "jndi-name",
    
    "jonas-resource",
    
    "jonas-resource-env",
    
    "jonas-ejb-ref",
    
    "jonas-service-ref",
    
    "session-timeout",
    
    "max-cache-size",
    
    "min-pool-size"
  };

  /**
   * Method getEjbName
   *
   */
  public EjbName getEjbName();

  /**
   * Method setEjbName
   *
   * @param ejbName
   */
  public void setEjbName(EjbName ejbName);

  /**
   * Method getJndiName
   *
   */
  public JndiName getJndiName();

  /**
   * Method setJndiName
   *
   * @param jndiName
   */
  public void setJndiName(JndiName jndiName);

  /**
   * Method getJonasResourceList
   *
   */
  public List getJonasResourceList();

  /**
   * Method setJonasResourceList
   *
   * @param jonasResourceList
   */
  public void setJonasResourceList(List jonasResourceList);

  /**
   * Method addJonasResource
   *
   * @param vJonasResource
   */
  public void addJonasResource(JonasResource vJonasResource);

  /**
   * Method removeJonasResource
   *
   * @param vJonasResource
   */
  public void removeJonasResource(JonasResource vJonasResource);

  /**
   * Method getJonasResourceEnvList
   *
   */
  public List getJonasResourceEnvList();

  /**
   * Method setJonasResourceEnvList
   *
   * @param jonasResourceEnvList
   */
  public void setJonasResourceEnvList(List jonasResourceEnvList);

  /**
   * Method addJonasResourceEnv
   *
   * @param vJonasResourceEnv
   */
  public void addJonasResourceEnv(JonasResourceEnv vJonasResourceEnv);

  /**
   * Method removeJonasResourceEnv
   *
   * @param vJonasResourceEnv
   */
  public void removeJonasResourceEnv(JonasResourceEnv vJonasResourceEnv);

  /**
   * Method getJonasEjbRefList
   *
   */
  public List getJonasEjbRefList();

  /**
   * Method setJonasEjbRefList
   *
   * @param jonasEjbRefList
   */
  public void setJonasEjbRefList(List jonasEjbRefList);

  /**
   * Method addJonasEjbRef
   *
   * @param vJonasEjbRef
   */
  public void addJonasEjbRef(JonasEjbRef vJonasEjbRef);

  /**
   * Method removeJonasEjbRef
   *
   * @param vJonasEjbRef
   */
  public void removeJonasEjbRef(JonasEjbRef vJonasEjbRef);

  /**
   * Method getJonasServiceRefList
   *
   */
  public List getJonasServiceRefList();

  /**
   * Method setJonasServiceRefList
   *
   * @param jonasServiceRefList
   */
  public void setJonasServiceRefList(List jonasServiceRefList);

  /**
   * Method addJonasServiceRef
   *
   * @param vJonasServiceRef
   */
  public void addJonasServiceRef(JonasServiceRef vJonasServiceRef);

  /**
   * Method removeJonasServiceRef
   *
   * @param vJonasServiceRef
   */
  public void removeJonasServiceRef(JonasServiceRef vJonasServiceRef);

  /**
   * Method getSessionTimeout
   *
   */
  public SessionTimeout getSessionTimeout();

  /**
   * Method setSessionTimeout
   *
   * @param sessionTimeout
   */
  public void setSessionTimeout(SessionTimeout sessionTimeout);

  /**
   * Method getMaxCacheSize
   *
   */
  public MaxCacheSize getMaxCacheSize();

  /**
   * Method setMaxCacheSize
   *
   * @param maxCacheSize
   */
  public void setMaxCacheSize(MaxCacheSize maxCacheSize);

  /**
   * Method getMinPoolSize
   *
   */
  public MinPoolSize getMinPoolSize();

  /**
   * Method setMinPoolSize
   *
   * @param minPoolSize
   */
  public void setMinPoolSize(MinPoolSize minPoolSize);

    /**
     * <P>
     * This method will write the XML representation of this
     * object to the specified file.
     * </P>
     *
     * @param file A file that will receive the XML.
     * @exception IOException An IO error occurred.
     */
    public void marshal (File file) 
      throws IOException;

    /**
     * <P>
     * This method will write the XML representation of this
     * object to the specified output stream.
     * </P>
     *
     * @param out An output stream that will receive the XML.
     * @exception IOException An IO error occurred.
     */
    public void marshal (OutputStream out) 
      throws IOException;

    /**
     * <P>
     * This method will write the XML representation of this
     * object to the specified writer.
     * </P>
     *
     * @param out A writer that will receive the XML.
     * @exception IOException An IO error occurred.
     */
    public void marshal (Writer out)
      throws IOException;

    /**
     * <P>
     * This method will set the document type string that will be written
     * to the XML document during the marshalling process. You must call
     * this method prior to marshalling the object to XML.
     * </P>
     *
     * @param rootNode The name of the root node in the XML document.
     * @param publicId The PUBLIC identifier for the DTD.
     * @param systemId The SYSTEM identifier for the DTD.
     */
    public void setDocType (String rootNode, String publicId, String systemId);

    /**
     * <P>
     * This method will set the output encoding that will be specified
     * in the XML document during marshalling.
     * </P>
     */
    public void setOutputEncoding (String encoding);
}
