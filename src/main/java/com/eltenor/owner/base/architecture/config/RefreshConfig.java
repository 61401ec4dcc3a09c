package com.eltenor.owner.base.architecture.config;

import android.content.Context;

import com.eltenor.owner.base.architecture.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @description 刷新配置
 */
public class RefreshConfig {
    /**
     * supportLoadMore drives both B and A, as well as whether a footer is attached. With false the
     * layout gets no footer.
     */
    public static void initOfList(Context context, SmartRefreshLayout smartRefreshLayout, boolean supportLoadMore) {
        smartRefreshLayout.z(0.5f);
        smartRefreshLayout.I(300);
        smartRefreshLayout.E(true);
        smartRefreshLayout.B(supportLoadMore);
        smartRefreshLayout.A(supportLoadMore);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.y(true);
        classicsHeader.v(R.mipmap.ic_refresh_arrow);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        if (supportLoadMore) {
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        }
    }

    /**
     * Uses the same base settings as initOfList with load-more fixed off, plus C(true) and a
     * header built with y(false).
     */
    public static void initOfMain(Context context, SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.z(0.5f);
        smartRefreshLayout.I(300);
        smartRefreshLayout.E(true);
        smartRefreshLayout.B(false);
        smartRefreshLayout.A(false);
        smartRefreshLayout.C(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.y(false);
        classicsHeader.v(R.mipmap.ic_refresh_arrow);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
    }

    /**
     * Sets no header or footer and skips I, leaving the layout's current header and footer
     * unchanged.
     */
    public static void initOfScroll(Context context, SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.z(0.15f);
        smartRefreshLayout.E(false);
        smartRefreshLayout.B(false);
        smartRefreshLayout.A(false);
        smartRefreshLayout.D(true);
        smartRefreshLayout.C(true);
    }
}
