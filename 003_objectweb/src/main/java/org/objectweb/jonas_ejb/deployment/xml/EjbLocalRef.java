/*
 * Declares the bean for the ejb-local-ref element: an optional id attribute, up to six child beans
 * read and set through typed accessors, and writing the whole element out as an XML document to a
 * file, stream or writer with a DOCTYPE and an output encoding.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the ejb-local-ref element and its child elements.
 */
public interface EjbLocalRef extends Serializable {

    public static final String ZEUS_XML_NAME = "ejb-local-ref";

    public static final String[] ZEUS_ATTRIBUTES = {"id"};

    /**
     * Child element names in the order EjbLocalRefImpl writes them, whatever order they were
     * parsed or set in.
     */
    public static final String[] ZEUS_ELEMENTS = {"description", "ejb-ref-name", "ejb-ref-type", "local-home", "local", "ejb-link"};

    public Description getDescription();

    public void setDescription(Description value);

    public EjbRefName getEjbRefName();

    public void setEjbRefName(EjbRefName value);

    public EjbRefType getEjbRefType();

    public void setEjbRefType(EjbRefType value);

    public LocalHome getLocalHome();

    public void setLocalHome(LocalHome value);

    public Local getLocal();

    public void setLocal(Local value);

    public EjbLink getEjbLink();

    public void setEjbLink(EjbLink value);

    public String getId();

    public void setId(String id);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
