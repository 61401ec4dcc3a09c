/*
 * Lets the user pick an entrance of a building. It asks the presenter for entrances matching the
 * punit id, the building id and the filter text, shows the returned list, and on a tap posts the
 * chosen entrance on the EventBus and closes. initViews creates the entrances list, the title bar
 * and the adapter that wraps that list, and initEvents needs all three, since setupListeners and
 * the first load use them. Each load ends in onSuccess, which refills the shared list, or in
 * onFailed. A touch outside a focused edit field hides the keyboard.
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
import com.eltenor.owner.bean.house.Entrance;
import com.eltenor.owner.dialog.AppConfig2;
import com.eltenor.owner.module.house.callback.EntranceView;
import com.eltenor.owner.module.house.presenter.MyHouseChoiceEntrancePresenter;
import com.eltenor.owner.view.ClearEditText;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityHouseChoiceEntrance")
public class MyHouseChoiceEntranceActivity extends BaseActivity
    implements EntranceView, BaseQuickAdapter.OnItemClickListener {

  /**
   * entrances is the list the adapter shows. onSuccess clears and refills it in place, so it must
   * stay the same object after initViews hands it to the adapter.
   */
  private List<Entrance> cachedEntrances, entrances, filteredEntrances;
  private AppConfig2 config;
  private MyHouseChoiceEntrancePresenter presenter;
  private MyHouseChoiceEntranceAdapter adapter;
  private TitleBarBuilder titleBar;
  /**
   * Set in initViews and sent with buId on every load.
   */
  public Long punitId;
  /**
   * Filled by the ARouter injector from the "buId" extra, and kept as it is when that extra is
   * missing.
   */
  @Autowired(name = "buId")
  public String buId;
  @BindView(R.id.filter_edit) ClearEditText mFilterEdit;
  @BindView(R.id.right_tv) TextView mRightTv;
  @BindView(R.id.building_rv) RecyclerView mEntranceNoRv;
  private Handler handler = new Handler() {
    public void handleMessage(Message message) {
      super.handleMessage(message);
    }
  };

  /**
   * Every finished edit, including clearing the field, starts a new load with the trimmed text, so
   * typing three letters issues three loads, each answered through onSuccess.
   */
  private TextWatcher filterWatcher = new TextWatcher() {
    public void afterTextChanged(Editable s) {
      presenter.loadEntrances(punitId, buId,
              MyHouseChoiceEntranceActivity.this.mFilterEdit.getText().toString().trim());
    }

    public void beforeTextChanged(CharSequence text, int start,
        int count, int after) {
    }

    // right_tv shows whenever the raw text is non-empty, so a single space shows it even though
    // the load then sends an empty filter after trimming.
    public void onTextChanged(CharSequence text, int start,
        int before, int count) {
      if (!TextUtils.isEmpty(text.toString())) {
        mRightTv.setVisibility(View.VISIBLE);
      } else {
        mRightTv.setVisibility(View.GONE);
      }
    }
  };

  /**
   * Needs the adapter and title bar that initViews creates; the title bar's back arrow closes the
   * screen.
   */
  private void setupListeners() {
    this.adapter.setOnItemClickListener(this);
    this.mFilterEdit.addTextChangedListener(this.filterWatcher);
    this.titleBar.setLeftIcon(R.mipmap.back)
        .setTitleText(R.string.my_home_choice_entrance)
        .setLeftListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
          @Override
          public void onClick(View view) {
            MyHouseChoiceEntranceActivity.this.finish();
          }
        })
        .build();
  }

  @Override
  public void onFailed(String msg) {
    showError(msg);
  }

  /**
   * Hides the progress that initEvents shows, then replaces the rows with the new result. An empty
   * result leaves the list blank, since this screen has no empty view.
   */
  @Override
  public void onSuccess(List<Entrance> list) {
    onHideProgress();
    this.entrances.clear();
    this.entrances.addAll(list);
    adapter.notifyDataSetChanged();
  }

  /**
   * On a down touch, hides the keyboard when an edit field has focus and the touch falls outside
   * it, then dispatches as usual. Other actions go to the window and then to onTouchEvent, as the
   * base Activity does.
   */
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View focusedView = getCurrentFocus();
      if (isTouchOutside(focusedView, event)) {
        InputMethodManager inputMethodManager =
            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
          // focusedView is non-null here, because isTouchOutside returns false for null.
          inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
      }
      return super.dispatchTouchEvent(event);
    }
    if (getWindow().superDispatchTouchEvent(event)) {
      return true;
    }
    return onTouchEvent(event);
  }

  /**
   * The position indexes entrances, the list handed to the adapter. The name and the id as
   * a string go to subscribers before the screen closes.
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    EventBus.getDefault()
        .post(new EventHome(EventHome.EventHomeType.ENTRANCE, this.entrances.get(position).getBueName(),
            String.valueOf(this.entrances.get(position).getId())));
    finish();
  }

  @Override
  protected void initArgs() {
    setContentView(R.layout.activity_choice_building);
  }

  @Override
  protected void initEvents() {
    this.presenter = new MyHouseChoiceEntrancePresenter(this, this);
    setupListeners();
    this.onShowProgress("");
    this.presenter.loadEntrances(this.punitId, this.buId,
            this.mFilterEdit.getText().toString().trim());
  }

  @Override
  protected void initViews() {
    // getLongExtra returns 0 when the intent lacks "punitId", so a missing id loads with 0.
    punitId = getIntent().getLongExtra("punitId", 0);
    this.cachedEntrances = new ArrayList<>();
    this.entrances = new ArrayList<>();
    this.filteredEntrances = new ArrayList<>();
    this.titleBar = new TitleBarBuilder(this);
    this.config = AppConfig2.getInstance();
    this.mFilterEdit.setHint(getString(R.string.my_home_choice_entrance_hint));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    this.mEntranceNoRv.setLayoutManager(layoutManager);
    this.mEntranceNoRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
    // The adapter holds the entrances list itself, so onSuccess's in-place refill plus
    // notifyDataSetChanged is enough to update the rows.
    this.adapter =
        new MyHouseChoiceEntranceAdapter(R.layout.item_choice_building, this.entrances);
    this.mEntranceNoRv.setAdapter(this.adapter);
  }

  @OnClick(R.id.right_tv)
  public void onViewClicked(View view) {
    // Tapping right_tv repeats the load with the current trimmed filter, the same request the text
    // watcher makes.
    switch (view.getId()) {
      case R.id.right_tv:
        this.presenter.loadEntrances(this.punitId, this.buId,
                this.mFilterEdit.getText().toString().trim());
        break;
    }
  }

  /**
   * For an EditText, builds its box from its window location and size and returns true when the
   * touch is not strictly inside it. Example: a field at (40, 200) sized 300 by 60 spans x 40 to
   * 340 and y 200 to 260. A touch at (100, 230) is inside, while one at (40, 230) on the edge
   * counts as outside.
   */
  public boolean isTouchOutside(View view, MotionEvent event) {
    if ((view != null) && ((view instanceof EditText))) {
      int[] location = {0, 0};
      view.getLocationInWindow(location);
      int left = location[0];
      int top = location[1];
      int bottom = top + view.getHeight();
      int right = left + view.getWidth();
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom)
        return false;
      return true;
    }
    // A null view or one that is not an edit field never counts as outside, so the keyboard is
    // left as it is.
    return false;
  }
}
