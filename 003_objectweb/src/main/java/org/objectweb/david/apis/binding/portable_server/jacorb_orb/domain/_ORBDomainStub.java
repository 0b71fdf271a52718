/*
 * Acts as a client proxy for an ORBDomain object, turning each interface call into a direct call
 * on a colocated servant or a two-way request through the ORB delegate. Each operation method runs
 * the same loop. It takes the current delegate and tries servant_preinvoke when the target is
 * local, pairing any direct call with servant_postinvoke. Otherwise it writes the arguments in
 * order, invokes, decodes the reply and releases it. User exceptions arrive as
 * ApplicationException and are matched by repository id, with unlisted ids becoming UNKNOWN, while
 * RemarshalException restarts the loop. The static orbDomainOperationsClass, loaded on first local
 * use through classForName, is the type servant_preinvoke must match.
 */
package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycle;
import org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.GraphNodePackage.ClosesCycleHelper;
import org.omg.CORBA.Any;
import org.omg.CORBA.DomainManagerHelper;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.PolicyErrorHelper;
import org.omg.CORBA.PolicyHelper;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so the ORB installs the delegate that each method fetches with
 * _get_delegate. The stub keeps no instance fields of its own; its only fields are the two
 * statics, shared by all instances.
 */
public class _ORBDomainStub extends ObjectImpl implements ORBDomain {

   /**
    * Repository ids returned by _ids(). The ORBDomain id comes first, followed by the ids of the
    * other interfaces whose operations this stub also forwards, such as Domain, GraphNode,
    * Membership and PolicyFactory. Being static, the array is one object shared by every stub
    * instance.
    */
   private static String[] ids = { ORBDomainHelper.id(), DomainHelper.id(),
         DomainManagerHelper.id(), GraphNodeHelper.id(),
         MembershipHelper.id(), DomainNamingContextHelper.id(),
         DomainFactoryHelper.id(), PolicyFactoryHelper.id(),
         ObjectDomainMapperHelper.id() };

