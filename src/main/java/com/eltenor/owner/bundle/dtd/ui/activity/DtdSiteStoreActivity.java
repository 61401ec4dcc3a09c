/*
 * Shows the DtdServiceSite list from the siteList extra under the title from the title extra, and
 * returns the tapped site to the caller. Both extras are read before the view is built. initView
 * sets the title and gives the list to the adapter. initItemClick then returns the tapped row's
 * site under the site extra with RESULT_OK and closes the screen. With no sites, data_empty_view
 * is shown.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityEditSiteStoreBinding;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdSiteStoreAdapter;

import java.util.List;

@Route(path = "/Dtd/ActivitySiteStore")
public class DtdSiteStoreActivity
        extends BaseActivity2<DtdActivityEditSiteStoreBinding> {
    private DtdSiteStoreAdapter adapter;
    private String title;
    /**
     * This is the same list object the adapter shows, so a tapped position indexes it directly.
     */
    private List<DtdServiceSite> sites;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        title = getIntent().getStringExtra("title");
        sites = getIntent().getParcelableArrayListExtra("siteList");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // initView must run first because it creates the adapter that initItemClick registers on.
        initView();
        initItemClick();
    }

    private void initItemClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_container) {
                    DtdServiceSite site = sites.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("site", site);
                    // The caller reads RESULT_OK plus the site extra; finish returns it at once.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void initView() {
        getTitleBar().setTitle(title);
        RefreshConfig.initOfScroll(getContext(), viewBinding.srlMain);
        adapter = new DtdSiteStoreAdapter(sites);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.rvMain.setLayoutManager(layoutManager);
        viewBinding.rvMain.setItemAnimator(null);
        adapter.bindToRecyclerView(viewBinding.rvMain);
        adapter.setEmptyView(R.layout.data_empty_view, viewBinding.rvMain);
    }
}
