/*
 * Parses java-wsdl-mapping XML from a file, stream or reader into a JavaWsdlMapping by passing the
 * work to JavaWsdlMappingImpl's static unmarshal methods. The resolver and error handler set here
 * are kept in static fields and copied into JavaWsdlMappingImpl's own static fields on each call,
 * so they apply to every later parse in the JVM. The one-argument forms take the validation flag
 * from the org.enhydra.zeus.validation system property.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;

/**
 *
 * Unmarshals java-wsdl-mapping XML documents.
 *
 */
public class JavaWsdlMappingUnmarshaller {

  /**
   * Copied into JavaWsdlMappingImpl only when not null, so setting null here does not clear a
   * resolver already passed on.
   */
  private static EntityResolver entityResolver;

  private static ErrorHandler errorHandler;

  public JavaWsdlMappingUnmarshaller() {
  }

  public static void setEntityResolver(EntityResolver er) {
    entityResolver = er;
  }

  public static void setErrorHandler(ErrorHandler eh) {
    errorHandler = eh;
  }

  public static JavaWsdlMapping unmarshal(File file)
    throws IOException {
    FileInputStream fIn = new FileInputStream(file);
    return unmarshal(fIn);
  }

  public static JavaWsdlMapping unmarshal(File file, boolean validating)
    throws IOException {
    FileInputStream fIn = new FileInputStream(file);
    return unmarshal(fIn, validating);
  }

  public static JavaWsdlMapping unmarshal(InputStream in)
    throws IOException {
    // Same default as unmarshal(Reader): "true" in any case turns validation on.
    return unmarshal(in, Boolean.getBoolean("org.enhydra.zeus.validation"));
  }

  public static JavaWsdlMapping unmarshal(InputStream in, boolean validating)
    throws IOException {
    // The bytes go to the parser, which decodes them in the document's declared encoding. The
    // handlers are set as in unmarshal(Reader, boolean).
    if (entityResolver != null)
      JavaWsdlMappingImpl.setEntityResolver(entityResolver);
    // With no handler set here and validation on, a JavaWsdlMappingDefaultErrorHandler is
    // installed, and it stays in JavaWsdlMappingImpl for later calls, including non-validating
    // ones.
    if (errorHandler != null)
      JavaWsdlMappingImpl.setErrorHandler(errorHandler);
    else if (validating)
      JavaWsdlMappingImpl.setErrorHandler(new JavaWsdlMappingDefaultErrorHandler());
    return JavaWsdlMappingImpl.unmarshal(in, validating);
  }

  public static JavaWsdlMapping unmarshal(Reader reader)
    throws IOException {
    boolean validation = false;
    String validationProperty = System.getProperty("org.enhydra.zeus.validation", "false");
    if (validationProperty.equalsIgnoreCase("true"))
      validation = true;

    return unmarshal(reader, validation);
  }

  public static JavaWsdlMapping unmarshal(Reader reader, boolean validating)
    throws IOException {
    if (entityResolver != null)
      JavaWsdlMappingImpl.setEntityResolver(entityResolver);

    if (errorHandler != null)
      JavaWsdlMappingImpl.setErrorHandler(errorHandler);
    else if (validating)
      JavaWsdlMappingImpl.setErrorHandler(new JavaWsdlMappingDefaultErrorHandler());

    // The reader supplies characters that are already decoded, so the document's encoding
    // declaration does not change how they are read.
    return JavaWsdlMappingImpl.unmarshal(reader, validating);
  }

}
