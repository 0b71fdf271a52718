package org.objectweb.jonathan.tools.weavers;

import java.util.HashMap;

/**
 * A table from int keys (line numbers) to objects.
 */
public class HTable {
  HashMap<Integer,Object> table= new HashMap<Integer,Object>();

  /**
   * Returns the object stored under key, or null.
   */
  public Object get(int key) {
    return table.get(key);
  }

  /**
   * Stores value under key and returns the object it replaces, or null.
   */
  public Object put(int     key,
		    Object  value) {
    return table.put(key, value);
  }
}
