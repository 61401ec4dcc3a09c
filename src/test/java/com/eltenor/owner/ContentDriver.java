package com.eltenor.owner;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Steps the tests of issue 12's jobs share (content, messages, community and errand bundles). */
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
}
