/*
 * Lets the signed-in user view and edit a profile: avatar, real name, nickname and gender, with
 * the phone shown masked and changed on a separate screen. Views are filled from the UserManager
 * user when events are initialised. Name edits come back through onActivityResult, gender comes
 * from a bottom menu, and a picked avatar path is held until Save. Save passes the on-screen
 * values and the optional avatar file to the FaceUploadPresenter, while onFaceUploaded writes
 * those values onto the stored user, saves them through the user service and closes the screen.
 * The gender code is kept as one string shared by the menu, the label and the save.
 */
package com.eltenor.owner.module.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.mvp.contract.FaceUploadContract;
import com.eltenor.owner.mvp.contract.FaceUploadView;
import com.eltenor.owner.mvp.presenter.FaceUploadPresenter;
import com.eltenor.owner.em.common.GenderEm;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityCommonUserInfo2")
public class UserInfoActivity extends BaseActivity implements FaceUploadView {
    /**
     * Display labels for the bottom gender menu; a tapped position is used directly as an index
     * into GenderEm.values(), so this list must follow that enum's order.
     */
    private List<String> genderOptions;
    @BindView(R.id.accountFace)
    CircleImageView mAccountFaceImage;
    @BindView(R.id.realName)
    TextView mRealNameText;
    @BindView(R.id.nickName)
    TextView mNickNameText;
    @BindView(R.id.sex)
    TextView mSexText;
    @BindView(R.id.tel)
    TextView mTelText;
    private TitleBarBuilder titleBar;

    /**
     * Looked up by route path in initEvents and used only for the avatar permission request.
     */
    private PermissionService permissionService;
    /**
     * User snapshot taken once in initEvents; it supplies the initial view values and the mobile
     * written back after upload.
     */
    private User user;
    /**
     * Gender code as a string, where 1 is male, 2 female and 0 undisclosed per updateSexText; it
     * starts from the stored user, changes through the menu, and stays null when there is no user.
     */
    private String gender;
    /**
     * Local path of the picked image; it stays null until the picker returns a path, in which case
     * Save sends no avatar file.
     */
    private String avatarPath;

    /**
     * Created in initEvents with this activity as its view and released in onDestroy.
     */
    private FaceUploadContract presenter;

