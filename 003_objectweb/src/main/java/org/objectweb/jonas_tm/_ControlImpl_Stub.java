/*
 * Client-side proxy that carries calls on the transaction interfaces Control, Coordinator,
 * RecoveryCoordinator, Terminator and Resource, either across RMI-IIOP or straight to a
 * ControlImpl servant in the same ORB. Each public method first asks Util.isLocal whether the
 * target is served in this ORB. If it is not, the method marshals its arguments into a request,
 * invokes it and unmarshals the reply. If it is, the method gets the servant through
 * _servant_preinvoke and calls it directly, with arguments and results copied. Both paths retry by
 * calling the same method again. The static Class fields are lazily filled caches shared by
 * narrowing, value reads and servant lookup.
 */
package org.objectweb.jonas_tm;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ServantObject;

/**
 * Implements all five interfaces so one reference can be cast to any of them; they appear in the
 * same order as the entries of _type_ids after the first.
 */
public class _ControlImpl_Stub extends Stub
                               implements org.objectweb.jonas_tm.Control,
                                          org.objectweb.jonas_tm.Coordinator,
                                          org.objectweb.jonas_tm.RecoveryCoordinator,
                                          org.objectweb.jonas_tm.Terminator,
                                          org.objectweb.jonas_tm.Resource {

  /**
   * Repository IDs that _ids reports to the ORB for type checks; the first names the
   * implementation class and the rest name, in order, the interfaces declared on this class.
   */
  private static final String[] _type_ids = {
    "RMI:org.objectweb.jonas_tm.ControlImpl:0000000000000000",
    "RMI:org.objectweb.jonas_tm.Control:0000000000000000",
    "RMI:org.objectweb.jonas_tm.Coordinator:0000000000000000",
    "RMI:org.objectweb.jonas_tm.RecoveryCoordinator:0000000000000000",
    "RMI:org.objectweb.jonas_tm.Terminator:0000000000000000",
    "RMI:org.objectweb.jonas_tm.Resource:0000000000000000"
  };

  /**
   * Class caches, null until first needed; each use site tests for null and fills the field
   * through loadClass. controlImplClass is the expected servant type for every local call, while
   * the others serve narrowing of returned references and the String value read.
   */
  static Class terminatorClass,
  controlImplClass,
  coordinatorClass, recoveryCoordinatorClass, stringClass;

  /**
   * The ORB calls this to learn which types the referenced object supports; it returns the shared
   * static array.
   */
  public String[] _ids() {
    return _type_ids;
  }

  // Resolves a class by name for the lazily cached class fields.
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an Error, so the lazy-initialising expressions can sit
      // inside method arguments without a throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Commit without arguments. Its wire name gets a suffix because commit is overloaded, and that
   * name must match what the server side dispatches on. The two-path pattern shown here repeats in
   * every method below.
   */
  public void commit()
    throws java.rmi.RemoteException       {
    // Remote path: taken when the reference is not served by a servant in this ORB.
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {

        // The true flag asks for a reply, so _invoke waits for the server and reports server-side
        // failures as exceptions.
        OutputStream _out = _request("commit__",true);
        _invoke(_out);
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          // A user exception arrived. Its repository ID is read from the reply stream, and because
          // this method declares only RemoteException, the failure is reported as an
          // UnexpectedException that names that ID.
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          // The ORB signals that the request must be marshalled again. Calling commit again builds
          // and sends a fresh request, with no bound on the number of attempts.
          commit();
        } finally {
            // Runs on every exit. After a successful call _in is still null, since this method
            // reads nothing from the reply, so it holds a stream only when an exception reply was
            // read.
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        // CORBA system exceptions, such as communication failures, are mapped to a
        // java.rmi.RemoteException subtype before reaching the caller.
        throw Util.mapSystemException(ex);
      }
      } else {
        // Local path: asks the ORB for the servant, giving the operation name and the class the
        // servant must be; ControlImpl is loaded and cached on first use.
        ServantObject _so = _servant_preinvoke("commit__",
             (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
               // A null result means the servant cannot be used locally. Calling commit again
               // re-runs the isLocal check, so the call may now go the remote way.
               if( _so == null ) {
                 commit();
                     return;
               }
            try {
              ((ControlImpl)_so.servant).commit();
              } catch( Throwable _ex_rm ) {
                // Whatever the servant throws is first copied through the ORB, as a remote caller
                // would receive it, and then converted by Util.wrapException into the exception
                // that is thrown.
                throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
              } finally {
                    // Must pair with the successful _servant_preinvoke above, which is why it sits
                    // in finally and runs even when the servant throws.
                    _servant_postinvoke(_so);
              }
        }
  }

  /**
   * Commit with a flag. The operation name encodes the boolean parameter, so the server can tell
   * this overload from the no-argument commit.
   */
  public void commit(boolean isOnePhase)
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
    OutputStream _out = _request("commit__boolean",true);
        // Arguments go into the stream after _request and before _invoke, in declaration order;
        // here the flag is the only one.
        _out.write_boolean(isOnePhase);
        _invoke(_out);
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          commit( isOnePhase );
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
    }
  } else {
    ServantObject _so = _servant_preinvoke("commit__boolean",
         (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
    // Retries with the same flag value, either locally or remotely depending on the next isLocal
    // check.
    if( _so == null ) {
      commit( isOnePhase );
      return;
    }
    try {
      ((ControlImpl)_so.servant).commit(isOnePhase);
    } catch( Throwable _ex_rm ) {
      throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
    } finally {
      _servant_postinvoke(_so);
    }
    }
  }

  /**
   * Same pattern as the no-argument commit: nothing is written to the request and nothing is read
   * from the reply.
   */
  public void commit_one_phase()
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
    OutputStream _out = _request("commit_one_phase",true);
        _invoke(_out);
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          commit_one_phase(  );
        } finally {
          _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject _so = _servant_preinvoke("commit_one_phase",
         (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
      if( _so == null ) {
        commit_one_phase();
        return;
      }
      try {
        ((ControlImpl)_so.servant).commit_one_phase();

      } catch( Throwable _ex_rm ) {
        throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Same pattern with no arguments and no result; when colocated, the servant's forget runs
   * directly.
   */
  public void forget()
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {

        OutputStream _out = _request("forget",true);
        _invoke(_out);
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          forget();
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
      }
      } else {
        ServantObject _so = _servant_preinvoke("forget",
             (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
               if( _so == null ) {
                 forget();
                     return;
               }
            try {
              ((ControlImpl)_so.servant).forget();
      } catch( Throwable _ex_rm ) {
        throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
      } finally {
                    _servant_postinvoke(_so);
      }
        }
  }

  /**
   * Returns the coordinator as a remote reference. Remotely it is read from the reply; locally it
   * is the servant's result copied through the ORB.
   */
  public org.objectweb.jonas_tm.Coordinator get_coordinator()
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
    _in = _invoke(_request("_get_J_coordinator",true)) ;
    // read_Object yields a generic CORBA reference; PortableRemoteObject.narrow checks it and
    // turns it into a Coordinator, using the cached Class.
    return(org.objectweb.jonas_tm.Coordinator)PortableRemoteObject.narrow(_in.read_Object(),
         (coordinatorClass != null ? coordinatorClass
  : (coordinatorClass = loadClass("org.objectweb.jonas_tm.Coordinator"))));
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          // The retry's result is returned, so a remarshalled call still gives the caller a value.
          return get_coordinator();
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
    }
  } else {
    ServantObject _so = _servant_preinvoke("_get_J_coordinator",
         (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
    if( _so == null ) {
      return get_coordinator();
    }
    try {
      // The servant's result is copied through the ORB before it is returned, so the caller
      // receives what a remote call would deliver.
      return (org.objectweb.jonas_tm.Coordinator)Util.copyObject(((ControlImpl)_so.servant).get_coordinator(), _orb());
    } catch( Throwable _ex_rm ) {
      throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
    } finally {
      _servant_postinvoke(_so);
    }
    }
  }

  /**
   * Status comes back as a CORBA long, which is 32 bits and so matches a Java int exactly. The
   * local path returns the servant's int without any copy.
   */
  public int get_status()
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {

        OutputStream _out = _request("_get_J_status",true);
        _in = _invoke(_out);
        // The value is read while the stream is still open; finally then releases the reply after
        // the return value has been computed.
        return _in.read_long();
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          return get_status();
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
      }
      } else {
        ServantObject _so = _servant_preinvoke("_get_J_status",
             (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
               if( _so == null ) {
                 return get_status();
               }
            try {
              return ((ControlImpl)_so.servant).get_status();
      } catch( Throwable _ex_rm ) {
        throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
      } finally {
                    _servant_postinvoke(_so);
      }
        }
  }

  /**
   * Mirrors get_coordinator, but narrows and copies the returned reference as a Terminator.
   */
  public org.objectweb.jonas_tm.Terminator get_terminator()
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
    _in = _invoke(_request("_get_J_terminator",true)) ;
    return(org.objectweb.jonas_tm.Terminator)PortableRemoteObject.narrow(_in.read_Object(),
                 (terminatorClass != null ? terminatorClass
  : (terminatorClass = loadClass("org.objectweb.jonas_tm.Terminator"))));
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          return get_terminator();
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
    }
  } else {
    ServantObject _so = _servant_preinvoke("_get_J_terminator",
         (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
    if( _so == null ) {
      return get_terminator();
    }
    try {
      return (org.objectweb.jonas_tm.Terminator)Util.copyObject(((ControlImpl)_so.servant).get_terminator(), _orb());
    } catch( Throwable _ex_rm ) {
      throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
    } finally {
      _servant_postinvoke(_so);
    }
    }
  }

  /**
   * Returns the transaction name, which travels as a value type rather than an object reference,
   * so the CORBA 2.3 stream is needed to read it.
   */
  public String get_transaction_name()
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        // Declared with the CORBA_2_3 type because read_value exists only on that stream; both the
        // normal reply and the exception reply are cast to it.
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
    String ___result = null;
    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_J_transaction_name",true)) ;
    // read_value uses the String Class, cached in stringClass, to know which type to build from
    // the value in the reply.
    ___result = (String)_in.read_value(
  (stringClass != null ? stringClass
  : (stringClass = loadClass("java.lang.String"))) );
    return ___result;
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = (org.omg.CORBA_2_3.portable.InputStream)_ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          return get_transaction_name();
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
    }
  } else {
    ServantObject _so = _servant_preinvoke("_get_J_transaction_name",
         (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
    if( _so == null ) {
      return get_transaction_name();
    }
    try {
      // The String is returned without copyObject; Java strings cannot be changed, so sharing it
      // gives the same result as a copy.
      return ((ControlImpl)_so.servant).get_transaction_name();
    } catch( Throwable _ex_rm ) {
      throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
    } finally {
      _servant_postinvoke(_so);
    }
    }
  }

  /**
   * Compares the given coordinator with this transaction: the coordinator goes out as an object
   * reference and a boolean comes back.
   */
  public boolean is_same_transaction(org.objectweb.jonas_tm.Coordinator coord)
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {

        OutputStream _out = _request("is_same_transaction",true);
        // writeRemoteObject marshals coord as a CORBA object reference rather than by value.
        Util.writeRemoteObject(_out, coord);
        _in = _invoke(_out);
        return _in.read_boolean();
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          return is_same_transaction( coord );
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
      }
      } else {
        ServantObject _so = _servant_preinvoke("is_same_transaction",
             (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
               if( _so == null ) {
                 return is_same_transaction( coord );
               }
            try {
              // The argument is copied before the colocated servant sees it, so the callee gets
              // its own copy, as it would over the wire.
              org.objectweb.jonas_tm.Coordinator coordCopy = (org.objectweb.jonas_tm.Coordinator)javax.rmi.CORBA.Util.copyObject(coord, _orb());
                    return((ControlImpl)_so.servant).is_same_transaction(coordCopy);
      } catch( Throwable _ex_rm ) {
        throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
      } finally {
                    _servant_postinvoke(_so);
      }
        }
  }

  /**
   * Prepare takes no arguments and returns an int read as a CORBA long, following the same steps
   * as get_status.
   */
  public int prepare()
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {

        OutputStream _out = _request("prepare",true);
        _in = _invoke(_out);
        return _in.read_long();
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          return prepare();
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
      }
      } else {
        ServantObject _so = _servant_preinvoke("prepare",
             (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
               if( _so == null ) {
                 return prepare();
               }
            try {
              return ((ControlImpl)_so.servant).prepare();
      } catch( Throwable _ex_rm ) {
        throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
      } finally {
                    _servant_postinvoke(_so);
      }
        }
  }

  /**
   * Registers a resource and returns a RecoveryCoordinator. The resource goes out as a reference,
   * and the answer comes back as a reference that must be narrowed.
   */
  public org.objectweb.jonas_tm.RecoveryCoordinator register_resource(org.objectweb.jonas_tm.Resource res)
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
    OutputStream _out = _request("register_resource",true);
        Util.writeRemoteObject(_out, res);
        _in = _invoke(_out);
    // Narrowing needs the RecoveryCoordinator Class, which is loaded and cached the first time
    // this line runs.
    return(org.objectweb.jonas_tm.RecoveryCoordinator)PortableRemoteObject.narrow(_in.read_Object(),
                 (recoveryCoordinatorClass != null ? recoveryCoordinatorClass
  : (recoveryCoordinatorClass = loadClass("org.objectweb.jonas_tm.RecoveryCoordinator"))));
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          return register_resource( res );
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
    }
  } else {
    ServantObject _so = _servant_preinvoke("register_resource",
         (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
    if( _so == null ) {
      return register_resource( res );
    }
    try {
      // The local path copies in both directions: the resource before the servant call and the
      // returned RecoveryCoordinator after it.
      org.objectweb.jonas_tm.Resource resCopy = (org.objectweb.jonas_tm.Resource)Util.copyObject(res, _orb());
           return (org.objectweb.jonas_tm.RecoveryCoordinator)Util.copyObject(
                   ((ControlImpl)_so.servant).register_resource(resCopy), _orb() );
     } catch( Throwable _ex_rm ) {
       throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
     } finally {
       _servant_postinvoke(_so);
     }
     }
  }

  /**
   * Sends a RemoteSynchro reference and expects no result; apart from that it follows
   * register_resource.
   */
  public void register_synchronization(org.objectweb.jonas_tm.RemoteSynchro sync)
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
    OutputStream _out = _request("register_synchronization",true);
        Util.writeRemoteObject(_out, sync);
        _invoke(_out);

        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          // The retry re-sends sync in a newly built request.
          register_synchronization(  sync);
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
    }
  } else {
    ServantObject _so = _servant_preinvoke("register_synchronization",
         (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
    if( _so == null ) {
      register_synchronization( sync);
      return;
    }
    try {
      // The synchronization object is copied before the servant receives it.
      org.objectweb.jonas_tm.RemoteSynchro syncCopy = (org.objectweb.jonas_tm.RemoteSynchro)Util.copyObject(sync, _orb());
                 ((ControlImpl)_so.servant).register_synchronization(syncCopy);
     } catch( Throwable _ex_rm ) {
       throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
     } finally {
       _servant_postinvoke(_so);
     }
     }
  }

  /**
   * Passes the resource as a reference and reads an int back, combining the steps of
   * register_resource and get_status.
   */
  public int replay_completion(org.objectweb.jonas_tm.Resource res)
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {

        OutputStream _out = _request("replay_completion",true);
        Util.writeRemoteObject(_out, res);
        _in = _invoke(_out);
        return _in.read_long();
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          return replay_completion( res );
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
      }
      } else {
        ServantObject _so = _servant_preinvoke("replay_completion",
             (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
               if( _so == null ) {
                 return replay_completion( res );
               }
            try {
              // The copy stops the servant from working on the caller's resource object itself.
              org.objectweb.jonas_tm.Resource resCopy = (org.objectweb.jonas_tm.Resource)javax.rmi.CORBA.Util.copyObject(res, _orb());
              return ((ControlImpl)_so.servant).replay_completion(resCopy);
      } catch( Throwable _ex_rm ) {
        throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
      } finally {
                    _servant_postinvoke(_so);
      }
        }
  }

  /**
   * Rollback follows the same pattern as the no-argument commit: no arguments, no result.
   */
  public void rollback()
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {

        OutputStream _out = _request("rollback",true);
        _invoke(_out);
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          rollback();
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
      }
      } else {
        ServantObject _so = _servant_preinvoke("rollback",
             (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
               // If the servant is not available locally, the method makes a fresh call, which may
               // go remote.
               if( _so == null ) {
                 rollback();
                     return;
               }
            try {
              ((ControlImpl)_so.servant).rollback();
      } catch( Throwable _ex_rm ) {
        throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
      } finally {
                    _servant_postinvoke(_so);
      }
        }
  }

  /**
   * Same pattern again. The wire name rollback_only is the same as the Java method name, since
   * this method has no overload.
   */
  public void rollback_only()
    throws java.rmi.RemoteException       {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA.portable.InputStream _in = null;
        try {

        OutputStream _out = _request("rollback_only",true);
        _invoke(_out);
        } catch( org.omg.CORBA.portable.ApplicationException _ex_rm ) {
          _in = _ex_rm.getInputStream();
          String _ex_id = _in.read_string();
          throw new java.rmi.UnexpectedException(_ex_id);
        } catch( org.omg.CORBA.portable.RemarshalException _exception ) {
          rollback_only();
        } finally {
            _releaseReply(_in);
        }
      } catch(org.omg.CORBA.SystemException ex) {
        throw Util.mapSystemException(ex);
      }
      } else {
        ServantObject _so = _servant_preinvoke("rollback_only",
             (controlImplClass != null ? controlImplClass
  : (controlImplClass = loadClass("org.objectweb.jonas_tm.ControlImpl"))));
               if( _so == null ) {
                 rollback_only();
                     return;
               }
            try {
              ((ControlImpl)_so.servant).rollback_only();
      } catch( Throwable _ex_rm ) {
        throw Util.wrapException((Throwable)Util.copyObject(_ex_rm, _orb()));
      } finally {
                    _servant_postinvoke(_so);
      }
        }
  }
}
