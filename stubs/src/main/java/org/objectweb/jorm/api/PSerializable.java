package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

/**
 * Stand-in for the JORM runtime's serializable state of a persistent object, as the in-memory
 * PClassMapping stores it.
 */
public interface PSerializable {

  /**
   * Copies the state held here into accessor.
   */
  void read(PClassMapping pClassMapping, PAccessor accessor) throws PException;

  /**
   * Copies the state that accessor gives into this object.
   */
  void write(PClassMapping pClassMapping, PAccessor accessor) throws PException;

  /**
   * Keeps the name of the object, encoded, and returns what is kept.
   */
  String setPName(PName pName);
}
