/*
 * Shows, in a four-column grid, the life menu entries passed in the launching intent under "data",
 * and opens a detail screen with the tapped entry. A missing or empty list hides the grid.
 */
package com.eltenor.owner.bundle.community.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityLifeMenu;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityLifeBinding;
import com.eltenor.owner.bundle.community.ui.banner.adapter.LifeMenuAdapter;

import java.util.List;

@Route(path = "/Community/ActivityLife")
public class CommunityLifeActivity extends BaseActivity2<CommunityActivityLifeBinding> {
    private List<CommunityLifeMenu> menus;
    private LifeMenuAdapter adapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(this, viewBinding.refreshLayout);
        // Unchecked cast of the serializable extra; it is null when the extra is absent.
        menus = (List<CommunityLifeMenu>) getIntent().getSerializableExtra("data");
        if (menus != null && menus.size() > 0) {
            viewBinding.rvLifeMenu.setVisibility(View.VISIBLE);
            // The adapter and layout manager are built only when no adapter exists yet; otherwise
            // the existing adapter is just notified.
            if (adapter == null) {
                adapter = new LifeMenuAdapter(menus);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CommunityLifeMenu lifeMenu = (CommunityLifeMenu) adapter.getItem(position);
                        if (view.getId() == R.id.ll_item_container) {
                            // Passes the tapped entry as a serializable extra under the same
                            // "data" key this screen reads.
                            ARouter.getInstance()
                                .build("/Community/ActivityLifeDetail")
                                .withSerializable("data", lifeMenu)
                                .navigation(getActivity());
                        }
                    }
                });
                // Four columns, with vertical scrolling turned off for the grid itself.
                viewBinding.rvLifeMenu.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                viewBinding.rvLifeMenu.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null or empty list hides the grid entirely, so no empty space is left.
            viewBinding.rvLifeMenu.setVisibility(View.GONE);
        }
    }
}
