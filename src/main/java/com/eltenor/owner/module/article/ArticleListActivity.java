/*
 * Shows a paged list of Article records with pull-to-refresh and load-more on scroll, and opens
 * QR, verify or detail screens when row buttons are tapped. ArticleListPresenter does the loading
 * and reports back through showArticleList, showMessage and showNetworkError. Three fields
 * coordinate the requests: pageNo names the next page, loadMode (0 initial, 1 refresh, 2 next
 * page) tells showArticleList whether to replace or append, and loading stops requests from
 * overlapping. An ARTICLE_STATE event on EventBus reloads the list from page 1; the activity
 * registers in initViews and unregisters in onDestroy.
 */
package com.eltenor.owner.module.article;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.Article;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/App/ActivityArticleList")
public class ArticleListActivity extends BaseActivity implements ArticleListView {

    @BindView(R.id.rec_v)
    RecyclerView rec_v;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    private PublicTitleBar titleBar;

    private ArticleListAdapter articleAdapter;

    private List<Article> articleList = new ArrayList<>();
    private ArticleListPresenter articlePresenter;

    //当前页
    private int pageNo = 1;
    //0加载初始化，1刷新，2加载下一页
    private int loadMode = 0;
    //是否正在加载中
    private boolean loading = false;


    /**
     * Resets paging to the first page, in initial-load mode, with no request in flight.
     */
    private void init() {
        pageNo = 1;
        loadMode = 0;
        loading = false;
    }

    /**
     * Presenter callback for a load that brought nothing to show. It clears loading so that later
     * requests can start, shows the presenter's text only for load-more, and shows a fixed no-data
     * toast in the other modes.
     */
    @Override
    public void showMessage(String text) {
        loading = false;
        if(loadMode == 2){
            showToast(text);
        }else {
            showToast("暂无数据");
        }
    }

    /**
     * Clears loading so that pull-to-refresh or scrolling can retry after the failure.
     */
    @Override
    public void showNetworkError(String msg) {
        loading = false;
        showToast(msg);
    }

    /*
    * 退出页面时，unRegister
    * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initEvents() {
        init();
        // The list is created before the adapter because the adapter keeps this reference and
        // showArticleList fills it in place.
        articleList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_v.setLayoutManager(layoutManager);
        rec_v.addItemDecoration(new RecycleViewDivider(this, 0));

        articleAdapter = new ArticleListAdapter(this,articleList);
        rec_v.setAdapter(articleAdapter);

        articlePresenter = new ArticleListPresenter(this,this);
        // loading is set before the first request, so a refresh or scroll during it does not start
        // a second one.
        loading = true;
        articlePresenter.loadArticleList(0L,"",pageNo);

        articleAdapter.setItemClickListener(new ArticleListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, ArticleListAdapter.ViewName viewName, int position) {
                if (viewName == ArticleListAdapter.ViewName.releas_article) {
                    JSONObject object;
                    // If building the JSON fails, s stays empty and the QR screen still opens with
                    // it.
                    String s = "";
                    try {
                        object = new JSONObject();
                        object.put("workId", articleList.get(position).id);
                        object.put("punitId", articleList.get(position).punitId);
                        s = object.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ARouter.getInstance().build("/App/ActivityArticleQRCode")
                            .withString("sQRCode", s)
                            .navigation(getActivity());
                } else if (viewName == ArticleListAdapter.ViewName.verify_article) {
                    ARouter.getInstance().build("/App/ActivityArticleVerify")
                            .withString("id", articleList.get(position).id)
                            .navigation(getActivity());
                }else if(viewName == ArticleListAdapter.ViewName.check_detail){
                    ARouter.getInstance().build("/App/ActivityArticleDetail")
                            .withString("id", articleList.get(position).id)
                            .navigation(getActivity());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        titleBar = new PublicTitleBar(this);
        titleBar
                .setLeftIcon(R.mipmap.back)
                .setCenterText("申请记录")
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        // A refresh is ignored while a load is in flight, and the spinner is hidden at once either
        // way, so it never shows request progress.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(!loading){
                    pageNo = 1;
                    loading = true;
                    loadMode = 1;
                    articlePresenter.loadArticleList(0L,"",pageNo);
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
        // Fires when the last fully visible row is the final item and the user scrolled down. For
        // example, with 20 items, a last visible index of 19 and dy > 0 requests pageNo, which
        // showArticleList has already moved on to the next page.
        rec_v.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // 判断是否滑动到了最后一个item
                if ((lastVisibleItemPosition >= itemCount - 1) && (dy > 0)) {
                    if(!loading){
                        loading = true;
                        loadMode = 2;
                        articlePresenter.loadArticleList(0L,"",pageNo);
                    }
                }

            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * 由EventBus触发的刷新UI事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(BaseEvent event) {
        // Delivered on the main thread. ARTICLE_STATE reloads page 1 in initial mode so the list
        // is replaced; other event types are ignored.
        switch (event.getType()) {
            case ARTICLE_STATE:
                Logger.log("ArticleListActivity", "---> ARTICLE_STATE ");
                loading = true;
                loadMode = 0;
                pageNo = 1;
                articlePresenter.loadArticleList(0L, "", 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initArgs() {
        // The layout set here holds the rec_v and swipeRefreshLayout views that
        // ArticleListActivity_ViewBinding looks up.
        setContentView(R.layout.activity_article_list);
    }

    @Override
    public void showArticleList(List<Article> dataList) {
        // pageNo advances after every successful result, even an empty one, so it always names the
        // next page; for example, the first load of page 1 leaves it at 2. Modes 0 and 1 replace
        // the list and mode 2 appends to it.
        loading = false;
        this.pageNo ++;
        if(loadMode == 1 || loadMode == 0){
            this.articleList.clear();
        }
        this.articleList.addAll(dataList);
        // The adapter notification is posted to the UI thread, which RecyclerView requires for
        // data-change calls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                articleAdapter.notifyDataSetChanged();
            }
        });
    }
}
