/*
 * User exception carrying one int field, type, which its helper marshals as an unsigned long.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

final public class PolicyTypeAlreadyDefined extends org.omg.CORBA.UserException {

    public int type; 

    public PolicyTypeAlreadyDefined() {
   }

    public PolicyTypeAlreadyDefined(int type_) {
 	this.type = type_;
    }
}
