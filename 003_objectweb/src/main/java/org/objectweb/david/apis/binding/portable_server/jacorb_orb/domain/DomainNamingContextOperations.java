package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Names of members and child domains in the scope of a domain, and domain path names built with
 * the separator.
 */
public interface DomainNamingContextOperations extends org.omg.CORBA.portable.IDLEntity
{
  /**
   * Each getter and setter pair is one IDL attribute, dispatched as _get_ and _set_ operations.
   */
  String NameAutoPrefix ();

  void NameAutoPrefix (String value);

  String separator ();

  void separator (String value);

  void insertMemberWithName (String objName, org.omg.CORBA.Object obj) throws NameAlreadyDefined;

  void renameMember (String oldName, String newName) throws InvalidName, NameAlreadyDefined;

  String getNameOf (org.omg.CORBA.Object obj);

  org.omg.CORBA.Object resolveName (String objName);

  Domain findChild (String childName);

  void renameChildDomain (String oldName, String newName) throws InvalidName, NameAlreadyDefined;

  Domain resolveDomainPathName (String pathname) throws InvalidName;

  String[] getPathNames ();
} // interface DomainNamingContextOperations
