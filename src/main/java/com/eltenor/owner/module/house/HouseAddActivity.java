/*
 * Collects a house address through a chain of pick screens (city, residential area, building,
 * entrance, room), then submits it and records it on the current user. Each pick screen reports
 * back by posting an EventHome on EventBus. onUserEvent fills the matching text view and id, and
 * clears every level below it. commit checks the text views, builds a PunitHouse in the shared
 * house field and hands it to the presenter. The presenter's callbacks, onHouseAddResult and
 * onAddSuccess, then show a message, open a result screen, or save the house to the user and
 * close.
 */
package com.eltenor.owner.module.house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.EventHome;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.event.bridge.EventBridge;
import com.eltenor.owner.module.house.callback.HouseAddView;
import com.eltenor.owner.module.house.presenter.MyHouseAddPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.DialogFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/ActivityHouseAdd")
public class HouseAddActivity extends BaseActivity implements HouseAddView {


    @BindView(R.id.city)
    TextView mCityText;
    @BindView(R.id.residential)
    TextView mResidentialText;
    @BindView(R.id.building)
    TextView mBuildingText;
    @BindView(R.id.entrance)
    TextView mEntranceText;
    @BindView(R.id.roomNo)
    TextView mRoomNoText;
    private TitleBarBuilder titleBar;

    private MyHouseAddPresenter presenter;
    /**
     * Address of the chosen residential area, taken from the RESIDENTIAL event and copied into the
     * house on commit.
     */
    private String address;
    private String cityId;//城市ID
    private Long punitId;//居住区Id
    private String buId;//楼宇ID
    private String entranceId;//单元、门禁ID
    private String burId;//房屋Id

    /**
     * Built by commit and read later by saveHouseAndFinish. It stays null until a commit passes
     * validation, and while it is null saveHouseAndFinish does nothing.
     */
    private PunitHouse house;


    /**
     * Checks that the city, residential, building and room texts are non-blank after trimming, and
     * stops at the first empty one with its matching prompt. The entrance text is not among the
     * checks.
     */
    private void commit() {

        String city = mCityText.getText().toString().trim();
        String residential = mResidentialText.getText().toString().trim();
        String building = mBuildingText.getText().toString().trim();
        String roomNo = mRoomNoText.getText().toString().trim();
        if (FormatUtils.isEmpty(city)) {
            showToast(getString(R.string.my_home_choice_city_note));
            return;
        }
        if (FormatUtils.isEmpty(residential)) {
            showToast(getString(R.string.my_home_choice_residential_note));
            return;
        }
        if (FormatUtils.isEmpty(building)) {
            showToast(getString(R.string.my_home_choice_build_note));
            return;
        }
        if (FormatUtils.isEmpty(roomNo)) {
            showToast(getString(R.string.my_home_choice_room_note));
            return;
        }


        // Ids come from the fields set by onUserEvent; names come from the trimmed on-screen
        // texts.
        house = new PunitHouse();
        house.setPunitId(Long.valueOf(punitId));
        house.setBuId(Long.valueOf(buId));
        house.setBurId(Long.valueOf(burId));
        house.setPunitName(residential);
        // Building and room texts are joined with no separator, so building "3" and room "502"
        // give house info "3502".
        house.setHouseInfo(building + roomNo);
        house.setAddress(address);
        // This progress indicator is hidden again in onHouseAddResult or onAddSuccess.
        onShowProgress(getString(R.string.committing));
        presenter.addHouse(house);
    }


