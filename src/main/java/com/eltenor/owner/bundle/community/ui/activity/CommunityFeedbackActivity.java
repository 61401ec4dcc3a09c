/*
 * Builds a feedback form with a required text field (voice input enabled) and an image picker of
 * up to nine pictures. On submit it sends the text, app version, device brand, model, SDK level,
 * recorded voice and picked image files to a presenter. Before opening the gallery, the form
 * container asks an interceptor; when PermissionUtils.isGranted reports false for storage and
 * camera, the permission service is asked instead. The presenter answers through showMessage,
 * which toasts and closes the screen, or showDialog, which only toasts.
 */
package com.eltenor.owner.bundle.community.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.contract.OpinionView;
import com.eltenor.owner.bundle.community.contract.ResultView;
import com.eltenor.owner.bundle.community.presenter.ReportPresenter;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityFeedbackBinding;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.PermissionUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.weiget.form.FormContainer;
import com.meltevel.community.common.weiget.form.item.ImageFormItem;
import com.meltevel.community.common.weiget.form.item.InputItem;
import com.meltevel.community.common.weiget.bottomsubmit.BottomSubmitHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/Community/ActivityFeedback")
public class CommunityFeedbackActivity extends BaseActivity2<CommunityActivityFeedbackBinding>
        implements ResultView {

    /**
     * Holds the ReportPresenter made in onInitView; SubmitClickListener reaches into this field
     * directly to send the form.
     */
    OpinionView presenter;
    /**
     * 图片列表
     */
    List<File> images;

    /**
     * Resolved through ARouter at the start of onInitView and used by both permission callbacks,
     * so it must be set before the form can ask for anything.
     */
    private PermissionService permissionService;

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        permissionService = (PermissionService) ARouter.getInstance()
            .build("/Permission/ServiceMain")
            .navigation();
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        presenter = new ReportPresenter(this);
        // Widgets are registered under keys 1 and 2. checkContent, SubmitClickListener and
        // reopenPhotoPicker fetch them back by these keys and cast them, so a changed key or
        // widget type must be changed there too.
        viewBinding.formContainer.addWidget(1, new InputItem("请简要描述", 5)
                .setLabel("反馈内容").setVoiceEnabled(true))
            .addWidget(2, new ImageFormItem(this, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // Replaces the whole list on each pick, so images holds only the latest
                    // selection. If the user never picks, it stays null and that null is passed to
                    // submitOpinion.
                    images = MediaUtils.toFiles(result);
                }

                // Cancelling leaves any earlier selection in images untouched.
                @Override
                public void onCancel() {

                }
            }).setTitle("图片").setMaxCount(9)).setActivity(this);
        viewBinding.formContainer.setInterceptor(new FormContainer.GalleryInterceptor() {
            @Override
            public boolean canOpenGallery(boolean permissionEnable) {
                // Returning true lets the container open the gallery right away.
                if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                    return true;
                } else {
                    // Hands reopenPhotoPicker to the permission service as a method reference
                    // inside the PermissionExtra. Returning false stops the container from opening
                    // the gallery now.
                    permissionService.requestPermissions(getAppCompat(),
                        new PermissionExtra(getString(R.string.request_permission),
                            getString(R.string.permission_add_pic_info),
                            getString(R.string.permission_add_pic_confirm), this::reopenPhotoPicker),
                        new PermissionItem(getString(R.string.permission_item_storage_title),
                            getString(R.string.permission_item_storage_label),
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}),
                        new PermissionItem(getString(R.string.permission_item_camera_title),
                            getString(R.string.permission_item_camera_label),
                            new String[]{"android.permission.CAMERA"}));
                    return false;
                }
            }

            // Works only while key 2 holds the ImageFormItem; any other widget there makes this
            // cast throw.
            private void reopenPhotoPicker() {
                viewBinding.formContainer.openPhotoPicker(
                    (ImageFormItem) viewBinding.formContainer.getWidget(2));
            }
        });
        viewBinding.formContainer.setPermissionListener(new FormContainer.PermissionListener() {
            @Override
            public boolean onPermissionDenied() {
                // Unlike the gallery request, this PermissionExtra carries no callback, so nothing
                // is reopened after the audio request.
                PermissionExtra extra = new PermissionExtra(getString(R.string.request_permission),
                    getString(R.string.permission_voice_record_info),
                    getString(R.string.permission_voice_record_confirm));
                permissionService.requestPermissions(getAppCompat(), extra,
                    new PermissionItem(getString(R.string.permission_item_record_audio_title),
                        getString(R.string.permission_item_record_audio_label),
                        new String[]{"android.permission.RECORD_AUDIO"}));
                return false;
            }
        });

        // The submit button's listener keeps a reference to this activity to reach the form, the
        // presenter and images.
        viewBinding.bottomSubmitLayout.add(BottomSubmitHelper
                .create("提交", new SubmitClickListener(this)))
            .build();
    }

    /**
     * Reads the text of widget 1 and shows a toast instead of submitting when StringUtils2.isEmpty
     * calls it empty. Package-private and final so the nested listener can call it.
     */
    final boolean checkContent() {
        if (StringUtils2.isEmpty((
                (InputItem) viewBinding.formContainer.getWidget(1))
                .getEditText()
                .getText()
                .toString())) {
            showToast("请输入反馈内容");
            return false;
        }
        return true;
    }

    /**
     * Static nested class that holds the activity explicitly instead of capturing it implicitly.
     */
    private static class SubmitClickListener implements View.OnClickListener {

        final CommunityFeedbackActivity activity;

        @Override
        public void onClick(View v) {
            if (activity.checkContent()) {
                // Text is read again after validation. The version comes from AppUtils, the brand,
                // model and SDK level from android.os.Build, and the voice from the same input
                // item.
                InputItem item = (InputItem) activity.viewBinding.formContainer.getWidget(1);
                activity.presenter.submitOpinion(1, item.getEditText().getText()
                        .toString(), AppUtils.getAppVersionName(),
                    Build.BRAND, Build.MODEL, String.valueOf(Build.VERSION.SDK_INT),
                    item.getVoice(), activity.images);
            }
        }

        SubmitClickListener(CommunityFeedbackActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void showMessage(String resultMessage) {
        // Falls back to a fixed success text when the presenter sends an empty message. The screen
        // closes in both cases.
        showToast(StringUtils2.isEmpty(resultMessage) ? "提交成功" : resultMessage);
        finish();
    }

    @Override
    public void showDialog(String dialogTitle, String message) {
        // Only the message is shown and the title is dropped; the screen stays open so the user
        // can submit again.
        showToast(message);
    }
}
