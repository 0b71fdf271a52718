/*
 * Declares the bean contract for a jonas-ejb-relationship-role element. The element holds one
 * role-name child and a list of foreign-key-jdbc-mapping children, and can be written to a file,
 * stream or writer with an optional DOCTYPE and output encoding.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.List;

/**
 * Generated interface for the jonas-ejb-relationship-role element and its child elements.
 */
public interface JonasEjbRelationshipRole extends Serializable {

    public static final String ZEUS_XML_NAME = "jonas-ejb-relationship-role";

    public static final String[] ZEUS_ATTRIBUTES = {};

    /**
     * Child element names in schema order. The attribute array is empty because the element takes
     * no attributes.
     */
    public static final String[] ZEUS_ELEMENTS = {"ejb-relationship-role-name", "foreign-key-jdbc-mapping"};

    public EjbRelationshipRoleName getEjbRelationshipRoleName();

    public void setEjbRelationshipRoleName(EjbRelationshipRoleName value);

    /**
     * The list is raw. Single entries go through addForeignKeyJdbcMapping and
     * removeForeignKeyJdbcMapping, which take ForeignKeyJdbcMapping values.
     */
    public List getForeignKeyJdbcMappingList();

    public void setForeignKeyJdbcMappingList(List list);

    public void addForeignKeyJdbcMapping(ForeignKeyJdbcMapping value);

    public void removeForeignKeyJdbcMapping(ForeignKeyJdbcMapping value);

    public void marshal(File file) throws IOException;

    public void marshal(OutputStream out) throws IOException;

    public void marshal(Writer out) throws IOException;

    public void setDocType(String name, String publicId, String systemId);

    public void setOutputEncoding(String encoding);
}
