package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.base.widget.shadow.ShadowLinearLayout;
import com.eltenor.owner.bundle.dtd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.dtd_activity_edit_take_away.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdActivityEditTakeAwayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText b;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final LinearLayout i;

    @NonNull
    public final LinearLayout j;

    @NonNull
    public final LinearLayout k;

    @NonNull
    public final ShadowLinearLayout m;

    @NonNull
    public final ShadowLinearLayout n;

    @NonNull
    public final ShadowLinearLayout r;

    @NonNull
    public final ShadowLinearLayout o;

    @NonNull
    public final LinearLayout p;

    @NonNull
    public final LinearLayout q;

    @NonNull
    public final RecyclerView s;

    @NonNull
    public final RecyclerView t;

    @NonNull
    public final SmartRefreshLayout u;

    @NonNull
    public final TextView w;

    @NonNull
    public final TextView x;

    @NonNull
    public final TextView y;

    @NonNull
    public final TextView z;

    @NonNull
    public final TextView A;

    @NonNull
    public final TextView B;

    @NonNull
    public final TextView D;

    @NonNull
    public final TextView C;

    @NonNull
    public final TextView E;

    private DtdActivityEditTakeAwayBinding(@NonNull LinearLayout rootView, @NonNull EditText b,
            @NonNull ImageView e, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView f,
            @NonNull ImageView g, @NonNull LinearLayout i, @NonNull LinearLayout j,
            @NonNull LinearLayout k, @NonNull ShadowLinearLayout m, @NonNull ShadowLinearLayout n,
            @NonNull ShadowLinearLayout r, @NonNull ShadowLinearLayout o, @NonNull LinearLayout p,
            @NonNull LinearLayout q, @NonNull RecyclerView s, @NonNull RecyclerView t,
            @NonNull SmartRefreshLayout u, @NonNull TextView w, @NonNull TextView x,
            @NonNull TextView y, @NonNull TextView z, @NonNull TextView A, @NonNull TextView B,
            @NonNull TextView D, @NonNull TextView C, @NonNull TextView E) {
        this.rootView = rootView;
        this.b = b;
        this.e = e;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.i = i;
        this.j = j;
        this.k = k;
        this.m = m;
        this.n = n;
        this.r = r;
        this.o = o;
        this.p = p;
        this.q = q;
        this.s = s;
        this.t = t;
        this.u = u;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.D = D;
        this.C = C;
        this.E = E;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DtdActivityEditTakeAwayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdActivityEditTakeAwayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dtd_activity_edit_take_away, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdActivityEditTakeAwayBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        missingId: {
            id = R.id.et_remark;
            EditText b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.iv_agree_check;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.iv_count_add;
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.iv_count_decrease;
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.iv_time_today;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = R.id.iv_time_tomorrow;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = R.id.ll_charge_content;
            LinearLayout i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = R.id.ll_charge_rule;
            LinearLayout j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = R.id.ll_content_container;
            LinearLayout k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }

            id = R.id.ll_receive_address;
            ShadowLinearLayout m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }

            id = R.id.ll_service_content_container;
            ShadowLinearLayout n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }

            id = R.id.ll_service_rule;
            ShadowLinearLayout r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }

            id = R.id.ll_site_store;
            ShadowLinearLayout o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }

            id = R.id.ll_time_today;
            LinearLayout p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }

            id = R.id.ll_time_tomorrow;
            LinearLayout q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }

            id = R.id.rv_service;
            RecyclerView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }

            id = R.id.srl_main;
            SmartRefreshLayout u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }

            id = R.id.tv_charge_rule;
            TextView x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView y = ViewBindings.findChildViewById(rootView, id);
            if (y == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView z = ViewBindings.findChildViewById(rootView, id);
            if (z == null) {
                break missingId;
            }

            id = R.id.tv_receive_address;
            TextView A = ViewBindings.findChildViewById(rootView, id);
            if (A == null) {
                break missingId;
            }

            id = R.id.tv_service_content;
            TextView B = ViewBindings.findChildViewById(rootView, id);
            if (B == null) {
                break missingId;
            }

            id = R.id.tv_site_store;
            TextView D = ViewBindings.findChildViewById(rootView, id);
            if (D == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView C = ViewBindings.findChildViewById(rootView, id);
            if (C == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView E = ViewBindings.findChildViewById(rootView, id);
            if (E == null) {
                break missingId;
            }

            return new DtdActivityEditTakeAwayBinding((LinearLayout) rootView, b, e, c, d, f, g, i,
                    j, k, m, n, r, o, p, q, s, t, u, w, x, y, z, A, B, D, C, E);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
