/*
 * Shows the car lots of one park and sends the user to in-park navigation for a chosen lot. The
 * park arrives through the "data" extra; initViews reads its id and name and decides from its
 * video-guide flag whether the custom plate keyboard is active. initEvents requests the park's
 * device list and binds a two-column grid to plateLots. The keyboard builds a plate string in the
 * text field, and the find button sends it to the presenter, whose showPlateList fills the grid.
 * Tapping a grid item's child view asks for location, GPS and Bluetooth through the permission
 * service, then opens navigation.
 */
package com.eltenor.owner.module.querycar;

import android.Manifest;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.DeviceListBeanNew;
import com.eltenor.owner.bean.ParkBean;
import com.eltenor.owner.bean.PlateListBeanNew;
import com.eltenor.owner.bean.PlateLot;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 寻车中心
 */
@Route(path = "/App/ActivityFindCarFind")
public class FindCarActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, FindCarView {
    @BindView(R.id.find_car_rv)
    RecyclerView findCarRv;
    private FindCarAdapter adapter;
    private RecycleViewDivider divider;
    /**
     * Taken from park in initViews and used as the park id for both the device request and the
     * plate search.
     */
    private Long punitId;
    @Autowired(name = "data")
    public ParkBean park;
    private FindCarPresenter presenter;
    private TitleBarBuilder titleBar;

    @BindView(R.id.find_car_but)
    TextView butFind;
    @BindView(R.id.linear_hint1)
    TextView linearHint1;
    @BindView(R.id.plate_num)
    EditText plateNumET;
    /**
     * Rebuilt from the text field on every key press, so the field stays the true source of the
     * typed plate.
     */
    private String plateNumber = "";
    @BindView(R.id.keyboard_text)
    @Nullable
    RelativeLayout keyboard_text;

    //车牌展示框
    @BindView(R.id.plate_show)
    TextView plate_show;
    @BindView(R.id.linear_hint)
    ImageView linearHint;


    private PlateListBeanNew plateList;
    private ArrayList<DeviceListBeanNew> devices;
    /**
     * The same instance is passed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<PlateLot> plateLots = new ArrayList<PlateLot>();
    private PermissionService permissionService;


    /**
     * 跳转到导航页
     */
    private void navigateToNavi(int position) {
        // Sends the lot at the tapped position, together with the places and passables of the last
        // plate list and the device list, to the navigation screen; it relies on showPlateList and
        // showDevices having stored those first.
        ARouter.getInstance().build("/App/ActivityFindCarBleNavi").withSerializable("PlateLot", plateLots.get(position)).withSerializable("PlatePlace", plateList.data.places).withSerializable("PlatePassable", plateList.data.passables).withSerializable("DeviceListBeanNew", devices).navigation(getActivity());
    }


    @Override
    public void onLoadFailed(String message) {
        onHideProgress();
        linearHint.setVisibility(View.GONE);
        findCarRv.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        linearHint.setVisibility(View.GONE);
        findCarRv.setVisibility(View.VISIBLE);
        showError(message);
    }

    @Override
    public void showDevices(List<DeviceListBeanNew> devices) {
        // Copied into an ArrayList because withSerializable needs a Serializable value, which the
        // List interface does not promise.
        this.devices = new ArrayList<DeviceListBeanNew>(devices);

    }

