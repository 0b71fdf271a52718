/*
 * Round-trips one deployment descriptor file: the first argument picks a descriptor class, whose
 * static unmarshal reads the file and whose result's marshal writes it to standard output. With a
 * wrong argument count or an unknown kind, a message goes to standard error and the program exits
 * with status 2.
 */
package examples;

import java.io.File;
import java.io.IOException;

/**
 * Reads a deployment descriptor file of a given kind with its unmarshal and writes it back with
 * marshal to standard output.
 * Usage: Descriptors &lt;kind&gt; &lt;file&gt;
 */
public class Descriptors {

  public static void main(String[] args) throws IOException {
    // Checked first so that args[1] always exists below.
    if (args.length != 2) {
      System.err.println("usage: Descriptors <kind> <file>");
      System.exit(2);
    }
    String kind = args[0];
    File file = new File(args[1]);
    // Kinds are matched exactly, case included; supporting another descriptor means adding a case
    // that names its class.
    switch (kind) {
      // one case per kind: unmarshal the file, then marshal it to System.out
      case "jonas-security":
        org.objectweb.jonas_client.deployment.xml.JonasSecurityImpl.unmarshal(file).marshal(System.out);
        break;
      case "callback-handler":
        org.objectweb.jonas_client.deployment.xml.CallbackHandlerImpl.unmarshal(file).marshal(System.out);
        break;
      case "jonas-web-app":
        org.objectweb.jonas_web.deployment.xml.JonasWebAppImpl.unmarshal(file).marshal(System.out);
        break;
      // This and service-ref both use a class named ServiceRefImpl, one from the web package and
      // one from the EJB package, so the full names keep them apart.
      case "web-service-ref":
        org.objectweb.jonas_web.deployment.xml.ServiceRefImpl.unmarshal(file).marshal(System.out);
        break;
      case "java-wsdl-mapping":
        // This kind is read through an unmarshaller class rather than through the descriptor class
        // itself.
        org.objectweb.jonas_ws.deployment.xml.JavaWsdlMappingUnmarshaller.unmarshal(file)
            .marshal(System.out);
        break;
      case "webservice-description":
        org.objectweb.jonas_ws.deployment.xml.WebserviceDescriptionImpl.unmarshal(file)
            .marshal(System.out);
        break;
      case "jonas-entity":
        org.objectweb.jonas_ejb.deployment.xml.JonasEntityImpl.unmarshal(file).marshal(System.out);
        break;
      case "jonas-session":
        org.objectweb.jonas_ejb.deployment.xml.JonasSessionImpl.unmarshal(file).marshal(System.out);
        break;
      case "session":
        org.objectweb.jonas_ejb.deployment.xml.SessionImpl.unmarshal(file).marshal(System.out);
        break;
      case "service-ref":
        org.objectweb.jonas_ejb.deployment.xml.ServiceRefImpl.unmarshal(file).marshal(System.out);
        break;
      case "jonas-ejb-relationship-role":
        org.objectweb.jonas_ejb.deployment.xml.JonasEjbRelationshipRoleImpl.unmarshal(file).marshal(System.out);
        break;
      case "jonas-resource":
        org.objectweb.jonas_rar.deployment.xml.JonasResourceImpl.unmarshal(file).marshal(System.out);
        break;

      default:
        System.err.println("unknown kind: " + kind);
        System.exit(2);
    }
  }
}
