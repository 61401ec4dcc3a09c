/*
 * Lists the floors the signed-in user may ride to and sends an elevator ride request over
 * Bluetooth (BLE) or the network (NET). Floor data comes from a per-unit ObjectCache entry at
 * startup and through showStairsFloors. showStairsFloors turns the units into a typed list for the
 * presenter's recycler. openLadder stores the request, shows a loading dialog, numbers the ride
 * with DoorManager.rideNumber and asks the presenter to send it. Results arrive as EventBus events
 * for each channel. Events whose sequence matches NumByte in SharedPrefs go through showResult,
 * which caches a per-sequence OpenResult so the BLE and NET reports for one ride are reconciled
 * before a success or no-permission dialog is shown.
 */
package com.eltenor.owner.module.stairs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseMvpActivity;
import com.eltenor.owner.base.architecture.base.binding.ActivityBinding;
import com.eltenor.owner.base.architecture.base.binding.BaseMarker;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.EventStairs.EventOpenLadder;
import com.eltenor.owner.bean.EventStairs.EventOpenLadderByNet;
import com.eltenor.owner.bean.EventStairs.OpenLadderType;
import com.eltenor.owner.bean.EventStairs.OpenLadderTypeByNet;
import com.eltenor.owner.bean.OpenLadderLog;
import com.eltenor.owner.bean.OpenLadderState;
import com.eltenor.owner.bean.OpenResult;
import com.eltenor.owner.bean.StairsResponseBean;
import com.eltenor.owner.bean.StairsResponseFloorBean;
import com.eltenor.owner.bean.StairsResponseUnitBean;
import com.eltenor.owner.dialog.DialogUtil;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.dialog.ObjectCache;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.module.arrears.ArrearsDialog;
import com.eltenor.owner.module.ble.BleCallback;
import com.eltenor.owner.module.ble.LadderLogUploader;
import com.eltenor.owner.platform.door.DoorManager;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.common.util.AppContextUtil;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.SharedPrefs;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.init.task.Task;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/ActivityFindCarTakeStairs")
public class TakeStairsActivity extends BaseMvpActivity implements TakeStairsView, BleCallback {

    /**
     * showStairsFloors shows stairsNull and hides the recycler when the unit list is empty; the
     * non-empty path leaves both visibilities untouched.
     */
    @BindView(R.id.recycler) RecyclerView recyclerView;
    @BindView(R.id.stairs_null_l) LinearLayout stairsNull;

    private TakeStairsPresenter presenter;

    private User user;

    /**
     * These hold the last ride request, so that request code 0 in onActivityResult can resend it
     * with a fresh sequence.
     */
    private String openCode;
    private String openWay;
    private StairsResponseFloorBean floor;

    private TitleBarBuilder titleBar;

    /**
     * Set only when a forced-payment reminder has been shown; onBaseEvent checks it for null.
     */
    private ArrearsDialog arrearsDialog;

    /**
     * Cached floor data for the current punit, read once in initEvents; it is null when nothing
     * was cached.
     */
    private StairsResponseBean stairsResponse;

    private LadderLogUploader ladderLogUploader;


    /**
     * 检查蓝牙是否已打开, 设备没有蓝牙适配器时也返回 true
     *
     */
    private boolean isBluetoothEnabled() {
        // A null adapter counts as enabled. So on a device without Bluetooth, the NET branch of
        // showResult never shows a report early for that reason.
        BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        return mBluetoothAdapter == null || mBluetoothAdapter.isEnabled();
    }

    /**
     * Looks up ObjectCache with the sequence as a string key; for example, sequence 17 becomes key
     * "17".
     */
    private boolean isExitOpenLadderResult(int reSeq) {
        Logger.log("OPENLADDERTEST isExitOpenLadderResult reSeq == " + reSeq);
        boolean isExitOpenLadderResult = ObjectCache.contains(this, String.valueOf(reSeq));

        if (isExitOpenLadderResult) {
            Logger.log("OPENLADDERTEST isExitOpenLadderResult have exit ");
            return true;
        } else {
            Logger.log("OPENLADDERTEST isExitOpenLadderResult not exit ");
            return false;
        }

    }

