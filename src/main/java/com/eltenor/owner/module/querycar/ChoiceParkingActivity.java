/*
 * Lets the user narrow a parking search by province, city and district through a reusable region
 * dialog, then lists the matching parks and opens the find-car screen for the one tapped. Region
 * codes are kept in three fields; each pick clears the levels below it, so the codes always
 * describe one chain from province down. searchParking packs those codes and the typed name into a
 * query map for the presenter, which answers through onParksLoaded or onParkListFailed. The park
 * list object is created once and shared with the adapter, so results are copied into it rather
 * than replacing it. A touch outside the focused EditText hides the soft keyboard.
 */
package com.eltenor.owner.module.querycar;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import region.picker.data.Region;
import region.picker.data.RegionData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.ParkBean;
import com.eltenor.owner.module.lockcar.CityChoiceDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@Route(path = "/App/ActivityFindCarChoiceParking")
public class ChoiceParkingActivity extends BaseActivity implements ParkListView, CityChoiceDialog.CityChoiceListener {
    @BindView(R.id.province_tv)
    TextView mProvinceTv;
    @BindView(R.id.city)
    TextView mCityTv;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.parking_name_et)
    EditText mParkingNameEt;
    @BindView(R.id.seach_parking_tv)
    TextView seachParkingTv;
    @BindView(R.id.parking_rv)
    RecyclerView mParkingRv;

    /**
     * Holds the same list instance as parks, so refilling parks and calling notifyDataSetChanged
     * is enough to redraw the rows.
     */
    private ChoiceParkingAdapter adapter;
    private List<ParkBean> parks;
    private TitleBarBuilder titleBar;

    /**
     * Created once in initEvents and refilled on each open, so it can only show one level at a
     * time.
     */
    private CityChoiceDialog regionDialog;
    private List<Region> regions;
    private ParkListPresenter presenter;
    /**
     * Records which level the open dialog is picking, so onCitySelected knows which code and label
     * to fill; it is set before the dialog is shown.
     */
    private int pickLevel;
    /**
     * Values matched against pickLevel in onCitySelected; they are final so they can serve as
     * switch case labels.
     */
    private final int levelProvince = 1;
    private final int levelCity = 2;
    private final int levelArea = 3;
    /**
     * An empty string means that level is not chosen yet; onViewClicked checks this before
     * allowing the next level down.
     */
    private String areaCode = "";
    private String cityCode = "";
    private String provinceCode = "";

    /**
     * Levels not yet chosen go to the presenter as empty strings, not as missing keys, so the map
     * always has all four entries.
     */
    private void searchParking() {
        String parkingName = mParkingNameEt.getText().toString();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("proCode", provinceCode);
        queryMap.put("cityCode", cityCode);
        queryMap.put("areaCode", areaCode);
        queryMap.put("punitName", parkingName);
        // The progress indicator is hidden again in both onParksLoaded and onParkListFailed, so
        // each search needs one of those callbacks to clear it.
        onShowProgress("");
        presenter.fetchParkList(queryMap);
    }

    /**
     * Loads the children of parentName from RegionData, records pickLevel and shows the dialog
     * with them; if the dialog is null or already showing, nothing is shown but pickLevel is still
     * updated.
     */
    private void showRegionDialog(String parentName, int pickLevel) {
        try {
            Set<Region> regionList = RegionData.getChildren(parentName);
            ArrayList set = new ArrayList<>(regionList);
            this.pickLevel = pickLevel;
            if (regionDialog != null && !regionDialog.isShowing()) {
                regionDialog.updateCities(set);
                regionDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissRegionDialog() {
        if (regionDialog != null && regionDialog.isShowing()) {
            regionDialog.cancel();
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen box; a null or non-EditText view returns false, which also keeps
     * dispatchTouchEvent from using a null view.
     */
    public boolean isTouchOutside(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges count as outside because the tests are strict. For a field at left 40, top
            // 200, width 300 and height 50, a tap at (100, 220) returns false and a tap at (100,
            // 300) returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onParksLoaded(List<ParkBean> parks) {
        // The list and adapter are changed only on the UI thread, whatever thread the presenter
        // calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onHideProgress();
                // A null result keeps whatever list is already shown.
                if (null != parks) {
                    // Clears and refills the list in place because the adapter keeps this
                    // instance; assigning a new list would leave the adapter showing old data.
                    ChoiceParkingActivity.this.parks.clear();
                    ChoiceParkingActivity.this.parks.addAll(parks);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onCitySelected(Region region) {
        dismissRegionDialog();
        // Choosing a higher level clears everything below it. For example, with province, city and
        // district already set, picking a new province empties cityCode and areaCode, so the next
        // search sends only proCode.
        switch (pickLevel) {
            case levelProvince:
                provinceCode = region.getCode();
                mProvinceTv.setText(region.getName());
                cityCode = "";
                mCityTv.setText("");
                areaCode = "";
                mAreaTv.setText("");
                break;
            case levelCity:
                cityCode = region.getCode();
                mCityTv.setText(region.getName());
                areaCode = "";
                mAreaTv.setText("");
                break;
            case levelArea:
                areaCode = region.getCode();
                mAreaTv.setText(region.getName());
                break;
        }
    }

    @Override
    public void onParkListFailed(String msg) {
        // On failure the progress indicator is hidden and the current list is left unchanged.
        onHideProgress();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once per gesture; the event is
        // still passed on so the tapped view gets its click.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isTouchOutside returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.area_layout, R.id.city_layout, R.id.province_layout, R.id.seach_parking_tv})
    public void onViewClicked(View view) {
        // The city picker needs a province code and the district picker needs a city code; without
        // them a toast is shown and no dialog opens.
        switch (view.getId()) {
            case R.id.province_layout:
                showRegionDialog("1", levelProvince);
                break;
            case R.id.city_layout:
                if (FormatUtils.isEmptyText(provinceCode)) {
                    showToast("请选择省份");
                } else {
                    showRegionDialog(provinceCode, levelCity);
                }
                break;
            case R.id.area_layout:
                if (FormatUtils.isEmptyText(cityCode)) {
                    showToast("请选择城市");
                } else {
                    showRegionDialog(cityCode, levelArea);
                }
                break;
            case R.id.seach_parking_tv:
                searchParking();
                break;
        }
    }

    @Override
    protected void initEvents() {
        // The lists are created before the dialog and adapter because both are given these
        // references.
        parks = new ArrayList<ParkBean>();
        regions = new ArrayList<Region>();
        regionDialog = new CityChoiceDialog(this, regions, this);
        adapter = new ChoiceParkingAdapter(this, parks, R.layout.item_list_parking);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mParkingRv.setLayoutManager(layoutManager);
        mParkingRv.setAdapter(adapter);
        presenter = new ParkListPresenter(this, this);
        // Runs one search at start-up with all codes and the name empty, so the screen opens with
        // an unfiltered list.
        searchParking();
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the tapped park under the extra key "data", which is the key
                // FindCarActivity's injector reads back into its park field.
                ARouter.getInstance().build("/App/ActivityFindCarFind").withSerializable("data", (Serializable) parks.get(position)).navigation(getActivity());
            }
        });
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        // The back icon only finishes the activity.
        titleBar.setLeftIcon(R.mipmap.back).setCenterTextRes(R.string.choice_car)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_choice_parking);
    }
}
