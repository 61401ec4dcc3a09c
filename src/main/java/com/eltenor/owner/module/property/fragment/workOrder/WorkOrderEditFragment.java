/*
 * Builds and submits a work order form whose layout depends on the "type" argument: type 1 picks a
 * time range and uses a fixed service id, and type 2 picks a service from a grid. The view is
 * inflated and bound in onCreateView, but stays hidden until bindData receives the edit data and
 * either shows the form (showContent) or the disabled panel. The presenter reports back through
 * the WorkOrderServiceView methods, and loadService swaps the edit container between the loading,
 * paused-notice and normal states. selectedBusiId, startTime, endTime, voiceFile and the photo
 * adapter hold the form state that onViewClicked finally passes to presenter.submitWorkOrder.
 */
package com.eltenor.owner.module.property.fragment.workOrder;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment;
import com.eltenor.owner.base.architecture.cache.CacheManager;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.bean.WorkOrderEditData;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderService;
import com.eltenor.owner.bean.WorkOrderServiceData;
import com.eltenor.owner.fee.workorder.WorkOrderPresenterImpl;
import com.eltenor.owner.feature.house.view.workorder.WorkOrderPresenter;
import com.eltenor.owner.feature.house.view.workorder.WorkOrderServiceView;
import com.eltenor.owner.util.audio.AudioPlayer;
import com.eltenor.owner.util.audio.VoiceRecord;
import com.eltenor.owner.module.property.adapter.workOrder.WorkOrderServiceAdapter;
import com.eltenor.owner.module.property.load.WorkOrderServicePausedCallback;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.view.voiceRecord.ShortVoiceRecorderView;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.TimeSheetCallback;
import com.meltevel.community.init.load.builder.LoadServiceBuilder;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;
import com.meltevel.community.common.weiget.pictureselector.ResultHandler;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the presenter's view, so every show* and on*Progress override here is driven by
 * WorkOrderPresenterImpl rather than by the fragment itself.
 */
