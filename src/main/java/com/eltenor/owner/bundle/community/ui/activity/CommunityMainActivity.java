/*
 * Shows a community home page built from one CommunityIndex. onInitView wires listeners, adapters,
 * banners and load services, then asks CommunityIndexPresenter to load; the presenter answers
 * through showIndex or showIndexError. showIndex stores the result in communityIndex, and each
 * refresh method fills its own section or hides it when its list is null or empty. Every click
 * handler reads that same stored object and bound-checks the clicked position before opening a
 * link through WebViewEx or a route through ARouter. TitleScrollListener blends the title bar
 * colours and switches the status bar mode as the page scrolls.
 */
package com.eltenor.owner.bundle.community.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.widget.marqueeview.MarqueeView;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityHonor;
import com.eltenor.owner.bundle.community.bean.CommunityIndex;
import com.eltenor.owner.bundle.community.bean.CommunityKeeper;
import com.eltenor.owner.bundle.community.bean.CommunityLifeBanner;
import com.eltenor.owner.bundle.community.bean.CommunityLifeMenu;
import com.eltenor.owner.bundle.community.bean.CommunityNews;
import com.eltenor.owner.bundle.community.bean.CommunityNotice;
import com.eltenor.owner.bundle.community.contract.IndexView;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityMainBinding;
import com.eltenor.owner.bundle.community.model.ListItem;
import com.eltenor.owner.bundle.community.presenter.CommunityIndexPresenter;
import com.eltenor.owner.bundle.community.ui.adapter.KeeperSimpleAdapter;
import com.eltenor.owner.bundle.community.ui.adapter.NewsAdapter;
import com.eltenor.owner.bundle.community.ui.banner.adapter.HonorBannerAdapter;
import com.eltenor.owner.bundle.community.ui.banner.adapter.ImageBannerAdapter;
import com.eltenor.owner.bundle.community.ui.banner.adapter.LifeMenuAdapter;
import com.eltenor.owner.bundle.community.ui.load.NoticeEmptyCallback;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.zhpan.bannerview.BannerViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * ARouter opens this screen through this path; other screens reach it by this string, not by the
 * class.
 */
@Route(path = "/Community/ActivityMain")
public class CommunityMainActivity extends BaseActivity2<CommunityActivityMainBinding> implements IndexView {
    private CommunityIndexPresenter presenter;
    /**
     * Last mode passed to StatusBarUtil. It starts false, so a first request for false is skipped
     * and only a request for true reaches StatusBarUtil.
     */
    private boolean statusBarDark;
    /**
     * Set in onInitView and cleared by the first showIndex, so the first-result colour switch
     * happens only once.
     */
    private boolean isFirstLoad;
    /**
     * Page-wide load state over refreshLayout: loading, error or success.
     */
    private LoadService loadService;
    /**
     * Load state for the notice area only; it switches between the notice-empty view and the
     * marquee.
     */
    private LoadService noticeLoadService;
    /**
     * Latest presenter result, null until showIndex runs. All refresh methods and click handlers
     * read this field rather than adapter data, so positions line up only while the adapters were
     * last filled from it.
     */
    private CommunityIndex communityIndex;
    private LifeMenuAdapter lifeMenuAdapter;
    private KeeperSimpleAdapter keeperAdapter;
    private NewsAdapter newsAdapter;

    private void initRefreshLayout() {
        // RefreshConfig applies the shared main-page settings first; the next line then overrides
        // over-scroll dragging for this page.
        RefreshConfig.initOfMain(getContext(), viewBinding.refreshLayout);
        viewBinding.refreshLayout.setEnableOverScrollDrag(false);
    }

