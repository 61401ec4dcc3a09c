package com.eltenor.owner;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Helpers for the door and access tests: a patient login, texts of a Dialog window. */
final class AppDriverTexts {

    /**
     * AppDriver.loggedIn, waiting longer for the home screen: on a loaded machine the replies
     * after getUserInfo may come after the first settle.
     */
    static AppDriver loggedIn(String mobile) {
        com.eltenor.owner.base.architecture.media.MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver app = AppDriver.launch();
        List<String> log = AppDriver.serverLog();
        if (log.stream().noneMatch(line -> line.matches("REGISTER ruid=\\d+ mobile=" + mobile))) app.register(mobile, "secret123");
        app.login(mobile, "secret123");
        for (int i = 0; i < 5 && !app.top().getClass().getSimpleName().equals("MainActivity"); i++) app.settle();
        if (!app.top().getClass().getSimpleName().equals("MainActivity")) throw new AssertionError("not home: " + app.describe());
        return app;
    }

    /** Every text shown in the latest Dialog window (not the activity's), one per line. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder b = new StringBuilder();
        if (d != null && d.isShowing()) texts(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    /** Every text of every Dialog window shown so far (also those gone by themselves). */
    static String shownDialogsText() {
        StringBuilder b = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) texts(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    static void texts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }
}
