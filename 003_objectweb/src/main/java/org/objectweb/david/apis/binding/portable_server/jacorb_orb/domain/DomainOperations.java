package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Operations a domain adds to the interfaces it extends: its name, its members and membership
 * listeners, and the policies it holds.
 */
public interface DomainOperations extends org.omg.CORBA.DomainManagerOperations, GraphNodeOperations,
	MembershipOperations, DomainNamingContextOperations, DomainFactoryOperations,
	PolicyFactoryOperations, ObjectDomainMapperOperations, org.omg.CORBA.portable.IDLEntity
{
  /**
   * The getter and setter are one IDL attribute, dispatched as _get_name and _set_name.
   */
  String name ();

  void name (String value);

  void insertMember (org.omg.CORBA.Object obj);

  void deleteMember (org.omg.CORBA.Object obj);

  boolean hasMember (org.omg.CORBA.Object obj);

  org.omg.CORBA.Object[] getMembers ();

  int getMemberCount ();

  /** The listener is notified of membership changes in the domain. */
  void addMembershipListener (MembershipListener listener);

  void removeMembershipListener (MembershipListener listener);

  /**
   * set a new policy for the domain.
   * @exception PolicyTypeAlreadyDefined if a policy of that type is already defined
   */
  void set_domain_policy (org.omg.CORBA.Policy pol) throws PolicyTypeAlreadyDefined;

  /** Sets the policy, replacing one of the same type. */
  void overwrite_domain_policy (org.omg.CORBA.Policy pol);

  boolean hasPolicyOfType (int type);

  void deletePolicyOfType (int type);

  org.omg.CORBA.Policy[] getPolicies ();

  int getPolicyCount ();
} // interface DomainOperations
