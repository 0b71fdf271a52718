/*
 * Tests the Lomboz package with an XML round trip. definition builds an EJB definition with an
 * entity bean of two field mappings and an empty session bean. save wraps it in a document root
 * and writes it to memory. The tests then load it back, call init again, or search the saved text
 * for element names.
 */
package com.brarario.lomboz.xml.lomboz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brarario.lomboz.xml.lomboz.impl.LombozPackageImpl;
import com.sun.java.xml.ns.j2ee.J2eePackage;
import com.sun.java.xml.ns.j2ee.impl.J2eePackageImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.junit.Test;
import org.objectweb.jonas.ns.impl.NsPackageImpl;

public class LombozPackageImplTest {
	/**
	 * Extended metadata makes save and load use the annotated names, such as the EJB root element
	 * and text content for the j2ee string types, so both calls pass it.
	 */
	private static final Map<String, Object> OPTIONS = Collections.singletonMap(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);

	private final LombozPackage lomboz = LombozPackageImpl.init();
	/**
	 * This lookup runs after lomboz is initialized on the line above, by which time the j2ee
	 * package is expected in the registry, as initTwiceGivesTheRegisteredPackage also checks.
	 */
	private final J2eePackage j2ee = (J2eePackage) EPackage.Registry.INSTANCE.getEPackage(J2eePackage.eNS_URI);
	private final LombozFactory factory = LombozFactory.eINSTANCE;

	/**
	 * EcoreUtil.create works on the dynamic j2ee classes, and value is inherited from string;
	 * text(getJavaIdentifierType(), "id"), for example, saves as the element text id.
	 */
	private EObject text(EClass type, String value) {
		EObject o = EcoreUtil.create(type);
		o.eSet(j2ee.getString_Value(), value);
		return o;
	}

	private FieldMapping mapping(String field, String column) {
		FieldMapping m = factory.createFieldMapping();
		m.setFieldName(text(j2ee.getJavaIdentifierType(), field));
		m.setFieldType(text(j2ee.getFullyQualifiedClassType(), "java.lang.String"));
		m.setColumnName(text(j2ee.getJavaIdentifierType(), column));
		return m;
	}

	/**
	 * Only the id mapping gets setPrimaryKey, the message-driven slot stays unset, and the session
	 * bean is empty; the assertions below depend on each of these.
	 */
	private EjbDefinition definition() {
		EntityBean entity = factory.createEntityBean();
		entity.setEntityEjb(EcoreUtil.create(j2ee.getEntityBeanType()));
		entity.setTableName("ACCOUNT");
		entity.setDataSourceName("jdbc_1");
		FieldMapping id = mapping("id", "ACC_ID");
		id.setPrimaryKey(true);
		entity.getFieldMappings().add(id);
		entity.getFieldMappings().add(mapping("owner", "OWNER"));
		EjbDefinition ejb = factory.createEjbDefinition();
		ejb.setEntity(entity);
		ejb.setSession(factory.createSessionBean());
		return ejb;
	}

	private byte[] save(EjbDefinition ejb) throws Exception {
		DocumentRoot root = factory.createDocumentRoot();
		root.setEjb(ejb);
		// The URI only names the resource; save writes to the byte stream.
		XMLResource resource = new XMLResourceImpl(URI.createURI("ejb.xml"));
		resource.getContents().add(root);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, OPTIONS);
		return out.toByteArray();
	}

	@Test
	public void savedDefinitionLoadsBackWithItsValues() throws Exception {
		XMLResource resource = new XMLResourceImpl(URI.createURI("ejb.xml"));
		resource.load(new ByteArrayInputStream(save(definition())), OPTIONS);

		EjbDefinition ejb = ((DocumentRoot) resource.getContents().get(0)).getEjb();
		assertNotNull(ejb.getSession());
		assertEquals(null, ejb.getMessageDriven());
		EntityBean entity = ejb.getEntity();
		assertEquals("ACCOUNT", entity.getTableName());
		assertEquals("jdbc_1", entity.getDataSourceName());
		assertSame(j2ee.getEntityBeanType(), entity.getEntityEjb().eClass());
		assertEquals(2, entity.getFieldMappings().size());
		// Mappings come back in insertion order, so index 0 is id and index 1 is owner.
		FieldMapping id = entity.getFieldMappings().get(0);
		FieldMapping owner = entity.getFieldMappings().get(1);
		assertEquals("id", id.getFieldName().eGet(j2ee.getString_Value()));
		assertEquals("ACC_ID", id.getColumnName().eGet(j2ee.getString_Value()));
		assertEquals("java.lang.String", owner.getFieldType().eGet(j2ee.getString_Value()));
		assertEquals("OWNER", owner.getColumnName().eGet(j2ee.getString_Value()));
		assertTrue(id.isSetPrimaryKey() && id.isPrimaryKey());
		assertFalse(owner.isSetPrimaryKey());
	}

	@Test
	public void initTwiceGivesTheRegisteredPackage() {
		// A second init must not build a new package: the result, the registry entry and eINSTANCE
		// are the same object, and the j2ee and ns packages are registered as well.
		LombozPackage again = LombozPackageImpl.init();
		assertSame(lomboz, again);
		assertSame(lomboz, EPackage.Registry.INSTANCE.getEPackage(LombozPackage.eNS_URI));
		assertSame(lomboz, LombozPackage.eINSTANCE);
		assertSame(factory, lomboz.getLombozFactory());
		assertTrue(EPackage.Registry.INSTANCE.getEPackage(J2eePackage.eNS_URI) instanceof J2eePackageImpl);
		assertTrue(EPackage.Registry.INSTANCE.getEPackage("http://www.objectweb.org/jonas/ns") instanceof NsPackageImpl);
		assertSame(lomboz.getEntityBean(), lomboz.getEjbDefinition_Entity().getEType());
	}

	@Test
	public void savedDocumentNamesElementsAsTheAnnotationsSay() throws Exception {
		EjbDefinition ejb = definition();
		// Set here so that the empty message-driven bean appears as an element in the saved text.
		ejb.setMessageDriven(factory.createMessageDrivenBean());
		String xml = new String(save(ejb), "UTF-8");
		for (String element : new String[] {
				"<lomboz:EJB xmlns:lomboz=\"http://lomboz.brarario.com/xml/lomboz\">", "<lomboz:session/>", "<lomboz:entity>",
				"<lomboz:message-driven/>", "<lomboz:entityEjb/>", "<lomboz:fieldMappings>", "<lomboz:fieldName>id</lomboz:fieldName>",
				"<lomboz:columnName>ACC_ID</lomboz:columnName>", "<lomboz:primaryKey>true</lomboz:primaryKey>",
				"<lomboz:tableName>ACCOUNT</lomboz:tableName>", "<lomboz:dataSourceName>jdbc_1</lomboz:dataSourceName>" }) {
			// These are exact substrings, so any change to the prefixes, the namespace declaration
			// or the empty-element form breaks the test.
			assertTrue(element + " in\n" + xml, xml.contains(element));
		}
	}
}
