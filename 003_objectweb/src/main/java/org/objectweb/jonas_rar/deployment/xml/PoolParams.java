/*
 * Declares the bean for a pool-params element that holds at most one pool-min and one pool-max
 * child. It can also write itself as an XML document to a file, stream or writer, with an optional
 * DOCTYPE and output encoding.
 */
package org.objectweb.jonas_rar.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * Generated interface for the pool-params element and its child elements.
 */
public interface PoolParams extends Serializable {

    public static final String ZEUS_XML_NAME = "pool-params";

    public static final String[] ZEUS_ATTRIBUTES = {};

    /**
     * These are the child tag names, in the order the implementation writes them; the element
     * takes no attributes.
     */
    public static final String[] ZEUS_ELEMENTS = {"pool-min", "pool-max"};

    public PoolMin getPoolMin();

    public void setPoolMin(PoolMin value);

    public PoolMax getPoolMax();

    public void setPoolMax(PoolMax value);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
