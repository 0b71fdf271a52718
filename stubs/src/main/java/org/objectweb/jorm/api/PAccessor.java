package org.objectweb.jorm.api;

/**
 * Stand-in for the JORM runtime's accessor type: what hands a persistent object's fields to the
 * class mapping and gets them back. The generated accessors (such as jorm.ClusterSchemaAccessor)
 * add their paGet/paSet pairs.
 */
public interface PAccessor {
}
