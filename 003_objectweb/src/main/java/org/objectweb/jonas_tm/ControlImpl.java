package org.objectweb.jonas_tm;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.transaction.Status;

/**
 * One transaction, serving all five roles: Control, Coordinator, RecoveryCoordinator and Terminator
 * to its users, Resource to a parent transaction it is registered with. Its status is a
 * javax.transaction.Status value. A commit with a single resource is done in one phase, with
 * several in two phases (prepare all, then commit or roll back all). A transaction still active
 * when its timeout expires is rolled back.
 */
public class ControlImpl implements Control, Coordinator, RecoveryCoordinator, Terminator, Resource {

    /** Votes returned by prepare. */
    public static final int VOTE_COMMIT = 0;
    public static final int VOTE_ROLLBACK = 1;
    public static final int VOTE_READONLY = 2;

    private static final Timer timer = new Timer("transaction timeouts", true);

    private final String name;
    private volatile int status = Status.STATUS_ACTIVE;
    private final List<Resource> resources = new ArrayList<Resource>();
    private final List<RemoteSynchro> synchros = new ArrayList<RemoteSynchro>();
    /** The resources still to complete after prepare: those that voted commit. */
    private List<Resource> prepared;
    private TimerTask timeout;

    /**
     * @param name the unique name of the transaction
     * @param timeout in seconds, 0 for none
     */
    public ControlImpl(String name, int timeout) {
        this.name = name;
        if (timeout > 0) {
            this.timeout = new TimerTask() {
                public void run() {
                    synchronized (ControlImpl.this) {
                        if (status == Status.STATUS_ACTIVE || status == Status.STATUS_MARKED_ROLLBACK) {
                            rollbackAll();
                        }
                    }
                }
            };
            timer.schedule(this.timeout, timeout * 1000L);
        }
    }

    // Control

    public Coordinator get_coordinator() {
        return this;
    }

    public Terminator get_terminator() {
        return this;
    }

    // Coordinator

    public int get_status() {
        return status;
    }

    public String get_transaction_name() {
        return name;
    }

    /**
     * The coordinator given is a stub, never this object: the transactions are compared by name.
     */
    public boolean is_same_transaction(Coordinator coord) throws RemoteException {
        return coord != null && name.equals(coord.get_transaction_name());
    }

    public synchronized RecoveryCoordinator register_resource(Resource res) throws RemoteException {
        checkInProgress();
        resources.add(res);
        return this;
    }

    public synchronized void register_synchronization(RemoteSynchro sync) throws RemoteException {
        checkInProgress();
        synchros.add(sync);
    }

    public synchronized void rollback_only() throws RemoteException {
        checkInProgress();
        status = Status.STATUS_MARKED_ROLLBACK;
    }

    // RecoveryCoordinator

    public int replay_completion(Resource res) {
        return status;
    }

    // Terminator

    /**
     * Commits the transaction: in one phase for a single resource, in two phases for several. A
     * rollback (marked rollback only, timed out, a resource voted rollback or failed its one-phase
     * commit) is reported as a RemoteException.
     */
    public synchronized void commit(boolean isOnePhase) throws RemoteException {
        if (status == Status.STATUS_MARKED_ROLLBACK) {
            rollbackAll();
            throw new RemoteException("transaction " + name + " was marked rollback only: rolled back");
        }
        if (status != Status.STATUS_ACTIVE) {
            throw new RemoteException("transaction " + name + " is not active (status " + status + ")");
        }
        cancelTimeout();
        if (resources.size() == 1) {
            status = Status.STATUS_COMMITTING;
            try {
                resources.get(0).commit_one_phase();
            } catch (RemoteException e) {
                status = Status.STATUS_ROLLEDBACK;
                throw new RemoteException("transaction " + name + " rolled back", e);
            }
            status = Status.STATUS_COMMITTED;
        } else if (prepareAll() == VOTE_ROLLBACK) {
            throw new RemoteException("transaction " + name + " rolled back: a resource voted rollback");
        } else if (status == Status.STATUS_PREPARED) {
            commitPrepared();
        }
    }

    // Resource: this transaction as a participant of a parent transaction

    public synchronized int prepare() throws RemoteException {
        if (status == Status.STATUS_MARKED_ROLLBACK) {
            rollbackAll();
        }
        if (status == Status.STATUS_ROLLEDBACK) {
            return VOTE_ROLLBACK;
        }
        if (status != Status.STATUS_ACTIVE) {
            throw new RemoteException("transaction " + name + " is not active (status " + status + ")");
        }
        cancelTimeout();
        return prepareAll();
    }

    public synchronized void commit() throws RemoteException {
        if (status != Status.STATUS_PREPARED) {
            throw new RemoteException("transaction " + name + " is not prepared (status " + status + ")");
        }
        commitPrepared();
    }

    public void commit_one_phase() throws RemoteException {
        commit(false);
    }

    public synchronized void rollback() throws RemoteException {
        if (status == Status.STATUS_COMMITTED || status == Status.STATUS_COMMITTING) {
            throw new RemoteException("transaction " + name + " is committed");
        }
        if (status != Status.STATUS_ROLLEDBACK) {
            rollbackAll();
        }
    }

    public synchronized void forget() {
        for (Resource res : resources) {
            try {
                res.forget();
            } catch (RemoteException e) {
                // nothing more to forget there
            }
        }
        resources.clear();
        prepared = null;
    }

    // Completion

    private void checkInProgress() throws RemoteException {
        if (status != Status.STATUS_ACTIVE && status != Status.STATUS_MARKED_ROLLBACK) {
            throw new RemoteException("transaction " + name + " is completing or completed (status " + status + ")");
        }
    }

    private void cancelTimeout() {
        if (timeout != null) {
            timeout.cancel();
        }
    }

    /**
     * Phase one: asks every resource for its vote. A resource that fails to answer votes rollback.
     * On a rollback vote the others are rolled back; when all vote read-only there is nothing left
     * to complete and the transaction is committed.
     */
    private int prepareAll() {
        status = Status.STATUS_PREPARING;
        prepared = new ArrayList<Resource>(resources);
        for (Resource res : resources) {
            int vote;
            try {
                vote = res.prepare();
            } catch (RemoteException e) {
                vote = VOTE_ROLLBACK;
            }
            if (vote != VOTE_COMMIT) {
                prepared.remove(res);
            }
            if (vote == VOTE_ROLLBACK) {
                rollbackAll();
                return VOTE_ROLLBACK;
            }
        }
        if (prepared.isEmpty()) {
            status = Status.STATUS_COMMITTED;
            return VOTE_READONLY;
        }
        status = Status.STATUS_PREPARED;
        return VOTE_COMMIT;
    }

    /**
     * Phase two: commits the prepared resources. All voted commit: the transaction is committed
     * even if one of them fails to answer.
     */
    private void commitPrepared() {
        status = Status.STATUS_COMMITTING;
        for (Resource res : prepared) {
            try {
                res.commit();
            } catch (RemoteException e) {
                // the outcome is decided: committed
            }
        }
        status = Status.STATUS_COMMITTED;
    }

    /**
     * Rolls back the resources not yet completed: all of them before prepare, the prepared ones
     * after.
     */
    private void rollbackAll() {
        cancelTimeout();
        status = Status.STATUS_ROLLING_BACK;
        for (Resource res : prepared != null ? prepared : resources) {
            try {
                res.rollback();
            } catch (RemoteException e) {
                // the transaction is rolled back all the same
            }
        }
        status = Status.STATUS_ROLLEDBACK;
    }
}
