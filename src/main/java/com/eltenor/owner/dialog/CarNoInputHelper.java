package com.eltenor.owner.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Sets up a plate number field: letters in upper case and at most 8 characters, the length of a
 * new-energy plate.
 */
public class CarNoInputHelper {

    private final Activity activity;
    private final EditText editText;

    public CarNoInputHelper(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * With showKeyboard, the field takes focus and the soft keyboard opens at once.
     */
    public void bind(boolean showKeyboard) {
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        if (showKeyboard) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
