package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

/**
 * This interface represents a single element type from an XML document that was
 * used to create Java source code for bean classes.
 */
public interface JavaVariableName extends Serializable {
 
	/**
	 * Tag name of the element this interface stands for. Any code that writes or matches the tag
	 * must use the same text.
	 */
	public final static String ZEUS_XML_NAME = "java-variable-name";
	/**
	 * The one attribute the element carries. It is read and written through getId and setId and is
	 * optional.
	 */
	public final static String[] ZEUS_ATTRIBUTES = {"id"};
	/**
	 * Empty because the element has no child elements. Its content is plain text, held through
	 * getValue and setValue.
	 */
	public final static String[] ZEUS_ELEMENTS = {};


	/**
	 * Return the value inside this element.
	 * @return value inside this element, which is a String.
	 */
	public  String getValue();

	/**
	 * Set the value of this element.
	 * @param v Value to assign to this element.
	 */
	public  void setValue(String  v);

	/**
	 * Get the identifier of this element (optional)
	 * This attribute is optional.
	 * @return the value of the id attribute, which is a String.
	 */
	public  String getId();

	/**
	 * Sets the identifier for this element. (optional)
	 * @param v the value of the id attribute, which is a String.
	 */
	public  void setId(String  v);

    /**
     * Marshals the object to a file, which will be created if
     * it doesn't already exist.
     *
     * @param f the file to which this object will be marshalled.
     *
     * @throws IOException if an exception occurs while marshling.
     */
    public void marshal(File f) throws IOException;

    /**
     * Marshals the object to an outputstream.  It is recommended
     * to use a BufferedOutputStream with this method as the output
     * is therefore going to be buffered.
     *
     * @param stream the output stream to which this object will be marshalled.
     *
     * @throws IOException if an exception occurs while marshling.
     */
    public void marshal(OutputStream stream) throws IOException;
    
    /**
     * Marshals the object to a writer.  It is recommended
     * to use a BufferedWriter with this method as the output
     * is therefore going to be buffered.
     *
     * @param w the writer to which this object will be marshalled.
     *
     * @throws IOException if an exception occurs while marshling.
     */
    public void marshal(Writer w) throws IOException;

    /**
     * Sets the Document Type Definition (DTD).
     *
     * @param name      The name of the root element.
     * @param publicId  The external subset's public identifier.
     * @param systemId  The external subset's system identifier.
     */
    public void setDocType(String name,
                             String publicId,
                             String systemId);

    /**
     * Sets the encoding to be used for the XML document output.
     *
     * @param s the output encoding, for example "8859_1".
     */
    public void setOutputEncoding(String s);
}
