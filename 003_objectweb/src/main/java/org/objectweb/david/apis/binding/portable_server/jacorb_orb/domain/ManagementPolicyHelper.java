/*
 * Moves ManagementPolicy references between Java code, CORBA streams and Any values. insert and
 * write put the reference on a stream as an object reference. extract and read take it back off
 * and always pass it through narrow, so every inbound path gets the same type check. The type code
 * and repository id are built once, when the class loads, and every call shares them.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class ManagementPolicyHelper
	{
		/**
		 * An ORB created when the class loads, used in this class only to build the interface type
		 * code below.
		 */
		static org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
		public static String _id = "IDL:domain/ManagementPolicy:1.0";
		/**
		 * Static fields initialise in source order, so _id must already be set on the line above
		 * when id() is called here.
		 */
		static org.omg.CORBA.TypeCode _type = _orb.create_interface_tc(id(), "ManagementPolicy");
		public static String id() 
			{
				return _id;
			}

		/**
		 * Sets the Any's type before writing, so the value handed over by read_value is tagged as
		 * ManagementPolicy.
		 */
		public static void insert(org.omg.CORBA.Any a, ManagementPolicy that)
			{
				a.type(type());
				org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
				write(_out, that);
				// read_value hands the written value to the Any; the stream alone is never read back.
				a.read_value(_out.create_input_stream(), a.type());
			}

		public static ManagementPolicy extract(org.omg.CORBA.Any a)
			{
				return read(a.create_input_stream());
			}

		public static ManagementPolicy read(org.omg.CORBA.portable.InputStream istream)
			{
				return ManagementPolicyHelper.narrow(istream.read_Object());
			}
		
		public static void write(org.omg.CORBA.portable.OutputStream ostream, ManagementPolicy value)
			{
				
				ostream.write_Object(value);
			}
		
		public static ManagementPolicy narrow(org.omg.CORBA.Object obj)
			{
				ManagementPolicy result = null;
				// The cases run in order: null gives null, a local ManagementPolicy is returned
				// unchanged, a reference whose _is_a check passes gets a stub, and anything else
				// raises BAD_PARAM.
				if (obj == null)
					return null;
				else if (obj instanceof ManagementPolicy)
					return (ManagementPolicy)obj;
				else if (obj._is_a(id()))
					{
						// The object claims the ManagementPolicy id but is not that Java type, so
						// a new stub takes over its delegate and so reaches the same target.
						org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
						result = (ManagementPolicy)new _ManagementPolicyStub();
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
