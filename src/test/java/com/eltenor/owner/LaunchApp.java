package com.eltenor.owner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start under Robolectric: the launcher activity, then every screen the app opens.
 * Not a test (run by name, see README). -Dsteps="agree;type @account_edit=13800000001;click 登录"
 * acts on the screens: "click X" (a shown text or @id), "type @id=text", "back"; "$captcha" in a
 * text is the code of the last captcha, "$sms:<mobile>" the last SMS code. Each screen reached is
 * printed with what it shows; the last one is saved as target/launch.png. The estate server's
 * stand-in runs in-process unless -Downer.api.url points at one.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppDriver app = AppDriver.launch();
        print(app);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("STEP " + step);
            if (step.equals("back")) {
                app.back();
            } else if (step.startsWith("click ")) {
                app.click(step.substring(6));
            } else if (step.startsWith("type ")) {
                String[] field = step.substring(5).split("=", 2);
                app.type(field[0], expand(field[1]));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            print(app);
        }
        System.out.println("PNG " + app.snapshot(new File("target/launch.png")).getAbsolutePath());
    }

    private static String expand(String text) {
        if (System.getProperties().get("owner.estate.server") == null) return text;
        if (text.equals("$captcha")) return AppDriver.lastCaptcha();
        if (text.startsWith("$sms:")) return AppDriver.server("smsCode", text.substring(5));
        return text;
    }

    private static void print(AppDriver app) {
        System.out.println("SCREEN " + app.describe().replace("\n", "\n  "));
    }
}
