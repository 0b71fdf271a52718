/*
 * Converts Membership references to and from CORBA streams and Any values, and narrows plain
 * object references to Membership. read and extract both go through narrow, and write and insert
 * write the reference unchanged. The type code is built once, at class load, from the repository
 * id.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class MembershipHelper
	{
		static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
		public static String _id = "IDL:domain/Membership:1.0";
		/**
		 * Relies on _id, declared above, already being set when this initialiser runs.
		 */
		static org.omg.CORBA.TypeCode _type = _orb.create_interface_tc(id(), "Membership");
		public static String id() 
			{
				return _id;
			}

		public static void insert(org.omg.CORBA.Any a, Membership that)
			{
				a.type(type());
				org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
				write(_out, that);
				// read_value hands the written value to the Any; the stream alone is never read back.
				a.read_value(_out.create_input_stream(), a.type());
			}

		public static Membership extract(org.omg.CORBA.Any a)
			{
				return read(a.create_input_stream());
			}

		public static Membership read(org.omg.CORBA.portable.InputStream istream)
			{
				return MembershipHelper.narrow(istream.read_Object());
			}
		
		public static void write(org.omg.CORBA.portable.OutputStream ostream, Membership value)
			{
				
				ostream.write_Object(value);
			}
		
		public static Membership narrow(org.omg.CORBA.Object obj)
			{
				Membership result = null;
				// A null input gives null and a local Membership is returned as is. A reference
				// that fails _is_a raises BAD_PARAM.
				if (obj == null)
					return null;
				else if (obj instanceof Membership)
					return (Membership)obj;
				else if (obj._is_a(id()))
					{
						// The new stub takes over the same delegate, so calls on it reach the
						// object that passed the _is_a check.
						org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
						result = (Membership)new _MembershipStub();
						((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(delegate);
					}
				else 
					throw new org.omg.CORBA.BAD_PARAM();
				return result;
			}

		public static org.omg.CORBA.TypeCode type()
			{
				return _type;
			}
	}
