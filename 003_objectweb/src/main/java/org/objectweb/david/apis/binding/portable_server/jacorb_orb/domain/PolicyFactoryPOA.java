/*
 * Server-side dispatch for the policy factory. _invoke maps the operation name to a key, reads any
 * arguments, calls the abstract operation a subclass supplies, and writes the returned policy as
 * an object reference in the reply. Only create_policy declares a user exception, so it alone
 * builds an exception reply; anything else thrown propagates to the ORB.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Any;

public abstract class PolicyFactoryPOA extends org.omg.PortableServer.Servant
	implements PolicyFactoryOperations, org.omg.CORBA.portable.InvokeHandler {

	private static String [] _ids = { PolicyFactoryHelper.id() };

	public PolicyFactory _this() {
		return PolicyFactoryHelper.narrow(_this_object());
	}

	public PolicyFactory _this(org.omg.CORBA.ORB orb) {
		return PolicyFactoryHelper.narrow(_this_object(orb));
	}

	/**
	 * All operation names share the six-letter prefix "create", so the seventh character decides.
	 * For example, "create_policy" has '_' at index 6 and gets key 0, while
	 * "createMetaPropertyPolicy" has 'M' and gets 4. Other characters leave -1, which ends in
	 * BAD_OPERATION.
	 */
	protected int _getMethodSwitchKey(String _methName) {

		int _methKey = -1;
		switch(_methName.charAt(6)) {
		case 'I' : _methKey = 1; break;
		case 'C' : _methKey = 2; break;
		case 'P' : _methKey = 3; break;
		case 'M' : _methKey = 4; break;
		case '_' : _methKey = 0; break;
		}
		return _methKey;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String _method,
		org.omg.CORBA.portable.InputStream _istream,
		org.omg.CORBA.portable.ResponseHandler _handler)
		throws org.omg.CORBA.SystemException {

		switch (_getMethodSwitchKey(_method)) {

			case 0 : {
				// Arguments are read in declaration order: the policy type as a ulong, then the
				// Any.
				int _type = _istream.read_ulong();
				Any _initValue = _istream.read_any();

				org.omg.CORBA.portable.OutputStream _ostream = null;
				try {
					org.omg.CORBA.Policy _ret = create_policy(_type, _initValue);

					_ostream = _handler.createReply();
					_ostream.write_Object((org.omg.CORBA.Object)_ret);	

				}
				catch (org.omg.CORBA.PolicyError _e) {
					// An exception reply carries the repository id string first, then the
					// exception's members written by PolicyErrorHelper.
					_ostream = _handler.createExceptionReply();
					String _eString = "IDL:omg.org/CORBA/PolicyError:1.0";
					_ostream.write_string(_eString);
					org.omg.CORBA.PolicyErrorHelper.write(_ostream, _e);
				}
				return _ostream;
			}

			case 1 : {
				short _whichOne = _istream.read_short();

				InitialMapPolicy _ret = createInitialMapPolicy(_whichOne);

				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_Object((org.omg.CORBA.Object)_ret);	
				return _ostream;
			}

			case 2 : {
				short _whichOne = _istream.read_short();

				ConflictResolutionPolicy _ret = createConflictResolutionPolicy(_whichOne);

				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_Object((org.omg.CORBA.Object)_ret);	
				return _ostream;
			}

			case 3 : {
				PropertyPolicy _ret = createPropertyPolicy();

				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_Object((org.omg.CORBA.Object)_ret);	
				return _ostream;
			}

			case 4 : {
				MetaPropertyPolicy _ret = createMetaPropertyPolicy();

				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_Object((org.omg.CORBA.Object)_ret);	
				return _ostream;
			}

			default :
				throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id) {
		return _ids;
	}
}