    private void loadCoverBanner() {
        // With no index, a channel-specific default image and a fixed title are shown, and the
        // method returns before reading any index fields.
        if (communityIndex == null) {
            if (AppConfig.isHaiwenChannel()) {
                Glide.with(getContext()).load(R.mipmap.haiwen_bg_default_banner).into(viewBinding.mainIcon);
            } else {
                Glide.with(getContext()).load(R.mipmap.bg_default_banner).into(viewBinding.mainIcon);
            }
            viewBinding.titleText.setText("社区服务中心");
            return;
        }
        viewBinding.titleText.setText(communityIndex.getAliasName());
        // Placeholder and error share one image, so a missing or failing cover URL still leaves a
        // picture in the header.
        Glide.with(getContext()).load(communityIndex.getCoverPic())
                .placeholder(R.mipmap.community_main_default_banner)
                .error(R.mipmap.community_main_default_banner)
                .into(viewBinding.mainIcon);
    }

    private void refreshHonors() {
        // Hiding the whole container, not just the banner, also removes its heading and "more"
        // text when there are no honors.
        if (communityIndex == null || communityIndex.getHonorList() == null || communityIndex.getHonorList().isEmpty()) {
            viewBinding.honorContainer.setVisibility(View.GONE);
        } else {
            viewBinding.honorBanner.refreshData(communityIndex.getHonorList());
            viewBinding.honorContainer.setVisibility(View.VISIBLE);
        }
    }

