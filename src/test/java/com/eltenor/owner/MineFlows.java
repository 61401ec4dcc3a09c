package com.eltenor.owner;

import com.eltenor.owner.base.architecture.media.MediaUtils;

/** Steps the Mine, settings, push and call tests share. */
final class MineFlows {

    private MineFlows() {
    }

    /**
     * AppDriver.loggedIn, but waits for the home screen while the login's background work (saving
     * the user) is still running on a busy machine.
     */
    static AppDriver home(String mobile) {
        MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        com.eltenor.owner.base.api.token.HttpTokenCompat.get().removeToken(); // an earlier test's login
        AppDriver app = AppDriver.launch();
        if (AppDriver.serverLog().stream().noneMatch(line -> line.matches("REGISTER ruid=\\d+ mobile=" + mobile))) {
            app.register(mobile, "secret123");
        }
        app.login(mobile, "secret123");
        waitFor(app, "MainActivity");
        return app;
    }

    /** Settles until the top screen is the named activity (simple name), or fails. */
    static AppDriver waitFor(AppDriver app, String activity) {
        for (int i = 0; i < 20 && !app.top().getClass().getSimpleName().equals(activity); i++) {
            sleep(250);
            app.settle();
        }
        if (!app.top().getClass().getSimpleName().equals(activity)) throw new AssertionError("not " + activity + ": " + app.describe());
        return app;
    }

    /** Clicks the list row that shows the text (DialogX menus are ListViews: their rows take item clicks). */
    static AppDriver clickItem(AppDriver app, String text) {
        android.view.View v = app.find(text);
        if (v == null) throw new AssertionError("nothing shows " + text + " on " + app.describe());
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (android.view.View) v.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        // DialogX's menu takes an item click only after a touch went down on it (a drag is no click).
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, v.getTop() + 1, 0);
        list.dispatchTouchEvent(down);
        down.setAction(android.view.MotionEvent.ACTION_CANCEL);
        list.dispatchTouchEvent(down);
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        return app.settle();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean logged(String regex) {
        return AppDriver.serverLog().stream().anyMatch(l -> l.matches(regex));
    }
}
