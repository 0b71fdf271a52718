/*
 * Contract for the jonas-resource element, a container of child elements that each have a typed
 * getter and setter, plus calls that write the element out as a document. The
 * jonas-config-property child is the only one held as a List, with add and remove for single
 * entries; each of the other seven children is a single value.
 */
package org.objectweb.jonas_rar.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * Generated interface for the jonas-resource element and its child elements.
 */
public interface JonasResource extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-resource";

    /**
     * Empty, because the element has no attributes.
     */
    public static final String[] ZEUS_ATTRIBUTES = {};

    /**
     * Child element names in the same order as the accessors below; jonas-config-property comes
     * last and is the one that may repeat.
     */
    public static final String[] ZEUS_ELEMENTS = {"jndiname", "rarlink", "native-lib", "log-enabled", "log-topic", "pool-params", "jdbc-conn-params", "jonas-config-property"};

    public Jndiname getJndiname();

    public void setJndiname(Jndiname value);

    public Rarlink getRarlink();

    public void setRarlink(Rarlink value);

    public NativeLib getNativeLib();

    public void setNativeLib(NativeLib value);

    public LogEnabled getLogEnabled();

    public void setLogEnabled(LogEnabled value);

    public LogTopic getLogTopic();

    public void setLogTopic(LogTopic value);

    public PoolParams getPoolParams();

    public void setPoolParams(PoolParams value);

    public JdbcConnParams getJdbcConnParams();

    public void setJdbcConnParams(JdbcConnParams value);

    public List getJonasConfigPropertyList();

    public void setJonasConfigPropertyList(List list);

    public void addJonasConfigProperty(JonasConfigProperty value);

    public void removeJonasConfigProperty(JonasConfigProperty value);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
