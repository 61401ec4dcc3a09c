/*
 * Shows one door-to-door order as a read-only page. createArguments packs the order and a
 * work-order detail as parcelables, onCreate unpacks them, and loadData builds the two lists,
 * wires image taps and fills every field of the binding from the order. Rows such as goods money,
 * count, payment, specification, addresses and images are shown or hidden for each order. The
 * charge rule and service type decide which money, specification and address sections appear.
 * Tapping a thumbnail opens a full-screen preview of all order images, starting at that thumbnail.
 */
package com.eltenor.owner.bundle.dtd.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.util.MoneyUtils;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.eltenor.owner.base.bean.em.dtd.DtdOrderState;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceType;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderDetail;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdFragmentRecordDetailBinding;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdEditExpressAddressAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImagePreviewAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务记录 --任务详情
 * DtdRecordDetailFragment
 */
public class DtdRecordDetailFragment extends BaseFragment2<DtdFragmentRecordDetailBinding> {

    /**
     * Order whose fields fill the page; it stays null when no arguments were passed, and loadData
     * then skips all building and binding.
     */
    private DtdOrder dtdOrder;
    private WorkOrderDetail workOrderDetail;
    /**
     * Adapter for the four-column thumbnail grid; it is created in initRecyclerViews and used
     * without a null check by bindRecordDetails, setImageClickListener and previewImage.
     */
    private GridImagePreviewAdapter imageAdapter;
    /**
     * Shows one row per express site, each holding the recipient codes collected for that site.
     */
    private DtdEditExpressAddressAdapter expressAddressAdapter;

    /**
     * The keys written here must match those read in onCreate, and both objects travel as
     * parcelables.
     */
    public static Bundle createArguments(DtdOrder dtdOrder, WorkOrderDetail workOrder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("dtdOrder", dtdOrder);
        bundle.putParcelable("workOrder", workOrder);

        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and loadData returns before building any view.
        if (getArguments() != null) {
            dtdOrder = getArguments().getParcelable("dtdOrder");
            workOrderDetail = getArguments().getParcelable("workOrder");
        }
    }

