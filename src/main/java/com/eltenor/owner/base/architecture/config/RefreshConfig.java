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
     * supportLoadMore drives both setEnableLoadMore and setEnableAutoLoadMore, as well as whether a footer is attached. With false the
     * layout gets no footer.
     */
    public static void initOfList(Context context, SmartRefreshLayout smartRefreshLayout, boolean supportLoadMore) {
        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(supportLoadMore);
        smartRefreshLayout.setEnableAutoLoadMore(supportLoadMore);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setEnableLastTime(true);
        classicsHeader.setArrowResource(R.mipmap.ic_refresh_arrow);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        if (supportLoadMore) {
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        }
    }

    /**
     * Uses the same base settings as initOfList with load-more fixed off, plus setEnableOverScrollDrag(true) and a
     * header built with setEnableLastTime(false).
     */
    public static void initOfMain(Context context, SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setArrowResource(R.mipmap.ic_refresh_arrow);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
    }

    /**
     * Sets no header or footer and skips setReboundDuration, leaving the layout's current header and footer
     * unchanged.
     */
    public static void initOfScroll(Context context, SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setDragRate(0.15f);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnablePureScrollMode(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
    }
}
