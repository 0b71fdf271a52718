/*
 * Skeleton that receives requests for a TestPolicy servant and dispatches them by operation name.
 * _invoke maps the name to a number with _getMethodSwitchKey, reads any argument from the request
 * stream, calls the abstract operation a subclass supplies, and writes the result into a reply
 * from the ResponseHandler. _all_interfaces reports the repository ids the servant supports, and
 * _this obtains the servant's reference through _this_object and narrows it.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class TestPolicyPOA extends org.omg.PortableServer.Servant implements TestPolicyOperations, org.omg.CORBA.portable.InvokeHandler {
	/**
	 * The most derived id comes first. The Policy id lets clients treat the servant as a plain
	 * CORBA Policy.
	 */
	private static String[] _ids = {
		org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicyHelper.id(),
		org.omg.CORBA.PolicyHelper.id()
	};

	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy _this() {
		return org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicyHelper.narrow(this._this_object());
	}

	public org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicy _this(org.omg.CORBA.ORB orb) {
		return org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.TestPolicyHelper.narrow(this._this_object(orb));
	}

	protected int _getMethodSwitchKey(String _methName) {
		// Only the characters that separate the seven known names are inspected. For example,
		// "toString" has 'o' at index 1 and gets key 6, so a new operation that shares these
		// characters needs a deeper test here.
		switch(_methName.charAt(0)) {
			case '_':
				switch(_methName.charAt(1)) {
					case 'g':
						// "_get_policy_type" or "_get_description"
						switch(_methName.charAt(5)) {
							case 'd':
								return 1;
							case 'p':
								return 0;
							default:
								return -1;
						}
					case 's':
						return 2;
					default:
						return -1;
				}
			case 'c':
				return 3;
			case 'd':
				return 4;
			case 't':
				switch(_methName.charAt(1)) {
					case 'e':
						return 5;
					case 'o':
						return 6;
					default:
						return -1;
				}
			default:
				return -1;
		}
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String _method, org.omg.CORBA.portable.InputStream _istream, org.omg.CORBA.portable.ResponseHandler _handler) throws org.omg.CORBA.SystemException {
		switch (_getMethodSwitchKey(_method)) {
			case 0:
			{
				int _ret = this.policy_type();
				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				// policy_type is a CORBA ulong, so the Java int goes out as an unsigned 32-bit
				// value.
				_ostream.write_ulong(_ret);
				return _ostream;
			}
			case 1:
			{
				String _ret = this.description();
				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_string(_ret);
				return _ostream;
			}
			case 2:
			{
				// The setter's argument has to be read from the request before the call, and the
				// reply carries no body.
				String value = _istream.read_string();
				this.description(value);
				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				return _ostream;	
			}
			case 3:
			{
				org.omg.CORBA.Policy _ret = this.copy();
				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_Object(_ret);
				return _ostream;
			}
			case 4:
			{
				this.destroy();
				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				return _ostream;
			}
			case 5:
			{
				String _ret = this.testFunction();
				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_string(_ret);
				return _ostream;
			}
			case 6:
			{
				String _ret = this.toString();
				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_string(_ret);
				return _ostream;
			}
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id) {
		return _ids;
	}
	
	public abstract String testFunction();

	public abstract void description(String value);

	public abstract String description();

	public abstract void destroy();

	public abstract org.omg.CORBA.Policy copy();

	public abstract int policy_type();
}
