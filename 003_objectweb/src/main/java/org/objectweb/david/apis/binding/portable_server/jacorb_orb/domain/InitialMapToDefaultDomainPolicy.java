/*
 * Remote reference type joining the default-domain operations with InitialMapPolicy and CORBA
 * Object.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface InitialMapToDefaultDomainPolicy extends InitialMapToDefaultDomainPolicyOperations, InitialMapPolicy, org.omg.CORBA.Object 
{
} // interface InitialMapToDefaultDomainPolicy
