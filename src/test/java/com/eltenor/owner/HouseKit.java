package com.eltenor.owner;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Steps the house, member and face tests share. */
final class HouseKit {

    private HouseKit() {
    }

    /**
     * AppDriver.loggedIn with the home tip closed; storage, contacts and camera are granted as a
     * user grants them.
     */
    static AppDriver home(String mobile) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        AppDriver app = AppDriver.loggedIn(mobile);
        if (app.find("@iv_close") != null) app.click("@iv_close");
        return app;
    }

    /** In PictureSelector's album, opened by the app: picks one new JPEG of that size, as the album's "done" does. */
    static void pickPhoto(AppDriver app, int width, int height) throws Exception {
        File f = photo(width, height);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(app.top(), f.getAbsolutePath()));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        if (app.top().getClass().getName().startsWith("com.luck.picture")) app.top().finish();
        app.settle();
    }

    /** A new JPEG file of that size. */
    static File photo(int width, int height) throws Exception {
        File f = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.rgb(200, 160, 120));
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps the row of a list (a ListView, a DialogX menu; other lists take a plain click) that shows the text. */
    static AppDriver pick(AppDriver app, String text) {
        View row = app.find(text);
        if (row == null) throw new AssertionError("no " + text + " on " + app.describe());
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        if (!(row.getParent() instanceof AdapterView)) return app.click(text);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // DialogX's menus take an item click only after a touch went down on the row.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, row.getTop() + 1, 0);
        list.dispatchTouchEvent(down);
        down.setAction(MotionEvent.ACTION_CANCEL);
        list.dispatchTouchEvent(down);
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        return app.settle();
    }

    /** Taps the view showing the text on the house card the pager shows. */
    static AppDriver clickOnCard(AppDriver app, String text) {
        ViewGroup pager = (ViewGroup) app.find("@viewPager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            if (card.getLeft() != pager.getScrollX()) continue;
            List<View> found = new ArrayList<>();
            collect(card, text, found);
            View v = found.get(0);
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
            return app.settle();
        }
        throw new AssertionError("no card shown: " + app.describe());
    }

    private static void collect(View v, String text, List<View> found) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /** Whether a server log line starts with the text. */
    static boolean logged(String prefix) {
        return AppDriver.serverLog().stream().anyMatch(l -> l.startsWith(prefix));
    }
}
