/*
 * Shows a pull-to-refresh list of property contacts and, after a confirm dialog, starts a phone
 * call to the chosen one. requestContacts asks KeeperPresenter for data, and the presenter calls
 * back into this view. showKeepers puts keepers at the top, flagged master, showContacts appends
 * the other contacts, onKeeperFinish stops the refresh, and the loading, refresh and error
 * callbacks switch the LoadService page. All of these callbacks edit the one contacts list that
 * the adapter was built on. The clearOnKeepers flag makes a pull-to-refresh keep the old rows
 * until its first reply arrives.
 */
package com.eltenor.owner.module.property.activity.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.HouseKeeper;
import com.eltenor.owner.bean.house.HouseContact;
import com.eltenor.owner.databinding.PropertyContactListActivityBinding;
import com.eltenor.owner.feature.house.presenter.keeper.KeeperPresenterImpl;
import com.eltenor.owner.feature.house.view.keeper.KeeperPresenter;
import com.eltenor.owner.feature.house.view.keeper.KeeperView;
import com.eltenor.owner.module.property.adapter.contact.ContactListAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：物业联系人
 */
@Route(path = "/App/ActivityPropertyContactList")
public class ContactListActivity extends BaseActivity2<PropertyContactListActivityBinding> implements KeeperView {

    private TitleBarBuilder titleBar;
    private LoadService loadService;
    private KeeperPresenter presenter;

    private ContactListAdapter adapter;
    private List<HouseContact> contacts;
    /**
     * Only pull-to-refresh sets this flag. The first of showContacts, showKeepers or
     * onKeeperFinish to run afterwards empties contacts and resets it. A non-initial error resets
     * it without clearing, so the current rows stay.
     */
    private boolean clearOnKeepers;

    /**
     * initialize is true for the first load and for a reload from the error page, and it selects
     * the full-page error in showKeeperError. Pull-to-refresh passes false.
     */
    private void requestContacts(boolean initialize) {
        presenter.loadKeepers(initialize);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        titleBar = new TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back)
                .setCenterText("联系物业")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        RefreshConfig.initOfList(getContext(), viewBinding.refreshLayout, false);

        // The reload listener fires from the LoadService callback page. It empties the list at
        // once, then requests with initialize true, so a second failure shows the error page
        // again.
        loadService = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                contacts.clear();
                adapter.notifyDataSetChanged();

                requestContacts(true);
            }
        });

        // Pull-to-refresh empties the list only once the first reply arrives. It passes false, so a
        // failure only toasts and does not cover the page.
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                clearOnKeepers = true;

                requestContacts(false);
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getAppCompat(), RecyclerView.VERTICAL, R.drawable.divider_1dp));
        // With no item animator, the full notifyDataSetChanged calls below redraw the list without
        // change animations.
        viewBinding.recyclerView.setItemAnimator(null);

        contacts = new ArrayList<>();
        // The adapter is built on this same list, so the presenter callbacks edit it in place and
        // then call notifyDataSetChanged.
        adapter = new ContactListAdapter(contacts);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseContact HouseContact = (HouseContact) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.call_image:
                        // A contact without a phone number gets a toast instead of the call
                        // dialog.
                        if (StringUtils2.isEmpty(HouseContact.getTel())) {
                            showToast("暂无电话信息");
                        } else {
                            showDialog(HouseContact);
                        }
                        break;
                }
            }
        });
        // The empty view appears whenever contacts is empty, including after a refresh that
        // brought back no rows.
        adapter.setEmptyView(R.layout.data_empty_view, viewBinding.recyclerView);
        adapter.bindToRecyclerView(viewBinding.recyclerView);

        // There is no paging, so only pull-down refresh is enabled.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        // The presenter must exist before the first requestContacts on the next line. The reload
        // listener above also uses it, but only after a later user action.
        presenter = new KeeperPresenterImpl(this);

        requestContacts(true);
    }

    private void showDialog(final HouseContact contact) {
        String b = "取消";
        String a = "呼叫";
        // The message is the name followed by the number in full-width parentheses; for example,
        // name X and tel 100 give X（100）.
        DialogFactory.showConfirmDialog(getAppCompat(), "联系物业", contact.getName() + "（" + contact.getTel() + "）", a, b)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // The call intent uses the same tel that was checked as non-empty before
                        // the dialog opened.
                        startActivity(CallUtils.getCallIntent(contact.getTel()));
                        return false;
                    }
                });
    }

    @Override
    public void onShowProgress(String msg) {
        showProgress(msg);
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showContacts(List<HouseContact> contacts) {
        if (this.contacts == null) {
            this.contacts = new ArrayList<>();
        }
        // When a contacts reply arrives first after a pull-to-refresh, it clears the old rows.
        // Contacts are appended, so any keepers already placed at the top stay ahead of them.
        if (clearOnKeepers) {
            clearOnKeepers = false;
            this.contacts.clear();
        }
        this.contacts.addAll(contacts);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showKeepers(List<HouseKeeper> houseKeepers) {
        if (this.contacts == null) {
            this.contacts = new ArrayList<>();
        }

        if (clearOnKeepers) {
            clearOnKeepers = false;
            this.contacts.clear();
            adapter.notifyDataSetChanged();
        }

        // Otherwise a null or empty keeper list leaves both the list and the adapter untouched.
        if (houseKeepers != null && !houseKeepers.isEmpty()) {
            List<HouseContact> contacts = new ArrayList<>();
            for (HouseKeeper houseKeeper : houseKeepers) {
                HouseContact houseContact = new HouseContact();
                houseContact.setName(houseKeeper.getRealName());
                houseContact.setTel(houseKeeper.getTel());
                // Only the rows built here from keepers are flagged master.
                houseContact.setMaster(true);
                contacts.add(houseContact);
            }
            // Keepers go in at index 0, so they come first whichever reply arrives first. For
            // example, contacts [A, B] and keepers [K1, K2] give [K1, K2, A, B].
            this.contacts.addAll(0, contacts);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onKeeperFinish() {
        // If the flag is still set here, neither data callback ran since the pull-to-refresh, so
        // the old rows are cleared now. finishRefresh then stops the refresh header.
        if (clearOnKeepers) {
            clearOnKeepers = false;
            contacts.clear();
            adapter.notifyDataSetChanged();
        }
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showKeeperError(boolean initialize, final String error, final String message) {
        // Only the initial load or a reload replaces the page with the error callback, whose
        // message_text shows the given message.
        if (initialize) {
            loadService.showCallback(ErrorCallback.class);
            loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    ((TextView) view.findViewById(R.id.message_text)).setText(message);
                }
            });
        } else {
            // The flag is reset without clearing, so a failed pull-to-refresh keeps the current
            // rows. finishRefresh(false) ends the header as failed.
            clearOnKeepers = false;
            showToast(message);
            viewBinding.refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showKeeperRefresh() {
        // Swaps the loading or error page back to the list content.
        loadService.showSuccess();
    }

    @Override
    public void showKeeperLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
