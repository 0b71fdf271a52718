package org.objectweb.jonas_ejb.container;

/**
 * Stand-in for the EJB container's entity switch, the base class of the persistence bindings.
 * The container is the host and is not rebuilt: nothing is called on this class.
 */
public class JEntitySwitchCS implements java.io.Serializable {
}
