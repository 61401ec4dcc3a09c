/*
 * Collects and submits an express-pickup order. The launching intent supplies the title, config,
 * service list and preselected service. The activity then builds its views, wires listeners and
 * creates an ExpressStationPresenterImpl, which loads houses and pickup sites. Results come back
 * through the HouseSelectView callbacks, which store them in fields and redraw the matching part
 * of the form. Fields and final helpers are package-private so the separate click-listener classes
 * in this package can read and change the form state and submit. The order in onInitView matters:
 * views are built first, listeners second, and the presenter exists only when a service is
 * available.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityEditExpressBinding;
import com.eltenor.owner.bundle.dtd.view.HouseSelectView;
import com.eltenor.owner.bundle.dtd.view.SubmitAddressView;
import com.eltenor.owner.bundle.dtd.presenter.ExpressStationPresenterImpl;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdEditExpressAddressAdapter;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdServiceMenuAdapter;
import com.eltenor.owner.bundle.dtd.ui.load.DtdEmptyCallback;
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
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.SpanUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/Dtd/ActivityExpress")
public class DtdExpressActivity extends BaseActivity2<DtdActivityEditExpressBinding> implements
        HouseSelectView {

    /**
     * Title taken from the intent's "title" extra; it replaces the service name set earlier in
     * initViews.
     */
    private String title;
    /**
     * Config from the intent; only its service link is read, when either agreement link is tapped.
     */
    private DtdConfig config;

    private LoadService loadService;
    /**
     * Service the order is placed for. It is left package-private for the click listeners, and it
     * is replaced when another menu item is picked.
     */
    DtdService service;
    /**
     * Services offered. The horizontal menu is shown only when there are two or more.
     */
    private List<DtdService> serviceList;
    private DtdServiceMenuAdapter menuAdapter;
    private DtdEditExpressAddressAdapter addressAdapter;

    /**
     * Created only when a service exists. It loads data, calculates charges and submits the order.
     */
    SubmitAddressView presenter;
    // --------- 表单选择结果 --------
    DtdReceiveAddress receiveAddress;
    /**
     * Chosen day. buildTimeRange treats anything other than Tomorrow, including null, as today.
     */
    DtdTimeType timeType;
    /**
     * Agreement flag. It starts true in onInitView, is toggled by the agree listener and is set
     * again by the dialog's OK button.
     */
    boolean agreed;

    /**
     * Last total passed to showBalance; null until that callback arrives.
     */
    Double fee;
    /**
     * Parsed from the current service's charge rule each time refreshService runs.
     */
    DtdServiceChargeRule chargeRule;

    // --------- 表单数据 --------
    List<House> houses;
    /**
     * Pickup sites reported by the presenter; only their count is shown.
     */
    List<DtdServiceSite> siteList;
    /**
     * Entered pickup-code addresses. This is null until showServiceSites resets it to an empty
     * list, and it is replaced when request 102 returns.
     */
    List<DtdServiceAddress> siteAddressList;
    AppPicturePhotoAdapter pictureAdapter;

    private PermissionService permissionService;

    /**
     * Reads intent extras before any view work. If no "service" extra is given, the first entry of
     * serviceList becomes the default, so service stays null only when both are missing or empty.
     */
    @Override
    protected void onBeforeInitView(Bundle bundle) {
        super.onBeforeInitView(bundle);
        title = getIntent().getStringExtra("title");
        config = getIntent().getParcelableExtra("config");

        serviceList = getIntent().getParcelableArrayListExtra("serviceList");
        service = getIntent().getParcelableExtra("service");
        if (service == null && CollectionUtils.isNotEmpty(serviceList)) {
            service = serviceList.get(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * initViews must run before bindListeners, because bindListeners dereferences pictureAdapter
     * and menuAdapter, which are only created in initViews.
     */
    @Override
    protected void onInitView(Bundle bundle) {
        initViews();
        bindListeners();
        // Without a service, the activity shows DtdEmptyCallback with a custom message and returns
        // before the presenter, time option, fee and agreement are set up.
        if (service == null) {
            // 无可用服务
            loadService.showCallback(DtdEmptyCallback.class);
            loadService.setCallBack(DtdEmptyCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View convertView) {
                    TextView textView = convertView.findViewById(R.id.tv_message);
                    textView.setText("未找到相关的服务");
                }
            });
            return;
        }

        // Must come before refreshService, which calls presenter.calculateCharge.
        initPresenter();

        // 默认预约时间为"今天"
        timeType = DtdTimeType.Today;
        refreshTimeOption();

        // 初始化UI为默认的服务项
        refreshService();
        // 初始化取件码地址信息
        refreshSiteInfo();
        // 初始化费用
        refreshFee();

        // The agreement starts accepted, so validateSubmit only opens the agreement dialog after
        // the user clears the check.
        agreed = true;
        refreshAgreeCheck();
    }

    /**
     * The presenter receives this activity as its HouseSelectView and immediately starts loading
     * houses and service sites.
     */
    private void initPresenter() {
        presenter = new ExpressStationPresenterImpl(this);
        presenter.loadHousesAndServiceSites(true);
    }


    /**
     * Attaches the menu, photo, time, address, fee-detail, agreement and submit handlers. Most
     * handlers are separate package classes that hold this activity.
     */
    private void bindListeners() {
        // 服务菜单切换监听
        if (menuAdapter != null) {
            menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id != R.id.item_container) {
                        return;
                    }
                    DtdService service = (DtdService) adapter.getItem(position);
                    if (service == null) {
                        return;
                    }
                    // Taps on the service that is already selected are ignored by comparing ids.
                    // Switching calls refreshService, which clears the remark and recalculates the
                    // charge with quantity 1.
                    boolean switched = menuAdapter.getSelectedService() == null ||
                            !service.getId().equals(menuAdapter.getSelectedService().getId());
                    if (!switched) {
                        return;
                    }
                    menuAdapter.setSelectedService(service); // 变更item选中状态
                    DtdExpressActivity.this.service = service;
                    refreshService(); // 刷新UI
                }
            });
        }

        // 添加图片点击监听
        pictureAdapter.setAddListener(new AppPicturePhotoAdapter.AddPhotoListener() {

            // Image-only picker limited to 9 images, matching pictureAdapter.setMaxSelectNum(9).
            // The current adapter data is passed as selected, so reopening the picker keeps
            // earlier picks checked.
            private void openPicker() {
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngine.getInstance())
                        .setCompressEngine(new CompressEngine())
                        .setSelectorUIStyle(PictureSelectorStyleFactory.create(getContext()))
                        .setRecyclerAnimationMode(2)
                        .isMaxSelectEnabledMask(true)
                        .setMaxSelectNum(9)
                        .setMinSelectNum(1)
                        .setImageSpanCount(4)
                        .setRequestedOrientation(1)
                        .setSelectionMode(2)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .isGif(false)
                        .setSelectedData(pictureAdapter.getData())
                        .forResult(new AdapterResultCallback(pictureAdapter, null));
            }

            // Requests storage and camera permissions together. The picker is opened through the
            // callback given to PermissionExtra, not called directly here.
            @Override
            public void onAddClick() {
                permissionService.requestPermissions(getAppCompat(),
                        new PermissionExtra(getString(R.string.request_permission),
                                getString(R.string.permission_add_pic_info),
                                getString(R.string.permission_add_pic_confirm),
                                () -> openPicker()),
                        new PermissionItem(
                                getString(R.string.permission_item_storage_title),
                                getString(R.string.permission_item_storage_label),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        ),
                        new PermissionItem(
                                getString(R.string.permission_item_camera_title),
                                getString(R.string.permission_item_camera_label),
                                new String[]{Manifest.permission.CAMERA}
                        ));
            }
        });
        // 图片预览监听
        pictureAdapter.setItemClickListener((view, position) -> previewPicture(view, position));
        // "今天"选项点击监听
        viewBinding.todayLayout.setOnClickListener(new DtdExpressActivityTodayClickListener(this));
        // "明天"选项点击监听
        viewBinding.tomorrowLayout.setOnClickListener(new DtdExpressActivityTomorrowClickListener(this));
        // 打开收件地址
        viewBinding.receiveAddressLayout.setOnClickListener(new DtdExpressActivityHouseAddressClickListener(this));
        // 打开取件码地址
        DtdExpressActivitySiteAddressClickListener siteAddressListener = new DtdExpressActivitySiteAddressClickListener(this);
        // The layout and the edit text share one listener, so a tap on either opens the same
        // pickup-code screen.
        viewBinding.siteAddressLayout.setOnClickListener(siteAddressListener);
        viewBinding.siteAddressEditText.setOnClickListener(siteAddressListener);
        // 费用明细
        viewBinding.chargeContentLayout.setOnClickListener(new DtdExpressActivityChargeDetailClickListener(this));
        // 同意协议点击监听
        viewBinding.agreeCheckImage.setOnClickListener(new DtdExpressActivityAgreeClickListener(this));
        // 立即下单
        viewBinding.submitText.setOnClickListener(new DtdExpressActivitySubmitClickListener(this));
    }

    /**
     * Builds the load-state wrapper, the site-address list, the optional service menu, the photo
     * grid and the agreement text. No data is loaded here.
     */
    private void initViews() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        // Wraps contentContainer with loading, empty, error and DtdEmptyCallback pages. Retry
        // reloads houses and sites through the presenter.
        loadService = new LoadServiceManager.LoadServiceBuilder()
                .addCallback(new LoadingCallback())   //添加各种状态页
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new DtdEmptyCallback())
                .build()
                .register(viewBinding.contentContainer, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        //do retry
                        presenter.loadHousesAndServiceSites(true);
                    }
                });

        ViewUtils.applyClickEffect(viewBinding.siteAddressEditText);
        ViewUtils.applyClickEffect(viewBinding.submitText);
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();

        if (service != null) {
            getTitleBar().setTitle(service.getName());
        }

        addressAdapter = new DtdEditExpressAddressAdapter(new ArrayList<>());
        LinearLayoutManager rvLayoutManager2 = new LinearLayoutManager(this);
        rvLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.siteAddressList.setLayoutManager(rvLayoutManager2);
        viewBinding.siteAddressList.setItemAnimator(null);
        viewBinding.siteAddressList.addItemDecoration(new RecyclerViewDivider(this, 0, R.drawable.divider_transparent));
        addressAdapter.bindToRecyclerView(viewBinding.siteAddressList);

        // Runs after the service name is set, so the intent title is the one that shows.
        getTitleBar().setTitle(title);

        // 服务菜单
        if (CollectionUtils.isNotEmpty(serviceList) && serviceList.size() > 1) {
            // 多个具体服务选项
            LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this);
            rvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewBinding.serviceList.setLayoutManager(rvLayoutManager);
            menuAdapter = new DtdServiceMenuAdapter(serviceList);
            menuAdapter.bindToRecyclerView(viewBinding.serviceList);
            // onBeforeInitView already defaulted service to the list head, so the else branch is
            // reached only when that head is itself null.
            if (service != null) {
                menuAdapter.setSelectedService(service);
            } else {
                menuAdapter.setSelectedService(serviceList.get(0));
            }
            // 定位到选中项
            Integer firstSelectedIndex = menuAdapter.getSelectedPosition();
            if (firstSelectedIndex != null) {
                viewBinding.serviceList.scrollToPosition(firstSelectedIndex);
            }
            viewBinding.serviceList.setVisibility(View.VISIBLE);
        } else {
            // 单一服务选项
            viewBinding.serviceList.setVisibility(View.GONE);
        }

        // 图片
        FullyGridLayoutManager rvLayoutManager2Photo = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        viewBinding.photoList.setLayoutManager(rvLayoutManager2Photo);
        viewBinding.photoList.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(8.0F), false));
        pictureAdapter = new AppPicturePhotoAdapter(getContext());
        pictureAdapter.setMaxSelectNum(9);
        viewBinding.photoList.setAdapter(pictureAdapter);


        // 协议
        SpannableString agreeText = new SpannableString("我已同意");
        // Only the bracketed name is clickable and opens the service link. LinkMovementMethod
        // below is required for a ClickableSpan in a TextView to receive taps.
        SpannableString serviceLinkText = new SpannableString("《" + AppConfig.AppName + "跑腿服务协议》");
        serviceLinkText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewEx.navigation(config.getServiceLink());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.label_blue));
                ds.setUnderlineText(false);
            }
        }, 0, serviceLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.agreeText.append(agreeText);
        viewBinding.agreeText.append(serviceLinkText);
        viewBinding.agreeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks run in a fixed order: address, pickup codes, time, agreement. Only the first failure
     * is reported. A missing agreement opens the dialog instead of a toast.
     */
    final boolean validateSubmit() {
        if (receiveAddress == null) {
            showToast("请选择收货地址");
            return false;
        }
        // Either null or empty counts as missing, so codes must be entered before submitting.
        if (CollectionUtils.isEmpty(siteAddressList)) {
            showToast("请填写取件码信息");
            return false;
        }
        if (timeType == null) {
            showToast("请选择预约时间");
            return false;
        }
        if (!agreed) {
            showAgreementDialog();
            return false;
        }
        return true;
    }

    /**
     * Covers the whole chosen day in the device's default time zone, from 00:00:00.000 to
     * 23:59:59.999. Example: for Tomorrow on the 5th, begin is the 6th at 00:00:00.000 and end is
     * the 6th at 23:59:59.999. Callers divide by 1000, so the end in seconds falls on 23:59:59.
     */
    final DtdEditTimeRange buildTimeRange() {
        DtdEditTimeRange result = new DtdEditTimeRange();
        Calendar calendar = Calendar.getInstance();
        // The day is advanced before the fields are cleared, so the clearing applies to the target
        // day.
        if (timeType == DtdTimeType.Tomorrow) {
            calendar.add(Calendar.DATE, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 开始时间
        result.setBeginMillis(calendar.getTimeInMillis());
        // 结束时间
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        result.setEndMillis(calendar.getTimeInMillis());
        return result;
    }

    /**
     * Explains the agreement with a link to the service terms. Pressing OK marks it accepted and
     * submits at once with the same arguments as the submit listener.
     */
    private void showAgreementDialog() {
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("\n")
                .append("为了更好地保障您的合法权益，请您阅读并同意以下协议")
                .append("《" + AppUtils.getAppName() + "跑腿服务协议》")
                .setClickSpan(new ClickableSpan() {//设置部分文字的单独点击事件
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewEx.navigation(config.getServiceLink());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getColorOfRes(R.color.colorPrimary));
                        ds.setUnderlineText(false);//去除下划线
                    }
                })
                .append("。")
                .create();

        MessageDialog.build(MaterialStyle.style()).setMessage(stringBuilder).setOkButton("同意", new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog messageDialog, View v) {
                agreed = true;
                refreshAgreeCheck();
                // 执行提交
                String remark = viewBinding.remarkEdit.getText().toString();
                // An empty remark falls back to the hint, which refreshService sets to "# " plus
                // the service name.
                if (StringUtils2.isEmpty(remark)) {
                    remark = viewBinding.remarkEdit.getHint().toString();
                }
                DtdEditTimeRange range = buildTimeRange();
                List<File> pics = MediaUtils.toFiles(pictureAdapter.getData());
                presenter.submitOrder(receiveAddress, service.getId(),
                        range.getBeginMillis() / 1000L, range.getEndMillis() / 1000L, remark, siteAddressList, pics
                );
                return false;
            }
        }).setCancelButton("不同意").show(getActivity());
    }

    /**
     * Only syncs the check image with agreed. Callers must change agreed first.
     */
    final void refreshAgreeCheck() {
        viewBinding.agreeCheckImage.setImageResource(agreed ?
                R.mipmap.user_agree_check_selected :
                R.mipmap.user_agree_check_normal);
    }

    /**
     * Draws the total and the charge explanation. Without a rule, both are cleared.
     */
    private void refreshFee() {
        if (chargeRule == null) {
            // 无计费规则
            viewBinding.moneyText.setText("");
            viewBinding.chargeRuleLayout.setVisibility(View.GONE);
            return;
        }
        // 总价
        if (fee != null && fee > 0) {
            viewBinding.moneyText.setText(MediaUtils.formatPrice(fee, true));
        } else if (chargeRule == DtdServiceChargeRule.Free) {
            // 免费
            viewBinding.moneyText.setText("免费");
        } else if (fee != null && fee == 0) {
            viewBinding.moneyText.setText("免费");
        } else {
            viewBinding.moneyText.setText("");
        }
        // 按方数或按规格计费时显示计费说明
        if (chargeRule == DtdServiceChargeRule.VolumePay ||
                chargeRule == DtdServiceChargeRule.SpecificationPay) {
            viewBinding.chargeRuleLayout.setVisibility(View.VISIBLE);
            viewBinding.chargeRuleText.setText(chargeRule.getDescs());
        } else {
            viewBinding.chargeRuleLayout.setVisibility(View.GONE);
        }
    }

    private void refreshReceiveAddress() {
        if (receiveAddress != null) {
            viewBinding.receiveAddressText.setText(receiveAddress.getBurName());
        } else {
            viewBinding.receiveAddressText.setText("");
        }
    }

    /**
     * Applies the selected service. It re-derives the charge rule, resets the remark and its hint,
     * asks the presenter for a charge with quantity 1, and shows or hides the service content. The
     * presenter must already exist.
     */
    private void refreshService() {
        chargeRule = DtdServiceChargeRule.obtain(service.getChargeRule());
        viewBinding.remarkEdit.setHint("#" + " " + service.getName());
        viewBinding.remarkEdit.setText("");
        presenter.calculateCharge(chargeRule, service.getUnitPrice(), 1);
        if (!StringUtils2.isEmpty(service.getContent())) {
            viewBinding.serviceContentLayout.setVisibility(View.VISIBLE);
            viewBinding.serviceContentText.setText(service.getContent());
        } else {
            viewBinding.serviceContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the entered codes, or an empty hidden list, plus the number of available sites (0 when
     * siteList is null).
     */
    private void refreshSiteInfo() {
        if (CollectionUtils.isNotEmpty(siteAddressList)) {
            // 显示已经添加的取件码列表
            addressAdapter.setNewData(siteAddressList);
            viewBinding.siteAddressList.setVisibility(View.VISIBLE);
        } else {
            // 没有添加的取件码列表
            addressAdapter.setNewData(new ArrayList<>());
            viewBinding.siteAddressList.setVisibility(View.GONE);
        }
        // 可选取件点总数
        viewBinding.receiveSiteCountText.setText(String.format("%d个可取件驿站", siteList != null ? siteList.size() : 0));
    }

    /**
     * Redraws both radio images from timeType. Neither image is selected for any other value.
     */
    final void refreshTimeOption() {
        if (timeType == DtdTimeType.Today) {
            // 今天
            viewBinding.todayImage.setImageResource(R.mipmap.dtd_ic_radio_selected);
            viewBinding.tomorrowImage.setImageResource(R.mipmap.dtd_ic_radio_normal);
        } else if (timeType == DtdTimeType.Tomorrow) {
            //明天
            viewBinding.todayImage.setImageResource(R.mipmap.dtd_ic_radio_normal);
            viewBinding.tomorrowImage.setImageResource(R.mipmap.dtd_ic_radio_selected);
        } else {
            // 默认
            viewBinding.todayImage.setImageResource(R.mipmap.dtd_ic_radio_normal);
            viewBinding.tomorrowImage.setImageResource(R.mipmap.dtd_ic_radio_normal);
        }
    }

    /**
     * Opens a full-screen preview at the tapped position only when at least one photo exists.
     */
    private void previewPicture(View view, int position) {
        ArrayList<LocalMedia> selectList = pictureAdapter.getData();
        if (selectList.size() > 0) {
            PictureSelector.create(getActivity())
                    .openPreview()
                    .setImageEngine(ImageEngine.getInstance())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.create(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, selectList);
        }
    }

    /**
     * Stores the houses and preselects the first one as the receive address. Long.parseLong throws
     * if its building id is not numeric. An empty list keeps any earlier address.
     */
    @Override
    public void showHouses(List<House> list) {
        this.houses = list;

        if (CollectionUtils.isNotEmpty(houses)) {
            // 默认选中第一个房号
            House house = houses.get(0);
            receiveAddress = new DtdReceiveAddress(Long.parseLong(house.getBurId()), house.getHinfo());
        }
        // 刷新UI
        refreshReceiveAddress();
    }

    @Override
    public void showEmptyView() {
        viewBinding.moneyText.setText("");
    }

    /**
     * The only place fee is assigned. Each call redraws the price.
     */
    @Override
    public void showBalance(Double fee) {
        this.fee = fee;
        refreshFee();
    }

    @Override
    public void showLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showLoadingPage() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showResult(boolean success, String title, String message) {
        if (success) {
            // 异常状态
            loadService.showCallback(ErrorCallback.class);
            loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View convertView) {
                    TextView text = (TextView) convertView.findViewById(R.id.message_text);
                    text.setText(message);
                }
            });
        } else {
            showToast(message);
        }
    }

    @Override
    public void showError(String title, String message) {
        showToast(message);
    }

    /**
     * Each delivery of sites clears the entered pickup codes, so a reload drops earlier input.
     */
    @Override
    public void showServiceSites(List<DtdServiceSite> siteList) {
        this.siteList = siteList;
        // 默认取件码信息为空
        siteAddressList = new ArrayList<>();
        // 刷新取件码UI
        refreshSiteInfo();
    }

    /**
     * Opens the commit-result screen with the result and closes this form so it cannot be
     * submitted again.
     */
    @Override
    public void showOrderResult(DtdCommitOrderResult result) {
        ARouter.getInstance().build("/Dtd/ActivityCommitResult")
                .withParcelable("result", result)
                .navigation();
        finish();
    }


    /**
     * 选择收货地址、取件码地址后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 returns a receive address. 102 returns the pickup-code addresses and triggers a
        // charge recalculation.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // 设置选中的收货地址
            receiveAddress = data.getParcelableExtra("receiveAddress");
            refreshReceiveAddress();
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            siteAddressList = data.getParcelableArrayListExtra("siteAddressList");
            refreshSiteInfo();
            // The quantity is the total number of codes across all addresses, skipping null or
            // empty code lists. Example: two addresses with 2 and 3 codes give 5.
            int codeCount = 0;
            if (CollectionUtils.isNotEmpty(siteAddressList)) {
                for (DtdServiceAddress address : siteAddressList) {
                    if (CollectionUtils.isNotEmpty(address.getCodeList())) {
                        codeCount += address.getCodeList().size();
                    }
                }
            }
            presenter.calculateCharge(chargeRule, service.getUnitPrice(), codeCount);
        }
    }
}
