/*
 * Screen that collects a new member's details for a building room and submits them through a
 * PeopleAddPresenter. Tapping the people-type, gender or card-type row asks the presenter for that
 * attribute list. When a list for one of those three types reaches showPeopleAttrs, a bottom menu
 * opens; the choice is stored in a selected* field and echoed into its TextView. Lists for any
 * other type go to the embedded MemberInfoEditView. On commit the name and people type are
 * checked, then the form values, the three selections and the MemberInfoEditView result go to
 * editPeople with punitId, buildingId and buildingRoomId.
 */
package com.eltenor.owner.module.house2.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.MemberInfoEditResult;
import com.eltenor.owner.module.house.contract.PeopleAttrListView;
import com.eltenor.owner.module.house.contract.PeopleEditPresenter;
import com.eltenor.owner.house.member.presenter.PeopleAddPresenter;
import com.eltenor.owner.module.common.view.MemberInfoEditView;
import com.eltenor.owner.module.common.view.MemberInfoRequiredView;
import com.eltenor.owner.module.house.HouseAddActivity;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.meltevel.community.common.util.ActivityStackUtils;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 登记成员
 */
@Route(path = "/App/ActivityHouse2RegisterMember")
public class House2MemberRegisterActivity extends BaseActivity implements PeopleAttrListView {

  @BindView(R.id.name)
  EditText mNameEdit;

  @BindView(R.id.type)
  TextView mPeopleTypeText;

  @BindView(R.id.cardNo)
  EditText mCardNoEdit;

  @BindView(R.id.gender)
  TextView mGenderText;

  @BindView(R.id.cardType)
  TextView mCardTypeText;

  @BindView(R.id.requiredView)
  FrameLayout mRequiredLoadingView;

  private PeopleEditPresenter presenter;
  /**
   * Set in initViews from the long extra "punitId", which gives 0 when the extra is absent; every
   * presenter request on this screen is keyed by it.
   */
  public Long punitId;
  /**
   * Filled from the "buId" extra by the Autowired injector; it keeps its previous value (initially
   * null) when no extras bundle or key is present.
   */
  @Autowired(name = "buId")
  public String buildingId;
  @Autowired(name = "burId")
  public String buildingRoomId;

  /**
   * Current bottom-menu choices. Gender and card type start from the PeopleAttr defaults in
   * initViews; people type starts null and must be picked before commit.
   */
  private PeopleAttr selectedPeopleType;
  private PeopleAttr selectedCardType;
  private PeopleAttr selectedGender;

  private MemberInfoEditView memberInfoView;
  private MemberInfoRequiredView loadingView;
  private TitleBarBuilder titleBar;

  /**
   * Only the name and the people type are required. On the first failure a toast names the missing
   * field and false is returned, so commit sends nothing.
   */
  private boolean validateInput() {
    String name = mNameEdit.getText().toString();
    if (StringUtils2.isEmpty(name)) {
      showToast("姓名不能为空");
      return false;
    }

    if (selectedPeopleType == null) {
      showToast("人员类型不能为空");
      return false;
    }

    return true;
  }

  private void setupMemberInfoView() {
    // The anonymous subclass sends the embedded view's attribute requests to the same presenter
    // call the row taps use. Types other than the three picker types then reach the default branch
    // of showPeopleAttrs. presenter is read when the callback fires, not when the view is built.
    memberInfoView = new MemberInfoEditView(getAppCompat()) {

      @Override
      public void requestPeopleAttr(PeopleAttrType type) {
        presenter.loadPeopleDetail(punitId, type);
      }
    };

    // Clearing the container first means a repeated setup replaces the old view instead of
    // stacking a second one beside it.
    FrameLayout layout = findViewById(R.id.memberInfoEditContainer);
    if (layout.getChildCount() > 0) {
      layout.removeAllViews();
    }
    layout.addView(memberInfoView.getView());
  }

  private void setupLoadingView() {
    // Built on the window's decor view. After the parent's uploadPhotos handling, the
    // required-info container is hidden.
    loadingView = new MemberInfoRequiredView(getAppCompat(), getWindow().getDecorView()) {
      @Override
      public void uploadPhotos(String[] paths) {
        super.uploadPhotos(paths);
        mRequiredLoadingView.setVisibility(View.GONE);
      }
    };
    if (mRequiredLoadingView.getChildCount() > 0) {
      mRequiredLoadingView.removeAllViews();
    }
    mRequiredLoadingView.addView(loadingView.getRootView());
  }

  private void refreshCardTypeText() {
    mCardTypeText.setText(selectedCardType != null ? selectedCardType.getName() : "");
  }

  private void refreshGenderText() {
    mGenderText.setText(selectedGender != null ? selectedGender.getName() : "");
  }

  private void refreshPeopleTypeText() {
    mPeopleTypeText.setText(selectedPeopleType != null ? selectedPeopleType.getName() : "");
  }

