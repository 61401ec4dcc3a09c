/*
 * Shows the rooms for the unit, building and entrance ids it receives, lets the user narrow them
 * by typing, and posts the chosen room on the EventBus before closing. initArgs sets the layout.
 * initViews builds the empty rooms list and the adapter that shares it. initEvents creates the
 * presenter and asks it for the first load. Every later load, from typing or from the search
 * button, goes through presenter.loadRooms with the trimmed filter text, and each result replaces
 * the contents of rooms in onSuccess. A touch outside the focused text field hides the keyboard.
 */
package com.eltenor.owner.module.house;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.EventHome;
import com.eltenor.owner.bean.RoomBean;
import com.eltenor.owner.dialog.AppConfig2;
import com.eltenor.owner.module.house.callback.MyHouseChoiceRoomView;
import com.eltenor.owner.module.house.presenter.MyHouseChoiceRoomPresenter;
import com.eltenor.owner.view.ClearEditText;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityHouseChoiceRoom")
public class MyHouseChoiceRoomActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, MyHouseChoiceRoomView {

    /**
     * Read from the "buId" intent extra by the ARouter inject method, and passed unchanged to
     * every room load.
     */
    @Autowired(name = "buId")
    public String buId;
    private MyHouseChoiceRoomPresenter presenter;
    @Autowired(name = "bueId")
    public String bueId;
    @BindView(R.id.filter_edit)
    ClearEditText mFilterEdit;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.building_rv)
    RecyclerView mRoomNoRv;
    private MyHouseChoiceRoomAdapter adapter;
    private AppConfig2 characterParser;
    /**
     * Set in initViews from the "punitId" long extra, 0 when that extra is absent, and sent with
     * every room load.
     */
    public Long punitId;
    private TitleBarBuilder titleBar;

    private List<RoomBean> roomCache;
    private List<RoomBean> rooms;
    private List<RoomBean> searchRooms;

    private void initListeners() {
        adapter.setOnItemClickListener(this);
        mFilterEdit.addTextChangedListener(filterWatcher);
        titleBar.setLeftIcon(R.mipmap.back).setCenterTextRes(R.string.my_home_choice_room).setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setListeners();
    }

    @Override
    public void onSuccess(List<RoomBean> list) {
        // The list is cleared and refilled in place rather than replaced, because the adapter was
        // built on this same list object; assigning a new list would leave the adapter showing the
        // old rows.
        onHideProgress();
        rooms.clear();
        rooms.addAll(list);
        adapter.notifyDataSetChanged();
    }

    // Hides the soft keyboard when a touch goes down outside the focused text field.
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN checks for a tap outside the field. Every other action goes
        // straight to the window and then to onTouchEvent.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return getWindow().superDispatchTouchEvent(motionEvent) || onTouchEvent(motionEvent);
        }
        View currentFocus = getCurrentFocus();
        if (isTouchOutside(currentFocus, motionEvent)) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes rooms directly, since the adapter shows that same list. The room id
        // is sent as a string.
        EventBus.getDefault().post(new EventHome(EventHome.EventHomeType.ROOM, this.rooms.get(position).getBurName(), String.valueOf(this.rooms.get(position).getBurId())));
        finish();
    }

    @OnClick({R.id.right_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_tv) {
            // Reruns the load with the current trimmed text. The watcher has already sent the same
            // query after the last edit, so this repeats it on demand.
            this.presenter.loadRooms(this.punitId, this.buId, this.bueId, this.mFilterEdit.getText().toString().trim());
        }
    }

    @Override
    protected void initEvents() {
        // The presenter must exist before initListeners runs, because the watcher it registers
        // calls presenter.loadRooms on every later edit. initListeners also needs adapter and
        // titleBar, which initViews creates.
        this.presenter = new MyHouseChoiceRoomPresenter(this, this);
        initListeners();
        // This progress indicator is hidden by onSuccess when the first load returns.
        onShowProgress("");
        this.presenter.loadRooms(this.punitId, this.buId, this.bueId, this.mFilterEdit.getText().toString().trim());
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which is passed to the presenter like any other id.
        this.punitId = getIntent().getLongExtra("punitId", 0L);
        this.roomCache = new ArrayList();
        this.rooms = new ArrayList();
        this.searchRooms = new ArrayList();
        this.titleBar = new TitleBarBuilder(this);
        this.characterParser = AppConfig2.getInstance();
        this.mFilterEdit.setHint(getString(R.string.my_home_choice_room_hint));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRoomNoRv.setLayoutManager(linearLayoutManager);
        this.mRoomNoRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        // The adapter holds the rooms list itself, so onItemClick can index rooms by adapter
        // position and onSuccess can update the rows in place.
        this.adapter = new MyHouseChoiceRoomAdapter(R.layout.item_choice_building, this.rooms);
        this.mRoomNoRv.setAdapter(this.adapter);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_choice_building);
    }

    @Override
    public void onFailed(String msg) {
        showError(msg);
    }

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    };

    private TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including one that clears the field, in which case an empty
            // filter is sent.
            MyHouseChoiceRoomActivity.this.presenter.loadRooms(MyHouseChoiceRoomActivity.this.punitId, MyHouseChoiceRoomActivity.this.buId, MyHouseChoiceRoomActivity.this.bueId, MyHouseChoiceRoomActivity.this.mFilterEdit.getText().toString().trim());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The search button shows only while the field holds text.
            if (TextUtils.isEmpty(s.toString())) {
                MyHouseChoiceRoomActivity.this.mRightTv.setVisibility(View.GONE);
            } else {
                MyHouseChoiceRoomActivity.this.mRightTv.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Returns false when nothing has focus or the focus is not an EditText, so only a focused text
     * field can lead to hiding the keyboard. The view's position in the window gives its box, and
     * the strict comparisons count a touch exactly on an edge as outside. Example: a field at left
     * 0, top 100, sized 400 by 50, is inside for x in (0, 400) and y in (100, 150), so y = 150 is
     * outside.
     */
    public boolean isTouchOutside(View view, MotionEvent motionEvent) {
        if (view == null || !(view instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return !(motionEvent.getX() > left && motionEvent.getX() < view.getWidth() + left && motionEvent.getY() > top && motionEvent.getY() < view.getHeight() + top);
    }
}
