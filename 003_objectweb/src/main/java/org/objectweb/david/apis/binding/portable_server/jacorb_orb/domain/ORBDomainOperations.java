package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Operations an ORB-level domain adds to Domain: a list of local domains, and a cache that relates
 * object references to domains.
 */
public interface ORBDomainOperations extends DomainOperations, IDLEntity {

    /**
     * insertLocalDomain is used to insert a Domain object to the local list of jacorb Domains
     */
    void insertLocalDomain
	(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain);
    /**
     * isLocalTo is used to test if domain is local to a specified jacorb domain
     */
    boolean isLocalTo
	(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain);
    /**
     * removeLocalDomain is used to remove a Domain from the local list of jacorb Domains
     */
    void removeLocalDomain
	(org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain aDomain);

    /**
     * Object Domain Mapping cache
     */

    void updateODMCache(
	org.omg.CORBA.Object oRef,
	org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain domains[]
	);

    /**
     * Every cache call takes the object reference first. Apart from this one, each also takes the
     * domain or domains to record for that reference.
     */
    void invalidateODMCache(org.omg.CORBA.Object oRef);

    void addToODMCache(
	org.omg.CORBA.Object oRef,
	org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm
	);

    void removeFromODMCache(
	org.omg.CORBA.Object oRef,
	org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm
	);
}
