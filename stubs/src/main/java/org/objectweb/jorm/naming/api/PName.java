package org.objectweb.jorm.naming.api;

/**
 * Stand-in for the JORM runtime's persistent name.
 */
public interface PName {

  /**
   * True if the name can be encoded with the given coding (1024: a string).
   */
  boolean codingSupported(int codingType);

  String encodeString() throws PExceptionNaming;
}
