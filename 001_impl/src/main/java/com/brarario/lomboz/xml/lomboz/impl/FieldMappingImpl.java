/*
 * Implements the field mapping reflectively. The field name, field type and column name are
 * dynamic j2ee string objects that hold their text in their value attribute. primaryKey is a
 * boolean feature read and written through eGet and eSet. isSetPrimaryKey lets a caller tell a
 * flag that was written from one that was never touched.
 */
package com.brarario.lomboz.xml.lomboz.impl;

import com.brarario.lomboz.xml.lomboz.FieldMapping;
import com.brarario.lomboz.xml.lomboz.LombozPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>Field Mapping</b> (features delegated reflectively).
 */
public class FieldMappingImpl extends EObjectImpl implements FieldMapping {
	protected FieldMappingImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LombozPackage.eINSTANCE.getFieldMapping();
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

	public EObject getFieldName() {
		return (EObject) eGet(LombozPackage.eINSTANCE.getFieldMapping_FieldName(), true);
	}

	public void setFieldName(EObject newFieldName) {
		eSet(LombozPackage.eINSTANCE.getFieldMapping_FieldName(), newFieldName);
	}

	public EObject getFieldType() {
		return (EObject) eGet(LombozPackage.eINSTANCE.getFieldMapping_FieldType(), true);
	}

	public void setFieldType(EObject newFieldType) {
		eSet(LombozPackage.eINSTANCE.getFieldMapping_FieldType(), newFieldType);
	}

	public EObject getColumnName() {
		return (EObject) eGet(LombozPackage.eINSTANCE.getFieldMapping_ColumnName(), true);
	}

	public void setColumnName(EObject newColumnName) {
		eSet(LombozPackage.eINSTANCE.getFieldMapping_ColumnName(), newColumnName);
	}

	public boolean isPrimaryKey() {
		// eGet yields a boxed Boolean, which is unwrapped here; setPrimaryKey boxes with
		// Boolean.valueOf in the same way.
		return ((Boolean) eGet(LombozPackage.eINSTANCE.getFieldMapping_PrimaryKey(), true)).booleanValue();
	}

	public void setPrimaryKey(boolean newPrimaryKey) {
		eSet(LombozPackage.eINSTANCE.getFieldMapping_PrimaryKey(), Boolean.valueOf(newPrimaryKey));
	}

	/**
	 * In the test, the id mapping reports set after setPrimaryKey(true), while the owner mapping,
	 * never written, does not, even after a save and load.
	 */
	public boolean isSetPrimaryKey() {
		return eIsSet(LombozPackage.eINSTANCE.getFieldMapping_PrimaryKey());
	}

} //FieldMappingImpl
