package org.objectweb.jonas_tm;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

import javax.rmi.PortableRemoteObject;

/**
 * The TransactionFactory servant. Each transaction it creates is a ControlImpl, exported like the
 * factory: over JRMP (UnicastRemoteObject, so that clients get a ControlImpl_Stub) when it is given
 * the server socket factory of its port, else over RMI-IIOP (PortableRemoteObject). Transactions
 * are named after the factory's host and port and a counter.
 */
public class TransactionFactoryImpl implements TransactionFactory {

    private final String hostName;
    private final int portNumber;
    private final RMIServerSocketFactory serverSockets;
    private final Map<String, ControlImpl> transactions = new HashMap<String, ControlImpl>();
    private int count;

    /**
     * @param serverSockets the JRMP server sockets of portNumber, or null to export over RMI-IIOP
     */
    public TransactionFactoryImpl(String hostName, int portNumber, RMIServerSocketFactory serverSockets) {
        this.hostName = hostName;
        this.portNumber = portNumber;
        this.serverSockets = serverSockets;
    }

    public synchronized Control create(int timeout) throws RemoteException {
        return add(new ControlImpl(hostName + ":" + portNumber + "/" + ++count, timeout));
    }

    /**
     * Gives the Control of the transaction the context names; one this factory does not know is
     * created here under that name.
     */
    public synchronized Control recreate(TransactionContext txContext) throws RemoteException {
        ControlImpl control = transactions.get(txContext.getName());
        return control != null ? control : add(new ControlImpl(txContext.getName(), txContext.getTimeout()));
    }

    public String getHostName() {
        return hostName;
    }

    public int getPortNumber() {
        return portNumber;
    }

    private ControlImpl add(ControlImpl control) throws RemoteException {
        export(control);
        transactions.put(control.get_transaction_name(), control);
        return control;
    }

    /**
     * Exports a remote object the way this factory is exported.
     */
    public void export(Remote obj) throws RemoteException {
        if (serverSockets == null) {
            PortableRemoteObject.exportObject(obj);
        } else {
            UnicastRemoteObject.exportObject(obj, portNumber, null, serverSockets);
        }
    }
}
