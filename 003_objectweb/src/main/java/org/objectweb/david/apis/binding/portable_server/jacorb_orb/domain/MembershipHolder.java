/*
 * Holds a Membership reference in value and reads or writes it as an object reference, for out and
 * inout arguments.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public final class MembershipHolder implements org.omg.CORBA.portable.Streamable
	{
		public Membership value;
		public MembershipHolder()
			{
			}
		
		public MembershipHolder(Membership val)
			{
				value = val;
			}
		
		public void _read(org.omg.CORBA.portable.InputStream is)
			{
				// Going through narrow rejects a reference of another type with BAD_PARAM.
				value = MembershipHelper.narrow(is.read_Object());
			}
		
		public void _write(org.omg.CORBA.portable.OutputStream os)
			{
				os.write_Object(value);
			}
		
		public org.omg.CORBA.TypeCode _type()
			{
				return MembershipHelper.type();
			}
	}
