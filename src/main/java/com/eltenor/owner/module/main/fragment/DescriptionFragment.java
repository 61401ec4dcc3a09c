/*
 * Builds the house description screen from one HouseCommonInfoBO: a header over a background
 * image, a nearby-life banner and menu grid, a news list and an honor carousel. A
 * HouseInfoPresenter loads the data and calls back through the HouseDetailView methods.
 * showCommonInfo stores houseInfo and rebinds every section, while showEvaluate stores evaluate.
 * Reloads come from first setup, pull-to-refresh and any EventBridge event; each asks for both
 * common info and evaluation. Sibling click listeners hold this fragment and read houseInfo,
 * evaluate and presenter directly, which is why those fields are package-private.
 */
package com.eltenor.owner.module.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.skeleton.SkeletonConfig;
import com.eltenor.owner.bean.house.HouseHonor;
import com.eltenor.owner.bean.house.HouseLifeInfo;
import com.eltenor.owner.bean.house.HouseNews;
import com.eltenor.owner.bean.house.PunitServiceEvaluate;
import com.eltenor.owner.bo.house.HouseCommonInfoBO;
import com.eltenor.owner.databinding.MainDescriptionFragmentBinding;
import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.event.bridge.EventBridge;
import com.eltenor.owner.house.view.HouseView;
import com.eltenor.owner.house.view.HouseDetailView;
import com.eltenor.owner.presenter.HouseInfoPresenter;
import com.eltenor.owner.message.read.ReadMarker;
import com.eltenor.owner.module.property.adapter.life.LifeMenuAdapter;
import com.eltenor.owner.module.property.adapter.news.NewsListAdapter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.view.banner.adapter.HonorBannerAdapter;
import com.eltenor.owner.view.banner.adapter.ImageBannerAdapter;
import com.eltenor.owner.view.carousel.model.BannerItem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述fragment
 */
public class DescriptionFragment extends BaseFragment2<MainDescriptionFragmentBinding> implements HouseDetailView {

    /**
     * Synthetic last cell of the life grid. LifeMenuClickListener recognises it by the local flag
     * together with its id of -1, so an item from houseInfo that is both local and id -1 would be
     * treated as this cell.
     */
    static final HouseLifeInfo.Item moreItem = new HouseLifeInfo.Item(-1, "更多", true, R.mipmap.ic_life_menu_more);

    /**
     * Null until the end of loadData; the refresh listener and the event handler dereference it on
     * each call.
     */
    HouseView presenter;
    /**
     * Each wraps its section container and switches between loading, empty and success views. Both
     * start in loading until the first bind.
     */
    private LoadService newsLoadService, lifeLoadService;
    /**
     * Created on the first non-empty bind and reused afterwards through setNewData, so the click
     * listener and layout manager are attached only once.
     */
    private LifeMenuAdapter lifeMenuAdapter;
    private NewsListAdapter newsListAdapter;
    /**
     * Replaced on each showCommonInfo; the success path of showEvaluateResult sets it to null,
     * which hides the honor section.
     */
    private List<HouseHonor> honorList;
    /*房屋信息*/
    HouseCommonInfoBO houseInfo;
    /*评价信息*/
    PunitServiceEvaluate evaluate;

    public static DescriptionFragment newInstance() {
        return new DescriptionFragment();
    }

    /**
     * Views are set up first and the presenter is created last. The load services must exist
     * before the presenter's first loadPunitCommonInfo can reach showCommonInfo, which binds into
     * them.
     */
    @Override
    protected void loadData() {
        StatusBarUtil.setStatusBarPadding(getActivity(), binding.headerLayout);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        if (AppConfig.isHaiwenChannel()) {
            binding.communityLayout.setVisibility(View.GONE);
        }
        initRefresh();
        initLoadServices();
        initHonorBanner();
        bindClickListeners();
        initScrollListener();
        presenter = new HouseInfoPresenter(this);
        // The initial load and the event path pass true, while pull-to-refresh passes false.
        presenter.loadPunitCommonInfo(true);
        presenter.loadServiceEvaluate();
    }

