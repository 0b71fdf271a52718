/*
 * Declares a serializable soap-header element that holds namespaceURI and localpart child objects
 * and an id string. Each value has a getter and setter. The element can be marshalled to a File,
 * OutputStream or Writer, with a settable DOCTYPE and output encoding.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface SoapHeader extends Serializable {
    String ZEUS_XML_NAME = "soap-header";

    String[] ZEUS_ATTRIBUTES = {
        "id",
    };

    /**
     * Names of the child elements, which match the NamespaceURI and Localpart properties.
     */
    String[] ZEUS_ELEMENTS = {
        "namespaceURI",
        "localpart",
    };


    public NamespaceURI getNamespaceURI();

    public void setNamespaceURI(NamespaceURI nsUri);
    public Localpart getLocalpart();

    public void setLocalpart(Localpart loPart);
    public String getId();

    public void setId(String id);
    public void marshal(File file) throws IOException;
    public void marshal(OutputStream os) throws IOException;
    public void marshal(Writer w) throws IOException;
    public void setDocType(String rootComponentName,
                           String publicId,
                           String systemId);

    public void setOutputEncoding(String encoding);
}