    /**
     * Decides whether one channel's report should change the screen. Callers pass doorState 1 for
     * LADDER_OK and 0 for LADDER_JURISDICTION. The first report for a sequence is stored with only
     * its own channel's flag. A later report reads that entry back and is judged against it.
     */
    private boolean showResult(int reSeq, String openWay, int doorState, boolean isExitOpenLadderResult) {
        boolean showResult = false;
        if (isExitOpenLadderResult) {
            OpenResult openResut = (OpenResult) ObjectCache.read(this, String.valueOf(reSeq));
            // A stored flag of 1 on either channel means a success was already recorded, so this
            // later report leaves showResult false.
            if (openResut.getBleFlag() == 1 || openResut.getNetFlag() == 1) {

            } else {
                if (doorState == 1) {
                    showResult = true;
                } else if (doorState == 0) {
                    // These checks run in order, and a later match overwrites an earlier one. For
                    // a NET report, a stored bleFlag of 0 sets true, but a stored netFlag of 0
                    // then sets it back to false. For a BLE report, only the netFlag check can set
                    // true.
                    if (openResut.getBleFlag() == 0 && openWay.equals("BLE")) {

                    }

                    if (openResut.getBleFlag() == 0 && openWay.equals("NET")) {
                        showResult = true;
                    }

                    if (openResut.getNetFlag() == 0 && openWay.equals("NET")) {
                        showResult = false;
                    }

                    if (openResut.getNetFlag() == 0 && openWay.equals("BLE")) {
                        showResult = true;
                    }
                }
            }

        } else {

            // First report for this sequence: the entry records which channel answered and its
            // door state, so the other channel's report can be judged against it.
            OpenResult openResut = new OpenResult();

            openResut.setSeq(String.valueOf(reSeq));

            if (openWay.equals("NET")) {
                openResut.setNetOpen("NET");
                openResut.setNetFlag(doorState);
            } else if (openWay.equals("BLE")) {
                openResut.setBleOpen("BLE");
                openResut.setBleFlag(doorState);
            }

            Logger.log("OPENLADDERTEST save begin ");
            ObjectCache.save(this, String.valueOf(reSeq), openResut);
            Logger.log("OPENLADDERTEST save end ");

            Logger.log("OPENLADDERTEST read openResut.getBleFlag() == " + ((OpenResult) ObjectCache.read(this, String.valueOf(reSeq))).getBleFlag());

            // The result is shown at once on success, or on no-permission when the other channel
            // cannot report. For example, a NET no-permission with Bluetooth off is shown, while a
            // BLE no-permission with the network connected waits.
            if (doorState == 1) {
                showResult = true;
            } else if (openWay.equals("NET") && !isBluetoothEnabled()) {
                showResult = true;
            } else if (openWay.equals("BLE") && !NetworkUtils.isConnected(AppContextUtil.getApp())) {
                showResult = true;
            }
        }
        Logger.log("OPENLADDERTEST showResult ==  " + showResult);
        return showResult;
    }

    private void openLadder(StairsResponseFloorBean floor, String openWay, String openCode) {
        // Rejects an empty MAC, or one shorter than 12 characters such as a 10-character value,
        // with a toast. This happens before any field or dialog changes.
        if (StringUtils2.isEmpty(floor.getBleMac()) || floor.getBleMac().length() < 12) {
            showToast("MAC地址无效");
            return;
        }
        // Kept in fields so onActivityResult can resend the same request later.
        this.floor = floor;
        this.openWay = openWay;
        this.openCode = openCode;
        final StairsResponseFloorBean finalFloor = floor;
        final String finalOpenWay = openWay;
        runOnUiThreadIfCreated(new Runnable() {
            @Override
            public void run() {
                DialogUtil.getInstance().showStairsLoading(TakeStairsActivity.this, false, finalFloor, finalOpenWay, false);
            }
        });
        // The sequence is derived from openCode and passed to the presenter. Incoming events are
        // compared against the NumByte value in SharedPrefs, not against this local.
        int seq = DoorManager.rideNumber(openCode);
        // A new ride starts with no report cached under its number.
        ObjectCache.save(this, String.valueOf(seq), null);
        presenter.openLadder(user, floor, openWay, openCode, seq);
    }

    private void uploadOpenLog(String bleMac, int openType, int openStatus) {

        // Builds an upload record for this phone and ride. It holds the time in whole seconds
        // (12,345 ms gives 12), the brand and model, the SDK level as text, and the mobile number
        // from ConfigLogger, which defaults to an empty string.
        OpenLadderLog log = new OpenLadderLog();
        log.setAppVer(AppUtils.getAppVersionName());
        log.setBleMac(bleMac);
        // If reading the punit id throws, for example with a null user, the exception is ignored
        // and the log is uploaded without setPunitId having been called.
        try {
            log.setPunitId(user.getPunitId());
        } catch (Exception e) {

        }
        log.setBluePower(0);
        log.setOpenStatus(openStatus);
        log.setOpenTime(System.currentTimeMillis() / 1000);
        log.setOpenType(openType);
        log.setDeviceType(1);
        log.setPhoneModel(Build.BRAND);
        log.setPhoneSysModel(Build.MODEL);
        log.setPhoneSysVer(String.valueOf(Build.VERSION.SDK_INT));
        log.setMobile(String.valueOf(ConfigLogger.get("mobile", "")));
        ladderLogUploader.upload(log);
    }

