/*
 * Client-side CORBA stub for a conflict-resolution policy object. Every method first tries a
 * servant in the same ORB, obtained through _servant_preinvoke. If none is available, it marshals
 * a request, invokes it and unmarshals the reply. Each method runs in an endless loop that only
 * repeats when the ORB raises RemarshalException, so the request is rebuilt from scratch. Any
 * application exception from the server is reported as UNKNOWN, because no user exceptions are
 * mapped. Attribute reads and writes go out as _get_ and _set_ operations, while the other
 * operations keep their plain names.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Interface definition: ConflictResolutionPolicy.
 */
public class _ConflictResolutionPolicyStub
		extends org.omg.CORBA.portable.ObjectImpl
		implements org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicy
{
	// Operations
	public int policy_type()
	{
		// The loop only goes round again through the RemarshalException handler below; every other
		// path either returns a value or throws.
		while (true)
		{
			// _is_local() reports whether the target object lives in this ORB. In that case the
			// call can go straight to the servant without building a request.
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("policy_type",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				// Without a local servant the call goes through the remote path
				if (_this_dsi != null)
				{
					// The try/finally pairs every successful _servant_preinvoke with exactly one
					// _servant_postinvoke, even when the servant method throws.
					try
					{
						return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).policy_type();
					}
					finally
					{
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			// The IDL attribute policy_type is read through the operation name "_get_policy_type".
			// The true flag means a reply is expected.
			org.omg.CORBA.portable.OutputStream _output = this._request("_get_policy_type",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_input = this._invoke(_output);
				// An IDL unsigned long is read into a signed Java int, so values above
				// Integer.MAX_VALUE come back negative; for example, 4294967295 arrives as -1.
				int _result = _input.read_ulong();
				return _result;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				// Skip the exception identifier before releasing the reply
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				// No application exceptions are declared for this operation, so any one received
				// cannot be matched and is reported as a CORBA UNKNOWN system exception.
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				// RemarshalException means the ORB wants the call sent again. Continuing restarts
				// the loop, which checks locality again and builds a fresh request.
				continue;
			}
			finally
			{
				// _input stays null when _invoke throws, so a reply is released only if one was
				// actually received.
				if (_input != null) this._releaseReply(_input);
			}
		}
	}

	// Methods concerning the management of the Policy
	public org.omg.CORBA.Policy copy()
	{
		// Same local-then-remote pattern as policy_type; the remote reply carries an object
		// reference.
		while (true)
		{
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("copy",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				if (_this_dsi != null)
				{
					try
					{
						return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).copy();
					}
					finally
					{
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			org.omg.CORBA.portable.OutputStream _output = this._request("copy",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_input = this._invoke(_output);
				// The reply holds an object reference, which is narrowed to Policy before being
				// returned.
				org.omg.CORBA.Policy _result = org.omg.CORBA.PolicyHelper.narrow(_input.read_Object());
				return _result;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				continue;
			}
			finally
			{
				if (_input != null) this._releaseReply(_input);
			}
		}
	}

	/**
	 * destroy returns nothing, so the remote path needs no finally block: the reply is released
	 * right after _invoke.
	 */
	public void destroy()
	{
		while (true)
		{
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("destroy",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				if (_this_dsi != null)
				{
					try
					{
						((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).destroy();
						return;
					}
					finally
					{
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			org.omg.CORBA.portable.OutputStream _output = this._request("destroy",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_input = this._invoke(_output);
				// The reply carries no result, so it is released at once before returning.
				this._releaseReply(_input);
				return;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				continue;
			}
		}
	}

	// Methods concerning the general description of the Policy
	public String short_description()
	{
		// Reads the short_description attribute; the remote path sends "_get_short_description"
		// and reads back one string.
		while (true)
		{
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("short_description",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				if (_this_dsi != null)
				{
					try
					{
						return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).short_description();
					}
					finally
					{
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			org.omg.CORBA.portable.OutputStream _output = this._request("_get_short_description",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_input = this._invoke(_output);
				String _result = _input.read_string();
				return _result;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				continue;
			}
			finally
			{
				if (_input != null) this._releaseReply(_input);
			}
		}
	}

	/**
	 * The setter shares the name "short_description" with the getter for the local servant lookup,
	 * but goes out on the wire as "_set_short_description".
	 */
	public void short_description(final String value)
	{
		while (true)
		{
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("short_description",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				if (_this_dsi != null)
				{
					try
					{
						((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).short_description(value);
						return;
					}
					finally
					{
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			org.omg.CORBA.portable.OutputStream _output = this._request("_set_short_description",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				// The new value must be written into the request body before _invoke sends it.
				_output.write_string(value);
				_input = this._invoke(_output);
				this._releaseReply(_input);
				return;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				continue;
			}
		}
	}

	/**
	 * Getter for long_description, built the same way as short_description.
	 */
	public String long_description()
	{
		while (true)
		{
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("long_description",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				if (_this_dsi != null)
				{
					try
					{
						return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).long_description();
					}
					finally
					{
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			org.omg.CORBA.portable.OutputStream _output = this._request("_get_long_description",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_input = this._invoke(_output);
				String _result = _input.read_string();
				return _result;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				continue;
			}
			finally
			{
				if (_input != null) this._releaseReply(_input);
			}
		}
	}

	/**
	 * Setter for long_description. It writes the string argument, then releases the empty reply.
	 */
	public void long_description(final String value)
	{
		while (true)
		{
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("long_description",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				if (_this_dsi != null)
				{
					try
					{
						((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).long_description(value);
						return;
					}
					finally
					{
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			org.omg.CORBA.portable.OutputStream _output = this._request("_set_long_description",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_output.write_string(value);
				_input = this._invoke(_output);
				this._releaseReply(_input);
				return;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				continue;
			}
		}
	}

	/**
	 * Reads the managedTypes attribute, which arrives as a sequence of unsigned longs.
	 */
	public int[] managedTypes()
	{
		while (true)
		{
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("managedTypes",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				if (_this_dsi != null)
				{
					try
					{
						return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).managedTypes();
					}
					finally
					{	
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			org.omg.CORBA.portable.OutputStream _output = this._request("_get_managedTypes",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_input = this._invoke(_output);
				// A sequence is encoded as a length prefix followed by its elements. For example,
				// a reply of length 3 followed by three values yields an int[3], and a length of 0
				// yields an empty array.
				int _len0 = _input.read_ulong();
				int _result[] = new int[_len0];
				// Element values are read with the same unsigned-to-signed mapping as policy_type.
				_input.read_ulong_array(_result,0,_result.length);
				return _result;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				continue;
			}
			finally
			{
				if (_input != null) this._releaseReply(_input);
			}
		}
	}
	
	/**
	 * Reads the strategy attribute as a signed 16-bit short; the remote path sends
	 * "_get_strategy".
	 */
	public short strategy()
	{
		while (true)
		{
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("strategy",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				if (_this_dsi != null)
				{
					try
					{
						return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).strategy();
					}
					finally
					{
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			org.omg.CORBA.portable.OutputStream _output = this._request("_get_strategy",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				_input = this._invoke(_output);
				short _result = _input.read_short();
				return _result;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				continue;
			}
			finally
			{
				if (_input != null) this._releaseReply(_input);
			}
		}
	}

	/**
	 * Passes the array of Domain references and the overlap type either to the local servant
	 * unchanged or marshals both into a request, then returns the resulting Policy.
	 */
	public org.omg.CORBA.Policy resolveConflict(final org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.Domain overlappingDMs[], final int overlapType)
	{
		while (true)
		{
			if (this._is_local())
			{
				org.omg.CORBA.portable.ServantObject _this_dsi =
						this._servant_preinvoke("resolveConflict",org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations.class);
				if (_this_dsi != null)
				{
					try
					{
						return ((org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyOperations) _this_dsi.servant).resolveConflict(overlappingDMs,overlapType);
					}
					finally
					{
						this._servant_postinvoke(_this_dsi);
					}
				}
			}
			org.omg.CORBA.portable.OutputStream _output = this._request("resolveConflict",true);
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				// On the remote path overlappingDMs must not be null, since reading its length
				// would throw NullPointerException.
				int overlappingDMs_len2 = overlappingDMs.length;
				// The sequence is written as its element count followed by each Domain reference
				// in array order. For example, two domains write 2, then two object references.
				_output.write_ulong(overlappingDMs_len2);
				for (int i=0; i<overlappingDMs_len2; i++)
				{
					_output.write_Object(overlappingDMs[i]);
				}
				// overlapType is written after the whole sequence. The server reads the arguments
				// in this same order.
				_output.write_ulong(overlapType);
				_input = this._invoke(_output);
				// The returned reference is narrowed to Policy before being handed back to the
				// caller.
				org.omg.CORBA.Policy _result = org.omg.CORBA.PolicyHelper.narrow(_input.read_Object());
				return _result;
			}
			catch(org.omg.CORBA.portable.ApplicationException _exception)
			{
				org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
				_exception_input.read_string();
				this._releaseReply(_exception_input);
				throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
			}
			catch(org.omg.CORBA.portable.RemarshalException _exception)
			{
				continue;
			}
			finally
			{
				if (_input != null) this._releaseReply(_input);
			}
		}
	}

	// Identifiers
	private static String[] ids =
	{
			org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ConflictResolutionPolicyHelper.id(),
			org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.MetaPolicyHelper.id(),
			org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ManagementPolicyHelper.id(),
			org.omg.CORBA.PolicyHelper.id()
	};

	/**
	 * Returns the static ids array: the repository ids of ConflictResolutionPolicy, MetaPolicy,
	 * ManagementPolicy and Policy, in that order. ObjectImpl uses this list to answer type queries
	 * about the reference.
	 */
	public String[] _ids()
	{
		return ids;
	}
}
