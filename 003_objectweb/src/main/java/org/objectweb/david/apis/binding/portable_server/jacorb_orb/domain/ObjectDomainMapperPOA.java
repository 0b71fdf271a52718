/*
 * Server-side dispatch for the object-to-domain mapping interface. The ORB passes each request to
 * _invoke, which turns the operation name into a key with _getMethodSwitchKey, reads the arguments
 * from the request stream in declaration order, calls the matching abstract operation that a
 * subclass supplies, and writes any result into a reply from the response handler. Void operations
 * reply with an empty body. _this obtains a reference through _this_object and narrows it with the
 * helper, and _all_interfaces reports the one repository id held in _ids.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public abstract class ObjectDomainMapperPOA extends org.omg.PortableServer.Servant
	implements ObjectDomainMapperOperations, org.omg.CORBA.portable.InvokeHandler {

	private static String [] _ids = { ObjectDomainMapperHelper.id() };

	public ObjectDomainMapper _this() {
		return ObjectDomainMapperHelper.narrow(_this_object());
	}

	public ObjectDomainMapper _this(org.omg.CORBA.ORB orb) {
		return ObjectDomainMapperHelper.narrow(_this_object(orb));
	}

	/**
	 * Picks the operation from the first character, and from the second one for names starting
	 * with 'a'. For example, "areMapped" gives 'a' then 'r', so key 4, while "addToMapping" gives
	 * 5. Any other leading letter, or an 'a' name without 'r' or 'd' second, leaves -1, which
	 * _invoke rejects with BAD_OPERATION.
	 */
	protected int _getMethodSwitchKey(String _methName) {

		int _methKey = -1;
		switch(_methName.charAt(0)){
		case 'i' : _methKey = 0; break;
		case 'd' : _methKey = 1; break;
		case 'g' : _methKey = 2; break;
		case 'h' : _methKey = 3; break;
		case 'a' : {
			switch(_methName.charAt(1)){
			case 'r' : _methKey = 4; break;
			case 'd' : _methKey = 5; break;
			}
			break;
		}
		case 'r' : _methKey = 6; break;
		}
		return _methKey;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String _method,
		org.omg.CORBA.portable.InputStream _istream,
		org.omg.CORBA.portable.ResponseHandler _handler)
		throws org.omg.CORBA.SystemException {

		switch (_getMethodSwitchKey(_method)) {

			case 0 : {
				org.omg.CORBA.Object _arg0 = _istream.read_Object();
				// read_ulong yields a Java int, so a count above 2147483647 arrives negative and
				// is refused with MARSHAL before any element is read.
				int _dms_size = _istream.read_ulong();
				if (_dms_size < 0)
					throw new org.omg.CORBA.MARSHAL();
				java.util.ArrayList _dms = new java.util.ArrayList();
				for (int k = 0; k < _dms_size; k++) 
					_dms.add(DomainHelper.narrow(_istream.read_Object()));
				Domain[] _arg1 = (Domain[]) _dms.toArray(new Domain[_dms.size()]);

				insertMapping(_arg0, _arg1);


				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				return _ostream;
			}

			case 1 : {
				org.omg.CORBA.Object _arg0 = _istream.read_Object();

				deleteMapping(_arg0);


				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				return _ostream;
			}

			case 2 : {
				org.omg.CORBA.Object _arg0 = _istream.read_Object();

				Domain[] _ret = getMapping(_arg0);

				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				// The sequence layout matches the reading side: the element count first, then each
				// reference in order.
				int _dms_size = _ret.length;
				_ostream.write_ulong(_dms_size);
				for (int k = 0; k < _ret.length; k++) 
					_ostream.write_Object(_ret[k]);
				return _ostream;
			}

			case 3 : {
				org.omg.CORBA.Object _arg0 = _istream.read_Object();

				boolean _ret = hasMapping(_arg0);

				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_boolean(_ret);
				return _ostream;
			}

			case 4 : {
				org.omg.CORBA.Object _arg0 = _istream.read_Object();
				Domain _arg1 =  DomainHelper.narrow(_istream.read_Object());

				boolean _ret = areMapped(_arg0, _arg1);

				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				_ostream.write_boolean(_ret);
				return _ostream;
			}

			case 5 : {
				org.omg.CORBA.Object _arg0 = _istream.read_Object();
				Domain _arg1 =  DomainHelper.narrow(_istream.read_Object());

				addToMapping(_arg0, _arg1);


				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
				return _ostream;
			}

			case 6 : {
				org.omg.CORBA.Object _arg0 = _istream.read_Object();
				Domain _arg1 =  DomainHelper.narrow(_istream.read_Object());

				removeFromMapping(_arg0, _arg1);


				org.omg.CORBA.portable.OutputStream _ostream = _handler.createReply();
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
