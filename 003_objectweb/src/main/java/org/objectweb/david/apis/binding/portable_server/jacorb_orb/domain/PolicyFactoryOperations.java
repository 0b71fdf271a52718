/*
 * Operations of the policy factory. create_policy takes a numeric type with an Any initial value
 * and may raise PolicyError; the other creators take a short selector or nothing.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface PolicyFactoryOperations  extends org.omg.CORBA.portable.IDLEntity {
    org.omg.CORBA.Policy create_policy(int type, org.omg.CORBA.Any initValue) throws org.omg.CORBA.PolicyError; 
    InitialMapPolicy createInitialMapPolicy(short whichOne);
    ConflictResolutionPolicy createConflictResolutionPolicy(short whichOne);
    PropertyPolicy createPropertyPolicy();
    MetaPropertyPolicy createMetaPropertyPolicy();
}
