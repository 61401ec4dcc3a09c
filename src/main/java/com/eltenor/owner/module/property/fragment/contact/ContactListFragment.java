/*
 * Shows the property contacts list with pull-to-refresh and a page-level loading/error state.
 * loadData wires the refresh layout, load service, recycler view and adapter, then creates the
 * presenter and makes the first request. The presenter reports back through the KeeperView
 * callbacks. showContacts appends ordinary contacts, and showKeepers inserts house keepers at the
 * front as master contacts. Both the reload and refresh paths clear the shared contacts list
 * before requesting again, because the show methods only add to it. Tapping a call icon asks for
 * confirmation before opening the dialer.
 */
package com.eltenor.owner.module.property.fragment.contact;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.HouseKeeper;
import com.eltenor.owner.bean.house.HouseContact;
import com.eltenor.owner.databinding.PropertyContactListFragmentBinding;
import com.eltenor.owner.feature.house.presenter.keeper.KeeperPresenterImpl;
import com.eltenor.owner.feature.house.view.keeper.KeeperPresenter;
import com.eltenor.owner.feature.house.view.keeper.KeeperView;
import com.eltenor.owner.module.property.adapter.contact.ContactListAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系列表
 */
public class ContactListFragment extends BaseFragment2<PropertyContactListFragmentBinding> implements KeeperView {

    /**
     * The adapter is built over the same contacts list object, so changes to the list only show
     * after a notify call.
     */
    private ContactListAdapter contactAdapter;
    private List<HouseContact> contacts;
    private LoadService loadService;
    private KeeperPresenter presenter;

    /**
     * The flag selects the feedback: true uses the page-level load service, false uses the
     * pull-to-refresh header.
     */
    private void requestContacts(boolean showPageProgress) {
        presenter.loadKeepers(showPageProgress);
    }

    @Override
    public void showKeepers(List<HouseKeeper> items) {
        // The list is recreated if a callback arrives before loadData has set it.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        // A null or empty keeper list leaves the contacts and the adapter untouched.
        if (items != null && !items.isEmpty()) {
            List<HouseContact> temp = new ArrayList<>();
            for (HouseKeeper item : items) {
                HouseContact houseContact = new HouseContact();
                houseContact.setName(item.getRealName());
                houseContact.setTel(item.getTel());
                houseContact.setMaster(true);
                temp.add(houseContact);
            }
            // Keepers go before existing contacts. For example, contacts [A, B] plus keepers [K1,
            // K2] become [K1, K2, A, B].
            contacts.addAll(0, temp);
            contactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showKeeperError(boolean showPageProgress, String errorTitle, String errorMessage) {
        // A failed first load or reload replaces the page with the error view showing the message,
        // while a failed pull-to-refresh only stops the header and shows a toast.
        if (showPageProgress) {
            loadService.showCallback(ErrorCallback.class);
            // The converter fills the error view's message_text with this call's message.
            loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    TextView messageText = view.findViewById(R.id.message_text);
                    messageText.setText(errorMessage);
                }
            });
        } else {
            binding.refreshLayout.finishRefresh(false);
            showToastIfNotEmpty(errorMessage);
        }
    }

    @Override
    public void onKeeperFinish() {
        // Ends the pull-to-refresh animation when a request completes.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showKeeperRefresh() {
        loadService.showSuccess();
    }

    @Override
    public void showKeeperLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only created in loadData, so it can still be null here.
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public void showContacts(List<HouseContact> items) {
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        // Ordinary contacts are appended after any keepers already inserted at the front.
        contacts.addAll(items);
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        RefreshConfig.initOfList(getContext(), binding.refreshLayout, false);
        // The load service wraps the refresh layout. Its reload clears the list and requests again
        // with the page-level progress view.
        loadService = LoadServiceManager.getDefault()
                .register(binding.refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        contacts.clear();
                        contactAdapter.notifyDataSetChanged();
                        requestContacts(true);
                    }
                });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing first keeps the appending show methods from duplicating rows already on
                // screen.
                contacts.clear();
                contactAdapter.notifyDataSetChanged();
                requestContacts(false);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getAppCompatActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_1dp));
        // With no item animator, the full notifyDataSetChanged refreshes appear without item
        // animations.
        binding.recyclerView.setItemAnimator(null);

        contacts = new ArrayList<>();
        contactAdapter = new ContactListAdapter(contacts);
        contactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's contact is read from the adapter at the reported position.
                final HouseContact contact = (HouseContact) adapter.getItem(position);
                if (view.getId() == R.id.call_image) {
                    // A contact with no phone number only gets a toast, and no dialog opens.
                    if (StringUtils2.isEmpty(contact.getTel())) showToastIfNotEmpty("暂无电话信息");
                    else {
                        MessageDialog dialog = DialogFactory.showConfirmDialog(getAppCompatActivity(), "联系物业", contact.getName() + "（" + contact.getTel() + "）", "呼叫", "取消");
                        dialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Opens the dialer with the number prefilled.
                                startActivity(CallUtils.dialIntent(contact.getTel()));
                                // Returning false leaves the dialog to its default handling of the
                                // OK button.
                                return false;
                            }
                        });
                    }
                }

            }
        });
        // The empty view is set before binding to the recycler view and shows whenever the list
        // has no rows.
        contactAdapter.setEmptyView(R.layout.data_empty_view, binding.recyclerView);
        contactAdapter.bindToRecyclerView(binding.recyclerView);
        // Load-more is turned off because the list is loaded all at once.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        // The presenter must exist before requestContacts, which calls it without a null check.
        presenter = new KeeperPresenterImpl(this);
        requestContacts(true);
    }
}
