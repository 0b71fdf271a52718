package org.objectweb.jonas_ejb.deployment.xml;

/**
 * Model of the jonas-entity element. It extends Serializable, so everything an implementation
 * holds must be serializable too.
 */
public interface JonasEntity
        extends java.io.Serializable {


      /**
       * Tag name of the element this interface models.
       */
      public static final String ZEUS_XML_NAME = "jonas-entity";
    /**
     * Empty because jonas-entity carries no attributes, only child elements.
     */
    public static final String[] ZEUS_ATTRIBUTES =
        new String[] {};

    /**
     * Names of the child elements, one per accessor group below. The four reference entries are
     * repeatable and use list accessors; the others hold at most one value each. Like all
     * interface fields, these are public, static and final, but the array contents can still be
     * changed by any code that reaches them.
     */
    public static final String[] ZEUS_ELEMENTS =
        new String[] {"ejb-name",
                      "jndi-name",
                      "jonas-resource",
                      "jonas-resource-env",
                      "jonas-ejb-ref",
                      "jonas-service-ref",
                      "is-modified-method-name",
                      "passivation-timeout",
                      "shared",
                      "prefetch",
                      "max-cache-size",
                      "min-pool-size",
                      "cleanup",
                      "lock-policy",
                      "jdbc-mapping"};
      /**
    * Gets the EjbName
    * @return EjbName
    */
    public EjbName getEjbName();

    /**
    * Sets the EjbName
    * @param EjbName
    */
    public void setEjbName(EjbName value);

       /**
    * Gets the JndiName
    * @return JndiName
    */
    public JndiName getJndiName();

    /**
    * Sets the JndiName
    * @param JndiName
    */
    public void setJndiName(JndiName value);

       /**
    * Gets the JonasResource list
    * @return java.util.List of JonasResource
    */
    public java.util.List getJonasResourceList();

    /**
    * Sets the JonasResource list
    * @param java.util.List aJonasResourceList
    */
    public void setJonasResourceList(java.util.List aJonasResourceList);

    /**
    * Adds a JonasResource to this object
    * @param JonasResource
    */
    public void addJonasResource(JonasResource aJonasResource);

    /**
    * Removes aJonasResource from this object
    * @param JonasResource
    */
    public void removeJonasResource(JonasResource aJonasResource);

       /**
    * Gets the JonasResourceEnv list
    * @return java.util.List of JonasResourceEnv
    */
    public java.util.List getJonasResourceEnvList();

    /**
    * Sets the JonasResourceEnv list
    * @param java.util.List aJonasResourceEnvList
    */
    public void setJonasResourceEnvList(java.util.List aJonasResourceEnvList);

    /**
    * Adds a JonasResourceEnv to this object
    * @param JonasResourceEnv
    */
    public void addJonasResourceEnv(JonasResourceEnv aJonasResourceEnv);

    /**
    * Removes aJonasResourceEnv from this object
    * @param JonasResourceEnv
    */
    public void removeJonasResourceEnv(JonasResourceEnv aJonasResourceEnv);

       /**
    * Gets the JonasEjbRef list
    * @return java.util.List of JonasEjbRef
    */
    public java.util.List getJonasEjbRefList();

    /**
    * Sets the JonasEjbRef list
    * @param java.util.List aJonasEjbRefList
    */
    public void setJonasEjbRefList(java.util.List aJonasEjbRefList);

    /**
    * Adds a JonasEjbRef to this object
    * @param JonasEjbRef
    */
    public void addJonasEjbRef(JonasEjbRef aJonasEjbRef);

    /**
    * Removes aJonasEjbRef from this object
    * @param JonasEjbRef
    */
    public void removeJonasEjbRef(JonasEjbRef aJonasEjbRef);

       /**
    * Gets the JonasServiceRef list
    * @return java.util.List of JonasServiceRef
    */
    public java.util.List getJonasServiceRefList();

    /**
    * Sets the JonasServiceRef list
    * @param java.util.List aJonasServiceRefList
    */
    public void setJonasServiceRefList(java.util.List aJonasServiceRefList);

    /**
    * Adds a JonasServiceRef to this object
    * @param JonasServiceRef
    */
    public void addJonasServiceRef(JonasServiceRef aJonasServiceRef);

    /**
    * Removes aJonasServiceRef from this object
    * @param JonasServiceRef
    */
    public void removeJonasServiceRef(JonasServiceRef aJonasServiceRef);

       /**
    * Gets the IsModifiedMethodName
    * @return IsModifiedMethodName
    */
    public IsModifiedMethodName getIsModifiedMethodName();

    /**
    * Sets the IsModifiedMethodName
    * @param IsModifiedMethodName
    */
    public void setIsModifiedMethodName(IsModifiedMethodName value);

       /**
    * Gets the PassivationTimeout
    * @return PassivationTimeout
    */
    public PassivationTimeout getPassivationTimeout();

    /**
    * Sets the PassivationTimeout
    * @param PassivationTimeout
    */
    public void setPassivationTimeout(PassivationTimeout value);

       /**
    * Gets the Shared
    * @return Shared
    */
    public Shared getShared();

    /**
    * Sets the Shared
    * @param Shared
    */
    public void setShared(Shared value);

       /**
    * Gets the Prefetch
    * @return Prefetch
    */
    public Prefetch getPrefetch();

    /**
    * Sets the Prefetch
    * @param Prefetch
    */
    public void setPrefetch(Prefetch value);

       /**
    * Gets the MaxCacheSize
    * @return MaxCacheSize
    */
    public MaxCacheSize getMaxCacheSize();

    /**
    * Sets the MaxCacheSize
    * @param MaxCacheSize
    */
    public void setMaxCacheSize(MaxCacheSize value);

       /**
    * Gets the MinPoolSize
    * @return MinPoolSize
    */
    public MinPoolSize getMinPoolSize();

    /**
    * Sets the MinPoolSize
    * @param MinPoolSize
    */
    public void setMinPoolSize(MinPoolSize value);

       /**
    * Gets the Cleanup
    * @return Cleanup
    */
    public Cleanup getCleanup();

    /**
    * Sets the Cleanup
    * @param Cleanup
    */
    public void setCleanup(Cleanup value);

       /**
    * Gets the LockPolicy
    * @return LockPolicy
    */
    public LockPolicy getLockPolicy();

    /**
    * Sets the LockPolicy
    * @param LockPolicy
    */
    public void setLockPolicy(LockPolicy value);

       /**
    * Gets the JdbcMapping
    * @return JdbcMapping
    */
    public JdbcMapping getJdbcMapping();

    /**
    * Sets the JdbcMapping
    * @param JdbcMapping
    */
    public void setJdbcMapping(JdbcMapping value);


       /**
     * Marshals a document
     */
    public void marshal(java.io.File outFile)
        throws java.io.IOException;

    /**
     * Marshals a document
     */
    public void marshal(java.io.OutputStream outStream)
        throws java.io.IOException;

    /**
     * Marshals a document
     */
    public void marshal(java.io.Writer outWriter)
        throws java.io.IOException;


    /**
     * Sets a DOCTYPE reference for use in document output
     */
    public void setDocType(String root, String publicId, String systemId);

    /**
     * Sets the document output encoding.  If this is not called,
     *    UTF-8 is written as the encoding.
     */
    public void setOutputEncoding(String encodingName);



 }
