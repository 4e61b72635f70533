// Stand-in for the publisher's push server: binds a device's push token (/npush/<app>/reg.do) and drops the binding
// (remove.do), both signed with the app key; and the router's push registration (rest/…/xinge_notify.do). The
// bindings are kept in memory so a caller can read which token and language each device has bound.
// Also the image host of big-picture pushes (the SDK loads only https images): https://127.0.0.1:18766/push/banner.png,
// with the local server's self-signed certificate, which this JVM (the device) is made to trust.
package server;

import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class PushApi {

    /** The game's push path segment, appCode + extraSign of sdk.xml. */
    static final String APP = "sydatec_kr";

    /** Bound devices: mac → {token, lang}. */
    public static final Map<String, String[]> BINDINGS = new ConcurrentHashMap<>();

    /** The port of the https image host. */
    public static final int IMAGE_PORT = 18766;

    static void install(PublisherServer server) throws IOException {
        server.route("/npush/" + APP + "/reg.do", PushApi::register);
        server.route("/npush/" + APP + "/remove.do", PushApi::remove);
        server.route("xinge_notify.do", PushApi::routerRegister);
        startImageHost(server);
    }

    private static void startImageHost(PublisherServer server) throws IOException {
        HttpsServer host = server.httpsServer(IMAGE_PORT);
        byte[] banner = banner();
        host.createContext("/push/banner.png", exchange -> PublisherServer.send(exchange, "image/png", banner));
        host.start();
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
        return PublisherServer.answer("0", "", null);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
