package org.objectweb.jonas_ejb.deployment.xml;

/**
   * Interface Session.<br>
 */
public interface Session extends java.io.Serializable {
    
    /**
     * Tag name of the modelled element. As an interface field it is implicitly public, static and
     * final, so every implementation shares this one value.
     */
    java.lang.String ZEUS_XML_NAME = "session";
    
    /**
     * Attributes the session element carries: only id, matching getId and setId below. The
     * trailing comma is legal in a Java array initializer and adds no element, so this array has
     * one entry. Final fixes the array reference only, not its entries.
     */
    java.lang.String[] ZEUS_ATTRIBUTES = {
        "id",
    };
    
    /**
     * Child element names of a session, in the same order as the accessors below. Seven of them
     * have List accessors with add and remove methods: env-entry, ejb-ref, ejb-local-ref,
     * service-ref, security-role-ref, resource-ref and resource-env-ref. The rest,
     * security-identity among them, have a single getter and setter, so the model holds at most
     * one of each. The trailing comma adds no element, so the array has twenty entries. When
     * adding a child element, keep this list, its position and the accessors in step.
     */
    java.lang.String[] ZEUS_ELEMENTS = {
        "description",
        "display-name",
        "small-icon",
        "large-icon",
        "ejb-name",
        "home",
        "remote",
        "local-home",
        "local",
        "ejb-class",
        "session-type",
        "transaction-type",
        "env-entry",
        "ejb-ref",
        "ejb-local-ref",
        "service-ref",
        "security-role-ref",
        "security-identity",
        "resource-ref",
        "resource-env-ref",
    };
    
    /**
       * Method getDescription.<br>
       * @return Returns Description<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.Description getDescription();
    
    /**
       * Method setDescription.<br>
       * @param description org.objectweb.jonas_ejb.deployment.xml.Description<br>
     */
    void setDescription(org.objectweb.jonas_ejb.deployment.xml.Description description);
    
    /**
       * Method getDisplayName.<br>
       * @return Returns DisplayName<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.DisplayName getDisplayName();
    
    /**
       * Method setDisplayName.<br>
       * @param displayName org.objectweb.jonas_ejb.deployment.xml.DisplayName<br>
     */
    void setDisplayName(org.objectweb.jonas_ejb.deployment.xml.DisplayName displayName);
    
    /**
       * Method getSmallIcon.<br>
       * @return Returns SmallIcon<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.SmallIcon getSmallIcon();
    
    /**
       * Method setSmallIcon.<br>
       * @param smallIcon org.objectweb.jonas_ejb.deployment.xml.SmallIcon<br>
     */
    void setSmallIcon(org.objectweb.jonas_ejb.deployment.xml.SmallIcon smallIcon);
    
    /**
       * Method getLargeIcon.<br>
       * @return Returns LargeIcon<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.LargeIcon getLargeIcon();
    
    /**
       * Method setLargeIcon.<br>
       * @param largeIcon org.objectweb.jonas_ejb.deployment.xml.LargeIcon<br>
     */
    void setLargeIcon(org.objectweb.jonas_ejb.deployment.xml.LargeIcon largeIcon);
    
    /**
       * Method getEjbName.<br>
       * @return Returns EjbName<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.EjbName getEjbName();
    
    /**
       * Method setEjbName.<br>
       * @param ejbName org.objectweb.jonas_ejb.deployment.xml.EjbName<br>
     */
    void setEjbName(org.objectweb.jonas_ejb.deployment.xml.EjbName ejbName);
    
    /**
       * Method getHome.<br>
       * @return Returns Home<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.Home getHome();
    
    /**
       * Method setHome.<br>
       * @param home org.objectweb.jonas_ejb.deployment.xml.Home<br>
     */
    void setHome(org.objectweb.jonas_ejb.deployment.xml.Home home);
    
    /**
       * Method getRemote.<br>
       * @return Returns Remote<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.Remote getRemote();
    
    /**
       * Method setRemote.<br>
       * @param remote org.objectweb.jonas_ejb.deployment.xml.Remote<br>
     */
    void setRemote(org.objectweb.jonas_ejb.deployment.xml.Remote remote);
    
    /**
       * Method getLocalHome.<br>
       * @return Returns LocalHome<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.LocalHome getLocalHome();
    
    /**
       * Method setLocalHome.<br>
       * @param localHome org.objectweb.jonas_ejb.deployment.xml.LocalHome<br>
     */
    void setLocalHome(org.objectweb.jonas_ejb.deployment.xml.LocalHome localHome);
    
    /**
       * Method getLocal.<br>
       * @return Returns Local<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.Local getLocal();
    
    /**
       * Method setLocal.<br>
       * @param local org.objectweb.jonas_ejb.deployment.xml.Local<br>
     */
    void setLocal(org.objectweb.jonas_ejb.deployment.xml.Local local);
    
