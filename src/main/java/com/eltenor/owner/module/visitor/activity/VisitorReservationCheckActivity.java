/*
 * Screen that approves a visitor reservation. After showLoading, the presenter reports back
 * through the view callbacks: showVisitorConfig sets date bounds and use-count choices and then
 * asks for channel authorization, and showDoorChannels preselects every channel and reveals the
 * content. The user sets begin and expire times in date dialogs, picks a use count and channels in
 * child screens whose results return through onActivityResult, and submits. On success the screen
 * posts a list-refresh event, hands a VisitorRecordResult back to its caller and closes.
 */
package com.eltenor.owner.module.visitor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.common.CheckItem;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.bean.visitor.VisitorConfig;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.bean.visitor.VisitorReservation;
import com.eltenor.owner.bo.reservation.CheckReservationBO;
import com.eltenor.owner.visitor.contract.VisitorSavePresenter;
import com.eltenor.owner.visitor.contract.VisitorReservationView;
import com.eltenor.owner.visitor.presenter.ReservationPresenter;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.view.SwitchView;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.DateCallback;
import com.meltevel.community.common.util.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityVisitorReservationCheck")
public class VisitorReservationCheckActivity extends BaseActivity implements VisitorReservationView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.progressMain)
    DotProgressBar progressMain;
    @BindView(R.id.tvBeginTime)
    TextView tvBeginTime;
    @BindView(R.id.tvExpireTime)
    TextView tvExpireTime;
    @BindView(R.id.llUseCount)
    LinearLayout llUseCount;
    @BindView(R.id.tvUseCount)
    TextView tvUseCount;
    @BindView(R.id.ivUseCountLabel)
    ImageView ivUseCountLabel;
    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.llOutConfirm)
    LinearLayout llOutConfirm;
    @BindView(R.id.outConfirm)
    SwitchView switchOutConfirm;

    /**
     * Filled from the "data" extra by the injector. It must be non-null by the time
     * showVisitorConfig and commit run, since both call its getters.
     */
    @Autowired(name = "data")
    public VisitorReservation reservation;
    @Autowired(name = "burId")
    public String burId;

    /**
     * The lower bound for both date dialogs, set to the moment the config arrives.
     */
    private Date minDate;
    /**
     * Stays null when the config's day limit is -1. It is then passed to the dialog as null.
     */
    private Date maxDate;
    private Date beginDate;
    private Date expireDate;
    /**
     * Stays null when the count limit is -1. A null useCountItem means unlimited use and is sent
     * as -1 on commit.
     */
    private ArrayList<CheckItem> useCountItems;
    private CheckItem useCountItem;

    private VisitorSavePresenter presenter;
    private TitleBarBuilder titleBar;
    private VisitorConfig visitorConfig;

    private ArrayList<DoorChannel> doorChannels;
    /**
     * Null until non-empty channels arrive or the channel picker returns. Only null versus
     * non-null changes the channel text.
     */
    private ArrayList<DoorChannelAuth> selectedDoorChannelAuths;

    @Override
    protected void initArgs() {
        // The layout is set here, before initViews, which is where the title bar and refresh
        // layout are configured.
        setContentView(R.layout.visitor_activity_reservation_check);
    }

    @Override
    protected void initViews() {
        // The left icon closes this screen. The right text opens the visitor record list.
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setRightTextRes(R.string.home_guest_data)
                .setCenterText("访客授权")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/App/ActivityVisitorRecordList")
                                .navigation(getActivity());
                    }
                })
                .setListeners();


        RefreshConfig.initOfScroll(this, mRefreshLayout);
    }

    @Override
    protected void initEvents() {
        // A new presenter is created each time this screen starts. onDestroy releases it.
        presenter = new ReservationPresenter(this, this);
        // The spinner is shown and the content hidden until one of the callbacks below swaps them.
        showLoading();
        presenter.loadDefaults();
    }

    @Override
    public void showLoadError(String error) {
        // On failure the spinner stops and the content stays invisible, so the screen shows only
        // the toast.
        showToast(error);

        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDoorChannels(List<DoorChannel> doorChannels1) {
        // The copy is never null, so the check that follows only skips an empty list. In that case
        // any earlier selection is left as it was.
        doorChannels = new ArrayList<>(doorChannels1);

        if (doorChannels != null && doorChannels.size() > 0) {
            // Every received channel starts out selected. Each is turned into an auth built from
            // its dchId and fnum.
            selectedDoorChannelAuths = new ArrayList<>();
            for (DoorChannel doorChannel : doorChannels) {
                selectedDoorChannelAuths.add(new DoorChannelAuth(doorChannel.getDchId(), doorChannel.getFnum()));
            }
        }
        refreshChannelText();
        showContent();
    }

    public void showLoading() {
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    public void showContent() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVisitorConfig(VisitorConfig visitorConfig) {
        this.visitorConfig = visitorConfig;

        // minDate is now. maxDate is now plus dayLimit days. For example, a limit of 7 gives a
        // maxDate exactly seven days from this moment, and -1 leaves maxDate unset.
        Calendar calendar = Calendar.getInstance();
        minDate = calendar.getTime();
        if (this.visitorConfig.getDayLimit() != -1) {
            calendar.add(Calendar.DAY_OF_YEAR, this.visitorConfig.getDayLimit());
            maxDate = calendar.getTime();
        }
        // expireDate is still null on the first load, so this call clears the expire text.
        refreshExpireTimeText();
        // A count limit of -1 means unlimited. Above 0, the choices run from 1 to the limit; a
        // limit of 3, for example, gives ids 1, 2 and 3. Any other value, including 0, gives the
        // single choice id 0.
        if (this.visitorConfig.getCountLimit() != -1) {
            useCountItems = new ArrayList<>();
            if (this.visitorConfig.getCountLimit() > 0) {
                for (int i = 1; i <= this.visitorConfig.getCountLimit(); i++) {
                    useCountItems.add(new CheckItem(i, String.format("使用%d次", i)));
                }
            } else {
                useCountItems.add(new CheckItem(0, String.format("使用%d次", 0)));
            }
            // The default choice is the last item, which is the highest count. A limit of 3, for
            // example, preselects id 3.
            useCountItem = useCountItems.get(useCountItems.size() - 1);
        }
        refreshUseCountText();

        refreshOutConfirmVisibility();
        // Channel authorization is requested only after the config is applied. The result arrives
        // in showDoorChannels.
        presenter.loadChannelAuth(reservation.getPunitId(), burId);
    }

    @Override
    public void showConfigError(String info) {
        showToast(info);

        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }


    private void refreshBeginTimeText() {
        if (beginDate != null) {
            // Both time rows use the pattern yyyy-MM-dd HH:mm. The expire text in this form is
            // what commit sends.
            tvBeginTime.setText(DateUtils2.format(beginDate, "yyyy-MM-dd HH:mm"));
        } else {
            tvBeginTime.setText("");
        }
    }

    private void refreshExpireTimeText() {
        if (expireDate != null) {
            tvExpireTime.setText(DateUtils2.format(expireDate, "yyyy-MM-dd HH:mm"));
        } else {
            tvExpireTime.setText("");
        }
    }

    private void refreshUseCountText() {
        // With no item, the row is disabled and shows the no-limit label. That also keeps a tap
        // from reaching the getId call in onViewClicked.
        if (useCountItem != null) {
            llUseCount.setEnabled(true);
            tvUseCount.setText(String.format("使用%d次", useCountItem.getId()));
            ivUseCountLabel.setVisibility(View.VISIBLE);
        } else {
            llUseCount.setEnabled(false);
            tvUseCount.setText("不限制");
            ivUseCountLabel.setVisibility(View.GONE);
        }
    }

    private void refreshChannelText() {
        // The text reflects only whether a selection list exists. An empty list returned by the
        // picker still shows the selected label.
        if (selectedDoorChannelAuths != null) {
            tvChannel.setText("已选中授权通道");
        } else {
            tvChannel.setText("");
        }
    }

    private void refreshOutConfirmVisibility() {
        // The row is shown only once a config is loaded and that config asks for out-confirmation.
        llOutConfirm.setVisibility(visitorConfig != null && visitorConfig.showOutConfirm() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 102: use count picker, 103: door channel picker
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            useCountItem = (CheckItem) data.getSerializableExtra("data");
            refreshUseCountText();
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            // The picker's extra replaces the whole selection, and the list is then sent unchanged
            // on commit.
            selectedDoorChannelAuths = (ArrayList<DoorChannelAuth>) data.getSerializableExtra("data");
            refreshChannelText();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, then the presenter created in initEvents is released.
        presenter.onDestroy();
    }

    @Override
    public void showReservationCheck(String message, CheckReservationBO reservationCheck) {
        showToast(message);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.VISITOR_RESERVATION_LIST_REFRESH));

        VisitorRecordResult result = new VisitorRecordResult();
        result.setShowRecord(true);
        result.setCarPlate(reservation.getPlateNum());
        result.setMobile(reservation.getMobile());
        result.setPunitName(reservation.getUnitName());
        if (reservationCheck != null) {
            result.setBeginDate(reservationCheck.getBeginDate());
            result.setValidDate(reservationCheck.getValidDate());
            result.setCode(reservationCheck.getCode());
            result.setQRCodeMsg(reservationCheck.getQrcodeMsg());
            result.setQRCodeUrl(reservationCheck.getQrcodeUrl());
            result.setSMSMsg(reservationCheck.getSmsMsg());
        }
        Intent intent = new Intent();
        intent.putExtra("data", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCheckFailed(String error) {
        showToast(error);
    }

    @OnClick({R.id.llBeginTime, R.id.llExpireTime, R.id.llUseCount, R.id.llChannel, R.id.commit})
    public void onViewClicked(View view) {
        // One handler serves all five clickable rows and is dispatched by view id.
        switch (view.getId()) {
            case R.id.llBeginTime:
                // The dialog opens on the chosen begin date, or now if none is chosen, bounded by
                // minDate and maxDate.
                Date beginDateForCalendar = beginDate != null ? beginDate : new Date();
                DialogFactory.showDateRange(getAppCompat(), beginDateForCalendar, minDate, maxDate, new DateCallback() {
                    @Override
                    public void onDateSelected(Date date) {
                        beginDate = date;
                        refreshBeginTimeText();
                    }
                });
                break;
            case R.id.llExpireTime:
                // With no expire date yet, the dialog opens one hour after the begin date, or one
                // hour after now if no begin date is set. For example, a begin of 10:00 opens at
                // 11:00. Nothing is stored until the user selects a date.
                Date expireDateForCalendar = expireDate;
                if (expireDateForCalendar == null) {
                    Date beginDateForExpireCalc = beginDate != null ? beginDate : new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(beginDateForExpireCalc);
                    calendar.add(Calendar.HOUR, 1);
                    expireDateForCalendar = calendar.getTime();
                }
                DialogFactory.showDateRange(getAppCompat(), expireDateForCalendar, minDate, maxDate, new DateCallback() {
                    @Override
                    public void onDateSelected(Date date) {
                        expireDate = date;
                        refreshExpireTimeText();
                    }
                });
                break;
            case R.id.llUseCount:
                // Sends all choices and the current id. The picked CheckItem comes back with
                // request code 102.
                ARouter.getInstance()
                        .build("/App/ActivityCommonCheckItem")
                        .withString("title", "选择次数")
                        .withSerializable("data", useCountItems)
                        .withInt("id", useCountItem.getId())
                        .navigation(getActivity(), 102);
                break;
            case R.id.llChannel:
                // Sends the full channel list and the current selection. The new selection comes
                // back with request code 103.
                ARouter.getInstance()
                        .build("/App/ActivityDoorChannelList")
                        .withString("burId", burId)
                        .withSerializable("doorChannel", doorChannels)
                        .withSerializable("selectedDoorChannel", selectedDoorChannelAuths)
                        .navigation(getActivity(), 103);
                break;
            case R.id.commit:
                // Commit stops here, showing a toast, unless both dates are set and begin is
                // earlier than expire.
                if (!isDateRangeValid()) {
                    break;
                }
                String remark = etRemark.getText().toString().trim();
                // -1 stands for unlimited use, matching a null useCountItem.
                int useTime = useCountItem != null ? useCountItem.getId() : -1;
                // The begin time is sent in whole seconds, so 1700000000123 ms becomes 1700000000.
                // The expire time is sent as its displayed yyyy-MM-dd HH:mm text.
                presenter.approveReservation(reservation.getPunitId(),
                        reservation.getId(),
                        burId,
                        remark,
                        beginDate.getTime() / 1000,
                        tvExpireTime.getText().toString().trim(),
                        useTime,
                        switchOutConfirm.isOpened(),
                        selectedDoorChannelAuths);

                break;
        }
    }

    /**
     * The checks run in order: missing begin, missing expire, then ordering. Equal times are
     * rejected because the comparison uses >=.
     */
    private boolean isDateRangeValid() {
        if (beginDate == null) {
            showToast("请选择生效日期");
            return false;
        }
        if (expireDate == null) {
            showToast("请选择失效日期");
            return false;
        }
        if (beginDate.getTime() >= expireDate.getTime()) {
            showToast("生效日期不可大于失效日期");
            return false;
        }
        return true;
    }
}
