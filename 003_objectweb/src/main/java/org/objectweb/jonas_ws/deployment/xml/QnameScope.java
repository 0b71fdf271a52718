/*
 * Declares a qname-scope element that carries text and an optional id attribute, plus ways to
 * write it out. The constants give the element name, its one attribute name and an empty child
 * list. setDocType and setOutputEncoding shape the header that marshal writes before the element.
 */
package org.objectweb.jonas_ws.deployment.xml;

public interface QnameScope extends java.io.Serializable {

  public static final java.lang.String ZEUS_XML_NAME = "qname-scope";

  public static final java.lang.String[] ZEUS_ATTRIBUTES = {
    "id"  };

  public static final java.lang.String[] ZEUS_ELEMENTS = {
};

    public java.lang.String getValue();

    public void setValue(java.lang.String _value);

    public java.lang.String getId();

    public void setId(java.lang.String _id);
    public void marshal(java.io.File _file) throws java.io.IOException;

  public void marshal(java.io.OutputStream _os) throws java.io.IOException;

    public void marshal(java.io.Writer _os) throws java.io.IOException;

    public void setDocType(java.lang.String _name, java.lang.String _publicId, java.lang.String _systemId);

    public void setOutputEncoding(java.lang.String _encoding);
}
