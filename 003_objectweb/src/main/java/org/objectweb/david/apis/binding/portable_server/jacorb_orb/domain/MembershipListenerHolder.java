/*
 * Carries a MembershipListener reference in value so the listener can be read from or written to a
 * stream as an argument.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class MembershipListenerHolder implements org.omg.CORBA.portable.Streamable
	{
		public MembershipListener value;
		public MembershipListenerHolder()
			{
			}
		
		public MembershipListenerHolder(MembershipListener val)
			{
				value = val;
			}
		
		public void _read(org.omg.CORBA.portable.InputStream is)
			{
				// Narrowing makes an incoming reference of another type fail with BAD_PARAM.
				value = MembershipListenerHelper.narrow(is.read_Object());
			}
		
		public void _write(org.omg.CORBA.portable.OutputStream os)
			{
				os.write_Object(value);
			}
		
		public org.omg.CORBA.TypeCode _type()
			{
				return MembershipListenerHelper.type();
			}
	}
