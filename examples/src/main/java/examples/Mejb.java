/*
 * Runs either as a server that exposes a Counter MBean through a remote management object, or as a
 * client that drives MBeans through it, chosen by the first argument and the argument count. The
 * server registers the counter in the platform MBean server, starts the management server on the
 * given port, publishes its IOR through a temp-file-then-rename step, and blocks forever. The
 * client reads that IOR, narrows it with connect, and calls the DomainManagement operations in
 * both plain and domain-qualified forms. Any other arguments print usage and exit with status 2.
 */
package examples;

import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.rmi.PortableRemoteObject;

import org.objectweb.jonas.mejb.DomainManagement;
import org.omg.CORBA.ORB;

import stubs.mejb.ManagementServer;

/**
 * Manages MBeans remotely through _DomainManagement_Stub.
 * Usage: Mejb server &lt;port&gt; &lt;ior-file&gt; | Mejb client &lt;ior-file&gt;
 * The server registers a Counter MBean, starts the management server stand-in on 127.0.0.1:port
 * (dynamic ties) and writes its IOR to the file. The client, with the shipped static stub, lists,
 * reads, sets, invokes and counts, with and without a domain name.
 */
public class Mejb {

    /**
     * Standard MBean interface: the getter/setter pair becomes the attribute Count and add becomes
     * an operation.
     */
    public interface CounterMBean {
        int getCount();

        void setCount(int count);

        int add(int n);
    }

    /**
     * Synchronized so that add's read-modify-write stays atomic when remote calls arrive on
     * several threads.
     */
    public static class Counter implements CounterMBean {
        private int count;

        public synchronized int getCount() {
            return count;
        }

        public synchronized void setCount(int count) {
            this.count = count;
        }

        public synchronized int add(int n) {
            // Returns the new total; for example, a count of 40 followed by add(2) gives 42.
            return count += n;
        }
    }

    public static final String COUNTER = "examples:type=Counter";

    public static void main(String[] args) throws Exception {
        if (args.length == 3 && args[0].equals("server")) {
            System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "true");
            ManagementFactory.getPlatformMBeanServer().registerMBean(
                    new StandardMBean(new Counter(), CounterMBean.class), new ObjectName(COUNTER));
            Path ior = Paths.get(args[2]);
            Path tmp = Paths.get(args[2] + ".tmp");
            Files.write(tmp, ManagementServer.start(Integer.parseInt(args[1])).getBytes("US-ASCII"));
            // The IOR appears under its final name only once it is fully written, so a reader
            // polling for the file never sees it half done.
            Files.move(tmp, ior, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            System.out.println("management server ready, IOR in " + ior);
            // Joining its own thread never returns, which keeps the server alive until the process
            // is killed.
            Thread.currentThread().join();
        } else if (args.length == 2 && args[0].equals("client")) {
            // the shipped static stub is used only when dynamic stubs are off in this JVM
            System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
            DomainManagement mejb = connect(new String(Files.readAllBytes(Paths.get(args[1])), "US-ASCII"));
            System.out.println("stub: " + mejb.getClass().getName());
            String domain = mejb.getDefaultDomain();
            System.out.println("default domain: " + domain + ", MBeans: " + mejb.getMBeanCount()
                    + " (in " + domain + ": " + mejb.getMBeanCount(domain) + ")");
            System.out.println("java.lang MBeans: " + mejb.queryNames(new ObjectName("java.lang:*"), null));
            ObjectName runtime = new ObjectName("java.lang:type=Runtime");
            System.out.println("Runtime VmName: " + mejb.getAttribute(runtime, "VmName"));
            System.out.println("Runtime attributes: " + mejb.getMBeanInfo(runtime).getAttributes().length);
            ObjectName counter = new ObjectName(COUNTER);
            mejb.setAttribute(counter, new Attribute("Count", 40));
            // The signature array names the primitive int type so the call matches add(int); with
            // Count set to 40 it prints 42.
            System.out.println("Counter add(2): "
                    + mejb.invoke(counter, "add", new Object[] { 2 }, new String[] { "int" }));
            mejb.setAttribute(domain, counter, new Attribute("Count", 7));
            System.out.println("Counter Count in " + domain + ": " + mejb.getAttribute(domain, counter, "Count")
                    + ", registered: " + mejb.isRegistered(domain, counter));
            // Exits explicitly, since ORB threads may keep the JVM running.
            System.exit(0);
        } else {
            System.err.println("usage: Mejb server <port> <ior-file> | Mejb client <ior-file>");
            System.exit(2);
        }
    }

    /**
     * Resolves the management bean from its IOR through an ORB on 127.0.0.1.
     */
    public static DomainManagement connect(String ior) {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        ORB orb = ORB.init(new String[0], props);
        // narrow checks the CORBA reference and casts it to the DomainManagement interface,
        // yielding its stub.
        return (DomainManagement) PortableRemoteObject.narrow(orb.string_to_object(ior), DomainManagement.class);
    }
}
