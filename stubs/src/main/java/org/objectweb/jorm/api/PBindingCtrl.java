package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

/**
 * Stand-in for the JORM runtime's binding control: what the container calls on a binding, and the
 * name and status that the binder sets on it.
 */
public interface PBindingCtrl {

  void init(PClassMapping pClassMapping) throws PException;

  void write(Object memory, PAccessor accessor) throws PException;

  void read(Object memory, PAccessor accessor) throws PException;

  boolean exist(Object key) throws PException;

  PName export(Object memory) throws PException;

  void unexport(Object memory) throws PException;

  PName getPName();

  byte getStatus();

  void setPName(PName pname);

  void setStatus(byte status);
}
