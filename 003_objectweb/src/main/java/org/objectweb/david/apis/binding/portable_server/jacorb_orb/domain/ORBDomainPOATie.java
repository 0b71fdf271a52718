/*
 * Lets any ORBDomainOperations implementation serve ORBDomain requests without extending the
 * servant base class. The tie is the servant registered with the POA, and each operation it
 * defines is forwarded unchanged to _delegate, with return values and declared exceptions passed
 * back as they are. Its only state is the delegate and an optional POA. The delegate can be
 * swapped at run time, and _this activates the tie in the chosen POA and returns a typed
 * reference.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.PortableServer.POA;

public class ORBDomainPOATie extends ORBDomainPOA {
    /**
     * Target of every forwarded call; a null delegate makes the next request fail with
     * NullPointerException.
     */
    private ORBDomainOperations _delegate;
    /**
     * Set only by the two-argument constructor and never changed afterwards; null means the
     * inherited default POA is used.
     */
    private POA _poa;

    /**
     * The POA given to the constructor, where _this() activates this servant; without one, the
     * root POA as before.
     */
    public org.omg.PortableServer.POA _default_POA ()
    {
      // Null after the one-argument constructor, which leaves the choice to the base class.
      if (_poa != null)
        return _poa;
      return super._default_POA ();
    }

    /**
     * The delegate must be non-null before requests arrive, since no method here checks it.
     */
    public ORBDomainPOATie(ORBDomainOperations delegate) {
        _delegate = delegate;
    }
    /**
     * Supplying a POA makes _default_POA, and therefore _this(), target it instead of the
     * inherited choice. That POA's policies then decide whether implicit activation is allowed.
     */
    public ORBDomainPOATie(ORBDomainOperations delegate, POA poa) {
	_delegate = delegate;
	_poa = poa;
    }
    public ORBDomain _this() {
        // _this_object() may implicitly activate the tie in _default_POA and returns its
        // reference. narrow then turns that reference into an ORBDomain, wrapping it in a stub
        // when it is not one already.
        return ORBDomainHelper.narrow(_this_object());
    }
    public ORBDomain _this(ORB orb) {
        // Associates the tie with the given ORB first, for use outside a request when no ORB is
        // set yet, then follows the same path as _this().
        return ORBDomainHelper.narrow(_this_object(orb));
    }
    public ORBDomainOperations _delegate() {
        // Returns the implementation currently receiving forwarded calls, the field itself rather
        // than a copy.
        return _delegate;
    }
    public void _delegate(ORBDomainOperations delegate) {
        // Replaces the implementation for all later calls without reactivating the servant, so the
        // object reference stays the same.
        _delegate = delegate;
    }
    public Policy get_domain_policy(int policy_type) {
        // Each operation from here on only forwards to the delegate with the same arguments. The
        // tie adds no checks, caching or conversion, so behaviour on null or unknown arguments is
        // entirely the delegate's.
        return _delegate.get_domain_policy(policy_type);
    }

    public boolean isRoot() {
        return _delegate.isRoot();
    }

    public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain getRootDomain() {
        return _delegate.getRootDomain();
    }
    public Policy getEffectiveDomainPolicy(int type) {
        return _delegate.getEffectiveDomainPolicy(type);
    }
    public void insertChild(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain child) throws ClosesCycle, NameAlreadyDefined {
        // ClosesCycle and NameAlreadyDefined thrown by the delegate pass straight through to the
        // caller.
        _delegate.insertChild(child);
    }
    public boolean hasChild(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain)
    {
        return _delegate.hasChild(aDomain);
    }
    public boolean isReachable(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain)
    {
    	return _delegate.isReachable(aDomain);
    }
    public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain[] getChilds() {
        return _delegate.getChilds();
    }

    public int getChildCount() {
        return _delegate.getChildCount();
    }

    public void deleteChild(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain child) {
        _delegate.deleteChild(child);
    }

    public void insertParent(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain parentDomain) throws ClosesCycle, NameAlreadyDefined {
        // Declares the same checked exceptions as insertChild and lets whatever the delegate
        // throws reach the caller unchanged.
        _delegate.insertParent(parentDomain);
    }

    public void deleteParent(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain parentDomain)
    {
        _delegate.deleteParent(parentDomain);
    }
    public boolean hasParent(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain parentDomain) {
    	return _delegate.hasParent(parentDomain);
    }
    public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain[] getParents() {
        return _delegate.getParents();
    }

    public int getParentCount() {
        return _delegate.getParentCount();
    }

    public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain[] getDomains(org.omg.CORBA.Object oRef) {
        return _delegate.getDomains(oRef);
    }

    public Policy getPolicy(
    	org.omg.CORBA.Object oRef,
    	int type
    	) {
        return _delegate.getPolicy(oRef, type);
    }
    /**
     * Domain naming system
     */

    public String NameAutoPrefix() {
        // The IDL attribute maps to a getter and a setter that share one name. Both forward, so
        // the value lives only in the delegate.
        return _delegate.NameAutoPrefix();
    }

    public void NameAutoPrefix(String value) {
        _delegate.NameAutoPrefix(value);
    }

    public String separator() {
        return _delegate.separator();
    }

    public void separator(String value) {
        _delegate.separator(value);
    }

    public void insertMemberWithName(
	String objName, org.omg.CORBA.Object obj
	) throws NameAlreadyDefined {
	// NameAlreadyDefined from the delegate propagates as is; the tie does no name lookup itself.
	_delegate.insertMemberWithName(objName, obj);
    }

    public void renameMember(
    	String oldName,
    	String newName
    	) throws InvalidName, NameAlreadyDefined {
	_delegate.renameMember(oldName, newName);
    }

    public String getNameOf(
    	org.omg.CORBA.Object obj
    	) {
        return _delegate.getNameOf(obj);
    }

    public org.omg.CORBA.Object resolveName(
    	String objName
    	) {
        return _delegate.resolveName(objName);
    }

    public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain findChild(
	String childName
	) {
	return _delegate.findChild(childName);
    }

    public void renameChildDomain(
    	String oldName,
    	String newName
    	) throws InvalidName, NameAlreadyDefined {
        _delegate.renameChildDomain(oldName, newName);
    }

    public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain resolveDomainPathName(
    	String pathname
    	) throws InvalidName {
        // InvalidName raised while the delegate resolves the path reaches the caller unchanged.
        return _delegate.resolveDomainPathName(pathname);
    }

    public String[] getPathNames() {
        return _delegate.getPathNames();
    }

    /**
     * Creation of new domains
     */

    public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain createDomain(
    	org.omg.CORBA.Object initialMembers[],
    	Policy initialPolicies[],
    	String name
    	) {
        // The delegate receives the same Java array objects the caller passed in.
        return _delegate.createDomain(initialMembers, initialPolicies, name);
    }
    public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain createEmptyDomain()
    {
    	return _delegate.createEmptyDomain();
    }
    public void destroy(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain)
    {
    	_delegate.destroy(aDomain);
    }
    /**
     * Factory involved methods
     */

    public Policy create_policy(
    	int type,
    	Any value
    	) throws PolicyError {
        // PolicyError from the delegate propagates; the tie does not inspect the type or the Any.
        return _delegate.create_policy(type, value);
    }

    public InitialMapPolicy createInitialMapPolicy(short whichOne) {
	return _delegate.createInitialMapPolicy(whichOne);
    }

    public ConflictResolutionPolicy createConflictResolutionPolicy(short whichOne) {
	return _delegate.createConflictResolutionPolicy(whichOne);
    }

    public PropertyPolicy createPropertyPolicy() {
	return _delegate.createPropertyPolicy();
    }

    public MetaPropertyPolicy createMetaPropertyPolicy()
    {
    return _delegate.createMetaPropertyPolicy();
    }

    public void insertMapping(
	org.omg.CORBA.Object oRef,
	org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dms[]
	) {
	// Mapping calls pass oRef and the Domain values through unchanged; any mapping state lives in
	// the delegate, not in the tie.
	_delegate.insertMapping(oRef, dms);
    }
    public void deleteMapping(org.omg.CORBA.Object oRef)
    {
	_delegate.deleteMapping(oRef);
    }
    public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain[] getMapping(
	org.omg.CORBA.Object oRef
	) {
	return _delegate.getMapping(oRef);
    }
    public boolean hasMapping(org.omg.CORBA.Object oRef)
    {
    	return _delegate.hasMapping(oRef);
    }
    public boolean areMapped(
    	org.omg.CORBA.Object oRef,
    	org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm
    	) {
    	return _delegate.areMapped(oRef, dm);
    }
    public void addToMapping(
    	org.omg.CORBA.Object oRef,
    	org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm
    	) {
	_delegate.addToMapping(oRef, dm);
    }

    public void removeFromMapping(
    	org.omg.CORBA.Object oRef,
    	org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm
    	) {
	_delegate.removeFromMapping(oRef, dm);
    }
    public String name() {
        // name() and name(String) are the accessor pair for the IDL name attribute, and both are
        // backed by the delegate.
        return _delegate.name();
    }
    public void name(String value) {
        _delegate.name(value);
    }
    public boolean hasPolicyOfType(int type) {
	return _delegate.hasPolicyOfType(type);
    }
    public void set_domain_policy(
	Policy p
	) throws PolicyTypeAlreadyDefined {
        // Declares PolicyTypeAlreadyDefined, unlike overwrite_domain_policy below, which declares
        // none; both leave the decision to the delegate.
        _delegate.set_domain_policy(p);
    }

    public void overwrite_domain_policy(
    	Policy p
    	) {
        _delegate.overwrite_domain_policy(p);
    }

    public void deletePolicyOfType(int type) {
	_delegate.deletePolicyOfType(type);
    }
    public Policy[] getPolicies() {
        return _delegate.getPolicies();
    }

    public int getPolicyCount() {
        return _delegate.getPolicyCount();
    }
    public void insertMember(
    	org.omg.CORBA.Object member
    	) {
        _delegate.insertMember(member);
    }
    public void deleteMember(org.omg.CORBA.Object member)
    {
        _delegate.deleteMember(member);
    }
    public boolean hasMember(org.omg.CORBA.Object member) {
	return _delegate.hasMember(member);
    }
    public org.omg.CORBA.Object[] getMembers() {
        return _delegate.getMembers();
    }

    public int getMemberCount() {
        return _delegate.getMemberCount();
    }
    public void addMembershipListener(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MembershipListener listener) {
        // Listeners are registered with the delegate; the tie keeps no listener list of its own.
        _delegate.addMembershipListener(listener);
    }

    public void removeMembershipListener(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MembershipListener listener) {
        _delegate.removeMembershipListener(listener);
    }
	public void insertLocalDomain(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain) {
		// The local-domain and ODM cache calls that follow also forward unchanged. The tie keeps
		// no cache of its own, so updates and invalidation happen wholly in the delegate.
		_delegate.insertLocalDomain(aDomain);
	}

/**
 * isLocalTo is used to test if domain is local to a specified JacORB domain
 */
public boolean isLocalTo(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain) {
	return _delegate.isLocalTo(aDomain);
	}

/**
 * removeLocalDomain is used to remove a Domain from the local list of jacorb Domains
 */
public void removeLocalDomain(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain) {
	_delegate.removeLocalDomain(aDomain);
	}

public void updateODMCache(org.omg.CORBA.Object oRef, org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain[] domains) {
	_delegate.updateODMCache(oRef, domains);
	}

public void invalidateODMCache(org.omg.CORBA.Object oRef) {
	_delegate.invalidateODMCache(oRef);
	}

public void addToODMCache(org.omg.CORBA.Object oRef, org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm) {
	_delegate.addToODMCache(oRef, dm);
	}

public void removeFromODMCache(org.omg.CORBA.Object oRef, org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm) {
	_delegate.removeFromODMCache(oRef, dm);
	}
}
