/*
 * Runs the service home screen: a one-image banner, four fixed entry tiles, a grid menu and a
 * load-state wrapper around the content area. onInitView builds the views, then wires the
 * listeners, then creates the presenter with this activity as its view and asks it for the config.
 * The view callbacks below store what arrives: showConfig keeps config and, when it is enabled,
 * asks for the service list, and showServices keeps servicesByType. Both fields are
 * package-visible and are read by the menu listener and by the four tile click handler classes
 * when they open a service page.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceType;
import com.eltenor.owner.base.bean.entity.dtd.DtdConfig;
import com.eltenor.owner.base.bean.entity.dtd.DtdMainBannerData;
import com.eltenor.owner.base.bean.entity.dtd.DtdService;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityMainBinding;
import com.eltenor.owner.bundle.dtd.view.DtdServiceView;
import com.eltenor.owner.bundle.dtd.view.SubmitStateView;
import com.eltenor.owner.bundle.dtd.presenter.DtdServicePresenter;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdMainBannerAdapter;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdMenuAdapter;
import com.eltenor.owner.bundle.dtd.ui.load.DtdEmptyCallback;
import com.meltevel.community.init.load.builder.LoadServiceBuilder;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.ViewUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 跑腿服务主页
 */
@Route(path = "/Dtd/ActivityMain")
public class DtdMainActivity extends BaseActivity2<DtdActivityMainBinding> implements DtdServiceView {
    private DtdMenuAdapter menuAdapter;

    private SubmitStateView presenter;

