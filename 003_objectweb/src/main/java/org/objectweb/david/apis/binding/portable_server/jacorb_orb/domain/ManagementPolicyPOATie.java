/*
 * Lets any ManagementPolicyOperations implementation act as a servant without subclassing the
 * skeleton. Every operation the skeleton dispatches is forwarded to the held delegate. The
 * optional POA chooses where _this() activates the servant.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class ManagementPolicyPOATie
	extends ManagementPolicyPOA
	{
		/**
		 * Each forwarding method reads this field fresh, so a delegate set through _delegate(...)
		 * handles the next request.
		 */
		private ManagementPolicyOperations _delegate;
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
		public ManagementPolicyPOATie(ManagementPolicyOperations delegate)
			{
				_delegate = delegate;
			}
		
		public ManagementPolicyPOATie(ManagementPolicyOperations delegate, org.omg.PortableServer.POA poa)
			{
				_delegate = delegate;
				_poa = poa;
			}
		
		/**
		 * Narrowing gives the reference from _this_object() its ManagementPolicy type.
		 */
		public ManagementPolicy _this()
			{
				return ManagementPolicyHelper.narrow(_this_object());
			}
		
		public ManagementPolicy _this(org.omg.CORBA.ORB orb)
			{
				return ManagementPolicyHelper.narrow(_this_object(orb));
			}
		
		public ManagementPolicyOperations _delegate()
			{
				return _delegate;
			}
		
		public void _delegate(ManagementPolicyOperations delegate)
			{
				_delegate = delegate;
			}
		
		public int policy_type()
			{
				return _delegate.policy_type();
			}
		
		public org.omg.CORBA.Policy copy()
			{
				return _delegate.copy();
			}
		
		public void destroy()
			{
				_delegate.destroy();
			}
		
		public String short_description()
			{
				return _delegate.short_description();
			}
		
		public void short_description(String s)
			{
				_delegate.short_description(s);
			}
		
		public String long_description()
			{
				return _delegate.long_description();
			}
		
		public void long_description(String l)
			{
				_delegate.long_description(l);
			}
	}
