package org.objectweb.jorm.api;

/**
 * Stand-in for the JORM runtime's generic accessor type; the serializables copy nothing to or from
 * it.
 */
public interface PAccessorGen extends PAccessor {
}
