/*
 * Shows a paged list of service teams in a pull-to-refresh list, requesting pages through a
 * presenter and receiving the results through the view callbacks. Setup in loadData() wraps the
 * refresh layout in a load-status service, wires the refresh and load-more listeners, builds the
 * adapter, then requests page 1 in INIT state. Before each request, refreshState and pageIndex are
 * set, and the callbacks branch on refreshState to replace or append items and to finish the
 * matching gesture. The loading flag rejects overlapping gestures, and on failure the page index
 * is rolled back so the next attempt asks for the same page.
 */
package com.eltenor.owner.module.property.fragment.team;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.house.HouseServiceTeam;
import com.eltenor.owner.databinding.PropertyServiceTeamListFragmentBinding;
import com.eltenor.owner.service.team.ServiceTeamPresenterImpl;
import com.eltenor.owner.feature.house.view.serviceteam.ServiceTeamPresenter;
import com.eltenor.owner.feature.house.view.serviceteam.ServiceTeamView;
import com.eltenor.owner.module.property.adapter.team.ServiceTeamListAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class ServiceTeamListFragment extends BaseFragment2<PropertyServiceTeamListFragmentBinding> implements ServiceTeamView {
    //**************服务团队 START**********//
    private ServiceTeamPresenter presenter;
    private ServiceTeamListAdapter adapter;
    private LoadService loadService;
    /**
     * 1-based page number of the latest request; incremented before a load-more and reset to 1 for
     * a refresh or reload.
     */
    private int pageIndex = 1;
    /**
     * Page index saved when a refresh starts and restored if that refresh fails, so a later
     * load-more continues from where the list was.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Kind of request in flight; the success and error callbacks branch on it, so it must be set
     * before loadData runs.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * True from a request until its success or error callback; while it is set, refresh and
     * load-more gestures end at once as failures.
     */
    private boolean loading = false;
    //**************服务团队 END**********//

    private void loadData(boolean isShowLoading) {
        // Set before the presenter call so a gesture arriving during the request is rejected.
        loading = true;
        presenter.loadServiceTeams(isShowLoading, pageIndex);
    }

    @Override
    public void showServiceTeamLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showServiceTeamError(String message) {
        showToastIfNotEmpty(message);
        loading = false;
        // Only a failed first load replaces the content with an error view; later failures keep
        // the shown list and just end the gesture.
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                // Puts the error message into the error layout's text view.
                loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
                    @Override
                    public void convert(Context context, View view) {
                        TextView tv = view.findViewById(R.id.message_text);
                        tv.setText(message);
                    }
                });
                break;
            case REFRESH:
                // For example, at page 3 a refresh sets pageIndex to 1; if the refresh fails it
                // goes back to 3.
                pageIndex = pageBeforeRefresh;
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment made in onLoadMore, so a retry requests the same page.
                pageIndex -= 1;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showServiceTeams(List<HouseServiceTeam> teams) {
        // A null result is handled as an empty page.
        if (teams == null) {
            teams = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(teams);
                // The empty view is attached only here, so it cannot appear before the first load
                // returns.
                adapter.setEmptyView(R.layout.data_empty_view, binding.recyclerView);
                break;
            case REFRESH:
                adapter.setNewData(teams);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page during load-more marks the end of the list; existing items stay
                // and the footer shows that there is no more data.
                if (teams.size() > 0) {
                    adapter.addData(teams);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // After a first load or refresh with no items, load-more is switched off; in every other
        // case it is switched on.
        if (refreshState != RefreshState.MORE && teams.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void hideServiceTeamLoading() {
        // Replaces the loading or error view with the list content.
        loadService.showSuccess();
    }

    @Override
    protected void loadData() {
        RefreshConfig.initOfList(getContext(), binding.refreshLayout, true);
        loadService = LoadServiceManager.getDefault()
                .register(binding.refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        pageIndex = 1;
                        refreshState = RefreshState.INIT;
                        loadData(true);
                    }
                });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // Remembers the current page for rollback if the refresh fails.
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    loadData(false);
                } else {
                    // A request is already running, so the pull ends as failed without a new
                    // request.
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    pageIndex += 1;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(getAppCompatActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        binding.recyclerView.setItemAnimator(null);

        adapter = new ServiceTeamListAdapter(new ArrayList<HouseServiceTeam>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseServiceTeam item = (HouseServiceTeam) adapter.getItem(position);
                // Only taps on the item container open the item's link in the web view.
                if (view.getId() == R.id.ll_item_container) {
                    WebViewEx.navigation(item.getLink(), true);
                }
            }
        });
        adapter.bindToRecyclerView(binding.recyclerView);
        // Load-more stays off until the first page arrives; showServiceTeams turns it on when that
        // page has items.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        // The presenter must exist before the first loadData call, because loadData(boolean) calls
        // it directly.
        presenter = new ServiceTeamPresenterImpl(this);
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
    }
}
