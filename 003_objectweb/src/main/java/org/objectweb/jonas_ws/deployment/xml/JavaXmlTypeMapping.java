package org.objectweb.jonas_ws.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * It represents an XML Document as a Java interface.
 */
public interface JavaXmlTypeMapping extends Serializable {

  /**
   * Implementations must be serializable, since this interface extends Serializable.
   * JavaWsdlMappingImpl matches the same local name when it creates this type under the root.
   */
  public static final String ZEUS_XML_NAME = "java-xml-type-mapping";

  public static final String[] ZEUS_ATTRIBUTES = {"id"};

  /**
   * Child element names. variable-mapping is the only one kept as a list; the other three are
   * single fields, per the getters below.
   */
  public static final String[] ZEUS_ELEMENTS = { "class-type",
                                                 "root-type-qname",
                                                 "qname-scope",
                                                 "variable-mapping"};

  /**
   * Returns the value of field 'classType'.
   *
   * @return the value of field 'classType'.
   */
  public ClassType getClassType();

  /**
   * Sets the value of field 'classType'.
   *
   * @param classType
   */
  public void setClassType(ClassType classType);
  /**
   * Returns the value of field 'rootTypeQname'.
   *
   * @return the value of field 'rootTypeQname'.
   */
  public RootTypeQname getRootTypeQname();

  /**
   * Sets the value of field 'rootTypeQname'.
   *
   * @param rootTypeQname
   */
  public void setRootTypeQname(RootTypeQname rootTypeQname);
  /**
   * Returns the value of field 'qnameScope'.
   *
   * @return the value of field 'qnameScope'.
   */
  public QnameScope getQnameScope();

  /**
   * Sets the value of field 'qnameScope'.
   *
   * @param qnameScope
   */
  public void setQnameScope(QnameScope qnameScope);
  /**
   * Returns the list of variable mappings.
   */
  public List getVariableMappingList();

  /**
   * Method setVariableMappingList
   *
   * @param variableMappingList
   */
  public void setVariableMappingList(List variableMappingList);

  /**
   * Method addVariableMapping
   *
   * @param variableMapping
   */
  public void addVariableMapping(VariableMapping variableMapping);

  /**
   * Method removeVariableMapping
   *
   * @param variableMapping
   */
  public void removeVariableMapping(VariableMapping variableMapping);

  /**
   * Returns the value of field 'id'.
   *
   * @return String
   * @return the value of field 'id'.
   */
  public String getId();

  /**
   * Sets the value of field 'id'.
   *
   * @param id
   */
  public void setId(String id);

  /**
   *
   * @param out
   */
  public void marshal(File out)
    throws IOException;

  /**
   *
   * @param out
   */
  public void marshal(OutputStream out)
    throws IOException;

  /**
   *
   * @param writer
   */
  public void marshal(Writer writer)
    throws IOException;

  /**
   * Takes the system identifier before the public one.
   */
  public void setDocType(String documentType, String systemID, String publicID);

  public void setOutputEncoding(String encoding);
}
