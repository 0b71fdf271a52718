/*
 * Client-side proxy for a RecoveryCoordinator over RMI-IIOP, using the same remote-or-local
 * pattern as the Coordinator stub. Its single operation, replay_completion, either sends the
 * Resource as an object reference and reads back an int, or, when colocated, calls the servant
 * with a copied argument between preinvoke and postinvoke.
 */
package org.objectweb.jonas_tm;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _RecoveryCoordinator_Stub extends Stub implements RecoveryCoordinator {

  private static final String[] _type_ids = {
    "RMI:org.objectweb.jonas_tm.RecoveryCoordinator:0000000000000000"
  };
  /**
   * Lazily resolved Class for the local path, set on the first colocated call.
   */
  static java.lang.Class recoveryCoordinatorClass;

  public String[] _ids() {
    return _type_ids;
  }

  /**
   * Wraps the checked lookup failure in an Error so it can be used inside an expression.
   */
  static java.lang.Class classForName(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public int replay_completion(Resource resource)
    throws java.rmi.RemoteException
  {
      if (!Util.isLocal(this)) {
        try {
          InputStream in = null;
          try {
              OutputStream out = _request("replay_completion",true);
              Util.writeRemoteObject(out, resource);
              in = _invoke(out);
              // The 32-bit IDL long maps directly to the returned int.
              int $result = in.read_long();
              return $result;
          } catch (ApplicationException ex) {
              in = ex.getInputStream();
              String id = in.read_string();
              // No application exceptions are declared, so the repository id read from the reply
              // becomes an UnexpectedException.
              throw new UnexpectedException(id);
          } catch (RemarshalException exception) {
              // A remarshal request restarts the whole call, including the locality check.
              return replay_completion(resource);
          } finally {
              _releaseReply(in);
          } 
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } else {
        ServantObject _so = _servant_preinvoke("replay_completion", (recoveryCoordinatorClass != null) ? recoveryCoordinatorClass : (recoveryCoordinatorClass = classForName("org.objectweb.jonas_tm.RecoveryCoordinator")));
        // A null ServantObject means the local call cannot be made, so the method retries from the
        // top.
        if (_so == null)
          return replay_completion(resource);
        try {
          RecoveryCoordinator _self = (RecoveryCoordinator)_so.servant;
          // The Resource is copied so the servant works on its own object, as it would after a
          // remote call.
          Resource resourceCopy = (Resource)Util.copyObject(resource, _orb());
          return _self.replay_completion(resourceCopy);
        } catch (Throwable ex) {
          Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(_so);
        }
      }
  }

}
