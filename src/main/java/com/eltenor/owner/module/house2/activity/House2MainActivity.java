/*
 * Shows the user's houses as swipeable cards and the members of the selected house, with the
 * logged-in user's own member card split out from the rest. initEvents starts with loadHouseList,
 * and showHouseList fills the pager and picks selectedHouse. loadHouseMembers leads to
 * showHouseMembers, which finds currentMember by mobile and then asks for the unit config, and
 * showPunitConfig decides whether the temporary pass entry shows. Swiping a card, EventBus refresh
 * events and showHouseInfoError restart parts of this chain, and each member reload hides the
 * temporary pass entry until the config arrives again. Click handlers read the shared fields
 * selectedHouse, members and currentMember after checking them for null or range.
 */
package com.eltenor.owner.module.house2.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.PunitConfig;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.module.house.contract.HouseManagePresenter;
import com.eltenor.owner.module.house.contract.HouseView;
import com.eltenor.owner.house.member.presenter.HouseMemberPresenter;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.bridge.EventBridge;
import com.eltenor.owner.module.house2.adapter.House2MemberAdapter;
import com.eltenor.owner.module.house2.adapter.HouseCardFragmentPagerAdapter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.eltenor.owner.view.RecycleViewDivider;
import com.eltenor.owner.view.roomCard.ShadowTransformer;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.dialog.DialogFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * < 房屋>
 */
@Route(path = "/App/ActivityHouse2Main")
public class House2MainActivity extends BaseActivity implements HouseView {

