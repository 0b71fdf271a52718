package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/** Interface representation of <code>init-paramType</code>.
 */
public interface InitParam extends Serializable {

    // Values for the XML element name
    String ZEUS_XML_NAME = "init-param";

    // The list of attributes and elements...
    public static final String[] ZEUS_ATTRIBUTES = { "id" };
    /**
     * Names of the child elements of init-param.
     */
    public static final String[] ZEUS_ELEMENTS = { "param-name", "param-value",
                                                   "description" };

    // Accessors for the field param-name
    public ParamName getParamName();

    public void setParamName(ParamName paramName);

    // Accessors for the field param-value
    public ParamValue getParamValue();

    public void setParamValue(ParamValue paramValue);

    // Accessors for the field description
    public Description getDescription();

    public void setDescription(Description description);

    // Accessors for the field id
    public String getId();

    public void setId(String id);


    /**
     * Writes this init-param as an XML document to the given target.
     */
    public void marshal(File toFile) throws IOException;

    public void marshal(OutputStream os) throws IOException;

    public void marshal(Writer writer) throws IOException;

    /**
     * Name, public id and system id of the DOCTYPE that marshal writes.
     */
    public void setDocType(String name, String publicId, String systemId);

    /**
     * Encoding named in the XML declaration that marshal writes.
     */
    public void setOutputEncoding(String encoding);
}
