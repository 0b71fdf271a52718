/*
 * Declares the bean contract for a jonas-service-ref element. Accessors cover its single
 * service-ref-name and jndi-name children and its list of jonas-init-param children. The marshal
 * methods write the element to a file, stream or writer, using any DOCTYPE and output encoding set
 * beforehand.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * Generated interface for the jonas-service-ref element and its child elements.
 */
public interface JonasServiceRef extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-service-ref";

    public static final String[] ZEUS_ATTRIBUTES = {};

    /**
     * Names of the three kinds of child element; ZEUS_ATTRIBUTES is empty because the element
     * takes no attributes.
     */
    public static final String[] ZEUS_ELEMENTS = {"service-ref-name", "jndi-name", "jonas-init-param"};

    public ServiceRefName getServiceRefName();

    public void setServiceRefName(ServiceRefName value);

    public JndiName getJndiName();

    public void setJndiName(JndiName value);

    /**
     * The list holds the jonas-init-param children, which addJonasInitParam and
     * removeJonasInitParam change one at a time.
     */
    public List getJonasInitParamList();

    public void setJonasInitParamList(List list);

    public void addJonasInitParam(JonasInitParam value);

    public void removeJonasInitParam(JonasInitParam value);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
