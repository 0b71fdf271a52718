/*
 * Stand-in for the CORBA helper of org.omg.CORBA.DomainManager, which the glassfish-corba
 * OMG API does not ship. The domain bindings call only id(), to list the repository id of
 * DomainManager among the interfaces a domain object supports.
 */
package org.omg.CORBA;

public abstract class DomainManagerHelper {

  /** Repository id of the standard CORBA DomainManager interface. */
  public static String id() {
    return "IDL:omg.org/CORBA/DomainManager:1.0";
  }
}
