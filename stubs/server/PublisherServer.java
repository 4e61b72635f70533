// Stand-in for the publisher's servers (router rest API, account, pay, collect, push, reports): one small HTTP
// server on 127.0.0.1 with in-memory state. It answers only the paths the SDK calls, in the JSON shapes the SDK
// reads, and keeps every request so that a caller can read what arrived. Tests and the example start it;
// assets/sdk.xml points every domain at it. It also answers https://www.google.com on 127.0.0.1:443 (a stand-in for
// Google's front page, which the KR start probes; src/test/hosts makes the name this machine) with a self-signed
// certificate for 127.0.0.1 and www.google.com that this JVM (the device) is made to trust.
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class PublisherServer {

    /** The port assets/sdk.xml names. */
    public static final int PORT = 18765;

    /** The app key the server shares with the game (sdk.xml appKey). */
    public static final String APP_KEY = "sydatec-app-key";

    private static final String TLS_KEY = "MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCAKXMnVkuWte9VM6/lBs7gm3R6rlIE5NIAkK3h8xi/cVQ==";
    private static final String CERTIFICATE = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBbDCCARKgAwIBAgIIZVcnS8YA8pAwCgYIKoZIzj0EAwIwGTEXMBUGA1UEAxMO\n"
            + "d3d3Lmdvb2dsZS5jb20wIBcNMDAwMTAxMDM1MzUxWhgPMjEzNjExMjMwMzUzNTFa\n"
            + "MBkxFzAVBgNVBAMTDnd3dy5nb29nbGUuY29tMFkwEwYHKoZIzj0CAQYIKoZIzj0D\n"
            + "AQcDQgAEOIqE3L4t9LbnRPUfXSwepOKOCRuHI/uQ86iIT9elper9mytfoQeKxv7g\n"
            + "nXRBTZBIigXqIlPpTM+M6Hzn0IgVgaNCMEAwHQYDVR0OBBYEFFOipgQLFBe5SihW\n"
            + "77BGHsZDQovpMB8GA1UdEQQYMBaCDnd3dy5nb29nbGUuY29thwR/AAABMAoGCCqG\n"
            + "SM49BAMCA0gAMEUCIALr3x+JgCJU6LdQ74d8ifXz3Kek+PPO7+rC3pgxYovBAiEA\n"
            + "1EQ41PFAhh3WfAEDQBRohuf9GrFoD1PVgGpnTKQZEWs=\n"
            + "-----END CERTIFICATE-----\n";

    /** One request as it arrived. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;

        Request(String method, String path, Map<String, String> params, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    /** Answers one path. */
    public interface Handler {
        Object handle(Request request);
    }

    private static PublisherServer instance;

    private final HttpServer server;
    private final SSLContext tls;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    /** Version code of the newest game build; an older one is told to update. */
    private volatile int latestVersionCode = 0;

    private PublisherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::serve);
        tls = tls();
        route("checkVersion.do", this::checkVersion);
        NetworkApi.install(this);
        ShareApi.install(this);
        CollectApi.install(this);
        PushApi.install(this);
        DownloadApi.install(this);
        AccountApi.install(this);
        SocialApi.install(this);
        PayApi.install(this);
        server.start();
        HttpsServer google = httpsServer(443);
        google.createContext("/", exchange -> send(exchange, "text/html", "<html><title>Google</title></html>".getBytes(StandardCharsets.UTF_8)));
        google.start();
    }

    /** An https server on 127.0.0.1 with the certificate above. */
    HttpsServer httpsServer(int port) throws IOException {
        HttpsServer host = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host.setHttpsConfigurator(new HttpsConfigurator(tls));
        return host;
    }

    /**
     * The https servers' TLS context with the certificate above; the device (this JVM) is made to trust it:
     * HttpsURLConnection's factory, and the default trust store that okhttp reads.
     */
    private static SSLContext tls() throws IOException {
        try {
            Certificate certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(CERTIFICATE.getBytes(StandardCharsets.US_ASCII)));
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("host", KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(TLS_KEY))),
                    new char[0], new Certificate[]{certificate});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, new char[0]);
            SSLContext serverContext = SSLContext.getInstance("TLS");
            serverContext.init(keyManagers.getKeyManagers(), null, null);

            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("host", certificate);
            File trustStore = File.createTempFile("trusted", ".p12");
            trustStore.deleteOnExit();
            try (OutputStream out = new FileOutputStream(trustStore)) {
                trusted.store(out, "trusted".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "trusted");
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(trusted);
            SSLContext deviceContext = SSLContext.getInstance("TLS");
            deviceContext.init(null, trustManagers.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(deviceContext.getSocketFactory());
            return serverContext;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server once per process and returns it. */
    public static synchronized PublisherServer start() throws IOException {
        if (instance == null) {
            instance = new PublisherServer();
        }
        return instance;
    }

    /** The publisher releases a newer build: checkVersion.do tells an older app to update, forcibly. */
    public void release(int versionCode) {
        latestVersionCode = versionCode;
    }

    /** Returns the handler that the path suffix had before, if any. */
    public Handler route(String pathSuffix, Handler handler) {
        return routes.put(pathSuffix, handler);
    }

    /** Every request that arrived, oldest first. */
    public List<Request> requests() {
        return requests;
    }

    /** The requests whose path ends with the suffix. */
    public List<Request> requests(String pathSuffix) {
        List<Request> found = new CopyOnWriteArrayList<>();
        for (Request request : requests) {
            if (request.path.endsWith(pathSuffix)) {
                found.add(request);
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params, body);
        Handler handler = null;
        for (Map.Entry<String, Handler> entry : routes.entrySet()) {
            if (request.path.endsWith(entry.getKey())) {
                handler = entry.getValue();
            }
        }
        Object answer = handler == null ? null : handler.handle(request);
        // kept once handled, so that a caller who sees the request also sees what it changed
        requests.add(request);
        byte[] out = answer == null ? new byte[0] : answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(handler == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** {"code":code,"msg":msg,"obj":obj} */
    public static JSONObject answer(String code, String msg, Object obj) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("msg", msg);
        json.put("obj", obj == null ? new JSONObject() : obj);
        return json;
    }

    /** The segments of /rest/{channel}/{serverVersion}/{appCode+extraSign}/{suffix}. */
    public static String[] restPath(Request request) {
        return request.path.substring(request.path.indexOf("/rest/") + 6).split("/");
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** checkVersion.do: sign = MD5(channel + appCode + extraSign + serverVersion + gv + appKey). */
    private Object checkVersion(Request request) {
        String[] rest = restPath(request);
        String gv = request.params.getOrDefault("gv", "");
        if (!md5(rest[0] + rest[2] + rest[1] + gv + APP_KEY).equals(request.params.get("sign"))) {
            return answer("1001", "sign error", null);
        }
        int version;
        try {
            version = Integer.parseInt(gv);
        } catch (NumberFormatException e) {
            return answer("1002", "bad version", null);
        }
        JSONObject obj = new JSONObject(true);
        String uuid = request.params.getOrDefault("uuid", "");
        obj.put("uuid", uuid.isEmpty() ? UUID.randomUUID().toString() : uuid);
        obj.put("pre_status", "0");
        boolean old = version < latestVersionCode;
        obj.put("isForceUpdate", old ? "1" : "0");
        obj.put("forceUpdateUrl", old ? "http://127.0.0.1:" + PORT + "/download/game.apk" : "");
        return answer("0", "", obj);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
