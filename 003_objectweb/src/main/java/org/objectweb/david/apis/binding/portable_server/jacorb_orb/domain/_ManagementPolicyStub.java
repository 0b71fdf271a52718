/*
 * Client-side CORBA stub for the ManagementPolicy interface. Each method first gets the ORB
 * delegate. If the target is colocated and servant_preinvoke yields a servant, the method calls
 * ManagementPolicyOperations on it directly, bracketed by servant_postinvoke. Otherwise it writes
 * any argument into a request stream, invokes it, reads the result and releases the reply. IDL
 * attributes travel as _get_/_set_ operations, while copy and destroy keep their own names. All
 * instances share the static repository-id array and the lazily resolved operations Class.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class _ManagementPolicyStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements ManagementPolicy
{
	/**
	 * Repository ids this reference claims, most derived first. Listing the Policy id as well
	 * means a type check against Policy succeeds for this stub.
	 */
	private static java.lang.String[] _ids = {
		ManagementPolicyHelper.id(),
		org.omg.CORBA.PolicyHelper.id()
	};

	/**
	 * Lazily filled cache of the operations interface Class, passed to servant_preinvoke as the
	 * type the local servant must have. It stays null until the first local call of any method
	 * here, then is reused by all of them.
	 */
	static java.lang.Class class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations;

	public int policy_type()
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		// is_local is true only when the target servant lives in this ORB. Otherwise the code goes
		// straight to the marshalled request below.
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"policy_type",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ManagementPolicyOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations);
			// servant_preinvoke returns null when direct dispatch is not available, and execution
			// then falls through to the remote request path even though the object is local.
			if (so != null) {
				try {
					return ((ManagementPolicyOperations)so.servant).
						policy_type();
				}
				finally {
					// Every preinvoke that returned a servant must be paired with postinvoke, so
					// it sits in finally and runs even when the servant throws.
					delegate.servant_postinvoke(this, so);
				}
			}
		}

		// For each request/reply...
		// 1- Initialization
		org.omg.CORBA.portable.OutputStream ostream =
			delegate.request(this, "_get_policy_type", true);

		// 2- Invocation
		org.omg.CORBA.portable.InputStream istream = null;
		// The request names the attribute accessor _get_policy_type, and true asks for a reply. A
		// RemarshalException from invoke restarts the whole method, local check included, through
		// a recursive call.
		try {
			// invoke sends the request and returns the reply stream positioned at the result.
			istream = delegate.invoke(this, ostream);

			// 3- The response
			// Normal case
			try {
				// The policy type is an IDL unsigned long read into a Java int, so a wire value of
				// 4294967295 comes back as -1.
				int ret = istream.read_ulong();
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
			// An application-exception stream begins with the exception's repository id. It is
			// read and dropped here because no user exception is matched, so every such reply ends
			// as UNKNOWN.
			istream.read_string();
			// This path lies outside the inner finally, so the exception stream is released
			// explicitly before throwing.
			delegate.releaseReply(this, istream);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		}
		catch (org.omg.CORBA.portable.RemarshalException e) {
			// Remarshall case
			return policy_type();
		}
	}

	public org.omg.CORBA.Policy copy()
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		// Same local shortcut as policy_type, with the operation name copy passed to preinvoke.
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"copy",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ManagementPolicyOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations);
			if (so != null) {
				try {
					// In the colocated case the servant's own copy result is returned as is,
					// without narrowing.
					return ((ManagementPolicyOperations)so.servant).
						copy();
				}
				finally {
					delegate.servant_postinvoke(this, so);
				}
			}
		}

		// For each request/reply...
		// 1- Initialization
		org.omg.CORBA.portable.OutputStream ostream =
			delegate.request(this, "copy", true);

		// 2- Invocation
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			istream = delegate.invoke(this, ostream);

			// 3- The response
			// Normal case
			try {
				// The reply holds an object reference that PolicyHelper narrows to Policy. A nil
				// reference yields null, and a reference that is not a Policy makes narrow throw
				// BAD_PARAM, after which the finally still releases the reply.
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
			return copy();
		}
	}

	public void destroy()
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"destroy",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ManagementPolicyOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations);
			if (so != null) {
				try {
					((ManagementPolicyOperations)so.servant).
						destroy();
					// Returning here keeps a local call from also sending the remote request
					// below.
					return;
				}
				finally {
					delegate.servant_postinvoke(this, so);
				}
			}
		}

		// For each request/reply...
		// 1- Initialization
		org.omg.CORBA.portable.OutputStream ostream =
			delegate.request(this, "destroy", true);

		// 2- Invocation
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			// There is no result to read, so the reply is released right after invoke rather than
			// in a nested finally. If invoke throws, only the catch blocks run.
			istream = delegate.invoke(this, ostream);

			// 3- The response
			// 4- Cleaning
			delegate.releaseReply(this, istream);
			// Normal case
			return;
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
			destroy();
			return;
		}
	}

	/**
	 * Getter half of the short_description attribute, sent as _get_short_description.
	 */
	public java.lang.String short_description()
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		// preinvoke uses the plain name short_description for both getter and setter, and the Java
		// overload chosen decides which servant method runs.
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"short_description",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ManagementPolicyOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations);
			if (so != null) {
				try {
					return ((ManagementPolicyOperations)so.servant).
						short_description();
				}
				finally {
					delegate.servant_postinvoke(this, so);
				}
			}
		}

		// For each request/reply...
		// 1- Initialization
		org.omg.CORBA.portable.OutputStream ostream =
			delegate.request(this, "_get_short_description", true);

		// 2- Invocation
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			istream = delegate.invoke(this, ostream);

			// 3- The response
			// Normal case
			try {
				// read_string may return an empty string, which is passed back unchanged.
				java.lang.String ret = istream.read_string();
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
			return short_description();
		}
	}

	/**
	 * Setter half of the attribute, sent as _set_short_description with the new value as its only
	 * argument.
	 */
	public void short_description(java.lang.String value)
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"short_description",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ManagementPolicyOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations);
			if (so != null) {
				try {
					((ManagementPolicyOperations)so.servant).
						short_description(value);
					return;
				}
				finally {
					delegate.servant_postinvoke(this, so);
				}
			}
		}

		// For each request/reply...
		// 1- Initialization
		org.omg.CORBA.portable.OutputStream ostream =
			delegate.request(this, "_set_short_description", true);

		// 2- Invocation
		ostream.write_string(value);
		// The value is already marshalled into this request's stream. On a remarshal, the
		// recursive call writes it again into a fresh stream.
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			istream = delegate.invoke(this, ostream);

			// 3- The response
			// 4- Cleaning
			delegate.releaseReply(this, istream);
			// Normal case
			return;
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
			short_description(value);
			return;
		}
	}

	/**
	 * Works like short_description's getter, but uses the _get_long_description operation.
	 */
	public java.lang.String long_description()
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"long_description",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ManagementPolicyOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations);
			if (so != null) {
				try {
					return ((ManagementPolicyOperations)so.servant).
						long_description();
				}
				finally {
					delegate.servant_postinvoke(this, so);
				}
			}
		}

		// For each request/reply...
		// 1- Initialization
		org.omg.CORBA.portable.OutputStream ostream =
			delegate.request(this, "_get_long_description", true);

		// 2- Invocation
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			istream = delegate.invoke(this, ostream);

			// 3- The response
			// Normal case
			try {
				// The reply body is just the string result.
				java.lang.String ret = istream.read_string();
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
			return long_description();
		}
	}

	/**
	 * Setter mirroring short_description(String), sent as _set_long_description.
	 */
	public void long_description(java.lang.String value)
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"long_description",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ManagementPolicyOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$ManagementPolicyOperations);
			if (so != null) {
				try {
					((ManagementPolicyOperations)so.servant).
						long_description(value);
					return;
				}
				finally {
					delegate.servant_postinvoke(this, so);
				}
			}
		}

		// For each request/reply...
		// 1- Initialization
		org.omg.CORBA.portable.OutputStream ostream =
			delegate.request(this, "_set_long_description", true);

		// 2- Invocation
		ostream.write_string(value);
		// As in the other setters, nothing is read from the reply and it is released straight
		// away.
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			istream = delegate.invoke(this, ostream);

			// 3- The response
			// 4- Cleaning
			delegate.releaseReply(this, istream);
			// Normal case
			return;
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
			long_description(value);
			return;
		}
	}

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the ids for
	 * every instance of this stub.
	 */
	public java.lang.String[] _ids()
	{
		return _ids;
	}

	/**
	 * Resolves a class by name for the cached field above. A missing class is rethrown as
	 * NoClassDefFoundError, an unchecked Error, so the stub methods need no throws clause.
	 */
	static java.lang.Class class$(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
