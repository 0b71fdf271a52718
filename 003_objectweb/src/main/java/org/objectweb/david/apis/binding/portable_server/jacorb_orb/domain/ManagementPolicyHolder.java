/*
 * Carries a ManagementPolicy reference in its public field value so it can pass through a stream
 * as a Streamable, for use as an out or inout argument.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class ManagementPolicyHolder implements org.omg.CORBA.portable.Streamable
	{
		public ManagementPolicy value;
		public ManagementPolicyHolder()
			{
			}
		
		public ManagementPolicyHolder(ManagementPolicy val)
			{
				value = val;
			}
		
		public void _read(org.omg.CORBA.portable.InputStream is)
			{
				// Narrowing here means a reference of another type raises BAD_PARAM and is never
				// stored.
				value = ManagementPolicyHelper.narrow(is.read_Object());
			}
		
		public void _write(org.omg.CORBA.portable.OutputStream os)
			{
				os.write_Object(value);
			}
		
		public org.omg.CORBA.TypeCode _type()
			{
				return ManagementPolicyHelper.type();
			}
	}
