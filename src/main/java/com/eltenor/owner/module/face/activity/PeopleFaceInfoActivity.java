/*
 * Shows one face photo with its quality state and lets the user capture, upload, preview or delete
 * it, either for the signed-in account or for a house member, depending on mode. onBeforeInitView
 * reads the launch extras, then onInitView sets the state label, binds the three click listeners
 * and creates the FaceUploadPresenter. A photo path comes either from the extras or from the
 * camera result; uploadFace compresses it and hands it to the presenter. The presenter's callbacks
 * update the view, post a house-member list refresh event and may close the screen, and the
 * listener classes read the package-private fields directly.
 */
package com.eltenor.owner.module.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.databinding.PeopleFaceActivityInfoBinding;
import com.eltenor.owner.module.apply.contract.MemberApplyView;
import com.eltenor.owner.face.upload.FaceUploadPresenter;
import com.eltenor.owner.em.peopleface.PeopleFaceInfoMode;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.meltevel.community.common.util.ActivityStackUtils;
import com.meltevel.community.common.util.ImageUtils2;
import com.meltevel.community.common.util.StringUtils2;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityFaceInfo")
public class PeopleFaceInfoActivity
        extends BaseActivity2<PeopleFaceActivityInfoBinding>
        implements MemberApplyView {

    /**
     * Member from the "data" extra; it may be null, in which case the state reads as not collected
     * and no stored image is shown.
     */
    HouseMember houseMember;
    /**
     * Local path of the photo to upload, set from the "uploadFilePath" extra or from the camera
     * result; it is preferred over the member's stored image for display and preview.
     */
    String filePath;
    /**
     * Optional intent action; when non-empty, the collect button launches it instead of the
     * camera.
     */
    String action;

    private String title;
    /**
     * From the "initUpload" extra; when true, the photo at filePath is uploaded as soon as the
     * view is built.
     */
    private boolean initUploadFlag;
    PeopleFaceInfoMode mode;
    PermissionService permissionService;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);

        houseMember = (HouseMember) this.getIntent().getSerializableExtra("data");
        initUploadFlag = this.getIntent().getBooleanExtra("initUpload", false);
        filePath = this.getIntent().getStringExtra("uploadFilePath");
        action = this.getIntent().getStringExtra("action");
        title = this.getIntent().getStringExtra("title");
        // A missing or empty title falls back to a fixed default.
        if (StringUtils2.isEmpty(title)) title = "录入结果";
        // Mode defaults to HouseMember when the "mode" extra is absent.
        mode = PeopleFaceInfoMode.obtain(this.getIntent().getIntExtra("mode", PeopleFaceInfoMode.HouseMember.getValue()));
    }

    /**
     * Created in updateFaceView during onInitView, so it is null before that; onDestroy checks for
     * this.
     */
    FaceUploadPresenter presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) presenter.onDestroy();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Fetched before the listeners are bound, because CameraClickListener uses it on click.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        getTitleBar().setTitle(title);
        // The state label starts from the member's picState, before any upload result arrives.
        updatePicState();
        bindClickListeners();
        updateFaceView();
    }

    private void updateFaceView() {
        presenter = new FaceUploadPresenter(this);

        // Readonly hides all three controls and only loads the member's stored image.
        if (mode != PeopleFaceInfoMode.Readonly) {
            viewBinding.operateLayout.setVisibility(View.VISIBLE);
            viewBinding.btnCollect.setVisibility(View.VISIBLE);

            if (!StringUtils2.isEmpty(filePath)) {
                // A local file wins; the stored image URL is loaded below only when there is no
                // filePath and no immediate upload.
                Glide.with(this).load(new File(filePath)).into(viewBinding.ivFace);
            }

            if (initUploadFlag) { //initUpload为true时立即上传
                // Relies on filePath from the extras, since nothing else has set it yet.
                uploadFace();
            } else {
                if (StringUtils2.isEmpty(filePath)) {
                    if (houseMember != null && !StringUtils2.isEmpty(houseMember.getFaceImg())) { //显示人脸图片
                        Glide.with(this).load(houseMember.getFaceImg()).into(viewBinding.ivFace);
                    }
                }
            }

            // The delete button is shown for any nonzero picState, including the failed (-1) and
            // expired (-2) states; a member without one (just added) has nothing to delete.
            if (houseMember != null && houseMember.getPicState() != null && houseMember.getPicState() != 0L) {
                viewBinding.btnDelete.setVisibility(View.VISIBLE);
            } else {
                viewBinding.btnDelete.setVisibility(View.GONE);
            }

        } else {
            viewBinding.operateLayout.setVisibility(View.GONE);
            viewBinding.btnCollect.setVisibility(View.GONE);
            viewBinding.btnDelete.setVisibility(View.GONE);

            if (houseMember != null) {
                Glide.with(this).load(houseMember.getFaceImg()).into(viewBinding.ivFace);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result of the camera request (code 100, see
        // CameraClickListener) that carries data; the returned "path" replaces filePath and is
        // uploaded at once.
        if (Activity.RESULT_OK == resultCode && requestCode == 100 && data != null) {
            filePath = data.getStringExtra("path");//人脸图片路径
            uploadFace();
        }
    }

    @Override
    public void showResult(String action, String message) {
        showToast(message);
    }

    private void bindClickListeners() {
        viewBinding.ivFace.setOnClickListener(new PhotoPreviewClickListener(this));
        viewBinding.btnCollect.setOnClickListener(new CameraClickListener(this));
        viewBinding.btnDelete.setOnClickListener(new DeleteClickListener(this));
    }

    private void updatePicState() {
        Long picState = this.houseMember != null ? this.houseMember.getPicState() : null;
        showFaceStatus(picState);
    }

    private void showFaceStatus(Long picState) {
        // Maps picState -1 to failed, 1 to passed and -2 to expired; null, 0 and any other value
        // show the not-collected state, so 0L shows the neutral icon.
        if (picState != null && picState == -1L) {
            viewBinding.ivState.setImageResource(R.mipmap.ic_face_fail);
            viewBinding.tvState.setText("人脸信息不合格");
            viewBinding.tvState.setTextColor(getColorOfRes(R.color.state_red));
        } else if (picState != null && picState == 1L) {
            viewBinding.ivState.setImageResource(R.mipmap.ic_face_success);
            viewBinding.tvState.setText("人脸信息合格");
            viewBinding.tvState.setTextColor(getColorOfRes(R.color.base_color));
        } else if (picState != null && picState == -2L) {
            viewBinding.ivState.setImageResource(R.mipmap.ic_face_fail);
            viewBinding.tvState.setText("人脸信息已过期");
            viewBinding.tvState.setTextColor(getColorOfRes(R.color.state_red));
        } else {
            viewBinding.ivState.setImageResource(R.mipmap.ic_face_normal);
            viewBinding.tvState.setText("未采集人脸信息");
            viewBinding.tvState.setTextColor(getColorOfRes(R.color.state_normal));
        }
    }

    //上传人脸
    private void uploadFace() {
        onShowProgress("上传中...");
        // Compression runs asynchronously; the progress shown above is hidden later in showStatus
        // or showCount, and only the first compressed file is uploaded.
        ImageUtils2.compress(this, new File(filePath), new ImageUtils2.CompressCallback() {
            @Override
            public void onSuccess(List<File> fileList) {
                File file = fileList.get(0);
                switch (mode) {
                    case User: //当前账户人脸
                        presenter.updateUserInfo(file);
                        break;
                    case HouseMember: //房屋成员人脸
                        // HouseMember mode needs a non-null houseMember whose id parses as a long.
                        presenter.uploadFacePic(
                                houseMember.getPunitId(),
                                houseMember.getBurId(),
                                Long.parseLong(houseMember.getId()),
                                houseMember.getIdType(),
                                file
                        );
                        break;
                }
            }
        });
    }

    @Override
    public void showStatus(Integer status) {
        onHideProgress();
        // Removes the camera screen from the activity stack if it is still there, before the
        // result is shown.
        ActivityStackUtils.finishActivity(PeopleFaceCameraActivity.class);
        // Status 1 hands off to the commit-result screen and closes this one; any other value,
        // including null, marks the member as passed (picState 1) and stays on this screen with
        // the new photo.
        if (status != null && status == 1) {
            ARouter.getInstance().build("/App/ActivityFaceCheckCommitResult").navigation();
            finish();
        } else {
            houseMember.setPicState(1L);
            Glide.with(this).load(new File(filePath)).into(viewBinding.ivFace);
            //刷新房屋成员列表
            EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
            showFaceStatus(houseMember.getPicState());
        }
    }

    @Override
    public void showAttrs(String action, String tag) {
        // Falls back to a default upload-failure message when tag is empty.
        showError(StringUtils2.isEmpty(tag) ? "人脸上传失败" : tag);
    }

    @Override
    public void showLoading(String count) {
        //删除人脸
        showToast(StringUtils2.isEmpty(count) ? "删除人脸信息成功" : count);
        // Clears the cached user's face state and head URL and saves the user through the user
        // service, whichever mode started the deletion.
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            user.setFacePicState(0);
            user.setHeadUrl("");
            UserService service = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
            service.saveUser(user);
        }

        //刷新房屋成员列表
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
        finish();
    }

    @Override
    public void finish() {
        super.finish();

        // Runs on each finish call, so closing after an upload result, a deletion or an action
        // hand-off all set this flag.
        App.getInstance().getAppData().setShowReadFaceAcquisitionProtocol(true);
    }

    public HouseMember getHouseMember() {
        return houseMember;
    }

    @Override
    public void showCount(Integer count) {
        onHideProgress();
        ActivityStackUtils.finishActivity(PeopleFaceCameraActivity.class);
        // Marks the member as failed (picState -1) whatever count is; the local photo is shown and
        // the list refreshed only when count is not 1, for example null or 0.
        houseMember.setPicState(-1L);
        showFaceStatus(houseMember.getPicState());
        if (count == null || count != 1) {
            Glide.with(this).load(new File(filePath)).into(viewBinding.ivFace);
            EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
        }
    }
}