    @Override
    protected void initEvents() {
        titleBar = new TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back)
                .setCenterTextRes(R.string.add_home_title)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setListeners();
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so pick results are received only while
        // this screen exists.
        EventBus.getDefault().register(this);
        presenter = new MyHouseAddPresenter(this, this);
    }

    @Override
    protected void initArgs() {

        // Only sets the layout; all bound text views and click targets come from
        // activity_house_add.
        setContentView(R.layout.activity_house_add);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventHome home) {
        if (home.getEvent() == EventHome.EventHomeType.CITY) {
            mCityText.setText(home.getResult());
            //地区改变后，下面的数据要清空
            mResidentialText.setText("");
            mBuildingText.setText("");
            mEntranceText.setText("");
            mRoomNoText.setText("");

            cityId = home.getId();
            // 0 stands for no residential area while the residential text is blank.
            punitId = 0L;
            buId = "";
            entranceId = "";
            burId = "";
        }

        if (home.getEvent() == EventHome.EventHomeType.RESIDENTIAL) {
            mResidentialText.setText(home.getResult());
            //居住区改变后，下面的数据要清空
            mBuildingText.setText("");
            mEntranceText.setText("");
            mRoomNoText.setText("");

            address = home.getAddr();
            // The residential id is held as a number because the building, entrance and room
            // screens receive it through withLong.
            punitId = Long.parseLong(home.getId());
            buId = "";
            entranceId = "";
            burId = "";
        }

        if (home.getEvent() == EventHome.EventHomeType.BUILD) {
            mBuildingText.setText(home.getResult());
            //楼栋改变后，下面的数据要清空
            mEntranceText.setText("");
            mRoomNoText.setText("");

            buId = home.getId();
            entranceId = "";
            burId = "";
        }

        if (home.getEvent() == EventHome.EventHomeType.ENTRANCE) {
            mEntranceText.setText(home.getResult());
            mRoomNoText.setText("");

            entranceId = home.getId();
            burId = "";
        }

        if (home.getEvent() == EventHome.EventHomeType.ROOM) {
            mRoomNoText.setText(home.getResult());

            burId = home.getId();
        }

    }

    @OnClick({R.id.cityLayout, R.id.residentialLayout, R.id.buildingLayout, R.id.entranceLayout, R.id.roomNoLayout, R.id.commit})
    public void onViewClicked(View view) {



        switch (view.getId()) {
            case R.id.cityLayout:
                ARouter.getInstance().build("/App/ActivityHouseChoiceCity").navigation(getActivity());
                break;
            case R.id.residentialLayout:
                if (FormatUtils.isEmpty(mCityText.getText().toString().trim())) {
                    showToast(getString(R.string.my_home_choice_city_note));
                    return;
                }
                ARouter.getInstance().build("/App/ActivityHouseChoiceResidential").withString("cityId", cityId).navigation(getActivity());
                break;
            case R.id.buildingLayout:
                if (FormatUtils.isEmpty(mCityText.getText().toString().trim())) {
                    showToast(getString(R.string.my_home_choice_city_note));
                    return;
                }
                if (FormatUtils.isEmpty(mResidentialText.getText().toString().trim())) {
                    showToast(getString(R.string.my_home_choice_residential_note));
                    return;
                }
                ARouter.getInstance().build("/App/ActivityHouseChoiceBuilding").withLong("punitId", punitId).navigation(getActivity());
                break;
            case R.id.entranceLayout:
                if (FormatUtils.isEmpty(mCityText.getText().toString().trim())) {
                    showToast(getString(R.string.my_home_choice_city_note));
                    return;
                }
                if (FormatUtils.isEmpty(mResidentialText.getText().toString().trim())) {
                    showToast(getString(R.string.my_home_choice_residential_note));
                    return;
                }
                if (FormatUtils.isEmpty(mBuildingText.getText().toString().trim())) {
                    showToast(getString(R.string.my_home_choice_build_note));
                    return;
                }
                ARouter.getInstance().build("/App/ActivityHouseChoiceEntrance").withLong("punitId", punitId).withString("buId", buId).navigation(getActivity());
                break;
            case R.id.roomNoLayout:
                if (FormatUtils.isEmpty(mCityText.getText().toString().trim())) {
                    showToast(getString(R.string.my_home_choice_city_note));
                    return;
                }
                if (FormatUtils.isEmpty(mResidentialText.getText().toString().trim())) {
                    showToast(getString(R.string.my_home_choice_residential_note));
                    return;
                }
                if (FormatUtils.isEmpty(mBuildingText.getText().toString().trim())) {
                    showToast(getString(R.string.my_home_choice_build_note));
                    return;
                }
                ARouter.getInstance().build("/App/ActivityHouseChoiceRoom").withLong("punitId", punitId).withString("buId", buId).withString("bueId", entranceId).navigation(getActivity());
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    @Override
    public void onHouseAddResult(int code, String msg) {
        onHideProgress();

        if (code == 94 || code == 95) {
            //跳转
            ARouter.getInstance().build("/App/ActivityHouse2AddResult").withInt("status", code)
                    .withLong("punitId", punitId)
                    .withString("buId", buId)
                    .withString("burId", burId)
                    .navigation(getActivity());
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onAddSuccess(String msg) {
        onHideProgress();
        // saveHouseAndFinish later replaces this with result 0, so a caller sees 100 only when the
        // user declines to switch.
        setResult(100);
        showToast(msg);
        if (!hasProperty()) {
            saveHouseAndFinish();
        } else {
            DialogFactory.showConfirmDialog(getAppCompat(), AppConfig.AppName, getString(R.string.set_curr_property), getString(R.string.confirm), getString(R.string.text_cancel))
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {

                            saveHouseAndFinish();
                            return false;
                        }
                    }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog dialog, View v) {
                    // Declining still refreshes the house list and posts EventBridge, but leaves
                    // the user's current house as it was.
                    EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_LIST_REFRESH));
                    EventBus.getDefault().post(new EventBridge());
                    finish();
                    return false;
                }
            });
        }
    }


    //保存房屋并结束页面
    public void saveHouseAndFinish() {
        if (house == null) return;
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            user.setPunitId(house.getPunitId());
            user.setPunitName(house.getPunitName());
            user.setBurId(house.getBurId());
            user.setHouseInfo(house.getHouseInfo());
            user.setPunitAddress(house.getAddress());
            user.setIsHasHouse(1);

            // The user service is looked up by its route on each call rather than kept in a field.
            UserService userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
            userService.saveUser(user);

        }
        // Runs even when no user is stored; in that case only the local user update and save are
        // skipped.
        presenter.uploadCurrentCmu(house.getPunitId());
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_LIST_REFRESH, house));
        EventBus.getDefault().post(new EventBridge());
        Intent data = new Intent();
        data.putExtra("punitId", house.getPunitId() + "");
        setResult(0, data);
        finish();
    }

    private boolean hasProperty() {
        // True only when a user is stored and its residential name is non-empty. No user, or an
        // empty name, counts as no property.
        boolean has = false;
        User u = UserManager.getInstance().getUser();
        if (u != null) {
            if (!StringUtils2.isEmpty(u.getPunitName())) {
                has = true;
            }
        }
        return has;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
