package com.eltenor.owner.base.widget.plateedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Locale;

/**
 * Licence plate input: the province character first, then up to seven letters and digits, shown
 * in upper case. The listener hears every change, a full plate (seven or eight characters) and a
 * cleared field.
 */
public class PlateEditText extends AppCompatEditText {

    private static final int MIN_PLATE_LENGTH = 7;
    private static final int MAX_PLATE_LENGTH = 8;

    private OnPlateChangeListener listener;

    public PlateEditText(Context context) {
        this(context, null);
    }

    public PlateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(MAX_PLATE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                String plate = s.toString();
                listener.onPlateChanged(plate);
                if (plate.isEmpty()) {
                    listener.onPlateCleared();
                } else if (plate.length() >= MIN_PLATE_LENGTH) {
                    listener.onPlateFilled();
                }
            }
        });
    }

    /**
     * Puts the province character in front, in place of the one there before.
     */
    public void setProvince(String province) {
        String text = getText() == null ? "" : getText().toString();
        String rest = text.isEmpty() ? "" : text.substring(1);
        setText((province + rest).toUpperCase(Locale.ROOT));
        setSelection(length());
    }

    /**
     * Whether the system keyboard comes up when the field gets focus.
     */
    public void setKeyboardEnabled(boolean enabled) {
        setShowSoftInputOnFocus(enabled);
    }

    public void setOnPlateChangeListener(OnPlateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnPlateChangeListener {
        void onPlateChanged(String plate);

        void onPlateFilled();

        void onPlateCleared();
    }
}
