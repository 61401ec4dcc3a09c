/*
 * Lets the user pick the receive address for an order and returns it to the caller as a
 * DtdReceiveAddress under the extra receiveAddress, with RESULT_OK. The house list passed in the
 * intent fills a vertical list. Tapping an item's item_container returns that house's building id
 * and info, while the title bar's right button opens an input dialog whose confirmed text is
 * returned as a typed-in address. Either path finishes the screen.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.bean.entity.dtd.DtdReceiveAddress;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityEditHouseAddressBinding;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdHouseAddressAdapter;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.InputCallback;

import java.util.List;

@Route(path = "/Dtd/ActivityHouseAddress")
public class DtdHouseAddressActivity extends BaseActivity2<DtdActivityEditHouseAddressBinding> {

    private DtdHouseAddressAdapter adapter;
    /**
     * Comes from the houseList intent extra and is shared by the adapter and the click handler,
     * which indexes it by adapter position.
     */
    private List<House> houseList;

    private void bindItemClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks on any other view inside the item are ignored.
                if (view.getId()!= R.id.item_container){
                    return;
                }
                House house=houseList.get(position);
                // getBurId must hold a decimal number, otherwise Long.parseLong throws
                // NumberFormatException.
                DtdReceiveAddress receiveAddress=new DtdReceiveAddress(Long.parseLong(house.getBurId()),house.getHinfo());
                Intent intent=new Intent();
                intent.putExtra("receiveAddress",receiveAddress);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        RefreshConfig.initOfScroll(getContext(),viewBinding.refreshLayout);
        adapter=new DtdHouseAddressAdapter(houseList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        // With no item animator, list changes are drawn without animations.
        viewBinding.recyclerView.setItemAnimator(null);
        adapter.bindToRecyclerView(viewBinding.recyclerView);
        // The adapter shows this layout when the list has no items.
        adapter.setEmptyView(R.layout.data_empty_view,viewBinding.recyclerView);
    }

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        // Read before onInitView so that initRecyclerView can hand the list to the adapter.
        houseList=getIntent().getParcelableArrayListExtra("houseList");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initRecyclerView();
        bindItemClick();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        DialogFactory.showInputDialog(getAppCompat(), "手动填写地址", true, "请输入", new InputCallback() {
            @Override
            public void onConfirm(String message) {
                // Built from the typed text alone, unlike the list path, which also supplies the
                // building id.
                DtdReceiveAddress receiveAddress=new DtdReceiveAddress(message);
                Intent intent=new Intent();
                intent.putExtra("receiveAddress",receiveAddress);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
