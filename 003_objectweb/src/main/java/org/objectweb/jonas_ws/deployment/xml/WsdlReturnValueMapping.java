package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface WsdlReturnValueMapping extends Serializable
{

    /** XML name to use for this Java class when marshalling the entire class. */
    public static final String ZEUS_XML_NAME = "wsdl-return-value-mapping";

    /** Constant specifying the valid XML attributes for this class. */
    public static final String[] ZEUS_ATTRIBUTES = {
        "id"
    };

    /** Constant specifying the valid XML elements for this class. */
    public static final String[] ZEUS_ELEMENTS = {
        "method-return-value",
        "wsdl-message",
        "wsdl-message-part-name"
    };

    /**
     * Get property: methodReturnValue.
     *
     * @return MethodReturnValue
     */
    public MethodReturnValue getMethodReturnValue();

    /**
     * Set property: methodReturnValue.
     *
     * @param methodReturnValue MethodReturnValue for this WsdlReturnValueMapping.
     */
    public void setMethodReturnValue(MethodReturnValue methodReturnValue);

    /**
     * Get property: wsdlMessage.
     *
     * @return WsdlMessage
     */
    public WsdlMessage getWsdlMessage();

    /**
     * Set property: wsdlMessage.
     *
     * @param wsdlMessage WsdlMessage for this WsdlReturnValueMapping.
     */
    public void setWsdlMessage(WsdlMessage wsdlMessage);

    /**
     * Get property: wsdlMessagePartName.
     *
     * @return WsdlMessagePartName
     */
    public WsdlMessagePartName getWsdlMessagePartName();

    /**
     * Set property: wsdlMessagePartName.
     *
     * @param wsdlMessagePartName WsdlMessagePartName for this WsdlReturnValueMapping.
     */
    public void setWsdlMessagePartName(WsdlMessagePartName wsdlMessagePartName);

    /**
     * Get property: id.
     *
     * @return String
     */
    public String getId();

    /**
     * Set property: id.
     *
     * @param id String id for this WsdlReturnValueMapping.
     */
    public void setId(String id);

    /**
     * Marshal (write) this class instance to a File. The <code>marshal</code>
     * method writes the class in XML format to a file. Any sub-classes are also
     * marshalled in this operation.
     *
     * @param file File to write marshalled data to.
     *
     * @exception IOException If an error occurs writing the data.
     */
    public void marshal(File file) throws IOException;

    /**
     * Marshal (write) this class instance to an OutputStream. The
     * <code>marshal</code> method writes the class in XML format to a
     * stream. Any sub-classes are also marshalled in this operation.
     *
     * @param outStream OutputStream to write marshalled data to.
     *
     * @exception IOException If an error occurs writing the data.
     */
    public void marshal(OutputStream outStream) throws IOException;

    /**
     * Marshal this class instance to a Writer. The <code>marshal</code>
     * method writes the class in XML format to a Writer. Any sub-classes
     * are also marshalled in this operation.
     *
     * @param writer Writer to write marshalled data to.
     *
     * @exception IOException If an error occurs writing the data.
     */
    public void marshal(Writer writer) throws IOException;

    /**
     * Set document type declaration string for marshalled XML document.
     *
     * <br/><br/>NOTE: For this method to have any effect, it must be called
     * BEFORE the "marshal()" method is called.
     *
     * <br/><br/>The document type declaration is the part between the angle
     * brackets after the "!DOCTYPE" designator, e.g. in:
     *
     * <br/><br/><code><!DOCTYPE some_tag PUBLIC "somet_tag" "some_tag.dtd"></code>
     *
     * <br/>This declaration (which some programs may find useful to be in an
     * XML document upon reading it) is by default not output by the marshalling
     * operation, and has to be set expressly with this method if desired in
     * the output.
     *
     * @param name Root node name, e.g. "some_tag" in example above.
     * @param publicId DTD public ID, e.g. first "some_tag" in example above.
     * @param systemId DTD system ID (URI), e.g. "some_tag.dtd" in example above.
     */
    public void setDocType(String name, String publicId, String systemId);

    /**
     * Set output encoding for marshalled XML document. UTF-8 is assumed
     * by default if not set explicitly through this method.
     *
     * <br/><br/>NOTE: For this method to have any effect, it must be called
     * BEFORE the "marshal()" method is called.
     *
     * @param outputEncoding Output encoding.
     */
    public void setOutputEncoding(String outputEncoding);

}
