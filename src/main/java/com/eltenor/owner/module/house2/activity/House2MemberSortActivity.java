/*
 * Shows the members of one building room in a list that can be reordered by dragging, and saves
 * the whole order each time a drag ends. initEvents reads punitId and burId from the intent,
 * connects the adapter to a drag helper, and then calls the presenter's removeMember with those
 * ids. The list arrives in showMemberList, which swaps in the adapter's data. The members field
 * and the adapter share one list, and that list is what saveMembers receives. On an error the
 * screen shows the message, calls removeMember again and posts a member-list refresh event.
 */
package com.eltenor.owner.module.house2.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.module.house.contract.HouseMemberListView;
import com.eltenor.owner.module.house.contract.HouseMemberPresenter;
import com.eltenor.owner.house.member.presenter.MemberSortPresenter;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.module.house2.adapter.House2MemberSortAdapter;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityHouse2MemberSort")
public class House2MemberSortActivity extends BaseActivity implements HouseMemberListView {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.layout_hint_linear)
  LinearLayout mTipLayout;

  @BindView(R.id.tipMessage)
  TextView mTipMessageText;

  private TitleBarBuilder titleBar;
  private House2MemberSortAdapter adapter;
  private HouseMemberPresenter presenter;
  /**
   * Starts empty so the adapter has a list before any data arrives. It is replaced in
   * showMemberList but never set to null.
   */
  private List<HouseMember> members = new ArrayList<>();
  private Long punitId;
  private String buildingRoomId;

  @Override
  protected void initViews() {
    titleBar = new TitleBarBuilder(this);
    titleBar.setLeftIcon(R.mipmap.back)
        .setCenterText("成员排序")
        .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        })
        .setListeners();

    mTipMessageText.setText("长按排序按钮上下拖动排序。");
  }

  @Override
  protected void initEvents() {
    // Missing extras give punitId 0 and a null buildingRoomId.
    punitId = getIntent().getLongExtra("punitId", 0);
    buildingRoomId = getIntent().getStringExtra("burId");
    presenter = new MemberSortPresenter(this);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0,
        R.drawable.divider_transparent));

    adapter = new House2MemberSortAdapter(R.layout.item_house2_member_sort, members);
    ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
    ItemTouchHelper helper = new ItemTouchHelper(callback);
    helper.attachToRecyclerView(mRecyclerView);

    // Dragging starts from the R.id.sort handle on a long press, which matches the tip text set in
    // initViews.
    adapter.enableDragItem(helper, R.id.sort, true);
    adapter.setOnItemDragListener(new OnItemDragListener() {
      @Override
      public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

      }

      @Override
      public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

      }

      // The full list is sent after every drag, including one that drops an item back where it
      // started.
      @Override
      public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // 拖动结束后提交新的排序
        presenter.saveMembers(punitId, buildingRoomId, members);
      }
    });

    mRecyclerView.setAdapter(adapter);

    // Issued only after the adapter is attached, so any list delivered to showMemberList has an
    // adapter to fill.
    presenter.removeMember(punitId, buildingRoomId);
  }

  @Override
  protected void initArgs() {
    setContentView(R.layout.activity_house2_member_sort);
  }

  @Override
  public void showMemberList(List<HouseMember> members) {
    // A null list becomes an empty one, so the adapter and later saveMembers calls never receive
    // null. The same object goes to setNewData, which keeps members and the adapter in step.
    this.members = members;
    if (members == null) {
      this.members = new ArrayList<>();
    }
    adapter.setNewData(this.members);
  }

  @Override
  public void showMemberListInfo(String msg) {
    showToast(msg);
  }

  @Override
  public void showMemberListError(String msg) {
    showToast(msg);
    // After an error the list is requested again, and a HOUSE_MEMBER_LIST_REFRESH event is posted
    // on the default EventBus.
    presenter.removeMember(punitId, buildingRoomId);
    EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
  }

  @Override
  public void showMemberListMessage(String msg) {
    showToast(msg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  @OnClick({R.id.tipClose})
  public void onViewClicked() {
    // The tip stays hidden for the rest of this screen's life; nothing here shows it again.
    mTipLayout.setVisibility(View.GONE);
  }

  @Override
  public Context getViewContext() {
    return this;
  }
}