    @Override
    protected SkeletonConfig getSkeletonConfig() {
        return SkeletonConfig.create(R.layout.main_description_fragment_skeleton, R.id.main_container);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPunitEvent(EventBridge event) {
        // Every EventBridge triggers a full reload; the event's contents are never read.
        presenter.loadPunitCommonInfo(true);
        presenter.loadServiceEvaluate();
    }

    /**
     * 更新评价显示情况
     */
    private void updateEvaluateVisibility() {
        // The new-evaluation marker is shown exactly while a held evaluation exists.
        if (evaluate != null) {
            binding.newEvaluate.setVisibility(View.VISIBLE);
        } else {
            binding.newEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * 更新标题的颜色
     *
     * @param backgroundColor 背景颜色
     * @param color           字体颜色
     */
    private void applyTitleColors(int backgroundColor, int color) {
        binding.headerLayout.setBackgroundColor(backgroundColor);
        binding.currentPunit.setTextColor(color);
        binding.currentPropertyName.setTextColor(color);
        binding.currentPunitMoreImage.setColorFilter(color);
    }

    /**
     * 初始化荣誉轮播
     */
    private void initHonorBanner() {
        // Pages are manual and non-looping with a 10dp gap. The second reveal width is the screen
        // width in pixels minus 385dp in pixels. For example, a 1080px screen where 385dp is
        // 1059px leaves 21px.
        binding.bvpHonor.setAutoPlay(false)
                .setCanLoop(false)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_10),
                        ScreenUtils.getScreenSize(getContext())[0] - AutoSizeUtils.dp2px(getContext(), 385))
                .setIndicatorVisibility(View.GONE)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setAdapter(new HonorBannerAdapter())
                .create();
    }

    /**
     * 更新荣誉显示
     */
    private void updateHonors() {
        if (honorList == null || honorList.isEmpty()) {
            binding.honorContainer.setVisibility(View.GONE);
        } else {
            // Resetting to page 0 keeps the carousel off an index left over from an earlier,
            // longer list.
            binding.bvpHonor.refreshData(honorList);
            binding.bvpHonor.setCurrentItem(0);
            binding.honorContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定关于
     */
    private void bindAboutInfo() {
        // Without about info only the default background loads and the header is hidden, so its
        // click listener has nothing visible to receive taps.
        if (houseInfo == null || houseInfo.getAboutInfo() == null) {
            //显示默认配置
            Glide.with(getContext()).asBitmap()
                    .load(R.mipmap.bg_punit_description_default)
                    .centerCrop()
                    .into(binding.imageBackground);
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            // The property row is shown only for a non-empty name.
            binding.currentPropertyLayout.setVisibility(!StringUtils2.isEmpty(houseInfo.getAboutInfo().getName()) ? View.VISIBLE : View.GONE);
            Glide.with(getContext()).asBitmap()
                    .load(houseInfo.getAboutInfo().getBgImg())
                    .centerCrop()
                    .placeholder(R.mipmap.bg_punit_description_default)
                    .error(R.mipmap.bg_punit_description_default)
                    .into(binding.imageBackground);
            binding.headerLayout.setVisibility(View.VISIBLE);
            User user = UserManager.getInstance().getUser();
            // Without a logged-in user the title is just the 客服中心 suffix.
            String punitName = "";
            if (user != null) {
                punitName = user.getPunitName();
            }
            binding.currentPunit.setText(punitName + "客服中心");
            binding.currentPropertyName.setText(houseInfo.getAboutInfo().getName());
            //logo
            if (!StringUtils2.isEmpty(houseInfo.getAboutInfo().getLogo())) {
                binding.punitLogo.setVisibility(View.VISIBLE);
                Glide.with(getContext()).asBitmap()
                        .load(houseInfo.getAboutInfo().getLogo())
                        .centerCrop()
                        .into(binding.punitLogo);
            } else {
                binding.punitLogo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定周边
     */
    private void bindLifeInfo() {
        //周边信息
        if (houseInfo == null) {
            // With no house info the section shows its empty state, and lifeCard's visibility is
            // left as it was.
            lifeLoadService.showCallback(EmptyCallback.class);
            lifeLoadService.setCallback(EmptyCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    TextView tip = view.findViewById(R.id.message_text);
                    tip.setText("周边服务迷路了");
                }
            });
        } else {
            binding.lifeCard.setVisibility(View.VISIBLE);
            // The section counts as empty when there is no life info, or when both the banner list
            // and the item list are null or empty. One non-empty list is enough to show it.
            if (houseInfo.getLifeInfo() == null || ((houseInfo.getLifeInfo().getBannerList() == null || houseInfo.getLifeInfo().getBannerList().size() <= 0) && (houseInfo.getLifeInfo().getItemList() == null || houseInfo.getLifeInfo().getItemList().size() <= 0))) {
                //没有周边的列表
                binding.lifeMenuRecycler.setVisibility(View.GONE);
                lifeLoadService.showCallback(EmptyCallback.class);
                lifeLoadService.setCallback(EmptyCallback.class, new ConvertCallback() {
                    @Override
                    public void convert(Context context, View view) {
                        TextView tip = view.findViewById(R.id.message_text);
                        tip.setText("周边服务迷路了");
                    }
                });
            } else {
                // Banner items line up one to one with the banner list, which the page click
                // handler relies on to find a banner by position.
                List<BannerItem> bannerItemList = new ArrayList<>();
                if (houseInfo.getLifeInfo().getBannerList() != null) {
                    for (HouseLifeInfo.Banner banner : houseInfo.getLifeInfo().getBannerList()) {
                        bannerItemList.add(new BannerItem(banner.getBgImg(), R.mipmap.bg_punit_life_default));
                    }
                }
                if (bannerItemList.size() > 0) {
                    binding.lifeBannerView.setVisibility(View.VISIBLE);
                    // Each bind that has banners calls create again with the fresh list.
                    binding.lifeBannerView.setAutoPlay(true)
                            .setScrollDuration(800)
                            .setInterval(5000)
                            .setRoundCorner(15)
                            .setIndicatorStyle(0)
                            .setLifecycleRegistry(getLifecycle())
                            .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                            .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_5))
                            .setIndicatorSliderColor(getColor(R.color.item_label), getColor(R.color.white))
                            .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                            .setAdapter(new ImageBannerAdapter())
                            .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                                @Override
                                public void onPageClick(int position) {
                                    // Reads houseInfo at tap time, not the list the banner was
                                    // built from.
                                    HouseLifeInfo.Banner banner = houseInfo.getLifeInfo().getBannerList().get(position);
                                    if (banner != null) {
                                        if (!StringUtils2.isEmpty(banner.getLink())) {
                                            WebViewEx.navigation(banner.getLink(), true);
                                        }
                                    }
                                }
                            })
                            .create(bannerItemList);
                } else {
                    binding.lifeBannerView.setVisibility(View.GONE);
                }
                // A null item list is treated as empty, leaving a grid with no cells beneath the
                // banners.
                List<HouseLifeInfo.Item> itemList = houseInfo.getLifeInfo().getItemList() == null ? new ArrayList<>() : houseInfo.getLifeInfo().getItemList();
                // Copying keeps houseInfo's own list untouched when it is cut to seven and the
                // more cell is appended.
                List<HouseLifeInfo.Item> tempItemList = new ArrayList<>(itemList);
                // At most seven real items plus the more cell fill two rows of four. For example,
                // 10 items give 7 plus more, 8 cells, while exactly 7 items give 7 cells and no
                // more cell.
                if (tempItemList.size() > 7) {
                    tempItemList = tempItemList.subList(0, 7);
                }
                if (itemList.size() > 7) {
                    tempItemList.add(moreItem);
                }
                if (lifeMenuAdapter == null) {
                    lifeMenuAdapter = new LifeMenuAdapter(tempItemList);
                    lifeMenuAdapter.setOnItemChildClickListener(new LifeMenuClickListener(this));
                    binding.lifeMenuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
                        @Override
                        public boolean canScrollVertically() {
                            // The grid never scrolls on its own, so all of its at most eight cells
                            // are laid out.
                            return false;
                        }
                    });
                    binding.lifeMenuRecycler.setAdapter(lifeMenuAdapter);
                } else {
                    lifeMenuAdapter.setNewData(tempItemList);
                }
                binding.lifeMenuRecycler.setVisibility(View.VISIBLE);
                lifeLoadService.showSuccess();
            }
        }
    }

    /**
     * 初始化loadService
     */
    private void initLoadServices() {
        // This must run before the presenter exists, because every bind method calls into these
        // services.
        newsLoadService = LoadServiceManager.getInstance().register(binding.newsContainerLayout);
        newsLoadService.showCallback(LoadingCallback.class);
        lifeLoadService = LoadServiceManager.getInstance().register(binding.lifeContainerLayout);
        lifeLoadService.showCallback(LoadingCallback.class);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        //关于容器
        binding.headerLayout.setOnClickListener(new AboutContainerClickListener(this));
        //关于图片
        binding.imageBackground.setOnClickListener(new AboutImageClickListener(this));
        //物业联系
        binding.serviceTeamLayout.setOnClickListener(new PropertyContactClickListener(this));
        //评价
        binding.evaluateLayout.setOnClickListener(new SatisfactionSurveyClickListener(this));
        //荣誉列表
        binding.honorMore.setOnClickListener(new HonorListClickListener(this));
        //新闻列表
        binding.newsMore.setOnClickListener(new NewsListClickListener(this));
        //社区入口
        binding.communityImage.setOnClickListener(new CommunityMainClickListener(this));
    }

    /**
     * 绑定快报
     */
    private void bindNewsList() {
        if (houseInfo == null) {
            // With no house info the news section shows its empty message, and newsCard's
            // visibility is left as it was.
            newsLoadService.showCallback(EmptyCallback.class);
            newsLoadService.setCallback(EmptyCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    TextView tip = view.findViewById(R.id.message_text);
                    tip.setText("快报正在路上");
                }
            });
        } else {
            binding.newsCard.setVisibility(View.VISIBLE);
            // A null or empty news list hides the recycler and shows the empty message.
            if (houseInfo.getNewsList() != null && houseInfo.getNewsList().size() > 0) {
                if (newsListAdapter == null) {
                    newsListAdapter = new NewsListAdapter(houseInfo.getNewsList(), true);
                    newsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            HouseNews listItem = (HouseNews) adapter.getItem(position);
                            int id = view.getId();
                            if (id == R.id.container) {
                                // Items without a link are neither opened nor marked read; other
                                // child views of the row do nothing.
                                if (StringUtils2.isEmpty(listItem.getLink())) {
                                    return;
                                }
                                //标记为已读
                                ReadMarker.markRead(SetToReadType.PropertyNews, listItem.getId());
                                WebViewEx.navigation(listItem.getLink(), true);
                            }
                        }
                    });
                    binding.newsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.newsRecycler.setAdapter(newsListAdapter);
                } else {
                    newsListAdapter.setNewData(houseInfo.getNewsList());
                }
                binding.newsRecycler.setVisibility(View.VISIBLE);
                newsLoadService.showSuccess();
            } else {
                binding.newsRecycler.setVisibility(View.GONE);
                newsLoadService.showCallback(EmptyCallback.class);
                newsLoadService.setCallback(EmptyCallback.class, new ConvertCallback() {
                    @Override
                    public void convert(Context context, View view) {
                        TextView tip = view.findViewById(R.id.message_text);
                        tip.setText("快报正在路上");
                    }
                });
            }
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        RefreshConfig.initOfMain(getActivity(), binding.refreshLayout);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This refresh ends either in showCommonInfo, which finishes it as successful, or
                // in showEvaluateResult, which finishes it as failed.
                presenter.loadPunitCommonInfo(false);
                presenter.loadServiceEvaluate();
            }
        });
    }

    /**
     * 初始化滚动监听
     */
    private void initScrollListener() {
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // The scroll distance over which the header blends from translucent black with white
            // text to solid white with title-colored text.
            private int maxOffset = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(130.0F);
            private int color = 0;
            // The floor alpha out of 255, so the header keeps a faint dark tint at the top of the
            // page.
            private int alpha = 35;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Until maxOffset has been reached once, scrollY is capped there. The first jump
                // past it therefore lands in the middle branch at full strength, and later events
                // skip the cap and take the 255 branch.
                if (lastScrollY < maxOffset) {
                    scrollY = Math.min(maxOffset, scrollY);
                }
                lastScrollY = scrollY;
                if (scrollY <= 0) {
                    color = 0;
                    alpha = 35;
                } else if (scrollY > maxOffset) {
                    color = 255;
                    alpha = 255;
                } else {
                    // Both values scale linearly with scroll. If maxOffset were 390px, scrollY 78
                    // gives 51, so the background is argb 51 grey 51 and the text is grey 204.
                    // scrollY 20 gives 13, and alpha is raised to 35.
                    alpha = scrollY * 255 / maxOffset;
                    color = scrollY * 255 / maxOffset;
                    if (alpha < 35) {
                        alpha = 35;
                    }
                }
                int backgroundColor;
                int textColor;
                if (color <= 0) {
                    backgroundColor = Color.argb(alpha, 0, 0, 0);
                    textColor = getColor(R.color.white);
                } else if (color >= 255) {
                    backgroundColor = getColor(R.color.white);
                    textColor = getColor(R.color.item_title);
                } else {
                    // Text is the inverse grey of the background, so it stays readable as the
                    // header lightens.
                    backgroundColor = Color.argb(alpha, color, color, color);
                    textColor = Color.rgb(255 - color, 255 - color, 255 - color);
                }
                applyTitleColors(backgroundColor, textColor);
            }
        });
        // Applies the scrollY 0 colors before any scroll event arrives.
        applyTitleColors(Color.argb(35, 0, 0, 0), getColor(R.color.white));
    }

    @Override
    public void showEvaluate(PunitServiceEvaluate evaluate) {
        this.evaluate = evaluate;
        // The marker follows the value just stored, including a null evaluation.
        updateEvaluateVisibility();
    }

    @Override
    public void showEvaluateResult(boolean success, String result) {
        // The message is toasted whether or not the call succeeded.
        showToastIfNotEmpty(result);
        if (success) {
            // On success the sections are rebound from the houseInfo already held, the honor list
            // is cleared so that section hides, and the skeleton gives way to the content.
            bindAboutInfo();
            bindLifeInfo();
            bindNewsList();
            honorList = null;
            updateHonors();
            binding.refreshLayout.setVisibility(View.VISIBLE);
            getSkeletonScreen().hide();
        }
        // The refresh is finished as unsuccessful on both paths.
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void showEvaluateEmpty() {
        // Reveals the content and drops the skeleton without binding any section.
        binding.refreshLayout.setVisibility(View.VISIBLE);
        getSkeletonScreen().hide();
    }

    @Override
    public void showTitle(String propertyName, String propertyAddress) {
        // Clears the held evaluation, which hides the marker and makes the survey tap show its
        // not-published toast.
        this.evaluate = null;
        updateEvaluateVisibility();
    }

    @Override
    public void showEmpty() {
        getSkeletonScreen().show();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Observers tied to this owner follow the activity's lifecycle, not the fragment's.
        return getActivity();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBridge reloads from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        // Null when the view is destroyed before loadData created the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showCommonInfo(HouseCommonInfoBO info) {
        // The bind methods handle a null houseInfo, but info is dereferenced for the honor list
        // below, so it must not be null here.
        this.houseInfo = info;
        bindAboutInfo();
        bindLifeInfo();
        bindNewsList();
        this.honorList = info.getHouseHonorList();
        updateHonors();
        binding.refreshLayout.finishRefresh(true);
    }
}
