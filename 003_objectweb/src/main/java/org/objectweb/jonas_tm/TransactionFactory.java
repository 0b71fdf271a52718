package org.objectweb.jonas_tm;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Creates transactions (timeout in seconds, 0 for none) and gives the Control of the transaction a
 * TransactionContext names. getHostName and getPortNumber say where the factory listens.
 */
public interface TransactionFactory extends Remote {

    Control create(int timeout) throws RemoteException;

    Control recreate(TransactionContext txContext) throws RemoteException;

    String getHostName() throws RemoteException;

    int getPortNumber() throws RemoteException;
}
