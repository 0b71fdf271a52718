/*
 * Ties a persistent object to its JORM class mapping. read, write and exist pass the object and an
 * accessor to the mapping, with this binding as the first argument, while export, unexport, bind
 * and unbind go through the mapping's binder. Every operation first throws PExceptionProtocol
 * while the mapping is null, so the mapping constructor or init must run before any of them.
 */
package jorm;

import org.objectweb.jonas_ejb.container.JEntitySwitchCS;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.naming.api.PName;

public class JE2_CustomerBinding extends JEntitySwitchCS implements PBindingCtrl {
  
  /**
   * All three fields are transient, so Java serialization drops them and a deserialized instance
   * has a null mapping until init runs again.
   */
  protected transient byte status;
  public transient PClassMapping pClassMapping;
  protected transient PName pname;

  public JE2_CustomerBinding() { }
  
  /**
   * Sets only the mapping, so status keeps its default of 0 instead of the 4 that init assigns.
   */
  public JE2_CustomerBinding(PClassMapping pClassMapping) {
    this.pClassMapping = pClassMapping;
  }

  // PBindingCtrl interface

  public void init(PClassMapping pClassMapping) throws PException {
    // Lets the binding be reused with a new mapping: status becomes 4 and any earlier name is
    // forgotten.
    this.pClassMapping = pClassMapping;
    status = 4;
    pname = null;
  }

  public void write(Object pObj, PAccessor pa) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.write(this, pObj, pa);
  }

  public void read(Object pObj, PAccessor pa) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this, pObj, pa);
  }

  public void read(Object pObj, PAccessor pa, Object extent) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this, pObj, pa, extent);
  }

  public boolean exist(Object key) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    return pClassMapping.exist(this, key);
  }

  public PName export(Object pObj) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    return pClassMapping.getPBinder().export(pObj, this);
  }

  public PName export(Object pObj, Object key) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    return pClassMapping.getPBinder().export(pObj, this, key);
  }

  public void unexport(Object pObj) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    // Passes the stored pname, which this class only changes in init and setPName, so it is null
    // unless setPName ran after the last init.
    pClassMapping.getPBinder().unexport(pObj, pname, this);
  }

  public void bind(PName pName) throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    // When a name is already held, the binder unbinds this binding before binding the new name.
    // bind itself never writes pname.
    if (pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(pName, this);
  }

  public void unbind() throws PException {
    if (pClassMapping == null) 
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.getPBinder().unbind(this);
  }

  public PClassMapping getPClassMapping() {
    return pClassMapping;
  }

  public PName getPName() {
    return pname;
  }

  public byte getStatus() {
    return status;
  }

  public void setPName(PName pname) {
    this.pname = pname;
  }

  public void setStatus(byte status) {
    this.status = status;
  }

}