public class WorkOrderEditFragment extends BaseFragment implements WorkOrderServiceView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.editContainerLayout)
    LinearLayout mEditContainerLayout;
    @BindView(R.id.typeLayout)
    LinearLayout mTypeLayout;
    @BindView(R.id.typeRecyclerView)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.timeLayout)
    LinearLayout mTimeLayout;
    @BindView(R.id.time)
    TextView mTimeText;
    @BindView(R.id.content)
    EditText mContentEdit;
    @BindView(R.id.photo_recycler)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.voiceLayout)
    LinearLayout mVoiceLayout;
    @BindView(R.id.voicePlay)
    ImageView mVoicePlayImage;
    @BindView(R.id.voiceDuration)
    TextView mVoiceDurationText;
    @BindView(R.id.disableLayout)
    RelativeLayout mDisableLayout;
    @BindView(R.id.voiceRecorder)
    ShortVoiceRecorderView mVoiceRecorderView;

    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Filled only in bindData for type 2, from getGgList, and shown as the selectable service
     * grid.
     */
    private List<WorkOrderService> serviceList;
    private WorkOrderServiceAdapter serviceAdapter;
    /**
     * Used on commit for type 1 only: its size decides between a warning, a direct submit and a
     * house chooser.
     */
    private List<PunitHouse> houseList;
    private WorkOrderPresenter presenter;
    /**
     * Registered over mEditContainerLayout, so its callbacks replace only that container, not the
     * whole fragment.
     */
    private LoadService loadService;

    /**
     * Read from the "type" argument in onCreate, defaulting to 1; any value other than 1 or 2
     * makes bindData do nothing, so the form stays hidden.
     */
    private int fragmentType;
    /**
     * -1 means no service chosen; validateInput rejects it, and both notice loaders skip it.
     */
    private int selectedBusiId = -1;
    /**
     * Start and end of the chosen time range in epoch milliseconds; 0 means not chosen yet, and
     * type 2 never sets them, so it submits zeros.
     */
    private long startTime;
    private long endTime;
    /**
     * Null when no recording exists; updateVoiceView and the play and delete handlers all branch
     * on it.
     */
    private File voiceFile;
    private int voiceDuration;
    /**
     * Holds the playing flag that turns a tap on the voice bubble into either play or stop.
     */
    private final VoiceRecord voiceRecord = new VoiceRecord();

    private View rootView;
    private GridImageAdapter imageAdapter;
    private PermissionService permissionService;

    /**
     * Called from bindData each time the service is open, so everything here must tolerate
     * repeated calls; initPhotoGrid guards itself against a second setup.
     */
    private void showContent() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mDisableLayout.setVisibility(View.GONE);
        switch (fragmentType) {
            case 1:
                mTypeLayout.setVisibility(View.GONE);
                mTimeLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTypeLayout.setVisibility(View.VISIBLE);
                mTimeLayout.setVisibility(View.GONE);
                setupServiceList();
                break;
        }
        refreshSelection();
        initPhotoGrid();

        // Recordings are written into the cache voice directory that onDestroyView clears, and are
        // capped at 60 by the recorder view.
        mVoiceRecorderView.setSavePath(CacheManager.getVoiceDir(getActivity()).getAbsolutePath());
        mVoiceRecorderView.setMaxDuration(60);
        // Permission is checked on every touch; without it the gesture only triggers the request
        // and returns false, so the user has to press again after granting.
        rootView.findViewById(R.id.clickVoiceRecord).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED) {
                    // The recorder view decides whether it consumed the event; when it did not,
                    // control falls through to return false.
                    if (mVoiceRecorderView.handleTouch(v, event, new ShortVoiceRecorderView.RecordListener() {
                        @Override
                        public void onRecordFinished(String filePath, int duration) {
                            voiceFile = new File(filePath);
                            voiceDuration = duration;
                            updateVoiceView();
                        }

                        @Override
                        public void onRecordingChanged(boolean isRecording) {
                        }
                    })) {
                        return true;
                    }
                } else {
                    PermissionExtra permissionExtra = new PermissionExtra(getString(R.string.request_permission),
                            getString(R.string.permission_voice_record_info), getString(R.string.permission_voice_record_confirm));
                    PermissionItem permissionItem = new PermissionItem(getString(R.string.permission_item_record_audio_title),
                            getString(R.string.permission_item_record_audio_label), new String[]{Manifest.permission.RECORD_AUDIO});
                    permissionService.requestPermissions(getAppCompatActivity(), permissionExtra, permissionItem);
                }
                return false;
            }
        });
        // Redraws the voice bubble so a recording made before an earlier call is still shown.
        updateVoiceView();
    }

    private void showDisabledState() {
        mDisableLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * The first call builds a 3-column grid and the adapter; later calls only hand the adapter the
     * current serviceList.
     */
    private void setupServiceList() {
        if (serviceAdapter == null) {
            mTypeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            serviceAdapter = new WorkOrderServiceAdapter(serviceList);
            serviceAdapter.bindToRecyclerView(mTypeRecyclerView);
            serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    WorkOrderService orderService = (WorkOrderService) adapter.getItem(position);
                    if (view.getId() == R.id.text) {
                        // Tapping the service that is already selected does nothing, so the
                        // notice is not loaded twice.
                        if (selectedBusiId != orderService.getBusiId()) {
                            serviceAdapter.setSelectedPosition(position);
                            selectedBusiId = orderService.getBusiId();
                            presenter.loadServicePausedNotice(selectedBusiId);
                        }
                    }
                }
            });
        } else {
            serviceAdapter.setNewData(serviceList);
        }
        // When AppConfig.isHaiwenChannel() is true and there is at least one service, the first
        // one is preselected and replaces any earlier choice.
        if (AppConfig.isHaiwenChannel() && CollectionUtils.isNotEmpty(serviceList)) {
            WorkOrderService orderService = serviceList.get(0);
            serviceAdapter.setSelectedPosition(0);
            selectedBusiId = orderService.getBusiId();
        }
        // With no selection, no notice is loaded.
        if (selectedBusiId == -1) return;
        presenter.loadServicePausedNotice(selectedBusiId);
    }

    /**
     * Either time still 0 clears the text; otherwise the start gives date, weekday and time, then
     * a dash, then only the hour and minute of the end.
     */
    private void updateTimeText() {
        if (startTime == 0 || endTime == 0) {
            mTimeText.setText("");
        } else {
            StringBuffer buffer = new StringBuffer();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            buffer.append(DateUtils2.format(calendar.getTime(), "yyyy-MM-dd E HH:mm")).append("-");
            calendar.setTimeInMillis(endTime);
            buffer.append(DateUtils2.format(calendar.getTime(), "HH:mm"));
            mTimeText.setText(buffer.toString());
        }
    }

    /**
     * The play icon is assumed to hold an AnimationDrawable; it is stopped and reset to frame 0 so
     * a new or reloaded recording never looks like it is playing.
     */
    private void updateVoiceView() {
        if (voiceFile != null) {
            mVoiceLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) mVoicePlayImage.getDrawable()).stop();
            ((AnimationDrawable) mVoicePlayImage.getDrawable()).selectDrawable(0);
            // The duration is shown followed by a double-quote mark.
            mVoiceDurationText.setText(voiceDuration + "\"");
        } else {
            mVoiceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a full-screen preview of the selected photos starting at the tapped position; with no
     * photos it does nothing.
     */
    private void previewPhoto(View v, int position) {
        ArrayList<LocalMedia> selectList = imageAdapter.getData();
        if (selectList.size() > 0) {
            PictureSelector.create(getActivity())
                    .openPreview()
                    .setImageEngine(ImageEngine.createEngine())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, selectList);
        }
    }

    /**
     * Reloads the paused-service notice for the current selection, if there is one.
     */
    private void refreshSelection() {
        if (selectedBusiId == -1) return;
        presenter.loadServicePausedNotice(selectedBusiId);
    }

    /**
     * The service check comes first, so a missing type is reported before empty content.
     */
    private boolean validateInput() {
        String content = mContentEdit.getText().toString();
        if (selectedBusiId == -1) {
            showToastIfNotEmpty("请选择报事类型");
            return false;
        }
        if (FormatUtils.isEmptyText(content)) {
            showToastIfNotEmpty("请输入内容");
            return false;
        }
        return true;
    }

    /**
     * Gathers the form state at submit time; voiceFile may be null and the times may be 0 when
     * they were never set.
     */
    private void submitWorkOrder(String businessId) {
        String content = mContentEdit.getText().toString();
        List<File> photos = MediaUtils.toFileList(imageAdapter.getData());
        presenter.submitWorkOrder(businessId, selectedBusiId, content, startTime, endTime, photos, voiceFile, voiceDuration);
    }

    /**
     * The "type" key must match the one read in onCreate.
     */
    public static Bundle newArguments(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return bundle;
    }

    /**
     * Returns early once an adapter exists, so a second showContent adds no extra layout manager,
     * spacing decoration or adapter.
     */
    private void initPhotoGrid() {
        if (mPhotoRecyclerView.getAdapter() != null) return;
        // At most 3 photos; the same limit goes to the picker and to the grid adapter.
        int maxSelectNum = 3;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mPhotoRecyclerView.setLayoutManager(manager);
        mPhotoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dpToPx(8.0F), false));
        // A tap on the add cell asks for storage and camera permission and hands pickImages to
        // PermissionExtra as its action.
        imageAdapter = new GridImageAdapter(getContext(), new GridImageAdapter.AddClickListener() {
            @Override
            public void onAddClick() {
                PermissionExtra permissionExtra = new PermissionExtra(getString(R.string.request_permission),
                        getString(R.string.permission_add_pic_info), getString(R.string.permission_add_pic_confirm), () -> pickImages(maxSelectNum));
                PermissionItem storageItem = new PermissionItem(getString(R.string.permission_item_storage_title),
                        getString(R.string.permission_item_storage_label), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                PermissionItem cameraItem = new PermissionItem(getString(R.string.permission_item_camera_title),
                        getString(R.string.permission_item_camera_label), new String[]{Manifest.permission.CAMERA});
                permissionService.requestPermissions(getAppCompatActivity(), permissionExtra, storageItem, cameraItem);
            }

            // The current grid data is passed in as the starting selection, and ResultHandler
            // writes the picker's result back into imageAdapter.
            private void pickImages(int maxSelectNum) {
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngine.createEngine())
                        .setCompressEngine(new CompressEngine())
                        .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                        .setRecyclerAnimationMode(2)
                        .isMaxSelectEnabledMask(true)
                        .setMaxSelectNum(maxSelectNum)
                        .setMinSelectNum(1)
                        .setImageSpanCount(4)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .isGif(false)
                        .setSelectedData(imageAdapter.getData())
                        .forResult(new ResultHandler(imageAdapter, null));
            }
        });
        imageAdapter.setMaxSelectNum(maxSelectNum);
        mPhotoRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((v, position) -> previewPhoto(v, position));
    }

    /**
     * A failed submit shows the server message and puts the container back to its normal state so
     * the form can be edited and sent again.
     */
    @Override
    public void showWorkOrderPostError(String errorCode, String errorMessage) {
        showToastIfNotEmpty(errorMessage);
        loadService.showSuccess();
    }

    /**
     * No data leaves the form as is; a paused service covers the form with the notice; otherwise
     * the note becomes the content hint.
     */
    @Override
    public void showWorkOrderService(WorkOrderServiceData serviceData) {
        if (serviceData == null) {
            loadService.showSuccess();
            return;
        }
        if (serviceData.isServicePaused()) {
            // The paused callback is shown before its views are filled in through setCallBack.
            loadService.showCallback(WorkOrderServicePausedCallback.class);
            loadService.setCallBack(WorkOrderServicePausedCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    TextView timeText = view.findViewById(R.id.tv_time);
                    TextView noteText = view.findViewById(R.id.tv_note);
                    TextView phoneText = view.findViewById(R.id.tv_call);
                    timeText.setText(serviceData.getTimeStr());
                    noteText.setText(serviceData.getNote());
                    phoneText.setOnClickListener(new ViewUtils.OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The call button only dials when a phone number is present.
                            if (!StringUtils2.isEmpty(serviceData.getPhone())) {
                                startActivity(CallUtils.getCallIntent(serviceData.getPhone()));
                            }
                        }
                    });
                }
            });
        } else {
            if (!StringUtils2.isEmpty(serviceData.getNote())) {
                mContentEdit.setHint(serviceData.getNote());
            } else {
                // With no note, the default content hint is restored, replacing a note from an
                // earlier service.
                mContentEdit.setHint(R.string.property_work_order_content_hint);
            }
            loadService.showSuccess();
        }
    }

    /**
     * Must run after onCreateView, because showContent and showDisabledState touch the bound
     * views.
     */
    public void bindData(WorkOrderEditData editData) {
        switch (fragmentType) {
            case 1:
                // Type 1 has no service grid, so its service id comes straight from getJjId.
                if (editData.jjOpen()) {
                    selectedBusiId = editData.getJjId();
                    houseList = editData.getHouseList();
                    showContent();
                } else {
                    showDisabledState();
                }
                break;
            case 2:
                // The service list is stored even when the service is closed, but it is only shown
                // when ggOpen() is true.
                serviceList = editData.getGgList();
                if (editData.ggOpen()) {
                    houseList = editData.getHouseList();
                    showContent();
                } else {
                    showDisabledState();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a toast; the loading state set earlier is not changed here.
     */
    @Override
    public void showWorkOrderServiceError(String errorCode, String errorMessage) {
        showToastIfNotEmpty(errorMessage);
    }

    /**
     * The host activity, not the fragment, is the lifecycle owner given to the presenter.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return getActivity();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as newArguments does; a fragment without arguments fails
        // here.
        fragmentType = getArguments().getInt("type", 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The permission service is found by route path at runtime; both permission prompts in
        // this class depend on it.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        rootView = inflater.inflate(R.layout.workorder_fragment_edit, null);

        unbinder = ButterKnife.bind(this, rootView);
        RefreshConfig.initOfScroll(hostContext, mRefreshLayout);
        // Both panels start hidden, so nothing shows until bindData picks one.
        mRefreshLayout.setVisibility(View.GONE);
        mDisableLayout.setVisibility(View.GONE);
        presenter = new WorkOrderPresenterImpl(this);
        // The paused-notice callback must be added here, because showWorkOrderService switches to
        // it by class.
        loadService = new LoadServiceBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new WorkOrderServicePausedCallback())
                .build()
                .register(mEditContainerLayout);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the voice and general cache and stops any playback when the view goes away, so
        // recordings do not outlive the form.
        CacheManager.clearVoiceCache(getActivity());
        CacheManager.clearCache(getActivity());
        AudioPlayer.release();
        voiceRecord.setPlaying(false);
        unbinder.unbind();
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onShowProgress(String message) {
        showProgress(message);
    }

    @OnClick({R.id.commit, R.id.timeLayout, R.id.deleteVoice, R.id.voicePlayLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (!validateInput()) return;
                // Type 1 needs a house: none shows a warning, exactly one submits it directly, and
                // more than one opens a chooser.
                if (fragmentType == 1) {
                    if (houseList == null || houseList.size() <= 0) {
                        showToastIfNotEmpty("您在该小区暂未添加房屋");
                    } else if (houseList.size() > 1) {
                        // Example: with two houses the menu lists both house texts, and picking
                        // the second submits the getBurId of houseList.get(1).
                        List<CharSequence> items = new ArrayList<>();
                        for (PunitHouse house : houseList) {
                            items.add(house.getHouseInfo());
                        }
                        BottomMenu.show(items, new OnMenuItemClickListener<BottomMenu>() {
                            @Override
                            public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                                submitWorkOrder(String.valueOf(houseList.get(which).getBurId()));
                                return false;
                            }
                        }).setCancelButton(R.string.close);
                    } else {
                        submitWorkOrder(String.valueOf(houseList.get(0).getBurId()));
                    }
                } else {
                    // Type 2 is not tied to a house and submits an empty business id.
                    submitWorkOrder("");
                }
                break;
            case R.id.timeLayout:
                // The sheet opens at the current start time (0 when none is chosen), and its
                // callback overwrites both fields before redrawing the text.
                DialogFactory.showDateTimeSheet((AppCompatActivity) getActivity(), startTime, new TimeSheetCallback() {
                    @Override
                    public void onTimeSelected(long startTime, long endTime, int startOffsetDays, int endOffsetDays) {
                        WorkOrderEditFragment.this.startTime = startTime;
                        WorkOrderEditFragment.this.endTime = endTime;
                        updateTimeText();
                    }
                });
                break;
            case R.id.deleteVoice:
                // Deletes the recorded file and resets the fields, so the bubble hides and nothing
                // is submitted.
                if (voiceFile != null) {
                    voiceFile.delete();
                    voiceFile = null;
                    voiceDuration = 0;
                    updateVoiceView();
                }
                break;
            case R.id.voicePlayLayout:
                // Toggles playback: the animation is started first, then stopped and reset right
                // away when this tap is a stop.
                if (voiceFile != null && voiceFile.exists()) {
                    voiceRecord.setPlayed(true);
                    ((AnimationDrawable) mVoicePlayImage.getDrawable()).start();
                    if (voiceRecord.isPlaying()) {
                        voiceRecord.setPlaying(false);
                        AudioPlayer.release();
                        ((AnimationDrawable) mVoicePlayImage.getDrawable()).stop();
                        ((AnimationDrawable) mVoicePlayImage.getDrawable()).selectDrawable(0);
                    } else {
                        voiceRecord.setPlaying(true);
                        // Any earlier player is released before the recording starts again; on
                        // completion the flag and the icon are reset.
                        AudioPlayer.release();
                        AudioPlayer.play(voiceFile.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                voiceRecord.setPlaying(false);
                                ((AnimationDrawable) mVoicePlayImage.getDrawable()).stop();
                                ((AnimationDrawable) mVoicePlayImage.getDrawable()).selectDrawable(0);
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showWorkOrderLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showWorkOrderSubmitSuccess(String result) {
        // On success it opens the result screen and closes the host activity, so the form is not
        // returned to.
        ARouter.getInstance().build("/App/ActivityWorkOrderCommitResult").navigation(getActivity());
        getActivity().finish();
    }
}
