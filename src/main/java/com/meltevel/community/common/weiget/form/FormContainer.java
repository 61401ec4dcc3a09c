/*
 * A vertical form layout that keeps form items keyed by request code and builds one row per item
 * only when a host activity is set. Input rows get an edit text plus optional press-to-record
 * audio with play and delete controls. Photo rows get an image grid whose add button opens the
 * picture selector or a camera activity, and whose cells open a full-screen preview. The shared
 * recorder, its dialog and the maximum record length live here and are driven from
 * AudioRecordTouchListener. Items must be added before setActivity, since that call is what
 * creates the views.
 */
package com.meltevel.community.common.weiget.form;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevel.community.R;
import com.meltevel.community.common.camera.CameraActivity;
import com.meltevel.community.common.camera.CameraResult;
import com.meltevel.community.common.result.ActivityResultHelper;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.weiget.audioplayer.AudioPlayer;
import com.meltevel.community.common.weiget.audioplayer.AudioPlayerUtils;
import com.meltevel.community.common.weiget.audiorecord.AudioRecorderView;
import com.meltevel.community.common.weiget.form.item.CustomItem;
import com.meltevel.community.common.weiget.form.item.FormItem;
import com.meltevel.community.common.weiget.form.item.ImageFormItem;
import com.meltevel.community.common.weiget.form.item.InputItem;
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.meltevel.community.common.weiget.pictureselector.ResultHandler;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表单容器
 */
@Deprecated
public class FormContainer extends LinearLayout {
    /**
     * Log tag, also used by AudioRecordTouchListener.
     */
    static final String TAG = FormContainer.class.getSimpleName();

    /**
     * Optional; when null the add button of a photo grid always opens the picker.
     */
    private GalleryInterceptor interceptor;
    PermissionListener permissionListener;
    /**
     * LinkedHashMap keeps insertion order, so rows appear in the order of addWidget calls; reusing
     * a request code replaces the item but keeps its original position.
     */
    private Map<Integer, FormItem> widgets;
    // 布局相关参数
    private int verticalMargin;
    private int horizontalMargin;
    /**
     * Handed to the recorder through setMaxDuration only when the recorder is created;
     * initAttributes sets it to 60.
     */
    int maxRecordSeconds;

    // 录音相关
    AudioRecorderView audioRecorder;
    /**
     * Built lazily when recording starts and set back to null on dismiss, so each recording gets a
     * new dialog.
     */
    private CustomDialog recordDialog;
    // 宿主Activity
    AppCompatActivity activity;

    public void setInterceptor(GalleryInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * Only stores the item; no view is built until setActivity runs rebuildWidgets. Returns this
     * for chaining.
     */
    public FormContainer addWidget(int requestCode, FormItem widget) {
        widgets.put(requestCode, widget);
        return this;
    }

    /**
     * Every call removes all rows and rebuilds them from the stored items, so calling it twice
     * does not duplicate rows.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        rebuildWidgets();
    }

    /**
     * Returns null for a request code that was never added.
     */
    public FormItem getWidget(int requestCode) {
        return widgets.get(requestCode);
    }

    public FormContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public FormContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * The margins must be read before setupLayout because the padding uses them; the map is
     * created here so addWidget works right after construction.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // 初始化布局参数
        verticalMargin = getResources().getDimensionPixelSize(R.dimen.form_vertical_margin);
        horizontalMargin = getResources().getDimensionPixelSize(R.dimen.form_horizontal_margin);
        maxRecordSeconds = 60;

        setupLayout();
        widgets = new LinkedHashMap<>();
    }

