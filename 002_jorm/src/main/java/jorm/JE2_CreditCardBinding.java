/*
 * Associates an object with its persistence class mapping and with the persistent name it
 * currently holds, and passes each read, write, existence, export and bind request to that mapping
 * or to the mapping's binder. The mapping has to be set by init or the one-argument constructor
 * before any of those calls, which otherwise throw PExceptionProtocol. Status and name are stored
 * here, and within this class only init, setPName and setStatus change them.
 */
package jorm;

public  class JE2_CreditCardBinding 
    extends org.objectweb.jonas_ejb.container.JEntitySwitchCS 
    implements org.objectweb.jorm.api.PBindingCtrl
{
  
  
  /*--------------------------- Attributes ------------------------------*/
  
  protected transient byte status;
  /**
   * Null until set, and checked at the start of every forwarding method. Like status and pname, it
   * is transient, so Java serialization of the object omits it.
   */
  public    transient org.objectweb.jorm.api.PClassMapping pClassMapping;
  /**
   * Held name: bind looks at it to decide whether to unbind first, and unexport gives it to the
   * binder even when it is null.
   */
  protected transient org.objectweb.jorm.naming.api.PName pname;
  
  /*------------------------- Contructors -------------------------------*/
  
  public JE2_CreditCardBinding() {}
  
  /**
   * Sets only the mapping. status keeps its default 0, not the 4 from init, and pname stays null.
   */
  public JE2_CreditCardBinding (org.objectweb.jorm.api.PClassMapping pClassMapping) {
    this.pClassMapping = pClassMapping;
  }
  
  /*------------------------ PBindingCtrl API ---------------------------*/
  
  public void init(org.objectweb.jorm.api.PClassMapping pClassMapping) 
    throws org.objectweb.jorm.api.PException {
    this.pClassMapping = pClassMapping;
    // init makes status 4 and clears any name, so a reinitialized instance carries no old pname.
    status = 4;
    pname = null;
  }
  
  public void write(Object memory, 
                    org.objectweb.jorm.api.PAccessor pa)
    throws org.objectweb.jorm.api.PException {
    if(pClassMapping == null)
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                       ("PBinding is not initialized");
    // The mapping carries out the write, receiving this binding as its first argument along with
    // the memory object and accessor.
    pClassMapping.write(this, memory, pa);
  }
  
  public void read(Object memory, 
                   org.objectweb.jorm.api.PAccessor pa)
    throws org.objectweb.jorm.api.PException {
    if(pClassMapping == null)
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                       ("PBinding is not initialized");
    pClassMapping.read(this, memory, pa);
  }
  
  public void read(Object memory, 
                   org.objectweb.jorm.api.PAccessor pa, 
                   Object storage)
    throws org.objectweb.jorm.api.PException {
    if(pClassMapping == null)
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                       ("PBinding is not initialized");
    // Follows the two-argument read, forwarding the storage object unchanged.
    pClassMapping.read(this, memory, pa, storage);
  }
  
  public boolean exist(Object id)
    throws org.objectweb.jorm.api.PException {
    if(pClassMapping == null)
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                       ("PBinding is not initialized");
    // Existence for the given id is decided wholly by the mapping.
    return pClassMapping.exist(this, id);
  }
  
  public org.objectweb.jorm.naming.api.PName export(Object memory) 
    throws org.objectweb.jorm.api.PException {
    if(pClassMapping == null)
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                       ("PBinding is not initialized");
    // Each call asks the mapping for its binder rather than keeping one in a field.
    return pClassMapping.getPBinder().export(memory, this);
  }
  
  public org.objectweb.jorm.naming.api.PName export(Object memory, Object service) 
    throws org.objectweb.jorm.api.PException {
    if(pClassMapping == null)
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                       ("PBinding is not initialized");
    return pClassMapping.getPBinder().export(memory, this, service);
  }
  
  public void unexport(Object memory) throws org.objectweb.jorm.api.PException {
    if(pClassMapping == null)
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                       ("PBinding is not initialized");
    // Passes the held pname, which is null after init or the default constructor.
    pClassMapping.getPBinder().unexport(memory, pname, this);
  }
  
  public void bind(org.objectweb.jorm.naming.api.PName pname) 
                                          throws org.objectweb.jorm.api.PException {
    if(pClassMapping == null)
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                       ("PBinding is not initialized");
    // When a name is already held, it is unbound before binding the new one. This method never
    // assigns pname.
    if(this.pname != null) pClassMapping.getPBinder().unbind(this);
    pClassMapping.getPBinder().bind(pname, this);
  }
  
  public void unbind() throws org.objectweb.jorm.api.PException {
    if(pClassMapping == null)
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                       ("PBinding is not initialized");
    // Delegates whether or not a name is held.
    pClassMapping.getPBinder().unbind(this);
  }
  
  public org.objectweb.jorm.api.PClassMapping getPClassMapping() {
    return pClassMapping;
  }
  
  public org.objectweb.jorm.naming.api.PName getPName() {
    return pname;
  }
  
  public byte getStatus() {
    return status;
  }
  
  /*--------------------------- Specific ------------------------------*/
  
  public void setPName(org.objectweb.jorm.naming.api.PName pName) {
    // Other than init, this is the only code in this class that assigns pname.
    pname = pName;
  }
  
  public void setStatus(byte Status) {
    // Any byte is stored as given, without checking.
    status = Status;
  }
  
}
