// Local replacement of the app's backend (a stand-in): the https side of its API host.
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * A key and certificate for the app's API host, made at start by the JDK's keytool, and the
 * CONNECT tunnel that HTTPS requests sent through the JVM's https proxy settings arrive at: it
 * ends their TLS and hands the plain requests on to an HTTP server.
 */
public final class Tls {

    static final String HOST = "quizhost.example";

    private Tls() {
    }

    /**
     * A TLS context (of the first provider, as the app's default one) that serves the new key and
     * trusts only its certificate, so that clients can use it too.
     */
    static SSLContext context() throws IOException, GeneralSecurityException {
        File dir = Files.createTempDirectory("backend-tls").toFile();
        File store = new File(dir, "backend.p12");
        char[] password = "backend".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", HOST, "-keyalg", "EC", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "backend", "-keypass", "backend").redirectErrorStream(true).start();
        String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (keytool.waitFor() != 0) throw new IOException("keytool: " + said);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        store.delete();
        dir.delete();
        KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        km.init(keys, password);
        X509Certificate mine = (X509Certificate) keys.getCertificate(HOST);
        TrustManager onlyMine = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                checkServerTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain.length == 0 || !chain[0].equals(mine)) throw new CertificateException("not the backend's key");
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[]{mine};
            }
        };
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(km.getKeyManagers(), new TrustManager[]{onlyMine}, null);
        return tls;
    }

    /**
     * Answers each CONNECT with 200, then serves TLS with the context and pipes the plain
     * connection both ways to the target port. Returns its port.
     */
    public static int tunnel(int target, SSLContext tls) throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    daemon(() -> connect(client, target, tls));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return server.getLocalPort();
    }

    private static void connect(Socket client, int target, SSLContext tls) {
        try (Socket c = client; Socket up = new Socket(InetAddress.getLoopbackAddress(), target)) {
            InputStream in = c.getInputStream();
            // the CONNECT request's head, up to its empty line
            for (int seen = 0, b; seen < 4 && (b = in.read()) != -1; ) {
                seen = b == "\r\n\r\n".charAt(seen) ? seen + 1 : b == '\r' ? 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(c, HOST, c.getPort(), true)) {
                secure.setUseClientMode(false);
                Thread back = daemon(() -> {
                    try {
                        up.getInputStream().transferTo(secure.getOutputStream());
                        secure.close();
                    } catch (IOException ignored) {
                        // the client went away
                    }
                });
                secure.getInputStream().transferTo(up.getOutputStream());
                up.shutdownOutput();
                back.join();
            }
        } catch (IOException | InterruptedException ignored) {
            // the client or the server went away
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend-tunnel");
        t.setDaemon(true);
        t.start();
        return t;
    }
}