    public void showOpenSuccess() {
        // The presenter's timer is cancelled before the success dialog is shown; that dialog
        // counts down from 5 and then closes itself.
        presenter.cancelTimer();
        runOnUiThreadIfCreated(new Runnable() {
            @Override
            public void run() {
                DialogUtil.getInstance().showLoadingWithCountDown("", false, R.mipmap.stairs_open_loading, R.mipmap.stairs_success, "乘梯成功", "主人,已为您设置楼层,请通行", true, "S后自动关闭", 5, true, null, null);
            }
        });
    }

    public void showAccessibleFloorsDialog() {
        DialogFactory.showMessageDialog(getAppCompat(), AppConfig.AppName, "您可到达所有授权楼层\n如需乘坐电梯请输入楼层", getString(R.string.confirm));
    }


    @Override
    public void showStairsFloors(StairsResponseBean stairsResponseBean) {
        // The presenter gets the bean before any check, so it holds the latest data even when the
        // payment reminder appears.
        presenter.setStairsResponse(stairsResponseBean);
        // With forced payment, an arrears dialog of type Force opens, and its confirm button
        // routes to the unpaid bills page. The floor list below is still built.
        if (stairsResponseBean.isForcePayFee()) {
            ArrearsDialog.ArrearsDialogBuilder builder = new ArrearsDialog.ArrearsDialogBuilder();
            builder.setTitle("缴费提醒");
            builder.setInfo(stairsResponseBean.getRemindMsg());
            builder.setConfirmText("去缴费");
            builder.setConfirmAction(new Task() {
                @Override
                public void execute() {
                    ARouter.getInstance().build("/App/ActivityPropertyFeeBillHistoryUnPaid").navigation(TakeStairsActivity.this.getActivity());
                }
            });
            builder.setType(ArrearsDialog.ArrearsType.Force);
            arrearsDialog = new ArrearsDialog(getAppCompat());
            arrearsDialog.show(builder);
        }

        if (stairsResponseBean.getDchList().isEmpty()) {
            stairsNull.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // The list starts with a type 2 entry, followed by every unit tagged 5 for an admin
            // (isAdmin 1) or 4 otherwise. For example, an admin with three units yields types 2,
            // 5, 5, 5. Units are retagged in place on the bean's own list.
            List<StairsResponseUnitBean> list = new ArrayList<>();
            StairsResponseUnitBean unitBean;
            unitBean = new StairsResponseUnitBean();
            unitBean.setType(2);
            list.add(unitBean);
            if (stairsResponseBean.getIsAdmin() == 1) {
                for (StairsResponseUnitBean unit1 : stairsResponseBean.getDchList()) {
                    unit1.setType(5);
                    list.add(unit1);
                }
            } else {
                for (final StairsResponseUnitBean unit : stairsResponseBean.getDchList()) {
                    unit.setType(4);
                    list.add(unit);
                }
            }
            presenter.refreshData(list);
        }
    }

