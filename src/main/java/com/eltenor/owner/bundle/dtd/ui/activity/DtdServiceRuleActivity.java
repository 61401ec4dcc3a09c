/*
 * Lets the user pick one DtdServiceRule from the list passed as the ruleList extra and hands it
 * back to the caller. The list is read before the view is built and given straight to the adapter.
 * Tapping a row's item_container returns that rule under the rule extra with RESULT_OK and closes
 * the screen. An empty list shows the data_empty_view layout.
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
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceRule;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityEditServiceRuleBinding;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdServiceRuleAdapter;

import java.util.List;

@Route(path = "/Dtd/ActivityServiceRule")
public class DtdServiceRuleActivity
        extends BaseActivity2<DtdActivityEditServiceRuleBinding> {
    private DtdServiceRuleAdapter adapter;
    /**
     * This is the same list object the adapter shows, so a tapped position indexes it directly.
     */
    private List<DtdServiceRule> rules;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        rules = getIntent().getParcelableArrayListExtra("ruleList");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // initRecyclerView must run first because it creates the adapter that initItemClick
        // registers on.
        initRecyclerView();
        initItemClick();
    }

    private void initItemClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_container) {
                    DtdServiceRule rule = rules.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("rule", rule);
                    // The caller reads RESULT_OK plus the rule extra; finish returns it at once.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void initRecyclerView() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.srlMain);
        adapter = new DtdServiceRuleAdapter(rules);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.rvMain.setLayoutManager(layoutManager);
        viewBinding.rvMain.setItemAnimator(null);
        adapter.bindToRecyclerView(viewBinding.rvMain);
        adapter.setEmptyView(R.layout.data_empty_view, viewBinding.rvMain);
    }
}