    @BindView(R.id.faceStatusImage)
    ImageView mFaceStatusImage;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.noDataLayout)
    LinearLayout mNoDataLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.image)
    CircleImageView mFaceImage;
    @BindView(R.id.name)
    TextView mNameText;
    @BindView(R.id.type)
    TextView mTypeText;
    @BindView(R.id.faceStatusLabel)
    TextView mFaceStatusLabel;
    @BindView(R.id.checkState)
    TextView mFaceCheckStateLabel;
    @BindView(R.id.addMember)
    TextView mAddMemberText;
    @BindView(R.id.checkMember)
    TextView mCheckMemberText;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.userMemberLayout)
    LinearLayout mUserMemberLayout;
    @BindView(R.id.select_temp_pass)
    TextView mSelectTempPassText;
    @BindView(R.id.memberCount)
    TextView mMemberCountText;


    @BindView(R.id.llMemberListContainer)
    View llMemberContainer;//住户列表容器
    @BindView(R.id.tv_set_call_member)
    TextView tvSetCallMember;//设置呼叫业主


    /**
     * Created in initEvents as a HouseMemberPresenter; its results come back through the HouseView
     * callbacks in this class.
     */
    private HouseManagePresenter presenter;
    private House2MemberAdapter memberAdapter;
    /**
     * Members of selectedHouse other than the logged-in user once showHouseMembers has run.
     * Item-click and showMessageDialog positions index into this list.
     */
    private List<HouseMember> members = new ArrayList<>();
    /**
     * Latest list from showHouseList, in pager order; null until the first list arrives.
     */
    private List<PunitHouse> houses;

    private HouseCardFragmentPagerAdapter pagerAdapter;
    private ShadowTransformer shadowTransformer;
    /**
     * House whose members are shown. It is set by the first list load and by swiping, and cleared
     * by showHouseInfoError.
     */
    private PunitHouse selectedHouse;
    /**
     * The logged-in user's entry among selectedHouse's members, matched by mobile; null when the
     * user is not among them.
     */
    private HouseMember currentMember;
    /**
     * Whether the unit's temporary pass rule is on. It is reset to false before each member reload
     * and set again by showPunitConfig.
     */
    private boolean tempPassEnabled;
    private TitleBarBuilder titleBar;


    /**
     * Fills the current user's card from currentMember and selectedHouse, hiding it while keeping
     * its space when the user is not a member. isCanAddPeople picks the add and review controls: 0
     * enables adding and shows review to the master, 1 disables adding and hides review, and 2
     * enables adding but hides review. Any other value leaves both controls as they were.
     */
    private void refreshMemberCard() {
        // 当前登录用户，和当前住户的信息处理
        if (currentMember != null) {
            mUserMemberLayout.setVisibility(View.VISIBLE);

            Glide.with(this).asBitmap()
                    .load(currentMember.getFaceImg())
                    .placeholder(R.mipmap.ic_house_default_face)
                    .error(R.mipmap.ic_house_default_face)
                    .circleCrop()
                    .into(mFaceImage);

            mNameText.setText(currentMember.getPname());
            mTypeText.setText(currentMember.getTypeStr());
            mTypeText.setBackgroundResource(currentMember.isMaster() ? R.drawable.bg_house_member_master : R.drawable.bg_house_member_normal);

            // When none of the four face states matches, the icon and label keep whatever they
            // showed before.
            if (currentMember.isFaceNoEntry()) {
                mFaceStatusImage.setImageResource(R.mipmap.face_icon_1);
                mFaceStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.face_no));
                mFaceStatusLabel.setText("未采集人脸信息");
            } else if (currentMember.isFaceSuccess()) {
                mFaceStatusImage.setImageResource(R.mipmap.face_icon_3);
                mFaceStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.face_success));
                mFaceStatusLabel.setText("人脸采集正常");
            } else if (currentMember.isFaceInvalid()) {
                mFaceStatusImage.setImageResource(R.mipmap.face_icon_2);
                mFaceStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.face_failure));
                mFaceStatusLabel.setText("人脸不合格");
            } else if (currentMember.isFaceOverdue()) {
                mFaceStatusImage.setImageResource(R.mipmap.face_icon_2);
                mFaceStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.face_failure));
                mFaceStatusLabel.setText("人脸已过期");
            }
            mFaceCheckStateLabel.setVisibility(currentMember != null && currentMember.getCheckState() != null && currentMember.getCheckState() == 1 ? View.VISIBLE : View.GONE);

            if (selectedHouse != null) {
                switch (selectedHouse.getIsCanAddPeople()) {
                    case 0:
                        mAddMemberText.setEnabled(true);
                        mCheckMemberText.setVisibility(currentMember.isMaster() ? View.VISIBLE : View.GONE);
                        if (currentMember.isMaster()) {
                            tvLabel.setText("当前小区支持在线添加和审核成员");
                        } else {
                            tvLabel.setText("当前添加信息需要物业审核");
                        }
                        break;
                    case 1:
                        mAddMemberText.setEnabled(false);
                        mCheckMemberText.setVisibility(View.GONE);
                        if (currentMember.isMaster()) {
                            tvLabel.setText("当前小区不支持户主添加成员");
                        } else {
                            tvLabel.setText("当前小区不支持在线添加成员");
                        }
                        break;
                    case 2:
                        mAddMemberText.setEnabled(true);
                        mCheckMemberText.setVisibility(View.GONE);
                        if (currentMember.isMaster()) {
                            tvLabel.setText("当前小区不支持在线审核成员");
                        } else {
                            tvLabel.setText("当前添加信息需要物业审核");
                        }
                        break;
                }

                // Only the master gets the entry for setting the call member.
                tvSetCallMember.setVisibility(currentMember.isMaster() ? View.VISIBLE : View.GONE);
            } else {
                mAddMemberText.setEnabled(false);
                mCheckMemberText.setVisibility(View.GONE);
                tvSetCallMember.setVisibility(View.GONE);
                tvLabel.setText("当前小区不支持在线添加成员");
            }
        } else {
            mUserMemberLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showHouseAdded(String tip) {
        showToast(tip);
    }

    /**
     * Confirming calls deleteHouse with the house's punit id and its bur id as a string.
     */
    public void confirmDeleteHouse(PunitHouse house) {
        DialogFactory.showConfirmDialog(getAppCompat(), AppConfig.AppName,
                String.format("确定要删除%s？", house.getHouseInfo()),
                getString(R.string.confirm),
                getString(R.string.text_cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        presenter.deleteHouse(house.getPunitId(), String.valueOf(house.getBurId()));
                        // Returning false lets the DialogX dialog close after the delete request
                        // is sent.
                        return false;
                    }
                });
    }

    /**
     * Changes the cached code of the house at index when index is below the list size. A null or
     * empty list, or an index at or past the end, leaves everything unchanged.
     */
    public void updateHouseCode(int index, String houseCode) {
        if (houses != null && !houses.isEmpty()) {
            if (index < houses.size()) {
                PunitHouse house = houses.get(index);
                house.setHouseCode(houseCode);
                houses.set(index, house);
            }
        }
    }

    @Override
    public void showPunitConfig(PunitConfig config) {
        // A missing config counts as the rule being off.
        tempPassEnabled = config != null ? config.isRuleEnable() : false;

        // Shows the temporary pass entry only to a master who has at least one other member and
        // whose unit enables the rule. INVISIBLE keeps its space in the layout.
        mSelectTempPassText.setVisibility(currentMember != null && currentMember.isMaster() && members != null && members.size() > 0 && tempPassEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showHouseMembers(List<HouseMember> members) {
        // Without a logged-in user there is no mobile to match, so only the progress is hidden and
        // the previous list stays.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            onHideProgress();
            return;
        }
        this.members = members;
        if (this.members == null) {
            this.members = new ArrayList<>();
        }
        // Stamps every member with the selected house's ids, which the follow toggle later sends
        // back in updateHouseMember.
        for (int i = 0; i < this.members.size(); i++) {
            HouseMember member = this.members.get(i);
            member.setPunitId(selectedHouse.getPunitId());
            member.setBurId(selectedHouse.getBurId());
            member.setBuId(selectedHouse.getBuId());
            this.members.set(i, member);
        }
        String mobile = user.getMobile();
        int index = -1;
        // Finds the first member whose mobile equals the user's and moves it out of the list into
        // currentMember. For members A and B where B has the user's mobile, currentMember becomes
        // B, the list keeps only A, and the count reads (1人).
        for (int i = 0; i < this.members.size(); i++) {
            if (StringUtils2.isSame(mobile, this.members.get(i).getMobile())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            currentMember = this.members.get(index);
            this.members.remove(index);
        } else {
            currentMember = null;
        }

        // The container of other members is shown only to the master.
        llMemberContainer.setVisibility(currentMember != null && currentMember.isMaster() ? View.VISIBLE : View.GONE);
        refreshMemberCard();
        mMemberCountText.setText(String.format("(%d人)", this.members.size()));

        // Hands the list to the adapter after 300 ms, and skips this if the activity was destroyed
        // in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    return;
                }
                memberAdapter.setNewData(House2MainActivity.this.members);
                onHideProgress();
            }
        }, 300);

        // Requested after currentMember and members are set, because showPunitConfig reads both.
        presenter.loadPunitConfig(selectedHouse.getPunitId());
    }

    @Override
    public void showHouseError(String msg) {
        showToast(msg);
    }

    @Override
    public void showHouseInfoError(String msg) {
        // Drops the selection and reloads with isChanged true. showHouseList then picks the first
        // house again and writes it into the saved user.
        selectedHouse = null;
        presenter.loadHouseList(0L, "", "", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case HOUSE_LIST_REFRESH:
                // When the event carries a house, its three ids are passed on, so showHouseList
                // moves the pager to that house and reloads its members. Otherwise no house is
                // requested.
                if (event.getData() != null && event.getData() instanceof PunitHouse) {
                    PunitHouse house = (PunitHouse) event.getData();
                    presenter.loadHouseList(house.getPunitId(), String.valueOf(house.getBurId()), String.valueOf(house.getBuId()), false);
                } else {
                    presenter.loadHouseList(0L, "", "", false);
                }
                break;
            case HOUSE_MEMBER_LIST_REFRESH:
                // Reloads the members of the current house; the event is ignored if no house is
                // selected yet.
                if (selectedHouse == null) {
                    return;
                }
                tempPassEnabled = false;
                mSelectTempPassText.setVisibility(View.INVISIBLE);
                presenter.loadHouseMembers(selectedHouse.getPunitId(), String.valueOf(selectedHouse.getBurId()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shown card opens the code edit screen for this activity's result, so it gets it.
        pagerAdapter.getItem(mViewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Matches the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.userMemberLayout, R.id.select_temp_pass, R.id.addMember, R.id.checkMember, R.id.image, R.id.tv_set_call_member})
    public void onViewClicked(View view) {
        // Every button here acts on the selected house, so nothing happens before one is chosen.
        if (selectedHouse == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.userMemberLayout:
                if (currentMember == null) {
                    return;
                }
                // checkState 1, the same state that shows mFaceCheckStateLabel, routes to the face
                // check commit result screen instead of the face update screen.
                if (currentMember.getCheckState() != null && currentMember.getCheckState() == 1) {
                    ARouter.getInstance().build("/App/ActivityFaceCheckCommitResult")
                            .navigation();
                    return;
                }

                Intent intent = new Intent(getActivity(), House2MemberUpdateFaceActivity.class);
                intent.putExtra("data", currentMember);
                intent.putExtra("houseInfo", selectedHouse.getHouseInfo());
                intent.putExtra("modifyMyInfo", true);
                startActivity(intent);
                break;
            case R.id.addMember:
                ARouter.getInstance().build("/App/ActivityHouse2AddMember")
                        .withLong("punitId", selectedHouse.getPunitId())
                        .withString("buId", String.valueOf(selectedHouse.getBuId()))
                        .withString("burId", String.valueOf(selectedHouse.getBurId()))
                        .navigation(getContext());
                break;
            case R.id.checkMember:
                ARouter.getInstance().build("/App/ActivityMemberCheckList")
                        .withLong("punitId", selectedHouse.getPunitId())
                        .withString("burId", String.valueOf(selectedHouse.getBurId()))
                        .navigation(getContext());
                break;
            case R.id.image:
                // The avatar opens a preview only when the user has a face image.
                if (currentMember == null || FormatUtils.isEmptyText(currentMember.getFaceImg())) {
                    return;
                }
                ArrayList<String> photos = new ArrayList<>();
                photos.add(currentMember.getFaceImg());
                ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                        .withSerializable("url", photos)
                        .withInt("position", 0)
                        .withBoolean("fileModel", false)
                        .navigation(getActivity());
                break;
            case R.id.select_temp_pass:
                ARouter.getInstance().build("/App/ActivityTempPassList")
                        .withLong("punitId", selectedHouse.getPunitId())
                        .withString("burId", String.valueOf(selectedHouse.getBurId()))
                        .navigation(getContext());
                break;
            case R.id.tv_set_call_member:
                ARouter.getInstance().build("/App/ActivityHouse2SetCallMember")
                        .withLong("punitId", selectedHouse.getPunitId())
                        .withString("burId", String.valueOf(selectedHouse.getBurId()))
                        .navigation(getContext());
                break;
        }
    }

    @Override
    public void showMemberError(String msg) {
        showToast(msg);
    }

    /**
     * Stores the new list, rebuilds the pager, moves to a requested house and, when isChanged is
     * true, saves the selection into the user profile.
     */
    @Override
    public void showHouseList(List<PunitHouse> houses, Long selectPunitId, String selectBurId, String selectBuId, boolean isChanged) {
        this.houses = houses;
        // isEmpty is true when the list holds at least one house; the title, empty view, search
        // and user update below all use it in that sense.
        boolean isEmpty = houses != null && houses.size() > 0;
        // With three houses the title reads 房屋列表（3）; with none it reads 房屋列表.
        titleBar.setCenterText("房屋列表" + (isEmpty ? "（" + this.houses.size() + "）" : ""));

        // Only a list arriving while selectedHouse is null picks card 0 and loads its members. Any
        // other list keeps the current selection and just hides the progress.
        if (isEmpty && selectedHouse == null) {
            selectedHouse = this.houses.get(0);
            tempPassEnabled = false;
            mSelectTempPassText.setVisibility(View.INVISIBLE);
            presenter.loadHouseMembers(selectedHouse.getPunitId(), String.valueOf(selectedHouse.getBurId()));
        } else {
            onHideProgress();
        }

        // A new adapter and transformer are built on every call, so the pager always reflects the
        // latest list.
        pagerAdapter = new HouseCardFragmentPagerAdapter(this, getSupportFragmentManager(), this.houses);
        shadowTransformer = new ShadowTransformer(mViewPager, pagerAdapter);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(false, shadowTransformer);
        // Keeps up to three cards on each side of the shown one alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mNoDataLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        boolean isOnClick = false;

        // isOnClick is true only when the caller named a house by all three ids. Only then are
        // that house's members reloaded in the search below.
        if (selectPunitId != null && selectPunitId > 0 && !FormatUtils.isEmptyText(selectBurId) && !FormatUtils.isEmptyText(selectBuId)) {
            isOnClick = true;
        }

        // A punit id without bur and bu ids falls back to the ids of the selected house. The pager
        // then returns to that house without a member reload, because isOnClick stays false.
        if (selectedHouse != null && selectPunitId != null && selectPunitId > 0 && FormatUtils.isEmptyText(selectBurId) && FormatUtils.isEmptyText(selectBuId)) {
            selectPunitId = selectedHouse.getPunitId();
            selectBurId = String.valueOf(selectedHouse.getBurId());
            selectBuId = String.valueOf(selectedHouse.getBuId());
        }

        // A zero punit id, as in the default loads, skips the search entirely.
        if (isEmpty && selectPunitId != null && selectPunitId > 0 && !FormatUtils.isEmptyText(selectBurId) && !FormatUtils.isEmptyText(selectBuId)) {
            for (int i = 0; i < this.houses.size(); i++) {
                PunitHouse house = this.houses.get(i);
                if (house.getPunitId() == selectPunitId
                        && house.getBurId() == Long.parseLong(selectBurId)
                        && house.getBuId() == Long.parseLong(selectBuId)) {
                    // If i differs from the shown page, ViewPager also calls onPageSelected, which
                    // updates selectedHouse and loads members on its own.
                    mViewPager.setCurrentItem(i);
                    if (isOnClick) {
                        tempPassEnabled = false;
                        mSelectTempPassText.setVisibility(View.INVISIBLE);
                        presenter.loadHouseMembers(selectPunitId, selectBurId);
                    }
                    break;
                }
            }
        }

        if (isEmpty) {
            shadowTransformer.setActive(true);
        }

        // On a change, the saved user takes the selected house's ids, names, house info and
        // address, or is reset to having no house. It is then saved through UserService, and an
        // EventBridge is posted for other subscribers.
        if (isChanged) {
            User user = UserManager.getInstance().getUser();
            if (user == null) {
                return;
            }

            if (isEmpty && selectedHouse != null) {
                user.setIsHasHouse(1);

                user.setPunitId(selectedHouse.getPunitId());
                user.setPunitName(selectedHouse.getPunitName());
                user.setBurId(selectedHouse.getBurId());
                user.setHouseInfo(selectedHouse.getHouseInfo());
                user.setPunitAddress(selectedHouse.getAddress());
                presenter.switchPunit(selectedHouse.getPunitId());
            } else {
                user.setIsHasHouse(0);

                user.setPunitId(0L);
                user.setPunitName("");
                user.setBurId(0L);
                user.setHouseInfo("");
                user.setPunitAddress("");
            }

            UserService service = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
            service.saveUser(user);
            EventBus.getDefault().post(new EventBridge());
        }
    }

    @Override
    protected void initEvents() {
        // The presenter must exist before the page listener and item clicks can fire, and the list
        // load at the end starts the whole chain.
        presenter = new HouseMemberPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        // The adapter starts with the initial empty members list; showHouseMembers later replaces
        // its data.
        memberAdapter = new House2MemberAdapter(R.layout.item_house2_member, members);
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedHouse == null) {
                    return;
                }
                // position indexes members, which excludes the logged-in user; stale positions
                // past its end are ignored.
                if (members == null || position >= members.size()) {
                    return;
                }
                HouseMember member = members.get(position);
                int id = view.getId();
                if (id == R.id.llFollow) {
                    Long houseId = member.getPunitId();
                    String buId = String.valueOf(member.getBuId());
                    String burId = String.valueOf(member.getBurId());

                    // Sends the member with the open-door push flag inverted, along with its
                    // position; the result comes back through showMessageDialog, which updates the
                    // row.
                    presenter.updateHouseMember(member.getId(), houseId, buId, burId, member.getPname(), member.getType(), member.getMobile(), !member.isOpenDoorPush(), position);
                } else if (id == R.id.image) {
                    if (FormatUtils.isEmptyText(member.getFaceImg())) {
                        return;
                    }

                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(member.getFaceImg());
                    ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                            .withSerializable("url", photos)
                            .withInt("position", 0)
                            .withBoolean("fileModel", false)
                            .navigation(getActivity());
                } else if (id == R.id.llContainer) {
                    Intent intent = new Intent(getActivity(), House2MemberUpdateFaceActivity.class);
                    intent.putExtra("data", member);
                    intent.putExtra("houseInfo", selectedHouse.getHouseInfo());
                    // modifyPermission is true only when the current user is the master, and the
                    // temporary pass flag is passed on as last loaded.
                    intent.putExtra("modifyPermission", currentMember != null ? currentMember.isMaster() : false);
                    intent.putExtra("showTempPass", tempPassEnabled);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(memberAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe makes the new card the selected house and reloads its members. Positions
                // past the list are ignored.
                if (houses != null && !houses.isEmpty()) {
                    if (position < houses.size()) {
                        selectedHouse = houses.get(position);

                        tempPassEnabled = false;
                        mSelectTempPassText.setVisibility(View.INVISIBLE);
                        presenter.loadHouseMembers(selectedHouse.getPunitId(), String.valueOf(selectedHouse.getBurId()));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts with no house requested and isChanged false, so the saved user is not rewritten
        // on the first load.
        presenter.loadHouseList(0L, "", "", false);
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar
                .setLeftIcon(R.mipmap.back)
                .setCenterText("房屋列表")
                .setRightTextRes(R.string.add_home)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/App/ActivityHouseAdd")
                                .navigation(getActivity());
                    }
                })
                .setListeners();

        // Registered here and unregistered in onDestroy; onBaseEvent runs on the main thread.
        EventBus.getDefault().register(this);// 注册事件总线

        ViewUtils.applyStyle(tvSetCallMember);

        //申请记录按钮
        findViewById(R.id.applyForRecord).setOnClickListener(new ApplyForRecordClickListener(House2MainActivity.this));
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_house2_main);
    }

    @Override
    public void showUpdateError(String msg) {
        showToast(msg);
    }

    /**
     * Applies a follow toggle's result to the member at position. A toast names the member, the
     * flag is stored as 1 or 0, and the list redraws; a position past the list's end is ignored.
     */
    @Override
    public void showMessageDialog(String memberId, boolean isOpen, int position) {
        if (members == null || members.size() <= position) {
            return;
        }
        if (isOpen) {
            showToast(String.format("您将收到%s进出门禁/通道闸的推送提醒", members.get(position).getPname()));
        } else {
            showToast(String.format("您已取消%s进出门禁/通道闸的推送提醒", members.get(position).getPname()));
        }
        members.get(position).setOpenDoorPush(isOpen ? 1 : 0);
        memberAdapter.notifyDataSetChanged();
    }
}