    private void refreshKeepers() {
        if (communityIndex == null || communityIndex.getKeeperList() == null || communityIndex.getKeeperList().isEmpty()) {
            viewBinding.keeperContainer.setVisibility(View.GONE);
        } else {
            keeperAdapter.setNewData(communityIndex.getKeeperList());
            viewBinding.keeperContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps each banner's background image with a fallback drawable. One ListItem per banner keeps
     * the banner positions equal to getLifeBannerList() indexes, and the page click handler relies
     * on that.
     */
    private void refreshLifeBanners() {
        if (communityIndex == null || communityIndex.getLifeBannerList() == null || communityIndex.getLifeBannerList().isEmpty()) {
            viewBinding.lifeBannerCard.setVisibility(View.GONE);
        } else {
            List<ListItem> listItems = new ArrayList<>();
            for (CommunityLifeBanner communityLifeBanner : communityIndex.getLifeBannerList()) {
                listItems.add(new ListItem(communityLifeBanner.getBgImg(), R.mipmap.bg_punit_life_default));
            }
            viewBinding.lifeBanner.refreshData(listItems);
            viewBinding.lifeBannerCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows at most 7 menu items and adds a "more" cell only when there are more than 7. With 10
     * menus the grid gets items 0–6 plus the more cell (8 cells, two rows of 4); with exactly 7,
     * no more cell is added.
     */
    private void refreshLifeMenu() {
        if (communityIndex == null || communityIndex.getLifeMenuList() == null || communityIndex.getLifeMenuList().isEmpty()) {
            viewBinding.lifeCard.setVisibility(View.GONE);
        } else {
            List<CommunityLifeMenu> tempList = communityIndex.getLifeMenuList();
            if (tempList == null) {
                tempList = new ArrayList<>();
            }
            // Works on a copy, so truncating and appending the more cell leave communityIndex's
            // list whole; the more cell's click passes that full list on.
            List<CommunityLifeMenu> listItems = new ArrayList<>(tempList);
            if (listItems.size() > 7) {
                // subList is a view of the copy, so the add below appends to the copy, not to the
                // index data.
                listItems = listItems.subList(0, 7);
            }
            if (tempList.size() > 7) {
                listItems.add(CommunityLifeMenu.createMoreItem());
            }
            lifeMenuAdapter.setNewData(listItems);
            viewBinding.lifeCard.setVisibility(View.VISIBLE);
        }
    }

    private void refreshNews() {
        if (communityIndex == null || communityIndex.getNewsList() == null || communityIndex.getNewsList().isEmpty()) {
            viewBinding.newsCard.setVisibility(View.GONE);
        } else {
            newsAdapter.setNewData(communityIndex.getNewsList());
            viewBinding.newsCard.setVisibility(View.VISIBLE);
        }
    }

    private void refreshNotices() {
        if (communityIndex == null || communityIndex.getNoticeList() == null || communityIndex.getNoticeList().isEmpty()) {
            // An empty or missing notice list swaps the notice container to its empty view rather
            // than hiding it.
            noticeLoadService.showCallback(NoticeEmptyCallback.class);
        } else {
            // Titles go in the list's order, so a marquee index is the matching notice index in
            // the click handler.
            List<String> noticeItems = new ArrayList<>();
            for (CommunityNotice notice : communityIndex.getNoticeList()) {
                noticeItems.add(notice.getTitle());
            }
            viewBinding.marqueeView.startWithList(noticeItems);
            noticeLoadService.showSuccess();
        }
    }

    /**
     * Header background, title text and close-icon tint always change together so the icon stays
     * the same colour as the title.
     */
    private void setTitleBarColors(int headBackgroundColor, int textColor) {
        viewBinding.header.setBackgroundColor(headBackgroundColor);
        viewBinding.titleText.setTextColor(textColor);
        viewBinding.closeIcon.setColorFilter(textColor);
    }

    private void hideSection() {
        // Called on every showIndex regardless of data, so the statistics card never shows once a
        // result arrives.
        viewBinding.statisticsCard.setVisibility(View.GONE);
    }

    private void setStatusBarDark(boolean dark) {
        // Skipping unchanged values matters because the scroll listener calls this on every scroll
        // event.
        if (dark == statusBarDark) {
            return;
        }

        statusBarDark = dark;
        StatusBarUtil.setLightStatusBar(getActivity(), dark);
    }

    private void bindListeners() {
        viewBinding.scrollView.setOnScrollChangeListener(new TitleScrollListener());
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a logged-in user the pull ends at once, marked failed, and no request is
                // made.
                if (UserManager.getInstance().getUser() == null) {
                    viewBinding.refreshLayout.finishRefresh(false);
                } else {
                    // finishRefresh() runs right after the request is issued, not when its result arrives.
                    presenter.loadCommunityIndex();
                    viewBinding.refreshLayout.finishRefresh();
                }
            }
        });

        viewBinding.closeIcon.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Cover taps do nothing until an index with a non-empty link has loaded.
        viewBinding.mainIcon.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (communityIndex == null) return;
                if (StringUtils2.isEmpty(communityIndex.getLink())) return;
                WebViewEx.navigation(communityIndex.getLink(), true);
            }
        });

        viewBinding.marqueeView.setOnItemClickListener(new MarqueeView.MarqueeItemClickListener() {
            @Override
            public void onItemClick(int index, TextView textView) {
                if (communityIndex == null || communityIndex.getNoticeList() == null || communityIndex.getNoticeList().isEmpty()) {
                    return;
                }

                // The index comes from the marquee, which was built from this list; the size check
                // guards against a list that changed after the marquee started.
                if (index < communityIndex.getNoticeList().size()) {
                    CommunityNotice notice = communityIndex.getNoticeList().get(index);
                    if (StringUtils2.isEmpty(notice.getDetailUrl())) {
                        return;
                    }
                    WebViewEx.navigation(notice.getDetailUrl(), true);
                }
            }
        });

        // Each "more" or entry view below opens a fixed route with no extras; the target screens
        // get no data from this page.
        viewBinding.noticeMoreIcon.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/Community/ActivityNoticeList").navigation(getActivity());
            }
        });

        viewBinding.commonTeamContainer.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/Community/ActivityServiceTeamList").navigation(getActivity());
            }
        });

        viewBinding.commonCustomerContainer.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/Community/ActivityContactList").navigation(getActivity());
            }
        });

        viewBinding.commonFeedbackContainer.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/Community/ActivityFeedback").navigation(getActivity());
            }
        });

        viewBinding.commonDisputeContainer.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/Community/ActivityDispute").navigation(getActivity());
            }
        });

        viewBinding.keeperMoreText.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/Community/ActivityKeeperList").navigation(getActivity());
            }
        });

        viewBinding.honorMoreText.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/Community/ActivityHonorList").navigation(getActivity());
            }
        });

        viewBinding.newsMoreText.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/Community/ActivityNewsList").navigation(getActivity());
            }
        });

    }

    private void initTitleBar() {
        // StatusBarUtil pads the header for the status bar. The transparent background set next
        // replaces the near-transparent white that onInitView set earlier, while the black title
        // and icon colours from that call remain.
        StatusBarUtil.setStatusBarPadding(getContext(), viewBinding.header);
        viewBinding.header.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_color_transparent));
    }

    /**
     * Honor cards page by hand only, without looping. Each side reveals part of the next card: the
     * left by 10dp, the right by screen width minus 385dp. On a 1080px-wide screen where 385dp is
     * 1000px, the right reveal is 80px. The banner is created empty and filled later by
     * refreshHonors.
     */
    private void initHonorBanner() {
        viewBinding.honorBanner
                .setAutoPlay(false)
                .setCanLoop(false)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_10), (ScreenUtils.getScreenSize(getContext())[0] - AutoSizeUtils.dp2px(getContext(), 385)))
                .setIndicatorVisibility(View.GONE)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setAdapter(new HonorBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        if (communityIndex == null || communityIndex.getHonorList() == null || communityIndex.getHonorList().isEmpty()) {
                            return;
                        }
                        // Pages map one-to-one to getHonorList(), which refreshHonors passed in
                        // unchanged.
                        if (position < communityIndex.getHonorList().size()) {
                            CommunityHonor honor = communityIndex.getHonorList().get(position);
                            if (FormatUtils.isEmptyText(honor.getLink())) {
                                return;
                            }
                            WebViewEx.navigation(honor.getLink(), true);
                        }
                    }
                })
                .create();

    }

    private void initKeeperList() {
        // Starts empty; refreshKeepers replaces the data after each load.
        keeperAdapter = new KeeperSimpleAdapter(new ArrayList<>());
        keeperAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                if (communityIndex == null || communityIndex.getKeeperList() == null || communityIndex.getKeeperList().isEmpty()) {
                    return;
                }

                // Keeper positions match getKeeperList(), because refreshKeepers hands that list
                // straight to the adapter.
                if (pos < communityIndex.getKeeperList().size()) {
                    CommunityKeeper keeper = communityIndex.getKeeperList().get(pos);
                    if (keeper == null || StringUtils2.isEmpty(keeper.getLink())) {
                        return;
                    }

                    WebViewEx.navigation(keeper.getLink(), true);
                }

            }
        });
        // Three keepers per row.
        viewBinding.keeperList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        viewBinding.keeperList.setAdapter(keeperAdapter);
    }

    private void initLifeBanner() {
        // Auto-plays every 5000ms with an 800ms slide. Tying it to the activity lifecycle lets the
        // banner follow the activity's lifecycle events. create gets an empty list;
        // refreshLifeBanners supplies the data.
        viewBinding.lifeBanner
                .setAutoPlay(true)
                .setScrollDuration(800)
                .setInterval(5000)
                .setRoundCorner(15)
                .setIndicatorStyle(0)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderColor(getColorOfRes(R.color.item_label), getColorOfRes(R.color.white))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setAdapter(new ImageBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        if (communityIndex == null || communityIndex.getLifeBannerList() == null || communityIndex.getLifeBannerList().isEmpty()) {
                            return;
                        }

                        if (position < communityIndex.getLifeBannerList().size()) {
                            CommunityLifeBanner communityLifeBanner = communityIndex.getLifeBannerList().get(position);
                            if (communityLifeBanner == null || StringUtils2.isEmpty(communityLifeBanner.getLink())) {
                                return;
                            }

                            WebViewEx.navigation(communityLifeBanner.getLink(), true);
                        }
                    }
                })
                .create(new ArrayList<>());
    }

    private void initLifeMenu() {
        lifeMenuAdapter = new LifeMenuAdapter(new ArrayList<>());
        lifeMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                // The item comes from the adapter rather than communityIndex, because the adapter
                // may also hold the appended more cell, which is not in the index list.
                CommunityLifeMenu communityLifeMenu = (CommunityLifeMenu) baseQuickAdapter.getItem(pos);
                // Only taps on the item container react; other child views in the cell do nothing
                // here.
                if (view.getId() == R.id.ll_item_container) {
                    // Local items open the full life screen with the complete menu list from the
                    // index, including entries past the first 7; other items open their own detail
                    // page.
                    if (communityLifeMenu.isLocalItem()) {
                        ARouter.getInstance().build("/Community/ActivityLife")
                                .withSerializable("data", (Serializable) communityIndex.getLifeMenuList())
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/Community/ActivityLifeDetail")
                                .withSerializable("data", communityLifeMenu)
                                .navigation(getActivity());
                    }
                }
            }
        });
        // Four cells per row. Vertical scrolling is off so the grid does not scroll on its own
        // inside the page's NestedScrollView.
        viewBinding.lifeMenuList.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        viewBinding.lifeMenuList.setAdapter(lifeMenuAdapter);
    }

    private void initLoadService() {
        // Wraps the refresh layout so the whole page shows loading, error or empty states; reload
        // from those states repeats the index request.
        loadService = LoadServiceManager.getInstance().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadCommunityIndex();
            }
        });
        // Shown before the first request so the page shows the loading view until showIndex or
        // showIndexError replaces it.
        loadService.showCallback(LoadingCallback.class);

        // A separate builder instance for the notice container only; in this class it moves
        // between NoticeEmptyCallback and success.
        noticeLoadService = new LoadServiceManager.LoadServiceBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new NoticeEmptyCallback())
                .build()
                .into(viewBinding.noticeContainer);
    }

    private void initNewsList() {
        newsAdapter = new NewsAdapter(new ArrayList<>());
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                if (communityIndex == null || communityIndex.getNewsList() == null || communityIndex.getNewsList().isEmpty()) {
                    return;
                }

                // News positions match getNewsList(), which refreshNews handed to the adapter
                // unchanged.
                if (pos < communityIndex.getNewsList().size()) {
                    CommunityNews news = communityIndex.getNewsList().get(pos);
                    if (news == null || StringUtils2.isEmpty(news.getLink())) {
                        return;
                    }

                    WebViewEx.navigation(news.getLink(), true);
                }

            }
        });
        // Divider between rows, then a plain vertical list.
        viewBinding.newsList.addItemDecoration(new RecyclerViewDivider(getContext(), 0, R.drawable.divider));
        viewBinding.newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.newsList.setAdapter(newsAdapter);
    }

    @Override
    public void showIndex(CommunityIndex communityIndex) {
        // The first result switches from the loading look (black title, dark mode) to a
        // transparent bar with white text over the cover. Later results leave the colours to the
        // scroll listener.
        if (isFirstLoad) {
            setStatusBarDark(false);
            setTitleBarColors(Color.argb(0, 0, 0, 0), getColorOfRes(R.color.white));
        }
        isFirstLoad = false;

        // Stored before any refresh call, since each refresh method reads the field rather than
        // the parameter. A null parameter makes every section fall back to its empty or hidden
        // state.
        this.communityIndex = communityIndex;
        loadCoverBanner();
        refreshNotices();
        refreshLifeMenu();
        refreshLifeBanners();
        refreshKeepers();
        hideSection();
        refreshHonors();
        refreshNews();

        // Runs last, so the content replaces the loading or error view only after every section
        // has been filled.
        loadService.showSuccess();
    }

    @Override
    public void showIndexError(final String code, final String message) {
        // The error view is shown first, then ConvertCallback writes the server message into its
        // message_text view.
        loadService.showCallback(ErrorCallback.class);
        loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                TextView textView = view.findViewById(R.id.message_text);
                textView.setText(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only set inside onInitView, so the null check covers an activity destroyed
        // before that ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Dark mode and black text suit the loading state; showIndex switches both on the first
        // result.
        setStatusBarDark(true);
        setTitleBarColors(Color.argb(1, 255, 255, 255), getColorOfRes(R.color.black));

        presenter = new CommunityIndexPresenter(this);
        // The four entry containers get ViewUtils' double-click guard here as well as their
        // single-click listeners in bindListeners.
        ViewUtils.preventDoubleClick(viewBinding.commonTeamContainer);
        ViewUtils.preventDoubleClick(viewBinding.commonCustomerContainer);
        ViewUtils.preventDoubleClick(viewBinding.commonFeedbackContainer);
        ViewUtils.preventDoubleClick(viewBinding.commonDisputeContainer);
        // Listeners are bound before the adapters exist, but they only read communityIndex and the
        // adapters when events arrive, after this method has finished.
        bindListeners();
        initTitleBar();
        initLoadService();
        initRefreshLayout();
        initLifeBanner();
        initLifeMenu();
        initKeeperList();
        initHonorBanner();
        initNewsList();

        // The flag is set, and every adapter and load service built, before the request, because
        // showIndex needs all of them.
        isFirstLoad = true;
        presenter.loadCommunityIndex();
    }

    // Fades the title bar from transparent to white while the page scrolls through the first 80dp.
    private class TitleScrollListener implements NestedScrollView.OnScrollChangeListener {
        /**
         * Fade distance of 80dp converted to pixels; positions at or past it count as fully
         * scrolled.
         */
        int scrollThreshold = DensityUtils.dp2px(80.0f);
        private int lastScrollY = 0;
        private int colorLevel = 0;
        private int alpha = 0;

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // While the last position was below the threshold, a new position is capped at the
            // threshold. A jump from 40px to 300px with a 220px threshold is handled as 220px,
            // which still gives full colour.
            if (lastScrollY < scrollThreshold) {
                scrollY = Math.min(scrollThreshold, scrollY);
            }

            lastScrollY = scrollY;
            if (scrollY <= 0) {
                colorLevel = 0;
                alpha = 0;
            } else if (scrollY > scrollThreshold) {
                colorLevel = 255;
                alpha = 255;
            } else {
                // Integer scale of 0–255 across the threshold. With a 220px threshold and scrollY
                // 110: 110*255/220 = 127 for both level and alpha.
                colorLevel = ((scrollY * 255) / scrollThreshold);
                alpha = ((scrollY * 255) / scrollThreshold);
                if (alpha < 0) {
                    alpha = 0;
                }
            }

            int backgroundColor;
            int textColor;
            // At the top the bar is fully transparent with white text, matching showIndex's
            // first-load look.
            if (colorLevel <= 0) {
                backgroundColor = Color.argb(alpha, 0, 0, 0);
                textColor = getColorOfRes(R.color.white);
            } else if (colorLevel >= 255) {
                // Fully scrolled uses the resource colours rather than computed values, so the end
                // state follows the app theme.
                backgroundColor = getColorOfRes(R.color.white);
                textColor = getColorOfRes(R.color.item_title);
            } else {
                // Between the ends the background grows from transparent to grey-white and the
                // text darkens in step. At level 127 the background is argb(127,127,127,127) and
                // the text is rgb(128,128,128).
                backgroundColor = Color.argb(alpha, colorLevel, colorLevel, colorLevel);
                textColor = Color.rgb((255 - colorLevel), (255 - colorLevel), (255 - colorLevel));
            }
            setTitleBarColors(backgroundColor, textColor);

            // Dark mode turns on at 65% of the threshold and off only at the very top; in between,
            // the last mode stays. With a 220px threshold it switches on at scrollY 143 (143/220 =
            // 0.65).
            if (scrollY <= 0) {
                setStatusBarDark(false);
            } else if (((float) scrollY / scrollThreshold) >= 0.65f) {
                setStatusBarDark(true);
            }
        }
    }

}
