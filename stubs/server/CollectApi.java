// Stand-in for the publisher's collect servers: the beacons (*.gif GET, and the game's own data report POSTed as
// JSON to a .gif path), the behaviour-log and screenshot/log uploads (multipart), and the GAM report. Every request
// stays in PublisherServer.requests(); uploads also keep their form fields in the request's params and their files
// in files(). Each arrival is printed, so a run shows what the SDK reported.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CollectApi {

    /** The salt of the GAM report's verifyKey, as the SDK build uses it. */
    static final String GAM_SALT = "YOUR_GAM_VERIFY_SALT";

    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static void install(PublisherServer server) {
        server.route(".gif", CollectApi::beacon);
        server.route("ad/uploadFile", CollectApi::upload);
        server.route("ad/img/log/upload", CollectApi::upload);
        server.route("collect/game/mobileConfig.do", CollectApi::gamReport);
    }

    /** The uploaded files by the file name the SDK gave, last upload wins. */
    public static Map<String, byte[]> files() {
        return files;
    }

    private static Object beacon(PublisherServer.Request request) {
        System.out.println("[collect] " + request.method + " " + request.path + " " + request.params
                + (request.body.length > 0 ? " " + new String(request.body, StandardCharsets.UTF_8) : ""));
        return null;
    }

    /** multipart/form-data: text fields go into the request's params (a file field gives its file name), files are kept. */
    private static Object upload(PublisherServer.Request request) {
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (!body.startsWith("--") || lineEnd < 0) {
            return PublisherServer.answer("1", "not multipart", null);
        }
        String boundary = body.substring(0, lineEnd);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename == null) {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                files.put(filename, content.getBytes(StandardCharsets.ISO_8859_1));
                request.params.put(name, filename);
            }
        }
        System.out.println("[collect] upload " + request.path + " " + request.params);
        return PublisherServer.answer("0", "", null);
    }

    /** verifyKey = MD5(time + productid + mac + salt). */
    private static Object gamReport(PublisherServer.Request request) {
        Map<String, String> p = request.params;
        System.out.println("[collect] gam " + p);
        List<String> required = Arrays.asList("time", "productid", "mac", "state", "verifyKey");
        if (!p.keySet().containsAll(required)
                || !PublisherServer.md5(p.get("time") + p.get("productid") + p.get("mac") + GAM_SALT).equals(p.get("verifyKey"))) {
            return PublisherServer.answer("1001", "verify error", null);
        }
        return PublisherServer.answer("0", "", null);
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