   /**
    * Sends get_domain_policy with an IDL unsigned long policy type and returns the Policy
    * reference from the reply. It serves as the model for every operation below, which differ only
    * in name, arguments, result decoding and recognised exception ids.
    */
   public Policy get_domain_policy(int policy_type) {
      // The loop ends only through a return or a throw. The RemarshalException handler at the
      // bottom has an empty body, so control falls into the next pass, which starts again from a
      // freshly fetched delegate.
      while (true) {
         // The delegate is read again on each pass because the ORB may have replaced it before
         // asking the stub to remarshal.
         Delegate _delegate = _get_delegate();
         // is_local is true when the target servant lives in this process; only then is a direct
         // call without marshalling attempted.
         if (_delegate.is_local(this)) {
            // servant_preinvoke returns null when the ORB will not hand out the servant, for
            // example when it is not an instance of the expected ORBDomainOperations class. That
            // class is looked up through classForName on the first local call and kept in the
            // static field afterwards.
            ServantObject _so = _delegate.servant_preinvoke(this,
                  "get_domain_policy",
                  (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                        .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                        : orbDomainOperationsClass));
            // A null ServantObject is not an error: control drops through to the marshalled
            // request within the same pass of the loop.
            if (_so != null) {
               try {
                  // The servant receives the Java int directly, with no marshalling, so whatever
                  // it returns or throws reaches the caller unchanged.
                  return ((ORBDomainOperations) _so.servant)
                        .get_domain_policy(policy_type);
               } finally {
                  // Every successful servant_preinvoke must be matched by servant_postinvoke, so
                  // the call sits in finally and runs on both a normal return and an exception.
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         // The third argument true makes this a two-way request, so invoke below waits for the
         // reply stream instead of returning at once.
         OutputStream _os = _delegate.request(this, "get_domain_policy", true);
         // The int is written as an unsigned long with its bit pattern kept: -1 travels as
         // 4294967295 and a Java peer reads it back as -1.
         _os.write_ulong(policy_type);
         try {
            // On a normal reply invoke returns the reply stream. A user exception reply is raised
            // as ApplicationException, and a request to resend is raised as RemarshalException.
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // read_Object yields a generic object reference, which PolicyHelper.narrow checks
               // against the Policy interface before it is returned.
               Policy _ret = PolicyHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               // The reply stream goes back to the ORB even when reading the result fails.
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            // The exception's stream starts at the repository id string that opens every user
            // exception reply.
            InputStream _is = _ax.getInputStream();
            // The id is read only to consume it. get_domain_policy declares no user exceptions, so
            // no id can be matched.
            _is.read_string();
            _delegate.releaseReply(this, _is);
            // The reply is released first. The unknown user exception then surfaces as the system
            // exception UNKNOWN, which needs no throws clause and does not say which id arrived.
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends isRoot with no arguments and decodes a single boolean from the reply.
    */
   public boolean isRoot() {
      while (true) {
         Delegate _delegate = _get_delegate();
         // This local check costs nothing when the reference points to another process, because
         // is_local simply returns false and the request path follows.
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "isRoot",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // Colocated calls return the servant's boolean directly, with no stream
                  // involved.
                  return ((ORBDomainOperations) _so.servant).isRoot();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         // No arguments follow the operation name, so invoke is called on a request whose body is
         // empty.
         OutputStream _os = _delegate.request(this, "isRoot", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The reply body consists of one IDL boolean.
               boolean _ret = _is.read_boolean();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            // As in every operation without declared user exceptions, the id has been consumed and
            // the reply released before UNKNOWN is thrown.
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getRootDomain with no arguments and returns the Domain reference read from the reply.
    */
   public Domain getRootDomain() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getRootDomain",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // On the colocated path the servant's own Domain reference is returned as it is,
                  // without narrowing.
                  return ((ORBDomainOperations) _so.servant).getRootDomain();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getRootDomain", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // DomainHelper.narrow converts the generic reference read from the reply to the
               // Domain interface type.
               Domain _ret = DomainHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getEffectiveDomainPolicy with a policy type and returns the Policy reference in the
    * reply. The wire layout is the same as for get_domain_policy; only the operation name differs.
    */
   public Policy getEffectiveDomainPolicy(int type) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getEffectiveDomainPolicy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // The parameter is named type here but plays the same role as policy_type in
                  // get_domain_policy.
                  return ((ORBDomainOperations) _so.servant)
                        .getEffectiveDomainPolicy(type);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getEffectiveDomainPolicy",
               true);
         // type is the request's only argument, sent as an unsigned long.
         _os.write_ulong(type);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The reply reference is narrowed with the standard PolicyHelper, the same way as
               // in get_domain_policy.
               Policy _ret = PolicyHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends insertChild with a Domain reference. Besides returning normally, the call can end with
    * either of its two declared user exceptions, ClosesCycle or NameAlreadyDefined.
    */
   public void insertChild(Domain child) throws ClosesCycle, NameAlreadyDefined {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "insertChild",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).insertChild(child);
                  // Returning here skips the remote path below. A ClosesCycle or
                  // NameAlreadyDefined thrown by the servant passes straight through the finally
                  // to the caller.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "insertChild", true);
         // The child is written as an object reference and is the request's only argument.
         _os.write_Object(child);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            // insertChild has no result, so the reply stream is released at once without being
            // read.
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            // Unlike the operations without user exceptions, this method keeps the id and compares
            // it with the ids the operation may raise.
            String _id = _is.read_string();
            // Matching uses exact string equality, so an id with any other spelling or version
            // suffix falls through to the UNKNOWN branch.
            if (_id.equals("IDL:domain/GraphNode/ClosesCycle:1.0")) {
               // The helper reads the exception fields that follow the id, so the id must be read
               // first to position the stream.
               ClosesCycle _ex = ClosesCycleHelper.read(_is);
               // The reply is released before the typed exception is thrown, because no code after
               // the throw could release it.
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
               NameAlreadyDefined _ex = NameAlreadyDefinedHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else {
               // Any other id still has its reply released before the UNKNOWN system exception
               // leaves the method.
               _delegate.releaseReply(this, _is);
               throw new UNKNOWN("Unknown exception identifier");
            }
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends hasChild with a Domain reference and returns the boolean answer from the reply.
    */
   public boolean hasChild(Domain aDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "hasChild",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // The servant is asked with the caller's own reference, whereas the remote path
                  // sends that reference in marshalled form.
                  return ((ORBDomainOperations) _so.servant).hasChild(aDomain);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "hasChild", true);
         // The queried domain is the sole argument, written as an object reference.
         _os.write_Object(aDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The whole reply is one boolean, returned unchanged.
               boolean _ret = _is.read_boolean();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends isReachable for a Domain reference and returns the boolean from the reply. The
    * marshalling matches hasChild except for the operation name.
    */
   public boolean isReachable(Domain aDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "isReachable",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .isReachable(aDomain);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         // The server dispatches on this operation name string, so it has to match the server's
         // name for the operation exactly.
         OutputStream _os = _delegate.request(this, "isReachable", true);
         _os.write_Object(aDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The answer is read as a single IDL boolean.
               boolean _ret = _is.read_boolean();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getChilds and rebuilds a Domain array from the length-prefixed sequence in the reply.
    */
   public Domain[] getChilds() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getChilds",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // Locally the servant's array is returned directly, so the caller holds the same
                  // array object the servant produced.
                  return ((ORBDomainOperations) _so.servant).getChilds();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getChilds", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The sequence length arrives first as an unsigned long held in a Java int. A value
               // above 2147483647 reads as negative, and the array allocation then throws
               // NegativeArraySizeException.
               int size0 = _is.read_ulong();
               Domain[] _ret = new Domain[size0];
               for (int idx0 = 0; idx0 < size0; idx0++) {
                  // Elements are read and narrowed in order. With a length of 3, exactly three
                  // references are read, into indexes 0, 1 and 2.
                  _ret[idx0] = DomainHelper.narrow(_is.read_Object());
               }
               // An empty sequence gives a zero-length array, never null.
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getChildCount and returns the count read from the reply.
    */
   public int getChildCount() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getChildCount",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // The colocated servant's int is returned without any conversion.
                  return ((ORBDomainOperations) _so.servant).getChildCount();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getChildCount", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The count is an unsigned long stored in an int, so a count above 2147483647 would
               // come back negative.
               int _ret = _is.read_ulong();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends deleteChild with a Domain reference. The operation declares no user exceptions, so any
    * application exception reply becomes UNKNOWN.
    */
   public void deleteChild(Domain child) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "deleteChild",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).deleteChild(child);
                  // This return ends the loop once the servant has run. Without it, control would
                  // fall into the remote path and the operation would run a second time.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "deleteChild", true);
         // The child reference is the only argument.
         _os.write_Object(child);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            // No result is read; the reply is handed back before returning.
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends insertParent with the parent Domain reference and decodes the same two user exceptions
    * as insertChild.
    */
   public void insertParent(Domain parentDomain) throws ClosesCycle,
         NameAlreadyDefined {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "insertParent",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant)
                        .insertParent(parentDomain);
                  // The servant's ClosesCycle or NameAlreadyDefined propagates directly, with
                  // servant_postinvoke still run by the finally.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "insertParent", true);
         // Only the parent reference is sent; the object being changed is the one this stub refers
         // to.
         _os.write_Object(parentDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            String _id = _is.read_string();
            // The ClosesCycle id is scoped under GraphNode, so its helper comes from the
            // GraphNodePackage import and not from this package.
            if (_id.equals("IDL:domain/GraphNode/ClosesCycle:1.0")) {
               ClosesCycle _ex = ClosesCycleHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
               // NameAlreadyDefined is decoded by its helper from this package, after the id has
               // already been consumed.
               NameAlreadyDefined _ex = NameAlreadyDefinedHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else {
               _delegate.releaseReply(this, _is);
               throw new UNKNOWN("Unknown exception identifier");
            }
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends deleteParent with the parent Domain reference and returns once the reply has arrived.
    */
   public void deleteParent(Domain parentDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "deleteParent",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant)
                        .deleteParent(parentDomain);
                  // Returning here stops the same call from also going out as a remote request.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "deleteParent", true);
         // The parent reference is the request's only argument.
         _os.write_Object(parentDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            // The empty reply is released immediately.
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends hasParent for a Domain reference and returns the boolean from the reply.
    */
   public boolean hasParent(Domain parentDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "hasParent",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .hasParent(parentDomain);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "hasParent", true);
         // The candidate parent is written as an object reference.
         _os.write_Object(parentDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The boolean is the whole reply body.
               boolean _ret = _is.read_boolean();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getParents and returns the parents as a Domain array decoded from a sequence.
    */
   public Domain[] getParents() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getParents",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // Colocated calls return the servant's array object unchanged.
                  return ((ORBDomainOperations) _so.servant).getParents();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getParents", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The layout is the same as for getChilds: an unsigned long count followed by that
               // many object references.
               int size0 = _is.read_ulong();
               Domain[] _ret = new Domain[size0];
               for (int idx0 = 0; idx0 < size0; idx0++) {
                  // Each reference is narrowed to Domain as it is read, so the array holds typed
                  // references rather than generic ones.
                  _ret[idx0] = DomainHelper.narrow(_is.read_Object());
               }
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getParentCount and returns the unsigned long from the reply as an int.
    */
   public int getParentCount() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getParentCount",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).getParentCount();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getParentCount", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // Counts above 2147483647 would arrive negative, because the unsigned value is
               // stored in a signed int.
               int _ret = _is.read_ulong();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getDomains for any CORBA object and returns the Domain array decoded from the reply.
    */
   public Domain[] getDomains(org.omg.CORBA.Object obj) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getDomains",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).getDomains(obj);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getDomains", true);
         // The object is written as a generic reference, so any CORBA object can be passed, not
         // only a Domain.
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // A count of 0 skips the loop and yields an empty array.
               int size0 = _is.read_ulong();
               Domain[] _ret = new Domain[size0];
               for (int idx0 = 0; idx0 < size0; idx0++) {
                  // Each element is narrowed to Domain before it is stored.
                  _ret[idx0] = DomainHelper.narrow(_is.read_Object());
               }
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getPolicy with an object and a policy type and returns the Policy reference from the
    * reply.
    */
   public Policy getPolicy(org.omg.CORBA.Object obj, int type) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getPolicy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // The servant receives both arguments in the same order as the parameter list.
                  return ((ORBDomainOperations) _so.servant).getPolicy(obj,
                        type);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getPolicy", true);
         // Arguments go out in declaration order, object first and type second. Swapping the
         // writes would misalign the server's reads.
         _os.write_Object(obj);
         // The type is sent as an unsigned long, after the object reference.
         _os.write_ulong(type);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The reply reference is narrowed to Policy with the standard PolicyHelper.
               Policy _ret = PolicyHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Reads the NameAutoPrefix attribute, either from the colocated servant or through a remote
    * attribute read.
    */
   public String NameAutoPrefix() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            // The local path passes the bare attribute name, while the remote request below uses
            // the _get_ form.
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "NameAutoPrefix",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).NameAutoPrefix();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         // Remotely, reading the attribute is the operation _get_NameAutoPrefix, following the
         // CORBA naming rule for attribute accessors.
         OutputStream _os = _delegate.request(this, "_get_NameAutoPrefix", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The attribute value is a single string in the reply.
               String _ret = _is.read_string();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Writes the NameAutoPrefix attribute; this overload with a parameter is the setter, and the
    * one without is the getter.
    */
   public void NameAutoPrefix(String value) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            // The same bare attribute name serves both getter and setter on the local path; the
            // two are told apart by the Java overload called on the servant.
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "NameAutoPrefix",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).NameAutoPrefix(value);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         // Remotely, writing the attribute is the operation _set_NameAutoPrefix, with the new
         // value as its only argument.
         OutputStream _os = _delegate.request(this, "_set_NameAutoPrefix", true);
         // The value is marshalled as a CORBA string.
         _os.write_string(value);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            // A successful attribute write returns an empty reply, which is released straight
            // away.
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Reads the separator attribute the same way as the NameAutoPrefix getter.
    */
   public String separator() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "separator",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).separator();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         // _get_separator is the name of the attribute read on the wire.
         OutputStream _os = _delegate.request(this, "_get_separator", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The attribute value comes back as one string.
               String _ret = _is.read_string();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Writes the separator attribute; remotely this becomes _set_separator with the value as a
    * string.
    */
   public void separator(String value) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "separator",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).separator(value);
                  // Returning after the servant call keeps the setter from also being sent through
                  // the ORB.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "_set_separator", true);
         // The new separator is the request's only argument.
         _os.write_string(value);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends insertMemberWithName with a name and an object; its only declared user exception is
    * NameAlreadyDefined.
    */
   public void insertMemberWithName(String objName, org.omg.CORBA.Object obj)
         throws NameAlreadyDefined {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "insertMemberWithName",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).insertMemberWithName(
                        objName, obj);
                  // A NameAlreadyDefined thrown by the colocated servant propagates directly,
                  // without going through the exception decoding below.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "insertMemberWithName",
               true);
         // The name is written before the object reference, matching the parameter order.
         _os.write_string(objName);
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            String _id = _is.read_string();
            // Only NameAlreadyDefined is recognised here, so an InvalidName id, for example, takes
            // the UNKNOWN branch.
            if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
               NameAlreadyDefined _ex = NameAlreadyDefinedHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else {
               _delegate.releaseReply(this, _is);
               throw new UNKNOWN("Unknown exception identifier");
            }
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends renameMember with the old and new names and decodes InvalidName or NameAlreadyDefined
    * from an exception reply.
    */
   public void renameMember(String oldName, String newName)
         throws InvalidName, NameAlreadyDefined {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "renameMember",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).renameMember(oldName,
                        newName);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "renameMember", true);
         // oldName is written before newName and the server reads them in that order, so swapping
         // the writes would swap the two names on the server side.
         _os.write_string(oldName);
         _os.write_string(newName);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            String _id = _is.read_string();
            // InvalidName is tested first, but the order of the tests is irrelevant because each
            // id can match at most one branch.
            if (_id.equals("IDL:domain/InvalidName:1.0")) {
               // The helper consumes the exception body that follows the id.
               InvalidName _ex = InvalidNameHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
               NameAlreadyDefined _ex = NameAlreadyDefinedHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else {
               _delegate.releaseReply(this, _is);
               throw new UNKNOWN("Unknown exception identifier");
            }
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getNameOf for an object and returns the name string from the reply.
    */
   public String getNameOf(org.omg.CORBA.Object obj) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getNameOf",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).getNameOf(obj);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getNameOf", true);
         // The object is sent as a generic reference.
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The reply carries a single string.
               String _ret = _is.read_string();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends resolveName with a name and returns the object reference in the reply without narrowing
    * it.
    */
   public org.omg.CORBA.Object resolveName(String objName) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "resolveName",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .resolveName(objName);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "resolveName", true);
         // The name is the only argument, sent as a string.
         _os.write_string(objName);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The reference stays an org.omg.CORBA.Object, so callers narrow it to the type
               // they expect.
               org.omg.CORBA.Object _ret = _is.read_Object();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends findChild with a child name and returns the Domain reference from the reply.
    */
   public Domain findChild(String childName) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "findChild",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).findChild(childName);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "findChild", true);
         // The child name is the single string argument.
         _os.write_string(childName);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The reply reference is narrowed to Domain.
               Domain _ret = DomainHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends renameChildDomain with the old and new names. It declares the same two user exceptions
    * as renameMember and decodes them the same way.
    */
   public void renameChildDomain(String oldName, String newName)
         throws InvalidName, NameAlreadyDefined {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "renameChildDomain",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).renameChildDomain(	oldName,
                        																						newName);
                  // Exceptions from the colocated servant bypass the id matching below and reach
                  // the caller as thrown.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "renameChildDomain", true);
         // The old name is written first and the new name second, as in the parameter list.
         _os.write_string(oldName);
         _os.write_string(newName);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            String _id = _is.read_string();
            // InvalidName and NameAlreadyDefined are matched by their exact repository ids.
            if (_id.equals("IDL:domain/InvalidName:1.0")) {
               InvalidName _ex = InvalidNameHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else if (_id.equals("IDL:domain/NameAlreadyDefined:1.0")) {
               NameAlreadyDefined _ex = NameAlreadyDefinedHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else {
               _delegate.releaseReply(this, _is);
               throw new UNKNOWN("Unknown exception identifier");
            }
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends resolveDomainPathName with a path string and returns the resolved Domain; an
    * InvalidName reply is rethrown as InvalidName.
    */
   public Domain resolveDomainPathName(String pathname) throws InvalidName {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "resolveDomainPathName",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .resolveDomainPathName(pathname);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate
               .request(this, "resolveDomainPathName", true);
         // The whole path is sent as one string; this stub does not split it.
         _os.write_string(pathname);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               Domain _ret = DomainHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            String _id = _is.read_string();
            // InvalidName is the only user exception decoded; every other id becomes UNKNOWN.
            if (_id.equals("IDL:domain/InvalidName:1.0")) {
               InvalidName _ex = InvalidNameHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else {
               _delegate.releaseReply(this, _is);
               throw new UNKNOWN("Unknown exception identifier");
            }
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getPathNames and returns the string sequence from the reply as a Java array.
    */
   public String[] getPathNames() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getPathNames",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).getPathNames();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getPathNames", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The sequence starts with its length; a value of 2 makes the loop read two
               // strings, into indexes 0 and 1.
               int size0 = _is.read_ulong();
               String[] _ret = new String[size0];
               for (int idx0 = 0; idx0 < size0; idx0++) {
                  // Strings need no narrowing, so each one is stored as read.
                  _ret[idx0] = _is.read_string();
               }
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends createDomain with two sequences and a name, and returns the new Domain reference from
    * the reply.
    */
   public Domain createDomain(org.omg.CORBA.Object[] initialMembers,
         Policy[] initialPolicies, String name) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "createDomain",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // Locally the servant receives the caller's own arrays, so any change it makes
                  // to them is visible to the caller; the remote path sends only their marshalled
                  // elements.
                  return ((ORBDomainOperations) _so.servant).createDomain(
                        initialMembers, initialPolicies, name);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "createDomain", true);
         // A null initialMembers array fails here with NullPointerException, before anything is
         // sent.
         int size0 = initialMembers.length;
         // Each sequence is written as a length followed by its elements. For 2 members and 0
         // policies the body is count 2, two references, count 0, then the name.
         _os.write_ulong(size0);
         for (int idx0 = 0; idx0 < size0; idx0++) {
            _os.write_Object(initialMembers[idx0]);
         }
         // A null initialPolicies array fails here the same way, after the members are already
         // written.
         int size1 = initialPolicies.length;
         _os.write_ulong(size1);
         for (int idx1 = 0; idx1 < size1; idx1++) {
            // Policies are written as plain object references, one per element.
            _os.write_Object(initialPolicies[idx1]);
         }
         // The name follows both sequences, matching the parameter order.
         _os.write_string(name);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The created domain's reference is narrowed to Domain before it is returned.
               Domain _ret = DomainHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends createEmptyDomain with no arguments and returns the Domain reference from the reply.
    */
   public Domain createEmptyDomain() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "createEmptyDomain",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).createEmptyDomain();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         // The request has no body after the operation name.
         OutputStream _os = _delegate.request(this, "createEmptyDomain", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The reply reference is narrowed to Domain.
               Domain _ret = DomainHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends destroy with a Domain argument. The call goes to this stub's object, and the domain
    * passed in is sent as the argument.
    */
   public void destroy(Domain aDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "destroy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).destroy(aDomain);
                  // Returning here keeps the call from running again through the remote path.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "destroy", true);
         // The domain is sent as an object reference.
         _os.write_Object(aDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            // There is no result; the reply is released and the method returns.
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends create_policy with a policy type and an Any value and returns the created Policy, or
    * rethrows a PolicyError reply.
    */
   public Policy create_policy(int type, Any initValue) throws PolicyError {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "create_policy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  // A PolicyError thrown by the colocated servant reaches the caller directly.
                  return ((ORBDomainOperations) _so.servant).create_policy(
                        type, initValue);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "create_policy", true);
         // The type is written first, as an unsigned long.
         _os.write_ulong(type);
         // write_any sends the Any together with its TypeCode, so the receiver can decode the
         // value without knowing its type in advance.
         _os.write_any(initValue);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               Policy _ret = PolicyHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            String _id = _is.read_string();
            // The PolicyError id is the standard CORBA one, and its helper comes from
            // org.omg.CORBA.
            if (_id.equals("IDL:omg.org/CORBA/PolicyError:1.0")) {
               // PolicyErrorHelper reads the error's reason field that follows the id.
               PolicyError _ex = PolicyErrorHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else {
               _delegate.releaseReply(this, _is);
               throw new UNKNOWN("Unknown exception identifier");
            }
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends createInitialMapPolicy with a short selector and returns the policy narrowed to
    * InitialMapPolicy.
    */
   public InitialMapPolicy createInitialMapPolicy(short whichOne) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "createInitialMapPolicy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .createInitialMapPolicy(whichOne);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate
               .request(this, "createInitialMapPolicy", true);
         // whichOne is written as an IDL short and passed through without any range check in this
         // stub.
         _os.write_short(whichOne);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The result is narrowed through InitialMapPolicyHelper rather than PolicyHelper,
               // so the caller gets the more specific type.
               InitialMapPolicy _ret = InitialMapPolicyHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends createConflictResolutionPolicy with a short selector and returns a
    * ConflictResolutionPolicy reference.
    */
   public ConflictResolutionPolicy createConflictResolutionPolicy(short whichOne) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "createConflictResolutionPolicy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .createConflictResolutionPolicy(whichOne);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this,
               "createConflictResolutionPolicy", true);
         // The argument is a single short, laid out as for createInitialMapPolicy.
         _os.write_short(whichOne);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The reply is narrowed with ConflictResolutionPolicyHelper.
               ConflictResolutionPolicy _ret = ConflictResolutionPolicyHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends createPropertyPolicy with no arguments and returns a PropertyPolicy reference.
    */
   public PropertyPolicy createPropertyPolicy() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "createPropertyPolicy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .createPropertyPolicy();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         // Only the operation name goes into the request.
         OutputStream _os = _delegate.request(this, "createPropertyPolicy", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // PropertyPolicyHelper narrows the reply reference.
               PropertyPolicy _ret = PropertyPolicyHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends createMetaPropertyPolicy with no arguments and returns a MetaPropertyPolicy reference.
    */
   public MetaPropertyPolicy createMetaPropertyPolicy() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "createMetaPropertyPolicy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .createMetaPropertyPolicy();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "createMetaPropertyPolicy", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // MetaPropertyPolicyHelper narrows the reply reference to the specific type.
               MetaPropertyPolicy _ret = MetaPropertyPolicyHelper.narrow(_is.read_Object());
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends insertMapping with an object and the Domain array it is to be mapped to; nothing is
    * returned.
    */
   public void insertMapping(org.omg.CORBA.Object obj, Domain[] dms) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "insertMapping",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).insertMapping(obj, dms);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "insertMapping", true);
         // The object comes first, then the domains as a length-prefixed sequence.
         _os.write_Object(obj);
         // A null dms array throws NullPointerException here, before invoke is reached.
         int size0 = dms.length;
         _os.write_ulong(size0);
         for (int idx0 = 0; idx0 < size0; idx0++) {
            // Domains are written in array order; a 3-element array gives count 3 followed by
            // references for positions 0, 1 and 2.
            _os.write_Object(dms[idx0]);
         }
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends deleteMapping for an object and returns when the empty reply arrives.
    */
   public void deleteMapping(org.omg.CORBA.Object obj) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "deleteMapping",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).deleteMapping(obj);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "deleteMapping", true);
         // The object reference is the only argument.
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getMapping for an object and returns the Domain array decoded from the reply sequence.
    */
   public Domain[] getMapping(org.omg.CORBA.Object obj) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getMapping",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).getMapping(obj);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getMapping", true);
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The count precedes the elements, as in every sequence this stub reads.
               int size0 = _is.read_ulong();
               Domain[] _ret = new Domain[size0];
               for (int idx0 = 0; idx0 < size0; idx0++) {
                  // Each element is narrowed to Domain as it is read.
                  _ret[idx0] = DomainHelper.narrow(_is.read_Object());
               }
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends hasMapping for an object and returns the boolean reply.
    */
   public boolean hasMapping(org.omg.CORBA.Object obj) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "hasMapping",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).hasMapping(obj);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "hasMapping", true);
         // The object is the only argument.
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               boolean _ret = _is.read_boolean();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends areMapped with an object and a domain and returns the boolean reply.
    */
   public boolean areMapped(org.omg.CORBA.Object obj, Domain dm) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "areMapped",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .areMapped(obj, dm);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "areMapped", true);
         // The object is written before the domain, as in the parameter list.
         _os.write_Object(obj);
         _os.write_Object(dm);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               boolean _ret = _is.read_boolean();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }

   }

   /**
    * Sends addToMapping with an object and one domain, where insertMapping sends a whole array.
    */
   public void addToMapping(org.omg.CORBA.Object obj, Domain dm) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "addToMapping",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).addToMapping(obj, dm);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "addToMapping", true);
         // Object first, then the single domain reference.
         _os.write_Object(obj);
         _os.write_Object(dm);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends removeFromMapping with an object and a domain; the wire layout matches addToMapping
    * apart from the operation name.
    */
   public void removeFromMapping(org.omg.CORBA.Object obj, Domain dm) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "removeFromMapping",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).removeFromMapping(	obj,
                        																						dm);
                  // Returning here keeps the removal from also being sent remotely.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "removeFromMapping", true);
         _os.write_Object(obj);
         _os.write_Object(dm);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Reads the name attribute; remotely this is the _get_name operation.
    */
   public String name() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "name",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).name();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         // The wire name _get_name differs from the bare name passed to servant_preinvoke above.
         OutputStream _os = _delegate.request(this, "_get_name", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The attribute value arrives as one string.
               String _ret = _is.read_string();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Writes the name attribute; remotely this is _set_name with the value as a string.
    */
   public void name(String value) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "name",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).name(value);
                  // Returning after the local write stops the loop and skips the remote path.
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "_set_name", true);
         _os.write_string(value);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends hasPolicyOfType with an unsigned long type and returns the boolean reply.
    */
   public boolean hasPolicyOfType(int type) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "hasPolicyOfType",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant)
                        .hasPolicyOfType(type);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "hasPolicyOfType", true);
         // The type is the only argument, sent as an unsigned long.
         _os.write_ulong(type);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               boolean _ret = _is.read_boolean();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends set_domain_policy with a Policy reference; a PolicyTypeAlreadyDefined reply is rethrown
    * as that exception.
    */
   public void set_domain_policy(Policy policy)
         throws PolicyTypeAlreadyDefined {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "set_domain_policy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant)
                        .set_domain_policy(policy);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "set_domain_policy", true);
         // The policy is sent as an object reference.
         _os.write_Object(policy);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            String _id = _is.read_string();
            // PolicyTypeAlreadyDefined is the only recognised id; others become UNKNOWN.
            if (_id.equals("IDL:domain/PolicyTypeAlreadyDefined:1.0")) {
               // Its helper reads the exception body after the id.
               PolicyTypeAlreadyDefined _ex = PolicyTypeAlreadyDefinedHelper.read(_is);
               _delegate.releaseReply(this, _is);
               throw _ex;
            } else {
               _delegate.releaseReply(this, _is);
               throw new UNKNOWN("Unknown exception identifier");
            }
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends overwrite_domain_policy with a Policy reference. Unlike set_domain_policy, it declares
    * no user exceptions, so every application exception reply becomes UNKNOWN.
    */
   public void overwrite_domain_policy(Policy policy) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "overwrite_domain_policy",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant)
                        .overwrite_domain_policy(policy);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "overwrite_domain_policy", true);
         // The policy reference is the only argument.
         _os.write_Object(policy);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends deletePolicyOfType with an unsigned long type.
    */
   public void deletePolicyOfType(int type) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "deletePolicyOfType",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant)
                        .deletePolicyOfType(type);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "deletePolicyOfType", true);
         // The type goes out with its bit pattern kept, as in hasPolicyOfType.
         _os.write_ulong(type);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getPolicies and returns the Policy array rebuilt from the reply sequence.
    */
   public Policy[] getPolicies() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getPolicies",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).getPolicies();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getPolicies", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The sequence length comes first; a value of 0 gives an empty array.
               int size0 = _is.read_ulong();
               Policy[] _ret = new Policy[size0];
               for (int idx0 = 0; idx0 < size0; idx0++) {
                  // Each element is narrowed to Policy as it is read.
                  _ret[idx0] = PolicyHelper.narrow(_is.read_Object());
               }
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getPolicyCount and returns the count as an int.
    */
   public int getPolicyCount() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getPolicyCount",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).getPolicyCount();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getPolicyCount", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // Counts above 2147483647 would arrive negative, because the unsigned value is
               // stored in an int.
               int _ret = _is.read_ulong();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends insertMember with an object reference; unlike insertMemberWithName, no name is sent.
    */
   public void insertMember(org.omg.CORBA.Object obj) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "insertMember",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).insertMember(obj);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "insertMember", true);
         // The object is the only argument.
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends deleteMember with an object reference and returns once the reply arrives.
    */
   public void deleteMember(org.omg.CORBA.Object obj) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "deleteMember",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).deleteMember(obj);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "deleteMember", true);
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends hasMember for an object and returns the boolean reply.
    */
   public boolean hasMember(org.omg.CORBA.Object obj) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "hasMember",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).hasMember(obj);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "hasMember", true);
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The whole reply body is a single boolean.
               boolean _ret = _is.read_boolean();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getMembers and returns the member references from the reply sequence.
    */
   public org.omg.CORBA.Object[] getMembers() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getMembers",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).getMembers();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getMembers", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               int size0 = _is.read_ulong();
               org.omg.CORBA.Object[] _ret = new org.omg.CORBA.Object[size0];
               for (int idx0 = 0; idx0 < size0; idx0++) {
                  // Members are stored as generic references without narrowing, because they can
                  // be objects of any type.
                  _ret[idx0] = _is.read_Object();
               }
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends getMemberCount and returns the count as an int.
    */
   public int getMemberCount() {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "getMemberCount",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).getMemberCount();
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "getMemberCount", true);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The unsigned count is held in a signed int.
               int _ret = _is.read_ulong();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends addMembershipListener. The listener is sent as an object reference, so the server
    * receives a reference to it, not a copy.
    */
   public void addMembershipListener(MembershipListener listener) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "addMembershipListener",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant)
                        .addMembershipListener(listener);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "addMembershipListener",
               true);
         // The listener is the only argument.
         _os.write_Object(listener);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends removeMembershipListener with the listener reference, laid out as for
    * addMembershipListener.
    */
   public void removeMembershipListener(MembershipListener listener) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "removeMembershipListener",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant)
                        .removeMembershipListener(listener);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this,
               "removeMembershipListener", true);
         // The listener reference is the only argument.
         _os.write_Object(listener);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends insertLocalDomain with a Domain reference; there is no result.
    */
   public void insertLocalDomain(Domain aDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "insertLocalDomain",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).insertLocalDomain(aDomain);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "insertLocalDomain", true);
         // The domain reference is the only argument.
         _os.write_Object(aDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends isLocalTo for a Domain reference and returns the boolean reply.
    */
   public boolean isLocalTo(Domain aDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "isLocalTo",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  return ((ORBDomainOperations) _so.servant).isLocalTo(aDomain);
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "isLocalTo", true);
         _os.write_Object(aDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            try {
               // The reply holds one boolean.
               boolean _ret = _is.read_boolean();
               return _ret;
            } finally {
               _delegate.releaseReply(this, _is);
            }
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends removeLocalDomain with a Domain reference; there is no result.
    */
   public void removeLocalDomain(Domain aDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "removeLocalDomain",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant)
                        .removeLocalDomain(aDomain);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "removeLocalDomain", true);
         // The domain reference is the only argument.
         _os.write_Object(aDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends updateODMCache with an object and a Domain array; there is no result.
    */
   public void updateODMCache(org.omg.CORBA.Object obj, Domain[] group) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "updateODMCache",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).updateODMCache(obj, group);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "updateODMCache", true);
         _os.write_Object(obj);
         // A null group array throws NullPointerException here, before the call is sent.
         int size0 = group.length;
         // The group goes out as a length followed by one reference per element, after the object.
         _os.write_ulong(size0);
         for (int idx0 = 0; idx0 < size0; idx0++) {
            _os.write_Object(group[idx0]);
         }
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends invalidateODMCache for an object.
    */
   public void invalidateODMCache(org.omg.CORBA.Object obj) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "invalidateODMCache",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).invalidateODMCache(obj);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "invalidateODMCache", true);
         // The object reference is the only argument.
         _os.write_Object(obj);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends addToODMCache with an object and one domain.
    */
   public void addToODMCache(org.omg.CORBA.Object obj, Domain aDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "addToODMCache",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).addToODMCache(obj,
                        aDomain);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "addToODMCache", true);
         // Object first, then the domain, as in the parameter list.
         _os.write_Object(obj);
         _os.write_Object(aDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }
   }

   /**
    * Sends removeFromODMCache with an object and one domain; the layout matches addToODMCache.
    */
   public void removeFromODMCache(org.omg.CORBA.Object obj, Domain aDomain) {
      while (true) {
         Delegate _delegate = _get_delegate();
         if (_delegate.is_local(this)) {
            ServantObject _so = _delegate
                  .servant_preinvoke(
                        this,
                        "removeFromODMCache",
                        (orbDomainOperationsClass == null ? (orbDomainOperationsClass = _ORBDomainStub
                              .classForName("org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain.ORBDomainOperations"))
                              : orbDomainOperationsClass));
            if (_so != null) {
               try {
                  ((ORBDomainOperations) _so.servant).removeFromODMCache(obj,
                        aDomain);
                  return;
               } finally {
                  _delegate.servant_postinvoke(this, _so);
               }
            }
         }
         OutputStream _os = _delegate.request(this, "removeFromODMCache", true);
         _os.write_Object(obj);
         // The domain follows the object, as in the parameter list.
         _os.write_Object(aDomain);
         try {
            InputStream _is = _delegate.invoke(this, _os);
            _delegate.releaseReply(this, _is);
            return;
         } catch (ApplicationException _ax) {
            InputStream _is = _ax.getInputStream();
            _is.read_string();
            _delegate.releaseReply(this, _is);
            throw new UNKNOWN("Unknown exception identifier");
         } catch (RemarshalException _rx) {
            // retry the invocation
         }
      }

   }

   /**
    * Returns the static ids array itself, so every caller and every stub instance sees the same
    * array object.
    */
   public String[] _ids() {
      return ids;
   }

   /**
    * Loads a class by name and turns the checked ClassNotFoundException into NoClassDefFoundError,
    * so the inline lookup in each method needs no catch clause.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         // The error keeps only the original message, not the exception as its cause.
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
   /**
    * Caches the ORBDomainOperations class. It stays null until the first call that takes the local
    * path reaches servant_preinvoke, so a stub that only talks to remote objects never loads it.
    * Each method reads and fills it with the same inline null check, so concurrent first calls may
    * each do the lookup.
    */
   static Class orbDomainOperationsClass;
}
