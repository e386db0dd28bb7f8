// Stand-in for the API server, for the starts and tests: the asset files (/assets/...) that the white-label settings and the avatar pack point at, served as plain placeholder images.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/** The asset files: every /assets/NAME.png is a small solid-colour PNG; other names are not found. */
final class StaticAssetEndpoints {

    /** Where the asset files are served. */
    static final String ASSETS = "/assets/";

    private static byte[] placeholder;

    private StaticAssetEndpoints() {
    }

    /** Answers one request for an asset file. */
    static void serve(HttpExchange exchange) throws IOException {
        boolean png = exchange.getRequestURI().getPath().toLowerCase(java.util.Locale.ROOT).endsWith(".png");
        byte[] bytes = png ? placeholder() : new byte[0];
        if (png) exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(png ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static synchronized byte[] placeholder() {
        if (placeholder == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x90, 0xA4, 0xAE));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            placeholder = out.toByteArray();
        }
        return placeholder;
    }
}
