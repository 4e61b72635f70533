// Stand-in for the network-diagnosis servers: NetEase's nstool (the device's public IP and its DNS resolver, which
// DeviceTask asks for in two steps) and the publisher's report upload /report/gam/mobile/nettest.do, which keeps
// every report whose verifyKey matches.
package server;

import com.alibaba.fastjson.JSONObject;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkApi {

    /** The salt the SDK signs reports with (NetWorkUtil). */
    static final String VERIFY_SALT = "YOUR_VERIFY_KEY_SALT";

    /** Each report accepted, its form fields plus "file" (the text report). */
    public static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();

    static void install(PublisherServer server) {
        String base = "http://127.0.0.1:" + PublisherServer.PORT;
        // step 1: a page that names the result page (DeviceTask reads the URL up to "/'")
        server.route("/nstool", request -> "<html><body><iframe src='" + base + "/nstool/ip/'></iframe></body></html>");
        // step 2: "<br>IP place<br>LDNS place<br>"
        server.route("/nstool/ip", request -> "nstool<br>" + InetAddress.getLoopbackAddress().getHostAddress()
                + " local<br>" + resolver() + " local<br>");
        server.route("report/gam/mobile/nettest.do", NetworkApi::nettest);
    }

    /** verifyKey = MD5(createTime + productId + serverId + passport + salt); code "0" keeps the report. */
    private static Object nettest(PublisherServer.Request request) {
        Map<String, String> form = multipart(request.body);
        String key = PublisherServer.md5(form.get("createTime") + form.get("productId") + form.get("serverId")
                + form.get("passport") + VERIFY_SALT);
        JSONObject answer = new JSONObject(true);
        if (!key.equals(form.get("verifyKey"))) {
            answer.put("code", "1001");
            answer.put("msg", "verifyKey error");
        } else if (form.get("file") == null || form.getOrDefault("mobile", "").isEmpty()) {
            answer.put("code", "1002");
            answer.put("msg", "report or contact missing");
        } else {
            REPORTS.add(form);
            answer.put("code", "0");
            answer.put("msg", "");
        }
        return answer;
    }

    /** The DNS resolver this machine uses, as the device's LDNS. */
    private static String resolver() {
        try {
            for (String line : Files.readAllLines(Paths.get("/etc/resolv.conf"))) {
                if (line.startsWith("nameserver")) {
                    return line.substring(10).trim();
                }
            }
        } catch (Exception ignored) {
        }
        return "0.0.0.0";
    }

    /** Fields of a multipart/form-data body; the first line of the body is the boundary. */
    static Map<String, String> multipart(byte[] body) {
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (eol < 0) {
            return form;
        }
        String boundary = text.substring(0, eol);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            form.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
