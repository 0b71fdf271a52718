/*
 * Declares the bean for a security-role-ref element: an optional id attribute, three optional
 * child elements accessed through getters and setters, and marshal methods that write the bean as
 * a standalone XML document with the DOCTYPE and encoding set beforehand.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the security-role-ref element and its child elements.
 */
public interface SecurityRoleRef extends Serializable {

    public static final String ZEUS_XML_NAME = "security-role-ref";

    public static final String[] ZEUS_ATTRIBUTES = {"id"};

    /**
     * This is the same order in which SecurityRoleRefImpl writes the children.
     */
    public static final String[] ZEUS_ELEMENTS = {"description", "role-name", "role-link"};

    public Description getDescription();

    public void setDescription(Description value);

    public RoleName getRoleName();

    public void setRoleName(RoleName value);

    public RoleLink getRoleLink();

    public void setRoleLink(RoleLink value);

    public String getId();

    public void setId(String id);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
