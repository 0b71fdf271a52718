package org.objectweb.jorm.api;

/**
 * Stand-in for the JORM runtime's persistence exception.
 */
public class PException extends Exception {
  public PException(String message) {
    super(message);
  }
}
