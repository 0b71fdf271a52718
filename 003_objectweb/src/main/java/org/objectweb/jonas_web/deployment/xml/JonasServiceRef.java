/*
 * Describes one jonas-service-ref deployment element as a serializable bean: a service-ref-name, a
 * jndi-name and a list of init parameters, each with getter and setter. The constants give the
 * element's XML tag and its child tags. The marshal methods write it out as XML, optionally after
 * a DOCTYPE line and in a chosen output encoding.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

public interface JonasServiceRef extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-service-ref";

    public static final String[] ZEUS_ATTRIBUTES = new String[] {};

    /**
     * Child tags in the order the implementation writes them; the element declares no attributes.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] {
        "service-ref-name",
        "jndi-name",
        "jonas-init-param",
    };

    public ServiceRefName getServiceRefName();

    public void setServiceRefName(ServiceRefName serviceRefName);

    public JndiName getJndiName();

    public void setJndiName(JndiName jndiName);

    public List getJonasInitParamList();

    public void setJonasInitParamList(List jonasInitParamList);

    public void addJonasInitParam(JonasInitParam jonasInitParam);

    public void removeJonasInitParam(JonasInitParam jonasInitParam);

    public void marshal(File f) throws IOException;

    public void marshal(OutputStream o) throws IOException;

    public void marshal(Writer w) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);

}
