package org.objectweb.jonas_tm;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Ends a transaction. A commit that ends in a rollback is reported as a RemoteException.
 */
public interface Terminator extends Remote {

    void commit(boolean isOnePhase) throws RemoteException;
}
