package com.brarario.lomboz.xml.lomboz;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object <b>Field Mapping</b>: maps a bean field to a column. The
 * names and the type are objects of the j2ee package's <code>JavaIdentifierType</code> and
 * <code>FullyQualifiedClassType</code>.
 */
public interface FieldMapping extends EObject {
	EObject getFieldName();

	void setFieldName(EObject value);

	EObject getFieldType();

	void setFieldType(EObject value);

	EObject getColumnName();

	void setColumnName(EObject value);

	boolean isPrimaryKey();

	void setPrimaryKey(boolean value);

	boolean isSetPrimaryKey();

} // FieldMapping
