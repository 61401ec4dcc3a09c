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

import com.eltenor.owner.base.widget.shadow.ShadowLinearLayout;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.dtd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DtdActivityEditExpressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final LinearLayout h;

    @NonNull
    public final LinearLayout i;

    @NonNull
    public final ShadowLinearLayout j;

    @NonNull
    public final ShadowLinearLayout k;

    @NonNull
    public final ShadowLinearLayout l;

    @NonNull
    public final LinearLayout m;

    @NonNull
    public final LinearLayout n;

    @NonNull
    public final RecyclerView o;

    @NonNull
    public final RecyclerView p;

    @NonNull
    public final RecyclerView q;

    @NonNull
    public final SmartRefreshLayout r;

    @NonNull
    public final TitleBar s;

    @NonNull
    public final TextView t;

    @NonNull
    public final TextView u;

    @NonNull
    public final TextView v;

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

    private DtdActivityEditExpressBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull EditText b,
            @NonNull ImageView c,
            @NonNull ImageView d,
            @NonNull ImageView e,
            @NonNull LinearLayout f,
            @NonNull LinearLayout g,
            @NonNull LinearLayout h,
            @NonNull LinearLayout i,
            @NonNull ShadowLinearLayout j,
            @NonNull ShadowLinearLayout k,
            @NonNull ShadowLinearLayout l,
            @NonNull LinearLayout m,
            @NonNull LinearLayout n,
            @NonNull RecyclerView o,
            @NonNull RecyclerView p,
            @NonNull RecyclerView q,
            @NonNull SmartRefreshLayout r,
            @NonNull TitleBar s,
            @NonNull TextView t,
            @NonNull TextView u,
            @NonNull TextView v,
            @NonNull TextView w,
            @NonNull TextView x,
            @NonNull TextView y,
            @NonNull TextView z,
            @NonNull TextView A) {
        this.rootLayout = rootLayout;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
    }

    /**
     * Same inflation rule as the other bindings in this package: inflate unattached, then add by
     * hand, so bind always receives the layout root itself. attachToParent true needs a non-null
     * parent or addView throws NullPointerException.
     */
    @NonNull
    public static DtdActivityEditExpressBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        final View rootView = inflater.inflate(R.layout.dtd_activity_edit_express, parent, false);
        if(attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DtdActivityEditExpressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so root layout_* attributes take effect only once the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each required child is fetched in a fixed order, and the first null ends the chain.
     * Reordering the steps changes which id the error reports when several views are missing, but
     * not whether binding succeeds.
     */
    @NonNull
    public static DtdActivityEditExpressBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so it names the failing view once the
        // labeled block is left.
        int id;
        // The label and the later local String share the name missingId. Java keeps labels and
        // variables in separate namespaces, so they do not clash.
        missingId:
        {
            id = R.id.et_remark;
            // The generic findViewById result is cast at this assignment. A view that has the id
            // but the wrong type throws ClassCastException here rather than reaching the
            // missing-view message. The same holds for every later lookup.
            final EditText b = rootView.findViewById(id);
            if(b != null) {
                id = R.id.iv_agree_check;
                final ImageView c = rootView.findViewById(id);
                if(c != null) {
                    id = R.id.iv_time_today;
                    final ImageView d = rootView.findViewById(id);
                    if(d != null) {
                        id = R.id.iv_time_tomorrow;
                        final ImageView e = rootView.findViewById(id);
                        if(e != null) {
                            id = R.id.ll_agree;
                            final LinearLayout f = rootView.findViewById(id);
                            if(f != null) {
                                id = R.id.ll_charge_content;
                                final LinearLayout g = rootView.findViewById(id);
                                if(g != null) {
                                    id = R.id.ll_charge_rule;
                                    final LinearLayout h = rootView.findViewById(id);
                                    if(h != null) {
                                        id = R.id.ll_content_container;
                                        final LinearLayout i = rootView.findViewById(id);
                                        if(i != null) {
                                            id = R.id.ll_receive_address;
                                            final ShadowLinearLayout j = rootView.findViewById(id);
                                            if(j != null) {
                                                id = R.id.ll_service_content_container;
                                                final ShadowLinearLayout k = rootView.findViewById(id);
                                                if(k != null) {
                                                    id = R.id.ll_site_address;
                                                    final ShadowLinearLayout l = rootView.findViewById(id);
                                                    if(l != null) {
                                                        id = R.id.ll_time_today;
                                                        final LinearLayout m = rootView.findViewById(id);
                                                        if(m != null) {
                                                            id = R.id.ll_time_tomorrow;
                                                            final LinearLayout n = rootView.findViewById(id);
                                                            if(n != null) {
                                                                id = R.id.rv_photo;
                                                                final RecyclerView o = rootView.findViewById(id);
                                                                if(o != null) {
                                                                    id = R.id.rv_service;
                                                                    final RecyclerView p = rootView.findViewById(id);
                                                                    if(p != null) {
                                                                        id = R.id.rv_site_address;
                                                                        final RecyclerView q = rootView.findViewById(id);
                                                                        if(q != null) {
                                                                            id = R.id.srl_main;
                                                                            // The SmartRefreshLayout field requires srl_main to
                                                                            // be that library class or a subclass of it.
                                                                            final SmartRefreshLayout r = rootView.findViewById(id);
                                                                            if(r != null) {
                                                                                // title_bar is also the id looked up by the
                                                                                // commit-result binding. Each lookup searches only
                                                                                // its own rootView and its descendants, so sharing
                                                                                // the name does not mix the two screens.
                                                                                id = R.id.title_bar;
                                                                                final TitleBar s = rootView.findViewById(id);
                                                                                if(s != null) {
                                                                                    id = R.id.tv_agree;
                                                                                    final TextView t = rootView.findViewById(id);
                                                                                    if(t != null) {
                                                                                        id = R.id.tv_charge_rule;
                                                                                        final TextView u = rootView.findViewById(id);
                                                                                        if(u != null) {
                                                                                            id = R.id.tv_money;
                                                                                            final TextView v = rootView.findViewById(id);
                                                                                            if(v != null) {
                                                                                                id = R.id.tv_receive_address;
                                                                                                final TextView w = rootView
                                                                                                        .findViewById(id);
                                                                                                if(w != null) {
                                                                                                    id = R.id.tv_receive_site_count;
                                                                                                    final TextView x = rootView
                                                                                                            .findViewById(id);
                                                                                                    if(x != null) {
                                                                                                        id = R.id.tv_service_content;
                                                                                                        final TextView y = rootView
                                                                                                                .findViewById(id);
                                                                                                        if(y != null) {
                                                                                                            id = R.id.tv_site_address_edit;
                                                                                                            final TextView z = rootView
                                                                                                                    .findViewById(id);
                                                                                                            if(z != null) {
                                                                                                                id = R.id.tv_submit;
                                                                                                                final TextView A = rootView
                                                                                                                        .findViewById(id);
                                                                                                                if(A != null) {
                                                                                                                    // The cast requires the layout's root element to be
                                                                                                                    // a LinearLayout, or this throws ClassCastException
                                                                                                                    // after every child was found.
                                                                                                                    return new DtdActivityEditExpressBinding(
                                                                                                                            (LinearLayout) rootView,
                                                                                                                            b,
                                                                                                                            c,
                                                                                                                            d,
                                                                                                                            e,
                                                                                                                            f,
                                                                                                                            g,
                                                                                                                            h,
                                                                                                                            i,
                                                                                                                            j,
                                                                                                                            k,
                                                                                                                            l,
                                                                                                                            m,
                                                                                                                            n,
                                                                                                                            o,
                                                                                                                            p,
                                                                                                                            q,
                                                                                                                            r,
                                                                                                                            s,
                                                                                                                            t,
                                                                                                                            u,
                                                                                                                            v,
                                                                                                                            w,
                                                                                                                            x,
                                                                                                                            y,
                                                                                                                            z,
                                                                                                                            A);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // first missing id, and an id missing from these resources would throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
