package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * 0x70 is 112 in decimal. Interface fields are implicitly public, static and final.
 */
public interface PROPERTY_POLICY_ID  {
  /** the policy id as integer 
  with value=	0x70
		*/
  static final int value = 0x70;
}
