/*
 * Shows the community's contact list with a call action on each entry, driven by a presenter that
 * reports back through the ContactView callbacks. onInitView sets up a load-state service over the
 * refresh layout, a pull-to-refresh listener and an adapter that shares the contacts list. It then
 * creates the presenter and requests the first load. Reload and refresh both empty the list before
 * asking again, because showContacts appends results rather than replacing them. The presenter
 * switches the loading, success and failure states by calling showContactsLoading,
 * showRefreshComplete and showSaveResult.
 */
package com.eltenor.owner.bundle.community.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityContact;
import com.eltenor.owner.bundle.community.contract.ContactView;
import com.eltenor.owner.bundle.community.contract.LoadingView2;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityContactListBinding;
import com.eltenor.owner.bundle.community.presenter.CommunityNoticePresenter;
import com.eltenor.owner.bundle.community.ui.adapter.ContactAdapter;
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

@Route(path = "/Community/ActivityContactList")
public class CommunityContactListActivity extends BaseActivity2<CommunityActivityContactListBinding> implements ContactView {
    /**
     * Created in onInitView. It may still be null if the activity is destroyed before that runs,
     * hence the check in onDestroy.
     */
    private LoadingView2 presenter;
    private LoadService loadService;
    private ContactAdapter contactAdapter;
    /**
     * This is the same list instance the adapter was constructed with. Adding to or clearing it,
     * then notifying the adapter, is how the screen updates.
     */
    private List<CommunityContact> contacts;


    /**
     * 请求初始化数据
     *
     * @param showLoading ：是否显示第一次加载等待框
     */
    private void requestContacts(boolean showLoading) {
        // showLoading is true for the first load and for reload from the load service, and false
        // only for pull-to-refresh.
        presenter.loadHotlineList(showLoading);
    }

    @Override
    public void showSaveResult(boolean success, String title, String msg) {
        // When success is true, the ErrorCallback layout is shown with msg written into its
        // message_text view. Otherwise the current content stays, a toast shows msg, and the
        // pull-to-refresh is ended as failed.
        if (success) {
            loadService.showCallback(ErrorCallback.class);
            loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    ((TextView) view.findViewById(R.id.message_text)).setText(msg);
                }
            });
        } else {
            showToast(msg);
            // finishRefresh(false) stops the refresh header and marks that refresh as
            // unsuccessful.
            viewBinding.refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showContactsLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfList(getContext(), viewBinding.refreshLayout, false);
        // Registering on the refresh layout lets the service swap loading, error and success
        // layouts over the list. A reload empties the list and requests again with showLoading
        // true.
        loadService = LoadServiceManager.getInstance().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View mView) {
                contacts.clear();
                contactAdapter.notifyDataSetChanged();
                requestContacts(true);
            }
        });

        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                contacts.clear();
                contactAdapter.notifyDataSetChanged();
                requestContacts(false);
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(
                getAppCompat(), LinearLayoutManager.VERTICAL, R.drawable.divider_1dp));
        // With no item animator, the clear-then-append cycle redraws the list without item
        // animations.
        viewBinding.recyclerView.setItemAnimator(null);

        contacts = new ArrayList<>();
        contactAdapter = new ContactAdapter(contacts);
        // Only clicks on the call icon are handled. An entry with an empty mobile number gets a
        // toast. Otherwise a confirmation dialog shows the title and number, and its OK button
        // starts the dial intent for that number.
        contactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityContact contact = (CommunityContact) adapter.getItem(position);
                if (view.getId() == R.id.iv_call) {
                    if (StringUtils2.isEmpty(contact.getMobile())) {
                        showToast("暂无电话信息");
                    } else {
                        DialogFactory.showConfirmDialog(
                                getAppCompat(), "联系物业", contact.getTitle() + "（" + contact.getMobile() + "）", "呼叫", "取消")
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        startActivity(CallUtils.dialIntent(contact.getMobile()));
                                        return false;
                                    }
                                });
                    }
                }
            }
        });
        // The empty layout stands in for the list whenever the adapter holds no items, for example
        // right after a refresh clears the list.
        contactAdapter.setEmptyView(R.layout.data_empty_view, viewBinding.recyclerView);
        contactAdapter.bindToRecyclerView(viewBinding.recyclerView);

        // Load-more is switched off, so pull-to-refresh and reload are the only actions that
        // request data again.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        // The presenter must exist before the first request, because requestContacts calls it
        // without a null check.
        presenter = new CommunityNoticePresenter(this);
        requestContacts(true);
    }

    @Override
    public void showContacts(List<CommunityContact> contacts) {
        // Results are appended to whatever the list already holds, and the callers clear it
        // beforehand. For example, a refresh that returns 5 contacts after a list of 5 shows 5
        // entries, not 10.
        if(this.contacts==null){
            this.contacts = new ArrayList<>();
        }
        this.contacts.addAll(contacts);
        this.contactAdapter.notifyDataSetChanged();

        // Ends the pull-to-refresh as successful once the new rows are in place.
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void showRefreshComplete() {
        // Switches the load service from its loading or error layout back to the list content.
        loadService.showSuccess();
    }

}
