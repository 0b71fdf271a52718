/*
 * Client-side CORBA stub for MembershipListener, whose two operations each pass one object
 * reference and expect no reply. A colocated servant is called directly through
 * MembershipListenerOperations. Otherwise the reference is written into a request created with the
 * reply flag false and sent, and nothing is read back.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class _MembershipListenerStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements MembershipListener
{
	/**
	 * Only the listener's own repository id is claimed. Unlike the policy stub, no base interface
	 * id is listed.
	 */
	private static java.lang.String[] _ids = {
		MembershipListenerHelper.id()
	};

	/**
	 * Operations Class resolved on the first local call and then cached for both methods.
	 */
	static java.lang.Class class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipListenerOperations;

	public void memberRemoved(org.omg.CORBA.Object exMember)
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		// When the listener is colocated, the notification runs synchronously in the caller's
		// thread rather than being sent.
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"memberRemoved",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipListenerOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipListenerOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MembershipListenerOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipListenerOperations);
			if (so != null) {
				try {
					((MembershipListenerOperations)so.servant).
						memberRemoved(exMember);
					// Return so that a local notification is not also sent as a request.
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
			delegate.request(this, "memberRemoved", false);

		// 2- Invocation
		ostream.write_Object(exMember);
		// On the normal path istream stays null, because the value invoke returns is ignored. Only
		// the catch blocks assign it.
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			// One-way request: no reply is read or released
			delegate.invoke(this, ostream);

			// Normal case
			return;
		}
		catch (org.omg.CORBA.portable.ApplicationException e) {
			// Application exception case
			istream = e.getInputStream();
			// The exception's repository id is consumed and discarded, then reported as UNKNOWN.
			istream.read_string();
			delegate.releaseReply(this, istream);
			throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
		}
		catch (org.omg.CORBA.portable.RemarshalException e) {
			// Remarshall case
			memberRemoved(exMember);
			return;
		}
	}

	public void memberAdded(org.omg.CORBA.Object newbie)
	{
		// Eval by servant if the coloc transparent.
		org.omg.CORBA.portable.Delegate delegate =
			_get_delegate();
		// Same dispatch as memberRemoved, keyed by the name memberAdded.
		if (delegate.is_local(this)) {
			org.omg.CORBA.portable.ServantObject so =
				delegate.servant_preinvoke(
					this,
					"memberAdded",
					class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipListenerOperations == null ?
						(class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipListenerOperations = class$("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MembershipListenerOperations")) :
						class$org$objectweb$david$apis$binding$portable_server$jacorb_orb$domain$MembershipListenerOperations);
			if (so != null) {
				try {
					((MembershipListenerOperations)so.servant).
						memberAdded(newbie);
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
			delegate.request(this, "memberAdded", false);

		// 2- Invocation
		ostream.write_Object(newbie);
		// The newbie reference is already in the request stream at this point. A remarshal
		// re-enters memberAdded and writes it again into a new stream.
		org.omg.CORBA.portable.InputStream istream = null;
		try {
			// One-way request: no reply is read or released
			delegate.invoke(this, ostream);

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
			memberAdded(newbie);
			return;
		}
	}

	public java.lang.String[] _ids()
	{
		return _ids;
	}

	/**
	 * Same lookup as in the other stubs, converting ClassNotFoundException into
	 * NoClassDefFoundError.
	 */
	static java.lang.Class class$(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
