/*
 * Tie servant for the object-to-domain mapping interface. It does not implement the operations
 * itself; it forwards each call that the inherited _invoke dispatches to a held delegate and
 * returns that delegate's result unchanged. The delegate can be read or replaced after
 * construction.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class ObjectDomainMapperPOATie extends ObjectDomainMapperPOA {

	/**
	 * Target of every forwarded operation. It is set by either constructor or by _delegate(ops),
	 * and a replacement takes effect from the next dispatched call.
	 */
	private ObjectDomainMapperOperations _delegate;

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

	/**
	 * Leaves _poa null, so _default_POA falls back to the inherited choice.
	 */
	public ObjectDomainMapperPOATie(ObjectDomainMapperOperations delegate) {
		_delegate = delegate;
	}

	public ObjectDomainMapperPOATie(ObjectDomainMapperOperations delegate, org.omg.PortableServer.POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public ObjectDomainMapper _this() {
		return ObjectDomainMapperHelper.narrow(_this_object());
	}

	public ObjectDomainMapper _this(org.omg.CORBA.ORB orb) {
		return ObjectDomainMapperHelper.narrow(_this_object(orb));
	}

	public ObjectDomainMapperOperations _delegate() {
		return _delegate;
	}

	public void _delegate(ObjectDomainMapperOperations delegate) {
		_delegate = delegate;
	}

	public void insertMapping(org.omg.CORBA.Object object, Domain[] dms)  {
		_delegate.insertMapping(object, dms);
	}

	public void deleteMapping(org.omg.CORBA.Object object)  {
		_delegate.deleteMapping(object);
	}

	public Domain[] getMapping(org.omg.CORBA.Object object)  {
		return _delegate.getMapping(object);
	}

	public boolean hasMapping(org.omg.CORBA.Object object)  {
		return _delegate.hasMapping(object);
	}

	public boolean areMapped(org.omg.CORBA.Object object, Domain dm)  {
		return _delegate.areMapped(object, dm);
	}

	public void addToMapping(org.omg.CORBA.Object object, Domain dm)  {
		_delegate.addToMapping(object, dm);
	}

	public void removeFromMapping(org.omg.CORBA.Object object, Domain dm)  {
		_delegate.removeFromMapping(object, dm);
	}
}
