/*
 * Screen that lists one menu's life services, fed by CommunityStatusPresenter through the
 * LifeInfoView callbacks. onInitView wires the adapter, refresh layout and presenter, then calls
 * load(); each pull to refresh calls the same load(), and the presenter answers through
 * showLifeInfos, showLifeEmpty or showLifeError.
 */
package com.eltenor.owner.bundle.community.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityLifeInfo;
import com.eltenor.owner.bundle.community.bean.CommunityLifeMenu;
import com.eltenor.owner.bundle.community.contract.LifeInfoView;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityLifeDetailBinding;
import com.eltenor.owner.bundle.community.presenter.CommunityStatusPresenter;
import com.eltenor.owner.bundle.community.ui.adapter.LifeDetailAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;

import java.util.ArrayList;
import java.util.List;

/**
 * The life services under one menu item ("data", a CommunityLifeMenu), loaded by the menu's id as
 * the type id (the list is not paged), with pull to refresh. A tap on a service opens its page.
 */
@Route(path = "/Community/ActivityLifeDetail")
public class CommunityLifeDetailActivity extends BaseActivity2<CommunityActivityLifeDetailBinding> implements LifeInfoView {

    /**
     * Passed as the third argument on every load; with load-more disabled, no later page is ever
     * requested.
     */
    private static final int PAGE_SIZE = 20;

    private LifeDetailAdapter adapter;
    private CommunityStatusPresenter presenter;
    private CommunityLifeMenu menu;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // A missing extra leaves menu null: the title bar keeps its default and load() sends type
        // id 0.
        menu = (CommunityLifeMenu) getIntent().getSerializableExtra("data");
        if (menu != null) {
            viewBinding.titleBar.setTitle(menu.getName());
        }
        adapter = new LifeDetailAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // getItem can give null for a position outside the data, hence the null check
                // before reading the item.
                CommunityLifeInfo info = adapter.getItem(position);
                if (view.getId() == R.id.ll_item_container && info != null) {
                    WebViewEx.navigation(info.getName(), info.getLink());
                }
            }
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(viewBinding.recyclerView);
        viewBinding.refreshLayout.setOnRefreshListener(layout -> load());
        viewBinding.refreshLayout.setEnableLoadMore(false);
        presenter = new CommunityStatusPresenter(this);
        // Called last, after the adapter, refresh layout and presenter exist, because the result
        // callbacks write into them.
        load();
    }

    // The presenter sends its second argument as the typeId of app/personal/getMenuList.
    private void load() {
        presenter.loadMenuList(true, menu != null ? menu.getId() : 0, PAGE_SIZE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only created in onInitView, so it is checked before being released.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showLifeInfos(List<CommunityLifeInfo> lifeInfos) {
        // Replaces the list wholesale: a refresh that returns 3 items after 20 leaves exactly 3.
        adapter.setNewData(lifeInfos);
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void showLifeEmpty() {
        // The empty view is added only when nothing is shown, so an empty reply after a good one
        // leaves the old items on screen.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.data_empty_view);
        }
    }

    @Override
    public void showLifeLoading() {
    }

    @Override
    public void showLifeError(String code, String msg) {
        // false marks the refresh as failed; the current items stay as they were.
        viewBinding.refreshLayout.finishRefresh(false);
        showToast(msg);
    }
}
