/*
 * Declares the res-auth element model that ResAuthImpl implements: a text value, an optional id
 * attribute, the DOCTYPE and output encoding used when writing, and serialization to a file,
 * stream or writer. The constants name the tag, its single attribute and its empty child list.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the res-auth element: text content and an id attribute.
 */
public interface ResAuth extends Serializable {

    public static final String ZEUS_XML_NAME = "res-auth";

    public static final String[] ZEUS_ATTRIBUTES = {"id"};

    public static final String[] ZEUS_ELEMENTS = {};

    public String getValue();

    public void setValue(String value);

    public String getId();

    public void setId(String id);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
