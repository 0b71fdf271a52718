/*
 * Exports one transaction factory over JRMP on the loopback interface before the tests and uses it
 * only through its stub. Each test gets a Control or Coordinator stub from the factory, registers
 * Recorder resources, and completes the transaction. Each Recorder is exported itself, so the
 * coordinator calls it back over RMI, and its log shows which completion calls it got and in what
 * order. The tests cover two-phase commit, a rollback vote, rollback-only, one-phase commit, the
 * timeout, recreating a transaction from its name, and a transaction registered as a resource of
 * another.
 */
package org.objectweb.jonas_tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;

import javax.transaction.Status;

import org.junit.BeforeClass;
import org.junit.Test;

/** Transactions over JRMP through ControlImpl_Stub, and the rules of their completion. */
public class ControlImplTest {
    /**
     * Every server socket, for the factory and for each Recorder, listens only on the loopback
     * address, with a backlog of 50.
     */
    private static final RMIServerSocketFactory LOOPBACK = port -> new ServerSocket(port, 50,
            InetAddress.getLoopbackAddress());
    /**
     * Set once in export and shared by every test.
     */
    private static TransactionFactory factory;

    /** A resource that votes as told and records what it is asked. */
    static class Recorder implements Resource {
        final int vote;
        /**
         * Holds the names of the calls received, each followed by a space; the methods are
         * synchronized because calls arrive on RMI threads.
         */
        final StringBuilder log = new StringBuilder();

        Recorder(int vote) throws RemoteException {
            this.vote = vote;
            // Port 0 picks a free port, and the null client factory uses default sockets; once
            // exported, this object reaches the coordinator as a stub.
            UnicastRemoteObject.exportObject(this, 0, null, LOOPBACK);
        }

        public synchronized int prepare() {
            log.append("prepare ");
            return vote;
        }

        public synchronized void rollback() {
            log.append("rollback ");
        }

        public synchronized void commit() {
            log.append("commit ");
        }

        public synchronized void commit_one_phase() {
            log.append("commit_one_phase ");
        }

        public synchronized void forget() {
            log.append("forget ");
        }

        /**
         * trim removes the last trailing space, so "prepare commit " is read as "prepare commit".
         */
        synchronized String log() {
            return log.toString().trim();
        }
    }

    @BeforeClass
    public static void export() throws Exception {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        TransactionFactoryImpl impl = new TransactionFactoryImpl("127.0.0.1", 0, LOOPBACK);
        impl.export(impl);
        factory = (TransactionFactory) UnicastRemoteObject.toStub(impl);
    }

    /**
     * Creates a transaction with the given timeout and registers the resources in order, which is
     * also the order in which they are prepared.
     */
    private static Coordinator begin(int timeout, Resource... resources) throws RemoteException {
        Coordinator coordinator = factory.create(timeout).get_coordinator();
        for (Resource res : resources) {
            coordinator.register_resource(res);
        }
        return coordinator;
    }

    @Test
    public void commitsInTwoPhasesThroughTheStub() throws Exception {
        Control control = factory.create(0);
        // The returned object is the JRMP stub, so every later call goes over RMI.
        assertEquals(ControlImpl_Stub.class, control.getClass());
        Coordinator coordinator = control.get_coordinator();
        Recorder first = new Recorder(ControlImpl.VOTE_COMMIT);
        Recorder second = new Recorder(ControlImpl.VOTE_READONLY);
        RecoveryCoordinator recovery = coordinator.register_resource(first);
        coordinator.register_resource(second);
        assertEquals(Status.STATUS_ACTIVE, coordinator.get_status());
        // The first resource voted commit, so it is prepared and then committed; the read-only one
        // is only prepared.
        control.get_terminator().commit(true);
        assertEquals(Status.STATUS_COMMITTED, coordinator.get_status());
        assertEquals("prepare commit", first.log());
        assertEquals("prepare", second.log());
        // Asked after completion, the recovery coordinator reports the outcome of the transaction.
        assertEquals(Status.STATUS_COMMITTED, recovery.replay_completion(first));
    }

