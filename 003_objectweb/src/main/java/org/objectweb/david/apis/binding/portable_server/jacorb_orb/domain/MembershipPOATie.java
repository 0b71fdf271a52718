/*
 * Lets any MembershipOperations implementation serve Membership requests by forwarding both
 * queries to the held delegate, with an optional POA that decides where _this() activates the
 * servant.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class MembershipPOATie
	extends MembershipPOA
	{
		/**
		 * Read on every forwarded call, so replacing it with _delegate(...) changes which
		 * implementation answers later queries.
		 */
		private MembershipOperations _delegate;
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
		public MembershipPOATie(MembershipOperations delegate)
			{
				_delegate = delegate;
			}
		
		public MembershipPOATie(MembershipOperations delegate, org.omg.PortableServer.POA poa)
			{
				_delegate = delegate;
				_poa = poa;
			}
		
		/**
		 * Gives the reference from _this_object() the Membership type by narrowing it.
		 */
		public Membership _this()
			{
				return MembershipHelper.narrow(_this_object());
			}
		
		public Membership _this(org.omg.CORBA.ORB orb)
			{
				return MembershipHelper.narrow(_this_object(orb));
			}
		
		public MembershipOperations _delegate()
			{
				return _delegate;
			}
		
		public void _delegate(MembershipOperations delegate)
			{
				_delegate = delegate;
			}
		
		public Domain[] getDomains(org.omg.CORBA.Object to)
			{
				return _delegate.getDomains(to);
			}
		
		public org.omg.CORBA.Policy getPolicy(org.omg.CORBA.Object to, int type)
			{
				return _delegate.getPolicy(to, type);
			}
	}
