/*
 * Builds and drives the shopping order form. The intent supplies the title, config, service list
 * and starting service, and the presenter loads houses and service sites into the form. Presenter
 * callbacks fill the shared fields receiveAddress, site and fee and refresh their views. Listener
 * classes in this package read those package-private fields to open picker pages, whose results
 * come back through onActivityResult. Setup runs in this order: onBeforeInitView, then initViews
 * and bindListeners, then the presenter. validateInput checks the form in a fixed order, and when
 * agreement is missing it opens a dialog whose OK button submits to the presenter.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.architecture.media.FormatUtils;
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
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.presenter.DtdSubmitPresenter;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityEditShoppingBinding;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdServiceMenuAdapter;
import com.eltenor.owner.bundle.dtd.ui.load.DtdEmptyCallback;
import com.eltenor.owner.bundle.dtd.view.AppointmentView;
import com.eltenor.owner.bundle.dtd.view.ServiceSiteView;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.init.load.core.ConvertCallback;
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

/**
 * ARouter opens this screen under this path. onBeforeInitView reads the extras title, config,
 * serviceList and service from that navigation's intent.
 */
@Route(path = "/Dtd/ActivityShopping")
public class DtdShoppingActivity extends BaseActivity2<DtdActivityEditShoppingBinding> implements ServiceSiteView {

    /**
     * Read from the intent. Only its service link is used, and both agreement links open it.
     */
    private DtdConfig config;

    /**
     * Derived from service in updateServiceView. While it is null, updateFeeView clears the fee
     * and hides the rule panel.
     */
    DtdServiceChargeRule chargeRule;

    /**
     * The currently selected service, package-private so ArrangeRuleClickListener can read its
     * rule list. If the intent gives none, it falls back to the first list entry in
     * onBeforeInitView.
     */
    DtdService service;

    /**
     * Today or Tomorrow decides which day buildTimeRange covers. It is set to Today on start, and
     * validateInput rejects null.
     */
    DtdTimeType timeType;

    /**
     * Delivery address. It is seeded from the first house in showHouses or replaced by result code
     * 101, and validateInput requires it.
     */
    DtdReceiveAddress receiveAddress;
    private DtdServiceMenuAdapter menuAdapter;
    private List<DtdService> serviceList;
    private PermissionService permissionService;
    private String title;
    private LoadService loadService;
    AppPicturePhotoAdapter photoAdapter;
    /**
     * Starts true in onInitView when a service exists. When it is false, validateInput opens the
     * agreement dialog instead of passing.
     */
    boolean agreed;
    List<House> houseList;
    /**
     * SiteStoreClickListener copies this list when it opens the site picker.
     */
    List<DtdServiceSite> siteList;
    /**
     * Pickup site. It is seeded from the first site in showServiceSites or replaced by result code
     * 102.
     */
    DtdServiceSite site;

    /**
     * The last value passed to showBalance. Null means no charge has arrived yet.
     */
    Double fee;

    /**
     * Declared as AppointmentView but assigned a DtdSubmitPresenter in initPresenter. It stays
     * null when no service is available, which is why onDestroy checks it.
     */
    AppointmentView presenter;