    @Test
    public void aRollbackVoteRollsAllBack() throws Exception {
        Recorder first = new Recorder(ControlImpl.VOTE_COMMIT);
        Recorder voter = new Recorder(ControlImpl.VOTE_ROLLBACK);
        Recorder last = new Recorder(ControlImpl.VOTE_COMMIT);
        // first is prepared and votes commit, voter votes rollback, so last is never prepared;
        // first and last are rolled back, and voter, which already voted rollback, is not called
        // again.
        Coordinator coordinator = begin(0, first, voter, last);
        assertRolledBack(coordinator);
        assertEquals("prepare rollback", first.log());
        assertEquals("prepare", voter.log());
        assertEquals("rollback", last.log());
    }

    @Test
    public void rollbackOnlyThenCommitRollsBack() throws Exception {
        Recorder res = new Recorder(ControlImpl.VOTE_COMMIT);
        Coordinator coordinator = begin(0, res);
        // Commit after rollback_only rolls back without preparing the resource.
        coordinator.rollback_only();
        assertEquals(Status.STATUS_MARKED_ROLLBACK, coordinator.get_status());
        assertRolledBack(coordinator);
        assertEquals("rollback", res.log());
    }

    @Test
    public void aSingleResourceCommitsInOnePhase() throws Exception {
        // A single resource is committed in one phase and never prepared, so its rollback vote is
        // never asked for.
        Recorder res = new Recorder(ControlImpl.VOTE_ROLLBACK);
        Coordinator coordinator = begin(0, res);
        ((Control) coordinator).get_terminator().commit(false);
        assertEquals(Status.STATUS_COMMITTED, coordinator.get_status());
        assertEquals("commit_one_phase", res.log());
    }

    @Test
    public void theTimeoutRollsBack() throws Exception {
        Recorder res = new Recorder(ControlImpl.VOTE_COMMIT);
        // A timeout of 1 should roll back on its own; the loop polls every 100 ms for at most 50
        // rounds, about five seconds, while the status is still active.
        Coordinator coordinator = begin(1, res);
        for (int i = 0; i < 50 && coordinator.get_status() == Status.STATUS_ACTIVE; i++) {
            Thread.sleep(100);
        }
        assertRolledBack(coordinator);
        assertEquals("rollback", res.log());
    }

    @Test
    public void sameTransactionThroughTwoStubs() throws Exception {
        Coordinator coordinator = begin(0);
        // recreate builds new stubs from the transaction name alone.
        Coordinator recreated = factory.recreate(new TransactionContext(coordinator.get_transaction_name(), 0))
                .get_coordinator();
        assertTrue(recreated.is_same_transaction(coordinator));
        // A newly begun transaction is not the same transaction.
        assertFalse(coordinator.is_same_transaction(begin(0)));
    }

    @Test
    public void aSubordinateTransactionIsAResource() throws Exception {
        Recorder first = new Recorder(ControlImpl.VOTE_COMMIT);
        Recorder second = new Recorder(ControlImpl.VOTE_COMMIT);
        Coordinator child = begin(0, first, second);
        // The child's coordinator stub is also a Resource, so the parent prepares and commits the
        // child, and the child passes both phases on to its own resources.
        Coordinator parent = begin(0, (Resource) child, new Recorder(ControlImpl.VOTE_COMMIT));
        ((Control) parent).get_terminator().commit(true);
        assertEquals(Status.STATUS_COMMITTED, child.get_status());
        assertEquals("prepare commit", first.log());
        assertEquals("prepare commit", second.log());
    }

    /**
     * Committing a transaction that is rolled back, or that rolls back during the commit, must
     * throw, and afterwards the status must be rolled back.
     */
    private static void assertRolledBack(Coordinator coordinator) throws RemoteException {
        try {
            ((Control) coordinator).get_terminator().commit(true);
            fail("commit of a rolled back transaction");
        } catch (RemoteException e) {
            assertEquals(Status.STATUS_ROLLEDBACK, coordinator.get_status());
        }
    }
}
