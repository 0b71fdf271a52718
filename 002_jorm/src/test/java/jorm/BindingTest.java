/*
 * Checks the JORM binding and serializable classes of ClusterSchema against a PClassMapping whose
 * factory makes ClusterSchemaSerializable instances. Entities are filled through the accessor
 * setters, then driven through export, write, read, exist and unexport. Other tests call a binding
 * before init, or pass a null, wrong or generic accessor. The rest cover a name that offers no
 * string coding, and a binding that moves to a second name and must free the first.
 */
package jorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PAccessorGen;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.naming.api.PName;

public class BindingTest {

  /**
   * JUnit makes a fresh test instance for each test method, so each test starts from its own
   * mapping and binder.
   */
  private final PClassMapping mapping = new PClassMapping(ClusterSchemaSerializable::new);

  private static ClusterSchemaSerializable entity(Integer key, String name, String number) {
    ClusterSchemaSerializable s = new ClusterSchemaSerializable();
    s.paSetJONASAUTOPKFIELD(key);
    s.paSetJOnASName(name);
    s.paSetNumber(number);
    return s;
  }

  @Test
  public void exportWriteReadExistUnexport() throws Exception {
    ClusterSchemaBinding binding = new ClusterSchemaBinding();
    binding.init(mapping);
    ClusterSchemaSerializable entity = entity(7, "node", "12");
    PName name = binding.export(entity);
    assertSame(name, binding.getPName());
    // The entity serves as both context and accessor; changing its number right after proves that
    // read returns the written "12", not the live value.
    binding.write(entity, entity);
    entity.paSetNumber("changed");

    ClusterSchemaSerializable copy = new ClusterSchemaSerializable();
    binding.read(copy, copy);
    assertEquals(entity(7, "node", "12").toString(), copy.toString());
    assertTrue(binding.exist(name));

    binding.unexport(entity);
    assertFalse(binding.exist(name));
    assertNull(binding.getPName());
  }

  @Test
  public void uninitialisedBindingIsOutOfProtocol() throws Exception {
    JE2_CustomerBinding binding = new JE2_CustomerBinding();
    try {
      // JE2_CustomerBinding is never given a mapping, so both write and export must refuse with
      // the same protocol message.
      binding.write(new Object(), new ClusterSchemaSerializable());
      fail();
    } catch (PExceptionProtocol e) {
      assertEquals("PBinding is not initialized", e.getMessage());
    }
    try {
      binding.export(new ClusterSchemaSerializable());
      fail();
    } catch (PExceptionProtocol e) {
      assertEquals("PBinding is not initialized", e.getMessage());
    }
  }

  @Test
  public void nullOrWrongAccessor() throws Exception {
    ClusterSchemaSerializable s = entity(1, "a", "b");
    PAccessor wrong = new PAccessor() { };
    // Both null and a bare anonymous accessor must fail: read with a PException that is not a
    // protocol one, and write with PExceptionProtocol.
    for (PAccessor accessor : new PAccessor[] {null, wrong}) {
      try {
        s.read(mapping, accessor);
        fail();
      } catch (PException e) {
        assertFalse(e instanceof PExceptionProtocol);
      }
      try {
        s.write(mapping, accessor);
        fail();
      } catch (PExceptionProtocol e) {
        // write rejects it as out of protocol
      }
    }
    // A generic accessor is accepted and changes nothing.
    s.write(mapping, new PAccessorGen() { });
    assertEquals("data(1,  a,  b,  null)", s.toString());
  }

  @Test
  public void nameWithoutStringCodingIsStoredAsNull() {
    PName name = new PName() {
      public boolean codingSupported(int codingType) {
        return false;
      }

      public String encodeString() {
        return "never";
      }
    };
    ClusterSchemaSerializable s = new ClusterSchemaSerializable();
    // codingSupported answers false, so setPName must not use encodeString and returns the text
    // null instead.
    assertEquals("null", s.setPName(name));
    assertTrue(s.toString().endsWith(",  null)"));
  }

  @Test
  public void rebindingUnbindsTheOldNameFirst() throws Exception {
    ClusterSchemaBinding first = new ClusterSchemaBinding(mapping);
    ClusterSchemaBinding second = new ClusterSchemaBinding(mapping);
    PName old = mapping.getPBinder().decodeString("old");
    // Binding first to a new name while it holds old must release old, or second could not take it
    // below.
    first.bind(old);
    first.bind(mapping.getPBinder().decodeString("new"));
    assertEquals("new", first.getPName().encodeString());
    // The old name is free again: another binding can take it.
    second.bind(old);
    assertSame(old, second.getPName());
  }
}
