/*
 * Declares the bean contract for the resource-ref element: an id attribute plus one accessor pair
 * for each child element listed in ZEUS_ELEMENTS. It also has marshal overloads that write to a
 * file, a stream or a writer, and setDocType and setOutputEncoding set the DOCTYPE and encoding
 * used by a later marshal.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the resource-ref element and its child elements.
 */
public interface ResourceRef extends Serializable {

    public static final String ZEUS_XML_NAME = "resource-ref";

    public static final String[] ZEUS_ATTRIBUTES = {"id"};

    /**
     * ResourceRefImpl writes the child elements in this same order.
     */
    public static final String[] ZEUS_ELEMENTS = {"description", "res-ref-name", "res-type", "res-auth", "res-sharing-scope"};

    public Description getDescription();

    public void setDescription(Description value);

    public ResRefName getResRefName();

    public void setResRefName(ResRefName value);

    public ResType getResType();

    public void setResType(ResType value);

    public ResAuth getResAuth();

    public void setResAuth(ResAuth value);

    public ResSharingScope getResSharingScope();

    public void setResSharingScope(ResSharingScope value);

    public String getId();

    public void setId(String id);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
