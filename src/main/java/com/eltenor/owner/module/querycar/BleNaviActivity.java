/*
 * Shows an underground car park floor map and guides the user from a Bluetooth-located position to
 * their parking spot. If the user is on a different floor, it guides them to the first passable
 * point on that floor instead. Scan results are matched against the known device list and
 * buffered. onNearestDevice hands each reported device to updateDevicePosition on a new thread,
 * which snaps the position onto the planned route, picks the target and asks the Handler to load
 * the floor map; once the map loads, NaviPresenter plans and draws the route. Three
 * self-restarting CountDownTimers post Handler messages that redraw the location icon, flush the
 * scan buffer and hide the progress indicator, while selectedPlaceId 0 means the map follows the
 * located floor.
 */
package com.eltenor.owner.module.querycar;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.DeviceListBeanNew;
import com.eltenor.owner.bean.PlateLot;
import com.eltenor.owner.bean.PlatePassable;
import com.eltenor.owner.bean.PlatePlace;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.ble.manager.BleManager;
import com.eltenor.owner.module.querycar.astarnew.AStarNode;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityFindCarBleNavi")
public class BleNaviActivity extends BaseActivity implements BleManager.BleScanListener, SensorEventListener, MapViewListener {

    @BindView(R.id.buttom_tv)
    TextView buttomTv;
    @BindView(R.id.empty_view)
    ImageView mEmptyView;
    @BindView(R.id.blemapview)
    BleMapView mBlemapview;
    @BindView(R.id.add)
    TextView mAdd;
    @BindView(R.id.des)
    TextView mDes;
    @BindView(R.id.ble_navi_rg)
    RadioGroup radioGroup;
    @BindView(R.id.editText)
    EditText editText;

    private String tag = "BleNaviActivity";
    private ArrayList<DeviceListBeanNew> deviceList;//可以扫描到的地库设备列表
    private NaviPresenter routeController;//算法控制者
    /**
     * Both names are passed to startScan as the advertised names to scan for.
     */
    private String[] bleNames = {"TBLE-04", "TBLE-02"};//蓝牙广播名称
    private String mac;
    private List<DeviceListBeanNew> scannedDevices;//所有扫瞄到的设备
    private DeviceListBeanNew targetDevice = new DeviceListBeanNew();
    private PlateLot plateLot = new PlateLot();
    private ArrayList<PlatePlace> places = new ArrayList<>();//地库数据
    private ArrayList<PlatePassable> passables = new ArrayList<>();//出口数据
    private PlatePlace currentPlace = new PlatePlace();//当前展示的楼层
    private TitleBarBuilder titleBar;

    /**
     * North offset of the loaded floor, taken from PlatePlace and subtracted from the compass
     * azimuth.
     */
    private int northDegree = 0;//偏转角度
    /**
     * 0 means the user has picked no floor, so the map follows the located floor placeId;
     * otherwise the radio-selected floor is shown.
     */
    private long selectedPlaceId = 0;//用户选择的楼层id
    private long placeId;//定位楼层id
    private long lotPlaceId;//车位的楼层id
    private float heading = 0;//指南针角度
    private long lastPlaceId = 0;//上一次位置
    /**
     * Pixel coordinates in the floor bitmap: mapX/mapY are the located position, and
     * targetX/targetY are either the parking spot or, off the parking floor, the first passable
     * point.
     */
    private int mapX, mapY, targetX, targetY;//当前位置坐标，目标位置坐标
    private String locationText = "";
    private int placeCount;
    private boolean relocating;//重新定位中
    private Bitmap mapBitmap;
    private List<AStarNode> pathNodes;//规划的路线
    private boolean isHandling = true;
    /**
     * Counts consecutive readings that fall off the route; the fifth (value above 4) forces a
     * replan, and any on-route reading resets it to 0.
     */
    private int deviation;//不在路线上的次数
    private DeviceListBeanNew lastDevice;

