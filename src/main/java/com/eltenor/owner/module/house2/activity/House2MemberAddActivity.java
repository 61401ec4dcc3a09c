/*
 * Collects a new household member's details and submits them through the presenter. initViews
 * creates the title bar, the two embedded sub-views, the default gender and card-type choices, the
 * presenter and the ids read from the intent. The presenter's attribute lists come back through
 * showPeopleAttrs: gender, card type and people type open a bottom picker, and other types go to
 * the embedded edit view. On a successful add, showPeopleAttrMessage posts a list-refresh event,
 * opens the result screen with a HouseMember built from the returned id and finishes this screen.
 */
package com.eltenor.owner.module.house2.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.aspect.ReadMemberAcquisitionProtocolAspect;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.MemberInfoEditResult;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.module.house.contract.PeopleAddPresenter;
import com.eltenor.owner.module.house.contract.PeopleAttrView;
import com.eltenor.owner.house.member.presenter.PeopleInfoPresenter;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.module.common.view.MemberInfoEditView;
import com.eltenor.owner.module.common.view.MemberInfoRequiredView;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.view.SwitchView;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityHouse2AddMember")
public class House2MemberAddActivity extends BaseActivity
        implements PeopleAttrView {
    /**
     * Static description of the initViews execution, built once in the static initializer;
     * initViews turns it into the join point it hands to ReadMemberAcquisitionProtocolAspect.
     */
    private static JoinPoint.StaticPart initViewStaticPart = null;

    @BindView(R.id.name)
    EditText mNameEdit;
    @BindView(R.id.mobile)
    EditText mMobileEdit;
    @BindView(R.id.type)
    TextView mPeopleTypeText;
    @BindView(R.id.cardNo)
    EditText mCardNoEdit;
    @BindView(R.id.gender)
    TextView mGenderText;
    @BindView(R.id.cardType)
    TextView mCardTypeText;
    @BindView(R.id.pushMasterSwitch)
    SwitchView mPushMasterSwitch;
    @BindView(R.id.requiredView)
    FrameLayout mRequiredLoadingView;
    /**
     * Embedded view that loads required member information; it is rebuilt by setupRequiredLoader
     * and released in onDestroy.
     */
    private MemberInfoRequiredView requiredLoader;

    private PermissionService permissionService;
    private MemberInfoEditView memberInfoEditView;
    private PeopleAddPresenter presenter;
    private TitleBarBuilder titleBar;

    /**
     * Taken from the intent in initViews; punitId falls back to 0 when the extra is absent, and
     * burId is later parsed with Long.valueOf for the result member.
     */
    private Long punitId;
    private String buId;
    private String burId;

    /**
     * Current picker selections. Gender and card type start from the PeopleAttr defaults, while
     * people type starts null and must be picked before commit.
     */
    private PeopleAttr genderAttr;
    private PeopleAttr cardTypeAttr;
    private PeopleAttr peopleTypeAttr;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("House2MemberAddActivity.java", House2MemberAddActivity.class);
        initViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initViews", "com.eltenor.owner.module.house2.activity.House2MemberAddActivity",
                        "", "", "", "void"), 86);
    }

    @Override
    protected void initEvents() {
    }

    /**
     * Guards the commit path: with no people type chosen it shows a toast and returns false, so
     * onViewClicked stops before reading any other input.
     */
    private boolean checkPeopleTypeSelected() {
        if (peopleTypeAttr == null) {
            showToast("请选择人员类型");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The anonymous edit view sends its attribute requests to the presenter with the current
     * punitId, and the answers return through showPeopleAttrs. Any existing child is removed
     * first, so calling this again replaces the view instead of stacking a second copy.
     */
    private void setupMemberInfoView() {
        memberInfoEditView = new MemberInfoEditView(getAppCompat()) {
            @Override
            public void requestPeopleAttr(PeopleAttrType type) {
                presenter.loadPeopleAttr(punitId, type);
            }
        };
        FrameLayout memberInfoEditContainer = findViewById(R.id.memberInfoEditContainer);
        if (memberInfoEditContainer.getChildCount() > 0) {
            memberInfoEditContainer.removeAllViews();
        }
        View v = memberInfoEditView.getView();
        memberInfoEditContainer.addView(v);
    }


    /**
     * Builds the required-info view over the window's decor view; once photos are uploaded the
     * container holding it is hidden.
     */
    private void setupRequiredLoader() {
        requiredLoader = new MemberInfoRequiredView(getAppCompat(), getWindow().getDecorView()) {

            @Override
            public void uploadPhotos(String[] selectPhotos) {
                super.uploadPhotos(selectPhotos);
                mRequiredLoadingView.setVisibility(View.GONE);
            }
        };
        // Clearing old children keeps exactly one loader view in the container on repeated setup.
        if (mRequiredLoadingView.getChildCount() > 0) {
            mRequiredLoadingView.removeAllViews();
        }
        View v = requiredLoader.getRootView();
        mRequiredLoadingView.addView(v);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_house2_member_add);
    }

    @Override
    protected void initViews() {
        // The join point is created before the body. The finally block then runs aroundShowProtocol
        // even if the body throws.
        JoinPoint joinPoint = Factory.makeJP(initViewStaticPart, this, this);
        try {
            this.permissionService = (PermissionService) ARouter.getInstance()
                    .build("/Permission/ServiceMain")
                    .navigation();

            titleBar = new TitleBarBuilder(this);
            titleBar.setLeftIcon(R.mipmap.back)
                    .setCenterText("添加成员")
                    .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    })
                    .setListeners();
            // The switch's clicks go through ThrottledClickListener, which shows a toast
            // describing the push setting unless the click comes too soon after the previous one.
            mPushMasterSwitch.setOnClickListener(new ThrottledClickListener(this));
            setupRequiredLoader();
            setupMemberInfoView();
            genderAttr = PeopleAttr.defaultOfGender();
            refreshGenderText();
            cardTypeAttr = PeopleAttr.defaultOfCardType();
            refreshCardTypeText();
            refreshPeopleTypeText();
            // The presenter is created after the sub-views; their callbacks read the presenter
            // field only when they fire, not during setup.
            presenter = new PeopleInfoPresenter(this);
            punitId = getIntent().getLongExtra("punitId", 0L);
            buId = getIntent().getStringExtra("buId");
            burId = getIntent().getStringExtra("burId");
            // Runs last so the loader receives the punitId just read from the intent.
            requiredLoader.loadMemberInfo(punitId);
        } finally {
            // after-advice of the aspect woven around initView
            ReadMemberAcquisitionProtocolAspect.getInstance().aroundShowProtocol(joinPoint);
        }
    }

    @Override
    public void showAttrError(String message) {
        showToast(message);
    }

    @Override
    public void showAttrSuccess(String message) {
        showToast(message);
    }

    /**
     * Success callback for addPeople: it refreshes member lists through EventBus, then passes a
     * HouseMember holding the new id, punitId, burId and ownerType to the result screen.
     */
    @Override
    public void showPeopleAttrMessage(String message, String id, int ownerType) {
        showToast(message);
        BaseEvent baseEvent = new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH);
        EventBus.getDefault().post(baseEvent);
        HouseMember member = new HouseMember();
        member.setId(id);
        member.setPunitId(punitId);
        member.setBurId(Long.valueOf(burId));
        member.setIdType(ownerType);
        ARouter.getInstance().build("/App/ActivityHouse2AddMemberResult")
                .withSerializable("data", member)
                .navigation(getActivity());
        finish();
    }


    /**
     * The selector types open a local picker; every other type is handed to the edit view if it
     * exists. For example, a Gender list is shown in the bottom menu, not in the edit view.
     */
    @Override
    public void showPeopleAttrs(PeopleAttrType type, List<PeopleAttr> attrs) {
        switch (type) {
            default:
                if (memberInfoEditView != null) {
                    memberInfoEditView.setPeopleAttrs(type, attrs);
                }
                break;
            case Gender:
            case CardType:
            case PeopleType:
                showPickerMenu(type, attrs);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one openAddressBook uses, and 1002 is the result code this
        // screen accepts from the address book.
        if (resultCode == 1002 && requestCode == 100) {
            HouseMember bookHouseMember = (HouseMember) data.getSerializableExtra("addressBook");
            if (null != bookHouseMember) {
                // Only non-empty fields overwrite the form, so a contact without a mobile keeps
                // whatever the user typed.
                if (!FormatUtils.isEmptyText(bookHouseMember.getRealName())) {
                    mNameEdit.setText(bookHouseMember.getRealName());
                }
                if (!FormatUtils.isEmptyText(bookHouseMember.getMobile())) {
                    mMobileEdit.setText(bookHouseMember.getMobile());
                }
                // Places the cursor at the end of the name; for a 3-character name the selection
                // becomes 3.
                mNameEdit.setSelection(mNameEdit.getText().toString().length());
            }
        }

    }

    /**
     * Releases both embedded views and the presenter; null checks cover a screen destroyed before
     * initViews created them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requiredLoader != null) {
            requiredLoader.destroy();
        }
        if (memberInfoEditView != null) {
            memberInfoEditView.destroy();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * The refresh helpers show an empty label when no attribute is selected.
     */
    private void refreshGenderText() {
        mGenderText.setText(genderAttr != null ? genderAttr.getName() : "");
    }

    private void refreshCardTypeText() {
        mCardTypeText.setText(cardTypeAttr != null ? cardTypeAttr.getName() : "");
    }

    private void refreshPeopleTypeText() {
        mPeopleTypeText.setText(peopleTypeAttr != null ? peopleTypeAttr.getName() : "");
    }

    @OnClick({R.id.commit, R.id.genderLayout, R.id.cardTypeLayout, R.id.addressBook, R.id.typeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressBook:
                // The contact permission is requested through the routed permission service, with
                // openAddressBook supplied as the action attached to the request.
                PermissionExtra permissionExtra = new PermissionExtra(getString(R.string.request_permission),
                        getString(R.string.permission_read_contact_info),
                        getString(R.string.permission_read_contact_confirm),
                        () -> this.openAddressBook());
                permissionService.requestPermissions(this.getAppCompat(),
                        permissionExtra,
                        new PermissionItem(getString(R.string.permission_item_read_contact_title),
                                getString(R.string.permission_item_read_contact_label),
                                new String[]{Manifest.permission.READ_CONTACTS}));

                break;
            case R.id.typeLayout:
                presenter.loadPeopleAttr(punitId, PeopleAttrType.PeopleType);
                break;
            case R.id.genderLayout:
                presenter.loadPeopleAttr(punitId, PeopleAttrType.Gender);
                break;
            case R.id.cardTypeLayout:
                presenter.loadPeopleAttr(punitId, PeopleAttrType.CardType);
                break;
            case R.id.commit:
                if (!checkPeopleTypeSelected()) {
                    return;
                }
                MemberInfoEditResult editResult = memberInfoEditView.getEditResult();
                String name = mNameEdit.getText().toString();
                String mobile = mMobileEdit.getText().toString();
                String cardNo = mCardNoEdit.getText().toString();
                // -1 marks an absent card type or gender; after initViews both normally hold the
                // defaults.
                int cardType = cardTypeAttr != null ? cardTypeAttr.getId() : -1;
                int gender = genderAttr != null ? genderAttr.getId() : -1;
                // Argument order must match the presenter's addPeople signature; the extended
                // fields all come from one edit-result snapshot.
                presenter.addPeople(punitId,
                        buId,
                        burId,
                        name,
                        peopleTypeAttr.getId(),
                        mobile,
                        mPushMasterSwitch.isOpened(),
                        cardNo,
                        cardType,
                        gender,
                        editResult.getNationCode(),
                        editResult.getNationalityCode(),
                        editResult.getBirthPlace(),
                        editResult.getDateOfBirth(),
                        editResult.getHouseType(),
                        editResult.getCheckInTime(),
                        editResult.getPeopleCategory(),
                        editResult.getHouseSepState(),
                        editResult.getComeTime(),
                        editResult.getEngLastName(),
                        editResult.getEngName(),
                        editResult.getVisaValidPeriod());
                break;
        }
    }

    private void openAddressBook() {
        ARouter.getInstance()
                .build("/App/ActivityHouseAddressBook")
                .navigation(getActivity(), 100);
    }

    /**
     * Menu labels come from PeopleAttr.toList(attrs), and the chosen index is looked up in the
     * same attrs list, so both must keep the same order. The captured type decides which selection
     * field and label are updated.
     */
    private void showPickerMenu(PeopleAttrType type, List<PeopleAttr> attrs) {
        BottomMenu.show(
                new java.util.ArrayList<CharSequence>(PeopleAttr.toList(attrs)),
                new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        switch (type) {
                            case Gender:
                                genderAttr = attrs.get(index);
                                refreshGenderText();
                                break;
                            case CardType:
                                cardTypeAttr = attrs.get(index);
                                refreshCardTypeText();
                                break;
                            case PeopleType:
                                peopleTypeAttr = attrs.get(index);
                                refreshPeopleTypeText();
                                break;
                        }
                        return false;
                    }
                })
                .setCancelButton(R.string.close);
    }

}
