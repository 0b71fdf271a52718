/*
 * Forks the Mejb server once for the whole class and connects one shared client stub. The tests
 * then check attribute access, invocation, queries, counts and metadata against the remote Counter
 * and Runtime MBeans.
 */
package examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import javax.management.Attribute;
import javax.management.InstanceNotFoundException;
import javax.management.ObjectName;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas.mejb.DomainManagement;
import org.objectweb.jonas.mejb._DomainManagement_Stub;

/** MBeans of a forked management server, managed through the shipped static stub. */
public class MejbIiopTest {
    private static ForkedServer server;
    private static DomainManagement mejb;

    @BeforeClass
    public static void start() throws Exception {
        server = new ForkedServer("examples.Mejb", "server");
        mejb = Mejb.connect(server.ior);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void managesMBeansWithAndWithoutDomain() throws Exception {
        // Checks that narrowing produced the shipped static stub rather than a dynamic one.
        assertEquals(_DomainManagement_Stub.class, mejb.getClass());
        String domain = mejb.getDefaultDomain();
        // The platform MBean server's default domain is DefaultDomain.
        assertEquals("DefaultDomain", domain);
        ObjectName counter = new ObjectName(Mejb.COUNTER);
        mejb.setAttribute(counter, new Attribute("Count", 40));
        assertEquals(42, mejb.invoke(counter, "add", new Object[] { 2 }, new String[] { "int" }));
        // The domain-qualified call sees the 42 left by the plain add: 40 plus 2.
        assertEquals(42, mejb.getAttribute(domain, counter, "Count"));
        mejb.setAttribute(domain, counter, new Attribute("Count", 5));
        // Count is set to 5 through the domain form, then add(1) gives 6, which is read back
        // through the plain form.
        assertEquals(6, mejb.invoke(domain, counter, "add", new Object[] { 1 }, new String[] { "int" }));
        assertEquals(6, mejb.getAttribute(counter, "Count"));
        Set names = mejb.queryNames(new ObjectName("java.lang:type=Runtime,*"), null);
        assertEquals(1, names.size());
        assertTrue(names.contains(new ObjectName("java.lang:type=Runtime")));
        // Both patterns match only the Runtime MBean, so the two queries return the same
        // single-name set.
        assertEquals(names, mejb.queryNames(domain, new ObjectName("java.lang:type=Run*"), null));
        assertEquals(mejb.getMBeanCount(), mejb.getMBeanCount(domain));
        // Counter has one operation and one attribute, so index 0 is add here and Count below.
        assertEquals("add", mejb.getMBeanInfo(counter).getOperations()[0].getName());
        assertEquals("Count", mejb.getMBeanInfo(domain, counter).getAttributes()[0].getName());
    }

    @Test(expected = InstanceNotFoundException.class)
    public void unknownMBeanIsInstanceNotFound() throws Exception {
        mejb.getAttribute(new ObjectName("examples:type=Missing"), "Count");
    }
}
