/*
 * Stand-in for MMKV (com.tencent:mmkv; its native library cannot load in a JVM). Only the members
 * the app calls. Values really persist: one properties file per MMKV id under the directory that
 * initialize() chooses (files/mmkv).
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Key-value store. Each value is kept with its type: "s:" strings, "l:" longs, "b:" booleans. */
public final class MMKV {

    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static final String STRING = "s:";
    private static final String LONG = "l:";
    private static final String BOOLEAN = "b:";

    private static String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /** Chooses files/mmkv of the app as the root directory and returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        synchronized (INSTANCES) {
            if (!dir.getAbsolutePath().equals(rootDir)) {
                rootDir = dir.getAbsolutePath();
                INSTANCES.clear();
            }
        }
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    public synchronized String getString(String key, String defValue) {
        String raw = values.getProperty(key);
        return raw != null && raw.startsWith(STRING) ? raw.substring(STRING.length()) : defValue;
    }

    public synchronized MMKV putString(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        values.setProperty(key, STRING + value);
        save();
        return this;
    }

    public synchronized long getLong(String key, long defValue) {
        String raw = values.getProperty(key);
        return raw != null && raw.startsWith(LONG) ? Long.parseLong(raw.substring(LONG.length())) : defValue;
    }

    public synchronized MMKV putLong(String key, long value) {
        values.setProperty(key, LONG + value);
        save();
        return this;
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        String raw = values.getProperty(key);
        return raw != null && raw.startsWith(BOOLEAN) ? Boolean.parseBoolean(raw.substring(BOOLEAN.length())) : defValue;
    }

    public synchronized MMKV putBoolean(String key, boolean value) {
        values.setProperty(key, BOOLEAN + value);
        save();
        return this;
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean containsKey(String key) {
        return contains(key);
    }

    public synchronized MMKV remove(String key) {
        if (values.remove(key) != null) {
            save();
        }
        return this;
    }

    /** Writes to a temporary file first, so a crash never leaves a half-written store. */
    private void save() {
        // Each put writes the whole store again as a Java properties file. Real MMKV instead
        // appends to a memory-mapped file in its own binary format.
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("cannot replace " + file);
        }
    }
}
