/*
 * Implements the entity bean reflectively: the j2ee entity descriptor, the table and data source
 * names and the field mappings are all read and written through eGet and eSet, using features from
 * LombozPackage.eINSTANCE. The descriptor is typed only as EObject, because its j2ee class is
 * dynamic and has no Java interface.
 */
package com.brarario.lomboz.xml.lomboz.impl;

import com.brarario.lomboz.xml.lomboz.EntityBean;
import com.brarario.lomboz.xml.lomboz.FieldMapping;
import com.brarario.lomboz.xml.lomboz.LombozPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>Entity Bean</b> (features delegated reflectively).
 */
public class EntityBeanImpl extends EObjectImpl implements EntityBean {
	protected EntityBeanImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LombozPackage.eINSTANCE.getEntityBean();
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

	public EObject getEntityEjb() {
		return (EObject) eGet(LombozPackage.eINSTANCE.getEntityBean_EntityEjb(), true);
	}

	public void setEntityEjb(EObject newEntityEjb) {
		eSet(LombozPackage.eINSTANCE.getEntityBean_EntityEjb(), newEntityEjb);
	}

	/**
	 * eGet returns Object, hence the unchecked cast. The result is the feature's live list, so
	 * adding to it changes this bean; the test adds two mappings and gets them back in the same
	 * order after a save and load.
	 */
	@SuppressWarnings("unchecked")
	public EList<FieldMapping> getFieldMappings() {
		return (EList<FieldMapping>) eGet(LombozPackage.eINSTANCE.getEntityBean_FieldMappings(), true);
	}

	public String getTableName() {
		return (String) eGet(LombozPackage.eINSTANCE.getEntityBean_TableName(), true);
	}

	public void setTableName(String newTableName) {
		eSet(LombozPackage.eINSTANCE.getEntityBean_TableName(), newTableName);
	}

	public String getDataSourceName() {
		return (String) eGet(LombozPackage.eINSTANCE.getEntityBean_DataSourceName(), true);
	}

	public void setDataSourceName(String newDataSourceName) {
		eSet(LombozPackage.eINSTANCE.getEntityBean_DataSourceName(), newDataSourceName);
	}

} //EntityBeanImpl
