// Stand-in for the publisher's download host: the game's newest build (an APK), which the force update downloads
// from the forceUpdateUrl that checkVersion.do hands out (/download/game.apk).
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DownloadApi {

    /** The APK as served: a zip archive with a manifest and some code. */
    public static final byte[] GAME_APK = buildApk();

    static void install(PublisherServer server) {
        server.route("download/game.apk", request -> GAME_APK);
    }

    private static byte[] buildApk() {
        byte[] code = new byte[200 * 1024];
        new Random(7).nextBytes(code);
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.sydatec.core\" android:versionCode=\"2\"/>".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(code);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return apk.toByteArray();
    }
}
