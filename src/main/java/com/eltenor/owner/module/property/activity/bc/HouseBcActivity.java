/*
 * Shows a paged list of HouseBc entries with pull-to-refresh and load-more, and opens an entry's
 * link through WebViewEx when its item_container is tapped. onInitView builds the views and
 * listeners, then creates a BcPresenterImpl and asks for page 1; the presenter answers through
 * showBcList, onBcLoaded and showBcError. refreshState records why the current request was made
 * (INIT, REFRESH or MORE), so each answer knows whether to replace rows, append them or end a pull
 * animation. requesting blocks a second pull while one is pending, and page is stepped back when a
 * load-more fails.
 */
package com.eltenor.owner.module.property.activity.bc;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.eltenor.owner.bean.house.HouseBc;
import com.eltenor.owner.databinding.PropertyActivityBcListBinding;
import com.eltenor.owner.feature.house.presenter.bc.BcPresenterImpl;
import com.eltenor.owner.feature.house.view.bc.BcPresenter;
import com.eltenor.owner.feature.house.view.bc.BcView;
import com.eltenor.owner.module.property.adapter.bc.HouseBcListAdapter;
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

@Route(path = "/App/ActivityPropertyHouseBcList")
public class HouseBcActivity extends BaseActivity2<PropertyActivityBcListBinding> implements BcView {
    private HouseBcListAdapter adapter;
    private RefreshState refreshState = RefreshState.INIT;
    private int page = 1;
    /**
     * Set before every presenter call and cleared only in showBcList and showBcError.
     */
    private boolean requesting = false;
    private LoadService loadHelper;
    private BcPresenter presenter;

    /**
     * Creates a fresh presenter each time and must run after initViews, because the answers use
     * the adapter and loadHelper.
     */
    private void resetAndLoad() {
        presenter = new BcPresenterImpl(this);

        page = 1;
        refreshState = RefreshState.INIT;

        requestData(true);
    }

    /**
     * Sends the current page, so callers set page and refreshState first; showLoading is true for
     * the first load and for the reload button, false for pulls.
     */
    private void requestData(boolean showLoading) {
        requesting = true;
        presenter.loadBcList(showLoading, this.page);
    }

    private void bindListeners() {
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While a request is pending the pull ends as failed rather than starting an
                // overlapping request that would overwrite page and refreshState.
                if (!requesting) {
                    page = 1;
                    refreshState = RefreshState.REFRESH;
                    requestData(false);
                } else {
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });

        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!requesting) {
                    // page moves forward before the request; if it fails, showBcError moves it
                    // back, so a failed page 2 leaves page at 1.
                    page++;
                    refreshState = RefreshState.MORE;
                    requestData(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only item_container taps are handled, and the cast assumes every row is a
                // HouseBc.
                switch (view.getId()) {
                    case R.id.item_container:
                        HouseBc item = (HouseBc) adapter.getItem(position);
                        WebViewEx.navigation(item.getLink(), true);
                        break;
                }
            }
        });
    }

    private void initViews() {
        RefreshConfig.initOfList(getContext(), viewBinding.refreshLayout, true);

        // The reload button retries with the current page and refreshState and shows full-screen
        // loading again.
        loadHelper = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestData(true);
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(getAppCompat(), 0, R.drawable.divider_transparent));
        viewBinding.recyclerView.setItemAnimator(null);

        adapter = new HouseBcListAdapter(new ArrayList<HouseBc>());
        adapter.bindToRecyclerView(viewBinding.recyclerView);

        // Load-more starts disabled; showBcList turns it on once a first or refreshed page has at
        // least one item.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initViews();
        bindListeners();

        resetAndLoad();
    }

    @Override
    public void showBcList(List<HouseBc> list) {
        // A null result is handled as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }

        switch (refreshState) {
            case INIT: {
                adapter.setNewData(list);
                // After an empty first page the adapter shows data_empty_view.
                adapter.setEmptyView(R.layout.data_empty_view);
            }
            break;
            case REFRESH: {
                adapter.setNewData(list);
                viewBinding.refreshLayout.finishRefresh();
            }
            break;
            case MORE: {
                // An empty load-more page means the end of the data: nothing is appended and the
                // footer switches to its no-more-data state.
                if (list.size() > 0) {
                    adapter.addData(list);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            break;
            default:
                break;
        }

        // Load-more is turned off only when a first or refreshed page is empty; a refresh with 0
        // items disables it, a refresh with 5 enables it, and any load-more result leaves it on.
        if (refreshState != RefreshState.MORE && list.size() == 0) {
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }

        // Replaces the loading or error view with the list, and clears requesting so the next pull
        // is accepted.
        loadHelper.showSuccess();
        requesting = false;
    }

    @Override
    public void onBcLoaded() {
        // Switches the registered area to the full-screen loading view; requesting stays as it is.
        loadHelper.showCallback(LoadingCallback.class);
    }

    @Override
    public void showBcError(String errorCode, final String message) {
        showToast(message);
        requesting = false;

        switch (refreshState) {
            case INIT: {
                // Only a failed first load replaces the list with the full-screen error view, and
                // message_text in that view is filled with the returned message.
                loadHelper.showCallback(ErrorCallback.class);

                loadHelper.setCallBack(ErrorCallback.class, new ConvertCallback() {
                    @Override
                    public void convert(Context context, View view) {
                        TextView messageText = view.findViewById(R.id.message_text);
                        messageText.setText(message);
                    }
                });
            }
            break;
            case REFRESH: {
                viewBinding.refreshLayout.finishRefresh(false);
            }
            break;
            case MORE: {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again.
                page--;
                viewBinding.refreshLayout.finishLoadMore(false);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // presenter is only assigned in resetAndLoad, so the check covers the case where it was
        // never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