    private SensorManager sensorManager;

    /**
     * Created with the constructing thread's Looper, so it runs on the main thread; typeFirst and
     * typeThird work as case labels because they are final fields set to constants. Message 1
     * hides progress, 3 shows it, 4 shows progress and loads the located floor's map, 5 redraws
     * the location icon, and 6 flushes scan results.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case typeFirst:
                    onHideProgress();
                    break;
                case typeThird:
                    onShowProgress("");
                    break;
                case 4:
                    handler.obtainMessage(typeThird).sendToTarget();
                    routeController.loadFloorMap(placeId, places);
                    break;
                case 5:
                    //绘制当前位置
                    if (placeId == selectedPlaceId || selectedPlaceId == 0) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ble_location);
                        mBlemapview.drawLocation(bitmap, mapX, mapY, mapBitmap, heading);
                    }
                    // Restarting here makes the redraw periodic: this timer's finish posts 5,
                    // which starts it again every 1.5 s.
                    if (mapRefreshTimer != null) {
                        mapRefreshTimer.start();
                    }
                    break;
                case 6:
                    // A copy is handed to the presenter, so clearing the buffer right after does
                    // not empty the list it received.
                    List<DeviceListBeanNew> list = new ArrayList<>();
                    list.addAll(scannedDevices);
                    routeController.filterDuplicateDevices(list);
                    scannedDevices.clear();
                    // Restarts the 2 s cycle so the scan buffer keeps being flushed.
                    if (deviceSyncTimer != null) {
                        deviceSyncTimer.start();
                    }
                    break;
            }
        }
    };
    /**
     * True when the located floor differs from the parking floor, so the route leads to a passable
     * point instead of the lot.
     */
    private boolean passableChanged = false;//是否不在车位所在楼层
    private List<PlatePassable> currentPassables = new ArrayList<>();
    private boolean pendingFlag = false;

