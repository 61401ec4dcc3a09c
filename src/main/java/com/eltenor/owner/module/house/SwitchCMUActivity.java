/*
 * Shows the user's current community and a list of communities, lets the user pick one as current,
 * and links to the add-community screen. initViews loads the cached Punit list from PunitDao into
 * a list shared with SwitchCMUAdapter, then refreshHouseInfo asks SwitchCMUPresenter for fresh
 * data. onPunitsLoadSuccess refills that same list in place and overwrites the cache. A row tap
 * saves the selection and, when online, uploads it, with the presenter reporting back through
 * onSwitchSuccess or onSwitchFailed. The injected switchEnable decides whether taps switch
 * anything and which label and tip are shown.
 */
package com.eltenor.owner.module.house;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.db.wrapper.PunitDao;
import com.eltenor.owner.base.db.entity.Punit;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.CommonBean;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.event.bridge.EventBridge;
import com.eltenor.owner.module.house.callback.SwitchCMUView;
import com.eltenor.owner.module.house.presenter.SwitchCMUPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.view.RecycleViewDivider;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityHouseSwitchCMU")
public class SwitchCMUActivity extends BaseActivity implements SwitchCMUView, BaseAdapter.OnItemClickListener2 {

    @BindView(R.id.now_house_name)
    TextView houseNameText;
    @BindView(R.id.now_house_info)
    TextView houseinfoText;
    @BindView(R.id.my_home_rv)
    RecyclerView mMyHomeRv;
    @BindView(R.id.now_house)
    LinearLayout nowHouseLinear;
    @BindView(R.id.layout_no_data)
    LinearLayout layout_no_data;
    @BindView(R.id.layout_no_data_img)
    ImageView layout_no_data_img;
    @BindView(R.id.layout_no_data_text)
    TextView layout_no_data_text;
    @BindView(R.id.switch_cmu_linear)
    LinearLayout switch_cmu_linear;
    @BindView(R.id.switchCmuLabel)
    TextView mSwitchCmuLabelText;
    private SwitchCMUAdapter adapter;
    /**
     * Same list object handed to the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<Punit> punits;
    private RecycleViewDivider divider;

    @Autowired(name = "title")
    public String title;

    /**
     * Starts as true; the injector keeps that value when the intent carries no switchEnable extra.
     */
    @Autowired(name = "switchEnable")
    public boolean switchEnable = true; //是否允许点击切换小区

    private SwitchCMUPresenter presenter;

    private TitleBarBuilder titleBar;

    /**
     * Starts the list reload and redraws the header and title bar from the cached User. It needs
     * presenter and titleBar to exist, which initViews creates just before calling it. It runs
     * again when the add screen returns with data.
     */
    private void refreshHouseInfo() {
        presenter.loadHouseList();

        User user = UserManager.getInstance().getUser();
        String punitName = "";
        String punitAddress = "";
        if (user != null) {
            punitName = user.getPunitName();
            punitAddress = user.getPunitAddress();
        }
        // An empty punit name or address falls back to placeholder text, including when no user is
        // logged in.
        houseNameText.setText(FormatUtils.isEmptyText(punitName) ? "您还未添加房屋或在线小区" : punitName);
        houseinfoText.setText(FormatUtils.isEmptyText(punitAddress) ? "房屋或在线小区地址暂无" : punitAddress);


        layout_no_data_text.setText("暂未添加小区");
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText(title)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The add-community action is attached here only when the user already has a positive
        // punit id; onPunitsLoadSuccess resets the right side again once the list arrives.
        if (user != null && user.getPunitId() != null && user.getPunitId() > 0) {
            titleBar.setRightText("添加小区")
                    .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/App/ActivityHouseAdd").navigation(getActivity());
                        }
                    });
        }
        titleBar.setListeners();
    }

    @Override
    public void onSwitchFailed(String message) {
        onHideProgress();
        showToast(message);
    }

    private PunitDao punitDao;

    @Override
    public void onPunitsLoadSuccess(List<Punit> punitList) {
        // A null list and an empty list both hide the list container, show the no-data text and
        // clear the right title action, overriding what refreshHouseInfo set.
        if (punitList == null || punitList.size() == 0) {
            titleBar.setRightText("").setListeners();
            switch_cmu_linear.setVisibility(View.GONE);
            layout_no_data_text.setVisibility(View.VISIBLE);
        } else {
            titleBar.setRightText("添加小区")
                    .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/App/ActivityHouseAdd").navigation(getActivity());
                        }
                    })
                    .setListeners();
            switch_cmu_linear.setVisibility(View.VISIBLE);
            layout_no_data_text.setVisibility(View.GONE);
        }
        punits.clear();
        if (punitList != null) {
            punits.addAll(punitList);
        }
        adapter.setPunits(punits);
        // The cache is replaced wholesale with the server list, so the next initViews starts from
        // it.
        punitDao.deleteAll();
        punitDao.insertAll(punitList);
        // The notify is posted to the main thread, so the adapter refresh happens there whichever
        // thread the presenter calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored, so the reload happens only when the add screen
        // returns data for request code 100, the code onViewClicked starts it with.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            refreshHouseInfo();
        }
    }

    @OnClick(R.id.id_add_tv)
    public void onViewClicked() {
        ARouter.getInstance().build("/App/ActivityHouseAdd").navigation(getActivity(), 100);
    }

    @Override
    protected void initEvents() {
        // The tip and label follow the injected switchEnable; when it is false, rows are
        // display-only because onItemClick returns at once.
        findViewById(R.id.tip).setVisibility(switchEnable ? View.VISIBLE : View.GONE);
        mSwitchCmuLabelText.setText(switchEnable ? "选择我的小区" : "所有小区");
    }

    @Override
    protected void initViews() {
        punitDao = new PunitDao(getContext());
        // The injected title may be absent or empty, in which case a default title is used.
        if (StringUtils2.isEmpty(title))
            title = "切换小区";
        titleBar = new TitleBarBuilder(this);
        presenter = new SwitchCMUPresenter(this, this);
        punits = punitDao.loadAll();
        // The adapter and this activity share punits, so later in-place changes appear after
        // notifyDataSetChanged.
        adapter = new SwitchCMUAdapter(this, punits, R.layout.item_choice_residential);
        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_1dp);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMyHomeRv.setLayoutManager(linearLayoutManager);
        mMyHomeRv.setAdapter(adapter);
        mMyHomeRv.addItemDecoration(divider);
        adapter.setItemClickListener(this);
        refreshHouseInfo();
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_switch_cmu);
    }

    @Override
    public void onSwitchSuccess(CommonBean data) {
        // Posts an EventBridge on the default bus before closing, so any subscriber is told of the
        // switch.
        onHideProgress();
        EventBus.getDefault().post(new EventBridge());
        finish();
    }

    /**
     * The header and saved selection change before the network check. Offline, the choice is still
     * kept and EventBridge posted before closing. Online, the progress stays until onSwitchSuccess
     * or onSwitchFailed.
     */
    @Override
    public void onItemClick(View view, int position) {
        // With switching disabled, the tap changes nothing, not even the header.
        if (!switchEnable) return;
        houseNameText.setText(punits.get(position).getName());
        houseinfoText.setText(punits.get(position).getAddress());
        presenter.saveSelectedPunit(punits.get(position));

        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) { // 判断是否有网
            showToast(getString(R.string.error_no_network));
            EventBus.getDefault().post(new EventBridge());
            finish();
        } else {
            onShowProgress("正在切换...");
            presenter.uploadCurrentCmu(punits.get(position).getPunitId());
        }
    }

}