    private void initViews() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.scrollLayout);
        // Registers loading, empty, error and the module's empty page over contentLayout. A retry
        // from any of them asks the presenter to reload houses and sites.
        this.loadService = new LoadServiceManager.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new DtdEmptyCallback())
                .build()
                .register(viewBinding.contentLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        DtdShoppingActivity.this.presenter.loadHousesAndServiceSites(true);
                    }
                });

        ViewUtils.initButton(viewBinding.submitButton);

        // Gets the permission service through ARouter; the photo add button uses it.
        permissionService = (PermissionService) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/Permission/ServiceMain").navigation();


        getTitleBar().setTitle(title);

        // The horizontal service menu appears only with at least two services. With one or none it
        // is hidden and menuAdapter stays null, which bindListeners checks before attaching its
        // listener.
        if (CollectionUtils.isNotEmpty(serviceList) && serviceList.size() > 1) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewBinding.serviceMenuRecyclerView.setLayoutManager(manager);
            menuAdapter = new DtdServiceMenuAdapter(serviceList);
            menuAdapter.bindToRecyclerView(viewBinding.serviceMenuRecyclerView);

            DtdService current = this.service;
            if (current != null) {
                menuAdapter.setSelectedService(current);
            } else {
                menuAdapter.setSelectedService(serviceList.get(0));
            }
            // getSelectedPosition returns an Integer that may be null, so the menu scrolls only
            // when a position is found.
            Integer pos = menuAdapter.getSelectedPosition();
            if (pos != null) {
                viewBinding.serviceMenuRecyclerView.scrollToPosition(pos);
            }
            viewBinding.serviceMenuRecyclerView.setVisibility(View.VISIBLE);
        } else {
            viewBinding.serviceMenuRecyclerView.setVisibility(View.GONE);
        }
        // Four-column photo grid with 8dp spacing. The limit of nine matches the gallery picker's
        // maximum in bindListeners.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        viewBinding.photoRecyclerView.setLayoutManager(manager);
        viewBinding.photoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(8.0F), false));
        photoAdapter = new AppPicturePhotoAdapter(getContext());
        photoAdapter.setMaxSelectNum(9);
        viewBinding.photoRecyclerView.setAdapter(photoAdapter);
        // The agreement line is a plain prefix followed by a span over the whole agreement title,
        // so a tap anywhere in the title opens the service link.
        SpannableString ss = new SpannableString("我已同意");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewEx.navigation(config.getServiceLink());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.label_blue));
                ds.setUnderlineText(false);
            }
        };

        SpannableString ss1 = new SpannableString("《" + AppConfig.AppName + "跑腿服务协议》");
        ss1.setSpan(span, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.agreementText.append(ss);
        viewBinding.agreementText.append(ss1);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        viewBinding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Mirrors agreed in the check image; call it after every change to agreed.
     */
    final void updateAgreeCheck() {
        viewBinding.agreeCheckImage.setImageResource(this.agreed ? R.mipmap.user_agree_check_selected : R.mipmap.user_agree_check_normal);
    }

    /**
     * A positive fee is shown as a price, e.g. 12.5 formatted by MediaUtils. Otherwise a Free rule
     * or a fee of exactly 0 shows the free label, and a null or negative fee under a paid rule
     * shows nothing.
     */
    private void updateFeeView() {
        if (this.chargeRule == null) {
            viewBinding.feeText.setText("");
            viewBinding.chargeRuleLayout.setVisibility(View.GONE);
        } else {
            if (this.fee != null && this.fee > 0) {
                viewBinding.feeText.setText(MediaUtils.formatPrice(fee, true));
            } else if (this.chargeRule != DtdServiceChargeRule.Free) {
                if (this.fee != null && this.fee == 0) {
                    viewBinding.feeText.setText("免费");
                } else {
                    viewBinding.feeText.setText("");
                }
            } else {
                viewBinding.feeText.setText("免费");
            }


            // Only volume- and specification-priced rules show their description panel.
            if (this.chargeRule == DtdServiceChargeRule.VolumePay || this.chargeRule == DtdServiceChargeRule.SpecificationPay) {
                viewBinding.chargeRuleLayout.setVisibility(View.VISIBLE);
                viewBinding.chargeRuleText.setText(this.chargeRule.getDescs());
            } else {
                viewBinding.chargeRuleLayout.setVisibility(View.GONE);
            }
        }
    }

    private void updateAddressView() {
        if (receiveAddress != null) {
            viewBinding.receiveAddressText.setText(receiveAddress.getBurName());
        } else {
            viewBinding.receiveAddressText.setText("");
        }
    }

    /**
     * Runs on every service switch: it derives the charge rule, resets the requirement input with
     * the service name as hint, and asks for a charge at quantity 1. The fee text itself changes
     * only when showBalance is called.
     */
    private void updateServiceView() {
        this.chargeRule = DtdServiceChargeRule.obtain(service.getChargeRule());
        viewBinding.requirementEdit.setHint("# " + service.getName());
        viewBinding.requirementEdit.setText("");
        presenter.calculateCharge(chargeRule, service.getUnitPrice(), 1);
        // The service content panel is hidden when the content is empty.
        if (!StringUtils2.isEmpty(service.getContent())) {
            viewBinding.serviceContentLayout.setVisibility(View.VISIBLE);
            viewBinding.serviceContentText.setText(service.getContent());
        } else {
            viewBinding.serviceContentLayout.setVisibility(View.GONE);
        }
    }

    private void updateSiteView() {
        DtdServiceSite current = this.site;
        if (current != null) {
            viewBinding.siteText.setText(current.getName());
        } else {
            viewBinding.siteText.setText("");
        }
    }

    /**
     * The OK button both records agreement and submits, reading the same inputs that validateInput
     * checked just before opening this dialog.
     */
    private void showAgreementDialog() {
        SpannableStringBuilder builder = new SpanUtils()
                .append("\n")
                .append("为了更好地保障您的合法权益，请您阅读并同意以下协议")
                .append("《" + AppUtils.getAppName() + "跑腿服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewEx.navigation(config.getServiceLink());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getColorOfRes(R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                })
                .append("。")
                .create();
        MessageDialog.build(MaterialStyle.style())
                .setMessage(builder)
                .setOkButton("同意", new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        DtdShoppingActivity.this.agreed = true;
                        updateAgreeCheck();
                        // Parsed again here. validateInput has already rejected empty, unparseable
                        // and zero input before this dialog opens.
                        Double fee = Double.parseDouble(viewBinding.goodsFeeEdit.getText().toString());
                        String requirement = viewBinding.requirementEdit.getText().toString();
                        DtdEditTimeRange timeRange = buildTimeRange();
                        List<File> files = MediaUtils.toFileList(photoAdapter.getData());
                        // Begin and end are divided by 1000 into whole seconds, dropping
                        // milliseconds; for example, 23:59:59.999 becomes the second 23:59:59.
                        presenter.submitAppointment(receiveAddress, site, service.getId(), fee, timeRange.getBeginMillis() / 1000, timeRange.getEndMillis() / 1000, requirement, files);
                        return false;
                    }
                })
                .setCancelButton("不同意")
                .show(getActivity())
        ;
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: delivery address,
     * pickup site, goods fee, time type, requirement text, then agreement. It returns true only
     * when all pass. When only agreement is missing, it opens the agreement dialog and returns
     * false, because that dialog's OK button submits by itself.
     */
    final boolean validateInput() {
        if (receiveAddress == null) {
            showToast("请选择收货地址");
            return false;
        }
        if (site == null) {
            showToast("请选择取货地址");
            return false;
        }
        String feeInput = viewBinding.goodsFeeEdit.getText().toString();
        if (StringUtils2.isEmpty(feeInput)) {
            showToast("请输入参考预估商品费用");
            return false;
        } else {
            try {
                // Only an empty, unparseable or exactly zero fee is rejected; parse errors are
                // caught just below.
                if (Double.valueOf(Double.parseDouble(feeInput)) == 0.0) {
                    showToast("请输入正确的参考预估商品费用");
                    return false;
                }
            } catch (Exception ex) {
                showToast("请输入正确的参考预估商品费用");
                return false;
            }
        }
        if (timeType == null) {
            showToast("请选择预约时间");
            return false;
        }
        String requirement = this.viewBinding.requirementEdit.getText().toString();
        if (FormatUtils.isEmptyText(requirement)) {
            showToast("请输入代买需求信息");
            return false;
        }
        if (!this.agreed) {
            showAgreementDialog();
            return false;
        }
        return true;
    }

    /**
     * Returns the whole chosen day in local time. Today gives 00:00:00.000 to 23:59:59.999 of the
     * current date, and Tomorrow moves the date forward one day first. Any other type, including
     * null, yields today.
     */
    final DtdEditTimeRange buildTimeRange() {
        DtdEditTimeRange range = new DtdEditTimeRange();
        Calendar calendar = Calendar.getInstance();
        if (timeType == DtdTimeType.Tomorrow) {
            // Calendar.add rolls over month and year boundaries, so the next day is always
            // correct.
            calendar.add(Calendar.DATE, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        range.setBeginMillis(calendar.getTimeInMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        range.setEndMillis(calendar.getTimeInMillis());
        return range;
    }

    /**
     * Must run before updateServiceView, which calls presenter.calculateCharge.
     */
    private void initPresenter() {
        this.presenter = new DtdSubmitPresenter(this);
        // Loads houses and sites at once; their callbacks seed receiveAddress and site.
        this.presenter.loadHousesAndServiceSites(true);
    }

    /**
     * Reads the intent extras before any view is built, so initViews can use title and
     * serviceList. A missing service extra falls back to the first listed service and stays null
     * only when the list is empty or absent.
     */
    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        this.title = getIntent().getStringExtra("title");
        this.config = getIntent().getParcelableExtra("config");
        serviceList = getIntent().getParcelableArrayListExtra("serviceList");
        this.service = getIntent().getParcelableExtra("service");
        if (this.service == null && CollectionUtils.isNotEmpty(serviceList)) {
            this.service = serviceList.get(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * initViews must come before bindListeners, because the adapters it creates get their
     * listeners there. Without a service, only the module's empty page with a not-found message is
     * shown, and no presenter is created.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initViews();
        bindListeners();
        if (this.service != null) {
            initPresenter();
            timeType = DtdTimeType.Today;
            updateTimeTypeView();
            updateServiceView();
            // The form starts agreed, so the dialog appears only if agreed is turned off later.
            agreed = true;
            updateAgreeCheck();
        } else {
            loadService.showCallback(DtdEmptyCallback.class);
            loadService.setCallBack(DtdEmptyCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_message);
                    textView.setText("未找到相关的服务");
                }
            });
        }
    }

    private void bindListeners() {
        if (this.menuAdapter != null) {
            menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the item container switch services. A tap on the already
                    // selected id is ignored, so the requirement text that updateServiceView
                    // clears is kept.
                    if (view.getId() == R.id.item_container) {
                        DtdService service = (DtdService) adapter.getItem(position);
                        if (service == null) return;

                        if (menuAdapter.getSelectedService() != null) {
                            if (service.getId().equals(menuAdapter.getSelectedService().getId())) {
                                return;
                            }
                        }
                        menuAdapter.setSelectedService(service);
                        DtdShoppingActivity.this.service = service;
                        updateServiceView();
                    }
                }
            });
        }
        // Adding photos first requests storage and camera permissions, with openGallery passed as
        // the callback of the request.
        photoAdapter.setAddListener(new AppPicturePhotoAdapter.AddPhotoListener() {
            private void openGallery() {
                // Opens the image picker with a cap of nine images, a camera entry and no GIFs. It
                // preselects the photos already in photoAdapter and hands the result to an
                // AdapterResultCallback for that adapter.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngine.getInstance())
                        .setCompressEngine(new CompressEngine())
                        .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                        .setRecyclerAnimationMode(2)
                        .isMaxSelectEnabledMask(true)
                        .setMaxSelectNum(9)
                        .setMinSelectNum(1)
                        .setImageSpanCount(4)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setSelectionMode(2)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .isGif(false)
                        .setSelectedData(photoAdapter.getData())
                        .forResult(new AdapterResultCallback(photoAdapter, null));
            }

            @Override
            public void onAddClick() {
                permissionService.requestPermissions(getAppCompat(), new PermissionExtra(getString(R.string.request_permission),
                        getString(R.string.permission_add_pic_info),
                        getString(R.string.permission_add_pic_confirm),
                        () -> openGallery()),
                        new PermissionItem(
                                getString(R.string.permission_item_storage_title),
                                getString(R.string.permission_item_storage_label),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        ),
                        new PermissionItem(
                                getString(R.string.permission_item_camera_title),
                                getString(R.string.permission_item_camera_label),
                                new String[]{Manifest.permission.CAMERA}
                        )
                );
            }
        });
        // Tapping a photo previews the list starting at that index.
        photoAdapter.setItemClickListener((view, position) -> previewPhoto(view, position));
        // Each listener keeps a reference to this activity and reads its package-private fields
        // when clicked.
        viewBinding.todayView.setOnClickListener(new DtdShoppingActivityTodayClickListener(this));
        viewBinding.tomorrowView.setOnClickListener(new DtdShoppingActivityTomorrowClickListener(this));
        viewBinding.receiveAddressView.setOnClickListener(new DtdShoppingActivityHouseAddressClickListener(this));
        viewBinding.siteView.setOnClickListener(new SiteStoreClickListener(this));
        viewBinding.serviceRuleView.setOnClickListener(new ArrangeRuleClickListener(this));
        viewBinding.chargeDetailView.setOnClickListener(new DtdShoppingActivityChargeDetailClickListener(this));
        viewBinding.agreeCheckImage.setOnClickListener(new DtdShoppingActivityAgreeToggleClickListener(this));
        viewBinding.submitButton.setOnClickListener(new DtdShoppingActivitySubmitClickListener(this));
    }

    /**
     * Only one radio shows as selected, and a null time type clears both.
     */
    final void updateTimeTypeView() {
        if (this.timeType == DtdTimeType.Today) {
            viewBinding.todayRadioImage.setImageResource(R.mipmap.dtd_ic_radio_selected);
            viewBinding.tomorrowRadioImage.setImageResource(R.mipmap.dtd_ic_radio_normal);
        } else if (this.timeType == DtdTimeType.Tomorrow) {
            viewBinding.todayRadioImage.setImageResource(R.mipmap.dtd_ic_radio_normal);
            viewBinding.tomorrowRadioImage.setImageResource(R.mipmap.dtd_ic_radio_selected);
        } else {
            viewBinding.todayRadioImage.setImageResource(R.mipmap.dtd_ic_radio_normal);
            viewBinding.tomorrowRadioImage.setImageResource(R.mipmap.dtd_ic_radio_normal);
        }
    }

    /**
     * 预览照片
     */
    private void previewPhoto(View view, int position) {
        // Skips preview when there are no photos; position indexes this same list.
        ArrayList<LocalMedia> items = photoAdapter.getData();
        if (items.size() > 0) {
            PictureSelector.create(getActivity()).openPreview()
                    .setImageEngine(ImageEngine.getInstance())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, items);
        }
    }

    @Override
    public void showLoadingPage() {
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * Switches the load service back to the content by showing success.
     */
    @Override
    public void showLoading() {
        loadService.showSuccess();
    }

    /**
     * Only clears the fee text; the page itself is not switched.
     */
    @Override
    public void showEmptyView() {
        viewBinding.feeText.setText("");
    }

    @Override
    public void showError(String code, String message) {
        showToast(message);
    }

    /**
     * Stores the charge and redraws the fee text, which updateFeeView derives from both fee and
     * chargeRule.
     */
    @Override
    public void showBalance(Double fee) {
        this.fee = fee;
        updateFeeView();
    }

    /**
     * Sets the delivery address to the first house, built from that house's bur id parsed as a
     * long and its hinfo. An empty list keeps any address already set.
     */
    @Override
    public void showHouses(List<House> houses) {
        houseList = houses;
        if (CollectionUtils.isNotEmpty(houses)) {
            House house = houses.get(0);
            receiveAddress = new DtdReceiveAddress(Long.parseLong(house.getBurId()), house.getHinfo());
        }
        updateAddressView();
    }

    /**
     * Sets the pickup site to the first site. An empty list keeps any site already set.
     */
    @Override
    public void showServiceSites(List<DtdServiceSite> siteList) {
        this.siteList = siteList;
        if (CollectionUtils.isNotEmpty(siteList)) {
            site = siteList.get(0);
        }
        updateSiteView();
    }

    /**
     * Request 101 returns a receiveAddress extra and 102 a site extra. Cancelled results and other
     * codes leave the fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            receiveAddress = data.getParcelableExtra("receiveAddress");
            updateAddressView();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            site = data.getParcelableExtra("site");
            updateSiteView();
        }
    }

    /**
     * With showErrorPage, the message goes into the error page's text through setCallBack;
     * otherwise it is only shown as a toast.
     */
    @Override
    public void showResult(boolean showErrorPage, final String title, final String message) {
        if (showErrorPage) {
            this.loadService.showCallback(ErrorCallback.class);
            this.loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    TextView textView = view.findViewById(R.id.message_text);
                    textView.setText(message);
                }
            });
        } else {
            showToast(message);
        }
    }

    /**
     * Opens the result page and finishes this one, so going back does not return to the submitted
     * form.
     */
    @Override
    public void showOrderResult(DtdCommitOrderResult result) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/Dtd/ActivityCommitResult")
                .withParcelable("result", result).navigation();
        finish();
    }
}
