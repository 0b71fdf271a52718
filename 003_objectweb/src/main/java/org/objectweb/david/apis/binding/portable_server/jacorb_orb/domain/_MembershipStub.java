/*
 * Client-side CORBA stub for Membership, which returns the domains for an object and a policy of a
 * given type for an object. Each method tries a colocated MembershipOperations servant first and
 * otherwise marshals its arguments into a request. It then invokes the request, decodes the reply
 * and releases it in a finally block. getDomains decodes a counted sequence of references, each
 * narrowed with DomainHelper, and getPolicy narrows a single reference with PolicyHelper.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class _MembershipStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements Membership
{
	private static java.lang.String[] _ids = {
		MembershipHelper.id()
	};

	/**
	 * Cache of the MembershipOperations Class used by both methods' local path, filled on first
	 * use.
	 */
	static java.lang.Class class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipOperations;

	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain[] getDomains(org.omg.CORBA.Object obj)
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"getDomains",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MembershipOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipOperations);
			if (so != null) {
				try {
					// A colocated servant's array is returned directly to the caller, without
					// being copied or narrowed.
					return ((MembershipOperations)so.servant).
						getDomains(obj);
				}
				finally {
					delegate.servant_postinvoke(this, so);
				}
			}
		}

		// For each request/reply...
		// 1- Initialization
		org.omg.CORBA.portable.OutputStream ostream =
			delegate.request(this, "getDomains", true);

		// 2- Invocation
		ostream.write_Object(obj);
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			istream = delegate.invoke(this, ostream);

			// 3- The response
			// Normal case
			try {
				// A sequence of Domain arrives as a ulong element count followed by that many
				// object references. For example, a count of 2 means two read_Object calls.
				int vSize0 = istream.read_ulong();
				// The sequence length is read as a ulong into an int. A length of 0 gives an empty
				// array. A value above 2147483647 turns negative, and this allocation then throws
				// NegativeArraySizeException; the reply is still released.
				org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain ret[] = new org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain[vSize0];
				for (int i0 = 0; i0 < vSize0; i0++) {
					// Each element is narrowed separately, so a reference that is not a Domain
					// makes DomainHelper throw partway through the loop. The finally still
					// releases the reply.
					ret[i0] = org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.DomainHelper.narrow(istream.read_Object());
				}
				return ret;
			}
			finally {
				// 4- Cleaning
				delegate.releaseReply(this, istream);
			}
		}
		catch (org.omg.CORBA.portable.ApplicationException e) {
			// Application exception case
			istream = e.getInputStream();
			istream.read_string();
			delegate.releaseReply(this, istream);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		}
		catch (org.omg.CORBA.portable.RemarshalException e) {
			// Remarshall case
			return getDomains(obj);
		}
	}

	public org.omg.CORBA.Policy getPolicy(org.omg.CORBA.Object obj, int type)
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"getPolicy",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MembershipOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipOperations);
			if (so != null) {
				try {
					return ((MembershipOperations)so.servant).
						getPolicy(obj, type);
				}
				finally {
					delegate.servant_postinvoke(this, so);
				}
			}
		}

		// For each request/reply...
		// 1- Initialization
		org.omg.CORBA.portable.OutputStream ostream =
			delegate.request(this, "getPolicy", true);

		// 2- Invocation
		ostream.write_Object(obj);
		// type is sent as an IDL unsigned long, so a negative int goes out as its unsigned value.
		// For example, -1 travels as 4294967295.
		ostream.write_ulong(type);
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			istream = delegate.invoke(this, ostream);

			// 3- The response
			// Normal case
			try {
				// A nil reference in the reply narrows to null, which callers must allow for.
				org.omg.CORBA.Policy ret = org.omg.CORBA.PolicyHelper.narrow(istream.read_Object());
				return ret;
			}
			finally {
				// 4- Cleaning
				delegate.releaseReply(this, istream);
			}
		}
		catch (org.omg.CORBA.portable.ApplicationException e) {
			// Application exception case
			istream = e.getInputStream();
			istream.read_string();
			delegate.releaseReply(this, istream);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		}
		catch (org.omg.CORBA.portable.RemarshalException e) {
			// Remarshall case
			return getPolicy(obj, type);
		}
	}

	/**
	 * Returns the shared static array, not a copy.
	 */
	public java.lang.String[] _ids()
	{
		return _ids;
	}

	static java.lang.Class class$(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
