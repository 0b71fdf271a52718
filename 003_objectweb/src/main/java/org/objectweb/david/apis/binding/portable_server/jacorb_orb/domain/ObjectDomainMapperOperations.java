package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Relates object references to the domains they belong to, and one object may relate to several
 * domains. insertMapping sets such a set at once, addToMapping and removeFromMapping adjust it one
 * domain at a time, and deleteMapping clears all mappings for the object. hasMapping and areMapped
 * test for a mapping without changing it.
 */
public interface ObjectDomainMapperOperations extends IDLEntity
{
    /**
     * insertMapping is used to insert a mapping between an object and a set of Domain
     * @param oRef the object for which we want to insert a mapping
     * @param dms the Domain that will be inserted in the mapping
     */
    void insertMapping(org.omg.CORBA.Object oRef, 
		       org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dms[]
		      ) ;
    /**
     * deleteMapping is used to delete all mappings for a specific object
     * @param oRef the object for which we want to delete mapping
     */
    void deleteMapping(org.omg.CORBA.Object oRef) ;
    /**
     * getMapping is used to get Domain this object is mapped to
     * @param oRef reference to the object
     * @return Domain the objects is mapped to
     */
    org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain[] getMapping(org.omg.CORBA.Object oRef) ;
    /**
     * hasMapping returns true if an mapping exists for this object
     * @param oRef reference to the object
     * @return boolean equals true if an mapping exists for this object
     */
    boolean hasMapping(org.omg.CORBA.Object oRef) ;
    /**
     * areMapped returns true if the specified object is mapped to the specified Domain
     * @param oRef reference to the object
     * @param dm reference to the Domain
     * @return boolean equals true if the specified object is mapped to the specified Domain
     */
    boolean areMapped(org.omg.CORBA.Object oRef,
		      org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm
		     ) ;
    /**
     * addToMapping adds a Domain to the mapping of an object
     * @param oRef reference to the object
     * @param dm the Domain which one we want to add to the mapping
     */
    void addToMapping(org.omg.CORBA.Object oRef,
		      org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm
		     ) ;
    /**
     * removeFromMapping removes a Domain from the mapping of an object
     * @param oRef reference to the object
     * @param dm the Domain which one we want to remove from the mapping
     */
    void removeFromMapping(org.omg.CORBA.Object oRef,
			   org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain dm
			  ) ;
}
