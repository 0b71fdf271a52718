/*
 * Client-side CORBA stub for the TestPolicy interface, which extends the standard Policy. Each
 * operation first tries a colocated servant through _servant_preinvoke and calls it directly.
 * Otherwise it marshals a request through ObjectImpl's _request and _invoke and decodes the reply.
 * Attribute reads and writes go on the wire as "_get_" and "_set_" operations. A
 * RemarshalException restarts the same call, and an application-exception reply is turned into the
 * system exception UNKNOWN.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyHelper;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _TestPolicyStub
	extends ObjectImpl
	implements TestPolicy
{
	/**
	 * Given to _servant_preinvoke so the ORB can check that a local servant implements
	 * TestPolicyOperations before the cast that follows.
	 */
	private static final Class _opsClass = TestPolicyOperations.class;

	public int policy_type()
	{
		// The loop exists only so that a RemarshalException can restart the whole call, including
		// the local check; every other path returns or throws.
		while(true)
		{
			if(_is_local())
			{
				ServantObject _so = _servant_preinvoke("policy_type", _opsClass);
				// _servant_preinvoke can return null even when _is_local() was true, and then
				// execution falls through to the remote path below.
				if(_so != null)
				{
					TestPolicyOperations _self = (TestPolicyOperations)_so.servant;
					try
					{
						return _self.policy_type();
					}
					finally
					{
						// Runs in finally so the servant is released even when the operation
						// throws.
						_servant_postinvoke(_so);
					}
				}
			}
			// The second argument asks for a reply; the attribute is fetched by its IDL accessor
			// name.
			OutputStream _output = this._request("_get_policy_type", true);
			try
			{
				InputStream _input = this._invoke(_output);
				try
				{
					// An IDL unsigned long is read into a Java int, so values above 2147483647
					// come back negative.
					int _result = _input.read_ulong();
					return _result;
				}
				finally
				{
					// Released in finally so the reply stream is freed even if decoding fails.
					this._releaseReply(_input);
				}
			}
			catch(ApplicationException _exception)
			{
				InputStream _input = _exception.getInputStream();
				// Reads the exception's repository id, which is discarded because this stub knows
				// no user exceptions to map it to.
				_input.read_string();
				this._releaseReply(_input);
				throw new UNKNOWN("Unknown exception identifier");
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
		}
	}

	public Policy copy()
	{
		while(true)
		{
			if(_is_local())
			{
				ServantObject _so = _servant_preinvoke("copy", _opsClass);
				if(_so != null)
				{
					TestPolicyOperations _self = (TestPolicyOperations)_so.servant;
					try
					{
						return _self.copy();
					}
					finally
					{
						_servant_postinvoke(_so);
					}
				}
			}
			OutputStream _output = this._request("copy", true);
			try
			{
				InputStream _input = this._invoke(_output);
				try
				{
					// narrow turns the generic object reference from the reply into a Policy
					// reference.
					Policy _result = PolicyHelper.narrow(_input.read_Object());
					return _result;
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			catch(ApplicationException _exception)
			{
				InputStream _input = _exception.getInputStream();
				_input.read_string();
				this._releaseReply(_input);
				throw new UNKNOWN("Unknown exception identifier");
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
		}
	}

	public void destroy()
	{
		while(true)
		{
			if(_is_local())
			{
				ServantObject _so = _servant_preinvoke("destroy", _opsClass);
				if(_so != null)
				{
					TestPolicyOperations _self = (TestPolicyOperations)_so.servant;
					try
					{
						_self.destroy();
						return;
					}
					finally
					{
						_servant_postinvoke(_so);
					}
				}
			}
			OutputStream _output = this._request("destroy", true);
			try
			{
				InputStream _input = this._invoke(_output);
				// destroy returns nothing, so the reply is released as soon as it arrives.
				this._releaseReply(_input);
				return;
			}
			catch(ApplicationException _exception)
			{
				InputStream _input = _exception.getInputStream();
				_input.read_string();
				this._releaseReply(_input);
				throw new UNKNOWN("Unknown exception identifier");
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
		}
	}

	public String description()
	{
		while(true)
		{
			if(_is_local())
			{
				ServantObject _so = _servant_preinvoke("description", _opsClass);
				if(_so != null)
				{
					TestPolicyOperations _self = (TestPolicyOperations)_so.servant;
					try
					{
						return _self.description();
					}
					finally
					{
						_servant_postinvoke(_so);
					}
				}
			}
			OutputStream _output = this._request("_get_description", true);
			try
			{
				InputStream _input = this._invoke(_output);
				try
				{
					String _result = _input.read_string();
					return _result;
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			catch(ApplicationException _exception)
			{
				InputStream _input = _exception.getInputStream();
				_input.read_string();
				this._releaseReply(_input);
				throw new UNKNOWN("Unknown exception identifier");
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
		}
	}

	public void description(String _arg)
	{
		while(true)
		{
			if(_is_local())
			{
				// The local path uses the plain name "description" for both the getter and the
				// setter; only the remote path tells them apart with "_set_description".
				ServantObject _so = _servant_preinvoke("description", _opsClass);
				if(_so != null)
				{
					TestPolicyOperations _self = (TestPolicyOperations)_so.servant;
					try
					{
						_self.description(_arg);
						return;
					}
					finally
					{
						_servant_postinvoke(_so);
					}
				}
			}
			OutputStream _output = this._request("_set_description", true);
			// The argument has to be written after the request header and before _invoke sends it.
			_output.write_string(_arg);
			try
			{
				InputStream _input = this._invoke(_output);
				this._releaseReply(_input);
				return;
			}
			catch(ApplicationException _exception)
			{
				InputStream _input = _exception.getInputStream();
				_input.read_string();
				this._releaseReply(_input);
				throw new UNKNOWN("Unknown exception identifier");
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
		}
	}

	public String testFunction()
	{
		while(true)
		{
			if(_is_local())
			{
				ServantObject _so = _servant_preinvoke("testFunction", _opsClass);
				if(_so != null)
				{
					TestPolicyOperations _self = (TestPolicyOperations)_so.servant;
					try
					{
						return _self.testFunction();
					}
					finally
					{
						_servant_postinvoke(_so);
					}
				}
			}
			OutputStream _output = this._request("testFunction", true);
			try
			{
				InputStream _input = this._invoke(_output);
				try
				{
					String _result = _input.read_string();
					return _result;
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			catch(ApplicationException _exception)
			{
				InputStream _input = _exception.getInputStream();
				_input.read_string();
				this._releaseReply(_input);
				throw new UNKNOWN("Unknown exception identifier");
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
		}
	}

	/**
	 * Repository ids of the supported interfaces, the most derived first, used by ObjectImpl for
	 * type checks such as _is_a.
	 */
	private static String[] __ids = {
		TestPolicyHelper.id(),
		PolicyHelper.id()};

	public String[] _ids()
	{ return __ids; }

	/**
	 * Overrides Object.toString with a CORBA call, so printing or logging a stub contacts the
	 * servant and may throw a CORBA system exception.
	 */
	public String toString()
	{
		while(true)
		{
			if(_is_local())
			{
				ServantObject _so = _servant_preinvoke("toString", _opsClass);
				if(_so != null)
				{
					TestPolicyOperations _self = (TestPolicyOperations)_so.servant;
					try
					{
						return _self.toString();
					}
					finally
					{
						_servant_postinvoke(_so);
					}
				}
			}
			OutputStream _output = this._request("toString", true);
			try
			{
				InputStream _input = this._invoke(_output);
				try
				{
					String _result = _input.read_string();
					return _result;
				}
				finally
				{
					this._releaseReply(_input);
				}
			}
			catch(ApplicationException _exception)
			{
				InputStream _input = _exception.getInputStream();
				_input.read_string();
				this._releaseReply(_input);
				throw new UNKNOWN("Unknown exception identifier");
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
		}
	}

}
