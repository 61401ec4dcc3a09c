// Stand-in for the estate's server: the PNG images it draws (captchas and the seed data's pictures).
package estate.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

/** Draws PNGs with java.awt in headless mode. */
final class Images {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Images() {
    }

    /** The code's digits, each a little turned, over noise lines: 120 x 40. */
    static byte[] captcha(String code) {
        Random random = new Random();
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, 120, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.setStroke(new BasicStroke(1.2f));
            g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(90), random.nextInt(90), 60 + random.nextInt(120)));
            double angle = (random.nextDouble() - 0.5) * 0.5;
            int x = 14 + i * 25;
            int y = 29 + random.nextInt(5) - 2;
            g.rotate(angle, x, y);
            g.drawString(String.valueOf(code.charAt(i)), x, y);
            g.rotate(-angle, x, y);
        }
        g.dispose();
        return png(image);
    }

    /** A picture for the seed data's image links: a colour taken from the name, and the name. */
    static byte[] picture(String name, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int h = name.hashCode();
        g.setColor(new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(10, Math.min(width, height) / 8)));
        g.drawString(name, 8, height / 2);
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
