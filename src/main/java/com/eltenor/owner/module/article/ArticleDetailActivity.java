/*
 * Shows the details of one article record for the user's current punit and lets the user open its
 * photos or its check screen. initEvents creates the items and checkList lists, hands those same
 * instances to the two RecyclerView adapters and the divider, reads the article id and punit id,
 * and asks ArticleDetailPresenter for data. showArticleDetail then refills those lists in place.
 * clearData reloads the same way after onNewIntent or an ARTICLE_STATE event bus message. When a
 * punit id is known, SwitchCMUPresenter also uploads it, and a successful switch is saved into the
 * stored user.
 */
package com.eltenor.owner.module.article;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.db.entity.Punit;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.ArticleBaseInfoBean;
import com.eltenor.owner.bean.ArticleBtnBean;
import com.eltenor.owner.bean.ArticleCheckBean;
import com.eltenor.owner.bean.ArticleDataBean;
import com.eltenor.owner.bean.ArticleItemBean;
import com.eltenor.owner.bean.ArticleItemDataBean;
import com.eltenor.owner.bean.CommonBean;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.bridge.EventBridge;
import com.eltenor.owner.module.house.callback.SwitchCMUView;
import com.eltenor.owner.module.house.presenter.SwitchCMUPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.eltenor.owner.view.RecycleViewDivider;
import com.eltenor.owner.view.TextViewBorder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/ActivityArticleDetail")
public class ArticleDetailActivity extends BaseActivity implements ArticleDetailView, SwitchCMUView {

    /**
     * Filled from the "id" extra by the ARouter injector. loadIntentParams overwrites it again
     * with getStringExtra, which yields null when the extra is missing.
     */
    @Autowired(name = "id")
    public String articleId = "";

