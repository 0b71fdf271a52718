/*
 * Server-side skeleton for MembershipListener. _invoke picks the operation from its name, reads
 * the single object reference argument, and calls the abstract callback. Neither callback builds a
 * reply.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class MembershipListenerPOA extends org.omg.PortableServer.Servant
	implements MembershipListenerOperations, org.omg.CORBA.portable.InvokeHandler
	{
		public MembershipListener _this() 
			{
				return MembershipListenerHelper.narrow(_this_object());
			}
		public MembershipListener _this(org.omg.CORBA.ORB orb) 
			{
				return MembershipListenerHelper.narrow(_this_object(orb));
			}

		/**
		 * The only repository id this servant reports through _all_interfaces.
		 */
		private static String[] _ids =
			{ MembershipListenerHelper.id()
			};
		
		/**
		 * Both names share "member" in indexes 0 to 5, so index 6 tells them apart. For example,
		 * "memberRemoved" has 'R' there, giving 0, and "memberAdded" has 'A', giving 1.
		 */
		protected int _getMethodSwitchKey(String _methName) 
			{
				switch (_methName.charAt(6)) {
				case 'R':
						return 0; // "memberRemoved"
				case 'A':
						return 1; // "memberAdded"
				}
				
				return -1;
			}
		
		public org.omg.CORBA.portable.OutputStream _invoke(String _method, org.omg.CORBA.portable.InputStream _istream, org.omg.CORBA.portable.ResponseHandler _handler)
			throws org.omg.CORBA.SystemException
			{
				switch (_getMethodSwitchKey(_method)) {
				case 0:
					{
						org.omg.CORBA.Object exMember = _istream.read_Object();
						memberRemoved(exMember);
						// Returns null instead of a reply stream, so the handler is never asked
						// for a reply.
						return null;
					}
				case 1:
					{
						org.omg.CORBA.Object newbie = _istream.read_Object();
						memberAdded(newbie);
						return null;
					}
				default:
					throw new org.omg.CORBA.BAD_OPERATION();
				}
			}
		public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
			{
				return _ids;
			}
		public abstract void memberRemoved(org.omg.CORBA.Object exMember);
		public abstract void memberAdded(org.omg.CORBA.Object newbie);
	}
