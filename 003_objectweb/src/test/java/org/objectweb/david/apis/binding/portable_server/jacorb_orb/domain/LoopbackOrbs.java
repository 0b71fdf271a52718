package org.objectweb.david.apis.binding.portable_server.jacorb_orb.domain;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * A server ORB listening on 127.0.0.1 at a free port, with its root POA active, and a client ORB
 * that reaches it through stringified references.
 */
class LoopbackOrbs implements AutoCloseable {
  final ORB server;
  final ORB client;
  final POA poa;

  LoopbackOrbs() throws Exception {
    int port;
    try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = s.getLocalPort();
    }
    Properties p = new Properties();
    p.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
    p.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
    server = ORB.init(new String[0], p);
    poa = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
    poa.the_POAManager().activate();
    Properties c = new Properties();
    c.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
    client = ORB.init(new String[0], c);
    // the client also serves, e.g. a membership listener called back by the server
    POAHelper.narrow(client.resolve_initial_references("RootPOA")).the_POAManager().activate();
  }

  /** The client ORB's view of a reference made on the server ORB. */
  org.omg.CORBA.Object remote(org.omg.CORBA.Object ref) {
    return client.string_to_object(server.object_to_string(ref));
  }

  /**
   * Shuts both ORBs down. The server's destroy can wait for ever on a worker left behind by a call
   * it made back to the client ORB, so that wait is bounded; the ORB's threads are daemons.
   */
  public void close() throws InterruptedException {
    server.shutdown(true);
    client.destroy();
    Thread t = new Thread(server::destroy);
    t.setDaemon(true);
    t.start();
    t.join(2000);
  }
}
