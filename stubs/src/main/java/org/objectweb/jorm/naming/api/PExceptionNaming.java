package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

/**
 * Stand-in for the JORM runtime's naming exception.
 */
public class PExceptionNaming extends PException {
  public PExceptionNaming(String message) {
    super(message);
  }
}
