/*
 * Client-side proxy for a Coordinator reached over RMI-IIOP. Each method either marshals the call
 * into a CORBA request or, when Util.isLocal reports the target in this ORB, calls the servant
 * directly. The remote path writes the arguments, invokes, reads the typed reply and releases the
 * reply stream in finally. ApplicationException becomes UnexpectedException and SystemException
 * becomes a RemoteException. The local path brackets the servant call with _servant_preinvoke and
 * _servant_postinvoke, and passes arguments, results and thrown exceptions through Util.copyObject
 * to keep RMI pass-by-value semantics. The static Class fields are lazily filled caches shared by
 * every instance.
 */
package org.objectweb.jonas_tm;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _Coordinator_Stub extends Stub implements Coordinator {

  /**
   * Repository ids this stub claims to implement, handed to the ORB through _ids().
   */
  private static final String[] _type_ids = {
    "RMI:org.objectweb.jonas_tm.Coordinator:0000000000000000"
  };
  /**
   * Filled on first use by the conditional expressions in the local branches, so Class.forName
   * runs only until the field is set.
   */
  static java.lang.Class coordinatorClass;
  static java.lang.Class recoveryCoordinatorClass;
  static java.lang.Class stringClass;

  public String[] _ids() {
    return _type_ids;
  }

  /**
   * Converts the checked ClassNotFoundException into an Error so the lookup can sit inside an
   * expression in methods whose throws clause lists only RemoteException.
   */
  static java.lang.Class classForName(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public int get_status()
    throws java.rmi.RemoteException
  {
      // False sends the call over the wire; true tries a direct call on a servant in the same ORB.
      if (!Util.isLocal(this)) {
        try {
          // Declared outside the inner try so finally can release whichever reply stream was
          // obtained, including one taken from an ApplicationException; it is still null if
          // _invoke throws first.
          InputStream in = null;
          try {
              // The boolean true asks for a response; the operation name string must match what
              // the server side dispatches on.
              OutputStream out = _request("_get_J_status",true);
              in = _invoke(out);
              // An IDL long is 32 bits, so read_long yields the Java int directly.
              int $result = in.read_long();
              return $result;
          } catch (ApplicationException ex) {
              in = ex.getInputStream();
              // An application-exception reply starts with the exception's repository id;
              // get_status declares no application exceptions, so any such reply is reported as
              // UnexpectedException carrying that id.
              String id = in.read_string();
              throw new UnexpectedException(id);
          } catch (RemarshalException exception) {
              // RemarshalException asks for the request to be sent again, so the method calls
              // itself and repeats the whole attempt, including the isLocal check.
              return get_status();
          } finally {
              _releaseReply(in);
          } 
        } catch (SystemException ex) {
          // Maps the CORBA system exception to the java.rmi RemoteException form RMI callers
          // expect.
          throw Util.mapSystemException(ex);
        }
      } else {
        // A null result means the servant cannot be used locally for this call, and the method
        // starts over.
        ServantObject _so = _servant_preinvoke("_get_J_status", (coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator")));
        if (_so == null)
          return get_status();
        try {
          Coordinator _self = (Coordinator)_so.servant;
          return _self.get_status();
        } catch (Throwable ex) {
          // The exception is copied before being thrown so the caller gets the same by-value view
          // it would get remotely, and wrapException turns it into something this method may
          // throw.
          Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          // Runs after every successful preinvoke, even when the servant throws, so the servant is
          // always released.
          _servant_postinvoke(_so);
        }
      }
  }

  public String get_transaction_name()
    throws java.rmi.RemoteException
  {
      if (!Util.isLocal(this)) {
        try {
          org.omg.CORBA_2_3.portable.InputStream in = null;
          try {
              OutputStream out = _request("_get_J_transaction_name",true);
              in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
              // The String is read as a value type, which needs read_value from the CORBA_2_3
              // stream; this is why in is cast to that type.
              String $result = (String)in.read_value((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")));
              return $result;
          } catch (ApplicationException ex) {
              in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
              String id = in.read_string();
              throw new UnexpectedException(id);
          } catch (RemarshalException exception) {
              return get_transaction_name();
          } finally {
              _releaseReply(in);
          } 
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } else {
        ServantObject _so = _servant_preinvoke("_get_J_transaction_name", (coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator")));
        if (_so == null)
          return get_transaction_name();
        try {
          Coordinator _self = (Coordinator)_so.servant;
          return _self.get_transaction_name();
        } catch (Throwable ex) {
          Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(_so);
        }
      }
  }

  public boolean is_same_transaction(Coordinator coordinator)
    throws java.rmi.RemoteException
  {
      if (!Util.isLocal(this)) {
        try {
          InputStream in = null;
          try {
              OutputStream out = _request("is_same_transaction",true);
              // The argument is written as a remote object reference, not serialized by value.
              Util.writeRemoteObject(out, coordinator);
              in = _invoke(out);
              boolean $result = in.read_boolean();
              return $result;
          } catch (ApplicationException ex) {
              in = ex.getInputStream();
              String id = in.read_string();
              throw new UnexpectedException(id);
          } catch (RemarshalException exception) {
              return is_same_transaction(coordinator);
          } finally {
              _releaseReply(in);
          } 
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } else {
        ServantObject _so = _servant_preinvoke("is_same_transaction", (coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator")));
        if (_so == null)
          return is_same_transaction(coordinator);
        try {
          Coordinator _self = (Coordinator)_so.servant;
          // The argument is copied so the servant cannot change the caller's object; the boolean
          // result needs no copy.
          Coordinator coordinatorCopy = (Coordinator)Util.copyObject(coordinator, _orb());
          return _self.is_same_transaction(coordinatorCopy);
        } catch (Throwable ex) {
          Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(_so);
        }
      }
  }

  public RecoveryCoordinator register_resource(Resource resource)
    throws java.rmi.RemoteException
  {
      if (!Util.isLocal(this)) {
        try {
          InputStream in = null;
          try {
              OutputStream out = _request("register_resource",true);
              Util.writeRemoteObject(out, resource);
              in = _invoke(out);
              // read_Object returns a generic reference; narrow checks it and returns it typed as
              // a RecoveryCoordinator.
              RecoveryCoordinator $result = (RecoveryCoordinator)PortableRemoteObject.narrow(in.read_Object(), (recoveryCoordinatorClass != null) ? recoveryCoordinatorClass : (recoveryCoordinatorClass = classForName("org.objectweb.jonas_tm.RecoveryCoordinator")));
              return $result;
          } catch (ApplicationException ex) {
              in = ex.getInputStream();
              String id = in.read_string();
              throw new UnexpectedException(id);
          } catch (RemarshalException exception) {
              return register_resource(resource);
          } finally {
              _releaseReply(in);
          } 
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } else {
        ServantObject _so = _servant_preinvoke("register_resource", (coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator")));
        if (_so == null)
          return register_resource(resource);
        try {
          Coordinator _self = (Coordinator)_so.servant;
          Resource resourceCopy = (Resource)Util.copyObject(resource, _orb());
          RecoveryCoordinator $result = _self.register_resource(resourceCopy);
          // The returned RecoveryCoordinator is copied too, so by-value semantics hold in both
          // directions.
          return (RecoveryCoordinator)Util.copyObject($result, _orb());
        } catch (Throwable ex) {
          Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(exCopy);
        } finally {
          _servant_postinvoke(_so);
        }
      }
  }

  public void register_synchronization(RemoteSynchro synchro)
    throws java.rmi.RemoteException
  {
      if (!Util.isLocal(this)) {
        try {
          InputStream in = null;
          try {
              OutputStream out = _request("register_synchronization",true);
              Util.writeRemoteObject(out, synchro);
              // For a void operation the reply is not read, so in stays null unless an
              // ApplicationException supplies a stream.
              _invoke(out);
          } catch (ApplicationException ex) {
              in = ex.getInputStream();
              String id = in.read_string();
              throw new UnexpectedException(id);
          } catch (RemarshalException exception) {
              register_synchronization(synchro);
          } finally {
              _releaseReply(in);
          } 
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } else {
        ServantObject _so = _servant_preinvoke("register_synchronization", (coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator")));
        // A void method cannot return the retry's result, so an else branch replaces the early
        // return used by the value-returning methods.
        if (_so == null)
          register_synchronization(synchro);
        else {
          try {
              Coordinator _self = (Coordinator)_so.servant;
              RemoteSynchro synchroCopy = (RemoteSynchro)Util.copyObject(synchro, _orb());
              _self.register_synchronization(synchroCopy);
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
              throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
        }
      }
  }

  public void rollback_only()
    throws java.rmi.RemoteException
  {
      if (!Util.isLocal(this)) {
        try {
          InputStream in = null;
          try {
              OutputStream out = _request("rollback_only",true);
              // Same void pattern as register_synchronization, with no arguments to marshal.
              _invoke(out);
          } catch (ApplicationException ex) {
              in = ex.getInputStream();
              String id = in.read_string();
              throw new UnexpectedException(id);
          } catch (RemarshalException exception) {
              rollback_only();
          } finally {
              _releaseReply(in);
          } 
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } else {
        ServantObject _so = _servant_preinvoke("rollback_only", (coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator")));
        if (_so == null)
          rollback_only();
        else {
          try {
              Coordinator _self = (Coordinator)_so.servant;
              _self.rollback_only();
          } catch (Throwable ex) {
              Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
              throw Util.wrapException(exCopy);
          } finally {
              _servant_postinvoke(_so);
          }
        }
      }
  }

}
