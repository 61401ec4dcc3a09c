/*
 * Shows one visitor reservation and lets the owner accept, reject, call the visitor or preview the
 * visitor's face image. initEvents creates the presenter and asks it to load the reservation. The
 * presenter calls back showReservation, and bindReservation then fills the views. The reservation
 * field holds the last loaded record and is read by every click handler. Accepting goes
 * presenter.loadHouseList, then showReservationHouses, then openReservationCheck, then the code
 * dialog. A check result or a list-refresh event reloads the same reservation through the
 * presenter, so the screen reflects the new state.
 */
package com.eltenor.owner.module.visitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.bean.visitor.VisitorReservation;
import com.eltenor.owner.bo.reservation.CheckReservationBO;
import com.eltenor.owner.visitor.contract.ReservationDetailView;
import com.eltenor.owner.visitor.contract.VisitorReservationPresenter;
import com.eltenor.owner.visitor.dialog.VisitorCodeDialog;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.result.ActivityResultHelper;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.InputCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//访客管理 访客预约来访 item详情页
@Route(path = "/App/ActivityVisitorReservationItemDetail")
public class VisitorReservationItemDetailActivity extends BaseActivity implements ReservationDetailView {


    /**
     * The view fields have package access so the binding class in this package can assign and
     * clear them.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvPersonCount)
    TextView tvPersonCount;
    /**
     * Background is swapped per reservation state in bindReservation.
     */
    @BindView(R.id.vStateLabel)
    View vStateLabel;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvSubscribeTime)
    TextView tvSubscribeTime;
    @BindView(R.id.tvPunitName)
    TextView tvPunitName;
    @BindView(R.id.llCarPlate)
    LinearLayout llCarPlate;
    @BindView(R.id.tvCarPlate)
    TextView tvCarPlate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btnCall)
    ImageView btnCall;
    @BindView(R.id.btnSelectImage)
    TextView btnSelectImage;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    /**
     * Holds the accept and refuse buttons, shown only while the state is 0.
     */
    @BindView(R.id.llOperation)
    LinearLayout llOperation;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnRefuse)
    TextView btnRefuse;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * Shown and animated instead of the content while loading or empty.
     */
    @BindView(R.id.progressMain)
    DotProgressBar progressMain;


    private TitleBarBuilder titleBar;


    /**
     * Stays null until initEvents, which is why onDestroy checks it.
     */
    private VisitorReservationPresenter presenter;


    /**
     * Stays -1 when the intent has no "id" extra.
     */
    @Autowired(name = "id")
    public int reservationId = -1;

    /**
     * Null until initViews reads the "punitId" extra, which defaults to 0 when missing.
     * loadReservation receives this value.
     */
    public Long punitId;


    /**
     * Replaces the progress indicator with the content.
     */
    @Override
    public void hideLoading() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The empty state reuses the running progress indicator. INVISIBLE keeps the content's layout
     * space while hiding it.
     */
    @Override
    public void showEmpty() {
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * Leaves neither progress nor content visible, so only the toast explains the failure.
     */
    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * Runs again on every reload. Each branch below therefore sets visibility and text explicitly,
     * so values from an earlier record do not linger. A null record closes the screen.
     */
    private void bindReservation() {
        if (reservation == null) {
            showToast("获取失败");
            finish();
            return;
        }

        tvTitle.setText(reservation.getName());

        //标签类型
        tvType.setVisibility(!StringUtils2.isEmpty(reservation.getType()) ? View.VISIBLE : View.GONE);
        tvType.setText(reservation.getType());

        //人数
        tvPersonCount.setText(reservation.getPeopleNum() + "人");

        //预约时间
        if (reservation.getTime() != 0) {
            tvSubscribeTime.setText("预约时间：" + FormatUtils.formatMonthDayTime(reservation.getTime()));
        } else {
            tvSubscribeTime.setText("预约时间：-");
        }


        //访问地址
        StringBuffer address = new StringBuffer();
        address.append(!StringUtils2.isEmpty(reservation.getUnitName()) ? reservation.getUnitName() : "");
        address.append(!StringUtils2.isEmpty(reservation.getInfo()) ? reservation.getInfo() : "");
        tvPunitName.setText(address.toString());

        // The plate row is hidden when there is no plate number.
        llCarPlate.setVisibility(StringUtils2.isEmpty(reservation.getPlateNum()) ? View.GONE : View.VISIBLE);
        tvCarPlate.setText(reservation.getPlateNum());

        //申请时间
        tvTime.setText("申请时间：" + FormatUtils.formatMonthDayTime(reservation.getCreateDate()));

        //是否显示 操作
        llOperation.setVisibility(reservation.getState() == 0 ? View.VISIBLE : View.GONE);


        tvState.setText(reservation.getStateStr());

        // State 0 and any unlisted state use the normal style, 1 uses green and 2 uses red. The
        // label text always comes from getStateStr.
        if (reservation.getState() == 0) {
            tvState.setTextColor(getResources().getColor(R.color.state_normal));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_normal);
        } else if (reservation.getState() == 1) {
            tvState.setTextColor(getResources().getColor(R.color.state_green));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_green);
        } else if (reservation.getState() == 2) {
            tvState.setTextColor(getResources().getColor(R.color.state_red));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_red);
        } else {
            tvState.setTextColor(getResources().getColor(R.color.state_normal));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_normal);
        }


        // Clears the remark text when empty so a previous record's note is not left behind.
        if (!StringUtils2.isEmpty(reservation.getNote())) {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注信息：" + reservation.getNote());
        } else {
            llRemark.setVisibility(View.GONE);
            tvRemark.setText("");
        }
        // 是否显示头像 查看按钮
        btnSelectImage.setVisibility(!StringUtils2.isEmpty(reservation.getFaceImg()) ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the call button's space in the layout.
        btnCall.setVisibility(StringUtils2.isEmpty(reservation.getMobile()) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onCheckFailed(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Null until the first showReservation. onViewClicked ignores every click while it is null.
     */
    private VisitorReservation reservation;

    @Override
    public void showMessage(String msg) {

        showToast(msg);
    }


    @Override
    public void showReservation(VisitorReservation visitorReservation) {
        reservation = visitorReservation;
        bindReservation();
    }

    // 多套房屋时先让用户选择房屋
    @Override
    public void showReservationHouses(VisitorReservation visitorReservation, List<NewHouseBean.House> houses) {

        // With no houses, nothing opens. With several, the user picks one from a bottom menu. With
        // exactly one, the check screen opens directly.
        if (houses == null || houses.size() <= 0) {
            showToast("您在该小区暂未添加房屋");
        } else if (houses.size() > 1) {
            // Menu entries follow the list order, so the tapped index "which" maps straight back
            // to houses.get(which).
            List<CharSequence> items = new ArrayList<>();
            for (NewHouseBean.House house : houses) {
                items.add(house.hinfo);
            }

            BottomMenu.show(items, new OnMenuItemClickListener<BottomMenu>() {
                @Override
                public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                    openReservationCheck(visitorReservation, houses.get(which));
                    return false;
                }
            }).setCancelButton(R.string.close);
        } else {
            openReservationCheck(visitorReservation, houses.get(0));
        }
    }


    /**
     * Sends the reservation and the chosen house's burId to the check screen and waits for its
     * result.
     */
    private void openReservationCheck(VisitorReservation reservation, NewHouseBean.House house) {
        Postcard postcard = ARouter.getInstance()
                .build("/App/ActivityVisitorReservationCheck")
                .withSerializable("data", reservation)
                .withString("burId", house.burId);
        // Resolves the route's destination class so the screen can be started with a plain Intent
        // through ActivityResultHelper instead of ARouter's navigation.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getContext(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        ActivityResultHelper.startForResult(getAppCompat(), intent, (resultCode, data) -> {
            // A cancelled or failed check does nothing.
            if (resultCode != RESULT_OK) {
                return;
            }
            // On RESULT_OK, the check screen is expected to return a VisitorRecordResult under
            // "data", which the code dialog then shows.
            VisitorRecordResult result = (VisitorRecordResult) data.getSerializableExtra("data");
            VisitorCodeDialog.show(getAppCompat(), result);
        });
    }


    @Override
    public void showCheckResult(String msg, CheckReservationBO checkResult, String state) {
        showToast(msg);
        // Reloads so the state label and operation buttons match the new outcome.
        presenter.loadReservation(punitId, reservationId);
    }


    /**
     * Delivered on the main thread. Registration happens in initViews and unregistration in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            // Only the list-refresh event triggers a reload, and other event types are ignored.
            case VISITOR_RESERVATION_LIST_REFRESH:
                presenter.loadReservation(punitId, reservationId);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter is null if the activity is destroyed before initEvents ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


    @OnClick({R.id.btnAccept, R.id.btnRefuse, R.id.btnCall, R.id.btnSelectImage})
    public void onViewClicked(View view) {
        if (reservation == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnAccept:
                // The presenter answers through showReservationHouses, which decides how a house
                // is chosen.
                presenter.loadHouseList(reservation);
                break;
            case R.id.btnRefuse:
                DialogFactory.showInputDialog(getAppCompat(), "驳回预约", true, "请输入", new InputCallback() {
                    @Override
                    public void onConfirm(String inputContent) {
                        // Uses the loaded record's own punitId and id, not the activity's intent
                        // fields, and passes the typed reason through.
                        presenter.rejectReservation(reservation.getPunitId(), reservation.getId(), inputContent);
                    }
                });
                break;
            case R.id.btnCall:
                startActivity(CallUtils.getDialIntent(reservation.getMobile()));
                break;
            case R.id.btnSelectImage:
                // Guards the click again even though bindReservation hides the button when there
                // is no face image.
                if (FormatUtils.isEmptyText(reservation.getFaceImg())) {
                    return;
                }

                // The preview screen takes a list of URLs, so the single image goes in a
                // one-element list opened at position 0.
                ArrayList<String> headImgUrl = new ArrayList<>();
                headImgUrl.add(reservation.getFaceImg());
                ARouter.getInstance()
                        .build("/App/ActivityCommonPhotoPreview")
                        .withSerializable("url", headImgUrl)
                        .withInt("position", 0)
                        .withBoolean("fileModel", false)
                        .navigation(getActivity());
                break;
        }
    }

    @Override
    protected void initArgs() {
        // Only sets the layout here, and view setup happens in initViews.
        setContentView(R.layout.visitor_activity_reservation_item_detail);
    }

    @Override
    public void initEvents() {
        // The field is typed to the contract interface, and the concrete presenter class from the
        // presenter package is created here.
        presenter = new com.eltenor.owner.visitor.presenter.VisitorReservationPresenter(this);
        presenter.loadReservation(punitId, reservationId);
    }

    @Override
    public void initViews() {

        // The Long field is boxed from the primitive read, so it is never null after this line.
        this.punitId = this.getIntent().getLongExtra("punitId", 0l);

        titleBar = new TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back)
                .setCenterText("预约详情")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        RefreshConfig.initOfScroll(this, mRefreshLayout);

        ViewUtils.applyClickEffect(btnAccept);
        ViewUtils.applyClickEffect(btnRefuse);

        // Underlined text makes the image button look like a link.
        btnSelectImage.getPaint().setUnderlineText(true);
        btnSelectImage.getPaint().setAntiAlias(true);
    }
}
