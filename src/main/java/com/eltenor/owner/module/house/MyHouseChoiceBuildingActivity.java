/*
 * Lets the user pick one building of the residential area whose id arrives as the punitId extra.
 * The presenter loads buildings for that id and the current filter text on start, on every text
 * change and on a tap of right_tv. Results come back through onSuccess or onFailed, and onSuccess
 * refills the list the adapter displays. Tapping a row posts a BUILD EventHome with the building
 * name and id for the add-house screen, then closes. Touches outside the focused text field hide
 * the soft keyboard.
 */
package com.eltenor.owner.module.house;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.BuildingBean;
import com.eltenor.owner.bean.EventHome;
import com.eltenor.owner.dialog.AppConfig2;
import com.eltenor.owner.module.house.callback.ChoiceBuildingView;
import com.eltenor.owner.module.house.presenter.MyHouseChoiceBuildingPresenter;
import com.eltenor.owner.view.ClearEditText;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择楼栋页面
 */
@Route(path = "/App/ActivityHouseChoiceBuilding")
public class MyHouseChoiceBuildingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ChoiceBuildingView {

    public static String TAG= MyHouseChoiceBuildingActivity.class.getName();

    @BindView(R.id.filter_edit)
    ClearEditText mFilterEdit;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.building_rv)
    RecyclerView mBuildingRv;

    /**
     * Residential area id from the intent, or 0 when the extra is absent; it is sent with every
     * load request.
     */
    public Long punitId;

    private AppConfig2 repository;

    private TitleBarBuilder titleBar;

    private List<BuildingBean> filteredBuildings;
    private List<BuildingBean> buildings;
    private List<BuildingBean> tempBuildings;

    private MyHouseChoiceBuildingAdapter adapter;
    private MyHouseChoiceBuildingPresenter presenter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Keeps right_tv hidden while the filter box is empty and shown otherwise, and reloads the
     * list after every edit.
     */
    private TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s.toString())) {
                mRightTv.setVisibility(View.GONE);
            } else {
                mRightTv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit sends its own load request with the trimmed text, so typing three
            // characters issues three requests.
            presenter.loadBuildings(punitId, mFilterEdit.getText().toString().trim());
        }
    };


    @Override
    protected void initEvents() {


        // Created before setListeners attaches the text watcher, because the watcher calls the
        // presenter on the first edit. setListeners also uses the adapter built in initViews, so
        // initViews has to run before this method.
        presenter = new MyHouseChoiceBuildingPresenter(this, this);

        setListeners();

        // Progress is shown only for the first load; onSuccess hides it.
        onShowProgress("");
        presenter.loadBuildings(punitId, mFilterEdit.getText().toString().trim());
    }



    @Override
    protected void initViews() {
        punitId = getIntent().getLongExtra("punitId", 0L);

        filteredBuildings = new ArrayList<BuildingBean>();
        buildings = new ArrayList<BuildingBean>();
        tempBuildings = new ArrayList<BuildingBean>();
        repository = AppConfig2.getInstance();
        titleBar = new TitleBarBuilder(this);

        mFilterEdit.setHint(getString(R.string.my_home_choice_build_hint));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBuildingRv.setLayoutManager(mLayoutManager);
        mBuildingRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        // The adapter wraps the buildings list itself. onSuccess refills that same list in
        // place so the adapter sees the change.
        adapter = new MyHouseChoiceBuildingAdapter(R.layout.item_choice_building, buildings);
        adapter.bindToRecyclerView(mBuildingRv);
    }

    @Override
    protected void initArgs() {

        setContentView(R.layout.activity_choice_building);

    }



    private void setListeners() {
        adapter.setOnItemClickListener(this);
        mFilterEdit.addTextChangedListener(filterWatcher);


        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterTextRes(R.string.my_home_choice_build)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();
    }



    /**
     * Requests a fresh load with the current trimmed text. right_tv is visible only while the
     * filter box holds text.
     */
    @OnClick(R.id.right_tv)
    public void onViewClicked() {

        presenter.loadBuildings(punitId, mFilterEdit.getText().toString().trim());

    }

    @Override
    public void onSuccess(List<BuildingBean> result) {
        onHideProgress();
        buildings.clear();
        buildings.addAll(result);
        adapter.notifyDataSetChanged();
        adapter.setEmptyView(R.layout.data_empty_view, mBuildingRv);
    }

    @Override
    public void onFailed(String msg) {
        onHideProgress();
        showToast(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EventBus.getDefault().post(new EventHome(EventHome.EventHomeType.BUILD, buildings.get(position).getBuName(), buildings.get(position).getBuId() + ""));
        finish();
    }

    /**
     * Returns true only when currentView is an EditText and the touch falls outside its window
     * bounds. For a field at window position (0, 100) sized 300 by 50, a touch at (150, 120) is
     * inside and gives false, and one at (150, 200) gives true. The comparisons are strict, so a
     * touch exactly on an edge counts as outside. Any other focused view, or none, gives false.
     */
    public boolean isTouchOutsideEditText(View currentView, MotionEvent ev) {
        if (currentView != null && (currentView instanceof EditText)) {
            int[] location = {0, 0};
            currentView.getLocationInWindow(location);
            int left = location[0], top = location[1], right = left
                    + currentView.getWidth(), bottom = top + currentView.getHeight();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev
                    .getY() < bottom);

        }
        return false;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //隐藏软键盘的操作
            View currentView = getCurrentFocus();
            if (isTouchOutsideEditText(currentView, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }

        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }
}
