/*
 * Collects a visitor invitation (visitor details, expiry time, use count, door channels, an
 * optional face photo, person count and remark), submits it through the presenter, and returns the
 * resulting record to the caller. initEvents creates the presenter and asks it to load defaults.
 * The view callbacks showVisitorConfig and showDoorChannels then set the date range, use-count
 * choices and channel selection. Sub-screens opened with request codes 101, 102 and 103 return the
 * visitor info, the chosen use count and the chosen channels through onActivityResult, and a
 * CHOOSE_FACE_SUCCESS event supplies the face image path. Commit validates the input and sends
 * everything in one submitVisitor call.
 */
package com.eltenor.owner.module.visitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.common.CheckItem;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.bean.visitor.VisitorConfig;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.bo.visitor.VisitorInfoBO;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.visitor.contract.VisitorSubmitPresenter;
import com.eltenor.owner.visitor.contract.VisitorView;
import com.eltenor.owner.visitor.presenter.VisitorPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.util.InputLengthUtils;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.DateCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 访客邀请
 */
@Route(path = "/App/ActivityVisitorAdd")
public class AddVisitorActivity extends BaseActivity
        implements VisitorView {
    /**
     * Created in initEvents and released in onDestroy.
     */
    private VisitorSubmitPresenter presenter;

    //头部
    private TitleBarBuilder titleBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.progressMain)
    DotProgressBar progressMain;

    //基础信息
    @BindView(R.id.tvVisitorInfo)
    TextView tvVisitorInfo;


    @BindView(R.id.tvExpireTime)
    TextView tvExpireTime;

    @BindView(R.id.llUseCount)
    LinearLayout llUseCount;
    @BindView(R.id.ivUseCountLabel)
    ImageView ivUseCountLabel;
    @BindView(R.id.tvUseCount)
    TextView tvUseCount;

    @BindView(R.id.etPersonCount)
    EditText etPersonCount;
    @BindView(R.id.etRemark)
    EditText etRemark;

    //通道
    @BindView(R.id.tvChannel)
    TextView tvChannel;

    //人脸
    @BindView(R.id.faceLayout)
    View mFaceLayout;
    @BindView(R.id.addFaceImage)
    ImageView mAddFaceImage;
    @BindView(R.id.faceImage)
    ImageView mFaceImage;
    @BindView(R.id.deleteFaceImage)
    ImageView mDeleteFaceImage;

    /**
     * Set by showVisitorConfig and read when opening the visitor info screen for its out-confirm
     * and car-auth flags.
     */
    private VisitorConfig visitorConfig;
    private VisitorInfoBO visitorInfo;
    /**
     * Defaults to one day after startDate, changes with the date picker, and is required by
     * validateInput.
     */
    private Date expireDate;
    /**
     * Bounds for the expiry picker. endDate stays null when the config's day limit is -1.
     */
    private Date startDate, endDate;
    /**
     * Null means unlimited use. Otherwise its id is the use count sent on commit.
     */
    private CheckItem useCountItem;
    /**
     * Null or empty means no face photo; the face views and commit both check it this way.
     */
    private String facePath;

    /**
     * Choices passed to the count chooser. It stays null when the count limit is -1.
     */
    private ArrayList<CheckItem> useCountItems;

    /**
     * doorChannels holds every channel loaded for the room, and authChannels holds the selected
     * ones; a null authChannels means none are selected.
     */
    private ArrayList<DoorChannel> doorChannels;
    private ArrayList<DoorChannelAuth> authChannels;

    /**
     * With a path set, the add button is hidden and the preview and delete buttons are shown, with
     * the preview loaded from the local file. Without one, only the add button shows.
     */
    private void refreshFaceImage() {
        if (!FormatUtils.isEmptyText(facePath)) {
            mAddFaceImage.setVisibility(View.GONE);
            mDeleteFaceImage.setVisibility(View.VISIBLE);

            mFaceImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(new File(facePath))
                    .into(mFaceImage);
        } else {
            mAddFaceImage.setVisibility(View.VISIBLE);
            mDeleteFaceImage.setVisibility(View.GONE);

            mFaceImage.setVisibility(View.GONE);
        }
    }

    /**
     * For example, an item with id 3 shows "使用3次" and enables the row. Null disables the row and
     * shows the unlimited text, which also keeps the chooser from opening.
     */
    private void refreshUseCount() {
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

    private void refreshVisitorInfo() {
        tvVisitorInfo.setText(visitorInfo != null ? visitorInfo.getName() : "");
    }

    /**
     * Checks run in order (visitor, expiry date, person count), and the first failure shows a
     * toast and returns false. The visitor field's hint text doubles as its error message, and a
     * blank person count counts as empty.
     */
    private boolean validateInput() {
        if (visitorInfo == null) {
            showToast(tvVisitorInfo.getHint().toString());
            return false;
        }

        if (expireDate == null) {
            showToast("请选择失效日期");
            return false;
        }

        if (FormatUtils.isEmptyText(etPersonCount.getText().toString().trim())) {
            showToast(getString(R.string.invite_visitor_person_count_hint));
            return false;
        }

        return true;
    }

    private void refreshChannel() {
        if (authChannels != null) {
            tvChannel.setText("已选中授权通道");
        } else {
            tvChannel.setText("");
        }
    }

    private void refreshExpireTime() {
        if (expireDate != null) {
            // This formatted text, not expireDate itself, is what commit sends as the expiry time.
            tvExpireTime.setText(DateUtils2.format(expireDate, "yyyy-MM-dd HH:mm"));
        } else {
            tvExpireTime.setText("");
        }
    }

    @Override
    public void showVisitorConfig(VisitorConfig config) {
        this.visitorConfig = config;

        // For example, with a day limit of 7 the picker runs from now to seven days out, and the
        // expiry defaults to tomorrow either way.
        Calendar calendar = Calendar.getInstance();
        startDate = calendar.getTime();
        if (visitorConfig.getDayLimit() != -1) {
            calendar.add(Calendar.DAY_OF_MONTH, visitorConfig.getDayLimit());
            endDate = calendar.getTime();
        }

        // The calendar is moved back to startDate because the day-limit add above may have
        // advanced it.
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        this.expireDate = calendar.getTime();
        refreshExpireTime();

        // A limit of -1 leaves the choices and the selection null, which means unlimited. A limit
        // of 3 builds choices for 1 to 3 and preselects 3, the last one. A limit of 0 gives a
        // single choice with id 0.
        if (visitorConfig.getCountLimit() != -1) {
            useCountItems = new ArrayList<>();
            if (visitorConfig.getCountLimit() > 0) {
                for (int i = 1; i <= visitorConfig.getCountLimit(); i++) {
                    useCountItems.add(new CheckItem(i, String.format("使用%d次", i)));
                }
            } else {
                useCountItems.add(new CheckItem(0, String.format("使用%d次", 0)));
            }

            useCountItem = useCountItems.get(useCountItems.size() - 1);
        }
        refreshUseCount();

        // The face section shows only when showFace is 1.
        mFaceLayout.setVisibility(visitorConfig.getShowFace() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * By default every loaded channel is selected. An empty list clears authChannels.
     */
    @Override
    public void showDoorChannels(List<DoorChannel> channels) {
        if (channels == null) {
            channels = new ArrayList<>();
        }

        this.doorChannels = new ArrayList<>(channels);
        if (this.doorChannels != null && this.doorChannels.size() > 0) {
            authChannels = new ArrayList<>();
            for (DoorChannel item : this.doorChannels) {
                // Each selection entry pairs the channel's dchId with its fnum.
                authChannels.add(new DoorChannelAuth(item.getDchId(), item.getFnum()));
            }
        } else {
            authChannels = null;
        }
        refreshChannel();
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
    }

    @Override
    public void showConfigError(String msg) {
        showToast(msg);

        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();

        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmpty() {
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();

        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSubmitSuccess() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();

        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecordResult(VisitorRecordResult result) {
        // The car plate and mobile come from the current visitorInfo and the unit name from the
        // logged-in user, empty when there is none. The record is returned under "data" with
        // RESULT_OK.
        result.setShowRecord(true);
        result.setCarPlate(visitorInfo.getCarPlate());
        result.setMobile(visitorInfo.getMobile());
        User user = UserManager.getInstance().getUser();
        result.setPunitName(user != null ? user.getPunitName() : "");

        Intent intent = new Intent();
        intent.putExtra("data", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showCommitError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK) {
            VisitorInfoBO tempVisitorInfo =
                    (VisitorInfoBO) data.getSerializableExtra("visitorInfo");

            // reload door channels unless they are already loaded for the same room
            boolean notify = false;
            // For example, switching to a visitor in another room triggers a reload. Picking a
            // visitor in the same room with channels already loaded keeps the current channel
            // selection.
            if (visitorInfo == null || doorChannels == null || doorChannels.isEmpty()) {
                notify = true;
            } else if (!StringUtils2.isEqual(visitorInfo.getBurId(), tempVisitorInfo.getBurId())) {
                notify = true;
            }

            // The comparison above needs the previous visitorInfo, so it is replaced only after
            // notify is decided; the reload then uses the new burId.
            visitorInfo = tempVisitorInfo;
            refreshVisitorInfo();

            if (notify) {
                presenter.loadChannelAuth(UserManager.getInstance().getPunitId(),
                        visitorInfo.getBurId());
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // Request 102 comes from the count chooser and replaces the selected count.
            useCountItem = (CheckItem) data.getSerializableExtra("data");
            refreshUseCount();
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            // Request 103 comes from the channel list, whose returned selection replaces
            // authChannels.
            authChannels = (ArrayList<DoorChannelAuth>) data.getSerializableExtra("data");
            refreshChannel();
        }
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case CHOOSE_FACE_SUCCESS:
                facePath = (String) event.getData();
                refreshFaceImage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in initViews.
        EventBus.getDefault().unregister(this);

        presenter.onDestroy();
    }

    @OnClick({R.id.llVisitorInfo, R.id.llExpireTime, R.id.llUseCount, R.id.commit,
            R.id.deleteFaceImage, R.id.addFaceImage, R.id.faceImage, R.id.llChannel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llVisitorInfo:
                // visitorInfo is null on first use, so the editor opens empty; its result comes
                // back as request 101.
                ARouter.getInstance().build("/App/ActivityVisitorEditInfo")
                        .withSerializable("visitorInfo", visitorInfo)
                        .withBoolean("showOutConfirm", visitorConfig.getShowOutConfirm() == 1)
                        .withBoolean("openCarAuth", visitorConfig.openCarAuth())
                        .navigation(getActivity(), 101);
                break;
            case R.id.llExpireTime:
                // The picker is limited to startDate and endDate. endDate is null when the config
                // sets no day limit.
                DialogFactory.showDateRange(getAppCompat(), expireDate, startDate, endDate,
                        new DateCallback() {
                            @Override
                            public void onDateSelected(Date date) {
                                expireDate = date;
                                refreshExpireTime();
                            }
                        });
                break;
            case R.id.llUseCount:
                // The current selection's id is passed so the chooser can mark it. The result
                // comes back as request 102.
                ARouter.getInstance().build("/App/ActivityCommonCheckItem")
                        .withString("title", "选择次数")
                        .withSerializable("data", useCountItems)
                        .withInt("id", useCountItem.getId())
                        .navigation(getActivity(), 102);
                break;
            case R.id.addFaceImage:
                // No request code is used here; the face path is set only through the
                // CHOOSE_FACE_SUCCESS event in onBaseEvent.
                ARouter.getInstance().build("/App/ActivityFaceStart")
                        .navigation(getActivity());
                break;
            case R.id.deleteFaceImage:
                // An empty string means no face both for the views and for commit.
                facePath = "";
                refreshFaceImage();
                break;
            case R.id.faceImage:
                // The preview takes a one-item list holding the local path, with fileModel marking
                // it as a file.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(facePath);
                ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                        .withSerializable("url", urls)
                        .withInt("position", 0)
                        .withBoolean("fileModel", true)
                        .navigation(getActivity());
                break;
            case R.id.llChannel:
                // Channels belong to the visitor's room, so a visitor must be chosen first.
                if (visitorInfo == null) {
                    showToast(tvVisitorInfo.getHint().toString());
                    return;
                }

                ARouter.getInstance().build("/App/ActivityDoorChannelList")
                        .withString("burId", visitorInfo.getBurId())
                        .withSerializable("doorChannel", doorChannels)
                        .withSerializable("selectedDoorChannel", authChannels)
                        .navigation(getActivity(), 103);
                break;
            case R.id.commit:
                if (validateInput()) {
                    String personCount = etPersonCount.getText().toString();
                    String remark = etRemark.getText().toString().trim();
                    // The expiry time is taken from the displayed yyyy-MM-dd HH:mm text.
                    String expireTime = tvExpireTime.getText().toString().trim();
                    // -1 is sent when the use count is unlimited.
                    int useCount = useCountItem != null ? useCountItem.getId() : -1;
                    File face = null;
                    if (!FormatUtils.isEmptyText(facePath)) {
                        face = new File(facePath);
                    }

                    presenter.submitVisitor(visitorInfo.getCarPlate(),
                            visitorInfo.getName(), visitorInfo.getMobile(),
                            personCount, visitorInfo.getBuId(), visitorInfo.getBurId(),
                            visitorInfo.getVisitorTypeId(), remark, expireTime, useCount,
                            visitorInfo.isOutConfirm(), authChannels, face
                    );
                }
                break;
        }
    }

    @Override
    protected void initEvents() {
        presenter = new VisitorPresenter(this, this);
        presenter.loadDefaults();

        refreshVisitorInfo();

        refreshFaceImage();

        refreshChannel();
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setRightTextRes(R.string.home_guest_data)
                .setCenterTextRes(R.string.home_guest_auth)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/App/ActivityVisitorRecordList")
                                .navigation(getActivity());
                    }
                })
                .setListeners();

        EventBus.getDefault().register(this);

        RefreshConfig.initOfScroll(this, mRefreshLayout);

        // The person count field accepts at most 3 characters.
        InputLengthUtils.limitLength(etPersonCount, 3);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.visitor_activity_edit);
    }
}
