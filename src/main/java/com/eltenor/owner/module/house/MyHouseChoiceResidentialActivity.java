/*
 * Lets the user pick a residential unit in a city. It loads units for cityId and the filter text
 * through the presenter, lists them with name and address, and on a tap posts the choice on the
 * EventBus and closes. initViews creates the lists and title bar. initEvents then builds the
 * presenter and the adapter over the residentials list, starts the first load and attaches
 * listeners, an order it needs because setupListeners uses the adapter. onSuccess refills the
 * shared list and switches between the list and an empty tip, and a touch outside a focused edit
 * field hides the keyboard.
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
import com.eltenor.owner.bean.ResidentialBean;
import com.eltenor.owner.dialog.AppConfig2;
import com.eltenor.owner.module.house.callback.MyHouseChoiceResidentialContract;
import com.eltenor.owner.module.house.callback.MyHouseChoiceResidentialView;
import com.eltenor.owner.module.house.presenter.MyHouseChoiceResidentialPresenter;
import com.eltenor.owner.view.ClearEditText;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityHouseChoiceResidential")
public class MyHouseChoiceResidentialActivity extends BaseActivity
    implements MyHouseChoiceResidentialView, BaseQuickAdapter.OnItemClickListener {

  /**
   * residentials is the list the adapter shows. onSuccess clears and refills it in place, so it
   * must stay the same object once initEvents hands it to the adapter.
   */
  private List<ResidentialBean> cachedResidentials, residentials, filteredResidentials;
  private AppConfig2 config;
  /**
   * Created in initEvents. Filter edits, right_tv taps and the first load all go through
   * loadResidentials.
   */
  private MyHouseChoiceResidentialContract presenter;
  private MyHouseChoiceResidentialAdapter adapter;
  private TitleBarBuilder titleBar;
  /**
   * Filled by the ARouter injector from the "cityId" extra and sent unchanged with every load; it
   * stays null if nothing sets it.
   */
  @Autowired(name = "cityId")
  public String cityId;
  @BindView(R.id.filter_edit) ClearEditText mFilterEdit;
  @BindView(R.id.right_tv) TextView mRightTv;
  /**
   * Empty tip shown in place of the list when a load returns no rows.
   */
  @BindView(R.id.empty_tip) TextView text;
  @BindView(R.id.residential_rv) RecyclerView mResidentialRv;
  private Handler handler = new Handler() {
    public void handleMessage(Message message) {
      super.handleMessage(message);
    }
  };

  /**
   * Each finished edit reloads with the trimmed text, and the results come back through onSuccess.
   */
  private TextWatcher filterWatcher = new TextWatcher() {
    public void afterTextChanged(Editable s) {
      presenter.loadResidentials(cityId, mFilterEdit.getText().toString().trim());

    }

    public void beforeTextChanged(CharSequence text, int start,
        int count, int after) {
    }

    // right_tv appears only while the raw, untrimmed text is non-empty.
    public void onTextChanged(CharSequence text, int start,
        int before, int count) {
      if (!TextUtils.isEmpty(text.toString())) {
        mRightTv.setVisibility(View.VISIBLE);
      } else {
        mRightTv.setVisibility(View.GONE);
      }
    }
  };

  private List<ResidentialBean> filterResidentials(List<ResidentialBean> list) {
    return cachedResidentials;
  }

  /**
   * Uses the adapter built in initEvents and the title bar from initViews, so it must run after
   * both; the back arrow closes the screen.
   */
  private void setupListeners() {
    this.mFilterEdit.addTextChangedListener(this.filterWatcher);
    this.adapter.setOnItemClickListener(this);
    this.titleBar.setLeftIcon(R.mipmap.back)
        .setTitleText(R.string.my_home_choice_residential)
        .setLeftListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
          @Override
          public void onClick(View view) {
            MyHouseChoiceResidentialActivity.this.finish();
          }
        })
        .build();
  }

  private void refreshInBackground() {
    new Thread() {
      public void run() {
        super.run();
        filterResidentials(residentials);
        MyHouseChoiceResidentialActivity.this.handler.obtainMessage().sendToTarget();
      }
    }.start();
  }

  /**
   * For an EditText, returns true when the touch is not strictly inside the box given by its
   * window location and size. Example: a field at (0, 120) sized 720 by 96 covers x 0 to 720 and y
   * 120 to 216, so a touch at (360, 216) on the bottom edge counts as outside.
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
    // A null view or one that is not an edit field gives false, so no keyboard is hidden.
    return false;
  }

  @Override
  public void onFailed(String msg) {
    showError(msg);
  }

  /**
   * On a down touch, hides the keyboard if the focused edit field lies outside the touch, then
   * dispatches as usual. Other actions go to the window and then to onTouchEvent.
   */
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View focusedView = getCurrentFocus();
      if (isTouchOutside(focusedView, event)) {
        InputMethodManager inputMethodManager =
            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
          // focusedView cannot be null here, because isTouchOutside returns false for null.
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
   * Hides the progress from initEvents and refills the adapter's list. A result with zero rows
   * shows the empty tip and hides the list, while three rows hide the tip and show the list.
   */
  @Override
  public void onSuccess(List<ResidentialBean> list) {
    onHideProgress();
    residentials.clear();
    residentials.addAll(list);
    adapter.notifyDataSetChanged();
    if (list.size() > 0) {
      text.setVisibility(View.GONE);
      mResidentialRv.setVisibility(View.VISIBLE);
    } else {
      text.setVisibility(View.VISIBLE);
      mResidentialRv.setVisibility(View.GONE);
    }
  }

  /**
   * The position indexes residentials, the adapter's list. Name, punit id and address are posted as
   * strings before the screen closes.
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    EventBus.getDefault()
        .post(new EventHome(EventHome.EventHomeType.RESIDENTIAL,
            this.residentials.get(position).getPunitName(),
            String.valueOf(this.residentials.get(position).getPunitId()),
            String.valueOf(this.residentials.get(position).getAddr())));
    finish();
  }

  @OnClick(R.id.right_tv)
  public void onViewClicked(View view) {
    // A tap repeats the load with the current trimmed filter.
    if (view.getId() == R.id.right_tv) {
      this.presenter.loadResidentials(cityId, this.mFilterEdit.getText().toString().trim());
    }
  }

  @Override
  protected void initArgs() {
    setContentView(R.layout.activity_choice_residential);
  }

  /**
   * The adapter must exist before setupListeners registers the item click on it. The first load
   * sends the filter text untrimmed, while the watcher and right_tv trim it, and the progress
   * shown here is hidden in onSuccess.
   */
  @Override
  protected void initEvents() {
    this.presenter = new MyHouseChoiceResidentialPresenter(this, this);
    this.adapter =
        new MyHouseChoiceResidentialAdapter(R.layout.item_choice_residential, this.residentials);
    this.mResidentialRv.setAdapter(this.adapter);
    this.onShowProgress("");
    this.presenter.loadResidentials(cityId, this.mFilterEdit.getText().toString());
    setupListeners();
    refreshInBackground();
  }

  /**
   * Creates the lists before initEvents wraps residentials in the adapter. Only the layout manager
   * and divider are set on the list here.
   */
  @Override
  protected void initViews() {
    this.residentials = new ArrayList<>();
    this.cachedResidentials = new ArrayList<>();
    this.filteredResidentials = new ArrayList<>();
    this.titleBar = new TitleBarBuilder(this);
    this.config = AppConfig2.getInstance();
    this.mFilterEdit.setHint(getString(R.string.my_home_choice_residential_hint));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    this.mResidentialRv.setLayoutManager(layoutManager);
    this.mResidentialRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
  }

}
