/*
 * Shows a list of CheckItem choices passed in the Intent and returns the one tapped. The "data"
 * extra supplies the list, the "id" extra becomes the itemId handed to the adapter, and "title"
 * labels the title bar. Tapping an item's llContainer returns that item under "data" with
 * RESULT_OK and closes the screen. The back icon finishes without setting a result, so the caller
 * receives the Activity default, RESULT_CANCELED.
 */
package com.eltenor.owner.module.common.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.common.CheckItem;
import com.eltenor.owner.module.common.adapter.CheckItemAdapter;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

@Route(path = "/App/ActivityCommonCheckItem")
public class CheckItemActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private TitleBarBuilder titleBar;
    private CheckItemAdapter adapter;

    @Autowired(name = "title")
    public String title;
    @Autowired(name = "id")
    public int itemId;
    /**
     * items is replaced in initViews with the Intent's list, or with an empty list.
     */
    public ArrayList<CheckItem> items;


    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this).setLeftIcon(R.mipmap.back).setCenterText(title).setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setListeners();

        RefreshConfig.initOfScroll(this, mRefreshLayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, R.drawable.divider));
        // With no item animator, item updates redraw rows directly instead of animating them.
        mRecyclerView.setItemAnimator(null);

        // The cast is unchecked, so the extra must really be an ArrayList of CheckItem. A missing
        // extra gives null, which is replaced by an empty list so the adapter never receives null.
        items = (ArrayList<CheckItem>) getIntent().getSerializableExtra("data");
        if (items == null) items = new ArrayList<>();

        adapter = new CheckItemAdapter(items, itemId);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckItem data = (CheckItem) adapter.getItem(position);
                // Only a click whose view id is llContainer returns a result. Any other child id
                // reaching this listener is ignored.
                if (view.getId() == R.id.llContainer) {
                    Intent intent = new Intent();
                    intent.putExtra("data", data);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // bindToRecyclerView sets this adapter on mRecyclerView and links the two, which the
        // adapter's child click callbacks rely on.
        adapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.check_activity_main);
    }
}
