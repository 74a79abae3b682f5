// Stand-in for the app's backend servers (api.*.example, image hosts, the WeChat user-info API,
// the stats host), run as an HTTP proxy on this machine.
package standin.server;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.*;

/**
 * Stand-in for the app's backend servers (api.*.example, image hosts, the WeChat user-info API,
 * the stats host). It runs as an HTTP proxy: the JVM's http(s).proxyHost/Port point here, every
 * http:// request arrives with an absolute URI and every https:// one as CONNECT, whose TLS this
 * server ends with a certificate that keytool makes once per run. Answers come from {@link Api},
 * which also relays the IM stand-in's messages (/im/..., protocol in the IM stand-in's notes).
 */
public final class StandInServer {
    static final String[] HOSTS = {"api.app.example", "api.service.example", "api.shop.example",
            "api.outfit.example", "api.example", "api.handsome-app.example", "api.weixin.qq.com",
            "c.stats.example", "images.example", "cdn.example"};
    static final Api API = new Api();
    private static ServerSocket server;
    private static SSLContext tls;
    private static File trustStore;

    /** Starts the server once on a free port, routes this JVM's HTTP(S) through it, returns the port. */
    public static synchronized int startInThisJvm() {
        int port = start(0);
        String p = String.valueOf(port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls().getSocketFactory());
        // The app installs its own default TLS context (platform trust) when its request pool loads: the JVM's default trust store must hold our certificate.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return port;
    }

    /** Drops all state and reloads the seed catalogue. */
    public static void reset() {
        API.reset();
    }

