/*
 * Shows the detail of one job and lets the user pay, cancel or rate it. initEvents takes jobId
 * from the intent and punitId from the current user or the intent, wires the process timeline
 * list, creates the presenters and requests the detail; onLoaded then binds base info, visible
 * components, photos, voice and action buttons. The action button either runs its single action or
 * opens a bottom dialog listing all of them. Package-private fields such as btnList, jobId,
 * punitId, score and photoUrls are shared with the listener classes, and onRetry and onDone reload
 * the detail through reloadJob.
 */
package com.eltenor.owner.module.worklist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.BtnBean;
import com.eltenor.owner.bean.ProcessBean;
import com.eltenor.owner.bean.WorkDataBean;
import com.eltenor.owner.module.worklist.adapter.DividerItemDecoration;
import com.eltenor.owner.module.worklist.adapter.JobOpAdapter;
import com.eltenor.owner.module.worklist.adapter.JobTrackAdapter;
import com.eltenor.owner.module.worklist.callback.WorkDataCallback;
import com.eltenor.owner.module.worklist.callback.WorkListCallback;
import com.eltenor.owner.module.worklist.callback.WorkListView;
import com.eltenor.owner.module.worklist.presenter.CancelJobPresenter;
import com.eltenor.owner.module.worklist.presenter.EvaluatePresenter;
import com.eltenor.owner.module.worklist.presenter.GetWorkDetailPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.dialog.UrlOpener;
import com.eltenor.owner.util.audio.AudioPlayer;
import com.eltenor.owner.util.audio.VoiceRecord;
import com.eltenor.owner.view.CustomRatingBar;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务单详情
 */
