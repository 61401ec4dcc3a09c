/*
 * Binds the views of the activity_add_car layout to typed fields: two buttons, the edit_1 to
 * edit_7 and edit_province inputs, a KeyboardView and its container, a plate row, a plain plate
 * EditText, a PlateEditText and a province TextView. The inflate overloads build the view tree and
 * pass it to bind. bind resolves sixteen IDs in declaration order and calls the private
 * constructor only when all of them are found. A missing ID stops the lookups at once with a
 * NullPointerException naming that ID. The root view must be a RelativeLayout.
 */
package com.eltenor.owner.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.plateedittext.PlateEditText;

public final class ActivityAddCarBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the whole inflated view to RelativeLayout, so a layout with
     * a different root type fails with ClassCastException before any field is set.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addCarButton;

    @NonNull
    public final Button btCommit;

    /**
     * edit1 to edit7 come from R.id.edit_1 to R.id.edit_7. They share the EditText type, so
     * swapping two arguments in the constructor call would still compile and would silently bind
     * the wrong cells. Keep the order in bind and in the constructor matched.
     */
    @NonNull
    public final EditText edit1;

    @NonNull
    public final EditText edit2;

    @NonNull
    public final EditText edit3;

    @NonNull
    public final EditText edit4;

    @NonNull
    public final EditText edit5;

    @NonNull
    public final EditText edit6;

    @NonNull
    public final EditText edit7;

    @NonNull
    public final EditText editProvince;

    /**
     * This is the platform android.inputmethodservice KeyboardView class. The view at
     * R.id.keyboard_view must be of that type, or the typed findViewById result fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final KeyboardView keyboardView;

    /**
     * Bound from R.id.ll_carPlate. The mixed-case ID is kept as declared, so renaming it in the
     * layout requires the matching change here.
     */
    @NonNull
    public final LinearLayout llCarPlate;

    /**
     * Bound from R.id.ll_KeyboardView, which is a different ID from R.id.keyboard_view used for
     * keyboardView itself.
     */
    @NonNull
    public final LinearLayout llKeyboardView;

    @NonNull
    public final EditText plateNum;

    /**
     * The custom PlateEditText from the base widget package, bound from R.id.plate_num_auth. It
     * exists alongside the plain EditText bound from R.id.plate_num.
     */
    @NonNull
    public final PlateEditText plateNumAuth;

    @NonNull
    public final TextView selectProvince;

    /**
     * Only bind calls this, with all sixteen views already found. Argument order must match the
     * field order, because several parameters share a type.
     */
    private ActivityAddCarBinding(@NonNull RelativeLayout rootView, @NonNull Button addCarButton,
            @NonNull Button btCommit, @NonNull EditText edit1, @NonNull EditText edit2,
            @NonNull EditText edit3, @NonNull EditText edit4, @NonNull EditText edit5,
            @NonNull EditText edit6, @NonNull EditText edit7, @NonNull EditText editProvince,
            @NonNull KeyboardView keyboardView, @NonNull LinearLayout llCarPlate,
            @NonNull LinearLayout llKeyboardView, @NonNull EditText plateNum,
            @NonNull PlateEditText plateNumAuth, @NonNull TextView selectProvince) {
        this.rootView = rootView;
        this.addCarButton = addCarButton;
        this.btCommit = btCommit;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.edit4 = edit4;
        this.edit5 = edit5;
        this.edit6 = edit6;
        this.edit7 = edit7;
        this.editProvince = editProvince;
        this.keyboardView = keyboardView;
        this.llCarPlate = llCarPlate;
        this.llKeyboardView = llKeyboardView;
        this.plateNum = plateNum;
        this.plateNumAuth = plateNumAuth;
        this.selectProvince = selectProvince;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the {@link ActivityAddCarBinding}.
     *
     * @param inflater LayoutInflater used to inflate the root element.
     * @return A new ViewBindings of {@link ActivityAddCarBinding}
     */
    @NonNull
    public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller places getRoot() wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the {@link ActivityAddCarBinding}.
     *
     * @param inflater LayoutInflater used to inflate the root element.
     * @param root Optional root for the ViewBindings.
     * @param attachToRoot true: adds the inflated view to the root. false: returns the inflated.
     * @return A new ViewBindings of {@link ActivityAddCarBinding}
     */
    @NonNull
    public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches directly, so that the inflated view itself, not root, reaches
        // bind. When attachToRoot is true, root must be non-null for the addView call that
        // follows.
        @NonNull View view = inflater.inflate(R.layout.activity_add_car, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtain the {@link ActivityAddCarBinding} from the view.
     *
     * @param view A view form which the binding class will be extracted.
     * @return A new instance of the {@link ActivityAddCarBinding}.
     */
    @NonNull
    public static ActivityAddCarBinding bind(@NonNull View view) {
        // Holds the ID currently being looked up. After a break it names the view that was not
        // found.
        int id;
        // Any null result breaks out of this block and skips the constructor. For example, if
        // edit_5 is missing, edit_1 to edit_4 were found, edit_6 onward are never looked up, and
        // the message names edit_5.
        missingId:
        {
            id = R.id.addCarButton;
            @NonNull Button addCarButton = view.findViewById(id);
            if (addCarButton == null) {
                break missingId;
            }

            id = R.id.bt_commit;
            @NonNull Button btCommit = view.findViewById(id);
            if (btCommit == null) {
                break missingId;
            }

            id = R.id.edit_1;
            @NonNull EditText edit1 = view.findViewById(id);
            if (edit1 == null) {
                break missingId;
            }

            id = R.id.edit_2;
            @NonNull EditText edit2 = view.findViewById(id);
            if (edit2 == null) {
                break missingId;
            }

            id = R.id.edit_3;
            @NonNull EditText edit3 = view.findViewById(id);
            if (edit3 == null) {
                break missingId;
            }

            id = R.id.edit_4;
            @NonNull EditText edit4 = view.findViewById(id);
            if (edit4 == null) {
                break missingId;
            }

            id = R.id.edit_5;
            @NonNull EditText edit5 = view.findViewById(id);
            if (edit5 == null) {
                break missingId;
            }

            id = R.id.edit_6;
            @NonNull EditText edit6 = view.findViewById(id);
            if (edit6 == null) {
                break missingId;
            }

            id = R.id.edit_7;
            @NonNull EditText edit7 = view.findViewById(id);
            if (edit7 == null) {
                break missingId;
            }

            id = R.id.edit_province;
            @NonNull EditText editProvince = view.findViewById(id);
            if (editProvince == null) {
                break missingId;
            }

            id = R.id.keyboard_view;
            @NonNull KeyboardView keyboardView = view.findViewById(id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.ll_carPlate;
            @NonNull LinearLayout llCarPlate = view.findViewById(id);
            if (llCarPlate == null) {
                break missingId;
            }

            id = R.id.ll_KeyboardView;
            @NonNull LinearLayout llKeyboardView = view.findViewById(id);
            if (llKeyboardView == null) {
                break missingId;
            }

            id = R.id.plate_num;
            @NonNull EditText plateNum = view.findViewById(id);
            if (plateNum == null) {
                break missingId;
            }

            id = R.id.plate_num_auth;
            @NonNull PlateEditText plateNumAuth = view.findViewById(id);
            if (plateNumAuth == null) {
                break missingId;
            }

            id = R.id.select_province;
            @NonNull TextView selectProvince = view.findViewById(id);
            if (selectProvince == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast to RelativeLayout is the last
            // check before the binding is built.
            return new ActivityAddCarBinding((RelativeLayout) view, addCarButton, btCommit, edit1,
                    edit2, edit3, edit4, edit5, edit6, edit7, editProvince, keyboardView,
                    llCarPlate, llKeyboardView, plateNum, plateNumAuth, selectProvince);
        }
        // Turns the numeric ID into its resource name so the NullPointerException message
        // identifies the missing view.
        @NonNull String idName = view.getResources().getResourceName(id);
        @NonNull String missingId = "Missing required view with ID: ".concat(idName);
        throw new NullPointerException(missingId);
    }
}
