package examples;

import jorm.ClusterSchemaBinding;
import jorm.ClusterSchemaSerializable;

import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.naming.api.PName;

/**
 * Plays the EJB container: builds the in-memory class mapping of ClusterSchema, inits a
 * binding with it, exports an object, writes its state from a ClusterSchemaSerializable, reads it
 * back into another one, shows exist, then unexports.
 * Usage: Jorm
 */
public class Jorm {

  public static void main(String[] args) throws Exception {
    PClassMapping mapping = new PClassMapping(ClusterSchemaSerializable::new);
    PBindingCtrl binding = new ClusterSchemaBinding();
    binding.init(mapping);

    ClusterSchemaSerializable entity = new ClusterSchemaSerializable();
    entity.paSetJONASAUTOPKFIELD(1);
    entity.paSetJOnASName("cluster-a");
    entity.paSetNumber("42");
    PName name = binding.export(entity);
    System.out.println("exported as " + name.encodeString() + ", status " + binding.getStatus());

    binding.write(entity, entity);
    System.out.println("written:   " + entity);

    ClusterSchemaSerializable copy = new ClusterSchemaSerializable();
    binding.read(copy, copy);
    copy.setPName(name);
    System.out.println("read back: " + copy + ", name decodes to "
                       + copy.getPName(mapping.getPBinder()).encodeString());
    System.out.println("exist: " + binding.exist(name));

    binding.unexport(entity);
    System.out.println("unexported, exist: " + binding.exist(name) + ", status " + binding.getStatus());
  }
}
