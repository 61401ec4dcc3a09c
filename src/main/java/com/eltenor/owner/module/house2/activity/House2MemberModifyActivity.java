/*
 * Shows an edit screen for one house member passed in the launching intent and manages that
 * member's face photo. The user can change the name and the door-record push switch only when the
 * intent grants modify permission. Face state lives in two places: faceImagePath holds a locally
 * chosen file delivered by an EventBus CHOOSE_FACE_SUCCESS event, while the member's face URL and
 * status flags describe the stored copy, with imageTempEmpty marking that the user deleted it.
 * refreshFaceImage turns that state into the image, the delete icon and the status label. Commit
 * sends the edit through the presenter, and showEditError refreshes the member list and, when a
 * local face file exists, hands it to the face info screen before closing.
 */
package com.eltenor.owner.module.house2.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.module.house.contract.HouseEditPresenter;
import com.eltenor.owner.module.house.contract.HouseEditView;
import com.eltenor.owner.house.member.presenter.PeopleEditPresenter;
import com.eltenor.owner.view.SwitchView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through this ARouter path; initEvents expects a serializable HouseMember under "data"
 * and an optional boolean "modifyPermission" that defaults to false.
 */
@Route(path = "/App/ActivityHouse2ModifyMember")
public class House2MemberModifyActivity extends BaseActivity implements HouseEditView {
    @BindView(R.id.addressBook)
    ImageView mAddressBookImage;
    @BindView(R.id.name)
    EditText mNameEdit;
    @BindView(R.id.no)
    EditText mNoEdit;
    @BindView(R.id.type)
    TextView mTypeText;
    @BindView(R.id.pushMasterSwitch)
    SwitchView mPushMasterSwitch;
    @BindView(R.id.faceLabel)
    TextView mFaceLabelText;
    @BindView(R.id.face)
    ImageView mFaceImage;
    /**
     * Visible only while a face image is displayed; clicking it clears both the local path and the
     * stored face.
     */
    @BindView(R.id.deleteFace)
    ImageView mDeleteFaceImage;
    private TitleBarBuilder titleBar;
    /**
     * Created in initEvents before the member check, so it exists even when the activity finishes
     * at once for a missing member.
     */
    private HouseEditPresenter presenter;
    /**
     * Set once from the intent and then read by commit, by the face refresh and by the face upload
     * hand-off; commit sends its id, unit ids, type and mobile exactly as received.
     */
    private HouseMember member;
    /**
     * Local file path of a newly captured face; null or empty means none, and when set it takes
     * precedence over the member's stored face everywhere in this class.
     */
    private String faceImagePath;
    /**
     * False unless the intent grants it; gates name editing, the push switch and whether commit
     * calls the presenter at all.
     */
    private boolean canModify;

    /**
     * Returns false and shows a toast when FormatUtils reports the name field empty, which blocks
     * the commit.
     */
    private boolean validateName() {
        if (FormatUtils.isEmptyText(mNameEdit.getText().toString())) {
            showToast("请输入姓名");
            return false;
        }
        return true;
    }

