package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * This class represents a WSDL description file.
 *         Content model of the <code>wsdl-file</code> element.
 *         Specifies the location of a WSDL file.
 */

public interface WsdlFile extends Serializable {

    /* Constants */

    public static final String ZEUS_XML_NAME = "wsdl-file";

    /**
     * ZEUS_XML_NAME is the element name. WsdlFileImpl uses it both to write the tags and to
     * recognise the element when parsing. The element carries exactly one attribute, id, which is
     * the only attribute read back when unmarshalling.
     */
    public static final String[] ZEUS_ATTRIBUTES = new String[] { "id" };

    /**
     * Empty: the element has no child elements. It holds text only, which is kept in the value
     * property and written escaped between its tags.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] { };

    /* Methods */

    /**
     * Gets the 'value' property.
     *
     * @return Returns a <code>java.lang.String</code>
     */
    public String getValue();

    /**
     * Sets the 'value' property.
     *
     * @param vValue
     *            The value for the 'value' property.
     *            Accepts a <code>java.lang.String</code>
     */
    public void setValue(java.lang.String vValue);

    /**
     * Gets the 'id' property.
     *
     * @return Returns a <code>java.lang.String</code>
     */
    public String getId();

    /**
     * Sets the 'id' property.
     *
     * @param vId
     *            The value for the 'id' property.
     *            Accepts a <code>java.lang.String</code>
     */
    public void setId(java.lang.String vId);

    /**
     * Marshals a <code>WsdlFile</code> to a java.io.File (marshalling it as
     * an XML document).
     *
     * @param file
     *            a File object to marshal this object to.
     * @exception java.io.IOException
     *                if the marshalling fails for any reason.
     */
    public void marshal(File file) throws IOException;

    /**
     * Marshals a <code>WsdlFile</code> to a java.io.OutputStream.
     *
     * @param stream
     *            a OutputStream to marshal to.
     * @exception java.io.IOException
     *                if the marshalling fails for any reason.
     */
    public void marshal(OutputStream stream) throws IOException;

    /**
     * Marshals a <code>WsdlFile</code> using a java.io.Writer object.
     *
     * @param writer
     *            a Writer to marshal this object to.
     * @exception java.io.IOException
     *                if the marshalling fails for any reason.
     */
    public void marshal(Writer writer) throws IOException;

    /**
     * Sets the document type declaration (DTD) for marshalled XML documents.
     *
     * @param root
     *            the name of the root element of the document.
     * @param publicId
     *            the public identifier, or null if none.
     * @param systemId
     *            the system identifier, or null if none.
     */
    public void setDocType(String root, String publicId, String systemId);

    /**
     * Sets the encoding for marshalling XML documents (<code>null</code> is
     * the default which generally means UTF-8).
     */
    public void setOutputEncoding(String encoding);

}
