/*
 * Shows one household member's application as a form that is either read-only or editable and
 * submittable, depending on the integer mode passed when the screen is opened. Setup creates a
 * MemberApplyPresenter. It then embeds a required-info view, whose photo upload triggers loading
 * the application, and an extra-info view that requests its own attribute lists, and finally
 * applies the mode to the fields. Results come back through the MemberApplyView callbacks:
 * showApplyResult stores the application and fills the form, showAttrList either opens a bottom
 * picker or hands the list to the extra-info view, and the error callbacks toast, refresh lists or
 * close the screen. The commit button gathers the form and extra-info values and calls one of
 * three presenter submit methods, chosen by the mode.
 */
package com.eltenor.owner.module.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.bean.MemberInfoEditResult;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.member.contract.MemberApplyView;
import com.eltenor.owner.member.contract.PeopleEntryView;
import com.eltenor.owner.member.impl.MemberApplyPresenter;
import com.eltenor.owner.em.peopleface.PeopleFaceInfoMode;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.module.common.view.MemberInfoEditView;
import com.eltenor.owner.module.common.view.MemberInfoRequiredView;
import com.eltenor.owner.module.memberReg.activity.MemberRegItemDetailActivity;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.util.ActivityStackUtils;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.StringUtils2;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityCommonMemberEdit")
public class MemberEditActivity extends BaseActivity implements MemberApplyView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.name)
    EditText etName;
    @BindView(R.id.llMobile)
    LinearLayout llMobile;
    @BindView(R.id.mobile)
    EditText etMobile;
    @BindView(R.id.type)
    TextView tvPeopleType;
    @BindView(R.id.gender)
    TextView tvGender;
    @BindView(R.id.cardType)
    TextView tvCardType;
    @BindView(R.id.cardNo)
    EditText etCardNo;
    @BindView(R.id.requiredView)
    FrameLayout mRequiredLoadingView;
    @BindView(R.id.commit)
    TextView btnCommit;
    @BindView(R.id.typeLabel)
    ImageView typeLabel;
    @BindView(R.id.genderLabel)
    ImageView genderLabel;
    @BindView(R.id.cardTypeLabel)
    ImageView cardTypeLabel;
    @BindView(R.id.progressMain)
    DotProgressBar progressMain;
    /**
     * Filled from the "mode" extra. Mode 1 makes the screen read-only. Mode 2 hides the mobile row
     * and commits through updatePeopleInfo. Modes 3 and 4 lock the mobile field and commit through
     * submitMemberInfo and submitPeopleInfo respectively.
     */
    @Autowired(name = "mode")
    public int editMode;
    /**
     * Filled from the "id" extra; it is used when loading the application and as the first
     * argument of submitMemberInfo in mode 3.
     */
    @Autowired(name = "id")
    public int memberId;
    /**
     * Read in initViews from the "punitId" long extra, and 0 when that extra is absent; it is
     * passed to every presenter load and to the mode 2 and mode 4 submit calls.
     */
    public Long punitId;
    /**
     * Current choices for the three picker rows. Null means nothing is chosen, which the show
     * methods display as empty text and commit sends as -1.
     */
    private PeopleAttr peopleTypeAttr;
    private PeopleAttr genderAttr;
    private PeopleAttr cardTypeAttr;
    /**
     * False only in mode 1; it is set in initViews and then read by updateEditState and
     * onViewClicked.
     */
    private boolean editable;
    private TitleBarBuilder titleBar;
    private PeopleEntryView presenter;
    private MemberInfoEditView infoEditView;
    private MemberInfoRequiredView requiredInfoView;
    /**
     * Null until showApplyResult delivers an application; fillForm, the face button and buId/burId
     * all depend on it.
     */
    private MemberApplyBean memberApply;

    /**
     * Applies the mode and editability to the fixed fields and to the extra-info view. Example:
     * mode 3 keeps the mobile row visible but disables it, and because editable is true the commit
     * button is shown.
     */
    private void updateEditState() {
        if (editMode == 2) {
            llMobile.setVisibility(View.GONE);
        } else {
            llMobile.setVisibility(View.VISIBLE);
        }

        // Mode 1 passes this check and enables mobile here, but the read-only branch below
        // disables it again.
        if (editMode != 3 && editMode != 4) {
            etMobile.setEnabled(true);
        } else {
            etMobile.setEnabled(false);
        }

        if (editable) {
            btnCommit.setVisibility(View.VISIBLE);
        } else {
            btnCommit.setVisibility(View.GONE);
            etName.setEnabled(false);
            etMobile.setEnabled(false);
            etCardNo.setEnabled(false);
            // Each hint's prompt wording is swapped for not-entered or not-selected wording, so
            // empty fields read as missing data. This relies on every one of these views having a
            // hint, since toString is called on it.
            etName.setHint(etName.getHint().toString().replaceAll("请输入", "未输入"));
            etMobile.setHint(etMobile.getHint().toString().replaceAll("请输入", "未输入"));
            etCardNo.setHint(etCardNo.getHint().toString().replaceAll("请输入", "未输入"));
            tvPeopleType.setHint(tvPeopleType.getHint().toString().replaceAll("请选择", "未选择"));
            tvGender.setHint(tvGender.getHint().toString().replaceAll("请选择", "未选择"));
            tvCardType.setHint(tvCardType.getHint().toString().replaceAll("请选择", "未选择"));

            typeLabel.setVisibility(View.GONE);
            genderLabel.setVisibility(View.GONE);
            cardTypeLabel.setVisibility(View.GONE);
        }

        infoEditView.setEditable(editable);
    }

    /**
     * Routes the extra-info view's attribute requests to the presenter, so the lists it asks for
     * return through showAttrList's default branch.
     */
    private void initInfoEditView() {
        this.infoEditView = new MemberInfoEditView(getAppCompat()) {
            @Override
            public void requestPeopleAttr(PeopleAttrType type) {
                presenter.loadPeopleAttrs(punitId, type);
            }
        };

        FrameLayout container = findViewById(R.id.memberInfoEditContainer);
        // Clearing the container first keeps repeated calls from stacking more than one edit view.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        container.addView(infoEditView.getView());
    }

    private void initRequiredView() {
        // After the photos are passed to the base view, the presenter is asked to load the
        // member's application.
        this.requiredInfoView = new MemberInfoRequiredView(getAppCompat(), getWindow().getDecorView()) {
            @Override
            public void uploadPhotos(String[] files) {
                super.uploadPhotos(files);
                presenter.loadMemberApply(punitId, memberId);
            }
        };
        // Same clearing as in initInfoEditView, so only one required-info view is ever attached.
        if (mRequiredLoadingView.getChildCount() > 0) {
            mRequiredLoadingView.removeAllViews();
        }
        mRequiredLoadingView.addView(requiredInfoView.getRootView());
        // Starts the required-info view's own loading for this unit; the application itself is
        // requested only when its uploadPhotos override runs.
        requiredInfoView.loadMemberInfo(punitId);
    }

    private void showCardType() {
        tvCardType.setText(cardTypeAttr != null ? cardTypeAttr.getName() : "");
    }

    private void showGender() {
        tvGender.setText(genderAttr != null ? genderAttr.getName() : "");
    }

    /**
     * Ids from the loaded application, kept for the submit calls. They stay 0 until fillForm runs,
     * so a commit before loading sends them as the string "0".
     */
    private long buId, burId;

    /**
     * Copies memberApply into the form. If nothing has arrived yet, it keeps the required-info
     * view showing and leaves every field untouched.
     */
    private void fillForm() {
        if (memberApply == null) {
            mRequiredLoadingView.setVisibility(View.VISIBLE);
            return;
        }

        buId = memberApply.getBuId();
        burId = memberApply.getBurId();

        etName.setText(memberApply.getName());
        etMobile.setText(memberApply.getMobile());
        etCardNo.setText(memberApply.getIdCard());

        genderAttr = new PeopleAttr(Integer.valueOf(memberApply.getGender()), memberApply.getGenderStr());
        showGender();

        cardTypeAttr = new PeopleAttr(memberApply.getCardType(), memberApply.getCardTypeStr());
        showCardType();

        peopleTypeAttr = new PeopleAttr(memberApply.getType(), memberApply.getTypeStr());
        showPeopleType();

        // Optional attributes and dates become null when their source string is empty, and
        // fillInfo receives them as unset; dates are parsed with the yyyy-MM-dd pattern. House
        // type and people category are always wrapped, even when their codes are empty.
        PeopleAttr nationality = StringUtils2.isEmpty(memberApply.getNationalityCode()) ? null : new PeopleAttr(memberApply.getNationalityCode(), memberApply.getNationality());
        PeopleAttr nation = StringUtils2.isEmpty(memberApply.getNationCode()) ? null : new PeopleAttr(memberApply.getNationCode(), memberApply.getNation());
        String birthPlace = memberApply.getBirthPlace();
        Date dateOfBirth = StringUtils2.isEmpty(memberApply.getDateOfBirth()) ? null : DateUtils2.parseDate(memberApply.getDateOfBirth(), "yyyy-MM-dd");
        PeopleAttr houseType = new PeopleAttr(memberApply.getHouseType(), memberApply.getHouseTypeStr());
        Date checkInTime = StringUtils2.isEmpty(memberApply.getCheckInTime()) ? null : DateUtils2.parseDate(memberApply.getCheckInTime(), "yyyy-MM-dd");
        PeopleAttr peopleCategory = new PeopleAttr(memberApply.getPcategory(), memberApply.getPcategoryStr());
        PeopleAttr houseSepState = StringUtils2.isEmpty(memberApply.getHouseSepState()) ? null : new PeopleAttr(memberApply.getHouseSepState(), memberApply.getHouseSepStateStr());
        Date comeTime = StringUtils2.isEmpty(memberApply.getComeTime()) ? null : DateUtils2.parseDate(memberApply.getComeTime(), "yyyy-MM-dd");
        Date visaValidPeriod = StringUtils2.isEmpty(memberApply.getVisaValidPeriod()) ? null : DateUtils2.parseDate(memberApply.getVisaValidPeriod(), "yyyy-MM-dd");
        String engLastName = memberApply.getEngLastName();
        String engName = memberApply.getEngName();
        infoEditView.fillInfo(nationality, nation, birthPlace, dateOfBirth, houseType, checkInTime, peopleCategory, houseSepState, comeTime, visaValidPeriod,engLastName,engName);
        // The required-info view is hidden only after a full fill.
        mRequiredLoadingView.setVisibility(View.GONE);
    }

    private void showPeopleType() {
        tvPeopleType.setText(peopleTypeAttr != null ? peopleTypeAttr.getName() : "");
    }

    /**
     * Shows the names from list in a bottom menu, and the tapped index selects the same position
     * in list, which relies on PeopleAttr.toList keeping list's order. A tap is ignored for any
     * type other than the three picker types.
     */
    private void showAttrMenu(final PeopleAttrType type, List<PeopleAttr> list) {
        BottomMenu.show(new java.util.ArrayList<CharSequence>(PeopleAttr.toList(list)), new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu menu, CharSequence text, int index) {
                switch (type) {
                    case PeopleType:
                        peopleTypeAttr = list.get(index);
                        showPeopleType();
                        break;
                    case Gender:
                        genderAttr = list.get(index);
                        showGender();
                        break;
                    case CardType:
                        cardTypeAttr = list.get(index);
                        showCardType();
                        break;
                }
                return false;
            }
        }).setCancelButton(R.string.close);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.member_activity_edit);
    }

    @Override
    protected void initViews() {
        punitId = getIntent().getLongExtra("punitId", 0L);

        // Every mode other than 1, including unknown values, counts as editable.
        editable = (editMode != 1);//不可编辑状态

        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText(editMode == 1 ? "详细信息" : "编辑信息")
                .setRightText("查看人脸")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps before an application is loaded, even though the button is normally
                // hidden until then.
                if (memberApply == null) return;
                final HouseMember member = new HouseMember();
                member.setPicState(memberApply.getPicState());
                member.setFaceImg(memberApply.getFaceImg());
                // Passes only the picture state and the face image, and opens the face screen in
                // its read-only mode.
                ARouter.getInstance().build("/App/ActivityFaceInfo")
                        .withSerializable("data", member)
                        .withString("title", "查看人脸")
                        .withInt("mode", PeopleFaceInfoMode.Readonly.getValue())
                        .navigation(getActivity());
            }
        }).setListeners();
        // Hidden at start; showApplyResult reveals it only when the application carries a
        // non-empty face image.
        titleBar.setRightVisible(false);

        RefreshConfig.initOfScroll(this, mRefreshLayout);
    }

    @Override
    protected void initEvents() {
        // The presenter must exist before initRequiredView, whose view calls into it, and before
        // any click or attribute request.
        presenter = new MemberApplyPresenter(this);

        // The form stays hidden while the progress runs; showApplyResult reveals it, and
        // showNameError stops the progress.
        mRefreshLayout.setVisibility(View.INVISIBLE);
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();

        // Order matters: updateEditState calls setEditable on infoEditView, so initInfoEditView
        // must run before it or that field is still null.
        initRequiredView();
        initInfoEditView();
        updateEditState();
    }

    @OnClick({R.id.commit, R.id.genderLayout, R.id.cardTypeLayout, R.id.typeLayout})
    public void onViewClicked(View view) {
        // Read-only mode (editMode 1) ignores every tap here, including taps on the picker rows.
        if (!editable) return;

        switch (view.getId()) {
            case R.id.commit:
                MemberInfoEditResult memberInfoEditResult = infoEditView.getEditResult();
                String name = etName.getText().toString();
                String mobile = etMobile.getText().toString();
                String idCard = etCardNo.getText().toString();
                int cardType = cardTypeAttr != null ? cardTypeAttr.getId() : -1;
                int gender = genderAttr != null ? genderAttr.getId() : -1;
                int peopleType = peopleTypeAttr != null ? peopleTypeAttr.getId() : -1;

                // Only modes 2, 3 and 4 submit, so in any other editable mode commit does nothing.
                // Mode 2 leaves out the mobile number, mode 3 sends memberId in place of punitId
                // and buId, and only mode 4 sends mobile.
                if (editMode == 2) {
                    presenter.updatePeopleInfo(punitId, "" + buId, "" + burId, name, peopleType, idCard, cardType, gender
                            , memberInfoEditResult.getNationCode()
                            , memberInfoEditResult.getNationalityCode()
                            , memberInfoEditResult.getBirthPlace()
                            , memberInfoEditResult.getDateOfBirth()
                            , memberInfoEditResult.getHouseType()
                            , memberInfoEditResult.getCheckInTime()
                            , memberInfoEditResult.getPeopleCategory()
                            , memberInfoEditResult.getHouseSepState()
                            , memberInfoEditResult.getComeTime()
                            , memberInfoEditResult.getEngLastName()
                            , memberInfoEditResult.getEngName()
                            , memberInfoEditResult.getVisaValidPeriod());
                } else if (editMode == 3) {
                    presenter.submitMemberInfo(memberId, "" + burId, name, peopleType, idCard, cardType, gender
                            , memberInfoEditResult.getNationCode()
                            , memberInfoEditResult.getNationalityCode()
                            , memberInfoEditResult.getBirthPlace()
                            , memberInfoEditResult.getDateOfBirth()
                            , memberInfoEditResult.getHouseType()
                            , memberInfoEditResult.getCheckInTime()
                            , memberInfoEditResult.getPeopleCategory()
                            , memberInfoEditResult.getHouseSepState()
                            , memberInfoEditResult.getComeTime()
                            , memberInfoEditResult.getEngLastName()
                            , memberInfoEditResult.getEngName()
                            , memberInfoEditResult.getVisaValidPeriod());
                } else if (editMode == 4) {
                    presenter.submitPeopleInfo(punitId, "" + buId, "" + burId, name, peopleType, mobile, idCard, cardType, gender
                            , memberInfoEditResult.getNationCode()
                            , memberInfoEditResult.getNationalityCode()
                            , memberInfoEditResult.getBirthPlace()
                            , memberInfoEditResult.getDateOfBirth()
                            , memberInfoEditResult.getHouseType()
                            , memberInfoEditResult.getCheckInTime()
                            , memberInfoEditResult.getPeopleCategory()
                            , memberInfoEditResult.getHouseSepState()
                            , memberInfoEditResult.getComeTime()
                            , memberInfoEditResult.getEngLastName()
                            , memberInfoEditResult.getEngName()
                            , memberInfoEditResult.getVisaValidPeriod()
                    );
                }
                break;
            // Picker rows first ask the presenter for their choices; the menu itself is opened by
            // showAttrList when the list arrives.
            case R.id.typeLayout:
                presenter.loadPeopleAttrs(punitId, PeopleAttrType.PeopleType);
                break;
            case R.id.genderLayout:
                presenter.loadPeopleAttrs(punitId, PeopleAttrType.Gender);
                break;
            case R.id.cardTypeLayout:
                presenter.loadPeopleAttrs(punitId, PeopleAttrType.CardType);
                break;
        }
    }

    @Override
    public void showFailure(String error) {
        // Posts a member-registration list refresh, asks ActivityStackUtils to finish
        // MemberRegItemDetailActivity, opens the result screen with status -1 and closes this
        // screen; showPhoneError follows the same steps.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_REG_LIST_REFRESH));
        ActivityStackUtils.finishActivity(MemberRegItemDetailActivity.class);
        ARouter.getInstance().build("/App/ActivityHouse2AddResult").withInt("status", -1).navigation(getActivity());
        finish();
    }

    @Override
    public void showIdCardError(String error) {
        // Refreshes the member check list instead, then toasts and closes without opening the
        // result screen.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_CHECK_LIST_REFRESH));
        showToast(error);
        finish();
    }

    @Override
    public void showPhoneError(String error) {
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_REG_LIST_REFRESH));
        ActivityStackUtils.finishActivity(MemberRegItemDetailActivity.class);
        ARouter.getInstance().build("/App/ActivityHouse2AddResult").withInt("status", -1).navigation(getActivity());
        finish();
    }

    @Override
    public void showNameError(String error) {
        // Stops the progress started in initEvents before closing, and the form stays invisible.
        mRefreshLayout.setVisibility(View.INVISIBLE);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        showToast(error);
        finish();
    }

    @Override
    public void showAddressError(String error) {
        // Unlike the other error callbacks, an address error only toasts and keeps the screen
        // open.
        showToast(error);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showHint(String hint) {
        showToast(hint);
    }

    @Override
    public void showLoading(String message) {
        // Loading messages appear as a toast, not as a progress view.
        showToast(message);
    }

    @Override
    public void showApplyResult(MemberApplyBean bean) {
        // A null bean is stored as well. fillForm then keeps the required-info view visible, while
        // the form below is still revealed.
        memberApply = bean;

        if(bean!=null && !FormatUtils.isEmptyText(bean.getFaceImg())){
            titleBar.setRightVisible(true);
        } else {
            titleBar.setRightVisible(false);
        }

        fillForm();

        mRefreshLayout.setVisibility(View.VISIBLE);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
    }

    @Override
    public void showAttrList(PeopleAttrType attrType, List<PeopleAttr> list) {
        // The three picker types open a bottom menu here; every other type was requested by the
        // extra-info view and is handed back to it.
        switch (attrType) {
            case CardType:
            case PeopleType:
            case Gender:
                showAttrMenu(attrType, list);
                break;
            default:
                if (infoEditView != null) {
                    infoEditView.setPeopleAttrs(attrType, list);
                }
                break;
        }
    }
}
