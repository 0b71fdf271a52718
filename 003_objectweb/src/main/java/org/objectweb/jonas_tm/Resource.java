package org.objectweb.jonas_tm;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A participant of a transaction, driven by its coordinator. prepare returns a vote:
 * ControlImpl.VOTE_COMMIT, VOTE_ROLLBACK or VOTE_READONLY.
 */
public interface Resource extends Remote {

    int prepare() throws RemoteException;

    void rollback() throws RemoteException;

    void commit() throws RemoteException;

    void commit_one_phase() throws RemoteException;

    void forget() throws RemoteException;
}
