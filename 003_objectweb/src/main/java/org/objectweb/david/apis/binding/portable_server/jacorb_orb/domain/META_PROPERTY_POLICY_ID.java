/*
 * Defines a second integer policy type constant, 113, in the field value.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public interface META_PROPERTY_POLICY_ID
	{
		public static final int value = 113;
	}