    /**
     * Adds one radio per floor in places order, so child index i corresponds to places.get(i);
     * both the listener and selectPlaceRadio rely on that mapping. Checking a radio clears the
     * map, shows progress, sets selectedPlaceId to that floor and loads its map.
     */
    @SuppressLint("ResourceAsColor")
    private void setupPlaceRadios() {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (this.places != null) {
            // When places is null, placeCount keeps its previous value (0 on the first call), so
            // no radios are added.
            this.placeCount = this.places.size();
        }
        for (int i = 0; i < this.placeCount; i++) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.radio_button, radioGroup, false);
            radioButton.setBackgroundResource(R.drawable.text_selete_tab);
            radioButton
                    .setText(places.get(i).getName());
            radioGroup.addView(radioButton);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked child's index is found by scanning because it is the index into
                // places; checkedId itself is not used.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) group.getChildAt(i);
                    if (rb.isChecked()) {
                        mBlemapview.clear();
                        handler.obtainMessage(typeThird).sendToTarget();
                        selectedPlaceId = places.get(i).getPlaceId();
                        routeController.loadFloorMap(selectedPlaceId, places);
                        return;
                    }
                }

            }
        });
        selectPlaceRadio();
    }

    /**
     * 定位计算
     */
    private void updateDevicePosition(DeviceListBeanNew device) {
        // Runs on a worker thread. When five consecutive readings are off-route, a replan starts
        // from this device's raw position: the floor selection resets to follow the located floor,
        // message 4 reloads the map, and locateTimer hides progress after 3 s.
        if (deviation > 4) {
            Logger.log(tag, "--自动重新规划---deviation=" + deviation + ",mac=" + device.getMac());
            mapX = new Double(device.getX()).intValue();
            mapY = new Double(device.getY()).intValue();
            relocating = true;
            selectPlaceRadio();
            selectedPlaceId = 0;
            lastPlaceId = 0;
            handler.obtainMessage(4).sendToTarget();
            locateTimer.start();
            deviation = 0;
            return;
        } else {
            Logger.log(tag, "不自动规划---...,mac=" + device.getMac());
            // With a planned route, a reading is accepted only if locateDeviceOnRoute matches it
            // to the route; the match's offset and path coordinates are copied onto the device for
            // snapping.
            if (pathNodes != null) {
                DeviceListBeanNew dd = routeController.locateDeviceOnRoute
                        (pathNodes, device);
                // Off-route readings leave the marker where it is and only count towards the
                // replan threshold.
                if (dd == null) {
                    deviation++;
                    isHandling = true;
                    Logger.log(tag, "--不再路上....deviation=" + deviation + ",mac=" + device.getMac());
                    return;
                } else {
                    deviation = 0;
                    device.setOffsetX(dd.getOffsetX());
                    device.setOffsetY(dd.getOffsetY());
                    device.setPathX(dd.getPathX());
                    device.setPathY(dd.getPathY());
                    Logger.log(tag, "--再路上....deviation=" + deviation + ",mac=" + device.getMac());
                }
            } else {
                // Without a route, every reading is accepted and the counter stays at 0.
                deviation = 0;
                Logger.log(tag, "--没有规划出路线...." + device.getMac());
            }
        }
        mac = device.getMac();
        // On a floor other than the parking floor, the target becomes the first passable point of
        // that floor; if that floor has none, the previous target is kept.
        if (lotPlaceId != device.getPlaceId()) {
            passableChanged = true;
            currentPassables = PlatePassable.getPlatePassable(device.getPlaceId(), passables);
            if (currentPassables != null && currentPassables.size() > 0) {
                targetX = new Double(currentPassables.get(0).getX()).intValue();
                targetY = new Double(currentPassables.get(0).getY()).intValue();
            }
        } else {
            // On the parking floor the target is the parking spot itself.
            passableChanged = false;
            targetX = plateLot.getX();
            targetY = plateLot.getY();
        }

        // An accepted reading with no map yet triggers the load through message 4; the route is
        // planned later, in onFloorMapLoaded.
        if (mapBitmap == null) {
            handler.obtainMessage(4).sendToTarget();
        }

        if (placeId != device.getPlaceId())
            placeId = device.getPlaceId();

        // A non-zero offset from the route match replaces the raw coordinate, snapping the marker
        // onto the route, and 0 falls back to the raw value; intValue truncates. For example, raw
        // x 412.7 with offsetX 400.0 gives mapX 400, while offsetX 0 gives 412.
        if (mapX != device.getX() || mapY != device.getY()) {
            if (device.getOffsetX() == 0)
                mapX = new Double(device.getX()).intValue();
            else {
                mapX = new Double(device.getOffsetX()).intValue();
            }
            if (device.getOffsetY() == 0)
                mapY = new Double(device.getY()).intValue();
            else {
                mapY = new Double(device.getOffsetY()).intValue();
            }
            // Marker positions are stored as fractions of the bitmap size, e.g. mapX 300 on a
            // 1200-pixel-wide map gives 0.25.
            if (mBlemapview.getMarkers().size() > 0) {
                mBlemapview.getMarkers().get(0).setX
                        ((float) mapX / mapBitmap.getWidth());
                mBlemapview.getMarkers().get(0).setY
                        ((float) mapY / mapBitmap.getHeight());
            }
        }

        // Progress is hidden by posting to the main-thread Handler, since this method runs off
        // that thread.
        handler.obtainMessage(1).sendToTarget();
        isHandling = true;
        selectPlaceRadio();
        // lastPlaceId lets onFloorMapLoaded notice that the located floor changed and load it.
        lastPlaceId = device.getPlaceId();
        lastDevice = device;
    }

    /**
     * 切换选择楼层
     */
    private void selectPlaceRadio() {
        // Relies on radio index i matching places index i; checking a radio that was not already
        // checked fires the listener from setupPlaceRadios, which loads that floor.
        for (int i = 0; i < places.size(); i++) {
            if (selectedPlaceId == places.get(i).getPlaceId()) {
                ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
            }
        }
    }

    //多线程接收各个设备数据
    private void updateDeviceInBackground(final DeviceListBeanNew device) {
        // Each reported device is handled on a new thread; any exception ends that update but
        // still hides progress via message 1.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    updateDevicePosition(device);
                } catch (Exception e) {
                    isHandling = true;
                    Logger.log(tag, "Exception---------------------------------------------------" + e.toString());
                    handler.obtainMessage(1).sendToTarget();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //蓝牙设备信号回调
    @Override
    public void onNearestDevice(DeviceListBeanNew device) {
        updateDeviceInBackground(device);
    }

    @Override
    public void showMarker(MapMarker marker) {
        mBlemapview.addMarker(marker);
        mBlemapview.setMapBitmap(mapBitmap);
    }

    @Override
    public void onFloorMapFailed() {
        // Shows the empty placeholder in place of the map and hides progress.
        mEmptyView.setVisibility(View.VISIBLE);
        mBlemapview.setVisibility(View.GONE);
        handler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onFloorMapLoaded(Bitmap bitmap, PlatePlace platePlace) {
        // northDegree is refreshed from the loaded floor, so the compass heading is corrected for
        // that floor.
        mapBitmap = bitmap;
        currentPlace = platePlace;
        northDegree = platePlace.getNd();
        Logger.log(tag, "偏转角度  mNd=" + northDegree);
        mBlemapview.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mBlemapview.clear();
        mBlemapview.setMapBitmap(bitmap);
        // A route is planned only when the shown floor is the located one. When the user views the
        // parking floor from elsewhere, only the parking marker (type 1) is drawn; other floors
        // show the bare map.
        if (placeId == selectedPlaceId || selectedPlaceId == 0) {
            routeController.planRoute(currentPlace.getMap(), mapX, mapY, targetX, targetY, passableChanged, currentPassables,
                    deviceList, placeId);
        } else if (selectedPlaceId == lotPlaceId) {
            //绘制终点
            routeController.drawLocationMarker(1, plateLot.getX(), plateLot.getY(), mapBitmap);
        }
        // Reloads the located floor when lastPlaceId is set and differs from placeId; 0, as at
        // start or after relocation, skips this.
        if (lastPlaceId != 0 && lastPlaceId != placeId)
            routeController.loadFloorMap(placeId, places);

        handler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
        if (!scannedDevices.contains(bluetoothDevice)) {
            isHandling = false;
            // Addresses are normalised to lowercase without colons to match the stored MACs, e.g.
            // AA:BB:CC:DD:EE:FF becomes aabbccddeeff.
            String mac = bluetoothDevice.getAddress().toLowerCase();
            if (mac.contains(":")) {
                mac = mac.replace(":", "");
            }
            // Scan results are ignored until the device list is present.
            if (deviceList == null) {
                return;
            }
            for (DeviceListBeanNew device : deviceList) {
                if (mac.equals(device.getMac())) {
                    Logger.e(tag, "---> 蓝牙地址------------------------" + bluetoothDevice.getAddress() + "/isHandle=" + isHandling);
                    // A fresh bean with this scan's rssi plus the known floor and position is
                    // buffered; deviceSyncTimer flushes the buffer every 2 s.
                    DeviceListBeanNew devic = new DeviceListBeanNew();
                    devic.setMac(mac);
                    devic.setRssi(rssi);
                    devic.setPlaceId(device.getPlaceId());
                    devic.setX(device.getX());
                    devic.setY(device.getY());
                    scannedDevices.add(devic);
                }
            }
        }
    }

    @Override
    public void showRoute(List<AStarNode> list, int tX, int tY) {
        // The path is kept for the on-route checks in updateDevicePosition.
        this.pathNodes = list;
        if (mBlemapview != null)
            mBlemapview.clear();
        routeController.drawLocationMarker(0, mapX, mapY, mapBitmap);
        // When passableChanged is set, the end marker (type 2) goes at the planner-supplied tX,
        // tY; otherwise the parking marker (type 1) goes at targetX, targetY. Types 0 and 3 are
        // both placed at the current position.
        if (passableChanged)
            routeController.drawLocationMarker(2, tX, tY, mapBitmap);
        else
            routeController.drawLocationMarker(1, targetX, targetY, mapBitmap);

        routeController.drawLocationMarker(3, mapX, mapY, mapBitmap);
        routeController.drawRoute(mapBitmap, list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Scanning stops, and all three timers are cancelled and nulled, so the Handler's null
        // checks keep them from restarting.
        BleManager.getInstance().stopScan();
        if (mBlemapview != null) {
            mBlemapview.release();
        }
        if (routeController != null)
            routeController.releaseBitmaps();
        if (mapRefreshTimer != null) {
            mapRefreshTimer.cancel();
            mapRefreshTimer = null;
        }
        if (locateTimer != null) {
            locateTimer.cancel();
            locateTimer = null;
        }
        if (deviceSyncTimer != null) {
            deviceSyncTimer.cancel();
            deviceSyncTimer = null;
        }
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ORIENTATION reports the azimuth in degrees in values[0]; SENSOR_DELAY_GAME delivers
        // updates often enough for a live heading.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    //指南针角度回调
    @Override
    public void onSensorChanged(SensorEvent event) {
        //方向传感器
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Makes the heading relative to the map's north: azimuth 100 with northDegree 30 gives
            // 70. No wrapping is applied, so 10 with 30 gives -20.
            heading = event.values[0] - northDegree;
        }
    }

    @Override
    public void showRouteBitmap(Bitmap bitmap) {
        // A finished route drawing clears the relocating flag and hides progress.
        relocating = false;
        mBlemapview.setMapBitmap(bitmap);
        handler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @OnClick({R.id.add, R.id.des, R.id.text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                if (mBlemapview != null)
                    mBlemapview.zoomIn();
                break;
            case R.id.des:
                if (mBlemapview != null)
                    mBlemapview.zoomOut();
                break;
            case R.id.text:
                // Only non-empty input is applied; the trimmed text is parsed as a decimal integer
                // and becomes the scan's RSSI limit.
                if (!editText.getText().toString().isEmpty())
                    BleManager.getInstance().setRssiLimit(Integer.valueOf(editText.getText().toString().trim()));
                break;
        }
    }

    @Override
    protected void initArgs() {
        // The views are used below, before BaseActivity binds them, so the layout is set and bound
        // here first.
        setContentView(R.layout.activity_ble_navi);
        ButterKnife.bind(this);
        try {
            // The four extras come from the launching screen; any exception while reading them or
            // building the text is caught and printed, and later steps run with whatever was
            // assigned.
            plateLot = (PlateLot) getIntent().getSerializableExtra("PlateLot");
            places = (ArrayList<PlatePlace>) getIntent().getSerializableExtra("PlatePlace");
            passables = (ArrayList<PlatePassable>) getIntent().getSerializableExtra("PlatePassable");
            deviceList = (ArrayList<DeviceListBeanNew>) getIntent().getSerializableExtra("DeviceListBeanNew");
            // The area appears only when it is non-empty, giving floor and number, or floor, area
            // and number, followed by the plate.
            if (FormatUtils.isEmptyText(plateLot.area))
                locationText = "1.泊车位置：" + plateLot.placeName + "层" + plateLot.name + "号" + "  " + plateLot.getPlate();
            else
                locationText = "1.泊车位置：" + plateLot.placeName + "层" + plateLot.area + "区" + plateLot.name + "号" + "  " + plateLot.getPlate();
            buttomTv.setText(locationText + getResources().getString(R.string.map1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupPlaceRadios();
        // The position starts at 0,0 and the target at the parking spot until a reading arrives.
        mapX = 0;
        mapY = 0;
        targetX = plateLot.getX();
        targetY = plateLot.getY();
        lotPlaceId = plateLot.getPlaceId();
        mEmptyView.setVisibility(View.VISIBLE);
        // Starting RSSI limit; the text button can change it.
        BleManager.getInstance().setRssiLimit(99);
        //启动蓝牙搜索
        BleManager.getInstance().setScanPeriod(-1).startScan(bleNames[0], bleNames[1], null, this);
        // Starts all three cycles: location redraw (1.5 s), progress hide (3 s) and scan-buffer
        // flush (2 s).
        mapRefreshTimer.start();
        locateTimer.start();
        deviceSyncTimer.start();
    }

    @Override
    protected void initViews() {
        routeController = new NaviPresenter(this, this);
        onShowProgress("定位中...");
        // The scan buffer is created here; onLeScan fills it and message 6 flushes it.
        scannedDevices = new ArrayList<>();
        (titleBar = new TitleBarBuilder(this)).setLeftIcon(R.mipmap.back).setCenterTextRes
                (R.string.ble_navi).setLeftClickListener
                (new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightText("重新定位").setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
            @Override
            public void onClick(View v) {
                // Relocating discards the route, so the next reading is accepted without an
                // on-route check. It also resets the floor selection to follow the located floor,
                // reloads that floor, shows progress and restarts the redraw and locate timers.
                relocating = true;
                if (pathNodes != null) {
                    pathNodes.clear();
                    pathNodes = null;
                }
                selectPlaceRadio();
                selectedPlaceId = 0;
                lastPlaceId = 0;
                routeController.loadFloorMap(placeId, places);
                handler.obtainMessage(typeThird).sendToTarget();
                mapRefreshTimer.start();
                locateTimer.start();
            }
        }).setListeners();
    }

    @Override
    protected void initEvents() {
    }

    //创建MessageTimer，并传入总时长和间隔
    private MessageTimer mapRefreshTimer = new MessageTimer(1500, 1000, 2);
    private MessageTimer deviceSyncTimer = new MessageTimer(2000, 100, 3);
    private MessageTimer locateTimer = new MessageTimer(3000, 1000, 1);

    private class MessageTimer extends android.os.CountDownTimer {

        //标识，用于在定时结束后区分不同的定时器,发出不同的消息
        private int messageType;

        //构造函数，初始化必要数据
        public MessageTimer(long millisInFuture, long countDownInterval, int messageType) {
            super(millisInFuture, countDownInterval);
            this.messageType = messageType;

        }

        //定时结束后发出对应的消息，通知Handler处理
        @Override
        public void onFinish() {

            // Type 1 posts 1 (hide progress), type 2 posts 5 (redraw location), and type 3 posts 6
            // (flush scans).
            switch (messageType) {
                case typeFirst:
                    handler.obtainMessage(1).sendToTarget();
                    break;
                case typeSecond:
                    handler.obtainMessage(5).sendToTarget();
                    break;
                case typeThird:
                    handler.obtainMessage(6).sendToTarget();
                    break;
            }
        }

        //倒计时期间的间隔方法，此处不需要使用
        @Override
        public void onTick(long millisUntilFinished) {

        }

    }

    /**
     * Compile-time constants, which lets them serve as switch case labels in the Handler and the
     * timer.
     */
    private final int typeFirst = 1;
    private final int typeSecond = 2;
    private final int typeThird = 3;

    @Override
    public void onGattCharacteristicsUpdated(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, BluetoothGattCharacteristic bluetoothGattCharacteristic1) {

    }

    @Override
    public void onGattCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {

    }

    @Override
    public void onGattCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {

    }

    @Override
    public void onBleReady() {

    }

    @Override
    public void onBleDisconnected() {

    }

    @Override
    public void onBleConnected() {

    }
}