    /**
       * Method getEjbClass.<br>
       * @return Returns EjbClass<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.EjbClass getEjbClass();
    
    /**
       * Method setEjbClass.<br>
       * @param ejbClass org.objectweb.jonas_ejb.deployment.xml.EjbClass<br>
     */
    void setEjbClass(org.objectweb.jonas_ejb.deployment.xml.EjbClass ejbClass);
    
    /**
       * Method getSessionType.<br>
       * @return Returns SessionType<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.SessionType getSessionType();
    
    /**
       * Method setSessionType.<br>
       * @param sessionType org.objectweb.jonas_ejb.deployment.xml.SessionType<br>
     */
    void setSessionType(org.objectweb.jonas_ejb.deployment.xml.SessionType sessionType);
    
    /**
       * Method getTransactionType.<br>
       * @return Returns TransactionType<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.TransactionType getTransactionType();
    
    /**
       * Method setTransactionType.<br>
       * @param transactionType org.objectweb.jonas_ejb.deployment.xml.TransactionType<br>
     */
    void setTransactionType(org.objectweb.jonas_ejb.deployment.xml.TransactionType
            transactionType);
    
    /**
       * Method getEnvEntryList.<br>
       * @return Returns List of EnvEntry<br>
     */
    java.util.List getEnvEntryList();
    
    
    /**
       * Method setEnvEntryList.<br>
       * @param envEntryList java.util.List of EnvEntry<br>
     */
    void setEnvEntryList(java.util.List envEntryList);
    
    /**
       * Method addEnvEntry.<br>
       * @param envEntry org.objectweb.jonas_ejb.deployment.xml.EnvEntry<br>
     */
    void addEnvEntry(org.objectweb.jonas_ejb.deployment.xml.EnvEntry envEntry);
    
    
    /**
       * Method removeEnvEntry.<br>
       * @param envEntry org.objectweb.jonas_ejb.deployment.xml.EnvEntry<br>
     */
    void removeEnvEntry(org.objectweb.jonas_ejb.deployment.xml.EnvEntry envEntry);
    
    /**
       * Method getEjbRefList.<br>
       * @return Returns List of EjbRef<br>
     */
    java.util.List getEjbRefList();
    
    
    /**
       * Method setEjbRefList.<br>
       * @param ejbRefList java.util.List of EjbRef<br>
     */
    void setEjbRefList(java.util.List ejbRefList);
    
    /**
       * Method addEjbRef.<br>
       * @param ejbRef org.objectweb.jonas_ejb.deployment.xml.EjbRef<br>
     */
    void addEjbRef(org.objectweb.jonas_ejb.deployment.xml.EjbRef ejbRef);
    
    
    /**
       * Method removeEjbRef.<br>
       * @param ejbRef org.objectweb.jonas_ejb.deployment.xml.EjbRef<br>
     */
    void removeEjbRef(org.objectweb.jonas_ejb.deployment.xml.EjbRef ejbRef);
    
    /**
       * Method getEjbLocalRefList.<br>
       * @return Returns List of EjbLocalRef<br>
     */
    java.util.List getEjbLocalRefList();
    
    
    /**
       * Method setEjbLocalRefList.<br>
       * @param ejbLocalRefList java.util.List of EjbLocalRef<br>
     */
    void setEjbLocalRefList(java.util.List ejbLocalRefList);
    
    /**
       * Method addEjbLocalRef.<br>
       * @param ejbLocalRef org.objectweb.jonas_ejb.deployment.xml.EjbLocalRef<br>
     */
    void addEjbLocalRef(org.objectweb.jonas_ejb.deployment.xml.EjbLocalRef ejbLocalRef);
    
    
    /**
       * Method removeEjbLocalRef.<br>
       * @param ejbLocalRef org.objectweb.jonas_ejb.deployment.xml.EjbLocalRef<br>
     */
    void removeEjbLocalRef(org.objectweb.jonas_ejb.deployment.xml.EjbLocalRef ejbLocalRef);
    
    /**
       * Method getServiceRefList.<br>
       * @return Returns List of ServiceRef<br>
     */
    java.util.List getServiceRefList();
    
    
    /**
       * Method setServiceRefList.<br>
       * @param serviceRefList java.util.List of ServiceRef<br>
     */
    void setServiceRefList(java.util.List serviceRefList);
    
    /**
       * Method addServiceRef.<br>
       * @param serviceRef org.objectweb.jonas_ejb.deployment.xml.ServiceRef<br>
     */
    void addServiceRef(org.objectweb.jonas_ejb.deployment.xml.ServiceRef serviceRef);
    
    
    /**
       * Method removeServiceRef.<br>
       * @param serviceRef org.objectweb.jonas_ejb.deployment.xml.ServiceRef<br>
     */
    void removeServiceRef(org.objectweb.jonas_ejb.deployment.xml.ServiceRef serviceRef);
    
