package org.objectweb.jonas_tm;

import java.rmi.Remote;

/**
 * A synchronization object registered with a Coordinator.
 */
public interface RemoteSynchro extends Remote {
}
