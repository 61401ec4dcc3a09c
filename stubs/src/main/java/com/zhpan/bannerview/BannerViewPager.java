/*
 * Stand-in for BannerViewPager 3.x (com.github.zhpanvip:bannerviewpager, JitPack only, not served
 * here). Only the members the app calls.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner on a ViewPager2: pages come from a {@link BaseBannerAdapter}, may loop and auto-play,
 * and an indicator (its own, or one given by {@link #setIndicatorView}) follows the page. Positions
 * given to listeners are positions in the data list.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout
        implements LifecycleEventObserver {

    /** Page styles, as the library numbers them. */
    public static final int PAGE_STYLE_NORMAL = 0;
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 1 << 3;

    private static final float MULTI_PAGE_SCALE = 0.85f;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> pageChangeCallbacks = new ArrayList<>();
    private BaseBannerAdapter<T, VH> adapter;
    private OnPageClickListener onPageClickListener;
    private IndicatorView indicatorView;
    private boolean ownIndicator;
    private int indicatorVisibility = View.VISIBLE;

    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int interval = 3000;
    private int scrollDuration;
    private int pageMargin;
    private int revealLeft;
    private int revealRight;
    private int pageStyle = PAGE_STYLE_NORMAL;
    private boolean looping;

    // indicator settings, applied to whichever indicator is used
    private int sliderGap = -1;
    private int sliderNormalWidth = -1;
    private int sliderCheckedWidth = -1;
    private int sliderHeight = -1;
    private int sliderNormalColor;
    private int sliderCheckedColor;
    private boolean sliderColorSet;
    private int indicatorStyle;
    private int slideMode;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getListSize() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (!adapter.isLooping() && next >= adapter.getListSize()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, next != 0 || adapter.isLooping());
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (adapter == null || adapter.getListSize() == 0) {
                    return;
                }
                int real = adapter.getRealPosition(position);
                if (indicatorView != null) {
                    indicatorView.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
                for (ViewPager2.OnPageChangeCallback callback : pageChangeCallbacks) {
                    callback.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (adapter == null || adapter.getListSize() == 0) {
                    return;
                }
                dispatchPageSelected(adapter.getRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopLoop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startLoop();
                }
                for (ViewPager2.OnPageChangeCallback callback : pageChangeCallbacks) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private void dispatchPageSelected(int realPosition) {
        if (indicatorView != null) {
            indicatorView.onPageSelected(realPosition);
        }
        for (ViewPager2.OnPageChangeCallback callback : pageChangeCallbacks) {
            callback.onPageSelected(realPosition);
        }
    }

    // ---- settings ----

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            canLoop = true;
        }
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (!canLoop) {
            autoPlay = false;
        }
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Kept for the API; ViewPager2 scrolls pages with its own duration here. */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        return setRevealWidth(revealWidth, revealWidth);
    }

    public BannerViewPager<T, VH> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        this.revealLeft = leftRevealWidth;
        this.revealRight = rightRevealWidth;
        return this;
    }

    /**
     * Only PAGE_STYLE_MULTI_PAGE_SCALE gets its own page transformer in this stub, so any other
     * style value draws like PAGE_STYLE_NORMAL unless reveal widths are set; the library also has
     * separate multi-page and overlapping-page styles.
     */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T, VH> setRoundRect(int radius) {
        return setRoundCorner(radius);
    }

    public BannerViewPager<T, VH> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T, VH> setOffScreenPageLimit(int offScreenPageLimit) {
        viewPager.setOffscreenPageLimit(offScreenPageLimit);
        return this;
    }

    public BannerViewPager<T, VH> setUserInputEnabled(boolean userInputEnabled) {
        viewPager.setUserInputEnabled(userInputEnabled);
        return this;
    }

    /** Starts / stops auto-play with the owner's resume / pause, and stops on destroy. */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stopLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
            source.getLifecycle().removeObserver(this);
        }
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T, VH> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pageChangeCallbacks.add(callback);
        return this;
    }

    // ---- indicator ----

    public BannerViewPager<T, VH> setIndicatorView(IndicatorView indicator) {
        if (indicatorView != null && ownIndicator) {
            removeView(indicatorView);
        }
        indicatorView = indicator;
        ownIndicator = false;
        applyIndicatorSettings();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        if (indicatorView != null) {
            indicatorView.setVisibility(visibility);
        }
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        applyIndicatorSettings();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        this.slideMode = slideMode;
        applyIndicatorSettings();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        this.sliderGap = gap;
        applyIndicatorSettings();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.sliderNormalWidth = normalWidth;
        this.sliderCheckedWidth = checkedWidth;
        applyIndicatorSettings();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int width) {
        return setIndicatorSliderWidth(width, width);
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        this.sliderHeight = height;
        applyIndicatorSettings();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.sliderNormalColor = normalColor;
        this.sliderCheckedColor = checkedColor;
        this.sliderColorSet = true;
        applyIndicatorSettings();
        return this;
    }

    private void applyIndicatorSettings() {
        IndicatorView indicator = indicatorView;
        if (indicator == null) {
            return;
        }
        indicator.setIndicatorStyle(indicatorStyle);
        indicator.setSlideMode(slideMode);
        if (sliderGap >= 0) {
            indicator.setSliderGap(sliderGap);
        }
        if (sliderNormalWidth >= 0) {
            indicator.setSliderWidth(sliderNormalWidth, sliderCheckedWidth);
        }
        if (sliderHeight >= 0) {
            indicator.setSliderHeight(sliderHeight);
        }
        if (sliderColorSet) {
            indicator.setSliderColor(sliderNormalColor, sliderCheckedColor);
        }
        indicator.setVisibility(indicatorVisibility);
    }

    private void setupIndicator() {
        if (indicatorView == null && indicatorVisibility == View.VISIBLE) {
            indicatorView = new IndicatorView(getContext());
            ownIndicator = true;
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            int margin = (int) (10 * getResources().getDisplayMetrics().density);
            params.setMargins(0, 0, 0, margin);
            addView(indicatorView, params);
            applyIndicatorSettings();
        }
        if (indicatorView != null) {
            indicatorView.setPageSize(adapter == null ? 0 : adapter.getListSize());
            indicatorView.setVisibility(adapter != null && adapter.getListSize() > 1
                    ? indicatorVisibility : View.GONE);
        }
    }

    // ---- data ----

    public void create() {
        create(new ArrayList<T>());
    }

    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.setCanLoop(canLoop);
        adapter.setPageClickListener(onPageClickListener);
        adapter.setData(data);
        setupPages();
        viewPager.setAdapter(adapter);
        setupIndicator();
        resetCurrentItem();
        startLoop();
    }

    public void refreshData(List<? extends T> data) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        // As the library: a first fill starts at the first page; a refresh stays on the page shown.
        boolean wasEmpty = adapter.getListSize() == 0;
        int current = getCurrentItem();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        setupIndicator();
        if (wasEmpty || current >= adapter.getListSize()) {
            resetCurrentItem();
        } else {
            setCurrentItem(current, false);
        }
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<T>() : adapter.getData();
    }

    /** Goes to the given data position. */
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getListSize() == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int target = current - adapter.getRealPosition(current) + item;
        viewPager.setCurrentItem(target, smoothScroll);
    }

    public int getCurrentItem() {
        return adapter == null ? 0 : adapter.getRealPosition(viewPager.getCurrentItem());
    }

    /** Puts the pager on the first data item and reports that page as selected. */
    private void resetCurrentItem() {
        int size = adapter.getListSize();
        if (size == 0) {
            return;
        }
        int start = 0;
        if (adapter.isLooping()) {
            int middle = Integer.MAX_VALUE / 2;
            start = middle - middle % size;
        }
        int before = viewPager.getCurrentItem();
        viewPager.setCurrentItem(start, false);
        if (before == start) {
            dispatchPageSelected(0);
        }
    }

    private void setupPages() {
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        if (revealLeft > 0 || revealRight > 0 || pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            recyclerView.setPadding(revealLeft + pageMargin, 0, revealRight + pageMargin, 0);
            recyclerView.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(1);
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(pageMargin));
        }
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            transformer.addTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float scale = 1f - Math.min(1f, Math.abs(position)) * (1f - MULTI_PAGE_SCALE);
                    page.setScaleY(scale);
                }
            });
        }
        viewPager.setPageTransformer(transformer);
    }

    // ---- auto-play ----

    public void startLoop() {
        if (!looping && autoPlay && adapter != null && adapter.getListSize() > 1
                && isAttachedToWindow()) {
            handler.postDelayed(loopTask, interval);
            looping = true;
        }
    }

    public void stopLoop() {
        if (looping) {
            handler.removeCallbacks(loopTask);
            looping = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }
}
