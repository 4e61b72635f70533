// Stand-in for the publisher's share image host: a game may hand the share an image by URL
// (http://127.0.0.1:18765/share/banner.png); the SDK downloads it before it shows the share grid.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ShareApi {

    /** The game's share banner, as a PNG. */
    static void install(PublisherServer server) {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xffa500);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] banner = png.toByteArray();
        server.route("share/banner.png", request -> banner);
    }
}
