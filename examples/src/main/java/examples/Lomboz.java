/*
 * Builds an EJB definition model in memory, writes it to an XML file, reads it back, and prints
 * both the file text and the loaded values. The Lomboz package must be initialized first so that
 * the j2ee package can be fetched from the global registry. The j2ee objects, such as bean types,
 * identifiers and class names, are created reflectively from that package's classes. The mapping
 * and text helpers wrap each plain string in a j2ee string object, and value unwraps them for
 * printing. Saving and loading share one options map, so element names match in both directions.
 */
package examples;

import com.brarario.lomboz.xml.lomboz.DocumentRoot;
import com.brarario.lomboz.xml.lomboz.EjbDefinition;
import com.brarario.lomboz.xml.lomboz.EntityBean;
import com.brarario.lomboz.xml.lomboz.FieldMapping;
import com.brarario.lomboz.xml.lomboz.LombozFactory;
import com.brarario.lomboz.xml.lomboz.SessionBean;
import com.brarario.lomboz.xml.lomboz.impl.LombozPackageImpl;
import com.sun.java.xml.ns.j2ee.J2eePackage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * Registers the Lomboz metamodel, builds an EJB definition (an entity bean with its table, data
 * source and field mappings, and a session bean), saves it as XML, loads it back and prints what
 * was read.
 * Usage: Lomboz [file]  (default target/ejb-definition.xml)
 */
public class Lomboz {

  public static void main(String[] args) throws IOException {
    File file = new File(args.length > 0 ? args[0] : "target/ejb-definition.xml");
    LombozPackageImpl.init();
    // Relies on init having registered the j2ee package as well; otherwise the lookup yields null
    // and every later j2ee call fails.
    J2eePackage j2ee = (J2eePackage) EPackage.Registry.INSTANCE.getEPackage(J2eePackage.eNS_URI);
    LombozFactory factory = LombozFactory.eINSTANCE;

    EntityBean entity = factory.createEntityBean();
    // EcoreUtil.create instantiates a j2ee class from its EClass, so no j2ee factory is needed
    // here.
    entity.setEntityEjb(EcoreUtil.create(j2ee.getEntityBeanType()));
    entity.setTableName("ACCOUNT");
    entity.setDataSourceName("jdbc_1");
    FieldMapping id = mapping(factory, j2ee, "accountId", "java.lang.Integer", "ACC_ID");
    // Only the id mapping is marked as primary key; the owner mapping keeps the default false.
    id.setPrimaryKey(true);
    entity.getFieldMappings().add(id);
    entity.getFieldMappings().add(mapping(factory, j2ee, "owner", "java.lang.String", "OWNER"));
    SessionBean session = factory.createSessionBean();
    session.setSessionEjb(EcoreUtil.create(j2ee.getSessionBeanType()));
    EjbDefinition ejb = factory.createEjbDefinition();
    ejb.setEntity(entity);
    ejb.setSession(session);
    DocumentRoot root = factory.createDocumentRoot();
    root.setEjb(ejb);

    // ExtendedMetaData names the elements as the package's annotations say (<lomboz:EJB> ...)
    Map<String, Object> options = Collections.singletonMap(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
    // An absolute file URI makes the save and the later load address the same file.
    URI uri = URI.createFileURI(file.getAbsolutePath());
    XMLResource out = new XMLResourceImpl(uri);
    out.getContents().add(root);
    out.save(options);
    System.out.println("saved " + file + ":");
    System.out.println(new String(Files.readAllBytes(file.toPath()), "UTF-8"));

    // A fresh resource on the same URI with the same options, so the loaded tree is built from the
    // file rather than reused from memory.
    XMLResource in = new XMLResourceImpl(uri);
    in.load(options);
    // Assumes the document root is the resource's first content; an empty resource would make
    // get(0) throw.
    EjbDefinition read = ((DocumentRoot) in.getContents().get(0)).getEjb();
    EntityBean e = read.getEntity();
    System.out.println("loaded: entity table=" + e.getTableName() + " dataSource=" + e.getDataSourceName());
    for (FieldMapping m : e.getFieldMappings()) {
      System.out.println("  field " + value(j2ee, m.getFieldName()) + " : " + value(j2ee, m.getFieldType())
          + " -> column " + value(j2ee, m.getColumnName()) + (m.isPrimaryKey() ? " (primary key)" : ""));
    }
    System.out.println("  session bean: " + (read.getSession() != null ? "present" : "none")
        + ", message-driven bean: " + (read.getMessageDriven() != null ? "present" : "none"));
  }

  private static FieldMapping mapping(LombozFactory factory, J2eePackage j2ee, String field, String type, String column) {
    FieldMapping m = factory.createFieldMapping();
    m.setFieldName(text(j2ee, j2ee.getJavaIdentifierType(), field));
    m.setFieldType(text(j2ee, j2ee.getFullyQualifiedClassType(), type));
    m.setColumnName(text(j2ee, j2ee.getJavaIdentifierType(), column));
    return m;
  }

  /** A j2ee string-type object holding the given text. */
  private static EObject text(J2eePackage j2ee, EClass type, String value) {
    EObject o = EcoreUtil.create(type);
    o.eSet(j2ee.getString_Value(), value);
    return o;
  }

  private static Object value(J2eePackage j2ee, EObject o) {
    // Unset string objects print as null instead of throwing.
    return o == null ? null : o.eGet(j2ee.getString_Value());
  }
}