    @BindView(R.id.articledetail_rcv)
    RecyclerView articledetail_rcv;//item details
    @BindView(R.id.release_rcv)
    RecyclerView release_rcv;//check process
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.img_iv)
    ImageView img_iv;
    @BindView(R.id.photoCount_tv)
    TextView photoCount_tv;
    @BindView(R.id.view_photo)
    View view_photo;
    @BindView(R.id.apply_name)
    TextView apply_name;
    @BindView(R.id.type_tv)
    TextViewBorder type_tv;
    @BindView(R.id.releas_state)
    TextView releas_state;
    @BindView(R.id.current_punit)
    TextView punit_name;
    @BindView(R.id.bur_name)
    TextView bur_name;
    @BindView(R.id.apply_time)
    TextView apply_time;
    @BindView(R.id.bt_op)
    TextView bt_op;
    private ArticleTrackAdapter trackAdapter;//track adapter
    private ArticleMXAdapter mxAdapter;//item details adapter
    private PublicTitleBar titleBar;
    /**
     * Shared with mxAdapter. It is cleared and refilled in place rather than reassigned, so the
     * adapter keeps seeing the current data.
     */
    private List<ArticleItemDataBean> items;
    /**
     * The same instance is held by trackAdapter and ArticleDividerItemDecoration, so it must only
     * be cleared and refilled, never replaced.
     */
    private List<ArticleCheckBean> checkList;
    private ArticleDetailPresenter presenter;
    /**
     * Package-private so PhotoPreviewClickListener can read it. It stays null until a detail with
     * pictures arrives, and each such detail replaces it with a new list.
     */
    ArrayList<String> articlePhotos;
    /**
     * Zero means no punit was given; loadIntentParams then replaces a null or zero value with the
     * user's stored punit id.
     */
    private Long punitId;
    private SwitchCMUPresenter housePresenter;

    @Override
    public void showError9(String e) {
        showToast(e);
    }

    @Override
    public void onSwitchFailed(String e) {
        showToast(e);
    }

    /**
     * Both lists are emptied before the null check, so a null bean leaves the track empty. The
     * track adapter is notified only after checkList has been refilled.
     */
    @Override
    public void showArticleDetail(ArticleDataBean bean) {
        if (null != items) {
            items.clear();
        }
        if (null != checkList) {
            checkList.clear();
        }
        if (null != bean) {
            showBaseInfo(bean);
            showItems(bean.getItemMap());
            showButton(bean.getBtnMap());
            checkList.addAll(bean.getCheckList());
        }
        trackAdapter.notifyDataSetChanged();
    }

    /**
     * Initialization status
     */
    private void showBaseInfo(ArticleDataBean bean) {
        if (null != bean.getBaseMap()) {
            ArticleBaseInfoBean info = bean.getBaseMap();
            // Skips empty names and the literal text "null", leaving whatever the view already
            // shows.
            if (!TextUtils.isEmpty(info.getRegName()) && !info.getRegName().equals("null")) {
                apply_name.setText(info.getRegName());
            }
            type_tv.setVisibility(View.VISIBLE);
            type_tv.setBorderColor(getResources().getColor(R.color.yellow2));
            type_tv.setText(info.getPtypeStr());
            releas_state.setText(info.getCheckResultStr());
            // Both node branches map curCheckResult the same way: 0 normal, 1 green, 2 red. Any
            // other value keeps the current colour.
            if (info.getCurNode() == 3) {
                if (info.getCurCheckResult() == 0) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_normal));
                } else if (info.getCurCheckResult() == 1) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_green));
                } else if (info.getCurCheckResult() == 2) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_red));
                }
            } else {
                if (info.getCurCheckResult() == 0) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_normal));
                } else if (info.getCurCheckResult() == 1) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_green));
                } else if (info.getCurCheckResult() == 2) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_red));
                }
            }


            if (!TextUtils.isEmpty(info.getUnitName()) && !info.getUnitName().equals("null")) {
                punit_name.setText(info.getUnitName());
            }
            if (!TextUtils.isEmpty(info.getBurName()) && !info.getBurName().equals("null")) {
                bur_name.setText(info.getBurName());
            }
            // A handling date of 0 counts as unset; otherwise the number is passed as a string to
            // FormatUtils for a relative time.
            if (info.getHandlingDate() != 0) {
                apply_time.setText(FormatUtils.formatRelativeTimeFromString(String.valueOf(info.getHandlingDate())));
            }
        }

    }

    /**
     * Initialize item information
     */
    private void showItems(ArticleItemBean bean) {
        // Items are appended only when the list is non-empty, but the adapter is notified either
        // way so a cleared list redraws empty.
        if (bean != null && null != bean.getItems() && bean.getItems().size() > 0) {
            items.addAll(bean.getItems());
        }
        mxAdapter.notifyDataSetChanged();
        // With pictures, the photo row is shown, the URLs are copied into articlePhotos for the
        // preview click, and Glide loads the first one with the app logo as placeholder. With
        // none, the row and its separator are hidden.
        if (bean != null && null != bean.getPics() && bean.getPics().size() > 0) {
            view_photo.setVisibility(View.VISIBLE);
            ll_img.setVisibility(View.VISIBLE);
            articlePhotos = new ArrayList<>();
            articlePhotos.addAll(bean.getPics());
            // For 3 pictures the label reads 共3张,点击可查看.
            photoCount_tv.setText("共" + bean.getPics().size() + "张,点击可查看");
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(articlePhotos.get(0)).placeholder(AppConfig.getAppLogo())).into(img_iv);
        } else {
            ll_img.setVisibility(View.GONE);
            view_photo.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the check button only when the data allows it.
     */
    private void showButton(ArticleBtnBean btnBean) {
        // The button shows only when showCheckBtn is exactly 1; a null bean or any other value
        // hides it.
        if (btnBean != null && btnBean.getShowCheckBtn() == 1) {
            bt_op.setVisibility(View.VISIBLE);
        } else {
            bt_op.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews so the bus stops delivering to a destroyed
        // activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            loadIntentParams(intent);
            clearData();
        }
    }

    @Override
    protected void initEvents() {
        items = new ArrayList<>();
        checkList = new ArrayList<>();
        bindClickListeners();
        // Must precede the presenter request below, which reads articleId and punitId.
        loadIntentParams(getIntent());

        /*
         * Initialize track adapter
         * */
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        release_rcv.setLayoutManager(layoutManager1);
        release_rcv.setHasFixedSize(true);//The RecyclerView's own size does not change with the adapter content.
        // The divider also reads checkList, the same list the track adapter shows.
        release_rcv.addItemDecoration(new ArticleDividerItemDecoration(ArticleDetailActivity.this, checkList));
        trackAdapter = new ArticleTrackAdapter(ArticleDetailActivity.this, checkList);
        release_rcv.setAdapter(trackAdapter);

        /*
         * Initialization item information adapter
         *
         * */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        articledetail_rcv.setLayoutManager(layoutManager);
        articledetail_rcv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        articledetail_rcv.setLayoutManager(layoutManager);
        mxAdapter = new ArticleMXAdapter(this, items);
        articledetail_rcv.setAdapter(mxAdapter);

        // clearData relies on this presenter, so it needs initEvents to have run first.
        presenter = new ArticleDetailPresenter(this, this);
        presenter.getArticleDetail(
                articleId,
                punitId
        );
    }


    @Override
    protected void initViews() {
        // A missing extra gives 0, which loadIntentParams later replaces with the user's stored
        // punit id.
        punitId = getIntent().getLongExtra("punitId", 0);//punit id
        titleBar = new PublicTitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("物品明细")
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setListeners();
        // Registers for refreshData; the matching unregister is in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Hidden until showButton sees showCheckBtn equal to 1.
        bt_op.setVisibility(View.GONE);
    }


    /**
     * Only ARTICLE_STATE events trigger a reload; other event types are ignored. Delivery happens
     * on the main thread, so clearData can touch the lists directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(BaseEvent event) {
        switch (event.getType()) {
            case ARTICLE_STATE:
                Logger.log("ArticleDetailActivity", "---> ARTICLE_STATE ");
                clearData();
                break;
        }
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_article_detail);
    }

    @Override
    public void onPunitsLoadSuccess(List<Punit> punits) {

    }

    @Override
    public void onError(String message) {

    }

    /**
     * After the punit switch succeeds, the stored user is updated first and then an EventBridge is
     * posted on the default bus.
     */
    @Override
    public void onSwitchSuccess(CommonBean bean) {
        updateUserPunit(bean);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBridge());
    }

    /**
     * Opens the shared preview screen with the URL list as a serializable "url" extra and the
     * index to start from.
     */
    protected void openPhotoPreview(int position, ArrayList<String> paths) {
        ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                .withSerializable("url", paths)
                .withInt("position", position)
                .navigation(getActivity());
    }

    /**
     * Load intention parameters
     */
    private void loadIntentParams(Intent intent) {
        if (intent == null) {
            return;
        }
        // Overwrites the injected value; a missing extra yields null here.
        articleId = intent.getStringExtra("id");
        // Keeps a punit id already taken from the intent; only a null or zero one falls back to
        // UserManager.
        if (punitId == null || punitId == 0L) {
            punitId = UserManager.getInstance().getPunitId();
        }

        // Uploads the current punit only for a positive id and when uploadCMUEnable is not false.
        // The extra defaults to true, and a new presenter is made on each call.
        if (punitId != null && punitId > 0L
                && intent.getBooleanExtra("uploadCMUEnable", true)) {
            housePresenter = new SwitchCMUPresenter(this, this);
            housePresenter.uploadCurrentCmu(punitId);
        }

    }

    private void bindClickListeners() {
        // Both listeners throttle repeated clicks before acting; see their throttleClick methods.
        bt_op.setOnClickListener(new ArticleVerifyClickListener(this));
        img_iv.setOnClickListener(new PhotoPreviewClickListener(this));
    }

    /**
     * Empties the lists without notifying the adapters. The views refresh when showArticleDetail
     * handles the new response.
     */
    private void clearData() {
        if (null != items) {
            items.clear();
        }

        if (null != checkList) {
            checkList.clear();
        }

        if (null != articlePhotos) {
            articlePhotos.clear();
        }

        // Uses the current articleId and punitId, so onNewIntent must call loadIntentParams before
        // this.
        presenter.getArticleDetail(
                articleId,
                punitId
        );
    }

    /**
     * Update user punit information.
     */
    public void updateUserPunit(CommonBean bean) {
        // Does nothing when UserManager has no user. Otherwise it marks the user as having a
        // house, copies the unit fields from bean.data and saves the user through the UserService
        // found at /User/ServiceMain.
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            user.setIsHasHouse(1);
            user.setPunitId(bean.data.punitId);
            user.setPunitName(bean.data.unitName);
            user.setPunitAddress(bean.data.addr);
            user.setPunitKey(bean.data.unitKey);
            ((UserService) ARouter.getInstance().build("/User/ServiceMain").navigation()).saveUser(user);
        }
    }
}
