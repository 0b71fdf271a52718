/*
 * A client-side proxy that forwards every Control, Coordinator, RecoveryCoordinator, Terminator
 * and Resource call to a remote object through the RemoteRef inherited from RemoteStub. Class
 * initialization checks whether RemoteRef offers the reflective invoke(Remote, Method, Object[],
 * long). When it does, one Method handle is resolved per operation, and each call passes that
 * handle, boxed arguments and a per-method hash to that single invoke. Otherwise each call uses
 * the stream protocol: newCall with an index into operations plus interfaceHash, arguments written
 * to the call's output stream, invoke, the result read from its input stream, then done. Every
 * method rethrows runtime and remote exceptions unchanged and wraps any other checked exception in
 * UnexpectedException.
 */
package org.objectweb.jonas_tm;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Because the stub implements all five interfaces, one proxy object can be passed wherever any of
 * those roles is expected. Each public method below maps to exactly one entry in operations and
 * one Method handle.
 */
public final class ControlImpl_Stub extends RemoteStub implements Control, Coordinator, RecoveryCoordinator, Terminator, Resource {

    /**
     * Order is significant: each method passes a fixed index to newCall, and that index selects
     * the entry here. For example, get_status passes 5, which is the sixth entry, "int
     * get_status()". Inserting or reordering entries shifts every index, and the signature strings
     * must match what the remote side expects.
     */
    private static final Operation[] operations = {
            new Operation("void commit()"), 
            new Operation("void commit(boolean)"), 
            new Operation("void commit_one_phase()"),
            new Operation("void forget()"),
            new Operation("org.objectweb.jonas_tm.Coordinator get_coordinator()"),
            new Operation("int get_status()"),
            new Operation("org.objectweb.jonas_tm.Terminator get_terminator()"),
            new Operation("java.lang.String get_transaction_name()"),
            new Operation("boolean is_same_transaction(org.objectweb.jonas_tm.Coordinator)"),
            new Operation("int prepare()"),
            new Operation("org.objectweb.jonas_tm.RecoveryCoordinator register_resource(org.objectweb.jonas_tm.Resource)"),
            new Operation("void register_synchronization(org.objectweb.jonas_tm.RemoteSynchro)"),
            new Operation("int replay_completion(org.objectweb.jonas_tm.Resource)"), 
            new Operation("void rollback()"), 
            new Operation("void rollback_only()") };

    /**
     * The interface hash that every newCall below passes.
     */
    private static final long interfaceHash = 1452095808091152272L;

    /**
     * RemoteStub is Serializable through RemoteObject, so this pins the stream class version used
     * when the stub itself is serialized.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Written once, during class initialization. It ends up true only if the reflective invoke
     * lookup and all fifteen method lookups succeed, because any NoSuchMethodException resets it
     * to false. Every public method branches on it.
     */
    private static boolean useNewInvoke;

    /**
     * The handles are resolved in the static block and are read only when useNewInvoke is true. If
     * a lookup fails, the handles after it stay null, but the stream path never touches them. Each
     * handle comes from the interface that declares the method, so commit() is taken from Resource
     * and commit(boolean) from Terminator.
     */
    private static java.lang.reflect.Method $method_commit_0;
    private static java.lang.reflect.Method $method_commit_1;
    private static java.lang.reflect.Method $method_commit_one_phase_2;
    private static java.lang.reflect.Method $method_forget_3;
    private static java.lang.reflect.Method $method_get_coordinator_4;
    private static java.lang.reflect.Method $method_get_status_5;
    private static java.lang.reflect.Method $method_get_terminator_6;
    private static java.lang.reflect.Method $method_get_transaction_name_7;
    private static java.lang.reflect.Method $method_is_same_transaction_8;
    private static java.lang.reflect.Method $method_prepare_9;
    private static java.lang.reflect.Method $method_register_resource_10;
    private static java.lang.reflect.Method $method_register_synchronization_11;
    private static java.lang.reflect.Method $method_replay_completion_12;
    private static java.lang.reflect.Method $method_rollback_13;
    private static java.lang.reflect.Method $method_rollback_only_14;

