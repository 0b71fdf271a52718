/*
 * Remote view of one transaction that participants use to read its status and name, compare it
 * with another coordinator, register resources or synchronizations, and mark it rollback-only;
 * every call can throw RemoteException.
 */
package org.objectweb.jonas_tm;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The participants' view of a transaction. get_status returns a javax.transaction.Status value.
 */
public interface Coordinator extends Remote {

    int get_status() throws RemoteException;

    String get_transaction_name() throws RemoteException;

    boolean is_same_transaction(Coordinator coord) throws RemoteException;

    RecoveryCoordinator register_resource(Resource res) throws RemoteException;

    void register_synchronization(RemoteSynchro sync) throws RemoteException;

    void rollback_only() throws RemoteException;
}
