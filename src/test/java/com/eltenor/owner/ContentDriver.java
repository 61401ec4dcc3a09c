package com.eltenor.owner;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;


import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Steps the content tests share (content, messages, community and errand bundles). */
final class ContentDriver {

    private ContentDriver() {
    }

    /** AppDriver.loggedIn, closing the tip Home may show. */
    static AppDriver loggedIn(String mobile) {
        AppDriver app = AppDriver.loggedIn(mobile);
        return app.find("@iv_close") == null ? app : app.click("@iv_close");
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view without starting what it asks for: the intent the app started, or null. */
    static Intent tapForIntent(AppDriver app, String what) throws InterruptedException {
        Thread.sleep(600); // the app drops a second tap within 500 ms
        View v = app.find(what);
        if (v == null) throw new AssertionError("nothing shows " + what + " on " + app.describe());
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        app.settle();
        return next;
    }

    /**
     * Taps a row of a DialogX menu as a finger does: the menu takes a row's click only after the
     * touch down its list saw (it drops clicks while the sheet is dragged), then the list's item click.
     */
    static AppDriver tapMenuRow(AppDriver app, String text) {
        View row = app.find(text);
        if (row == null) throw new AssertionError("no menu row " + text + " on " + app.describe());
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 1, row.getTop() + 1, 0);
        list.dispatchTouchEvent(down);
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, row.getLeft() + 1, row.getTop() + 1, 0);
        list.dispatchTouchEvent(cancel);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return app.settle();
    }
}
