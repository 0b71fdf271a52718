/*
 * Declares the remote management interface. It inherits the Management calls and adds nine more,
 * each taking a domain name as its first argument, so the call goes to the MBean server of that
 * domain.
 */
package org.objectweb.jonas.mejb;

import java.rmi.RemoteException;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.j2ee.Management;

/**
 * Remote interface of the management bean. It offers the calls of Management on the default MBean
 * server, and the same calls addressed to the MBean server of a named domain. Each throws clause
 * lists exactly the exceptions that _DomainManagement_Stub decodes for that operation.
 */
public interface DomainManagement extends Management {

    /**
     * Same as the inherited getAttribute, but the domain name comes first.
     */
    Object getAttribute(String domain_name, ObjectName name, String attribute_name) throws MBeanException,
            AttributeNotFoundException, InstanceNotFoundException, ReflectionException, RemoteException;

    AttributeList getAttributes(String domain_name, ObjectName name, String[] attribute_names)
            throws InstanceNotFoundException, ReflectionException, RemoteException;

    /**
     * Declares the same checked exceptions as getAttribute, so code that counts a domain's MBeans
     * must handle attribute and instance failures as well.
     */
    Integer getMBeanCount(String domain_name) throws MBeanException, AttributeNotFoundException,
            InstanceNotFoundException, ReflectionException, RemoteException;

    MBeanInfo getMBeanInfo(String domain_name, ObjectName name) throws IntrospectionException,
            InstanceNotFoundException, ReflectionException, RemoteException;

    /**
     * As in JMX, params and signature are parallel arrays, and signature holds the class names of
     * the operation's parameter types.
     */
    Object invoke(String domain_name, ObjectName name, String operation_name, Object[] params, String[] signature)
            throws MBeanException, InstanceNotFoundException, ReflectionException, RemoteException;

    /**
     * Callers need handle only RemoteException for these two lookups.
     */
    boolean isRegistered(String domain_name, ObjectName name) throws RemoteException;

    Set queryNames(String domain_name, ObjectName name, QueryExp query) throws RemoteException;

    /**
     * The only call here that declares InvalidAttributeValueException.
     */
    void setAttribute(String domain_name, ObjectName name, Attribute data) throws MBeanException,
            AttributeNotFoundException, InstanceNotFoundException, InvalidAttributeValueException, ReflectionException,
            RemoteException;

    /**
     * As in JMX, the returned list holds the attributes that were set, which may be fewer than the
     * ones passed in.
     */
    AttributeList setAttributes(String domain_name, ObjectName name, AttributeList attributes)
            throws InstanceNotFoundException, ReflectionException, RemoteException;
}
