/*
 * Shows one member application and lets the user approve it, reject it, call the applicant or open
 * the edit screen. initArgs sets the layout, initViews reads punitId, builds the title bar and
 * registers with EventBus, and initEvents creates MemberApplyPresenterImpl and loads the
 * application by punitId and applyId. initEvents relies on initViews having already filled
 * punitId. The presenter answers through the MemberApplyView callbacks, which switch between the
 * progress dots and the content and bind the returned bean. A successful review posts
 * MEMBER_CHECK_LIST_REFRESH, and this screen's own subscriber answers it by reloading the detail.
 */
package com.eltenor.owner.module.memberCheck.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.member.apply.contract.MemberApplyPresenter;
import com.eltenor.owner.member.apply.contract.MemberApplyView;
import com.eltenor.owner.member.apply.presenter.MemberApplyPresenterImpl;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.InputCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审核列表详情
 */
@Route(path = "/App/ActivityMemberCheckItemDetail")
public class MemberCheckItemDetailActivity extends BaseActivity implements MemberApplyView {
    /**
     * Set from the "id" extra by the ARouter injector. The same id is used to load the detail,
     * submit a review and open the edit screen.
     */
    @Autowired(name = "id")
    public int applyId;
    /**
     * Read from the "punitId" long extra in initViews and defaults to 0 when the extra is absent.
     */
    public Long punitId;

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
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnRefuse)
    TextView btnRefuse;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.progressMain)
    DotProgressBar progressMain;

    private TitleBarBuilder titleBar;
    private MemberApplyPresenter presenter;
    /**
     * Holds the last bean passed to showMemberApply. It stays null until a load succeeds, and
     * onViewClicked ignores every click while it is null.
     */
    private MemberApplyBean memberApply;

    /**
     * Opens an input dialog titled either approve or reject. The confirmed text is sent as the
     * review remark, and the outcome returns through showSubmitSuccess or showSubmitError.
     */
    private void showCheckDialog(boolean isAccept, int applyId) {
        DialogFactory.showInputDialog(getAppCompat(), isAccept ? "审核通过" : "驳回审核", false, "请输入", new InputCallback() {
            @Override
            public void onConfirm(String content) {
                presenter.submitApproval(isAccept, applyId, content);
            }
        });
    }

    private void bindDetail() {
        // If a load delivers no bean, the screen shows a "fetch failed" toast and closes rather
        // than showing empty fields.
        if (memberApply == null) {
            showToast("获取失败");
            finish();
            return;
        }
        tvTitle.setText(memberApply.getName());
        tvType.setText(memberApply.getTypeStr());
        // Joins getBuName and getBurName directly, with no separator between them.
        tvHouseName.setText(memberApply.getBuName() + memberApply.getBurName());
        tvPunitName.setText(memberApply.getUnitName());
        tvTime.setText("申请时间：" + FormatUtils.formatMonthDayTime(memberApply.getCreateDate()));
        // The approve and reject row shows only for status 0. After a review is accepted and the
        // detail reloads with another status, the row hides.
        llOperation.setVisibility(memberApply.getStatus() == 0 ? View.VISIBLE : View.GONE);

        tvState.setText(memberApply.getStatusStr());
        // The status picks the label colour: 0 is normal, 1 is green and 2 is red. Any other
        // value, for example 5, falls back to the normal look.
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
        // bindDetail can run again on each reload. The empty case therefore clears the text as
        // well as hiding the row, so an older remark cannot remain.
        if (!StringUtils2.isEmpty(memberApply.getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("审核意见：" + memberApply.getRemark());
        } else {
            llRemark.setVisibility(View.GONE);
            tvRemark.setText("");
        }
        // The call button is visible only when a mobile number exists, so the btnCall branch in
        // onViewClicked only runs with a non-empty number.
        btnCall.setVisibility(StringUtils2.isEmpty(memberApply.getMobile()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initArgs() {
        // Sets the layout whose ids the view binding looks up for the @BindView fields.
        setContentView(R.layout.membercheck_activity_item_detail);
    }

    @Override
    public void initViews() {
        punitId = getIntent().getLongExtra("punitId", 0);
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterText("审核详情").setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setListeners();
        // Registration lets onBaseEvent receive refresh events. onDestroy removes it.
        EventBus.getDefault().register(this);
        RefreshConfig.initOfScroll(this, mRefreshLayout);
        ViewUtils.applyPressedEffect(btnAccept);
        ViewUtils.applyPressedEffect(btnRefuse);
    }

    @Override
    public void initEvents() {
        // The presenter reports back to this activity as its MemberApplyView.
        presenter = new MemberApplyPresenterImpl(this);
        presenter.loadMemberApply(punitId, applyId);
    }

    @Override
    public void showLoading() {
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        // INVISIBLE hides the content but keeps its layout space while the dots animate.
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        // After a load error the content stays invisible, so only the toast tells the user what
        // happened.
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishLoad() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMemberApply(MemberApplyBean bean) {
        // The bean is stored before binding so that click handling sees the same data the screen
        // shows.
        this.memberApply = bean;
        bindDetail();
    }

    @Override
    public void showSubmitSuccess(boolean isApprove, String message) {
        showToast(message);
        // The list screen and this screen both handle this event type. Each one reloads, so the
        // new status reaches both.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_CHECK_LIST_REFRESH));
    }

    @Override
    public void showSubmitError(boolean isApprove, String message) {
        showToast(message);
    }

    /**
     * Runs on the main thread, which lets the reload touch views. Only MEMBER_CHECK_LIST_REFRESH
     * is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case MEMBER_CHECK_LIST_REFRESH:
                presenter.loadMemberApply(punitId, applyId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initViews.
        EventBus.getDefault().unregister(this);
        // presenter is still null if initEvents never ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @OnClick({R.id.btnAccept, R.id.btnRefuse, R.id.btnCall, R.id.llContainer})
    public void onViewClicked(View view) {
        // Clicks before the first successful load do nothing, because every branch below needs
        // memberApply.
        if (memberApply == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.llContainer:
                // Opens the member edit screen in mode 2 for this application, using the same
                // punitId and applyId.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/App/ActivityCommonMemberEdit")
                        .withLong("punitId", punitId)
                        .withInt("id", applyId)
                        .withInt("mode", 2)
                        .navigation(getActivity());
                break;
            case R.id.btnCall:
                // Starts the intent that CallUtils builds from the applicant's mobile number.
                startActivity(CallUtils.getCallIntent(memberApply.getMobile()));
                break;
            case R.id.btnAccept:
                showCheckDialog(true, applyId);
                break;
            case R.id.btnRefuse:
                showCheckDialog(false, applyId);
                break;
            default:
                break;
        }
    }
}
