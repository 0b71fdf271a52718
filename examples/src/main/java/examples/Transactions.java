package examples;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.objectweb.jonas_tm.Control;
import org.objectweb.jonas_tm.ControlImpl;
import org.objectweb.jonas_tm.Coordinator;
import org.objectweb.jonas_tm.RecoveryCoordinator;
import org.objectweb.jonas_tm.Resource;
import org.objectweb.jonas_tm.TransactionContext;
import org.objectweb.jonas_tm.TransactionFactory;
import org.objectweb.jonas_tm.TransactionFactoryImpl;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

/**
 * Drives a remote transaction through the transaction manager's stubs (over JRMP or over
 * RMI-IIOP). The server plays the application server: it exports a TransactionFactory on
 * 127.0.0.1, with an RMI registry (JRMP) or an ORB with dynamic ties that writes the factory's IOR
 * to a file (IIOP). The client creates a transaction, registers two resources of its own, commits
 * and prints the statuses.
 * Usage: Transactions jrmp-server|jrmp-client &lt;port&gt; | iiop-server &lt;port&gt; &lt;ior-file&gt; |
 * iiop-client &lt;ior-file&gt;
 */
public class Transactions {

    public static final String NAME = "TransactionFactory";

    /** Server sockets that accept on 127.0.0.1 only. */
    public static final RMIServerSocketFactory LOOPBACK = port -> new ServerSocket(port, 50,
            InetAddress.getLoopbackAddress());

    private static final String[] STATUS = { "ACTIVE", "MARKED_ROLLBACK", "PREPARED", "COMMITTED", "ROLLEDBACK",
            "UNKNOWN", "NO_TRANSACTION", "PREPARING", "COMMITTING", "ROLLING_BACK" };

    /** A resource of the client: it votes commit and prints what its coordinator asks of it. */
    public static class Participant implements Resource {
        private final String name;

        public Participant(String name) {
            this.name = name;
        }

        public int prepare() {
            System.out.println(name + ": prepare, votes commit");
            return ControlImpl.VOTE_COMMIT;
        }

        public void rollback() {
            System.out.println(name + ": rollback");
        }

        public void commit() {
            System.out.println(name + ": commit");
        }

        public void commit_one_phase() {
            System.out.println(name + ": commit_one_phase");
        }

        public void forget() {
            System.out.println(name + ": forget");
        }
    }

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "";
        if (mode.equals("jrmp-server") && args.length == 2) {
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
            int port = Integer.parseInt(args[1]);
            Registry registry = LocateRegistry.createRegistry(port, null, LOOPBACK);
            TransactionFactoryImpl factory = new TransactionFactoryImpl("127.0.0.1", port, LOOPBACK);
            factory.export(factory);
            registry.rebind(NAME, UnicastRemoteObject.toStub(factory));
            System.out.println("transaction factory bound as " + NAME + " in the registry on 127.0.0.1:" + port);
            Thread.currentThread().join();
        } else if (mode.equals("jrmp-client") && args.length == 2) {
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
            Registry registry = LocateRegistry.getRegistry("127.0.0.1", Integer.parseInt(args[1]));
            Participant first = new Participant("first");
            Participant second = new Participant("second");
            UnicastRemoteObject.exportObject(first, 0, null, LOOPBACK);
            UnicastRemoteObject.exportObject(second, 0, null, LOOPBACK);
            run((TransactionFactory) registry.lookup(NAME), first, second);
            System.exit(0);
        } else if (mode.equals("iiop-server") && args.length == 3) {
            System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "true");
            int port = Integer.parseInt(args[1]);
            ORB orb = orb(port);
            TransactionFactoryImpl factory = new TransactionFactoryImpl("127.0.0.1", port, null);
            factory.export(factory);
            Tie tie = Util.getTie(factory);
            tie.orb(orb);
            Path ior = Paths.get(args[2]);
            Path tmp = Paths.get(args[2] + ".tmp");
            Files.write(tmp, orb.object_to_string(tie.thisObject()).getBytes("US-ASCII"));
            Files.move(tmp, ior, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            System.out.println("transaction factory on 127.0.0.1:" + port + ", IOR in " + ior);
            Thread.currentThread().join();
        } else if (mode.equals("iiop-client") && args.length == 2) {
            // the shipped static stubs are used only when dynamic stubs are off in this JVM
            System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
            ORB orb = orb(0);
            String ior = new String(Files.readAllBytes(Paths.get(args[1])), "US-ASCII");
            Participant first = new Participant("first");
            Participant second = new Participant("second");
            exportIiop(orb, first);
            exportIiop(orb, second);
            run(factory(orb, ior), first, second);
            System.exit(0);
        } else {
            System.err.println("usage: Transactions jrmp-server|jrmp-client <port> | iiop-server <port> <ior-file>"
                    + " | iiop-client <ior-file>");
            System.exit(2);
        }
    }

    /**
     * Creates a transaction, registers the two resources, checks that the factory recreates the
     * same transaction from its context, commits, and prints the statuses.
     */
    static void run(TransactionFactory factory, Resource first, Resource second) throws RemoteException {
        System.out.println("factory on " + factory.getHostName() + ":" + factory.getPortNumber() + " through "
                + factory.getClass().getName());
        Control control = factory.create(60);
        Coordinator coordinator = control.get_coordinator();
        String name = coordinator.get_transaction_name();
        System.out.println("transaction " + name + " through " + control.getClass().getName() + ", status "
                + STATUS[coordinator.get_status()]);
        RecoveryCoordinator recovery = coordinator.register_resource(first);
        coordinator.register_resource(second);
        Control again = factory.recreate(new TransactionContext(name, 60));
        System.out.println("recreated from its context: same transaction "
                + again.get_coordinator().is_same_transaction(coordinator));
        control.get_terminator().commit(true);
        System.out.println("after commit: status " + STATUS[coordinator.get_status()] + ", outcome for first "
                + STATUS[recovery.replay_completion(first)]);
    }

    /**
     * An ORB on 127.0.0.1 (port 0: any) that accepts calls.
     */
    public static ORB orb(int port) throws Exception {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        props.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
        ORB orb = ORB.init(new String[0], props);
        POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        return orb;
    }

    public static TransactionFactory factory(ORB orb, String ior) {
        return (TransactionFactory) PortableRemoteObject.narrow(orb.string_to_object(ior), TransactionFactory.class);
    }

    /**
     * Exports an object of a JVM with static stubs over IIOP: with no generated tie for its class,
     * it gets the ORB's reflective one.
     */
    public static void exportIiop(ORB orb, Remote obj) {
        Tie tie = com.sun.corba.ee.spi.orb.ORB.getPresentationManager().getTie();
        Util.registerTarget(tie, obj);
        tie.orb(orb);
    }
}
