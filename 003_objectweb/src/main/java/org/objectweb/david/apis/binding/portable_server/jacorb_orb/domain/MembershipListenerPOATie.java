/*
 * Adapts any MembershipListenerOperations object into a servant by forwarding both callbacks to
 * the held delegate. A POA given to the constructor sets where _this() activates it.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class MembershipListenerPOATie
	extends MembershipListenerPOA
	{
		/**
		 * The forwarding methods read this field on every call, so swapping it with _delegate(...)
		 * affects later requests.
		 */
		private MembershipListenerOperations _delegate;
		private org.omg.PortableServer.POA _poa;

		/**
		 * The POA given to the constructor, where _this() activates this servant; without one, the
		 * root POA as before.
		 */
		public org.omg.PortableServer.POA _default_POA ()
		{
		  if (_poa != null)
		    return _poa;
		  return super._default_POA ();
		}
		public MembershipListenerPOATie(MembershipListenerOperations delegate)
			{
				_delegate = delegate;
			}
		
		public MembershipListenerPOATie(MembershipListenerOperations delegate, org.omg.PortableServer.POA poa)
			{
				_delegate = delegate;
				_poa = poa;
			}
		
		/**
		 * Narrows the reference from _this_object() to MembershipListener.
		 */
		public MembershipListener _this()
			{
				return MembershipListenerHelper.narrow(_this_object());
			}
		
		public MembershipListener _this(org.omg.CORBA.ORB orb)
			{
				return MembershipListenerHelper.narrow(_this_object(orb));
			}
		
		public MembershipListenerOperations _delegate()
			{
				return _delegate;
			}
		
		public void _delegate(MembershipListenerOperations delegate)
			{
				_delegate = delegate;
			}
		
		public void memberRemoved(org.omg.CORBA.Object exMember)
			{
				_delegate.memberRemoved(exMember);
			}
		
		public void memberAdded(org.omg.CORBA.Object newbie)
			{
				_delegate.memberAdded(newbie);
			}
	}