@Route(path = "/App/ActivityWorkOrderJobDetail")
public class WorkDetailActivity extends BaseActivity implements WorkDataCallback, WorkListCallback, WorkListView {

    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.jobnum_tv)
    TextView jobnum_tv;
    @BindView(R.id.writeperson_tv)
    TextView writeperson_tv;
    @BindView(R.id.writetime_tv)
    TextView writetime_tv;
    @BindView(R.id.unit_tv)
    TextView unit_tv;
    @BindView(R.id.faultType_tv)
    TextView faultType_tv;
    @BindView(R.id.indoor_tv)
    TextView indoor_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.photoCount_tv)
    TextView photoCount_tv;
    @BindView(R.id.addr_tv)
    TextView addr_tv;
    @BindView(R.id.emergencyLevel_tv)
    TextView emergencyLevel_tv;
    @BindView(R.id.ll_faultType)
    LinearLayout ll_faultType;
    @BindView(R.id.ll_indoor)
    LinearLayout ll_indoor;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.jobdetail_rcv)
    RecyclerView jobdetail_rcv;
    @BindView(R.id.bt_op)
    TextView bt_op;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.grid)
    GridView gridView;
    @BindView(R.id.ll_emergency)
    LinearLayout ll_emergency;
    @BindView(R.id.img_iv)
    ImageView img_iv;
    @BindView(R.id.ll_paystate)
    LinearLayout ll_paystate;
    @BindView(R.id.pay_state)
    TextView pay_state;
    @BindView(R.id.total_cost)
    TextView total_cost;
    @BindView(R.id.cost_detail)
    TextView cost_detail;
    @BindView(R.id.cost_detail2)
    TextView cost_detail2;
    @BindView(R.id.ll_cost)
    LinearLayout ll_cost;
    @BindView(R.id.ll_wav)
    LinearLayout ll_wav;
    @BindView(R.id.iea_iv_voiceLine)
    ImageView iea_iv_voiceLine;
    @BindView(R.id.iea_ll_singer)
    LinearLayout iea_ll_singer;
    @BindView(R.id.iea_tv_voicetime1)
    TextView iea_tv_voicetime1;

    private JobOpAdapter opAdapter;
    private JobTrackAdapter trackAdapter;
    /**
     * Points at the list from the last loaded detail, not a copy; the action-button listener and
     * the choice dialog index into it by position.
     */
    List<BtnBean> btnList = null;
    private List<ProcessBean> processList;
    /**
     * Every voice animation that has been played, kept so playAnimation can stop and reset all of
     * them before one starts.
     */
    private List<AnimationDrawable> animationDrawables;
    private GetWorkDetailPresenter jobPresenter;
    CancelJobPresenter cancelPresenter;
    EvaluatePresenter evaluatePresenter;
    /**
     * Empty until the intent supplies it; sent with every detail, cancel and evaluate request.
     */
    String jobId = "";
    String payUrl = "";
    /**
     * Set in initEvents from the user or the intent and passed with jobId to every presenter call.
     */
    Long punitId;
    /**
     * Copy of the detail's picture list; stays null until a detail with pictures has loaded, which
     * the preview click handlers check.
     */
    ArrayList<String> photoUrls;

    private PublicTitleBar titleBar;
    /**
     * Rating sent on evaluation, reset to 5 each time the comment dialog is built.
     */
    int score = 5;
    /**
     * punitId extra from the launching intent; it replaces punitId only when above zero and
     * different from the user's own.
     */
    private Long punitIdArg;


    /**
     * Wires the comment dialog's controls: the submit and cancel listeners get the dialog so they
     * can close it, and the rating bar writes straight into score, which the submit listener reads
     * at tap time.
     */
    private void initCommentDialog( AlertDialog dialog, View view) {
        final EditText reason = view.findViewById(R.id.repair_edit);
        TextView commit = view.findViewById(R.id.bt_home_commit);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        CustomRatingBar rating = view.findViewById(R.id.rc_rating);
        // Reset so a new dialog starts at 5 even if an earlier one was rated lower.
        score = 5;
        commit.setOnClickListener(new CommentSubmitClickListener(this, reason,  dialog));
        cancel.setOnClickListener(new CommentCancelClickListener(this, dialog));
        rating.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int RatingCount) {
                score = RatingCount;
            }
        });
    }


    /**
     * Routes a tap on a row of the choice dialog to the same actions the single action button
     * uses, then closes the dialog. Does nothing while opAdapter is still null.
     */
    private void bindOpListener(AlertDialog dialog) {
        if (opAdapter == null) {
            return;
        }
        opAdapter.setOnJobOpClickListener(new JobOpAdapter.OnJobOpClickListener() {
            @Override
            public void onOpClick(View view, JobOpAdapter.ViewName viewName, int position) {
                if (viewName == JobOpAdapter.ViewName.LLCHOOSE) {
                    // position is an index into btnList, the same list the adapter was built from,
                    // so the third row runs the action of btnList.get(2).
                    switch (btnList.get(position).getKey()) {
                        case "JOB_BTN_PAY":
                            UrlOpener.open(getContext(), payUrl);
                            break;
                        case "JOB_BTN_CANCEL":
                            cancelPresenter.cancelJob(jobId, punitId, "");
                            break;
                        case "JOB_BTN_EVALUATE":
                            showCommentDialog();
                            bt_op.setVisibility(View.GONE);
                            break;
                    }
                    // Closes the dialog for any chosen row, including keys with no matching case.
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens the fee detail screen through ARouter for the current jobId.
     */
    private void openFeeDetail() {
        ARouter.getInstance().build("/App/ActivityWorkOrderFeeDetail")
                .withString("jobId", jobId)
                .navigation(getActivity());
    }


    @OnClick({R.id.cost_detail, R.id.cost_detail2})
    public void onViewClicked(View view) {
        // Both cost links open the same screen; which one is visible depends on the payment branch
        // in bindBaseInfo.
        switch (view.getId()) {
            case R.id.cost_detail:
                openFeeDetail();
                break;
            case R.id.cost_detail2:
                openFeeDetail();
                break;
        }
    }

    /**
     * Builds the choice dialog's content: a fresh JobOpAdapter over btnList, the row listener
     * bound to it, and a vertical list with dividers.
     */
    private void initOpDialogView(View view, AlertDialog dialog) {
        opAdapter = new JobOpAdapter(this, btnList);
        bindOpListener(dialog);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.op_rv);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_op);
        // The root layout fills the screen, so a finger lifted above the list's top edge counts as
        // a tap outside the list and closes the dialog; with the list starting at y=900, lifting
        // at y=400 dismisses.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取对话框的顶部位置
                int top = recyclerView.getTop();
                //点坐标
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dialog.dismiss();
                    }
                }
                // Returning true consumes every touch on the root, so taps there reach nothing
                // underneath.
                return true;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 0));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(opAdapter);
    }



    /**
     * Lists are cleared in place rather than replaced because trackAdapter and the divider
     * decoration hold the same processList; the request then refills them through onLoaded.
     */
    private void reloadJob() {
        if (processList != null) {
            processList.clear();
        }
        if (btnList != null) {
            btnList.clear();
        }
        if (photoUrls != null) {
            photoUrls.clear();
        }
        jobPresenter.getJobDetailById(jobId, punitId);
    }
    //记录动画并将所有语音动画停止、重置到第一帧
    final void playAnimation(AnimationDrawable animationDrawable) {
        // The caller starts the tapped animation only after this returns, so the reset loop never
        // cancels the new start.
        if (!animationDrawables.contains(animationDrawable)) {
            animationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable anim : animationDrawables) {
            anim.selectDrawable(0);
            anim.stop();
        }
    }

    /**
     * Copies the base section into the header views, skipping any value that is empty or the
     * literal text "null", which leaves that view's current text in place.
     */
    private void bindBaseInfo(WorkDataBean result) {
        if (result.getBase() == null) {
            return;
        }
        if (!TextUtils.isEmpty(result.getBase().getBusiName()) && !result.getBase().getBusiName().equals("null")) {
            type_tv.setText(result.getBase().getBusiName());
        }
        if (!TextUtils.isEmpty(result.getBase().getJobNo()) && !result.getBase().getJobNo().equals("null")) {
            jobnum_tv.setText(result.getBase().getJobNo());
        }
        if (!TextUtils.isEmpty(result.getBase().getSubmitName()) && !result.getBase().getSubmitName().equals("null")) {
            writeperson_tv.setText(result.getBase().getSubmitName());
        }
        if (!TextUtils.isEmpty(result.getBase().getSubmitDate()) && !result.getBase().getSubmitDate().equals("null")) {
            writetime_tv.setText( FormatUtils.formatRelativeTimeFromString(result.getBase().getSubmitDate()));
        }
        if (!TextUtils.isEmpty(result.getBase().getUnitName()) && !result.getBase().getUnitName().equals("null")) {
            unit_tv.setText(result.getBase().getUnitName());
        }
        if (!TextUtils.isEmpty(result.getBase().getPayUrl()) && !result.getBase().getPayUrl().equals("null")) {
            payUrl = result.getBase().getPayUrl();
        }
        // A pay URL decides the cost layout: with one, the payment state, the money amount and
        // cost_detail2 are shown; without one, only a total fee other than empty, "null" or "0" is
        // shown, via cost_detail. A total fee of "0" with no pay URL leaves the cost rows as they
        // were.
        if (!TextUtils.isEmpty(result.getBase().getPayUrl()) && !result.getBase().getPayUrl().equals("null")) {
            ll_paystate.setVisibility(View.VISIBLE);
            ll_cost.setVisibility(View.VISIBLE);
            total_cost.setText("¥" + result.getBase().getMoney());
            cost_detail2.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(result.getBase().getTotalFee()) && !result.getBase().getTotalFee().equals("null") && !result.getBase().getTotalFee().equals("0")) {
                ll_paystate.setVisibility(View.GONE);
                ll_cost.setVisibility(View.VISIBLE);
                total_cost.setText("¥" + result.getBase().getTotalFee());
                cost_detail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Makes visible only the detail rows named in the components list; unknown names and the cases
     * with empty bodies change nothing.
     */
    private void bindComponents(WorkDataBean result) {
        if (result.getDetail() == null) {
            return;
        }
        // Pictures and voice are bound inside this block, so a detail with no components shows
        // neither, even if it has them.
        if (result.getDetail().getComponents() != null && result.getDetail().getComponents().size() > 0) {
            for (int i = 0; i < result.getDetail().getComponents().size(); i++) {
                String item = result.getDetail().getComponents().get(i);
                switch (item) {
                    case "JOB_COMPONENT_BUSISUB": //业务类型
                        break;
                    case "JOB_COMPONENT_ROOM"://房间
                        break;
                    case "JOB_COMPONENT_CONTENT"://内容
                        ll_content.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.getDetail().getInfo().getContent()) && !result.getDetail().getInfo().getContent().equals("null")) {
                            content_tv.setText(result.getDetail().getInfo().getContent());
                        }
                        break;
                    case "JOB_COMPONENT_FAULTTYPE":
                        ll_faultType.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.getDetail().getInfo().getFaultType()) && !result.getDetail().getInfo().getFaultType().equals("null")) {
                            faultType_tv.setText(result.getDetail().getInfo().getFaultType());
                        }
                        break;
                    case "JOB_COMPONENT_VISITDATE"://预约时间
                        // Unlike the other rows, the visit time is shown without the empty or
                        // "null" check.
                        ll_indoor.setVisibility(View.VISIBLE);
                        indoor_tv.setText(result.getDetail().getInfo().getTimeStr());
                        break;
                    case "JOB_COMPONENT_ADDR"://地址
                        ll_address.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.getDetail().getInfo().getAddr()) && !result.getDetail().getInfo().getAddr().equals("null")) {
                            addr_tv.setText(result.getDetail().getInfo().getAddr());
                        }
                        break;
                    case "JOB_COMPONENT_EMERGENCYLEVEL"://紧急程度
                        ll_emergency.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.getDetail().getInfo().getEmergencyLevel()) && !result.getDetail().getInfo().getEmergencyLevel().equals("null")) {
                            emergencyLevel_tv.setText(result.getDetail().getInfo().getEmergencyLevel());
                        }
                        break;
                    case "JOB_COMPONENT_SELECTSTAFF":
                        break;
                }
            }
            // The first picture becomes the cover image, with the app logo showing while it loads;
            // the count text uses the list size, so three pictures show a count of 3.
            if (result.getDetail().getInfo().getPicList() != null && result.getDetail().getInfo().getPicList().size() > 0) {
                ll_img.setVisibility(View.VISIBLE);
                photoUrls = new ArrayList<String>();
                photoUrls.addAll(result.getDetail().getInfo().getPicList());
                photoCount_tv.setText("共" + result.getDetail().getInfo().getPicList().size() + "张,点击可查看");
                Glide.with(this).load(result.getDetail().getInfo().getPicList().get(0)).placeholder(AppConfig.getAppLogo()).into(img_iv);
            }
            // Voice is bound only when the URL is non-null, non-empty and not the text "null".
            if (result.getDetail().getInfo().getVoiceUrl() != null && !result.getDetail().getInfo().getVoiceUrl().equals("null") &&
                    !result.getDetail().getInfo().getVoiceUrl().equals("")) {
                ll_wav.setVisibility(View.VISIBLE);
                bindVoice(result.getDetail().getInfo().getVoiceTime(), result.getDetail().getInfo().getVoiceUrl());
            }
        }
    }

    /**
     * Chooses the action button's label from how many actions the detail allows; an absent or
     * empty list hides the button and leaves btnList as it was.
     */
    private void bindButtons(WorkDataBean result) {
        if (result.getBtn() == null || result.getBtn().size() <= 0) {
            bt_op.setVisibility(View.GONE);
            return;
        }
        btnList = result.getBtn();
        // One action shows its own name and runs directly on tap; two or more show a generic label
        // and open the choice dialog.
        if (btnList.size() == 1) {
            bt_op.setText(btnList.get(0).getName());
            bt_op.setVisibility(View.VISIBLE);
        } else if (btnList.size() > 1) {
            bt_op.setText("操作");
            bt_op.setVisibility(View.VISIBLE);
        } else {
            bt_op.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the rating dialog at the bottom of the screen and brings up the keyboard for the
     * comment field.
     */
    final void showCommentDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window is configured, and the custom layout is set
        // through window.setContentView, replacing the AlertDialog's own content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //解决不能弹出键盘的问题
        View view = View.inflate(this, R.layout.activity_job_comment, null);
        final EditText reason = view.findViewById(R.id.repair_edit);
        // Both flags are cleared together because either one keeps the soft keyboard away from the
        // EditText in this window.
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        window.setContentView(view);

        initCommentDialog(dialog, view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
        // Focus and the forced keyboard run 200 ms later on a Handler of the current thread, after
        // the window setup above has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reason.requestFocus();
                InputMethodManager imm = (InputMethodManager) reason.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }, 200);
        // On any dismissal, whether by submit, cancel or a tap outside, the action button hidden
        // by the evaluate action comes back and the keyboard is toggled once more.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                bt_op.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    /**
     * Shows the full-screen bottom dialog listing every action in btnList; initOpDialogView sets
     * up the touch handling and the list.
     */
    final void showOpDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(this, R.layout.activity_jobop_list, null);
        bindOpListener(dialog);
        initOpDialogView(view, dialog);
        window.setContentView(view);
        // Both dimensions match the parent, so the transparent root covers the screen and catches
        // taps above the list.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
    }


    /**
     * Handles the detail response: binds each section, refills the shared process list and
     * refreshes the timeline. A null result only clears the timeline.
     */
    @Override
    public void onLoaded(WorkDataBean result) {
        if (processList != null) {
            processList.clear();
        }
        if (result != null) {
            bindBaseInfo(result);
            bindComponents(result);
            bindButtons(result);
            // Added after clearing, to the same list object the adapter and decoration hold, so
            // notifyDataSetChanged shows exactly this response's steps.
            processList.addAll(result.getProcess());
        }
        trackAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the photo preview screen with the full URL list and the index to open first: 0 from
     * the cover image, the tapped cell's index from the grid.
     */
    protected void openPhotoPreview(int position, ArrayList<String> urls) {
        ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                .withSerializable("url", urls)
                .withInt("position", position)
                .navigation(getActivity());
    }

    /**
     * Shows the voice length and gives the voice icon a listener with a fresh VoiceRecord for each
     * bind; failures are swallowed.
     */
    public void bindVoice(String voiceTime, String voiceUrl) {
        try {
            VoiceRecord voiceRecord = new VoiceRecord();
            iea_tv_voicetime1.setText(voiceTime);
            iea_iv_voiceLine.setOnClickListener(new VoicePlayClickListener(this, voiceRecord, iea_ll_singer, voiceUrl));
        } catch (Exception e) {

        }
    }


    /**
     * Reloads the detail, with the lists cleared first by reloadJob, and shows a toast.
     */
    @Override
    public void onRetry() {
        reloadJob();
        showToast("已撤销");
    }

    @Override
    public void showError24(String msg) {
        showToast(msg);
    }

    @Override
    public void onError(String err) {
        showToast(err);
    }

    @Override
    public void showToast3(String s) {
        showToast(s);
    }

    /**
     * Reloads the detail so the buttons and timeline come from a fresh response, then shows a
     * toast.
     */
    @Override
    public void onDone() {
        reloadJob();
        showToast("已评价");
    }

    /**
     * Releases the static AudioPlayer when the screen goes away; any exception from it is ignored
     * so destruction continues.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            AudioPlayer.release();
        } catch (Exception e) {
        }
    }

    /**
     * A new intent for this screen replaces jobId and punitId only when their extras are present,
     * then reloads.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.hasExtra("jobId")) {
                jobId = intent.getStringExtra("jobId");
            }
            if (intent.hasExtra("punitId")) {
                // Taken as given here, without the above-zero check that initEvents applies.
                punitId = intent.getLongExtra("punitId", 0);
            }
            reloadJob();
        }
    }

    /**
     * Sets up state, lists and presenters and sends the first detail request; the lists are
     * created first because the adapter, the decoration and reloadJob all use them.
     */
    @Override
    protected void initEvents() {
        processList = new ArrayList<>();
        animationDrawables = new ArrayList<>();
        if (getIntent() != null) {
            if (getIntent().hasExtra("jobId"))
                jobId = getIntent().getStringExtra("jobId");
        }
        // Without a logged-in user it returns here: no presenters, adapters or listeners are set
        // and no request is sent.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        punitId = user.getPunitId();  //当前默认映射对象
        if (getIntent() != null) {
            if (getIntent().hasExtra("punitId")) {
                punitIdArg = getIntent().getLongExtra("punitId", 0);
                // The user's own punitId holds unless the intent carries a positive, different
                // value: user 7 with extra 12 gives 12, while extra 0 keeps 7.
                if (punitIdArg != null && punitIdArg > 0 && !punitIdArg.equals(punitId)) {
                    punitId = punitIdArg;
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jobdetail_rcv.setLayoutManager(layoutManager);
        jobdetail_rcv.setHasFixedSize(true);
        // The decoration receives processList itself, so it sees the same entries that onLoaded
        // puts in.
        DividerItemDecoration decoration = new DividerItemDecoration(this, processList);
        jobdetail_rcv.addItemDecoration(decoration);

        trackAdapter = new JobTrackAdapter(this, processList);
        jobdetail_rcv.setAdapter(trackAdapter);
        jobPresenter = new GetWorkDetailPresenter(this, this);
        cancelPresenter = new CancelJobPresenter(this, this);
        evaluatePresenter = new EvaluatePresenter(this, this);
        // First load; later loads go through reloadJob.
        jobPresenter.getJobDetailById(jobId, punitId);

        bt_op.setOnClickListener(new ActionButtonClickListener(this));
        img_iv.setOnClickListener(new PhotoPreviewClickListener(this));
        // Grid taps open the preview at the tapped position; nothing happens until photoUrls holds
        // pictures.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (photoUrls == null || photoUrls.size() <= 0) {
                    return;
                }
                openPhotoPreview(i, photoUrls);
            }
        });
    }

    @Override
    protected void initViews() {
        // Title bar with a back icon; tapping the left side finishes the activity.
        titleBar = new PublicTitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("服务详情")
                //左侧点击事件
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();
        // Kept hidden until bindButtons finds at least one action.
        bt_op.setVisibility(View.GONE);

    }

    @Override
    protected void initArgs() {
        // Only inflates the layout; views and data are set up in initViews and initEvents.
        setContentView(R.layout.activity_job_detail);
    }


}
