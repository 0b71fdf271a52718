package org.objectweb.jonas_tm;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Handed to a registered Resource: replay_completion returns the outcome of the transaction (a
 * javax.transaction.Status value).
 */
public interface RecoveryCoordinator extends Remote {

    int replay_completion(Resource res) throws RemoteException;
}
