/*
 * Binds the views of the about_activity layout to typed, non-null fields so callers avoid repeated
 * findViewById lookups. Either inflate overload creates the view tree and passes it to bind. bind
 * looks up twelve child views by ID in a fixed order and hands them, with the root, to the private
 * constructor. If any lookup returns null, bind throws instead of returning a partial binding, so
 * every public field is set once an instance exists. The fields are final, and the instance holds
 * no other state.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.titlebar.TitleBar;

public final class AboutActivityBinding implements ViewBinding {
    /**
     * This is the layout root returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so a root of any other type throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appLogoImage;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final LinearLayout llAppHeader;

    @NonNull
    public final LinearLayout internetCodeLayout;

    /**
     * Bound from R.id.ll_privacy_agree, not from an ID matching the field name.
     */
    @NonNull
    public final LinearLayout userPersonalLayout;

    @NonNull
    public final LinearLayout userAgreeLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView internetCodeText;

    @NonNull
    public final TextView appNameText;

    /**
     * Bound from R.id.tv_app_qrcode_info.
     */
    @NonNull
    public final TextView shareTipText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView serviceMobileText;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     */
    private AboutActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogoImage,
            @NonNull ImageView qrCodeImage, @NonNull LinearLayout llAppHeader,
            @NonNull LinearLayout internetCodeLayout, @NonNull LinearLayout userPersonalLayout,
            @NonNull LinearLayout userAgreeLayout, @NonNull TitleBar titleBar,
            @NonNull TextView internetCodeText, @NonNull TextView appNameText,
            @NonNull TextView shareTipText, @NonNull TextView versionText,
            @NonNull TextView serviceMobileText) {
        this.rootView = rootView;
        this.appLogoImage = appLogoImage;
        this.qrCodeImage = qrCodeImage;
        this.llAppHeader = llAppHeader;
        this.internetCodeLayout = internetCodeLayout;
        this.userPersonalLayout = userPersonalLayout;
        this.userAgreeLayout = userAgreeLayout;
        this.titleBar = titleBar;
        this.internetCodeText = internetCodeText;
        this.appNameText = appNameText;
        this.shareTipText = shareTipText;
        this.versionText = versionText;
        this.serviceMobileText = serviceMobileText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the {@link AboutActivityBinding}.
     *
     * @param inflater LayoutInflater used to inflate the root element.
     * @return A new ViewBindings of {@link AboutActivityBinding}
     */
    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root is not measured against any container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the {@link AboutActivityBinding}.
     *
     * @param inflater LayoutInflater used to inflate the root element.
     * @param root Optional root for the ViewBindings.
     * @param attachToRoot true: adds the inflated view to the root. false: returns the inflated.
     * @return A new ViewBindings of {@link AboutActivityBinding}
     */
    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is always told not to attach, because attaching through it would make
        // inflate return root instead of the layout's own root view, which bind needs. When
        // attachToRoot is true the view is added by hand instead, so root must then be non-null or
        // addView throws NullPointerException.
        @NonNull View view = inflater.inflate(R.layout.about_activity, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtain the {@link AboutActivityBinding} from the view.
     *
     * @param view A view form which the binding class will be extracted.
     * @return A new instance of the {@link AboutActivityBinding}.
     */
    @NonNull
    public static AboutActivityBinding bind(@NonNull View view) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup failed and the error message can name it.
        int id;
        // Each lookup runs in order and breaks out on the first null, so later IDs are never
        // checked. For example, if iv_app_logo is found but iv_app_qrcode is not, id is left at
        // R.id.iv_app_qrcode and the message names that ID.
        missingId:
        {
            id = R.id.iv_app_logo;
            @NonNull ImageView appLogoImage = view.findViewById(id);
            if (appLogoImage == null) {
                break missingId;
            }

            id = R.id.iv_app_qrcode;
            @NonNull ImageView qrCodeImage = view.findViewById(id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.ll_app_header;
            @NonNull LinearLayout llAppHeader = view.findViewById(id);
            if (llAppHeader == null) {
                break missingId;
            }

            id = R.id.ll_app_internet_code;
            @NonNull LinearLayout internetCodeLayout = view.findViewById(id);
            if (internetCodeLayout == null) {
                break missingId;
            }

            id = R.id.ll_privacy_agree;
            @NonNull LinearLayout userPersonalLayout = view.findViewById(id);
            if (userPersonalLayout == null) {
                break missingId;
            }

            id = R.id.ll_user_agree;
            @NonNull LinearLayout userAgreeLayout = view.findViewById(id);
            if (userAgreeLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            @NonNull TitleBar titleBar = view.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_app_internet_code;
            @NonNull TextView internetCodeText = view.findViewById(id);
            if (internetCodeText == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            @NonNull TextView appNameText = view.findViewById(id);
            if (appNameText == null) {
                break missingId;
            }

            id = R.id.tv_app_qrcode_info;
            @NonNull TextView shareTipText = view.findViewById(id);
            if (shareTipText == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            @NonNull TextView versionText = view.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.tv_service_mobile;
            @NonNull TextView serviceMobileText = view.findViewById(id);
            if (serviceMobileText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups have found a view.
            return new AboutActivityBinding((ConstraintLayout) view, appLogoImage, qrCodeImage,
                    llAppHeader, internetCodeLayout, userPersonalLayout, userAgreeLayout, titleBar,
                    internetCodeText, appNameText, shareTipText, versionText, serviceMobileText);
        }
        // getResourceName gives the full package:type/name form of the failing ID, so the
        // exception points at the exact view missing from the layout.
        @NonNull String idName = view.getResources().getResourceName(id);
        @NonNull String missingId = "Missing required view with ID: ".concat(idName);
        throw new NullPointerException(missingId);
    }
}