    private LoadService loadService;
    /**
     * Null until showConfig runs; read by onRightClick, the menu listener and the tile handlers,
     * which pass it on as the "config" extra.
     */
    DtdConfig config;
    /**
     * Null until showServices stores the presenter's map; the tile handlers open nothing while it
     * is null.
     */
    Map<DtdServiceType, ArrayList<DtdService>> servicesByType;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // initViews must run first because it creates menuAdapter, which initClickListeners
        // attaches a listener to, and loadService, which the config callbacks use.
        initViews();
        initClickListeners();
        initPresenter();
    }

    private void initPresenter() {
        // loadConfig(true) starts the first config request; the reload listener in initViews
        // repeats the same call.
        presenter = new DtdServicePresenter(this);
        presenter.loadConfig(true);
    }

    private void initClickListeners() {
        viewBinding.expressLayout.setOnClickListener(new DtdMainActivityExpressClickHandler(this));
        viewBinding.takeAwayLayout.setOnClickListener(new DtdMainActivityTakeAwayClickHandler(this));
        viewBinding.shoppingLayout.setOnClickListener(new DtdMainActivityShoppingClickHandler(this));
        viewBinding.helpLayout.setOnClickListener(new DtdMainActivityHelpClickHandler(this));
        // Menu taps pick the page from the tapped item's own type: Express, TakeAway and Shopping
        // go to their pages, and every other type, Help included, goes to the help page. For an
        // item whose type obtains Shopping, the route is "/Dtd/ActivityShopping" and the extras
        // carry the Shopping list from servicesByType, the tapped item as "service" and the
        // current config. Unlike the tile handlers, this path passes the map's list itself, not a
        // copy.
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DtdService dtdService = (DtdService) adapter.getItem(position);
                if (dtdService == null) return;
                DtdServiceType serviceType = DtdServiceType.obtain(dtdService.getType());
                String routePath;
                if (serviceType == DtdServiceType.Express) {
                    routePath = "/Dtd/ActivityExpress";
                } else if (serviceType == DtdServiceType.TakeAway) {
                    routePath = "/Dtd/ActivityTakeAway";
                } else if (serviceType == DtdServiceType.Shopping) {
                    routePath = "/Dtd/ActivityShopping";
                } else {
                    routePath = "/Dtd/ActivityHelp";
                }
                ARouter.getInstance()
                        .build(routePath)
                        .withString("title", serviceType.getDescs())
                        .withParcelableArrayList("serviceList", servicesByType.get(serviceType))
                        .withParcelable("service", dtdService)
                        .withParcelable("config", config)
                        .navigation();
            }
        });
    }


    private void initViews() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        ViewUtils.applyStyle(viewBinding.headerTitle);
        ViewUtils.applyStyle(viewBinding.menuTitle);
        ViewUtils.applyStyle(viewBinding.expressLayout);
        ViewUtils.applyStyle(viewBinding.takeAwayLayout);
        ViewUtils.applyStyle(viewBinding.shoppingLayout);
        ViewUtils.applyStyle(viewBinding.helpLayout);

        // The banner gets a single local image, so it has exactly one page.
        List<DtdMainBannerData> mDatas = new ArrayList<>();

        mDatas.add(new DtdMainBannerData(R.mipmap.dtd_bg_main_banner));

        viewBinding.bannerLayout.setVisibility(View.VISIBLE);
        // Auto play with an interval of 5 * 1000 = 5000, corners rounded by 10dp, and an indicator
        // drawn into the separate indicatorView; create(mDatas) comes after every setter and hands
        // the banner its data.
        viewBinding.bannerView
                .setAutoPlay(true)
                .setScrollDuration(800)
                .setInterval(5 * 1000)
                .setRoundCorner(DensityUtils.dp2px(10f))
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(DensityUtils.dp2px(6f))
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderWidth(DensityUtils.dp2px(6f), DensityUtils.dp2px(18f))
                .setIndicatorHeight(DensityUtils.dp2px(3f))
                .setIndicatorSliderColor(getColorOfRes(R.color.item_label), getColorOfRes(R.color.colorPrimary))
                .setIndicatorView(viewBinding.indicatorView)
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setAdapter(new DtdMainBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    // Banner page clicks are accepted but do nothing.
                    @Override
                    public void onPageClick(int position) {

                    }
                })
                .create(mDatas)
        ;
        // Four columns; with vertical scrolling turned off the grid does not scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {//创建网格布局
            @Override
            public boolean canScrollVertically() { //禁止RecyclerView滚动
                return false;
            }
        };
        viewBinding.menuRecyclerView.setLayoutManager(gridLayoutManager);
        // Starts empty; showServices fills it with the Help services.
        menuAdapter = new DtdMenuAdapter(new ArrayList<>());
        menuAdapter.bindToRecyclerView(viewBinding.menuRecyclerView);

        // Wraps contentLayout with a loading state and an empty state; the reload listener shows
        // loading again and repeats the first config request.
        loadService = new LoadServiceBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new DtdEmptyCallback())
                .build()
                .register(viewBinding.contentLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        loadService.showCallback(LoadingCallback.class);
                        presenter.loadConfig(true);
                    }
                })
        ;
    }

    /**
     * Opens the order record page only when a config is loaded and enabled, the same condition
     * under which showConfig shows the right view.
     */
    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        if (config != null && config.isEnable()) {
            ARouter.getInstance()
                    .build("/Dtd/ActivityRecord")
                    .navigation();
        }
    }

    /**
     * An enabled config shows the right title, the notice when it has text, and the content, then
     * requests the service list; a null or disabled config hides the right view and shows the
     * empty state with a fixed message.
     */
    @Override
    public void showConfig(DtdConfig config) {
        this.config = config;
        if (config != null && config.isEnable()) {
            getTitleBar().getRightView().setVisibility(View.VISIBLE);
            getTitleBar().setRightTitle("订单记录");
            if (!FormatUtils.isEmptyText(config.getNotice())) {
                viewBinding.noticeLayout.setVisibility(View.VISIBLE);
                viewBinding.noticeView.showNotice(config.getNotice());
            } else {
                viewBinding.noticeLayout.setVisibility(View.GONE);
            }
            loadService.showSuccess();
            // The menu stays hidden until showServices decides whether there are Help services to
            // show.
            viewBinding.menuLayout.setVisibility(View.GONE);
            presenter.loadServiceList();
        } else {
            getTitleBar().getRightView().setVisibility(View.GONE);
            loadService.showCallback(DtdEmptyCallback.class);
            // The converter writes the message into tv_message of the empty layout.
            loadService.setCallBack(DtdEmptyCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    ((TextView) view.findViewById(R.id.tv_message)).setText("未开启跑腿服务功能");
                }
            });
        }
    }

    /**
     * Stores the whole map for the click paths, but the grid shows only the Help list. If the Help
     * list holds three services, the grid shows those three and the menu appears; if it has no
     * items, the menu is hidden.
     */
    @Override
    public void showServices(Map<DtdServiceType, ArrayList<DtdService>> servicesByType) {
        this.servicesByType = servicesByType;
        List<DtdService> services = servicesByType.get(DtdServiceType.Help);
        if (CollectionUtils.isNotEmpty(services)) {
            menuAdapter.setNewData(services);
            viewBinding.menuLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.menuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows no dialog: the empty state is used instead, with info as its text, and the record
     * entry is hidden.
     */
    @Override
    public void showInfoDialog(String message, String info) {
        getTitleBar().getRightView().setVisibility(View.GONE);
        loadService.showCallback(DtdEmptyCallback.class);
        loadService.setCallBack(DtdEmptyCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_message)).setText(info);
            }
        });
    }

    /**
     * The message is only toasted, and the menu is hidden.
     */
    @Override
    public void showWarning(String title, String message) {
        showToast(message);
        viewBinding.menuLayout.setVisibility(View.GONE);
    }

    @Override
    public void showConfigLoading() {
        loadService.showCallback(LoadingCallback.class);
    }
}
