/*
 * Property-fee screen. A banner pages through the unit's bills, a marquee shows notices, and two
 * tabs host PropFeePayFragment for renewing and recharging. onInitView reads the unit id, sets up
 * the views and asks PrepayPresenterImpl for bills and prepay info. showPayComplete builds the
 * marquee and banner from what showPunitBills and showPrepayInfo stored, so those must arrive
 * first. Selecting a banner page sets currentBill and currentHouse and requests a balance, which
 * returns through showHouseBalance; currentHouse gates the record page, the arrears dialog and
 * template loading.
 */
package com.eltenor.owner.module.pay.propfee.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.base.widget.marqueeview.MarqueeView;
import com.eltenor.owner.bean.property.HouseBalance;
import com.eltenor.owner.bean.property.PrepayChargeInfo;
import com.eltenor.owner.bean.property.PrepayInfo;
import com.eltenor.owner.bean.property.PunitFee;
import com.eltenor.owner.bean.propfee.PunitBill;
import com.eltenor.owner.databinding.Propfee3ActivityMainBinding;
import com.eltenor.owner.module.pay.propfee.view.PropFeeRecordView;
import com.eltenor.owner.module.pay.propfee.view.PropFeeBillView;
import com.eltenor.owner.propfee.presenter.PrepayPresenterImpl;
import com.eltenor.owner.em.propfee.PropFeeChargeType;
import com.eltenor.owner.dialog.UrlOpener;
import com.eltenor.owner.module.arrears.ArrearsDialog;
import com.eltenor.owner.module.pay.propfee.fragment.PropFeePayFragment;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.view.PageScrollHelper;
import com.eltenor.owner.view.TabFragmentStateAdapter;
import com.eltenor.owner.view.banner.adapter.PropFee3ChargeBannerAdapter;
import com.eltenor.owner.view.banner.viewholder.PropFee3ChargeBannerViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.init.task.Task;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityPropertyFeeFee")
public class PropFee3Activity extends BaseActivity2<Propfee3ActivityMainBinding> implements PropFeeBillView {
    private TitleBarBuilder titleBar;

    /**
     * Wraps contentLayout to switch between loading, error and content states; its reload asks
     * again for bills and prepay info.
     */
    private LoadService loadService;

    /**
     * Taken from the intent's punitFee extra or from UserManager; sent with every presenter
     * request and stamped on each bill.
     */
    private Long punitId;

    private PropFeeRecordView presenter;

    private TabFragmentStateAdapter pagerAdapter;
    private TabLayoutMediator tabLayoutMediator;
    private String[] tabTitles;

    private PrepayInfo prepayInfo;
    /**
     * The banner's data, indexed by banner page; showPunitBills never leaves it null.
     */
    private List<PunitBill> bills;
    /**
     * currentBill and currentHouse belong to the selected banner page and are reset on every page
     * change.
     */
    private PunitBill currentBill;
    private PrepayInfo.House currentHouse;
    /**
     * True only when a bill is selected and that bill's isNeedPay is true.
     */
    private boolean needPay;
    private PageScrollHelper pageScroller;


