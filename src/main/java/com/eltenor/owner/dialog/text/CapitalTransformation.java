package com.eltenor.owner.dialog.text;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed letters in upper case. Only the display changes; getText keeps the typed case.
 */
public class CapitalTransformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
