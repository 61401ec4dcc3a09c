package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.view.ClearEditText;

/**
 * Holds typed references to the views of R.layout.activity_address_book. The root must be a
 * LinearLayout, and the list, the ClearEditText and its container must all be present.
 */
public final class ActivityAddressBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView addressBookRe;

    @NonNull
    public final ClearEditText filterEdit;

    @NonNull
    public final LinearLayout filterEditLl;

    private ActivityAddressBookBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView addressBookRe, @NonNull ClearEditText filterEdit,
            @NonNull LinearLayout filterEditLl) {
        this.rootView = rootView;
        this.addressBookRe = addressBookRe;
        this.filterEdit = filterEdit;
        this.filterEditLl = filterEditLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the {@link ActivityAddressBookBinding}.
     *
     * @param inflater LayoutInflater used to inflate the root element.
     * @return A new ViewBindings of {@link ActivityAddressBookBinding}
     */
    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the {@link ActivityAddressBookBinding}.
     *
     * @param inflater LayoutInflater used to inflate the root element.
     * @param root Optional root for the ViewBindings.
     * @param attachToRoot true: adds the inflated view to the root. false: returns the inflated.
     * @return A new ViewBindings of {@link ActivityAddressBookBinding}
     */
    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // view; it is added below when asked, which needs a non-null root.
        @NonNull View view = inflater.inflate(R.layout.activity_address_book, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtain the {@link ActivityAddressBookBinding} from the view.
     *
     * @param view A view form which the binding class will be extracted.
     * @return A new instance of the {@link ActivityAddressBookBinding}.
     */
    @NonNull
    public static ActivityAddressBookBinding bind(@NonNull View view) {
        int id;
        // A null lookup breaks out to the throw, and id then names the first missing view.
        missingId:
        {
            id = R.id.address_book_re;
            @NonNull RecyclerView addressBookRe = view.findViewById(id);
            if (addressBookRe == null) {
                break missingId;
            }

            id = R.id.filter_edit;
            @NonNull ClearEditText filterEdit = view.findViewById(id);
            if (filterEdit == null) {
                break missingId;
            }

            id = R.id.filter_edit_ll;
            @NonNull LinearLayout filterEditLl = view.findViewById(id);
            if (filterEditLl == null) {
                break missingId;
            }

            // The cast assumes the view passed in is the layout's LinearLayout root.
            return new ActivityAddressBookBinding((LinearLayout) view, addressBookRe, filterEdit,
                    filterEditLl);
        }
        // Turns id into its resource name, such as "package:id/filter_edit", for the
        // NullPointerException message.
        @NonNull String idName = view.getResources().getResourceName(id);
        @NonNull String missingId = "Missing required view with ID: ".concat(idName);
        throw new NullPointerException(missingId);
    }
}
