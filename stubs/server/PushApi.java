// Stand-in for the publisher's push server: binds a device's push token (/npush/<app>/reg.do) and drops the binding
// (remove.do), both signed with the app key; and the router's push registration (rest/…/xinge_notify.do). The
// bindings are kept in memory so a caller can read which token and language each device has bound.
// Also the image host of big-picture pushes (the SDK loads only https images): https://127.0.0.1:18766/push/banner.png,
// with a self-signed certificate for 127.0.0.1 that this JVM (the device) is made to trust.
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class PushApi {

    /** The game's push path segment, appCode + extraSign of sdk.xml. */
    static final String APP = "sydatec_kr";

    /** Bound devices: mac → {token, lang}. */
    public static final Map<String, String[]> BINDINGS = new ConcurrentHashMap<>();

    /** Devices registered through the router: mac → token. */
    public static final Map<String, String> ROUTER_TOKENS = new ConcurrentHashMap<>();

    /** The port of the https image host. */
    public static final int IMAGE_PORT = 18766;

    private static final String KEY = "MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCAEiMty1SfHNNMq+ZfX5PHkTGr2O6Of9L+OkL8GE2CUkg==";
    private static final String CERTIFICATE = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBUTCB+aADAgECAgkAryzCG5+x98QwCgYIKoZIzj0EAwIwFDESMBAGA1UEAxMJ\n"
            + "MTI3LjAuMC4xMCAXDTAwMDEwMTIyMjgwNloYDzIxNDcxMTA2MjIyODA2WjAUMRIw\n"
            + "EAYDVQQDEwkxMjcuMC4wLjEwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATSN+g9\n"
            + "1U9RJhqFIbhC5WFS3PbXQb6rBbxkoMtslmh73Sv9U2BOw5OGpKwzOrmvgt4xaWbZ\n"
            + "Jb2Y9yTMLCZVjcAuozIwMDAdBgNVHQ4EFgQUr09Qet3A00J8RFpbCG3ivoFkoxYw\n"
            + "DwYDVR0RBAgwBocEfwAAATAKBggqhkjOPQQDAgNHADBEAiAGN3+5tvF2MqsPMgCn\n"
            + "eF/0Rg9ItAN4Fm55ynm77N6XLAIgExK0XRPCHJFzIaZX/4ffmOKmkTMb0Afi1s8v\n"
            + "fzDmyZA=\n"
            + "-----END CERTIFICATE-----\n";

    static void install(PublisherServer server) throws IOException {
        server.route("/npush/" + APP + "/reg.do", PushApi::register);
        server.route("/npush/" + APP + "/remove.do", PushApi::remove);
        server.route("xinge_notify.do", PushApi::routerRegister);
        startImageHost();
    }

    private static void startImageHost() throws IOException {
        try {
            Certificate certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(CERTIFICATE.getBytes(StandardCharsets.US_ASCII)));
            PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY)));
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("push", key, new char[0], new Certificate[]{certificate});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, new char[0]);
            SSLContext serverContext = SSLContext.getInstance("TLS");
            serverContext.init(keyManagers.getKeyManagers(), null, null);

            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("push", certificate);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(trusted);
            SSLContext deviceContext = SSLContext.getInstance("TLS");
            deviceContext.init(null, trustManagers.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(deviceContext.getSocketFactory());

            HttpsServer host = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), IMAGE_PORT), 0);
            host.setHttpsConfigurator(new HttpsConfigurator(serverContext));
            byte[] banner = banner();
            host.createContext("/push/banner.png", exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, banner.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(banner);
                }
            });
            host.start();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** A 512×256 PNG, the push's big picture. */
    private static byte[] banner() throws IOException {
        BufferedImage image = new BufferedImage(512, 256, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, x < 256 ? 0x3366cc : 0xffcc00);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** sign = MD5(oprAlias + app + version + appKey) */
    private static boolean signed(PublisherServer.Request request) {
        Map<String, String> p = request.params;
        return PublisherServer.md5(p.get("oprAlias") + APP + p.get("version") + PublisherServer.APP_KEY).equals(p.get("sign"));
    }

    private static Object register(PublisherServer.Request request) {
        Map<String, String> p = request.params;
        System.out.println("[push] reg.do " + p);
        if (!signed(request)) {
            return PublisherServer.answer("1001", "sign error", null);
        }
        if (isEmpty(p.get("mac")) || isEmpty(p.get("token"))) {
            return PublisherServer.answer("1002", "mac or token missing", null);
        }
        BINDINGS.put(p.get("mac"), new String[]{p.get("token"), p.get("lang")});
        return PublisherServer.answer("0", "", null);
    }

    private static Object remove(PublisherServer.Request request) {
        System.out.println("[push] remove.do " + request.params);
        if (!signed(request)) {
            return PublisherServer.answer("1001", "sign error", null);
        }
        BINDINGS.remove(request.params.getOrDefault("mac", ""));
        return PublisherServer.answer("0", "", null);
    }

    /** sign = MD5(channel + appCode + extraSign + serverVersion + appKey), as in the rest path. */
    private static Object routerRegister(PublisherServer.Request request) {
        String[] rest = PublisherServer.restPath(request);
        Map<String, String> p = request.params;
        System.out.println("[push] xinge_notify.do " + p);
        if (!PublisherServer.md5(rest[0] + rest[2] + rest[1] + PublisherServer.APP_KEY).equals(p.get("sign"))) {
            return PublisherServer.answer("1001", "sign error", null);
        }
        if (isEmpty(p.get("mac")) || isEmpty(p.get("token"))) {
            return PublisherServer.answer("1002", "mac or token missing", null);
        }
        ROUTER_TOKENS.put(p.get("mac"), p.get("token"));
        return PublisherServer.answer("0", "", null);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
