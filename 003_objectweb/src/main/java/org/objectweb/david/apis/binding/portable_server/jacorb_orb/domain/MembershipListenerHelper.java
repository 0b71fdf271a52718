/*
 * Marshals MembershipListener references to and from streams and Any values, and narrows generic
 * references to this type. Each inbound path ends in narrow, which returns null for null, returns
 * local listeners directly, wraps references that pass _is_a in a new stub, and raises BAD_PARAM
 * otherwise. The shared type code is made once from the repository id when the class loads.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class MembershipListenerHelper
	{
		static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
		public static String _id = "IDL:domain/MembershipListener:1.0";
		/**
		 * Needs _id, declared on the line above, to be initialised first.
		 */
		static org.omg.CORBA.TypeCode _type = _orb.create_interface_tc(id(), "MembershipListener");
		public static String id() 
			{
				return _id;
			}

		public static void insert(org.omg.CORBA.Any a, MembershipListener that)
			{
				a.type(type());
				org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
				write(_out, that);
				// read_value hands the written value to the Any; the stream alone is never read back.
				a.read_value(_out.create_input_stream(), a.type());
			}

		public static MembershipListener extract(org.omg.CORBA.Any a)
			{
				return read(a.create_input_stream());
			}

		public static MembershipListener read(org.omg.CORBA.portable.InputStream istream)
			{
				return MembershipListenerHelper.narrow(istream.read_Object());
			}
		
		public static void write(org.omg.CORBA.portable.OutputStream ostream, MembershipListener value)
			{
				
				ostream.write_Object(value);
			}
		
		public static MembershipListener narrow(org.omg.CORBA.Object obj)
			{
				MembershipListener result = null;
				if (obj == null)
					return null;
				else if (obj instanceof MembershipListener)
					return (MembershipListener)obj;
				else if (obj._is_a(id()))
					{
						org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
						// The stub is handed the original object's delegate rather than a copy of
						// the object.
						result = (MembershipListener)new _MembershipListenerStub();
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
