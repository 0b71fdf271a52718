/*
 * Server-side skeleton for ManagementPolicy. _invoke turns the operation name into a small integer
 * key, reads any argument from the request, calls the abstract method a subclass supplies, and
 * writes the result into a reply made by the handler. Attribute reads and writes arrive as
 * operations named with _get_ and _set_, while copy, destroy and policy_type come from Policy.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class ManagementPolicyPOA extends org.omg.PortableServer.Servant
	implements ManagementPolicyOperations, org.omg.CORBA.portable.InvokeHandler
	{
		public ManagementPolicy _this() 
			{
				return ManagementPolicyHelper.narrow(_this_object());
			}
		public ManagementPolicy _this(org.omg.CORBA.ORB orb) 
			{
				return ManagementPolicyHelper.narrow(_this_object(orb));
			}

		/**
		 * Repository ids returned by _all_interfaces: the ManagementPolicy id first, then the
		 * Policy id, so the servant also reports itself as a Policy.
		 */
		private static String[] _ids =
			{ ManagementPolicyHelper.id(),org.omg.CORBA.PolicyHelper.id()
			};
		
		/**
		 * Tests as few characters as it can. For example, "_set_long_description" has '_' at index
		 * 0, 's' at index 1 and 'l' at index 5, which gives key 4.
		 */
		protected int _getMethodSwitchKey(String _methName) 
			{
				switch (_methName.charAt(0)) {
				case '_':
					switch (_methName.charAt(1)) {
					case 'g':
						// Index 5 is the first letter after the five-character "_get_" prefix.
						switch (_methName.charAt(5)) {
						case 'p':
								return 0; // "_get_policy_type"
						case 's':
								return 1; // "_get_short_description"
						case 'l':
								return 2; // "_get_long_description"
						}
						break;
					case 's':
						switch (_methName.charAt(5)) {
						case 's':
								return 3; // "_set_short_description"
						case 'l':
								return 4; // "_set_long_description"
						}
					}
					break;
				case 'c':
						return 5; // "copy"
				case 'd':
						return 6; // "destroy"
				}
				
				// A name that matches no branch gives -1, which reaches the default case in
				// _invoke and raises BAD_OPERATION.
				return -1;
			}
		
		public org.omg.CORBA.portable.OutputStream _invoke(String _method, org.omg.CORBA.portable.InputStream _istream, org.omg.CORBA.portable.ResponseHandler _handler)
			throws org.omg.CORBA.SystemException
			{
				switch (_getMethodSwitchKey(_method)) {
				case 0:
					{
						int _ret = policy_type();
						org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
						// policy_type is sent as an IDL unsigned long, written from the Java int.
						_ostream.write_ulong(_ret);
						return _ostream;
					}
				case 1:
					{
						String _ret = short_description();
						org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
						_ostream.write_string(_ret);
						return _ostream;
					}
				case 2:
					{
						String _ret = long_description();
						org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
						_ostream.write_string(_ret);
						return _ostream;
					}
				case 3:
					{
						// Each setter reads its one string argument before calling the servant,
						// then replies with an empty stream because it returns nothing.
						String value = _istream.read_string();
						short_description(value);
						org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
						return _ostream;
					}
				case 4:
					{
						String arg = _istream.read_string();
						long_description(arg);
						org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
						return _ostream;
					}
				case 5:
					{
						org.omg.CORBA.Policy _ret = copy();
						org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
						// The Policy returned by copy goes back as an object reference.
						_ostream.write_Object(_ret);
						return _ostream;
					}
				case 6:
					{
						destroy();
						org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
						return _ostream;
					}
				default:
					throw new org.omg.CORBA.BAD_OPERATION();
				}
			}
		public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
			{
				return _ids;
			}
		public abstract int policy_type();
		public abstract void destroy();
		public abstract void short_description(String arg);
		public abstract void long_description(String arg);
		public abstract String short_description();
		public abstract String long_description();
		public abstract org.omg.CORBA.Policy copy();
	}
