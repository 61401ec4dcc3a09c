/*
 * Checks the pass code screen reached through the open-door button's 扫码开门 choice. The test reads
 * the shown QR bitmap with ZXing, parses it as JSON with a type and an encrypted content, then
 * decrypts the content with AES/ECB and checks the phone number, the user's ruid and a timestamp
 * in seconds. It then steps the main looper's clock to find the first redraw and checks that the
 * image stays the same for 59 seconds and changes at 60. Closing the screen must remove the QR
 * view.
 */
package com.eltenor.owner;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.eltenor.owner.platform.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My pass code (through the open button's choices) is a QR code of the app's encrypted {m, t, d}, drawn anew each minute. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PassCodeTest {

    /** What a reader sees in the QR image. */
    static String read(ImageView view) throws Exception {
        // The cast needs the image set as a BitmapDrawable; NATIVE graphics mode makes the bitmap
        // hold real drawn pixels that a reader can scan.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One packed ARGB int per pixel, row by row, with a stride of one row's width, as
        // RGBLuminanceSource expects.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white; decode throws if no code is found,
        // which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** The content as the door reader decrypts it (AES/ECB, the app's key cut to 16 bytes). */
    static JSONObject decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Arrays.copyOf cuts a longer key to 16 bytes or pads a shorter one with zero bytes,
        // giving an AES-128 key.
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf("YOUR_KEY".getBytes(StandardCharsets.UTF_8), 16), "AES"));
        // doFinal strips the PKCS5 padding and throws if the key or the data does not match.
        return JSON.parseObject(new String(c.doFinal(Base64.decode(base64, Base64.NO_WRAP)), StandardCharsets.UTF_8));
    }

    @Test
    public void showsMyPassCodeAndRenewsIt() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("@ll_current_punit").click("滨江花园");
        app.click("@fl_open_door").click("扫码开门");
        assertEquals("滨江花园\n", app.textIn("@tv_punit_name"));

        JSONObject code = JSON.parseObject(read((ImageView) app.find("@iv_qr_code")));
        assertEquals(2, code.getIntValue("type"));
        JSONObject payload = decrypt(code.getString("content"));
        assertEquals("13800000001", payload.getString("m"));
        assertEquals(UserManager.getInstance().getUser().getRuid().longValue(), payload.getLongValue("d"));
        // t is in seconds, so it is compared with the clock divided by 1000, with a tolerance of
        // 600 seconds.
        assertEquals(System.currentTimeMillis() / 1000, payload.getLongValue("t"), 600);

        // Drawn anew once a minute from the user's details and the time then.
        Object shown = ((ImageView) app.find("@iv_qr_code")).getDrawable();
        // Compares by identity, since each redraw sets a new drawable; the bound of 61 one-second
        // steps covers a full minute.
        for (int s = 0; s <= 60 && shown == ((ImageView) app.find("@iv_qr_code")).getDrawable(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Object first = ((ImageView) app.find("@iv_qr_code")).getDrawable();
        assertNotSame(shown, first);
        // Once aligned to a redraw, 59 more seconds leave the same drawable and the 60th second
        // replaces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertSame(first, ((ImageView) app.find("@iv_qr_code")).getDrawable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotSame(first, ((ImageView) app.find("@iv_qr_code")).getDrawable());
        JSONObject renewed = decrypt(JSON.parseObject(read((ImageView) app.find("@iv_qr_code"))).getString("content"));
        assertEquals("13800000001", renewed.getString("m"));
        // The renewed code takes the time at which it was drawn, so t never goes back.
        assertTrue(renewed.getLongValue("t") >= payload.getLongValue("t"));

        app.click("@iv_close");
        assertEquals(null, app.find("@iv_qr_code"));
    }
}