    /**
       * Method getSecurityRoleRefList.<br>
       * @return Returns List of SecurityRoleRef<br>
     */
    java.util.List getSecurityRoleRefList();
    
    
    /**
       * Method setSecurityRoleRefList.<br>
       * @param securityRoleRefList java.util.List of SecurityRoleRef<br>
     */
    void setSecurityRoleRefList(java.util.List securityRoleRefList);
    
    /**
       * Method addSecurityRoleRef.<br>
       * @param securityRoleRef org.objectweb.jonas_ejb.deployment.xml.SecurityRoleRef<br>
     */
    void addSecurityRoleRef(org.objectweb.jonas_ejb.deployment.xml.SecurityRoleRef
            securityRoleRef);
    
    
    /**
       * Method removeSecurityRoleRef.<br>
       * @param securityRoleRef org.objectweb.jonas_ejb.deployment.xml.SecurityRoleRef<br>
     */
    void removeSecurityRoleRef(org.objectweb.jonas_ejb.deployment.xml.SecurityRoleRef
            securityRoleRef);
    
    /**
       * Method getSecurityIdentity.<br>
       * @return Returns SecurityIdentity<br>
     */
    org.objectweb.jonas_ejb.deployment.xml.SecurityIdentity getSecurityIdentity();
    
    /**
       * Method setSecurityIdentity.<br>
       * @param securityIdentity org.objectweb.jonas_ejb.deployment.xml.SecurityIdentity<br>
     */
    void setSecurityIdentity(org.objectweb.jonas_ejb.deployment.xml.SecurityIdentity
            securityIdentity);
    
    /**
       * Method getResourceRefList.<br>
       * @return Returns List of ResourceRef<br>
     */
    java.util.List getResourceRefList();
    
    
    /**
       * Method setResourceRefList.<br>
       * @param resourceRefList java.util.List of ResourceRef<br>
     */
    void setResourceRefList(java.util.List resourceRefList);
    
    /**
       * Method addResourceRef.<br>
       * @param resourceRef org.objectweb.jonas_ejb.deployment.xml.ResourceRef<br>
     */
    void addResourceRef(org.objectweb.jonas_ejb.deployment.xml.ResourceRef resourceRef);
    
    
    /**
       * Method removeResourceRef.<br>
       * @param resourceRef org.objectweb.jonas_ejb.deployment.xml.ResourceRef<br>
     */
    void removeResourceRef(org.objectweb.jonas_ejb.deployment.xml.ResourceRef resourceRef);
    
    /**
       * Method getResourceEnvRefList.<br>
       * @return Returns List of ResourceEnvRef<br>
     */
    java.util.List getResourceEnvRefList();
    
    
    /**
       * Method setResourceEnvRefList.<br>
       * @param resourceEnvRefList java.util.List of ResourceEnvRef<br>
     */
    void setResourceEnvRefList(java.util.List resourceEnvRefList);
    
    /**
       * Method addResourceEnvRef.<br>
       * @param resourceEnvRef org.objectweb.jonas_ejb.deployment.xml.ResourceEnvRef<br>
     */
    void addResourceEnvRef(org.objectweb.jonas_ejb.deployment.xml.ResourceEnvRef
            resourceEnvRef);
    
    
    /**
       * Method removeResourceEnvRef.<br>
       * @param resourceEnvRef org.objectweb.jonas_ejb.deployment.xml.ResourceEnvRef<br>
     */
    void removeResourceEnvRef(org.objectweb.jonas_ejb.deployment.xml.ResourceEnvRef
            resourceEnvRef);
    
    /**
       * Method getId.<br>
       * @return Returns String<br>
     */
    java.lang.String getId();
    
    /**
       * Method setId.<br>
       * @param id java.lang.String<br>
     */
    void setId(java.lang.String id);
    
    /**
       * Method marshal.<br>
       * @param output java.io.File<br>
       * @exception java.io.IOException<br>
     */
    void marshal(java.io.File output) throws java.io.IOException;
    
    /**
       * Method marshal.<br>
       * @param output java.io.OutputStream<br>
       * @exception java.io.IOException<br>
     */
    void marshal(java.io.OutputStream output) throws java.io.IOException;
    
    /**
       * Method marshal.<br>
       * @param output java.io.Writer<br>
       * @exception java.io.IOException<br>
     */
    void marshal(java.io.Writer output) throws java.io.IOException;
    
    /**
       * Method setDocType.<br>
       * @param name java.lang.String<br>
       * @param publicId java.lang.String<br>
       * @param systemId java.lang.String<br>
     */
    void setDocType(
            java.lang.String name,
            java.lang.String publicId,
            java.lang.String systemId);
    
    /**
       * Method setOutputEncoding.<br>
       * @param encoding java.lang.String<br>
     */
    void setOutputEncoding(java.lang.String encoding);
}
