/*
 * Lists door channels, lets the user tick them and returns the ticked ones as DoorChannelAuth
 * entries under "data". Channels come from a "doorChannel" extra or, if that is missing, from the
 * presenter. showDoorChannels builds the adapter and pre-ticks channels passed in
 * "selectedDoorChannel". On commit, if any ticked channel has floors, the floor list is opened
 * with request code 100 and its result adds floors before returning; otherwise the result is
 * returned at once.
 */
package com.eltenor.owner.module.doorchannel.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.module.doorchannel.contract.DoorChannelPresenter;
import com.eltenor.owner.module.doorchannel.contract.DoorChannelView;
import com.eltenor.owner.module.doorchannel.impl.DoorChannelPresenterImpl;
import com.eltenor.owner.module.doorchannel.adapter.DoorChannelListAdapter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/App/ActivityDoorChannelList")
public class DoorChannelListActivity extends BaseActivity implements DoorChannelView {

    private TitleBarBuilder titleBar;

    private DoorChannelPresenter presenter;

    private Long userId;

    @Autowired(name = "burId")
    public String burId;

    /**
     * Earlier authorizations read in initViews; showDoorChannels matches them by dchId to pre-tick
     * rows and restore their floors.
     */
    public ArrayList<DoorChannelAuth> selectedChannels;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ivAllCheck)
    ImageView ivAllCheck;
    @BindView(R.id.tvAllCheck)
    TextView tvAllCheck;
    @BindView(R.id.btnCommit)
    TextView btnCommit;

    /**
     * Replaced by showDoorChannels; onViewClicked maps selected adapter positions back into this
     * list, so it must stay the list the adapter shows.
     */
    private List<DoorChannel> channels = new ArrayList<>();

    private DoorChannelListAdapter adapter;

    /**
     * The result payload, rebuilt on each commit and then updated in place with floors from the
     * floor list.
     */
    private ArrayList<DoorChannelAuth> selectedAuths = new ArrayList<>();

    /**
     * The state follows whether any row is ticked, not whether all are: with one of ten rows
     * ticked, getSelectedCount is 1, so the label and icon are the same as with all ten ticked.
     */
    private void updateCheckAllState() {

        if (adapter.getSelectedCount() > 0) {
            tvAllCheck.setText("取消");
            ivAllCheck.setImageResource(R.mipmap.selected_nor);
        } else {
            tvAllCheck.setText("全选");
            ivAllCheck.setImageResource(R.mipmap.selected_pre);
        }

    }

    /**
     * Ends this screen with selectedAuths under "data"; without the floor step each entry carries
     * only its dchId.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("data", selectedAuths);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
    }

    @Override
    public void showDoorChannels(List<DoorChannel> channels) {
        this.channels = channels;

        // A new adapter is built on each call, so ticks from a previous adapter are not carried
        // over.
        adapter = new DoorChannelListAdapter(channels);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.data_empty_view);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.llContainer:
                        // Uses the outer field because the callback's parameter named adapter
                        // hides it and is typed as BaseQuickAdapter.
                        DoorChannelListActivity.this.adapter.toggleSelection(position);
                        updateCheckAllState();
                        break;
                }
            }
        });

        // Pre-select the channels already authorized and restore their floor numbers.
        if (channels != null && channels.size() > 0 && selectedChannels != null && selectedChannels.size() > 0) {

            ArrayList<Integer> selected = new ArrayList<>();

            for (int j = 0; j < selectedChannels.size(); j++) {
                // For each earlier authorization, the first channel with the same dchId is ticked
                // and, if a floor was saved, given that floor. For example, a saved dchId 7 with
                // floor "3,4" ticks channel 7's row and sets its fnum to "3,4".
                int dchId = selectedChannels.get(j).getDchId();
                String fnum = selectedChannels.get(j).getFnum();
                for (int i = 0; i < channels.size(); i++) {
                    if (dchId == channels.get(i).getDchId()) {

                        adapter.toggleSelection(i);

                        if (!StringUtils2.isEmpty(fnum))
                            channels.get(i).setFnum(fnum);

                        break;
                    }
                }
            }

            adapter.selectPositions(selected);
        }

        updateCheckAllState();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Copy the floor numbers set on the floor list onto the selected authorizations.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            // Under RESULT_OK the floor list activity puts its edited ArrayList of DoorChannel
            // under "data", so this cast matches.
            ArrayList<DoorChannel> list = (ArrayList<DoorChannel>) data.getSerializableExtra("data");

            for (int j = 0; j < list.size(); j++) {
                int dchId = list.get(j).getDchId();
                String fnum = list.get(j).getFnum();
                // Empty floors are skipped, and only the first authorization with the matching
                // dchId is updated.
                if (!StringUtils2.isEmpty(fnum))
                    for (int i = 0; i < selectedAuths.size(); i++) {
                        if (selectedAuths.get(i).getDchId() == dchId) {
                            selectedAuths.get(i).setFnum(fnum);
                            break;
                        }
                    }
            }
            // Returns even if no floor was entered, so confirming the floor list also ends this
            // screen.
            returnResult();
        }
    }

    @OnClick({R.id.llAllCheck, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.llAllCheck:
                // adapter stays null until showDoorChannels runs, so taps before the data arrives
                // are ignored.
                if (adapter == null) {
                    break;
                }
                adapter.toggleAll();
                updateCheckAllState();
                break;

            case R.id.btnCommit:

                if (adapter == null || adapter.getSelectedCount() == 0) {
                    showToast("请选择需要授权的通道");
                    return;
                }

                boolean existLc = false;

                // This local list hides the field; it collects only the ticked channels that have
                // floors, to send to the floor step.
                ArrayList<DoorChannel> channels = new ArrayList<>();
                // Selected positions index this.channels; the set's iteration order decides the
                // order of selectedAuths.
                Iterator<Integer> it = adapter.getSelectedPositions().iterator();

                selectedAuths.clear();

                while (it.hasNext()) {

                    Integer value = it.next();

                    DoorChannel channel = this.channels.get(value);

                    if (channel.isExistLC()) {
                        existLc = true;
                        channels.add(channel);
                    }

                    DoorChannelAuth auth = new DoorChannelAuth();
                    auth.setDchId(channel.getDchId());
                    selectedAuths.add(auth);
                }

                // Channels with floors need their floors chosen before returning.
                if (existLc) {
                    // Request code 100 must match the check in onActivityResult. Only channels
                    // with floors are sent, while selectedAuths already holds every ticked one.
                    ARouter.getInstance()
                            .build("/App/ActivityDoorChannelFloorList")
                            .withSerializable("data", channels)
                            .navigation(getActivity(), 100);
                } else {
                    returnResult();
                }

                break;
        }

    }

    @Override
    public void initEvents() {
        userId = UserManager.getInstance().getPunitId();

        // Overwrites any value ARouter injected with the raw "burId" extra, which is null when the
        // extra is absent.
        burId = getIntent().getStringExtra("burId");

        List<DoorChannel> channels = (List<DoorChannel>) getIntent().getSerializableExtra("doorChannel");
        if (channels != null) {
            showDoorChannels(channels);
            return;
        }

        presenter = new DoorChannelPresenterImpl(this);
        presenter.loadDoorChannels(userId, burId);
    }

    @Override
    public void initViews() {

        // Read here so that showDoorChannels can pre-tick rows; it may be null when the caller
        // passes none, and showDoorChannels checks for that.
        selectedChannels = (ArrayList<DoorChannelAuth>) getIntent().getSerializableExtra("selectedDoorChannel");

        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("授权通道")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        RefreshConfig.initOfScroll(this, mRefreshLayout);

        ViewUtils.applyClickStyle(btnCommit);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, R.drawable.divider));
        mRecyclerView.setItemAnimator(null);
    }

    @Override
    protected void initArgs() {

        setContentView(R.layout.doorchannel_activity_main);

    }

}
