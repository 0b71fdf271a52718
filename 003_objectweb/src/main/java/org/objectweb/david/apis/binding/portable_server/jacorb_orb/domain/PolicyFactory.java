/*
 * Reference type for the policy factory, combining its operations with CORBA.Object.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface PolicyFactory extends PolicyFactoryOperations, org.omg.CORBA.Object {
}