    /** The SMS code last issued for a mobile number (what the user would read on the phone). */
    public static String smsCode(String mobile) {
        synchronized (API) {
            return API.codes.get(mobile);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server on port " + port + " (use it as HTTP proxy: curl -x http://127.0.0.1:" + port + " ...)");
        Thread.currentThread().join();
    }

    static synchronized int start(int port) {
        if (server == null) {
            try {
                server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Thread t = new Thread(StandInServer::accept, "standin-server");
            t.setDaemon(true);
            t.start();
        }
        return server.getLocalPort();
    }

    private static void accept() {
        while (true) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** A TLS context whose one key and certificate cover every host above, made with keytool. */
    static synchronized SSLContext tls() {
        if (tls == null) {
            try {
                File dir = Files.createTempDirectory("standin").toFile(), ks = new File(dir, "standin.p12");
                StringBuilder san = new StringBuilder("SAN=dns:localhost");
                for (String h : HOSTS) san.append(",dns:").append(h);
                Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "standin", "-alias", "standin",
                        "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=standin", "-ext", san.toString())
                        .redirectErrorStream(true).start();
                p.getInputStream().readAllBytes();
                if (p.waitFor() != 0) throw new IOException("keytool failed");
                KeyStore key = KeyStore.getInstance("PKCS12"), trust = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(ks)) {
                    key.load(in, "standin".toCharArray());
                }
                trust.load(null, null);
                trust.setCertificateEntry("standin", key.getCertificate("standin"));
                try (OutputStream out = new FileOutputStream(trustStore = new File(dir, "trust.p12"))) {
                    trust.store(out, "standin".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(key, "standin".toCharArray());
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(trust);
                SSLContext c = SSLContext.getInstance("TLS");
                c.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
                tls = c;
            } catch (Exception e) {
                throw new IllegalStateException("stand-in TLS setup failed", e);
            }
        }
        return tls;
    }

    private static void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            String[] line = readLine(in).split(" ");
            Map<String, String> h = headers(in);
            String method = line[0], target = line[1], scheme = "http";
            if (method.equals("CONNECT")) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = target.split(":")[0];
                SSLSocket t = (SSLSocket) tls().getSocketFactory().createSocket(sock, host, sock.getPort(), true);
                t.setUseClientMode(false);
                in = new BufferedInputStream(t.getInputStream());
                out = t.getOutputStream();
                line = readLine(in).split(" ");
                h = headers(in);
                method = line[0];
                target = line[1];
                scheme = "https";
            }
            if (!target.startsWith("http")) target = scheme + "://" + h.getOrDefault("host", "localhost") + target;
            URI uri = URI.create(target);
            byte[] body = new byte[0];
            if (h.containsKey("content-length")) {
                body = in.readNBytes(Integer.parseInt(h.get("content-length").trim()));
            } else if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) b.write(in.readNBytes(n));
                body = b.toByteArray();
            }
            Object[] r = answer(method, uri, h.getOrDefault("content-type", ""), body);
            byte[] data = (byte[]) r[1];
            int status = r.length > 2 ? (Integer) r[2] : 200;
            out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + r[0]
                    + "\r\nContent-Length: " + data.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(data);
            out.flush();
        } catch (Exception e) {
            if (!(e instanceof EOFException || e instanceof SocketException)) e.printStackTrace();
        }
    }

    /** Content type, body and (if not 200) status for one request. */
    static Object[] answer(String method, URI uri, String contentType, byte[] body) {
        String host = uri.getHost(), path = uri.getRawPath();
        if (path.startsWith("/im/")) {
            Map<String, String> q = new HashMap<>();
            form(uri.getRawQuery(), q);
            return API.im(path, q, new String(body, StandardCharsets.UTF_8));
        }
        Map<String, String> p = new LinkedHashMap<>();
        form(uri.getRawQuery(), p);
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (contentType.startsWith("multipart/")) multipart(body, contentType, p, files);
        else form(new String(body, StandardCharsets.UTF_8), p);
        if (host.equals("api.weixin.qq.com") || path.startsWith("/api/")) {
            return new Object[] {"application/json; charset=utf-8", Json.write(API.call(host, path, p, files)).getBytes(StandardCharsets.UTF_8)};
        }
        if (path.startsWith("/show/") || host.equals("c.stats.example")) {
            return new Object[] {"text/html; charset=utf-8", API.page(host, path, p).getBytes(StandardCharsets.UTF_8)};
        }
        byte[] upload = API.uploads.get(path.replaceFirst("-w\\d+$", ""));
        return new Object[] {upload != null ? "application/octet-stream" : "image/png", upload != null ? upload : png(path)};
    }

    static void form(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Lenient multipart reader: the app writes no closing "--boundary--" and an empty last part. */
    static void multipart(byte[] body, String contentType, Map<String, String> p, Map<String, byte[]> files) {
        byte[] delim = ("--" + contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i + delim.length <= body.length; i++) {
            if (Arrays.equals(body, i, i + delim.length, delim, 0, delim.length)) at.add(i);
        }
        at.add(body.length + 2);
        for (int k = 0; k + 1 < at.size(); k++) {
            int from = at.get(k) + delim.length + 2, to = at.get(k + 1) - 2;
            String part = new String(body, Math.min(from, body.length), Math.max(0, Math.min(to, body.length) - from), StandardCharsets.ISO_8859_1);
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            byte[] value = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(name, value);
            else p.put(name, new String(value, StandardCharsets.UTF_8));
        }
    }

    /** A small solid PNG whose colour follows the path, standing in for every remote image. */
    static byte[] png(String path) {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040, w = 48;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < w; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new EOFException();
            if (c != '\r') b.append((char) c);
        }
        return b.toString();
    }

    private static Map<String, String> headers(InputStream in) throws IOException {
        Map<String, String> h = new HashMap<>();
        for (String l; !(l = readLine(in)).isEmpty(); ) {
            int c = l.indexOf(':');
            // A header name sent more than once keeps only its last value, because each later put
            // replaces the earlier one, whereas HTTP allows repeated fields to be combined.
            if (c > 0) h.put(l.substring(0, c).trim().toLowerCase(Locale.ROOT), l.substring(c + 1).trim());
        }
        return h;
    }
}