    @Override
    public void showPlateList(PlateListBeanNew plateList) {
        // Kept for navigateToNavi, which reads its places and passables when a lot is tapped.
        this.plateList = plateList;
        linearHint.setVisibility(View.GONE);
        findCarRv.setVisibility(View.VISIBLE);
        onHideProgress();
        // Refills the adapter's own list so notifyDataSetChanged shows the new lots at once.
        plateLots.clear();
        plateLots.addAll(plateList.data.lots);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The lambda is the action handed to the permission service; in this file it is the only
        // place navigateToNavi is reached, and position is final so the lambda can capture it.
        PermissionExtra permissionExtra = new PermissionExtra(getString(R.string.request_permission), getString(R.string.permission_find_car_info), getString(R.string.permission_find_car_confirm), () ->
                navigateToNavi(position));

        // Asks for three items: fine and coarse location as Android permissions, plus GPS and
        // Bluetooth, which are passed as custom string tokens rather than Manifest names.
        permissionService.requestPermissions(this.getAppCompat(), permissionExtra, new PermissionItem(getString(R.string.permission_item_get_location_title), getString(R.string.permission_item_get_location_label), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}), new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R.string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}), new PermissionItem(getString(R.string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new String[]{"PERMISSION_BLUETOOTH"}));

    }

    @OnClick({R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9, R.id.numA, R.id.numF, R.id.numB, R.id.numC, R.id.numG, R.id.numD, R.id.numH, R.id.numJ, R.id.numI, R.id.numK, R.id.numE, R.id.numO, R.id.numS, R.id.numP, R.id.numT, R.id.numU, R.id.numV, R.id.numM, R.id.numN, R.id.numY, R.id.numX, R.id.numZ, R.id.numL, R.id.numQ, R.id.numR, R.id.numW, R.id.find_car_but, R.id.num_backspace, R.id.sure})
    public void onViewClicked(View view) {
        // Starts from the field's current trimmed text, so each key appends to what is shown. For
        // example, with "AB1" in the field, pressing numC gives "AB1C".
        plateNumber = plateNumET.getText().toString().trim();
        switch (view.getId()) {
            case R.id.numA:
                plateNumber = plateNumber + "A";
                break;
            case R.id.numB:
                plateNumber = plateNumber + "B";
                break;
            case R.id.numC:
                plateNumber = plateNumber + "C";
                break;
            case R.id.numD:
                plateNumber = plateNumber + "D";
                break;
            case R.id.numE:
                plateNumber = plateNumber + "E";
                break;
            case R.id.numF:
                plateNumber = plateNumber + "F";
                break;
            case R.id.numG:
                plateNumber = plateNumber + "G";
                break;
            case R.id.numH:
                plateNumber = plateNumber + "H";
                break;
            case R.id.numI:
                plateNumber = plateNumber + "I";
                break;
            case R.id.numJ:
                plateNumber = plateNumber + "J";
                break;
            case R.id.numK:
                plateNumber = plateNumber + "K";
                break;
            case R.id.numL:
                plateNumber = plateNumber + "L";
                break;
            case R.id.numM:
                plateNumber = plateNumber + "M";
                break;
            case R.id.numN:
                plateNumber = plateNumber + "N";
                break;
            case R.id.numO:
                plateNumber = plateNumber + "O";
                break;
            case R.id.numP:
                plateNumber = plateNumber + "P";
                break;
            case R.id.numQ:
                plateNumber = plateNumber + "Q";
                break;
            case R.id.numR:
                plateNumber = plateNumber + "R";
                break;
            case R.id.numS:
                plateNumber = plateNumber + "S";
                break;
            case R.id.numT:
                plateNumber = plateNumber + "T";
                break;
            case R.id.numU:
                plateNumber = plateNumber + "U";
                break;
            case R.id.numV:
                plateNumber = plateNumber + "V";
                break;
            case R.id.numW:
                plateNumber = plateNumber + "W";
                break;
            case R.id.numX:
                plateNumber = plateNumber + "X";
                break;
            case R.id.numY:
                plateNumber = plateNumber + "Y";
                break;
            case R.id.numZ:
                plateNumber = plateNumber + "Z";
                break;
            case R.id.num_backspace:
                Logger.debug("--->", plateNumET.getText().toString().trim());
                // The shortened text comes from FormatUtils.removeLastChar and is written back
                // here and again after the switch.
                plateNumber = FormatUtils.removeLastChar(plateNumET.getText().toString().trim());
                plateNumET.setText(plateNumber);
                break;
            case R.id.find_car_but:
                // Hides the custom keyboard and searches with the plate as typed; the presenter
                // answers through showPlateList, showMessage or onLoadFailed.
                keyboard_text.setVisibility(View.GONE);
                onShowProgress("");
                presenter.requestCarByPlate(punitId.longValue(), plateNumber);

                break;
            case R.id.num0:
                plateNumber = plateNumber + "0";
                break;
            case R.id.num1:
                plateNumber = plateNumber + "1";
                break;
            case R.id.num2:
                plateNumber = plateNumber + "2";
                break;
            case R.id.num3:
                plateNumber = plateNumber + "3";
                break;
            case R.id.num4:
                plateNumber = plateNumber + "4";
                break;
            case R.id.num5:
                plateNumber = plateNumber + "5";
                break;
            case R.id.num6:
                plateNumber = plateNumber + "6";
                break;
            case R.id.num7:
                plateNumber = plateNumber + "7";
                break;
            case R.id.num8:
                plateNumber = plateNumber + "8";
                break;
            case R.id.num9:
                plateNumber = plateNumber + "9";
                break;
            case R.id.sure:
                // Only closes the keyboard; the plate text is left as it was.
                keyboard_text.setVisibility(View.GONE);
                break;

        }

        // Runs after every key, including find and sure: it rewrites the field, puts the cursor at
        // the end and copies the text to plate_show.
        plateNumET.setText(plateNumber);
        plateNumET.setSelection(plateNumET.getText().toString().length());
        plate_show.setText(plateNumber);

    }


    @Override
    protected void initEvents() {
        presenter = new FindCarPresenter(this, this);

        // Devices are requested first so they can be in place before any lot is opened for
        // navigation.
        presenter.requestDeviceList(punitId.longValue());


        // The adapter holds plateLots itself, which is why showPlateList changes that list in
        // place.
        adapter = new FindCarAdapter(R.layout.item_find_car, plateLots, this);
        divider = new RecycleViewDivider(this, RecyclerView.HORIZONTAL, R.drawable.divider_1dp);
        // Lots are laid out in two vertical columns of uneven height.
        findCarRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        findCarRv.setAdapter(adapter);
        findCarRv.addItemDecoration(divider);
        adapter.setOnItemChildClickListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // The permission service is found through the ARouter path and cast, and it must exist
        // before onItemChildClick uses it.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();

        // If park is null or a getter throws, the error is printed and the title bar is not set
        // up; punitId stays null.
        try {
            punitId = park.getPunitId();
            titleBar = new TitleBarBuilder(this);
            titleBar.setLeftIcon(R.mipmap.back).setCenterText(park.getPunitName()).setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).setListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a park whose video-guide flag is exactly "1" gets the custom keyboard and a
        // clickable find button; a null park falls to the else branch.
        if (park != null && "1".equals(park.getIsVideoGuide())) {
            linearHint.setVisibility(View.VISIBLE);
            linearHint1.setVisibility(View.GONE);
            butFind.setClickable(true);
            //禁止输入框弹出系统键盘
            plateNumET.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on the plate field opens the custom keyboard; in landscape
                    // plate_show is also shown to display the typed plate.
                    keyboard_text.setVisibility(View.VISIBLE);

                    boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;  // 获取当前屏幕状态是否是横屏
                    if (isLandscape)   //表示当前是横屏
                    {
                        plate_show.setVisibility(View.VISIBLE);
                    }

                    //return false则会弹出系统键盘
                    // return true则禁止弹出系统键盘，同时系统键盘中的小键盘也不可用
                    return true;
                }
            });
        } else {
            linearHint.setVisibility(View.GONE);
            linearHint1.setVisibility(View.VISIBLE);
            butFind.setClickable(false);
            // With no key listener the field cannot be typed into, and the find button is not
            // clickable, so no plate search can start on this branch.
            plateNumET.setKeyListener(null);
        }


    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_find_car);
    }
}
