/*
 * Declares the contract for a service-qname XML element. It holds an id attribute and namespaceURI
 * and localpart child objects, and it can marshal to a file, a stream or a writer, with a settable
 * DOCTYPE and output encoding.
 */
package org.objectweb.jonas_web.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public interface ServiceQname extends Serializable {
    static final String ZEUS_XML_NAME = "service-qname";


    static final String[] ZEUS_ATTRIBUTES = new String[] {"id"};


    /**
     * Child element names. ServiceQnameImpl writes them in this order, namespaceURI first and
     * localpart second.
     */
    static final String[] ZEUS_ELEMENTS = new String[] {"namespaceURI", "localpart"};




    public NamespaceURI getNamespaceURI() ;

    public void setNamespaceURI(NamespaceURI newValue) ;

    public Localpart getLocalpart() ;

    public void setLocalpart(Localpart newValue) ;

    public String getId() ;

    public void setId(String newValue) ;

    public void marshal(File file) throws IOException ;

    public void marshal(OutputStream out) throws IOException ;

    public void marshal(Writer out) throws IOException ;

    public void setDocType(String rootElement, String publicId, String systemId) ;

    public void setOutputEncoding(String encoding) ;
}
