/*
 * Reports SAX parse problems by printing each message to standard error; warnings only print,
 * while errors and fatal errors print and then rethrow the exception.
 */
package org.objectweb.jonas_ws.deployment.xml;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

class JavaWsdlMappingDefaultErrorHandler implements ErrorHandler {

  /**
   * Creates a new instance of JavaWsdlMappingDefaultErrorHandler.
   */
  JavaWsdlMappingDefaultErrorHandler() {
  }

  /**
   * Returns normally, so the parser continues after a warning.
   */
  public void warning(SAXParseException e) throws SAXException {
    System.err.println("Parsing Warning: " + e.getMessage());
  }

  public void error(SAXParseException e) throws SAXException {
    System.err.println("Parsing Error: " + e.getMessage());
    // Rethrowing makes a recoverable error stop parsing, just like a fatal one.
    throw e;
  }

  public void fatalError(SAXParseException e) throws SAXException {
    System.err.println("Fatal Parsing Error: " + e.getMessage());

    throw e;
  }
}
