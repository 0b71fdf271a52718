/*
 * Server-side skeleton for Membership. _invoke maps the operation name to a key, reads the
 * arguments in declared order, calls the abstract method, and writes the reply. getDomains returns
 * an array, which it sends as a length followed by each reference.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class MembershipPOA extends org.omg.PortableServer.Servant
	implements MembershipOperations, org.omg.CORBA.portable.InvokeHandler
	{
		public Membership _this() 
			{
				return MembershipHelper.narrow(_this_object());
			}
		public Membership _this(org.omg.CORBA.ORB orb) 
			{
				return MembershipHelper.narrow(_this_object(orb));
			}

		private static String[] _ids =
			{ MembershipHelper.id()
			};
		
		/**
		 * Index 3 is the first letter after "get": "getPolicy" has 'P' there, giving 1, and
		 * "getDomains" has 'D', giving 0. Any other letter gives -1 and then BAD_OPERATION.
		 */
		protected int _getMethodSwitchKey(String _methName) 
			{
				switch (_methName.charAt(3)) {
				case 'P':
						return 1; // "getPolicy"
				case 'D':
						return 0; // "getDomains"
				}
				
				return -1;
			}
		
		public org.omg.CORBA.portable.OutputStream _invoke(String _method, org.omg.CORBA.portable.InputStream _istream, org.omg.CORBA.portable.ResponseHandler _handler)
			throws org.omg.CORBA.SystemException
			{
				switch (_getMethodSwitchKey(_method)) {
				case 1:
					{
						org.omg.CORBA.Object to = _istream.read_Object();
						// Arguments are read in the order the operation declares them: the target
						// reference first, then the policy type as an unsigned long.
						int type = _istream.read_ulong();
						org.omg.CORBA.Policy _ret = getPolicy(to, type);
						org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
						_ostream.write_Object(_ret);
						return _ostream;
					}
				case 0:
					{
						org.omg.CORBA.Object to = _istream.read_Object();
						Domain[] _ret = getDomains(to);
						org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
						// The array goes out as a sequence: the element count as an unsigned long,
						// then each Domain as an object reference.
						int _vSize0 = _ret.length;
						_ostream.write_ulong(_vSize0);
						for(int _i0=0; _i0<_vSize0; _i0++)
							_ostream.write_Object(_ret[_i0]);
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
		public abstract org.omg.CORBA.Policy getPolicy(org.omg.CORBA.Object to, int type);
		public abstract Domain[] getDomains(org.omg.CORBA.Object to);
	}
