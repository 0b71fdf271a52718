/*
 * Defines one integer policy type constant, 110, in the field value.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface MANAGEMENT_POLICY_ID
	{
		public static final int value = 110;
	}
