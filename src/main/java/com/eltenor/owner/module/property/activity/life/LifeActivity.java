/*
 * Shows the entry page of a services section from a HouseLifeInfo received under the route key
 * "data". Its banner list becomes an auto-playing carousel and its item list a four-column menu
 * grid. Either section is hidden when its list is null or empty. Tapping a banner that has a link
 * marks it read and opens the link in a web view, and tapping a menu cell's container opens the
 * detail route with that item. When no data arrives, the page shows a toast and closes.
 */
package com.eltenor.owner.module.property.activity.life;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.house.HouseLifeInfo;
import com.eltenor.owner.databinding.PropertyLifeActivityBinding;
import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.message.read.ReadMarker;
import com.eltenor.owner.module.property.adapter.life.LifeMenuAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.view.banner.adapter.ImageBannerAdapter;
import com.eltenor.owner.view.carousel.model.BannerItem;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * classDesc: 惠民服务首页
 */
@Route(path = "/App/ActivityPropertyLife")
public class LifeActivity extends BaseActivity2<PropertyLifeActivityBinding> {
    /**
     * Filled from the route's "data" argument. When it is null, onInitView shows a toast and
     * finishes before any view setup.
     */
    @Autowired(name = "data")
    public HouseLifeInfo lifeInfo;
    private TitleBarBuilder titleBar;
    private LifeMenuAdapter menuAdapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (lifeInfo == null) {
            showToast("加载失败");
            finish();
            return;
        }
        //标题
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterText("惠民服务").setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setListeners();

        //刷新
        RefreshConfig.initOfScroll(this, viewBinding.refreshLayout);
        //banner 轮播
        List<BannerItem> list = new ArrayList<>();
        // Banners map to carousel entries one-to-one and in order, so carousel position i is
        // getBannerList().get(i) in the click handler below. Each entry is paired with a default
        // image resource.
        if (lifeInfo.getBannerList() != null) {
            for (HouseLifeInfo.Banner banner : lifeInfo.getBannerList()) {
                list.add(new BannerItem(banner.getBgImg(), R.mipmap.bg_punit_life_default));
            }
        }
        // An empty list, from a null or empty banner list, hides the carousel instead of creating
        // it.
        if (list.size() > 0) {
            viewBinding.bannerView.setVisibility(View.VISIBLE);
            // The carousel plays automatically, turning every 5000 ms with an 800 ms scroll, and
            // uses dp_5 indicator dots with 5 dp rounded corners. The activity lifecycle is handed
            // to it.
            viewBinding.bannerView.setAutoPlay(true).setScrollDuration(800).setInterval(5000).setIndicatorStyle(0).setLifecycleRegistry(getLifecycle()).setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_5)).setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_5)).setIndicatorSliderColor(getColorOfRes(R.color.item_label), getColorOfRes(R.color.white)).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL).setRoundRect(DensityUtils.dp2px(5.0F)).setAdapter(new ImageBannerAdapter()).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    // This is reached only when the list was built, so getBannerList() is non-null
                    // here, and the position indexes it directly.
                    HouseLifeInfo.Banner banner = lifeInfo.getBannerList().get(position);
                    // A null banner or one without a link does nothing. The read mark is recorded
                    // before the web view opens.
                    if (banner != null && !StringUtils2.isEmpty(banner.getLink())) {
                        //记录已读
                        ReadMarker.markRead(SetToReadType.PropertyLifeImage, banner.getId());
                        WebViewEx.navigation(banner.getLink(), true);
                    }
                }
            }).create(list);
        } else {
            viewBinding.bannerView.setVisibility(View.GONE);
        }

        List<HouseLifeInfo.Item> items = lifeInfo.getItemList();
        if (items != null && items.size() > 0) {
            viewBinding.lifeMenuRecycler.setVisibility(View.VISIBLE);
            // The adapter is null on the first pass. Later passes only notify the existing
            // adapter, which keeps the list it was built with.
            if (menuAdapter == null) {
                menuAdapter = new LifeMenuAdapter(items);
                menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        HouseLifeInfo.Item item = (HouseLifeInfo.Item) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.container:
                                // The tapped Item goes as the serializable "data" argument, which
                                // LifeDetailActivity reads into its item field.
                                ARouter.getInstance().build("/App/ActivityPropertyLifeDetail").withSerializable("data", item).navigation(getActivity());
                                break;
                        }
                    }
                });
                // The grid never scrolls itself, so scrolling is left to the surrounding refresh
                // layout set up by initOfScroll.
                viewBinding.lifeMenuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                viewBinding.lifeMenuRecycler.setAdapter(menuAdapter);
            } else {
                menuAdapter.notifyDataSetChanged();
            }
        } else {
            viewBinding.lifeMenuRecycler.setVisibility(View.GONE);
        }
    }

}
