/*
 * Shows a paged list of a household's members and lets the user pick one of them to answer calls.
 * onInitView reads punitId and burId from the intent and wires the reload, pull-to-refresh and
 * load-more handlers, then starts the first page load. Every load goes through loadMembers to the
 * presenter, which answers through the HouseMemberAuditView callbacks below. Three shared fields
 * tie a request to its reply. refreshState decides whether a page replaces or extends the list and
 * how a failure is shown, pageIndex says which page is asked for, and requesting blocks a second
 * refresh or load-more while one is pending.
 */
package com.eltenor.owner.module.house2.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.databinding.HouseActivitySetCallMemberBinding;
import com.eltenor.owner.module.house.contract.HouseMemberAuditPresenter;
import com.eltenor.owner.module.house.contract.HouseMemberAuditView;
import com.eltenor.owner.house.member.presenter.OrderPresenter;
import com.eltenor.owner.module.house2.adapter.HouseSetCallMemberAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityHouse2SetCallMember")
public class HouseSetCallMemberActivity extends BaseActivity2<HouseActivitySetCallMemberBinding>
    implements HouseMemberAuditView {

  /**
   * Household identifiers taken from the intent once. They are passed unchanged to every presenter
   * call. punitId falls back to 0 when the extra is absent.
   */
  private Long punitId;
  private String burId;

  private HouseMemberAuditPresenter presenter;

  private LoadService statusLayout;

  private HouseSetCallMemberAdapter memberAdapter;

  /**
   * Kind of load currently in flight. It is set before each loadMembers call and read by
   * showAuditMembers and showAuditResult to decide how the reply is applied.
   */
  private RefreshState refreshState = RefreshState.INIT;

  /**
   * 1-based page number sent with each load. Refresh and reload reset it to 1, and load-more
   * raises it before the request.
   */
  private int pageIndex = 1;

  /**
   * True from loadMembers until showAuditMembers or showAuditResult clears it. While it is set,
   * refresh and load-more gestures are ended at once.
   */
  private boolean requesting = false;

  /**
   * Lets the presenter release what it holds when the screen goes away; the null check covers a
   * destroy before onInitView created it.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (null != presenter) {
      presenter.onDestroy();
    }
  }

  @Override
  protected void onInitView(Bundle savedInstanceState) {
    this.punitId = getIntent().getLongExtra("punitId", 0L);
    this.burId = getIntent().getStringExtra("burId");

    RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);

    // The status layout wraps the refresh layout, so loading, error and content states replace the
    // whole list. Reload after an error starts over from page 1 in INIT mode with isFirst true.
    statusLayout = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
      @Override public void onReload(View v) {
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        loadMembers(true);
      }
    });

    viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!requesting) {
          pageIndex = 1;
          refreshState = RefreshState.REFRESH;
          loadMembers(false);
        } else {
          viewBinding.refreshLayout.finishRefresh(false);
        }
      }
    });

    viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!requesting) {
          // The page is advanced before the request. If the load fails, showAuditResult steps it
          // back, so the next load-more asks for the same page again.
          pageIndex++;
          refreshState = RefreshState.MORE;
          loadMembers(false);
        } else {
          viewBinding.refreshLayout.finishLoadMore(false);
        }
      }
    });

    viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    viewBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider));
    // No item animator, so replacing or appending data redraws rows without change animations.
    viewBinding.recyclerView.setItemAnimator(null);
    memberAdapter = new HouseSetCallMemberAdapter(new ArrayList<>());
    memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HouseMember member = (HouseMember) adapter.getItem(position);
        switch (view.getId()) {
          case R.id.ll_item_container:
            String message = "是否将" + member.getRealName() + "设置为呼叫接听人？";
            DialogFactory.showConfirmDialog(getAppCompat(), "设置呼叫接听人", message
                , getString(R.string.ok), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                  @Override public boolean onClick(MessageDialog dialog, View v) {
                    // Only the tapped member's id goes to the presenter. Returning false leaves
                    // the dialog's default closing in place.
                    presenter.updateSoftVoipCallId(punitId, burId, member.getId());
                    return false;
                  }
                });
            break;
        }
      }
    });

    memberAdapter.bindToRecyclerView(viewBinding.recyclerView);

    // setEnableLoadMore and setEnableAutoLoadMore are called with false until the first page has arrived. showAuditMembers calls them
    // again once data is in.
    viewBinding.refreshLayout.setEnableLoadMore(false);
    viewBinding.refreshLayout.setEnableAutoLoadMore(false);

    // Created before the first loadMembers call below, which needs it. The listeners set up above
    // also call loadMembers, but only after user actions, by which point this assignment has run.
    presenter = new OrderPresenter(this);

    pageIndex = 1;
    refreshState = RefreshState.INIT;
    loadMembers(true);
  }

  /**
   * Single entry point for page loads. isFirst is true only for the initial load and for reloads
   * from the error state or after a call-answerer change.
   */
  private void loadMembers(boolean isFirst) {
    requesting = true;
    presenter.loadHouseMembers(isFirst, punitId, burId, pageIndex);
  }

  /**
   * Swaps the status layout back to the list content.
   */
  @Override public void hideAuditMembersLoading() {
    statusLayout.showSuccess();
  }

  /**
   * Shows the given text, or a fixed message when it is empty. It then reloads from page 1 in INIT
   * mode so the checked mark follows the server's current state.
   */
  @Override public void showAuditError(String error) {
    showToast(StringUtils2.isEmpty(error) ? "设置成功" : error);
    pageIndex = 1;
    refreshState = RefreshState.INIT;
    loadMembers(true);
  }

  /**
   * Failure path for a page load. It shows the url argument as a toast and clears requesting, then
   * undoes the UI for the pending load kind: INIT shows the error view, REFRESH closes the header
   * as failed, and MORE steps pageIndex back (for example 3 to 2) and closes the footer as failed.
   */
  @Override public void showAuditResult(boolean isToken, String msg, String url) {
    showToast(url);
    requesting = false;

    switch (refreshState) {
      case INIT:
        statusLayout.showCallback(ErrorCallback.class);
        break;
      case REFRESH:
        viewBinding.refreshLayout.finishRefresh(false);
        break;
      case MORE:
        pageIndex--;
        viewBinding.refreshLayout.finishLoadMore(false);
        break;
    }
  }

  @Override public void showAuditMessage(String error, String msg) {
    showToast(msg);
  }

  @Override public void showAuditMembers(List<HouseMember> members) {
    // A null page is treated as empty, so the size checks below never see null.
    members = null == members ? new ArrayList<>() : members;

    switch (refreshState) {
      case INIT:
        // The first load replaces the list and sets the empty view, which shows when a page comes
        // back with no members.
        memberAdapter.setNewData(members);
        memberAdapter.setEmptyView(R.layout.data_empty_view);
        break;
      case REFRESH:
        memberAdapter.setNewData(members);
        viewBinding.refreshLayout.finishRefresh();
        break;
      case MORE:
        // An empty MORE page calls finishLoadMoreWithNoMoreData() instead of appending anything.
        if (members.size() > 0) {
          memberAdapter.addData(members);
          viewBinding.refreshLayout.finishLoadMore();
        } else {
          viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        break;
    }

    // For example, an INIT or REFRESH result with 0 members calls setEnableLoadMore(false) and setEnableAutoLoadMore(false). Any MORE
    // result, or any non-empty result, calls both with true.
    if ((refreshState != RefreshState.MORE) && (members.size() == 0)) {
      viewBinding.refreshLayout.setEnableLoadMore(false);
      viewBinding.refreshLayout.setEnableAutoLoadMore(false);
    } else {
      viewBinding.refreshLayout.setEnableLoadMore(true);
      viewBinding.refreshLayout.setEnableAutoLoadMore(true);
    }

    // Cleared last, after the adapter and the refresh layout are updated, so a gesture handled
    // after this sees the final state.
    requesting = false;
  }

  /**
   * Covers the whole list area with the loading view until hideAuditMembersLoading or an error
   * replaces it.
   */
  @Override public void showAuditMembersLoading() {
    statusLayout.showCallback(LoadingCallback.class);
  }
}
