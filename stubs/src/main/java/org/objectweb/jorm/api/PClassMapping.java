package org.objectweb.jorm.api;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;

/**
 * Stand-in for the JORM runtime's class mapping, kept in memory. write stores the state that an
 * accessor gives under the binding's name, read hands it back into an accessor, exist answers from
 * what is stored. Its binder makes names, which encode to and decode from strings (coding 1024),
 * and binds each name to one binding at a time.
 */
public class PClassMapping {

  /** Coding of a name as a string. */
  static final int STRING_CODING = 1024;
  /** Status of a binding holding a name; 4 is what init gives an unbound one. */
  static final byte BOUND = 1;
  static final byte UNBOUND = 4;

  private final Supplier<? extends PSerializable> factory;
  private final Map<String, PSerializable> store = new HashMap<>();
  private final Binder binder = new Binder();

  /**
   * factory makes the serializable state of the mapped class.
   */
  public PClassMapping(Supplier<? extends PSerializable> factory) {
    this.factory = factory;
  }

  public PBinder getPBinder() {
    return binder;
  }

  public void write(PBindingCtrl binding, Object memory, PAccessor accessor) throws PException {
    PName name = nameOf(binding);
    PSerializable state = factory.get();
    state.write(this, accessor);
    state.setPName(name);
    store.put(name.encodeString(), state);
  }

  public void read(PBindingCtrl binding, Object memory, PAccessor accessor) throws PException {
    String key = nameOf(binding).encodeString();
    PSerializable state = store.get(key);
    if (state == null)
      throw new PException("Nothing stored under " + key);
    state.read(this, accessor);
  }

  /**
   * The store in memory is the only storage: the one named is read as that.
   */
  public void read(PBindingCtrl binding, Object memory, PAccessor accessor, Object storage)
    throws PException {
    read(binding, memory, accessor);
  }

  /**
   * True if a state is stored under the name id.
   */
  public boolean exist(PBindingCtrl binding, Object id) throws PException {
    return store.containsKey(((PName) id).encodeString());
  }

  private static PName nameOf(PBindingCtrl binding) throws PExceptionProtocol {
    if (binding.getPName() == null)
      throw new PExceptionProtocol("The binding has no name");
    return binding.getPName();
  }

  private class Binder implements PBinder {
    private final Map<String, PBindingCtrl> bound = new HashMap<>();
    private int last;

    public PName export(Object memory, PBindingCtrl binding) throws PException {
      return export(memory, binding, "#" + (++last));
    }

    public PName export(Object memory, PBindingCtrl binding, Object key) throws PException {
      PName name = new Name(String.valueOf(key));
      bind(name, binding);
      return name;
    }

    public void unexport(Object memory, PName pname, PBindingCtrl binding) throws PException {
      if (pname == null)
        throw new PExceptionNaming("No name to unexport");
      String key = pname.encodeString();
      store.remove(key);
      bound.remove(key);
      binding.setPName(null);
      binding.setStatus(UNBOUND);
    }

    public void bind(PName pname, PBindingCtrl binding) throws PException {
      String key = pname.encodeString();
      PBindingCtrl holder = bound.get(key);
      if (holder != null && holder != binding)
        throw new PExceptionNaming("Name already bound: " + key);
      bound.put(key, binding);
      binding.setPName(pname);
      binding.setStatus(BOUND);
    }

    public void unbind(PBindingCtrl binding) throws PException {
      if (binding.getPName() != null)
        bound.remove(binding.getPName().encodeString(), binding);
      binding.setPName(null);
      binding.setStatus(UNBOUND);
    }

    public PName decodeString(String s) throws PExceptionNaming {
      if (s == null)
        throw new PExceptionNaming("No string to decode");
      return new Name(s);
    }
  }

  private static class Name implements PName {
    private final String string;

    Name(String string) {
      this.string = string;
    }

    public boolean codingSupported(int codingType) {
      return codingType == STRING_CODING;
    }

    public String encodeString() {
      return string;
    }
  }
}