    @Override
    protected void initEvents() {
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        user = UserManager.getInstance().getUser();
        presenter = new FaceUploadPresenter(this);
        genderOptions = GenderEm.toList(this);
        bindUserInfo();
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("个人信息")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setListeners();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_user_info2);
    }

    /**
     * With no current user, all four text fields are blanked and gender stays null, so the sex
     * label is never set and the avatar keeps what the layout shows.
     */
    private void bindUserInfo() {
        if (user == null) {
            mNickNameText.setText("");
            mRealNameText.setText("");
            mSexText.setText("");
            mTelText.setText("");
            return;
        }
        mNickNameText.setText(user.getNickName());
        mRealNameText.setText(user.getRealName());
        mTelText.setText(FormatUtils.maskPhoneNumber(user.getMobile()));
        // String.valueOf turns the numeric gender into the code string; for example, 2 becomes
        // "2", which updateSexText maps to the female label.
        gender = String.valueOf(user.getGender());
        updateSexText();
        // Loads the avatar as a bitmap cropped to the circle view, showing the default head image
        // while loading and on failure.
        Glide.with(this).asBitmap().load(user.getHeadUrl())
                .centerCrop().error(R.mipmap.ic_default_head).placeholder(R.mipmap.ic_default_head).into(mAccountFaceImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is assigned in initEvents, not at construction.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits leave the old text. Codes 101 and 102 match the real-name and nickname
        // edit launches in onViewClicked, and the edited text arrives in the "result" extra. It
        // only updates the screen; the stored user changes once onFaceUploaded runs.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    mRealNameText.setText(data.getStringExtra("result"));
                    break;
                case 102:
                    mNickNameText.setText(data.getStringExtra("result"));
                    break;
            }
        }
    }

    /**
     * Copies the name, nickname and gender shown on screen, and the mobile onto
     * the current UserManager user. It saves that locally and closes the screen. If either user is null, nothing is saved
     * but the screen still closes.
     */
    @Override
    public void onFaceUploaded(String avatarUrl) {
        User data = UserManager.getInstance().getUser();
        if (user != null && data != null) {
            data.setRealName(mRealNameText.getText().toString());
            data.setNickName(mNickNameText.getText().toString());
            // The mobile comes from the snapshot, since this screen never edits it.
            data.setMobile(user.getMobile());
            try {
                data.setGender(Integer.parseInt(gender));
            } catch (NumberFormatException e) {
                // Keeps the stored gender when the code is not numeric.
            }
            // Also records the mobile under the "mobile" key in ConfigLogger.
            ConfigLogger.putString("mobile", user.getMobile());

            //保存本地用户信息
            final UserService userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
            userService.saveUser(data);

        }
        finish();
    }

    @Override
    public void showFaceUploadError(String code, String msg) {
        // The error code is ignored; only the message is shown, and the screen stays open so Save
        // can be tapped again.
        showToast(msg);
    }

    @OnClick({R.id.accountFaceLayout, R.id.realNameLayout, R.id.nickNameLayout, R.id.sexLayout, R.id.telLayout, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accountFaceLayout: {
                // Asks for storage write and camera permissions behind an explanatory dialog; the
                // callback given to PermissionExtra opens the gallery picker.
                permissionService.requestPermissions(getAppCompat(),
                        new PermissionExtra(getString(R.string.request_permission), getString(R.string.permission_choose_photo_info), getString(R.string.permission_choose_photo_confirm), () -> {
                            openGalleryPicker();
                        }),
                        new PermissionItem(
                                getString(R.string.permission_item_storage_title),
                                getString(R.string.permission_item_storage_label),
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                }),
                        new PermissionItem(
                                getString(R.string.permission_item_camera_title),
                                getString(R.string.permission_item_camera_label),
                                new String[]{
                                        Manifest.permission.CAMERA,
                                })
                );

                break;
            }
            case R.id.realNameLayout: {
                // Opens the shared edit screen prefilled with the current text; request code 101
                // routes its result to the real-name field in onActivityResult.
                ARouter.getInstance()
                        .build("/App/ActivityCommonEdit")
                        .withString("title", getString(R.string.account_modify_name))
                        .withString("content", mRealNameText.getText().toString())
                        .navigation(getActivity(), 101);
                break;
            }
            case R.id.nickNameLayout: {
                // Same edit screen under code 102, whose result is routed to the nickname field.
                ARouter.getInstance()
                        .build("/App/ActivityCommonEdit")
                        .withString("title", getString(R.string.account_modify_nick))
                        .withString("content", mNickNameText.getText().toString())
                        .navigation(getActivity(), 102);
                break;
            }
            case R.id.sexLayout: {
                GenderEm sex = GenderEm.getOfIndex(gender);
                if (sex == null) {
                    sex = GenderEm.MALE;
                }
                BottomMenu.show(new ArrayList<CharSequence>(genderOptions), new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu menu, CharSequence text, int index) {
                        // Maps the tapped row to the enum entry at that position and stores its
                        // code string; for example, index 1 stores the code of the second GenderEm
                        // value. It then refreshes the label.
                        gender = GenderEm.values()[index].getIndex();
                        updateSexText();
                        return false;
                    }
                }).setCancelButton(R.string.close);

                break;
            }
            case R.id.telLayout: {
                // Launched without a request code, so nothing comes back through onActivityResult.
                ARouter.getInstance().build("/App/ActivityAccountModifyMobile")
                        .navigation(getActivity());
                break;
            }
            case R.id.save: {
                String realName = mRealNameText.getText().toString();
                String nickName = mNickNameText.getText().toString();
                // A missing gender is sent as an empty string rather than null; with no picked
                // avatar, the file argument is null.
                String genderStr = this.gender == null ? "" : this.gender;
                File avatar = null;
                if (!StringUtils2.isEmpty(avatarPath)) {
                    avatar = new File(avatarPath);
                }
                // Nothing on the stored user changes here; it is only updated in onFaceUploaded.
                presenter.uploadFaceImage(realName, nickName, genderStr, avatar);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void updateSexText() {
        // A null or empty code returns early and leaves the label as it was. Any other code
        // besides 1, 2 or 0, such as "3", clears the label.
        if (FormatUtils.isEmptyText(gender)) {
            return;
        }
        if (gender.equals("1")) {
            mSexText.setText("男");
        } else if (gender.equals("2")) {
            mSexText.setText("女");
        } else if (gender.equals("0")) {
            mSexText.setText("保密");
        } else {
            mSexText.setText("");
        }
    }

    /**
     * Single-image gallery picker with 4 columns, portrait only, a camera entry shown and GIFs
     * excluded, using the shared image and compress engines.
     */
    private void openGalleryPicker() {
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngine.getInstance())
                .setCompressEngine(new CompressEngine())
                .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                .setRecyclerAnimationMode(2)
                .isMaxSelectEnabledMask(true)
                .setImageSpanCount(4)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectionMode(1)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .isGif(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first extracted path is kept, and a null or empty result leaves
                        // the previous choice. The image is previewed right away but is only sent
                        // when Save is tapped.
                        List<String> paths = MediaUtils.extractPaths(result);

                        if (paths == null || paths.isEmpty()) return;
                        avatarPath = paths.get(0);
                        Glide.with(getActivity())
                                .load(new File(avatarPath)).centerCrop().into(mAccountFaceImage);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
