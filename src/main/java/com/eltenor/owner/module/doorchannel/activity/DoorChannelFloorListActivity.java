/*
 * Shows the door channels passed in the "data" extra and lets the user type a floor string for
 * each one in a bottom dialog. A row's floor button opens that dialog, and its OK listener writes
 * into channels at the tapped position. The adapter displays the same list, so confirming returns
 * the edited list, while back finishes without a result.
 */
package com.eltenor.owner.module.doorchannel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.module.doorchannel.adapter.DoorChannelFloorListAdapter;
import com.eltenor.owner.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.util.InputMethodUtils;

import java.util.ArrayList;

@Route(path = "/App/ActivityDoorChannelFloorList")
public class DoorChannelFloorListActivity extends BaseActivity {

    /**
     * Public so the floor dialog's OK listener can update entries in place; it is both the
     * adapter's data and the list returned as the result.
     */
    public ArrayList<DoorChannel> channels ;
    private TitleBarBuilder titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private DoorChannelFloorListAdapter floorAdapter ;

    /**
     * Opens the floor editor for one row and keeps position so the OK listener edits the same
     * entry in channels. Any dismissal, by OK or cancel, hides the soft keyboard that the floor
     * field may have raised.
     */
    private void showFloorDialog(int position, DoorChannel channel) {

        CustomDialog.show(new FloorDialogBinder(this,R.layout.doorchannel_dialog_set_floor,channel,position))
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .setMaskColor(Color.parseColor("#8D000000"))
                .setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        super.onDismiss(dialog);
                        InputMethodUtils.hideSoftInput(getActivity());
                    }
                });

    }

    @Override
    protected void initEvents() {
        floorAdapter = new DoorChannelFloorListAdapter(channels);
        floorAdapter.bindToRecyclerView(mRecyclerView);
        floorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.btnFloor:
                        // Taken from the adapter by position, the same index the OK listener later
                        // uses into channels.
                        DoorChannel channel = (DoorChannel) adapter.getItem(position);
                        showFloorDialog(position, channel);
                        break;
                }
            }
        });

    }

    @Override
    protected void initViews() {

        // DoorChannelListActivity sends only the ticked channels for which isExistLC is true, and
        // only when there is at least one, so the list is not empty when opened from there.
        channels = (ArrayList<DoorChannel>) getIntent().getSerializableExtra("data");

        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("授权楼层")
                .setRightText("确定")
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns the edited list under the same "data" key. The list activity
                        // receives it under request code 100 and copies each non-empty floor onto
                        // its selected authorizations.
                        Intent intent = new Intent();
                        intent.putExtra("data", channels);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();

        RefreshConfig.initOfScroll(this,mRefreshLayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, R.drawable.divider));
        mRecyclerView.setItemAnimator(null);

    }

    @Override
    protected void initArgs() {

        setContentView(R.layout.doorchannel_activity_floor_list);
    }


    /**
     * Holds the floor dialog's views. FloorDialogBinder creates one for each dialog it binds, and
     * the constructor fills the four fields from that dialog's view.
     */
    static class FloorDialogViewHolder {

        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.ok)
        TextView ok;
        @BindView(R.id.etFloor)
        EditText etFloor;

        FloorDialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
