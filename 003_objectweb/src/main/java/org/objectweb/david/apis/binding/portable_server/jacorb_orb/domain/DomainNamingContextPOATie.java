/*
 * Adapts any DomainNamingContextOperations object to the skeleton by composition. The parent's
 * _invoke calls these methods, and each forwards to the delegate with the same arguments and
 * returns its result. InvalidName and NameAlreadyDefined thrown by the delegate reach the
 * skeleton, which turns them into exception replies. The optional POA passed to the constructor
 * decides where _this activates the servant.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

public class DomainNamingContextPOATie
 extends DomainNamingContextPOA
{

  private DomainNamingContextOperations _delegate;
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


  public DomainNamingContextPOATie (DomainNamingContextOperations delegate) {
    _delegate = delegate;
  }

  public DomainNamingContextPOATie (DomainNamingContextOperations delegate, org.omg.PortableServer.POA poa) {
    _delegate = delegate;
    _poa = poa;
  }

  public DomainNamingContext _this () {
    return DomainNamingContextHelper.narrow
      (_this_object());
  }

  public DomainNamingContext _this (org.omg.CORBA.ORB orb) {
    return DomainNamingContextHelper.narrow
      (_this_object(orb));
  }

  public DomainNamingContextOperations _delegate () {
    return _delegate;
  }

  /**
   * Replaces the object that receives forwarded calls; _poa and any existing activation stay as
   * they are.
   */
  public void _delegate (DomainNamingContextOperations delegate) {
    _delegate = delegate;
  }
  /**
   * Each attribute's getter and setter share one Java name and differ by arity, matching the _get_
   * and _set_ cases in the skeleton's dispatch.
   */
  public  String  NameAutoPrefix()
 {
    return  _delegate.NameAutoPrefix(
		);
  } // NameAutoPrefix

  public   void NameAutoPrefix( String  value)
 {
    _delegate.NameAutoPrefix(value);
  } // NameAutoPrefix

  public  String  separator()
 {
    return  _delegate.separator(
		);
  } // separator

  public   void separator( String  value)
 {
    _delegate.separator(value);
  } // separator

  /**
   * Checked exceptions from the delegate are declared again and pass through unchanged, so the
   * skeleton's catch blocks receive the delegate's own instances.
   */
  public void insertMemberWithName(String objName, org.omg.CORBA.Object obj) throws NameAlreadyDefined {
    _delegate.insertMemberWithName(objName,obj);
  } // insertMemberWithName

  public void renameMember(String oldName, String newName) throws InvalidName, NameAlreadyDefined {
    _delegate.renameMember(oldName,newName);
  } // renameMember

  public String getNameOf(org.omg.CORBA.Object obj) {
    return _delegate.getNameOf(obj);
  } // getNameOf

  public org.omg.CORBA.Object resolveName(String objName) {
    return _delegate.resolveName(objName);
  } // resolveName

  public Domain findChild(String childName) {
    return _delegate.findChild(childName);
  } // findChild

  public void renameChildDomain(String oldName, String newName) throws InvalidName, NameAlreadyDefined {
    _delegate.renameChildDomain(oldName,newName);
  } // renameChildDomain

  public Domain resolveDomainPathName(String pathname) throws InvalidName {
    return _delegate.resolveDomainPathName(pathname);
  } // resolveDomainPathName

  public String[] getPathNames() {
    return _delegate.getPathNames();
  } // getPathNames

}
