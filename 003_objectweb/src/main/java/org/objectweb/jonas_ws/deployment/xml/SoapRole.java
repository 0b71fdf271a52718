/*
 * Declares a soap-role element: its text value and optional id attribute, and writing it as XML to
 * a file, byte stream or writer, with the DOCTYPE and encoding set first.
 */
package org.objectweb.jonas_ws.deployment.xml;

import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * The &lt;soap-role&gt; element.
 */
public interface SoapRole
      extends Serializable
{

   /**
    * Element name. ZEUS_ATTRIBUTES lists its only attribute. ZEUS_ELEMENTS is empty because
    * soap-role holds text, not child elements.
    */
   public final static String ZEUS_XML_NAME = "soap-role";
   public final static String[] ZEUS_ATTRIBUTES = {"id"};
   public final static String[] ZEUS_ELEMENTS = {
   };
   
   public java.lang.String getValue();

   public void setValue(java.lang.String value);

   public java.lang.String getId();

   public void setId(java.lang.String id);

   public void marshal (java.io.File outputFile)
         throws java.io.IOException;

   public void marshal (OutputStream outputStream)
         throws java.io.IOException;

   /**
    * In SoapRoleImpl this closes the writer after flushing it.
    */
   public void marshal (Writer writer)
         throws java.io.IOException;

   /**
    * Call before marshal; SoapRoleImpl writes the DOCTYPE above the element.
    */
   public void setDocType (String name, String publicId, String systemId);

   /**
    * In SoapRoleImpl a null encoding gives a UTF-8 header and, for a stream, a UTF-8 writer.
    */
   public void setOutputEncoding (String outputEncoding);

}
