/*
 * Drives the owner app under Robolectric to invite a visitor and check the pass that comes back.
 * home logs in and closes a popup. openInvite starts the add-visitor screen for a result and shows
 * VisitorCodeDialog when it returns RESULT_OK. typeHint fills fields found by hint, lastCode reads
 * the newest pass code from the server log, and qrText decodes the dialog's QR image with ZXing.
 * The test calls lastCode only after a submit, because it returns whatever code the log holds at
 * that moment.
 */
package com.eltenor.owner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.module.visitor.activity.AddVisitorActivity;
import com.eltenor.owner.module.visitor.activity.VisitorEditInfoActivity;
import com.eltenor.owner.visitor.dialog.VisitorCodeDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.meltevel.community.common.result.ActivityResultHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invite a visitor from /App/ActivityVisitorAdd; the records list and re-issue. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitorInviteTest {

    /** Logged in, on home with the fee reminder closed. */
    static AppDriver home(String mobile) {
        // Returns the same driver so the caller can chain further clicks; the click expects a view
        // with id iv_close on the first screen after login.
        return AppDriver.loggedIn(mobile).click("@iv_close");
    }

    /** Opens the invitation for a result as the home menu does: the pass comes back in VisitorCodeDialog. */
    static void openInvite(AppDriver app) {
        Postcard postcard = ARouter.getInstance().build("/App/ActivityVisitorAdd");
        // completion looks the path up in ARouter's route table and sets the postcard's
        // destination class, which the Intent below needs; the screen is started through
        // ActivityResultHelper rather than ARouter navigation so a result callback can be
        // attached.
        LogisticsCenter.completion(postcard);
        // The top screen must be an AppCompatActivity for startForResult, so this runs on the home
        // screen.
        AppCompatActivity home = (AppCompatActivity) app.top();
        ActivityResultHelper.startForResult(home, new Intent(home, postcard.getDestination()), (resultCode, data) -> {
            if (resultCode == android.app.Activity.RESULT_OK) {
                // Any result other than RESULT_OK shows nothing, so backing out of the add screen
                // leaves home as it was; on OK the Serializable extra "data" must be a
                // VisitorRecordResult.
                VisitorCodeDialog.show(home, (VisitorRecordResult) data.getSerializableExtra("data"));
            }
        });
        app.settle();
    }

    static void typeHint(AppDriver app, String hint, String text) {
        // Searches the whole view tree of the top window, so a matching field inside a fragment or
        // an included layout is found too.
        EditText field = findHint(app.top().getWindow().getDecorView(), hint);
        if (field == null) throw new AssertionError("no field " + hint + " on " + app.describe());
        field.setText(text);
    }

    private static EditText findHint(View v, String hint) {
        // Depth-first in child order, so the first EditText whose hint has exactly these
        // characters wins; contentEquals compares the hint's text even when the hint is a
        // CharSequence rather than a String.
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findHint(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        // No match gives null, which typeHint turns into an AssertionError that names the hint.
        return null;
    }

    /** The last pass code the server issued, read from its log. */
    static String lastCode() {
        String code = null;
        // Every line is scanned and a later match overwrites an earlier one, so the newest pass
        // wins; with no match the result is null.
        for (String line : AppDriver.serverLog()) {
            // The ^ anchor with find means the line must begin with the prefix and six digits:
            // "VISITOR pass code=482913 ..." gives "482913".
            Matcher m = Pattern.compile("^VISITOR pass code=(\\d{6})").matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    static String qrText(AppDriver app) throws Exception {
        // Expects the image's drawable to be a BitmapDrawable; any other drawable type makes the
        // cast fail.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) app.find("@qrCodeImage")).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies ARGB pixels row by row with a stride equal to the width, so a 300×300 image fills
        // all 90000 entries.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource turns the pixels into grey levels, HybridBinarizer turns those into
        // black and white, and MultiFormatReader throws NotFoundException when no code is found,
        // which is why the method throws Exception.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void invitesAVisitorAndShowsThePass() throws Exception {
        AppDriver app = home("13800000001");
        openInvite(app);
        assertEquals(AddVisitorActivity.class, app.top().getClass());
        // Defaults from the community's rules: expiry tomorrow, the most uses allowed.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 86400_000L));
        // now + 86 400 000 ms is tomorrow at the same minute; the check fails if the clock crosses
        // a minute boundary between the screen setting its default and this line.
        assertEquals(tomorrow, ((TextView) app.find("@tvExpireTime")).getText().toString());
        assertEquals("使用3次", ((TextView) app.find("@tvUseCount")).getText().toString());

        app.click("@commit");
        // With no visitor chosen, submit adds a tip and does not close the screen; the newest
        // entry of app.tips is the one checked.
        assertEquals("请填写访客信息", app.tips.get(app.tips.size() - 1));

        app.click("@llVisitorInfo");
        assertEquals(VisitorEditInfoActivity.class, app.top().getClass());
        typeHint(app, "访客姓名", "赵敏");
        typeHint(app, "访客手机号", "13900001111");
        // The plate is typed in lower case, but the records list below expects 粤B77777, so the app
        // upper-cases the plate somewhere on its way.
        typeHint(app, "车牌号（选填）", "粤b77777");
        app.click("确定");
        assertEquals("赵敏", ((TextView) app.find("@tvVisitorInfo")).getText().toString());
        assertEquals("已选中授权通道", ((TextView) app.find("@tvChannel")).getText().toString());

        app.click("@commit");
        // The next check after visitor info is the number of people, so each required field is
        // tested in turn.
        assertEquals("请输入来访人数", app.tips.get(app.tips.size() - 1));
        app.type("@etPersonCount", "2").type("@etRemark", "来吃饭").click("@commit");
        String code = lastCode();
        assertEquals("*" + code + "#", ((TextView) app.find("@passwordText")).getText().toString());
        // The QR text is the prefix VISITOR, then 1001, then the same six digits as the password,
        // separated by colons.
        assertEquals("VISITOR:1001:" + code, qrText(app));
        app.click("短信分享").click("短信");
        // The SMS share hands an Intent out of the app; the last one recorded is checked,
        // addressed to the visitor's mobile with the code in the body.
        Intent sms = app.handedOver.get(app.handedOver.size() - 1);
        assertEquals("smsto:13900001111", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("通行密码" + code));
        app.click("@closeButton");

        // Mine, records: the pass is listed; share shows its code; re-issue makes a new one.
        app.click("我的").click("访客记录");
        // The list text is passed as the failure message so a mismatch shows what was listed;
        // fields of a row are joined by newlines.
        assertTrue(app.textIn("@recyclerView"), app.textIn("@recyclerView").contains("赵敏\n13900001111\n粤B77777\n"));
        app.clickIn("@recyclerView", "@btnShare");
        assertEquals("*" + code + "#", ((TextView) app.find("@passwordText")).getText().toString());
        app.click("@closeButton").clickIn("@recyclerView", "@btnCreate").click("提交");
        String second = lastCode();
        // Re-issuing logs a new pass line, so lastCode now returns the newer code, which must
        // differ from the first.
        assertTrue(!second.equals(code));
        assertEquals("*" + second + "#", ((TextView) app.find("@passwordText")).getText().toString());
    }
}
