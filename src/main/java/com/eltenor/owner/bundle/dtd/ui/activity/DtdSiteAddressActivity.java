/*
 * Edits the codes attached to each service site and returns them to the caller. onInitView builds
 * the list, wires tvAdd to SiteAddressClickListener, and then merges the siteAddressList extra
 * with the siteList extra so that each site has a row, with existing entries first. On save, the
 * listener reads the edited rows back through the package-visible adapter field, filters them and
 * finishes with the result.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityEditSiteAddressBinding;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdEditSiteAddressAdapter;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/Dtd/ActivitySiteAddress")
public class DtdSiteAddressActivity
        extends BaseActivity2<DtdActivityEditSiteAddressBinding> {
    private List<DtdServiceSite> sites;
    /**
     * Package-private so that SiteAddressClickListener can read the edited rows from it on save.
     */
    DtdEditSiteAddressAdapter adapter;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        sites = getIntent().getParcelableArrayListExtra("siteList");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initRecyclerView();
        initSaveButton();
        // bindAddresses runs after initRecyclerView because it fills the adapter created there.
        bindAddresses();
    }

    private void bindAddresses() {
        List<DtdServiceAddress> siteAddressList = getIntent().getParcelableArrayListExtra("siteAddressList");
        // Keyed by site id, so only the id decides whether a site already has an entry. If two
        // entries share one site, the later one wins the key, but both stay in the list.
        Map<Long, DtdServiceAddress> addressMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(siteAddressList)) {
            for (DtdServiceAddress address: siteAddressList) {
                addressMap.put(address.getSite().getId(), address);
            }
        }

        // Example: addresses for sites 1 and 3, with sites 1, 2 and 3, give rows for 1 and 3
        // followed by a new row for 2.
        for (DtdServiceSite site: sites) {
            if (addressMap.containsKey(site.getId())) continue;

            DtdServiceAddress serviceAddress = new DtdServiceAddress();
            serviceAddress.setSite(site);
            // A new row starts with an empty code list; the save listener drops rows whose code
            // list is still empty.
            serviceAddress.setCodeList(new ArrayList<>());

            siteAddressList.add(serviceAddress);
        }

        adapter.setNewData(siteAddressList);
    }

    private void initSaveButton() {
        viewBinding.tvAdd.setOnClickListener(new SiteAddressClickListener(this));
    }

    private void initRecyclerView() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.srlMain);
        ViewUtils.applyDefaultStyle(viewBinding.tvAdd);

        adapter = new DtdEditSiteAddressAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.rvMain.setLayoutManager(layoutManager);
        viewBinding.rvMain.setItemAnimator(null);
        adapter.bindToRecyclerView(viewBinding.rvMain);
        adapter.setEmptyView(R.layout.data_empty_view, viewBinding.rvMain);
    }
}
