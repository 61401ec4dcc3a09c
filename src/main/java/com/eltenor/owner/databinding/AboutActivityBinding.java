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

/**
 * Holds typed references to the views of R.layout.about_activity. The layout root must be a
 * ConstraintLayout, and all twelve listed child views must be present.
 */
public final class AboutActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAppLogo;

    @NonNull
    public final ImageView ivAppQrcode;

    @NonNull
    public final LinearLayout llAppHeader;

    @NonNull
    public final LinearLayout llAppInternetCode;

    @NonNull
    public final LinearLayout llPrivacyAgree;

    @NonNull
    public final LinearLayout llUserAgree;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAppInternetCode;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppQrcodeInfo;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvServiceMobile;

    /**
     * Private, so instances come only from bind, which has already checked that every view was
     * found.
     */
    private AboutActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppLogo,
            @NonNull ImageView ivAppQrcode, @NonNull LinearLayout llAppHeader,
            @NonNull LinearLayout llAppInternetCode, @NonNull LinearLayout llPrivacyAgree,
            @NonNull LinearLayout llUserAgree, @NonNull TitleBar titleBar,
            @NonNull TextView tvAppInternetCode, @NonNull TextView tvAppName,
            @NonNull TextView tvAppQrcodeInfo, @NonNull TextView tvAppVersion,
            @NonNull TextView tvServiceMobile) {
        this.rootView = rootView;
        this.ivAppLogo = ivAppLogo;
        this.ivAppQrcode = ivAppQrcode;
        this.llAppHeader = llAppHeader;
        this.llAppInternetCode = llAppInternetCode;
        this.llPrivacyAgree = llPrivacyAgree;
        this.llUserAgree = llUserAgree;
        this.titleBar = titleBar;
        this.tvAppInternetCode = tvAppInternetCode;
        this.tvAppName = tvAppName;
        this.tvAppQrcodeInfo = tvAppQrcodeInfo;
        this.tvAppVersion = tvAppVersion;
        this.tvServiceMobile = tvServiceMobile;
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
        // Inflates with no parent and does not attach, so the caller adds getRoot() where it is
        // needed.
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
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // view yet; the view is added by hand below. root must be non-null when attachToRoot is
        // true, or addView throws.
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
        // id keeps the last ID looked up, so the error below names the view that was missing.
        int id;
        // Any failed lookup breaks out to the throw. Reaching the return means every view was
        // found. Lookups run in field order, so only the first missing view is reported.
        missingId:
        {
            id = R.id.iv_app_logo;
            @NonNull ImageView ivAppLogo = view.findViewById(id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.iv_app_qrcode;
            @NonNull ImageView ivAppQrcode = view.findViewById(id);
            if (ivAppQrcode == null) {
                break missingId;
            }

            id = R.id.ll_app_header;
            @NonNull LinearLayout llAppHeader = view.findViewById(id);
            if (llAppHeader == null) {
                break missingId;
            }

            id = R.id.ll_app_internet_code;
            @NonNull LinearLayout llAppInternetCode = view.findViewById(id);
            if (llAppInternetCode == null) {
                break missingId;
            }

            id = R.id.ll_privacy_agree;
            @NonNull LinearLayout llPrivacyAgree = view.findViewById(id);
            if (llPrivacyAgree == null) {
                break missingId;
            }

            id = R.id.ll_user_agree;
            @NonNull LinearLayout llUserAgree = view.findViewById(id);
            if (llUserAgree == null) {
                break missingId;
            }

            id = R.id.title_bar;
            @NonNull TitleBar titleBar = view.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_app_internet_code;
            @NonNull TextView tvAppInternetCode = view.findViewById(id);
            if (tvAppInternetCode == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            @NonNull TextView tvAppName = view.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_app_qrcode_info;
            @NonNull TextView tvAppQrcodeInfo = view.findViewById(id);
            if (tvAppQrcodeInfo == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            @NonNull TextView tvAppVersion = view.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_service_mobile;
            @NonNull TextView tvServiceMobile = view.findViewById(id);
            if (tvServiceMobile == null) {
                break missingId;
            }

            // The cast assumes the view passed in is the layout's ConstraintLayout root. Any other
            // view type throws ClassCastException.
            return new AboutActivityBinding((ConstraintLayout) view, ivAppLogo, ivAppQrcode,
                    llAppHeader, llAppInternetCode, llPrivacyAgree, llUserAgree, titleBar,
                    tvAppInternetCode, tvAppName, tvAppQrcodeInfo, tvAppVersion, tvServiceMobile);
        }
        // Turns the numeric id into its resource name, in the form "package:id/tv_app_name", so
        // the NullPointerException names the missing view.
        @NonNull String idName = view.getResources().getResourceName(id);
        @NonNull String missingId = "Missing required view with ID: ".concat(idName);
        throw new NullPointerException(missingId);
    }
}
