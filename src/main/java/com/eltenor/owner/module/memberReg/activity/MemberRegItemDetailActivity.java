/*
 * Shows one member registration application, identified by the routed "id" extra and a "punitId"
 * intent extra. initViews reads punitId and sets up the title bar and refresh layout, then
 * initEvents creates the presenter and requests the detail. The presenter answers through the
 * MemberReviewView callbacks, which swap the progress bar and the refresh layout and hand the
 * loaded bean to bindDetail. memberApply is the shared state, and clicks are ignored until it is
 * set. Success callbacks post MEMBER_REG_LIST_REFRESH, and onBaseEvent answers that event type by
 * reloading the detail.
 */
package com.eltenor.owner.module.memberReg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.member.review.contract.MemberReviewPresenter;
import com.eltenor.owner.member.review.contract.MemberReviewView;
import com.eltenor.owner.member.review.presenter.MemberReviewPresenterImpl;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.dialog.DialogFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/ActivityMemberRegisterItemDetail")
public class MemberRegItemDetailActivity extends BaseActivity implements MemberReviewView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.vStateLabel)
    View vStateLabel;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvPunitName)
    TextView tvPunitName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btnCall)
    ImageView btnCall;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.llOperation)
    LinearLayout llOperation;
    @BindView(R.id.btnDetail)
    View btnDetail;
    @BindView(R.id.btnDetailText)
    TextView btnDetailText;
    @BindView(R.id.btnDetailImage)
    ImageView btnDetailImage;
    @BindView(R.id.btnCancel)
    View btnCancel;
    @BindView(R.id.btnRemindCheck)
    View btnRemindCheck;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.progressMain)
    DotProgressBar progressMain;
    private TitleBarBuilder titleBar;

    private MemberReviewPresenter presenter;

    /**
     * The router's autowired injector writes the "id" extra here. The field stays 0 when the extra
     * is absent.
     */
    @Autowired(name = "id")
    public int applyId;
    /**
     * Null until initViews stores the "punitId" extra, which becomes 0 when that extra is absent.
     */
    public Long punitId;
    /**
     * The loaded application. It stays null until showMemberDetail runs, and the click handler
     * returns early while it is null.
     */
    private MemberApplyBean memberApply;

    @OnClick({R.id.btnCall, R.id.btnDetail})
    public void onViewClicked(View view) {
        if (memberApply == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnDetail:
                // Opens the shared member edit screen with the same punitId and application id,
                // plus mode 2.
                ARouter.getInstance().build("/App/ActivityCommonMemberEdit")
                        .withLong("punitId", punitId)
                        .withInt("id", applyId)
                        .withInt("mode", 2)
                        .navigation(getActivity());
                break;
            case R.id.btnCall:
                // The number comes from the loaded bean; bindDetail shows the call button only
                // when that mobile is non-empty.
                startActivity(CallUtils.buildCallIntent(memberApply.getMobile()));
                break;
            case R.id.btnCancel:
                // presenter.approveMember runs only after the dialog's OK button is pressed, and
                // its outcome comes back through showApproveSuccess or showApproveError.
                DialogFactory.showConfirmDialog(getAppCompat(), "房屋申请", "是否要撤销？", "确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                presenter.approveMember(punitId, applyId);
                                return false;
                            }
                        });
                break;
            case R.id.btnRemindCheck:
                presenter.remindCheck(punitId, applyId);
                break;
        }
    }

    @Override
    protected void initArgs() {
        // The binding looks every field up in this content view, so the layout has to be set
        // before the bound views are used.
        setContentView(R.layout.memberreg_activity_item_detail);
    }

    @Override
    public void initViews() {
        // Read here rather than injected, so it becomes 0 when the intent carries no "punitId"
        // extra.
        punitId = getIntent().getLongExtra("punitId", 0);
        //标题栏设置
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("房屋申请详情")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        MemberRegItemDetailActivity.this.finish();
                    }
                })
                .setListeners();
        RefreshConfig.initOfScroll(this,mRefreshLayout);
        ViewUtils.applyClickDebounce(btnDetail);
        ViewUtils.applyClickDebounce(btnCancel);
        ViewUtils.applyClickDebounce(btnRemindCheck);
    }


    @Override
    public void initEvents() {
        // Relies on initViews having already stored punitId. The presenter exists only from here
        // on, and the click paths that call it are gated on memberApply, which this load sets.
        presenter = new MemberReviewPresenterImpl(this);
        presenter.loadMemberDetail(punitId, applyId);
    }

    @Override
    public void showLoading() {
        // Loading hides the content with INVISIBLE while the dot progress runs. finishLoad
        // reverses both, while showLoadError stops the progress but keeps the content hidden.
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishLoad() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMemberDetail(MemberApplyBean memberApplyBean) {
        // A null bean is passed on unchanged; bindDetail then shows a failure toast and closes the
        // screen.
        this.memberApply = memberApplyBean;
        bindDetail();
    }

    private void bindDetail() {
        if (memberApply == null) {
            showToast("获取失败");
            finish();
            return;
        }
        tvTitle.setText(memberApply.getName());
        tvType.setText(memberApply.getTypeStr());
        tvHouseName.setText(memberApply.getBuName() + memberApply.getBurName());
        tvPunitName.setText(memberApply.getUnitName());
        tvTime.setText("申请时间：" + FormatUtils.formatMonthDayTime(memberApply.getCreateDate()));
        // Status 2 turns the detail button into a green re-edit action; every other status shows a
        // blue view-details action.
        if (memberApply.getStatus() == 2) {
            btnDetailImage.setImageResource(R.mipmap.ic_member_edit);
            btnDetailText.setText("重新编辑");
            btnDetailText.setTextColor(ContextCompat.getColor(getViewContext(),R.color.state_green));
        } else {
            btnDetailImage.setImageResource(R.mipmap.ic_member_detail);
            btnDetailText.setText("查看详情");
            btnDetailText.setTextColor(ContextCompat.getColor(getViewContext(),R.color.state_blue));
        }
        tvState.setText(memberApply.getStatusStr());
        // Same colour mapping as the list rows: 1 is green, 2 is red, and 0 or any other value is
        // normal.
        if (memberApply.getStatus() == 0) {
            tvState.setTextColor(getResources().getColor(R.color.state_normal));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_normal);
        } else if (memberApply.getStatus() == 1) {
            tvState.setTextColor(getResources().getColor(R.color.state_green));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_green);
        } else if (memberApply.getStatus() == 2) {
            tvState.setTextColor(getResources().getColor(R.color.state_red));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_red);
        } else {
            tvState.setTextColor(getResources().getColor(R.color.state_normal));
            vStateLabel.setBackgroundResource(R.drawable.ic_state_label_normal);
        }
        if (!StringUtils2.isEmpty(memberApply.getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("审核意见：" + memberApply.getRemark());
        } else {
            llRemark.setVisibility(View.GONE);
            tvRemark.setText("");
        }
        // Unlike the list row, an empty mobile removes the call button from the layout with GONE.
        btnCall.setVisibility(StringUtils2.isEmpty(memberApply.getMobile()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showApproveError(String msg) {
        showToast(msg);
    }

    @Override
    public void showApproveSuccess(String msg) {
        // Shows a fixed text instead of msg. It then posts MEMBER_REG_LIST_REFRESH, the same event
        // type that onBaseEvent here answers by reloading the detail.
        showSuccess("撤销成功");
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_REG_LIST_REFRESH));
    }

    @Override
    public void showRejectError(String msg) {
        showToast(msg);
    }

    @Override
    public void showRejectSuccess(String msg) {
        showSuccess("已通知审核人员，请耐心等待");
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_REG_LIST_REFRESH));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case MEMBER_REG_LIST_REFRESH:
                presenter.loadMemberDetail(punitId, applyId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released after the base teardown. The null check covers a screen
        // destroyed before initEvents created it.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
