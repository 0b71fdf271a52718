package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Contract for an init-param element with an id attribute and param-name, param-value and
 * description children. Each child is held as its own typed object.
 */
public interface InitParam extends Serializable {

    public static final String ZEUS_XML_NAME = "init-param";

    /**
     * Names of the attributes and child elements this type maps, in the order listed here.
     */
    public static final String[] ZEUS_ATTRIBUTES = new String[] { "id" };

    public static final String[] ZEUS_ELEMENTS = new String[] { "param-name", "param-value", "description" };

    /**
     * Get the param-name value
     */
    public ParamName getParamName();

    /**
     * Set the param-name value
     * @param paramName
     */
    public void setParamName(ParamName paramName);

    /**
     * Get the param-value value
     */
    public ParamValue getParamValue();

    /**
     * Set the param-value value
     * @param paramValue
     */
    public void setParamValue(ParamValue paramValue);

    /**
     * Get the description value
     */
    public Description getDescription();

    /**
     * Set the description value
     * @param descriptionValue
     */
    public void setDescription(Description descriptionValue);

    /**
     * Get the id
     */
    public String getId();

    /**
     * Set the id
     * @param reference
     */
    public void setId(String reference);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream stream) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String rootElementName, String publicURI, String systemURI);

    public void setOutputEncoding(String encoding);

}
