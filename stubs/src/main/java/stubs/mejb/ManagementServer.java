package stubs.mejb;

import java.lang.management.ManagementFactory;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Set;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.j2ee.ListenerRegistration;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.objectweb.jonas.mejb.DomainManagement;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

/**
 * Stand-in for the management bean of the application server, which is not rebuilt here. It is a
 * DomainManagement servant exported over RMI-IIOP on 127.0.0.1 (the ORB's dynamic ties) that does
 * the work on the JMX MBean servers of this JVM: a call with a domain name goes to the MBean server
 * whose default domain has that name, a call without one to the platform MBean server. JMX
 * exceptions pass through unchanged. The EJBObject members are plain: no home, handle or key.
 */
public class ManagementServer implements DomainManagement {

    private final MBeanServer defaultServer = ManagementFactory.getPlatformMBeanServer();

    /**
     * Starts an ORB listening on 127.0.0.1:port, exports a servant and returns its IOR.
     */
    public static String start(int port) throws Exception {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        props.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
        ORB orb = ORB.init(new String[0], props);
        POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        ManagementServer servant = new ManagementServer();
        PortableRemoteObject.exportObject(servant);
        Tie tie = Util.getTie(servant);
        tie.orb(orb);
        return orb.object_to_string(tie.thisObject());
    }

    private MBeanServer server(String domain_name) throws RemoteException {
        for (MBeanServer server : MBeanServerFactory.findMBeanServer(null)) {
            if (server.getDefaultDomain().equals(domain_name)) {
                return server;
            }
        }
        throw new RemoteException("no MBean server for domain " + domain_name);
    }

    public Object getAttribute(String domain_name, ObjectName name, String attribute_name) throws MBeanException,
            AttributeNotFoundException, InstanceNotFoundException, ReflectionException, RemoteException {
        return server(domain_name).getAttribute(name, attribute_name);
    }

    public Object getAttribute(ObjectName name, String attribute_name) throws MBeanException,
            AttributeNotFoundException, InstanceNotFoundException, ReflectionException {
        return defaultServer.getAttribute(name, attribute_name);
    }

    public AttributeList getAttributes(String domain_name, ObjectName name, String[] attribute_names)
            throws InstanceNotFoundException, ReflectionException, RemoteException {
        return server(domain_name).getAttributes(name, attribute_names);
    }

    public AttributeList getAttributes(ObjectName name, String[] attribute_names) throws InstanceNotFoundException,
            ReflectionException {
        return defaultServer.getAttributes(name, attribute_names);
    }

    public String getDefaultDomain() {
        return defaultServer.getDefaultDomain();
    }

    public Integer getMBeanCount() {
        return defaultServer.getMBeanCount();
    }

    public Integer getMBeanCount(String domain_name) throws RemoteException {
        return server(domain_name).getMBeanCount();
    }

    public MBeanInfo getMBeanInfo(String domain_name, ObjectName name) throws IntrospectionException,
            InstanceNotFoundException, ReflectionException, RemoteException {
        return server(domain_name).getMBeanInfo(name);
    }

    public MBeanInfo getMBeanInfo(ObjectName name) throws IntrospectionException, InstanceNotFoundException,
            ReflectionException {
        return defaultServer.getMBeanInfo(name);
    }

    public Object invoke(String domain_name, ObjectName name, String operation_name, Object[] params, String[] signature)
            throws MBeanException, InstanceNotFoundException, ReflectionException, RemoteException {
        return server(domain_name).invoke(name, operation_name, params, signature);
    }

    public Object invoke(ObjectName name, String operation_name, Object[] params, String[] signature)
            throws InstanceNotFoundException, MBeanException, ReflectionException {
        return defaultServer.invoke(name, operation_name, params, signature);
    }

    public boolean isRegistered(String domain_name, ObjectName name) throws RemoteException {
        return server(domain_name).isRegistered(name);
    }

    public boolean isRegistered(ObjectName name) {
        return defaultServer.isRegistered(name);
    }

    public Set queryNames(String domain_name, ObjectName name, QueryExp query) throws RemoteException {
        return server(domain_name).queryNames(name, query);
    }

    public Set queryNames(ObjectName name, QueryExp query) {
        return defaultServer.queryNames(name, query);
    }

    public void setAttribute(String domain_name, ObjectName name, Attribute data) throws MBeanException,
            AttributeNotFoundException, InstanceNotFoundException, InvalidAttributeValueException, ReflectionException,
            RemoteException {
        server(domain_name).setAttribute(name, data);
    }

    public void setAttribute(ObjectName name, Attribute attribute) throws InstanceNotFoundException,
            AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
        defaultServer.setAttribute(name, attribute);
    }

    public AttributeList setAttributes(String domain_name, ObjectName name, AttributeList attributes)
            throws InstanceNotFoundException, ReflectionException, RemoteException {
        return server(domain_name).setAttributes(name, attributes);
    }

    public AttributeList setAttributes(ObjectName name, AttributeList attributes) throws InstanceNotFoundException,
            ReflectionException {
        return defaultServer.setAttributes(name, attributes);
    }

    /**
     * Returns null in this stub, whereas the J2EE management interface hands back a
     * ListenerRegistration for adding and removing notification listeners.
     */
    public ListenerRegistration getListenerRegistry() {
        return null;
    }

    /**
     * No home in this stub; an EJB container returns the home that created the bean's EJBObject.
     */
    public EJBHome getEJBHome() {
        return null;
    }

    /**
     * Null in this stub, where a container returns a handle that can later give back a reference
     * to this EJB object.
     */
    public Handle getHandle() {
        return null;
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("a session bean has no primary key");
    }

    /**
     * Always false in this stub, even for this object itself; an EJB container answers true for
     * references to the same session object, and for a stateless bean for any reference from the
     * same home.
     */
    public boolean isIdentical(EJBObject obj) {
        return false;
    }

    public void remove() {
    }
}