    /**
     * These Class fields act as lazy caches. Each ternary in the static block loads a class
     * through classForName the first time it is needed and reuses the stored value for every later
     * lookup.
     */
    static Class remoteClass;

    static Class objectArrayClass;

    static Class remoteRefClass;

    static Class methodClass;

    static Class resourceClass;

    static Class terminatorClass;

    static Class controlClass;

    static Class coordinatorClass;

    static Class remoteSynchroClass;

    static Class recoveryCoordinatorClass;

    static {
        // Only NoSuchMethodException is handled here. A class that cannot be loaded surfaces as
        // the NoClassDefFoundError from classForName, and that makes class initialization fail
        // instead of falling back.
        try {
            // Use the reflective RemoteRef.invoke(Remote, Method, Object[], long) when it is available
            ((remoteRefClass != null) ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef"))).getMethod("invoke",
                    new Class[] { ((remoteClass != null) ? remoteClass : (remoteClass = classForName("java.rmi.Remote"))), ((methodClass != null) ? methodClass : (methodClass = classForName("java.lang.reflect.Method"))), ((objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))), Long.TYPE });
            // The flag is set before the per-method lookups, so a failure in any of the fifteen
            // getMethod calls still reaches the catch below and turns it back off.
            useNewInvoke = true;
            // Resource and Terminator both declare a commit. The empty parameter array picks the
            // no-argument form here, and the Boolean.TYPE array on the next line picks the other
            // one.
            $method_commit_0 = ((resourceClass != null) ? resourceClass : (resourceClass = classForName("org.objectweb.jonas_tm.Resource"))).getMethod("commit", new Class[] {});
            $method_commit_1 = ((terminatorClass != null) ? terminatorClass : (terminatorClass = classForName("org.objectweb.jonas_tm.Terminator"))).getMethod("commit", new Class[] { Boolean.TYPE });
            $method_commit_one_phase_2 = ((resourceClass != null) ? resourceClass : (resourceClass = classForName("org.objectweb.jonas_tm.Resource"))).getMethod("commit_one_phase", new Class[] {});
            $method_forget_3 = ((resourceClass != null) ? resourceClass : (resourceClass = classForName("org.objectweb.jonas_tm.Resource"))).getMethod("forget", new Class[] {});
            $method_get_coordinator_4 = ((controlClass != null) ? controlClass : (controlClass = classForName("org.objectweb.jonas_tm.Control"))).getMethod("get_coordinator", new Class[] {});
            $method_get_status_5 = ((coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator"))).getMethod("get_status", new Class[] {});
            $method_get_terminator_6 = ((controlClass != null) ? controlClass : (controlClass = classForName("org.objectweb.jonas_tm.Control"))).getMethod("get_terminator", new Class[] {});
            $method_get_transaction_name_7 = ((coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator"))).getMethod("get_transaction_name", new Class[] {});
            // The parameter type is Coordinator itself, so the same cached class serves as both
            // the declaring interface and the argument type.
            $method_is_same_transaction_8 = ((coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator"))).getMethod("is_same_transaction", new Class[] { ((coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator"))) });
            $method_prepare_9 = ((resourceClass != null) ? resourceClass : (resourceClass = classForName("org.objectweb.jonas_tm.Resource"))).getMethod("prepare", new Class[] {});
            // The argument type Resource and the declaring type Coordinator come from two
            // different caches, and both are filled at this point if they were not already.
            $method_register_resource_10 = ((coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator"))).getMethod("register_resource", new Class[] { ((resourceClass != null) ? resourceClass : (resourceClass = classForName("org.objectweb.jonas_tm.Resource"))) });
            $method_register_synchronization_11 = ((coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator"))).getMethod("register_synchronization", new Class[] { ((remoteSynchroClass != null) ? remoteSynchroClass : (remoteSynchroClass = classForName("org.objectweb.jonas_tm.RemoteSynchro"))) });
            $method_replay_completion_12 = ((recoveryCoordinatorClass != null) ? recoveryCoordinatorClass : (recoveryCoordinatorClass = classForName("org.objectweb.jonas_tm.RecoveryCoordinator"))).getMethod("replay_completion", new Class[] { ((resourceClass != null) ? resourceClass : (resourceClass = classForName("org.objectweb.jonas_tm.Resource"))) });
            $method_rollback_13 = ((resourceClass != null) ? resourceClass : (resourceClass = classForName("org.objectweb.jonas_tm.Resource"))).getMethod("rollback", new Class[] {});
            $method_rollback_only_14 = ((coordinatorClass != null) ? coordinatorClass : (coordinatorClass = classForName("org.objectweb.jonas_tm.Coordinator"))).getMethod("rollback_only", new Class[] {});
        } catch (NoSuchMethodException e) {
            // From here on every method takes the stream path, using operations and interfaceHash
            // instead of the Method handles.
            useNewInvoke = false;
        }
    }

    /**
     * This constructor leaves the inherited ref unset. Every method dereferences ref, so a stub
     * built this way needs its reference supplied, for instance by RemoteObject's deserialization,
     * before it is used.
     */
    public ControlImpl_Stub() {
    }

    /**
     * Every remote call from this stub is routed through the reference handed in here.
     */
    public ControlImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. This lets the
     * calls inside the static block's ternaries compile, and it keeps the failure out of the
     * NoSuchMethodException handler.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This method has no arguments and no return value. The reflective path passes a null argument
     * array, and the stream path needs neither stream, just invoke followed by done. The long
     * literal is the method hash that the reflective invoke takes.
     */
    public void commit() throws RemoteException {
        try {
            if (useNewInvoke) {
                // Any return value from invoke is discarded because the method is void.
                ref.invoke(this, $method_commit_0, null, 8461082169793485964L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            // These catch clauses must come in this order because RuntimeException and
            // RemoteException are both subclasses of Exception. The final clause is needed because
            // RemoteRef.invoke and done declare throws Exception, while this method may only throw
            // RemoteException.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // A checked exception that is neither remote nor runtime, such as one thrown by the
            // remote implementation, ends up wrapped here with the original as its cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void commit(boolean $param_boolean_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The reflective invoke takes an Object array, so the primitive argument is boxed
                // into a Boolean.
                ref.invoke(this, $method_commit_1, new Object[] { new Boolean($param_boolean_1) }, 2945961306823414787L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    // Arguments must be written after newCall and before invoke, and in the same
                    // order and primitive form the remote side reads them. Here that is a single
                    // writeBoolean.
                    ObjectOutput out = call.getOutputStream();
                    out.writeBoolean($param_boolean_1);
                } catch (IOException e) {
                    // MarshalException is a RemoteException, so the outer handler rethrows it
                    // unchanged instead of wrapping it.
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void commit_one_phase() throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_commit_one_phase_2, null, -371926797834829192L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void forget() throws RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_forget_3, null, -4650867798493072124L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Coordinator get_coordinator() throws RemoteException {
        try {
            if (useNewInvoke) {
                // For object results, the reflective invoke returns the remote value as an Object,
                // and it is cast to the declared interface type.
                Object result = ref.invoke(this, $method_get_coordinator_4, null, -3704489362872950328L);
                return ((Coordinator) result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                ref.invoke(call);
                Coordinator result;
                try {
                    // The input stream is read only after invoke has completed the call, because
                    // that is when the return value is available.
                    ObjectInput in = call.getInputStream();
                    result = ((Coordinator) in.readObject());
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    // Both IOException and ClassNotFoundException from readObject are reported as
                    // UnmarshalException, a RemoteException that passes through the outer handler
                    // unchanged.
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // The finally block makes sure done releases the call even when reading the
                    // result fails, and the result is returned only after that.
                    ref.done(call);
                }
                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int get_status() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_get_status_5, null, -3515893588298561604L);
                // For a primitive return type the reflective invoke yields the wrapper object, so
                // the int is taken from an Integer. This path has no stream handling at all.
                return ((Integer) result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                ref.invoke(call);
                int result;
                try {
                    ObjectInput in = call.getInputStream();
                    // On the stream path the int is read directly as a primitive with readInt, and
                    // there is no ClassNotFoundException to handle.
                    result = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Terminator get_terminator() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_get_terminator_6, null, -1172166030949696116L);
                return ((Terminator) result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                ref.invoke(call);
                Terminator result;
                try {
                    ObjectInput in = call.getInputStream();
                    // Reading the result and casting it inside the try means that any failure
                    // while reading still goes through the finally and done.
                    result = ((Terminator) in.readObject());
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String get_transaction_name() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_get_transaction_name_7, null, 2441324298584236377L);
                return ((String) result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
                ref.invoke(call);
                String result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The transaction name comes back as a serialized object, so unlike the int
                    // results it can also fail with ClassNotFoundException.
                    result = ((String) in.readObject());
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean is_same_transaction(Coordinator $param_Coordinator_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The Coordinator argument is passed as is in the argument array, and the Boolean
                // result is unboxed. This is the first operation shown here that both sends an
                // argument and reads a result.
                Object result = ref.invoke(this, $method_is_same_transaction_8, new Object[] { $param_Coordinator_1 }, 4507127068911033134L);
                return ((Boolean) result).booleanValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // writeObject on the RMI marshalling stream sends an exported remote object as
                    // its stub, so the far side receives a reference rather than a copy.
                    out.writeObject($param_Coordinator_1);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                boolean result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The result is read with readBoolean, mirroring the primitive return type,
                    // before done is called in the finally.
                    result = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int prepare() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = ref.invoke(this, $method_prepare_9, null, 8637559118677609209L);
                // The int comes back as an Integer on the reflective path and is read with readInt
                // on the stream path, the same pattern as get_status.
                return ((Integer) result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
                ref.invoke(call);
                int result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public RecoveryCoordinator register_resource(Resource $param_Resource_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The Resource is sent as the single argument, and the RecoveryCoordinator that
                // comes back can be used later with replay_completion.
                Object result = ref.invoke(this, $method_register_resource_10, new Object[] { $param_Resource_1 }, 6703295712267920486L);
                return ((RecoveryCoordinator) result);
            } else {
                RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // Writing the argument happens before invoke. A failure here raises
                    // MarshalException, and no result is read.
                    out.writeObject($param_Resource_1);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                RecoveryCoordinator result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = ((RecoveryCoordinator) in.readObject());
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void register_synchronization(RemoteSynchro $param_RemoteSynchro_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The synchronization object is the only argument. The result is ignored because
                // the method is void.
                ref.invoke(this, $method_register_synchronization_11, new Object[] { $param_RemoteSynchro_1 }, -2792065324956188594L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    // On the stream path the argument is written, then invoke and done run back to
                    // back, and the input stream is never opened.
                    out.writeObject($param_RemoteSynchro_1);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int replay_completion(Resource $param_Resource_1) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The Resource is the argument and an int is returned, so this combines the
                // argument handling of register_resource with the Integer unboxing of get_status.
                Object result = ref.invoke(this, $method_replay_completion_12, new Object[] { $param_Resource_1 }, -24501343764209994L);
                return ((Integer) result).intValue();
            } else {
                RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Resource_1);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                int result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // The call is released in finally even when reading the int fails.
                    ref.done(call);
                }
                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void rollback() throws RemoteException {
        try {
            if (useNewInvoke) {
                // Like commit(), this sends no arguments and expects no result. The stream path
                // uses index 13.
                ref.invoke(this, $method_rollback_13, null, -2202008398766919932L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void rollback_only() throws RemoteException {
        try {
            if (useNewInvoke) {
                // Index 14 is the last entry in operations. Adding an operation after it means
                // extending both the operations array and the Method handles, and using the next
                // index.
                ref.invoke(this, $method_rollback_only_14, null, -2932638446068477232L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