    private void setupLayout() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(horizontalMargin, 0, horizontalMargin, verticalMargin);
    }

    /**
     * Null items are skipped, and an item whose type matches none of the three cases adds no row;
     * the container is hidden only when the map is empty, not when every item is null.
     */
    private void rebuildWidgets() {
        removeAllViews();
        if (widgets != null && !widgets.isEmpty()) {
            for (Integer code : widgets.keySet()) {
                FormItem item = widgets.get(code);
                if (item == null) {
                    continue;
                }
                switch (item.getType()) {
                    case Input:
                        // The casts rely on getType agreeing with the item's concrete class.
                        addInputWidget((InputItem) item);
                        break;
                    case Photo:
                        addPhotoWidget((ImageFormItem) item);
                        break;
                    case Custom:
                        addCustomWidget((CustomItem) item);
                        break;
                }
            }
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    private void addCustomWidget(CustomItem item) {
        addView(item.getView());
    }

    // 添加输入项
    private void addInputWidget(final InputItem item) {
        // Inflated without a parent, so addView gives the row the LinearLayout's default layout
        // params.
        final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.form_view_widget_input, null);

        TextView labelTv = itemView.findViewById(R.id.label_text);
        if (!StringUtils2.isEmpty(item.getLabel())) {
            labelTv.setVisibility(VISIBLE);
            labelTv.setText(item.getLabel());
        } else {
            labelTv.setVisibility(GONE);
        }

        EditText inputEt = itemView.findViewById(R.id.input_edit);
        inputEt.setHint(item.getHint());
        if (!StringUtils2.isEmpty(item.getValue())) {
            inputEt.setText(item.getValue());
        }
        // A max line count below 1 is corrected to 1 and written back to the item, e.g. 0 becomes
        // a single-line field.
        if (item.getMaxLines() < 1) {
            item.setMaxLines(1);
        }
        inputEt.setMaxLines(item.getMaxLines());
        // Setting lines to the same value as maxLines fixes the field's height at that many lines.
        inputEt.setLines(item.getMaxLines());
        // -1 means no explicit input type: a single-line field then gets plain text, while a
        // multi-line field keeps the layout's own input type.
        if (item.getInputType() != -1) {
            inputEt.setInputType(item.getInputType());
        } else if (item.getMaxLines() == 1) {
            inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The item keeps its EditText and row view after the row is built.
        item.setEditText(inputEt);

        // 绑定录音功能
        bindAudioRecord(itemView, item);

        item.setItemView(itemView);
        addView(itemView);
    }

    // 绑定录音相关逻辑
    private void bindAudioRecord(final View itemView, final InputItem item) {
        // With audio disabled the whole audio area is hidden and no listeners are attached to its
        // buttons.
        View audioContainer = itemView.findViewById(R.id.audio_record_container);

        if (!item.isAudioEnabled()) {
            audioContainer.setVisibility(GONE);
            return;
        }

        audioContainer.setVisibility(VISIBLE);

        // 录音按钮触摸监听
        itemView.findViewById(R.id.audio_record_click_layout)
                .setOnTouchListener(new AudioRecordTouchListener(this, item, itemView));

        // 播放录音
        itemView.findViewById(R.id.audio_record_resource_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playAudioRecord(item, itemView);
                    }
                });

        // 删除录音
        itemView.findViewById(R.id.audio_record_delete_image)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.clearAudio();
                        refreshAudioPlayback(item, itemView);
                    }
                });

        // 初始化录音UI状态
        refreshAudioPlayback(item, itemView);
    }

    // 播放录音
    private void playAudioRecord(final InputItem item, View itemView) {
        // Toggles playback. The player state is stored as a tag on the animation view, so repeated
        // clicks on the same row see the same playing flag.
        if (!item.hasAudio()) return;

        final LottieAnimationView audioAnim = itemView.findViewById(R.id.audio_record_resource_anim);
        AudioPlayer player = (AudioPlayer) audioAnim.getTag(R.id.audio_record_resource_anim);
        if (player == null) {
            player = new AudioPlayer();
            audioAnim.setTag(R.id.audio_record_resource_anim, player);
        }
        final AudioPlayer audioPlayer = player;

        audioPlayer.setEnabled(true);
        // The animation starts before the branch; when stopping it is cancelled again and reset to
        // frame 0.
        audioAnim.playAnimation();

        // AudioPlayerUtils.stop is called in both branches, so starting one row's audio stops
        // whatever else was playing.
        if (audioPlayer.isPlaying()) {
            audioPlayer.setPlaying(false);
            AudioPlayerUtils.stop();
            audioAnim.cancelAnimation();
            audioAnim.setFrame(0);
            //取消播放
        } else {
            // 开始播放
            audioPlayer.setPlaying(true);
            AudioPlayerUtils.stop();
            // The completion callback clears the playing flag and resets the animation, so the
            // next click starts playback again.
            AudioPlayerUtils.play(item.getAudioFile().getAbsolutePath(), (mp) -> {
                audioPlayer.setPlaying(false);
                audioAnim.cancelAnimation();
                audioAnim.setFrame(0);
            });
        }
    }

    /**
     * Recordings go to an "audio" folder under the app cache dir, created on first use.
     */
    final File getAudioCacheDir(Context context) {
        File cacheDir = new File(context.getCacheDir(), "audio");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * The dialog's custom view is the recorder view itself; its dismiss callback sets
     * audioRecorder to null so the next touch creates a new recorder.
     */
    final void showRecordDialog() {
        if (recordDialog == null) {
            recordDialog = CustomDialog.build()
                    .setCustomView(new OnBindView<CustomDialog>(audioRecorder) {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {

                        }
                    })
                    .setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
                        @Override
                        public void onDismiss(CustomDialog dialog) {
                            super.onDismiss(dialog);
                            audioRecorder = null;
                        }
                    });
        }

        // Guards against repeated "recording" state callbacks showing the same dialog twice.
        if (!recordDialog.isShow()) {
            recordDialog.show();
        }
    }

    /**
     * Dismissing also drops the reference, so showRecordDialog builds a new dialog next time.
     */
    final void dismissRecordDialog() {
        if (recordDialog != null) {
            recordDialog.dismiss();
            recordDialog = null;
        }
    }

    // 刷新录音播放区域
    final void refreshAudioPlayback(final InputItem item, View itemView) {
        // Called on first bind, after a recording finishes and after delete; it resets the
        // animation to frame 0 and shows the duration followed by a double quote, e.g. 12 becomes
        // 12".
        View audioPlayLayout = itemView.findViewById(R.id.audio_record_play_layout);

        if (item.hasAudio()) {
            audioPlayLayout.setVisibility(VISIBLE);
            LottieAnimationView audioAnim = itemView.findViewById(R.id.audio_record_resource_anim);
            audioAnim.cancelAnimation();
            audioAnim.setFrame(0);
            // 更新时长显示
            TextView durationText = itemView.findViewById(R.id.audio_record_resource_time);
            durationText.setText(item.getAudioDuration() + "\"");
        } else {
            audioPlayLayout.setVisibility(GONE);
        }
    }

    //region photo

    private void addPhotoWidget(ImageFormItem item) {
        // Builds a photo row whose grid width in columns comes from the item's span count.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.form_view_widget_photo, null);

        TextView labelTv = itemView.findViewById(R.id.label_text);
        if (!StringUtils2.isEmpty(item.getLabel())) {
            labelTv.setVisibility(VISIBLE);
            labelTv.setText(item.getLabel());
        } else {
            labelTv.setVisibility(GONE);
        }

        RecyclerView recyclerView = itemView.findViewById(R.id.photo_recycler);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), item.getSpanCount(), GridLayoutManager.VERTICAL, false));
        // 8dp gaps between cells; the false flag leaves no spacing on the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(item.getSpanCount(), DensityUtils.dp2px(8), false));

        GridImageAdapter adapter = new GridImageAdapter(getContext(), new GridImageAdapter.AddClickListener() {
            @Override
            public void onAddClick() {
                // The interceptor receives the item's camera mode and can veto opening either the
                // gallery or the camera.
                boolean canOpen = interceptor != null ? interceptor.canOpenGallery(item.isCameraMode()) : true;
                if (canOpen) {
                    openPhotoPicker(item);
                }
            }
        });

        // A preset image list is shown as the starting content of the grid.
        if (item.getImageList() != null) {
            adapter.setList(item.getImageList());
        }
        adapter.setMaxSelectNum(item.getMaxSelectNum());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            previewPhoto(adapter, item, v, position);
        });

        // The item keeps its adapter so openPhotoPicker can pass the current selection and append
        // camera results to it.
        item.setAdapter(adapter);
        item.setItemView(itemView);
        addView(itemView);
    }

    /**
     * Previews the adapter's current images starting at the clicked position; nothing opens for an
     * empty grid or when the item has neither an activity nor a fragment.
     */
    private void previewPhoto(GridImageAdapter adapter, ImageFormItem formItem, View v, int position) {
        ArrayList<LocalMedia> selectList = adapter.getData();
        if (selectList.size() > 0) {
            PictureSelector selector = null;
            if (formItem.getActivity() != null) {
                selector = PictureSelector.create(formItem.getActivity());
            } else if (formItem.getFragment() != null) {
                selector = PictureSelector.create(formItem.getFragment());
            }
            if (selector == null) return;

            selector.openPreview()
                    .setImageEngine(ImageEngine.getInstance())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, selectList);
        }
    }

    /**
     * Gallery mode uses the item's activity or fragment and passes the adapter's data as the
     * already-selected set, so the picker opens with the grid's images ticked; results go through
     * ResultHandler to the adapter and the item's callback.
     */
    public void openPhotoPicker(ImageFormItem imgItem) {
        if (!imgItem.isCameraMode()) {
            // 创建 PictureSelector 实例
            PictureSelector selector = null;
            if (imgItem.getActivity() != null) {
                selector = PictureSelector.create(imgItem.getActivity());
            } else if (imgItem.getFragment() != null) {
                selector = PictureSelector.create(imgItem.getFragment());
            }
            if (selector == null) {
                return;
            }
            selector.openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngine.getInstance())
                    .setCompressEngine(new CompressEngine())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .setRecyclerAnimationMode(2)
                    .isMaxSelectEnabledMask(true)
                    .setMaxSelectNum(imgItem.getMaxSelectNum())
                    .setMinSelectNum(1)
                    .setImageSpanCount(4)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setSelectionMode(2)
                    .isPreviewImage(true)
                    .isDisplayCamera(true)
                    .isGif(false)
                    .setSelectedData(imgItem.getAdapter().getData())
                    .forResult(new ResultHandler(imgItem.getAdapter(), imgItem.getResultCallback()));
        } else {
            // Camera mode uses the container's activity, set through setActivity, rather than the
            // item's.
            Intent intent = new Intent(activity, CameraActivity.class);
            ActivityResultHelper.startForResult(activity, intent, (resultCode, data) -> {
                // -1 is Activity.RESULT_OK; a cancelled capture or a missing result intent leaves
                // the grid unchanged.
                if (resultCode != -1 || data == null) return;
                CameraResult cameraResult = (CameraResult) data.getParcelableExtra("result");

                LocalMedia selectedImage = new LocalMedia();
                selectedImage.setRealPath(cameraResult.getRealPath());
                selectedImage.setPath(cameraResult.getPath());
                selectedImage.setWidth(cameraResult.getWidth());
                selectedImage.setHeight(cameraResult.getHeight());
                selectedImage.setSize(cameraResult.getSize());

                // The photo is appended to the adapter's own list, the whole grid is redrawn, and
                // the callback receives the full list, not only the new image.
                imgItem.getAdapter().getData().add(selectedImage);
                imgItem.getAdapter().notifyDataSetChanged();
                if (imgItem.getResultCallback() != null) {
                    imgItem.getResultCallback().onResult(imgItem.getAdapter().getData());
                }
            });
        }
    }

    //endregion

    // 权限处理回调
    public interface PermissionListener {
        /**
         * Called by AudioRecordTouchListener when the record permission is missing; the returned
         * value is not read there.
         */
        boolean onPermissionDenied();
    }

    /**
     * 相册拦截器
     */
    public interface GalleryInterceptor {
        /**
         * 如果打开相册则返回true
         */
        boolean canOpenGallery(boolean isCamera);
    }
}
