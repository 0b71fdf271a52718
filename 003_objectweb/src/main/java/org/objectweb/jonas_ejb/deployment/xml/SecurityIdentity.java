/*
 * Declares the bean for a security-identity element: an optional id attribute, three optional
 * child elements read and replaced through getters and setters, and marshal methods that write the
 * bean as a standalone XML document using the DOCTYPE and encoding set beforehand.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the security-identity element and its child elements.
 */
public interface SecurityIdentity extends Serializable {

    public static final String ZEUS_XML_NAME = "security-identity";

    public static final String[] ZEUS_ATTRIBUTES = {"id"};

    /**
     * This is the same order in which SecurityIdentityImpl writes the children.
     */
    public static final String[] ZEUS_ELEMENTS = {"description", "use-caller-identity", "run-as"};

    public Description getDescription();

    public void setDescription(Description value);

    public UseCallerIdentity getUseCallerIdentity();

    public void setUseCallerIdentity(UseCallerIdentity value);

    public RunAs getRunAs();

    public void setRunAs(RunAs value);

    public String getId();

    public void setId(String id);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
