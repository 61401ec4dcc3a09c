/*
 * Sends every log message down one path: the static level methods pick an Android priority and tag
 * and call print, which writes to logcat and appends a timestamped line to the log file. The two
 * switches live on the single shared instance and are read on each call, so a change through
 * getInstance() applies to all later messages. File writes are serialized on the class lock.
 */
package com.meltevel.community.common.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging to logcat (console) and, when switched on, to the file "log/app.log" in the app's
 * files folder. Both are on until switched off through getInstance().
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";
    private static final LogUtils INSTANCE = new LogUtils();

    private boolean consoleEnabled = true;
    private boolean fileEnabled = true;

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public LogUtils setConsoleEnabled(boolean enabled) {
        this.consoleEnabled = enabled;
        return this;
    }

    public LogUtils setFileEnabled(boolean enabled) {
        this.fileEnabled = enabled;
        return this;
    }

    public static void v(String msg) {
        print(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void v(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void log(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void logException(Throwable t) {
        StringWriter writer = new StringWriter();
        // The full stack trace, causes included, is rendered into one string so it goes out as a
        // single message at ERROR level under the default tag.
        t.printStackTrace(new PrintWriter(writer));
        print(Log.ERROR, DEFAULT_TAG, writer.toString());
    }

    private static void print(int priority, String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so neither logcat nor the file
        // line gets a null.
        String text = String.valueOf(msg);
        if (INSTANCE.consoleEnabled) {
            Log.println(priority, tag, text);
        }
        if (INSTANCE.fileEnabled) {
            writeFile(priority, tag, text);
        }
    }

    private static synchronized void writeFile(int priority, String tag, String msg) {
        // Without an application context the file line is skipped; the logcat output has already
        // happened by then.
        Context context = AppContextUtil.getContext();
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "log");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        // Opened in append mode and closed after each line, so every message is flushed before the
        // next one.
        try (FileWriter writer = new FileWriter(new File(dir, "app.log"), true)) {
            // The level letter is picked by offset from VERBOSE: WARN (5) minus VERBOSE (2) gives
            // index 3, the letter W; DEBUG gives D and ERROR gives E.
            writer.write(time + " " + "VDIWE".charAt(Math.max(0, priority - Log.VERBOSE)) + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
            // A log line that cannot be written is dropped.
        }
    }
}
