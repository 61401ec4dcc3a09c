/*
 * Drives the take-stairs screen. It lists units in a RecyclerView and takes a tap through an
 * optional fee reminder, a number-input dialog and a Bluetooth-or-network check. It then picks a
 * floor controller by matching scanned BLE devices in dispatchOpen, or lets the user choose one.
 * openLadder sends an HTTP open request and, at the same time, scans, connects and writes an open
 * command whose reply is turned into EventBus events, while a 15 second countdown leads to a
 * timeout dialog. The last attempt's floor, tag and number are kept in shared fields for retry.
 * initRecyclerView must run before refreshData.
 */
package com.eltenor.owner.module.stairs;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.base.binding.ActivityBinding;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.EventStairs.EventOpenLadder;
import com.eltenor.owner.bean.EventStairs.OpenLadderType;
import com.eltenor.owner.bean.OpenLadderState;
import com.eltenor.owner.bean.StairsResponseBean;
import com.eltenor.owner.bean.StairsResponseFloorBean;
import com.eltenor.owner.bean.StairsResponseUnitBean;
import com.eltenor.owner.dialog.ByteUtils;
import com.eltenor.owner.dialog.DialogUtil;
import com.eltenor.owner.dialog.HouseUtils;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.dialog.ObjectCache;
import com.eltenor.owner.dialog.StairsTaskManager;
import com.eltenor.owner.module.arrears.ArrearsDialog;
import com.eltenor.owner.module.ble.core.BleController;
import com.eltenor.owner.module.ble.manager.BleManager;
import com.eltenor.owner.module.stairs.holder.MyRecycleAdapter;
import com.eltenor.owner.module.stairs.holder.StairsCallback;
import com.eltenor.owner.platform.user.UserManager;
import com.google.gson.Gson;
import com.meltevel.community.init.task.Task;
import com.meltevel.community.dialog.PopTipHelper;
import com.meltevel.community.common.util.StringUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TakeStairsPresenter extends ActivityBinding {

    /**
     * Log tag for Logger.logTagged. dispatchOpen's tag parameter shadows it, which is why that
     * method writes this.tag.
     */
    private final String tag = "Presenter";

    /**
     * Created in initRecyclerView. refreshData dereferences it, so initRecyclerView must run
     * first.
     */
    MyRecycleAdapter recycleAdapter;


    /**
     * Devices collected by startScanDevices, deduplicated by BluetoothDevice.equals (which
     * compares addresses). While it is null or empty, dispatchOpen skips matching and shows the
     * full floor dialog.
     */
    private List<BluetoothDevice> bleDevices;
    boolean isConnecting = false;

    private ArrearsDialog arrearsDialog;
    /**
     * Set through setStairsResponse. When it reports isTipPayFee, both floor taps and floor
     * selections pass through a fee reminder dialog first.
     */
    private StairsResponseBean stairsResponse;
    /**
     * Recreated by each openLadder call and cleared once a device is chosen.
     */
    private Set<BluetoothDevice> scannedDevices;
    /**
     * Latch for one openLadder scan. The first match or the scan-finished fallback sets it, so
     * later callbacks of that scan return early.
     */
    private boolean deviceFound;
    /**
     * Set by cancelBleOperation. While it is true, both of openLadder's scan callbacks ignore
     * results.
     */
    private boolean stopped;

    /**
     * Shared by startTimer, cancelTimer and TimeoutRetryClickListener. It is null after
     * cancelTimer.
     */
    CountDownTimer countDownTimer = null;

    /**
     * 期望的蓝牙返回数据表示码
     */
    private byte expectedCode = (byte) 0xD3;

    /**
     * currentFloor, pendingTag and pendingFnum hold the floor, tag and number of the last
     * openLadder attempt that reached connectAndOpen. RetryClickListener replays them with
     * openFloorByNet.
     */
    StairsResponseFloorBean currentFloor;

    String pendingTag;

    String pendingFnum;

    /**
     * Looks up the adapter from the system Bluetooth service on every call. Callers pair it with
     * NetworkUtils and block only when both checks fail.
     */
    private boolean isBluetoothReady() {
        android.bluetooth.BluetoothAdapter bluetoothAdapter =
                ((android.bluetooth.BluetoothManager)
                        activity.getSystemService(android.content.Context.BLUETOOTH_SERVICE))
                        .getAdapter();
        return bluetoothAdapter == null || bluetoothAdapter.isEnabled();
    }

    /**
     * Asks for a number in the take dialog. An empty entry only toasts the dialog's message. On
     * confirm, the entered value is passed as the tag argument of checkTipAndOpen, so dispatchOpen
     * and the view methods receive it as tag.
     */
    private void requestOpen(final StairsResponseUnitBean stairsResponseUnitBean) {
        DialogUtil.getInstance().showTakeDialog(activity,
                new DialogUtil.InputCallback() {
                    @Override
                    public void onEmpty(String msg) {
                        ((TakeStairsView) value).showToast(msg);
                    }

                    @Override
                    public void onConfirm(String fnum) {
                        DialogUtil.getInstance().dismissDialog();
                        // The view can open by Bluetooth or by network, so a prompt replaces the
                        // attempt only when neither is available.
                        if (!isBluetoothReady() && !com.eltenor.owner.dialog.NetworkUtils.isNetworkAvailable(activity)) {
                            PopTipHelper.showPopTip("请开启蓝牙或者网络");
                        } else {
                            checkTipAndOpen(stairsResponseUnitBean, fnum);
                        }
                    }
                });
    }

    /**
     * Chooses how to open for a unit. It uses its only device directly, or matches the devices
     * collected by startScanDevices against the unit's dlist by mac. Depending on the number of
     * matches, it opens by BLE or falls back to a floor dialog.
     */
    private void dispatchOpen(StairsResponseUnitBean unitBean, String tag) {
        // A unit with exactly one device in dlist needs no matching and opens by BLE straight
        // away, whatever was scanned.
        if (unitBean.getDlist().size() == 1) {
            ((TakeStairsView) value).openFloorByBle(unitBean.getDlist().get(0), unitBean.getDchName(), tag);
        } else if (bleDevices != null && bleDevices.size() > 0) {
            List<StairsResponseFloorBean> stairsResponseFloorBeans = new ArrayList();
            for (int i = 0; i < bleDevices.size(); i++) {
                BluetoothDevice bluetoothDevice = bleDevices.get(i);
                String address = bluetoothDevice.getAddress();
                String mac = "";
                // A device whose name contains "DELY-" is identified by the text after the first
                // dash ("DELY-X1-2" gives "X1"). Any other device uses its address without colons
                // ("01:02" gives "0102"). The comparison with bleMac below is case-sensitive.
                if (!StringUtils2.isEmpty(bluetoothDevice.getName()) && bluetoothDevice.getName().contains("DELY-")) {
                    mac = bluetoothDevice.getName().split("-")[1];
                } else {
                    mac = address.replace(":", "");
                }
                Logger.logTagged(this.tag, "扫描到设备名称：" + bleDevices.get(i).getName() + " mac = " + mac);
                // Each scanned device adds at most its first matching floor bean.
                for (StairsResponseFloorBean stairsResponseFloorBean : unitBean.getDlist()) {
                    if (stairsResponseFloorBean.getBleMac().equals(mac)) {
                        stairsResponseFloorBeans.add(stairsResponseFloorBean);
                        Logger.log("Presenter 扫描设备属于该楼层的梯控 " + mac);
                        break;
                    }
                }
            }

            // One match opens by BLE. Several matches let the user choose among the matches only.
            // No match falls back to the full floor dialog, as does an empty scan list below.
            if (stairsResponseFloorBeans.size() == 1) {
                ((TakeStairsView) value).openFloorByBle(stairsResponseFloorBeans.get(0), unitBean.getDchName(), tag);
            } else if (stairsResponseFloorBeans.size() > 1) {
                DialogUtil.getInstance().showFloorDialogWithList((TakeStairsView) value, activity, unitBean, stairsResponseFloorBeans, tag);
            } else {
                DialogUtil.getInstance().showFloorDialog((TakeStairsView) value, activity, unitBean, tag);
            }
        } else {
            DialogUtil.getInstance().showFloorDialog((TakeStairsView) value, activity, unitBean, tag);
        }
    }

    /**
     * Does nothing, not even the progress indicator, when punitId is null or 0. On status 0 the
     * result is cached under "STAIRS_BEAN" + punitId (punitId 12 gives "STAIRS_BEAN12") and then
     * shown. A null bean leaves the progress indicator visible. A parse exception is logged, hides
     * the progress indicator and shows a message.
     */
    public void fetchStairsInfo(User user, String blueTag) {
        if (user.getPunitId() == null || user.getPunitId() == 0) {
            return;
        }
        ((TakeStairsView) value).onShowProgress("请求中...");
        // The bleMac field carries blueTag; onRefresh passes an empty string.
        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", String.valueOf(user.getPunitId()));
        params.put("mobile", user.getMobile());
        params.put("bleMac", blueTag);
        String data = JsonUtil2.toJson(params).toString();
        FileUploader.getInstance().
                postData(ApiEndpoints.PATH_GET_DOOR_LC_FNUM, data,
                        new ResponseCallback() {
                            // On a transport failure it shows the net_unavailable string and hides
                            // the progress indicator.
                            @Override
                            public void onFailure(Exception e) {
                                ((TakeStairsView) value).showMessage
                                        (activity.getString(R.string.net_unavailable));
                                ((TakeStairsView) value).onHideProgress();
                            }

                            @Override
                            public void onSuccess(String s) {
                                try {
                                    Logger.log("PresenterPresenter---> RepairRecord onResponse: " + s);

                                    // MediaUtils.parseResponse splits the reply into status,
                                    // message and data. Only status 0 goes on to parse data as a
                                    // StairsResponseBean; any other status shows the server
                                    // message.
                                    ResponseBean mediaUtils = MediaUtils.parseResponse(s);
                                    if (mediaUtils.getStatusCode() == 0) {
                                        StairsResponseBean stairsResponseBean = new Gson().fromJson(mediaUtils.getData(), StairsResponseBean.class);
                                        if (stairsResponseBean != null && user != null && user.getPunitId() != null) {
                                            stairsResponseBean.setPunitId(user.getPunitId());
                                            String key = "STAIRS_BEAN" + user.getPunitId();
                                            ObjectCache.save(activity, key, stairsResponseBean);
                                            ((TakeStairsView) value).showStairsFloors(stairsResponseBean);
                                            ((TakeStairsView) value).onHideProgress();
                                        }
                                    } else {
                                        ((TakeStairsView) value).showMessage(mediaUtils.getMessage());
                                        ((TakeStairsView) value).onHideProgress();
                                    }
                                } catch (Exception e) {
                                    Logger.log("Presenter " + e.getMessage());
                                    ((TakeStairsView) value).showMessage("请求失败");
                                    ((TakeStairsView) value).onHideProgress();
                                }
                            }
                        });
    }

    /**
     * Replaces the adapter's list and redraws every row through notifyDataSetChanged.
     */
    public void refreshData(List<StairsResponseUnitBean> stairsData) {
        recycleAdapter.setData(stairsData);
        recycleAdapter.notifyDataSetChanged();
    }

    /**
     * Connects the vertical list to StairsCallback. Tapping a unit starts the number-input path,
     * selecting a floor goes straight to the tip check, and refresh refetches stair data for the
     * current user.
     */
    public void initRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        recycleAdapter = new MyRecycleAdapter(activity, new StairsCallback() {
            @Override
            public void onFloorClick(final StairsResponseUnitBean stairsResponseUnitBean) {
                // With a fee reminder, confirming navigates to the unpaid-bill route and closing
                // continues to requestOpen. checkTipAndOpen later tests the same flag, so the
                // reminder can appear a second time before dispatch.
                if (stairsResponse != null && stairsResponse.isTipPayFee()) {
                    ArrearsDialog.ArrearsDialogBuilder builder = new ArrearsDialog.ArrearsDialogBuilder();
                    builder.setTitle("缴费提醒");
                    builder.setInfo(stairsResponse.getRemindMsg());
                    builder.setConfirmText("去缴费");
                    builder.setConfirmAction(new Task() {
                        @Override
                        public void execute() {
                            ARouter.getInstance().build("/App/ActivityPropertyFeeBillHistoryUnPaid").navigation(getActivity());
                        }
                    });
                    builder.setCloseAction(new Task() {
                        @Override
                        public void execute() {
                            requestOpen(stairsResponseUnitBean);
                        }
                    });
                    builder.setType(ArrearsDialog.ArrearsType.Normal);
                    arrearsDialog = new ArrearsDialog(getActivity());
                    arrearsDialog.show(builder);
                } else {
                    requestOpen(stairsResponseUnitBean);
                }
            }

            @Override
            public void onFloorSelected(String tag, StairsResponseUnitBean stairsResponseUnitBean) {
                // Unlike onFloorClick, this path has no input dialog: the row supplies the tag.
                if (!isBluetoothReady() && !NetworkUtils.isNetworkAvailable(activity)) {
                    PopTipHelper.showPopTip("请开启蓝牙或者网络");
                } else {
                    checkTipAndOpen(stairsResponseUnitBean, tag);
                }
            }

            @Override
            public void onRefresh() {
                // Uses whichever user UserManager holds at that moment. fetchStairsInfo returns
                // silently when that user has no punitId.
                fetchStairsInfo(UserManager.getInstance().getUser(), "");
            }
        });
        mRecyclerView.setAdapter(recycleAdapter);
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * openLadder resets deviceFound but not stopped, so after this call the scan callbacks of
     * later openLadder calls also return early.
     */
    public void cancelBleOperation() {
        stopped = true;
        BleManager.getInstance().cancelOperations();
    }

    /**
     * Starts two attempts side by side. One is an HTTP open request carrying mobile, bleMac, fnum
     * and type as seq. The other is a 5000 ms BLE scan for the floor's controller that ends in
     * connectAndOpen. A 15 s timer armed last runs TimeoutCallback unless it is cancelled. A null
     * floor returns before any request, scan or timer.
     */
    public void openLadder(User user, StairsResponseFloorBean floor,
                           String tag, String fnum, int type) {
        if (floor == null) {
            return;
        }
        HashMap<String, String> params = new HashMap();
        params.put("mobile", user.getMobile());
        params.put("bleMac", floor.getBleMac());
        params.put("fnum", fnum);
        params.put("seq", type + "");
        String data = JsonUtil2.toJson(params).toString();
        FileUploader.getInstance().
                postData(ApiEndpoints.PATH_OPEN_DOOR_LC_FNUM, data, new ResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.log("PresenterhttpOpen--网络通信成功--Presenter---> RepairRecord onResponse:" + s);
                        ResponseBean responseBean = MediaUtils.parseResponse(s);
                        // Only a non-zero status reaches the view, as onOpenLadderFailed with the
                        // server message; status 0 is only logged.
                        if (responseBean.getStatusCode() == 0) {
                            Logger.log("PresentergetStatusCode():" + responseBean.getStatusCode());
                        } else {
                            ((TakeStairsView) value).onOpenLadderFailed(responseBean.getMessage());
                        }
                    }
                });

        // Reset for each call. floor.getDeviceBleMac is not cleared here, so a value left on this
        // bean from an earlier call satisfies the check at the end of onDeviceFound for the first
        // new device, and makes onScanFinished return early.
        deviceFound = false;
        scannedDevices = new HashSet<>();
        BleController.getInstance().startScan(5000,
                new BleController.ScanCallback() {
                    @Override
                    public void onDeviceFound(BluetoothDevice scannedDevice) {
                        if (stopped) {
                            return;
                        }
                        if (deviceFound) {
                            return;
                        }
                        // 同一设备只处理一次
                        if (scannedDevices.contains(scannedDevice)) {
                            return;
                        }
                        scannedDevices.add(scannedDevice);

                        String deviceName = scannedDevice.getName();
                        String replace = scannedDevice.getAddress().
                                toUpperCase().replaceAll(":", "");
                        // This branch tests contains("DELY") without the dash. Other devices match
                        // only when their raw address, colons included, equals bleMac, and then
                        // keep bleMac as the device mac. DELY devices match on the text after the
                        // first dash and record the uppercased, colon-free address ("0a:0b" gives
                        // "0A0B").
                        if (StringUtils2.isEmpty(deviceName) || !deviceName.contains("DELY")) {
                            if (scannedDevice.getAddress().equals(floor.getBleMac())) {
                                floor.setDeviceBleMac(floor.getBleMac());
                            }
                        } else {
                            String[] split = deviceName.split("-");
                            String mac = split[1];
                            if (mac.equals(floor.getBleMac())) {
                                floor.setDeviceBleMac(replace);
                            }
                        }
                        // Once a device mac is recorded, scanning stops and the attempt's floor,
                        // tag and number become the retry values. fnum is then parsed as the
                        // command's seq, which throws NumberFormatException for non-numeric input.
                        if (!StringUtils2.isEmpty(floor.getDeviceBleMac())) {
                            deviceFound = true;
                            scannedDevices.clear();
                            BleController.getInstance().stopScan();
                            currentFloor = floor;
                            pendingTag = tag;
                            pendingFnum = fnum;
                            connectAndOpen(floor.getDeviceBleMac(), Integer.parseInt(fnum));
                        }
                    }

                    @Override
                    public void onScanFinished() {
                        if (stopped) {
                            return;
                        }
                        if (deviceFound) {
                            return;
                        }
                        if (!StringUtils2.isEmpty(floor.getDeviceBleMac())) {
                            return;
                        }
                        // When the 5000 ms scan ends without a match, the floor's own bleMac
                        // becomes the device mac and a connection is tried anyway.
                        deviceFound = true;
                        scannedDevices.clear();
                        floor.setDeviceBleMac(floor.getBleMac());
                        currentFloor = floor;
                        pendingTag = tag;
                        pendingFnum = fnum;
                        connectAndOpen(floor.getDeviceBleMac(), Integer.parseInt(fnum));
                    }
                });

        // 15 秒后提示乘梯超时
        startTimer(15L, new TimeoutCallback(this, floor, tag, fnum));
    }

    /**
     * Starts a new list and registers a result callback on BleController. Results accumulate until
     * the next call replaces the list, and dispatchOpen matches against whatever has arrived so
     * far.
     */
    public void startScanDevices() {
        bleDevices = new ArrayList<>();
        BleController.getInstance().setScanResultCallback(new BleManager.ScanResultCallback() {
            @Override
            public void onScanResult(BluetoothDevice scanDevice, int deviceType, byte[] scanRecord) {
                if (!bleDevices.contains(scanDevice)) {
                    bleDevices.add(scanDevice);
                    Logger.log("Presenter梯控名称 --------------------> " + scanDevice.getName() + "/n梯控地址：" + scanDevice.getAddress());
                }
            }
        });
    }


    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the presenter. connectAndOpen sends message 1 from its Bluetooth callback on
     * an unexpected reply or a parse error; the message's what value is not inspected.
     */
    Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hides the loading dialog and drops the BLE link. It then cancels the timer so
            // TimeoutCallback does not also fire, and shows the retry dialog.
            DialogUtil.getInstance().hideLoading();
            BleManager.getInstance().disconnect();
            cancelTimer();
            showTimeoutDialog();
        }
    };


    /**
     * Supplies the data behind the fee-reminder checks; while it is null, no reminder is shown.
     */
    public void setStairsResponse(StairsResponseBean stairsResponse) {
        this.stairsResponse = stairsResponse;
    }

    /**
     * Failure countdown dialog whose two listeners are HelpClickListener and RetryClickListener.
     * Retry replays the pending fields that openLadder recorded.
     */
    public void showTimeoutDialog() {
        DialogUtil.getInstance().showLoadingWithCountDown("", false, R.mipmap.stairs_open_loading,
                R.mipmap.stairs_failur, "乘梯超时",
                "主人,不要灰心,再试一次", false,
                "S后自动关闭", 10, false, new HelpClickListener(this),
                new RetryClickListener(this));
    }

    /**
     * Builds a timer of time seconds (15 gives 15000 ms, in 1000 ms ticks) that acts only in
     * onFinish. An existing timer is returned unchanged, with its old duration and listener, which
     * is why startTimer cancels first.
     */
    private CountDownTimer getOrCreateTimer(long time, OnTimeoutListener timeoutListener) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (timeoutListener != null) {
                        timeoutListener.onTimeout();
                    }
                }
            };
        }
        return countDownTimer;
    }

    /**
     * Cancelling first nulls the field, so each call builds a new timer for the given listener.
     * The started timer is also registered with StairsTaskManager.
     */
    public void startTimer(long time, OnTimeoutListener timeoutListener) {
        cancelTimer();
        countDownTimer = getOrCreateTimer(time, timeoutListener);
        countDownTimer.start();
        StairsTaskManager.getInstance().setTask(countDownTimer);
    }

    /**
     * Called from the timer's onFinish; openLadder supplies TimeoutCallback.
     */
    public interface OnTimeoutListener {
        void onTimeout();
    }

    /**
     * Same reminder dialog as a floor tap, except that closing it continues to dispatchOpen and
     * confirming navigates to the unpaid-bill route. Without the flag, it dispatches directly.
     */
    public void checkTipAndOpen(StairsResponseUnitBean stairsResponseUnitBean, String tag) {
        if (stairsResponse != null && stairsResponse.isTipPayFee()) {
            ArrearsDialog.ArrearsDialogBuilder builder = new ArrearsDialog.ArrearsDialogBuilder();
            builder.setTitle("缴费提醒");
            builder.setInfo(stairsResponse.getRemindMsg());
            builder.setConfirmText("去缴费");
            builder.setConfirmAction(new Task() {
                @Override
                public void execute() {
                    ARouter.getInstance().build("/App/ActivityPropertyFeeBillHistoryUnPaid").navigation(getActivity());
                }
            });
            builder.setCloseAction(new Task() {
                @Override
                public void execute() {
                    dispatchOpen(stairsResponseUnitBean, tag);
                }
            });
            builder.setType(ArrearsDialog.ArrearsType.Normal);
            arrearsDialog = new ArrearsDialog(getActivity());
            arrearsDialog.show(builder);
        } else {
            dispatchOpen(stairsResponseUnitBean, tag);
        }
    }

    /**
     * Connects to the target that MediaUtils.buildOpenCommand builds from the mac, with a 5000 ms
     * limit. Once connected it writes the command carrying seq, and it turns the device's reply
     * into EventBus events.
     */
    public void connectAndOpen(String bleMac, int seq) {
        BleController.getInstance().connect(MediaUtils.buildOpenCommand(bleMac),
                5000L,
                new BleController.ConnectCallback() {
                    @Override
                    public void onConnectFailed() {
                        Logger.log("Presenter 蓝牙连接失败 ");
                        boolean connecting = isConnecting;
                    }

                    @Override
                    public void onConnected(BluetoothGatt gatt, BluetoothGattCharacteristic readCharacter) {
                        Logger.log("Presenter 蓝牙连接成功,执行开门操作 ");
                        BleController.getInstance().writeCommand(gatt, readCharacter, seq);
                    }

                    @Override
                    public void onDisconnected() {

                    }

                    @Override
                    public void onCharacteristicChanged(BluetoothGatt gatt,
                                                        BluetoothGattCharacteristic blueToothWrite,
                                                        BluetoothGattCharacteristic blueToothRead) {
                        Logger.log("PresenteronCharacteristicChanged ---->> 写入数据回调：" + ByteUtils.toHexString(blueToothWrite.getValue()));
                        try {
                            byte[] b = blueToothWrite.getValue();
                            // Builds a decimal dump of the signed bytes for the log, so a byte
                            // 0xFF appears as -1.
                            String cc = "";
                            for (int i = 0; i < b.length; i++) {
                                int cu = b[i];
                                cc += cu + "  ";
                            }
                            Logger.log("Presenter --->> 原始数据: " + cc);
                            // Byte 2 must equal expectedCode. Byte 4 then selects the outcome: 0
                            // posts LADDER_JURISDICTION and any other value posts LADDER_OK. Byte
                            // 5, read through HouseUtils.toUnsignedInt, is the floor number in the
                            // event. Both outcomes disconnect before posting.
                            byte bt = b[2];
                            if (expectedCode == bt) {
                                int response = HouseUtils.toUnsignedInt(b[4]);
                                if (response == 0) {
                                    BleManager.getInstance().disconnect();
                                    int floorNumber = HouseUtils.toUnsignedInt(b[5]);
                                    EventBus.getDefault().post(new EventOpenLadder(
                                            OpenLadderType.LADDER_JURISDICTION, "BLE", floorNumber));
                                    EventBus.getDefault().post(
                                            new OpenLadderState(1, 1, 0, gatt.getDevice().getAddress()));
                                    Logger.log("Presenter --->> 乘梯没权限+++++++++++++++++++++++++++++++++++");
                                } else {
                                    Logger.log("Presenter --->> 乘梯成功+++++++++++++++++++++++++++++++++++++");
                                    BleManager.getInstance().disconnect();
                                    int floorNumber = HouseUtils.toUnsignedInt(b[5]);
                                    EventBus.getDefault().post(new EventOpenLadder(
                                            OpenLadderType.LADDER_OK, "BLE", floorNumber));
                                    EventBus.getDefault().post(
                                            new OpenLadderState(1, 1, 1, gatt.getDevice().getAddress()));
                                }

                            }else {
                                // A reply with a different code is treated like a failure: the
                                // handler runs the timeout-dialog sequence, and an OpenLadderState
                                // with the same values as the catch block is posted.
                                timeoutHandler.obtainMessage(1).sendToTarget();
                                EventBus.getDefault().post(
                                        new OpenLadderState(1, 1, 4, gatt.getDevice().getAddress()));
                            }
                        } catch (Exception e) {
                            // A reply shorter than six bytes, or a null value, throws and lands
                            // here, taking the same path as an unexpected code.
                            Logger.log("Presenter " + e.toString());
                            timeoutHandler.obtainMessage(1).sendToTarget();
                            EventBus.getDefault().post(
                                    new OpenLadderState(1, 1, 4, gatt.getDevice().getAddress()));
                        } finally {
                            Logger.log("Presenter --->> MAC: " + gatt.getDevice().getAddress());
                        }
                    }
                });
    }


    /**
     * Skips a null timer, so repeated calls are harmless. Clearing the field lets getOrCreateTimer
     * build a new timer.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