    /**
     * Chooses what to display in a fixed order: local file first, then the stored face unless it
     * was deleted, then the add-face placeholder.
     */
    private void refreshFaceImage() {
        // A local file has no review status yet, so the label falls back to the neutral optional
        // text in the item_label colour.
        if (!FormatUtils.isEmptyText(faceImagePath)) {
            Glide.with(this)
                    .asBitmap()
                    .load(new File(faceImagePath))
                    .centerCrop()
                    .into(mFaceImage);
            mDeleteFaceImage.setVisibility(View.VISIBLE);
            mFaceLabelText.setText("(非必填)");
            mFaceLabelText.setTextColor(getResources().getColor(R.color.item_label));
        } else {
            // The status checks run in order, so a member flagged both invalid and overdue shows
            // the red invalid label, not the overdue one.
            if (!member.isImageTempEmpty()) {
                if (!FormatUtils.isEmptyText(member.getFaceImg())) {
                    Glide.with(this)
                            .asBitmap()
                            .load(member.getFaceImg())
                            .centerCrop()
                            .into(mFaceImage);
                    mDeleteFaceImage.setVisibility(View.VISIBLE);
                } else {
                    mFaceImage.setImageResource(R.mipmap.ic_into_face_add);
                    mDeleteFaceImage.setVisibility(View.GONE);
                }
                if (member.isFaceInvalid()) {
                    mFaceLabelText.setText("(不合格)");
                    mFaceLabelText.setTextColor(getResources().getColor(R.color.state_red));
                } else if (member.isFaceSuccess()) {
                    mFaceLabelText.setText("(合格)");
                    mFaceLabelText.setTextColor(getResources().getColor(R.color.state_green));
                } else if (member.isFaceOverdue()) {
                    mFaceLabelText.setText("(已过期)");
                    mFaceLabelText.setTextColor(getResources().getColor(R.color.state_red));
                } else {
                    mFaceLabelText.setText("(非必填)");
                    mFaceLabelText.setTextColor(getResources().getColor(R.color.item_label));
                }
            } else {
                // The deleted state shows the add-face placeholder with the delete icon hidden and
                // the neutral label.
                if (member.isImageTempEmpty()) {
                    mFaceImage.setImageResource(R.mipmap.ic_into_face_add);
                    mDeleteFaceImage.setVisibility(View.GONE);
                    mFaceLabelText.setText("(非必填)");
                    mFaceLabelText.setTextColor(getResources().getColor(R.color.item_label));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: a contact was picked from the address book
        if (resultCode == 100) {
            // This local shadows the member field, so only the name and mobile text fields change;
            // the field member, and with it the mobile sent on commit, stays as received.
            HouseMember member = (HouseMember) data.getSerializableExtra("addressBook");
            if (member != null) {
                if (!FormatUtils.isEmptyText(member.getRealName())) {
                    mNameEdit.setText(member.getRealName());
                }
                if (!FormatUtils.isEmptyText(member.getMobile())) {
                    mNoEdit.setText(member.getMobile());
                }
                // Moves the cursor to the end of the newly filled name.
                mNameEdit.setSelection(mNameEdit.getText().toString().length());
            }
        }
    }

    /**
     * Delivered on the main thread because handling the event updates views through
     * refreshFaceImage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case CHOOSE_FACE_SUCCESS:
                // The event payload is cast to String, so a CHOOSE_FACE_SUCCESS event must carry
                // the file path as its data.
                faceImagePath = (String) event.getData();
                refreshFaceImage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released first, then the EventBus subscription taken in initViews is
        // dropped.
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.commit, R.id.deleteFace, R.id.face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (canModify) {
                    if (validateName()) {
                        String pName = mNameEdit.getText().toString();
                        // Only the name and the switch state come from the screen; the other
                        // arguments are copied from the member, with buId and burId turned into
                        // strings.
                        Long PUnitId = member.getPunitId();
                        String punitId2 = String.valueOf(member.getBuId());
                        String punitId3 = String.valueOf(member.getBurId());
                        presenter.editHouse(member.getId(), PUnitId, punitId2, punitId3, pName, member.getType(), member.getMobile(), mPushMasterSwitch.isOpened());
                    }
                } else {
                    // without modify permission only the face can be updated
                    showEditError("");
                }
                break;
            case R.id.deleteFace:
                // Clearing the path and setting the temp-empty flag together make the refresh show
                // the placeholder, and make a later face click open capture instead of a preview.
                faceImagePath = "";
                member.setImageTempEmpty(true);
                refreshFaceImage();
                break;
            case R.id.face:
                // Three outcomes: preview the local file, preview the stored face URL, or start
                // face capture when neither is shown.
                if (!FormatUtils.isEmptyText(faceImagePath)) {
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(faceImagePath);
                    ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                            .withSerializable("url", urlList)
                            .withInt("position", 0)
                            .withBoolean("fileModel", true)
                            .navigation(getActivity());
                } else {
                    if (!member.isImageTempEmpty() && !FormatUtils.isEmptyText(member.getFaceImg())) {
                        ArrayList<String> urlList = new ArrayList<>();
                        urlList.add(member.getFaceImg());
                        ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                                .withSerializable("url", urlList)
                                .withInt("position", 0)
                                .navigation(getActivity());
                    } else {
                        ARouter.getInstance().build("/App/ActivityFaceStart").navigation(getActivity());
                    }
                }
                break;
        }
    }

    @Override
    public void showEditSuccess(String msg) {
        // Only shows the message; the screen stays open.
        showToast(msg);
    }

    @Override
    public void showEditError(String msg) {
        showToast(msg);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
        if (!FormatUtils.isEmptyText(faceImagePath)) {
            // The face info screen receives a fresh member carrying only id, punitId and burId,
            // together with the local file path and initUpload set to true.
            HouseMember member = new HouseMember();
            member.setId(this.member.getId());
            member.setPunitId(this.member.getPunitId());
            member.setBurId(this.member.getBurId());
            ARouter.getInstance().build("/App/ActivityFaceInfo")
                    .withSerializable("data", member)
                    .withBoolean("initUpload", true)
                    .withString("uploadFilePath", faceImagePath).
                    navigation(getActivity());
            finish();
        } else {
            finish();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    // ==========================初始化回调方法 start==========================

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_house2_member_modify);
    }

    @Override
    protected void initViews() {
        (titleBar = new TitleBarBuilder(this))
                .setLeftIcon(R.mipmap.back)
                .setCenterText("编辑信息")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();
        // Matched by unregister in onDestroy; from here on face events reach onBaseEvent.
        EventBus.getDefault().register(this);
        // The address book entry is shown with its disabled icon, and the mobile field cannot be
        // edited on this screen.
        mAddressBookImage.setImageResource(R.mipmap.ic_visitor_address_book_disable);
        mNoEdit.setEnabled(false);
    }

    @Override
    protected void initEvents() {
        presenter = new PeopleEditPresenter(this);
        member = (HouseMember) getIntent().getSerializableExtra("data");
        canModify = getIntent().getBooleanExtra("modifyPermission", false);
        // A missing member closes the screen before any view is filled or refreshFaceImage runs,
        // since both dereference the member.
        if (member == null) {
            finish();
        } else {
            mNameEdit.setText(member.getPname());
            mTypeText.setText(member.getTypeStr());
            mTypeText.setTextColor(ContextCompat.getColor(this, R.color.item_label));
            mNoEdit.setText(member.getMobile());
            mNoEdit.setTextColor(ContextCompat.getColor(this, R.color.item_label));
            mPushMasterSwitch.setOpened(member.isOpenDoorPush());
            // The listener only shows a toast describing the new state; the switch value is read
            // later when the user commits.
            mPushMasterSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPushMasterSwitch.isOpened()) {
                        showToast("您已设置开门（闸）记录推送给户主");
                    } else {
                        showToast("户主将不会收到您的开启开门（闸）记录");
                    }
                }
            });
            if (canModify) {
                mNameEdit.setEnabled(true);
                mNameEdit.setTextColor(ContextCompat.getColor(this, R.color.color_main_text));
                mPushMasterSwitch.setEnabled(true);
            } else {
                // Without permission the name and switch are locked and greyed, leaving the face
                // as the only thing the user can change.
                mNameEdit.setEnabled(false);
                mNameEdit.setTextColor(ContextCompat.getColor(this, R.color.item_label));
                mPushMasterSwitch.setEnabled(false);
                showToast("当前仅能更新人脸信息，如需修改其他信息，请联系户主或物业管理处");
            }
            // Renders the initial face state from the member, since no local path exists yet.
            refreshFaceImage();
        }
    }

    // ============================初始化 end============================
}