    /**
     * Each banner page is a bill; tapping a page opens its pay URL only when the bill still needs
     * paying.
     */
    private void initBanner() {
        PropFee3ChargeBannerAdapter adapter = new PropFee3ChargeBannerAdapter(new PropFee3ChargeBannerViewHolder.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, PunitBill punitBill) {
                if (punitBill.isNeedPay()) {
                    openBillPayPage(punitBill);
                }
            }
        });
        // Manual, non-looping paging with no indicator and 24dp between pages; the page callback
        // drives onBillPageSelected.
        this.viewBinding.banner.setAutoPlay(false)
                .setCanLoop(false)
                .setPageMargin(DensityUtils.dp2px(24.0f))
                .setRevealWidth(0)
                .setIndicatorVisibility(View.GONE)
                .setLifecycleRegistry(getLifecycle())
                .setPageStyle(0)
                .setAdapter(adapter)
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        PropFee3Activity.this.onBillPageSelected(position);
                    }
                })
                .create();
    }

    private void initLoadService() {
        // Reload repeats the initial request for the same punitId.
        loadService = LoadServiceManager.getDefault().register(this.viewBinding.contentLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                presenter.loadPunitBillsAndPrepayInfo(punitId);
            }
        });
    }

    private void initNotice() {
        this.viewBinding.marqueeView.setOnItemClickListener(new MarqueeView.MarqueeItemClickListener() {
            @Override
            public void onItemClick(int position, TextView view) {
                // The marquee was filled from the notice list in order, so marquee item i opens
                // the detail URL of notice i; out-of-range positions are ignored.
                if (null != PropFee3Activity.this.prepayInfo &&
                        null != PropFee3Activity.this.prepayInfo.getNoticeList() &&
                        position < PropFee3Activity.this.prepayInfo.getNoticeList().size()) {
                    UrlOpener.open(PropFee3Activity.this.getContext(),
                            PropFee3Activity.this.prepayInfo.getNoticeList().get(position).getDetailUrl());
                }
            }
        });
    }

    private void initTabs() {
        // Tab order matches fragment order: index 0 is Renew and index 1 is Recharge, and the
        // mediator reads titles by that index.
        this.tabTitles = new String[]{"续费", "充值"};
        List<Fragment> fragments = new ArrayList<>();
        Fragment fragment1 = new PropFeePayFragment();
        fragment1.setArguments(PropFeePayFragment.newArguments(PropFeeChargeType.Renew));
        fragments.add(fragment1);
        Fragment fragment2 = new PropFeePayFragment();
        fragment2.setArguments(PropFeePayFragment.newArguments(PropFeeChargeType.Recharge));
        fragments.add(fragment2);
        this.pageScroller = new PageScrollHelper();
        this.pageScroller.attachToViewPager(this.viewBinding.viewPager);

        AppCompatActivity activity = getAppCompat();
        pagerAdapter = new TabFragmentStateAdapter(activity, fragments);
        // Swiping is off, so pages change only through the tabs; an offscreen limit equal to the
        // fragment count keeps both pages alive.
        this.viewBinding.viewPager.setUserInputEnabled(false);
        this.viewBinding.viewPager.setOffscreenPageLimit(fragments.size());
        this.viewBinding.viewPager.setAdapter(pagerAdapter);
        this.viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Templates are loaded only once the selected bill has resolved to a house.
                if (currentHouse != null) {
                    Fragment fragment = pagerAdapter.createFragment(viewBinding.viewPager.getCurrentItem());
                    if (fragment instanceof PropFeePayFragment) {
                        PropFeePayFragment propFeePayFragment = (PropFeePayFragment) fragment;
                        propFeePayFragment.loadTemplates();
                    }
                }
            }
        });
        this.tabLayoutMediator = new TabLayoutMediator(this.viewBinding.tabLayout, this.viewBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(PropFee3Activity.this.tabTitles[position]);
            }
        });
        // attach builds the tabs from the adapter; onDestroy detaches the mediator.
        this.tabLayoutMediator.attach();
    }

    /**
     * Example: with 3 bills and position 1, currentBill becomes bills[1], needPay copies that
     * bill's flag, and currentHouse is the house whose burId equals the bill's roomId cast to int.
     */
    private void onBillPageSelected(int position) {
        this.currentBill = null;
        this.currentHouse = null;
        // A position outside bills leaves currentBill null.
        if (null != this.bills && position < this.bills.size()) {
            this.currentBill = this.bills.get(position);
        }
        this.needPay = null != this.currentBill && this.currentBill.isNeedPay();
        if (null != this.prepayInfo) {
            this.currentHouse = PrepayInfo.House.getHouseByBurId(this.prepayInfo.getHouseList(),
                    (int) this.currentBill.getRoomId());
        }
        if (null != this.currentHouse) {
            // The banner position is sent along so showHouseBalance can write the balance into the
            // matching bill.
            this.presenter.loadHouseBalance(position, this.punitId, this.currentHouse.getBurId());
            Fragment fragment = this.pagerAdapter.createFragment(this.viewBinding.viewPager.getCurrentItem());
            if (fragment instanceof PropFeePayFragment) {
                PropFeePayFragment payFragment = (PropFeePayFragment) fragment;
                payFragment.loadTemplates();
            }
        }
    }

    private void openBillPayPage(PunitBill bill) {
        // A null bill produces a toast instead of opening a URL.
        if (null == bill) {
            showToast("没有待缴费信息");
            return;
        }
        UrlOpener.open(getContext(), bill.getPayUrl());
    }

    private void initTitleBar() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("物业费")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightText("缴费记录")
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a selected house the record button does nothing; otherwise
                        // punitId, burId and the house text are passed to the record route as
                        // extras.
                        if (null == currentHouse) {
                            return;
                        }
                        ARouter.getInstance().build("/App/ActivityPropertyFeeRecord")
                                .withLong("punitId", getPunitId())
                                .withInt("burId", currentHouse.getBurId())
                                .withString("houseInfo", currentHouse.getHinfo()).navigation();
                    }
                }).setListeners();
    }

    private void readIntentPunitId() {
        // The intent extra is tried first. A missing extra, a null PunitFee, a null id or an id of
        // 0 falls back to the logged-in user's unit id.
        if (this.getIntent().hasExtra("punitFee")) {
            PunitFee punitFee = (PunitFee) this.getIntent().getSerializableExtra("punitFee");
            if (null != punitFee) {
                this.punitId = punitFee.getPunitId();
            }
        }
        if (null == this.punitId || this.punitId == 0L) {
            this.punitId = UserManager.getInstance().getPunitId();
        }
    }

    public void showArrearsDialog(PrepayChargeInfo.Template template) {
        // A dialog opens only when both a current house and a template exist; either missing gives
        // a toast.
        if (null == this.getCurrentHouse()) {
            showToast("没有房间信息");
            return;
        }
        if (null == template) {
            showToast("没有模板信息");
            return;
        }
        ArrearsDialog dialog = new ArrearsDialog(this.getAppCompat());
        ArrearsDialog.ArrearsDialogBuilder builder = new ArrearsDialog.ArrearsDialogBuilder();
        builder.setTitle("请核对付款信息");
        // The text has a room line, then the template info on a new line when that info is
        // non-empty; the confirm button shows the template's pay-money string.
        StringBuffer buffer = new StringBuffer();
        buffer.append("房间信息: ");
        buffer.append(this.getCurrentHouse().getHinfo());
        String msg = template.getInfo();
        if (!StringUtils2.isEmpty(msg)) {
            buffer.append("\n");
            buffer.append(msg);
        }
        builder.setInfo(buffer.toString());
        builder.setConfirmText(String.format("付款(%s)", template.getPayMoneyStr()));
        builder.setConfirmAction(new Task() {
            @Override
            public void execute() {
                // On confirm, a prepay order is created from the unit id, the current house's
                // burId and the template id, and the dialog is then made non-cancelable.
                PropFee3Activity.this.presenter.createPrepayOrder(PropFee3Activity.this.getPunitId(),
                        PropFee3Activity.this.getCurrentHouse().getBurId(), template.getId());
                dialog.setCancelable(false);
            }
        });
        builder.setType(ArrearsDialog.ArrearsType.Normal);
        dialog.show(builder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The mediator is null if onDestroy runs before initTabs.
        if (null != this.tabLayoutMediator) {
            this.tabLayoutMediator.detach();
        }
    }

    public void refreshPageScroll() {
        // Reports offset 0 at the current item to the scroll helper, as if the pager had just
        // settled on that page.
        this.pageScroller.onPageScrolled(this.viewBinding.viewPager.getCurrentItem(), 0.0f);
    }


    @Override
    public void showPunitBills(List<PunitBill> bills) {
        this.bills = bills;
        // A null list becomes empty so later size checks and loops still work; every bill then
        // gets the current punitId.
        if (null == bills) {
            this.bills = new ArrayList<>();
        }
        for (PunitBill bill : this.bills) {
            bill.setPunitId(this.punitId);
        }
    }

    @Override
    public void showHouseBalance(Integer position, HouseBalance houseBalance) {
        // Positions outside bills are ignored: with 2 bills, position 2 does nothing. Otherwise
        // the bill's balance is updated and the banner redraws.
        if (null != this.bills && position < this.bills.size()) {
            this.bills.get(position).setBalance(houseBalance.getBalance());
            this.viewBinding.banner.refreshData(this.bills);
        }
    }

    @Override
    public void showTransferResult(String status, String message) {
        loadService.showCallback(ErrorCallback.class);
        // The error layout's message_text shows the message; the status argument does not change
        // the layout.
        loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                TextView textView = (TextView) view.findViewById(R.id.message_text);
                textView.setText(message);
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        UrlOpener.open(this.getContext(), message);
    }

    @Override
    public void showBillsLoading() {
        // The loading state stays up until showPayComplete calls showSuccess or a result swaps in
        // the error state.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showRefundResult(String title, String message) {
        showToast(message);
    }

    @Override
    public void showPrepayInfo(PrepayInfo info) {
        this.prepayInfo = info;
    }

    @Override
    public void showPayDetail(Integer orderNumber, String payAmount, String payDetails) {
        showToast(payDetails);
    }


    @Override
    public void showPayComplete() {
        if (null != this.prepayInfo) {
            // A null notice list is replaced on prepayInfo itself, so later notice clicks see an
            // empty list.
            if (null == this.prepayInfo.getNoticeList()) {
                this.prepayInfo.setNoticeList(new ArrayList<PrepayInfo.Notice>());
            }
            List<PrepayInfo.Notice> noticeList = new ArrayList<>(this.prepayInfo.getNoticeList());
            List<String> uiNoticeList = new ArrayList<>();
            for (PrepayInfo.Notice notice : noticeList) {
                uiNoticeList.add(notice.getTitle());
            }
            // The marquee is shown only when there is at least one notice title; with no
            // prepayInfo or no notices it is hidden.
            if (uiNoticeList.size() > 0) {
                this.viewBinding.marqueeView.setVisibility(View.VISIBLE);
                this.viewBinding.marqueeView.startWithList(uiNoticeList);
            } else {
                this.viewBinding.marqueeView.setVisibility(View.GONE);
            }
        } else {
            this.viewBinding.marqueeView.setVisibility(View.GONE);
        }
        // The banner is filled with the stored bills and reset to the first page before the
        // content is revealed.
        this.viewBinding.banner.refreshData(this.bills);
        this.viewBinding.banner.setCurrentItem(0);
        loadService.showSuccess();
    }

    public PrepayInfo.House getCurrentHouse() {
        return this.currentHouse;
    }

    public Long getPunitId() {
        return this.punitId;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // punitId is read before anything uses it, and the load service exists before the first
        // request; the presenter is created last, and the reload listener reads it only when
        // reload fires.
        readIntentPunitId();
        initTitleBar();
        RefreshConfig.initOfScroll(this, viewBinding.refreshLayout);
        initLoadService();
        initNotice();
        initBanner();
        initTabs();
        presenter = new PrepayPresenterImpl(this);
        presenter.loadPunitBillsAndPrepayInfo(punitId);
    }
}
