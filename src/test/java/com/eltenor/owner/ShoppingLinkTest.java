/*
 * Puts a product link on the Robolectric clipboard, simulates the user coming back to the app so
 * it reads the clipboard, then taps the Taobao entry twice: before and after a package is
 * installed in the shadow PackageManager. The intent the app hands to the shopping app is read
 * from AppDriver.handedOver, and the server log shows the conversion request.
 */
package com.eltenor.owner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link on the clipboard offers the shopping apps; one not installed is refused, an installed
 * one gets the link the server converted (the shopping app itself is not here).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ShoppingLinkTest {

    @Test
    public void convertsACopiedLinkForAnInstalledApp() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://item.taobao.com/item.htm?id=6001"));
        // Calling onWindowFocusChanged(true) directly stands in for returning to the app; settle
        // lets the resulting work finish.
        app.top().onWindowFocusChanged(true); // the user comes back to the app
        app.settle();
        assertEquals("https://item.taobao.com/item.htm?id=6001\n", app.textIn("@tv_text"));

        app.click("淘宝");
        assertTrue(app.tips.toString(), app.tips.contains("未安装淘宝APP"));

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Installing the bare PackageInfo makes com.taobao.taobao visible to the app's installed
        // check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        app.click("淘宝");
        // The first handed-over intent must be the one from the tap after installing.
        Intent handOver = app.handedOver.get(0);
        assertEquals("com.taobao.taobao", handOver.getPackage());
        assertTrue(handOver.getDataString(), handOver.getDataString().startsWith("tbopen://m.taobao.com/"));
        // The "?" is escaped so the regex matches the link literally.
        assertTrue(AppDriver.serverLog().stream().anyMatch(line -> line.matches("CONVERT ruid=\\d+ type=1 link=https://item.taobao.com/item.htm\\?id=6001")));
    }
}
