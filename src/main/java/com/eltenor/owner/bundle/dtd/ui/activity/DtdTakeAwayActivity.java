/*
 * Runs a pickup-and-delivery order form that shows the chosen service, pickup site, delivery
 * address, size rule, quantity, day, photos and remark, and submits them as one order. Intent
 * extras supply the title, config and service list. A RepairView presenter loads houses and sites,
 * computes the charge and submits, and results come back through the ServiceSiteListView
 * callbacks. The package's listener classes hold this activity, change its package-private fields
 * directly and then call the refresh methods to redraw. Picker screens opened with request codes
 * 101, 102 and 103 return their choice through onActivityResult.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.widget.AdapterResultCallback;
import com.eltenor.owner.base.architecture.widget.AppPicturePhotoAdapter;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.em.dtd.DtdTimeType;
import com.eltenor.owner.base.bean.entity.dtd.DtdCommitOrderResult;
import com.eltenor.owner.base.bean.entity.dtd.DtdConfig;
import com.eltenor.owner.base.bean.entity.dtd.DtdEditTimeRange;
import com.eltenor.owner.base.bean.entity.dtd.DtdReceiveAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdService;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityEditTakeAwayBinding;
import com.eltenor.owner.bundle.dtd.view.RepairView;
import com.eltenor.owner.bundle.dtd.view.ServiceSiteListView;
import com.eltenor.owner.bundle.dtd.presenter.PickupPointPresenterImpl;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdServiceMenuAdapter;
import com.eltenor.owner.bundle.dtd.ui.load.DtdEmptyCallback;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.SpanUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/Dtd/ActivityTakeAway")
public class DtdTakeAwayActivity extends BaseActivity2<DtdActivityEditTakeAwayBinding> implements ServiceSiteListView {
    /**
     * Switches the content container between the loading, empty, error and normal views.
     */
    private LoadService loadService;
    /**
     * Null until initPresenter runs, which happens only when a service was found.
     */
    RepairView presenter;
    private String title;
    private DtdConfig config;
    /**
     * Taken from the intent; the service menu is shown only when it holds more than one entry.
     */
    private List<DtdService> serviceList;
    private DtdServiceMenuAdapter menuAdapter;
    /**
     * Defaults to the first loaded house, or is set by the address picker; validateOrder requires
     * it.
     */
    DtdReceiveAddress receiveAddress;
    List<House> houseList;
    /**
     * Defaults to the first loaded site, or is set by the site picker; validateOrder requires it.
     */
    DtdServiceSite site;
    List<DtdServiceSite> siteList;
    DtdService service;
    /**
     * The first rule of the current service, or the picker's choice; submission sends its id.
     */
    DtdServiceRule rule;
    /**
     * Kept between 1 and 99 by the count listeners and refreshCountText; set to 1 on start and
     * whenever a new rule or service is chosen.
     */
    Integer count;
    DtdTimeType timeType;
    /**
     * Derived from the service's charge-rule code in refreshServiceView; it decides how the fee
     * and the charge detail are shown.
     */
    DtdServiceChargeRule chargeRule;
    /**
     * Last value passed to showBalance; null until one arrives.
     */
    Double charge;
    AppPicturePhotoAdapter photoAdapter;
    boolean agreed;
    private PermissionService permissionService;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        title = getIntent().getStringExtra("title");
        config = getIntent().getParcelableExtra("config");
        serviceList = getIntent().getParcelableArrayListExtra("serviceList");
        service = getIntent().getParcelableExtra("service");
        // Without an explicit service extra, the first listed service becomes the default. If both
        // are missing, service stays null and onInitView shows the empty page.
        if (service == null && (CollectionUtils.isNotEmpty(serviceList))) {
            service = serviceList.get(0);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // initViews must run first, because it creates the load service, the photo adapter and the
        // optional menu adapter that bindListeners and the rest of this method use.
        initViews();
        bindListeners();
        if (service == null) {
            // No presenter is created on this path, so only the empty page with its message is
            // shown.
            loadService.showCallback(DtdEmptyCallback.class);
            loadService.setCallBack(DtdEmptyCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    TextView textView = view.findViewById(R.id.tv_message);
                    textView.setText("未找到相关的服务");
                }
            });
        } else {
            // The presenter must exist before refreshServiceView, which calls
            // presenter.calculateCharge.
            initPresenter();
            // Today is preset, so the day check in validateOrder passes from the start.
            timeType = DtdTimeType.Today;
            refreshTimeTypeView();
            refreshServiceView();
            // 默认同意用户协议
            agreed = true;
            refreshAgreeCheck();
            count = 1; // 默认下单的数量为1件
            refreshCountText();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match the listeners: 101 is the address picker, 102 the site picker
        // and 103 the rule picker. A cancelled result leaves the current choice untouched.
        if (requestCode == 101 && (resultCode == RESULT_OK)) {
            // 更新收货地址
            receiveAddress = data.getParcelableExtra("receiveAddress");
            refreshAddressText();
        } else if (requestCode == 102 && (resultCode == RESULT_OK)) {
            // 更新取货地址
            site = data.getParcelableExtra("site");
            refreshSiteText();
        } else if (requestCode == 103 && (resultCode == RESULT_OK)) {
            // 更新规格信息
            rule = data.getParcelableExtra("rule");
            refreshRuleText();
            // 默认下单的数量为1件
            count = 1;
            refreshCountText();
            // A new rule resets the quantity to 1 and asks for a new charge from its unit price; a
            // null rule passes a null price.
            presenter.calculateCharge(chargeRule, rule != null ? rule.getUnitPrice() : null, count);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null when no service was found, because initPresenter never ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showLoadingPage() {
        // As on the other order screens: the presenter calls this when its requests start.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showLoading() {
        // Swaps the container back to its normal content view.
        loadService.showSuccess();
    }

    @Override
    public void showEmptyView() {
        // Clears only the money text; charge and the charge-rule row keep their state.
        viewBinding.tvMoney.setText("");
    }

    @Override
    public void showResult(boolean showPage, String title, String message) {
        // With showPage, the content is replaced by the error page carrying the message, and its
        // reload calls loadHousesAndServiceSites again. Otherwise the message appears only as a
        // toast.
        if (showPage) {
            loadService.showCallback(ErrorCallback.class);
            loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    TextView messageText = view.findViewById(R.id.message_text);
                    messageText.setText(message);
                }
            });
        } else {
            showToast(message);
        }
    }

    @Override
    public void showBalance(Double balance) {
        // Stores the computed charge and lets refreshFeeText pick the display; for example, 0.0
        // shows the free label.
        charge = balance;
        refreshFeeText();
    }

    @Override
    public void showError(String action, String error) {
        showToast(error);
    }

    @Override
    public void showOrderResult(DtdCommitOrderResult result) {
        // The result screen receives the order result. Finishing removes this form from the back
        // stack, so Back does not return to the submitted form.
        ARouter.getInstance().build("/Dtd/ActivityCommitResult")
                .withParcelable("result", result)
                .navigation();
        finish();
    }

    @Override
    public void showHouses(List<House> burs) {
        houseList = burs;
        // The first house becomes the default address, with its bur id string parsed to a long. An
        // empty or null list keeps the current address, and the text is refreshed either way.
        if (CollectionUtils.isNotEmpty(burs)) {
            House bur = burs.get(0);
            receiveAddress = new DtdReceiveAddress(Long.parseLong(bur.getBurId()), bur.getHinfo());
        }
        refreshAddressText();
    }

    @Override
    public void showServiceSites(List<DtdServiceSite> sites) {
        siteList = sites;
        // The first site becomes the default pickup site. An empty or null list keeps the current
        // one, and the text is refreshed either way.
        if (CollectionUtils.isNotEmpty(sites)) {
            site = sites.get(0);
        }
        refreshSiteText();
    }

    private void initPresenter() {
        presenter = new PickupPointPresenterImpl(this);
        // Starts loading houses and service sites as soon as the presenter exists; showHouses and
        // showServiceSites are where such results set the default address and site.
        presenter.loadHousesAndServiceSites(true);
    }

    private void bindListeners() {
        // menuAdapter exists only when more than one service was passed, so a single service gets
        // no menu listener.
        if (menuAdapter != null) {
            menuAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only taps on the item container switch services. A null item or a second tap on
                // the already selected service is ignored.
                if (view.getId() != R.id.item_container) {
                    return;
                }
                DtdService service = (DtdService) adapter.getItem(position);
                if (service == null) {
                    return;
                } else if (menuAdapter.getSelectedService() != null && service.getId().equals(menuAdapter.getSelectedService().getId())) {
                    // 重复点击
                    return;
                }
                // 切换到当前点击的服务
                menuAdapter.setSelectedService(service);
                // this.service is needed because the lambda's own service parameter shadows the
                // field. refreshServiceView then recomputes the charge rule, remark hint and
                // default rule for the new service.
                this.service = service;
                refreshServiceView();
                // 默认下单的数量为1件
                count = 1;
                refreshCountText();
            });
        }
        photoAdapter.setAddListener(new AppPicturePhotoAdapter.AddPhotoListener() {
            @Override
            public void onAddClick() {
                // Asks for storage and camera permissions with an explanation; the callback given
                // with the extra opens the gallery.
                permissionService.requestPermissions(getAppCompat(),
                        new PermissionExtra(getString(R.string.request_permission),
                                getString(R.string.permission_add_pic_info),
                                getString(R.string.permission_add_pic_confirm), () -> {
                            openGallery();
                        }),
                        new PermissionItem(
                                getString(R.string.permission_item_storage_title),
                                getString(R.string.permission_item_storage_label),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}),
                        new PermissionItem(
                                getString(R.string.permission_item_camera_title),
                                getString(R.string.permission_item_camera_label),
                                new String[]{Manifest.permission.CAMERA}));
            }

            private void openGallery() {
                // Selects images only, without GIFs, from 1 to 9 in a 4-column grid with a camera
                // tile, locked to portrait. Current photos are preselected, and
                // AdapterResultCallback writes the selection back into photoAdapter.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngine.createEngine())
                        .setCompressEngine(new CompressEngine())
                        .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                        .setRecyclerAnimationMode(2)
                        .isMaxSelectEnabledMask(true)
                        .setMaxSelectNum(9)
                        .setMinSelectNum(1)
                        .setImageSpanCount(4)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .isGif(false)
                        .setSelectedData(photoAdapter.getData())
                        .forResult(new AdapterResultCallback(photoAdapter, null));
            }
        });
        photoAdapter.setItemClickListener((v, position) -> {
            // 预览大图
            previewPhotos(v, position);
        });
        // Each listener holds this activity, edits its package-private fields and then calls the
        // matching refresh method.
        viewBinding.llTimeToday.setOnClickListener(new SelectTodayListener(this));
        viewBinding.llTimeTomorrow.setOnClickListener(new SelectTomorrowListener(this));
        viewBinding.llReceiveAddress.setOnClickListener(new OpenHouseAddressListener(this));
        viewBinding.llSiteStore.setOnClickListener(new OpenSiteStoreListener(this));
        viewBinding.llServiceRule.setOnClickListener(new OpenServiceRuleListener(this));
        viewBinding.llChargeContent.setOnClickListener(new ChargeDetailListener(this));
        viewBinding.ivCountDecrease.setOnClickListener(new DecreaseCountListener(this));
        viewBinding.ivCountAdd.setOnClickListener(new IncreaseCountListener(this));
        viewBinding.ivAgreeCheck.setOnClickListener(new ToggleAgreementListener(this));
        viewBinding.tvSubmit.setOnClickListener(new SubmitOrderListener(this));
    }

    private void initViews() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.srlMain);
        // Registering on llContentContainer lets the load service swap that container between the
        // callbacks. Its reload retries loading houses and sites through the presenter.
        loadService = new LoadServiceManager.LoadServiceBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new DtdEmptyCallback())
                .build()
                .register(viewBinding.llContentContainer, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // 重新加载
                        presenter.loadHousesAndServiceSites(true);
                    }
                });
        ViewUtils.applyClickEffect(viewBinding.ivCountDecrease);
        ViewUtils.applyClickEffect(viewBinding.ivCountAdd);
        ViewUtils.applyClickEffect(viewBinding.tvSubmit);
        permissionService = (PermissionService) ARouter.getInstance()
                .build("/Permission/ServiceMain").navigation();
        getTitleBar().setTitle(title);
        // The horizontal service menu appears only with two or more services; one or none hides
        // it.
        if (CollectionUtils.isNotEmpty(serviceList) && serviceList.size() > 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewBinding.rvService.setLayoutManager(layoutManager);
            menuAdapter = new DtdServiceMenuAdapter(serviceList);
            menuAdapter.bindToRecyclerView(viewBinding.rvService);
            if (service != null) {
                menuAdapter.setSelectedService(service);
            } else {
                menuAdapter.setSelectedService(serviceList.get(0));
            }
            // Scrolls the selected service into view when the adapter reports its position; a null
            // position leaves the scroll alone.
            Integer selectedPosition = menuAdapter.getSelectedPosition();
            if (selectedPosition != null) {
                viewBinding.rvService.scrollToPosition(selectedPosition);
            }
            viewBinding.rvService.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rvService.setVisibility(View.GONE);
        }
        // Four columns with 8 dp spacing; the adapter's limit of 9 matches the gallery's maximum
        // selection.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        viewBinding.rvPhoto.setLayoutManager(layoutManager);
        viewBinding.rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(8), false));
        // 初始化图片适配器
        photoAdapter = new AppPicturePhotoAdapter(getContext());
        photoAdapter.setMaxSelectNum(9);
        viewBinding.rvPhoto.setAdapter(photoAdapter);
        // 展示用户协议
        SpannableString spannableAgree = new SpannableString("我已同意");
        SpannableString spanString = new SpannableString("《" + AppConfig.AppName + "跑腿服务协议》");
        // Only the bracketed agreement title is clickable, and it opens the config's service link.
        // LinkMovementMethod, set below, is what lets the TextView pass taps to a ClickableSpan.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewEx.navigation(config.getServiceLink());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the label blue color without an underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.label_blue));
                ds.setUnderlineText(false);
            }
        }, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvAgree.append(spannableAgree);
        viewBinding.tvAgree.append(spanString);
        viewBinding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    final void refreshTimeTypeView() {
        // One radio is selected for Today or Tomorrow; any other value, including null, shows both
        // unselected.
        if (timeType == DtdTimeType.Today) {
            viewBinding.ivTimeToday.setImageResource(R.mipmap.dtd_ic_radio_selected);
            viewBinding.ivTimeTomorrow.setImageResource(R.mipmap.dtd_ic_radio_normal);
        } else if (timeType == DtdTimeType.Tomorrow) {
            viewBinding.ivTimeToday.setImageResource(R.mipmap.dtd_ic_radio_normal);
            viewBinding.ivTimeTomorrow.setImageResource(R.mipmap.dtd_ic_radio_selected);
        } else {
            viewBinding.ivTimeToday.setImageResource(R.mipmap.dtd_ic_radio_normal);
            viewBinding.ivTimeTomorrow.setImageResource(R.mipmap.dtd_ic_radio_normal);
        }
    }

    private void refreshAddressText() {
        if (receiveAddress != null) {
            viewBinding.tvReceiveAddress.setText(receiveAddress.getBurName());
        } else {
            viewBinding.tvReceiveAddress.setText("");
        }
    }

    private void refreshSiteText() {
        if (site != null) {
            viewBinding.tvSiteStore.setText(site.getName());
        } else {
            viewBinding.tvSiteStore.setText("");
        }
    }

    private void refreshServiceView() {
        // The charge rule comes from the service's code through obtain. The charge is computed
        // from the service's own unit price with quantity 1, not from the rule's price.
        chargeRule = DtdServiceChargeRule.obtain(service.getChargeRule());
        viewBinding.etRemark.setHint("# " + service.getName());
        // Clears the remark and shows the service name as its hint; submission sends that hint
        // when the remark is left empty.
        viewBinding.etRemark.setText("");
        // 展示计费方式
        presenter.calculateCharge(chargeRule, service.getUnitPrice(), 1);
        if (!StringUtils2.isEmpty(service.getContent())) {
            viewBinding.llServiceContentContainer.setVisibility(View.VISIBLE);
            viewBinding.tvServiceContent.setText(service.getContent());
        } else {
            viewBinding.llServiceContentContainer.setVisibility(View.GONE);
        }
        // rule is replaced only when the new service has rules; otherwise the previous value
        // stays.
        if (CollectionUtils.isNotEmpty(service.getRuleList())) {
            rule = service.getRuleList().get(0);
        }
        refreshRuleText();
    }

    private void refreshRuleText() {
        if (rule != null) {
            viewBinding.tvWeight.setText(rule.getWeight());
        } else {
            viewBinding.tvWeight.setText("");
        }
    }

    private void refreshFeeText() {
        // Without a charge rule, both the money text and the rule row are hidden or cleared.
        if (chargeRule == null) {
            viewBinding.tvMoney.setText("");
            viewBinding.llChargeRule.setVisibility(View.GONE);
            return;
        } else if (charge != null && charge > 0) {
            viewBinding.tvMoney.setText(MediaUtils.formatPrice(charge, true));
        } else if (chargeRule == DtdServiceChargeRule.Free) {
            viewBinding.tvMoney.setText("免费");
        } else if (charge != null && charge == 0) {
            viewBinding.tvMoney.setText("免费");
        } else {
            viewBinding.tvMoney.setText("");
        }
        // The rule description row is shown only for volume or specification pay.
        if (chargeRule == DtdServiceChargeRule.VolumePay || chargeRule == DtdServiceChargeRule.SpecificationPay) {
            viewBinding.llChargeRule.setVisibility(View.VISIBLE);
            viewBinding.tvChargeRule.setText(chargeRule.getDescs());
        } else {
            viewBinding.llChargeRule.setVisibility(View.GONE);
        }
    }

    final void refreshCountText() {
        viewBinding.tvCount.setText(String.valueOf(count));
        // For example, count 1 disables the minus button and dims it to 0.35 alpha, and 99 does
        // the same for plus. Counts from 2 to 98 enable both.
        if (count > 1) {
            viewBinding.ivCountDecrease.setEnabled(true);
            viewBinding.ivCountDecrease.setAlpha(1f);
        } else {
            viewBinding.ivCountDecrease.setEnabled(false);
            viewBinding.ivCountDecrease.setAlpha(0.35f);
        }
        if (count < 99) {
            viewBinding.ivCountAdd.setEnabled(true);
            viewBinding.ivCountAdd.setAlpha(1f);
        } else {
            viewBinding.ivCountAdd.setEnabled(false);
            viewBinding.ivCountAdd.setAlpha(0.35f);
        }
    }

    final void refreshAgreeCheck() {
        viewBinding.ivAgreeCheck.setImageResource(agreed ? R.mipmap.user_agree_check_selected : R.mipmap.user_agree_check_normal);
    }

    /**
     * Checks run in order and stop at the first failure: address, site, rule, day, then agreement.
     * Only the agreement case opens a dialog instead of a toast. Returns true when all pass.
     */
    final boolean validateOrder() {
        if (receiveAddress == null) {
            showToast("请选择收货地址");
            return false;
        } else if (site == null) {
            showToast("请选择取货地址");
            return false;
        } else if (rule == null) {
            showToast("请选择重量/大小");
            return false;
        } else if (timeType == null) {
            showToast("请选择预约时间");
            return false;
        } else if (agreed == false) {
            showAgreementDialog();
            return false;
        }
        return true;
    }

    final DtdEditTimeRange buildTimeRange() {
        // Spans the whole chosen day in local time, from midnight to 23:59:59.999 of today, or of
        // tomorrow when Tomorrow is picked.
        DtdEditTimeRange timeRange = new DtdEditTimeRange();
        Calendar calendar = Calendar.getInstance();
        if (timeType == DtdTimeType.Tomorrow) {
            calendar.add(Calendar.DATE, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        timeRange.setBeginMillis(calendar.getTimeInMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // Callers divide by 1000, so on a regular day end minus begin is 86399999 ms but 86399 s
        // once the milliseconds are dropped.
        timeRange.setEndMillis(calendar.getTimeInMillis());
        return timeRange;
    }

    private void previewPhotos(View view, int position) {
        ArrayList<LocalMedia> medias = photoAdapter.getData();
        // The preview opens only when photos exist, starting at the tapped position.
        if (medias.size() > 0) {
            PictureSelector.create(getActivity())
                    .openPreview()
                    .setImageEngine(ImageEngine.createEngine())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, medias);
        }
    }

    private void showAgreementDialog() {
        // Carries the same agreement link as the form text, colored with the primary color.
        SpannableStringBuilder ssb = new SpanUtils()
                .append("\n").append("为了更好地保障您的合法权益，请您阅读并同意以下协议")
                .append("《" + AppUtils.getAppName() + "跑腿服务协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebViewEx.navigation(config.getServiceLink());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getColorOfRes(R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                }).append("。").create();
        MessageDialog.build(MaterialStyle.style())
                .setMessage(ssb).setOkButton("同意", new com.kongzue.dialogx.interfaces.OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Agreeing here checks the box and submits at once, with the same
                        // arguments as SubmitOrderListener; the earlier checks in validateOrder
                        // have already passed.
                        agreed = true;
                        refreshAgreeCheck();
                        String description = viewBinding.etRemark.getText().toString();
                        if (StringUtils2.isEmpty(description)) {
                            description = viewBinding.etRemark.getHint().toString();
                        }
                        DtdEditTimeRange timeRange = buildTimeRange();
                        List<File> files = MediaUtils.toFiles(photoAdapter.getData());
                        presenter.submitOrder(receiveAddress, site, service.getId(), rule.getId(), count, timeRange.getBeginMillis() / 1000L, timeRange.getEndMillis() / 1000L, description, files);
                        // Returning false lets the dialog close after the click.
                        return false;
                    }
                }).setCancelButton("不同意").show(getActivity());
    }
}
