package examples;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A server main of this module run in a JVM of its own (dynamic ties there, static stubs here),
 * on 127.0.0.1 and a free port; it writes the IOR of its object to a file.
 */
class ForkedServer {
    final Process process;
    final String ior;

    ForkedServer(String mainClass, String... args) throws Exception {
        Path file = Files.createTempFile("server", ".ior");
        Files.delete(file);
        String[] cmd = new String[6 + args.length];
        cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = mainClass;
        System.arraycopy(args, 0, cmd, 4, args.length);
        cmd[4 + args.length] = String.valueOf(freePort());
        cmd[5 + args.length] = file.toString();
        process = new ProcessBuilder(cmd).inheritIO().start();
        for (int i = 0; i < 300 && !Files.exists(file) && process.isAlive(); i++) {
            Thread.sleep(100);
        }
        if (!Files.exists(file)) {
            process.destroyForcibly();
            throw new IOException("server did not start");
        }
        ior = new String(Files.readAllBytes(file), "US-ASCII");
        Files.delete(file);
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    void stop() throws InterruptedException {
        process.destroyForcibly().waitFor();
    }
}
