package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle;

/**
 * A node of the domain graph: its parents and children, the root it hangs from, and the policies
 * in effect along the graph.
 */
public interface GraphNodeOperations extends org.omg.CORBA.portable.IDLEntity
{
  /** Get true if this domain is the hierarchy root. */
  boolean isRoot ();

  /** get the root of the domain Hierarchy */
  Domain getRootDomain ();

  /** get the domain policy in effect for the domain; type travels as an IDL unsigned long. */
  org.omg.CORBA.Policy getEffectiveDomainPolicy (int type);

  /** This operation adds a child to this domain. */
  void insertChild (Domain child) throws ClosesCycle, NameAlreadyDefined;

  /** Returns true if aDomain is a direct child of this domain. */
  boolean hasChild (Domain aDomain);

  /** Find out if a given domain is reachable from this domain following the graph. */
  boolean isReachable (Domain aDomain);

  /** return all the direct children of this domain. */
  Domain[] getChilds ();

  int getChildCount ();

  void deleteChild (Domain child);

  /** Insert a parent domain in the graph. */
  void insertParent (Domain parentDomain) throws ClosesCycle, NameAlreadyDefined;

  void deleteParent (Domain parentDomain);

  boolean hasParent (Domain parentDomain);

  Domain[] getParents ();

  int getParentCount ();
} // interface GraphNodeOperations