    /**
     * Fills the page from dtdOrder and pushes data into both adapters, so initRecyclerViews must
     * have run first; nullable numbers are checked before they are unboxed.
     */
    private void bindRecordDetails() {
        DtdServiceType serviceType = DtdServiceType.obtain(dtdOrder.getServiceType());
        DtdOrderState.obtain(dtdOrder.getOrderState());
        DtdServiceChargeRule serviceChargeRule = DtdServiceChargeRule.obtain(dtdOrder.getChargeRule());

        binding.tvServiceName.setText(dtdOrder.getServiceName());
        // A null goods amount hides the whole row instead of showing zero.
        if (dtdOrder.getGoodsMoney() != null) {
            binding.llGoodsMoney.setVisibility(View.VISIBLE);
            binding.tvGoodsMoney.setText(MoneyUtils.formatMoney(dtdOrder.getGoodsMoney(), true));
        } else {
            binding.llGoodsMoney.setVisibility(View.GONE);
        }

        binding.tvAddress.setText(dtdOrder.getAddress());
        binding.tvServiceTime.setText(dtdOrder.getServiceTimeStr());
        binding.tvSubmitName.setText(dtdOrder.getSubmitName());
        binding.tvCreateDate.setText(dtdOrder.getCreateDateStr());
        binding.tvOrderNo.setText(dtdOrder.getOrderNo());
        binding.tvOrderState.setText(dtdOrder.getOrderStateStr());

        // 实际支付金额
        if (null != dtdOrder.getRealMoney() && dtdOrder.getRealMoney() > 0) {
            binding.tvRealMoney.setText(MoneyUtils.formatMoney(dtdOrder.getRealMoney(), true));
        } else {
            if (serviceChargeRule == DtdServiceChargeRule.Free
                    || (dtdOrder.getRealMoney() != null && dtdOrder.getRealMoney() == 0d)) {
                binding.tvRealMoney.setText("免费");
                binding.llPayMoney.setVisibility(View.GONE);
            } else {
                binding.tvRealMoney.setText("");
                binding.llPayMoney.setVisibility(View.GONE);
            }

        }
        // 单数量
        if (dtdOrder.getNum() != null && dtdOrder.getNum() > 0) {
            binding.llNum.setVisibility(View.VISIBLE);
            binding.tvNum.setText(String.valueOf(dtdOrder.getNum()));
        } else {
            binding.llNum.setVisibility(View.GONE);
        }

        // The pay-money row is hidden here for every order, whatever the branches above set.
        binding.llPayMoney.setVisibility(View.GONE);
        // Pay time and pay type appear only for a paid order; a paid order with an empty pay type
        // string still shows its pay time.
        if (dtdOrder.isPayed()) {
            binding.llPayTime.setVisibility(View.VISIBLE);
            binding.tvPayTime.setText(dtdOrder.getPayTimeStr());
            if (!StringUtils.isEmpty(dtdOrder.getPayTypeStr())) {
                binding.llPayType.setVisibility(View.VISIBLE);
                binding.tvPayType.setText(dtdOrder.getPayTypeStr());
            } else {
                binding.llPayType.setVisibility(View.GONE);
            }
        } else {
            binding.llPayTime.setVisibility(View.GONE);
            binding.llPayType.setVisibility(View.GONE);
        }

        // 规格
        if (serviceChargeRule == DtdServiceChargeRule.SpecificationPay) {
            binding.llSpecification.setVisibility(View.VISIBLE);
            binding.llSpecificationValue.setVisibility(View.VISIBLE);
            binding.tvSpecification.setText(dtdOrder.getSpecification() + dtdOrder.getUnit());

            binding.llSpecificationNum.setVisibility(View.VISIBLE);
            binding.tvSpecificationNum.setText(String.valueOf(dtdOrder.getNum()));
        } else {
            binding.llSpecification.setVisibility(View.GONE);
        }

        // 收货地址、购买地址
        if (serviceType == DtdServiceType.Express) {
            binding.llAddressInfo.setVisibility(View.GONE);
            List<DtdServiceAddress> datas = new ArrayList<>();
            // LinkedHashMap keeps sites in first-seen order, so rows follow the order of the
            // address list. For example, addresses (A,1), (B,2), (A,3) give two rows: A with codes
            // 1 and 3, then B with code 2.
            Map<String, List<String>> addresses = new LinkedHashMap<>();
            for (int i = 0; i < dtdOrder.getAddressList().size(); i++) {
                DtdOrder.Address newAddress = dtdOrder.getAddressList().get(i);
                // An address with an empty site name is skipped; the remaining addresses,
                // the express list and the image section below are still bound.
                if (StringUtils.isEmpty(newAddress.getSiteName())) {
                    continue;
                }

                List<String> list;
                if (addresses.containsKey(newAddress.getSiteName())) {
                    list = addresses.get(newAddress.getSiteName());
                } else {
                    list = new ArrayList<>();
                }

                list.add(newAddress.getRecipientCode());
                addresses.put(newAddress.getSiteName(), list);
            }
            // Each site name becomes a DtdServiceAddress. It holds a new DtdServiceSite with only
            // the name set, plus the grouped code list.
            for (String siteName : addresses.keySet()) {
                DtdServiceAddress newCondition = new DtdServiceAddress();
                DtdServiceSite site = new DtdServiceSite();
                site.setName(siteName);
                newCondition.setSite(site);
                newCondition.setCodeList(addresses.get(siteName));
                datas.add(newCondition);
            }
            // When no address has a site name, no data is pushed and the express list's visibility
            // is left as it was.
            if (CollectionUtils.isNotEmpty(datas)) {
                binding.llExpressAddress.setVisibility(View.VISIBLE);
                expressAddressAdapter.setNewData(datas);
            }
        } else if (serviceType == DtdServiceType.TakeAway || serviceType == DtdServiceType.Shopping) {
            if (!CollectionUtils.isNotEmpty(dtdOrder.getAddressList())) {
                binding.llExpressAddress.setVisibility(View.GONE);
                binding.llAddressInfo.setVisibility(View.GONE);
            } else {
                binding.llExpressAddress.setVisibility(View.GONE);
                binding.llAddressInfo.setVisibility(View.VISIBLE);
                if (serviceType == DtdServiceType.TakeAway) {
                    binding.tvAddressTitle.setText("取货地址信息");
                } else {
                    binding.tvAddressTitle.setText("购买地址信息");
                }
                DtdOrder.Address adress = dtdOrder.getAddressList().get(0);
                binding.tvSiteName.setText(adress.getSiteName());
                binding.tvRecipientCode.setText(adress.getRecipientCode());
            }
        } else {
            binding.llExpressAddress.setVisibility(View.GONE);
            binding.llAddressInfo.setVisibility(View.GONE);
        }

        // 图片
        if (CollectionUtils.isNotEmpty(dtdOrder.getImageList())) {
            binding.llImage.setVisibility(View.VISIBLE);
            ArrayList<LocalMedia> localMedias = new ArrayList<>();
            for (DtdOrder.Image item : dtdOrder.getImageList()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(item.getUrl());
                localMedias.add(localMedia);
            }
            imageAdapter.setList(localMedias);
            imageAdapter.notifyDataSetChanged();
        } else {
            binding.llImage.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a thumbnail tap to previewImage with the index that was tapped.
     */
    private void setImageClickListener() {
        imageAdapter.setOnItemClickListener((v, position) -> previewImage(v, position));
    }

    /**
     * Must run before setImageClickListener and bindRecordDetails, which use both adapters created
     * here. The image grid has four columns, 8 dp spacing converted to pixels, and starts with an
     * empty list.
     */
    private void initRecyclerViews() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getContext(),
                4, LinearLayoutManager.VERTICAL, false);
        binding.rvImage.setLayoutManager(gridLayoutManager);
        binding.rvImage.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(8.0F), false));
        // 照片显示
        imageAdapter = new GridImagePreviewAdapter(getContext());
        imageAdapter.setList(new ArrayList<>());
        binding.rvImage.setAdapter(imageAdapter);

        //寄件地址列表
        expressAddressAdapter = new DtdEditExpressAddressAdapter(new ArrayList<>());
        LinearLayoutManager addressLayoutManager = new LinearLayoutManager(getContext());
        addressLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvExpressAddress.setLayoutManager(addressLayoutManager);
        binding.rvExpressAddress.setItemAnimator(null);
        binding.rvExpressAddress.addItemDecoration(new RecyclerViewDivider(getContext(),
                LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));
        expressAddressAdapter.bindToRecyclerView(binding.rvExpressAddress);
    }

    /**
     * 预览照片
     */
    private void previewImage(View view, int position) {
        // The preview receives the adapter's whole list and opens at the tapped position; an empty
        // list opens nothing.
        ArrayList<LocalMedia> selectList = imageAdapter.getData();
        if (CollectionUtils.isNotEmpty(selectList)) {
            PictureSelector
                    .create(getActivity())
                    .openPreview()
                    .setImageEngine(ImageEngine.createEngine())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, selectList);
        }
    }

    @Override
    protected void loadData() {
        // Without an order nothing is built or bound, and the layout stays as it was inflated.
        if (dtdOrder == null) {
            return;
        }
        // The order matters: the adapters come first, then the listener on the image adapter, then
        // the data.
        initRecyclerViews();

        setImageClickListener();

        bindRecordDetails();
    }
}
