package com.brarario.lomboz.xml.lomboz;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object <b>Entity Bean</b>: the j2ee entity descriptor, its
 * table, data source and field mappings.
 */
public interface EntityBean extends EObject {
	/**
	 * An object of the j2ee package's <code>EntityBeanType</code>.
	 */
	EObject getEntityEjb();

	void setEntityEjb(EObject value);

	EList<FieldMapping> getFieldMappings();

	String getTableName();

	void setTableName(String value);

	String getDataSourceName();

	void setDataSourceName(String value);

} // EntityBean