    @Override
    public void openFloorByNet(StairsResponseFloorBean floor, String way, String code) {
        // Both channels go through openLadder; the way argument records which one was chosen.
        openLadder(floor, way, code);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onOpenLadderFailed(String failedMessage) {
        showToast(failedMessage);
        // After the toast, the shared dialog is dismissed and reset, so a new ride starts from a
        // fresh dialog state.
        DialogUtil.getInstance().dismissAndReset();
    }

    @Override
    public void openFloorByBle(StairsResponseFloorBean floor, String way, String code) {
        openLadder(floor, way, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (RESULT_CANCELED) ends handling for every request code.
        if (resultCode == 0)
            return;
        switch (requestCode) {
            // Request 0 resends the stored ride with a new sequence and a cleared cache entry,
            // then uploads a log with openType 0 and status 2.
            case 0:
                this.runOnUiThreadIfCreated(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.getInstance().showStairsLoading(TakeStairsActivity.this, false, floor, openWay, false);
                    }
                });
                int seq = DoorManager.rideNumber(openCode);
                ObjectCache.save(this, String.valueOf(seq), null);
                presenter.openLadder(user, floor, openWay, openCode, seq);
                if (resultCode != 0) {
                    uploadOpenLog(floor.getBleMac(), 0, 2);
                }
                break;
            case 2:
                // Request 2 does nothing further, whether or not a status extra is present.
                if (data == null || !data.hasExtra("status")) {
                    return;
                }
                break;
            case 3:
                // Request 3 starts a device scan and shows the scan loading dialog, passing the
                // value 8.
                presenter.startScanDevices();
                DialogUtil.getInstance().showScanLoading(this, true, 8, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus subscription made in initViews and stops any BLE work the presenter
        // still holds.
        EventBus.getDefault().unregister(this);
        presenter.cancelBleOperation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenLadder(EventOpenLadder event) {
        // Only LADDER_OK and LADDER_JURISDICTION check the sequence; the failure and error events
        // close the dialog for whatever ride is running.
        if (event.getEvent() == OpenLadderType.LADDER_OK) {

            // The current sequence is read from SharedPrefs under NumByte, with 0 as the default.
            // An event for any other sequence is dropped; for example, a late report for ride 16
            // is ignored while NumByte holds 17.
            int reSeq = SharedPrefs.getInstance().getInt("NumByte", 0);
            Logger.log("OPENLADDERTEST Ble NUM_BYTE == " + reSeq);
            Logger.log("OPENLADDERTEST Ble ReSeq == " + event.getReSeq());
            if (reSeq == event.getReSeq()) {

                boolean isExitOpenLadderResult = isExitOpenLadderResult(reSeq);
                Logger.log("OPENLADDERTEST Ble isExitOpenLadderResult == " + isExitOpenLadderResult);

                // doorState 1 marks success for showResult.
                boolean showResult = showResult(event.getReSeq(), event.getmOpenWay(), 1, isExitOpenLadderResult);

                if (showResult) {
                    DialogUtil.getInstance().hideLoading();
                    showOpenSuccess();
                }
            }

        } else if (event.getEvent() == OpenLadderType.LADDER_OFF) {
            onOpenLadderFailed("蓝牙乘梯失败");

        } else if (event.getEvent() == OpenLadderType.LADDER_JURISDICTION) {
            int reSeq = SharedPrefs.getInstance().getInt("NumByte", 0);
            Logger.log("OPENLADDERTEST Ble NUM_BYTE == " + reSeq);
            Logger.log("OPENLADDERTEST Ble ReSeq == " + event.getReSeq());
            if (reSeq == event.getReSeq()) {

                boolean isExitOpenLadderResult = isExitOpenLadderResult(reSeq);
                Logger.log("OPENLADDERTEST Ble isExitOpenLadderResult == " + isExitOpenLadderResult);

                // doorState 0 marks no permission; if the result is shown, the loading dialog is
                // replaced by the no-permission dialog.
                boolean showResult = showResult(event.getReSeq(), event.getmOpenWay(), 0, isExitOpenLadderResult);

                if (showResult) {
                    DialogUtil.getInstance().hideLoading();
                    showNoLadderPermission();
                }
            }

        } else if (event.getEvent() == OpenLadderType.OPEN_LADDER_ERROR_HINT) {
            onOpenLadderFailed("蓝牙接收数据异常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenLadderByNet(EventOpenLadderByNet event) {

        // Mirrors onEvenLadder for network reports, with the same sequence matching, showResult
        // checks and messages.
        if (event.getEvent() == OpenLadderTypeByNet.LADDER_OK) {

            int reSeq = SharedPrefs.getInstance().getInt("NumByte", 0);
            Logger.log("OPENLADDERTEST Net NUM_BYTE == " + reSeq);
            Logger.log("OPENLADDERTEST Net ReSeq == " + event.getReSeq());

            if (reSeq == event.getReSeq()) {

                boolean isExitOpenLadderResult = isExitOpenLadderResult(reSeq);
                Logger.log("OPENLADDERTEST Net isExitOpenLadderResult == " + isExitOpenLadderResult);

                boolean showResult = showResult(event.getReSeq(), event.getmOpenWay(), 1, isExitOpenLadderResult);

                if (showResult) {
                    DialogUtil.getInstance().hideLoading();
                    showOpenSuccess();
                }
            }
        } else if (event.getEvent() == OpenLadderTypeByNet.LADDER_OFF) {
            onOpenLadderFailed("蓝牙乘梯失败");

        } else if (event.getEvent() == OpenLadderTypeByNet.LADDER_JURISDICTION) {
            int reSeq = SharedPrefs.getInstance().getInt("NumByte", 0);
            Logger.log("OPENLADDERTEST Net NUM_BYTE == " + reSeq);
            Logger.log("OPENLADDERTEST Net ReSeq == " + event.getReSeq());
            if (reSeq == event.getReSeq()) {

                boolean isExitOpenLadderResult = isExitOpenLadderResult(reSeq);
                Logger.log("OPENLADDERTEST Net isExitOpenLadderResult == " + isExitOpenLadderResult);

                boolean showResult = showResult(event.getReSeq(), event.getmOpenWay(), 0, isExitOpenLadderResult);

                if (showResult) {
                    DialogUtil.getInstance().hideLoading();
                    showNoLadderPermission();
                }
            }
        } else if (event.getEvent() == OpenLadderTypeByNet.OPEN_LADDER_ERROR_HINT) {
            onOpenLadderFailed("蓝牙接收数据异常");
        }
    }

    @Override
    protected void initEvents() {

        // Later ride requests, both log builders and onBaseEvent all read this user.
        user = UserManager.getInstance().getUser();

        // Cached floor data is keyed by STAIRS_BEAN plus the punit id, so each unit has its own
        // entry.
        stairsResponse = (StairsResponseBean) ObjectCache.read(this, "STAIRS_BEAN" + user.getPunitId());

        // The recycler is handed to the presenter before showStairsFloors pushes any data through
        // refreshData.
        presenter.initRecyclerView(recyclerView);
        //梯控，管理员权限，且无需缴费，提示输入对应楼层
        if (stairsResponse != null && !stairsResponse.isForcePayFee() && stairsResponse.getIsAdmin() == 1) {
            showAccessibleFloorsDialog();
        }

        // Without a cached bean, neither the admin dialog nor any list is shown at this point.
        if (stairsResponse != null) {
            showStairsFloors(stairsResponse);
        }
    }

    @Override
    protected void initViews() {
        // Registers for the ride, log and base events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterTextRes(R.string.stairs_floor)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTextRes(R.string.stairs2)
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View v) {
                        // The right title button opens InstructionsActivity through its route.
                        ARouter.getInstance().build("/App/ActivityFindCarReadme").navigation(TakeStairsActivity.this.getActivity());
                    }
                })
                .setListeners();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_take_stairs_new);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadOpenLadderLogEventBus(OpenLadderState state) {
        // Builds the same record as uploadOpenLog, but the status, open type and device type come
        // from the event instead of fixed values.
        OpenLadderLog log = new OpenLadderLog();
        log.setAppVer(AppUtils.getAppVersionName());
        log.setBleMac(state.getBleMac());
        try {
            log.setPunitId(user.getPunitId());
        } catch (Exception e) {

        }
        log.setBluePower(0);
        log.setOpenStatus(state.getDoorState());
        log.setOpenTime(System.currentTimeMillis() / 1000);
        log.setOpenType(state.getOpenType());
        log.setDeviceType(state.getDeviceType());
        log.setPhoneModel(Build.BRAND);
        log.setPhoneSysModel(Build.MODEL);
        log.setPhoneSysVer(String.valueOf(Build.VERSION.SDK_INT));
        log.setMobile(String.valueOf(ConfigLogger.get("mobile", "")));
        ladderLogUploader.upload(log);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            // An arrears check stops any arrears dialog already shown from being cancelled, then
            // fetches the floor data again for the same user.
            case CHECK_ARREARS:
                if (arrearsDialog != null) {
                    arrearsDialog.setCancelable(false);
                }
                presenter.fetchStairsInfo(user, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected ActivityBinding createPresenter() {
        // Creates the presenter and the log uploader together, with this activity as both context
        // and BLE callback. Every presenter and uploader call in this class depends on this having
        // run.
        presenter = new TakeStairsPresenter();
        ladderLogUploader = new LadderLogUploader(this, this);
        return presenter;
    }


    public void showNoLadderPermission() {
        // Cancels the presenter's timer, then shows a dialog that counts down from 10. Its click
        // listener shows the take_stairs_bill hint as a toast.
        presenter.cancelTimer();
        DialogUtil.getInstance().showLoadingWithCountDown("", false, R.mipmap.stairs_open_loading, R.mipmap.stairs_bill, "暂无乘梯权限", "主人,不要着急,请联系物业授权", false, "S后自动关闭", 10, false, new ThrottledClickListener(this), null);
    }

    @Override
    protected BaseMarker createView() {
        return this;
    }
}
