package org.objectweb.jorm.api;

/**
 * Stand-in for the JORM runtime's exception for a call made out of protocol (for example on a
 * binding that has no class mapping).
 */
public class PExceptionProtocol extends PException {
  public PExceptionProtocol(String message) {
    super(message);
  }
}
