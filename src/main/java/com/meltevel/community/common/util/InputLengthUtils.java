package com.meltevel.community.common.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Length limit and "typed/max" counter for input fields.
 */
public class InputLengthUtils {

    public static void limitLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Keeps the counter text (formatResId takes the typed length and the max) up to date while the
     * user types. The counter shows while the field holds text and hides when it is empty. The max
     * is the field's LengthFilter, or 0 when it has none.
     */
    public static void bindInputLength(final EditText editText, final TextView lengthText, final int formatResId) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                lengthText.setVisibility(length == 0 ? View.GONE : View.VISIBLE);
                lengthText.setText(lengthText.getContext().getString(formatResId, length, getMaxLength(editText)));
            }
        });
    }

    public static void bindLengthHint(EditText editText, TextView lengthText, int formatResId) {
        bindInputLength(editText, lengthText, formatResId);
    }

    private static int getMaxLength(EditText editText) {
        for (InputFilter filter : editText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 0;
    }
}