  /**
   * The menu shows names from PeopleAttr.toList(attrs), and the tapped index is used directly on
   * attrs, so both lists must keep the same order and length. For example, tapping the third name
   * stores attrs.get(2). The type's hint becomes the menu title.
   */
  private void showAttrPicker(final PeopleAttrType type, final List<PeopleAttr> attrs) {
    List<String> attrNames = PeopleAttr.toList(attrs);
    BottomMenu.show(type.getHint(), null, new java.util.ArrayList<CharSequence>(attrNames), new OnMenuItemClickListener<BottomMenu>() {
      @Override
      public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
        switch (type) {
          case PeopleType:
            selectedPeopleType = attrs.get(which);
            refreshPeopleTypeText();
            break;
          case CardType:
            selectedCardType = attrs.get(which);
            refreshCardTypeText();
            break;

          case Gender:
            selectedGender = attrs.get(which);
            refreshGenderText();
            break;

          default:
            break;
        }
        return false;
      }
    }).setCancelButton(R.string.close);
  }

  @Override
  public void showPeopleAttrs(PeopleAttrType type, List<PeopleAttr> attrs) {
    // Only the three types this screen owns open a picker. Any other type is handed to
    // memberInfoView, and is dropped if that view has not been created yet.
    switch (type) {
      case PeopleType:
      case CardType:
      case Gender:
        showAttrPicker(type, attrs);
        break;

      default:
        if (memberInfoView != null) {
          memberInfoView.setPeopleAttrs(type, attrs);
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Each part is released only if it was created.
    if (loadingView != null) {
      loadingView.destroy();
    }

    if (memberInfoView != null) {
      memberInfoView.destroy();
    }

    if (presenter != null) {
      presenter.onDestroy();
    }
  }

  @OnClick({R.id.commit, R.id.typeLayout, R.id.genderLayout, R.id.cardTypeLayout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.commit:
        if (validateInput()) {
          // Reached only after validateInput returned true, so selectedPeopleType is non-null
          // below. Card type and gender are sent as -1 when nothing is selected. memberInfoView
          // supplies the remaining fields through getEditResult.
          MemberInfoEditResult info = memberInfoView.getEditResult();

          String name = mNameEdit.getText().toString();
          String cardNo = mCardNoEdit.getText().toString();
          int cardType = selectedCardType != null ? selectedCardType.getId() : -1;
          int gender = selectedGender != null ? selectedGender.getId() : -1;
          presenter.editPeople(punitId, buildingId, buildingRoomId, name, selectedPeopleType.getId(),
              cardNo, cardType, gender, info.getNationCode(), info.getNationalityCode(), info.getBirthPlace(),
              info.getDateOfBirth(), info.getHouseType(), info.getCheckInTime(), info.getPeopleCategory(),
              info.getHouseSepState(), info.getComeTime(), info.getEngLastName(), info.getEngName(), info.getVisaValidPeriod());
        }
        break;

      // The row taps only request the attribute list. The selection itself happens in
      // showAttrPicker once showPeopleAttrs receives that list.
      case R.id.cardTypeLayout:
        presenter.loadPeopleDetail(punitId, PeopleAttrType.CardType);
        break;

      case R.id.genderLayout:
        presenter.loadPeopleDetail(punitId, PeopleAttrType.Gender);
        break;

      case R.id.typeLayout:
        presenter.loadPeopleDetail(punitId, PeopleAttrType.PeopleType);
        break;

      default:
        break;
    }
  }

  @Override
  public Context getViewContext() {
    return this;
  }

  @Override
  public void showListSuccess(String msg) {
    showToast(msg);
  }

  @Override
  public void showListError(String msg) {
    // 刷新房屋列表，关闭添加流程中的页面并打开结果页
    EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_LIST_REFRESH));
    ActivityStackUtils.finishActivity(HouseAddActivity.class);
    ActivityStackUtils.finishActivity(House2AddResultActivity.class);
    ARouter.getInstance().build("/App/ActivityHouse2AddResult")
        .withInt("status", 1)
        .navigation(getActivity());
    // Finishing after navigating removes this register screen too, leaving the result page opened
    // just above as the visible one.
    finish();
  }

  @Override
  public void showListMessage(String msg) {
    showToast(msg);
  }

  @Override
  protected void initViews() {
    // getLongExtra returns a primitive long, boxed into the Long field; a missing extra gives 0.
    punitId = getIntent().getLongExtra("punitId", 0);

    titleBar = new TitleBarBuilder(this);
    titleBar.setLeftIcon(R.mipmap.back)
        .setCenterText("登记信息")
        .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        })
        .setListeners();

    // Both embedded views are attached before the default gender and card type are shown.
    // loadingView must exist before loadMemberInfo is called at the end of this method.
    setupLoadingView();
    setupMemberInfoView();

    selectedGender = PeopleAttr.defaultOfGender();
    refreshGenderText();

    selectedCardType = PeopleAttr.defaultOfCardType();
    refreshCardTypeText();

    presenter = new PeopleAddPresenter(this);

    loadingView.loadMemberInfo(punitId);
  }

  @Override
  protected void initEvents() {

  }

  @Override
  protected void initArgs() {
    // The layout is set in initArgs, so the views bound to the @BindView fields exist only after
    // this has run.
    setContentView(R.layout.activity_house2_member_register);
  }
}
