/*
 * Gives clients a CORBA stub for the ObjectDomainMapper interface. Each operation first checks
 * whether the target is in the same process. If so, it calls the servant directly between
 * _servant_preinvoke and _servant_postinvoke. Otherwise it marshals its arguments into a request,
 * invokes it and reads any result from the reply. The static operationsClass cache is filled on
 * the first co-located call and reused by every later operation. A reply that holds an application
 * exception becomes UNKNOWN, and a RemarshalException retries the call by recursion.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

/**
 * Inherits the ORB delegation from ObjectImpl, which supplies _is_local, _request, _invoke and
 * _releaseReply, and implements the mapper signature for callers.
 */
public class _ObjectDomainMapperStub extends org.omg.CORBA.portable.ObjectImpl implements ObjectDomainMapper {
  /**
   * Holds the single repository id taken from the helper; _ids() reports it as the type this stub
   * supports.
   */
  private static String[] _ids = { ObjectDomainMapperHelper.id() };
  /**
   * Starts null and is loaded on demand, so ObjectDomainMapperOperations is resolved only when a
   * co-located call first needs it.
   */
  static Class operationsClass;

  public void insertMapping(org.omg.CORBA.Object obj, Domain[] doms) {
    org.omg.CORBA.portable.ServantObject $so = null;
    // A co-located target lets the call skip marshalling, but _servant_preinvoke may still return
    // null, and then the remote path below is used.
    if (_is_local()) {
      // The conditional assignment fills the shared cache on the first call, so later calls across
      // all seven operations pass the cached Class.
      $so = _servant_preinvoke("insertMapping", operationsClass==null?(operationsClass=loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ObjectDomainMapperOperations")):operationsClass);
    }
    // A non-null ServantObject means the servant accepted a direct call, which is cast to the
    // operations interface.
    if ($so != null) {
      try {
        ((ObjectDomainMapperOperations)$so.servant).insertMapping(obj,doms);
      } finally {
      // Runs even if the servant throws, so the ORB's pre-invoke state is always paired with a
      // post-invoke.
      _servant_postinvoke($so);
      }
    } else {
    try {
    // The true argument asks the ORB to expect a reply, so _invoke waits for the server's response
    // before returning.
    org.omg.CORBA.portable.OutputStream $out = _request("insertMapping", true);
    $out.write_Object(obj);
    // The sequence is written as a length followed by each element; for example, two domains write
    // the count 2 and then two object references. A null doms array fails here on the remote path.
    int nDoms = doms.length;
    $out.write_ulong(nDoms);
    for (int i = 0; i < nDoms; i++) {
      $out.write_Object(doms[i]);
    }
    // Sends the request and returns the reply stream; an application exception or a request to
    // remarshal arrives as one of the caught exceptions instead.
    org.omg.CORBA.portable.InputStream $in = _invoke($out);
    // A void operation reads nothing from the reply, but the stream must still be handed back to
    // the ORB.
    _releaseReply($in);
    }
    catch ( org.omg.CORBA.portable.ApplicationException $ex ) {
      // The exception stream begins with the repository id string, which is read to consume it
      // before the stream is released.
      org.omg.CORBA.portable.InputStream $is = $ex.getInputStream();
      $is.read_string();
      _releaseReply($is);
      // The operation declares no user exceptions, so any application exception id is reported as
      // the system exception UNKNOWN.
      throw new org.omg.CORBA.UNKNOWN( "Unknown exception identifier");
    }
    catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
      // Reissues the whole call with the same arguments. Each further RemarshalException adds
      // another level of recursion.
      insertMapping(obj,doms);
    }
   }
  }


  public void deleteMapping(org.omg.CORBA.Object obj) {
    org.omg.CORBA.portable.ServantObject $so = null;
    if (_is_local()) {
      $so = _servant_preinvoke("deleteMapping", operationsClass==null?(operationsClass=loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ObjectDomainMapperOperations")):operationsClass);
    }
    if ($so != null) {
      try {
        ((ObjectDomainMapperOperations)$so.servant).deleteMapping(obj);
      } finally {
      _servant_postinvoke($so);
      }
    } else {
    org.omg.CORBA.portable.OutputStream $out = null;
    org.omg.CORBA.portable.InputStream $in = null;
    try {
    $out = _request("deleteMapping", true);
    $out.write_Object(obj);
    $in = _invoke($out);
    _releaseReply($in);
    }
    catch ( org.omg.CORBA.portable.ApplicationException $ex ) {
      org.omg.CORBA.portable.InputStream $is = $ex.getInputStream();
      $is.read_string();
      _releaseReply($is);
      throw new org.omg.CORBA.UNKNOWN( "Unknown exception identifier");
    }
    catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
      deleteMapping(obj);
    }
   }
  }


  public Domain[] getMapping(org.omg.CORBA.Object obj) {
    org.omg.CORBA.portable.ServantObject $so = null;
    if (_is_local()) {
      $so = _servant_preinvoke("getMapping", operationsClass==null?(operationsClass=loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ObjectDomainMapperOperations")):operationsClass);
    }
    if ($so != null) {
      try {
        return ((ObjectDomainMapperOperations)$so.servant).getMapping(obj);
      } finally {
      _servant_postinvoke($so);
      }
    } else {
    org.omg.CORBA.portable.OutputStream $out = null;
    org.omg.CORBA.portable.InputStream $in = null;
    try {
    $out = _request("getMapping", true);
    $out.write_Object(obj);
    $in = _invoke($out);
    // Mirrors the writer's layout: the reply gives a count, then that many object references, each
    // narrowed to Domain.
    int nDomains = $in.read_ulong();
    Domain[] $result = new Domain[nDomains];
    for (int i = 0; i < nDomains; i++) {
      // Narrowing checks that each reference supports the Domain type before it is stored. A count
      // of zero yields an empty array.
      $result[i] = DomainHelper.narrow($in.read_Object());
    }
    // Released in finally, once every value has been read from the stream or reading has failed.
    return $result;
    }
    catch ( org.omg.CORBA.portable.ApplicationException $ex ) {
      org.omg.CORBA.portable.InputStream $is = $ex.getInputStream();
      $is.read_string();
      _releaseReply($is);
      throw new org.omg.CORBA.UNKNOWN( "Unknown exception identifier");
    }
    catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
      return getMapping(obj);
    }
    finally {
      // $in is set only when the reply arrived; the catches above release their own streams.
      if ($in != null) _releaseReply($in);
    }
   }
  }


  /**
   * Follows the same local or remote dispatch; the remote reply holds a single boolean.
   */
  public boolean hasMapping(org.omg.CORBA.Object obj) {
    org.omg.CORBA.portable.ServantObject $so = null;
    if (_is_local()) {
      $so = _servant_preinvoke("hasMapping", operationsClass==null?(operationsClass=loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ObjectDomainMapperOperations")):operationsClass);
    }
    if ($so != null) {
      try {
        return ((ObjectDomainMapperOperations)$so.servant).hasMapping(obj);
      } finally {
      _servant_postinvoke($so);
      }
    } else {
    org.omg.CORBA.portable.OutputStream $out = null;
    org.omg.CORBA.portable.InputStream $in = null;
    try {
    $out = _request("hasMapping", true);
    $out.write_Object(obj);
    $in = _invoke($out);
    // The return value is fixed here, and then the finally block releases the reply before the
    // method exits.
    boolean $result = $in.read_boolean();
    return $result;
    }
    catch ( org.omg.CORBA.portable.ApplicationException $ex ) {
      org.omg.CORBA.portable.InputStream $is = $ex.getInputStream();
      $is.read_string();
      _releaseReply($is);
      throw new org.omg.CORBA.UNKNOWN( "Unknown exception identifier");
    }
    catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
      return hasMapping(obj);
    }
    finally {
      if ($in != null) _releaseReply($in);
    }
   }
  }


  /**
   * Sends both references in parameter order, obj then dom, which the server must read in the same
   * order.
   */
  public boolean areMapped(org.omg.CORBA.Object obj, Domain dom) {
    org.omg.CORBA.portable.ServantObject $so = null;
    if (_is_local()) {
      $so = _servant_preinvoke("areMapped", operationsClass==null?(operationsClass=loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ObjectDomainMapperOperations")):operationsClass);
    }
    if ($so != null) {
      try {
        return ((ObjectDomainMapperOperations)$so.servant).areMapped(obj,dom);
      } finally {
      _servant_postinvoke($so);
      }
    } else {
    org.omg.CORBA.portable.OutputStream $out = null;
    org.omg.CORBA.portable.InputStream $in = null;
    try {
    $out = _request("areMapped", true);
    $out.write_Object(obj);
    $out.write_Object(dom);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
    }
    catch ( org.omg.CORBA.portable.ApplicationException $ex ) {
      org.omg.CORBA.portable.InputStream $is = $ex.getInputStream();
      $is.read_string();
      _releaseReply($is);
      throw new org.omg.CORBA.UNKNOWN( "Unknown exception identifier");
    }
    catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
      return areMapped(obj,dom);
    }
    finally {
      if ($in != null) _releaseReply($in);
    }
   }
  }


  /**
   * Uses the same call pattern as removeFromMapping; only the operation name sent to the ORB
   * differs.
   */
  public void addToMapping(org.omg.CORBA.Object obj, Domain dom) {
    org.omg.CORBA.portable.ServantObject $so = null;
    if (_is_local()) {
      $so = _servant_preinvoke("addToMapping", operationsClass==null?(operationsClass=loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ObjectDomainMapperOperations")):operationsClass);
    }
    if ($so != null) {
      try {
        ((ObjectDomainMapperOperations)$so.servant).addToMapping(obj,dom);
      } finally {
      _servant_postinvoke($so);
      }
    } else {
    org.omg.CORBA.portable.OutputStream $out = null;
    org.omg.CORBA.portable.InputStream $in = null;
    try {
    $out = _request("addToMapping", true);
    $out.write_Object(obj);
    $out.write_Object(dom);
    $in = _invoke($out);
    // Releases the reply inside the try, since a void call has no later read that would need the
    // stream kept open.
    _releaseReply($in);
    }
    catch ( org.omg.CORBA.portable.ApplicationException $ex ) {
      org.omg.CORBA.portable.InputStream $is = $ex.getInputStream();
      $is.read_string();
      _releaseReply($is);
      throw new org.omg.CORBA.UNKNOWN( "Unknown exception identifier");
    }
    catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
      addToMapping(obj,dom);
    }
   }
  }


  /**
   * Like the other void operations, it has no finally block, so the streams are released only on
   * the success and application-exception paths.
   */
  public void removeFromMapping(org.omg.CORBA.Object obj, Domain dom) {
    org.omg.CORBA.portable.ServantObject $so = null;
    if (_is_local()) {
      $so = _servant_preinvoke("removeFromMapping", operationsClass==null?(operationsClass=loadClass("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ObjectDomainMapperOperations")):operationsClass);
    }
    if ($so != null) {
      try {
        ((ObjectDomainMapperOperations)$so.servant).removeFromMapping(obj,dom);
      } finally {
      _servant_postinvoke($so);
      }
    } else {
    org.omg.CORBA.portable.OutputStream $out = null;
    org.omg.CORBA.portable.InputStream $in = null;
    try {
    $out = _request("removeFromMapping", true);
    $out.write_Object(obj);
    $out.write_Object(dom);
    $in = _invoke($out);
    _releaseReply($in);
    }
    catch ( org.omg.CORBA.portable.ApplicationException $ex ) {
      org.omg.CORBA.portable.InputStream $is = $ex.getInputStream();
      $is.read_string();
      _releaseReply($is);
      throw new org.omg.CORBA.UNKNOWN( "Unknown exception identifier");
    }
    catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
      removeFromMapping(obj,dom);
    }
   }
  }


  /**
   * Returns the static array itself rather than a copy, so every stub instance hands out the same
   * array.
   */
  public String[] _ids() {
    return _ids;
  }

  /**
   * Used only to fill operationsClass. It resolves the name with Class.forName, so the class must
   * be visible to this class's loader.
   */
  static Class loadClass(String s) {
    try {
    return Class.forName(s);
    } catch (java.lang.ClassNotFoundException ex) {
      // Converts the checked exception into an Error so the stub methods need no throws clause; a
      // missing operations class then surfaces as NoClassDefFoundError.
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }
}
