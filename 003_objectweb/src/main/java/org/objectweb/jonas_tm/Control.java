package org.objectweb.jonas_tm;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A transaction as handed out by the TransactionFactory: its Coordinator and its Terminator.
 */
public interface Control extends Remote {

    Coordinator get_coordinator() throws RemoteException;

    Terminator get_terminator() throws RemoteException;
}
