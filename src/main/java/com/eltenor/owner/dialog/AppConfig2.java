package com.eltenor.owner.dialog;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Turns Chinese names into lower-case pinyin without spaces, for sorting and search. Below
 * Android 10, where the transliterator is missing, the text is returned lower-cased only.
 */
public class AppConfig2 {

    private static AppConfig2 instance;

    private Transliterator transliterator;

    public static synchronized AppConfig2 getInstance() {
        if (instance == null) {
            instance = new AppConfig2();
        }
        return instance;
    }

    public String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text.toLowerCase();
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(text).replace(" ", "");
    }
}
