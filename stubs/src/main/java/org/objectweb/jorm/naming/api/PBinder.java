package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PException;

/**
 * Stand-in for the JORM runtime's binder: gives names to persistent objects and binds them to
 * their bindings. PClassMapping holds the in-memory one.
 */
public interface PBinder {

  /**
   * Makes a new name for memory and binds it to binding.
   */
  PName export(Object memory, PBindingCtrl binding) throws PException;

  /**
   * Makes the name of key for memory and binds it to binding.
   */
  PName export(Object memory, PBindingCtrl binding, Object key) throws PException;

  /**
   * Forgets pname and what is stored under it, and unbinds binding.
   */
  void unexport(Object memory, PName pname, PBindingCtrl binding) throws PException;

  /**
   * Binds pname to binding: sets its name and status.
   */
  void bind(PName pname, PBindingCtrl binding) throws PException;

  /**
   * Releases the name of binding and clears its name and status.
   */
  void unbind(PBindingCtrl binding) throws PException;

  /**
   * Returns the name that encodeString gave s.
   */
  PName decodeString(String s) throws PExceptionNaming;
}
