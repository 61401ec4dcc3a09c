/*
 * Runs an order form for a selected service, collecting a service, a receive address, today or
 * tomorrow, a remark and up to nine photos, and submits them through DoorDeliveryPresenterImpl.
 * Setup runs in a fixed order: onBeforeInitView reads the intent extras, then onInitView builds
 * the views and wires the listeners. Only when a service exists does it create the presenter and
 * fill the defaults. The presenter reports back through the HouseListView methods, which store
 * houses, price and results in fields and redraw the matching views. Package-private fields and
 * final methods are shared with the separate click-listener classes, which change that state and
 * call back in.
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
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityEditHelpBinding;
import com.eltenor.owner.bundle.dtd.view.AddressSubmitView;
import com.eltenor.owner.bundle.dtd.view.HouseListView;
import com.eltenor.owner.bundle.dtd.presenter.DoorDeliveryPresenterImpl;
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
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/Dtd/ActivityHelp")
public class DtdHelpActivity extends BaseActivity2<DtdActivityEditHelpBinding> implements HouseListView {

    private String title;
    /**
     * Supplies the agreement link opened from both the inline agreement text and the agreement
     * dialog.
     */
    private DtdConfig config;
    /**
     * The currently selected service. It is null only when neither a service extra nor a non-empty
     * service list was passed, in which case the empty page is shown and no presenter exists.
     */
    DtdService service;
    /**
     * Derived from service by refreshServiceInfo. It drives the price text, the rule row, and
     * whether ChargeDetailClickListener opens its dialog.
     */
    DtdServiceChargeRule chargeRule;
    /**
     * Created in initPresenter only when a service exists, so it stays null on the empty-page
     * path; onDestroy checks for that.
     */
    AddressSubmitView presenter;
    private LoadService loadService;

    /**
     * Read from the intent; the horizontal service menu appears only when it holds more than one
     * entry.
     */
    private List<DtdService> serviceList;
    /**
     * Null unless the menu is shown, which is why bindListeners checks it before attaching the
     * item listener.
     */
    private DtdServiceMenuAdapter serviceMenuAdapter;
    /**
     * Set from the first loaded house or from the address picker result; checkSubmitReady refuses
     * to submit while it is null.
     */
    DtdReceiveAddress receiveAddress;
    /**
     * Holds Today, Tomorrow or null. It is set to Today when the form initializes and is read by
     * buildTimeRange.
     */
    DtdTimeType timeType;
    /**
     * Kept for HouseAddressClickListener, which passes a copy of it to the address picker.
     */
    List<House> houseList;
    /**
     * Holds the chosen photos. It is created in initViews, so initViews must run before
     * bindListeners attaches listeners to it.
     */
    AppPicturePhotoAdapter photoAdapter;
    private PermissionService permissionService;
    /**
     * Set to true once a service loads, so the checkbox starts checked; only a cleared checkbox
     * sends the submit through the agreement dialog.
     */
    boolean agreed;
    /**
     * The last price passed to showBalance, null until then. refreshCharge compares it with zero
     * to choose between the price text and the free text.
     */
    Double unitPrice;


    /**
     * Shows a dialog whose message contains a clickable agreement title. Choosing the agree button
     * sets agreed, redraws the checkbox and submits the order directly, using the same remark,
     * time-range and photo steps as SubmitClickListener without going back through
     * checkSubmitReady. It is reached only from checkSubmitReady, after the address and time
     * checks have passed.
     */
    private void showAgreementDialog() {

        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("\n")
                .append("为了更好地保障您的合法权益，请您阅读并同意以下协议")
                .append("《" + AppUtils.getAppName() + "跑腿服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewEx.navigation(config.getServiceLink());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colors the link with the primary color and removes the underline that
                        // ClickableSpan draws by default.
                        ds.setColor(getColorOfRes(R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                })
                .append("。")
                .create();

        MessageDialog.build(MaterialStyle.style())
                .setMessage(stringBuilder)
                .setOkButton("同意", new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        agreed = true;
                        refreshAgreeCheck();
                        String remark = viewBinding.etRemark.getText().toString();
                        if (StringUtils2.isEmpty(remark)) {
                            remark = viewBinding.etRemark.getHint().toString();
                        }

                        DtdEditTimeRange editTimeRange = buildTimeRange();
                        List<File> pictures = MediaUtils.toFiles(photoAdapter.getData());

                        // Times go to the presenter in seconds; dividing the millisecond bounds by
                        // 1000 drops the 999 ms of the end bound.
                        presenter.submitOrder(receiveAddress, service.getId(), editTimeRange.getBeginMillis() / 1000, editTimeRange.getEndMillis() / 1000, remark,
                                pictures);
                        return false;
                    }
                }).setCancelButton("不同意").show(getActivity());
    }

    /**
     * Checks the form in a fixed order: address, then time, then agreement. It stops at the first
     * failure with a toast or the agreement dialog, and true means submitOrder may be called.
     */
    final boolean checkSubmitReady() {
        if (receiveAddress == null) {
            showToast("请选择收货地址");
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
     * Returns the whole local calendar day chosen by timeType, where any value other than
     * Tomorrow, null included, means today. For example, with Tomorrow chosen and a tap at 22:10
     * on the 31st, add rolls over to the 1st of the next month, giving 00:00:00.000 to
     * 23:59:59.999 on that day.
     */
    final DtdEditTimeRange buildTimeRange() {
        DtdEditTimeRange timeRange = new DtdEditTimeRange();
        Calendar calendar = Calendar.getInstance();
        if (timeType == DtdTimeType.Tomorrow) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        }
        // The fields are cleared after the day shift, so the begin bound is midnight of the chosen
        // day rather than the current time plus one day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        timeRange.setBeginMillis(calendar.getTimeInMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        timeRange.setEndMillis(calendar.getTimeInMillis());
        return timeRange;
    }

    /**
     * Must run before refreshServiceInfo, which calls calculateCharge on the presenter. It then
     * asks the presenter to load the house list.
     */
    private void initPresenter() {
        presenter = new DoorDeliveryPresenterImpl(this);
        presenter.loadHouseList(true);
    }

    /**
     * Wires the service menu, the photo grid and the six row and button listeners; those listeners
     * hold this activity and change its package-private fields directly.
     */
    private void bindListeners() {
        if (serviceMenuAdapter != null) {
            serviceMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the item container count; taps on other child views of the item
                    // are ignored.
                    if (view.getId() != R.id.item_container) {
                        return;
                    }
                    DtdService service = (DtdService) adapter.getItem(position);
                    if (service == null) {
                        return;
                    }

                    // Tapping the service that is already selected does nothing, so the remark and
                    // price are not reset.
                    if (serviceMenuAdapter.getSelectedService() != null && service.getId().equals(serviceMenuAdapter.getSelectedService().getId())) {
                        return;
                    }

                    serviceMenuAdapter.setSelectedService(service);
                    // Qualified with the activity because the local variable of the same name
                    // shadows the field.
                    DtdHelpActivity.this.service = service;
                    refreshServiceInfo();
                }
            });
        }

        photoAdapter.setAddListener(new AppPicturePhotoAdapter.AddPhotoListener() {
            // Opens an image-only picker that allows one to nine photos in a four-column portrait
            // grid. The picker is prefilled with the current photos, and AdapterResultCallback
            // writes the result back into photoAdapter.
            private void openGallery() {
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
                // Asks for storage and camera permissions with explanatory texts; the gallery is
                // opened from the callback passed in PermissionExtra rather than directly.
                permissionService.requestPermissions(getAppCompat(), new PermissionExtra(getString(R.string.request_permission), getString(R.string
                                .permission_add_pic_info), getString(R.string.permission_add_pic_confirm), () -> openGallery()),
                        new PermissionItem(getString(R.string.permission_item_storage_title), getString(R.string.permission_item_storage_label),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}),
                        new PermissionItem(getString(R.string.permission_item_camera_title), getString(R.string.permission_item_camera_label),
                                new String[]{Manifest.permission.CAMERA})
                );
            }
        });

        photoAdapter.setItemClickListener((view, position) -> {
            previewPhoto(view, position);
        });

        viewBinding.llTimeToday.setOnClickListener(new TodayClickListener(this));
        viewBinding.llTimeTomorrow.setOnClickListener(new TomorrowClickListener(this));
        viewBinding.llReceiveAddress.setOnClickListener(new HouseAddressClickListener(this));
        viewBinding.llChargeContent.setOnClickListener(new ChargeDetailClickListener(this));
        viewBinding.ivAgreeCheck.setOnClickListener(new AgreeToggleClickListener(this));
        viewBinding.tvSubmit.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * presenter is null when no service was found, hence the check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Builds the parts that do not depend on the presenter: the pull-to-refresh setup, the
     * load-state service over the content container, the permission service, the title, the
     * optional service menu, the photo grid and the agreement line.
     */
    private void initViews() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.srlMain);

        // Registers loading, empty, error and DtdEmpty states over the content container; its
        // reload action asks presenter for the house list again.
        this.loadService = new LoadServiceManager.LoadServiceBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new DtdEmptyCallback())
                .build()
                .register(viewBinding.llContentContainer, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        presenter.loadHouseList(true);
                    }
                });
        ViewUtils.applyPressedEffect(viewBinding.tvSubmit);
        // Looked up by route path through ARouter; onAddClick depends on it.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        getTitleBar().setTitle(title);
        // 多个服务时显示横向服务菜单
        if (CollectionUtils.isNotEmpty(serviceList) && serviceList.size() > 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewBinding.rvService.setLayoutManager(layoutManager);
            serviceMenuAdapter = new DtdServiceMenuAdapter(serviceList);
            serviceMenuAdapter.bindToRecyclerView(viewBinding.rvService);

            // Preselects the service resolved in onBeforeInitView so the menu highlight matches
            // the form.
            if (service != null) {
                serviceMenuAdapter.setSelectedService(service);
            } else {
                serviceMenuAdapter.setSelectedService(serviceList.get(0));
            }

            Integer selectedPosition = serviceMenuAdapter.getSelectedPosition();
            if (selectedPosition != null) {
                viewBinding.rvService.scrollToPosition(selectedPosition);
            }
            viewBinding.rvService.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rvService.setVisibility(View.GONE);
        }
        FullyGridLayoutManager photoLayoutManager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        viewBinding.rvPhoto.setLayoutManager(photoLayoutManager);
        // Four columns with 8 dp spacing, matching the picker's four-column span.
        viewBinding.rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(8.0f), false));
        photoAdapter = new AppPicturePhotoAdapter(getContext());
        // Nine matches the picker's setMaxSelectNum, so both limits agree.
        photoAdapter.setMaxSelectNum(9);
        viewBinding.rvPhoto.setAdapter(photoAdapter);
        SpannableString defaultString = new SpannableString("我已同意");
        SpannableString linkString = new SpannableString("《" + AppConfig.AppName + "跑腿服务协议》");
        // The span covers the whole link text, so a tap anywhere on the title opens the agreement
        // page.
        linkString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewEx.navigation(config.getServiceLink());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.label_blue));
                ds.setUnderlineText(false);
            }
        }, 0, linkString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvAgree.append(defaultString);
        viewBinding.tvAgree.append(linkString);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        viewBinding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Swaps the checkbox image to match agreed; it must be called after every change to that flag.
     */
    final void refreshAgreeCheck() {
        viewBinding.ivAgreeCheck.setImageResource(agreed ? R.mipmap.user_agree_check_selected : R.mipmap.user_agree_check_normal);
    }

    /**
     * Only clears the price text and leaves the load-state page as it is.
     */
    @Override
    public void showEmptyView() {
        viewBinding.tvMoney.setText("");
    }

    // 展示服务费用及计费说明
    private void refreshCharge() {
        // No rule means there is no service info yet, so the price is cleared and the rule row is
        // hidden.
        if (chargeRule == null) {
            viewBinding.tvMoney.setText("");
            viewBinding.llChargeRule.setVisibility(View.GONE);
        } else {

            // A positive price wins over the rule. The free text shows for the Free rule or an
            // exact zero price, and a null price with a paid rule, or a negative price, leaves the
            // text empty. For example, VolumePay with 0.0 shows free, and Free with 5.0 shows the
            // formatted 5.0.
            if (unitPrice != null && unitPrice > 0) {
                viewBinding.tvMoney.setText(MediaUtils.formatPrice(unitPrice, true));
            } else if (chargeRule == DtdServiceChargeRule.Free || (unitPrice != null && unitPrice == 0)) {
                viewBinding.tvMoney.setText("免费");
            } else {
                viewBinding.tvMoney.setText("");
            }

            // Only volume and specification pricing fill the rule row, using the rule's
            // description text.
            if (chargeRule == DtdServiceChargeRule.VolumePay || chargeRule == DtdServiceChargeRule.SpecificationPay) {
                viewBinding.llChargeRule.setVisibility(View.VISIBLE);
                viewBinding.tvChargeRule.setText(chargeRule.getDescs());
            } else {
                viewBinding.llChargeRule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the address's burName, or clears the text when no address is chosen.
     */
    private void refreshReceiveAddress() {
        if (receiveAddress != null) {
            viewBinding.tvReceiveAddress.setText(receiveAddress.getBurName());
        } else {
            viewBinding.tvReceiveAddress.setText("");
        }
    }

    /**
     * Requires a non-null service and presenter. It clears the remark text so the hint, "# " plus
     * the service name, becomes the default remark, and it asks the presenter for the charge with
     * the service's unit price and 1.
     */
    private void refreshServiceInfo() {
        chargeRule = DtdServiceChargeRule.obtain(service.getChargeRule());
        viewBinding.etRemark.setHint("# " + service.getName());
        viewBinding.etRemark.setText("");

        presenter.calculateCharge(chargeRule, service.getUnitPrice(), 1);

        if (!StringUtils2.isEmpty(service.getContent())) {
            viewBinding.llServiceContentContainer.setVisibility(View.VISIBLE);
            viewBinding.tvServiceContent.setText(service.getContent());
        } else {
            viewBinding.llServiceContentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A null timeType leaves both radios unselected.
     */
    final void refreshTimeRadio() {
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

    /**
     * Opens a full-screen preview of all chosen photos, starting at the tapped one; nothing
     * happens when the list is empty.
     */
    private void previewPhoto(View view, int position) {
        ArrayList<LocalMedia> selectList = photoAdapter.getData();

        if (selectList.size() > 0) {
            // 预览图片
            PictureSelector.create(getActivity()).openPreview()
                    .setImageEngine(ImageEngine.getInstance())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, selectList);
        }
    }

    /**
     * Stores the list for the address picker and, when it is non-empty, preselects the first
     * house; an empty or null list keeps any earlier address. burId must be a decimal long, since
     * Long.parseLong throws NumberFormatException otherwise.
     */
    @Override
    public void showHouses(List<House> houses) {
        houseList = houses;
        if (CollectionUtils.isNotEmpty(houses)) {
            House house = houses.get(0);
            receiveAddress = new DtdReceiveAddress(Long.parseLong(house.getBurId()), house.getHinfo());
        }
        refreshReceiveAddress();
    }

    @Override
    public void showBalance(Double unitPrice) {
        this.unitPrice = unitPrice;
        refreshCharge();
    }

    /**
     * Switches the load-state service to its success state, which shows the form content.
     */
    @Override
    public void showLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showError(String title, String message) {
        showToast(message);
    }

    /**
     * Opens the commit-result page with the result and closes this form, so going back does not
     * return to it.
     */
    @Override
    public void showOrderResult(DtdCommitOrderResult result) {
        ARouter.getInstance().build("/Dtd/ActivityCommitResult").withParcelable("result", result).navigation();
        finish();
    }

    @Override
    public void showLoadingPage() {
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * When commit is true, the content is replaced by the error page showing message; otherwise
     * the message is only shown as a toast.
     */
    @Override
    public void showResult(boolean commit, String title, String message) {
        if (commit) {
            loadService.showCallback(ErrorCallback.class);
            loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View v) {
                    TextView textView = v.findViewById(R.id.message_text);
                    textView.setText(message);
                }
            });
        } else {
            showToast(message);
        }
    }

    /**
     * 101 is the request code HouseAddressClickListener uses. Only a RESULT_OK reply replaces
     * receiveAddress, and data is then expected to carry the receiveAddress extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            receiveAddress = data.getParcelableExtra("receiveAddress");
            refreshReceiveAddress();
        }
    }

    /**
     * Reads the extras before any view is built. A missing service extra falls back to the first
     * listed service, so service ends up null only when neither is available.
     */
    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        title = getIntent().getStringExtra("title");
        config = getIntent().getParcelableExtra("config");
        serviceList = getIntent().getParcelableArrayListExtra("serviceList");

        service = getIntent().getParcelableExtra("service");
        if (service == null && CollectionUtils.isNotEmpty(serviceList)) {
            service = serviceList.get(0);
        }
    }

    /**
     * Builds the views and listeners first. It then either shows the not-found page or, when there
     * is a service, creates the presenter before refreshServiceInfo needs it and sets the defaults
     * to today and a checked agreement.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initViews();
        bindListeners();

        if (service == null) {
            loadService.showCallback(DtdEmptyCallback.class);
            loadService.setCallback(DtdEmptyCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View v) {
                    TextView textView = v.findViewById(R.id.tv_message);
                    textView.setText("未找到相关的服务");
                }
            });
        } else {
            initPresenter();
            timeType = DtdTimeType.Today;
            refreshTimeRadio();
            refreshServiceInfo();
            agreed = true;
            refreshAgreeCheck();
        }
    }
}
