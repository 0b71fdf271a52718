/*
 * Describes the root jonas-web-app deployment element as a serializable bean. It holds four
 * repeated children, resource-env, resource, ejb-ref and service-ref entries, each kept as a list
 * with add and remove methods. It also holds four single-valued children: host, context-root, port
 * and java2-delegation-model. As with the service-ref element, marshal writes the whole tree as
 * XML with an optional DOCTYPE and output encoding.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

public interface JonasWebApp extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-web-app";

    public static final String[] ZEUS_ATTRIBUTES = new String[] {};

    /**
     * Child tags of the element in declaration order; the lists come first, then the single-valued
     * settings, and the element declares no attributes.
     */
    public static final String[] ZEUS_ELEMENTS = new String[] {
        "jonas-resource-env",
        "jonas-resource",
        "jonas-ejb-ref",
        "jonas-service-ref",
        "host",
        "context-root",
        "port",
        "java2-delegation-model",
    };

    public List getJonasResourceEnvList();

    public void setJonasResourceEnvList(List jonasResourceEnvList);

    public void addJonasResourceEnv(JonasResourceEnv jonasResourceEnv);

    public void removeJonasResourceEnv(JonasResourceEnv jonasResourceEnv);

    public List getJonasResourceList();

    public void setJonasResourceList(List jonasResourceList);

    public void addJonasResource(JonasResource jonasResource);

    public void removeJonasResource(JonasResource jonasResource);

    public List getJonasEjbRefList();

    public void setJonasEjbRefList(List jonasEjbRefList);

    public void addJonasEjbRef(JonasEjbRef jonasEjbRef);

    public void removeJonasEjbRef(JonasEjbRef jonasEjbRef);

    public List getJonasServiceRefList();

    public void setJonasServiceRefList(List jonasServiceRefList);

    public void addJonasServiceRef(JonasServiceRef jonasServiceRef);

    public void removeJonasServiceRef(JonasServiceRef jonasServiceRef);

    public Host getHost();

    public void setHost(Host host);

    public ContextRoot getContextRoot();

    public void setContextRoot(ContextRoot contextRoot);

    public Port getPort();

    public void setPort(Port port);

    public Java2DelegationModel getJava2DelegationModel();

    public void setJava2DelegationModel(Java2DelegationModel java2DelegationModel);

    public void marshal(File f) throws IOException;

    public void marshal(OutputStream o) throws IOException;

    public void marshal(Writer w) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);

}
