package com.eltenor.owner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import estate.server.EstateServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would: starts the manifest's launcher activity, starts every activity
 * the app asks for, hands results back to the activity that asked, and finds, types into and
 * clicks views by their text or by "@id_name". Requests run on the calling thread so each step
 * settles before the next.
 */
public class AppDriver {

    /**
     * The estate server's stand-in, one per JVM, kept in the system properties: Robolectric loads
     * the test classes twice (outside and inside its sandbox) and both must reach the same server.
     */
    private static final String SERVER_KEY = "owner.estate.server";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private long lastClick;
    private static int logAtClick;

    /**
     * Starts the server (once per JVM) and points the app at it through owner.api.url, unless that
     * already names a server started by hand.
     */
    public static void startServer() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(SERVER_KEY) == null && System.getProperty("owner.api.url") == null) {
                EstateServer server = EstateServer.start(0);
                System.getProperties().put(SERVER_KEY, server);
                System.setProperty("owner.api.url", server.url());
                System.setProperty("owner.intercom.ws", server.intercomUrl());
            }
        }
    }

    /** startServer for a static initializer. */
    public static void startServerUnchecked() {
        try {
            startServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a method of the server, whichever class loader made it. */
    @SuppressWarnings("unchecked")
    public static <T> T server(String method, Object... args) {
        Object server = System.getProperties().get(SERVER_KEY);
        try {
            for (java.lang.reflect.Method m : server.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) return (T) m.invoke(server, args);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(method);
    }

    public static List<String> serverLog() {
        return server("log");
    }

    public static AppDriver launch() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        AppDriver driver = new AppDriver();
        driver.start(main, -1);
        driver.settle();
        return driver;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null && state(below).isAtLeast(Lifecycle.State.RESUMED)) below.pause();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
            if (below != null && state(below).isAtLeast(Lifecycle.State.STARTED)) below.stop();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Lifecycle.State state(ActivityController<? extends Activity> c) {
        return ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
    }

    /**
     * Lets time pass (delays, replies, work on the app's own background threads), starts what was
     * asked for and closes what finished, until nothing has moved for a while.
     */
    public AppDriver settle() {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 8; round++) {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                noteTips();
            }
            if (step()) {
                quiet = 0;
                continue;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        return this;
    }

    /** Tips (DialogX PopTip) and wait/tip dialog texts the user saw, in order; they go by themselves. */
    public final List<String> tips = new ArrayList<>();
    /** Intents the app handed to other apps, in order. */
    public final List<Intent> handedOver = new ArrayList<>();
    private final java.util.Map<View, String> tipViews = new java.util.IdentityHashMap<>();

    private void noteTips() {
        if (top() == null) return;
        for (String id : new String[]{"@txt_dialogx_pop_text", "@txt_info"}) {
            List<View> found = new ArrayList<>();
            collect(top().getWindow().getDecorView(), id, found);
            for (View v : found) {
                String text = ((TextView) v).getText().toString();
                if (!text.isEmpty() && !text.equals(tipViews.put(v, text))) tips.add(text);
            }
        }
    }

    /** Starts the activities asked for and hands results back from those that finished. */
    private boolean step() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                handedOver.add(next); // to another app (browser, shopping app, WeChat): not here
                continue;
            }
            ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            start(next, forResult != null && forResult.intent.filterEquals(next) ? forResult.requestCode : -1);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (a.isFinishing() || a.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                int requestCode = requestCodes.get(i);
                stack.remove(i);
                requestCodes.remove(i);
                if (state(c).isAtLeast(Lifecycle.State.RESUMED)) c.pause();
                ActivityController<? extends Activity> below = i > 0 ? stack.get(i - 1) : null;
                if (requestCode >= 0 && below != null) {
                    ShadowActivity finished = shadowOf(a);
                    shadowOf(below.get()).receiveResult(a.getIntent(), finished.getResultCode(), finished.getResultIntent());
                }
                // As on a device: the screen below comes back before the finished one goes.
                if (wasTop && below != null && !below.get().isFinishing()) {
                    if (!state(below).isAtLeast(Lifecycle.State.STARTED)) below.restart().start();
                    if (!state(below).isAtLeast(Lifecycle.State.RESUMED)) below.resume();
                }
                if (state(c).isAtLeast(Lifecycle.State.STARTED)) c.stop();
                if (!a.isDestroyed()) c.destroy();
                changed = true;
            }
        }
        return changed;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) list.add(c.get());
        return list;
    }

    /** The view roots on screen: the top activity's window (DialogX shows its dialogs in it). */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** A shown view whose text is exactly the given one, or "@name" for the view with that id. */
    public View find(String what) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, what, found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private void collect(View v, String what, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (what.startsWith("@")) {
            int id = v.getResources().getIdentifier(what.substring(1), "id", v.getContext().getPackageName());
            if (id != 0 && v.getId() == id) found.add(v);
        } else if (v instanceof TextView && what.contentEquals(((TextView) v).getText())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), what, found);
        }
    }

    public AppDriver click(String what) {
        // The app drops a second tap within 500 ms of real time (OnSingleClickListener).
        long wait = lastClick + 600 - System.nanoTime() / 1_000_000;
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        logAtClick = serverLog().size();
        View v = find(what);
        if (v == null) throw new AssertionError("nothing shows " + what + " on " + describe());
        // A text inside a clickable row clicks the row.
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        lastClick = System.nanoTime() / 1_000_000;
        return settle();
    }

    public AppDriver type(String what, String text) {
        View v = find(what);
        if (!(v instanceof EditText)) throw new AssertionError("no field " + what + " on " + describe());
        ((EditText) v).setText(text);
        return this;
    }

    public AppDriver back() {
        top().onBackPressed();
        return settle();
    }

    /** The user leaves the top screen and comes back to it (another app in between). */
    public AppDriver reopenTop() {
        stack.get(stack.size() - 1).pause().stop().restart().start().resume();
        return settle();
    }

    /** Every text shown, one per line, top activity and dialogs. */
    public String screenText() {
        StringBuilder b = new StringBuilder();
        for (View root : roots()) texts(root, b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    public String describe() {
        return top() == null ? "no screen" : top().getClass().getSimpleName() + ":\n" + screenText();
    }

    /** Draws the top activity (with its dialogs) into a PNG file. */
    public File snapshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** On the login screen: registers the number through the register screens, back to login. */
    public AppDriver register(String mobile, String password) {
        click("注册账号").type("@et_mobile", mobile).click("下一步");
        click("获取验证码").type("@et_code", lastCaptcha()).click("确定");
        type("@et_code", AppDriver.<String>server("smsCode", mobile));
        type("@et_password", password).type("@et_confirm_password", password);
        return click("@iv_agree_check").click("注册");
    }

    /** On the login screen: logs in with the captcha shown (redrawn first, as a user may tap it). */
    public AppDriver login(String mobile, String password) {
        type("@et_account", mobile).type("@et_password", password);
        click("@iv_code").type("@et_code", lastCaptcha());
        return click("@iv_agree_check").click("登录");
    }

    /**
     * Starts the app with the privacy consent given, registers the number through the app's
     * screens when the server does not know it yet (password "secret123"), logs in: on MainActivity.
     */
    public static AppDriver loggedIn(String mobile) {
        com.eltenor.owner.base.architecture.media.MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver app = launch();
        if (!serverLog().stream().anyMatch(line -> line.matches("REGISTER ruid=\\d+ mobile=" + mobile))) {
            app.register(mobile, "secret123");
        }
        app.login(mobile, "secret123");
        // On a busy machine the reply can come after settle found things quiet: give it time.
        for (int i = 0; i < 20 && !app.top().getClass().getSimpleName().equals("MainActivity"); i++) {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            app.settle();
        }
        if (!app.top().getClass().getSimpleName().equals("MainActivity")) throw new AssertionError("not home: " + app.describe());
        return app;
    }

    /** The shown views inside the one found by within that show what (text or "@id"), in screen order. */
    public List<View> findIn(String within, String what) {
        View box = find(within);
        if (box == null) throw new AssertionError("nothing shows " + within + " on " + describe());
        List<View> found = new ArrayList<>();
        collect(box, what, found);
        return found;
    }

    /** Clicks the first view inside within that shows what, e.g. one menu cell among same-named ones. */
    public AppDriver clickIn(String within, String what) {
        List<View> found = findIn(within, what);
        if (found.isEmpty()) throw new AssertionError("nothing shows " + what + " in " + within + " on " + describe());
        View v = found.get(0);
        long wait = lastClick + 600 - System.nanoTime() / 1_000_000;
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        lastClick = System.nanoTime() / 1_000_000;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    /** Every text shown inside the view found by within, one per line. */
    public String textIn(String within) {
        View box = find(within);
        if (box == null) throw new AssertionError("nothing shows " + within + " on " + describe());
        StringBuilder b = new StringBuilder();
        texts(box, b);
        return b.toString();
    }

    /**
     * The code of the last captcha the server drew. The picture is fetched on the image loader's own
     * threads, so this waits (up to 20 s) for one drawn since the last tap, if one comes.
     */
    public static String lastCaptcha() {
        for (int i = 0; i < 400 && captchaIn(serverLog().subList(logAtClick, serverLog().size())) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return captchaIn(serverLog());
    }

    private static String captchaIn(List<String> log) {
        String code = null;
        Pattern p = Pattern.compile("^CAPTCHA vcodeid=\\S+ code=(\\d+)");
        for (String line : log) {
            Matcher m = p.matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }
}
