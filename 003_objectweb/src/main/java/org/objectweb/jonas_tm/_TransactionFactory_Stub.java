/*
 * Client-side proxy for the TransactionFactory remote interface over RMI-IIOP: each of the four
 * operations first tries an in-process call on a colocated servant, and otherwise marshals a CORBA
 * request, sends it and unmarshals the reply. Local calls are bracketed by _servant_preinvoke and
 * _servant_postinvoke, and copy arguments, results and thrown objects with Util.copyObject so the
 * caller sees the same value semantics as over the wire. Remote calls report user exceptions as
 * UnexpectedException, retry on RemarshalException, and turn CORBA system exceptions into RMI
 * exceptions. The static Class fields are filled lazily through classForName and shared by all
 * instances.
 */
package org.objectweb.jonas_tm;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.portable.ServantObject;

public class _TransactionFactory_Stub extends Stub implements org.objectweb.jonas_tm.TransactionFactory {

    /**
     * Repository id returned from _ids(); the ORB uses it to identify the interface this stub
     * implements.
     */
    private static final String[] _type_ids = {
        "RMI:org.objectweb.jonas_tm.TransactionFactory:0000000000000000"
    };

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Asks the factory for a new Control with the given timeout; the int is sent as a CORBA long
     * and the returned object reference is narrowed to Control.
     */
    public org.objectweb.jonas_tm.Control create(int timeout) throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            // The operation name matches the one used on the remote path, and the expected type
            // guards the servant cast below; the Class is looked up once and cached in the static
            // field.
            ServantObject so = _servant_preinvoke("create", transactionFactoryClass != null
                    ? transactionFactoryClass
                    : (transactionFactoryClass = classForName("org.objectweb.jonas_tm.TransactionFactory")));
            // A null servant means the local shortcut is unavailable, so the method starts over
            // and Util.isLocal is asked again on the retry.
            if (so == null) {
                return create(timeout);
            }
            try {
                org.objectweb.jonas_tm.Control $result = ((org.objectweb.jonas_tm.TransactionFactory) so.servant).create(timeout);
                // copy the result
                $result = (org.objectweb.jonas_tm.Control) Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable t) {
                // Throwables from the servant are copied as well, then converted by
                // Util.wrapException into the exception the client should see.
                t = (Throwable) Util.copyObject(t, _orb());
                throw Util.wrapException(t);
            } finally {
                // Runs whether the servant call returned or threw, so every successful preinvoke
                // is paired with a postinvoke.
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA.portable.OutputStream $out = null;
            org.omg.CORBA.portable.InputStream $in   = null;
            try {
                // Passing true makes this a two-way request, so _invoke waits for the reply
                // stream.
                $out = _request("create", true);
                // For create(30), the value 30 is written as a four-byte IDL long before the
                // request is sent.
                $out.write_long(timeout);
                $in = _invoke($out);
                return (org.objectweb.jonas_tm.Control) PortableRemoteObject.narrow($in.read_Object(), controlClass != null
                        ? controlClass
                        : (controlClass = classForName("org.objectweb.jonas_tm.Control")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex0) {
                // The interface declares no user exceptions, so only the repository id at the head
                // of the reply is read and reported.
                $in = $ex0.getInputStream();
                String $_id = $in.read_string();
                throw new java.rmi.UnexpectedException($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // RemarshalException tells the stub to send the request again, so the whole method
                // is re-entered with the same argument.
                return create(timeout);
            } finally {
                // Frees the reply stream on every exit path, including after an exception.
                _releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            // CORBA system failures reach the caller as RMI exceptions produced by
            // Util.mapSystemException.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Lazily resolved Class objects shared by every stub instance; access is unsynchronized, so
     * concurrent first use may repeat the lookup.
     */
    static Class controlClass;

    static Class transactionFactoryClass;

    static Class transactionContextClass;

    static Class stringClass;

    /**
     * Reads the remote hostName attribute; _get_hostName is the IDL accessor operation name for
     * that attribute.
     */
    public String getHostName() throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("_get_hostName", transactionFactoryClass != null
                    ? transactionFactoryClass
                    : (transactionFactoryClass = classForName("org.objectweb.jonas_tm.TransactionFactory")));
            if (so == null) {
                return getHostName();
            }
            try {
                String $result = ((org.objectweb.jonas_tm.TransactionFactory) so.servant).getHostName();
                return $result;
            } catch (Throwable t) {
                t = (Throwable) Util.copyObject(t, _orb());
                throw Util.wrapException(t);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA.portable.OutputStream $out = null;
            // A CORBA 2.3 stream is needed here because the String comes back as a value type
            // through read_value.
            org.omg.CORBA_2_3.portable.InputStream $in   = null;
            try {
                $out = _request("_get_hostName", true);
                $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                return (String) $in.read_value(stringClass != null
                        ? stringClass
                        : (stringClass = classForName("java.lang.String")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex0) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex0.getInputStream();
                String $_id = $in.read_string();
                throw new java.rmi.UnexpectedException($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return getHostName();
            } finally {
                _releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Reads the remote portNumber attribute, which comes back as a 32-bit CORBA long.
     */
    public int getPortNumber() throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("_get_portNumber", transactionFactoryClass != null
                    ? transactionFactoryClass
                    : (transactionFactoryClass = classForName("org.objectweb.jonas_tm.TransactionFactory")));
            if (so == null) {
                return getPortNumber();
            }
            try {
                int $result = ((org.objectweb.jonas_tm.TransactionFactory) so.servant).getPortNumber();
                return $result;
            } catch (Throwable t) {
                t = (Throwable) Util.copyObject(t, _orb());
                throw Util.wrapException(t);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA.portable.OutputStream $out = null;
            org.omg.CORBA.portable.InputStream $in   = null;
            try {
                $out = _request("_get_portNumber", true);
                $in = _invoke($out);
                return $in.read_long();
            } catch (org.omg.CORBA.portable.ApplicationException $ex0) {
                $in = $ex0.getInputStream();
                String $_id = $in.read_string();
                throw new java.rmi.UnexpectedException($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return getPortNumber();
            } finally {
                _releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Rebuilds a Control from an existing TransactionContext; the context travels by value, so the
     * local path copies it before the servant sees it.
     */
    public org.objectweb.jonas_tm.Control recreate(org.objectweb.jonas_tm.TransactionContext txContext) throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("recreate", transactionFactoryClass != null
                    ? transactionFactoryClass
                    : (transactionFactoryClass = classForName("org.objectweb.jonas_tm.TransactionFactory")));
            if (so == null) {
                return recreate(txContext);
            }
            try {
                // copy the argument
                txContext = (org.objectweb.jonas_tm.TransactionContext) Util.copyObject(txContext, _orb());
                org.objectweb.jonas_tm.Control $result = ((org.objectweb.jonas_tm.TransactionFactory) so.servant).recreate(txContext);
                // copy the result
                $result = (org.objectweb.jonas_tm.Control) Util.copyObject($result, _orb());
                return $result;
            } catch (Throwable t) {
                t = (Throwable) Util.copyObject(t, _orb());
                throw Util.wrapException(t);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            // write_value and read_value exist only on the CORBA 2.3 stream types, hence the casts
            // on both streams.
            org.omg.CORBA_2_3.portable.OutputStream $out = null;
            org.omg.CORBA_2_3.portable.InputStream $in   = null;
            try {
                $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("recreate", true);
                $out.write_value(txContext, transactionContextClass != null
                        ? transactionContextClass
                        : (transactionContextClass = classForName("org.objectweb.jonas_tm.TransactionContext")));
                $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);

                return (org.objectweb.jonas_tm.Control) PortableRemoteObject.narrow($in.read_Object(), controlClass != null
                        ? controlClass
                        : (controlClass = classForName("org.objectweb.jonas_tm.Control")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex0) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex0.getInputStream();
                String $_id = $in.read_string();
                throw new java.rmi.UnexpectedException($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // The retry reuses the caller's original txContext, since the remote path never
                // reassigns it.
                return recreate(txContext);
            } finally {
                _releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    @SuppressWarnings("unused")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * lookups can sit inside conditional expressions and a missing class fails the call.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
