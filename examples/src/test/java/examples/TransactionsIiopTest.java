/*
 * Forks the Transactions IIOP server for the class, runs a client ORB here, and drives one
 * transaction end to end through the static stubs. Two Recorder resources, exported on the client
 * ORB, are registered with the remote coordinator so it can call them back during commit. Their
 * logs show which two-phase calls were made. The transaction is committed through a control
 * recreated from its name, which shows that the recreated control drives the same transaction.
 */
package examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.transaction.Status;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_tm.Control;
import org.objectweb.jonas_tm.ControlImpl;
import org.objectweb.jonas_tm.Coordinator;
import org.objectweb.jonas_tm.RecoveryCoordinator;
import org.objectweb.jonas_tm.Resource;
import org.objectweb.jonas_tm.TransactionContext;
import org.objectweb.jonas_tm.TransactionFactory;
import org.objectweb.jonas_tm._ControlImpl_Stub;
import org.objectweb.jonas_tm._TransactionFactory_Stub;
import org.omg.CORBA.ORB;

/** A transaction of a forked server driven over RMI-IIOP through the shipped static stubs. */
public class TransactionsIiopTest {
    private static ForkedServer server;
    private static ORB orb;

    /** A resource of the client that votes commit and records what it is asked. */
    public static class Recorder implements Resource {
        /**
         * Shared between the ORB threads that deliver coordinator calls and the test thread that
         * reads it, hence the synchronized methods.
         */
        final StringBuilder log = new StringBuilder();

        public synchronized int prepare() {
            log.append("prepare ");
            return ControlImpl.VOTE_COMMIT;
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

        synchronized String log() {
            // Trims the trailing space left by each append, so "prepare commit " becomes "prepare
            // commit".
            return log.toString().trim();
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        server = new ForkedServer("examples.Transactions", "iiop-server");
        // Port 0 lets the client ORB take any free port; it must accept calls so the coordinator
        // can reach the Recorders.
        orb = Transactions.orb(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        orb.destroy();
    }

    @Test
    public void createRecreateAndCommit() throws Exception {
        TransactionFactory factory = Transactions.factory(orb, server.ior);
        assertEquals(_TransactionFactory_Stub.class, factory.getClass());
        assertEquals("127.0.0.1", factory.getHostName());
        Control control = factory.create(0);
        assertEquals(_ControlImpl_Stub.class, control.getClass());
        Coordinator coordinator = control.get_coordinator();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Exported before registration so the Recorders can be passed to the remote coordinator as
        // references.
        Transactions.exportIiop(orb, first);
        Transactions.exportIiop(orb, second);
        RecoveryCoordinator recovery = coordinator.register_resource(first);
        coordinator.register_resource(second);
        Control recreated = factory.recreate(new TransactionContext(coordinator.get_transaction_name(), 0));
        assertTrue(recreated.get_coordinator().is_same_transaction(coordinator));
        assertEquals(Status.STATUS_ACTIVE, coordinator.get_status());
        // Committing through the recreated control ends the transaction held by the original
        // coordinator.
        recreated.get_terminator().commit(true);
        assertEquals(Status.STATUS_COMMITTED, coordinator.get_status());
        // Each of the two resources is asked to prepare and then to commit, with no one-phase
        // commit.
        assertEquals("prepare commit", first.log());
        assertEquals("prepare commit", second.log());
        assertEquals(Status.STATUS_COMMITTED, recovery.replay_completion(first));
    }
}
