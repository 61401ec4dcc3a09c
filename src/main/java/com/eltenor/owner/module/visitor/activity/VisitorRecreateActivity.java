/*
 * Form screen that re-issues a visitor invitation from an existing record for a chosen house, then
 * returns the result to its caller. initEvents shows the progress bar and asks the presenter for
 * defaults. showVisitorConfig sets the date bounds, a one-hour default expiry and the use-count
 * options, then requests door channels. showDoorChannels preselects every channel and reveals the
 * form. Pickers for channels (request 103) and use count (102) answer in onActivityResult, and the
 * date dialog answers inline. Commit checks the expiry and hands all values to the presenter.
 * showRecordResult finishes with RESULT_OK and the result under "data".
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
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.common.CheckItem;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.bean.visitor.VisitorConfig;
import com.eltenor.owner.bean.visitor.VisitorRecord;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.visitor.contract.VisitorEditPresenter;
import com.eltenor.owner.visitor.contract.VisitorEditView;
import com.eltenor.owner.visitor.presenter.VisitorEntryPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.view.SwitchView;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.DateCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/App/ActivityVisitorRecreate")
public class VisitorRecreateActivity extends BaseActivity implements VisitorEditView {

    private TitleBarBuilder titleBar;


    @BindView(R.id.progressMain)
    DotProgressBar progressMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.outConfirm)
    SwitchView switchOutConfirm;
    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.tvExpireTime)
    TextView tvExpireTime;
    @BindView(R.id.llUseCount)
    LinearLayout llUseCount;
    @BindView(R.id.tvUseCount)
    TextView tvUseCount;

    @BindView(R.id.llOutConfirm)
    LinearLayout llOutConfirm;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.ivUseCountLabel)
    ImageView ivUseCountLabel;
    /**
     * Filled from the "data", "buId" and "burId" extras supplied by the list screen's
     * startRecreate.
     */
    @Autowired(name = "data")
    public VisitorRecord visitorRecord;
    @Autowired(name = "buId")
    public String buildingId;
    @Autowired(name = "burId")
    public String buRegionId;
    private VisitorEditPresenter presenter;
    /**
     * Moment the config arrived; it is the lower bound of the expiry date dialog.
     */
    private Date startDate;
    /**
     * Upper bound of the expiry date dialog; it stays null when the config's dayLimit is -1.
     */
    private Date endDate;
    private Date expireDate;
    /**
     * Chosen count, with the count in its id; null means unlimited and is sent on commit as -1.
     */
    private CheckItem useCount;
    private ArrayList<CheckItem> useCountItems;
    private VisitorConfig config;
    /**
     * Channels to authorize; null means none are chosen, which also blanks tvChannel.
     */
    private ArrayList<DoorChannelAuth> channelAuths;
    private ArrayList<DoorChannel> doorChannels;

    private void updateOutConfirmVisibility() {
        llOutConfirm.setVisibility(config != null && config.showOutConfirm() ? View.VISIBLE : View.GONE);
    }

    private void updateUseCountView() {
        if (useCount != null) {
            llUseCount.setEnabled(true);
            // The id is printed as the count, e.g. id 3 gives "使用3次".
            tvUseCount.setText(String.format("使用%d次", useCount.getId()));
            ivUseCountLabel.setVisibility(View.VISIBLE);
        } else {
            // With no count limit the row is disabled and shows "不限制".
            llUseCount.setEnabled(false);
            tvUseCount.setText("不限制");
            ivUseCountLabel.setVisibility(View.GONE);
        }
    }

    private boolean checkExpireDate() {
        if (expireDate == null) {
            showToast("请选择失效日期");
            return false;
        }
        return true;
    }

    private void updateChannelView() {
        if (channelAuths != null) {
            tvChannel.setText("已选中授权通道");
        } else {
            tvChannel.setText("");
        }
    }

    private void updateExpireTimeView() {
        if (expireDate != null) {
            tvExpireTime.setText(DateUtils2.formatDate(expireDate, "yyyy-MM-dd HH:mm"));
        } else {
            tvExpireTime.setText("");
        }
    }

    @Override
    public void showDoorChannels(List<DoorChannel> channels) {
        // A null or empty list leaves channelAuths as it was, initially null. Only a non-empty
        // list builds a fresh selection.
        if (channels == null) {
            channels = new ArrayList<>();
        }
        doorChannels = new ArrayList<>(channels);
        if (doorChannels != null && doorChannels.size() > 0) {
            channelAuths = new ArrayList<>();
            DoorChannelAuth auth;
            for (DoorChannel item : doorChannels) {
                // Every offered channel is selected by default, keyed by its dchId and fnum.
                auth = new DoorChannelAuth(item.getDchId(), item.getFnum());
                channelAuths.add(auth);
            }
        }
        updateChannelView();
        // End of the loading chain started in initEvents; the form becomes visible here.
        showContent();
    }


    @Override
    public void showVisitorConfig(VisitorConfig config) {
        this.config = config;
        Calendar calendar = Calendar.getInstance();
        this.startDate = calendar.getTime();
        // -1 means no day limit. For example, dayLimit 7 sets endDate seven days after startDate.
        if (this.config.getDayLimit() != -1) {
            calendar.add(Calendar.DAY_OF_YEAR, this.config.getDayLimit());
            endDate = calendar.getTime();
        }
        // The calendar is reset because the add above moved it. The default expiry is one hour
        // after load, e.g. 10:00 gives 11:00.
        calendar.setTime(startDate);
        calendar.add(Calendar.HOUR, 1);
        expireDate = calendar.getTime();
        updateExpireTimeView();

        // -1 leaves useCount null (unlimited). A positive n offers 1..n with n preselected, e.g.
        // countLimit 3 gives 1, 2, 3 and picks 3. A limit of 0 offers a single item with id 0.
        if (this.config.getCountLimit() != -1) {
            useCountItems = new ArrayList<>();
            if (this.config.getCountLimit() > 0) {
                for (int i = 1; i <= this.config.getCountLimit(); i++) {
                    useCountItems.add(new CheckItem(i, String.format("使用%d次", i)));
                }
            } else {
                useCountItems.add(new CheckItem(0, String.format("使用%d次", 0)));
            }
            useCount = useCountItems.get(useCountItems.size() - 1);
        }
        updateUseCountView();


        updateOutConfirmVisibility();
        // Next loading step; the presenter is expected to answer through showDoorChannels.
        presenter.loadChannelAuth(visitorRecord.getPunitId(), buRegionId);
    }

    @Override
    public void showRecordResult(VisitorRecordResult result) {
        // The presenter's result is completed with the record's plate, mobile and the user's unit
        // name before being handed back.
        result.setShowRecord(false);

        result.setCarPlate(visitorRecord.getVplateNum());
        result.setMobile(visitorRecord.getVmobile());
        User user = UserManager.getInstance().getUser();
        result.setPunitName(user != null ? user.getPunitName() : "");

        Intent data = new Intent();
        data.putExtra("data", result);
        // RESULT_OK with "data" is exactly what the list screen's ActivityResultHelper callback
        // reads.
        setResult(Activity.RESULT_OK, data);
        finish();
    }


    @Override
    public void showCommitError(String code) {
        showToast(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 and 103 match the request codes of the count and channel pickers in onViewClicked;
        // both return their choice under "data".
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            useCount = (CheckItem) data.getSerializableExtra("data");
            updateUseCountView();
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            channelAuths = (ArrayList<DoorChannelAuth>) data.getSerializableExtra("data");
            updateChannelView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * The form is hidden, not removed, while the progress bar runs.
     */
    public void showLoading() {
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoadError(String code) {
        showToast(code);
        // On failure both the progress bar and the form are hidden, leaving only the toast.
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    public void showContent() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void showConfigError(String code) {
        showToast(code);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.visitor_activity_recreate);
    }

    @Override
    protected void initViews() {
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
                        // The right title button opens the invitation record list.
                        ARouter.getInstance().build("/App/ActivityVisitorRecordList").navigation(getActivity());
                    }
                })
                .setListeners();

        RefreshConfig.initOfScroll(this, mRefreshLayout);
    }

    @Override
    protected void initEvents() {
        presenter = new VisitorEntryPresenter(this, this);
        showLoading();
        presenter.loadDefaults();
    }

    @OnClick({R.id.llExpireTime, R.id.llUseCount, R.id.llChannel, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChannel:
                ARouter.getInstance().build("/App/ActivityDoorChannelList")
                        .withString("burId", buRegionId)
                        .withSerializable("doorChannel", doorChannels)
                        .withSerializable("selectedDoorChannel", channelAuths)
                        .navigation(getActivity(), 103);
                break;
            case R.id.llExpireTime:
                // The dialog opens on the current expiry and is bounded by startDate and endDate;
                // endDate is null when there is no day limit.
                DialogFactory.showDateRange(getAppCompat(), expireDate, startDate, endDate, new DateCallback() {
                    @Override
                    public void onDateSelected(Date date) {
                        expireDate = date;
                        updateExpireTimeView();
                    }
                });
                break;
            case R.id.llUseCount:
                ARouter.getInstance().build("/App/ActivityCommonCheckItem")
                        .withString("title", "选择次数")
                        .withSerializable("data", useCountItems)
                        .withInt("id", useCount.getId())
                        .navigation(getActivity(), 102);
                break;
            case R.id.commit:
                if (checkExpireDate()) {
                    String remark = etRemark.getText().toString().trim();
                    // The expiry is sent as the text shown in tvExpireTime, in "yyyy-MM-dd HH:mm"
                    // form, not as the Date.
                    String expireTime = tvExpireTime.getText().toString().trim();
                    // -1 stands for an unlimited count.
                    int useCount = this.useCount != null ? this.useCount.getId() : -1;
                    // The switch state is sent even when its row is hidden by the config.
                    presenter.updateVisitor(visitorRecord, buildingId, buRegionId, remark, expireTime, useCount, switchOutConfirm.isOpened(), channelAuths);
                }
                break;
        }
    }
}
