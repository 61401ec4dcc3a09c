/*
 * A numeric field capped at six characters that hands its full text to one listener after every
 * edit, deletions and setText calls included.
 */
package com.eltenor.owner.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit code field. Every change hands the whole text to the input listener.
 */
public class PasswordInputEdt extends AppCompatEditText {

    public interface OnInputListener {
        void onInput(String text);
    }

    private OnInputListener inputListener;

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TYPE_CLASS_NUMBER brings up a digit keyboard, and the length filter cuts any input past
        // six characters, so onInput never sees more than six.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Reports from afterTextChanged, once the edit is complete; a listener can test for
            // length 6 to know the code is whole.
            @Override
            public void afterTextChanged(Editable s) {
                if (inputListener != null) {
                    inputListener.onInput(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }
}
