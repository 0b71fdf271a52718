/*
 * Acts as the client-side proxy for a remote management bean over RMI-IIOP, covering JMX-style
 * MBean lookups, attribute reads and writes, operation calls and the standard EJBObject methods.
 * Every public method has the same two branches. When the target lives in another VM, it marshals
 * the arguments into a CORBA request, sends it, and unmarshals either the reply or a declared
 * exception. When the target is in this VM, it calls the servant directly and copies arguments,
 * results and exceptions, so callers get the same by-value behaviour as a real remote call. Class
 * objects needed for marshalling are resolved lazily through loadClass and cached in shared static
 * fields.
 */
package org.objectweb.jonas.mejb;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Set;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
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
import javax.management.j2ee.ListenerRegistration;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends the portable Stub base, so _request, _invoke, _releaseReply, _servant_preinvoke and
 * _servant_postinvoke all go through the ORB delegate this stub is connected to. A stub has to be
 * connected to an ORB, for example by being unmarshalled or narrowed, before any business method
 * here can run. Both branches of every method depend on that delegate.
 */
public class _DomainManagement_Stub extends Stub implements DomainManagement {
    /**
     * Repository ids of the interfaces this stub stands for, most derived first: the domain
     * interface, the Management interface it extends, and EJBObject. The ORB compares these
     * strings against a reference's type during checks such as narrowing, so they must match
     * exactly what the server side advertises.
     */
    private static final String[] _type_ids = { "RMI:org.objectweb.jonas.mejb.DomainManagement:0000000000000000",
            "RMI:javax.management.j2ee.Management:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };
    /**
     * Lazily filled cache of Class objects passed to write_value, read_value and
     * _servant_preinvoke. Each use site tests the field for null and calls loadClass on first
     * need. The fields are not synchronized, so two threads may both look up the same class, which
     * only repeats the Class.forName call and stores the same result.
     */
    static Class ejbHomeClass;
    /**
     * Given to _servant_preinvoke in every in-VM branch so the ORB can check the local servant
     * against DomainManagement. Each branch then casts so.servant to that interface before calling
     * it.
     */
    static Class domainManagementClass;
    static Class removeExceptionClass;
    static Class objectNameClass;
    static Class queryExpClass;
    static Class setClass;
    static Class integerClass;
    static Class mBeanInfoClass;
    static Class introspectionExceptionClass;
    static Class instanceNotFoundExceptionClass;
    static Class reflectionExceptionClass;
    static Class stringClass;
    static Class mBeanExceptionClass;
    static Class attributeNotFoundExceptionClass;
    /**
     * Array classes are cached like the others but loaded by their JVM binary names, such as
     * [Ljava.lang.String; for String[], the form Class.forName accepts for array types.
     */
    static Class stringArrayClass;
    static Class attributeListClass;
    static Class attributeClass;
    static Class invalidAttributeValueExceptionClass;
    static Class objectArrayClass;

    /**
     * Returns the shared static id array itself; the ORB uses it to learn which repository ids
     * this stub supports.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Every Java array implements Serializable, so this cast succeeds for any array passed in. It
     * only gives write_value the Serializable parameter type it expects for the String[] and
     * Object[] arguments.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Resolves a class by name and converts the checked ClassNotFoundException into
     * NoClassDefFoundError, an Error. Stub methods therefore need no extra throws clause for class
     * lookup, and a missing JMX or EJB class surfaces as a linkage failure at the first call that
     * needs it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Reads one attribute of a named MBean in the given domain. The remote branch sends the three
     * arguments and reads the reply as an any. The in-VM branch calls the servant with copied
     * arguments and copies the result back.
     */
    public Object getAttribute(String domain_name, ObjectName name, String attribute_name) throws MBeanException,
            AttributeNotFoundException, InstanceNotFoundException, ReflectionException, RemoteException {
        // Util.isLocal decides the branch. False means a real IIOP request built and sent below;
        // true means the in-VM path, where the servant can be called directly in this process.
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    // The boolean asks the ORB to expect a reply. The operation name carries the
                    // parameter types because getAttribute is overloaded and IDL has no
                    // overloading. The server dispatches on this exact string, so it must stay in
                    // step with the receiving side.
                    OutputStream var_out = (OutputStream) _request("getAttribute__CORBA_WStringValue__javax_management_ObjectName__CORBA_WStringValue", true);
                    // Arguments are written as value types in declaration order: domain, name,
                    // then attribute name. The server reads them back in the same order, so
                    // reordering these writes would make it misread the request.
                    var_out.write_value(domain_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_out.write_value(attribute_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    // _invoke sends the request and waits. A normal reply comes back as the input
                    // stream; a declared user exception arrives as ApplicationException; a request
                    // the ORB wants resent arrives as RemarshalException.
                    var_in = (InputStream) _invoke(var_out);
                    // The declared return type is Object, which maps to an IDL any. Util.readAny
                    // therefore reads a type description followed by the value, instead of a value
                    // of a fixed class.
                    Object value = Util.readAny(var_in);
                    return value;
                } catch (ApplicationException var_ex) {
                    // A user-exception reply starts with the exception's repository id. That id is
                    // read first and decides which class the rest of the stream is unmarshalled
                    // as.
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    // Each expected id is the IDL form of a declared exception, with the Exception
                    // suffix shortened to Ex. An exact string match selects the class, read_value
                    // rebuilds the exception object from the stream, and the stub throws it to the
                    // caller.
                    if (id.equals("IDL:javax/management/MBeanEx:1.0"))
                        throw (MBeanException) var_in.read_value((mBeanExceptionClass != null) ? mBeanExceptionClass : (mBeanExceptionClass = loadClass("javax.management.MBeanException")));

                    if (id.equals("IDL:javax/management/AttributeNotFoundEx:1.0"))
                        throw (AttributeNotFoundException) var_in.read_value((attributeNotFoundExceptionClass != null) ? attributeNotFoundExceptionClass : (attributeNotFoundExceptionClass = loadClass("javax.management.AttributeNotFoundException")));

                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    // An id that matches none of the declared exceptions becomes
                    // UnexpectedException, which is a RemoteException, with the id as its message.
                    // Any exception the server might raise must therefore be listed here to reach
                    // the caller with its own type.
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    // RemarshalException means the ORB wants the same request sent again. The stub
                    // calls itself with the original arguments, rebuilding the request from
                    // scratch, and each retry adds one stack frame.
                    Object result = getAttribute(domain_name, name, attribute_name);
                    return result;
                } finally {
                    // Runs whether the call returned or threw, so the reply stream is always
                    // handed back to the ORB. var_in stays null if _invoke failed before any reply
                    // arrived.
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are unchecked. Util.mapSystemException converts them to
                // the RMI exception type a remote caller expects, so callers deal with
                // RemoteException and not CORBA types.
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            // Asks the ORB for the local servant for this operation, checked against
            // DomainManagement. A null result means the ORB cannot hand out a servant for a direct
            // call this time.
            ServantObject so = _servant_preinvoke("getAttribute__CORBA_WStringValue__javax_management_ObjectName__CORBA_WStringValue", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            // With no servant available, the method calls itself again with unchanged arguments.
            // The new call re-evaluates Util.isLocal and may then take the remote branch.
            if (so == null) {
                Object result = getAttribute(domain_name, name, attribute_name);
                return result;
            }

            try {
                // The three arguments are copied in one Util.copyObjects call. Objects shared
                // between arguments stay shared in the copies, as they would after marshalling,
                // and the servant cannot change the caller's originals.
                Object[] args2 = {domain_name, name, attribute_name};
                args2 = Util.copyObjects(args2, _orb());
                String domain_name2 = (String) args2[0];
                ObjectName name2 = (ObjectName) args2[1];
                String attribute_name2 = (String) args2[2];
                Object result = ((DomainManagement) so.servant).getAttribute(domain_name2, name2, attribute_name2);
                // The servant's result is copied before it is returned, so the caller gets a fresh
                // object, just as it would from a remote reply.
                result = Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                // The thrown object is copied first, so the caller never shares state with the
                // servant-side instance. Declared exceptions are then rethrown under their own
                // types.
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                // None of the checked exception types tested here extends another, so the order of
                // these instanceof tests does not change which branch is taken.
                if (exCopy instanceof MBeanException)
                    throw (MBeanException) exCopy;

                if (exCopy instanceof AttributeNotFoundException)
                    throw (AttributeNotFoundException) exCopy;

                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                // Any other throwable, including runtime exceptions and errors from the servant,
                // goes to Util.wrapException. It returns the client-side form a remote caller
                // would have received, and that form is thrown.
                throw Util.wrapException(exCopy);
            } finally {
                // Every _servant_preinvoke that returned a servant must be matched by
                // _servant_postinvoke. The finally block does this on a normal return and on every
                // throw.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Same attribute read without a domain argument. Its operation name drops the leading string
     * parameter, and that difference is what lets the server tell the two overloads apart.
     */
    public Object getAttribute(ObjectName name, String attribute_name) throws MBeanException,
            AttributeNotFoundException, InstanceNotFoundException, ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    // The operation name lists only ObjectName and WStringValue, matching the two
                    // arguments written next, in the same order.
                    OutputStream var_out = (OutputStream) _request("getAttribute__javax_management_ObjectName__CORBA_WStringValue", true);
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_out.write_value(attribute_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_in = (InputStream) _invoke(var_out);
                    // The value is again read as an any because the result type is Object; its
                    // runtime class comes from the type information in the reply.
                    Object value = Util.readAny(var_in);
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    if (id.equals("IDL:javax/management/MBeanEx:1.0"))
                        throw (MBeanException) var_in.read_value((mBeanExceptionClass != null) ? mBeanExceptionClass : (mBeanExceptionClass = loadClass("javax.management.MBeanException")));

                    if (id.equals("IDL:javax/management/AttributeNotFoundEx:1.0"))
                        throw (AttributeNotFoundException) var_in.read_value((attributeNotFoundExceptionClass != null) ? attributeNotFoundExceptionClass : (attributeNotFoundExceptionClass = loadClass("javax.management.AttributeNotFoundException")));

                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    // As in the domain overload, an exception id not listed above becomes
                    // UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    // Resends by calling this two-argument overload; the domain overload is never
                    // involved in the retry.
                    Object result = getAttribute(name, attribute_name);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("getAttribute__javax_management_ObjectName__CORBA_WStringValue", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                Object result = getAttribute(name, attribute_name);
                return result;
            }

            try {
                // Both arguments are copied together before the servant sees them. Changes the
                // servant makes to its ObjectName copy do not reach the caller.
                Object[] args2 = {name, attribute_name};
                args2 = Util.copyObjects(args2, _orb());
                ObjectName name2 = (ObjectName) args2[0];
                String attribute_name2 = (String) args2[1];
                Object result = ((DomainManagement) so.servant).getAttribute(name2, attribute_name2);
                result = Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof MBeanException)
                    throw (MBeanException) exCopy;

                if (exCopy instanceof AttributeNotFoundException)
                    throw (AttributeNotFoundException) exCopy;

                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Reads several attributes at once and returns them as an AttributeList. Only
     * InstanceNotFoundException and ReflectionException are declared, so only their ids are
     * mapped; any other exception id, MBeanEx included, ends as UnexpectedException.
     */
    public AttributeList getAttributes(String domain_name, ObjectName name, String[] attribute_names)
            throws InstanceNotFoundException, ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("getAttributes__CORBA_WStringValue__javax_management_ObjectName__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
                    var_out.write_value(domain_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    // The String[] goes through cast_array and is written as a boxed sequence
                    // value, which is the seq1_WStringValue part of the operation name.
                    var_out.write_value(cast_array(attribute_names), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    var_in = (InputStream) _invoke(var_out);
                    // The result has a fixed class, so it is read directly with read_value against
                    // AttributeList rather than through readAny. The cast only restores the static
                    // type.
                    AttributeList value = (AttributeList) var_in.read_value((attributeListClass != null) ? attributeListClass : (attributeListClass = loadClass("javax.management.AttributeList")));
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    // A reply carrying any id other than the two above is reported as
                    // UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    AttributeList result = getAttributes(domain_name, name, attribute_names);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("getAttributes__CORBA_WStringValue__javax_management_ObjectName__org_omg_boxedRMI_CORBA_seq1_WStringValue", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                AttributeList result = getAttributes(domain_name, name, attribute_names);
                return result;
            }

            try {
                // The array is copied along with the other arguments, so the servant receives its
                // own String[]. Anything it writes into that array stays on the servant side.
                Object[] args2 = {domain_name, name, attribute_names};
                args2 = Util.copyObjects(args2, _orb());
                String domain_name2 = (String) args2[0];
                ObjectName name2 = (ObjectName) args2[1];
                String[] attribute_names2 = (String[]) args2[2];
                AttributeList result = ((DomainManagement) so.servant).getAttributes(domain_name2, name2, attribute_names2);
                // The list the servant built is copied before it is returned. The cast is needed
                // because copyObject is declared to return Object.
                result = (AttributeList) Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Bulk read without a domain argument, with the same two declared exceptions and the same
     * handling of unknown ids.
     */
    public AttributeList getAttributes(ObjectName name, String[] attribute_names) throws InstanceNotFoundException,
            ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("getAttributes__javax_management_ObjectName__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    // The attribute name array is written after the ObjectName, matching the order
                    // in the operation name.
                    var_out.write_value(cast_array(attribute_names), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    var_in = (InputStream) _invoke(var_out);
                    // Read as an AttributeList value; a different class in the reply would fail at
                    // this cast.
                    AttributeList value = (AttributeList) var_in.read_value((attributeListClass != null) ? attributeListClass : (attributeListClass = loadClass("javax.management.AttributeList")));
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    AttributeList result = getAttributes(name, attribute_names);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("getAttributes__javax_management_ObjectName__org_omg_boxedRMI_CORBA_seq1_WStringValue", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                AttributeList result = getAttributes(name, attribute_names);
                return result;
            }

            try {
                // Copied together so the servant's view of both arguments matches what a
                // marshalled request would give it.
                Object[] args2 = {name, attribute_names};
                args2 = Util.copyObjects(args2, _orb());
                ObjectName name2 = (ObjectName) args2[0];
                String[] attribute_names2 = (String[]) args2[1];
                AttributeList result = ((DomainManagement) so.servant).getAttributes(name2, attribute_names2);
                result = (AttributeList) Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the default domain name. Because it is a no-argument getter, it maps to an IDL
     * attribute, so the operation is named _get_defaultDomain and the request carries no
     * arguments.
     */
    public String getDefaultDomain() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                // Get implicit attribute.
                InputStream var_in = null;
                try {
                    // There is nothing to write, so the stream from _request goes straight to
                    // _invoke.
                    var_in = (InputStream) _invoke(_request("_get_defaultDomain", true));
                    // The string arrives as a value type and is read with the cached String class.
                    String result = (String) var_in.read_value((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    return result;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    // No user exceptions are declared for this getter, so every application
                    // exception id becomes UnexpectedException.
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    // A resend simply repeats the getter call.
                    String str = getDefaultDomain();
                    return str;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("_get_defaultDomain", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                String str = getDefaultDomain();
                return str;
            }

            try {
                // The String result is returned without copyObject. Strings are immutable, so
                // handing back the servant's instance gives the caller no way to change servant
                // state.
                String result = ((DomainManagement) so.servant).getDefaultDomain();
                return result;
            } catch (Throwable ex2) {
                // There are no declared exceptions to rethrow, so every throwable from the servant
                // is copied and wrapped.
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the home object of this bean. The reply carries an object reference, not a value.
     */
    public EJBHome getEJBHome() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                // Get implicit attribute.
                org.omg.CORBA.portable.InputStream var_in = null;
                try {
                    // The base portable stream is enough here because read_Object is defined on
                    // it, so no cast to the CORBA_2_3 stream is needed.
                    var_in = _invoke(_request("_get_EJBHome", true));
                    // read_Object returns a generic CORBA reference. PortableRemoteObject.narrow
                    // turns it into an EJBHome, and the cast only restates that type.
                    EJBHome result = (EJBHome) PortableRemoteObject.narrow(var_in.read_Object(), (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                    return result;
                } catch (ApplicationException var_ex) {
                    var_in = var_ex.getInputStream();
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    EJBHome homeObj = getEJBHome();
                    return homeObj;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("_get_EJBHome", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                EJBHome homeObj = getEJBHome();
                return homeObj;
            }

            try {
                // The home returned by the servant goes through copyObject, which copies or
                // connects an object; for a remote object this yields a reference the caller can
                // use rather than the servant's own instance.
                EJBHome result = (EJBHome) Util.copyObject(((DomainManagement) so.servant).getEJBHome(), _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the persistent handle for this bean object.
     */
    public Handle getHandle() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                // Get implicit attribute.
                InputStream var_in = null;
                try {
                    var_in = (InputStream) _invoke(_request("_get_handle", true));
                    // Handle is read with read_abstract_interface because an abstract interface
                    // may travel either as an object reference or as a value. The reader works out
                    // which from the stream.
                    Handle result = (Handle) var_in.read_abstract_interface();
                    return result;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    Handle handle = getHandle();
                    return handle;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("_get_handle", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                Handle handle = getHandle();
                return handle;
            }

            try {
                // The servant's handle is copied before it reaches the caller, as a remote reply
                // would deliver a copy.
                Handle result = (Handle) Util.copyObject(((DomainManagement) so.servant).getHandle(), _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the listener registry object. It is exposed as an attribute, so the operation name
     * is _get_listenerRegistry.
     */
    public ListenerRegistration getListenerRegistry() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                // Get implicit attribute.
                InputStream var_in = null;
                try {
                    var_in = (InputStream) _invoke(_request("_get_listenerRegistry", true));
                    // Read as an abstract interface, like the handle, so either a reference or a
                    // value is accepted from the reply.
                    ListenerRegistration result = (ListenerRegistration) var_in.read_abstract_interface();
                    return result;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    ListenerRegistration listenerReg = getListenerRegistry();
                    return listenerReg;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("_get_listenerRegistry", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                ListenerRegistration listenerReg = getListenerRegistry();
                return listenerReg;
            }

            try {
                // Copied on the way out so the caller does not hold the servant's own registry
                // object.
                ListenerRegistration result = (ListenerRegistration) Util.copyObject(((DomainManagement) so.servant).getListenerRegistry(), _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the MBean count as an Integer. As a no-argument getter it maps to the
     * _get_MBeanCount attribute.
     */
    public Integer getMBeanCount() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                // Get implicit attribute.
                InputStream var_in = null;
                try {
                    var_in = (InputStream) _invoke(_request("_get_MBeanCount", true));
                    // Integer is a serializable class, so it travels as a value type and is read
                    // with the cached Integer class rather than as a primitive long.
                    Integer result = (Integer) var_in.read_value((integerClass != null) ? integerClass : (integerClass = loadClass("java.lang.Integer")));
                    return result;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    Integer mBeanCount = getMBeanCount();
                    return mBeanCount;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("_get_MBeanCount", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                Integer mBeanCount = getMBeanCount();
                return mBeanCount;
            }

            try {
                // The Integer result is passed through copyObject before being returned, like
                // every non-primitive result in this stub.
                Integer result = (Integer) Util.copyObject(((DomainManagement) so.servant).getMBeanCount(), _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Overloads the no-argument getter. Because that one became the _get_MBeanCount attribute,
     * this operation keeps the plain name getMBeanCount with no parameter suffix; the server
     * separates the two by name.
     */
    public Integer getMBeanCount(String domain_name) throws MBeanException, AttributeNotFoundException,
            InstanceNotFoundException, ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    // The plain operation name must stay distinct from _get_MBeanCount, or the
                    // server could not tell the two calls apart.
                    OutputStream var_out = (OutputStream) _request("getMBeanCount", true);
                    var_out.write_value(domain_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_in = (InputStream) _invoke(var_out);
                    Integer value = (Integer) var_in.read_value((integerClass != null) ? integerClass : (integerClass = loadClass("java.lang.Integer")));
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    // This overload declares the same four JMX exceptions as getAttribute, so the
                    // same four ids are mapped here.
                    if (id.equals("IDL:javax/management/MBeanEx:1.0"))
                        throw (MBeanException) var_in.read_value((mBeanExceptionClass != null) ? mBeanExceptionClass : (mBeanExceptionClass = loadClass("javax.management.MBeanException")));

                    if (id.equals("IDL:javax/management/AttributeNotFoundEx:1.0"))
                        throw (AttributeNotFoundException) var_in.read_value((attributeNotFoundExceptionClass != null) ? attributeNotFoundExceptionClass : (attributeNotFoundExceptionClass = loadClass("javax.management.AttributeNotFoundException")));

                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    Integer result = getMBeanCount(domain_name);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("getMBeanCount", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                Integer result = getMBeanCount(domain_name);
                return result;
            }

            try {
                // domain_name is passed to the servant without copying. It is a String, so the
                // servant cannot change the caller's value through it.
                Integer result = (Integer) Util.copyObject(((DomainManagement) so.servant).getMBeanCount(domain_name), _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof MBeanException)
                    throw (MBeanException) exCopy;

                if (exCopy instanceof AttributeNotFoundException)
                    throw (AttributeNotFoundException) exCopy;

                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Fetches the MBean description for a name within a domain. IntrospectionException is declared
     * here in place of the attribute-related exceptions.
     */
    public MBeanInfo getMBeanInfo(String domain_name, ObjectName name) throws IntrospectionException,
            InstanceNotFoundException, ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("getMBeanInfo__CORBA_WStringValue__javax_management_ObjectName", true);
                    var_out.write_value(domain_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_in = (InputStream) _invoke(var_out);
                    // MBeanInfo is a serializable class with a fixed type, so it is read directly
                    // as a value.
                    MBeanInfo value = (MBeanInfo) var_in.read_value((mBeanInfoClass != null) ? mBeanInfoClass : (mBeanInfoClass = loadClass("javax.management.MBeanInfo")));
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    // IntrospectionEx is checked first; since the ids are compared by exact string
                    // equality, the order of these checks does not affect the result.
                    if (id.equals("IDL:javax/management/IntrospectionEx:1.0"))
                        throw (IntrospectionException) var_in.read_value((introspectionExceptionClass != null) ? introspectionExceptionClass : (introspectionExceptionClass = loadClass("javax.management.IntrospectionException")));

                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    MBeanInfo result = getMBeanInfo(domain_name, name);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("getMBeanInfo__CORBA_WStringValue__javax_management_ObjectName", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                MBeanInfo result = getMBeanInfo(domain_name, name);
                return result;
            }

            try {
                Object[] args2 = {domain_name, name};
                args2 = Util.copyObjects(args2, _orb());
                String domain_name2 = (String) args2[0];
                ObjectName name2 = (ObjectName) args2[1];
                MBeanInfo result = ((DomainManagement) so.servant).getMBeanInfo(domain_name2, name2);
                // The description is copied on return, so changes the caller makes to it do not
                // reach the servant's copy.
                result = (MBeanInfo) Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof IntrospectionException)
                    throw (IntrospectionException) exCopy;

                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Description lookup with only the ObjectName. The operation name carries just that parameter
     * type.
     */
    public MBeanInfo getMBeanInfo(ObjectName name) throws IntrospectionException, InstanceNotFoundException,
            ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("getMBeanInfo__javax_management_ObjectName", true);
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_in = (InputStream) _invoke(var_out);
                    MBeanInfo value = (MBeanInfo) var_in.read_value((mBeanInfoClass != null) ? mBeanInfoClass : (mBeanInfoClass = loadClass("javax.management.MBeanInfo")));
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    if (id.equals("IDL:javax/management/IntrospectionEx:1.0"))
                        throw (IntrospectionException) var_in.read_value((introspectionExceptionClass != null) ? introspectionExceptionClass : (introspectionExceptionClass = loadClass("javax.management.IntrospectionException")));

                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    MBeanInfo result = getMBeanInfo(name);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("getMBeanInfo__javax_management_ObjectName", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                MBeanInfo result = getMBeanInfo(name);
                return result;
            }

            try {
                // With a single argument, copyObject is enough; there is no sharing between
                // arguments to keep, so copyObjects is not needed.
                ObjectName name2 = (ObjectName) Util.copyObject(name, _orb());
                MBeanInfo result = ((DomainManagement) so.servant).getMBeanInfo(name2);
                result = (MBeanInfo) Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof IntrospectionException)
                    throw (IntrospectionException) exCopy;

                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Returns the bean's primary key as an Object, exposed as the _get_primaryKey attribute.
     */
    public Object getPrimaryKey() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                // Get implicit attribute.
                org.omg.CORBA.portable.InputStream var_in = null;
                try {
                    var_in = _invoke(_request("_get_primaryKey", true));
                    // Because the type is Object, the key is read as an any through Util.readAny,
                    // whatever its runtime class.
                    Object result = Util.readAny(var_in);
                    return result;
                } catch (ApplicationException var_ex) {
                    var_in = var_ex.getInputStream();
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    Object primaryKey = getPrimaryKey();
                    return primaryKey;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("_get_primaryKey", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                Object primaryKey = getPrimaryKey();
                return primaryKey;
            }

            try {
                // The key is copied before it is returned, so the caller cannot change the
                // servant's instance.
                Object result = Util.copyObject(((DomainManagement) so.servant).getPrimaryKey(), _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Invokes a named operation on an MBean in a domain, passing parameter values and their type
     * names. The result is an Object, read as an any in the remote branch.
     */
    public Object invoke(String domain_name, ObjectName name, String operation_name, Object[] params, String[] signature)
            throws MBeanException, InstanceNotFoundException, ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    // The operation name encodes all five parameter types, including the boxed
                    // Object sequence for params and the boxed string sequence for signature, in
                    // argument order.
                    OutputStream var_out = (OutputStream) _request("invoke__CORBA_WStringValue__javax_management_ObjectName__CORBA_WStringValue__org_omg_boxedRMI_java_lang_seq1_Object__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
                    var_out.write_value(domain_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_out.write_value(operation_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    // params is written as a boxed sequence of Object, with each element sent as
                    // an any. Every element must therefore be a type RMI-IIOP can marshal, or the
                    // write fails with a system exception.
                    var_out.write_value(cast_array(params), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    var_out.write_value(cast_array(signature), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    var_in = (InputStream) _invoke(var_out);
                    // The operation result may be any type, so it is read with readAny.
                    Object value = Util.readAny(var_in);
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    if (id.equals("IDL:javax/management/MBeanEx:1.0"))
                        throw (MBeanException) var_in.read_value((mBeanExceptionClass != null) ? mBeanExceptionClass : (mBeanExceptionClass = loadClass("javax.management.MBeanException")));

                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    Object result = invoke(domain_name, name, operation_name, params, signature);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("invoke__CORBA_WStringValue__javax_management_ObjectName__CORBA_WStringValue__org_omg_boxedRMI_java_lang_seq1_Object__org_omg_boxedRMI_CORBA_seq1_WStringValue", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                Object result = invoke(domain_name, name, operation_name, params, signature);
                return result;
            }

            try {
                // Copying all five arguments in one call keeps shared references intact. If the
                // same object appears twice in params, the servant sees one copied object in both
                // slots.
                Object[] args2 = {domain_name, name, operation_name, params, signature};
                args2 = Util.copyObjects(args2, _orb());
                String domain_name2 = (String) args2[0];
                ObjectName name2 = (ObjectName) args2[1];
                String operation_name2 = (String) args2[2];
                Object[] params2 = (Object[]) args2[3];
                String[] signature2 = (String[]) args2[4];
                Object result = ((DomainManagement) so.servant).invoke(domain_name2, name2, operation_name2, params2, signature2);
                // The result is copied back so the caller and the servant never share the returned
                // object.
                result = Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof MBeanException)
                    throw (MBeanException) exCopy;

                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Same operation call without a domain. Its declared exceptions list InstanceNotFoundException
     * before MBeanException, and the checks below follow that order; since ids are compared by
     * exact equality, the order has no effect on the result.
     */
    public Object invoke(ObjectName name, String operation_name, Object[] params, String[] signature)
            throws InstanceNotFoundException, MBeanException, ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("invoke__javax_management_ObjectName__CORBA_WStringValue__org_omg_boxedRMI_java_lang_seq1_Object__org_omg_boxedRMI_CORBA_seq1_WStringValue", true);
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_out.write_value(operation_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_out.write_value(cast_array(params), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    var_out.write_value(cast_array(signature), (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    var_in = (InputStream) _invoke(var_out);
                    Object value = Util.readAny(var_in);
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    // InstanceNotFoundEx is tested first here; either order produces the same
                    // exception for a given id.
                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/MBeanEx:1.0"))
                        throw (MBeanException) var_in.read_value((mBeanExceptionClass != null) ? mBeanExceptionClass : (mBeanExceptionClass = loadClass("javax.management.MBeanException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    Object result = invoke(name, operation_name, params, signature);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("invoke__javax_management_ObjectName__CORBA_WStringValue__org_omg_boxedRMI_java_lang_seq1_Object__org_omg_boxedRMI_CORBA_seq1_WStringValue", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                Object result = invoke(name, operation_name, params, signature);
                return result;
            }

            try {
                // The four arguments are copied as a group, including both arrays, so the
                // servant's changes to them stay on its side.
                Object[] args2 = {name, operation_name, params, signature};
                args2 = Util.copyObjects(args2, _orb());
                ObjectName name2 = (ObjectName) args2[0];
                String operation_name2 = (String) args2[1];
                Object[] params2 = (Object[]) args2[2];
                String[] signature2 = (String[]) args2[3];
                Object result = ((DomainManagement) so.servant).invoke(name2, operation_name2, params2, signature2);
                result = Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof MBeanException)
                    throw (MBeanException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Asks the server whether another bean object refers to the same bean. The argument is written
     * as a remote object rather than as a value.
     */
    public boolean isIdentical(EJBObject obj) throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream var_in = null;
                try {
                    // The base portable output stream is used because Util.writeRemoteObject
                    // accepts it directly, so no CORBA_2_3 cast is needed.
                    org.omg.CORBA.portable.OutputStream var_out = _request("isIdentical", true);
                    // EJBObject is a remote interface, so Util.writeRemoteObject writes it as an
                    // object reference.
                    Util.writeRemoteObject(var_out, obj);
                    var_in = _invoke(var_out);
                    boolean value = false;
                    // The answer comes back as a CORBA boolean and is read with read_boolean.
                    value = var_in.read_boolean();
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = var_ex.getInputStream();
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    boolean identical = isIdentical(obj);
                    return identical;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("isIdentical", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                boolean identical2 = isIdentical(obj);
                return identical2;
            }

            try {
                // The argument is copied like any other before the servant sees it, matching what
                // a remote call would deliver.
                EJBObject obj2 = (EJBObject) Util.copyObject(obj, _orb());
                // A primitive boolean result needs no copying and is returned directly.
                boolean value = ((DomainManagement) so.servant).isIdentical(obj2);
                return value;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Tells whether an MBean name is registered in a domain. The answer is a primitive boolean,
     * and no user exceptions are declared.
     */
    public boolean isRegistered(String domain_name, ObjectName name) throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("isRegistered__CORBA_WStringValue__javax_management_ObjectName", true);
                    var_out.write_value(domain_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_in = (InputStream) _invoke(var_out);
                    // The boolean is read as a primitive, not as a value type.
                    boolean value = var_in.read_boolean();
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    // Any user-exception reply becomes UnexpectedException, since none is
                    // declared.
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    boolean result = isRegistered(domain_name, name);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("isRegistered__CORBA_WStringValue__javax_management_ObjectName", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                boolean result = isRegistered(domain_name, name);
                return result;
            }

            try {
                Object[] args2 = {domain_name, name};
                args2 = Util.copyObjects(args2, _orb());
                String domain_name2 = (String) args2[0];
                ObjectName name2 = (ObjectName) args2[1];
                // The servant's boolean is returned as-is; only the two arguments were copied.
                boolean value = ((DomainManagement) so.servant).isRegistered(domain_name2, name2);
                return value;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Registration check without a domain. The operation name carries only the ObjectName type.
     */
    public boolean isRegistered(ObjectName name) throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("isRegistered__javax_management_ObjectName", true);
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_in = (InputStream) _invoke(var_out);
                    boolean value = var_in.read_boolean();
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    boolean result = isRegistered(name);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("isRegistered__javax_management_ObjectName", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                boolean result = isRegistered(name);
                return result;
            }

            try {
                // One argument, so copyObject is used instead of copyObjects.
                ObjectName name2 = (ObjectName) Util.copyObject(name, _orb());
                boolean value = ((DomainManagement) so.servant).isRegistered(name2);
                return value;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Queries MBean names within a domain that match a name pattern and a query expression. Both
     * the pattern and the expression are sent as values.
     */
    public Set queryNames(String domain_name, ObjectName name, QueryExp query) throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("queryNames__CORBA_WStringValue__javax_management_ObjectName__javax_management_QueryExp", true);
                    var_out.write_value(domain_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    // The QueryExp is written as a value, so its runtime class must be
                    // serializable to reach the server.
                    var_out.write_value(query, (queryExpClass != null) ? queryExpClass : (queryExpClass = loadClass("javax.management.QueryExp")));
                    var_in = (InputStream) _invoke(var_out);
                    // read_value takes java.util.Set, an interface. The concrete set class comes
                    // from the marshalled value, and the Set class only supplies the expected
                    // type.
                    Set value = (Set) var_in.read_value((setClass != null) ? setClass : (setClass = loadClass("java.util.Set")));
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    Set result = queryNames(domain_name, name, query);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("queryNames__CORBA_WStringValue__javax_management_ObjectName__javax_management_QueryExp", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                Set result = queryNames(domain_name, name, query);
                return result;
            }

            try {
                Object[] args2 = {domain_name, name, query};
                args2 = Util.copyObjects(args2, _orb());
                String domain_name2 = (String) args2[0];
                ObjectName name2 = (ObjectName) args2[1];
                QueryExp query2 = (QueryExp) args2[2];
                Set result = ((DomainManagement) so.servant).queryNames(domain_name2, name2, query2);
                // The set is copied before it is returned, so the caller cannot change the
                // servant's collection.
                result = (Set) Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Name query without a domain. The arguments are the name pattern and the query expression, in
     * that order.
     */
    public Set queryNames(ObjectName name, QueryExp query) throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("queryNames__javax_management_ObjectName__javax_management_QueryExp", true);
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_out.write_value(query, (queryExpClass != null) ? queryExpClass : (queryExpClass = loadClass("javax.management.QueryExp")));
                    var_in = (InputStream) _invoke(var_out);
                    Set value = (Set) var_in.read_value((setClass != null) ? setClass : (setClass = loadClass("java.util.Set")));
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    Set result = queryNames(name, query);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("queryNames__javax_management_ObjectName__javax_management_QueryExp", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                Set result = queryNames(name, query);
                return result;
            }

            try {
                Object[] args2 = {name, query};
                args2 = Util.copyObjects(args2, _orb());
                ObjectName name2 = (ObjectName) args2[0];
                QueryExp query2 = (QueryExp) args2[1];
                // The servant works on copies of both arguments, as it would if the call had
                // crossed the wire.
                Set result = ((DomainManagement) so.servant).queryNames(name2, query2);
                result = (Set) Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Removes the bean object. It returns nothing and declares RemoveException besides
     * RemoteException.
     */
    public void remove() throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    org.omg.CORBA.portable.OutputStream var_out = _request("remove", true);
                    // No result is read. The stream returned by _invoke is discarded, so var_in is
                    // set only on the exception path and stays null when the call succeeds.
                    _invoke(var_out);
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    // RemoveEx lives under the javax/ejb prefix, unlike the JMX exception ids in
                    // the other methods.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) var_in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    // After the resend the method reaches the finally block and returns normally,
                    // since there is no value to pass back.
                    remove();
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("remove", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                // This return is needed: without it, control would reach the try block below and
                // dereference the null ServantObject.
                remove();
                return;
            }

            try {
                ((DomainManagement) so.servant).remove();
            } catch (Throwable ex2) {
                // Only RemoveException is declared, so it is the one type rethrown as itself;
                // everything else is wrapped.
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Writes one attribute of an MBean in a domain. It declares five JMX exceptions, the widest
     * set in this stub, and each one has its own id check.
     */
    public void setAttribute(String domain_name, ObjectName name, Attribute data) throws MBeanException,
            AttributeNotFoundException, InstanceNotFoundException, InvalidAttributeValueException, ReflectionException,
            RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("setAttribute__CORBA_WStringValue__javax_management_ObjectName__javax_management_Attribute", true);
                    var_out.write_value(domain_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    // The Attribute, which carries the name and the new value, is written as a
                    // value after the domain and name.
                    var_out.write_value(data, (attributeClass != null) ? attributeClass : (attributeClass = loadClass("javax.management.Attribute")));
                    // The reply of _invoke is ignored because the operation returns nothing; only
                    // an exception reply matters here.
                    _invoke(var_out);
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    if (id.equals("IDL:javax/management/MBeanEx:1.0"))
                        throw (MBeanException) var_in.read_value((mBeanExceptionClass != null) ? mBeanExceptionClass : (mBeanExceptionClass = loadClass("javax.management.MBeanException")));

                    if (id.equals("IDL:javax/management/AttributeNotFoundEx:1.0"))
                        throw (AttributeNotFoundException) var_in.read_value((attributeNotFoundExceptionClass != null) ? attributeNotFoundExceptionClass : (attributeNotFoundExceptionClass = loadClass("javax.management.AttributeNotFoundException")));

                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    // InvalidAttributeValueEx appears only in the two setAttribute methods,
                    // because only they can reject a value.
                    if (id.equals("IDL:javax/management/InvalidAttributeValueEx:1.0"))
                        throw (InvalidAttributeValueException) var_in.read_value((invalidAttributeValueExceptionClass != null) ? invalidAttributeValueExceptionClass : (invalidAttributeValueExceptionClass = loadClass("javax.management.InvalidAttributeValueException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    // Resending repeats the whole write with the same Attribute; the method then
                    // ends normally.
                    setAttribute(domain_name, name, data);
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("setAttribute__CORBA_WStringValue__javax_management_ObjectName__javax_management_Attribute", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                // As with remove, the return prevents falling through to the servant call with a
                // null ServantObject.
                setAttribute(domain_name, name, data);
                return;
            }

            try {
                // The Attribute is copied along with the other arguments, so the servant cannot
                // change the caller's Attribute object.
                Object[] args2 = {domain_name, name, data};
                args2 = Util.copyObjects(args2, _orb());
                String domain_name2 = (String) args2[0];
                ObjectName name2 = (ObjectName) args2[1];
                Attribute data2 = (Attribute) args2[2];
                ((DomainManagement) so.servant).setAttribute(domain_name2, name2, data2);
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof MBeanException)
                    throw (MBeanException) exCopy;

                if (exCopy instanceof AttributeNotFoundException)
                    throw (AttributeNotFoundException) exCopy;

                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof InvalidAttributeValueException)
                    throw (InvalidAttributeValueException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Attribute write without a domain. The declared exceptions come in a different order from the
     * domain overload, and the id checks follow that order with the same results.
     */
    public void setAttribute(ObjectName name, Attribute attribute) throws InstanceNotFoundException,
            AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException,
            RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("setAttribute__javax_management_ObjectName__javax_management_Attribute", true);
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    var_out.write_value(attribute, (attributeClass != null) ? attributeClass : (attributeClass = loadClass("javax.management.Attribute")));
                    // As in the other setAttribute, the reply carries no value, so _invoke's
                    // return is dropped.
                    _invoke(var_out);
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/AttributeNotFoundEx:1.0"))
                        throw (AttributeNotFoundException) var_in.read_value((attributeNotFoundExceptionClass != null) ? attributeNotFoundExceptionClass : (attributeNotFoundExceptionClass = loadClass("javax.management.AttributeNotFoundException")));

                    if (id.equals("IDL:javax/management/InvalidAttributeValueEx:1.0"))
                        throw (InvalidAttributeValueException) var_in.read_value((invalidAttributeValueExceptionClass != null) ? invalidAttributeValueExceptionClass : (invalidAttributeValueExceptionClass = loadClass("javax.management.InvalidAttributeValueException")));

                    if (id.equals("IDL:javax/management/MBeanEx:1.0"))
                        throw (MBeanException) var_in.read_value((mBeanExceptionClass != null) ? mBeanExceptionClass : (mBeanExceptionClass = loadClass("javax.management.MBeanException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    setAttribute(name, attribute);
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("setAttribute__javax_management_ObjectName__javax_management_Attribute", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                // The return after the retry keeps the method from reaching the try block with a
                // null servant.
                setAttribute(name, attribute);
                return;
            }

            try {
                // Name and attribute are copied together before the servant call.
                Object[] args2 = {name, attribute};
                args2 = Util.copyObjects(args2, _orb());
                ObjectName name2 = (ObjectName) args2[0];
                Attribute attribute2 = (Attribute) args2[1];
                ((DomainManagement) so.servant).setAttribute(name2, attribute2);
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof AttributeNotFoundException)
                    throw (AttributeNotFoundException) exCopy;

                if (exCopy instanceof InvalidAttributeValueException)
                    throw (InvalidAttributeValueException) exCopy;

                if (exCopy instanceof MBeanException)
                    throw (MBeanException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Writes several attributes in one call and returns an AttributeList of the values the server
     * reports. Only the two lookup-related exceptions are declared.
     */
    public AttributeList setAttributes(String domain_name, ObjectName name, AttributeList attributes)
            throws InstanceNotFoundException, ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("setAttributes__CORBA_WStringValue__javax_management_ObjectName__javax_management_AttributeList", true);
                    var_out.write_value(domain_name, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    // The same cached AttributeList class serves both for writing the argument and
                    // for reading the result.
                    var_out.write_value(attributes, (attributeListClass != null) ? attributeListClass : (attributeListClass = loadClass("javax.management.AttributeList")));
                    var_in = (InputStream) _invoke(var_out);
                    // The result list is read as a value of the same class that was sent.
                    AttributeList value = (AttributeList) var_in.read_value((attributeListClass != null) ? attributeListClass : (attributeListClass = loadClass("javax.management.AttributeList")));
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    // On resend the full list is sent again and the server's new result is
                    // returned.
                    AttributeList result = setAttributes(domain_name, name, attributes);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("setAttributes__CORBA_WStringValue__javax_management_ObjectName__javax_management_AttributeList", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                AttributeList result = setAttributes(domain_name, name, attributes);
                return result;
            }

            try {
                Object[] args2 = {domain_name, name, attributes};
                args2 = Util.copyObjects(args2, _orb());
                String domain_name2 = (String) args2[0];
                ObjectName name2 = (ObjectName) args2[1];
                AttributeList attributes2 = (AttributeList) args2[2];
                AttributeList result = ((DomainManagement) so.servant).setAttributes(domain_name2, name2, attributes2);
                // The server's result list is copied before return, just as the input list was
                // copied before the call.
                result = (AttributeList) Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Bulk attribute write without a domain. It follows the same shape and exception handling as
     * the domain overload.
     */
    public AttributeList setAttributes(ObjectName name, AttributeList attributes) throws InstanceNotFoundException,
            ReflectionException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream var_in = null;
                try {
                    OutputStream var_out = (OutputStream) _request("setAttributes__javax_management_ObjectName__javax_management_AttributeList", true);
                    var_out.write_value(name, (objectNameClass != null) ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
                    // The list is written after the ObjectName, matching the order in the
                    // operation name.
                    var_out.write_value(attributes, (attributeListClass != null) ? attributeListClass : (attributeListClass = loadClass("javax.management.AttributeList")));
                    var_in = (InputStream) _invoke(var_out);
                    AttributeList value = (AttributeList) var_in.read_value((attributeListClass != null) ? attributeListClass : (attributeListClass = loadClass("javax.management.AttributeList")));
                    return value;
                } catch (ApplicationException var_ex) {
                    var_in = (InputStream) var_ex.getInputStream();
                    String id = var_in.read_string();
                    if (id.equals("IDL:javax/management/InstanceNotFoundEx:1.0"))
                        throw (InstanceNotFoundException) var_in.read_value((instanceNotFoundExceptionClass != null) ? instanceNotFoundExceptionClass : (instanceNotFoundExceptionClass = loadClass("javax.management.InstanceNotFoundException")));

                    if (id.equals("IDL:javax/management/ReflectionEx:1.0"))
                        throw (ReflectionException) var_in.read_value((reflectionExceptionClass != null) ? reflectionExceptionClass : (reflectionExceptionClass = loadClass("javax.management.ReflectionException")));

                    throw new UnexpectedException(id);
                } catch (RemarshalException var_rm) {
                    AttributeList result = setAttributes(name, attributes);
                    return result;
                } finally {
                    _releaseReply(var_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Emulated in-VM invocation.
        else {
            ServantObject so = _servant_preinvoke("setAttributes__javax_management_ObjectName__javax_management_AttributeList", (domainManagementClass != null) ? domainManagementClass : (domainManagementClass = loadClass("org.objectweb.jonas.mejb.DomainManagement")));
            if (so == null) {
                AttributeList result = setAttributes(name, attributes);
                return result;
            }

            try {
                // Both arguments are copied as a group, so the servant can change its
                // AttributeList copy without affecting the caller's list.
                Object[] args2 = {name, attributes};
                args2 = Util.copyObjects(args2, _orb());
                ObjectName name2 = (ObjectName) args2[0];
                AttributeList attributes2 = (AttributeList) args2[1];
                AttributeList result = ((DomainManagement) so.servant).setAttributes(name2, attributes2);
                // The returned list is copied before it reaches the caller.
                result = (AttributeList) Util.copyObject(result, _orb());
                return result;
            } catch (Throwable ex2) {
                Throwable exCopy = (Throwable) Util.copyObject(ex2, _orb());
                if (exCopy instanceof InstanceNotFoundException)
                    throw (InstanceNotFoundException) exCopy;

                if (exCopy instanceof ReflectionException)
                    throw (ReflectionException) exCopy;

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }
}
